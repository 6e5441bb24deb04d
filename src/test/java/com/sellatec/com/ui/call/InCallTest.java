/*
 * Tests ActivityInCall from the caller's side against the shared backend. setUp logs in a caller
 * and opens the home screen until the gift list holds "Crown". It then swaps RxJava's computation
 * scheduler for a TestScheduler, so the call's timers move only when a test advances them. Next it
 * records a placed and accepted call on the server and opens the call screen, waiting until the
 * server sees the call IN_CALL. Helpers advance the heartbeat clock, check the started end screen,
 * find a dialog fragment by its class's simple name and find a shown text view by its text.
 * tearDown resets the RxJava hooks.
 */
package com.sellatec.com.ui.call;

import static com.sellatec.com.OnScreen.tap;
import static com.sellatec.com.OnScreen.text;
import static com.sellatec.com.OnScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.android.billingclient.api.BillingClient;
import com.google.gson.Gson;
import com.sellatec.com.R;
import com.sellatec.com.SignalSocket;
import com.sellatec.com.TestBackend;
import com.sellatec.com.base.api.call.entity.UserBaseInfoBean;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.ui.ActivityHome;
import com.sellatec.com.ui.call.end.ActivityCallEnd;
import com.sellatec.com.ui.call.incall.ActivityInCall;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import pbroom.Room;
import stubs.server.Accounts;
import stubs.server.BackendServer;
import stubs.server.CallEndpoints;

/** The caller's call screen starts the accepted call, beats, follows, sends gifts, recharges and ends on hang-up. */
@RunWith(RobolectricTestRunner.class)
public class InCallTest {

    private BackendServer server;
    private Accounts.Account me;
    private Accounts.Account callee;
    /**
     * Installed as the computation scheduler in setUp; time on it passes only through
     * advanceTimeBy.
     */
    private TestScheduler clock;
    private CallEndpoints.CallRecord call;
    private ActivityInCall screen;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.get();
        me = CallUsers.loginApp(server, "caller");
        callee = server.accounts().create();
        callee.nickname = "callee";
        // Home loads the gift list the call screen reads, as the app starts.
        Robolectric.buildActivity(ActivityHome.class).setup();
        // Waits up to 5 s for the home screen to load the gift list, since the gift test looks up
        // "Crown" in the panel.
        assertTrue(waitFor(() -> UserConfig.getInstance().getGiftList().contains("Crown"), 5000));
        clock = new TestScheduler();
        // Must be installed before the call screen is built, so that the screen's timers are
        // created on this clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // Placed by the app's caller screen and accepted by the callee (OutgoingCallTest).
        call = server.calls().deliver(me.id, callee.id, 0, 0);
        server.calls().deliver(callee.id, me.id, call.id, 5);
        // Handed on as ActivityCaller hands on the accept signal.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityInCall.class);
        intent.putExtra("key_call_message", Room.Agora.newBuilder().setCallId(call.id).setCallerUserId(me.id)
                .setCalleeUserId(callee.id).setCallStatus(5).setType(5).build().toByteArray());
        intent.putExtra("key_current_time", System.currentTimeMillis());
        intent.putExtra("key_call_user", new Gson().fromJson("{\"uid\":" + callee.id + ",\"nick\":\"callee\"}",
                UserBaseInfoBean.class));
        screen = Robolectric.buildActivity(ActivityInCall.class, intent).setup().get();
        // Starting the screen is what moves the server record to IN_CALL; every test starts from
        // that state.
        assertTrue(waitFor(() -> call.state == CallEndpoints.State.IN_CALL, 5000));
    }

    @After
    public void tearDown() {
        // Undoes setComputationSchedulerHandler; without it, later tests in the same JVM would
        // keep the frozen clock.
        RxJavaPlugins.reset();
    }

    /** The heartbeat's 30 seconds pass (its timer is set up on a background thread). */
    private boolean beat() {
        // Returns true so it can sit first in a waitFor condition joined by &&: each poll advances
        // the clock 30 seconds and then checks the server.
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        return true;
    }

    private Intent callEndScreen() throws Exception {
        // Waits up to 5 s for an activity start and checks that it is ActivityCallEnd for this
        // call's id, parsed back from the message bytes.
        Intent next = TestBackend.nextStarted(5000);
        assertNotNull(next);
        assertEquals(ActivityCallEnd.class.getName(), next.getComponent().getClassName());
        assertEquals(call.id, Room.Agora.parseFrom(next.getByteArrayExtra("key_call_message")).getCallId());
        return next;
    }

    /** The dialog fragment shown under the tag, once its view is there. */
    private View dialog(Class<? extends DialogFragment> type) throws Exception {
        // The one-element array lets the lambda store the fragment it found for the return below.
        DialogFragment[] shown = new DialogFragment[1];
        // Fragments are looked up under the class's simple name, so the screen must add its
        // dialogs under that tag; a null view means the dialog is not laid out yet.
        assertTrue(waitFor(() -> (shown[0] = (DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(type.getSimpleName())) != null && shown[0].getView() != null, 5000));
        return shown[0].requireView();
    }

    /** The shown text view under view that says text, or null. */
    static TextView saying(View view, String text) {
        // Searches depth first; a match must be a TextView that is shown and whose text equals
        // text exactly, so a hidden view saying the same text is passed over.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        TextView found = null;
        // The loop stops at the first child subtree that returns a match; a view that is not a
        // group has no children and yields null.
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = saying(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    @Test
    public void callBeatsAndHangUpIsHeardByTheOtherSide() throws Exception {
        // The token the server issued to the caller is for the channel "xingzuo8_" followed by the
        // callee's id.
        assertEquals("xingzuo8_" + callee.id, server.calls().tokenChannel(me.id));
        assertTrue(waitFor(() -> beat() && call.heartbeats > 0, 5000));
        tap(screen.findViewById(R.id.iv_follow));
        assertTrue(waitFor(() -> server.mine().follows(me.id, callee.id), 5000));

        // SignalSocket connects the callee's own socket; try-with-resources closes it after the
        // check.
        try (SignalSocket other = new SignalSocket(server, callee)) {
            // Hanging up asks first; confirming opens the end screen as the caller's, which ends the call.
            tap(screen.findViewById(R.id.iv_exit));
            // The hang-up confirmation is the latest AlertDialog Robolectric recorded, and its
            // positive button confirms.
            AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
            Intent end = callEndScreen();
            assertEquals(1, end.getIntExtra("key_call_identity", -1));
            assertTrue(screen.isFinishing());
            // Building the end screen is what sends the end, so the other side hears nothing until
            // this setup runs.
            Robolectric.buildActivity(ActivityCallEnd.class, end).setup();
            assertTrue(waitFor(() -> CallUsers.heard(other, -1), 5000));
        }
    }

    @Test
    public void heartbeatEndsACallTheOtherSideEnded() throws Exception {
        // The callee ends the call; its signal can't reach this user (no socket here).
        server.calls().end(callee.id, call.id);
        // Each poll advances 30 s, so a heartbeat runs and the screen, finding the call ended on
        // the server, opens the end screen.
        assertTrue(waitFor(() -> beat() && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000));
        callEndScreen();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aGiftChosenInThePanelIsSentToTheOtherSide() throws Exception {
        CallUsers.connectSocket();
        // With 1000 diamonds on the server and 500 left after the send, the chosen gift costs 500
        // here.
        server.wallet().setBalance(me.id, 1000);
        tap(screen.findViewById(R.id.iv_gift));
        View panel = dialog(com.sellatec.com.ui.gift.FragmentGiftDialog.class);
        View crown = saying(panel, "Crown");
        // Climbs from the "Crown" label up to the item view that is a direct child of the
        // RecyclerView, the view that takes the tap; saying returns null if no shown view says
        // Crown.
        while (!(crown.getParent() instanceof RecyclerView)) {
            crown = (View) crown.getParent();
        }
        tap(crown);
        tap(panel.findViewById(R.id.tv_send));
        // The server must count exactly one gift with id 102 received by the callee.
        assertTrue(waitFor(() -> server.wallet().receivedCount(callee.id, 102) == 1, 5000));
        assertEquals(500, server.wallet().balance(me.id));
        // The panel's diamond count must then refresh to the new balance.
        assertTrue(waitFor(() -> "500".equals(text(panel.findViewById(R.id.tv_diamond_count))), 5000));
    }

    @Test
    public void aRechargeBoughtInTheCallIsCreditedAndShown() throws Exception {
        CallUsers.connectSocket();
        tap(screen.findViewById(R.id.iv_recharge));
        View recharge = dialog(com.sellatec.com.ui.call.incall.dialog.FragmentDialogInCallRecharge.class);
        // No balance was set for this account, and the dialog shows 0.
        assertEquals("0", text(recharge.findViewById(R.id.tv_gold)));
        // Makes the billing client approve the next purchase.
        BillingClient.approveNextPurchaseForTest();
        View[] price = new View[1];
        // Prices appear after a load, so the "$0.99" item is polled for and kept in the array for
        // the tap.
        assertTrue(waitFor(() -> (price[0] = saying(recharge, "$0.99")) != null, 5000));
        tap(price[0]);
        // Buying that item must credit 600 diamonds on the server; 10 s allows for the purchase
        // round trip.
        assertTrue(waitFor(() -> server.wallet().balance(me.id) == 600, 10000));
        // The backend tells the call screen the new balance, which the dialog shows when opened again.
        assertTrue(waitFor(() -> UserConfig.getInstance().getLongValue("KEY_USER_DIAMOND") == 600, 5000));
        // Closes the dialog and reopens it from the screen's other recharge entry, so the shown
        // value is read fresh.
        tap(recharge.findViewById(R.id.iv_back_arrow));
        tap(screen.findViewById(R.id.tv_recharge));
        View again = dialog(com.sellatec.com.ui.call.incall.dialog.FragmentDialogInCallRecharge.class);
        assertEquals("600", text(again.findViewById(R.id.tv_gold)));
    }
}
