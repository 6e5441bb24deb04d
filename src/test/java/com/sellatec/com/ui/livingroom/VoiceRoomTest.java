package com.sellatec.com.ui.livingroom;

import static com.sellatec.com.ui.livingroom.RoomTests.logIn;
import static com.sellatec.com.OnScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.IncomingMessages;
import com.sellatec.com.R;
import com.sellatec.com.TestBackend;
import com.sellatec.com.ui.chat.bean.ChatListBean;
import com.sellatec.com.ui.livingroom.live.ActivityChatLive;
import com.sellatec.com.ui.livingroom.live.dialog.OnlineUserDialog;
import com.sellatec.com.ui.livingroom.live.dialog.SendMsgDialog;
import com.sellatec.com.ui.livingroom.live.dialog.TipsTextDialog;
import com.sellatec.com.ui.livingroom.live.dialog.UserCardInfoDialog;
import com.sellatec.com.ui.livingroom.live.model.LiveViewModel;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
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

/** Voice room jobs from ActivityChatLive, against the backend, IM and Agora stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.get();
    }

    private LiveEndpoints.Room roomOf(String hostName) throws Exception {
        Accounts.Account host = server.accounts().create();
        host.nickname = hostName;
        LiveEndpoints.Room room = server.live().open(host);
        room.title = hostName + "'s room";
        return room;
    }

    /** The intent the home list builds for a tapped room. */
    private static Intent fromHomeList(LiveEndpoints.Room room) {
        ChatListBean bean = new ChatListBean();
        bean.setId(room.id);
        bean.setTitle(room.title);
        Bundle bundle = new Bundle();
        bundle.putParcelable("chatlistbean", bean);
        return new Intent(RuntimeEnvironment.getApplication(), ActivityChatLive.class)
                .putExtra("livetype", "auidence")
                .putExtra("sendGift", false)
                .putExtra("palyGm", false)
                .putExtra("infobundle", bundle);
    }

    /** Another user in the Agora channel: the uids that join and leave it, and mute changes. */
    private static final class ChannelPeer extends IRtcEngineEventHandler {
        final List<Integer> joined = new CopyOnWriteArrayList<>();
        final List<Integer> left = new CopyOnWriteArrayList<>();
        final List<String> mutes = new CopyOnWriteArrayList<>();

        @Override
        public void onUserMuteAudio(int uid, boolean muted) {
            mutes.add(uid + (muted ? " muted" : " unmuted"));
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            joined.add(uid);
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            left.add(uid);
        }
    }

    /** Logs the user in and opens the room as the home list does, until the chat room is joined. */
    private ActivityChatLive enter(LiveEndpoints.Room room, Accounts.Account user) throws Exception {
        logIn(server, user);
        ActivityChatLive live = Robolectric.buildActivity(ActivityChatLive.class, fromHomeList(room)).setup().get();
        assertTrue(waitFor(() -> EMClient.getInstance().chatroomManager().getChatRoom(room.huanxinRoomId) != null
                && EMClient.getInstance().chatroomManager().getChatRoom(room.huanxinRoomId)
                .getMemberList().contains(String.valueOf(user.id)), 5000));
        return live;
    }

    @Test
    public void enteringFromTheHomeListJoinsChannelAndChatRoomAndLeavingExitsAll() throws Exception {
        LiveEndpoints.Room room = roomOf("Hana");
        ChannelPeer peer = new ChannelPeer();
        RtcEngine.create(RuntimeEnvironment.getApplication(), "peer", peer).joinChannel("", room.channelId, 0, null);
        Accounts.Account user = server.accounts().create();
        user.nickname = "Omar";
        logIn(server, user);

        ActivityController<ActivityChatLive> controller =
                Robolectric.buildActivity(ActivityChatLive.class, fromHomeList(room)).setup();
        ActivityChatLive live = controller.get();
        assertTrue(waitFor(() -> peer.joined.contains((int) user.id), 5000));
        assertTrue(room.members.contains(user.id));
        assertTrue(EMClient.getInstance().chatroomManager().getChatRoom(room.huanxinRoomId)
                .getMemberList().contains(String.valueOf(user.id)));
        assertEquals("Hana", live.getBinding().layoutTop.tvRoomName.getText().toString());

        live.getBinding().layoutTop.ivExitRoom.performClick();
        assertTrue(waitFor(live::isFinishing, 5000));
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        assertFalse(room.members.contains(user.id));
        assertTrue(peer.left.contains((int) user.id));
        assertFalse(EMClient.getInstance().chatroomManager().getChatRoom(room.huanxinRoomId)
                .getMemberList().contains(String.valueOf(user.id)));
    }

    @Test
    public void takingAFreeSeatAndTurningTheMicOn() throws Exception {
        LiveEndpoints.Room room = roomOf("Lina");
        ChannelPeer peer = new ChannelPeer();
        RtcEngine.create(RuntimeEnvironment.getApplication(), "peer", peer).joinChannel("", room.channelId, 0, null);
        Accounts.Account user = server.accounts().create();
        user.nickname = "Sami";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityChatLive live = enter(room, user);

        live.getBinding().seatView.getMBinding().seat2.getChildAt(0).performClick();
        assertTrue(waitFor(() -> Integer.valueOf(2).equals(LiveViewModel.Companion.fromActivity(live).getMySeatNo().getValue()), 5000));
        assertEquals(user.id, room.seats[2].userId);
        assertFalse(room.seats[2].micStatus);
        assertTrue(waitFor(() -> peer.mutes.contains(user.id + " muted"), 5000));

        // Tapping one's own seat opens one's card; its mic button turns the mic on.
        live.getBinding().seatView.getMBinding().seat2.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        UserCardInfoDialog card = (UserCardInfoDialog) live.getSupportFragmentManager()
                .findFragmentByTag("UserCardInfoDialog");
        assertNotNull(card);
        card.requireView().findViewById(R.id.m_ll_mic).performClick();
        assertTrue(waitFor(() -> room.seats[2].micStatus, 5000));
        assertTrue(waitFor(() -> peer.mutes.get(peer.mutes.size() - 1).equals(user.id + " unmuted"), 5000));
        assertFalse(LiveViewModel.Companion.fromActivity(live).getMicClosed().getValue());
    }

    @Test
    public void aTextMessageGoesToTheChatRoomAndARoomMessageShowsInTheList() throws Exception {
        LiveEndpoints.Room room = roomOf("Rami");
        Accounts.Account user = server.accounts().create();
        user.nickname = "Dina";
        ActivityChatLive live = enter(room, user);
        RecyclerView chat = live.getBinding().liveChatView.findViewById(R.id.recyclerChat);
        int shown = chat.getAdapter().getItemCount();

        live.getBinding().layoutBottom.tvInputMsg.performClick();
        ShadowLooper.idleMainLooper();
        SendMsgDialog dialog = (SendMsgDialog) live.getSupportFragmentManager().findFragmentByTag("SendMsgDialog");
        ((EditText) dialog.requireView().findViewById(R.id.edtInputMsg)).setText("hello room");
        dialog.requireView().findViewById(R.id.tvSend).performClick();
        ShadowLooper.idleMainLooper();
        EMMessage sent = EMClient.getInstance().chatManager().getConversation(room.huanxinRoomId).getLastMessage();
        assertTrue(((EMTextMessageBody) sent.getBody()).getMessage().contains("\"content\":\"hello room\""));
        assertEquals(EMMessage.Status.SUCCESS, sent.status());

        EMMessage incoming = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        incoming.setFrom("777");
        incoming.setTo(room.huanxinRoomId);
        incoming.setChatType(EMMessage.ChatType.ChatRoom);
        incoming.addBody(new EMTextMessageBody("{\"type\":-1,\"content\":\"welcome\",\"nickname\":\"Rami\",\"userId\":777}"));
        assertTrue(IncomingMessages.deliver(incoming));
        ShadowLooper.idleMainLooper();
        assertEquals(shown + 2, chat.getAdapter().getItemCount());
    }

    @Test
    public void onlineUsersListTheRoomsMembersAndOpenAUsersCard() throws Exception {
        LiveEndpoints.Room room = roomOf("Yara");
        Accounts.Account other = server.accounts().create();
        other.nickname = "Karim";
        room.members.add(other.id);
        Accounts.Account user = server.accounts().create();
        user.nickname = "Mona";
        ActivityChatLive live = enter(room, user);

        live.getBinding().layoutTop.onlineCountLayout.performClick();
        ShadowLooper.idleMainLooper();
        OnlineUserDialog online = (OnlineUserDialog) live.getSupportFragmentManager().findFragmentByTag("OnlineUserDialog");
        RecyclerView users = online.requireView().findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> users.getAdapter().getItemCount() == 2, 5000));
        users.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        users.layout(0, 0, 1080, 1920);
        users.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        UserCardInfoDialog card = (UserCardInfoDialog) live.getSupportFragmentManager()
                .findFragmentByTag("UserCardInfoDialog");
        assertNotNull(card);
        TextView name = card.requireView().findViewById(R.id.mTvName);
        assertTrue(waitFor(() -> "Karim".equals(name.getText().toString()), 5000));
    }

    @Test
    public void inARoomWhoseSeatsAreByApplicationATapAppliesAndTheBackendKeepsTheSeatFree() throws Exception {
        LiveEndpoints.Room room = roomOf("Salma");
        room.seatType = 1;
        Accounts.Account user = server.accounts().create();
        user.nickname = "Adam";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityChatLive live = enter(room, user);
        assertTrue(waitFor(() -> LiveViewModel.Companion.fromActivity(live).getRoomDetail().getValue() != null, 5000));

        live.getBinding().seatView.getMBinding().seat3.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        TipsTextDialog ask = (TipsTextDialog) live.getSupportFragmentManager().findFragmentByTag("TipsTextDialog");
        assertNotNull(ask);
        ask.requireView().findViewById(R.id.mTvAccept).performClick();
        assertTrue(waitFor(() -> Integer.valueOf(3).equals(room.applications.get(user.id)), 5000));
        assertEquals(0, room.seats[3].userId);
        assertNull(LiveViewModel.Companion.fromActivity(live).getMySeatNo().getValue());
    }
}
