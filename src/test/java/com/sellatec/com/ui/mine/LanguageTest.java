package com.sellatec.com.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import com.sellatec.com.R;
import com.sellatec.com.TestBackend;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.ui.login.SplashActivity;
import com.sellatec.com.ui.mine.activity.SelectLanguageActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import stubs.server.Accounts;
import stubs.server.BackendServer;

/** Choosing the language on the backend, from the language screen. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    private static BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.get();
    }

    @After
    public void tearDown() {
        UserConfig.getInstance().setLanguageCode("en");
    }


    @Test
    public void savedLanguageIsSetOnTheBackendAndTheAppRestarts() throws Exception {
        Accounts.Account account = server.accounts().create();
        UserConfig.getInstance().setUserToken(server.accounts().login(account).accessToken);
        UserConfig.getInstance().setUserId(String.valueOf(account.id));
        UserConfig.getInstance().setLanguageCode("en");
        Activity screen = Robolectric.buildActivity(SelectLanguageActivity.class).setup().get();
        screen.findViewById(R.id.rl_select_arabic).performClick();
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.fl_title_right).performClick();
        Intent next = TestBackend.nextStarted(5000);
        assertNotNull(next);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertNotEquals(0, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertEquals("ar", account.language);
        assertEquals("ar", UserConfig.getInstance().getLanguageCode());
    }
}
