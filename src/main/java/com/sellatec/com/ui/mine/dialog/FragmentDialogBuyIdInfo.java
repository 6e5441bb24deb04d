/*
 * Bottom sheet offering a single purchase of a store item, showing the price and duration from the
 * first entry of the item's price list. The caller passes the item through setStoreData, sets an
 * OrderListener, and shows the sheet with showDialog. initViews fills in the price and duration
 * once. The buy button works out the same price again and hands the order to the listener. If no
 * item was set, the sheet closes as soon as it is built.
 */
package com.sellatec.com.ui.mine.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.sellatec.com.R;
import com.sellatec.com.common.base.BaseDialogFragment;
import com.sellatec.com.tools.tool.ToolView;
import com.sellatec.com.ui.mine.bean.StoreListBean;

public class FragmentDialogBuyIdInfo extends BaseDialogFragment {

    private Context context;
    private StoreListBean storeBean;
    private String type;
    private OrderListener orderListener;

    @Override
    public void initViews(View view) {

        // A dim amount of zero leaves the screen behind the sheet undarkened.
        setDimAmount(0.0f);

        TextView priceText = view.findViewById(R.id.tv_price);
        TextView duringText = view.findViewById(R.id.tv_duration);
        TextView buyBtn = view.findViewById(R.id.tv_buy_btn);
        TextView daysText = view.findViewById(R.id.tv_days);

        if (storeBean == null) {
            dismissAllowingStateLoss();
            return;
        }

        // Only the first price entry is ever used, and the list must hold at least one entry or
        // get(0) throws.
        StoreListBean.ProdPriceListBean prodPriceListBean = storeBean.getProd_price_list().get(0);

        // First-order status takes priority over renewal. An entry flagged as both a first order
        // and a renewal shows getPrice; only a renewal that is not a first order shows
        // getRenewal_price.
        if (prodPriceListBean.isUser_first_order()) {
            priceText.setText(String.valueOf(prodPriceListBean.getPrice()));
        } else if (prodPriceListBean.isIs_renewal()) {
            priceText.setText(String.valueOf(prodPriceListBean.getRenewal_price()));
        } else {
            priceText.setText(String.valueOf(prodPriceListBean.getPrice()));
        }

        // Checks days, then months, then years, and shows the first positive one with its unit
        // label. For example, days 0 and months 3 shows "3" with the months label. If all three
        // are zero, the layout's default text stays.
        if (prodPriceListBean.getDays() > 0) {
            duringText.setText(String.valueOf(prodPriceListBean.getDays()));
            daysText.setText(context.getString(R.string.days));
        } else if (prodPriceListBean.getMonths() > 0) {
            duringText.setText(String.valueOf(prodPriceListBean.getMonths()));
            daysText.setText(context.getString(R.string.months));
        } else if (prodPriceListBean.getYears() > 0) {
            duringText.setText(String.valueOf(prodPriceListBean.getYears()));
            daysText.setText(context.getString(R.string.Years));
        }

        ToolView.setOnClickListener(this::onViewClick, buyBtn);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.dialog_fragment_buy_id;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.BottomDialog;
    }

    @Override
    public int getFixedWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    public void setStoreData(StoreListBean storeBean, String type) {
        this.storeBean = storeBean;
        this.type = type;
    }

    public void setOrderListener(OrderListener orderListener) {
        this.orderListener = orderListener;
    }

    public void showDialog(FragmentManager manager) {
        show(manager, "FragmentDialogBuyIdInfo");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_buy_btn:
                StoreListBean.ProdPriceListBean prodPriceListBean = storeBean.getProd_price_list().get(0);
                int price = 0;
                // Uses the same priority as initViews, so the ordered price matches the price on
                // screen.
                if (prodPriceListBean.isUser_first_order()) {
                    price = prodPriceListBean.getPrice();
                } else if (prodPriceListBean.isIs_renewal()) {
                    price = prodPriceListBean.getRenewal_price();
                } else {
                    price = prodPriceListBean.getPrice();
                }

                // orderListener must be set before the button is tapped. The first-order flag is
                // passed along with the price.
                orderListener.onOrder(prodPriceListBean.getProd_price_id(), prodPriceListBean.getProd_id(), prodPriceListBean.isUser_first_order(), price);
                break;
        }

    }

    public interface OrderListener {
        void onOrder(int prodPriceId, int prodId, boolean isFirst, int price);
    }
}
