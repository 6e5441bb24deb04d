// Stand-in for Play Billing (store service not reachable here): answers unpaid; only a test hook completes a purchase.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
