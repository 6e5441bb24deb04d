/*
 * Drives the start screen and the account and phone login screens under Robolectric against the
 * test backend, and checks what the app starts next and what the backend recorded. Each test
 * creates its accounts on the backend first, then acts through OnScreen's type and tap on real
 * view ids. The tests read TestBackend.nextStarted as null when nothing starts within the given
 * milliseconds. The invite test goes through LiveConstants.currentAnchorId, a static value that
 * the start screen fills and home empties.
 */
package com.sellatec.com.ui.login;

import static com.sellatec.com.OnScreen.tap;
import static com.sellatec.com.OnScreen.type;
import static com.sellatec.com.OnScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import com.sellatec.com.R;
import com.sellatec.com.TestBackend;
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
    public void accountLoginRefusesAWrongPasswordAndAnEmptyField() throws Exception {
        Accounts.Account account = server.accounts().create();
        // The password is set on the backend's account record, so the attempts below are checked
        // against secret1.
        account.password = "secret1";
        Activity screen = Robolectric.buildActivity(LoginAccountActivity.class).setup().get();
        type(screen.findViewById(R.id.et_account), String.valueOf(account.id));
        tap(screen.findViewById(R.id.tv_ok));
        // Only the account id is filled in and the password field is still empty, so no screen may
        // open within half a second.
        assertNull(TestBackend.nextStarted(500));
        // A password other than secret1 must be refused too; the longer wait gives the backend's
        // answer time to arrive.
        type(screen.findViewById(R.id.et_code), "wrong");
        tap(screen.findViewById(R.id.tv_ok));
        assertNull(TestBackend.nextStarted(2000));
    }

    @Test
    public void deepLinkParamsAreSavedForLater() throws Exception {
        // The query values uid=7 and roomid=9 are expected back as the strings 7 and 9 under
        // schemeuid and schemerid.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("com.sellatec.com://open?uid=7&roomid=9"));
        // Read as the start saves them, before its delayed route (without a saved login it wipes them).
        Robolectric.buildActivity(SplashActivity.class, link).create();
        // Mode 0 is Context.MODE_PRIVATE; splogin is the preferences file the app keeps its login
        // values in.
        android.content.SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("splogin", 0);
        assertEquals("7", prefs.getString("schemeuid", null));
        assertEquals("9", prefs.getString("schemerid", null));
    }

    @Test
    public void installInviteCodeBindsTheUserToTheInviterOnHome() throws Exception {
        Accounts.Account inviter = server.accounts().create();
        Accounts.Account user = server.accounts().create();
        // The install data carries the inviter's id as its inviteCode, so the start screen gets a
        // known code to keep.
        OpenInstall.setInstallDataForTest(new AppData("", "{\"inviteCode\":\"" + inviter.id + "\"}"));
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Runs what the start screen posted to the main looper, so the code is stored before it is
        // read below.
        ShadowLooper.idleMainLooper();
        assertEquals(String.valueOf(inviter.id), LiveConstants.currentAnchorId);

        // Home runs as a logged-in user and is expected to bind the kept code and then empty
        // currentAnchorId, which waitFor polls for up to five seconds.
        TestBackend.logIn(user);
        Robolectric.buildActivity(ActivityHome.class).setup();
        assertTrue(waitFor(() -> LiveConstants.currentAnchorId.isEmpty(), 5000));
        // The binding reached the backend record as the inviter's id.
        assertEquals(inviter.id, user.inviterId);
        assertEquals("", LiveConstants.currentAnchorId);
    }

    @Test
    public void phoneLoginWithTheIssuedCodeOpensTheFirstProfile() throws Exception {
        // nanoTime modulo 100000 appends 0 to 99999 without padding, so 5550 and 4321 give
        // 55504321, and repeated runs are unlikely to reuse a number.
        String phone = "5550" + System.nanoTime() % 100000;
        // The nation code for the system locale, which lastSmsCode needs alongside the number to
        // find the issued code.
        String region = CountryCodeUtils.INSTANCE.getNationCodeForSystemLocale();
        Activity screen = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        type(screen.findViewById(R.id.edtPhoneNum), phone);
        tap(screen.findViewById(R.id.tvGetCode));
        assertTrue(waitFor(() -> server.accounts().lastSmsCode(region, phone) != null, 5000));
        String code = server.accounts().lastSmsCode(region, phone);
        EditText codeField = screen.findViewById(R.id.et_verycode);
        // Picks a code sure to differ from the issued one: if the backend issued 000000 the test
        // types 111111, otherwise it types 000000.
        type(codeField, code.equals("000000") ? "111111" : "000000");
        tap(screen.findViewById(R.id.tvLogin));
        assertNull(TestBackend.nextStarted(2000));
        // The same field is overwritten with the issued code, and a new user must then land on the
        // first-profile screen.
        type(codeField, code);
        tap(screen.findViewById(R.id.tvLogin));
        Intent next = TestBackend.nextStarted(5000);
        assertNotNull(next);
        assertEquals(PreInfActivity.class.getName(), next.getComponent().getClassName());
    }
}
