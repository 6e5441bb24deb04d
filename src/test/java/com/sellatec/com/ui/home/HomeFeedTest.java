package com.sellatec.com.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.sellatec.com.R;
import com.sellatec.com.TestBackend;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.ui.ActivityHome;
import com.sellatec.com.ui.chat.ActivitySearch;
import com.sellatec.com.ui.livingroom.activity.CreateRoomActivity;
import com.sellatec.com.ui.chat.bean.ChatListBean;
import com.sellatec.com.ui.home.adapter.HomeListAdapter;
import com.sellatec.com.ui.livingroom.live.ActivityChatLive;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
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
        long roomId = 7000 + owner.id;
        server.home().addRoom(roomId, owner.id, "evening party", "");
        FragmentActivity home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        ShadowLooper.idleMainLooper();
        HomeHotFragment hot = fragment(home, HomeHotFragment.class);
        assertNotNull(hot);
        RecyclerView list = hot.requireView().findViewById(R.id.recyclerView);
        int position = waitForRoom(list, roomId);
        assertEquals(true, position >= 0);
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
        long followedRoom = 7000 + followed.id;
        long otherRoom = 7000 + other.id;
        server.home().addRoom(followedRoom, followed.id, "followed room", "");
        server.home().addRoom(otherRoom, other.id, "other room", "");
        server.home().follow(user.id, followed.id);
        FragmentActivity home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = fragment(home, HomeFollowFragment.class).requireView().findViewById(R.id.recyclerView);
        int position = waitForRoom(list, followedRoom);
        assertEquals(true, position >= 0);
        assertEquals(false, roomIds(list).contains(otherRoom));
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
        FragmentActivity home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        ShadowLooper.idleMainLooper();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        home.findViewById(R.id.ivStartLive).performClick();
        Intent next = TestBackend.nextStarted(1000);
        assertNotNull(next);
        assertEquals(CreateRoomActivity.class.getName(), next.getComponent().getClassName());

        long roomId = 7000 + user.id;
        UserConfig.getInstance().setChatroomIdType(roomId);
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
    }
}
