/*
 * Drives the two screens that can follow a call, using the shared TestBackend server and an app
 * user logged in through CallUsers. The first test records a placed and accepted call on the
 * server and opens ActivityCallEnd with the extras the call screen hands on. It checks that a
 * "call_ending" fragment shows while the end report is held, and that a "call_ended" fragment
 * appears once the server marks the call ENDED; the follow button on that fragment must record a
 * follow. The second test opens ActivityRecommend, waits for cards, lets the main looper run past
 * the report delay, checks which users the server saw as shown, then taps call.
 */
package com.sellatec.com.ui.call;

import static com.sellatec.com.OnScreen.seen;
import static com.sellatec.com.OnScreen.tap;
import static com.sellatec.com.OnScreen.text;
import static com.sellatec.com.OnScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.sellatec.com.R;
import com.sellatec.com.TestBackend;
import com.sellatec.com.base.api.call.entity.UserBaseInfoBean;
import com.sellatec.com.ui.call.caller.ActivityCaller;
import com.sellatec.com.ui.call.end.ActivityCallEnd;
import com.sellatec.com.ui.call.recommend.ActivityRecommend;
import java.time.Duration;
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

/** The end-of-call screen and its follow, and the recommended users screen. */
@RunWith(RobolectricTestRunner.class)
public class CallEndTest {

    private BackendServer server;
    private Accounts.Account me;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.get();
        // loginApp creates a new account for each test, so every test runs as a fresh app user.
        me = CallUsers.loginApp(server, "caller");
    }

    @Test
    public void endScreenReportsTheEndShowsTheCallAndFollows() throws Exception {
        Accounts.Account callee = server.accounts().create();
        callee.nickname = "callee";
        // The first deliver, with call id 0, creates the call record; the second comes from the
        // callee with the same id and status 5, the answer, so the call counts as accepted before
        // the end screen opens.
        CallEndpoints.CallRecord call = server.calls().deliver(me.id, callee.id, 0, 0);
        server.calls().deliver(callee.id, me.id, call.id, 5);
        // Handed on as ActivityInCall hands on the caller's ended call.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCallEnd.class);
        intent.putExtra("key_call_message", Room.Agora.newBuilder().setCallId(call.id).setCallerUserId(me.id)
                .setCalleeUserId(callee.id).setType(5).build().toByteArray());
        // Identity 1 is what InCallTest sees on the end screen opened after the caller hangs up,
        // so the screen runs here as the caller's.
        intent.putExtra("key_call_identity", 1);
        intent.putExtra("key_call_user", new Gson().fromJson(
                "{\"uid\":" + callee.id + ",\"nick\":\"callee\"}", UserBaseInfoBean.class));
        ActivityController<ActivityCallEnd> controller = Robolectric.buildActivity(ActivityCallEnd.class, intent);
        // While the backend holds the end report (its call handlers lock the calls), the ending
        // part shows the other user.
        synchronized (server.calls()) {
            // setup runs the activity through create and resume while the lock is held, so the
            // ending fragment is checked before the end report can complete.
            controller.setup();
            Fragment ending = controller.get().getSupportFragmentManager().findFragmentByTag("call_ending");
            assertEquals("callee", text(ending.requireView().findViewById(R.id.tv_user_name)));
        }
        ActivityCallEnd screen = controller.get();
        // Once the lock is released, the end report can go through and the screen swaps to the
        // "call_ended" fragment; waitFor polls for up to 5000 ms.
        assertTrue(waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("call_ended") != null, 5000));
        assertEquals(CallEndpoints.State.ENDED, call.state);
        View ended = screen.getSupportFragmentManager().findFragmentByTag("call_ended").getView();
        assertEquals("callee", text(ended.findViewById(R.id.tv_user_name)));
        TextView follow = ended.findViewById(R.id.tv_follow);
        tap(follow);
        // The follow button hides itself once the follow succeeds, and the server must then hold
        // the follow from me to the callee.
        assertTrue(waitFor(() -> follow.getVisibility() == View.GONE, 5000));
        assertTrue(server.mine().follows(me.id, callee.id));
    }

    @Test
    public void recommendListsOtherUsersReportsThemAndCallsOne() throws Exception {
        Accounts.Account first = server.accounts().create();
        Accounts.Account second = server.accounts().create();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityRecommend.class);
        intent.putExtra("key_recommend_tips", "no answer");
        ActivityRecommend screen = Robolectric.buildActivity(ActivityRecommend.class, intent).setup().get();
        RecyclerView cards = screen.findViewById(R.id.rv_recommend);
        assertTrue(waitFor(() -> cards.getChildCount() > 0, 5000));
        seen(cards.getChildAt(cards.getChildCount() - 1));

        // The shown cards are reported half a second later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Both new accounts must be among the users the server recorded as shown to me, and the
        // app's own user must never be among them.
        assertTrue(waitFor(() -> server.calls().appeared(me.id).containsAll(List.of(first.id, second.id)), 5000));
        assertFalse(server.calls().appeared(me.id).contains(me.id));

        // The call button calls the user of the top card.
        tap(screen.findViewById(R.id.iv_chat));
        // nextStarted waits up to 1000 ms for the next started intent; the caller screen must get
        // a user id the server recorded as shown.
        Intent next = TestBackend.nextStarted(1000);
        assertNotNull(next);
        assertEquals(ActivityCaller.class.getName(), next.getComponent().getClassName());
        assertTrue(server.calls().appeared(me.id).contains(next.getLongExtra("userId", 0)));
    }
}
