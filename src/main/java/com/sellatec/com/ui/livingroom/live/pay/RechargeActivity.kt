/*
 * Shows the recharge screen: the coin balance, a three-column grid of pay packages, and a link to
 * the top-up agreement. Tapping a package asks userViewModel to create a pay order. When
 * payOrderData emits, the product id and order id go to GPayManager, which launches the Play
 * purchase. The manager's purchase callback sends the package name, product id and purchase token
 * to payGoogle. mBillManager is lateinit and assigned in initView, so initView must run before
 * afterInitData uses it.
 */
package com.sellatec.com.ui.livingroom.live.pay

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.gooey.common.ext.getResColor
import com.gooey.common.ext.onClick
import com.sellatec.com.databinding.ActivityGooglepayBinding
import com.sellatec.com.databinding.UserinfoGridPayItemBinding
import com.sellatec.com.tools.utils.NumberUtils
import com.sellatec.com.tools.utils.toSafeLong
import com.sellatec.com.ui.livingroom.live.BaseActivity
import com.sellatec.com.ui.livingroom.live.adapter.CommonAdapter
import com.sellatec.com.ui.livingroom.live.bean.PackagePayListBean
import com.sellatec.com.ui.livingroom.live.model.UserViewModel
import com.sellatec.com.ui.livingroom.live.utils.SpanTextUtils
import com.sellatec.com.ui.mine.activity.WebBrowserActivity
import com.sellatec.com.ui.mine.activity.WebViewActivity

class RechargeActivity : BaseActivity<ActivityGooglepayBinding>(ActivityGooglepayBinding::inflate), PurchasesUpdatedListener {

    private lateinit var userViewModel:UserViewModel
    private lateinit var mBillManager: GPayManager

    override fun initView(savedInstanceState: Bundle?) {
        userViewModel = UserViewModel.getInstance(this)
        userViewModel.loadPayPackages()
        // Constructing the manager starts the billing connection and the consumption of leftover
        // purchases. The callback that reports them to the server is only set later, in
        // afterInitData.
        mBillManager = GPayManager(this)

        binding.titleBinding.tvTitleCenter.apply {
            setText(resources.getString(com.sellatec.com.R.string.recharge_center))
            textSize = 18f
            setTextColor(ContextCompat.getColor(context, com.sellatec.com.R.color.color_151619))
        }

        // Builds the agreement sentence with only the appended agreement text clickable. Clicking
        // it opens the in-app browser with the agreement title.
        SpanTextUtils.with(binding.rechargeAgreementText)
            .append(getString(com.sellatec.com.R.string.recharge_agreement_txt))
            .append(" ")
            .append(getString(com.sellatec.com.R.string.recharge_agreement))
            .setClickSpan(getResColor(com.sellatec.com.R.color.color_00C7B7), false) {
                val webUrl = Intent(this, WebBrowserActivity::class.java)
                webUrl.putExtra("key_browser_url","https://web.company.example/policy/html/policy_one.html")
                webUrl.putExtra("key_browser_title",getString(com.sellatec.com.R.string.top_up_agreement))
                startActivity(webUrl)
            }.create()
    }

    /**
     * Called on each payPackageData emission. Each call builds a fresh adapter and replaces the
     * list's adapter.
     */
    private fun initCommonAdapter(data: List<PackagePayListBean>) {
        val mCommonAdapter = CommonAdapter(
            binding = { p ->
                UserinfoGridPayItemBinding.inflate(LayoutInflater.from(p.context), p, false)
            }, mBindData = { holder, bean: PackagePayListBean ->
                (holder.binding as UserinfoGridPayItemBinding).myCountDou.text =
                    NumberUtils.formatNumberWithCommas(bean.amount.toSafeLong())
                (holder.binding as UserinfoGridPayItemBinding).myPrice.text =
                    resources.getString(com.sellatec.com.R.string.money_format, bean.price)
            }
        )

        // Three columns, so packages are laid out three to a row.
        binding.payItemList.layoutManager = GridLayoutManager(this, 3)
        binding.payItemList.adapter = mCommonAdapter

        mCommonAdapter.setData(data)
        // The package id is sent as a string together with its store product id. The order created
        // from them comes back through payOrderData.
        mCommonAdapter.itemClickListener = { bean, _ ->
            userViewModel.createPayOrder(bean.id.toString(), bean.productId)
        }
    }

    override fun afterInitData() {
        userViewModel.balanceInfoData.observe(this) { balance ->
            binding.balanceNumText.text = NumberUtils.formatNumberWithCommas(balance)
        }

        userViewModel.payPackageData.observe(this) { data ->
            initCommonAdapter(data)
        }

        // first is the store product id and second is the order id, matching the parameter order
        // of queryProductDetails.
        userViewModel.payOrderData.observe(this) { data ->
            mBillManager.queryProductDetails(data.first, data.second)
        }

        // products[0] is enough, because launchBillingFlow2 always starts a flow with a single
        // product.
        mBillManager.setPurchaseCallback {
            userViewModel.payGoogle(
                mapOf(
                    "packageName" to it.packageName,
                    "productId" to it.products[0],
                    "purchaseToken" to it.purchaseToken
                )
            )
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: List<Purchase>?) {
        // Forwards any update this activity receives to the manager, so both routes share one
        // handling path.
        mBillManager.onPurchasesUpdated(billingResult, list)
    }


    override fun afterInitView() {
        super.afterInitView()
        binding.tvCheckDetail.onClick {
            val intent = Intent(this, WebViewActivity::class.java)
            // Opens the coin detail page as an H5 page with a toolbar and immersive bar enabled.
            intent.putExtra("web_url", "https://web.company.example/h5/#/coin_detail")
            intent.putExtra("is_h5", true)
            intent.putExtra("toolbar_isshow", true)
            intent.putExtra("isimmersionbar", true)
            startActivity(intent)
        }

        binding.titleBinding.flTitleLeft.setOnClickListener {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume, so the balance shown reflects purchases completed while the
        // activity was in the background.
        userViewModel.loadUserAccount()
    }

}
