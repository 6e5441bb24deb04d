/*
 * Shows the user's diamond balance and a grid of recharge products, and buys a chosen product
 * through Google Play. initView registers for events, builds the billing manager and starts two
 * signed requests: the recharge config, which fills the grid, and the user fund, which fills the
 * balance. Choosing a product asks the backend for an order id and hands the product name and that
 * id to the billing manager. Its purchase callback calls confirmPurchase, and a successful
 * confirmation posts a sticky wallet event that refreshGold answers by reloading the balance. Such
 * a reload sets balanceChanged, so onDestroy tells the mine fragment to refresh.
 */
package com.sellatec.com.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;
import com.google.gson.Gson;
import com.sellatec.com.R;
import com.sellatec.com.base.api.bean.NetResponse;
import com.sellatec.com.base.api.bean.RechargeConfigReq;
import com.sellatec.com.base.api.bean.UserFundReq;
import com.sellatec.com.base.api.bean.inf.PayPostReqINF;
import com.sellatec.com.base.api.bean.inf.RechargeConfigINF;
import com.sellatec.com.base.api.user.request.GoogleOrderParams;
import com.sellatec.com.common.base.ActivityBaseBusiness;
import com.sellatec.com.common.base.ActivityRx;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.network.CustomRequestBody;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.network.retrofit.RetrofitManager;
import com.sellatec.com.network.retrofit.RetrofitServiceManager;
import com.sellatec.com.tools.tool.ToolRx;
import com.sellatec.com.tools.tool.ToolToast;
import com.sellatec.com.tools.utils.MakeSign;
import com.sellatec.com.tools.utils.RadomNum;
import com.sellatec.com.tools.utils.ToastUtils;
import com.sellatec.com.ui.livingroom.live.pay.GPayManager;
import com.sellatec.com.ui.mine.bean.GooglePayOrderBean;
import com.sellatec.com.ui.mine.bean.RechargeCfgListBean;
import com.sellatec.com.ui.mine.bean.UserFundBean;
import com.sellatec.com.ui.mine.dialog.ChargeAdapter;
import com.sellatec.com.ui.mine.event.ActivityWalletUpdate;
import com.sellatec.com.ui.mine.event.FragmentMineRefresh;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GooglePayActivit extends ActivityBaseBusiness{

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;//中心标题
    @BindView(R.id.fl_title_right)
    FrameLayout flTitleRight;//右侧按钮的控件
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;//右侧按钮
    @BindView(R.id.tv_balance_num)
    TextView tvBalanceNum;
    @BindView(R.id.gv_pay_item)
    GridView gvPayItem;

    /**
     * Holds the last recharge config response and is null until onConfigResult runs. Its data list
     * is what both the grid adapter and the grid positions index into.
     */
    private RechargeCfgListBean config;
    private RechargeCfgListBean.DataBean selectedProduct;
    /**
     * Set to true only by a balance reload that refreshGold started, which passes isRefresh true;
     * onDestroy reads it.
     */
    private boolean balanceChanged = false;
    private List<String> productNames = new ArrayList<>();
    private GPayManager payManager;

    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_googlepay;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Registered before any request starts, so a sticky wallet event that is already stored is
        // delivered to refreshGold on registration and reloads the balance.
        EventBus.getDefault().register(this);
        initTitle();
        init();
        // Pays the orders through Play Billing; each purchase it completes is confirmed here.
        payManager = new GPayManager(this);
        // The callback has a Kotlin function type, so the lambda must return Unit.INSTANCE;
        // confirmPurchase gets this activity for ToolRx.processDefault.
        payManager.setPurchaseCallback(purchase -> {
            confirmPurchase(this, purchase);
            return Unit.INSTANCE;
        });

        //加载充值配置
        loadRechargeConfig(9);
        //加载用户资产
        loadUserFund(false);
        // The listener is set now but can only fire once onProductListReady has given the grid an
        // adapter, which happens after config is assigned.
        bindItemClick();
    }

    private void bindItemClick() {
        gvPayItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions follow the order of config's data list, because the adapter is
                // built from that same list.
                RechargeCfgListBean.DataBean item = config.getData().get(position);

                createGoogleOrder(item,position);
            }
        });
    }

    /**
     * payWay is sent as the config type; initView passes 9, the same way value that the order and
     * confirmation requests use.
     */
    private void loadRechargeConfig(int payWay) {
        RechargeConfigReq req = new RechargeConfigReq();
        req.setKey("horoscope");
        req.setMethod("get_recharge_config");
        req.setNonce(RadomNum.getRadomNum(10));
        // The timestamp is in seconds, not milliseconds: for example, 12,345 ms becomes 12.
        req.setTimestamp(System.currentTimeMillis()/1000);
        req.setType(payWay);
        // The signature is computed from req after its other fields are set, so a field changed
        // later would not be covered by it.
        req.setSign(MakeSign.sign(req));

        RechargeConfigINF rechargeConfigINF = RetrofitManager.getInstance().createService(RechargeConfigINF.class);
        // Only the first subscribeOn takes effect, so the call is made on the io scheduler. With
        // no observeOn the results are not moved to the main thread, which is why onConfigResult
        // posts the grid update through runOnUiThread.
        rechargeConfigINF.postLoginReq(req)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onConfigResult,    // 成功回调
                        this::onConfigError    // 失败回调
                );
    }

    private void initTitle() {
        tvTitleRight.setText(getString(R.string.pay_history));
        // For the "ar" language code the left title text is turned 180 degrees, mirroring it for
        // right-to-left layout.
        if(UserConfig.getInstance().getLanguageCode().equals("ar")){
            tvTitleLeft.setRotation(180);
        }
    }

    private void init() {
        // A transparent selector hides the grid's default highlight on the tapped cell.
        gvPayItem.setSelector(new ColorDrawable(Color.TRANSPARENT));
    }

    private void onConfigResult(RechargeCfgListBean bean) {
        config = bean;
        // errcode 0 means success; any other code shows errmsg and leaves the grid without an
        // adapter.
        if (config.getErrcode() == 0) {
            for (RechargeCfgListBean.DataBean item : config.getData()) {
                productNames.add(String.valueOf(item.getProdname()));
            }
            // Posted to the UI thread because this callback may run on the network thread.
            runOnUiThread(this::onProductListReady);
        } else {
            ToastUtils.getshortToast(GooglePayActivit.this, config.getErrmsg());
        }
    }
    private void onConfigError(Throwable throwable) {
        ToastUtils.getshortToast(GooglePayActivit.this, throwable.toString());
    }

    private void createGoogleOrder(RechargeCfgListBean.DataBean product, int position){
        selectedProduct = product;

        GoogleOrderParams params = new GoogleOrderParams();
        params.setPlatform("Android");
        params.setWay(9);
        params.setProdname(product.getProdname());

        // processDefault is given this activity, and the observer runs on the main thread, so the
        // billing manager is called from there.
        RetrofitServiceManager.getInstance().getUserService().googleOrder(CustomRequestBody.create(params))
                .compose(ToolRx.processDefault(this))
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new BaseObserver<String>() {
                    @Override
                    protected void onResult(boolean isSuccessed, String responseStr) {
                        // On failure nothing more happens here, so no Play purchase starts without
                        // a backend order id.
                        if (isSuccessed) {
                            GooglePayOrderBean response = new Gson().fromJson(responseStr, GooglePayOrderBean.class);
                            // The backend order id is passed as a string along with the product
                            // name, tying the Play purchase to that order.
                            payManager.queryProductDetails(product.getProdname(), String.valueOf(response.getData().getOrderid()));
                        }
                    }
                });

    }

    /**
     * Confirms a purchase Play Billing completed to the backend, which credits its order; the
     * wallet update then reloads the balance shown.
     */
    public static void confirmPurchase(ActivityRx activity, Purchase purchase) {
        GoogleOrderParams params = new GoogleOrderParams();
        params.setPlatform("Android");
        params.setWay(9);
        // Only the first product id of the purchase is sent as the product name.
        params.setProdname(purchase.getProducts().get(0));
        // The Play purchase token goes along with the product; the way value 9 is the same as in
        // createGoogleOrder.
        params.setPurchaseToken(purchase.getPurchaseToken());
        RetrofitServiceManager.getInstance().getUserService().googleRecript(CustomRequestBody.create(params))
                .compose(ToolRx.processDefault(activity))
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new BaseObserver<String>() {
                    @Override
                    protected void onResult(boolean isSuccessed, String responseStr) {
                        // Both the transport result and the body's own result flag must be ok
                        // before the wallet update is posted.
                        if (isSuccessed && new Gson().fromJson(responseStr, NetResponse.class).isResultOk()) {
                            // Posted sticky so that a subscriber registered later, such as this
                            // activity opened again, still receives it.
                            EventBus.getDefault().postSticky(new ActivityWalletUpdate());
                        }
                    }
                });
    }
    private void onFundResult(boolean isRefresh,UserFundBean bean) {
        // Set before errcode is checked, so a refresh that returns an error code still marks the
        // balance as changed.
        balanceChanged = isRefresh;
        if (bean.getErrcode() == 0) {
            UserFundBean.DataBean dataBean = bean.getData();
            // The balance shown is the diamond count from the fund data.
            tvBalanceNum.setText(String.valueOf(dataBean.getDiamonds()));
        } else {
            ToolToast.showToast(getString(R.string.request_fund_failed));
        }
    }
    private void onFundError(Throwable throwable) {
        ToastUtils.getshortToast(GooglePayActivit.this, throwable.toString());
    }
    private void onProductListReady() {
        // Tapping an item's price orders it, as a tap on its grid cell does.
        gvPayItem.setAdapter(new ChargeAdapter(this, config.getData(),
                (v, item) -> createGoogleOrder(item, config.getData().indexOf(item))));
    }

    /**
     * isRefresh is true only when refreshGold calls this; initView passes false, so the first load
     * does not mark the balance as changed.
     */
    private void loadUserFund(final boolean isRefresh) {
        UserFundReq req = new UserFundReq();
        req.setKey("horoscope");
        req.setNonce(RadomNum.getRadomNum(10));
        req.setMethod("get_user_fund");
        req.setTimestamp(System.currentTimeMillis()/1000);
        // Unlike the config request, this one carries the user token. Its result is observed on
        // the main thread, so the callbacks can touch views directly.
        req.setToken(UserConfig.getInstance().getUserToken());
        req.setSign(MakeSign.sign(req));

        PayPostReqINF payPostReqINF = RetrofitManager.getInstance().createService(PayPostReqINF.class);
        payPostReqINF.postUserFundReq(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> onFundResult( isRefresh,response),    // 成功回调
                        this::onFundError    // 失败回调
                );

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted only when a wallet event led to a reload, so the mine fragment refreshes only
        // after a balance change.
        if (balanceChanged) {
            EventBus.getDefault().post(new FragmentMineRefresh());
        }
        // Unregistering stops refreshGold from running on a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    @OnClick(value = {R.id.fl_title_left,  R.id.fl_title_right})
    protected void onViewClick(@NonNull View v) {
        // Both title frames share this handler: the left one closes the screen, and the right one,
        // labeled with pay_history, opens RechargeListActivity.
        switch (v.getId()) {
            case R.id.fl_title_left:
                finish();
                break;
            case R.id.fl_title_right:
                startActivity(new Intent(this, RechargeListActivity.class));
                break;
        }
    }

    /**
     * 监听钱包更新事件，使用粘性订阅来处理“遗漏”问题
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshGold(ActivityWalletUpdate event){
        // Passing true marks the balance as changed for onDestroy.
        loadUserFund(true);
    }
}
