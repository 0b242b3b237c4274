package com.elvelia.recipes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;

import org.robolectric.Robolectric;

/** Does in tests what a user's taps and Android do: presses a view and starts the screen it names. */
class Screens {

    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Presses the home screen's button of that id and starts the screen that its intent names. */
    static Activity press(Activity home, int buttonId) throws ClassNotFoundException {
        ((Button) home.findViewById(buttonId)).performClick();
        return start(shadowOf(home).getNextStartedActivity());
    }

    /** Taps the list's row at that position and starts the screen that its intent names. */
    static Activity tap(Activity list, int position) throws ClassNotFoundException {
        shadowOf((ListView) list.findViewById(R.id.list)).performItemClick(position);
        return start(shadowOf(list).getNextStartedActivity());
    }
}
