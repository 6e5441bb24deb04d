package com.sellatec.com.ui.livingroom;

import static com.sellatec.com.OnScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.OnScreen;
import com.sellatec.com.R;
import com.sellatec.com.TestBackend;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.event.manager.PhoneEventManager;
import com.sellatec.com.network.im.ImManager;
import com.sellatec.com.socket.Client;
import com.sellatec.com.socket.bean.IMMsgBean;
import com.sellatec.com.ui.ActivityHome;
import com.sellatec.com.ui.chat.bean.ChatListBean;
import com.sellatec.com.ui.livingroom.activity.ActivityEndLive;
import com.sellatec.com.ui.livingroom.activity.LiveActivity;
import com.sellatec.com.ui.livingroom.dialog.FragmentDialogStartLiveChoose;
import com.sellatec.com.ui.mine.activity.FriendListActivity;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import pbroom.Room;
import stubs.server.Accounts;
import stubs.server.BackendServer;
import stubs.server.LiveEndpoints;

/** The TCP live room (LiveActivity) over the app's room socket, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TcpRoomTest {

    private BackendServer server;
    /** The screen the app is on when the test starts (the app in the foreground). */
    private AppCompatActivity home;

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
                && "1".equals(((TextView) page.findViewById(R.id.tv_room_audience_num)).getText().toString()), 8000));

        page.findViewById(R.id.rl_room_chat).performClick();
        ((EditText) page.findViewById(R.id.et_room_chat)).setText("hello room");
        page.findViewById(R.id.tv_room_chat_send).performClick();
        assertTrue(waitFor(() -> texts(chat).contains("hello room"), 8000));
        // Switched to barrage, the text goes out as an all-room barrage and comes back as one.
        List<String> barrages = new CopyOnWriteArrayList<>();
        ((ViewGroup) page.findViewById(R.id.danA)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                collect(child, barrages);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        ((CheckBox) page.findViewById(R.id.cb_chat_type_switch)).setChecked(true);
        page.findViewById(R.id.rl_room_chat).performClick();
        ((EditText) page.findViewById(R.id.et_room_chat)).setText("big news");
        page.findViewById(R.id.tv_room_chat_send).performClick();
        assertTrue(waitFor(() -> barrages.contains("big news"), 8000));

        page.findViewById(R.id.iv_close).performClick();
        Intent end = TestBackend.nextStarted(5000);
        assertNotNull(end);
        assertEquals(ActivityEndLive.class.getName(), end.getComponent().getClassName());
        assertEquals("brocaster", end.getStringExtra("livetype"));
        assertTrue(waitFor(live::isFinishing, 8000));
        assertTrue(server.tcpRooms().room(room.id).members().isEmpty());
    }

    /** The mic job: a guest opens a followed user's room from the follow list, takes a mic seat and leaves. */
    @Test
    public void guestEntersAFollowedRoomFromTheFollowListTakesAMicAndLeaves() throws Exception {
        Accounts.Account owner = server.accounts().create();
        owner.nickname = "Owner";
        LiveEndpoints.Room room = server.live().open(owner);
        List<Integer> heard = new CopyOnWriteArrayList<>();
        RtcEngine.create(RuntimeEnvironment.getApplication(), "owner", new IRtcEngineEventHandler() {
            @Override
            public void onUserJoined(int uid, int elapsed) {
                heard.add(uid);
            }
        }).joinChannel("", room.channelId, 0, null);
        try (OwnerSocket ownerSocket = new OwnerSocket(owner, room.id)) {
            Accounts.Account guest = logIn("Guest");
            server.mine().follow(guest.id, owner.id);
            Activity follows = Robolectric.buildActivity(FriendListActivity.class, new Intent()
                    .putExtra("listkind", "follow").putExtra("targetid", guest.id)).setup().get();
            RecyclerView rows = follows.findViewById(R.id.rv_friendlist);
            assertTrue(waitFor(() -> row(rows, "Owner") != null, 8000));
            row(rows, "Owner").findViewById(R.id.iv_chatroom).performClick();
            Intent started = TestBackend.nextStarted(5000);
            assertEquals("chatroom", started.getStringExtra("livetype"));

            LiveActivity live = Robolectric.buildActivity(LiveActivity.class, started).setup().get();
            assertTrue("member", waitFor(() -> server.tcpRooms().room(room.id).members().contains(guest.id), 8000));
            assertTrue("heard " + heard, waitFor(() -> heard.contains((int) guest.id), 8000));
            assertTrue("told", waitFor(() -> ownerSocket.got(1022, body -> Room.UserEnter.parseFrom(body).getUid() == guest.id), 8000));

            RecyclerView mics = roomPage(live).findViewById(R.id.rv_mic_placeholder);
            texts(mics);
            mics.getChildAt(2).performClick();
            assertTrue(waitFor(() -> server.tcpRooms().room(room.id).onMic(2) == guest.id
                    && texts(mics).contains("Guest")
                    && ownerSocket.got(1031, body -> "Guest".equals(Room.SomeoneOnMic.parseFrom(body).getUserName())), 8000));

            live.onBackPressed();
            ShadowLooper.idleMainLooper();
            DialogFragment exit = (DialogFragment) live.getSupportFragmentManager().findFragmentByTag("ChatRoomExitDialog");
            exit.getDialog().findViewById(R.id.iv_chat_room_quit).performClick();
            assertTrue(waitFor(() -> live.isFinishing()
                    && ownerSocket.got(1006, body -> Room.ExitRoomAck.parseFrom(body).getUserId() == guest.id), 8000));
            assertEquals(List.of(owner.id), server.tcpRooms().room(room.id).members());
            assertEquals(0, server.tcpRooms().room(room.id).onMic(2));
        }
    }

    /** A room can be entered only while its owner is in it: otherwise the screen closes. */
    @Test
    public void enteringARoomWhoseOwnerIsNotInItClosesTheScreen() throws Exception {
        Accounts.Account owner = server.accounts().create();
        owner.nickname = "Away";
        LiveEndpoints.Room room = server.live().open(owner);
        Accounts.Account guest = logIn("Early");
        server.mine().follow(guest.id, owner.id);
        Activity follows = Robolectric.buildActivity(FriendListActivity.class, new Intent()
                .putExtra("listkind", "follow").putExtra("targetid", guest.id)).setup().get();
        RecyclerView rows = follows.findViewById(R.id.rv_friendlist);
        assertTrue(waitFor(() -> row(rows, "Away") != null, 8000));
        row(rows, "Away").findViewById(R.id.iv_chatroom).performClick();
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, TestBackend.nextStarted(5000)).setup().get();
        assertTrue(waitFor(live::isFinishing, 8000));
        assertTrue(server.tcpRooms().room(room.id).members().isEmpty());
    }

    /**
     * A new account logged in as the app's user, with its room socket connected. The app comes to
     * the foreground first, since that reconnects the socket too.
     */
    private Accounts.Account logIn(String nickname) throws Exception {
        Accounts.Account account = server.accounts().create();
        account.nickname = nickname;
        UserConfig config = UserConfig.getInstance();
        config.setUserId(String.valueOf(account.id));
        config.setUserName(nickname);
        config.setUserToken(server.accounts().login(account).accessToken);
        home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EventBus.getDefault().removeStickyEvent(IMMsgBean.class);
        config.setSocketHost("127.0.0.1");
        config.setSocketPort(server.socketPort());
        ImManager.getInstance().initClient();
        // The network-available event is what connects the socket and sends the login.
        PhoneEventManager.getInstance().onNext(new PhoneEventManager.PhoneEvent<>(1, null));
        assertTrue("no socket login answer", waitFor(() -> {
            IMMsgBean ack = EventBus.getDefault().getStickyEvent(IMMsgBean.class);
            return ack != null && ack.getCmd() == 1000;
        }, 8000));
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

    /** The texts of the laid-out view (the rows of a list). */
    private static List<String> texts(ViewGroup group) {
        group.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        group.layout(0, 0, 1000, 2000);
        List<String> texts = new ArrayList<>();
        collect(group, texts);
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

    /** The laid-out row of the list whose nickname is the given one, or null. */
    private static View row(RecyclerView list, String nickname) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView nick = list.getChildAt(i).findViewById(R.id.tv_item_usernick);
            if (nick != null && nickname.equals(nick.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** A check of a frame's body that may fail to parse. */
    private interface BodyCheck {
        boolean test(byte[] body) throws IOException;
    }

    /** The room's owner on a device of their own: logged in on the socket, in the room, keeping the frames sent to it. */
    private final class OwnerSocket implements AutoCloseable {
        private final Socket socket = new Socket("127.0.0.1", server.socketPort());
        private final List<Object[]> frames = new CopyOnWriteArrayList<>();

        OwnerSocket(Accounts.Account owner, long roomId) throws Exception {
            Thread reader = new Thread(this::read);
            reader.setDaemon(true);
            reader.start();
            send(1000, Room.Login.newBuilder().setUserId(owner.id)
                    .setToken(server.accounts().login(owner).accessToken).build().toByteArray());
            send(1014, Room.EnterRoom.newBuilder().setRoomId(roomId).build().toByteArray());
            assertTrue(waitFor(() -> got(1014, body -> !Room.EnterRoomAck.parseFrom(body).getFailed()), 8000));
        }

        private void send(int protocol, byte[] body) throws IOException {
            byte[] frame = new byte[8 + body.length];
            Client.writeUnsignedShort(frame.length, frame, 0);
            Client.writeUnsignedShort(protocol, frame, 2);
            System.arraycopy(body, 0, frame, 8, body.length);
            mask(frame);
            socket.getOutputStream().write(frame);
        }

        private void read() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                while (true) {
                    byte[] frame = new byte[in.readUnsignedShort()];
                    Client.writeUnsignedShort(frame.length, frame, 0);
                    in.readFully(frame, 2, frame.length - 2);
                    mask(frame);
                    frames.add(new Object[] {Client.readUnsignedShort(frame, 2), Arrays.copyOfRange(frame, 8, frame.length)});
                }
            } catch (IOException e) {
                // closed
            }
        }

        private void mask(byte[] frame) {
            for (int i = 2; i < frame.length; i++) {
                frame[i] ^= Client.xorKey[(i - 2) % Client.xorKey.length];
            }
        }

        boolean got(int protocol, BodyCheck check) throws IOException {
            for (Object[] frame : frames) {
                if ((int) frame[0] == protocol && check.test((byte[]) frame[1])) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void close() throws IOException {
            socket.close();
        }
    }

    /** A user who owns a frame sees it in the room's backpack dialog, matched with the goods lists home loads. */
    @Test
    public void aFrameTheUserOwnsIsInTheRoomsBackpack() throws Exception {
        Accounts.Account owner = server.accounts().create();
        owner.nickname = "Keeper";
        LiveEndpoints.Room room = server.live().open(owner);
        try (OwnerSocket ownerSocket = new OwnerSocket(owner, room.id)) {
            Accounts.Account guest = logIn("Wearer");
            server.wallet().addToBackpack(guest.id, 11, 7);
            Robolectric.buildActivity(ActivityHome.class).setup();
            assertTrue(waitFor(() -> ApplicationBase.getHotGoodsList() != null && !ApplicationBase.getHotGoodsList().isEmpty(), 8000));
            // Handed on as the follow list hands on the owner's room.
            ChatListBean entry = new ChatListBean();
            entry.setUid(owner.id);
            entry.setNick(owner.nickname);
            entry.setRoomid((int) room.id);
            Bundle info = new Bundle();
            info.putParcelable("chatlistbean", entry);
            ActivityController<LiveActivity> screen = Robolectric.buildActivity(LiveActivity.class, new Intent()
                    .putExtra("livetype", "chatroom").putExtra("infobundle", info)).setup();
            LiveActivity live = screen.get();
            try {
                assertTrue(waitFor(() -> server.tcpRooms().room(room.id).members().contains(guest.id), 8000));

                OnScreen.tap(roomPage(live).findViewById(R.id.iv_livingroom_backpack));
                View[] item = new View[1];
                assertTrue(waitFor(() -> {
                    DialogFragment backpack = (DialogFragment) live.getSupportFragmentManager().findFragmentByTag("RoomBackpackDialog");
                    item[0] = backpack == null || backpack.getView() == null ? null
                            : backpack.getView().findViewById(R.id.tv_rider_expiretime);
                    return item[0] != null && item[0].isShown();
                }, 8000));
                // The golden frame, bought for 7 days.
                assertEquals("7", OnScreen.text((TextView) item[0]));
            } finally {
                // The user closes the room, which leaves its channel.
                screen.pause().stop().destroy();
            }
        }
    }
}
