/*
 * Checks what MainActivity leaves in the "recpie" database and the default shared preferences: a
 * full seed on a first start, no change on a later start, and a full seed when a first start
 * stopped partway. Each test reads the table through countByCategory, which maps each category to
 * its row count, and checks the firstTime flag. The second test builds a partial table by hand
 * before the activity starts.
 */
package com.elvelia.recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Opens the same database by name. try-with-resources closes the cursor and then the database,
     * even when a read throws.
     */
    private static Map<String, Integer> countByCategory(Context context) {
        Map<String, Integer> counts = new HashMap<>();
        try (SQLiteDatabase db = context.openOrCreateDatabase("recpie", Context.MODE_PRIVATE, null);
             Cursor c = db.rawQuery("select category, count(*) from data group by category", null)) {
            while (c.moveToNext()) {
                counts.put(c.getString(0), c.getInt(1));
            }
        }
        return counts;
    }

    @Test
    public void firstStartSeedsTheRecipesOnceAndLaterStartsKeepThem() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        Map<String, Integer> counts = countByCategory(first);
        // Eight categories, seven of ten rows and Seafood with nine, so seventy-nine rows in all.
        assertEquals(8, counts.size());
        for (String category : new String[] {"Soup", "Salad", "Chicken", "Rice", "Snacks",
                "Dessert", "Cocktails"}) {
            assertEquals(category, Integer.valueOf(10), counts.get(category));
        }
        assertEquals(Integer.valueOf(9), counts.get("Seafood"));
        // The flag defaults to false here, so a missing flag fails the check.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(first).getBoolean("firstTime", false));

        // The flag is set, so a second start must not create the table again.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Equal maps mean the second start neither added nor dropped rows in any category.
        assertEquals(counts, countByCategory(second));
    }

    @Test
    public void aFirstStartThatStoppedWhileSeedingIsSeededAgain() {
        // What a first start killed after a few inserts leaves: the table, part of its rows, and
        // no firstTime flag.
        Context context = RuntimeEnvironment.getApplication();
        try (SQLiteDatabase db = context.openOrCreateDatabase("recpie", Context.MODE_PRIVATE, null)) {
            // Same columns as the seeded table. id is PRIMARY KEY UNIQUE, so a later insert of id
            // 1 meets the leftover row.
            db.execSQL("CREATE TABLE data (id INTEGER PRIMARY KEY UNIQUE, category TEXT NOT NULL, "
                    + "name TEXT NOT NULL, ingr TEXT NOT NULL, method TEXT NOT NULL, file TEXT NOT NULL)");
            ContentValues row = new ContentValues();
            row.put("id", 1);
            row.put("category", "Soup");
            row.put("name", "Asparagus Soup");
            row.put("ingr", "1 medium can asparagus");
            row.put("method", "Open the can");
            row.put("file", "asparagussoup");
            // insertOrThrow makes a failed setup insert throw instead of returning -1, so the test
            // cannot start from the wrong state.
            db.insertOrThrow("data", null, row);
        }

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Map<String, Integer> counts = countByCategory(home);
        assertEquals(8, counts.size());
        // Ten Soup rows means the leftover row was neither kept as an extra nor left as the only
        // one.
        assertEquals(Integer.valueOf(10), counts.get("Soup"));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(home).getBoolean("firstTime", false));
    }
}
