/*
 * Checks agency flows a user reaches from home and from the system notice list: the invitation
 * form, answers to agency invitations and both sides of a coin order. Backend state is seeded
 * through server.mine() and logIn switches the acting user. Each screen is built under Robolectric
 * and driven by taps. The invitation code travels through LiveConstants.currentAnchorId, a static
 * value the tests set by hand and expect the app to empty once it is used. Notice tests act on the
 * first row of a freshly built list and assert on backend records or on how that row reloads.
 */
package com.sellatec.com.ui.mine;

import static com.sellatec.com.TestBackend.account;
import static com.sellatec.com.TestBackend.logIn;
import static com.sellatec.com.OnScreen.tap;
import static com.sellatec.com.OnScreen.text;
import static com.sellatec.com.OnScreen.type;
import static com.sellatec.com.OnScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.sellatec.com.R;
import com.sellatec.com.TestBackend;
import com.sellatec.com.databinding.AgencyApplyActivityBinding;
import com.sellatec.com.ui.ActivityHome;
import com.sellatec.com.ui.livingroom.LiveConstants;
import com.sellatec.com.ui.mine.activity.AgencyApplyActivity;
import com.sellatec.com.ui.mine.activity.SystemsNoticeActivity;
import com.sellatec.com.ui.mine.activity.WebViewActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import stubs.server.Accounts;
import stubs.server.BackendServer;
import stubs.server.MineEndpoints;

/**
 * Applying as an agent with an invitation code from home, answering agency invitations, and the
 * coin-order confirmations, from their notices.
 */
@RunWith(RobolectricTestRunner.class)
public class AgencyInviteTest {

    private static BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.get();
    }

    /** The invitation application form as home opens it, filled in and submitted. */
    private static FragmentActivity submitInvitationForm(Intent intent) throws InterruptedException {
        // Casts to AgencyApplyActivity to reach its binding, so the intent must open that form.
        FragmentActivity screen = Robolectric.buildActivity(AgencyApplyActivity.class, intent).setup().get();
        AgencyApplyActivityBinding form = (AgencyApplyActivityBinding) ((AgencyApplyActivity) screen).getBinding();
        // Takes any start the screen makes on opening off the queue, so later nextStarted calls
        // see only what follows.
        TestBackend.nextStarted(300);
        // The operations picker and the close button are both hidden on this form.
        assertFalse(form.tvAgentOperations.isShown());
        assertFalse(form.mIvClose.isShown());
        type(form.etName, "Invited Agency");
        type(form.etPhone, "5550199");
        tap(form.tvSubmit);
        return screen;
    }

    /** The notice list with the first row's button of the given id tapped. */
    private static RecyclerView answerFirstNotice(int buttonId) throws Exception {
        // A new notice list is built on each call, so it loads the notices of whoever logIn last
        // set.
        FragmentActivity notices = Robolectric.buildActivity(SystemsNoticeActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        // Rows appear only after the list's request answers; tapping earlier would find no child.
        assertTrue(waitFor(() -> list.getChildCount() > 0, 5000));
        tap(list.getChildAt(0).findViewById(buttonId));
        return list;
    }

    private static boolean firstRowButtonGone(RecyclerView list, int buttonId) {
        // Returns false while the list is empty, as during a reload, so waitFor keeps polling
        // until the first row is back with the button hidden.
        return list.getChildCount() > 0 && list.getChildAt(0).findViewById(buttonId).getVisibility() == View.GONE;
    }

    @Test
    public void invitationCodeFromHomeMakesTheUserAnAgent() throws Exception {
        Accounts.Account operator = account("Inviting Staff");
        server.mine().addOperator(operator);
        // The operator's invitation code is placed in currentAnchorId before home opens.
        LiveConstants.currentAnchorId = server.mine().invitationCode(operator.id);
        Accounts.Account me = account("Samir");
        logIn(me);
        Robolectric.buildActivity(ActivityHome.class).setup();
        Intent next = null;
        // Home may start other screens first, and up to ten one-second waits skip them until the
        // form arrives; a null or other last start fails the assertions below.
        for (int i = 0; i < 10 && (next == null
                || !AgencyApplyActivity.class.getName().equals(next.getComponent().getClassName())); i++) {
            next = TestBackend.nextStarted(1000);
        }
        assertNotNull(next);
        assertEquals(AgencyApplyActivity.class.getName(), next.getComponent().getClassName());
        // Home opens the form with isShowFinish set.
        assertTrue(next.getBooleanExtra("isShowFinish", false));

        FragmentActivity screen = submitInvitationForm(next);
        // A successful submit closes the form.
        assertTrue(waitFor(screen::isFinishing, 5000));
        assertEquals("Invited Agency", server.mine().agency(me.id).name);
        MineEndpoints.Application application = server.mine().application(me.id);
        // The application names the operator whose code was used and stores the typed phone as its
        // whatsapp field.
        assertEquals(operator.id, application.operationId);
        assertEquals("5550199", application.whatsapp);
        // The code is used up, so currentAnchorId is empty again.
        assertEquals("", LiveConstants.currentAnchorId);
    }

    @Test
    public void invitationFormWithoutACodeSendsNothingAndAnUnknownCodeMakesNoAgency() throws Exception {
        Accounts.Account me = account("Hala");
        logIn(me);
        // The form is opened directly with isJionAgent and isShowFinish set, without going through
        // home.
        Intent intent = new Intent().putExtra("isJionAgent", true).putExtra("isShowFinish", true);
        LiveConstants.currentAnchorId = "";
        FragmentActivity screen = submitInvitationForm(intent);
        // A one-second wait, after which the form must still be open, since nothing is submitted
        // without a code.
        TestBackend.nextStarted(1000);
        assertFalse(screen.isFinishing());

        // AGunknown matches no operator's code: the form still closes, yet the backend holds
        // neither an agency nor an application.
        LiveConstants.currentAnchorId = "AGunknown";
        screen = submitInvitationForm(intent);
        assertTrue(waitFor(screen::isFinishing, 5000));
        assertNull(server.mine().agencyOf(me.id));
        assertNull(server.mine().application(me.id));
    }

    @Test
    public void acceptingAnAgencyInvitationNoticeJoinsTheAgency() throws Exception {
        Accounts.Account agent = account("Agent Omar");
        server.mine().openAgency(agent.id, "Omar Agency");
        Accounts.Account me = account("Layla");
        // The invitation is placed on the backend before the user logs in, so it is among the
        // notices the list loads.
        server.mine().inviteToAgency(agent.id, me.id);
        logIn(me);
        RecyclerView list = answerFirstNotice(R.id.tvAccept);
        assertTrue(waitFor(() -> server.mine().agency(agent.id).members.contains(me.id), 5000));
        // The list reloads with the invitation answered: no decline left.
        assertTrue(waitFor(() -> firstRowButtonGone(list, R.id.tvDecline), 5000));
    }

    @Test
    public void rejectedOrSecondAgencyInvitationsLeaveMembershipsAsTheyWere() throws Exception {
        Accounts.Account first = account("Agent One");
        server.mine().openAgency(first.id, "First Agency");
        Accounts.Account second = account("Agent Two");
        server.mine().openAgency(second.id, "Second Agency");
        Accounts.Account me = account("Yara");
        server.mine().inviteToAgency(first.id, me.id);
        logIn(me);
        RecyclerView list = answerFirstNotice(R.id.tvDecline);
        assertTrue(waitFor(() -> firstRowButtonGone(list, R.id.tvAccept), 5000));
        // Declining leaves the user in no agency.
        assertNull(server.mine().agencyOf(me.id));

        // In an agency already, a second agency's invitation can't be taken up.
        server.mine().agency(second.id).members.add(me.id);
        // Membership in the second agency is written straight into the backend, then the first
        // agency invites again.
        server.mine().inviteToAgency(first.id, me.id);
        answerFirstNotice(R.id.tvAccept);
        // The condition is never true, so this is a plain two-second pause that lets the accept
        // reach the backend before the checks.
        waitFor(() -> false, 2000);
        assertFalse(server.mine().agency(first.id).members.contains(me.id));
        assertEquals("Second Agency", server.mine().agencyOf(me.id).name);
    }

    @Test
    public void sellerConfirmsACoinOrderFromItsNoticeAndTheBuyerConfirmsReceipt() throws Exception {
        Accounts.Account seller = account("Seller");
        Accounts.Account buyer = account("Buyer");
        // The order is placed on the backend with the amount 25 as a string, and the seller then
        // sees it as the first notice.
        MineEndpoints.SellerOrder order = server.mine().placeSellerOrder(seller.id, buyer.id, "25");
        logIn(seller);
        answerFirstNotice(R.id.tv_order_confirm);
        // The seller's confirm moves the order to status 1 and opens the order page in a
        // WebViewActivity.
        assertTrue(waitFor(() -> order.status == 1, 5000));
        Intent page = TestBackend.nextStarted(2000);
        assertNotNull(page);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page URL ends with the seller_order route and this order's id.
        assertTrue(page.getStringExtra("web_url").endsWith("/h5/#/seller_order?id=" + order.id));

        // The coins sent on the order page, the buyer confirms receipt from the notice that follows.
        server.mine().sellerOrderSent(order.id);
        // With the coins marked as sent, the buyer's first notice carries the receipt
        // confirmation, which moves the order to status 3.
        logIn(buyer);
        answerFirstNotice(R.id.ll_confirm);
        assertTrue(waitFor(() -> order.status == 3, 5000));

        // Support, on the same notice, offers a contact dialog, which a turned screen shows again.
        ActivityController<SystemsNoticeActivity> turning = Robolectric.buildActivity(SystemsNoticeActivity.class).setup();
        // The controller is kept so the activity can be recreated as on a rotation.
        RecyclerView list = turning.get().findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> list.getChildCount() > 0, 5000));
        tap(list.getChildAt(0).findViewById(R.id.tv_support));
        supportOffered(turning.get());
        // turning.get() now returns the recreated activity, whose restored fragment manager must
        // show the dialog again.
        turning.recreate();
        supportOffered(turning.get());
    }

    private static void supportOffered(FragmentActivity notices) throws Exception {
        // A one-element array lets the lambda keep the fragment it found, because a lambda cannot
        // assign a local variable.
        DialogFragment[] support = new DialogFragment[1];
        // Polls until the fragment tagged UniversalDialog exists and its view is shown, then
        // checks its title text.
        assertTrue(waitFor(() -> (support[0] = (DialogFragment) notices.getSupportFragmentManager()
                .findFragmentByTag("UniversalDialog")) != null && support[0].getView() != null
                && support[0].getView().isShown(), 5000));
        assertEquals(notices.getString(R.string.contact_support), text(support[0].requireView().findViewById(R.id.mTvTitle)));
    }
}
