/*
 * Drives ActivityChatLive under Robolectric through voice room jobs: entering from the home list,
 * taking a seat and unmuting, chat room text both ways, the online list, a newcomer, an emoji and
 * a seat application. Each test opens a room on the shared backend with roomOf, logs a user in and
 * launches the activity through fromHomeList, usually via enter, then acts with tap and type.
 * Results are checked on up to three sides: the backend room, the EMClient chat room or
 * conversation, and a ChannelPeer joined to the Agora channel. Effects that arrive later are
 * polled with waitFor, mostly with a 5000 ms limit.
 */
package com.sellatec.com.ui.livingroom;

import static com.sellatec.com.ui.livingroom.RoomTests.filled;
import static com.sellatec.com.ui.livingroom.RoomTests.logIn;
import static com.sellatec.com.OnScreen.seen;
import static com.sellatec.com.OnScreen.tap;
import static com.sellatec.com.OnScreen.text;
import static com.sellatec.com.OnScreen.type;
import static com.sellatec.com.OnScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.util.ArrayList;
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

    /**
     * Set before every test; the helpers and tests read and change its accounts and live rooms
     * directly, so backend state is arranged by assignment rather than requests.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.get();
    }

    /**
     * Opens a live room owned by a new host account; the title is set afterwards on the returned
     * object, so "Hana" gives "Hana's room". The first test checks that the top bar shows the
     * nickname, not this title.
     */
    private LiveEndpoints.Room roomOf(String hostName) throws Exception {
        Accounts.Account host = server.accounts().create();
        host.nickname = hostName;
        LiveEndpoints.Room room = server.live().open(host);
        room.title = hostName + "'s room";
        return room;
    }

    /** The intent the home list builds for a tapped room. */
    private static Intent fromHomeList(LiveEndpoints.Room room) {
        // Only the id and title travel in the bean, so anything else the activity shows must come
        // from the backend by room id.
        ChatListBean bean = new ChatListBean();
        bean.setId(room.id);
        bean.setTitle(room.title);
        Bundle bundle = new Bundle();
        bundle.putParcelable("chatlistbean", bean);
        // Extra keys and values are kept exactly as written, spellings included, since the
        // activity receives them by these strings.
        return new Intent(RuntimeEnvironment.getApplication(), ActivityChatLive.class)
                .putExtra("livetype", "auidence")
                .putExtra("sendGift", false)
                .putExtra("palyGm", false)
                .putExtra("infobundle", bundle);
    }

    /** Another user in the Agora channel: the uids that join and leave it, and mute changes. */
    private static final class ChannelPeer extends IRtcEngineEventHandler {
        /**
         * Copy-on-write lists let waitFor's polling read while engine callbacks add entries,
         * possibly from another thread.
         */
        final List<Integer> joined = new CopyOnWriteArrayList<>();
        final List<Integer> left = new CopyOnWriteArrayList<>();
        final List<String> mutes = new CopyOnWriteArrayList<>();

        @Override
        public void onUserMuteAudio(int uid, boolean muted) {
            // Entries read like "42 muted" or "42 unmuted", so a test matches uid and state in one
            // string, and the last entry is the latest state.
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
        // Logging in before the build means the activity starts as this user.
        logIn(server, user);
        ActivityChatLive live = Robolectric.buildActivity(ActivityChatLive.class, fromHomeList(room)).setup().get();
        // Passes only once the chat room exists and its member list holds the user id as a string,
        // e.g. id 15 needs "15"; otherwise it fails after 5000 ms.
        assertTrue(waitFor(() -> EMClient.getInstance().chatroomManager().getChatRoom(room.huanxinRoomId) != null
                && EMClient.getInstance().chatroomManager().getChatRoom(room.huanxinRoomId)
                .getMemberList().contains(String.valueOf(user.id)), 5000));
        return live;
    }

    /** The seat view a user taps, seat 0 to 8. */
    static View seat(ActivityChatLive live, int seatNo) {
        // The seat container for seatNo is looked up in the binding's seat map; its first child is
        // the view a user taps.
        return live.getBinding().seatView.getMSeatViewMapsPosition().get(seatNo).getChildAt(0);
    }

    /** The dialog shown under the tag, once it is there. */
    static <T extends Fragment> T dialog(ActivityChatLive live, String tag) throws Exception {
        // The tag is the failure message, so a timeout names the dialog that never appeared.
        assertTrue(tag, waitFor(() -> live.getSupportFragmentManager().findFragmentByTag(tag) != null, 5000));
        // Unchecked because of erasure: a wrong T fails with ClassCastException where the caller
        // assigns the result.
        @SuppressWarnings("unchecked")
        T dialog = (T) live.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog;
    }

    @Test
    public void enteringFromTheHomeListJoinsChannelAndChatRoomAndLeavingExitsAll() throws Exception {
        LiveEndpoints.Room room = roomOf("Hana");
        ChannelPeer peer = new ChannelPeer();
        // The peer joins the room's channel before the user, so onUserJoined later reports the
        // user's uid.
        RtcEngine.create(RuntimeEnvironment.getApplication(), "peer", peer).joinChannel("", room.channelId, 0, null);
        Accounts.Account user = server.accounts().create();
        user.nickname = "Omar";
        logIn(server, user);

        ActivityController<ActivityChatLive> controller =
                Robolectric.buildActivity(ActivityChatLive.class, fromHomeList(room)).setup();
        ActivityChatLive live = controller.get();
        // Agora uids are ints, so the account id is cast before comparing.
        assertTrue(waitFor(() -> peer.joined.contains((int) user.id), 5000));
        assertTrue(room.members.contains(user.id));
        assertTrue(EMClient.getInstance().chatroomManager().getChatRoom(room.huanxinRoomId)
                .getMemberList().contains(String.valueOf(user.id)));
        // The top bar shows the host nickname "Hana", not the title "Hana's room".
        assertEquals("Hana", filled(live.getBinding().layoutTop.tvRoomName));

        tap(live.getBinding().layoutTop.ivExitRoom);
        assertTrue(waitFor(live::isFinishing, 5000));
        // isFinishing alone does not run the later lifecycle here; driving pause, stop and destroy
        // lets the activity's teardown run.
        controller.pause().stop().destroy();
        // Runs main-looper work posted during teardown before the three exit checks.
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
        // RECORD_AUDIO is granted before entering, as in every test that takes a seat.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityChatLive live = enter(room, user);

        tap(seat(live, 2));
        // Integer.valueOf(2).equals tolerates the null mySeatNo holds before any seat is taken,
        // where unboxing would throw.
        assertTrue(waitFor(() -> Integer.valueOf(2).equals(LiveViewModel.Companion.fromActivity(live).getMySeatNo().getValue()), 5000));
        assertEquals(user.id, room.seats[2].userId);
        // A fresh seat starts with the mic off, both on the backend seat and, on the next line, as
        // a mute seen by the channel peer.
        assertFalse(room.seats[2].micStatus);
        assertTrue(waitFor(() -> peer.mutes.contains(user.id + " muted"), 5000));

        // Tapping one's own seat opens one's card; its mic button turns the mic on.
        tap(seat(live, 2));
        UserCardInfoDialog card = dialog(live, "UserCardInfoDialog");
        tap(card.requireView().findViewById(R.id.m_ll_mic));
        assertTrue(waitFor(() -> room.seats[2].micStatus, 5000));
        // Only the last mute entry counts, so the earlier "muted" entry cannot satisfy the wait.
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

        tap(live.getBinding().layoutBottom.tvInputMsg);
        SendMsgDialog dialog = dialog(live, "SendMsgDialog");
        // Send does nothing while the field is empty.
        EMMessage entered = EMClient.getInstance().chatManager().getConversation(room.huanxinRoomId).getLastMessage();
        tap(dialog.requireView().findViewById(R.id.tvSend));
        assertSame(entered, EMClient.getInstance().chatManager().getConversation(room.huanxinRoomId).getLastMessage());
        type(dialog.requireView().findViewById(R.id.edtInputMsg), "hello room");
        tap(dialog.requireView().findViewById(R.id.tvSend));
        EMMessage sent = EMClient.getInstance().chatManager().getConversation(room.huanxinRoomId).getLastMessage();
        // The body is JSON text whose content field holds what was typed.
        assertTrue(((EMTextMessageBody) sent.getBody()).getMessage().contains("\"content\":\"hello room\""));
        // Checked at once without waitFor, so the send must have completed when the tap returned.
        assertEquals(EMMessage.Status.SUCCESS, sent.status());

        // Builds a received chat room message from user "777" with a type -1 JSON body, as another
        // member would send.
        EMMessage incoming = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        incoming.setFrom("777");
        incoming.setTo(room.huanxinRoomId);
        incoming.setChatType(EMMessage.ChatType.ChatRoom);
        incoming.addBody(new EMTextMessageBody("{\"type\":-1,\"content\":\"welcome\",\"nickname\":\"Rami\",\"userId\":777}"));
        // deliver returns true when the message was handed on; the list must then show both the
        // sent and the received text.
        assertTrue(IncomingMessages.deliver(incoming));
        assertTrue(waitFor(() -> contents(chat).containsAll(List.of("hello room", "welcome")), 5000));
    }

    /** The message texts the chat list shows. */
    private static List<String> contents(RecyclerView chat) {
        // Only attached child rows are read; rows without m_tv_content are skipped, so other row
        // layouts add nothing.
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < chat.getChildCount(); i++) {
            TextView content = chat.getChildAt(i).findViewById(R.id.m_tv_content);
            if (content != null) {
                shown.add(text(content));
            }
        }
        return shown;
    }

    @Test
    public void onlineUsersListTheRoomsMembersAndOpenTheirCardsOneAfterTheOther() throws Exception {
        LiveEndpoints.Room room = roomOf("Yara");
        Accounts.Account karim = server.accounts().create();
        karim.nickname = "Karim";
        Accounts.Account lara = server.accounts().create();
        lara.nickname = "Lara";
        // Two members are added straight to the backend room, so with the entering user the online
        // list has three rows.
        room.members.add(karim.id);
        room.members.add(lara.id);
        Accounts.Account user = server.accounts().create();
        user.nickname = "Mona";
        ActivityChatLive live = enter(room, user);

        // The list is opened, used and closed once per member, so the second pass shows it reopens
        // after a card was dismissed.
        for (Accounts.Account member : List.of(karim, lara)) {
            tap(live.getBinding().layoutTop.onlineCountLayout);
            OnlineUserDialog online = dialog(live, "OnlineUserDialog");
            RecyclerView users = online.requireView().findViewById(R.id.recyclerView);
            assertTrue(waitFor(() -> users.getChildCount() == 3, 5000));
            View row = null;
            for (int i = 0; i < users.getChildCount(); i++) {
                // Rows are matched by shown name; if two match, the later row is used.
                if (member.nickname.equals(text(users.getChildAt(i).findViewById(R.id.mTvName)))) {
                    row = users.getChildAt(i);
                }
            }
            tap(row);
            UserCardInfoDialog card = dialog(live, "UserCardInfoDialog");
            assertEquals(member.nickname, filled(card.requireView().findViewById(R.id.mTvName)));
            // The report button closes the card; waiting for its tag to vanish keeps the next card
            // lookup from finding the old one.
            tap(card.requireView().findViewById(R.id.m_iv_report));
            assertTrue(waitFor(() -> live.getSupportFragmentManager().findFragmentByTag("UserCardInfoDialog") == null, 5000));
            tap(online.requireView().findViewById(R.id.iv_top_close));
        }
    }

    /** The members message of a newcomer updates the count and the member row at the top without a frame. */
    @Test
    public void aSecondMemberEnteringShowsInTheCountAndTheMemberRow() throws Exception {
        LiveEndpoints.Room room = roomOf("Nadia");
        Accounts.Account user = server.accounts().create();
        user.nickname = "Hadi";
        ActivityChatLive live = enter(room, user);
        Accounts.Account other = server.accounts().create();
        other.nickname = "Rima";

        // The backend enters the second member itself; the activity must show count "2" and two
        // member rows without any action from the test.
        server.live().enter(room, other);
        RecyclerView members = live.getBinding().layoutTop.roomTopList;
        assertTrue(waitFor(() -> "2".equals(text(live.getBinding().layoutTop.tvOnlineCount))
                && members.getChildCount() == 2, 5000));
        seen(members.getChildAt(1));
    }

    /** A user on a seat picks an emoji: it goes to the chat room for that seat. */
    @Test
    public void anEmojiFromTheEmojiListGoesToTheRoomForTheUsersSeat() throws Exception {
        LiveEndpoints.Room room = roomOf("Zaid");
        Accounts.Account user = server.accounts().create();
        user.nickname = "Reem";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityChatLive live = enter(room, user);
        // The user takes seat 4 first, since the emoji message carries the sender's seat number.
        tap(seat(live, 4));
        assertTrue(waitFor(() -> Integer.valueOf(4).equals(LiveViewModel.Companion.fromActivity(live).getMySeatNo().getValue()), 5000));

        tap(live.getBinding().layoutBottom.ivEmoji);
        Fragment emojis = dialog(live, "EmojiDataDialog");
        RecyclerView grid = emojis.requireView().findViewById(R.id.rv_report);
        assertTrue(waitFor(() -> grid.getChildCount() > 1, 5000));
        // The entry at position 1 is "Laugh"; the tap goes to its cover image.
        assertEquals("Laugh", text(grid.getChildAt(1).findViewById(R.id.m_tv_title)));
        tap(grid.getChildAt(1).findViewById(R.id.iv_cover));
        // Read right after the tap, so the emoji is sent at once; type, link and seat come from
        // the message's JSON body.
        EMMessage sent = EMClient.getInstance().chatManager().getConversation(room.huanxinRoomId).getLastMessage();
        JsonObject emoji = JsonParser.parseString(((EMTextMessageBody) sent.getBody()).getMessage()).getAsJsonObject();
        assertEquals(-4, emoji.get("type").getAsInt());
        assertEquals("/emoji/laugh.gif", emoji.get("emojiLink").getAsString());
        assertEquals(4, emoji.get("seatNo").getAsInt());
    }

    @Test
    public void inARoomWhoseSeatsAreByApplicationATapAppliesAndTheBackendKeepsTheSeatFree() throws Exception {
        LiveEndpoints.Room room = roomOf("Salma");
        // Set before entering so the room detail the activity loads already has this seat type.
        room.seatType = 1;
        Accounts.Account user = server.accounts().create();
        user.nickname = "Adam";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityChatLive live = enter(room, user);
        // The seat tap is made only after room detail arrives, so the tap sees the application
        // seat type.
        assertTrue(waitFor(() -> LiveViewModel.Companion.fromActivity(live).getRoomDetail().getValue() != null, 5000));

        tap(seat(live, 3));
        TipsTextDialog ask = dialog(live, "TipsTextDialog");
        tap(ask.requireView().findViewById(R.id.mTvAccept));
        // The backend records an application for seat 3 under the user id, while the seat stays
        // empty (userId 0) and the user has no seat number.
        assertTrue(waitFor(() -> Integer.valueOf(3).equals(room.applications.get(user.id)), 5000));
        assertEquals(0, room.seats[3].userId);
        assertNull(LiveViewModel.Companion.fromActivity(live).getMySeatNo().getValue());
    }
}
