// Stand-in for Play Billing (store service not reachable here): answers unpaid; only a test hook completes a purchase.
// A completed purchase is also recorded in the store's own records (stubs.server.PlayPurchases), where the backend checks it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";

        private ProductType() {
        }
    }

    /** Purchases the stand-in store holds for this device until they are consumed. */
    private static final List<Purchase> OWNED = new ArrayList<>();
    private static boolean approveNextPurchase;

    /**
     * Test hook: the next launchBillingFlow completes with a purchase instead of being cancelled.
     * Nothing in the app calls this.
     */
    public static synchronized void approveNextPurchaseForTest() {
        approveNextPurchase = true;
    }

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            pendingPurchasesEnabled = true;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            }
            return new BillingClient(context, listener);
        }
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Always reports OK on the main thread without contacting any store. The real client can
     * report a setup failure and later call onBillingServiceDisconnected; this stub never calls
     * it.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        mainHandler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    /**
     * The product type in params is ignored, so every purchase this process's stub store still
     * holds comes back. Play Billing returns only purchases of the requested type.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        mainHandler.post(() -> {
            if (!ready) {
                responseListener.onQueryPurchasesResponse(
                        result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected"), Collections.emptyList());
                return;
            }
            List<Purchase> owned;
            synchronized (BillingClient.class) {
                owned = new ArrayList<>(OWNED);
            }
            responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned);
        });
    }

    /**
     * Builds a bare ProductDetails for every requested id, with no price or offers. Play Billing
     * returns only products that are set up for the app.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params,
                                         ProductDetailsResponseListener responseListener) {
        mainHandler.post(() -> {
            if (!ready) {
                responseListener.onProductDetailsResponse(
                        result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected"), Collections.emptyList());
                return;
            }
            List<ProductDetails> details = new ArrayList<>();
            for (QueryProductDetailsParams.Product product : params.productList) {
                details.add(new ProductDetails(product.productId, product.productType));
            }
            responseListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), details);
        });
    }

    /**
     * No purchase screen is shown and the activity is ignored. Only the first product is used, and
     * the flow ends in USER_CANCELED unless the test hook was armed.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected");
        }
        final boolean approve;
        synchronized (BillingClient.class) {
            approve = approveNextPurchase;
            approveNextPurchase = false;
        }
        final String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        mainHandler.post(() -> {
            if (!approve) {
                listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "User canceled"), null);
                return;
            }
            Purchase purchase = new Purchase(context.getPackageName(), productId,
                    UUID.randomUUID().toString(), Purchase.PurchaseState.PURCHASED);
            synchronized (BillingClient.class) {
                OWNED.add(purchase);
            }
            stubs.server.PlayPurchases.record(purchase.getPurchaseToken(), purchase.getPackageName(), productId,
                    params.obfuscatedAccountId, params.obfuscatedProfileId);
            listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), Collections.singletonList(purchase));
        });
        return result(BillingResponseCode.OK, "");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        mainHandler.post(() -> {
            if (!ready) {
                responseListener.onConsumeResponse(
                        result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected"), params.purchaseToken);
                return;
            }
            boolean removed = false;
            synchronized (BillingClient.class) {
                for (int i = 0; i < OWNED.size(); i++) {
                    if (OWNED.get(i).getPurchaseToken().equals(params.purchaseToken)) {
                        OWNED.remove(i);
                        removed = true;
                        break;
                    }
                }
            }
            responseListener.onConsumeResponse(
                    removed ? result(BillingResponseCode.OK, "") : result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned"),
                    params.purchaseToken);
        });
    }
}
