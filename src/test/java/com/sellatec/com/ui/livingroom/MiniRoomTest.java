/*
 * Checks the floating mini-room that appears on ActivityHome after a voice room is narrowed.
 * narrowToHome logs a new user in, opens home and enters the room in ActivityChatLive. It then
 * taps the narrow button and destroys the finished room screen, leaving the user in the room. The
 * first test has a separate Agora engine join the room's channel to record which uids go offline.
 * It checks that tapping the mini-room reopens the room with narrowEnter set, and that its close
 * button takes the user out of the channel and hides it. The second checks that entering another
 * room hides it.
 */
package com.sellatec.com.ui.livingroom;

import static com.sellatec.com.OnScreen.tap;
import static com.sellatec.com.OnScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseIM;
import com.sellatec.com.R;
import com.sellatec.com.TestBackend;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.ui.ActivityHome;
import com.sellatec.com.ui.livingroom.live.ActivityChatLive;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import stubs.server.Accounts;
import stubs.server.BackendServer;
import stubs.server.LiveEndpoints;

/** The voice room minimised to home's floating mini-room, reopened from it and closed from it. */
@RunWith(RobolectricTestRunner.class)
public class MiniRoomTest {

    /**
     * Home screens to pause, stop and destroy after each test.
     */
    private final List<ActivityController<ActivityHome>> opened = new ArrayList<>();
    /**
     * Set by narrowToHome and read by the tests to check room membership and the Agora uid.
     */
    private Accounts.Account user;

    @Before
    public void setUp() {
        // A session left by an earlier test would make the isLoggedIn wait in narrowToHome pass at
        // once; logging out and idling the main looper lets that wait track this test's login.
        if (EMClient.getInstance().isLoggedIn()) {
            EaseIM.INSTANCE.logout(true, () -> null, (code, error) -> null);
            ShadowLooper.idleMainLooper();
        }
    }

    @After
    public void tearDown() {
        for (ActivityController<ActivityHome> home : opened) {
            home.pause().stop().destroy();
        }
    }

    private static LiveEndpoints.Room roomOf(BackendServer server, String hostName) throws Exception {
        Accounts.Account host = server.accounts().create();
        host.nickname = hostName;
        return server.live().open(host);
    }

    /** Logs a new user in at home, enters the room and narrows it; returns home. */
    private ActivityHome narrowToHome(BackendServer server, LiveEndpoints.Room room) throws Exception {
        user = server.accounts().create();
        user.profileSubmitted = true;
        Accounts.Session session = server.accounts().login(user);
        UserConfig.getInstance().setUserId(String.valueOf(user.id));
        UserConfig.getInstance().setUserToken(session.accessToken);
        UserConfig.getInstance().setAgoraToken(session.agoraToken);
        UserConfig.getInstance().setHuanxinToken(session.huanxinToken);
        ActivityController<ActivityHome> home = Robolectric.buildActivity(ActivityHome.class).setup();
        opened.add(home);
        assertTrue(waitFor(() -> EMClient.getInstance().isLoggedIn(), 5000));

        ActivityController<ActivityChatLive> controller = Robolectric.buildActivity(ActivityChatLive.class,
                new Intent(home.get(), ActivityChatLive.class).putExtra("roomId", room.id)).setup();
        ActivityChatLive live = controller.get();
        // Both the server's member list and the shown room name must be in place before narrowing,
        // so the room is fully entered.
        assertTrue(waitFor(() -> room.members.contains(user.id) && live.getBinding().layoutTop.tvRoomName.getText().length() > 0, 5000));
        tap(live.getBinding().layoutTop.ivNarrow);
        assertTrue(waitFor(live::isFinishing, 5000));
        // The room screen is destroyed while the user stays in the room, which is what home's
        // mini-room shows.
        controller.pause().stop().destroy();
        return home.get();
    }

    @Test
    public void narrowedRoomFloatsOnHomeReopensOnTapAndCloseLeavesTheChannel() throws Exception {
        BackendServer server = TestBackend.get();
        LiveEndpoints.Room room = roomOf(server, "Hana");
        List<Integer> left = new CopyOnWriteArrayList<>();
        // A second engine joins the room's channel and records the uid of every user who goes
        // offline, so the test can see when the user leaves.
        RtcEngine.create(RuntimeEnvironment.getApplication(), "peer", new IRtcEngineEventHandler() {
            @Override
            public void onUserOffline(int uid, int reason) {
                left.add(uid);
            }
        }).joinChannel("", room.channelId, 0, null);
        ActivityHome home = narrowToHome(server, room);
        View miniRoom = home.findViewById(R.id.draggableView);
        assertTrue(waitFor(miniRoom::isShown, 5000));
        assertTrue(room.members.contains(user.id));
        // After narrowing, the user is still a member and has not left the channel.
        assertFalse(left.contains((int) user.id));

        // Clears earlier intents so nextStarted returns the one the mini-room tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(miniRoom);
        Intent back = TestBackend.nextStarted(1000);
        assertNotNull(back);
        assertEquals(ActivityChatLive.class.getName(), back.getComponent().getClassName());
        assertEquals(room.id, back.getLongExtra("roomId", 0));
        assertTrue(back.getBooleanExtra("narrowEnter", false));

        tap(home.findViewById(R.id.iv_close_live));
        // The user's id, narrowed to int, serves as the Agora uid the peer sees go offline.
        assertTrue(waitFor(() -> left.contains((int) user.id), 5000));
        assertEquals(View.GONE, miniRoom.getVisibility());
    }

    /** Entering any room hides the mini-room. */
    @Test
    public void enteringAnotherRoomHidesTheMiniRoom() throws Exception {
        BackendServer server = TestBackend.get();
        ActivityHome home = narrowToHome(server, roomOf(server, "Hana"));
        View miniRoom = home.findViewById(R.id.draggableView);
        // Checks visibility directly rather than isShown.
        assertTrue(waitFor(() -> miniRoom.getVisibility() == View.VISIBLE, 5000));
        LiveEndpoints.Room other = roomOf(server, "Samir");
        // Enters directly with another roomId, not through the mini-room.
        Robolectric.buildActivity(ActivityChatLive.class,
                new Intent(home, ActivityChatLive.class).putExtra("roomId", other.id)).setup();
        assertTrue(waitFor(() -> miniRoom.getVisibility() == View.GONE, 5000));
    }
}
