package com.belnotix.geine;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import appserver.AppServer;

/**
 * Runs the stand-in server (appserver.AppServer) on 127.0.0.1:8088, the app's server_url, with
 * fresh state for each test.
 */
public class ServerRule extends ExternalResource {

    public static final int PORT = 8088;

    @Override
    protected void before() throws Throwable {
        AppServer.start(PORT);
    }

    @Override
    protected void after() {
        AppServer.stop();
    }

    /** Runs the main looper until {@code condition} holds; fails after about 5 seconds. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i >= 1000) {
                throw new AssertionError("Timed out waiting for the condition");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
