package com.sellatec.com.ui.livingroom;

import static com.sellatec.com.OnScreen.tap;
import static com.sellatec.com.OnScreen.text;
import static com.sellatec.com.OnScreen.type;
import static com.sellatec.com.OnScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.OnScreen;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseIM;
import com.sellatec.com.R;
import com.sellatec.com.SignalSocket;
import com.sellatec.com.TestBackend;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.socket.bean.IMMsgBean;
import com.sellatec.com.ui.ActivityHome;
import com.sellatec.com.ui.chat.bean.ChatListBean;
import com.sellatec.com.ui.livingroom.activity.ActivityEndLive;
import com.sellatec.com.ui.livingroom.activity.LiveActivity;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import pbroom.Room;
import stubs.server.Accounts;
import stubs.server.BackendServer;
import stubs.server.LiveEndpoints;
import stubs.server.TcpRooms;

/** The TCP live room (LiveActivity) over the app's room socket, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TcpRoomTest {

    private BackendServer server;
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    /** The screen the app is on when the test starts (the app in the foreground). */
    private AppCompatActivity home;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.get();
    }

    /** The screens a test opened close, as when the user leaves the app, so the next test has the socket and IM to itself. */
    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> screen : opened) {
            screen.pause().stop().destroy();
        }
        logOutOfIm();
    }

    private static void logOutOfIm() {
        if (EMClient.getInstance().isLoggedIn()) {
            EaseIM.INSTANCE.logout(true, () -> null, (code, error) -> null);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The owner starts a live in their own room from home's start-live chooser, chats in it and ends it. */
    @Test
    public void ownerEntersOwnRoomFromStartLiveChatsAndEndsTheLive() throws Exception {
        Accounts.Account owner = TestBackend.account("Hostess");
        LiveEndpoints.Room room = server.live().open(owner);
        atHome(owner);
        // Home's profile request tells the app the owner's room.
        assertTrue(waitFor(() -> UserConfig.getInstance().getChatroomIdType() == room.id, 8000));
        tap(home.findViewById(R.id.iv_live_room));
        DialogFragment chooser = shown(home, "FragmentDialogStartLiveChoose");
        tap(chooser.getDialog().findViewById(R.id.iv_start_audio));
        Intent started = TestBackend.nextStarted(5000);
        assertEquals(LiveActivity.class.getName(), started.getComponent().getClassName());

        LiveActivity live = open(Robolectric.buildActivity(LiveActivity.class, started));
        View page = roomPage(live);
        RecyclerView chat = page.findViewById(R.id.lv_video_chat);
        // Entered over the socket: the server has the owner in the room, the page shows the owner's
        // entry from the enter ack and the room's users from the user list.
        TextView audience = page.findViewById(R.id.tv_room_audience_num);
        assertTrue(waitFor(() -> server.tcpRooms().room(room.id) != null
                && server.tcpRooms().room(room.id).members().contains(owner.id)
                && "1".contentEquals(audience.getText()), 8000));
        assertEquals("1", text(audience));
        assertTrue(text(showing(chat, "Hostess")).contains("Hostess"));

        tap(page.findViewById(R.id.rl_room_chat));
        type(page.findViewById(R.id.et_room_chat), "hello room");
        tap(page.findViewById(R.id.tv_room_chat_send));
        assertEquals("hello room", text(showing(chat, "hello room")));
        // Switched to barrage, the text goes out as an all-room barrage and comes back as one. The
        // barrage slides through its channel at once here, so the test notes what the channel is given.
        List<String> barrages = new CopyOnWriteArrayList<>();
        ((ViewGroup) page.findViewById(R.id.danA)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                barrages.add(((TextView) child.findViewById(R.id.content)).getText().toString());
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        // The input row stays open after sending (no keyboard here closes it).
        tap(page.findViewById(R.id.cb_chat_type_switch));
        type(page.findViewById(R.id.et_room_chat), "big news");
        tap(page.findViewById(R.id.tv_room_chat_send));
        assertTrue(waitFor(() -> barrages.contains("big news"), 8000));

        tap(page.findViewById(R.id.iv_close));
        Intent end = TestBackend.nextStarted(5000);
        assertNotNull(end);
        assertEquals(ActivityEndLive.class.getName(), end.getComponent().getClassName());
        assertEquals("brocaster", end.getStringExtra("livetype"));
        assertTrue(waitFor(() -> live.isFinishing() && server.tcpRooms().room(room.id).members().isEmpty(), 8000));
    }

    /** The mic job: a guest opens a followed user's room, takes a mic seat and leaves. */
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
        try (SignalSocket ownerSocket = ownerInRoom(owner, room.id)) {
            Accounts.Account guest = logIn("Guest");
            LiveActivity live = fromFollowList(owner, room);
            assertTrue("member", waitFor(() -> server.tcpRooms().room(room.id).members().contains(guest.id), 8000));
            assertTrue("heard " + heard, waitFor(() -> heard.contains((int) guest.id), 8000));
            assertTrue("told", waitFor(() -> ownerSocket.got(1022, body -> Room.UserEnter.parseFrom(body).getUid() == guest.id), 8000));

            RecyclerView mics = roomPage(live).findViewById(R.id.rv_mic_placeholder);
            assertTrue(waitFor(() -> mics.getChildCount() == TcpRooms.MIC_SEATS, 8000));
            tap(mics.getChildAt(2));
            assertTrue(waitFor(() -> server.tcpRooms().room(room.id).onMic(2) == guest.id
                    && ownerSocket.got(1031, body -> "Guest".equals(Room.SomeoneOnMic.parseFrom(body).getUserName())), 8000));
            assertEquals("Guest", text(showing(mics, "Guest")));

            live.onBackPressed();
            DialogFragment exit = shown(live, "ChatRoomExitDialog");
            tap(exit.getDialog().findViewById(R.id.iv_chat_room_quit));
            assertTrue(waitFor(() -> live.isFinishing()
                    && ownerSocket.got(1006, body -> Room.ExitRoomAck.parseFrom(body).getUserId() == guest.id), 8000));
            assertEquals(List.of(owner.id), server.tcpRooms().room(room.id).members());
            assertEquals(0, server.tcpRooms().room(room.id).onMic(2));
        }
    }

    /** The room's close button asks to quit; quitting leaves the server's room as the back key does. */
    @Test
    public void aGuestQuitsFromTheCloseButtonAndLeavesTheRoom() throws Exception {
        Accounts.Account owner = server.accounts().create();
        owner.nickname = "Host";
        LiveEndpoints.Room room = server.live().open(owner);
        try (SignalSocket ownerSocket = ownerInRoom(owner, room.id)) {
            Accounts.Account guest = logIn("Visitor");
            LiveActivity live = fromFollowList(owner, room);
            assertTrue(waitFor(() -> server.tcpRooms().room(room.id).members().contains(guest.id), 8000));

            tap(roomPage(live).findViewById(R.id.iv_close));
            DialogFragment exit = shown(live, "ChatRoomExitDialog");
            tap(exit.getDialog().findViewById(R.id.iv_chat_room_quit));
            assertTrue(waitFor(() -> live.isFinishing()
                    && ownerSocket.got(1006, body -> Room.ExitRoomAck.parseFrom(body).getUserId() == guest.id), 8000));
            assertEquals(List.of(owner.id), server.tcpRooms().room(room.id).members());
        }
    }

    /** A guest gives the owner the gift the room's gift panel offers first: paid from the wallet, shown to the room. */
    @Test
    public void aGuestGivesTheOwnerAGiftFromTheGiftPanel() throws Exception {
        Accounts.Account owner = server.accounts().create();
        owner.nickname = "Singer";
        LiveEndpoints.Room room = server.live().open(owner);
        try (SignalSocket ownerSocket = ownerInRoom(owner, room.id)) {
            Accounts.Account guest = logIn("Fan");
            server.wallet().setBalance(guest.id, 100);
            // Home loads the gift list the panel shows.
            assertTrue(waitFor(() -> !UserConfig.getInstance().getGiftList().isEmpty(), 8000));
            LiveActivity live = fromFollowList(owner, room);
            assertTrue(waitFor(() -> server.tcpRooms().room(room.id).members().contains(guest.id), 8000));

            View page = roomPage(live);
            tap(page.findViewById(R.id.iv_livingroom_gift));
            DialogFragment gifts = shown(live, "FragmentGiftDialogli");
            tap(gifts.getDialog().findViewById(R.id.tv_send));
            assertTrue(waitFor(() -> server.wallet().balance(guest.id) == 90 && server.wallet().receivedCount(owner.id, 101) == 1, 8000));
            assertTrue(waitFor(() -> ownerSocket.got(1004, body -> Room.SendGiftAck.parseFrom(body).getFromUserId() == guest.id
                    && Room.SendGiftAck.parseFrom(body).getGiftId() == 101), 8000));
            TextView huoli = page.findViewById(R.id.tv_video_huoli_num);
            assertTrue(waitFor(() -> "10".contentEquals(huoli.getText()), 8000));
            assertEquals("10", text(huoli));
        }
    }

    /** A room can be entered only while its owner is in it: otherwise the screen closes. */
    @Test
    public void enteringARoomWhoseOwnerIsNotInItClosesTheScreen() throws Exception {
        Accounts.Account owner = server.accounts().create();
        owner.nickname = "Away";
        LiveEndpoints.Room room = server.live().open(owner);
        Accounts.Account guest = logIn("Early");
        LiveActivity live = fromFollowList(owner, room);
        assertTrue(waitFor(live::isFinishing, 8000));
        assertTrue(server.tcpRooms().room(room.id).members().isEmpty());
    }

    /**
     * A live room, which the room list opens as "auidence", has a share button. Its sheet asks for
     * the room's link, which the stand-in does not serve: the sheet says the data is wrong.
     */
    @Test
    public void theShareSheetOfALiveRoomAsksForTheRoomsLink() throws Exception {
        Accounts.Account owner = server.accounts().create();
        owner.nickname = "Streamer";
        LiveEndpoints.Room room = server.live().open(owner);
        try (SignalSocket ownerSocket = ownerInRoom(owner, room.id)) {
            Accounts.Account guest = logIn("Viewer");
            LiveActivity live = entered(owner, room, "auidence");
            assertTrue(waitFor(() -> server.tcpRooms().room(room.id).members().contains(guest.id), 8000));
            tap(roomPage(live).findViewById(R.id.iv_livingroom_share));
            shown(live, "FragmentDialogShare");
            assertTrue(waitFor(() -> live.getString(R.string.data_error).equals(ShadowToast.getTextOfLatestToast()), 8000));
        }
    }

    /** The owner's room as the follow list opens it (the entry of a followed user's room). */
    private LiveActivity fromFollowList(Accounts.Account owner, LiveEndpoints.Room room) {
        return entered(owner, room, "chatroom");
    }

    private LiveActivity entered(Accounts.Account owner, LiveEndpoints.Room room, String liveType) {
        ChatListBean entry = new ChatListBean();
        entry.setNick(owner.nickname);
        entry.setUid(owner.id);
        entry.setRoomid((int) room.id);
        Bundle info = new Bundle();
        info.putParcelable("chatlistbean", entry);
        return open(Robolectric.buildActivity(LiveActivity.class, new Intent(RuntimeEnvironment.getApplication(), LiveActivity.class)
                .putExtra("livetype", liveType).putExtra("infobundle", info)));
    }

    private <T extends Activity> T open(ActivityController<T> screen) {
        opened.add(screen);
        return screen.setup().get();
    }

    /** A new account logged in, at home, with its room socket connected. */
    private Accounts.Account logIn(String nickname) throws Exception {
        Accounts.Account account = TestBackend.account(nickname);
        atHome(account);
        return account;
    }

    /**
     * Logs the account in as the login screens leave it and opens home, which logs in to IM and, once
     * the system reports the network, to the room socket.
     */
    private void atHome(Accounts.Account account) throws Exception {
        logOutOfIm();
        Accounts.Session session = TestBackend.logIn(account);
        UserConfig config = UserConfig.getInstance();
        config.setHuanxinToken(session.huanxinToken);
        config.setSocketHost("127.0.0.1");
        config.setSocketPort(server.socketPort());
        EventBus.getDefault().removeStickyEvent(IMMsgBean.class);
        home = open(Robolectric.buildActivity(ActivityHome.class));
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(network).getNetworkCallbacks()) {
            callback.onAvailable(network.getActiveNetwork());
        }
        assertTrue("no socket login answer", waitFor(() -> {
            IMMsgBean ack = EventBus.getDefault().getStickyEvent(IMMsgBean.class);
            return ack != null && ack.getCmd() == 1000;
        }, 8000));
    }

    /** The dialog shown under the tag by the activity or one of its fragments. */
    private static DialogFragment shown(FragmentActivity activity, String tag) throws Exception {
        DialogFragment[] found = new DialogFragment[1];
        assertTrue(tag, waitFor(() -> (found[0] = find(activity.getSupportFragmentManager(), tag)) != null
                && found[0].getDialog() != null, 5000));
        return found[0];
    }

    private static DialogFragment find(FragmentManager manager, String tag) {
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment instanceof DialogFragment) {
            return (DialogFragment) fragment;
        }
        for (Fragment child : manager.getFragments()) {
            DialogFragment found = child.isAdded() ? find(child.getChildFragmentManager(), tag) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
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

    /** The text view under the group that shows the text (or a text containing it), once it does. */
    private static TextView showing(ViewGroup group, String text) throws Exception {
        TextView[] found = new TextView[1];
        assertTrue(text, waitFor(() -> (found[0] = find(group, text)) != null, 8000));
        return found[0];
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The room's owner on a device of their own, in the room. */
    private SignalSocket ownerInRoom(Accounts.Account owner, long roomId) throws Exception {
        SignalSocket socket = new SignalSocket(server, owner);
        socket.send(1014, Room.EnterRoom.newBuilder().setRoomId(roomId).build().toByteArray());
        assertTrue(waitFor(() -> socket.got(1014, body -> !Room.EnterRoomAck.parseFrom(body).getFailed()), 8000));
        return socket;
    }

    /** A user who owns a frame sees it in the room's backpack dialog, matched with the goods lists home loads. */
    @Test
    public void aFrameTheUserOwnsIsInTheRoomsBackpack() throws Exception {
        Accounts.Account owner = server.accounts().create();
        owner.nickname = "Keeper";
        LiveEndpoints.Room room = server.live().open(owner);
        try (SignalSocket ownerSocket = ownerInRoom(owner, room.id)) {
            Accounts.Account guest = logIn("Wearer");
            // The golden frame, bought for 7 days an hour ago: 6 days and 23 hours left.
            server.wallet().addToBackpack(guest.id, 11, 7).expiresAt -= 3600_000L;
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
                // The app counts a started day as a whole one.
                assertEquals("7", OnScreen.text((TextView) item[0]));
            } finally {
                // The user closes the room, which leaves its channel.
                screen.pause().stop().destroy();
            }
        }
    }
}
