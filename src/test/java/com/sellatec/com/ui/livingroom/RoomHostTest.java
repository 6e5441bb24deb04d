/*
 * Tests of the voice room's seat handling for both the room owner and audience members, run on
 * ActivityChatLive under Robolectric. Each test creates accounts on the backend from
 * TestBackend.get() and sets the room's state directly: seatType, members and seats. It then
 * enters the room through enter() and drives the flow, either by tapping the dialogs the activity
 * shows or by calling server-side actions such as apply, invite, answer and ownerSetsMic. Replies
 * and pushed messages arrive asynchronously, so every outcome is polled with waitFor against both
 * the server's room fields and the activity's LiveViewModel.
 */
package com.sellatec.com.ui.livingroom;

import static com.sellatec.com.OnScreen.tap;
import static com.sellatec.com.OnScreen.text;
import static com.sellatec.com.OnScreen.waitFor;
import static com.sellatec.com.ui.livingroom.RoomTests.logIn;
import static com.sellatec.com.ui.livingroom.VoiceRoomTest.dialog;
import static com.sellatec.com.ui.livingroom.VoiceRoomTest.seat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.hyphenate.chat.EMClient;
import com.sellatec.com.R;
import com.sellatec.com.TestBackend;
import com.sellatec.com.ui.chat.bean.ChatListBean;
import com.sellatec.com.ui.livingroom.live.ActivityChatLive;
import com.sellatec.com.ui.livingroom.live.dialog.AnchorOperaDialog;
import com.sellatec.com.ui.livingroom.live.dialog.InviteUserOnSeatDialog;
import com.sellatec.com.ui.livingroom.live.dialog.SeatAcceptDialog;
import com.sellatec.com.ui.livingroom.live.dialog.SeatApplyListDialog;
import com.sellatec.com.ui.livingroom.live.dialog.TipsTextDialog;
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
import org.robolectric.shadows.ShadowToast;
import stubs.server.Accounts;
import stubs.server.BackendServer;
import stubs.server.LiveEndpoints;

/** The room owner's seat dialogs, and the invited user's answer, against the backend, IM and Agora stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class RoomHostTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.get();
        // Granting the record-audio permission up front means any permission check the room makes
        // before joining the voice channel finds it already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Each call creates a fresh account, and the nickname set here is the text the tests later
     * read from the mTvName views in lists and dialogs.
     */
    private Accounts.Account user(String nickname) {
        Accounts.Account account = server.accounts().create();
        account.nickname = nickname;
        return account;
    }

    /** Logs the user in and opens the room as the home list does, until its seats are shown. */
    private ActivityChatLive enter(LiveEndpoints.Room room, Accounts.Account user) throws Exception {
        logIn(server, user);
        ChatListBean bean = new ChatListBean();
        bean.setId(room.id);
        Bundle bundle = new Bundle();
        // The extras and the "chatlistbean" and "infobundle" keys match how the home list opens a
        // room, so the activity takes the same entry path a real tap would.
        bundle.putParcelable("chatlistbean", bean);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityChatLive.class)
                .putExtra("livetype", "auidence")
                .putExtra("infobundle", bundle);
        ActivityChatLive live = Robolectric.buildActivity(ActivityChatLive.class, intent).setup().get();
        // The room counts as entered only once the IM chat room exists locally and lists this
        // user's id as a string among its members; without this wait, server messages sent right
        // afterwards could reach a client that has not yet joined.
        assertTrue(waitFor(() -> EMClient.getInstance().chatroomManager().getChatRoom(room.huanxinRoomId) != null
                && EMClient.getInstance().chatroomManager().getChatRoom(room.huanxinRoomId)
                .getMemberList().contains(String.valueOf(user.id)), 5000));
        return live;
    }

    private static String nameIn(RecyclerView list, int row) {
        return text(list.getChildAt(row).findViewById(R.id.mTvName));
    }

    @Test
    public void theOwnerAgreesToOneSeatApplicationAndRejectsAnotherFromTheList() throws Exception {
        Accounts.Account host = user("Hala");
        LiveEndpoints.Room room = server.live().open(host);
        room.seatType = 1;
        Accounts.Account tarek = user("Tarek");
        Accounts.Account rana = user("Rana");
        room.members.add(tarek.id);
        room.members.add(rana.id);
        ActivityChatLive live = enter(room, host);
        // The owner's apply-seat button appears only after the room has loaded, so applications
        // are sent only once the owner's screen can show them.
        assertTrue(waitFor(() -> live.getBinding().ivApplySeatMsg.isShown(), 5000));

        // Tarek applies before Rana, and the list shows him in row 0; the test relies on that
        // order when it taps rows by index.
        LiveEndpoints.Application tarekAsks = server.live().apply(room, tarek, 3);
        server.live().apply(room, rana, 5);
        assertTrue(waitFor(() -> live.getBinding().ivSeatMsgTip.isShown(), 5000));
        tap(live.getBinding().ivApplySeatMsg);
        SeatApplyListDialog dialog = dialog(live, "SeatApplyListDialog");
        RecyclerView list = dialog.requireView().findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> list.getChildCount() == 2, 5000));
        assertEquals("Tarek", nameIn(list, 0));

        tap(list.getChildAt(0).findViewById(R.id.mTvAccept));
        assertTrue(waitFor(() -> list.getChildCount() == 1, 5000));
        // Accepting removes the row from the dialog and marks the application as agreed on the
        // server.
        assertTrue(tarekAsks.agreed);

        assertEquals("Rana", nameIn(list, 0));
        tap(list.getChildAt(0).findViewById(R.id.tvRefuse));
        // The check uses the adapter's item count rather than child views, so it waits for the
        // data itself to be empty.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 0, 5000));
        assertFalse(room.applications.containsKey(rana.id));
        // Agreeing does not seat Tarek by itself: as
        // anApplicantTheOwnerAgreedToConfirmsAndTakesTheSeat shows, an agreed applicant takes the
        // seat only after confirming in their own dialog.
        assertEquals(0, room.seats[3].userId);
    }

    @Test
    public void theOwnerMutesASeatedUserAndTakesThemOffTheSeat() throws Exception {
        Accounts.Account host = user("Hadi");
        LiveEndpoints.Room room = server.live().open(host);
        Accounts.Account sami = user("Sami");
        room.members.add(sami.id);
        room.seats[2].userId = sami.id;
        // Because Sami's mic is on, the owner's menu offers to mute it, which is the label checked
        // below.
        room.seats[2].micStatus = true;
        ActivityChatLive live = enter(room, host);
        LiveViewModel model = LiveViewModel.Companion.fromActivity(live);
        assertTrue(waitFor(() -> model.getSeatList().getValue().size() == LiveEndpoints.SEATS, 5000));

        tap(seat(live, 2));
        AnchorOperaDialog opera = dialog(live, "AnchorOperaDialog");
        TextView mic = opera.requireView().findViewById(R.id.tvNoSeat);
        assertEquals(live.getString(R.string.mute), text(mic));
        tap(mic);
        // Boolean.FALSE.equals is used because ownerMic can be null until the owner acts on it.
        assertTrue(waitFor(() -> Boolean.FALSE.equals(room.seats[2].ownerMic), 5000));

        // The menu closes after muting; waiting for that keeps dialog() from returning the old
        // menu on the next tap.
        assertTrue(waitFor(() -> live.getSupportFragmentManager().findFragmentByTag("AnchorOperaDialog") == null, 5000));
        tap(seat(live, 2));
        opera = dialog(live, "AnchorOperaDialog");
        tap(opera.requireView().findViewById(R.id.tvSeatDown));
        assertTrue(waitFor(() -> room.seats[2].userId == 0, 5000));
        // Emptied by the seat-down message, then refilled from the reloaded detail.
        assertTrue(waitFor(() -> model.getSeatList().getValue().get(2) == null || model.getSeatList().getValue().get(2).getUserId() == 0, 5000));
        // Taking Sami off the seat keeps him a member of the room.
        assertTrue(room.members.contains(sami.id));
    }

    @Test
    public void theOwnerInvitesAnOnlineUserToAFreeSeatFromTheSeatMenu() throws Exception {
        Accounts.Account host = user("Huda");
        LiveEndpoints.Room room = server.live().open(host);
        Accounts.Account seated = user("Karim");
        Accounts.Account nada = user("Nada");
        room.members.add(seated.id);
        room.members.add(nada.id);
        room.seats[1].userId = seated.id;
        ActivityChatLive live = enter(room, host);
        // Seat 4 is tapped only after the model holds all LiveEndpoints.SEATS entries, so the tap
        // lands on a seat the model already knows.
        assertTrue(waitFor(() -> LiveViewModel.Companion.fromActivity(live).getSeatList().getValue().size() == LiveEndpoints.SEATS, 5000));

        tap(seat(live, 4));
        InviteUserOnSeatDialog invite = dialog(live, "InviteUserOnSeatDialog");
        RecyclerView users = invite.requireView().findViewById(R.id.recyclerView);
        // Neither the owner nor a user on a seat is offered.
        assertTrue(waitFor(() -> users.getChildCount() == 1, 5000));
        assertEquals("Nada", nameIn(users, 0));
        tap(users.getChildAt(0).findViewById(R.id.tvInviteSeat));
        // invitations maps a user id to the offered seat number; Integer.valueOf(4).equals stays
        // false while the entry is still null.
        assertTrue(waitFor(() -> Integer.valueOf(4).equals(room.invitations.get(nada.id)), 5000));
    }

    @Test
    public void anInvitedUserTakesTheSeatAndTheOwnerOpensTheirMic() throws Exception {
        Accounts.Account host = user("Hiba");
        LiveEndpoints.Room room = server.live().open(host);
        room.seatType = 1;
        Accounts.Account omar = user("Omar");
        // A copy-on-write list is used because the engine's callbacks may add to it from a thread
        // other than the one polling it.
        List<String> mutes = new CopyOnWriteArrayList<>();
        // A second engine joins the room's channel as "peer" with uid 0, so the test can observe
        // mute events for Omar's uid as another listener in the channel would.
        RtcEngine.create(RuntimeEnvironment.getApplication(), "peer", new IRtcEngineEventHandler() {
            @Override
            public void onUserMuteAudio(int uid, boolean muted) {
                mutes.add(uid + (muted ? " muted" : " unmuted"));
            }
        }).joinChannel("", room.channelId, 0, null);
        ActivityChatLive live = enter(room, omar);

        server.live().invite(room, host, omar, 6);
        SeatAcceptDialog accept = dialog(live, "SeatAcceptDialog");
        // The accept dialog names the inviter, so it shows the owner's nickname.
        assertEquals("Hiba", text(accept.requireView().findViewById(R.id.mTvName)));
        tap(accept.requireView().findViewById(R.id.mTvAccept));
        assertTrue(waitFor(() -> room.seats[6].userId == omar.id, 5000));
        assertTrue(waitFor(() -> Integer.valueOf(6).equals(LiveViewModel.Companion.fromActivity(live).getMySeatNo().getValue()), 5000));
        // Once the invitation is accepted, the server drops it.
        assertNull(room.invitations.get(omar.id));

        // The owner turns on Omar's mic, which must update the seat, reach the channel as an
        // unmute of Omar's uid, and show Omar the host_unmuted_you toast.
        server.live().ownerSetsMic(room, host, 6, true);
        assertTrue(waitFor(() -> room.seats[6].micStatus, 5000));
        assertTrue(waitFor(() -> mutes.contains(omar.id + " unmuted"), 5000));
        assertEquals(live.getString(R.string.host_unmuted_you), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anApplicantTheOwnerAgreedToConfirmsAndTakesTheSeat() throws Exception {
        Accounts.Account host = user("Rami");
        LiveEndpoints.Room room = server.live().open(host);
        room.seatType = 1;
        Accounts.Account lina = user("Lina");
        ActivityChatLive live = enter(room, lina);

        LiveEndpoints.Application asks = server.live().apply(room, lina, 5);
        // When the owner agrees, the applicant is shown a TipsTextDialog; the seat is taken only
        // when they confirm in it.
        server.live().answer(room, asks, host, true);
        TipsTextDialog agreed = dialog(live, "TipsTextDialog");
        tap(agreed.requireView().findViewById(R.id.mTvAccept));
        assertTrue(waitFor(() -> room.seats[5].userId == lina.id, 5000));
        assertTrue(waitFor(() -> Integer.valueOf(5).equals(LiveViewModel.Companion.fromActivity(live).getMySeatNo().getValue()), 5000));
        // Taking the seat also clears Lina's application.
        assertFalse(room.applications.containsKey(lina.id));
    }

    @Test
    public void refusalsReachTheUserWhoStaysOffTheSeat() throws Exception {
        Accounts.Account host = user("Yusuf");
        LiveEndpoints.Room room = server.live().open(host);
        room.seatType = 1;
        Accounts.Account nour = user("Nour");
        Accounts.Account faster = user("Adel");
        room.members.add(faster.id);
        ActivityChatLive live = enter(room, nour);
        LiveViewModel model = LiveViewModel.Companion.fromActivity(live);

        // The seat the owner offered is taken before the invitation is accepted.
        server.live().invite(room, host, nour, 7);
        SeatAcceptDialog accept = dialog(live, "SeatAcceptDialog");
        // Adel is put on seat 7 after Nour's dialog is up but before she accepts, so her accept
        // request finds the seat already occupied.
        room.seats[7].userId = faster.id;
        tap(accept.requireView().findViewById(R.id.mTvAccept));
        assertTrue(waitFor(() -> "seat taken".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(faster.id, room.seats[7].userId);
        // The refused seat-take leaves Nour's own seat number unset in the model.
        assertNull(model.getMySeatNo().getValue());

        // An application the owner rejects: the user is told, and no seat is taken.
        server.live().answer(room, server.live().apply(room, nour, 3), host, false);
        // A refused application reaches the applicant as the reject toast.
        assertTrue(waitFor(() -> live.getString(R.string.reject).equals(ShadowToast.getTextOfLatestToast()), 5000));
        // seatOf returns -1 for a user who is not on any seat.
        assertEquals(-1, room.seatOf(nour.id));
        assertNull(model.getMySeatNo().getValue());
    }
}
