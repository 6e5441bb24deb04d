package com.sellatec.com.ui.livingroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.sellatec.com.R;
import com.sellatec.com.TestBackend;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.event.manager.PhoneEventManager;
import com.sellatec.com.network.im.ImManager;
import com.sellatec.com.socket.bean.IMMsgBean;
import com.sellatec.com.ui.livingroom.activity.ActivityEndLive;
import com.sellatec.com.ui.livingroom.activity.LiveActivity;
import com.sellatec.com.ui.livingroom.dialog.FragmentDialogStartLiveChoose;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import stubs.server.Accounts;
import stubs.server.BackendServer;
import stubs.server.LiveEndpoints;

/** The TCP live room (LiveActivity) over the app's room socket, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TcpRoomTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.get();
    }

    /** J24: the owner starts a live in their own room from the start-live chooser, chats in it and ends it. */
    @Test
    public void ownerEntersOwnRoomFromStartLiveChatsAndEndsTheLive() throws Exception {
        Accounts.Account owner = logIn("Hostess");
        LiveEndpoints.Room room = server.live().open(owner);
        UserConfig.getInstance().setChatroomIdType(room.id);
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentDialogStartLiveChoose chooser = new FragmentDialogStartLiveChoose();
        chooser.showDialog(home.getSupportFragmentManager(), home, "FragmentDialogStartLiveChoose");
        ShadowLooper.idleMainLooper();
        chooser.getDialog().findViewById(R.id.iv_start_audio).performClick();
        Intent started = TestBackend.nextStarted(5000);
        assertEquals(LiveActivity.class.getName(), started.getComponent().getClassName());

        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, started).setup().get();
        View page = roomPage(live);
        RecyclerView chat = page.findViewById(R.id.lv_video_chat);
        // Entered over the socket: the server has the owner in the room, the page shows the owner's
        // entry from the enter ack and the room's users from the user list.
        assertTrue(waitFor(() -> server.tcpRooms().room(room.id) != null
                && server.tcpRooms().room(room.id).members().contains(owner.id)
                && texts(chat).stream().anyMatch(text -> text.contains("Hostess"))
                && "1".equals(((TextView) page.findViewById(R.id.tv_room_audience_num)).getText().toString())));

        page.findViewById(R.id.rl_room_chat).performClick();
        ((EditText) page.findViewById(R.id.et_room_chat)).setText("hello room");
        page.findViewById(R.id.tv_room_chat_send).performClick();
        assertTrue(waitFor(() -> texts(chat).contains("hello room")));

        page.findViewById(R.id.iv_close).performClick();
        Intent end = TestBackend.nextStarted(5000);
        assertNotNull(end);
        assertEquals(ActivityEndLive.class.getName(), end.getComponent().getClassName());
        assertEquals("brocaster", end.getStringExtra("livetype"));
        assertTrue(waitFor(live::isFinishing));
        assertTrue(server.tcpRooms().room(room.id).members().isEmpty());
    }

    /** A new account logged in as the app's user, with its room socket connected. */
    private Accounts.Account logIn(String nickname) throws Exception {
        Accounts.Account account = server.accounts().create();
        account.nickname = nickname;
        UserConfig config = UserConfig.getInstance();
        config.setUserId(String.valueOf(account.id));
        config.setUserName(nickname);
        config.setUserToken(server.accounts().login(account).accessToken);
        EventBus.getDefault().removeStickyEvent(IMMsgBean.class);
        config.setSocketHost("127.0.0.1");
        config.setSocketPort(server.socketPort());
        ImManager.getInstance().initClient();
        // The network-available event is what connects the socket and sends the login.
        PhoneEventManager.getInstance().onNext(new PhoneEventManager.PhoneEvent<>(1, null));
        assertTrue("no socket login answer", waitFor(() -> {
            IMMsgBean ack = EventBus.getDefault().getStickyEvent(IMMsgBean.class);
            return ack != null && ack.getCmd() == 1000;
        }));
        return account;
    }

    /** The pager page that holds the room (page 1; page 0 is the blank page). */
    private static View roomPage(LiveActivity live) {
        ViewPager pager = live.findViewById(R.id.vp_live);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(R.id.lv_video_chat) != null) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no room page");
    }

    /** The texts of the laid-out rows of the list. */
    private static List<String> texts(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            collect(list.getChildAt(i), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Runs main-looper work and waits for the socket threads until the condition holds. */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long t = 0; t < 8000; t += 50) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
