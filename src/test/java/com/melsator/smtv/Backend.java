package com.melsator.smtv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.NewsServer;

/**
 * The backend stand-in on base_url's port, started once for all tests, and a wait for what it
 * answers.
 */
public final class Backend {
    private static NewsServer sServer;

    public static synchronized NewsServer server() throws Exception {
        if (sServer == null) {
            String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.base_url);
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
        assertTrue("timed out", condition.getAsBoolean());
    }
}
