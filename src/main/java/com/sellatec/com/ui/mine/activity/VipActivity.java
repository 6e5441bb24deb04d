/*
 * Shows a two-tab screen for VIP levels. initView builds two FragmentVip pages, told apart by a
 * "fragmentsaction" argument of 0 and 1, and hands them with the titles "VIP1" and "VIP2" to a
 * pager adapter. It then links a MagicIndicator tab strip to the same ViewPager. The fragments
 * list and pageTitles are shared by the pager adapter and the indicator adapter, so both must be
 * filled before either is built. Setup ends by moving the pager to the tab of the user's current
 * VIP level when it hasn't expired, and the two image buttons either finish the screen or open
 * AboutVipActivity.
 */
package com.sellatec.com.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellatec.com.R;
import com.sellatec.com.common.base.ActivityBaseBusiness;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.ui.mine.adapter.MyFragmentPagerAdapter;
import com.sellatec.com.ui.mine.fragment.FragmentVip;
import com.sellatec.com.widget.indicatorextend.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Vip充值
 */

public class VipActivity extends ActivityBaseBusiness {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.iv_prod_pic)
    ImageView ivProdPic;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_fragmentvip)
    ViewPager vpFragmentvip;

    /**
     * Filled once by initFragments: index 0 is the VIP1 page and index 1 the VIP2 page, matching
     * pageTitles position by position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Raw list of tab titles that getTitleView casts to CharSequence, so only strings belong here.
     * It stays null until initView fills it, so the indicator must be built after that.
     */
    private List pageTitles;

    /**
     * Both bound image views come through here, and any other id falls through the switch with no
     * effect.
     */
    @OnClick({R.id.iv_prod_pic, R.id.iv_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_prod_pic:
                startActivity(new Intent(this,AboutVipActivity.class));
                break;
            case R.id.iv_return:
                finish();
                break;
        }

    }

    /**
     * Both pages are the same fragment class, and the int under "fragmentsaction" is the only
     * thing telling them apart. Its value equals the page's position in the pager.
     */
    private void initFragments() {
        Fragment fragment1 = new FragmentVip();
        Bundle vip1Args = new Bundle();
        vip1Args.putInt("fragmentsaction", 0);
        fragment1.setArguments(vip1Args);

        Fragment fragment2 = new FragmentVip();
        Bundle vip2Args = new Bundle();
        vip2Args.putInt("fragmentsaction", 1);
        fragment2.setArguments(vip2Args);

        fragments.add(fragment1);
        fragments.add(fragment2);
    }

    /**
     * Builds the tab strip from the fragments list and pageTitles. It must run after both are
     * filled, or getCount returns 0 or getTitleView reads a null list.
     */
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The count follows the fragment list, so there is one title per page: 2 here.
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);

                // Reads the title at the same index as the page, so pageTitles must be at least as
                // long as fragments.
                simplePagerTitleView.setText((CharSequence) pageTitles.get(position));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(Color.parseColor("#80ffffff"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title switches the pager, and the ViewPagerHelper binding
                        // below then moves the indicator to match.
                        vpFragmentvip.setCurrentItem(position);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 12));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(VipActivity.this.getResources().getColor(R.color.white));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Ties the indicator to the pager so that swipes move the underline and the title colours
        // along with the page.
        ViewPagerHelper.bind(magicIndicator, vpFragmentvip);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // For Arabic the back arrow is turned 180 degrees so it points the other way in a
        // right-to-left layout.
        if (UserConfig.getInstance().getLanguageCode().equals("ar")) {
            ivReturn.setRotation(180);
        }
        pageTitles = new ArrayList();
        pageTitles.add("VIP1");
        pageTitles.add("VIP2");
        // Must run before the adapter is created, because the adapter is handed this list.
        initFragments();

        MyFragmentPagerAdapter pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, pageTitles);
        vpFragmentvip.setAdapter(pagerAdapter);

        // Runs after the pager has its adapter, so the binding sees both pages.
        initMagicIndicator();
        //当前vip时间没过期，则跳转到当前vip的tab
        if (UserConfig.getInstance().getUserVip() == 1 && !UserConfig.getInstance().isVipExpired()) {
            // VIP level 1 maps to tab 0 and level 2 to tab 1. Any other level, or an expired VIP,
            // leaves the pager on its default first page.
            vpFragmentvip.setCurrentItem(0);
        } else if (UserConfig.getInstance().getUserVip() == 2 && !UserConfig.getInstance().isVipExpired()) {
            vpFragmentvip.setCurrentItem(1);
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_vip;
    }


}
