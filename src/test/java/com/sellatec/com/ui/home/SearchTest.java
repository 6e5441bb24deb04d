package com.sellatec.com.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.sellatec.com.R;
import com.sellatec.com.TestBackend;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.ui.chat.ActivitySearch;
import com.sellatec.com.ui.livingroom.live.adapter.CommonAdapter;
import com.sellatec.com.ui.livingroom.live.bean.UserEntityBean;
import com.sellatec.com.ui.mine.activity.UserDataActivity;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import stubs.server.Accounts;
import stubs.server.BackendServer;

/** User search from ActivitySearch, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.get();
        Accounts.Account user = server.accounts().create();
        UserConfig.getInstance().setUserId(String.valueOf(user.id));
        UserConfig.getInstance().setUserToken(server.accounts().login(user).accessToken);
    }

    @SuppressWarnings("unchecked")
    private static List<UserEntityBean> waitForResults(RecyclerView list, int count) throws InterruptedException {
        CommonAdapter<UserEntityBean, ?> adapter = (CommonAdapter<UserEntityBean, ?>) list.getAdapter();
        for (int i = 0; i < 100 && adapter.getData().size() != count; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return adapter.getData();
    }

    /** Searches from a new screen; waits until the screen's history (saved in the background) holds the text. */
    private static FragmentActivity search(String text) throws InterruptedException {
        FragmentActivity screen = Robolectric.buildActivity(ActivitySearch.class).setup().get();
        ((EditText) screen.findViewById(R.id.m_et_content)).setText(text);
        screen.findViewById(R.id.tv_search).performClick();
        for (int i = 0; i < 100 && !String.valueOf(UserConfig.getInstance().getStringValue("key_recordList"))
                .startsWith("[\"" + text + "\""); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return screen;
    }

    @Test
    public void searchByNicknameListsTheUserAndOpensTheProfile() throws Exception {
        Accounts.Account found = server.accounts().create();
        found.nickname = "Zephyrine" + found.id;
        FragmentActivity screen = search("zephyrine" + found.id);
        RecyclerView list = screen.findViewById(R.id.recyclerUsers);
        List<UserEntityBean> results = waitForResults(list, 1);
        assertEquals(1, results.size());
        assertEquals(found.id, results.get(0).getId());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = TestBackend.nextStarted(1000);
        assertNotNull(next);
        assertEquals(UserDataActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(found.id, next.getLongExtra("userId", 0));
    }

    @Test
    public void historyKeepsTheLastQueryFirstAndSearchesItAgainWhileAnEmptyQuerySendsNothing() throws Exception {
        UserConfig.getInstance().setStringValue("key_recordList", "");
        Accounts.Account found = server.accounts().create();
        search(String.valueOf(found.id));
        search("nobody-by-this-name");
        FragmentActivity screen = search(String.valueOf(found.id));
        RecyclerView list = screen.findViewById(R.id.recyclerUsers);
        assertEquals(1, waitForResults(list, 1).size());

        screen = Robolectric.buildActivity(ActivitySearch.class).setup().get();
        ViewGroup tags = screen.findViewById(R.id.tlowTagLayout);
        assertEquals(2, tags.getChildCount());
        screen.findViewById(R.id.tv_search).performClick();
        list = screen.findViewById(R.id.recyclerUsers);
        for (int i = 0; i < 6; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(0, list.getAdapter().getItemCount());
        tags.getChildAt(0).performClick();
        List<UserEntityBean> results = waitForResults(list, 1);
        assertEquals(1, results.size());
        assertEquals(found.id, results.get(0).getId());
        assertNull(TestBackend.nextStarted(100));
    }
}
