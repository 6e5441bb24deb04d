/*
 * Drives CreateRoomActivity in Robolectric against the backend from TestBackend and checks the
 * room records the backend ends up holding. The logIn helper stores the user id and access token
 * and waits until UserConfig reads the token back. One test creates a room with a label, an album
 * cover and text, and expects the live room screen to open with the new room's id. One opens the
 * screen with a roomId to edit an existing room. One checks that an empty title and a second room
 * are refused.
 */
package com.sellatec.com.ui.livingroom;

import static com.sellatec.com.OnScreen.tap;
import static com.sellatec.com.OnScreen.text;
import static com.sellatec.com.OnScreen.type;
import static com.sellatec.com.OnScreen.waitFor;
import static com.sellatec.com.ui.livingroom.RoomTests.filled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.sellatec.com.R;
import com.sellatec.com.TestBackend;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.ui.chat.bean.ChatListBean;
import com.sellatec.com.ui.livingroom.activity.CreateRoomActivity;
import com.sellatec.com.ui.livingroom.live.ActivityChatLive;
import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import stubs.server.Accounts;
import stubs.server.BackendServer;
import stubs.server.LiveEndpoints;

/** Creating and editing a voice room from CreateRoomActivity, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CreateRoomTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.get();
    }

    /**
     * Stores only the user id and access token; no IM or Agora token is set here.
     */
    private void logIn(Accounts.Account account) throws Exception {
        Accounts.Session session = server.accounts().login(account);
        UserConfig.getInstance().setUserId(String.valueOf(account.id));
        UserConfig.getInstance().setUserToken(session.accessToken);
        // UserConfig writes its prefs on an io thread; the requests read them from there.
        assertTrue(waitFor(() -> session.accessToken.equals(UserConfig.getInstance().getUserToken()), 5000));
    }

    @Test
    public void creatingARoomWithLabelAndCoverOpensIt() throws Exception {
        Accounts.Account owner = server.accounts().create();
        owner.nickname = "Nour";
        logIn(owner);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CreateRoomActivity.class)
                .putExtra("head", "").putExtra("position", "EG").putExtra("isFix", false);
        CreateRoomActivity screen = Robolectric.buildActivity(CreateRoomActivity.class, open).setup().get();
        RecyclerView labels = screen.findViewById(R.id.rv_create_theme_item);
        // Labels load from the backend; with four shown, tapping the second is what makes the
        // room's labelId 2 below.
        assertTrue(waitFor(() -> labels.getChildCount() == 4, 5000));
        tap(labels.getChildAt(1));

        // The cover: the album the photo dialog opens hands on a picture, which goes to the S3 stand-in.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.jpg");
        Files.write(photo.toPath(), new byte[] {7, 7, 7});
        // The read-media permission is granted before the album is tapped, so the pick runs with
        // it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        tap(screen.findViewById(R.id.iv_create_head));
        DialogFragment pick = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("FragmentDialogPhoto");
        tap(pick.getDialog().findViewById(R.id.ll_take_album));
        ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        // The album's answer hands back the cover file's Uri as its data.
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        View uploadStatus = screen.findViewById(R.id.uploadStatus);
        // "Uploading" shows over the cover until the upload is done.
        assertTrue(waitFor(uploadStatus::isShown, 5000));
        // Waiting for shown before gone keeps the check from passing before the upload has begun.
        assertTrue(waitFor(() -> uploadStatus.getVisibility() == View.GONE, 5000));
        // Clears the album intent so nextStarted below returns the room screen's intent.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        type(screen.findViewById(R.id.et_room_title), "Evening songs");
        type(screen.findViewById(R.id.et_announcement), "Be kind");
        tap(screen.findViewById(R.id.tv_apply));
        tap(screen.findViewById(R.id.tv_go));
        // Waits up to 5 s for the activity the go button starts.
        Intent next = TestBackend.nextStarted(5000);
        assertNotNull(next);
        assertEquals(ActivityChatLive.class.getName(), next.getComponent().getClassName());

        LiveEndpoints.Room room = server.live().roomOf(owner.id);
        assertNotNull(room);
        assertEquals("Evening songs", room.title);
        assertEquals("Be kind", room.notifications);
        assertEquals(2, room.labelId);
        assertEquals(1, room.seatType);
        // The cover URL is on the test server, so the picked picture was uploaded there.
        assertTrue(room.cover, room.cover.startsWith(server.baseUrl()));
        Bundle bundle = next.getBundleExtra("infobundle");
        // The room screen gets the new room's id through the infobundle's ChatListBean.
        assertEquals(room.id, ((ChatListBean) bundle.getParcelable("chatlistbean")).getId());
        // The chatroom id is written asynchronously, so it is polled rather than read once.
        assertTrue(waitFor(() -> UserConfig.getInstance().getChatroomIdType() == room.id, 5000));
    }

    @Test
    public void editingAnOwnRoomFromItsSettingsSavesTheChanges() throws Exception {
        Accounts.Account owner = server.accounts().create();
        // The room is set up on the server record itself, so the edit screen must load these
        // values.
        LiveEndpoints.Room room = server.live().open(owner);
        room.title = "Morning";
        room.cover = server.baseUrl() + "/halafile/live/old.jpg";
        room.notifications = "Hello";
        logIn(owner);
        // What the room's settings dialog starts for its own room.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), CreateRoomActivity.class)
                .putExtra("roomId", room.id);
        // Opened with only a roomId extra, the screen edits that room.
        CreateRoomActivity screen = Robolectric.buildActivity(CreateRoomActivity.class, edit).setup().get();
        EditText title = screen.findViewById(R.id.et_room_title);
        assertEquals("Morning", filled(title));
        assertEquals("Hello", text(screen.findViewById(R.id.et_announcement)));

        type(title, "Late night");
        tap(screen.findViewById(R.id.tv_go));
        // Saving finishes the screen; once it is finishing, the test reads the server record's
        // fields directly.
        assertTrue(waitFor(screen::isFinishing, 5000));
        assertEquals("Late night", room.title);
        // Fields left alone keep their values.
        assertEquals("Hello", room.notifications);
        assertEquals(server.baseUrl() + "/halafile/live/old.jpg", room.cover);
    }

    @Test
    public void creatingRefusesAnEmptyTitleAndASecondRoom() throws Exception {
        Accounts.Account owner = server.accounts().create();
        LiveEndpoints.Room first = server.live().open(owner);
        logIn(owner);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CreateRoomActivity.class)
                .putExtra("head", server.baseUrl() + "/halafile/live/me.jpg").putExtra("isFix", false);
        CreateRoomActivity screen = Robolectric.buildActivity(CreateRoomActivity.class, open).setup().get();
        type(screen.findViewById(R.id.et_announcement), "Hi");
        tap(screen.findViewById(R.id.tv_go));
        // The missing title is reported at once as a toast.
        assertEquals(screen.getString(R.string.add_a_title), ShadowToast.getTextOfLatestToast());

        type(screen.findViewById(R.id.et_room_title), "Second");
        tap(screen.findViewById(R.id.tv_go));
        // With a title, the backend refuses a second room for the same owner and its message shows
        // as a toast.
        assertTrue(waitFor(() -> "you already have a room".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertNull(TestBackend.nextStarted(200));
        // The owner's room is still the first one, with its title still empty.
        assertEquals(first, server.live().roomOf(owner.id));
        assertEquals("", first.title);
    }
}
