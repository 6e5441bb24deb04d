/*
 * Sells consumable in-app products through the Play Billing client for one activity. The manager
 * connects as soon as it is constructed, then consumes any purchase left in the purchased state. A
 * purchase runs through queryProductDetails, onProductDetailsResponse (which saves the product in
 * pendingProductParams), launchBillingFlow2, onPurchasesUpdated, handlePurchase and finally
 * onConsumeResponse, which passes the purchase to purchaseCallback. Because the callback is
 * nullable, a purchase consumed before setPurchaseCallback is called is consumed without reaching
 * any callback.
 */
package com.sellatec.com.ui.livingroom.live.pay

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.gooey.common.ext.getResString
import com.sellatec.com.R
import com.sellatec.com.common.config.UserConfig
import com.sellatec.com.tools.utils.ToastUtils
import com.sellatec.com.ui.livingroom.live.utils.Utils

class GPayManager(private val activity: Activity) : PurchasesUpdatedListener {
    private val tag = "BEGooglePayManager"
    /**
     * Registering this instance as the listener makes the billing library deliver purchase results
     * to onPurchasesUpdated below.
     */
    private val billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build()
    /**
     * Holds the product from the most recent successful details query. launchBillingFlow2 does
     * nothing while it is null, and each later query overwrites it.
     */
    private var pendingProductParams: BillingFlowParams.ProductDetailsParams? = null
    private var purchaseCallback: ((Purchase) -> Unit)? = null

    init {
        // Connecting here lets leftover purchases be found and consumed before the user buys
        // anything.
        startBillingConnection()
    }

    /**
     * 启动计费库连接
     */
    private fun startBillingConnection() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {

            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // The startup query runs only on OK. Any other setup result leaves the client
                // unconnected until handlePurchase retries the connection.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    queryPurchases()
                }
            }
        })
    }

    /**
     * 处理查询响应
     */
    private fun handleQueryResult(billingResult: BillingResult, list: List<Purchase>) {
        // Only purchases in the PURCHASED state are consumed. Pending purchases are skipped, so a
        // purchase that has not been paid for is never consumed here.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            for (purchase in list) {
                if (Purchase.PurchaseState.PURCHASED == purchase.purchaseState) {
                    handlePurchase(purchase)
                }
            }
        }
    }

    /**
     * 处理已经购买的项目
     */
    private fun handlePurchase(purchase: Purchase) {
        // consumeAsync needs a connected client. When the connection has dropped, the else branch
        // reconnects first and consumes after setup succeeds.
        if (billingClient.isReady) {
            // 如果连接已经建立，则立即开始
            val consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            // Consuming lets the same product be bought again. The consume callback passes the
            // original purchase on so it can be reported.
            billingClient.consumeAsync(consumeParams) { billingResult, s -> onConsumeResponse(purchase, billingResult, s) }
        } else {
            // 否则，等待连接
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // 连接成功，消耗该购买项目
                        val consumeParams = ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                        // In this branch the consume result goes to an empty lambda, so
                        // purchaseCallback is not invoked for this purchase.
                        billingClient.consumeAsync(consumeParams) { _, _ -> }
                    } else {
                        // 连接失败，处理错误情况
                        ToastUtils.showTaost(Utils.getContext(), getResString(R.string.net_error))
                    }
                }
                override fun onBillingServiceDisconnected() {
                    // 计费服务已断开连接
                }
            })
        }
    }

    /**
     * 消耗产品回应
     */
    private fun onConsumeResponse(purchase:Purchase, billingResult: BillingResult, s: String) {
        // The callback receives the original purchase. The billing result and the returned token
        // are not passed on.
        purchaseCallback?.invoke(purchase)
    }

    /**
     * 产品详情响应
     */
    private fun onProductDetailsResponse(
        orderId: String,
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>
    ) {
        // The query asks for a single product id, so at most one detail is expected and only the
        // first is used. An empty list shows the library's debug message in a toast.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && productDetailsList.isNotEmpty()) {
            val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetailsList.first())
                .build()
            pendingProductParams = productParams
            // The order id passed through from queryProductDetails is handed on so it can be
            // attached to the billing flow.
            launchBillingFlow2(orderId)
        } else {
            // 处理未能返回产品详情的情况
            ToastUtils.showTaost(Utils.getContext(), billingResult.debugMessage)
        }
    }

    /**
     *主动查询
     */
    fun queryPurchases() {
        // Only one-time in-app products are queried, not subscriptions.
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        billingClient.queryPurchasesAsync(params) { billingResult, purchases -> handleQueryResult(billingResult, purchases) }
    }

    /**
     *启动计费流程
     */
    fun launchBillingFlow2(orderId: String) {
        pendingProductParams?.let { productParams ->
            val productDetailsList = listOf(productParams)
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsList)
                .setObfuscatedAccountId(UserConfig.getInstance().getUserId().toString())
                .setObfuscatedProfileId(orderId)
                .build()
            val responseCode = billingClient.launchBillingFlow(activity, billingFlowParams).responseCode
        }
    }

    /**
     * 查询产品详情
     */
    fun queryProductDetails(productId: String, orderId: String) {
        val productIds = listOf(productId)
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productIds.map { productId -> QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(BillingClient.ProductType.INAPP).build() })
            .build()
        // The order id is captured in the lambda, because the billing callback only supplies the
        // result and the detail list.
        billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, list -> onProductDetailsResponse(orderId,billingResult, list) }
    }

    /**
     *设置购买回调
     */
    fun setPurchaseCallback(callback: (Purchase) -> Unit) {
        purchaseCallback = callback
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
        // OK consumes every returned purchase, and a null list is ignored. USER_CANCELED shows a
        // toast. Any other response code is dropped without feedback.
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (list != null) {
                    for (purchase in list) {
                        handlePurchase(purchase)
                    }
                }
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> ToastUtils.showTaost(Utils.getContext(), "cancel")
        }
    }

}
