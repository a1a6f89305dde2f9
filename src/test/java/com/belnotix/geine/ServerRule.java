/*
 * A JUnit rule that starts the server before each test and stops it afterward, plus two helpers
 * the tests share. call issues one AddShow request and hands back its answer, and waitFor spins
 * the main looper until a condition holds. call relies on waitFor to run the looper while its
 * answer is awaited.
 */
package com.belnotix.geine;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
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

    /** Makes server call {@code tag} with {key, value...} for the stored user; its answer, or fails. */
    public static Object call(int tag, String... keysAndValues) {
        // Keys and values alternate, as in the tests' own helpers.
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        // A one-slot array lets the anonymous listener hand its answer out; a failure is stored as
        // an AssertionError so it can be told apart from a result.
        Object[] answer = new Object[1];
        new AddShow().handleCall(RuntimeEnvironment.getApplication(), tag, params, new ErrorListner() {
            public void onLoaded(Object object) {
                answer[0] = object;
            }

            public void onFailed(Object object) {
                answer[0] = new AssertionError(object);
            }
        }, false);
        waitFor(() -> answer[0] != null);
        if (answer[0] instanceof AssertionError) {
            // Rethrown on the test thread, so a refused call fails the test with the server's
            // message.
            throw (AssertionError) answer[0];
        }
        return answer[0];
    }

    /** Runs the main looper until {@code condition} holds; fails after about 5 seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // The condition is checked before each round, so one that already holds returns without
        // idling.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            // 1000 rounds of at least 5 ms each give the limit of roughly 5 seconds.
            if (i >= 1000) {
                throw new AssertionError("Timed out waiting for the condition");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The pause lets background threads make progress between idles.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
