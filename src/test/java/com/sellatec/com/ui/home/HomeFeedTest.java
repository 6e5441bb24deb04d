/*
 * Checks the home tab under Robolectric against the stub backend. setUp creates and logs in a
 * viewer; each test then seeds rooms, banners, follows or blocks through server.home() and
 * server.mine(), opens home and reads the party or followed list, tapping rows, header buttons or
 * dialog controls. Screens started by those taps are checked through TestBackend.nextStarted after
 * Robolectric's started-activity queue is cleared. The helpers find a tab fragment among the home
 * fragments' children, map list rows to room ids, wait for laid-out rows, collect the pager's tab
 * titles, wait for a dialog by its tag and send a pull-down gesture. Most tests open home through
 * Home.open, but the daily check-in tests build ActivityHome directly so that its dialog stays
 * open.
 */
package com.sellatec.com.ui.home;

import static com.sellatec.com.OnScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.sellatec.com.OnScreen;
import com.sellatec.com.R;
import com.sellatec.com.TestBackend;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.ui.ActivityHome;
import com.sellatec.com.ui.chat.ActivitySearch;
import com.sellatec.com.ui.chat.bean.ChatListBean;
import com.sellatec.com.ui.home.adapter.HomeListAdapter;
import com.sellatec.com.ui.livingroom.activity.CreateRoomActivity;
import com.sellatec.com.ui.livingroom.live.ActivityChatLive;
import com.sellatec.com.ui.livingroom.live.bean.ConfigSystemBean;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import stubs.server.Accounts;
import stubs.server.BackendServer;

/** The home tab's party and followed-room lists and its header, from ActivityHome. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /**
     * Backend stub shared with the other tests through TestBackend.get.
     */
    private BackendServer server;
    /**
     * The logged-in viewer; follows, blocks, check-ins and the stored user info are all keyed by
     * its id.
     */
    private Accounts.Account user;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.get();
        user = server.accounts().create();
        user.nickname = "viewer";
        TestBackend.logIn(user);
    }

    /**
     * Creates a room owner; the country is what the region filter test tells rooms apart by.
     */
    private Accounts.Account owner(String nickname, String country) {
        Accounts.Account owner = server.accounts().create();
        owner.nickname = nickname;
        owner.country = country;
        return owner;
    }

    /** The home tabs live in HomeFragment's child fragment manager. */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Searches only one level down, the children of each top fragment, and returns the first
        // match, or null if no child is of the type.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return type.cast(child);
                }
            }
        }
        return null;
    }

    /** Waits until the list shows a row of the room; returns its position. */
    private static int waitForRoom(RecyclerView list, long roomId) throws Exception {
        // One-slot array that carries the position out of the lambda; when the wait times out, -1
        // is returned and the callers assert against it.
        int[] position = {-1};
        // The room must be both in the data and laid out, because callers read the holder at that
        // position right after.
        return waitFor(() -> (position[0] = roomIds(list).indexOf(roomId)) >= 0
                && list.findViewHolderForAdapterPosition(position[0]) != null, 5000) ? position[0] : -1;
    }

    /** The row at the position, as the window laid it out, tapped. */
    private static void tapRow(RecyclerView list, int position) throws Exception {
        // Fails rather than tapping null when the row gets no holder within two seconds, as when
        // it is scrolled out of the window.
        assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 2000));
        OnScreen.tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The list's room ids, in row order (rows that are not rooms are left out). */
    private static List<Long> roomIds(RecyclerView list) {
        List<Long> ids = new ArrayList<>();
        HomeListAdapter adapter = (HomeListAdapter) list.getAdapter();
        // A list with no adapter yet gives an empty list rather than throwing, so polls made
        // before the first load simply keep waiting.
        for (Object row : adapter == null ? List.of() : adapter.getData()) {
            // Rows that are not rooms are kept as -1, so an index in this list equals the adapter
            // position.
            ids.add(row instanceof ChatListBean ? ((ChatListBean) row).getId() : -1L);
        }
        return ids;
    }

    @Test
    public void partyListOpensTheTappedRoom() throws Exception {
        Accounts.Account owner = owner("host", "SA");
        long roomId = server.home().addRoom(owner, "evening party", "");
        // Adds a banner that names the room; it is checked below as the last banner in the list's
        // first item.
        server.home().addBanner(1, 3, roomId, "", "");
        FragmentActivity home = Home.open().get();
        // Runs pending main-thread work so the tab fragments are attached before the lookup.
        ShadowLooper.idleMainLooper();
        HomeHotFragment hot = fragment(home, HomeHotFragment.class);
        assertNotNull(hot);
        RecyclerView list = hot.requireView().findViewById(R.id.recyclerView);
        int position = waitForRoom(list, roomId);
        assertTrue(position >= 0);
        assertEquals("evening party", OnScreen.text(list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.tvRoomName)));
        // Item 0 of the adapter data is itself the list of banners.
        List<?> banners = (List<?>) ((HomeListAdapter) list.getAdapter()).getData().get(0);
        assertEquals(roomId, ((ConfigSystemBean) banners.get(banners.size() - 1)).getRoomId());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tapRow(list, position);
        Intent next = TestBackend.nextStarted(1000);
        assertNotNull(next);
        assertEquals(ActivityChatLive.class.getName(), next.getComponent().getClassName());
        // The party list passes the room as a parcelable ChatListBean inside the "infobundle"
        // bundle. The sendGift default of true makes a missing extra fail the check for false.
        Bundle bundle = next.getBundleExtra("infobundle");
        ChatListBean bean = bundle.getParcelable("chatlistbean");
        assertEquals(roomId, bean.getId());
        assertEquals(owner.id, bean.getUserId());
        assertEquals(false, next.getBooleanExtra("sendGift", true));
    }

    @Test
    public void followedRoomsListOnlyFollowedOwnersAndOpenTheTappedRoom() throws Exception {
        Accounts.Account followed = owner("followed host", "US");
        Accounts.Account other = owner("other host", "US");
        long followedRoom = server.home().addRoom(followed, "followed room", "");
        long otherRoom = server.home().addRoom(other, "other room", "");
        // Only one owner is followed, so the other owner's room must stay out of the list.
        server.mine().follow(user.id, followed.id);
        FragmentActivity home = Home.open().get();
        ShadowLooper.idleMainLooper();
        // The user turns to the followed tab.
        OnScreen.tap(tab(home, 0));
        RecyclerView list = fragment(home, HomeFollowFragment.class).requireView().findViewById(R.id.recyclerView);
        int position = waitForRoom(list, followedRoom);
        assertTrue(position >= 0);
        // Checked only after the followed room has shown, so the list has already loaded.
        assertTrue(!roomIds(list).contains(otherRoom));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tapRow(list, position);
        Intent next = TestBackend.nextStarted(1000);
        assertNotNull(next);
        assertEquals(ActivityChatLive.class.getName(), next.getComponent().getClassName());
        // The followed list passes the room as a long roomId extra, unlike the party list's
        // bundle.
        assertEquals(followedRoom, next.getLongExtra("roomId", 0));
    }

    /** The title of the home pager's tab at the index (0 followed, 1 party). */
    private static View tab(FragmentActivity home, int index) {
        // Titles are collected depth first, so the index follows the indicator's view order.
        View indicator = home.findViewById(R.id.magicIndicator);
        List<View> titles = new ArrayList<>();
        collectTitles(indicator, titles);
        return titles.get(index);
    }

    private static void collectTitles(View view, List<View> titles) {
        // Any TextView under the indicator counts as a title.
        if (view instanceof TextView) {
            titles.add(view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectTitles(((android.view.ViewGroup) view).getChildAt(i), titles);
            }
        }
    }

    @Test
    public void headerOpensRoomCreationOrTheOwnRoomAndSearch() throws Exception {
        FragmentActivity home = Home.open().get();
        // Home stores the user's info, with no room of the user's own, as it starts.
        assertTrue(waitFor(() -> UserConfig.getInstance().getUserBean() != null
                && UserConfig.getInstance().getUserBean().getUid() == user.id, 5000));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // With no room of the user's own, the start-live button opens room creation.
        OnScreen.tap(home.findViewById(R.id.ivStartLive));
        Intent next = TestBackend.nextStarted(1000);
        assertNotNull(next);
        assertEquals(CreateRoomActivity.class.getName(), next.getComponent().getClassName());

        // With a room of the user's own, home (opened again) stores it from the user's info.
        long roomId = server.home().addRoom(user, "own room", "");
        // A second home is built so that the user's info, now with the room, is loaded again.
        home = Home.open().get();
        // The own room's id is stored in UserConfig as the chatroom id, which the button then
        // opens.
        assertTrue(waitFor(() -> UserConfig.getInstance().getChatroomIdType() == roomId, 5000));
        OnScreen.tap(home.findViewById(R.id.ivStartLive));
        // The previous intent was already taken by nextStarted, so this one comes from the tap
        // just above.
        next = TestBackend.nextStarted(1000);
        assertNotNull(next);
        assertEquals(ActivityChatLive.class.getName(), next.getComponent().getClassName());
        assertEquals(roomId, next.getLongExtra("roomId", 0));

        OnScreen.tap(home.findViewById(R.id.ivSearch));
        next = TestBackend.nextStarted(1000);
        assertNotNull(next);
        assertEquals(ActivitySearch.class.getName(), next.getComponent().getClassName());
    }

    /** Waits until the dialog of the tag is showing in the activity. */
    private static DialogFragment waitForDialog(FragmentActivity activity, String tag) throws Exception {
        DialogFragment[] dialog = {null};
        // The result of waitFor is ignored; the showing check is repeated on return, so a timeout
        // yields null.
        waitFor(() -> {
            dialog[0] = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
            return dialog[0] != null && dialog[0].getDialog() != null && dialog[0].getDialog().isShowing();
        }, 5000);
        return dialog[0] != null && dialog[0].getDialog() != null && dialog[0].getDialog().isShowing() ? dialog[0] : null;
    }

    @Test
    public void dailyCheckInOpensOnHomeAndClaimsTheDay() throws Exception {
        Accounts.Account owner = owner("gift host", "US");
        long roomId = server.home().addRoom(owner, "gift room", "");
        // Built directly, not through Home.open, which would close the check-in dialog.
        FragmentActivity home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        DialogFragment daily = waitForDialog(home, "DailyCheckDialog");
        assertNotNull(daily);
        // Taken before the tap, so the same view can be polled until it turns GONE after the
        // claim.
        View claim = daily.requireView().findViewById(R.id.cl_check);
        OnScreen.tap(daily.requireView().findViewById(R.id.text_check_in));
        assertTrue(waitFor(() -> claim.getVisibility() == View.GONE, 5000));
        // The backend must record today as the claimed day.
        assertEquals(LocalDate.now(), server.home().lastCheckInDay(user.id));
        assertEquals("50", OnScreen.text(daily.requireView().findViewById(R.id.text_success_number)));

        RecyclerView party = fragment(home, HomeHotFragment.class).requireView().findViewById(R.id.recyclerView);
        // The gift button opens a room from the party list, so the list must have loaded before
        // the tap.
        assertTrue(waitFor(() -> roomIds(party).contains(roomId), 5000));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        OnScreen.tap(daily.requireView().findViewById(R.id.text_send_gift));
        Intent next = TestBackend.nextStarted(1000);
        assertNotNull(next);
        assertEquals(ActivityChatLive.class.getName(), next.getComponent().getClassName());
        // sendGift true is what sets this tap apart from a plain row tap.
        assertTrue(next.getBooleanExtra("sendGift", false));
        ChatListBean first = next.getBundleExtra("infobundle").getParcelable("chatlistbean");
        // The opened room is compared with the first entry of the party list's room ids.
        assertEquals(roomIds(party).get(0), Long.valueOf(first.getId()));
    }

    @Test
    public void aTappedRegionReplacesThePartyListWithThatRegionsRoomsOnly() throws Exception {
        // The country filter is kept in UserConfig, so it is cleared first and the list starts
        // with all regions.
        UserConfig.getInstance().setCountryFilter("");
        assertTrue(waitFor(() -> UserConfig.getInstance().getCountryFilter().isEmpty(), 2000));
        long gulfRoom = server.home().addRoom(owner("gulf host", "SA"), "gulf room", "");
        long americasRoom = server.home().addRoom(owner("americas host", "US"), "americas room", "");
        FragmentActivity home = Home.open().get();
        ShadowLooper.idleMainLooper();
        View hot = fragment(home, HomeHotFragment.class).requireView();
        RecyclerView list = hot.findViewById(R.id.recyclerView);
        // Rooms of both countries must show before any filter is applied.
        assertTrue(waitFor(() -> roomIds(list).contains(gulfRoom) && roomIds(list).contains(americasRoom), 5000));
        RecyclerView regions = hot.findViewById(R.id.rv_filter);
        // At least five regions, so that position 4 exists.
        assertTrue(waitFor(() -> regions.getAdapter() != null && regions.getAdapter().getItemCount() >= 5, 5000));
        // The region is past the window's edge: the user scrolls the row to it.
        regions.scrollToPosition(4);
        tapRow(regions, 4);
        // Tapping region row 4 stores "4" as the filter.
        assertTrue(waitFor(() -> "4".equals(UserConfig.getInstance().getCountryFilter()), 2000));
        // The SA owner's room dropping out shows that the list was reloaded with the filter.
        assertTrue(waitFor(() -> !roomIds(list).contains(gulfRoom), 5000));
        List<Long> ids = roomIds(list);
        // The US room appears exactly once, so the reload replaced the list rather than appending
        // to it.
        assertEquals(1, ids.stream().filter(id -> id == americasRoom).count());
    }

    /** The user's pull-down gesture on a refresh layout. */
    private static void pullDown(View layout) {
        OnScreen.seen(layout);
        // Every event shares one down time; each move is stamped 10 ms after the one before.
        long time = android.os.SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, 100, 10, 0));
        // Moves down from y 10 to y 1000 in 30-pixel steps: 34 moves (10, 40, …, 1000), then the
        // release at 1000.
        for (int y = 10; y <= 1000; y += 30) {
            layout.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time += 10, android.view.MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 10, android.view.MotionEvent.ACTION_UP, 100, 1000, 0));
    }

    @Test
    public void followedRoomsOfABlockedOwnerAreLeftOut() throws Exception {
        Accounts.Account kept = owner("kept host", "US");
        Accounts.Account blocked = owner("blocked host", "US");
        long keptRoom = server.home().addRoom(kept, "kept room", "");
        long blockedRoom = server.home().addRoom(blocked, "blocked room", "");
        server.mine().follow(user.id, kept.id);
        server.mine().follow(user.id, blocked.id);
        // Both owners are followed and then one is blocked, so only the block can keep that
        // owner's room out.
        server.mine().block(user.id, blocked.id);
        FragmentActivity home = Home.open().get();
        ShadowLooper.idleMainLooper();
        OnScreen.tap(tab(home, 0));
        View follow = fragment(home, HomeFollowFragment.class).requireView();
        RecyclerView list = follow.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> roomIds(list).contains(keptRoom), 5000));
        // Home keeps the block list it loads as it starts; the next page it shows leaves the blocked owner out.
        assertTrue(waitFor(() -> UserConfig.getInstance().getBlockList().size() == 1, 5000));
        // The pull-down loads the page again now that the block list is in place.
        pullDown(follow);
        // Up to 100 rounds, each advancing the main looper by 100 ms and sleeping 50 ms; the loop
        // stops as soon as the blocked room is gone.
        for (int i = 0; i < 100 && roomIds(list).contains(blockedRoom); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // The list must hold the kept room and nothing else.
        assertEquals(List.of(keptRoom), roomIds(list));
    }

    @Test
    public void aClaimedDayIsNotOfferedAgainOnTheNextHome() throws Exception {
        FragmentActivity home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        DialogFragment daily = waitForDialog(home, "DailyCheckDialog");
        OnScreen.tap(daily.requireView().findViewById(R.id.text_check_in));
        // Waits for the backend to record the claim before the second home is built.
        assertTrue(waitFor(() -> server.home().lastCheckInDay(user.id) != null, 5000));
        // Closes the dialog the way a back press would.
        daily.requireDialog().onBackPressed();
        home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        // Idles for about a second, so a dialog the new home might open has time to show before
        // the assert that none did.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertNull(home.getSupportFragmentManager().findFragmentByTag("DailyCheckDialog"));
        // The daily icon still opens the dialog on demand.
        OnScreen.tap(home.findViewById(R.id.image_daily));
        daily = waitForDialog(home, "DailyCheckDialog");
        TextView claim = daily.requireView().findViewById(R.id.text_check_in);
        assertEquals(home.getString(R.string.claim_tomorrow), OnScreen.text(claim));
        OnScreen.tap(claim);
        // Idles after the tap; the claim area must still be shown, because today was already
        // claimed.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        OnScreen.seen(daily.requireView().findViewById(R.id.cl_check));
    }
}
