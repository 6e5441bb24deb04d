/*
 * Exercises the older StoreActivity, opened with the "prod_type" extra that selects its tab. rows
 * and findRows read rows only from the ViewPager page currently shown, by matching its
 * "fragmentsaction" argument to the pager index. dialog and dialogSaying wait for a tagged dialog
 * with a view, the second also for given tv_content text. promptsGone idles the main looper until
 * no "CustomDialog" is left. The tests then check balance and backpack on BackendServer and the
 * intents the screen starts through TestBackend.nextStarted.
 */
package com.sellatec.com.ui.wallet;

import static com.sellatec.com.OnScreen.seen;
import static com.sellatec.com.OnScreen.text;
import static com.sellatec.com.OnScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.sellatec.com.OnScreen;
import com.sellatec.com.R;
import com.sellatec.com.TestBackend;
import com.sellatec.com.ui.mine.activity.BackpackActivity;
import com.sellatec.com.ui.mine.activity.StoreActivity;
import com.sellatec.com.ui.mine.activity.StoreRecordActivity;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import stubs.server.Accounts;
import stubs.server.BackendServer;
import stubs.server.WalletEndpoints;

/** The older store (StoreActivity's FragmentStore tabs), opened with the extras its callers send. */
@RunWith(RobolectricTestRunner.class)
public class OldStoreTest {

    private BackendServer server;
    private Accounts.Account account;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.get();
        // Kept in a field because login is called again in one test to switch users.
        account = login();
    }

    /**
     * Creates and logs in a fresh account; a second call replaces the logged-in user, as the
     * sold-out test does.
     */
    private Accounts.Account login() throws Exception {
        Accounts.Account user = server.accounts().create();
        TestBackend.logIn(user);
        return user;
    }

    /** Opens the store on a tab as RoomBackpackDialog and ProdOperationHelper do. */
    private static FragmentActivity open(String prodType) {
        // Only the tab value is sent; the three values the tests use are the ones findRows maps to
        // pager indexes.
        Intent intent = new Intent().putExtra("prod_type", prodType);
        return Robolectric.buildActivity(StoreActivity.class, intent).setup().get();
    }

    /** The shown tab's rows carrying itemId (in the list's order), once its list has count of them. */
    private static View[] rows(FragmentActivity store, int itemId, int count) throws Exception {
        View[][] found = new View[1][];
        // The assignment inside the condition keeps the latest lookup, and the wait ends only when
        // exactly count rows are found.
        assertTrue(waitFor(() -> (found[0] = findRows(store, itemId)).length == count, 10000));
        return found[0];
    }

    private static View[] findRows(FragmentActivity store, int itemId) {
        // The pager index picks which page's rows count, so rows from pages kept alive beside it
        // are ignored.
        int shown = ((ViewPager) store.findViewById(R.id.vp_store)).getCurrentItem();
        for (Fragment page : store.getSupportFragmentManager().getFragments()) {
            String action = page.getArguments() == null ? null : page.getArguments().getString("fragmentsaction");
            // The array maps pager index 0, 1 and 2 to "store_headwear", "store_rider" and
            // "store_uniqueid"; opened on "store_rider", for example, only the page with that
            // action and a created view is read.
            if (page.getView() == null || !action.equals(new String[] {"store_headwear", "store_rider", "store_uniqueid"}[shown])) {
                continue;
            }
            RecyclerView list = page.getView().findViewById(R.id.rv_store_list);
            List<View> found = new ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) {
                // Only children that contain itemId are kept, so the list's other rows, such as a
                // footer, are left out; RecyclerView children are only the views currently
                // attached.
                if (list.getChildAt(i).findViewById(itemId) != null) {
                    found.add(list.getChildAt(i));
                }
            }
            return found.toArray(new View[0]);
        }
        // Returning an empty array while no matching page exists keeps the caller's wait polling.
        return new View[0];
    }

    private static DialogFragment dialog(FragmentActivity store, String tag) throws Exception {
        DialogFragment[] shown = new DialogFragment[1];
        // The tag is the failure message, so a timeout names the dialog that never showed.
        assertTrue(tag, waitFor(() -> (shown[0] = (DialogFragment) store.getSupportFragmentManager()
                .findFragmentByTag(tag)) != null && shown[0].getView() != null, 10000));
        return shown[0];
    }

    /** The dialog under tag once it says content. */
    private static DialogFragment dialogSaying(FragmentActivity store, String tag, String content) throws Exception {
        DialogFragment[] shown = new DialogFragment[1];
        // The awaited text is the failure message; the wait also skips an earlier prompt under the
        // same tag with other content.
        assertTrue(content, waitFor(() -> (shown[0] = (DialogFragment) store.getSupportFragmentManager()
                .findFragmentByTag(tag)) != null && shown[0].getView() != null && content.equals(
                text(shown[0].requireView().findViewById(R.id.tv_content))), 10000));
        return shown[0];
    }

    /**
     * Runs frames until no prompt is left: the next prompt of the screen has the same tag and
     * isn't shown while the last one is still there.
     */
    private static void promptsGone(FragmentActivity store) {
        // At most 100 steps of 16 ms each, about 1.6 s of looper time, running posted work frame
        // by frame.
        for (int i = 0; i < 100 && store.getSupportFragmentManager().findFragmentByTag("CustomDialog") != null; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        // Fails if a prompt is still there after the loop.
        assertNull(store.getSupportFragmentManager().findFragmentByTag("CustomDialog"));
    }

    /**
     * OnScreen.tap isn't statically imported in this file, so the name is free for this
     * dialog-and-id form; plain views are tapped through OnScreen.tap.
     */
    private static void tap(DialogFragment dialog, int id) {
        OnScreen.tap(dialog.requireView().findViewById(id));
    }

    @Test
    public void aRideBoughtInTheRideTabIsPaidFromTheBalanceLeadsToTheBackpackAndIsInTheRecord() throws Exception {
        // The balance goes from 800 to 300 below, so the ride costs 500.
        server.wallet().setBalance(account.id, 800);
        FragmentActivity store = open("store_rider");
        View ride = rows(store, R.id.v_rider_list_parent, 1)[0];
        assertEquals("Sports car", text(ride.findViewById(R.id.tv_rider_item_name)));
        OnScreen.tap(ride.findViewById(R.id.v_rider_list_parent));
        tap(dialog(store, "riderinfo"), R.id.tv_buy_rider_btn);
        // Buying takes two taps: the info dialog's buy button, then the CustomDialog prompt's
        // ensure.
        tap(dialog(store, "CustomDialog"), R.id.tv_ensure);

        List<WalletEndpoints.BackpackItem> backpack = server.wallet().backpack(account.id);
        // The wait polls the list object fetched once, so it relies on the backend adding to that
        // same list.
        assertTrue(waitFor(() -> backpack.size() == 1, 10000));
        assertEquals(300, server.wallet().balance(account.id));
        tap(dialog(store, "PayRideFinishDialog"), R.id.v_check_backpack);
        // Waits up to 1000 ms for the next intent the app starts.
        Intent next = TestBackend.nextStarted(1000);
        assertEquals(BackpackActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(account.id, next.getLongExtra("aimuserid", 0));

        // The store's Record lists the purchase, with the time it was paid.
        long paid = System.currentTimeMillis() / 1000 * 1000;
        OnScreen.tap(store.findViewById(R.id.fl_title_right));
        next = TestBackend.nextStarted(1000);
        assertEquals(StoreRecordActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is only recorded, so the record screen is built from it here.
        FragmentActivity record = Robolectric.buildActivity(StoreRecordActivity.class, next).setup().get();
        RecyclerView list = record.findViewById(R.id.rv_store_record);
        // The list ends with its load-more footer.
        assertTrue(waitFor(() -> list.getChildCount() == 2, 10000));
        View row = list.getChildAt(0);
        assertEquals("Payment successful", text(row.findViewById(R.id.tv_pay_status)));
        // Parsed in the default time zone, as the row is assumed to be formatted; Locale.US only
        // fixes the digits and symbols.
        long shown = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(text(row.findViewById(R.id.tv_time))).getTime();
        // The one-minute tolerance absorbs the delay between payment and taking paid, and the
        // shown values go into the failure message.
        assertTrue(shown + " vs " + paid, Math.abs(shown - paid) < 60000);
    }

    @Test
    public void aUniqueIdIsBoughtAtThePriceTheRepayPromptNames() throws Exception {
        // 2500 less the 2000 the prompt names leaves the 500 asserted below.
        server.wallet().setBalance(account.id, 2500);
        FragmentActivity store = open("store_uniqueid");
        OnScreen.tap(rows(store, R.id.cl_id_list_parent, 1)[0].findViewById(R.id.cl_id_list_parent));
        tap(dialog(store, "FragmentDialogBuyIdInfo"), R.id.tv_buy_btn);
        // Checking the prompt's wording ties the charged price to the amount the prompt shows.
        tap(dialogSaying(store, "CustomDialog", "Buy this ID for 2000 diamonds?"), R.id.tv_ensure);

        List<WalletEndpoints.BackpackItem> backpack = server.wallet().backpack(account.id);
        assertTrue(waitFor(() -> backpack.size() == 1, 10000));
        assertEquals(500, server.wallet().balance(account.id));
        // Only asserts that the finish dialog appears; the dialog itself isn't used.
        dialog(store, "PayRideFinishDialog");
    }

    @Test
    public void aPurchaseTheBalanceCannotCoverOrTheUserDeclinesTakesNothing() throws Exception {
        // 200 covers the 100 frame but not the 300 one picked at index 1.
        server.wallet().setBalance(account.id, 200);
        FragmentActivity store = open("store_headwear");
        // The list is ordered by price: the 100 frame, then the 300 one.
        OnScreen.tap(rows(store, R.id.v_rider_list_parent, 2)[1].findViewById(R.id.v_rider_list_parent));
        tap(dialog(store, "riderinfo"), R.id.tv_buy_rider_btn);
        // The headwear prompt words its confirm differently from the unique-id one.
        DialogFragment confirm = dialogSaying(store, "CustomDialog", "Confirm to buy order");
        List<WalletEndpoints.BackpackItem> backpack = server.wallet().backpack(account.id);
        synchronized (backpack) {
            // The backend pays under this lock: its reply comes after the frames in which the
            // prompt goes, as it would over a network.
            tap(confirm, R.id.tv_ensure);
            // Runs inside the lock so the confirm prompt is seen gone before any reply; the next
            // prompt shares the CustomDialog tag and would otherwise keep this loop waiting.
            promptsGone(store);
        }
        // Once the lock is released the payment goes through and is refused, and its prompt is
        // dismissed with cancel.
        tap(dialogSaying(store, "CustomDialog", "Balance not enough"), R.id.tv_cancel);
        promptsGone(store);
        assertEquals(200, server.wallet().balance(account.id));
        assertTrue(backpack.isEmpty());
        // No finish dialog means the refused order led nowhere.
        assertNull(store.getSupportFragmentManager().findFragmentByTag("PayRideFinishDialog"));

        // Declining the confirm prompt cancels the order.
        server.wallet().setBalance(account.id, 1000);
        // The row isn't tapped again: riderinfo is expected to be still open from the first
        // attempt.
        tap(dialog(store, "riderinfo"), R.id.tv_buy_rider_btn);
        tap(dialogSaying(store, "CustomDialog", "Confirm to buy order"), R.id.tv_cancel);
        promptsGone(store);
        // An unchanged 1000 and an empty backpack show that declining sent no payment.
        assertEquals(1000, server.wallet().balance(account.id));
        assertTrue(backpack.isEmpty());
    }

    @Test
    public void aUniqueIdAnotherUserHoldsIsSoldOutAndOpensNoPurchase() throws Exception {
        // The first account gets the backpack item before login switches to a second, so the store
        // shows it as held by another user.
        server.wallet().addToBackpack(account.id, 31, 30);
        login();
        FragmentActivity store = open("store_uniqueid");
        View row = rows(store, R.id.cl_id_list_parent, 1)[0];
        // The sold-out marker on the row must be visible.
        seen(row.findViewById(R.id.iv_sort_out));
        OnScreen.tap(row.findViewById(R.id.cl_id_list_parent));
        // Checked right after the tap with no wait; the info dialog must be absent.
        assertNull(store.getSupportFragmentManager().findFragmentByTag("FragmentDialogBuyIdInfo"));
    }
}
