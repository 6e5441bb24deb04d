/*
 * Exercises the security settings screens against the shared test backend and checks what the
 * server stores. The screens cover setting a password for a mail account, resetting a password
 * with a mailed code, setting and changing a security code behind a face check, deleting the
 * account and sending feedback. Each test logs in a fresh account, drives the screen, and asserts
 * on the server's records and on the next started activity or on the screen finishing.
 */
package com.sellatec.com.ui.mine;

import static com.sellatec.com.OnScreen.tap;
import static com.sellatec.com.OnScreen.text;
import static com.sellatec.com.OnScreen.type;
import static com.sellatec.com.OnScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.megvii.lv5.sdk.manager.MegLiveManager;
import com.sellatec.com.Gallery;
import com.sellatec.com.R;
import com.sellatec.com.TestBackend;
import com.sellatec.com.databinding.ActivitySecurityCodeBinding;
import com.sellatec.com.ui.ActivityHome;
import com.sellatec.com.ui.livingroom.live.set.ActivityLoginReset;
import com.sellatec.com.ui.livingroom.live.set.ActivitySetAccount;
import com.sellatec.com.ui.login.LoginActivity;
import com.sellatec.com.ui.mine.activity.AccountManagerActivity;
import com.sellatec.com.ui.mine.activity.DeleteAccountActivity;
import com.sellatec.com.ui.mine.activity.OpinionActivity;
import com.sellatec.com.ui.mine.activity.SecurityCodeActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import stubs.server.Accounts;
import stubs.server.BackendServer;
import stubs.server.MineEndpoints;

/** Account security, account deletion and feedback, from their screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    private static BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.get();
    }

    /**
     * Each test gets its own fresh account, so server-side state from one test does not leak into
     * the next.
     */
    private static Accounts.Account loggedIn() {
        Accounts.Account account = TestBackend.account("Me");
        TestBackend.logIn(account);
        return account;
    }

    @Test
    public void accountScreenLeadsAMailUserToSetAPasswordWhichTheBackendKeeps() throws Exception {
        Accounts.Account me = loggedIn();
        // Giving the account a mail address makes it a mail user, which is the case where the
        // account row leads to setting a password.
        me.mail = "me" + me.id + "@example.com";
        FragmentActivity accounts = Robolectric.buildActivity(AccountManagerActivity.class).setup().get();
        // Drops any start left over from building the screen.
        TestBackend.nextStarted(300);
        Intent next = null;
        // The row may not start anything until the screen has loaded the account, so it is tapped
        // again up to 20 times, each with a 250 ms wait: about five seconds in all.
        for (int i = 0; i < 20 && next == null; i++) {
            tap(accounts.findViewById(R.id.cl_account));
            next = TestBackend.nextStarted(250);
        }
        assertNotNull(next);
        assertEquals(ActivitySetAccount.class.getName(), next.getComponent().getClassName());

        Activity setPassword = Robolectric.buildActivity(ActivitySetAccount.class, next).setup().get();
        // The same password goes into both fields of the set-password screen, whatever their ids
        // suggest.
        type(setPassword.findViewById(R.id.edtPhoneNum), "password9");
        type(setPassword.findViewById(R.id.et_verycode), "password9");
        tap(setPassword.findViewById(R.id.tvLogin));
        assertTrue(waitFor(() -> "password9".equals(me.password), 5000));
        assertTrue(waitFor(setPassword::isFinishing, 5000));
    }

    @Test
    public void aPasswordResetRefusedForAWrongCodeIsSentAgainWithTheRightOne() throws Exception {
        Accounts.Account me = loggedIn();
        me.mail = "reset" + me.id + "@example.com";
        Activity reset = Robolectric.buildActivity(ActivityLoginReset.class).setup().get();
        type(reset.findViewById(R.id.edtPhoneNum), me.mail);
        tap(reset.findViewById(R.id.tvGetCode));
        // The server records the code it mails, so the test reads it there instead of from a
        // mailbox.
        assertTrue(waitFor(() -> server.accounts().lastMailCode(me.mail) != null, 5000));
        String code = server.accounts().lastMailCode(me.mail);
        type(reset.findViewById(R.id.et_new_password), "password7");
        // Appending "9" always makes the code differ from the real one, so the server must refuse
        // it.
        type(reset.findViewById(R.id.et_verycode), code + "9");
        tap(reset.findViewById(R.id.tvLogin));
        assertTrue(waitFor(() -> "wrong verification code".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 5000));
        // A refused code keeps the screen open, so the same screen can retry.
        assertFalse(reset.isFinishing());

        // Typing the correct code replaces the wrong one, and only then is the password stored.
        type(reset.findViewById(R.id.et_verycode), code);
        tap(reset.findViewById(R.id.tvLogin));
        assertTrue(waitFor(() -> "password7".equals(me.password), 5000));
        assertTrue(waitFor(reset::isFinishing, 5000));
    }

    @Test
    public void securityCodeIsSetAfterTheFaceCheckAndChangedOnlyWithTheOldCode() throws Exception {
        Accounts.Account me = loggedIn();
        // The face check needs the camera permission and is forced to report a pass, so the flow
        // can go on without a real check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MegLiveManager.setDetectResultForTest(MegLiveManager.DETECT_PASSED, "", "");
        ActivityController<AccountManagerActivity> rotating = Robolectric.buildActivity(AccountManagerActivity.class).setup();
        FragmentActivity before = rotating.get();
        assertTrue(waitFor(() -> before.getString(R.string.setting).contentEquals(
                ((TextView) before.findViewById(R.id.tv_security_code_bind)).getText()), 5000));
        tap(before.findViewById(R.id.tv_security_code));
        // The first tap shows a warning dialog tagged "CommonFragmentDialog".
        assertNotNull(before.getSupportFragmentManager().findFragmentByTag("CommonFragmentDialog"));
        // Turning the screen re-creates it; the warning it showed does not come back.
        rotating.recreate();
        FragmentActivity accounts = rotating.get();
        // After the re-creation, the test waits until the label has reloaded and the warning is
        // gone, so the next tap starts the flow anew.
        assertTrue(waitFor(() -> accounts.getString(R.string.setting).contentEquals(
                ((TextView) accounts.findViewById(R.id.tv_security_code_bind)).getText())
                && accounts.getSupportFragmentManager().findFragmentByTag("CommonFragmentDialog") == null, 5000));
        assertEquals(accounts.getString(R.string.setting), text(accounts.findViewById(R.id.tv_security_code_bind)));
        tap(accounts.findViewById(R.id.tv_security_code));
        DialogFragment warn = (DialogFragment) accounts.getSupportFragmentManager()
                .findFragmentByTag("CommonFragmentDialog");
        tap(warn.getDialog().findViewById(R.id.mTvAccept));
        Intent next = TestBackend.nextStarted(5000);
        assertNotNull(next);
        assertEquals(SecurityCodeActivity.class.getName(), next.getComponent().getClassName());
        // ViewType 0 is the set-a-new-code step; -1 would mean the extra was missing.
        assertEquals(0, next.getIntExtra("ViewType", -1));

        SecurityCodeActivity setCode = Robolectric.buildActivity(SecurityCodeActivity.class, next).setup().get();
        type(((ActivitySecurityCodeBinding) setCode.getBinding()).codeEdit, "246810");
        tap(setCode.findViewById(R.id.tvEnsure));
        // The code is checked on the server, not on screen, and the screen closes after saving.
        assertTrue(waitFor(() -> "246810".equals(server.mine().securityCode(me.id)), 5000));
        assertTrue(waitFor(setCode::isFinishing, 5000));

        // Changing it: a wrong old code is refused, the right one opens the new-code step.
        SecurityCodeActivity oldCode = Robolectric.buildActivity(SecurityCodeActivity.class,
                new Intent().putExtra("ViewType", 1)).setup().get();
        ActivitySecurityCodeBinding oldBinding = (ActivitySecurityCodeBinding) oldCode.getBinding();
        // ViewType 1 asks for the old code; a wrong one must start nothing within 1.5 seconds.
        type(oldBinding.codeEdit, "111111");
        tap(oldCode.findViewById(R.id.tvEnsure));
        assertNull(TestBackend.nextStarted(1500));
        type(oldBinding.codeEdit, "246810");
        tap(oldCode.findViewById(R.id.tvEnsure));
        next = TestBackend.nextStarted(5000);
        assertNotNull(next);
        // The right old code leads to ViewType 2, the step that takes the replacement code.
        assertEquals(2, next.getIntExtra("ViewType", -1));
        SecurityCodeActivity newCode = Robolectric.buildActivity(SecurityCodeActivity.class, next).setup().get();
        type(((ActivitySecurityCodeBinding) newCode.getBinding()).codeEdit, "135790");
        tap(newCode.findViewById(R.id.tvEnsure));
        // The server now holds the new code in place of the first one.
        assertTrue(waitFor(() -> "135790".equals(server.mine().securityCode(me.id)), 5000));
    }

    @Test
    public void deletingTheAccountRemovesItOnTheBackendAndReturnsToLogin() throws Exception {
        Accounts.Account me = loggedIn();
        // Home is built underneath, as in the app, before the delete screen opens.
        Robolectric.buildActivity(ActivityHome.class).setup();
        Activity delete = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        // Drops starts left over from building the screens, so the next read is the one from the
        // delete tap.
        TestBackend.nextStarted(300);
        tap(delete.findViewById(R.id.tv_delete_account));
        Intent next = TestBackend.nextStarted(5000);
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The account is gone from the server, not just logged out.
        assertNull(server.accounts().byId(me.id));
    }

    @Test
    public void feedbackIsSavedWithThePhotoAndTheContactsAndTheScreenClosesAfterTheThanks() throws Exception {
        Accounts.Account me = loggedIn();
        FragmentActivity opinion = Robolectric.buildActivity(OpinionActivity.class).setup().get();
        tap(opinion.findViewById(R.id.tvReport));
        // Reporting with nothing filled in sends nothing to the server.
        assertTrue(server.mine().feedbacks().isEmpty());
        tap(opinion.findViewById(R.id.ivUpload));
        Gallery.pickFromAlbum(opinion, "FragmentDialogPhoto", new byte[] {4, 3, 2, 1});
        // The close icon on the picked photo shows that the upload finished and the photo is
        // attached; the wait is longer to allow for the upload.
        assertTrue(waitFor(() -> opinion.findViewById(R.id.mIvClose).isShown(), 10000));
        type(opinion.findViewById(R.id.m_et_content), "The gift list does not load");
        type(opinion.findViewById(R.id.et_email), "me@example.com");
        type(opinion.findViewById(R.id.et_whatsapp), "5550100");
        tap(opinion.findViewById(R.id.tvReport));
        // Waits for both the stored feedback and the thanks dialog, since the dialog follows the
        // server reply.
        assertTrue(waitFor(() -> !server.mine().feedbacks().isEmpty()
                && opinion.getSupportFragmentManager().findFragmentByTag("CommonFragmentDialog") != null, 5000));
        MineEndpoints.Feedback feedback = server.mine().feedbacks().get(0);
        // Exactly one entry proves the earlier empty report was not stored as well.
        assertEquals(1, server.mine().feedbacks().size());
        assertEquals(me.id, feedback.userId);
        assertEquals("The gift list does not load", feedback.problemDescription);
        assertEquals("me@example.com", feedback.email);
        assertEquals("5550100", feedback.whatsapp);
        // The file URL must contain this server's base URL with a slash after it, which shows the
        // photo was uploaded here; the URL itself is passed as the failure message.
        assertTrue(feedback.feedbackFile, feedback.feedbackFile.contains(server.baseUrl() + "/"));
        DialogFragment thanks = (DialogFragment) opinion.getSupportFragmentManager()
                .findFragmentByTag("CommonFragmentDialog");
        tap(thanks.getDialog().findViewById(R.id.mTvAccept));
        // Accepting the thanks dialog closes the feedback screen.
        assertTrue(opinion.isFinishing());
    }
}
