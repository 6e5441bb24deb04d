/*
 * Hosts two FragmentLiveChatList pages in a ViewPager, one started with "fragmentlive" and one
 * with "fragment1v1", under a tab strip built with MagicIndicator and bound to the pager. initView
 * lays out the top bar below the status bar, wires the search and sign buttons, fills fragmentList
 * and titles in matching order and then builds the indicator, whose adapter reads both lists. The
 * sign button shows a dialog from signData, which SignDataObserver writes after a successful
 * response; until then a toast is shown instead.
 */
package com.sellatec.com.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.sellatec.com.R;
import com.sellatec.com.databinding.FragmentLiveChatroomBinding;
import com.sellatec.com.tools.toolstatusbar.ToolStatusbar;
import com.sellatec.com.tools.utils.ToastUtils;
import com.sellatec.com.ui.common.bean.DailySignDataBean;
import com.sellatec.com.ui.common.dialog.FragmentDialogSign;
import com.sellatec.com.ui.livingroom.live.base.BaseFragment;
import com.sellatec.com.ui.mine.adapter.MyFragmentPagerAdapter;
import com.sellatec.com.widget.ColorFlipPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import pub.devrel.easypermissions.EasyPermissions;

public class FragmentVideoAudio extends BaseFragment<FragmentLiveChatroomBinding> implements EasyPermissions.PermissionCallbacks {
    /**
     * Pages in tab order; index i here goes with titles.get(i) in the indicator.
     */
    private List fragmentList;
    private ArrayList titles;

    public FragmentVideoAudio() {
        // Hands the binding's inflate method to BaseFragment, which getBinding() then serves.
        super(FragmentLiveChatroomBinding::inflate);
    }

    /**
     * Created on first use in showSignDialog and reused for later taps.
     */
    private FragmentDialogSign signDialog;
    /**
     * Package-private so SignDataObserver in this package can store a fetched result here; null
     * until then.
     */
    DailySignDataBean signData;

    @Override
    public void initView() {
        super.initView();

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getBinding().rlTop.getLayoutParams();
        if(getActivity()!=null){
            // The params are changed in place, adding the status bar height to the top margin;
            // this is skipped when the fragment has no activity.
            params.topMargin += ToolStatusbar.getStatusHeight(getActivity());
        }

        getBinding().ivLeft.setOnClickListener(this::onSearchClicked);
        getBinding().ivRignt.setOnClickListener(this::onSignClicked);

        // Both pages are the same class and differ only by the "fragmentsaction" argument; neither
        // gets "extra_number_chatlist", so both open on tab type 0.
        Fragment liveListFragment = new FragmentLiveChatList();
        Fragment oneToOneListFragment = new FragmentLiveChatList();
        // 初始化FragmentList和标题
        fragmentList = new ArrayList();
        //视频
        Bundle liveArgs = new Bundle();
        liveArgs.putString("fragmentsaction", "fragmentlive");
        liveListFragment.setArguments(liveArgs);

        Bundle oneToOneArgs = new Bundle();
        oneToOneArgs.putString("fragmentsaction", "fragment1v1");
        oneToOneListFragment.setArguments(oneToOneArgs);

        fragmentList.add(liveListFragment);
        fragmentList.add(oneToOneListFragment);
        titles = new ArrayList<>();
        titles.add(getString(R.string.live));
        titles.add(getString(R.string.chat));
        // 添加FragmentPagerAdapter
        MyFragmentPagerAdapter mAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragmentList, titles);
        getBinding().vpLivechatroom.setAdapter(mAdapter);

        // Called last because the navigator adapter's getCount and getTitleView read fragmentList
        // and titles.
        initIndicator();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * 初始化指示器
     */
    private void initIndicator() {
        getBinding().magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 while fragmentList is null, so the indicator shows no tabs.
                return fragmentList == null ? 0 : fragmentList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                colorFlipPagerTitleView.setText((CharSequence) titles.get(index));

                colorFlipPagerTitleView.setNormalColor(Color.parseColor("#66333333"));
                colorFlipPagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title moves the pager; swipes reach the indicator through
                        // ViewPagerHelper.bind below.
                        getBinding().vpLivechatroom.setCurrentItem(index);
                    }
                });
                return colorFlipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set next, 12dp, rather than the
                // title width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3.0));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 12.0));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3.0));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(getResources().getColor(R.color.c_28DBAE));
                return linePagerIndicator;
            }
        });

        getBinding().magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator's selection and scroll in step with the pager's page changes.
        ViewPagerHelper.bind(getBinding().magicIndicator, getBinding().vpLivechatroom);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void onSearchClicked(View view) {
        openSearch();
    }

    private void onSignClicked(View view) {
        showSignDialogWithData();
    }

    private void showSignDialogWithData() {
        showSignDialog(this.getChildFragmentManager(), this.signData);
    }

    private void openSearch() {
        Intent intent = new Intent(getActivity(), ActivitySearch.class);
        startActivity(intent);
    }

    public void showSignDialog(FragmentManager fragmentManager, DailySignDataBean dailySignDataBean) {
        // A null bean means no sign data has been received yet, so only a toast is shown.
        if (dailySignDataBean == null) {
            ToastUtils.getshortToast(getActivity(), getString(R.string.no_roomid_try_later));
            return;
        }
        if (signDialog == null)
            signDialog = new FragmentDialogSign();
        // The same dialog instance is shown again with the newest data each time.
        signDialog.showWithData(fragmentManager, "sign", dailySignDataBean);
    }
}
