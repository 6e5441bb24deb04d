/*
 * Logs out from the settings screen against a backend started only for this test and checks the
 * results. Confirming the logout must close settings, open the login screen and clear the saved
 * auto-login flag. The login state is written straight into UserConfig and the "splogin"
 * preferences instead of going through the login screens. The server is stopped in a finally
 * block, so a failed assertion does not leave it running.
 */
package com.sellatec.com.ui.mine;

import static com.sellatec.com.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.sellatec.com.R;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.ui.ActivityHome;
import com.sellatec.com.ui.login.LoginActivity;
import com.sellatec.com.ui.mine.activity.SettingActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.Accounts;
import stubs.server.BackendServer;
import stubs.server.SchemeCrypto;

/** Logout from the settings screen, with home underneath it as in the app. */
@RunWith(RobolectricTestRunner.class)
public class SettingLogoutTest {

    @Test
    public void confirmedLogoutWipesTheLoginAndOpensLogin() throws Exception {
        BackendServer server = new BackendServer().start(0, 0);
        try {
            UserConfig config = UserConfig.getInstance();
            // The app is pointed at this test server and given the key it uses for encrypted calls
            // before any screen is built.
            config.setHttpUrl(server.baseUrl());
            config.setRsaPublicKey(SchemeCrypto.PUBLIC_KEY);
            Accounts.Account account = server.accounts().create();
            config.setUserId(String.valueOf(account.id));
            // Id and token are set as a logged-in app would hold them, and the token comes from a
            // real login on this server.
            config.setUserToken(server.accounts().login(account).accessToken);
            Application app = RuntimeEnvironment.getApplication();
            SharedPreferences login = app.getSharedPreferences("splogin", 0);
            // Set to true, so the final check proves the logout cleared it.
            login.edit().putBoolean("key_auto_login", true).commit();
            // Home is built first so settings sits above it, as it does in the app.
            Robolectric.buildActivity(ActivityHome.class).setup();
            FragmentActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
            // Clears starts from building the screens, so the next started activity read below is
            // the one caused by the logout.
            shadowOf(app).clearNextStartedActivities();
            tap(settings.findViewById(R.id.btlogout));
            // The logout confirmation dialog is found by its tag, "cache".
            DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("cache");
            tap(dialog.getDialog().findViewById(R.id.tv_ensure));
            assertTrue(settings.isFinishing());
            Intent next = shadowOf(app).getNextStartedActivity();
            assertNotNull(next);
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            // The flag must read false after logout; the default of false also covers the key
            // being removed.
            assertTrue(!login.getBoolean("key_auto_login", false));
        } finally {
            server.stop();
        }
    }
}
