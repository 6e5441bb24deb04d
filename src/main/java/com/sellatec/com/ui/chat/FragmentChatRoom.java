/*
 * Builds the chat room screen: a ViewPager of FragmentChatRoomList pages under a MagicIndicator
 * tab strip, with an auto-scrolling banner above it. initView fills the tab titles, creates one
 * list fragment per title and binds the indicator to the pager. It then creates the banner adapter
 * before requesting the banner list, because the response path (requestBannerList, showBanners)
 * writes into that adapter. A banner click either opens a web page or fetches room info and opens
 * LiveActivity. checkDailySign compares today's date with a date saved in SharedPreferences, so
 * the sign dialog appears at most once per day, using dailySignData.
 */
package com.sellatec.com.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.base.api.bean.NetResponseWithData;
import com.sellatec.com.base.api.home.params.GetBannerReqParams;
import com.sellatec.com.base.api.home.params.GetRoomInfoParams;
import com.sellatec.com.common.base.ActivityRx;
import com.sellatec.com.common.base.FragmentBaseBusiness;
import com.sellatec.com.network.CustomRequestBody;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.network.retrofit.RetrofitServiceManager;
import com.sellatec.com.tools.tool.ToolList;
import com.sellatec.com.tools.tool.ToolRx;
import com.sellatec.com.tools.utils.ToastUtils;
import com.sellatec.com.ui.chat.adapter.AdapterChatBanner;
import com.sellatec.com.ui.chat.bean.BannerListBean;
import com.sellatec.com.ui.chat.bean.ChatListBean;
import com.sellatec.com.ui.common.bean.DailySignDataBean;
import com.sellatec.com.ui.common.dialog.FragmentDialogSign;
import com.sellatec.com.ui.livingroom.activity.LiveActivity;
import com.sellatec.com.ui.mine.activity.WebBrowserActivity;
import com.sellatec.com.ui.mine.adapter.MyFragmentPagerAdapter;
import com.sellatec.com.widget.indicatorextend.ScaleTransitionPagerTitleView;
import com.sellatec.com.widget.viewpager.AutoScrollViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class FragmentChatRoom extends FragmentBaseBusiness {
    private ViewPager viewPager;
    /**
     * Holds the tab title Strings; rebuilt on every initView, and its order gives each child
     * fragment its index.
     */
    private List titles;
    /**
     * Holds the child FragmentChatRoomList pages; created only when null, so a recreated view can
     * reuse the existing pages.
     */
    private List fragments;
    private MagicIndicator magicIndicator;
    /**
     * Fixed in initView and passed to every child page under the "fragmentsaction" argument key.
     */
    private String fragmentsAction;
    /**
     * Created on the first show and reused for every later show.
     */
    private FragmentDialogSign signDialog;
    /**
     * Package-private so the daily-sign observer can set it; while it is null, showSignDialog
     * shows a toast instead of the dialog.
     */
    DailySignDataBean dailySignData;
    /**
     * Set by checkDailySign and written by saveLoginDate, so saveLoginDate must run after
     * checkDailySign has set it.
     */
    private String today;

    /**
     * Loaded banner responses.
     */
    private List banners = new ArrayList();
    private AutoScrollViewPager bannerPager;
    private LinearLayout pointsLayout;
    private AdapterChatBanner bannerAdapter;
    // ------------------------------------------------------
    // ----------------------banner--------------------------
    // ------------------------------------------------------

    /**
     * Clears the banner adapter.
     */
    private void resetBannerAdapter() {
        // The adapter exists only after initBanner, so a reset before that does nothing.
        if (bannerAdapter != null) {
            bannerAdapter.clearAll();
            bannerAdapter.clearItems();
            bannerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the target of a banner: a web page or a live room.
     */
    private void openBanner(BannerListBean.DataBean data) {
        // Category 0 opens a web page; category 1 with a positive room id opens a room; any other
        // combination is ignored.
        if (data.getCategory() == 0) {
            // web browser
            Intent intent = new Intent(getActivity(), WebBrowserActivity.class);
            intent.putExtra("key_browser_url", data.getUrl());// url
            intent.putExtra("key_browser_title", data.getTitle());// title

            startActivity(intent);
        } else if (data.getCategory() == 1 && data.getRoomid() > 0) {
            // The banner carries only a room id, so the full room record is fetched before
            // LiveActivity can be opened.
            fetchRoomInfo(data.getRoomid());
        }
    }

    /**
     * Requests the banner list.
     */
    private void requestBannerList() {
        // Request values are sent as they stand: area "0", banner type 1 and the "get_banner_list"
        // method name.
        final GetBannerReqParams reqParams = new GetBannerReqParams();
        reqParams.setArea("0");
        reqParams.setBanner_type(1);
        reqParams.setMethod("get_banner_list");
        // The host activity is cast to ActivityRx, so this fragment must live in an ActivityRx or
        // the cast throws ClassCastException.
        RetrofitServiceManager.getInstance().getHomeService()
                .getBannerList(CustomRequestBody.create(reqParams)).compose(ToolRx.processDefault((ActivityRx) getActivity()))
                .safeSubscribe(new BaseObserver<String>() {
                    @Override
                    protected void onResult(boolean status, String response) {
                        // On failure the banners already shown stay in place.
                        if (!status)
                            return;
                        // This endpoint returns a raw JSON string, so it is parsed here with Gson
                        // rather than arriving as a typed response.
                        BannerListBean result = new Gson().fromJson(response, BannerListBean.class);

                        showBanners(result);
                    }
                });

    }

    /**
     * Requests the full room record for rid and, on success, opens it in LiveActivity as audience;
     * a failed request does nothing.
     */
    private void fetchRoomInfo(int rid) {
        GetRoomInfoParams reqParams = new GetRoomInfoParams();
        reqParams.setRid(rid);
        reqParams.setMethod("get_room_info");
        RetrofitServiceManager.getInstance().getHomeService().getRoomInfo(CustomRequestBody.create(reqParams))
                .compose(ToolRx.processDefault((ActivityRx) getActivity()))
                .safeSubscribe(new BaseObserver<NetResponseWithData<ChatListBean>>() {
                    @Override
                    protected void onResult(boolean status, NetResponseWithData<ChatListBean> response) {
                        if (!status)
                            return;
                        // Any exception while reading the data or starting the activity is printed
                        // and swallowed, so the callback never throws.
                        try {
                            ChatListBean data = response.getData();
                            // open activity
                            openLiveRoom(data);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Must run before any banner response arrives, since showBanners and resetBannerAdapter work
     * on bannerAdapter; initView calls it before requestBannerList.
     */
    private void initBanner() {
        bannerPager.setFocusable(true);
        // init adapter for banner
        bannerAdapter = new AdapterChatBanner(ApplicationBase.getAppContext(), bannerPager, (view) -> onBannerItemClick(view));
        bannerPager.startAutoScroll();
    }

    // ------------------------------------------------------
    // ---------------------banner end-----------------------
    // ------------------------------------------------------

    private void initFragments() {
        // Pages are rebuilt only when their count differs from the title count; with equal counts
        // the existing pages, and their loaded lists, are kept.
        if (fragments == null || fragments.size() != titles.size()) {
            fragments.clear();
            for (int i = 0; i < titles.size(); i++) {
                Fragment fragment = new FragmentChatRoomList();
                Bundle bundle = new Bundle();
                bundle.putString("extra_text_chatlist", (String) titles.get(i));
                // This index becomes the child's tabIndex: 0 loads popular rooms, any other value
                // loads the tag room list with the index as tag (for example, index 2 sends tag
                // "2").
                bundle.putInt("extra_number_chatlist", i);
                bundle.putString("fragmentsaction", fragmentsAction);
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the titles list, which should match the pages handed to
                // the pager adapter.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText((CharSequence) titles.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(Color.parseColor("#494D4C"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#28DBAE"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title moves the pager to that page; ViewPagerHelper.bind below
                        // keeps the strip in step when the user swipes.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator view is supplied; only the title colours and scaling mark the
                // selected tab.
                return null;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void onBannerItemClick(View view) {
        handleBannerClick(view);
    }

    /**
     * Handles a click on a banner item.
     */
    private void handleBannerClick(View view) {
        // Only views with the item_banner id are handled; the banner bean is read from that view's
        // tag stored under the same id.
        switch (view.getId()) {
            case R.id.item_banner:
                // Clicks are ignored until at least one non-empty banner response has been stored
                // in banners.
                if (banners != null && banners.size() > 0) {
                    // open banner target
                    openBanner((BannerListBean.DataBean) view.getTag(R.id.item_banner));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the loaded banners, or clears the banner adapter when there are none.
     */
    private void showBanners(BannerListBean data) {
        // A null or empty banner list clears the adapter instead of keeping the previous banners.
        if (ToolList.isNullOrEmpty(data.getData())) {
            resetBannerAdapter();
            return;
        }
        // Each non-empty response is appended to banners; handleBannerClick only checks that this
        // list is not empty.
        banners.add(data);
        bannerAdapter.clearIndicator();
        // set data
        bannerAdapter.setData(data.getData(), pointsLayout);

    }

    /**
     * Opens the live room activity as audience.
     *
     * @param data
     */
    private void openLiveRoom(ChatListBean data) {
        Intent intent = new Intent(getActivity(), LiveActivity.class);
        // The "auidence" value and the "infobundle"/"chatlistbean" nesting match what
        // FragmentChatRoomList sends to LiveActivity.
        intent.putExtra("livetype", "auidence");
        Bundle bundle = new Bundle();
        bundle.putParcelable("chatlistbean", data);
        intent.putExtra("infobundle", bundle);
        startActivity(intent);
    }

    public boolean initialized = false;

    /**
     * Shows the sign dialog once per day.
     */
    public void checkDailySign() {
        // When no date has been saved yet, the default string never equals today's date, so the
        // dialog path runs.
        String LoginTime =  getActivity().getSharedPreferences("LastLoginTime", Context.MODE_PRIVATE).getString("LoginTime",
                "2019-04-08");
        // The date is formatted as year-month-day in the device's default time zone, so the check
        // resets at local midnight and compares by string equality.
        today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (LoginTime.equals(today)) {
            Log.e("Time", LoginTime);
        } else {
            // first login today: show the sign dialog
            showSignDialog(getActivity().getSupportFragmentManager(), dailySignData);
            Log.e("date", LoginTime);
            Log.e("todayDate", today);
            // The date is saved only when dailySignData is loaded, so a check that only shows a
            // toast is made again later that day.
            if (dailySignData != null) {
                saveLoginDate();
            }
        }
    }

    /**
     * Saves today's date as the last login time.
     */
    public void saveLoginDate() {
        // apply writes the date asynchronously; the value stored is whatever today held when this
        // ran.
        SharedPreferences.Editor editor =  getActivity()
                .getSharedPreferences("LastLoginTime", Context.MODE_PRIVATE).edit();
        editor.putString("LoginTime", today);
        editor.apply();
    }

    // shows the sign dialog with dailySignData
    public void showSignDialog(FragmentManager supportFragmentManager, DailySignDataBean dailySignData) {
        // Without loaded data no dialog can be built, so the user only sees a retry-later toast.
        if (dailySignData == null) {
            ToastUtils.getshortToast(getActivity(), getString(R.string.no_roomid_try_later));
            return;
        }
        if (signDialog == null) {
            signDialog = new FragmentDialogSign();
        }
        // The same dialog instance is shown again under the "sign" tag with the latest data.
        signDialog.showWithData(supportFragmentManager, "sign", dailySignData);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        fragmentsAction = "fragmentchatroom";
        magicIndicator = (MagicIndicator) findView(R.id.magic_indicator);
        viewPager = (ViewPager) findView(R.id.vp_chatroomlist);

        // banner
        bannerPager = (AutoScrollViewPager) findView(R.id.as_view_pager);
        pointsLayout = (LinearLayout) findView(R.id.ll_points);

        // Titles start fresh each time, while fragments keep any pages created by an earlier
        // initView.
        titles = new ArrayList<String>();
        if (fragments == null) {
            fragments = new ArrayList<Fragment>();
        }

        // The first title is the localized "hot" string; the rest come from the language JSON map
        // looked up by keys "1" to n, where n is the map size. For example, {"1":"A","2":"B"}
        // gives [hot, A, B]. A missing key yields the title "null" through String.valueOf.
        try {
            titles.add(getActivity().getResources().getString(R.string.hot));
            Map languagemap = JSON.parseObject(ApplicationBase.getLanguage(), Map.class);
            for (int i = 1; i < languagemap.size() + 1; i++) {
                titles.add(String.valueOf(languagemap.get(String.valueOf(i))));
            }
        } catch (Exception e) {
            titles.clear();
            titles.add("Hot");
            titles.add("Follow");
            titles.add("New");
        }

        initFragments();
        // The pager adapter gets the same lists, so the tab strip and the pages share one title
        // order.
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);

        initMagicIndicator();

        // banner
        initBanner();
        // The banner list is requested only after initBanner has created the adapter that the
        // response fills.
        requestBannerList();

    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_chat_room_evo;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
