/*
 * Tests ActivityCaller calling a new account through the shared backend. startCaller opens the
 * screen with the callee's id, which has the server place the call, and placedCall waits for the
 * server's record of it. The tests then drive the call from the server or the screen. An accept
 * signal over the socket opens ActivityInCall, and a timeout on a TestScheduler clock marks the
 * call missed and opens ActivityRecommend. A balance below the callee's price offers a recharge
 * instead of placing a call, and hang-up cancels. tearDown resets RxJava hooks.
 */
package com.sellatec.com.ui.call;

import static com.sellatec.com.OnScreen.tap;
import static com.sellatec.com.OnScreen.text;
import static com.sellatec.com.OnScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import com.sellatec.com.R;
import com.sellatec.com.TestBackend;
import com.sellatec.com.base.api.call.entity.UserBaseInfoBean;
import com.sellatec.com.ui.call.caller.ActivityCaller;
import com.sellatec.com.ui.call.incall.ActivityInCall;
import com.sellatec.com.ui.call.recommend.ActivityRecommend;
import com.sellatec.com.ui.mine.activity.GooglePayActivit;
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

/** An outgoing call from ActivityCaller, answered, unanswered or unaffordable, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OutgoingCallTest {

    private BackendServer server;
    private Accounts.Account me;
    private Accounts.Account callee;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.get();
        me = CallUsers.loginApp(server, "caller");
        callee = server.accounts().create();
        callee.nickname = "callee";
    }

    @After
    public void tearDown() {
        // Resets the scheduler handler that only the unanswered-call test installs; the reset runs
        // after every test.
        RxJavaPlugins.reset();
    }

    private ActivityCaller startCaller() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCaller.class);
        // The caller screen reads the callee from the "userId" long extra, the same key
        // ActivityRecommend's call button fills.
        intent.putExtra("userId", callee.id);
        return Robolectric.buildActivity(ActivityCaller.class, intent).setup().get();
    }

    private CallEndpoints.CallRecord placedCall() throws Exception {
        // Waits up to 5 s for the server to record a call by me.
        assertTrue("no call placed", waitFor(() -> server.calls().lastCallOf(me.id) != null, 5000));
        // Lets the reply with the call id reach the screen, which then watches that call's events.
        waitFor(() -> false, 2000);
        return server.calls().lastCallOf(me.id);
    }

    @Test
    public void acceptedCallOpensTheCallScreen() throws Exception {
        // Only this test connects the socket, because the accept must reach the screen as a
        // signal.
        CallUsers.connectSocket();
        startCaller();
        CallEndpoints.CallRecord call = placedCall();
        assertEquals(callee.id, call.calleeId);
        assertEquals(CallEndpoints.State.RINGING, call.state);

        // The callee accepts; the backend signals the caller over the socket.
        server.calls().deliver(callee.id, me.id, call.id, 5);
        // The call screen gets the call's message bytes and the callee's profile as a parcelable
        // UserBaseInfoBean.
        Intent next = TestBackend.nextStarted(5000);
        assertNotNull(next);
        assertEquals(ActivityInCall.class.getName(), next.getComponent().getClassName());
        assertEquals(call.id, Room.Agora.parseFrom(next.getByteArrayExtra("key_call_message")).getCallId());
        UserBaseInfoBean user = next.getParcelableExtra("key_call_user");
        assertEquals("callee", user.getNick());
    }

    @Test
    public void unansweredCallIsReportedAndOpensRecommend() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Installed before the screen starts, so its ringing timeout runs on this clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        startCaller();
        CallEndpoints.CallRecord call = placedCall();

        // 45 seconds of clock time pass at once, firing the screen's no-answer timeout; the server
        // must then hold the call as MISSED, and ActivityRecommend gets the no_answer text as its
        // tips.
        clock.advanceTimeBy(45, TimeUnit.SECONDS);
        Intent next = TestBackend.nextStarted(5000);
        assertNotNull(next);
        assertEquals(ActivityRecommend.class.getName(), next.getComponent().getClassName());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_answer),
                next.getStringExtra("key_recommend_tips"));
        assertEquals(CallEndpoints.State.MISSED, call.state);
    }

    @Test
    public void aCallTheBalanceCannotPayIsRefusedAndOffersTheRechargeScreen() throws Exception {
        // A price of 60 against a balance of 59 falls one diamond short, so no call may be placed
        // on the server.
        callee.callPrice = 60;
        server.wallet().setBalance(me.id, 59);
        startCaller();
        AlertDialog[] offer = new AlertDialog[1];
        // Polls until an AlertDialog appears; its message must be the recharge tip.
        assertTrue(waitFor(() -> (offer[0] = (AlertDialog) ShadowAlertDialog.getLatestDialog()) != null, 5000));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.diamond_recharge_tips),
                text(offer[0].findViewById(android.R.id.message)));
        assertNull(server.calls().lastCallOf(me.id));

        // The dialog's positive button opens GooglePayActivit.
        tap(offer[0].getButton(DialogInterface.BUTTON_POSITIVE));
        Intent next = TestBackend.nextStarted(1000);
        assertNotNull(next);
        assertEquals(GooglePayActivit.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void hangingUpWhileRingingCancelsTheCall() throws Exception {
        ActivityCaller screen = startCaller();
        CallEndpoints.CallRecord call = placedCall();

        tap(screen.findViewById(R.id.iv_hang_up));
        // The screen finishes on the tap itself, before the server has seen the cancel, which is
        // then awaited.
        assertTrue(screen.isFinishing());
        assertTrue(waitFor(() -> call.state == CallEndpoints.State.CANCELLED, 5000));
    }
}
