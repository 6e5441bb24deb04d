/*
 * Shows one membership tier of the store, chosen by vipIndex, and lets the user buy it or read its
 * privilege details. initView reads the cached store list, fills price, duration and activation
 * state from UserConfig, and asks ProdOperationHelper to load the user's purchased items so the
 * expiry time can be refreshed. The buy button goes through buyVip to the helper, whose callback
 * either opens a low-balance dialog or marks the tier active and saves the new expiry in
 * UserConfig. refreshPayContentVisibility runs after setup, after each purchase call and on every
 * visibility change, so it must cope with views that are not yet bound.
 */
package com.sellatec.com.ui.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.common.base.FragmentBaseBusiness;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.tools.tool.ToolNumber;
import com.sellatec.com.ui.mine.activity.GooglePayActivit;
import com.sellatec.com.ui.mine.bean.RiderPayBean;
import com.sellatec.com.ui.mine.bean.StoreListBean;
import com.sellatec.com.ui.mine.dialog.CheckVipPriviDialog;
import com.sellatec.com.ui.mine.dialog.CustomDialog;
import com.sellatec.com.ui.mine.helper.ProdOperationHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class FragmentVip extends FragmentBaseBusiness {
    // 0 selects the first entry of the store list, any other value the second
    private int vipIndex =0;
    private CheckVipPriviDialog vipPrivilegeDialog;
    /**
     * Created in initView only after the store list is known to be non-null; it stays null when
     * initView returns early.
     */
    private ProdOperationHelper helper;
    private ImageView vipIcon;
    private TextView isAvcitited;
    private TextView expireTime;
    private ConstraintLayout payContent;
    private LinearLayout expireTimeLayout;
    /**
     * Raw list of StoreListBean entries from ApplicationBase, cast at each use; index 0 and 1 are
     * read directly, so fewer entries raise an exception that the surrounding try blocks catch.
     */
    private List storeList;


    /**
     * Buys the first price entry of the tier entry picked by vipIndex, passing that price, its
     * price id, vipIndex and a literal 1 to the helper together with requireActivity().
     */
    private void buyVip(){

        try {
            if (vipIndex==0){
                helper.confirmVipPurchase(((StoreListBean)storeList.get(0)).getProd_price_list().get(0).getPrice(),vipIndex,((StoreListBean)storeList.get(0)).getProd_price_list().get(0).getProd_price_id(),1, new ProdOperationHelper.OnPayVipFinishFinish() {
                    @Override
                    public void onVipPayFailed() {
                        // The failure path offers the balance top-up dialog and does not change
                        // any tier display.
                        showBalanceNotEnoughDialog();
                    }
                    @Override
                    public void onVipPaySuccess(int payType,RiderPayBean bean) {
                        onPayFinished(payType,bean);
                    }
                },requireActivity());
            }else {
                helper.confirmVipPurchase(((StoreListBean)storeList.get(1)).getProd_price_list().get(0).getPrice(),vipIndex,((StoreListBean)storeList.get(1)).getProd_price_list().get(0).getProd_price_id(),1, new ProdOperationHelper.OnPayVipFinishFinish() {
                    @Override
                    public void onVipPayFailed() {
                        showBalanceNotEnoughDialog();

                    }
                    @Override
                    public void onVipPaySuccess(int payType,RiderPayBean bean) {
                        onPayFinished(payType,bean);
                    }
                },requireActivity());
            }
            // Runs as soon as confirmVipPurchase returns, using whatever VIP state UserConfig
            // holds at that moment.
            refreshPayContentVisibility();
        }catch (Exception e){
            // Any failure here, such as a missing store entry or price entry, is only printed, so
            // the purchase is silently skipped.
            e.printStackTrace();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Restores the tier selection when the fragment is recreated; otherwise the field's
        // default of 0 is kept.
        if (savedInstanceState!=null)
         vipIndex=savedInstanceState.getInt("fragmentsaction");
        storeList = ApplicationBase.getSideGoodsList();
        // With no cached store list nothing is bound and no listener is attached, so later calls
        // that check payContent for null do nothing.
        if (storeList==null)
            return;
        helper = new ProdOperationHelper(requireContext(),"store_vip");
        vipIcon = findView(R.id.iv_vip_icon);
        isAvcitited = findView(R.id.tv_is_activited);
        ImageView icPrivilege_1 = findView(R.id.iv_privilege1);
        ImageView icPrivilege_2 = findView(R.id.iv_privilege2);
        ImageView icPrivilege_3 = findView(R.id.iv_privilege3);
        ImageView icPrivilege_4 = findView(R.id.iv_privilege4);
        ImageView icPrivilege_5 = findView(R.id.iv_privilege5);
        ImageView icPrivilege_6 = findView(R.id.iv_privilege6);
        TextView tvPrivilege_1 = findView(R.id.tv_privilege1);
        TextView tvPrivilege_2 = findView(R.id.tv_privilege2);
        TextView tvPrivilege_3 = findView(R.id.tv_privilege3);
        TextView tvPrivilege_4 = findView(R.id.tv_privilege4);
        TextView tvPrivilege_5 = findView(R.id.tv_privilege5);
        TextView tvPrivilege_6 = findView(R.id.tv_privilege6);
        TextView tvVipPrice = findView(R.id.tv_vip_price);
        TextView tvVipDurDay = findView(R.id.tv_vip_dur_day);
        TextView tvVipDay = findView(R.id.tv_vip_day);
        TextView tvBuyBtn = findView(R.id.tv_buy_btn);
        payContent = findView(R.id.cl_pay_content);
        expireTime = findView(R.id.tv_vip_expire_time);
        expireTimeLayout = findView(R.id.ll_expireTime);
                icPrivilege_1.setOnClickListener(onClickListener);
                icPrivilege_2.setOnClickListener(onClickListener);
                icPrivilege_3.setOnClickListener(onClickListener);
                icPrivilege_4.setOnClickListener(onClickListener);
                icPrivilege_5.setOnClickListener(onClickListener);
                icPrivilege_6.setOnClickListener(onClickListener);
                tvPrivilege_1.setOnClickListener(onClickListener);
                tvPrivilege_2.setOnClickListener(onClickListener);
                tvPrivilege_3.setOnClickListener(onClickListener);
                tvPrivilege_4.setOnClickListener(onClickListener);
                tvPrivilege_5.setOnClickListener(onClickListener);
                tvPrivilege_6.setOnClickListener(onClickListener);
                tvBuyBtn.setOnClickListener(onClickListener);
        try {
            // The loaded items reach updateExpireTimes through the method reference, which
            // replaces the expiry text set further down when a matching item is found.
            helper.loadVipList(ToolNumber.toLong(UserConfig.getInstance().getUserId()), FragmentVip.this::updateExpireTimes);
            if (vipIndex==0){
                // Tier 0 counts as active only when the stored VIP level is 1 and not expired;
                // both branches use the same icon and differ only in status text and expiry
                // visibility.
                if (UserConfig.getInstance().getUserVip()==1&&!UserConfig.getInstance().isVipExpired()){
                    vipIcon.setImageResource(R.mipmap.vip1_1);
                    isAvcitited.setText(getString(R.string.activited));
                    expireTime.setVisibility(View.VISIBLE);
                    expireTimeLayout.setVisibility(View.VISIBLE);
                }else {
                    vipIcon.setImageResource(R.mipmap.vip1_1);
                    isAvcitited.setText(getString(R.string.no_active_yet));
                    expireTime.setVisibility(View.GONE);
                    expireTimeLayout.setVisibility(View.GONE);
                }
                setDurationText(requireContext(), ((StoreListBean)storeList.get(0)).getProd_id(),((StoreListBean)storeList.get(0)).getProd_price_list().get(0).getProd_price_id(),tvVipDurDay,tvVipDay,storeList);
                tvVipPrice.setText(String.valueOf(((StoreListBean)storeList.get(0)).getProd_price_list().get(0).getPrice()));
            }else {
                // The other tier uses the same test against VIP level 2.
                if (UserConfig.getInstance().getUserVip()==2&&!UserConfig.getInstance().isVipExpired()){
                    vipIcon.setImageResource(R.mipmap.vip2_1);
                    isAvcitited.setText(getString(R.string.activited));
                    expireTime.setVisibility(View.VISIBLE);
                    expireTimeLayout.setVisibility(View.VISIBLE);
                }else {
                    vipIcon.setImageResource(R.mipmap.vip2_1);
                    isAvcitited.setText(getString(R.string.no_active_yet));
                    expireTime.setVisibility(View.GONE);
                    expireTimeLayout.setVisibility(View.GONE);
                }
                setDurationText(requireActivity(), ((StoreListBean)storeList.get(1)).getProd_id(),((StoreListBean)storeList.get(1)).getProd_price_list().get(0).getProd_price_id(),tvVipDurDay,tvVipDay,storeList);
                tvVipPrice.setText(String.valueOf(((StoreListBean)storeList.get(1)).getProd_price_list().get(0).getPrice()));
            }
            // Shows the expiry already saved in UserConfig, in seconds, until the item load
            // supplies a fresher one.
            expireTime.setText(formatExpireTime(UserConfig.getInstance().getVipExpiredTime()));
            refreshPayContentVisibility();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Finds the first store entry whose product id matches, then that entry's price with the
     * matching price id, and writes the period as a number plus a unit word. Days win over months,
     * and months over years; for example days 0 and months 3 gives "3" with the plural month
     * string, while months 1 gives the singular one. When all three are 0 both views are left as
     * they were.
     */
    private void setDurationText(Context context,int prodId,int prodPriceId,TextView durDay,TextView day,List storeList){
        if (storeList==null)
            return;
        Iterator iterator = storeList.iterator();
        while (true) {
            StoreListBean storeListBean;
            do {
                if (!iterator.hasNext())
                    return;
                storeListBean = (StoreListBean) iterator.next();
            } while (storeListBean.getProd_id() != prodId);
            Iterator priceIterator = storeListBean.getProd_price_list().iterator();

            while (priceIterator.hasNext()) {
                StoreListBean.ProdPriceListBean bean = (StoreListBean.ProdPriceListBean) priceIterator.next();
                if (bean.getProd_price_id() == prodPriceId) {
                    if (bean.getDays() > 0) {
                        durDay.setText(String.valueOf(bean.getDays()));
                        day.setText(context.getString(R.string.days));
                    } else if (bean.getMonths() > 0) {
                        durDay.setText(String.valueOf(bean.getMonths()));
                        if (bean.getMonths() == 1)
                            day.setText(context.getString(R.string.month));
                        else
                            day.setText(context.getString(R.string.months));
                    } else if (bean.getYears() > 0) {
                        durDay.setText(String.valueOf(bean.getYears()));
                        day.setText(context.getString(R.string.Years));
                    }
                    return;
                }
            }
            // Once a matching product is found the search ends even if no price id matched, so
            // later entries with the same product id are never examined.
            return;
        }

    }
    private void showBalanceNotEnoughDialog() {
        CustomDialog dialog = new CustomDialog();
        dialog.setTitleAndContent(getString(R.string.tip),getString(R.string.balance_not_enough));
        // Cancel only dismisses; OK opens the Google Pay screen first and then dismisses.
        // dismissAllowingStateLoss avoids the exception that dismiss throws after the activity
        // state has been saved.
        dialog.setClickListener(new CustomDialog.ClickListener() {
            @Override
            public void onCancel() {
                //Cancel
                dialog.dismissAllowingStateLoss();
            }

            @Override
            public void onEnsure() {
                //OK
                startActivity(new Intent(getActivity(), GooglePayActivit.class));
                dialog.dismissAllowingStateLoss();

            }
        });
        dialog.show(getActivity().getSupportFragmentManager(),"CustomDialog");
    }

    /**
     * When the user holds an active level-2 VIP and this page shows tier 0, hides the purchase
     * area and shows tier 0 as not active with no expiry. Every other case shows the purchase
     * area. The else belongs to the inner if, so both outcomes sit behind the null check for views
     * that were never bound.
     */
    private void refreshPayContentVisibility() {
        if (payContent!=null)
            if (UserConfig.getInstance().getUserVip()==2&&!UserConfig.getInstance().isVipExpired()&&vipIndex==0) {
            payContent.setVisibility(View.GONE);
            isAvcitited.setText(getString(R.string.no_active_yet));
            expireTime.setVisibility(View.GONE);
            expireTimeLayout.setVisibility(View.GONE);
        } else {
            payContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For each loaded item, compares the selected tier's product id with the product id on that
     * item's first price entry; each match updates the shown expiry and saves it in UserConfig, so
     * the last match wins.
     */
    private void updateExpireTimes(List<StoreListBean> storeListBeans){
        for (StoreListBean storeListBean:storeListBeans){
            if (vipIndex==0){
                if (((StoreListBean)storeList.get(0)).getProd_id() == storeListBean.getProd_price_list().get(0).getProd_id()){
                    expireTime.setText(formatExpireTime(storeListBean.getExpiretime_utc_onlyuseinbackpack()));
                    UserConfig.getInstance().setVipExpiredTime(storeListBean.getExpiretime_utc_onlyuseinbackpack());
                }
            }else {
                if (((StoreListBean)storeList.get(1)).getProd_id() == storeListBean.getProd_price_list().get(0).getProd_id()){
                    expireTime.setText(formatExpireTime(storeListBean.getExpiretime_utc_onlyuseinbackpack()));
                    UserConfig.getInstance().setVipExpiredTime(storeListBean.getExpiretime_utc_onlyuseinbackpack());
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager may call this before initView has run, which is why
        // refreshPayContentVisibility checks payContent first.
        refreshPayContentVisibility();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_vip_page;
    }
    /**
     * The image and the text of each privilege row open the same dialog page, numbered 1 to 6; the
     * buy button starts the purchase.
     */
    private final View.OnClickListener onClickListener = v -> {
        switch (v.getId()){

            case R.id.tv_buy_btn:
                buyVip();
                break;
            case R.id.iv_privilege1:
            case R.id.tv_privilege1:
                showPrivilegeDialog(1);
                break;
            case R.id.iv_privilege2:
            case R.id.tv_privilege2:
                showPrivilegeDialog(2);
                break;
            case R.id.iv_privilege3:
            case R.id.tv_privilege3:
                showPrivilegeDialog(3);
                break;
            case R.id.iv_privilege4:
            case R.id.tv_privilege4:
                showPrivilegeDialog(4);
                break;
            case R.id.iv_privilege5:
            case R.id.tv_privilege5:
                showPrivilegeDialog(5);
                break;
            case R.id.iv_privilege6:
            case R.id.tv_privilege6:
                showPrivilegeDialog(6);
                break;
            default:break;
        }
    };

    /**
     * Reuses a single dialog instance and sets its type before each show, so it always opens on
     * the row that was tapped.
     */
    private void showPrivilegeDialog(int showType) {
        if (vipPrivilegeDialog==null)
            vipPrivilegeDialog = new CheckVipPriviDialog();
        vipPrivilegeDialog.setType(showType);
        vipPrivilegeDialog.show(requireActivity().getSupportFragmentManager(),"CheckVipPriviDialog");
    }

    /**
     * The text is rewritten only when showing; hiding leaves the old text in place.
     */
    private void showExpireTime(long expireTimes,boolean isShow){
        if (isShow){
            expireTime.setVisibility(View.VISIBLE);
            expireTimeLayout.setVisibility(View.VISIBLE);
            expireTime.setText(formatExpireTime(expireTimes));
        }else {
            expireTime.setVisibility(View.GONE);
            expireTimeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The vipIndex parameter shadows the field and holds the first value from the payment
     * callback: 0 selects the level-1 icon, and any other value the level-2 icon.
     */
    private void onPayFinished(int vipIndex,RiderPayBean bean){
        try {
            if (vipIndex==0){
                vipIcon.setImageResource(R.mipmap.vip1_1);
                isAvcitited.setText(getString(R.string.activited));
            }else {
                vipIcon.setImageResource(R.mipmap.vip2_1);
                isAvcitited.setText(getString(R.string.activited));
            }
            // Saves the expiry from the payment response before showing it; a missing data object
            // throws, is caught, and leaves the icon and text already updated.
            UserConfig.getInstance().setVipExpiredTime(bean.getData().getProd_expired_utc());
            showExpireTime(bean.getData().getProd_expired_utc(),true);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Takes epoch seconds, multiplies them by 1000 for milliseconds, and formats them in the
     * device's default time zone as hour:minute month-day-year; for example 0 in a UTC zone gives
     * "00:00 01-01-1970".
     */
    public static String formatExpireTime(long times){
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm MM-dd-yyyy");
        Long expireMillis = new Long(times * 1000);
        return dateFormat.format(new Date(expireMillis));
    }
}
