/*
 * One page of the home Follow tab: a two-column RecyclerView that stacks a header row from
 * AdapterFollowFortune above a paged list of rooms from ChatRoomListAdapter, joined by a
 * JCDelegateAdapter. Lists are fetched ten at a time by loadFollowList. It runs on view creation,
 * on pull-to-refresh, on reaching the end of the list and on a matching EventBus message. Results
 * drop users already shown and users found in UserConfig's block list before onDataLoaded stores
 * them. The header shows the current user's own room entry, or a null row when they have none.
 * Item clicks route through handleItemClick to create, enter or leave rooms, and the parent calls
 * updateChatRoomSelection to enable list animation only while this page is visible.
 */
package com.sellatec.com.ui.home;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.base.api.bean.NetResponseWithData;
import com.sellatec.com.base.api.bean.inf.FridListReqINF;
import com.sellatec.com.common.base.ActivityRx;
import com.sellatec.com.common.base.FragmentBaseBusiness;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.network.im.ImManager;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.network.retrofit.RetrofitManager;
import com.sellatec.com.tools.tool.ToolList;
import com.sellatec.com.tools.tool.ToolNumber;
import com.sellatec.com.tools.tool.ToolRx;
import com.sellatec.com.tools.utils.LogUtils;
import com.sellatec.com.tools.utils.ToastUtils;
import com.sellatec.com.ui.chat.adapter.ChatRoomListAdapter;
import com.sellatec.com.ui.chat.bean.BaseListData;
import com.sellatec.com.ui.chat.bean.ChatListBean;
import com.sellatec.com.ui.common.bean.EventBusMsgBean;
import com.sellatec.com.ui.home.adapter.AdapterFollowFortune;
import com.sellatec.com.ui.livingroom.activity.CreateRoomActivity;
import com.sellatec.com.ui.livingroom.live.ActivityChatLive;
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

public class FragmentHomeFollowPage extends FragmentBaseBusiness {
    private RecyclerViewLoadMore recyclerView;
    private CustomSwipeRefreshLayout refreshLayout;
    private AdapterFollowFortune followAdapter;
    private ChatRoomListAdapter chatRoomAdapter;
    /**
     * 1-based number of the last requested page: a refresh resets it to 1, loading more increments
     * it, and a failed load-more rolls it back.
     */
    private int page;
    private VirtualLayoutManager layoutManager;
    private JCDelegateAdapter delegateAdapter;
    /**
     * True when the "fragmentsaction" argument is 3. The adapters read it once, when first
     * created, and it also drives the lifecycle log tag and updateChatRoomSelection.
     */
    private boolean isChatRoomMode;
    /**
     * User ids accepted since the last refresh, so a user returned on two pages is listed only
     * once.
     */
    private Set loadedUserIds;
    /**
     * Replaced on every successful response with UserConfig's block list; its entries are cast to
     * FriendListBean.DataBean during filtering.
     */
    private List friendList=new ArrayList();
    /**
     * True only while this page's mode matches the parent's page and the outer Follow tab is
     * selected; it controls the room list animation.
     */
    public boolean isPageActive = false;
    private int currentPosition = 0;

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_home_follow_page;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initListener() {
        getChatRoomAdapter().setOnItemClickListener((v, position) -> {
            onChatRoomItemClick(v, position);
        });
        getFollowAdapter().setOnItemClickListener((v, position) -> {
            onFollowItemClick(v, position);
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration happens on each view creation and is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        BaseBundle argument = getArguments();
        if (argument != null) {
            // The arguments are read before super.onCreateView and before any adapter getter,
            // because the adapters capture isChatRoomMode when they are created.
            isChatRoomMode = argument.getInt("fragmentsaction") == 3 ? true : false;
        }
        // A new set per view creation; loadFollowList clears it on every refresh.
        loadedUserIds = new HashSet<>();
        // super inflates the layout, and the findView calls below depend on it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        refreshLayout = (CustomSwipeRefreshLayout) findView(R.id.csrl_follow_refresh);
        recyclerView = (RecyclerViewLoadMore) findView(R.id.rv_followlist);
        recyclerView.setLayoutManager(new VirtualLayoutManager(getActivity()));
        // This grid replaces the manager set just above. Position 0, the header row, spans both
        // columns and every other item spans one, so positions 1 and 2 share the first row below
        // the header.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(getDelegateAdapter());
        recyclerView.setOnLoadMoreListener(() -> loadMore());
        // The first load counts as a refresh, so page starts at 1 and the id set starts empty.
        loadFollowList(true);
        refreshLayout.setOnRefreshListener(() -> refreshList());
        return view;
    }

    private void loadMore() {
        loadFollowList(false);
    }

    private void refreshList() {
        // Shows the spinner here; onResult hides it whatever the outcome.
        refreshLayout.setRefreshing(true);
        loadFollowList(true);
    }

    private void loadFollowList(boolean isRefresh) {
        // The header is rebuilt on every request, before the network call, from the user's current
        // room id.
        updateHeaderData((int) UserConfig.getInstance().getChatroomIdType());
        if (isRefresh) {
            page = 1;
            loadedUserIds.clear();
        } else {
            page++;
        }
        // The page size of 10 matches the threshold that onDataLoaded uses to decide whether more
        // pages exist.
        RetrofitManager.getInstance().createService(FridListReqINF.class).homeFollowPageApi(page, 10)
                .compose(ToolRx.processDefault((ActivityRx) getActivityCtx()))
                .safeSubscribe(new BaseObserver<NetResponseWithData<BaseListData<ChatListBean>>>() {

                    @Override
                    protected void onResult(boolean isSuccess, NetResponseWithData<BaseListData<ChatListBean>> data) {
                        refreshLayout.setRefreshing(false);
                        if (!isSuccess) {
                            if (!isRefresh) {
                                // A failed load-more rolls the counter back, so the retry asks for
                                // the same page: if page 3 fails, page returns to 2 and the next
                                // loadMore requests 3 again.
                                page--;
                            }
                            return;
                        }
                        friendList = UserConfig.getInstance().getBlockList();
                        // When the response carries no data, the lists stay as they were and page
                        // keeps its new value.
                        if (data.getData() != null) {
                            // 跳过已加载的用户和好友列表中的用户
                            List<ChatListBean> filteredBeans = new ArrayList<>();
                            // Skips ids already accepted, then scans the block list for this user.
                            // Only users who pass both checks go into loadedUserIds, so a blocked
                            // user is never recorded and is checked again on every page.
                            for (ChatListBean bean : data.getData().getList()) {
                                if (loadedUserIds.contains(bean.getUserId())) {
                                    continue;
                                }
                                Boolean isFriend = false;
                                for (Object dataBean:friendList){
                                    // A block list entry matches when its uid equals the row's
                                    // userId.
                                    if (((FriendListBean.DataBean) dataBean).getUid()!=bean.getUserId()){
                                        continue;
                                    }
                                    isFriend=true;
                                }
                                if (!isFriend){
                                    loadedUserIds.add(bean.getUserId());
                                    filteredBeans.add(bean);
                                }
                            }
                            // Passes the unfiltered server count, so load-more reflects whether
                            // the server page was full rather than how many rows survived. For
                            // example, 10 returned with 7 dropped shows 3 rows and still allows
                            // more.
                            onDataLoaded(isSuccess, filteredBeans, data.getData().getList().size());
                        }
                    }
                });
    }

    /**
     * Converts a delegate adapter position into an index in the room list by subtracting the room
     * adapter's start position. If the list is empty or the result is not below the list size, it
     * returns 0: with start 1 and 5 rooms, position 4 maps to 3, but with only 3 rooms it maps to
     * 0.
     */
    private int getRealPosition(int position) {
        int chatRoomPosition = 0;
        if (ToolList.isNotEmpty(getChatRoomAdapter().getDataList()) && ToolList.getSize(getChatRoomAdapter().getDataList()) > position - getChatRoomAdapter().getStartPosition()) {
            chatRoomPosition = position - getChatRoomAdapter().getStartPosition();
        }
        return chatRoomPosition;
    }

    private void updateHeaderData(int roomid) {
        // A room id of 0 means the user has no room of their own. A single null row is still
        // added, so the header always occupies position 0, the slot the grid lets span both
        // columns.
        if (roomid == 0) {
            List headerRows = new ArrayList();
            headerRows.add(null);
            getFollowAdapter().setDataList(headerRows);
            getFollowAdapter().notifyDataSetChanged();
        } else {
            List headerRows = new ArrayList<>();
            ChatListBean bean = new ChatListBean();
            bean.setHead(UserConfig.getInstance().getUserHeadPic());
            bean.setUserAvatar(UserConfig.getInstance().getUserHeadPic());
            bean.setNick(UserConfig.getInstance().getUserName());
            bean.setUid(ToolNumber.toLong(UserConfig.getInstance().getUserId()));
            bean.setUserId(ToolNumber.toLong(UserConfig.getInstance().getUserId()));
            // Both id and roomid carry the user's own room id; handleItemClick reads getId when a
            // room is chosen.
            bean.setRoomid((int) UserConfig.getInstance().getChatroomIdType());
            bean.setId((int) UserConfig.getInstance().getChatroomIdType());
            bean.setAnchor_type(UserConfig.getInstance().getAnchorType());
            bean.setHeadwearId(UserConfig.getInstance().getHeadwearId());
            headerRows.add(bean);
            getFollowAdapter().setDataList(headerRows);
            getFollowAdapter().notifyDataSetChanged();
        }

    }

    private void onChatRoomItemClick(View view, int position) {
        handleItemClick(view, position);
    }

    private void onFollowItemClick(View view, int position) {
        handleItemClick(view, position);
    }


    private void handleItemClick(View view, int position) {
        // The branch depends on the id of the clicked child view; clicks from both adapters share
        // this handler.
        switch (view.getId()) {
            case R.id.iv_add_room:
                openCreateRoom();
                break;
            case R.id.iv_bg_main:
                currentPosition = getRealPosition(position);
                // Index 0 is used whenever getRealPosition cannot map the position, so that click
                // opens the first room.
                ChatListBean bean = chatRoomAdapter.getDataList().get(getRealPosition(position));
                long roomid = bean.getId();
                // A room id of 0 cannot be entered, so only a toast is shown.
                if (roomid == 0) {
                    ToastUtils.getshortToast(getActivity(), getString(R.string.room_id_error));
                } else if (ApplicationBase.getTabIndex() > 0 && ApplicationBase.getTabIndex() != roomid) {
                    CustomDialog dialog = new CustomDialog();
                    dialog.setTitleAndContent(getString(R.string.tip), getString(R.string.inroom_collapse_exit_msg));
                    dialog.setClickListener(new CustomDialog.ClickListener() {
                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onEnsure() {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The leave request runs on its own thread rather than the
                                    // main thread.
                                    ImManager.getInstance().requestLeaveRoom();
                                }
                            }).start();
                            dialog.dismiss();
                        }
                    });
                    dialog.show(getActivity().getSupportFragmentManager(), "CustomDialog");
                } else {
                    enterChatRoom(bean);
                }
                break;
            case R.id.iv_mu_room_head:
                int ownRoomId = (int) UserConfig.getInstance().getChatroomIdType();
                if (ownRoomId == 0) {
                    ToastUtils.getshortToast(getActivity(), getString(R.string.room_id_error));
                } else {
                    // This only logs the condition; the user's own room is entered whether it is
                    // true or false.
                    Log.e("print", "期待的判断条件：" + (ApplicationBase.getTabIndex() > 0 && ApplicationBase.getTabIndex() != ownRoomId));
                    enterChatRoom();
                }
                break;
        }
    }

    /**
     * An empty filtered list shows the follow adapter's empty state. Page 1 replaces the room list
     * and later pages append to it, so a refresh discards rooms from earlier pages.
     */
    private void onDataLoaded(boolean isSuccess, List dataList, int size) {
        if (ToolList.isNullOrEmpty(dataList) && !isSuccess) {
            getFollowAdapter().setShowEmptyList(true);
            return;
        }
        if (dataList.size() > 0) {
            getFollowAdapter().setShowEmptyList(false);
        } else {
            getFollowAdapter().setShowEmptyList(true);
        }
        if (page == 1) {
            getChatRoomAdapter().setDataList(dataList);
        } else {
            getChatRoomAdapter().addAll(dataList);
        }

        // size is the server's raw row count: 10 keeps load-more enabled, and 9 or fewer ends it.
        recyclerView.setHasMore(size >= 10);
        getChatRoomAdapter().notifyDataSetChanged();
        getFollowAdapter().notifyDataSetChanged();
    }

    /**
     * Lifecycle logs use different tags for chat room mode and the other mode, which makes the two
     * kinds of page easy to tell apart in the logs.
     */
    private void logLifecycle(String lifecycle) {
        if (isChatRoomMode) {
            LogUtils.loge("fragmentlifeCircroom-------" + lifecycle);
        } else {
            LogUtils.loge("fragmentlifeCircliving-------" + lifecycle);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        logLifecycle("onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        logLifecycle("onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        logLifecycle("onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        logLifecycle("onStop");
    }

    private void openCreateRoom() {
        Intent intent = new Intent(getActivity(), CreateRoomActivity.class);
        intent.putExtra("head", UserConfig.getInstance().getUserHeadPic());
        intent.putExtra("position", UserConfig.getInstance().getLocationType());
        intent.putExtra("isFix", false);
        // Request code 1 identifies the room creation screen's result.
        startActivityForResult(intent, 1);
    }

    /**
     * Opens the user's own room from a bean built from their stored profile, always flagged as the
     * user's own room.
     */
    private void enterChatRoom() {
        ChatListBean followbean = new ChatListBean();
        followbean.setHead(UserConfig.getInstance().getUserHeadPic());
        followbean.setUserAvatar(UserConfig.getInstance().getUserHeadPic());
        followbean.setNick(UserConfig.getInstance().getUserName());
        followbean.setUid(ToolNumber.toLong(UserConfig.getInstance().getUserId()));
        followbean.setUserId(ToolNumber.toLong(UserConfig.getInstance().getUserId()));
        followbean.setRoomid((int) UserConfig.getInstance().getChatroomIdType());
        followbean.setId((int) UserConfig.getInstance().getChatroomIdType());
        followbean.setAnchor_type(UserConfig.getInstance().getAnchorType());
        followbean.setHeadwearId(UserConfig.getInstance().getHeadwearId());
        Intent intent = new Intent(requireContext(), ActivityChatLive.class);
        intent.putExtra("livetype", "chatroom");
        intent.putExtra("intentuserisself", true);
        Bundle bundle = new Bundle();
        bundle.putParcelable("chatlistbean", followbean);
        intent.putExtra("infobundle", bundle);
        startActivity(intent);
    }

    private void enterChatRoom(ChatListBean chatListBean) {
        Intent intent = new Intent(requireContext(), ActivityChatLive.class);
        intent.putExtra("livetype", "chatroom");
        // The self flag is true only when the room's owner id equals the current user's id.
        intent.putExtra("intentuserisself", chatListBean.getUserId() == ToolNumber.toLong(UserConfig.getInstance().getUserId()));
        Bundle bundle = new Bundle();
        bundle.putParcelable("chatlistbean", chatListBean);
        intent.putExtra("infobundle", bundle);
        startActivity(intent);
    }

    /**
     * Adapters are created lazily with an empty list and a linear layout helper; isChatRoomMode
     * must already be set when this first runs.
     */
    public AdapterFollowFortune getFollowAdapter() {
        if (followAdapter == null) {
            followAdapter = new AdapterFollowFortune(getActivity(), isChatRoomMode);
            followAdapter.setDataList(new ArrayList<>());
            followAdapter.setLayoutHelper(new LinearLayoutHelper());
        }
        return followAdapter;
    }

    public ChatRoomListAdapter getChatRoomAdapter() {
        if (chatRoomAdapter == null) {
            chatRoomAdapter = new ChatRoomListAdapter(getActivity(), isChatRoomMode);
            chatRoomAdapter.setDataList(new ArrayList<>());
            chatRoomAdapter.setLayoutHelper(new LinearLayoutHelper());
        }
        return chatRoomAdapter;
    }

    public JCDelegateAdapter getDelegateAdapter() {
        if (delegateAdapter == null) {
            delegateAdapter = new JCDelegateAdapter(getLayoutManager());
            // The follow adapter sits at index 0, so header rows come before the rooms;
            // getRealPosition undoes this offset for room clicks.
            delegateAdapter.addAdapter(0, getFollowAdapter());
            delegateAdapter.addAdapter(1, getChatRoomAdapter());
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
     * 页面类型与选中状态一致时标记为活动，并刷新列表
     *
     * @param isHomeChatRoom      是否是聊天室页
     * @param isFirstPageSelected 当前页面是不是第一个选中的
     */
    public void updateChatRoomSelection(boolean isHomeChatRoom, boolean isFirstPageSelected) {
        // The page is active only when its mode matches the caller's flag and the outer Follow tab
        // is selected. For example, the chat room page called with (true, true) becomes active,
        // while (true, false) leaves it inactive.
        if (isHomeChatRoom == isChatRoomMode) {
            isPageActive = true;
        } else {
            isPageActive = false;
        }
        if (!isFirstPageSelected) {
            isPageActive = false;
        }
        // Animation follows the active flag, and the empty state is recomputed from the current
        // room list.
        getChatRoomAdapter().setAnimationEnabled(isPageActive);
        getChatRoomAdapter().notifyDataSetChanged();
        if (getChatRoomAdapter().getDataList().size() > 0) {
            getFollowAdapter().setShowEmptyList(false);
        } else {
            getFollowAdapter().setShowEmptyList(true);
        }
        getFollowAdapter().notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getBusMessage(EventBusMsgBean bean) {
        // Only messages of this type trigger a refresh; every other type is ignored.
        if (bean.getType() == 100000000) {
            loadFollowList(true);
        }
    }

}
