package com.sellatec.com.ui.login;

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
import com.sellatec.com.R;
import com.sellatec.com.TestBackend;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.ui.ActivityHome;
import com.sellatec.com.ui.livingroom.bean.CountryBean;
import com.sellatec.com.ui.livingroom.live.set.ActivityBindMail;
import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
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
        String mail = "user" + System.nanoTime() % 100000 + "@example.com";
        Activity screen = Robolectric.buildActivity(ActivityBindMail.class).setup().get();
        ((EditText) screen.findViewById(R.id.edtPhoneNum)).setText(mail);
        screen.findViewById(R.id.tvGetCode).performClick();
        String code = null;
        for (int i = 0; i < 100 && code == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            code = server.accounts().lastMailCode(mail);
        }
        assertNotNull(code);
        EditText codeField = screen.findViewById(R.id.et_verycode);
        codeField.setText(code.equals("000000") ? "111111" : "000000");
        screen.findViewById(R.id.tvLogin).performClick();
        assertNull(TestBackend.nextStarted(2000));
        assertNull(server.accounts().byMail(mail));
        codeField.setText(code);
        screen.findViewById(R.id.tvLogin).performClick();
        Intent next = TestBackend.nextStarted(5000);
        assertNotNull(next);
        assertEquals(PreInfActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(server.accounts().byMail(mail).id), TestBackend.storedUserId(server.accounts().byMail(mail).id));
    }

    @Test
    public void firstProfileIsSubmittedWithAvatarAndOpensHome() throws Exception {
        Accounts.Account account = server.accounts().create();
        Accounts.Session session = server.accounts().login(account);
        UserConfig.getInstance().setUserToken(session.accessToken);
        UserConfig.getInstance().setUserId(String.valueOf(account.id));
        PreInfActivity screen = Robolectric.buildActivity(PreInfActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_nickname)).setText("Nadia");
        screen.findViewById(R.id.rl_male).performClick();
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.tv_ok).performClick();
        assertNull(TestBackend.nextStarted(500));
        assertFalse(account.profileSubmitted);

        screen.findViewById(R.id.rl_birthday).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.rl_country).performClick();
        Intent pickCountry = TestBackend.nextStarted(500);
        assertNotNull(pickCountry);
        shadowOf(screen).receiveResult(pickCountry, Activity.RESULT_OK,
                new Intent().putExtra("country", new CountryBean("Egypt", "EG", "")));

        // What the photo picker hands on once a picture is taken: the upload goes to the S3 stand-in.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3, 4, 5});
        View uploadStatus = screen.findViewById(R.id.uploadStatus);
        uploadStatus.setVisibility(View.VISIBLE);
        screen.uploadPhoto(photo);
        for (int i = 0; i < 200 && uploadStatus.getVisibility() == View.VISIBLE; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }

        screen.findViewById(R.id.tv_ok).performClick();
        Intent next = TestBackend.nextStarted(5000);
        assertNotNull(next);
        assertEquals(ActivityHome.class.getName(), next.getComponent().getClassName());
        assertTrue(account.profileSubmitted);
        assertEquals("Nadia", account.nickname);
        assertEquals(1, account.gender);
        assertEquals("1990-02-01", account.birthday);
        assertEquals("EG", account.country);
        assertTrue(account.avatar, account.avatar.startsWith(server.baseUrl()));
    }
}
