/*
 * Drives the list screen under Robolectric from the home screen's Seafood button, checking the
 * rows, the closed database, the row tap and recreation from saved state.
 */
package com.elvelia.recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListTest {

    @Test
    public void categoryButtonListsItsRecipesAndARowOpensThatRecipe() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Starts the List that the Seafood button's intent names.
        Activity list = Screens.press(home, R.id.seafood);

        assertTrue(list instanceof List);
        ListAdapter rows = ((ListView) list.findViewById(R.id.list)).getAdapter();
        // Nine seafood rows, first and last in id order.
        assertEquals(9, rows.getCount());
        assertEquals("Fish in Pepper and vinegar", rows.getItem(0));
        assertEquals("Fish Fillets with Mushrooms", rows.getItem(8));
        assertFalse(((List) list).mydatabase.isOpen());

        // Position 1 is the second row, so Data.name becomes that row's name.
        Activity recipe = Screens.tap(list, 1);
        assertTrue(recipe instanceof Recpie);
        assertEquals("Fish curls", Data.name);
    }

    @Test
    public void listComesBackAfterAndroidEndedTheProcess() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.press(home, R.id.seafood);
        Bundle saved = new Bundle();
        // This screen reads the category that the press set and saves it into saved.
        Robolectric.buildActivity(List.class).setup().saveInstanceState(saved);

        // A new process starts with Data.Category as Data.java sets it.
        Data.Category = "";
        // setup(saved) hands the bundle to onCreate, so the category comes from it and not from
        // the emptied Data.Category.
        Activity list = Robolectric.buildActivity(List.class).setup(saved).get();
        assertEquals(9, ((ListView) list.findViewById(R.id.list)).getCount());
    }
}
