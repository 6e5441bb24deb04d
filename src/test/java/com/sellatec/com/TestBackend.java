package com.sellatec.com;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.sellatec.com.common.config.UserConfig;
import java.io.IOException;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import stubs.server.Accounts;
import stubs.server.BackendServer;
import stubs.server.SchemeCrypto;

/**
 * The one backend stand-in of the test JVM, shared by the test classes: the app's Retrofit keeps
 * the base URL it was first built with, for every class run after it. get() also points the app's
 * settings at it.
 */
public final class TestBackend {

    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized BackendServer get() throws IOException {
        if (server == null) {
            server = new BackendServer().start(0, 0);
        }
        UserConfig.getInstance().setHttpUrl(server.baseUrl());
        UserConfig.getInstance().setS3Endpoint(server.baseUrl());
        UserConfig.getInstance().setRsaPublicKey(SchemeCrypto.PUBLIC_KEY);
        return server;
    }

    /** Runs main-looper work and waits for the network threads, until an activity starts. */
    public static Intent nextStarted(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** UserConfig commits in the background: the stored user id, once it is the expected one or after 5 s. */
    public static String storedUserId(long expected) throws InterruptedException {
        for (int i = 0; i < 100 && !String.valueOf(expected).equals(UserConfig.getInstance().getUserId()); i++) {
            Thread.sleep(50);
        }
        return UserConfig.getInstance().getUserId();
    }

    /** A new account of the backend stand-in (started by get()), its first profile done. */
    public static Accounts.Account account(String nickname) {
        Accounts.Account account = server.accounts().create();
        account.nickname = nickname;
        account.profileSubmitted = true;
        return account;
    }

    /** Logs the account in as the login screens leave the settings: user id and token. */
    public static Accounts.Session logIn(Accounts.Account account) {
        Accounts.Session session = server.accounts().login(account);
        UserConfig.getInstance().setUserId(String.valueOf(account.id));
        UserConfig.getInstance().setUserToken(session.accessToken);
        return session;
    }
}
