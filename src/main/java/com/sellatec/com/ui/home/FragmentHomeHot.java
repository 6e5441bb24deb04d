/*
 * Shows a room list under a banner row, with pull-to-refresh and load-more, and turns taps into
 * user pages, web pages or live rooms. One delegate adapter stacks the fortune adapter above the
 * room adapter, so tapped positions are mapped back to room indexes. Rooms arrive ten per page. A
 * refresh restarts at page 1 and clears the seen user ids, while load-more asks for the next page
 * and steps back on failure. Each response drops rooms whose user was already listed or is in the
 * block list. An EventBus message of one type also forces a refresh.
 */
package com.sellatec.com.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.base.api.bean.NetResponseWithData;
import com.sellatec.com.base.api.home.params.GetRoomInfoParams;
import com.sellatec.com.common.base.ActivityRx;
import com.sellatec.com.common.base.FragmentBaseBusiness;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.network.CustomRequestBody;
import com.sellatec.com.network.im.ImManager;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.network.retrofit.RetrofitServiceManager;
import com.sellatec.com.tools.tool.ToolList;
import com.sellatec.com.tools.tool.ToolRx;
import com.sellatec.com.tools.utils.LogUtils;
import com.sellatec.com.tools.utils.ToastUtils;
import com.sellatec.com.ui.chat.adapter.AdapterChatFortune;
import com.sellatec.com.ui.chat.adapter.ChatRoomListAdapter;
import com.sellatec.com.ui.chat.bean.BannerListBean;
import com.sellatec.com.ui.chat.bean.BaseListData;
import com.sellatec.com.ui.chat.bean.ChatListBean;
import com.sellatec.com.ui.common.bean.EventBusMsgBean;
import com.sellatec.com.ui.livingroom.live.ActivityChatLive;
import com.sellatec.com.ui.mine.activity.UserCenterActivity;
import com.sellatec.com.ui.mine.activity.WebBrowserActivity;
import com.sellatec.com.ui.mine.bean.FriendListBean;
import com.sellatec.com.ui.mine.dialog.CustomDialog;
import com.sellatec.com.widget.recyclerview.RecyclerViewLoadMore;
import com.sellatec.com.widget.refresh.CustomSwipeRefreshLayout;
import com.sellatec.com.widget.vlayout.JCDelegateAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentHomeHot extends FragmentBaseBusiness {

    private AdapterChatFortune fortuneAdapter;
    private ChatRoomListAdapter roomListAdapter;
    /**
     * Written by FragmentHomeHot$2 with one parsed BannerListBean. handleChildClick opens a banner
     * only while this list holds at least one entry.
     */
    List banners;

    private VirtualLayoutManager layoutManager;
    private JCDelegateAdapter delegateAdapter;

    private RecyclerViewLoadMore recyclerView;
    private CustomSwipeRefreshLayout swipeRefreshLayout;


    /**
     * Replaced on every successful room response by UserConfig's block list. Rooms whose user id
     * matches a uid in it are left out.
     */
    private List friends = new ArrayList();

    public boolean isLoaded = false;

    /**
     * The page last requested, starting from 1 on refresh. showRooms checks it for 1 to decide
     * between replacing and appending rooms.
     */
    private int page;
    /**
     * User ids already shown since the last refresh, so a room from a user listed on an earlier
     * page is not added again. It is created in initView before the first loadRooms, which clears
     * it.
     */
    private Set seenUserIds;


    @Override
    public int getContentViewResId() {
        return R.layout.fragment_home_hot;
    }

    private void logLifecycle(String name) {
        LogUtils.loge("fragmentlifeCirchot" + "-------" + name);
    }

    /**
     * Shared handler for taps from both adapters. Positions are in the combined delegate list, so
     * room lookups go through toRoomIndex first.
     */
    private void handleChildClick(View child, int position) {
        switch (child.getId()) {
            case R.id.iv_avatar:
                Intent intent = new Intent(getActivity(), UserCenterActivity.class);
                intent.putExtra("userId", roomListAdapter.getDataList().get(toRoomIndex(position)).getUid());
                navigateToActivity(getActivity(), intent);
                break;
            case R.id.item_banner:

                // The tapped banner view carries its banner item as a tag under the same id.
                if (banners != null && banners.size() > 0) {
                    final BannerListBean.DataBean bannerBean = (BannerListBean.DataBean) child.getTag(R.id.item_banner);
                    onBannerClick(bannerBean);
                }
                break;
            case R.id.iv_bg_main:
                int roomIndex = toRoomIndex(position);
                // Stored so that enterLiveRoom, which takes no argument, opens this same room
                // after the checks below.
                clickedPosition = roomIndex;
                long roomId = roomListAdapter.getDataList().get(roomIndex).getId();
                // A room id of 0 is rejected with a toast, before any dialog or navigation.
                boolean isRidNull = (roomId == 0);
                if (isRidNull) {
                    ToastUtils.getshortToast(getActivity(), getString(R.string.room_id_error));
                    return;
                }
                long tabindex = ApplicationBase.getTabIndex();
                // When getTabIndex returns a positive value other than this room's id, the user is
                // asked first, and confirming only starts the leave request and closes the dialog.
                // A zero or matching value opens the room at once.
                if (tabindex > 0 && tabindex != roomId) {
                    CustomDialog dialog = new CustomDialog();
                    dialog.setTitleAndContent(getString(R.string.tip), getString(R.string.inroom_collapse_exit_msg));
                    dialog.setClickListener(new CustomDialog.ClickListener() {
                        @Override
                        public void onEnsure() {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // requestLeaveRoom runs on a new thread, off the main thread.
                                    ImManager.getInstance().requestLeaveRoom();
                                }
                            }).start();

                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show(getActivity().getSupportFragmentManager(), "CustomDialog");
                } else {
                    enterLiveRoom();
                }
                break;
        }

    }


    /**
     * Category 0 opens the banner url in WebBrowserActivity with the banner's title. Category 1
     * joins the banner's room only when its id is positive. Any other category is ignored.
     */
    private void onBannerClick(BannerListBean.DataBean banner) {
        if (banner.getCategory() == 0) {
            Intent browserIntent = new Intent(getActivity(), WebBrowserActivity.class);
            browserIntent.putExtra("key_browser_url", banner.getUrl());
            browserIntent.putExtra("key_browser_title", banner.getTitle());
            startActivity(browserIntent);
        } else if (banner.getCategory() == 1) {

            if (banner.getRoomid() > 0) {
                joinRoomById(banner.getRoomid());
            }
        }
    }

    /**
     * Requests one page of ten rooms and passes the filtered result to showRooms.
     */
    private void loadRooms(final boolean isRefresh) {
        if (isRefresh) {
            // A refresh restarts at page 1 and forgets seen users, so their rooms can be listed
            // again.
            page = 1;
            seenUserIds.clear();

        } else {
            page++;
        }
        RetrofitServiceManager.getInstance().getHomeService().getRoomPageDetail(page, 10)
                .compose(ToolRx.processDefault((ActivityRx) getActivityCtx()))
                .safeSubscribe(new BaseObserver<NetResponseWithData<BaseListData<ChatListBean>>>() {
                    @Override
                    protected void onResult(boolean isSuccess, NetResponseWithData<BaseListData<ChatListBean>> response) {
                        // The refresh spinner is hidden on every response, whether it succeeded or
                        // failed.
                        swipeRefreshLayout.setRefreshing(false);
                        if (!isSuccess) {
                            // A failed load-more undoes the increment. If page 3 fails, page goes
                            // back to 2, so the next load-more asks for 3 again. A failed refresh
                            // keeps page at 1.
                            if (!isRefresh) {
                                page--;
                            }
                            return;
                        }
                        friends = UserConfig.getInstance().getBlockList();
                        if (response.getData() != null) {
                            // skip rooms of users already listed and of friends
                            List<ChatListBean> noFrienedList = new ArrayList<>();
                            for (ChatListBean chatListBean : response.getData().getList()) {
                                // Blocked users are never added to the seen set, so they are
                                // checked against the block list again on later pages.
                                if (seenUserIds.contains(chatListBean.getUserId()))
                                    continue;
                                boolean isFriend = false;
                                for (Object friend : friends) {
                                    if (((FriendListBean.DataBean) friend).getUid() == chatListBean.getUserId()) {
                                        isFriend = true;
                                        break;
                                    }
                                }
                                if (!isFriend) {
                                    seenUserIds.add(chatListBean.getUserId());
                                    noFrienedList.add(chatListBean);
                                }
                            }
                            // The raw response count, not the filtered count, is passed on, so
                            // filtering alone does not end paging.
                            showRooms(isSuccess, noFrienedList, response.getData().getList().size());
                        }
                    }
                });
    }

    /**
     * Maps a position in the combined list to a room index by subtracting the room adapter's start
     * position. With start 1 and position 3 it gives 2 if the list holds more than 2 rooms. It
     * falls back to 0 when the list is empty or too short.
     */
    private int toRoomIndex(int index) {
        int result = 0;
        if (ToolList.isNotEmpty(getRoomAdapter().getDataList()) && ToolList.getSize(getRoomAdapter().getDataList()) > index - getRoomAdapter().getStartPosition()) {
            result = index - getRoomAdapter().getStartPosition();
        }
        return result;
    }

    /**
     * Fetches a room's details by id with a get_room_info request and, on success, opens it as
     * audience. An exception thrown while opening it is caught and printed inside the callback.
     */
    private void joinRoomById(int rid) {
        GetRoomInfoParams params = new GetRoomInfoParams();
        params.setRid(rid);
        params.setMethod("get_room_info");
        RetrofitServiceManager.getInstance().getHomeService().getRoomInfo(CustomRequestBody.create(params))
                .compose(ToolRx.processDefault((ActivityRx) getActivity()))
                .safeSubscribe(new BaseObserver<NetResponseWithData<ChatListBean>>() {
                    @Override
                    protected void onResult(boolean isSuccess, NetResponseWithData<ChatListBean> response) {
                        if (!isSuccess) {
                            return;
                        }
                        try {
                            enterAudienceRoom(response.getData());
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                });
    }

    /**
     * Room index of the last background tap, read by enterLiveRoom.
     */
    private int clickedPosition = 0;

    private void onRoomChildClick(View child, int position) {
        handleChildClick(child, position);
    }

    private void onFortuneChildClick(View child, int position) {
        handleChildClick(child, position);
    }

    private void onLoadMore() {
        loadRooms(false);
    }

    private void onRefresh() {
        // Shows the spinner at once; the loadRooms callback hides it again.
        swipeRefreshLayout.setRefreshing(true);
        loadRooms(true);
    }

    /**
     * Replaces the room list on page 1 and appends on later pages. size is the server count before
     * filtering. A count below 10, such as 7, turns load-more off even if filtering left 5 rooms,
     * and exactly 10 keeps it on even if every room was filtered out.
     */
    private void showRooms(boolean isSuccess, List<ChatListBean> rooms, int size) {
        // Returns early only when the list is empty and the request failed. An empty filtered
        // first page still clears the list.
        if (ToolList.isNullOrEmpty(rooms) && !isSuccess) {
            return;
        }
        if (page == 1) {
            getRoomAdapter().clearData();
            getRoomAdapter().setDataList(rooms);
        } else {
            getRoomAdapter().addAll(rooms);
        }
        boolean hasMore = true;
        if (size < 10) {
            hasMore = false;
        }
        recyclerView.setHasMore(hasMore);
        getRoomAdapter().notifyDataSetChanged();
    }


    /**
     * Opens the room at clickedPosition in ActivityChatLive. Room type 1 gets the "auidence" live
     * type and every other type gets "chatroom". The bean travels as a Parcelable inside the
     * "infobundle" bundle.
     */
    private void enterLiveRoom() {
        ChatListBean listBean = roomListAdapter.getDataList().get(clickedPosition);
        Intent intent = new Intent(getActivity(), ActivityChatLive.class);
        if (listBean.getRoom_type() == 1) {
            intent.putExtra("livetype", "auidence");
        } else if (listBean.getRoom_type() == 4) {
            intent.putExtra("livetype", "chatroom");

        } else {
            intent.putExtra("livetype", "chatroom");
        }
        Bundle infoBundle = new Bundle();
        infoBundle.putParcelable("chatlistbean", listBean);
        intent.putExtra("infobundle", infoBundle);
        startActivity(intent);
    }

    /**
     * The same launch as enterLiveRoom, but always with the "auidence" live type. A null bean
     * opens nothing.
     */
    private void enterAudienceRoom(ChatListBean bean) {

        if (bean == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), ActivityChatLive.class);
        intent.putExtra("livetype", "auidence");
        Bundle infoBundle = new Bundle();
        infoBundle.putParcelable("chatlistbean", bean);
        intent.putExtra("infobundle", infoBundle);
        startActivity(intent);
    }


    /**
     * Created lazily with an empty list and a linear layout helper, so the delegate adapter can
     * hold it before any banner arrives.
     */
    public AdapterChatFortune getFortuneAdapter() {
        if (fortuneAdapter == null) {
            fortuneAdapter = new AdapterChatFortune(getActivity());
            fortuneAdapter.setDataList(new ArrayList<>());
            fortuneAdapter.setLayoutHelper(new LinearLayoutHelper());
        }
        return fortuneAdapter;
    }

    /**
     * Created lazily with an empty list, so toRoomIndex and the click handlers can read its data
     * before the first page loads.
     */
    public ChatRoomListAdapter getRoomAdapter() {
        FragmentActivity activity = getActivity();

        if (roomListAdapter == null) {


            roomListAdapter = new ChatRoomListAdapter(activity, true);
            roomListAdapter.setDataList(new ArrayList<>());
            roomListAdapter.setLayoutHelper(new LinearLayoutHelper());
        }
        return roomListAdapter;
    }

    /**
     * Built once, with the fortune adapter at index 0 and the room adapter at index 1. Banners
     * therefore come before rooms, which is why toRoomIndex subtracts the room adapter's start
     * position.
     */
    public JCDelegateAdapter getDelegateAdapter() {
        if (delegateAdapter == null) {


            delegateAdapter = new JCDelegateAdapter(getLayoutManager());

            delegateAdapter.addAdapter(0, getFortuneAdapter());
            delegateAdapter.addAdapter(1, getRoomAdapter());
        }
        return delegateAdapter;

    }

    public VirtualLayoutManager getLayoutManager() {
        if (layoutManager == null) {
            layoutManager = new VirtualLayoutManager(getActivity());
        }
        return layoutManager;
    }


    /**
     * Does nothing once the fragment has no activity. State 1 turns room item animation on, any
     * other value turns it off, and both cases redraw the list.
     */
    public void updateLoadState(int state) {
        if (getActivity() == null)
            return;


        if (state == 1) {
            getRoomAdapter().setAnimationEnabled(true);
            getRoomAdapter().notifyDataSetChanged();
        } else {
            getRoomAdapter().setAnimationEnabled(false);
            getRoomAdapter().notifyDataSetChanged();
        }
    }

    /*********************************eventbus***********************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBusMessage(EventBusMsgBean bean) {

        int type = bean.getType();
        // This message type reloads the list from page 1, and other types are ignored. Delivery is
        // on the main thread, so adapters are touched directly.
        if (type == 100000000) {

            loadRooms(true);
        }

    }

    @Override
    public void initListener() {
        // Both adapters route taps to handleChildClick, which tells the tapped views apart by id.
        getRoomAdapter().setOnItemClickListener(this::onRoomChildClick);
        getFortuneAdapter().setOnItemClickListener(this::onFortuneChildClick);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        getActivity();
        swipeRefreshLayout = (CustomSwipeRefreshLayout) findView(R.id.csrl_hot_refresh);
        recyclerView = (RecyclerViewLoadMore) findView(R.id.rv_hotlist);
        // Must exist before loadRooms(true) below, which clears it.
        seenUserIds = new HashSet();

        recyclerView.setLayoutManager(new VirtualLayoutManager(getActivity()));
        // Position 0 spans both columns and every other position takes one, giving a full-width
        // first row with two columns after it.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    // this will take full span
                    return 2;
                } else {
                    // the rest take one of the two spans
                    return 1;
                }
            }
        });
        // Replaces the VirtualLayoutManager set above.
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(getDelegateAdapter());

        loadRooms(true);

        // Load-more moves to the next page, and pull-to-refresh restarts from page 1.
        recyclerView.setOnLoadMoreListener(this::onLoadMore);
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Matches the register call in initView, so the bus stops delivering to this fragment.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Lifecycle steps are only logged, under a shared tag prefix.
        logLifecycle("onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        logLifecycle("onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        logLifecycle("onStop");
    }
}
