/*
 * Walks from the home screen to a list and a recipe under Robolectric, choosing the button and row
 * from system properties and printing each screen as it is reached. show writes a header with the
 * activity's class name, then print walks the content view tree. Without -Dcategory only the home
 * screen is printed, and -Drecipe is read only after a category was pressed.
 */
package com.elvelia.recipes;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The start, outside the plain test run: Robolectric hosts the app as Android would. It starts
 * MainActivity from the manifest, presses the button named by -Dcategory, taps the row named by
 * -Drecipe, and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        show(screen);
        String category = System.getProperty("category");
        if (category != null) {
            ArrayList<View> buttons = new ArrayList<View>();
            // FIND_VIEWS_WITH_TEXT matches views whose text contains the property, ignoring case.
            screen.findViewById(android.R.id.content)
                    .findViewsWithText(buttons, category, View.FIND_VIEWS_WITH_TEXT);
            // The first match is pressed; with no match, get(0) throws IndexOutOfBoundsException.
            screen = Screens.press(screen, buttons.get(0).getId());
            show(screen);
            String recipe = System.getProperty("recipe");
            if (recipe != null) {
                ListView list = (ListView) screen.findViewById(R.id.list);
                int row = 0;
                // Rows are compared by exact equality. When none matches, row ends at getCount,
                // one past the last row.
                while (row < list.getCount() && !recipe.equals(list.getItemAtPosition(row))) {
                    row++;
                }
                screen = Screens.tap(screen, row);
                show(screen);
            }
        }
    }

    private static void show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.findViewById(android.R.id.content));
    }

    /**
     * AdapterView is tested before ViewGroup, since a ListView is both and only its adapter holds
     * every row. TextView also comes first, so a button prints its label. Any other view prints
     * nothing.
     */
    private static void print(View view) {
        if (view instanceof AdapterView) {
            AdapterView<?> rows = (AdapterView<?>) view;
            for (int i = 0; i < rows.getCount(); i++) {
                System.out.println(rows.getItemAtPosition(i));
            }
        } else if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
