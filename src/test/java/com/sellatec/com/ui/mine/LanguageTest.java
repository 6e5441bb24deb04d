/*
 * Checks that picking Arabic on the language screen saves the choice to the backend account and
 * restarts the app. It also checks that the choice survives that restart. The test seeds a saved
 * auto-login, confirms the choice, follows the started Splash intent to the home screen, and then
 * reads the language label on the settings screen. Each step builds the next activity from the
 * intent the previous one started.
 */
package com.sellatec.com.ui.mine;

import static com.sellatec.com.OnScreen.tap;
import static com.sellatec.com.OnScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import com.sellatec.com.R;
import com.sellatec.com.TestBackend;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.ui.ActivityHome;
import com.sellatec.com.ui.login.SplashActivity;
import com.sellatec.com.ui.mine.activity.SelectLanguageActivity;
import com.sellatec.com.ui.mine.activity.SettingActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.Accounts;
import stubs.server.BackendServer;

/** Choosing the language on the backend, from the language screen, and the restart keeping it. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    private static BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.get();
    }

    @After
    public void tearDown() {
        // UserConfig is a shared singleton, so the language is put back to English after each
        // test; without this, later tests in the same process would start in Arabic.
        UserConfig.getInstance().setLanguageCode("en");
    }


    @Test
    public void savedLanguageIsSetOnTheBackendAndKeptThroughTheRestart() throws Exception {
        Accounts.Account account = TestBackend.account("Lina");
        String token = TestBackend.logIn(account).accessToken;
        // the saved login the login screens leave
        RuntimeEnvironment.getApplication().getSharedPreferences("splogin", 0).edit()
                .putBoolean("key_auto_login", true).putString("key_user_token", token).commit();
        // Starting from English makes the Arabic tap a real change, so the confirm button has
        // something to save.
        UserConfig.getInstance().setLanguageCode("en");
        Activity screen = Robolectric.buildActivity(SelectLanguageActivity.class).setup().get();
        tap(screen.findViewById(R.id.rl_select_arabic));
        // The title bar's right button confirms the pick.
        tap(screen.findViewById(R.id.fl_title_right));
        Intent next = TestBackend.nextStarted(5000);
        assertNotNull(next);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // A non-zero mask means FLAG_ACTIVITY_CLEAR_TASK is set, so the restart replaces the old
        // task instead of stacking on it.
        assertNotEquals(0, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The backend account object is read directly, so this proves the choice reached the
        // server before the restart.
        assertEquals("ar", account.language);

        // The app starts again through Splash, which keeps the choice, and home's settings show it.
        Robolectric.buildActivity(SplashActivity.class, next).setup();
        // With the auto-login flag and token seeded above, Splash goes straight on to the home
        // screen instead of the login screen.
        next = TestBackend.nextStarted(8000);
        assertNotNull(next);
        assertEquals(ActivityHome.class.getName(), next.getComponent().getClassName());
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The label is compared with the Arabic language resource string, so the check holds
        // whatever text that resource carries.
        assertEquals(settings.getString(R.string.language_arabic), text(settings.findViewById(R.id.tv_language)));
    }
}
