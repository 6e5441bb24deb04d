/*
 * Runs the store and backpack network flows for one screen. It loads the user's owned items by
 * matching server entries against the app-wide catalogs, marks an item as in use, and takes VIP
 * and ordinary products through an order request followed by a pay request, with confirmation
 * dialogs in between. Every request passes through ToolRx.processDefault with the context cast to
 * ActivityRx, and every dialog uses that activity's fragment manager. Callbacks, prodType, payType
 * and the reused dialogs live in fields set by the public entry points, and the asynchronous
 * result handlers read those fields when the reply arrives.
 */
package com.sellatec.com.ui.mine.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.base.api.bean.NetResponse;
import com.sellatec.com.base.api.bean.NetResponseWithData;
import com.sellatec.com.base.api.home.params.GetRiderListParams;
import com.sellatec.com.base.api.user.request.RiderOrderParams;
import com.sellatec.com.base.api.user.request.RiderPayOrderParams;
import com.sellatec.com.base.api.user.request.SetInuseRiderParams;
import com.sellatec.com.common.base.ActivityRx;
import com.sellatec.com.common.base.BaseDialogFragment;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.network.CustomRequestBody;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.network.retrofit.RetrofitServiceManager;
import com.sellatec.com.tools.tool.ToolNumber;
import com.sellatec.com.tools.tool.ToolRx;
import com.sellatec.com.tools.utils.ToastUtils;
import com.sellatec.com.ui.mine.activity.StoreActivity;
import com.sellatec.com.ui.mine.bean.BackpackListBean;
import com.sellatec.com.ui.mine.bean.RiderOrderBean;
import com.sellatec.com.ui.mine.bean.RiderPayBean;
import com.sellatec.com.ui.mine.bean.StoreListBean;
import com.sellatec.com.ui.mine.dialog.CustomDialog;
import com.sellatec.com.ui.mine.dialog.FragmentDialogRiderInfo;
import com.sellatec.com.ui.mine.dialog.PayIdFinishDialog;
import com.sellatec.com.ui.mine.dialog.PayVipFinishDialog;

import java.util.ArrayList;
import java.util.List;

public class ProdOperationHelper {

    private Context context;
    /**
     * Set by the constructor and overwritten by payForProduct. requestStoreOrder reads it only
     * when the order reply arrives, so a later payForProduct call with a different type changes
     * how a reply still in flight is handled.
     */
    private String prodType;
    /**
     * These three lists are created once, then cleared and refilled on each successful backpack
     * load. The same instances are handed to the callback, so a caller that keeps them sees the
     * next load's contents. They hold the catalog beans from ApplicationBase themselves, so the
     * backpack fields written into them are shared with the catalogs.
     */
    private List typeTwoProducts;
    private List typeOneProducts;
    private List typeThreeProducts;

    /**
     * Kept in a field and read by the response observer, so a second load started before the first
     * reply replaces the callback for both replies.
     */
    private OnGetBackpackListFinish backpackListCallback;
    private OnWearFinish wearCallback;
    /**
     * Created on first use and reused. Both success (errcode 0) and 1004 in submitRiderPayment
     * dismiss it when it exists.
     */
    private FragmentDialogRiderInfo riderInfoDialog;
    private OnPayFinish payCallback;
    private OnPayVipFinishFinish vipPayCallback;
    private PayIdFinishDialog payIdDialog;
    /**
     * Stored only by confirmVipPurchase and echoed back through onVipPaySuccess. No request shown
     * here sends it; buyVip sends buyWay instead.
     */
    private int payType = 0;

    /**
     * 购买物品的回调
     */
    public interface OnPayFinish {
        void onPaySuccess(RiderPayBean.DataBean dataBean);
        void onPayFailed();
    }

    /**
     * 购买Vip物品的回调
     */
    public interface OnPayVipFinishFinish {
        /**
         * payType is the value last passed to confirmVipPurchase, not anything read from the
         * server.
         */
        void onVipPaySuccess(int payType,RiderPayBean riderPayBean);
        void onVipPayFailed();
    }

    /**
     * 获取背包中的物品的回调
     */
    public interface OnGetBackpackListFinish {
        /**
         * Arguments arrive in the order type 2, type 1, type 3, which differs from the field
         * declaration order.
         */
        void onBackpackLoaded(List typeTwoProducts, List typeOneProducts, List typeThreeProducts);
    }

    /**
     * 获取用户所有已经购买的会员的回调
     */
    public interface OnGetVipFinish {
        void onVipListLoaded(List typeFourProducts);
    }

    /**
     * 佩戴物品的回调
     */
    public interface OnWearFinish {
        /**
         * prodId is the id passed to the wearItem call that started the request.
         */
        void onWearSuccess(int prodId);
    }

    /**
     * Only stores values, so no cast happens here. Every network and dialog method later casts
     * context to ActivityRx.
     */
    public ProdOperationHelper(Context context, String prodType) {
        this.context = context;
        this.prodType = prodType;
        this.typeTwoProducts = new ArrayList<>();
        this.typeOneProducts = new ArrayList<>();
        this.typeThreeProducts = new ArrayList<>();
    }

    // --------------------------------------------
    // 背包相关
    // --------------------------------------------

    /**
     * 获取背包中的物品数据
     */
    public void loadBackpackList(long userId, OnGetBackpackListFinish callback){
        // Each call overwrites the stored callback.
        this.backpackListCallback = callback;
        GetRiderListParams params = new GetRiderListParams();
        params.setUid(userId);
        RetrofitServiceManager.getInstance().getHomeService().getRiderList(CustomRequestBody.create(params))
                .compose(ToolRx.processDefault((ActivityRx)context))
                .safeSubscribe(new BaseObserver<NetResponseWithData<List<BackpackListBean>>>() {
                    @Override
                    protected void onResult(boolean success, NetResponseWithData<List<BackpackListBean>> respData) {
                        // A failed request returns here, so the callback is never invoked and the
                        // lists keep their previous contents.
                        if(!success) return;

                        // A nonzero errcode also skips the callback and leaves the lists as they
                        // were.
                        if(respData.getErrcode() == 0
                                && typeTwoProducts!=null && typeOneProducts!=null && typeThreeProducts!=null){
                            // Clearing before refilling stops repeated loads from accumulating
                            // duplicate beans.
                            typeTwoProducts.clear();
                            typeOneProducts.clear();
                            typeThreeProducts.clear();

                            // prod_type_id picks the catalog and the target list: 1 uses
                            // getGoodsList and fills typeOneProducts, 2 uses getHotGoodsList and
                            // fills typeTwoProducts, 3 uses getCartGoodsList and fills
                            // typeThreeProducts. Any other type is ignored. For example, an entry
                            // with type 2 and prod_id 15 copies its expiry and in-use flag into
                            // the hot-goods bean with prod_id 15 and appends that bean to
                            // typeTwoProducts.
                            for (BackpackListBean bean : respData.getData()){
                                if (bean.getProd_type_id() == 1){
                                    for(StoreListBean goodsBean : ApplicationBase.getGoodsList()){
                                        // The menu flag is reset on every bean scanned, not only
                                        // the matching one, so every open menu in that catalog is
                                        // closed.
                                        goodsBean.setOpenMenu_onlyuseinbackpack(false);
                                        // Matching is by prod_id only. An entry with no catalog
                                        // match is dropped, and two catalog beans sharing an id
                                        // are both added.
                                        if(goodsBean.getProd_id() == bean.getProd_id()){
                                            goodsBean.setExpiretime_onlyuseinbackpack(bean.getProd_expired());
                                            goodsBean.setInuser_onlyuseinbackpack(bean.isInuse());
                                            goodsBean.setExpiretime_utc_onlyuseinbackpack(bean.getProd_expired_utc());
                                            typeOneProducts.add(goodsBean);
                                        }
                                    }
                                }else if(bean.getProd_type_id() == 2){
                                    for(StoreListBean goodsBean : ApplicationBase.getHotGoodsList()){
                                        goodsBean.setOpenMenu_onlyuseinbackpack(false);
                                        if(goodsBean.getProd_id() == bean.getProd_id()){
                                            goodsBean.setExpiretime_onlyuseinbackpack(bean.getProd_expired());
                                            goodsBean.setInuser_onlyuseinbackpack(bean.isInuse());
                                            goodsBean.setExpiretime_utc_onlyuseinbackpack(bean.getProd_expired_utc());
                                            typeTwoProducts.add(goodsBean);
                                        }
                                    }
                                }else if (bean.getProd_type_id() == 3){
                                    for(StoreListBean goodsBean : ApplicationBase.getCartGoodsList()){
                                        goodsBean.setOpenMenu_onlyuseinbackpack(false);
                                        if(goodsBean.getProd_id() == bean.getProd_id()){
                                            goodsBean.setExpiretime_onlyuseinbackpack(bean.getProd_expired());
                                            goodsBean.setInuser_onlyuseinbackpack(bean.isInuse());
                                            goodsBean.setExpiretime_utc_onlyuseinbackpack(bean.getProd_expired_utc());
                                            typeThreeProducts.add(goodsBean);
                                        }
                                    }
                                }
                            }

                            backpackListCallback.onBackpackLoaded(typeTwoProducts,typeOneProducts,typeThreeProducts);
                        }
                    }


                });
    }

    /**
     * 获取用户所有已经购买的会员
     */
    public void loadVipList(long userId, OnGetVipFinish callback){

        // Calls the same endpoint as loadBackpackList but keeps only prod_type_id 4 entries,
        // matched against getSideGoodsList. The result list is new on each call, and the callback
        // argument is captured directly, so overlapping calls do not disturb each other and a null
        // callback is allowed.
        GetRiderListParams params = new GetRiderListParams();
        params.setUid(userId);

        RetrofitServiceManager.getInstance().getHomeService().getRiderList(CustomRequestBody.create(params))
                .compose(ToolRx.processDefault((ActivityRx)context))
                .safeSubscribe(new BaseObserver<NetResponseWithData<List<BackpackListBean>>>() {
                    @Override
                    protected void onResult(boolean success, NetResponseWithData<List<BackpackListBean>> respData) {
                        if(!success) return;
                        List typeFourProducts = new ArrayList();

                        if(respData.getErrcode() == 0) {
                            for (BackpackListBean bean : respData.getData()){
                                if (bean.getProd_type_id() == 4){
                                    for(StoreListBean goodsBean : ApplicationBase.getSideGoodsList()){
                                        // As in the backpack load, the menu flag is reset on every
                                        // side-catalog bean scanned.
                                        goodsBean.setOpenMenu_onlyuseinbackpack(false);
                                        if(goodsBean.getProd_id() == bean.getProd_id()){
                                            goodsBean.setExpiretime_onlyuseinbackpack(bean.getProd_expired());
                                            goodsBean.setInuser_onlyuseinbackpack(bean.isInuse());
                                            goodsBean.setExpiretime_utc_onlyuseinbackpack(bean.getProd_expired_utc());
                                            typeFourProducts.add(goodsBean);
                                        }
                                    }
                                }
                            }

                            // Fires only on errcode 0, even when no type 4 entry matched, in which
                            // case the list is empty.
                            if(callback!=null) callback.onVipListLoaded(typeFourProducts);
                        }
                    }
                });
    }

    /**
     * 佩戴物品
     */
    public void wearItem(int prodId, OnWearFinish callback){
        // The callback is stored in a field, but prodId is captured per call. If a second call
        // starts before the first reply arrives, the first reply reaches the second callback with
        // the first prodId.
        this.wearCallback = callback;
        SetInuseRiderParams params = new SetInuseRiderParams();
        params.setProd_id(prodId);

        RetrofitServiceManager.getInstance().getHomeService().setInuseitem(CustomRequestBody.create(params))
                .compose(ToolRx.processDefault((ActivityRx)context))
                .safeSubscribe(new BaseObserver<NetResponse>() {
                    @Override
                    protected void onResult(boolean success, NetResponse respData) {
                        if(!success) return;

                        // A nonzero errcode ends silently, with no toast and no callback.
                        if(respData.getErrcode() == 0){
                            wearCallback.onWearSuccess(prodId);
                        }
                    }
                });
    }



    // --------------------------------------------
    // 购买相关
    // --------------------------------------------

    /**
     * 购买/续费 会员
     */
    public void buyVip(int prodPriceId, int buyWay, Activity activity){
        // First step of the VIP purchase: creates an order with type buyWay and the chosen price
        // id, then pays it on success.
        RiderOrderParams params = new RiderOrderParams();
        params.setType(buyWay);
        params.setProd_price_id(prodPriceId);
        RetrofitServiceManager.getInstance().getHomeService().getStoreOrder(CustomRequestBody.create(params))
                .compose(ToolRx.processDefault((ActivityRx)context))
                .safeSubscribe(new BaseObserver<String>(){
                    @Override
                    protected void onResult(boolean success, String respData) {
                        if(!success) return;

                        // The body comes back as a raw String and is parsed here with Gson.
                        RiderOrderBean riderOrderBean = new Gson().fromJson(respData,RiderOrderBean.class);
                        if(riderOrderBean.getErrcode() == 0){

                            // Pays the new order right away with type 1 and cancel false, passing
                            // the activity that is finished once payment completes.
                            payVipOrder(riderOrderBean.getData().getOrder_id(),1,false,activity);

                        } else if (riderOrderBean.getErrcode() == 535){
                            // errcode 535 shows an information dialog whose two buttons both just
                            // dismiss it.
                            CustomDialog dialog  = new CustomDialog();
                            dialog.setTitleAndContent(context.getString(R.string.tip),"Can not buy lower vip!");
                            dialog.setClickListener(new CustomDialog.ClickListener() {
                                @Override
                                public void onCancel() {
                                    dialog.dismissAllowingStateLoss();
                                }

                                @Override
                                public void onEnsure() {

                                    dialog.dismissAllowingStateLoss();
                                }
                            });
                            dialog.show(((ActivityRx)context).getSupportFragmentManager(), "CustomDialogbuyvip535");

                        } else {
                            // Any other errcode only shows a toast with the raw code.
                            ToastUtils.getshortToast(context,"errorcode "+riderOrderBean.getErrcode());
                        }
                    }
                });
    }

    /**
     * 提交 支付订单（限Vip物品使用）
     */
    private void payVipOrder(int orderId, int type, boolean isCancel, Activity activity){
        // Second step of the VIP purchase. The same payStoreOrder endpoint as submitRiderPayment
        // is used, with the order id, type and cancel flag.
        RiderPayOrderParams params = new RiderPayOrderParams();
        params.setOrder_id(orderId);
        params.setType(type);
        params.setCancel(isCancel);
        RetrofitServiceManager.getInstance().getHomeService().payStoreOrder(CustomRequestBody.create(params))
                .compose(ToolRx.processDefault((ActivityRx)context))
                .safeSubscribe(new BaseObserver<String>() {
                    @Override
                    protected void onResult(boolean success, String respData) {
                        if(!success) return;
                        // For a cancel request the reply is ignored entirely.
                        if(isCancel) return;

                        RiderPayBean riderPayBean = new Gson().fromJson(respData,RiderPayBean.class);
                        if(riderPayBean.getErrcode() == 0){
                            ToastUtils.getshortToast(context,context.getString(R.string.pay_success));
                            PayVipFinishDialog payFinishDialog = new PayVipFinishDialog();
                            // Closing the success dialog also finishes the activity passed to
                            // buyVip, which may be a different object from context.
                            payFinishDialog.setClickListener(() -> {
                                payFinishDialog.dismissAllowingStateLoss();
                                activity.finish();
                            });
                            payFinishDialog.show(((ActivityRx)context).getSupportFragmentManager(), "PayVipFinishDialog");
                            // Refreshes the stored user info after payment. Long.parseLong throws
                            // if the stored user id is not numeric.
                            new GetUserInfoHelper(context,null).getUserInfo(Long.parseLong(UserConfig.getInstance().getUserId()), UserConfig.getInstance().getUserToken());

                            // vipPayCallback and payType are only set by confirmVipPurchase, so a
                            // direct buyVip call gets no success callback.
                            if(vipPayCallback!=null) vipPayCallback.onVipPaySuccess(payType,riderPayBean);

                        }else if (riderPayBean.getErrcode() == 1004) {
                            // errcode 1004 reports failure through the callback with no toast.
                            // Other codes only show a toast.
                            if(vipPayCallback!=null) vipPayCallback.onVipPayFailed();

                        }else {
                            ToastUtils.getshortToast(context,"errorcode "+riderPayBean.getErrcode());
                        }
                    }
                });
    }

    /**
     * 展示购买 / 续费物品弹窗
     */
    public void confirmVipPurchase(int price, int payType, int prodPriceId,
                                   int buyWay, OnPayVipFinishFinish callback, Activity activity) {
        // Both values are stored before the dialog is shown, because the pay reply reads them from
        // fields.
        this.payType = payType;
        this.vipPayCallback = callback;
        CustomDialog buyDailog = new CustomDialog();
        // The format string receives the price and the literal 1.
        buyDailog.setTitleAndContent(context.getString(R.string.tip),
                String.format(context.getString(R.string.confirm_diamond_to_buy), String.valueOf(price), String.valueOf(1)));
        buyDailog.setClickListener(new CustomDialog.ClickListener() {
            @Override
            public void onCancel() {
                buyDailog.dismissAllowingStateLoss();
            }

            @Override
            public void onEnsure() {
                // The order is created only on confirm. Cancel just dismisses the dialog.
                buyVip(prodPriceId, buyWay, activity);
                buyDailog.dismissAllowingStateLoss();
            }
        });
        buyDailog.show(((ActivityRx)context).getSupportFragmentManager(), "CustomDialogbuyvip");
    }


    // --------------------------------------------
    // 商店物品相关
    // --------------------------------------------

    /**
     * 点击购买 / 续费 物品
     */
    public void payForProduct(StoreListBean goodsBean, String prodType , OnPayFinish callback){
        // These fields must be set before requestStoreOrder replies, because its handler reads
        // both payCallback and prodType.
        this.payCallback = callback;
        this.prodType = prodType;;
        // 情况1：购买的是唯一身份标识
        if(prodType.equals("store_uniqueid")){
            // The unique-id path always uses the first price entry, and get(0) throws if the price
            // list is empty.
            final StoreListBean.ProdPriceListBean bean = goodsBean.getProd_price_list().get(0);

            // 唯一身份未在使用中时，先弹出是否覆盖的提示
            if(!goodsBean.isInuser_onlyuseinbackpack()){
                // A one-element array lets the anonymous listeners write a flag that the dismiss
                // listener can read.
                final boolean[] isDeal = {false};
                CustomDialog robot = new CustomDialog();
                robot.setTitleAndContent(context.getString(R.string.tip),context.getString(R.string.cover_unqueid_tips));
                robot.setClickListener(new CustomDialog.ClickListener() {
                    @Override
                    public void onCancel() {
                        isDeal[0] = false;// 点击取消，对话框消失
                        robot.dismissAllowingStateLoss();
                    }

                    @Override
                    public void onEnsure() {
                        isDeal[0] = true; // 点击确定，执行下单流程
                        robot.dismissAllowingStateLoss();
                    }
                });
                robot.show(((ActivityRx)context).getSupportFragmentManager(),"CustomDialogCover");
                // Ordering happens in the dismiss listener rather than in onEnsure, so it runs
                // after the dialog is gone. A dismissal without pressing confirm, such as the back
                // key, leaves the flag false and places no order.
                robot.setDismissListener(new BaseDialogFragment.OnDialogFragmentDismissListener() {
                    @Override
                    public void onDismissed() {
                        if (! isDeal[0]) return;
                        requestStoreOrder(bean.getProd_price_id(),bean.getProd_id(),2);
                    }
                });

            }else{
                // An item already in use is ordered directly, with order type 2 as in every
                // non-VIP order.
                requestStoreOrder(bean.getProd_price_id(),bean.getProd_id(),2);
            }
        }
        // 情况2：购买的是普通物品
        else{
            // The dialog is reused across calls, receives fresh store data each time, and its
            // order listener is replaced on every call.
            if(riderInfoDialog == null){
                riderInfoDialog = new FragmentDialogRiderInfo();
            }
            riderInfoDialog.setStoreData(goodsBean, this.prodType);
            riderInfoDialog.showDialog(((ActivityRx)context).getSupportFragmentManager());
            riderInfoDialog.setOrderListener((prodPriceId, prodId) -> orderStoreItem(prodPriceId, prodId));
        }
    }

    /**
     * 提交订单
     */
    private void orderStoreItem(int prodPriceId,int prodId){
        // Every ordinary product order uses fixed type 2.
        requestStoreOrder(prodPriceId, prodId, 2);
    }

    /**
     * 下单
     */
    private void requestStoreOrder(final int prodPriceId, final int prodId, final int orderType) {
        RiderOrderParams riderOrderParams = new RiderOrderParams();
        riderOrderParams.setType(orderType);
        riderOrderParams.setProd_price_id(prodPriceId);
        RetrofitServiceManager.getInstance().getHomeService().getStoreOrder(CustomRequestBody.create(riderOrderParams)).compose(ToolRx.processDefault((ActivityRx)context)).safeSubscribe(new BaseObserver<String>() {
            @Override
            protected void onResult(boolean success, String respData) {
                if(!success) return;

                RiderOrderBean riderOrderBean = new Gson().fromJson(respData, RiderOrderBean.class);
                if (riderOrderBean.getErrcode() == 0) {
                    // prodType is read when the reply arrives, not when the order was sent.
                    if (prodType.equals("store_uniqueid")) {
                        // hasDiscount only chooses which message template the follow-up dialog
                        // shows.
                        boolean hasDiscount =  riderOrderBean.getData().isHas_discount();
                        if (hasDiscount)
                            showRepayIdDialog( prodPriceId,riderOrderBean.getData().getOrder_id(),riderOrderBean.getData().getPrice() ,true);
                        else
                            showRepayIdDialog( prodPriceId,riderOrderBean.getData().getOrder_id(),riderOrderBean.getData().getPrice() ,false);
                    }
                    else {
                        // For ordinary items, both buttons send a pay request for the new order
                        // id: cancel sets the cancel flag, and confirm does not.
                        CustomDialog purchase = new CustomDialog();
                        purchase.setTitleAndContent(context.getString(R.string.tip), context.getString(R.string.confirm_to_buy_order));
                        purchase.setClickListener(new CustomDialog.ClickListener() {
                            @Override
                            public void onCancel() {
                                submitRiderPayment(riderOrderBean.getData().getOrder_id(), 2, true);
                                purchase.dismissAllowingStateLoss();
                            }

                            @Override
                            public void onEnsure() {
                                submitRiderPayment(riderOrderBean.getData().getOrder_id(), 2, false);
                                purchase.dismissAllowingStateLoss();
                            }
                        });
                        purchase.show(((ActivityRx)context).getSupportFragmentManager(), "CustomDialog");
                    }
                }else if (riderOrderBean.getErrcode() == 534) {
                    // errcode 534 shows a dialog that is created once and reused. Its button opens
                    // StoreActivity on the unique-id tab for the current user.
                    if (payIdDialog == null)
                        payIdDialog = new PayIdFinishDialog();
                    payIdDialog.setClickListener(() -> {
                        payIdDialog.dismissAllowingStateLoss();
                        Intent intent = new Intent(context, StoreActivity.class);

                        intent.putExtra("prod_type","store_uniqueid");
                        intent.putExtra("aimuserid", ToolNumber.toLong(UserConfig.getInstance().getUserId()));
                        context.startActivity(intent);
                    });
                    // The isAdded check stops repeated 534 replies from showing the same fragment
                    // twice.
                    if(!payIdDialog.isAdded())
                        payIdDialog.show(((ActivityRx)context).getSupportFragmentManager(),  "PayRideFinishDialog");
                } else {
                    // Any other errcode only shows a toast with the code.
                    ToastUtils.getshortToast(context,"errorcode "+riderOrderBean.getErrcode());
                }
            }
        });
    }

    /**
     * 如果是唯一ID，会弹出是否继续购买的提示
     */
    private void showRepayIdDialog(int prodPriceId, int orderId, int price, boolean hasDiscount) {
        // The meaning is inverted: true means cancel. Starting at true makes any dismissal without
        // confirm, including the back key, send a cancel.
        final boolean[] isDeal = {true}; //true表示取消购买，false表示购买
        CustomDialog robot = new CustomDialog();
        // The price is put into the chosen template as a string.
        if(hasDiscount)
        robot.setTitleAndContent(context.getString(R.string.tip), String.format(context.getString(R.string.repay_id_tips),price+""));
        else
        robot.setTitleAndContent(context.getString(R.string.tip), String.format(context.getString(R.string.repay_id_tips_orgin),price+""));
        robot.setClickListener(new CustomDialog.ClickListener() {
            @Override
            public void onCancel() {
                isDeal[0] = true;
                robot.dismissAllowingStateLoss();
            }

            @Override
            public void onEnsure() {
                isDeal[0] = false;
                robot.dismissAllowingStateLoss();
            }
        });
        robot.show(((ActivityRx)context).getSupportFragmentManager(), "CustomDialogConfirm");
        // Every dismissal sends exactly one pay request for orderId, cancelled unless confirm was
        // pressed.
        robot.setDismissListener(new BaseDialogFragment.OnDialogFragmentDismissListener() {
            @Override
            public void onDismissed() {
                if (isDeal[0])
                {
                    submitRiderPayment(orderId, 2,true);
                }
                else
                {
                    submitRiderPayment(orderId, 2,false);
                }
            }
        });

    }

    /**
     * 提交 支付订单（非Vip物品使用）
     */
    private void submitRiderPayment(int orderId, int type,boolean isCancel){
        // Pays or cancels a non-VIP order. The reply is handled only for real payments.
        RiderPayOrderParams params = new RiderPayOrderParams();
        params.setOrder_id(orderId);
        params.setType(type);
        params.setCancel(isCancel);
        RetrofitServiceManager.getInstance().getHomeService().payStoreOrder(CustomRequestBody.create(params))
                .compose(ToolRx.processDefault((ActivityRx)context))
                .safeSubscribe(new BaseObserver<String>() {
                    @Override
                    protected void onResult(boolean success, String respData) {
                        if(!success) return;
                        // Cancel replies are ignored, so neither the callback nor a toast fires
                        // for them.
                        if(isCancel) return;

                        final RiderPayBean riderPayBean = new Gson().fromJson(respData, RiderPayBean.class);
                        if (riderPayBean.getErrcode() == 0) {

                            ToastUtils.getshortToast(context,context.getString(R.string.pay_success));

                            // riderInfoDialog is null when only the unique-id path has run, so the
                            // null check is needed here.
                            if (riderInfoDialog != null)
                            riderInfoDialog.dismissAllowingStateLoss();

                            if(payCallback!=null) payCallback.onPaySuccess(riderPayBean.getData());
                            // Refreshes the stored user info after a successful payment, as the
                            // VIP path does.
                            new GetUserInfoHelper(context,null).getUserInfo(Long.parseLong(UserConfig.getInstance().getUserId()), UserConfig.getInstance().getUserToken());
                        }else if (riderPayBean.getErrcode() == 1004) {
                            // On 1004, onPayFailed fires only if riderInfoDialog exists, so a
                            // unique-id purchase made before any ordinary dialog was opened gets
                            // no failure callback.
                            if (riderInfoDialog != null){
                                riderInfoDialog.dismissAllowingStateLoss();
                                if(payCallback!=null) payCallback.onPayFailed();
                            }
                        }else {
                            // Other codes only show a toast and leave the rider dialog open.
                            ToastUtils.getshortToast(context,"errorcode "+riderPayBean.getErrcode());
                        }
                    }
                });

    }
}
