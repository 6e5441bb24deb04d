/*
 * Tests the callee's side of a call. setUp logs in the app's user, opens home until a gift list
 * loads and connects the signalling socket, so calls the server delivers to this user arrive as
 * socket signals. openIncomingCall waits for the started ActivityCallee, checks it is for the
 * given call and builds it. The first test answers, then checks the server record, the caller's
 * SignalSocket, and an RtcEngine that joins the token's channel. The second covers cancel, refuse
 * and a late signal, tearing each screen down before the next.
 */
package com.sellatec.com.ui.call;

import static com.sellatec.com.OnScreen.tap;
import static com.sellatec.com.OnScreen.text;
import static com.sellatec.com.OnScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.sellatec.com.R;
import com.sellatec.com.SignalSocket;
import com.sellatec.com.TestBackend;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.ui.ActivityHome;
import com.sellatec.com.ui.call.callee.ActivityCallee;
import com.sellatec.com.ui.call.incall.ActivityInCall;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import pbroom.Room;
import stubs.server.Accounts;
import stubs.server.BackendServer;
import stubs.server.CallEndpoints;
import stubs.server.SignalServer;

/** An incoming call signal opens ActivityCallee; answering it joins the call's channel. */
@RunWith(RobolectricTestRunner.class)
public class IncomingCallTest {

    private BackendServer server;
    private Accounts.Account me;
    private Accounts.Account caller;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.get();
        me = CallUsers.loginApp(server, "callee");
        caller = server.accounts().create();
        caller.nickname = "caller";
        // The app is on its home screen, which loads the gift list the call screen reads.
        Robolectric.buildActivity(ActivityHome.class).setup();
        // Only needs some gift to be loaded, not a named one.
        assertTrue(waitFor(() -> !UserConfig.getInstance().getGiftList().isEmpty(), 5000));
        // Without the socket, calls delivered on the server could not reach the app and no callee
        // screen would start.
        CallUsers.connectSocket();
    }

    private ActivityController<ActivityCallee> openIncomingCall(CallEndpoints.CallRecord call) throws Exception {
        // Waits up to 5 s for the started intent; the call id inside the key_call_message bytes
        // must match the record the server returned.
        Intent incoming = TestBackend.nextStarted(5000);
        assertNotNull("no incoming call screen", incoming);
        assertEquals(ActivityCallee.class.getName(), incoming.getComponent().getClassName());
        assertEquals(call.id, Room.Agora.parseFrom(incoming.getByteArrayExtra("key_call_message")).getCallId());
        return Robolectric.buildActivity(ActivityCallee.class, incoming).setup();
    }

    @Test
    public void answeredCallIsHeardByTheCallerAndJoinsItsChannel() throws Exception {
        // Opened before the call is delivered, so the caller's device is already connected when
        // the answer is sent.
        SignalSocket callerSide = new SignalSocket(server, caller);
        // With call id 0 the server creates a new call record from the caller to the app's user.
        CallEndpoints.CallRecord call = server.calls().deliver(caller.id, me.id, 0, 0);
        ActivityCallee callee = openIncomingCall(call).get();
        // The caller's profile arrives before the user answers.
        assertTrue(waitFor(() -> "caller".equals(text(callee.findViewById(R.id.tv_nickname))), 5000));
        tap(callee.findViewById(R.id.iv_answer));
        Intent inCall = TestBackend.nextStarted(2000);
        assertNotNull(inCall);
        assertEquals(ActivityInCall.class.getName(), inCall.getComponent().getClassName());

        // The call screen sends the answer (status 5), which the caller's side hears.
        Robolectric.buildActivity(ActivityInCall.class, inCall).setup();
        // The server hands out a channel token once the answer goes through, and the record is
        // then ACCEPTED.
        assertTrue(waitFor(() -> server.calls().tokenChannel(me.id) != null, 5000));
        assertEquals(CallEndpoints.State.ACCEPTED, call.state);
        // Status 5 is the answer signal the caller's socket must hear.
        assertTrue(waitFor(() -> CallUsers.heard(callerSide, 5), 5000));
        callerSide.close();

        // The caller's side joins the channel its token is for, and meets the app's user there.
        List<Integer> joined = new ArrayList<>();
        // A second engine acts as the caller's device; onUserJoined collects the uids of other
        // users who join the channel.
        RtcEngine callerEngine = RtcEngine.create(RuntimeEnvironment.getApplication(), "caller-side",
                new IRtcEngineEventHandler() {
                    @Override
                    public void onUserJoined(int uid, int elapsed) {
                        joined.add(uid);
                    }
                });
        // Joins with the caller's id, cast to the int uid the engine takes, on the channel the
        // app's user got a token for.
        callerEngine.joinChannel("", server.calls().tokenChannel(me.id), "", (int) caller.id);
        // The app's user must show up as a joined uid within 2 s.
        assertTrue(waitFor(() -> joined.contains((int) me.id), 2000));
        callerEngine.leaveChannel();
    }

    @Test
    public void cancelledRefusedOrOverCallLeavesNoCallScreen() throws Exception {
        // The caller cancels while the call screen rings: the screen closes.
        CallEndpoints.CallRecord call = server.calls().deliver(caller.id, me.id, 0, 0);
        ActivityController<ActivityCallee> callee = openIncomingCall(call);
        server.calls().deliver(caller.id, me.id, call.id, -5);
        // The ringing screen finishes itself; the controller then drives it through the rest of
        // its lifecycle so it does not linger into the next part.
        assertTrue(waitFor(callee.get()::isFinishing, 5000));
        callee.pause().stop().destroy();

        // Refusing a call tells the caller.
        CallEndpoints.CallRecord refused = server.calls().deliver(caller.id, me.id, 0, 0);
        ActivityController<ActivityCallee> ringing = openIncomingCall(refused);
        tap(ringing.get().findViewById(R.id.iv_hang_up));
        // Tapping hang-up on a ringing callee screen must leave the server record REFUSED.
        assertTrue(waitFor(() -> refused.state == CallEndpoints.State.REFUSED, 5000));
        ringing.pause().stop().destroy();

        // A call signal that arrives after the call is over opens no screen.
        byte[] late = Room.Agora.newBuilder().setCallId(call.id).setCallerUserId(caller.id)
                .setCalleeUserId(me.id).setType(0).build().toByteArray();
        // A type 0 signal for the cancelled call is pushed straight to the app's socket; pushTo
        // must report 1, and no screen may start within 2 s.
        assertEquals(1, server.signals().pushTo(me.id, SignalServer.SIGNALING, late));
        assertNull(TestBackend.nextStarted(2000));
    }
}
