/*
 * Covers the mail code login and the first-profile form, each built as its own activity under
 * Robolectric with the test backend answering. The mail test reads the code the backend issued and
 * shows that a wrong code creates no account. It then logs in with the right code. The profile
 * test seeds a session straight into UserConfig and fills the form step by step. Once submit opens
 * home, it checks each field the backend stored.
 */
package com.sellatec.com.ui.login;

import static com.sellatec.com.OnScreen.tap;
import static com.sellatec.com.OnScreen.type;
import static com.sellatec.com.OnScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import com.sellatec.com.Gallery;
import com.sellatec.com.R;
import com.sellatec.com.TestBackend;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.ui.ActivityHome;
import com.sellatec.com.ui.livingroom.bean.CountryBean;
import com.sellatec.com.ui.livingroom.live.set.ActivityBindMail;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.Accounts;
import stubs.server.BackendServer;

/** Mail login and the first profile, from their activities, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileAndMailTest {

    private static BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.get();
    }


    @Test
    public void mailLoginWithTheIssuedCodeOpensTheFirstProfileAndAWrongCodeIsRefused() throws Exception {
        // Gives a likely unused address on each run: user, then 0 to 99999 from nanoTime, at
        // example.com.
        String mail = "user" + System.nanoTime() % 100000 + "@example.com";
        // The mail screen reuses the phone screen's view ids: edtPhoneNum holds the address and
        // et_verycode holds the code.
        Activity screen = Robolectric.buildActivity(ActivityBindMail.class).setup().get();
        type(screen.findViewById(R.id.edtPhoneNum), mail);
        tap(screen.findViewById(R.id.tvGetCode));
        assertTrue(waitFor(() -> server.accounts().lastMailCode(mail) != null, 5000));
        String code = server.accounts().lastMailCode(mail);
        EditText codeField = screen.findViewById(R.id.et_verycode);
        // Types 111111 when the issued code is 000000 and 000000 otherwise, so this attempt is
        // always wrong.
        type(codeField, code.equals("000000") ? "111111" : "000000");
        tap(screen.findViewById(R.id.tvLogin));
        assertNull(TestBackend.nextStarted(2000));
        // A refused code leaves no account behind for the address.
        assertNull(server.accounts().byMail(mail));
        type(codeField, code);
        tap(screen.findViewById(R.id.tvLogin));
        Intent next = TestBackend.nextStarted(5000);
        assertNotNull(next);
        assertEquals(PreInfActivity.class.getName(), next.getComponent().getClassName());
        // The id the app stored must be the id of the account the backend created for this
        // address.
        assertEquals(String.valueOf(server.accounts().byMail(mail).id), TestBackend.storedUserId(server.accounts().byMail(mail).id));
    }

    @Test
    public void firstProfileIsSubmittedWithAvatarAndOpensHome() throws Exception {
        Accounts.Account account = server.accounts().create();
        // Logs in on the backend directly and writes the token and id into UserConfig, so the
        // form's requests run as this account without a login screen.
        Accounts.Session session = server.accounts().login(account);
        UserConfig.getInstance().setUserToken(session.accessToken);
        UserConfig.getInstance().setUserId(String.valueOf(account.id));
        PreInfActivity screen = Robolectric.buildActivity(PreInfActivity.class).setup().get();
        type(screen.findViewById(R.id.et_nickname), "Nadia");
        tap(screen.findViewById(R.id.rl_male));
        tap(screen.findViewById(R.id.tv_ok));
        // Name and gender alone are not enough: no screen opens and the backend holds no profile
        // yet.
        assertNull(TestBackend.nextStarted(500));
        assertFalse(account.profileSubmitted);

        tap(screen.findViewById(R.id.rl_birthday));
        // Accepts the date dialog as it opens; its preset date is what later arrives as
        // 1990-02-01.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        tap(screen.findViewById(R.id.rl_country));
        Intent pickCountry = TestBackend.nextStarted(500);
        assertNotNull(pickCountry);
        // Answers the country picker as it would return, with a CountryBean whose code EG is
        // checked on the backend at the end.
        shadowOf(screen).receiveResult(pickCountry, Activity.RESULT_OK,
                new Intent().putExtra("country", new CountryBean("Egypt", "EG", "")));

        // The head photo from the album goes to the S3 stand-in while the upload overlay shows.
        tap(screen.findViewById(R.id.rl_upload_head));
        // Delivers five bytes as the album pick, through the dialog tagged pickphoto.
        Gallery.pickFromAlbum(screen, "pickphoto", new byte[] {1, 2, 3, 4, 5});
        View uploadStatus = screen.findViewById(R.id.uploadStatus);
        // The overlay must first appear and then disappear, which marks the upload as started and
        // then finished.
        assertTrue(waitFor(() -> uploadStatus.getVisibility() == View.VISIBLE, 5000));
        assertTrue(waitFor(() -> uploadStatus.getVisibility() == View.GONE, 10000));

        tap(screen.findViewById(R.id.tv_ok));
        Intent next = TestBackend.nextStarted(5000);
        assertNotNull(next);
        assertEquals(ActivityHome.class.getName(), next.getComponent().getClassName());
        assertTrue(account.profileSubmitted);
        assertEquals("Nadia", account.nickname);
        // Tapping rl_male is stored as gender 1.
        assertEquals(1, account.gender);
        assertEquals("1990-02-01", account.birthday);
        assertEquals("EG", account.country);
        // The avatar URL must point at the test server, where the upload went; on failure the
        // assertion message shows the actual value.
        assertTrue(account.avatar, account.avatar.startsWith(server.baseUrl()));
    }
}
