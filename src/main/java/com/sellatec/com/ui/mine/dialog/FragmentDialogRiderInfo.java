/*
 * Bottom sheet for buying a store item that has several price options. It loads the item's
 * picture, lists the options in a horizontal RecyclerView, and shows the chosen option's current
 * price, a struck-through original price and a first-order badge. Option 0 is selected when the
 * views are built. Each tap runs updateSelection, which moves the select flag on the shared beans,
 * records selectedIndex and redraws the price texts. The buy button orders the option at
 * selectedIndex through the OrderListener. setStoreData must be called before showing, because
 * initViews reads both the item and the type string.
 */
package com.sellatec.com.ui.mine.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sellatec.com.R;
import com.sellatec.com.common.base.BaseDialogFragment;
import com.sellatec.com.common.glide.ImageLoader;
import com.sellatec.com.tools.tool.ToolView;
import com.sellatec.com.tools.utils.ToastUtils;
import com.sellatec.com.ui.mine.adapter.RiderPriceRvAdapter;
import com.sellatec.com.ui.mine.bean.StoreListBean;

import java.util.List;

public class FragmentDialogRiderInfo extends BaseDialogFragment {

    private Context context;
    private StoreListBean storeBean;
    private String type;
    private RiderPriceRvAdapter adapter;
    private OrderListener orderListener;
    /**
     * Index into the price list of the option the buy button orders. It starts at 0 to match the
     * option initViews preselects, and only updateSelection changes it.
     */
    private int selectedIndex = 0;

    /**
     * Marks the tapped option as the only selected bean, recomputes the price texts for it using
     * the same rules initViews applies to option 0, and then refreshes the adapter so the list
     * shows the new selection.
     */
    private void updateSelection(List<StoreListBean.ProdPriceListBean> prodPriceListBean, List<StoreListBean
            .ProdPriceListBean> prodPriceLists, TextView orginPriceText, TextView nowPriceText, TextView discountNumText,
            TextView firstUserText, View view, int selectIndex) {
        for (int i = 0; i < prodPriceListBean.size(); i++) {
            if (i == selectIndex) {
                prodPriceListBean.get(i).setSelect(true);
                selectedIndex = i;
            } else {
                prodPriceListBean.get(i).setSelect(false);
            }
        }

        // For the store_uniqueid type, an option that is not a renewal shows the original price
        // and uses getRenewal_price as the current price. A renewal option leaves the current
        // price text unchanged.
        if (type.equals("store_uniqueid")) {
            if (!prodPriceLists.get(selectIndex).isIs_renewal()) {
                orginPriceText.setVisibility(View.VISIBLE);
                nowPriceText.setText(String.valueOf(prodPriceLists.get(selectIndex).getRenewal_price()));
            }
        } else {
            // For other types, the rules run in order and each later rule overwrites the earlier
            // ones. A discount below 100 shows getDiscount_price. A first-order discount below 100
            // on a first order replaces it with getFirst_price. A discount of exactly 100 without
            // a first order falls back to getPrice and hides the extras. Example: with discount
            // 90, first discount 80 and a first order, the current price becomes getFirst_price
            // and the badge reads "80% OFF for First".
            if (prodPriceLists.get(selectIndex).getDiscount() < 100) {
                orginPriceText.setVisibility(View.VISIBLE);
                nowPriceText.setText(String.valueOf(prodPriceLists.get(selectIndex).getDiscount_price()));
            }

            if (prodPriceLists.get(selectIndex).getFirst_discount() < 100 && prodPriceListBean.get(selectIndex)
                    .isUser_first_order()) {
                discountNumText.setVisibility(View.VISIBLE);
                firstUserText.setVisibility(View.VISIBLE);
                discountNumText.setText(prodPriceLists.get(selectIndex).getFirst_discount() + "% OFF for First");
                nowPriceText.setText(String.valueOf(prodPriceLists.get(selectIndex).getFirst_price()));
            } else {
                firstUserText.setVisibility(View.GONE);
                discountNumText.setVisibility(View.GONE);
            }

            if (prodPriceLists.get(selectIndex).getDiscount() == 100 && !prodPriceListBean.get(selectIndex)
                    .isUser_first_order()) {
                firstUserText.setVisibility(View.GONE);
                discountNumText.setVisibility(View.GONE);
                orginPriceText.setVisibility(View.GONE);
                nowPriceText.setText(String.valueOf(prodPriceLists.get(selectIndex).getPrice()));
            }
        }

        // The original-price text always holds the selected option's getPrice inside the
        // x_diamonds format, whether or not the text is visible.
        orginPriceText.setText(String.format(context.getString(R.string.x_diamonds), String.valueOf(prodPriceLists
                .get(selectIndex).getPrice())));

        // The adapter is null until initViews has built it.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void initViews(View view) {
        ImageView riderImage = (ImageView) view.findViewById(R.id.iv_rider_img);
        RecyclerView rvPrice = (RecyclerView) view.findViewById(R.id.rv_price);
        TextView nowPriceText = (TextView) view.findViewById(R.id.tv_now_choose_price);
        TextView orginPriceText = (TextView) view.findViewById(R.id.tv_orgin_price);
        TextView buyRiderBtn = (TextView) view.findViewById(R.id.tv_buy_rider_btn);
        TextView discountNumText = (TextView) view.findViewById(R.id.tv_discount_num);
        TextView fristUserText = (TextView) view.findViewById(R.id.tv_first_pay_notice);

        ToolView.setOnClickListener(this::onViewClick, buyRiderBtn);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // Without an item, the sheet closes as soon as it is built, and the layout manager created
        // above is discarded.
        if (storeBean == null) {
            dismissAllowingStateLoss();
            return;
        }

        ImageLoader.getInstance().createConfig(storeBean.getProd_pic()).withContext(context).into(riderImage);

        List<StoreListBean.ProdPriceListBean> prodPriceListBean = storeBean.getProd_price_list();
        // Clears every select flag first. The beans belong to the caller's StoreListBean, so flags
        // left from an earlier showing would otherwise remain.
        for (StoreListBean.ProdPriceListBean priceBean : prodPriceListBean) {
            priceBean.setSelect(false);
        }

        // An empty price list shows an error toast and returns, leaving the dialog open with no
        // options and a buy button that does nothing.
        if (prodPriceListBean.size() < 1) {
            buyRiderBtn.setOnClickListener(null);
            ToastUtils.getshortToast(context, context.getString(R.string.data_error));
            return;
        }

        // Applies the same pricing rules as updateSelection to option 0, before any tap.
        if (type.equals("store_uniqueid")) {
            if (!prodPriceListBean.get(0).isIs_renewal()) {
                orginPriceText.setVisibility(View.VISIBLE);
                nowPriceText.setText(String.valueOf(prodPriceListBean.get(0).getRenewal_price()));
            }
        } else {
            if (prodPriceListBean.get(0).getDiscount() < 100) {
                orginPriceText.setVisibility(View.VISIBLE);
                nowPriceText.setText(String.valueOf(prodPriceListBean.get(0).getDiscount_price()));
            }

            if (prodPriceListBean.get(0).getFirst_discount() < 100 && prodPriceListBean.get(0).isUser_first_order()) {
                discountNumText.setVisibility(View.VISIBLE);
                fristUserText.setVisibility(View.VISIBLE);
                discountNumText.setText(prodPriceListBean.get(0).getFirst_discount() + "% OFF for First");
                nowPriceText.setText(String.valueOf(prodPriceListBean.get(0).getFirst_price()));
            } else {
                fristUserText.setVisibility(View.GONE);
                discountNumText.setVisibility(View.GONE);
            }

            if (prodPriceListBean.get(0).getDiscount() == 100 && !prodPriceListBean.get(0).isUser_first_order()) {
                fristUserText.setVisibility(View.GONE);
                discountNumText.setVisibility(View.GONE);
                orginPriceText.setVisibility(View.GONE);
                nowPriceText.setText(String.valueOf(prodPriceListBean.get(0).getPrice()));
            }
        }
        orginPriceText.setText(String.format(context.getString(R.string.x_diamonds), String.valueOf(prodPriceListBean
                .get(0).getPrice())));

        // OR-ing in the strike-through flag keeps the paint's other flags. The flag stays set for
        // later selections, because updateSelection never clears it.
        orginPriceText.getPaint().setFlags(orginPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Taps in the list go through this lambda, which captures the views found above so that
        // updateSelection can rewrite them.
        RiderPriceRvAdapter.OnItemClickListener itemClickListener = (priceItemView, pos) -> updateSelection(prodPriceListBean,
                prodPriceListBean, orginPriceText,
                nowPriceText, discountNumText, fristUserText, priceItemView, pos);

        // Set after the flags were cleared, so exactly one option, option 0, is selected when the
        // adapter first binds.
        prodPriceListBean.get(0).setSelect(true);

        adapter = new RiderPriceRvAdapter(context, prodPriceListBean, itemClickListener);
        rvPrice.setLayoutManager(mLayoutManager);
        rvPrice.setAdapter(adapter);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.dialog_fragment_riderinfo_layout;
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

    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, "riderinfo");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_buy_rider_btn:
                // orderListener must be set first. The ids come from the option at selectedIndex,
                // so the order follows the most recent tap.
                orderListener.onOrder(storeBean.getProd_price_list().get(selectedIndex).getProd_price_id(), storeBean
                        .getProd_price_list().get(selectedIndex).getProd_id());
                break;
        }

    }

    public interface OrderListener {
        void onOrder(int prodPriceId, int prodId);
    }
}
