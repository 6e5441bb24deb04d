/*
 * Exercises GooglePayActivit and its bills list. buyFirstItem opens the screen, waits for the
 * three-item grid and taps the first price, which starts a purchase. Calling
 * approveNextPurchaseForTest first makes that purchase approved; without it the test expects a
 * "cancel" toast and no credit. The approved test then follows the title's right button, builds
 * RechargeListActivity from the recorded intent and reads the bill's amount.
 */
package com.sellatec.com.ui.wallet;

import static com.sellatec.com.OnScreen.tap;
import static com.sellatec.com.OnScreen.text;
import static com.sellatec.com.OnScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.android.billingclient.api.BillingClient;
import com.sellatec.com.R;
import com.sellatec.com.TestBackend;
import com.sellatec.com.ui.mine.activity.GooglePayActivit;
import com.sellatec.com.ui.mine.activity.RechargeListActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import stubs.server.Accounts;
import stubs.server.BackendServer;

/** The older recharge screen (GooglePayActivit, as the caller screen opens it) and its bills list. */
@RunWith(RobolectricTestRunner.class)
public class RechargeHistoryTest {

    private BackendServer server;
    private Accounts.Account account;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.get();
        account = server.accounts().create();
        TestBackend.logIn(account);
    }

    /** Opens the screen and taps the first item's price once the grid shows the recharge config. */
    private Activity buyFirstItem() throws Exception {
        Activity recharge = Robolectric.buildActivity(GooglePayActivit.class).setup().get();
        GridView items = recharge.findViewById(R.id.gv_pay_item);
        // The grid must show exactly the config's three items before one is tapped.
        assertTrue(waitFor(() -> items.getChildCount() == 3, 10000));
        tap(items.getChildAt(0).findViewById(R.id.tv_price_num));
        return recharge;
    }

    @Test
    public void anApprovedPurchaseIsCreditedShownAndListedInTheHistory() throws Exception {
        // Must come before buyFirstItem, because the price tap starts the purchase.
        BillingClient.approveNextPurchaseForTest();
        Activity recharge = buyFirstItem();
        TextView balance = recharge.findViewById(R.id.tv_balance_num);
        // The first item credits 600, and the bill read below lists it at $ 0.99.
        assertTrue(waitFor(() -> "600".equals(text(balance)), 10000));
        assertEquals(600, server.wallet().balance(account.id));

        // The title's right button starts the bills screen; the intent is only recorded, so the
        // screen is built from it.
        tap(recharge.findViewById(R.id.fl_title_right));
        Intent next = TestBackend.nextStarted(1000);
        assertEquals(RechargeListActivity.class.getName(), next.getComponent().getClassName());
        Activity bills = Robolectric.buildActivity(RechargeListActivity.class, next).setup().get();
        RecyclerView list = bills.findViewById(R.id.rv_bill_list);
        // The bill's row, above the list's load-more footer.
        assertTrue(waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_pay_num) != null, 10000));
        assertEquals("$ 0.99", text(list.getChildAt(0).findViewById(R.id.tv_pay_num)));
    }

    @Test
    public void aPurchaseNotApprovedCreditsNothing() throws Exception {
        Activity recharge = buyFirstItem();
        // With no approval set up, the purchase ends with a "cancel" toast, read from ShadowToast.
        assertTrue(waitFor(() -> "cancel".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(0, server.wallet().balance(account.id));
        // Both the backend and the screen must still show 0.
        assertEquals("0", text(recharge.findViewById(R.id.tv_balance_num)));
    }
}
