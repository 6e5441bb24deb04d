/*
 * Exercises StorePackActivity as the store (no extra) and as the backpack ("isBackPack" true); the
 * store's iv_pack button starts the backpack form. grid reads the RecyclerView on the pager page
 * tagged "f0" and gives null until it exists, and firstPageGrid waits for an exact count. Product
 * details show as "DgDialogProductDetails" in that page's child fragment manager. The tests poll
 * BackpackItem fields, status and expiresAt, on the objects the backend returned.
 */
package com.sellatec.com.ui.wallet;

import static com.sellatec.com.OnScreen.seen;
import static com.sellatec.com.OnScreen.tap;
import static com.sellatec.com.OnScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.sellatec.com.OnScreen;
import com.sellatec.com.R;
import com.sellatec.com.TestBackend;
import com.sellatec.com.ui.mine.activity.StorePackActivity;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.server.Accounts;
import stubs.server.BackendServer;
import stubs.server.WalletEndpoints;

/** Store and backpack, from StorePackActivity, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    private BackendServer server;
    private Accounts.Account account;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.get();
        account = server.accounts().create();
        TestBackend.logIn(account);
    }

    /** The screen's first page's goods grid (null before it exists). */
    private static RecyclerView grid(Activity screen) {
        Fragment page = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("f0");
        // A missing page or view gives null instead of throwing, so waits can poll it.
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recyclerView);
    }

    /** The first page's goods grid, once it shows count items. */
    private static RecyclerView firstPageGrid(Activity screen, int count) throws Exception {
        // grid is read again on each poll, because the page and its view appear later.
        assertTrue(waitFor(() -> grid(screen) != null && grid(screen).getChildCount() == count, 10000));
        return grid(screen);
    }

    private Activity open(Intent intent) {
        return Robolectric.buildActivity(StorePackActivity.class, intent).setup().get();
    }

    @Test
    public void goodsBoughtInTheStoreAreWornFromTheBackpack() throws Exception {
        // Paying leaves 700, so the first item costs 300.
        server.wallet().setBalance(account.id, 1000);
        Activity store = open(new Intent());
        // The goods' own buy button opens the details dialog; only its tvBuy pays.
        tap(firstPageGrid(store, 2).getChildAt(0).findViewById(R.id.tv_buy));
        Fragment page = ((FragmentActivity) store).getSupportFragmentManager().findFragmentByTag("f0");
        // The details dialog is in the page's child fragment manager, not the activity's, and is
        // looked up with no wait.
        DialogFragment details = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("DgDialogProductDetails");
        assertNotNull(details);
        tap(details.requireView().findViewById(R.id.tvBuy));
        List<WalletEndpoints.BackpackItem> backpack = server.wallet().backpack(account.id);
        assertTrue(waitFor(() -> backpack.size() == 1, 10000));
        assertEquals(700, server.wallet().balance(account.id));

        tap(store.findViewById(R.id.iv_pack));
        Intent next = TestBackend.nextStarted(1000);
        // The pack button opens this same activity in backpack form; the intent is only recorded,
        // so it is built below.
        assertTrue(next.getBooleanExtra("isBackPack", false));
        Activity pack = open(next);
        tap(firstPageGrid(pack, 1).getChildAt(0).findViewById(R.id.tvDressOrNot));
        // The wear tap is expected to set the item's status to 1.
        assertTrue(waitFor(() -> backpack.get(0).status == 1, 10000));
        assertTrue(waitFor(() -> grid(pack).getChildAt(0).findViewById(R.id.tvDressed).isShown(), 10000));
        seen(grid(pack).getChildAt(0).findViewById(R.id.tvDressed));
    }

    @Test
    public void wearingAnotherFrameTakesTheFirstOffAndRemovingLeavesNoneWorn() throws Exception {
        // The two items get different first arguments and the same second one, 7.
        WalletEndpoints.BackpackItem gold = server.wallet().addToBackpack(account.id, 11, 7);
        WalletEndpoints.BackpackItem silver = server.wallet().addToBackpack(account.id, 12, 7);
        Intent intent = new Intent().putExtra("isBackPack", true);
        Activity pack = open(intent);
        tap(firstPageGrid(pack, 2).getChildAt(0).findViewById(R.id.tvDressOrNot));
        assertTrue(waitFor(() -> gold.status == 1, 10000));
        assertTrue(waitFor(() -> grid(pack).getChildAt(0).findViewById(R.id.tvDressed).isShown(), 10000));
        tap(grid(pack).getChildAt(1).findViewById(R.id.tvDressOrNot));
        // Wearing silver must set gold back to 0, so only one of the two is worn.
        assertTrue(waitFor(() -> silver.status == 1 && gold.status == 0, 10000));
        assertTrue(waitFor(() -> grid(pack).getChildAt(0).findViewById(R.id.tvDressed).getVisibility() == View.GONE
                && grid(pack).getChildAt(1).findViewById(R.id.tvDressed).isShown(), 10000));

        // Tapping the worn silver frame again takes it off, leaving none worn.
        tap(grid(pack).getChildAt(1).findViewById(R.id.tvDressOrNot));
        assertTrue(waitFor(() -> silver.status == 0, 10000));
        assertTrue(waitFor(() -> grid(pack).getChildAt(1).findViewById(R.id.tvDressed).getVisibility() == View.GONE, 10000));
    }

    @Test
    public void renewingFromTheBackpackExtendsThatItemAndShowsItsNewExpiry() throws Exception {
        server.wallet().setBalance(account.id, 1000);
        WalletEndpoints.BackpackItem gold = server.wallet().addToBackpack(account.id, 11, 7);
        server.wallet().addToBackpack(account.id, 12, 7);
        // Kept before renewing, to compute the expected new expiry and the date of the other row.
        long expiry = gold.expiresAt;
        Activity pack = open(new Intent().putExtra("isBackPack", true));
        tap(firstPageGrid(pack, 2).getChildAt(0).findViewById(R.id.tvRenew));
        Fragment page = ((FragmentActivity) pack).getSupportFragmentManager().findFragmentByTag("f0");
        DialogFragment[] details = new DialogFragment[1];
        assertTrue(waitFor(() -> (details[0] = (DialogFragment) page.getChildFragmentManager()
                .findFragmentByTag("DgDialogProductDetails")) != null, 10000));
        tap(details[0].requireView().findViewById(R.id.tvBuy));
        // Renewal adds 7 × 24 × 3600 × 1000 = 604,800,000 ms, seven days, to the old expiry.
        assertTrue(waitFor(() -> gold.expiresAt == expiry + 7L * 24 * 3600 * 1000, 10000));
        // Renewing leaves 700 of 1000, a 300 charge.
        assertEquals(700, server.wallet().balance(account.id));

        // Dates are formatted in the default time zone; the rows' tvPrice text is expected to
        // start with the expiry date.
        String renewed = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(gold.expiresAt));
        String unchanged = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(expiry));
        assertTrue(waitFor(() -> text(grid(pack).getChildAt(0), R.id.tvPrice).startsWith(renewed), 10000));
        // The second row must keep its name and its old expiry, so only the tapped item was
        // renewed.
        assertEquals("Silver frame", text(grid(pack).getChildAt(1), R.id.tvGoodsName));
        assertTrue(text(grid(pack).getChildAt(1), R.id.tvPrice).startsWith(unchanged));
    }

    /**
     * OnScreen.text isn't statically imported in this file, so this two-argument form takes the
     * name.
     */
    private static String text(View item, int id) {
        return OnScreen.text(item.findViewById(id));
    }
}
