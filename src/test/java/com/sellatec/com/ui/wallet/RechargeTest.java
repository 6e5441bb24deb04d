/*
 * Exercises RechargeActivity: buyFirstPackage opens it, waits for three packages in its
 * RecyclerView and taps the first row, which starts a purchase. The approved test calls
 * approveNextPurchaseForTest first and expects 600 on the screen and the backend; the other
 * expects a "cancel" toast and 0.
 */
package com.sellatec.com.ui.wallet;

import static com.sellatec.com.OnScreen.tap;
import static com.sellatec.com.OnScreen.text;
import static com.sellatec.com.OnScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.android.billingclient.api.BillingClient;
import com.sellatec.com.R;
import com.sellatec.com.TestBackend;
import com.sellatec.com.ui.livingroom.live.pay.RechargeActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import stubs.server.Accounts;
import stubs.server.BackendServer;

/** Recharge through Play Billing, from RechargeActivity, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    private BackendServer server;
    private Accounts.Account account;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.get();
        account = server.accounts().create();
        TestBackend.logIn(account);
    }


    /** Opens the screen and taps the first package once the list has loaded. */
    private static Activity buyFirstPackage() throws Exception {
        Activity screen = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        RecyclerView packages = screen.findViewById(R.id.rv_pay_item);
        // Exactly three packages must be laid out before one is tapped.
        assertTrue(waitFor(() -> packages.getChildCount() == 3, 10000));
        // The whole row is the tap target here.
        tap(packages.getChildAt(0));
        return screen;
    }

    @Test
    public void anApprovedPurchaseIsCreditedOnTheBackendAndShown() throws Exception {
        // Must come before buyFirstPackage, because the tap starts the purchase.
        BillingClient.approveNextPurchaseForTest();
        Activity screen = buyFirstPackage();
        TextView balance = screen.findViewById(R.id.tv_balance_num);
        // The screen's figure is awaited first, then the backend's credit is checked.
        assertTrue(waitFor(() -> "600".equals(text(balance)), 10000));
        assertEquals(600, server.wallet().balance(account.id));
    }

    @Test
    public void aCancelledPurchaseCreditsNothing() throws Exception {
        Activity screen = buyFirstPackage();
        // No approval was set up, so a "cancel" toast is expected.
        assertTrue(waitFor(() -> "cancel".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(0, server.wallet().balance(account.id));
        assertEquals("0", text(screen.findViewById(R.id.tv_balance_num)));
    }
}
