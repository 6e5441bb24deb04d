package com.sellatec.com.ui.mine;

import static com.sellatec.com.OnScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.sellatec.com.R;
import com.sellatec.com.TestBackend;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.ui.ActivityHome;
import com.sellatec.com.ui.mine.activity.AgencyActivity;
import com.sellatec.com.ui.mine.activity.AgencyApplyActivity;
import com.sellatec.com.ui.mine.activity.FriendListActivity;
import com.sellatec.com.ui.mine.activity.NickEditActivity;
import com.sellatec.com.ui.mine.activity.PersonaDataActivity;
import com.sellatec.com.ui.mine.activity.UserDataActivity;
import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import stubs.server.Accounts;
import stubs.server.BackendServer;

/** The mine tab, another user's profile, the profile edit and the relation lists. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    private static BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.get();
    }

    private static Accounts.Account loggedIn(String nickname) {
        Accounts.Account account = server.accounts().create();
        account.nickname = nickname;
        account.profileSubmitted = true;
        UserConfig.getInstance().setUserId(String.valueOf(account.id));
        UserConfig.getInstance().setUserToken(server.accounts().login(account).accessToken);
        return account;
    }

    /** Another user with a session of its own, to act through the backend as that user would. */
    private static Accounts.Account other(String nickname) {
        Accounts.Account account = server.accounts().create();
        account.nickname = nickname;
        return account;
    }


    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void mineTabShowsTheUserWithItsFansAndOpensTheAgencyScreenByApplyStatus() throws Exception {
        Accounts.Account me = loggedIn("Mina");
        Accounts.Account fan = other("Fan");
        server.mine().follow(fan.id, me.id);
        FragmentActivity home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        ((BottomNavigationBar) home.findViewById(R.id.main_bnv_main_bar)).selectTab(2, true);
        ShadowLooper.idleMainLooper();
        View mine = home.getSupportFragmentManager().findFragmentByTag("FragmentMine").getView();
        assertTrue(waitFor(() -> "Mina".equals(text(mine, R.id.tv_main_nick)), 5000));
        assertEquals("1", text(mine, R.id.ll_fansnum));
        assertEquals("0", text(mine, R.id.ll_followingnum));
        TestBackend.nextStarted(200);

        mine.findViewById(R.id.rl_agency).performClick();
        Intent next = TestBackend.nextStarted(5000);
        assertNotNull(next);
        assertEquals(AgencyActivity.class.getName(), next.getComponent().getClassName());

        Accounts.Account operator = other("Operator");
        server.mine().addOperator(operator);
        server.mine().fileApplication(me.id, operator.id, "Mina Agency");
        mine.findViewById(R.id.rl_agency).performClick();
        next = TestBackend.nextStarted(5000);
        assertNotNull(next);
        assertEquals(AgencyApplyActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void otherUsersProfileOpensTheChatFollowsBlocksAndUnblocks() throws Exception {
        Accounts.Account me = loggedIn("Me");
        Accounts.Account omar = other("Omar");
        FragmentActivity screen = Robolectric.buildActivity(UserDataActivity.class,
                new Intent().putExtra("userId", omar.id)).setup().get();
        assertTrue(waitFor(() -> "Omar".equals(text(screen, R.id.mTvName)), 5000));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cl_follow).getVisibility());
        TestBackend.nextStarted(200);
        screen.findViewById(R.id.cl_chat).performClick();
        Intent chat = TestBackend.nextStarted(2000);
        assertNotNull(chat);
        assertTrue(chat.getComponent().getClassName().endsWith("ChatActivity"));
        assertEquals(String.valueOf(omar.id), chat.getStringExtra("conversationId"));

        screen.findViewById(R.id.cl_follow).performClick();
        assertTrue(waitFor(() -> server.mine().follows(me.id, omar.id), 5000));
        assertTrue(waitFor(() -> screen.getString(R.string.followed).equals(text(screen, R.id.text_follow)), 2000));

        screen.findViewById(R.id.ivTopOpera).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment actions = (DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("RoomActionListDialog");
        RecyclerView rows = actions.getDialog().findViewById(R.id.rv_room_dialog_actionlist);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        rows.getChildAt(0).findViewById(R.id.tv_action_item).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment confirm = (DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("CustomDialog");
        confirm.getDialog().findViewById(R.id.tv_ensure).performClick();
        assertTrue(waitFor(() -> server.mine().blocks(me.id, omar.id), 5000));
        assertTrue(waitFor(() -> screen.findViewById(R.id.blackContainer).getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvCancelBlack).getVisibility());

        screen.findViewById(R.id.tvCancelBlack).performClick();
        assertTrue(waitFor(() -> !server.mine().blocks(me.id, omar.id), 5000));
        assertTrue(waitFor(() -> screen.findViewById(R.id.blackContainer).getVisibility() == View.GONE, 5000));
    }

    @Test
    public void profileEditSavesNicknameBirthdayAndAvatarOnTheBackend() throws Exception {
        Accounts.Account me = loggedIn("Old");
        PersonaDataActivity screen = Robolectric.buildActivity(PersonaDataActivity.class).setup().get();
        assertTrue(waitFor(() -> "Old".equals(text(screen, R.id.tv_username)), 5000));

        screen.findViewById(R.id.rl_nick).performClick();
        Intent next = TestBackend.nextStarted(2000);
        assertNotNull(next);
        assertEquals(NickEditActivity.class.getName(), next.getComponent().getClassName());
        Activity nickEdit = Robolectric.buildActivity(NickEditActivity.class, next).setup().get();
        EditText input = firstEditText(nickEdit.getWindow().getDecorView());
        assertEquals("Old", input.getText().toString());
        input.setText("Layla");
        nickEdit.findViewById(R.id.tv_ensure).performClick();
        assertTrue(waitFor(() -> "Layla".equals(me.nickname), 5000));
        assertTrue(waitFor(nickEdit::isFinishing, 5000));

        screen.findViewById(R.id.rl_birthday).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> "1990-02-01".equals(me.birthday), 5000));

        screen.findViewById(R.id.iv_head).performClick();
        ShadowLooper.idleMainLooper();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.jpg");
        Files.write(photo.toPath(), new byte[] {9, 8, 7, 6});
        screen.uploadPhoto(photo);
        assertTrue(waitFor(() -> me.avatar.startsWith(server.baseUrl()), 5000));
    }

    @Test
    public void followListShowsTheFollowedUsersAndUnfollowsOnTheBackend() throws Exception {
        Accounts.Account me = loggedIn("Me");
        Accounts.Account sara = other("Sara");
        server.mine().follow(me.id, sara.id);
        Activity screen = Robolectric.buildActivity(FriendListActivity.class, new Intent()
                .putExtra("listkind", "follow").putExtra("targetid", me.id)).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_friendlist);
        assertTrue(waitFor(() -> row(list, "Sara") != null, 5000));
        row(list, "Sara").findViewById(R.id.iv_follow).performClick();
        assertTrue(waitFor(() -> !server.mine().follows(me.id, sara.id), 5000));
        assertFalse(server.mine().follows(me.id, sara.id));
    }

    @Test
    public void friendsAreMutualFollowsAndAUserWhoBlockedMeShowsNoProfile() throws Exception {
        Accounts.Account me = loggedIn("Me");
        Accounts.Account mutual = other("Mutual");
        Accounts.Account oneWay = other("OneWay");
        server.mine().follow(me.id, mutual.id);
        server.mine().follow(mutual.id, me.id);
        server.mine().follow(me.id, oneWay.id);
        Activity friends = Robolectric.buildActivity(FriendListActivity.class, new Intent()
                .putExtra("listkind", "friend").putExtra("targetid", me.id)).setup().get();
        RecyclerView list = friends.findViewById(R.id.rv_friendlist);
        assertTrue(waitFor(() -> row(list, "Mutual") != null, 5000));
        assertEquals(null, row(list, "OneWay"));

        Accounts.Account blocker = other("Blocker");
        server.mine().block(blocker.id, me.id);
        Activity profile = Robolectric.buildActivity(UserDataActivity.class,
                new Intent().putExtra("userId", blocker.id)).setup().get();
        assertTrue(waitFor(() -> profile.getString(R.string.blocked).equals(text(profile, R.id.tvAlreadyBlack)), 5000));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.blackContainer).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.tvCancelBlack).getVisibility());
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

    static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
