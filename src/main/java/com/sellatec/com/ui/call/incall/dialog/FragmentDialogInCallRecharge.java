/*
 * Bottom-sheet recharge dialog shown during a call. initViews finds the views and runs init, which
 * shows the stored diamond balance, creates one GPayManager whose callback confirms finished
 * purchases, and requests the signed recharge config. The config fills a grid through
 * ChargeAdapter. Tapping a grid item, or an item's price through the adapter callback, asks the
 * server for an order id and hands the product name and that id to GPayManager. The two onAttach
 * overloads keep the host as a Context for requests and toasts and as an Activity for billing and
 * UI-thread work.
 */
package com.sellatec.com.ui.call.incall.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sellatec.com.R;
import com.sellatec.com.base.api.bean.RechargeConfigReq;
import com.sellatec.com.base.api.bean.inf.RechargeConfigINF;
import com.sellatec.com.base.api.user.request.GoogleOrderParams;
import com.sellatec.com.common.base.ActivityRx;
import com.sellatec.com.common.base.BaseDialogFragment;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.network.CustomRequestBody;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.network.retrofit.RetrofitManager;
import com.sellatec.com.network.retrofit.RetrofitServiceManager;
import com.sellatec.com.tools.tool.ToolRx;
import com.sellatec.com.tools.tool.ToolView;
import com.sellatec.com.tools.utils.MakeSign;
import com.sellatec.com.tools.utils.RadomNum;
import com.sellatec.com.tools.utils.ToastUtils;
import com.sellatec.com.ui.livingroom.live.pay.GPayManager;
import com.sellatec.com.ui.mine.activity.GooglePayActivit;
import com.sellatec.com.ui.mine.bean.GooglePayOrderBean;
import com.sellatec.com.ui.mine.bean.RechargeCfgListBean;
import com.sellatec.com.ui.mine.bean.RechargeCfgListBean.DataBean;
import com.sellatec.com.ui.mine.dialog.ChargeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * 通话中充值
 */
@SuppressLint("ValidFragment")
public class FragmentDialogInCallRecharge extends BaseDialogFragment {
    private TextView goldText;
    private ImageView backArrow;
    private GridView payGrid;

    /**
     * Holds the last config response; setItemClickListener maps grid positions onto its data list.
     */
    private RechargeCfgListBean rechargeConfig;

    private Context context;
    private Activity activity;

    /**
     * Product names from each successful config response, appended in list order.
     */
    private List prodNames = new ArrayList<>();
    /**
     * Item most recently passed to requestGoogleOrder; the order callback pays for this field
     * rather than its own argument.
     */
    private DataBean selectedItem;
    private GPayManager payManager;

    private void requestGoogleOrder(final DataBean bean, final int position) {
        selectedItem = bean;
        GoogleOrderParams params = new GoogleOrderParams();
        params.setPlatform("Android");
        // The same value 9 is passed as the config type in init.
        params.setWay(9);
        params.setProdname(bean.getProdname());
        RetrofitServiceManager.getInstance().getUserService().googleOrder(CustomRequestBody.create(params))
                .compose(ToolRx.processDefault((ActivityRx) context))
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new BaseObserver<String>() {
            @Override
            protected void onResult(boolean success, String json) {
                // Nothing happens on failure. On success, Gson parses the raw JSON and the order
                // id goes on with the tapped position, so the item paid for is whichever one was
                // requested last.
                if (success) {
                     GooglePayOrderBean orderBean = new Gson().fromJson(json, GooglePayOrderBean.class);
                    payWithOrder(selectedItem, orderBean.getData().getOrderid(), position);
                }
            }
        });
    }

    /**
     * Pays the order through Play Billing; init's purchase callback confirms what it completes.
     */
    private void payWithOrder(final DataBean bean, int orderId, int entrance) {
        // The order id is passed as its decimal string, so 1024 becomes "1024".
        payManager.queryProductDetails(bean.getProdname(), String.valueOf(orderId));
    }

    /*
     拉取服务器列表数据
     */
    private void requestRechargeConfig(int way) {
        // Every field is set before MakeSign.sign receives the request, and the sign is stored
        // last. The timestamp is in whole seconds, so 5,250 ms becomes 5.
        RechargeConfigReq req = new RechargeConfigReq();
        req.setKey("horoscope");
        req.setMethod("get_recharge_config");
        req.setNonce(RadomNum.getRadomNum(10));
        req.setTimestamp(System.currentTimeMillis() / 1000);
        req.setType(way);
        String signSrc = MakeSign.sign(req);
        req.setSign(signSrc);
        RetrofitManager.getInstance().createService(RechargeConfigINF.class).postLoginReq(req)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(this::handleConfigResponse, this::handleError);
    }

    /**
     * The grid lists the config data in its order; tapping an item's price orders it.
     */
    private void syncItems(List data, List originData) {
        // The adapter shows originData, and its price callback finds the tapped item with indexOf,
        // which returns the index of the first equal element.
        payGrid.setAdapter(new ChargeAdapter(context, originData,
                (v, item) -> requestGoogleOrder(item, originData.indexOf(item))));
    }

    private void refreshItems(List data) {
        // The collected names go in as data and the config list as originData.
        syncItems(prodNames, data);
    }

    private void handleConfigResponse(RechargeCfgListBean configResponse) {
        rechargeConfig = configResponse;
        // Errcode 0 is success; any other code toasts the server's errmsg and leaves the grid
        // unchanged.
        if (rechargeConfig.getErrcode() == 0) {
            final List data = rechargeConfig.getData();
            for (DataBean bean : ((List<DataBean>) data)) {
                prodNames.add(String.valueOf(bean.getProdname()));
            }
            activity.runOnUiThread(() -> refreshItems(data));
        } else {
            ToastUtils.getshortToast(context, rechargeConfig.getErrmsg());
        }
    }

    private void handleError(Throwable throwable) {
        ToastUtils.getshortToast(context, throwable.toString());
    }

    private void setItemClickListener() {
        payGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView adapterView, View view, int i, long l) {
                // Grid position i indexes the config data directly, in the same order the adapter
                // displays.
                final DataBean bean = rechargeConfig.getData().get(i);
                requestGoogleOrder(bean, i);
            }
        });
    }


    private void init() {
        // A transparent selector hides the default highlight on grid taps.
        payGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // Reads the balance that PresenterInCall stores under KEY_USER_DIAMOND after a hang-up.
        long gold = UserConfig.getInstance().getLongValue("KEY_USER_DIAMOND");
        goldText.setText(String.valueOf(gold));
        setItemClickListener();
        // The null check keeps one GPayManager and purchase callback if init runs again. The
        // lambda returns Unit.INSTANCE because the callback is a Kotlin function type.
        if (payManager == null) {
            payManager = new GPayManager(activity);
            payManager.setPurchaseCallback(purchase -> {
                GooglePayActivit.confirmPurchase((ActivityRx) context, purchase);
                return Unit.INSTANCE;
            });
        }
        requestRechargeConfig(9);
    }

    @Override
    public void initViews(View view) {
        goldText = (TextView) view.findViewById(R.id.tv_gold);
        backArrow = (ImageView) view.findViewById(R.id.iv_back_arrow);
        payGrid = (GridView) view.findViewById(R.id.gv_pay_item);
        // init uses the three views found above, so it must come after these lookups.
        init();

        ToolView.setOnClickListener(this::onViewClick, backArrow);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.dialog_fragment_rcharge_layout;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.BottomDialog;
    }

    @Override
    public int getFixedWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to ActivityRx for requests and is used for toasts.
        this.context = context;
    }

    public void onViewClick(final View view) {
        if (view.getId() == R.id.iv_back_arrow) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity backs GPayManager and runOnUiThread.
        this.activity = activity;
    }
}
