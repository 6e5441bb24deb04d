package com.sellatec.com.ui.call;

import static com.sellatec.com.OnScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import com.sellatec.com.R;
import com.google.gson.Gson;
import com.sellatec.com.TestBackend;
import com.sellatec.com.base.api.call.entity.UserBaseInfoBean;
import com.sellatec.com.common.config.UserConfig;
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

/** J27: the caller's call screen starts the accepted call, beats, follows, and ends on hang-up. */
@RunWith(RobolectricTestRunner.class)
public class InCallTest {

    private BackendServer server;
    private Accounts.Account me;
    private Accounts.Account callee;
    private TestScheduler clock;
    private CallEndpoints.CallRecord call;
    private ActivityInCall screen;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.get();
        me = CallUsers.loginApp(server, "caller");
        callee = server.accounts().create();
        UserConfig.getInstance().setGiftList("[]");
        clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // Placed by the app's caller screen and accepted by the callee (OutgoingCallTest).
        call = server.calls().deliver(me.id, callee.id, 0, 0);
        server.calls().deliver(callee.id, me.id, call.id, 5);
        // Handed on as ActivityCaller hands on the accept signal.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityInCall.class);
        intent.putExtra("key_call_message", Room.Agora.newBuilder().setCallId(call.id).setCallerUserId(me.id)
                .setCalleeUserId(callee.id).setCallStatus(5).setType(5).build().toByteArray());
        intent.putExtra("key_current_time", System.currentTimeMillis());
        intent.putExtra("key_call_user", new Gson().fromJson("{\"uid\":" + callee.id + "}", UserBaseInfoBean.class));
        screen = Robolectric.buildActivity(ActivityInCall.class, intent).setup().get();
        assertTrue(waitFor(() -> call.state == CallEndpoints.State.IN_CALL, 5000));
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** The heartbeat's 30 seconds pass (its timer is set up on a background thread). */
    private boolean beat() {
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        return true;
    }

    private Intent callEndScreen() throws Exception {
        Intent next = TestBackend.nextStarted(5000);
        assertNotNull(next);
        assertEquals(ActivityCallEnd.class.getName(), next.getComponent().getClassName());
        assertEquals(call.id, Room.Agora.parseFrom(next.getByteArrayExtra("key_call_message")).getCallId());
        return next;
    }

    @Test
    public void callBeatsAndHangUpOpensTheEndScreen() throws Exception {
        assertEquals("xingzuo8_" + callee.id, server.calls().tokenChannel(me.id));
        assertTrue(waitFor(() -> beat() && call.heartbeats > 0, 5000));
        screen.findViewById(R.id.iv_follow).performClick();
        assertTrue(waitFor(() -> server.mine().follows(me.id, callee.id), 5000));

        // Hanging up asks first; confirming opens the end screen as the caller's.
        screen.findViewById(R.id.iv_exit).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(1, callEndScreen().getIntExtra("key_call_identity", -1));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void heartbeatEndsACallTheOtherSideEnded() throws Exception {
        // The callee ends the call; its signal can't reach this user (no socket here).
        server.calls().end(callee.id, call.id);
        assertTrue(waitFor(() -> beat() && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000));
        callEndScreen();
        assertTrue(screen.isFinishing());
    }
}
