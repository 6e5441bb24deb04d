/*
 * Hosts the Follow tab of the home screen as an inner ViewPager holding a single
 * FragmentHomeFollowPage in chat room mode. The parent home fragment reports each outer tab change
 * through setCurrentPage. That method records whether Follow (outer index 0) is showing and passes
 * the flag on, so the page can switch its list animation on or off.
 */
package com.sellatec.com.ui.home;

import android.os.Bundle;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sellatec.com.R;
import com.sellatec.com.common.base.FragmentBaseBusiness;
import com.sellatec.com.ui.mine.adapter.MyFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentHomeFollow extends FragmentBaseBusiness {
    private ViewPager homeRoomPager;
    private List titleList;
    private List fragmentList;
    private FragmentHomeFollowPage followPage;
    private FragmentHomeFollowPage chatRoomPage;
    /**
     * True only while the outer home pager is on index 0; it stays false until setCurrentPage
     * first runs.
     */
    public boolean isFirstPageSelected = false;

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_home_follow;
    }

    /**
     * Receives the outer home pager's position. If chatRoomPage is still null because initView has
     * not run, only the flag is stored.
     */
    public void setCurrentPage(int position) {
        if (position == 0) {
            isFirstPageSelected = true;
        } else {
            isFirstPageSelected = false;
        }
        if (chatRoomPage != null) {
            chatRoomPage.updateChatRoomSelection(true, isFirstPageSelected);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        homeRoomPager = (ViewPager) findView(R.id.vp_home_room);
        titleList = new ArrayList();
        titleList.add(getString(R.string.chat_room));
        // fragmentList survives repeated initView calls while titleList is rebuilt each time, so
        // comparing sizes adds the page only once. On the first call the sizes are 0 vs 1 and the
        // page is added; on a later call they are 1 vs 1 and the existing page is kept.
        if (fragmentList == null) {
            fragmentList = new ArrayList();
        }
        if (fragmentList.size() != titleList.size()) {
            chatRoomPage = new FragmentHomeFollowPage();
            Bundle bundle = new Bundle();
            // Action 3 is what makes the page set its chat room mode flag in its onCreateView.
            bundle.putInt("fragmentsaction", 3);
            chatRoomPage.setArguments(bundle);
            fragmentList.add(chatRoomPage);
        }

        PagerAdapter pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragmentList, titleList);
        homeRoomPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        homeRoomPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    // Inner position 0 holds the chat room page, which is told it is the chat room
                    // page along with the current outer flag.
                    chatRoomPage.updateChatRoomSelection(true, isFirstPageSelected);
                } else {
                    followPage.updateChatRoomSelection(false, isFirstPageSelected);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        homeRoomPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

}
