/*
 * Exercises becoming an agent, joining an agency and starting as a host, each from its own screen
 * with the test backend answering and logIn switching between the users involved. submit files an
 * agent application through the form. The chosen operation staff member then answers it from the
 * first row of their notice list. The tests check the status on the backend: 0 after filing, 1
 * after agreement and 2 after rejection. Other tests cover looking up an agency by id before
 * joining, the storage permission for the ID photo, and which room screen the host entry points
 * start.
 */
package com.sellatec.com.ui.mine;

import static com.sellatec.com.TestBackend.account;
import static com.sellatec.com.TestBackend.logIn;
import static com.sellatec.com.OnScreen.seen;
import static com.sellatec.com.OnScreen.tap;
import static com.sellatec.com.OnScreen.text;
import static com.sellatec.com.OnScreen.type;
import static com.sellatec.com.OnScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.sellatec.com.R;
import com.sellatec.com.TestBackend;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.databinding.AgencyApplyActivityBinding;
import com.sellatec.com.databinding.AgencyJoinActivityBinding;
import com.sellatec.com.ui.ActivityHome;
import com.sellatec.com.ui.chat.bean.ChatListBean;
import com.sellatec.com.ui.livingroom.activity.ActivityApplyAnchorNew;
import com.sellatec.com.ui.livingroom.activity.CreateRoomActivity;
import com.sellatec.com.ui.livingroom.live.ActivityChatLive;
import com.sellatec.com.ui.mine.activity.AgencyActivity;
import com.sellatec.com.ui.mine.activity.AgencyApplyActivity;
import com.sellatec.com.ui.mine.activity.AgencyJoinActivity;
import com.sellatec.com.ui.mine.activity.AnchorBecomeActivity;
import com.sellatec.com.ui.mine.activity.SystemsNoticeActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.Accounts;
import stubs.server.BackendServer;
import stubs.server.LiveEndpoints;
import stubs.server.MineEndpoints;

/** Agent applications and their review, joining an agency, and the become-host screen. */
@RunWith(RobolectricTestRunner.class)
public class AgencyTest {

    private static BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.get();
    }

    /** Fills the application form, picks the operation staff member in its dialog and submits. */
    private static void submit(FragmentActivity screen, String agentName, String operator) throws Exception {
        // Casting to reach the binding requires the caller to pass an AgencyApplyActivity.
        AgencyApplyActivityBinding form = (AgencyApplyActivityBinding) ((AgencyApplyActivity) screen).getBinding();
        // Lets starts made on opening pass for 500 ms, then requires the application panel to be
        // shown.
        TestBackend.nextStarted(500);
        seen(form.llAgencyApply);
        type(form.etName, agentName);
        type(form.etPhone, "5550123");
        tap(form.tvAgentOperations);
        // Tapping tvAgentOperations opens the staff picker as a dialog fragment tagged
        // ChannelDialog.
        DialogFragment channels = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("ChannelDialog");
        RecyclerView rows = channels.getDialog().findViewById(R.id.rv_report);
        assertTrue(waitFor(() -> rows.getChildCount() > 0, 5000));
        // Taps the first row whose title equals the operator's name; if no row matches, nothing is
        // picked and the form is still submitted.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.m_tv_title);
            if (operator.equals(text(name))) {
                tap(name);
                break;
            }
        }
        tap(form.tvSubmit);
        // After submit the form switches to its under-review panel and hides the application
        // panel.
        assertTrue(waitFor(() -> form.llUnderReview.isShown() && form.llAgencyApply.getVisibility() == View.GONE, 5000));
    }

    /** The operation staff member's notice list, with the first row's button of the given id tapped. */
    private static void answerFirstNotice(int buttonId) throws Exception {
        // Built fresh for whoever logIn last set, so the rows are that user's notices.
        FragmentActivity notices = Robolectric.buildActivity(SystemsNoticeActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        // Waits for rows, since the list loads them from the backend after setup.
        assertTrue(waitFor(() -> list.getChildCount() > 0, 5000));
        tap(list.getChildAt(0).findViewById(buttonId));
    }

    @Test
    public void agentApplicationGoesToTheOperationStaffWhoseAgreementMakesAnAgency() throws Exception {
        Accounts.Account operator = account("Operator");
        server.mine().addOperator(operator);
        Accounts.Account me = account("Nour");
        logIn(me);
        FragmentActivity landing = Robolectric.buildActivity(AgencyActivity.class).setup().get();
        // Takes starts made by the landing screen on opening off the queue, so the next read start
        // comes from tapping cl_apply.
        TestBackend.nextStarted(300);
        tap(landing.findViewById(R.id.cl_apply));
        Intent next = TestBackend.nextStarted(2000);
        assertNotNull(next);
        assertEquals(AgencyApplyActivity.class.getName(), next.getComponent().getClassName());

        submit(Robolectric.buildActivity(AgencyApplyActivity.class, next).setup().get(), "Nour Stars", "Operator");
        MineEndpoints.Application application = server.mine().application(me.id);
        // A filed application waits at status 0 with the chosen operator and the typed phone as
        // whatsapp.
        assertEquals(0, application.status);
        assertEquals(operator.id, application.operationId);
        assertEquals("5550123", application.whatsapp);

        logIn(operator);
        // The operator accepts from the first notice, which creates the agency under the
        // applicant's id and moves the status to 1.
        answerFirstNotice(R.id.tvAccept);
        assertTrue(waitFor(() -> server.mine().agency(me.id) != null, 5000));
        assertEquals(1, application.status);
        assertEquals("Nour Stars", server.mine().agency(me.id).name);
    }

    @Test
    public void rejectedApplicationShowsTheReasonAndMayBeFiledAgain() throws Exception {
        Accounts.Account operator = account("Reviewer");
        server.mine().addOperator(operator);
        Accounts.Account me = account("Karim");
        logIn(me);
        // The form is opened here without an intent, not from the landing screen.
        submit(Robolectric.buildActivity(AgencyApplyActivity.class).setup().get(), "Karim Crew", "Reviewer");
        logIn(operator);
        answerFirstNotice(R.id.tvDecline);
        // Rejection sets status 2 and creates no agency.
        assertTrue(waitFor(() -> server.mine().application(me.id).status == 2, 5000));
        assertNull(server.mine().agency(me.id));

        logIn(me);
        FragmentActivity screen = Robolectric.buildActivity(AgencyApplyActivity.class).setup().get();
        AgencyApplyActivityBinding form = (AgencyApplyActivityBinding) ((AgencyApplyActivity) screen).getBinding();
        // Reopening the form shows the rejection reason, which carries the reviewing operator's
        // name.
        assertTrue(waitFor(() -> form.tvCauseFailure.isShown(), 5000));
        assertEquals("Rejected by Reviewer", text(form.tvCauseFailure));
        // tvReapply returns the same screen to its form, which submit fills again, and the status
        // goes back to 0.
        tap(form.tvReapply);
        submit(screen, "Karim Crew", "Reviewer");
        assertEquals(0, server.mine().application(me.id).status);
    }

    @Test
    public void hostJoinsAnAgencyFoundByItsIdAfterBothNotices() throws Exception {
        Accounts.Account operator = account("Staff");
        server.mine().addOperator(operator);
        Accounts.Account agent = account("Agent Lina");
        // The application is filed on the backend directly, leaving only the acceptance to the
        // operator.
        server.mine().fileApplication(agent.id, operator.id, "Lina Agency");
        logIn(operator);
        answerFirstNotice(R.id.tvAccept);
        assertTrue(waitFor(() -> server.mine().agency(agent.id) != null, 5000));

        Accounts.Account host = account("Host");
        logIn(host);
        FragmentActivity join = Robolectric.buildActivity(AgencyJoinActivity.class).setup().get();
        AgencyJoinActivityBinding form = (AgencyJoinActivityBinding) ((AgencyJoinActivity) join).getBinding();
        // 999999 is typed as an id with no agency, so after the lookup the join button stays
        // disabled.
        type(form.etInput, "999999");
        // The test taps tvTitle after each typed id before checking the lookup's effect.
        tap(form.tvTitle);
        TestBackend.nextStarted(1000);
        assertFalse(form.tvJoin.isEnabled());

        // The agent's account id serves as the agency id: it enables join and shows the agency's
        // name.
        type(form.etInput, String.valueOf(agent.id));
        tap(form.tvTitle);
        assertTrue(waitFor(form.tvJoin::isEnabled, 5000));
        assertEquals("Lina Agency", text(form.tvName));
        tap(form.tvJoin);
        // Joining shows a confirmation dialog tagged CommonFragmentDialog, and the membership is
        // already on the backend at that point.
        assertTrue(waitFor(() -> join.getSupportFragmentManager().findFragmentByTag("CommonFragmentDialog") != null, 5000));
        assertTrue(server.mine().agency(agent.id).members.contains(host.id));
        tap(((DialogFragment) join.getSupportFragmentManager().findFragmentByTag("CommonFragmentDialog"))
                .getDialog().findViewById(R.id.mTvAccept));
        // Accepting that dialog leads to the JoinedAgencyDialog, whose accept closes the join
        // screen.
        assertTrue(waitFor(() -> join.getSupportFragmentManager().findFragmentByTag("JoinedAgencyDialog") != null, 5000));
        tap(((DialogFragment) join.getSupportFragmentManager().findFragmentByTag("JoinedAgencyDialog"))
                .getDialog().findViewById(R.id.mTvAccept));
        assertTrue(join.isFinishing());

        // A new landing screen shows the joined agency's name and no longer shows the join entry.
        FragmentActivity landing = Robolectric.buildActivity(AgencyActivity.class).setup().get();
        assertTrue(waitFor(() -> landing.findViewById(R.id.mTvName).isShown(), 5000));
        assertEquals("Lina Agency", text(landing.findViewById(R.id.mTvName)));
        assertFalse(landing.findViewById(R.id.tvJion).isShown());
    }

    /** The host application's ID photo: the album asks for storage, and once allowed the gallery opens. */
    @Test
    public void hostApplicationsIdPhotoOpensTheAlbumOnceStorageIsAllowed() throws Exception {
        // The host application is opened as an anchor, and the front ID photo slot opens the
        // dialog tagged pickphoto.
        logIn(account("Applicant"));
        FragmentActivity apply = Robolectric.buildActivity(ActivityApplyAnchorNew.class,
                new Intent().putExtra("applytype", "anchor")).setup().get();
        tap(apply.findViewById(R.id.iv_idcard_pos));
        DialogFragment photo = (DialogFragment) apply.getSupportFragmentManager().findFragmentByTag("pickphoto");
        tap(photo.getDialog().findViewById(R.id.ll_take_album));
        // The album choice asks for permissions first; granting them on the shadow and replaying
        // the result lets the screen go on to the gallery.
        ShadowActivity.PermissionsRequest asked = shadowOf(apply).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // all zeros: PERMISSION_GRANTED for each, as the system's dialog answers
        apply.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        // The gallery is opened for a result with ACTION_PICK.
        assertEquals(Intent.ACTION_PICK, shadowOf(apply).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void becomeHostOpensRoomCreation() throws Exception {
        Accounts.Account me = account("Future Host");
        logIn(me);
        // The stored head URL must be passed on to room creation under the head extra.
        UserConfig.getInstance().setUserHeadPic(server.baseUrl() + "/head.jpg");
        FragmentActivity screen = Robolectric.buildActivity(AnchorBecomeActivity.class).setup().get();
        // Takes starts made while the screen opens off the queue, so the next read start is the
        // one mTvCreate causes.
        TestBackend.nextStarted(300);
        tap(screen.findViewById(R.id.mTvCreate));
        Intent next = TestBackend.nextStarted(2000);
        assertNotNull(next);
        assertEquals(CreateRoomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/head.jpg", next.getStringExtra("head"));
        // The default here is true, so isFix must be present and false.
        assertFalse(next.getBooleanExtra("isFix", true));
    }

    @Test
    public void returningOwnersStartLiveChoiceOpensTheOwnRoomNotRoomCreation() throws Exception {
        Accounts.Account owner = account("Owner");
        // The owner already has a room on the backend before home opens.
        LiveEndpoints.Room room = server.live().open(owner);
        logIn(owner);
        FragmentActivity home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        // home loads the user's profile, which names the own room
        assertTrue(waitFor(() -> UserConfig.getInstance().getChatroomIdType() == room.id, 5000));
        // Opens the start choice from home, then picks starting a room in the dialog.
        tap(home.findViewById(R.id.iv_live_room));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_start_room));
        Intent next = TestBackend.nextStarted(2000);
        // Skips other starts until the live room opens and fails at once if room creation starts;
        // a null start ends the loop and fails the check below.
        while (next != null && !ActivityChatLive.class.getName().equals(next.getComponent().getClassName())) {
            assertNotEquals(CreateRoomActivity.class.getName(), next.getComponent().getClassName());
            next = TestBackend.nextStarted(500);
        }
        assertNotNull(next);
        // The live room opens for the owner's own room, read from the ChatListBean inside
        // infobundle.
        ChatListBean bean = next.getBundleExtra("infobundle").getParcelable("chatlistbean");
        assertEquals(room.id, bean.getRoomid());
    }
}
