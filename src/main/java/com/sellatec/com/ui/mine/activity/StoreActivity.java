/*
 * Shows a three-page store screen: a ViewPager of FragmentStore pages for headwear, ride and
 * unique-id items, with three tab labels above it and a title bar whose right button opens
 * StoreRecordActivity. initView builds the pages and gives each its category through the
 * "fragmentsaction" argument. It then connects the pager to MyFragmentPagerAdapter and picks the
 * starting page from the "prod_type" intent extra. Tab clicks move the pager through
 * onViewClicked, and page changes come back through the page-change listener, which restyles the
 * tabs. Tab indexes 0, 1 and 2 must therefore match the order in which fragments and titles are
 * added.
 */
package com.sellatec.com.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellatec.com.R;
import com.sellatec.com.common.base.ActivityBaseBusiness;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.ui.mine.adapter.MyFragmentPagerAdapter;
import com.sellatec.com.ui.mine.fragment.FragmentStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 商店界面
 */
public class StoreActivity extends ActivityBaseBusiness {

    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.fl_title_left)
    FrameLayout flTitleLeft;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.fl_title_right)
    FrameLayout flTitleRight;

    @BindView(R.id.vp_store)
    ViewPager vpStore;
    @BindView(R.id.view_top_bar_bottom)
    View viewBottomDep;
    @BindView(R.id.tv_indicate_headwear)
    TextView tvIndicateHeadwear;
    @BindView(R.id.tv_indicate_ride)
    TextView tvIndicateRide;
    @BindView(R.id.tv_indicate_uniqueid)
    TextView tvIndicateUniqueId;

    /**
     * Holds the three pages in tab order; index i is the page that setCurrentItem(i) shows and
     * that onPageSelected reports as position i.
     */
    private List fragments;
    /**
     * Page titles passed to the adapter, in the same order as fragments.
     */
    private List titles;
    /**
     * Category key from the "prod_type" extra, compared against the same strings used as
     * "fragmentsaction" values to choose the starting page; null when the extra is absent.
     */
    private String prodType;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_store;
    }

    /**
     * Handles the back and record buttons and the three tab labels. Tabs only change the pager
     * page; their colors are changed afterwards by onPageSelected.
     */
    @OnClick({R.id.fl_title_left,
            R.id.fl_title_right, R.id.tv_indicate_headwear, R.id.tv_indicate_ride, R.id.tv_indicate_uniqueid})
    public void onViewClicked(@NonNull View view) {
        switch (view.getId()) {
            case R.id.fl_title_left:
                finish();
                break;
            case R.id.fl_title_right:
                Intent intent = new Intent(this, StoreRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_indicate_headwear:
                vpStore.setCurrentItem(0);
                break;
            case R.id.tv_indicate_ride:
                vpStore.setCurrentItem(1);
                break;
            case R.id.tv_indicate_uniqueid:
                vpStore.setCurrentItem(2);
                break;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Binding must come first, since every view field used below is null until it runs.
        ButterKnife.bind(this);

        tvTitleCenter.setText(getString(R.string.store));
        viewBottomDep.setVisibility(View.GONE);

        tvTitleRight.setText(getString(R.string.record));

        fragments = new ArrayList();
        // For language code "ar" the back label is rotated 180 degrees, flipping its direction.
        if (UserConfig.getInstance().getLanguageCode().equals("ar")) {
            tvTitleLeft.setRotation(180);
        }
        prodType = getIntent().getStringExtra("prod_type");

        // Three instances of the same fragment class; only the "fragmentsaction" argument set
        // below tells them apart.
        Fragment headwearFragment = new FragmentStore();
        Fragment rideFragment = new FragmentStore();
        Fragment uniqueIdFragment = new FragmentStore();

        Bundle headwearBundle = new Bundle();
        headwearBundle.putString("fragmentsaction", "store_headwear");
        headwearFragment.setArguments(headwearBundle);

        Bundle rideBundle = new Bundle();
        rideBundle.putString("fragmentsaction", "store_rider");
        rideFragment.setArguments(rideBundle);

        Bundle uniqueIdBundle = new Bundle();
        uniqueIdBundle.putString("fragmentsaction", "store_uniqueid");
        uniqueIdFragment.setArguments(uniqueIdBundle);

        fragments.add(headwearFragment);
        fragments.add(rideFragment);
        fragments.add(uniqueIdFragment);

        titles = new ArrayList<>();
        titles.add(getString(R.string.headwear));
        titles.add(getString(R.string.ride));
        titles.add(getString(R.string.uniqueid));
        MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);

        vpStore.setAdapter(fragmentPagerAdapter);
        // The listener is added after this call, so this selection does not run onPageSelected and
        // does not restyle the tabs.
        vpStore.setCurrentItem(0);

        vpStore.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Highlights the selected tab with the color resource and the selected background,
                // and resets the other two to #494D4C text on a transparent background. Positions
                // outside 0 to 2 change nothing.
                if (position == 0) {
                    tvIndicateHeadwear.setTextColor(getResources().getColor(R.color.c_28DBAE));
                    tvIndicateHeadwear.setBackgroundResource(R.drawable.bg_white_selected_indicator);
                    tvIndicateRide.setTextColor(Color.parseColor("#494D4C"));
                    tvIndicateRide.setBackgroundResource(R.color.transparent);
                    tvIndicateUniqueId.setTextColor(Color.parseColor("#494D4C"));
                    tvIndicateUniqueId.setBackgroundResource(R.color.transparent);
                } else if (position == 1) {
                    tvIndicateHeadwear.setTextColor(Color.parseColor("#494D4C"));
                    tvIndicateHeadwear.setBackgroundResource(R.color.transparent);
                    tvIndicateRide.setTextColor(getResources().getColor(R.color.c_28DBAE));
                    tvIndicateRide.setBackgroundResource(R.drawable.bg_white_selected_indicator);
                    tvIndicateUniqueId.setTextColor(Color.parseColor("#494D4C"));
                    tvIndicateUniqueId.setBackgroundResource(R.color.transparent);
                } else if (position == 2) {
                    tvIndicateHeadwear.setTextColor(Color.parseColor("#494D4C"));
                    tvIndicateHeadwear.setBackgroundResource(R.color.transparent);
                    tvIndicateRide.setTextColor(Color.parseColor("#494D4C"));
                    tvIndicateRide.setBackgroundResource(R.color.transparent);
                    tvIndicateUniqueId.setTextColor(getResources().getColor(R.color.c_28DBAE));
                    tvIndicateUniqueId.setBackgroundResource(R.drawable.bg_white_selected_indicator);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 跳转指定界面
        if (prodType != null) {
            // Applied after the listener is registered, so moving to page 1 or 2 here also
            // restyles the tabs; a null or unrecognised prod_type leaves the pager on page 0.
            if (prodType.equals("store_headwear")) {
                vpStore.setCurrentItem(0);
            } else if (prodType.equals("store_rider")) {
                vpStore.setCurrentItem(1);
            } else if (prodType.equals("store_uniqueid")) {
                vpStore.setCurrentItem(2);
            }
        }
    }

}
