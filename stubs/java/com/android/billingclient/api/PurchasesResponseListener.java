// Stand-in for Play Billing (store service not reachable here): answers unpaid; only a test hook completes a purchase.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
