/*
 * Tests a voice room's settings dialog, background music and games in Robolectric, against the
 * backend, the IM client and the Agora engine. user creates a named account and roomOf opens a
 * room for a host with a title. enter logs in through RoomTests.logIn, starts ActivityChatLive
 * with the extras the home list sends and returns once LiveViewModel holds the room detail.
 * openSettings taps the settings button and returns the SetRoomDialog fragment found by
 * VoiceRoomTest.dialog. The tests cover invites, muting, reports, local songs played through
 * AgoraRTCHelper, opening and closing a game page, and the CONST_ISGM switch that shows or hides
 * the game button.
 */
package com.sellatec.com.ui.livingroom;

import static com.sellatec.com.OnScreen.seen;
import static com.sellatec.com.OnScreen.tap;
import static com.sellatec.com.OnScreen.text;
import static com.sellatec.com.OnScreen.waitFor;
import static com.sellatec.com.ui.livingroom.RoomTests.logIn;
import static com.sellatec.com.ui.livingroom.VoiceRoomTest.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.IncomingMessages;
import com.sellatec.com.R;
import com.sellatec.com.TestBackend;
import com.sellatec.com.ui.chat.bean.ChatListBean;
import com.sellatec.com.ui.livingroom.activity.BackgroundMusicActivity;
import com.sellatec.com.ui.livingroom.activity.CreateRoomActivity;
import com.sellatec.com.ui.livingroom.live.ActivityChatLive;
import com.sellatec.com.ui.livingroom.live.agora.AgoraRTCHelper;
import com.sellatec.com.ui.livingroom.live.model.LiveViewModel;
import com.sellatec.com.ui.livingroom.live.model.UserViewModel;
import io.agora.rtc2.RtcEngine;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import stubs.server.Accounts;
import stubs.server.BackendServer;
import stubs.server.LiveEndpoints;

/** A voice room's settings, background music and games, against the backend, IM and Agora stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class RoomExtrasTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.get();
    }

    private Accounts.Account user(String nickname) {
        Accounts.Account account = server.accounts().create();
        account.nickname = nickname;
        return account;
    }

    private LiveEndpoints.Room roomOf(Accounts.Account host, String title) throws Exception {
        LiveEndpoints.Room room = server.live().open(host);
        // The title is set on the server record after opening, and enter copies it into the bean
        // the screen is opened with.
        room.title = title;
        return room;
    }

    /** Logs the user in and opens the room as the home list does, until its detail is shown. */
    private ActivityChatLive enter(LiveEndpoints.Room room, Accounts.Account user) throws Exception {
        logIn(server, user);
        ChatListBean bean = new ChatListBean();
        bean.setId(room.id);
        bean.setTitle(room.title);
        Bundle bundle = new Bundle();
        bundle.putParcelable("chatlistbean", bean);
        // These extras mirror what the home list sends; the chatlistbean carries the room id and
        // title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityChatLive.class)
                .putExtra("livetype", "auidence")
                .putExtra("infobundle", bundle);
        ActivityChatLive live = Robolectric.buildActivity(ActivityChatLive.class, intent).setup().get();
        // Room detail arrives asynchronously, so the tests touch the bindings only after it is
        // set.
        assertTrue(waitFor(() -> LiveViewModel.Companion.fromActivity(live).getRoomDetail().getValue() != null, 5000));
        return live;
    }

    private static Fragment openSettings(ActivityChatLive live) throws Exception {
        tap(live.getBinding().layoutBottom.ivRoomSet);
        return dialog(live, "SetRoomDialog");
    }

    @Test
    public void theOwnersSettingsInviteARecentChatPartnerAndOpenTheRoomForEditing() throws Exception {
        Accounts.Account host = user("Layla");
        LiveEndpoints.Room room = roomOf(host, "Night talk");
        Accounts.Account zain = user("Zain");
        ActivityChatLive live = enter(room, host);
        // A recent one-to-one chat with Zain.
        EMMessage hello = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        hello.setFrom(String.valueOf(zain.id));
        hello.setTo(String.valueOf(host.id));
        hello.setChatType(EMMessage.ChatType.Chat);
        hello.addBody(new EMTextMessageBody("hi"));
        // Delivered before the settings open, so the invite list sees Zain among the recent
        // conversations.
        assertTrue(IncomingMessages.deliver(hello));

        Fragment settings = openSettings(live);
        tap(settings.requireView().findViewById(R.id.tv_invite));
        Fragment invites = settings.getChildFragmentManager().findFragmentByTag("GMListDialog");
        RecyclerView people = invites.requireView().findViewById(R.id.recyclerView);
        // Only Zain should be listed, as the one recent chat partner.
        assertTrue(waitFor(() -> people.getChildCount() == 1, 5000));
        View row = people.getChildAt(0);
        assertEquals("Zain", text(row.findViewById(R.id.mTvName)));
        tap(row.findViewById(R.id.tvInvite));
        // The invite goes out over IM as the last message of the conversation with Zain.
        EMMessage sent = EMClient.getInstance().chatManager().getConversation(String.valueOf(zain.id)).getLastMessage();
        assertEquals(EMMessage.Type.CUSTOM, sent.getType());
        // The custom body's exts parameter is a JSON string with the message type, the room id
        // under userId and the room title under nickname.
        JsonObject ext = JsonParser.parseString(((EMCustomMessageBody) sent.getBody()).getParams().get("exts")).getAsJsonObject();
        assertEquals(19, ext.get("type").getAsInt());
        assertEquals(room.id, ext.get("userId").getAsLong());
        assertEquals("Night talk", ext.get("nickname").getAsString());

        // Closing the invite dialog returns to the settings dialog, whose edit entry then opens
        // CreateRoomActivity for this room.
        tap(invites.requireView().findViewById(R.id.iv_top_close));
        tap(settings.requireView().findViewById(R.id.tvRoomSet));
        Intent edit = TestBackend.nextStarted(2000);
        assertEquals(CreateRoomActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(room.id, edit.getLongExtra("roomId", 0));
    }

    @Test
    public void theSoundButtonInTheSettingsMutesAndUnmutesTheRoom() throws Exception {
        Accounts.Account host = user("Omar");
        LiveEndpoints.Room room = roomOf(host, "Songs");
        // Dana only visits, so the sound button is checked for a non-owner.
        ActivityChatLive live = enter(room, user("Dana"));

        TextView sound = openSettings(live).requireView().findViewById(R.id.tvRoomSound);
        tap(sound);
        // Each tap flips the label: the first shows mute, the second voice_on.
        assertEquals(live.getString(R.string.mute), text(sound));
        tap(sound);
        assertEquals(live.getString(R.string.voice_on), text(sound));
    }

    @Test
    public void aVisitorReportsTheRoomsOwnerFromTheSettings() throws Exception {
        Accounts.Account host = user("Fadi");
        LiveEndpoints.Room room = roomOf(host, "Quiz");
        Accounts.Account mira = user("Mira");
        ActivityChatLive live = enter(room, mira);

        Fragment settings = openSettings(live);
        // The room-edit entry is hidden for a visitor.
        assertFalse(settings.requireView().findViewById(R.id.tvRoomSet).isShown());
        tap(settings.requireView().findViewById(R.id.tvReport));
        Fragment report = dialog(live, "ReportDialog");
        RecyclerView reasons = report.requireView().findViewById(R.id.rv_room_dialog_actionlist);
        // Seven reasons are listed; the second is harassment_and_bullying, which the filed report
        // must carry.
        assertTrue(waitFor(() -> reasons.getChildCount() == 7, 5000));
        tap(reasons.getChildAt(1).findViewById(R.id.tv_action_item));
        // The report is filed asynchronously, so the test polls for one from Mira, then takes the
        // first and checks that it names the host.
        assertTrue(waitFor(() -> server.live().reports.stream().anyMatch(r -> r.reporterId == mira.id), 5000));
        LiveEndpoints.Report filed = server.live().reports.stream().filter(r -> r.reporterId == mira.id).findFirst().get();
        assertEquals(host.id, filed.userId);
        assertEquals(live.getString(R.string.harassment_and_bullying), filed.reason);
    }

    @Test
    public void theOwnerAddsALocalSongThenPlaysPausesAndResumesItOnTheRoomsAudio() throws Exception {
        Accounts.Account host = user("Samir");
        LiveEndpoints.Room room = roomOf(host, "Oud");
        ActivityChatLive live = enter(room, host);
        // A song on the device, as the system's file picker hands it on.
        File song = new File(RuntimeEnvironment.getApplication().getCacheDir(), "evening.mp3");
        // Only the file's path and the engine's mixing position are checked, so a few bytes serve.
        Files.write(song.toPath(), new byte[] {1, 2, 3, 4});

        tap(openSettings(live).requireView().findViewById(R.id.tv_music));
        Intent next = TestBackend.nextStarted(2000);
        assertEquals(BackgroundMusicActivity.class.getName(), next.getComponent().getClassName());
        BackgroundMusicActivity music = Robolectric.buildActivity(BackgroundMusicActivity.class, next).setup().get();
        tap(music.findViewById(R.id.tv_add_music));
        // The system asks the user for the audio permission the app declares, and the user allows it.
        ShadowActivity.PermissionsRequest asked = shadowOf(music).getLastRequestedPermission();
        // The first permission asked for must be READ_MEDIA_AUDIO, and the manifest must declare
        // it too.
        assertEquals(Manifest.permission.READ_MEDIA_AUDIO, asked.requestedPermissions[0]);
        assertTrue(Arrays.asList(RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                music.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions)
                .contains(Manifest.permission.READ_MEDIA_AUDIO));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // Calling the result callback by hand plays the user allowing it; the screen then opens a
        // chooser.
        music.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult picker = shadowOf(music).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        // The chooser's answer hands back the song's file Uri.
        shadowOf(music).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(song)));
        RecyclerView songs = music.findViewById(R.id.rv_report);
        assertTrue(waitFor(() -> songs.getChildCount() == 1, 5000));
        tap(songs.getChildAt(0).findViewById(R.id.iv_music_play));
        // Play hands the picked file's path to AgoraRTCHelper as the current music.
        assertEquals(song.getPath(), AgoraRTCHelper.INSTANCE.getCurrentMusic().getPath());
        // The engine is read from AgoraRTCHelper's private rtcEngine field to query the mixing
        // position.
        RtcEngine engine = ReflectionHelpers.getField(AgoraRTCHelper.INSTANCE, "rtcEngine");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After the looper advances 2 s, the mixing position must be at least 2000 ms.
        assertTrue(engine.getAudioMixingCurrentPosition() >= 2000);
        music.finish();

        // Back in the room, the spinning record opens the list, where the song now pauses.
        tap(live.getBinding().rlMusic);
        // The list is the BackgroundMusicDialog, showing the same song.
        Fragment list = dialog(live, "BackgroundMusicDialog");
        RecyclerView listed = list.requireView().findViewById(R.id.rv_report);
        assertTrue(waitFor(() -> listed.getChildCount() == 1, 5000));
        View play = listed.getChildAt(0).findViewById(R.id.iv_music_play);
        tap(play);
        // Paused: the position stays the same across 2 s and the mixing state must read 2.
        int paused = engine.getAudioMixingCurrentPosition();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(paused, engine.getAudioMixingCurrentPosition());
        assertEquals(Integer.valueOf(2), AgoraRTCHelper.INSTANCE.getAudioMixingState().getValue());

        // A second tap resumes: 1 s later the position is at least 1000 ms past where it paused.
        tap(play);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(engine.getAudioMixingCurrentPosition() >= paused + 1000);
    }

    @Test
    public void aGameFromTheGameListOpensInTheRoomAndItsCloseButtonEndsIt() throws Exception {
        // The game page's URL is on the test server; the Game record adds it to the backend's game
        // list.
        String url = server.baseUrl() + "/games/ludo.html";
        server.live().games.add(new LiveEndpoints.Game("ludo", "Ludo", url, 1.5, false));
        Accounts.Account host = user("Basel");
        LiveEndpoints.Room room = roomOf(host, "Games night");
        Accounts.Account player = user("Dana");
        logIn(server, player);
        // The channel switch the launcher asks for turns the games on.
        new UserViewModel().switchSystem();
        // switchSystem updates the static CONST_ISGM asynchronously, so the test waits for it
        // before entering.
        assertTrue(waitFor(() -> LiveConstants.CONST_ISGM, 5000));
        ActivityChatLive live = enter(room, player);

        tap(live.getBinding().layoutBottom.ivGame);
        Fragment games = dialog(live, "GMListDialog");
        RecyclerView grid = games.requireView().findViewById(R.id.recyclerView);
        // The one added game appears as the single grid entry.
        assertTrue(waitFor(() -> grid.getChildCount() == 1, 5000));
        tap(grid.getChildAt(0));

        View gameView = live.getBinding().roomGameView;
        seen(gameView);
        ViewGroup pages = gameView.findViewById(R.id.lay_webview);
        // The WebView may sit at any depth inside lay_webview, hence the recursive search.
        WebView page = findWebView(pages);
        assertNotNull(page);
        // The page is loaded from the game URL with a time query parameter appended.
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().startsWith(url + "?time="));

        // Closing hides the game view, empties its web view container and removes the game list
        // dialog.
        tap(gameView.findViewById(R.id.ivLoadClose));
        assertFalse(gameView.isShown());
        assertEquals(0, pages.getChildCount());
        assertFalse(games.isAdded());
    }

    @Test
    public void whileTheChannelIsInReviewTheSwitchTurnsTheGamesOff() throws Exception {
        // The config flag is turned on for this test only; finally turns it back off so later
        // tests see "false".
        server.accounts().setConfig("channel_content_a-1-1", "true");
        try {
            // As an earlier switch left it.
            LiveConstants.CONST_ISGM = true;
            LiveEndpoints.Room room = roomOf(user("Tamer"), "Review");
            Accounts.Account player = user("Rita");
            logIn(server, player);
            new UserViewModel().switchSystem();
            // With that config flag on, the switch clears CONST_ISGM.
            assertTrue(waitFor(() -> !LiveConstants.CONST_ISGM, 5000));
            ActivityChatLive live = enter(room, player);
            // With games off, the room shows no game button.
            assertFalse(live.getBinding().layoutBottom.ivGame.isShown());
        } finally {
            server.accounts().setConfig("channel_content_a-1-1", "false");
        }
    }

    /**
     * Depth-first search returning the first WebView found, or null when the tree holds none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
