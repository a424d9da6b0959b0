package com.melsator.smtv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.bumptech.glide.Glide;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import backend.NewsServer;

/**
 * The backend stand-in on base_url's port, started once for all tests, and a wait for what it
 * answers.
 */
public final class Backend {
    private static NewsServer sServer;

    /**
     * Also drops Glide's instance: it outlives each test's application, and a load whose answer
     * was still queued on the reset main looper would hold that image's key for good.
     */
    public static synchronized NewsServer server() throws Exception {
        // tearDown is not public, so it is reached through reflection.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        // Started once. Later calls return the same server.
        if (sServer == null) {
            String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.base_url);
            // The port is taken from the app's own base_url, so the app's requests reach this
            // server with no other setup.
            sServer = NewsServer.start(Uri.parse(baseUrl).getPort());
        }
        return sServer;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Checks once more after the loop, so a condition met right at the deadline still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }
}
