package com.altenix.mall;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import server.MallServer;

/** Starts the mall server stand-in once per test run and points the app at it; waits for replies. */
public final class TestSupport {
    private static MallServer server;

    private TestSupport() {
    }

    /**
     * Starts the server (once) and sets mall.host before the app's BaseApi is read. Also lets ButterKnife's
     * clicks through again: it re-enables them by a post to the main looper, which Robolectric drops between tests.
     */
    public static synchronized MallServer server() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        if (server == null) {
            server = MallServer.start(0);
            System.setProperty("mall.host", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper until the condition holds: network and io threads are real. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
