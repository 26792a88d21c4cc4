/*
 * A test helper used by LaunchTest and VpnDialogsTest, and also a test that can be run on its own.
 * launch resolves the package's launcher Intent through the package manager and builds that
 * activity. It requires that activity to finish, then builds the activity it started and returns
 * it. texts flattens a view tree into the texts of the TextViews it holds.
 */
package master.app.vpnmaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as the launcher does and prints the texts of the screen it lands on:
 * mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /** Launches the launcher activity, then the activity it starts, and returns that one. */
    static Activity launch() throws ClassNotFoundException {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = start(launcher);
        // The launcher screen must hand over and close itself, and one that stays open fails the
        // launch.
        if (!splash.isFinishing()) {
            throw new AssertionError("the launcher activity stays open");
        }
        // getNextStartedActivity returns the Intent the splash passed to startActivity;
        // Robolectric only records it, so the activity is built here.
        return start(shadowOf(splash).getNextStartedActivity());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The class comes from the Intent's explicit component, and a class that is not an
        // Activity makes asSubclass throw ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Buttons are TextViews too, so their labels are collected; views that are neither a
        // TextView nor a ViewGroup add nothing.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are visited in index order, each subtree in full before the next child.
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void start() throws ClassNotFoundException {
        Activity screen = launch();
        System.out.println(screen.getClass().getSimpleName() + " shows:");
        // The decor view covers the whole window, not only the content area.
        for (String text : texts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
