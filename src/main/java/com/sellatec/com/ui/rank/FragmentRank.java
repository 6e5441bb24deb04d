/*
 * Shows a ranking screen as two swipeable pages, each a FragmentRankList, switched through a
 * TabLayout. initView looks up the views and title strings, pushes the top bar below the status
 * bar, then calls init. init builds both pages with their argument bundles, attaches them through
 * MyFragmentPagerAdapter and links the tabs to the pager. Once the tabs exist, a posted task
 * reaches into TabLayout's private tab strip by reflection to give every tab equal width and fixed
 * side margins.
 */
package com.sellatec.com.ui.rank;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sellatec.com.R;
import com.sellatec.com.common.base.FragmentBaseBusiness;
import com.sellatec.com.tools.toolstatusbar.ToolStatusbar;
import com.sellatec.com.ui.livingroom.fragment.FragmentRankList;
import com.sellatec.com.ui.mine.adapter.MyFragmentPagerAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FragmentRank extends FragmentBaseBusiness {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private String allBoardTitle = "";
    private String last24HoursTitle = "";
    private RelativeLayout topLayout;
    /**
     * Never reassigned here, so both pages receive userid 0.
     */
    private long userId = 0;

    @Override
    public void initView(Bundle savedInstanceState) {
        tabLayout = findView(R.id.border_tabLayout);
        viewPager = findView(R.id.vp_border);
        topLayout = findView(R.id.rl_top);
        // Titles must be loaded before init, which copies them into the tab title list.
        allBoardTitle = getString(R.string.last_all_board);
        last24HoursTitle = getString(R.string.last_24_hours_board);
        // The cast requires topLayout's parent to be a LinearLayout; the margin is changed on the
        // existing params object.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topLayout.getLayoutParams();

        if (getActivity() != null) {
            layoutParams.topMargin += ToolStatusbar.getStatusHeight(getActivity());
        }
        init();
    }

    private void applyTabPadding() {
        // Each tab gets 50 dp on both sides, converted to pixels in setTabStripMargins.
        setTabStripMargins(tabLayout, 50, 50);
    }

    private void init() {
        Fragment fragmentRankList1 = new FragmentRankList();
        Fragment fragmentRankList2 = new FragmentRankList();
        List<Fragment> fragmentList = new ArrayList<Fragment>();
        Bundle last24HoursArgs = new Bundle();
        // Page 0, the first tab, uses action 2 and page 1 uses action 1; the title list below must
        // keep the same order as the fragment list.
        last24HoursArgs.putInt("action", 2);
        last24HoursArgs.putLong("userid", userId);
        last24HoursArgs.putInt("isroom", 0);
        fragmentRankList1.setArguments(last24HoursArgs);
        fragmentList.add(fragmentRankList1);
        Bundle allBoardArgs = new Bundle();
        allBoardArgs.putInt("action", 1);
        allBoardArgs.putLong("userid", userId);
        allBoardArgs.putInt("isroom", 0);
        fragmentRankList2.setArguments(allBoardArgs);
        fragmentList.add(fragmentRankList2);
        final ArrayList<String> titles = new ArrayList<>();
        titles.add(last24HoursTitle);
        titles.add(allBoardTitle);
        MyFragmentPagerAdapter mAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // 等TabLayout布局完成后再调整标签边距
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                applyTabPadding();
            }
        });

    }


    /**
     * Reads the private tab strip field by name; if it is absent the method only logs and returns,
     * leaving the tabs unchanged. Margins arrive in dp and are converted with the system display
     * metrics, e.g. 50 dp at density 2.0 becomes 100 px.
     */
    public void setTabStripMargins(TabLayout tabLayout, int marginLeft,int marginRight) {
        Field mTabStrip = null;
        try {
            mTabStrip = tabLayout.getClass().getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }
        mTabStrip.setAccessible(true);
        LinearLayout mTabStripLayout = null;
        try {
            mTabStripLayout = (LinearLayout) mTabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        marginLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginLeft,
                Resources.getSystem().getDisplayMetrics());
        marginRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginRight,
                Resources.getSystem().getDisplayMetrics());


        // Each tab is reset to zero padding and given width 0 with weight 1, so all tabs share the
        // strip width equally, with the converted margins on both sides.
        for (int i = 0; i < mTabStripLayout.getChildCount(); i++) {
            View mTabView = mTabStripLayout.getChildAt(i);
            mTabView.setPadding(0, 0, 0, 0);

            //设置左右边距
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = marginLeft;
            params.rightMargin = marginRight;
            mTabView.setLayoutParams(params);
            mTabView.invalidate();
        }

    }



    @Override
    public int getContentViewResId() {
        return R.layout.fragment_mainrank;
    }
}
