/*
 * Drives ActivitySearch in Robolectric against the backend from TestBackend, with a newly created
 * account logged in before each test. The search helper opens a new screen, types the query and
 * taps search. It returns only once the history saved in UserConfig under key_recordList starts
 * with that query, so later steps see the recorded history. The row helper polls the results
 * RecyclerView for a view holder at a position. The tests check that a nickname search lists
 * exactly one user and opens UserDataActivity with its userId, and that history tags re-run a
 * query while an empty query lists nothing.
 */
package com.sellatec.com.ui.home;

import static com.sellatec.com.OnScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.sellatec.com.OnScreen;
import com.sellatec.com.R;
import com.sellatec.com.TestBackend;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.ui.chat.ActivitySearch;
import com.sellatec.com.ui.mine.activity.UserDataActivity;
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
        TestBackend.logIn(server.accounts().create());
    }

    /** The result row at the position once the list shows it, or null after 5 s. */
    private static View row(RecyclerView list, int position) throws Exception {
        // The wait's result is ignored and the second lookup decides, so after a 5 s timeout this
        // returns null and the caller's assertNotNull reports it.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Searches from a new screen; waits until the screen's history (saved in the background) holds the text. */
    private static FragmentActivity search(String text) throws Exception {
        FragmentActivity screen = Robolectric.buildActivity(ActivitySearch.class).setup().get();
        OnScreen.type(screen.findViewById(R.id.m_et_content), text);
        OnScreen.tap(screen.findViewById(R.id.tv_search));
        // History is saved as a JSON-style array with the newest query first, hence the prefix
        // test; String.valueOf turns a missing value into "null", which simply fails the check
        // until the write lands.
        assertTrue(waitFor(() -> String.valueOf(UserConfig.getInstance().getStringValue("key_recordList"))
                .startsWith("[\"" + text + "\""), 5000));
        return screen;
    }

    @Test
    public void searchByNicknameListsTheUserAndOpensTheProfile() throws Exception {
        Accounts.Account found = server.accounts().create();
        // The query below is lower case, so the test needs the match to ignore case; the id suffix
        // keeps this nickname apart from other accounts.
        found.nickname = "Zephyrine" + found.id;
        FragmentActivity screen = search("zephyrine" + found.id);
        RecyclerView list = screen.findViewById(R.id.recyclerUsers);
        View row = row(list, 0);
        assertNotNull(row);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(found.nickname, OnScreen.text(row.findViewById(R.id.mTvName)));
        assertEquals("ID:" + found.id, OnScreen.text(row.findViewById(R.id.m_tv_id)));
        OnScreen.tap(row);
        Intent next = TestBackend.nextStarted(1000);
        assertNotNull(next);
        assertEquals(UserDataActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(found.id, next.getLongExtra("userId", 0));
    }

    @Test
    public void historyKeepsTheLastQueryFirstAndSearchesItAgainWhileAnEmptyQuerySendsNothing() throws Exception {
        // Clearing history first makes the tag count below depend only on this test's searches.
        UserConfig.getInstance().setStringValue("key_recordList", "");
        Accounts.Account found = server.accounts().create();
        search(String.valueOf(found.id));
        search("nobody-by-this-name");
        // Repeating the id query moves it to the front instead of adding it again, so history
        // holds two entries, as the two tags show.
        FragmentActivity screen = search(String.valueOf(found.id));
        assertNotNull(row(screen.findViewById(R.id.recyclerUsers), 0));

        screen = Robolectric.buildActivity(ActivitySearch.class).setup().get();
        ViewGroup tags = screen.findViewById(R.id.tlowTagLayout);
        assertEquals(2, tags.getChildCount());
        OnScreen.tap(screen.findViewById(R.id.tv_search));
        RecyclerView list = screen.findViewById(R.id.recyclerUsers);
        // An empty query gives no event to wait on, so the main looper is drained six times with
        // 50 ms pauses before checking that nothing was listed.
        for (int i = 0; i < 6; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(0, list.getAdapter().getItemCount());
        // The first tag is the most recent query, the id, and tapping it searches again.
        OnScreen.tap(tags.getChildAt(0));
        View row = row(list, 0);
        assertNotNull(row);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("ID:" + found.id, OnScreen.text(row.findViewById(R.id.m_tv_id)));
        // Re-running the search from a tag starts no other screen.
        assertNull(TestBackend.nextStarted(100));
    }
}
