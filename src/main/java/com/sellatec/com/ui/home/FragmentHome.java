/*
 * Home screen with two swipeable tabs, Follow at index 0 and Hot at index 1, whose titles come
 * from a MagicIndicator navigator bound to the same ViewPager. Each page change is forwarded to
 * both child fragments so they can track which tab is showing. The search button opens the search
 * screen, and the calendar button opens the daily sign-in dialog. The sign-in data arrives in the
 * package-visible signData field, set by the observer in FragmentHome$3. That observer then calls
 * checkDailySign, which uses a date kept in SharedPreferences to show the dialog automatically at
 * most once per day.
 */
package com.sellatec.com.ui.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.sellatec.com.R;
import com.sellatec.com.common.base.FragmentBaseBusiness;
import com.sellatec.com.tools.utils.ToastUtils;
import com.sellatec.com.ui.chat.ActivitySearch;
import com.sellatec.com.ui.common.bean.DailySignDataBean;
import com.sellatec.com.ui.common.dialog.FragmentDialogSign;
import com.sellatec.com.ui.mine.adapter.MyFragmentPagerAdapter;
import com.sellatec.com.widget.indicatorextend.ScaleTransitionPagerTitleView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class FragmentHome extends FragmentBaseBusiness {
    private View searchView, calendarView;
    private ViewPager viewPager;
    private MagicIndicator magicIndicator;
    private List titles;
    private FragmentHomeFollow followFragment;
    private FragmentHomeHot hotFragment;
    private List fragments = new ArrayList();
    private String todayDate;
    private FragmentDialogSign signDialog;
    /**
     * Set by the sign-in observer just before it calls checkDailySign. It stays null until that
     * request succeeds; while it is null, both the automatic check and the calendar button show a
     * toast instead of the dialog.
     */
    DailySignDataBean signData;

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        searchView = findView(R.id.view_search);
        calendarView = findView(R.id.view_calendar);
        magicIndicator = (MagicIndicator) findView(R.id.magic_indicator);
        viewPager = (ViewPager) findView(R.id.vp_fragmenthome);
        searchView.setOnClickListener(this::onSearchClick);
        calendarView.setOnClickListener(this::onCalendarClick);
        // Titles are added in the same order that initFragments adds pages. Index 0 therefore
        // pairs the follow title with FragmentHomeFollow, and index 1 pairs the hot title with
        // FragmentHomeHot.
        titles = new ArrayList();
        titles.add(getString(R.string.follow));
        titles.add(getString(R.string.hot));
        // Must run before the adapter below is built, because that adapter receives the fragments
        // list filled here.
        initFragments();
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(myFragmentPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Both children receive every selected index, not only their own. The follow
                // fragment turns it into its first-page flag (0 means Follow is showing), and the
                // hot fragment is passed the same index.
                followFragment.setCurrentPage(position);
                hotFragment.updateLoadState(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        initIndicator();
        // Opens on the Hot tab. The page listener is registered above, so this selection is also
        // delivered to it.
        viewPager.setCurrentItem(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initFragments() {
        followFragment = new FragmentHomeFollow();
        hotFragment = new FragmentHomeHot();
        fragments.add(followFragment);
        fragments.add(hotFragment);
    }

    private void initIndicator() {
        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows fragments, while getTitleView indexes titles, so titles needs
                // an entry for every fragment index.
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText((CharSequence) titles.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(Color.parseColor("#80ffffff"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each title captures its own final index, so a click switches to that
                        // page; the indicator then follows through the ViewPagerHelper binding
                        // below.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 12dp width set below instead of
                // matching the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 12));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.white));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the line and title
        // scaling follow swipes; title clicks go the other way through setCurrentItem.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void onSearchClick(View v) {
        openSearch();
    }

    /**
     * 打开搜索页
     */
    private void openSearch() {
        navigateToActivity(getActivity(), ActivitySearch.class);
    }

    private void onCalendarClick(View v) {
        showTodaySign();
    }

    private void showTodaySign() {
        showSignDialog(getChildFragmentManager(), signData);
    }

    /**
     * 当天首次打开时显示签到弹窗
     */
    public void checkDailySign() {
        SharedPreferences sp = getActivity().getSharedPreferences("LastLoginTime", Context.MODE_PRIVATE);
        // The stored value is the yyyy-MM-dd date on which the dialog was last shown with data; a
        // missing key yields the fixed default string.
        String date = sp.getString("LoginTime", "2019-04-08");
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // Kept in a field because saveLoginDate writes this value later instead of formatting the
        // date again.
        todayDate = df.format(new Date());
        if (date.equals(todayDate)) {
            Log.e("Time", date);
        } else {
            // Uses the activity's fragment manager here, while the calendar button passes the
            // child fragment manager; either way the same dialog instance is reused.
            showSignDialog(getActivity().getSupportFragmentManager(), signData);
            Log.e("date", date);
            Log.e("todayDate", todayDate);
            // Once saved, further calls on the same day only log and skip the dialog. It is saved
            // only when signData is loaded, so a check that only shows a toast is made again.
            if (signData != null) {
                saveLoginDate();
            }
        }
    }

    /**
     * 记录当天日期，当天不再显示签到弹窗
     */
    public void saveLoginDate() {
        // Writes todayDate, which only checkDailySign assigns, so checkDailySign must run first
        // during this fragment's lifetime.
        SharedPreferences.Editor edit = getActivity().getSharedPreferences("LastLoginTime", Context.MODE_PRIVATE).edit();
        edit.putString("LoginTime", todayDate);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a repeat check on the same day already sees the saved date.
        edit.apply();
    }

    /**
     * 签到弹框
     */
    public void showSignDialog(FragmentManager childFragmentManager, DailySignDataBean dailySignDataBean) {
        // Without data, no dialog is created and only a toast appears.
        if (dailySignDataBean == null) {
            ToastUtils.getshortToast(getActivity(), getString(R.string.no_roomid_try_later));
        } else {
            // The dialog is created once and then reused for later shows, each time with the
            // current data under the tag "sign".
            if (signDialog == null) {
                signDialog = new FragmentDialogSign();
            }
            signDialog.showWithData(childFragmentManager, "sign", dailySignDataBean);
        }

    }

}
