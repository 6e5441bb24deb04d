package com.sellatec.com.ui.wallet;

import static com.sellatec.com.OnScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.android.billingclient.api.BillingClient;
import com.sellatec.com.R;
import com.sellatec.com.TestBackend;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.ui.mine.activity.GooglePayActivit;
import com.sellatec.com.ui.mine.activity.RechargeListActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.server.Accounts;
import stubs.server.BackendServer;

/** J35: the older recharge screen (GooglePayActivit, as the caller screen opens it) and its bills list. */
@RunWith(RobolectricTestRunner.class)
public class RechargeHistoryTest {

    @Test
    public void theOldRechargeScreenShowsTheBalanceAndItsHistoryListsTheRecharge() throws Exception {
        BackendServer server = TestBackend.get();
        Accounts.Account account = server.accounts().create();
        UserConfig.getInstance().setUserId(String.valueOf(account.id));
        UserConfig.getInstance().setUserToken(server.accounts().login(account).accessToken);
        BillingClient.approveNextPurchaseForTest();
        RechargeTest.buyFirstPackage();
        assertTrue(waitFor(() -> server.wallet().balance(account.id) == 600, 10000));

        Activity recharge = Robolectric.buildActivity(GooglePayActivit.class).setup().get();
        TextView balance = recharge.findViewById(R.id.tv_balance_num);
        assertTrue(waitFor(() -> "600".equals(balance.getText().toString()), 10000));
        recharge.findViewById(R.id.fl_title_right).performClick();
        Intent next = TestBackend.nextStarted(1000);
        assertEquals(RechargeListActivity.class.getName(), next.getComponent().getClassName());

        Activity bills = Robolectric.buildActivity(RechargeListActivity.class, next).setup().get();
        RecyclerView list = bills.findViewById(R.id.rv_bill_list);
        assertTrue(waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            // The bill, then the list's load-more footer.
            return list.getChildCount() == 2;
        }, 10000));
        assertEquals("$ 0.99", ((TextView) list.getChildAt(0).findViewById(R.id.tv_pay_num)).getText().toString());
    }
}
