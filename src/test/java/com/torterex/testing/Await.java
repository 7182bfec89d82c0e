/*
 * Polls a condition every 10 ms for up to 10 s, idling Robolectric's paused main looper between
 * polls so that work posted there runs. On timeout it fails with the description given.
 */
package com.torterex.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Waits for work on other threads, running the paused main looper meanwhile.
 */
public final class Await {
    private static final long TIMEOUT_MS = 10000;

    private Await() {
    }

    public static void until(String what, BooleanSupplier condition) throws InterruptedException {
        final long deadline = System.currentTimeMillis() + TIMEOUT_MS;
        // The condition is checked before any idling, so an already-true condition returns without
        // running the looper.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError(what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
