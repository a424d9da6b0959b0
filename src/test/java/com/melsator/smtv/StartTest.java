/*
 * Robolectric tests of how the app starts, driving the splash delay by idling the paused main
 * looper for three seconds. The launcher entry is SplashActivity. If it is left before its delay
 * ends, it starts nothing. Otherwise it opens MainActivity on the Trending feed when a network is
 * up. When offline, it shows a toast and opens ShowNetwork instead. ShowNetwork sends the user to
 * the system settings and goes on to MainActivity once a connection is back and it is resumed.
 */
package com.melsator.smtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.melsator.smtv.common.ui.SplashActivity;
import com.melsator.smtv.home.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Builds a splash from the given intent, lets its delay pass, and returns the activity it
     * launched; it fails if the splash has not finished.
     */
    private static Intent leaveSplash(Intent launch) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The paused looper runs delayed messages only when idled, so without this the splash
        // would never move on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashOpensMainActivityWithTheTrendingFeed() throws Exception {
        // The returned NewsServer is not needed here; only the feed it serves is checked below.
        Backend.server();
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent is resolved from the manifest, so this also checks that SplashActivity
        // is the entry point.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // Backing out and destroying the splash before its delay must cancel the pending start:
        // once the delay has run out, no activity may have been started.
        left.get().onBackPressed();
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(null, shadowOf(left.get()).getNextStartedActivity());

        // A second splash, built from the same launch intent, is left to run its full delay.
        Intent next = leaveSplash(launch);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("Trending", main.getTitle().toString());
        // The feed loads after setup returns, so the title view is awaited before its text is
        // read.
        Backend.waitFor(() -> main.findViewById(R.id.title) != null);
        // This headline is expected first in the Trending feed of the test data.
        assertEquals("Harbour city opens its new sea wall",
                ((TextView) main.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void offlineSplashShowsNetworkScreenUntilAConnectionIsBack() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // The current network is kept so it can be restored later in the test.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network is how the connectivity shadow reports being offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Intent next = leaveSplash(new Intent(app, SplashActivity.class));
        assertEquals(ShowNetwork.class.getName(), next.getComponent().getClassName());
        assertEquals(app.getString(R.string.no_network_msg), ShadowToast.getTextOfLatestToast());

        ActivityController<ShowNetwork> controller = Robolectric.buildActivity(ShowNetwork.class, next).setup();
        ShowNetwork showNetwork = controller.get();
        // Tapping check_text is expected to open the system settings screen.
        showNetwork.findViewById(R.id.check_text).performClick();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(showNetwork).getNextStartedActivity().getAction());
        // Resuming while still offline must start nothing, as the null check below shows.
        controller.pause().resume();
        assertEquals(null, shadowOf(showNetwork).getNextStartedActivity());

        // With the network restored, the next resume must start MainActivity and finish
        // ShowNetwork.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        controller.pause().resume();
        assertEquals(MainActivity.class.getName(),
                shadowOf(showNetwork).getNextStartedActivity().getComponent().getClassName());
        assertTrue(showNetwork.isFinishing());
    }
}
