/*
 * Checks SplashActivity's two start paths and the account login screens against the shared
 * backend. No activity stack runs: each started intent is fetched with TestBackend.nextStarted and
 * the next activity is built from it by hand. The class comment's order depends on the names
 * sorting "no..." before "saved...".
 */
package com.sellatec.com.ui.login;

import static com.sellatec.com.OnScreen.tap;
import static com.sellatec.com.OnScreen.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import com.sellatec.com.R;
import com.sellatec.com.TestBackend;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.ui.ActivityHome;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.Accounts;
import stubs.server.BackendServer;

/**
 * A saved login refreshes its token at start and goes straight to home; without one, the
 * start wipes the login and opens the login screens. The wipe runs first (NAME_ASCENDING):
 * UserConfig keeps the preferences of the first application of the class's run, which a later
 * test's wipe would not reach.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AutoLoginTest {

    @Test
    public void noSavedLoginWipesTheSettingsAndTheAccountLoginStillReachesTheBackend() throws Exception {
        BackendServer server = TestBackend.get();
        Accounts.Account account = server.accounts().create();
        account.password = "secret1";
        account.profileSubmitted = true;
        // With nothing saved, splash must start LoginActivity.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Waits up to 4000 ms for the next started intent.
        Intent next = TestBackend.nextStarted(4000);
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        tap(login.findViewById(R.id.bt_account));
        next = TestBackend.nextStarted(2000);
        assertEquals(LoginAccountActivity.class.getName(), next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(LoginAccountActivity.class, next).setup().get();
        // The account id serves as the login name, with the password set on the account above.
        type(screen.findViewById(R.id.et_account), String.valueOf(account.id));
        type(screen.findViewById(R.id.et_code), "secret1");
        tap(screen.findViewById(R.id.tv_ok));
        next = TestBackend.nextStarted(5000);
        assertNotNull(next);
        // A submitted profile plus a correct password leads to ActivityHome, and the user id is
        // then stored.
        assertEquals(ActivityHome.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(account.id), TestBackend.storedUserId(account.id));
    }

    @Test
    public void savedLoginRefreshesAndOpensHome() throws Exception {
        BackendServer server = TestBackend.get();
        Accounts.Account account = server.accounts().create();
        account.profileSubmitted = true;
        // A real token from the backend, so the refresh at start has something valid to renew.
        String token = server.accounts().login(account).accessToken;
        // commit writes synchronously, so splash reads the auto-login flag and token on its first
        // read.
        RuntimeEnvironment.getApplication().getSharedPreferences("splogin", 0).edit().putBoolean("key_auto_login", true).putString("key_user_token", token).commit();
        // UserConfig holds the same id and token that splash uses alongside the preferences.
        UserConfig.getInstance().setUserId(String.valueOf(account.id));
        UserConfig.getInstance().setUserToken(token);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The longer 8000 ms wait leaves room for the token refresh before home opens.
        Intent next = TestBackend.nextStarted(8000);
        assertNotNull(next);
        assertEquals(ActivityHome.class.getName(), next.getComponent().getClassName());
    }
}
