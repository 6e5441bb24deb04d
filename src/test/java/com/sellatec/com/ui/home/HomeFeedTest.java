package com.sellatec.com.ui.home;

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
import com.scwang.smart.refresh.layout.api.RefreshLayout;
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

    private BackendServer server;
    private Accounts.Account user;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.get();
        user = server.accounts().create();
        user.nickname = "viewer";
        UserConfig.getInstance().setUserId(String.valueOf(user.id));
        UserConfig.getInstance().setUserToken(server.accounts().login(user).accessToken);
    }

    private Accounts.Account owner(String nickname, String country) {
        Accounts.Account owner = server.accounts().create();
        owner.nickname = nickname;
        owner.country = country;
        return owner;
    }

    /** Waits for the settings' background write of a value set just before. */
    private static void stored(java.util.function.BooleanSupplier check) throws InterruptedException {
        for (int i = 0; i < 40 && !check.getAsBoolean(); i++) {
            Thread.sleep(25);
        }
        assertTrue(check.getAsBoolean());
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Polls the main looper until the list shows a row of the room; returns its position. */
    private static int waitForRoom(RecyclerView list, long roomId) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            HomeListAdapter adapter = (HomeListAdapter) list.getAdapter();
            for (int p = 0; adapter != null && p < adapter.getData().size(); p++) {
                Object row = adapter.getData().get(p);
                if (row instanceof ChatListBean && ((ChatListBean) row).getId() == roomId) {
                    return p;
                }
            }
            Thread.sleep(50);
        }
        return -1;
    }

    private static void tapRow(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static List<Long> roomIds(RecyclerView list) {
        List<Long> ids = new ArrayList<>();
        for (Object row : ((HomeListAdapter) list.getAdapter()).getData()) {
            if (row instanceof ChatListBean) {
                ids.add(((ChatListBean) row).getId());
            }
        }
        return ids;
    }

    @Test
    public void partyListOpensTheTappedRoom() throws Exception {
        Accounts.Account owner = owner("host", "SA");
        long roomId = server.home().addRoom(owner, "evening party", "");
        server.home().addBanner(1, 3, roomId, "", "");
        FragmentActivity home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        ShadowLooper.idleMainLooper();
        HomeHotFragment hot = fragment(home, HomeHotFragment.class);
        assertNotNull(hot);
        RecyclerView list = hot.requireView().findViewById(R.id.recyclerView);
        int position = waitForRoom(list, roomId);
        assertTrue(position >= 0);
        List<?> banners = (List<?>) ((HomeListAdapter) list.getAdapter()).getData().get(0);
        assertEquals(roomId, ((ConfigSystemBean) banners.get(banners.size() - 1)).getRoomId());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tapRow(list, position);
        Intent next = TestBackend.nextStarted(1000);
        assertNotNull(next);
        assertEquals(ActivityChatLive.class.getName(), next.getComponent().getClassName());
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
        server.mine().follow(user.id, followed.id);
        FragmentActivity home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = fragment(home, HomeFollowFragment.class).requireView().findViewById(R.id.recyclerView);
        int position = waitForRoom(list, followedRoom);
        assertTrue(position >= 0);
        assertTrue(!roomIds(list).contains(otherRoom));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tapRow(list, position);
        Intent next = TestBackend.nextStarted(1000);
        assertNotNull(next);
        assertEquals(ActivityChatLive.class.getName(), next.getComponent().getClassName());
        assertEquals(followedRoom, next.getLongExtra("roomId", 0));
    }

    @Test
    public void headerOpensRoomCreationOrTheOwnRoomAndSearch() throws Exception {
        UserConfig.getInstance().setChatroomIdType(0);
        stored(() -> UserConfig.getInstance().getChatroomIdType() == 0);
        FragmentActivity home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        ShadowLooper.idleMainLooper();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        home.findViewById(R.id.ivStartLive).performClick();
        Intent next = TestBackend.nextStarted(1000);
        assertNotNull(next);
        assertEquals(CreateRoomActivity.class.getName(), next.getComponent().getClassName());

        long roomId = 7000 + user.id;
        UserConfig.getInstance().setChatroomIdType(roomId);
        stored(() -> UserConfig.getInstance().getChatroomIdType() == roomId);
        home.findViewById(R.id.ivStartLive).performClick();
        next = TestBackend.nextStarted(1000);
        assertNotNull(next);
        assertEquals(ActivityChatLive.class.getName(), next.getComponent().getClassName());
        assertEquals(roomId, next.getLongExtra("roomId", 0));

        home.findViewById(R.id.ivSearch).performClick();
        next = TestBackend.nextStarted(1000);
        assertNotNull(next);
        assertEquals(ActivitySearch.class.getName(), next.getComponent().getClassName());
    }

    /** Polls until the dialog of the tag is showing in the activity. */
    private static DialogFragment waitForDialog(FragmentActivity activity, String tag) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
            if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()) {
                return dialog;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void dailyCheckInOpensOnHomeAndClaimsTheDay() throws Exception {
        Accounts.Account owner = owner("gift host", "US");
        long roomId = server.home().addRoom(owner, "gift room", "");
        FragmentActivity home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        DialogFragment daily = waitForDialog(home, "DailyCheckDialog");
        assertNotNull(daily);
        View claim = daily.requireView().findViewById(R.id.cl_check);
        daily.requireView().findViewById(R.id.text_check_in).performClick();
        for (int i = 0; i < 100 && claim.getVisibility() != View.GONE; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(View.GONE, claim.getVisibility());
        assertEquals(LocalDate.now(), server.home().lastCheckInDay(user.id));
        assertEquals("50", ((TextView) daily.requireView().findViewById(R.id.text_success_number)).getText().toString());

        RecyclerView party = fragment(home, HomeHotFragment.class).requireView().findViewById(R.id.recyclerView);
        assertTrue(waitForRooms(party, ids -> ids.contains(roomId)));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        daily.requireView().findViewById(R.id.text_send_gift).performClick();
        Intent next = TestBackend.nextStarted(1000);
        assertNotNull(next);
        assertEquals(ActivityChatLive.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("sendGift", false));
        ChatListBean first = next.getBundleExtra("infobundle").getParcelable("chatlistbean");
        assertEquals(roomIds(party).get(0), Long.valueOf(first.getId()));
    }

    /** Polls until the list's room ids satisfy the check. */
    private static boolean waitForRooms(RecyclerView list, java.util.function.Predicate<List<Long>> check)
            throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            if (check.test(roomIds(list))) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    @Test
    public void aTappedRegionReplacesThePartyListWithThatRegionsRoomsOnly() throws Exception {
        UserConfig.getInstance().setCountryFilter("");
        stored(() -> UserConfig.getInstance().getCountryFilter().isEmpty());
        long gulfRoom = server.home().addRoom(owner("gulf host", "SA"), "gulf room", "");
        long americasRoom = server.home().addRoom(owner("americas host", "US"), "americas room", "");
        FragmentActivity home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        ShadowLooper.idleMainLooper();
        View hot = fragment(home, HomeHotFragment.class).requireView();
        RecyclerView list = hot.findViewById(R.id.recyclerView);
        assertTrue(waitForRooms(list, ids -> ids.contains(gulfRoom) && ids.contains(americasRoom)));
        RecyclerView regions = hot.findViewById(R.id.rv_filter);
        for (int i = 0; i < 100 && (regions.getAdapter() == null || regions.getAdapter().getItemCount() < 5); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        tapRow(regions, 4);
        stored(() -> "4".equals(UserConfig.getInstance().getCountryFilter()));
        assertTrue(waitForRooms(list, ids -> !ids.contains(gulfRoom)));
        List<Long> ids = roomIds(list);
        assertEquals(1, ids.stream().filter(id -> id == americasRoom).count());
    }

    /** The user's pull-down gesture on a refresh layout. */
    private static void pullDown(View layout) {
        long time = android.os.SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 10; y <= 1500; y += 30) {
            layout.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time += 10, android.view.MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 10, android.view.MotionEvent.ACTION_UP, 100, 1500, 0));
    }

    @Test
    public void followedRoomsOfABlockedOwnerAreLeftOut() throws Exception {
        Accounts.Account kept = owner("kept host", "US");
        Accounts.Account blocked = owner("blocked host", "US");
        long keptRoom = server.home().addRoom(kept, "kept room", "");
        long blockedRoom = server.home().addRoom(blocked, "blocked room", "");
        server.mine().follow(user.id, kept.id);
        server.mine().follow(user.id, blocked.id);
        FragmentActivity home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        ShadowLooper.idleMainLooper();
        View follow = fragment(home, HomeFollowFragment.class).requireView();
        RecyclerView list = follow.findViewById(R.id.recyclerView);
        assertTrue(waitForRooms(list, ids -> ids.contains(keptRoom) && ids.contains(blockedRoom)));
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        UserConfig.getInstance().setBlockList("[{\"uid\":" + blocked.id + "}]");
        stored(() -> UserConfig.getInstance().getBlockList().size() == 1);
        pullDown(follow);
        for (int i = 0; i < 100 && roomIds(list).contains(blockedRoom); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertEquals(List.of(keptRoom), roomIds(list));
    }

    @Test
    public void aClaimedDayIsNotOfferedAgainOnTheNextHome() throws Exception {
        FragmentActivity home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        DialogFragment daily = waitForDialog(home, "DailyCheckDialog");
        daily.requireView().findViewById(R.id.text_check_in).performClick();
        for (int i = 0; i < 100 && server.home().lastCheckInDay(user.id) == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        daily.dismiss();
        home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertNull(home.getSupportFragmentManager().findFragmentByTag("DailyCheckDialog"));
        home.findViewById(R.id.image_daily).performClick();
        daily = waitForDialog(home, "DailyCheckDialog");
        TextView claim = daily.requireView().findViewById(R.id.text_check_in);
        assertEquals(home.getString(R.string.claim_tomorrow), claim.getText().toString());
        claim.performClick();
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(View.VISIBLE, daily.requireView().findViewById(R.id.cl_check).getVisibility());
    }
}
