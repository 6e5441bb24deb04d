/*
 * Shows the signed-in user's backpack in two tabs, headwear and rides, each as a `ViewPager` whose
 * pages hold up to 8 items. `initViews` starts an asynchronous backpack load; its callback splits
 * both lists into pages, installs the pager adapters and shows either the headwear pager or a
 * shared empty view. The tab handlers then toggle pager, page-dot and empty-view visibility from
 * the paged lists and record `selectedTab`. The store button reads that field to open
 * `StoreActivity` on the matching product type. `setLiveActivity` should be called before the load
 * completes, because the pager adapters receive that reference when they are created.
 */
package com.sellatec.com.ui.livingroom.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.sellatec.com.R;
import com.sellatec.com.common.base.BaseDialogFragment;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.tools.tool.ToolNumber;
import com.sellatec.com.ui.livingroom.activity.LiveActivity;
import com.sellatec.com.ui.livingroom.adapter.AdapterBackpackPager;
import com.sellatec.com.ui.mine.activity.StoreActivity;
import com.sellatec.com.ui.mine.bean.StoreListBean;
import com.sellatec.com.ui.mine.helper.ProdOperationHelper;

import java.util.ArrayList;
import java.util.List;

public class RoomBackpackDialog extends BaseDialogFragment {

    private Context context;
    private TextView headwearTabView, riderTabView;
    private ViewPager headwearViewPager,riderViewPager;
    /**
     * Holds pages of up to 8 items and is replaced on each load; the tab handlers read it to
     * decide between the pager and the empty view.
     */
    private List<List<StoreListBean>> headwearDataList = new ArrayList<>();
    private List<List<StoreListBean>> riderDataList = new ArrayList<>();
    private LinearLayout headwearPointsLayout, riderPointsLayout;
    private ProdOperationHelper prodHelper;
    private LiveActivity liveActivity;

    /// 选中的 tab
    private int selectedTab = 0;



    @Override
    public void initViews(View rootView) {

        headwearTabView = rootView.findViewById(R.id.tv_tab_headwear);
        riderTabView = rootView.findViewById(R.id.tv_tab_ride);
        headwearViewPager = rootView.findViewById(R.id.headwear_view_pager);
        riderViewPager = rootView.findViewById(R.id.rider_view_pager);
        headwearPointsLayout = rootView.findViewById(R.id.ll_points_headwear);
        riderPointsLayout = rootView.findViewById(R.id.ll_points_rider);
        // Not a field, so the empty-state view is passed into each handler; both tabs share it.
        ConstraintLayout constraintLayout = rootView.findViewById(R.id.v_null_headwear_bg);
        View gotoStoreView = rootView.findViewById(R.id.v_check_backpack);
        prodHelper = new ProdOperationHelper(context,"");
        // The stored user id string is converted to a long. Until the callback runs, both paged
        // lists are empty, so tapping either tab shows the empty view.
        prodHelper.loadBackpackList(ToolNumber.toLong(UserConfig.getInstance().getUserId()),(headwearList,rideList,backpackList) -> {
            onBackpackLoaded(constraintLayout, headwearList, rideList, backpackList);
        });
        headwearTabView.setOnClickListener(view -> {
            selectHeadwearTab(constraintLayout, view);
        });
        riderTabView.setOnClickListener(view -> {
            selectRiderTab(constraintLayout, view);
        });
        gotoStoreView.setOnClickListener(view -> {
            openStore(view);
        });
    }

    /**
     * Only the headwear pager's visibility is set here, to match the initial `selectedTab` of 0.
     * The rider pager is shown later, by `selectRiderTab`.
     */
    private void onBackpackLoaded(ConstraintLayout constraintLayout,List<StoreListBean> headwearList,List<StoreListBean> rideList,List backpackList){
        /// 设置轮播图
        AdapterBackpackPager backpackPagerAdapter = new AdapterBackpackPager(context,headwearList,liveActivity);
        headwearDataList.clear();
        // `splitIntoPages` returns a fresh list, so the cleared list is replaced rather than
        // refilled.
        headwearDataList = splitIntoPages(headwearList);
        backpackPagerAdapter.setupPager(headwearDataList, headwearPointsLayout, headwearViewPager);
        headwearViewPager.setAdapter(backpackPagerAdapter);

        AdapterBackpackPager ridePagerAdapter = new AdapterBackpackPager(context,rideList,liveActivity);
        riderDataList.clear();
        riderDataList = splitIntoPages(rideList);
        ridePagerAdapter.setupPager(riderDataList, riderPointsLayout, riderViewPager);
        riderViewPager.setAdapter(ridePagerAdapter);

        if(headwearList.size() < 1){
            headwearViewPager.setVisibility(View.GONE);
            constraintLayout.setVisibility(View.VISIBLE);
        }else{
            headwearViewPager.setVisibility(View.VISIBLE);
            constraintLayout.setVisibility(View.GONE);
        }
    }

    private void selectHeadwearTab(ConstraintLayout constraintLayout, View view){
        headwearTabView.setTextColor(context.getResources().getColor(R.color.c_28DBAE));
        riderTabView.setTextColor(context.getResources().getColor(R.color.c_66ffffff));
        selectedTab = 0;

        // Both checks treat the tab as empty; because `splitIntoPages` never creates an empty
        // page, an empty source list always gives size 0 here.
        if(headwearDataList.size() == 0 ||
                headwearDataList.get(0).size() <= 0){/// 无数据
            headwearViewPager.setVisibility(View.GONE);
            riderViewPager.setVisibility(View.GONE);
            constraintLayout.setVisibility(View.VISIBLE);
        }else{
            headwearViewPager.setVisibility(View.VISIBLE);
            headwearPointsLayout.setVisibility(View.VISIBLE);
            riderPointsLayout.setVisibility(View.GONE);
            riderViewPager.setVisibility(View.GONE);
            constraintLayout.setVisibility(View.GONE);
        }
    }

    private void selectRiderTab(ConstraintLayout constraintLayout, View view){
        riderTabView.setTextColor(context.getResources().getColor(R.color.c_28DBAE));
        headwearTabView.setTextColor(context.getResources().getColor(R.color.c_66ffffff));
        selectedTab = 1;
        if(riderDataList.size() == 0 ||
                riderDataList.get(0).size() <= 0){/// 无数据
            headwearViewPager.setVisibility(View.GONE);
            riderViewPager.setVisibility(View.GONE);
            constraintLayout.setVisibility(View.VISIBLE);
            headwearPointsLayout.setVisibility(View.GONE);

        }else{
            headwearViewPager.setVisibility(View.GONE);
            riderViewPager.setVisibility(View.VISIBLE);
            constraintLayout.setVisibility(View.GONE);
            headwearPointsLayout.setVisibility(View.GONE);
            riderPointsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With `selectedTab` 0 the extra is `store_headwear` and with 1 it is `store_rider`; the
     * dialog closes after the activity is started.
     */
    private void openStore(View view){
        Intent intent = new Intent(context,StoreActivity.class);
        if(selectedTab == 0){/// headwear tab
            intent.putExtra("prod_type","store_headwear");

        }else if(selectedTab == 1){ //rider tab
            intent.putExtra("prod_type","store_rider");
        }
        startActivity(intent);
        dismissAllowingStateLoss();
    }

    /**
     * Cuts the list into consecutive pages of 8. For example, 19 items give starts i = 0, 8 and 16
     * and pages of 8, 8 and 3 items; an empty list gives no pages. Each page's first item is added
     * before the inner loop, which then continues from i + 1 up to the smaller of i + 8 and the
     * list size.
     */
    private List<List<StoreListBean>> splitIntoPages(List<StoreListBean> allItems) {
        List<List<StoreListBean>> pagedList = new ArrayList<>();
        int itemsPerPage = 8; // 每页8个项目

        for (int i = 0; i < allItems.size(); i += itemsPerPage) {
            List<StoreListBean> page = new ArrayList<>();
            page.add(allItems.get(i));
            for (int j = i + 1; j < Math.min(i + itemsPerPage, allItems.size()); j++) {
                page.add(allItems.get(j));
            }
            pagedList.add(page);
        }
        return pagedList;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.dialog_fragment_room_backpack;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.BottomDialog;
    }

    public void setLiveActivity(LiveActivity liveActivity) {
        this.liveActivity = liveActivity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // The animation is set on the attributes object that is fetched again below and written
        // back with `setAttributes`, together with a 0.2 dim and bottom gravity.
        window.getAttributes().windowAnimations = R.style.sku_open;
        WindowManager.LayoutParams wlpWalk = window.getAttributes();
        wlpWalk.dimAmount = 0.2f;
        wlpWalk.gravity = Gravity.BOTTOM;
        window.setAttributes(wlpWalk);
        // Full width with height taken from the content, then a transparent window background so
        // only the layout's own drawing shows.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(R.color.transparent);
    }



}
