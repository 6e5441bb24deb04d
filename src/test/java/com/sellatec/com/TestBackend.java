package com.sellatec.com;

import java.io.IOException;
import stubs.server.BackendServer;

/**
 * The one backend stand-in of the test JVM, shared by the test classes: the app's Retrofit keeps
 * the base URL it was first built with, for every class run after it.
 */
public final class TestBackend {

    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized BackendServer get() throws IOException {
        if (server == null) {
            server = new BackendServer().start(0, 0);
        }
        return server;
    }
}
