/*
 * Shows the same two ranking pages as FragmentRank, but with a MagicIndicator in place of a
 * TabLayout. initView looks up the views and title strings, then init builds the two
 * FragmentRankList pages, stores them and their titles in fields and sets the pager adapter.
 * initIndicator must run afterwards, because the navigator adapter reads those fields for its
 * count and labels. It then binds the indicator to the pager, so swiping and title taps stay in
 * step.
 */
package com.sellatec.com.ui.rank;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.sellatec.com.R;
import com.sellatec.com.common.base.FragmentBaseBusiness;
import com.sellatec.com.ui.livingroom.fragment.FragmentRankList;
import com.sellatec.com.ui.mine.adapter.MyFragmentPagerAdapter;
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

public class FragmentRankNew extends FragmentBaseBusiness {

    private ViewPager viewPager;
    private MagicIndicator magicIndicator;
    private String allBoardTitle = "";
    private String last24HoursTitle = "";
    private RelativeLayout topLayout;
    private long userId = 0;
    /**
     * Raw-typed lists filled by init and read by the navigator adapter, so their sizes and order
     * must match.
     */
    private List fragments;
    private ArrayList titles;

    @Override
    public void initView(Bundle savedInstanceState) {
        magicIndicator = findView(R.id.magic_indicator);
        viewPager = findView(R.id.vp_border);
        topLayout = findView(R.id.rl_top);
        allBoardTitle = getString(R.string.last_all_board);
        last24HoursTitle = getString(R.string.last_24_hours_board);

        // Order matters: initIndicator relies on the fields that init fills.
        init();
        initIndicator();
    }

    private void initIndicator() {
        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode lays the titles out to fill the indicator width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Yields 0 before init has run, so no titles are drawn; after init it is 2.
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 12));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.white));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ScaleTransitionPagerTitleView view = new ScaleTransitionPagerTitleView(context);
                // position indexes titles, which init filled in the same order as fragments: 0 is
                // the 24-hour title, 1 the all-time title.
                view.setText((CharSequence) titles.get(position));
                view.setTextSize(18);
                // Unselected titles use white at alpha 0x80; selected ones use opaque white.
                view.setNormalColor(Color.parseColor("#80ffffff"));
                view.setSelectedColor(Color.parseColor("#ffffff"));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is captured for each title, so tapping a title jumps the pager
                        // to its page.
                        viewPager.setCurrentItem(position);
                    }
                });
                return view;
            }

        });

        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so swiping moves the
        // line and highlights the titles.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void init() {
        Fragment fragmentRankList1 = new FragmentRankList();
        Fragment fragmentRankList2 = new FragmentRankList();
        fragments = new ArrayList<Fragment>();
        Bundle last24HoursArgs = new Bundle();
        // Same argument bundles as FragmentRank: page 0 uses action 2 and page 1 uses action 1,
        // each with userid 0 and isroom 0.
        last24HoursArgs.putInt("action", 2);
        last24HoursArgs.putLong("userid", userId);
        last24HoursArgs.putInt("isroom", 0);
        fragmentRankList1.setArguments(last24HoursArgs);
        fragments.add(fragmentRankList1);
        Bundle allBoardArgs = new Bundle();
        allBoardArgs.putInt("action", 1);
        allBoardArgs.putLong("userid", userId);
        allBoardArgs.putInt("isroom", 0);
        fragmentRankList2.setArguments(allBoardArgs);
        fragments.add(fragmentRankList2);
        titles= new ArrayList<>();
        titles.add(last24HoursTitle);
        titles.add(allBoardTitle);
        // The adapter pairs fragments and titles by index.
        MyFragmentPagerAdapter mAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(mAdapter);

    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_mainrank_new;
    }
}
