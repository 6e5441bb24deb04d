/*
 * Splits a backpack into ViewPager pages, each a four-column grid, and adds a row of dot
 * indicators and the click logic for the cells. setupPager must be called before paging: it stores
 * the dot container and the page lists, draws one dot per page and keeps the selected dot in step
 * with the pager. products is the flat list of all items, and items holds the per-page lists of
 * the same objects. A click translates a page position into a products index, changes flags there,
 * then redraws that page's adapter. Paying and wearing go through ProdOperationHelper, and a
 * failed payment opens the recharge dialog.
 */
package com.sellatec.com.ui.livingroom.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.sellatec.com.R;
import com.sellatec.com.tools.tool.ToolSize;
import com.sellatec.com.ui.call.incall.dialog.FragmentDialogInCallRecharge;
import com.sellatec.com.ui.livingroom.activity.LiveActivity;
import com.sellatec.com.ui.mine.bean.RiderPayBean;
import com.sellatec.com.ui.mine.bean.StoreListBean;
import com.sellatec.com.ui.mine.helper.ProdOperationHelper;
import com.sellatec.com.widget.viewpager.AdapterPagerBase;
import com.sellatec.com.widget.vlayout.JCDelegateAdapter;

import java.util.List;

public class AdapterBackpackPager extends AdapterPagerBase<List<StoreListBean>> {
    private final Context context;
    private ProdOperationHelper operationHelper;
    private LinearLayout indicatorContainer;
    private LinearLayout.LayoutParams indicatorParams;
    private int selectedIndicatorRes = R.drawable.bg_exchange_select;
    private int normalIndicatorRes = R.drawable.bg_exchange_normal;
    private FragmentDialogInCallRecharge rechargeDialog;
    private LiveActivity liveActivity;
    /**
     * The flat list of every item; page lists must hold these same objects so that indexOf can
     * find them.
     */
    List products;

    public AdapterBackpackPager(Context context, List products, LiveActivity liveActivity) {
        this.context = context;
        this.products = products;
        this.liveActivity = liveActivity;
    }

    private void initIndicators() {
        // Reads items, so setupPager must assign the pages before calling this; with zero or one
        // page no dots are added.
        int itemCount = items.size();
        if (itemCount <= 1) {
            return;
        }
        indicatorParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 10 px left margin on each dot spaces the dots apart.
        indicatorParams.setMargins(10, 0, 0, 0);
        indicatorParams.gravity = Gravity.CENTER;

        for (int i = 0; i < itemCount; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(indicatorParams);
            // The first dot starts selected to match the pager opening on page 0.
            if (i == 0) {
                imageView.setImageResource(selectedIndicatorRes);
            } else {
                imageView.setImageResource(normalIndicatorRes);
            }
            indicatorContainer.addView(imageView);
        }
    }

    /**
     * Makes prodId the only worn item across all products, closes every menu, then redraws the
     * given page. Example: for products with ids 5, 7 and 9 and prodId 7, only id 7 ends up in use
     * and all menus are closed.
     */
    private void markWorn(AdapterBackpack adapterBackpack, int prodId) {
        for (int i = 0; i < products.size(); i++) {
            if (prodId == ((StoreListBean)products.get(i)).getProd_id()) {
                ((StoreListBean)products.get(i)).setInuser_onlyuseinbackpack(true);
            }else {
                ((StoreListBean)products.get(i)).setInuser_onlyuseinbackpack(false);
            }
            ((StoreListBean)products.get(i)).setOpenMenu_onlyuseinbackpack(false);
        }
        adapterBackpack.notifyDataSetChanged();
    }

    /**
     * Dispatches on the clicked view's id: tapping the cell toggles its menu, renew starts a
     * payment, wear asks the helper to wear the item, and any other id does nothing. position is
     * already an index into products.
     */
    private void onItemChildClick(AdapterBackpack adapterBackpack, View childView, int position) {
        int viewId = childView.getId();
        if (viewId != R.id.cl_item_parent) {
            if (viewId != R.id.tv_renew) {
                if (viewId == R.id.tv_wear) {
                    // markWorn runs with the id handed back by the helper's callback, not with the
                    // id sent here.
                    operationHelper.wearItem(((StoreListBean)products.get(position)).getProd_id(),
                            wearingId -> markWorn(adapterBackpack, wearingId));
                    return;
                }
                return;
            }
            operationHelper.payForProduct((StoreListBean)products.get(position), "", new ProdOperationHelper.OnPayFinish() {
                @Override
                public void onPayFailed() {
                    // When payment fails, the recharge dialog is offered instead.
                    showRechargeDialog();
                }

                @Override
                public void onPaySuccess(RiderPayBean.DataBean payResult) {
                    for (int i = 0; i < products.size(); i++) {
                        // The paid item takes the new expiry time and becomes the only worn item,
                        // and every menu is closed.
                        if (payResult.getProd_id() == ((StoreListBean)products.get(i)).getProd_id()) {
                            ((StoreListBean)products.get(i)).setExpiretime_utc_onlyuseinbackpack(payResult.getProd_expired_utc());
                            ((StoreListBean)products.get(i)).setInuser_onlyuseinbackpack(true);
                        }else {
                            ((StoreListBean)products.get(i)).setInuser_onlyuseinbackpack(false);
                        }
                        ((StoreListBean)products.get(i)).setOpenMenu_onlyuseinbackpack(false);
                    }
                    adapterBackpack.notifyDataSetChanged();
                }
            });
            return;
        }
        // A cell tap flips this item's menu and closes all the others, so at most one menu is
        // open; tapping the cell of an already open item closes it.
        for (int i = 0; i < products.size(); i++) {
            if (i == position) {
                ((StoreListBean)products.get(i)).setOpenMenu_onlyuseinbackpack(!((StoreListBean)products.get(i)).isOpenMenu_onlyuseinbackpack());
            }else {
                ((StoreListBean)products.get(i)).setOpenMenu_onlyuseinbackpack(false);
            }
        }
        adapterBackpack.notifyDataSetChanged();
    }

    private void updateIndicator(int position) {
        ViewGroup container = this.indicatorContainer;
        // The container is null until setupPager runs, so page changes before that are ignored.
        if (container == null) {
            return;
        }
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ImageView imageView = (ImageView) this.indicatorContainer.getChildAt(i);
            if (imageView != null) {
                // Highlights only the dot at position; every other dot reverts to the normal
                // drawable.
                imageView.setImageResource(position == i ? this.selectedIndicatorRes : this.normalIndicatorRes);
            }
        }
    }

    final void showRechargeDialog() {
        // The dialog is created once and reused. isAdded prevents a second show while it is on
        // screen, and without an activity there is no fragment manager to show it in.
        if (this.rechargeDialog == null) {
            this.rechargeDialog = new FragmentDialogInCallRecharge();
        }
        if (this.rechargeDialog.isAdded() || this.liveActivity == null) {
            return;
        }
        this.rechargeDialog.show(this.liveActivity.getSupportFragmentManager(), "FragmentDialogInCallRecharge");
    }

    public void setupPager(List pages, LinearLayout indicatorLayout, ViewPager viewPager) {
        // The container is stored even when pages is null. In that case no listener is added and no
        // dots are drawn.
        this.indicatorContainer = indicatorLayout;
        if (pages == null) {
            return;
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
        // Assigned before initIndicators, which counts these pages.
        this.items = pages;
        initIndicators();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int pageIndex) {
        // Each page build replaces the shared helper field, and the click handlers read that
        // field, so they use the most recently created helper.
        this.operationHelper = new ProdOperationHelper(this.context, "");
        RecyclerView recyclerView = new RecyclerView(this.context);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this.context);
        recyclerView.setLayoutManager(virtualLayoutManager);
        JCDelegateAdapter delegateAdapter = new JCDelegateAdapter(virtualLayoutManager);
        recyclerView.setAdapter(delegateAdapter);
        List pageProducts = (List) items.get(pageIndex);
        AdapterBackpack adapterBackpack = new AdapterBackpack(this.context, pageProducts);
        // Four columns with no gaps and no auto-expand, padded 3dp above and below the grid.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(4);
        ToolSize.dp2Px(this.context, 2.0f);
        ToolSize.dp2Px(this.context, 2.0f);
        gridLayoutHelper.setHGap(0);
        gridLayoutHelper.setVGap(0);
        gridLayoutHelper.setAutoExpand(false);
        int paddingPx = ToolSize.dp2Px(this.context, 3.0f);
        gridLayoutHelper.setPaddingBottom(paddingPx);
        gridLayoutHelper.setPaddingTop(paddingPx);
        adapterBackpack.setLayoutHelper(gridLayoutHelper);
        delegateAdapter.addAdapter(adapterBackpack);
        // Maps the page-local position to the item's index in products. indexOf compares with
        // equals, so when items are equal the first match wins.
        adapterBackpack.setOnItemClickListener((view, position) -> onItemChildClick(adapterBackpack, view, products.indexOf(pageProducts.get(position))));
        // The RecyclerView is added to the container and returned as the page's key object for the
        // ViewPager.
        container.addView(recyclerView);
        return recyclerView;
    }
}
