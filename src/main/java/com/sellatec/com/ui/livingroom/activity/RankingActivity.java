/*
 * Shows two ranking lists for one user in swipeable pages, with a tab strip above them. initView
 * binds the views, reads the target user id and the two tab titles, then init builds both
 * FragmentRankList pages and the pager adapter, and initNavigator builds the tabs over the same
 * fragment and title lists. Those two lists are shared state, so initNavigator must run after
 * init, and the titles must be read before init copies them into pageTitles. Tapping a tab moves
 * the pager, and ViewPagerHelper keeps the tab highlight in step with swipes.
 */
package com.sellatec.com.ui.livingroom.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellatec.com.R;
import com.sellatec.com.common.base.ActivityBaseBusiness;
import com.sellatec.com.common.config.UserConfig;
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

public class RankingActivity extends ActivityBaseBusiness {

    @BindView(R.id.vp_border)
    ViewPager vpBorder;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    /**
     * Target user id from the "aimId" extra, 0 when the intent lacks it; both fragments receive it
     * as "userid".
     */
    private long aimUserId;
    /**
     * fragments and pageTitles are filled in the same order, so index i of each list belongs to
     * page i.
     */
    private List fragments;
    private ArrayList pageTitles;
    /**
     * Both titles stay empty until initView loads them from string resources; init must run after
     * that or the tabs show empty text.
     */
    private String allBoardTitle = "";
    private String last24HoursBoardTitle = "";

    private void initNavigator() {
        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode lays the tabs out across the strip's width; the scroll pivot above only
        // matters when the tabs scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Returns 0 while fragments is still null, so the navigator shows no tabs if it is
                // drawn before init.
                return null == fragments ? 0 : fragments.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A fixed-width 12dp by 3dp white line with rounded ends under the selected tab;
                // its two ends follow different interpolators during a page change.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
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
                ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                // The cast is needed because pageTitles is a raw list; position is bounded by
                // getCount, which comes from fragments, so both lists must stay the same size.
                scaleTransitionPagerTitleView.setText((CharSequence) pageTitles.get(position));
                scaleTransitionPagerTitleView.setTextSize(18);
                // Unselected titles use half-transparent white, the selected one opaque white.
                scaleTransitionPagerTitleView.setNormalColor(Color.parseColor("#80ffffff"));
                scaleTransitionPagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                scaleTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is the captured tab index, which equals the pager page index
                        // because tabs and pages come from the same list order.
                        vpBorder.setCurrentItem(position);
                    }
                });
                return scaleTransitionPagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards pager scroll and selection events to the indicator so swipes move the tab
        // highlight.
        ViewPagerHelper.bind(magicIndicator, vpBorder);
    }

    /**
     * Builds the two pages in order: the first with action 2, the second with action 1, both for
     * aimUserId and with isroom 1. The first page added is the one the pager shows first, and its
     * title is last24HoursBoardTitle.
     */
    private void init() {
        FragmentRankList fragmentRankListDefault = new FragmentRankList();
        FragmentRankList fragmentRankListAll = new FragmentRankList();
        fragments = new ArrayList();

        Bundle last24HoursArgs = new Bundle();
        last24HoursArgs.putInt("action", 2);
        last24HoursArgs.putLong("userid", aimUserId);
        last24HoursArgs.putInt("isroom", 1);
        fragmentRankListDefault.setArguments(last24HoursArgs);
        fragments.add(fragmentRankListDefault);

        Bundle allBoardArgs = new Bundle();
        allBoardArgs.putInt("action", 1);
        allBoardArgs.putLong("userid", aimUserId);
        allBoardArgs.putInt("isroom", 1);
        fragmentRankListAll.setArguments(allBoardArgs);
        fragments.add(fragmentRankListAll);

        // For the Arabic language code the left title view is turned 180 degrees so it faces the
        // other way.
        if (UserConfig.getInstance().getLanguageCode().equals("ar")) {
            tvTitleLeft.setRotation(180);
        }

        pageTitles = new ArrayList();
        pageTitles.add(last24HoursBoardTitle);
        pageTitles.add(allBoardTitle);
        // The adapter receives these same list objects, so fragments and pageTitles must not
        // change later without refreshing it.
        MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, pageTitles);
        vpBorder.setAdapter(fragmentPagerAdapter);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_ranking;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Binding must come first because init and initNavigator use vpBorder, magicIndicator and
        // tvTitleLeft.
        ButterKnife.bind(this);
        aimUserId = getIntent().getLongExtra("aimId", 0);
        allBoardTitle = getString(R.string.last_all_board);
        last24HoursBoardTitle = getString(R.string.last_24_hours_board);
        init();
        initNavigator();
    }

    @OnClick({R.id.fl_title_left})
    @Override
    protected void onViewClick(@NonNull View view) {
        // Only the back area is wired to this handler; any other id falls through with no action.
        switch (view.getId()) {
            case R.id.fl_title_left:
                finish();
                break;
        }
    }
}
