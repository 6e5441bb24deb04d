package com.sellatec.com.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.ui.login.LoginActivity;
import com.sellatec.com.ui.login.SplashActivity;
import com.sellatec.com.ui.mine.event.ActivityHomeFinish;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import stubs.server.BackendServer;
import stubs.server.SchemeCrypto;

/** A saved login whose token the backend no longer knows: the 401 logs the user out. */
@RunWith(RobolectricTestRunner.class)
public class LogoutOn401Test {

    public static class FinishSeen {
        /**
         * Volatile because the event may be delivered on a thread other than the test thread that
         * reads it.
         */
        volatile boolean seen;

        @Subscribe
        public void onFinish(ActivityHomeFinish event) {
            seen = true;
        }
    }

    @Test
    public void unknownTokenWipesTheLoginAndOpensLogin() throws Exception {
        BackendServer server = new BackendServer().start(0, 0);
        UserConfig.getInstance().setHttpUrl(server.baseUrl());
        UserConfig.getInstance().setRsaPublicKey(SchemeCrypto.PUBLIC_KEY);
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences login = app.getSharedPreferences("splogin", 0);
        // commit stores the values before returning, so they are in place before SplashActivity is
        // built.
        login.edit().putBoolean("key_auto_login", true).putString("key_user_token", "gone").commit();
        UserConfig.getInstance().setUserId("42");
        UserConfig.getInstance().setUserToken("gone");
        FinishSeen finish = new FinishSeen();
        EventBus.getDefault().register(finish);
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            Intent next = null;
            // Up to 8000 ms in 50 ms rounds (160 rounds): each round runs posted main-looper work,
            // then sleeps so the network threads can answer.
            for (int t = 0; t < 8000 && next == null; t += 50) {
                ShadowLooper.idleMainLooper();
                next = shadowOf(app).getNextStartedActivity();
                Thread.sleep(50);
            }
            assertNotNull(next);
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(finish.seen);
            assertFalse(login.getBoolean("key_auto_login", false));
        } finally {
            // Unregistering and stopping the server in finally keeps a failing run from leaving
            // the subscriber registered or the server running for later tests.
            EventBus.getDefault().unregister(finish);
            server.stop();
        }
    }
}
