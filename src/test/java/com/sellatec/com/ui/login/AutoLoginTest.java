package com.sellatec.com.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import com.sellatec.com.TestBackend;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.ui.ActivityHome;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.Accounts;
import stubs.server.BackendServer;

/** J2: a saved login refreshes its token at start and goes straight to home. */
@RunWith(RobolectricTestRunner.class)
public class AutoLoginTest {

    @Test
    public void savedLoginRefreshesAndOpensHome() throws Exception {
        BackendServer server = TestBackend.get();
        Accounts.Account account = server.accounts().create();
        account.profileSubmitted = true;
        String token = server.accounts().login(account).accessToken;
        RuntimeEnvironment.getApplication().getSharedPreferences("splogin", 0).edit().putBoolean("key_auto_login", true).putString("key_user_token", token).commit();
        UserConfig.getInstance().setUserId(String.valueOf(account.id));
        UserConfig.getInstance().setUserToken(token);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = TestBackend.nextStarted(8000);
        assertNotNull(next);
        assertEquals(ActivityHome.class.getName(), next.getComponent().getClassName());
    }
}
