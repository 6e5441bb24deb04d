package com.sellatec.com.ui.livingroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.hyphenate.chat.EMClient;
import com.sellatec.com.R;
import com.sellatec.com.TestBackend;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.ui.ActivityHome;
import com.sellatec.com.ui.livingroom.live.ActivityChatLive;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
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

/** J13: the voice room minimised to home's floating mini-room, reopened from it and closed from it. */
@RunWith(RobolectricTestRunner.class)
public class MiniRoomTest {

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void narrowedRoomFloatsOnHomeReopensOnTapAndCloseExitsIt() throws Exception {
        BackendServer server = TestBackend.get();
        Accounts.Account host = server.accounts().create();
        LiveEndpoints.Room room = server.live().open(host);
        host.nickname = "Hana";
        List<Integer> left = new CopyOnWriteArrayList<>();
        RtcEngine.create(RuntimeEnvironment.getApplication(), "peer", new IRtcEngineEventHandler() {
            @Override
            public void onUserOffline(int uid, int reason) {
                left.add(uid);
            }
        }).joinChannel("", room.channelId, 0, null);
        Accounts.Account user = server.accounts().create();
        user.profileSubmitted = true;
        Accounts.Session session = server.accounts().login(user);
        UserConfig.getInstance().setUserId(String.valueOf(user.id));
        UserConfig.getInstance().setUserToken(session.accessToken);
        UserConfig.getInstance().setAgoraToken(session.agoraToken);
        UserConfig.getInstance().setHuanxinToken(session.huanxinToken);
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        waitFor(() -> EMClient.getInstance().isLoggedIn());

        ActivityController<ActivityChatLive> controller = Robolectric.buildActivity(ActivityChatLive.class,
                new Intent(home, ActivityChatLive.class).putExtra("roomId", room.id)).setup();
        ActivityChatLive live = controller.get();
        waitFor(() -> room.members.contains(user.id) && live.getBinding().layoutTop.tvRoomName.getText().length() > 0);
        live.getBinding().layoutTop.ivNarrow.performClick();
        waitFor(live::isFinishing);
        controller.pause().stop().destroy();
        View miniRoom = home.findViewById(R.id.draggableView);
        waitFor(() -> miniRoom.getVisibility() == View.VISIBLE);
        assertTrue(room.members.contains(user.id));
        assertFalse(left.contains((int) user.id));

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        miniRoom.performClick();
        Intent back = TestBackend.nextStarted(1000);
        assertNotNull(back);
        assertEquals(ActivityChatLive.class.getName(), back.getComponent().getClassName());
        assertEquals(room.id, back.getLongExtra("roomId", 0));
        assertTrue(back.getBooleanExtra("narrowEnter", false));

        home.findViewById(R.id.iv_close_live).performClick();
        waitFor(() -> !room.members.contains(user.id));
        assertEquals(View.GONE, miniRoom.getVisibility());
        assertTrue(left.contains((int) user.id));
    }
}
