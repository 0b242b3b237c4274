/*
 * Opens recipes through the home screen and the list as a user would, then checks the recipe
 * screen's label, ingredient and method text, picture and closed database. The last test saves the
 * screen's state, empties Data and rebuilds the screen from the bundle alone.
 */
package com.elvelia.recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecpieTest {

    /**
     * Reads a TextView's current text as a String.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void recipeShowsItsNameItemsAndPicture() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Soup, then position 1, the second soup row.
        Activity recipe = Screens.tap(Screens.press(home, R.id.soup), 1);

        assertEquals("Carrot Soup", text(recipe, R.id.label));
        // Each ingredient sits on its own line after the marker "\n => ".
        assertTrue(text(recipe, R.id.ing).startsWith("\n => 8 small carrots\n => 1 pint water\n =>"));
        String method = text(recipe, R.id.method);
        // Method steps are set apart by a blank line and then the marker, as in "\n \n => ".
        assertTrue(method.startsWith("\n \n => Grate the carrots"));
        assertTrue(method.contains("dissolved\n \n => Season well"));
        // A background drawable on imageView means a picture was set.
        assertNotNull(recipe.findViewById(R.id.imageView).getBackground());
        assertFalse(((Recpie) recipe).mydatabase.isOpen());
    }

    @Test
    public void whiteTenderChickenShowsCookingStepsAsItsMethod() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Position 2 is the third chicken row.
        Activity recipe = Screens.tap(Screens.press(home, R.id.chicken), 2);

        assertEquals("White tender chicken", text(recipe, R.id.label));
        // The method field starts with this recipe's first cooking step.
        assertTrue(text(recipe, R.id.method).startsWith("\n \n => Rub the chicken"));
    }

    @Test
    public void recipeComesBackAfterAndroidEndedTheProcess() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.tap(Screens.press(home, R.id.soup), 1);
        Bundle saved = new Bundle();
        // This screen reads the current Data fields and writes them into saved.
        Robolectric.buildActivity(Recpie.class).setup().saveInstanceState(saved);

        // A new process starts with Data's fields as Data.java sets them.
        Data.Category = "";
        Data.name = "";
        // With both fields emptied, only the bundle can bring back Carrot Soup.
        Activity recipe = Robolectric.buildActivity(Recpie.class).setup(saved).get();
        assertEquals("Carrot Soup", text(recipe, R.id.label));
    }
}
