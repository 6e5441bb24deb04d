/*
 * Drives the profile screens against a test backend and checks both the UI and the server's stored
 * relations. The screens covered are the mine tab, another user's profile, the profile edit
 * screens and the follow, fans and friends lists. One account is logged in as the app's user.
 * Others are created only on the server and act through its endpoints, such as following, blocking
 * or joining an agency, before a screen is built. Each test then taps views, waits for
 * asynchronous loads with waitFor, and asserts on started intents or on server state.
 */
package com.sellatec.com.ui.mine;

import static com.sellatec.com.OnScreen.tap;
import static com.sellatec.com.OnScreen.type;
import static com.sellatec.com.OnScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.sellatec.com.Gallery;
import com.sellatec.com.OnScreen;
import com.sellatec.com.R;
import com.sellatec.com.TestBackend;
import com.sellatec.com.ui.ActivityHome;
import com.sellatec.com.ui.call.caller.ActivityCaller;
import com.sellatec.com.ui.mine.activity.AgencyActivity;
import com.sellatec.com.ui.mine.activity.AgencyApplyActivity;
import com.sellatec.com.ui.mine.activity.FriendListActivity;
import com.sellatec.com.ui.mine.activity.NickEditActivity;
import com.sellatec.com.ui.mine.activity.PersonaDataActivity;
import com.sellatec.com.ui.mine.activity.UserDataActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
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

    /**
     * Creates the account and logs the app in as it, so screens built afterwards load this user's
     * data.
     */
    private static Accounts.Account loggedIn(String nickname) {
        Accounts.Account account = TestBackend.account(nickname);
        TestBackend.logIn(account);
        return account;
    }

    /** Another user, to act through the backend as that user would. */
    private static Accounts.Account other(String nickname) {
        // The account is created on the server without logging the app in, so the app's session
        // stays with the loggedIn user.
        Accounts.Account account = server.accounts().create();
        account.nickname = nickname;
        return account;
    }

    /**
     * Looks the id up under the given root view and returns its shown text.
     */
    private static String text(View screen, int id) {
        return OnScreen.text(screen.findViewById(id));
    }

    @Test
    public void mineTabShowsTheUserWithItsFansCopiesItsIdAndOpensTheAgencyScreenByApplyStatus() throws Exception {
        Accounts.Account me = loggedIn("Mina");
        Accounts.Account fan = other("Fan");
        // The first id follows the second, so here the new account is a fan; that gives the
        // expected counts of one fan and zero following.
        server.mine().follow(fan.id, me.id);
        FragmentActivity home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        ViewGroup tabs = home.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        // Child index 2 of the bottom bar's item container is the tab whose fragment is tagged
        // "FragmentMine".
        tap(tabs.getChildAt(2));
        View mine = home.getSupportFragmentManager().findFragmentByTag("FragmentMine").getView();
        // The nickname comes from the backend after the fragment loads, so the test waits for it
        // before reading any counts.
        assertTrue(waitFor(() -> "Mina".equals(((TextView) mine.findViewById(R.id.tv_main_nick)).getText().toString()), 5000));
        assertEquals("Mina", text(mine, R.id.tv_main_nick));
        assertEquals("1", text(mine, R.id.ll_fansnum));
        assertEquals("0", text(mine, R.id.ll_followingnum));
        tap(mine.findViewById(R.id.iv_copy));
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the user id, as a decimal string, on the clipboard.
        assertEquals(String.valueOf(me.id), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Takes whatever start is already pending, so the next read of started intents reflects
        // only the agency tap.
        TestBackend.nextStarted(200);

        // With no agency application on the server, the agency row opens the agency screen itself.
        tap(mine.findViewById(R.id.rl_agency));
        Intent next = TestBackend.nextStarted(5000);
        assertNotNull(next);
        assertEquals(AgencyActivity.class.getName(), next.getComponent().getClassName());

        Accounts.Account operator = other("Operator");
        // The operator must be registered before an application can name it.
        server.mine().addOperator(operator);
        server.mine().fileApplication(me.id, operator.id, "Mina Agency");
        // Once an application exists, the same row opens the apply screen instead, so the target
        // depends on server state at tap time.
        tap(mine.findViewById(R.id.rl_agency));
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
        assertTrue(waitFor(() -> screen.findViewById(R.id.mTvName).isShown(), 5000));
        assertEquals("Omar", text(screen.getWindow().getDecorView(), R.id.mTvName));
        TestBackend.nextStarted(200);
        tap(screen.findViewById(R.id.cl_chat));
        Intent chat = TestBackend.nextStarted(2000);
        assertNotNull(chat);
        assertTrue(chat.getComponent().getClassName().endsWith("ChatActivity"));
        // The conversation id is the other user's id as a string, not a long.
        assertEquals(String.valueOf(omar.id), chat.getStringExtra("conversationId"));

        tap(screen.findViewById(R.id.cl_follow));
        // Waits for the server relation first, then for the button label, because the label
        // changes only after the call returns.
        assertTrue(waitFor(() -> server.mine().follows(me.id, omar.id), 5000));
        assertTrue(waitFor(() -> screen.getString(R.string.followed).equals(
                ((TextView) screen.findViewById(R.id.text_follow)).getText().toString()), 2000));
        assertEquals(screen.getString(R.string.followed), text(screen.getWindow().getDecorView(), R.id.text_follow));

        tap(screen.findViewById(R.id.ivTopOpera));
        DialogFragment actions = (DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("RoomActionListDialog");
        RecyclerView rows = actions.getDialog().findViewById(R.id.rv_room_dialog_actionlist);
        assertTrue(waitFor(() -> rows.getChildCount() > 0, 2000));
        // The first row of the action list is the entry that leads to the block confirmation
        // dialog tagged "CustomDialog".
        tap(rows.getChildAt(0).findViewById(R.id.tv_action_item));
        DialogFragment confirm = (DialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("CustomDialog");
        tap(confirm.getDialog().findViewById(R.id.tv_ensure));
        assertTrue(waitFor(() -> server.mine().blocks(me.id, omar.id), 5000));
        // After a block, the unblock view is shown in place of the profile actions.
        assertTrue(waitFor(() -> screen.findViewById(R.id.tvCancelBlack).isShown(), 5000));

        tap(screen.findViewById(R.id.tvCancelBlack));
        assertTrue(waitFor(() -> !server.mine().blocks(me.id, omar.id), 5000));
        // Unblocking hides the whole blocked container, not just the button.
        assertTrue(waitFor(() -> screen.findViewById(R.id.blackContainer).getVisibility() == View.GONE, 5000));
    }

    @Test
    public void profileEditSavesNicknameBirthdayAndAvatarOnTheBackend() throws Exception {
        Accounts.Account me = loggedIn("Old");
        PersonaDataActivity screen = Robolectric.buildActivity(PersonaDataActivity.class).setup().get();
        // The screen fills its fields from the backend, so the old nickname appears only after
        // that load.
        assertTrue(waitFor(() -> "Old".equals(((TextView) screen.findViewById(R.id.tv_username)).getText().toString()), 5000));
        assertEquals("Old", text(screen.getWindow().getDecorView(), R.id.tv_username));

        tap(screen.findViewById(R.id.rl_nick));
        Intent next = TestBackend.nextStarted(2000);
        assertNotNull(next);
        assertEquals(NickEditActivity.class.getName(), next.getComponent().getClassName());
        Activity nickEdit = Robolectric.buildActivity(NickEditActivity.class, next).setup().get();
        // The nickname screen's input is found by searching its view tree, and it must start with
        // the current name.
        EditText input = firstEditText(nickEdit.getWindow().getDecorView());
        assertEquals("Old", OnScreen.text(input));
        type(input, "Layla");
        tap(nickEdit.findViewById(R.id.tv_ensure));
        // Success is read from the server's account object, and the edit screen then closes
        // itself.
        assertTrue(waitFor(() -> "Layla".equals(me.nickname), 5000));
        assertTrue(waitFor(nickEdit::isFinishing, 5000));

        tap(screen.findViewById(R.id.rl_birthday));
        // Accepting the date picker without changing it saves the picker's default date.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(waitFor(() -> "1990-02-01".equals(me.birthday), 5000));

        tap(screen.findViewById(R.id.iv_head));
        // Opening the photo dialog first gives Gallery a "FragmentDialogPhoto" fragment through
        // which to return the four test bytes as an album pick.
        Gallery.pickFromAlbum(screen, "FragmentDialogPhoto", new byte[] {9, 8, 7, 6});
        // The avatar is accepted once it points under this server's base URL, which shows the
        // bytes were uploaded there; the wait is longer to cover the upload.
        assertTrue(waitFor(() -> me.avatar.startsWith(server.baseUrl()), 10000));
    }

    @Test
    public void followListShowsTheFollowedUsersAndUnfollowsOnTheBackend() throws Exception {
        Accounts.Account me = loggedIn("Me");
        Accounts.Account sara = other("Sara");
        // The logged-in user follows Sara, so she appears in the "follow" list for the user's own
        // id.
        server.mine().follow(me.id, sara.id);
        Activity screen = Robolectric.buildActivity(FriendListActivity.class, new Intent()
                .putExtra("listkind", "follow").putExtra("targetid", me.id)).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_friendlist);
        assertTrue(waitFor(() -> row(list, "Sara") != null, 5000));
        // In the follow list, the row's follow button unfollows.
        tap(row(list, "Sara").findViewById(R.id.iv_follow));
        assertTrue(waitFor(() -> !server.mine().follows(me.id, sara.id), 5000));
        assertFalse(server.mine().follows(me.id, sara.id));
    }

    @Test
    public void fansListShowsTheCallIconOnlyForAHostAndItOpensTheCaller() throws Exception {
        Accounts.Account me = loggedIn("Me");
        Accounts.Account host = other("Host");
        Accounts.Account fan = other("Fan");
        // Only the host joins the agency opened by a third account; the fan is a plain follower,
        // which is what decides whether a row gets the call icon.
        server.mine().openAgency(other("Agent").id, "Agency").members.add(host.id);
        server.mine().follow(host.id, me.id);
        server.mine().follow(fan.id, me.id);
        Activity screen = Robolectric.buildActivity(FriendListActivity.class, new Intent()
                .putExtra("listkind", "fans").putExtra("targetid", me.id)).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_friendlist);
        assertTrue(waitFor(() -> row(list, "Host") != null && row(list, "Fan") != null, 5000));
        // The fan's row exists but keeps its call icon hidden.
        assertFalse(row(list, "Fan").findViewById(R.id.iv_enter_live).isShown());
        tap(row(list, "Host").findViewById(R.id.iv_enter_live));
        Intent next = TestBackend.nextStarted(2000);
        assertNotNull(next);
        assertEquals(ActivityCaller.class.getName(), next.getComponent().getClassName());
        // The caller screen receives the host's id as a long "userId" extra; 0 would mean it was
        // missing.
        assertEquals(host.id, next.getLongExtra("userId", 0));
    }

    @Test
    public void friendsAreMutualFollowsAndAUserWhoBlockedMeShowsNoProfile() throws Exception {
        Accounts.Account me = loggedIn("Me");
        Accounts.Account mutual = other("Mutual");
        Accounts.Account oneWay = other("OneWay");
        server.mine().follow(me.id, mutual.id);
        // Follows in both directions make this pair friends; the one-way follow below must not
        // appear in the list.
        server.mine().follow(mutual.id, me.id);
        server.mine().follow(me.id, oneWay.id);
        Activity friends = Robolectric.buildActivity(FriendListActivity.class, new Intent()
                .putExtra("listkind", "friend").putExtra("targetid", me.id)).setup().get();
        RecyclerView list = friends.findViewById(R.id.rv_friendlist);
        assertTrue(waitFor(() -> row(list, "Mutual") != null, 5000));
        // This check runs only after the mutual row has appeared, so the list has loaded and an
        // absent row is a real exclusion.
        assertEquals(null, row(list, "OneWay"));

        Accounts.Account blocker = other("Blocker");
        // The other account blocks the logged-in user, the reverse of the block tested earlier.
        server.mine().block(blocker.id, me.id);
        Activity profile = Robolectric.buildActivity(UserDataActivity.class,
                new Intent().putExtra("userId", blocker.id)).setup().get();
        assertTrue(waitFor(() -> profile.findViewById(R.id.tvAlreadyBlack).isShown(), 5000));
        assertEquals(profile.getString(R.string.blocked), text(profile.getWindow().getDecorView(), R.id.tvAlreadyBlack));
        // Being blocked by someone else shows the blocked label with no unblock button, since the
        // app user cannot undo another's block.
        assertFalse(profile.findViewById(R.id.tvCancelBlack).isShown());
    }

    /** The row of the list whose nickname shows the given one, or null. */
    private static View row(RecyclerView list, String nickname) {
        // Only rows currently laid out as children are searched, so an off-screen row counts as
        // absent.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView nick = list.getChildAt(i).findViewById(R.id.tv_item_usernick);
            // Children without a nickname view are skipped instead of failing.
            if (nick != null && nickname.equals(OnScreen.text(nick))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Depth-first, pre-order search that returns the first EditText met, checking the view itself
     * before its children; returns null if the tree has none.
     */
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
