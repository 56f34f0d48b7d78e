/*
 * Shares one stub backend server across all tests in a JVM and gives tests ways to wait on the
 * app's asynchronous work. `start` lazily launches the server on a free port and publishes its
 * address through `bus.baseUrl`, and `phoneAt` sets the location properties. `settle`, `tapGuard`
 * and `await` pump the Robolectric main looper while real threads answer, because callbacks posted
 * to the main thread run only when that looper is idled.
 */
package com.tordenex.bus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.tordenex.bus.okhttp.OkHttpUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.io.UncheckedIOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import stub.BackendServer;

/**
 * The backend stand-in for the app's tests: one server per test JVM on 127.0.0.1, since
 * okhttp.Config reads its host setting (bus.baseUrl) once.
 */
public final class TestBackend {
    /**
     * Set once by the first `start` and never reset, so every test in the JVM talks to the same
     * server and its state.
     */
    private static BackendServer server;

    private TestBackend() {
    }

    /**
     * Synchronized so concurrent first calls create exactly one server.
     */
    public static synchronized BackendServer start() {
        if (server == null) {
            try {
                // Port 0 lets the system pick a free port; `baseUrl` reports the one chosen.
                server = BackendServer.start(0, Paths.get("stubs/data/seed.properties"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            // Set only after the server is listening, and it must happen before any app code reads
            // the host setting.
            System.setProperty("bus.baseUrl", server.baseUrl());
            // the buses stand at the data's snapshot until a test moves them on
            server.busTime(java.time.Duration.ZERO);
        }
        return server;
    }

    /** Where the location stand-in places the phone (amap.latitude, amap.longitude); null: nowhere set. */
    public static void phoneAt(double[] position) {
        // Null clears both coordinates together, so a position is never left half set.
        if (position == null) {
            System.clearProperty("amap.latitude");
            System.clearProperty("amap.longitude");
        } else {
            System.setProperty("amap.latitude", String.valueOf(position[0]));
            System.setProperty("amap.longitude", String.valueOf(position[1]));
        }
    }

    /**
     * Lets the app's requests still under way answer within the test that made them (their
     * callbacks write preferences and start screens), so that none lands in the next test.
     */
    public static void settle() throws Exception {
        // Reflection reaches the private `client` field of the `OkHttpUtils` singleton to get its
        // dispatcher and count its calls.
        Field field = OkHttpUtils.class.getDeclaredField("client");
        field.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) field.get(OkHttpUtils.getInstance())).dispatcher();
        // Up to 500 rounds of 10 ms, about five seconds of real time. The loop stops as soon as no
        // call is running or queued.
        for (int i = 0; i < 500 && dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A final idle runs the callbacks that the last call to finish posted to the main thread.
        shadowOf(getMainLooper()).idle();
    }

    /** Waits out the app's one-second double-tap guard (Utils.isFastClick, real time). */
    public static void tapGuard() throws InterruptedException {
        long start = System.currentTimeMillis();
        // 1100 ms leaves a 100 ms margin over the one-second guard.
        await("the double-tap guard", () -> System.currentTimeMillis() - start > 1100);
    }

    /** Runs the main looper until the condition holds (answers come from OkHttp's threads), 30 s at most. */
    public static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // Checking once before looping returns at once, without idling, when the condition already
        // holds.
        boolean met = condition.getAsBoolean();
        // 3000 rounds of 10 ms make the 30-second limit.
        for (int i = 0; i < 3000 && !met; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
            met = condition.getAsBoolean();
        }
        // On timeout the test fails with the description in the message.
        assertTrue("timed out waiting for " + what, met);
    }
}
