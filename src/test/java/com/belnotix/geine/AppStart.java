/*
 * Runs the app from its launcher intent under Robolectric and follows every activity each screen
 * starts, so the last screen reached is the one routing ends on, then prints the visible text of
 * its view tree. After the first screen, the main looper gets three seconds of virtual time so
 * delayed routing can fire; later screens are only idled. Output goes to standard output and
 * nothing is asserted.
 */
package com.belnotix.geine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as a user would (README's start command, not part of the test suite): the
 * stand-in server, then the manifest's launcher activity; lets its routing run and prints the
 * screen it reached and what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The intent comes from the manifest's launcher entry, not from a named class.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity screen = launch(intent);
        System.out.println("Launched " + screen.getClass().getSimpleName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Each started intent is launched in turn until a screen starts no further activity.
        while ((intent = shadowOf(screen).getNextStartedActivity()) != null) {
            screen = launch(intent);
        }
        System.out.println("Screen reached: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The class is loaded by name from the intent's component and must be an Activity
        // subclass.
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(activity, intent).setup().get();
        // Runs what setup posted, such as fragment transactions, before the screen is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static void print(View view) {
        // An invisible view hides its whole subtree as well.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is checked first because it is also a TextView; its hint is printed in brackets
        // before its text.
        if (view instanceof EditText) {
            System.out.println("  [" + ((EditText) view).getHint() + "] " + ((EditText) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
