package com.sellatec.com.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import com.sellatec.com.R;
import com.sellatec.com.TestBackend;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.tools.utils.CountryCodeUtils;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.model.AppData;
import com.sellatec.com.ui.ActivityHome;
import com.sellatec.com.ui.livingroom.LiveConstants;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import stubs.server.Accounts;
import stubs.server.BackendServer;

/** Start and login jobs, from their activities, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private static BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.get();
    }


    @Test
    public void splashWithoutSavedLoginOpensLogin() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = TestBackend.nextStarted(4000);
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void accountLoginStoresTheSessionAndOpensHome() throws Exception {
        Accounts.Account account = server.accounts().create();
        account.password = "secret1";
        account.profileSubmitted = true;
        Activity screen = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_account)).setText(String.valueOf(account.id));
        ((EditText) screen.findViewById(R.id.et_code)).setText("secret1");
        screen.findViewById(R.id.tv_ok).performClick();
        Intent next = TestBackend.nextStarted(5000);
        assertNotNull(next);
        assertEquals(ActivityHome.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(account.id), TestBackend.storedUserId(account.id));
    }

    @Test
    public void accountLoginRefusesAWrongPasswordAndAnEmptyField() throws Exception {
        Accounts.Account account = server.accounts().create();
        account.password = "secret1";
        Activity screen = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        EditText id = screen.findViewById(R.id.et_account);
        EditText password = screen.findViewById(R.id.et_code);
        id.setText(String.valueOf(account.id));
        screen.findViewById(R.id.tv_ok).performClick();
        assertNull(TestBackend.nextStarted(500));
        password.setText("wrong");
        screen.findViewById(R.id.tv_ok).performClick();
        assertNull(TestBackend.nextStarted(2000));
    }

    @Test
    public void deepLinkParamsAreSavedForLater() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("com.sellatec.com://open?uid=7&roomid=9"));
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        android.content.SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("splogin", 0);
        assertEquals("7", prefs.getString("schemeuid", null));
        assertEquals("9", prefs.getString("schemerid", null));
    }

    @Test
    public void installInviteCodeBindsTheUserToTheInviterOnHome() throws Exception {
        Accounts.Account inviter = server.accounts().create();
        Accounts.Account user = server.accounts().create();
        OpenInstall.setInstallDataForTest(new AppData("", "{\"inviteCode\":\"" + inviter.id + "\"}"));
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertEquals(String.valueOf(inviter.id), LiveConstants.currentAnchorId);

        UserConfig.getInstance().setUserId(String.valueOf(user.id));
        UserConfig.getInstance().setUserToken(server.accounts().login(user).accessToken);
        Robolectric.buildActivity(ActivityHome.class).setup();
        for (int i = 0; i < 100 && !LiveConstants.currentAnchorId.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(inviter.id, user.inviterId);
        assertEquals("", LiveConstants.currentAnchorId);
    }

    @Test
    public void phoneLoginWithTheIssuedCodeOpensTheFirstProfile() throws Exception {
        String phone = "5550" + System.nanoTime() % 100000;
        String region = CountryCodeUtils.INSTANCE.getNationCodeForSystemLocale();
        Activity screen = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edtPhoneNum)).setText(phone);
        screen.findViewById(R.id.tvGetCode).performClick();
        String code = null;
        for (int i = 0; i < 100 && code == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            code = server.accounts().lastSmsCode(region, phone);
        }
        assertNotNull(code);
        EditText codeField = screen.findViewById(R.id.et_verycode);
        codeField.setText(code.equals("000000") ? "111111" : "000000");
        screen.findViewById(R.id.tvLogin).performClick();
        assertNull(TestBackend.nextStarted(2000));
        codeField.setText(code);
        screen.findViewById(R.id.tvLogin).performClick();
        Intent next = TestBackend.nextStarted(5000);
        assertNotNull(next);
        assertEquals(PreInfActivity.class.getName(), next.getComponent().getClassName());
    }
}
