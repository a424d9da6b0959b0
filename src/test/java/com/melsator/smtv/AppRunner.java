package com.melsator.smtv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's start on this machine, where Robolectric is its host (README): starts the backend
 * stand-in, launches the manifest's launcher activity, lets the splash pass, starts the screen that
 * it asks for and prints what that screen shows once the feed is in. Left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The launch intent names its class as a string, so it is loaded by name and checked to be
        // an activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void run() throws Exception {
        Backend.server();
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Moves the main looper's clock three seconds ahead, so the splash's delayed start runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity screen = start(shadowOf(splash).getNextStartedActivity());
        System.out.println("Screen: " + screen.getClass().getSimpleName() + ", title bar: " + screen.getTitle());
        // The title view exists only once the first post has been shown.
        Backend.waitFor(() -> screen.findViewById(R.id.title) != null);
        for (int id : new int[] {R.id.title, R.id.author_name, R.id.description}) {
            System.out.println(((TextView) screen.findViewById(id)).getText());
        }
    }
}
