/*
 * Shows one tab of the chat room pager: a paged two-column list of rooms loaded from the server.
 * requestChatList resets or advances the page, sends a popular-room or tag-room request depending
 * on the tab index, and drops rooms whose user id was already loaded since the last refresh.
 * showChatRooms then replaces the list (first page) or appends to it, and turns load-more on or
 * off. A tap on a room cover opens LiveActivity, or asks first when ApplicationBase reports a
 * different active value. A tap on an avatar opens the user centre. The adapters and the layout
 * manager are created lazily through their getters, and onCreateView wires the views and starts
 * the first load.
 */
package com.sellatec.com.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.base.api.bean.NetResponseWithData;
import com.sellatec.com.base.api.home.params.GetChatListRequestParams;
import com.sellatec.com.common.base.ActivityRx;
import com.sellatec.com.common.base.FragmentBaseBusiness;
import com.sellatec.com.network.CustomRequestBody;
import com.sellatec.com.network.im.ImManager;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.network.retrofit.RetrofitServiceManager;
import com.sellatec.com.tools.tool.ToolList;
import com.sellatec.com.tools.tool.ToolRx;
import com.sellatec.com.tools.utils.ToastUtils;
import com.sellatec.com.ui.chat.adapter.ChatRoomListAdapter;
import com.sellatec.com.ui.chat.bean.ChatListBean;
import com.sellatec.com.ui.livingroom.activity.LiveActivity;
import com.sellatec.com.ui.mine.activity.UserCenterActivity;
import com.sellatec.com.ui.mine.dialog.CustomDialog;
import com.sellatec.com.widget.recyclerview.RecyclerViewLoadMore;
import com.sellatec.com.widget.refresh.CustomSwipeRefreshLayout;
import com.sellatec.com.widget.vlayout.JCDelegateAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FragmentChatRoomList extends FragmentBaseBusiness {


    /**
     * These views are found in onCreateView; the network callback uses them, so they must be set
     * before any request is sent.
     */
    CustomSwipeRefreshLayout refreshLayout;
    RecyclerViewLoadMore recyclerView;
    TextView noFollowTip;
    ConstraintLayout emptyLayout;
    /**
     * 1-based page number: reset to 1 on refresh, incremented before a next-page request and
     * decremented again if that request fails.
     */
    private int page;
    /** Number of rooms the server returned for the latest page, before repeats were removed. */
    private int lastBatchSize;
    /**
     * Read from the "extra_number_chatlist" argument; 0 selects the popular list and any other
     * value the tag list.
     */
    private int tabIndex;
    private String listText;
    private String fragmentsAction;
    private JCDelegateAdapter delegateAdapter;
    private ChatRoomListAdapter listAdapter;
    private VirtualLayoutManager layoutManager;
    /**
     * User ids of every room shown since the last refresh, across pages; created in onCreateView
     * before the first request, which relies on it.
     */
    private Set loadedUserIds;

    private void reloadList() {
        requestChatList(tabIndex, true);
    }

    /**
     * Turns an adapter position into a data-list index by subtracting the adapter's start
     * position. For example, start 2 and position 5 give 3 when the list holds more than 3 rooms;
     * an empty list or an offset past the end gives 0.
     */
    private int toRoomIndex(int position) {
        if (ToolList.isNotEmpty(getListAdapter().getDataList()) && ToolList.getSize(getListAdapter().getDataList()) > position - (getListAdapter().getStartPosition())) {
            return position - getListAdapter().getStartPosition();
        }
        return 0;
    }

    private void onItemClick(View view, int position) {
        handleItemClick(view, position);
    }
    private void loadNextPage() {
        requestChatList(tabIndex, false);
    }

    /**
     * The spinner is shown here and hidden by the request callback, whether the request succeeds
     * or fails.
     */
    private void onRefresh() {
        refreshLayout.setRefreshing(true);
        reloadList();
    }

    private void handleItemClick(View view, int position){
        switch (view.getId()) {
            case R.id.iv_bg_main:
                // selectedIndex is stored first because openRoomActivity reads the room from it
                // rather than from the position.
                selectedIndex = toRoomIndex(position);
                long tabindex = listAdapter.getDataList().get(toRoomIndex(position)).getRoomid();
                // A room id of 0 cannot be opened, so only a toast is shown.
                if(tabindex == 0){
                    ToastUtils.getshortToast(getActivity(),getString(R.string.room_id_error));
                } else if (ApplicationBase.getTabIndex()>0&&ApplicationBase.getTabIndex()!=tabindex) {
                    CustomDialog dialog = new CustomDialog();
                    dialog.setTitleAndContent(getString(R.string.tip), getString(R.string.inroom_collapse_exit_msg));
                    dialog.setClickListener(new CustomDialog.ClickListener() {
                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onEnsure() {
                            // After confirmation, requestLeaveRoom runs on a new background
                            // thread; the clicked room is not opened in this path.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    ImManager.getInstance().requestLeaveRoom();
                                }
                            }).start();
                            dialog.dismiss();
                        }
                    });
                    dialog.show(getActivity().getSupportFragmentManager(), "CustomDialog");
                }else {
                    openRoomActivity();
                }
                break;
            case R.id.iv_avatar:
                Intent intent = new Intent(getActivity(), UserCenterActivity.class);
                // The avatar opens the user centre for the room's user id, passed under "userId".
                intent.putExtra("userId", listAdapter.getDataList().get(toRoomIndex(position)).getUid());
                navigateToActivity(getActivity(), intent);
                break;
            default:
                break;
        }

    }
    /**
     * Put in front of the first page's rooms on every refresh; later pages are appended without
     * them.
     */
    private List pinnedItems = new ArrayList();
    private void showChatRooms(boolean status,List<ChatListBean> chatList) {
        //check if empty
        boolean ifRoomEmpty = ToolList.isNullOrEmpty(chatList);
        // An empty, failed result shows only the empty notice and hides the whole refresh layout.
        if (ifRoomEmpty && !status) {
            emptyLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            return;
        }
        // The empty notice follows only this batch, so a later page whose rooms were all repeats
        // shows it even when earlier rooms are listed.
        if (chatList.size()>0) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
        if (page == 1) {
            // first page replaces the list
            chatList.addAll(0,pinnedItems);
            getListAdapter().setDataList(chatList);
        } else {
            getListAdapter().addAll(chatList);
        }
        // Load-more stays on only if the server returned a full page of 30 rooms, counted before
        // repeats were removed.
        recyclerView.setLoadMoreEnabled(lastBatchSize >= 30);
        getListAdapter().notifyDataSetChanged();
    }

    private int selectedIndex = 0;
    private void openRoomActivity() {
        ChatListBean cardChatBean = listAdapter.getDataList().get(selectedIndex);
        Intent intent = new Intent(getActivity(), LiveActivity.class);
        // Room type 1 opens as audience; every other type, 4 included, opens as "chatroom".
        if (cardChatBean.getRoom_type() == 1) {
            intent.putExtra("livetype", "auidence");
        } else if (cardChatBean.getRoom_type() == 4) {
            intent.putExtra("livetype", "chatroom");
        } else {
            intent.putExtra("livetype", "chatroom");
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("chatlistbean", cardChatBean);
        intent.putExtra("infobundle", bundle);
        startActivity(intent);
    }

    /**
     * countryIndex is the tab index; the country is always sent as -1 and the page size as 30, the
     * same number showChatRooms uses for a full page. For example, tab 2 loading after page 1
     * sends page 2, "get_tag_room_list_chat" and tag "2".
     */
    public void requestChatList(int countryIndex, boolean refresh) {
        if (refresh) {
            page = 1;
            // Clearing the seen ids on refresh lets rooms from earlier loads appear again on the
            // new first page.
            loadedUserIds.clear();
        } else {
            page++;
        }
        GetChatListRequestParams requestData = new GetChatListRequestParams();
        requestData.setCountry(-1);
        requestData.setPageindex(page);
        requestData.setPagesize(30);
        if (countryIndex != 0) {
            requestData.setMethod("get_tag_room_list_chat");
            requestData.setTag(String.valueOf(countryIndex));
            // The empty-list tip text is chosen when the request is sent, to match the list mode.
            noFollowTip.setText(getString(R.string.no_chat_likelytag_usre));
        }else {
            requestData.setTag("");
            requestData.setMethod("get_popular_room_list_chat");
            noFollowTip.setText(getString(R.string.no_chat_usre));
        }


        // The activity context is cast to ActivityRx, so the host activity must be one.
        RetrofitServiceManager.getInstance().getHomeService()
                .getChatListDetail(CustomRequestBody.create(requestData))
                .compose(ToolRx.processDefault((ActivityRx) getActivityCtx()))
                .safeSubscribe(new BaseObserver<NetResponseWithData<List<ChatListBean>>>() {

                    @Override
                    protected void onResult(boolean status, NetResponseWithData<List<ChatListBean>> response) {
                    // The spinner is stopped before the status check, so both success and failure
                    // hide it.
                    refreshLayout.setRefreshing(false);
                    if (!status) {
                        // A failed next page restores the counter so that the same page is
                        // requested again; a failed refresh leaves page at 1 with the seen ids
                        // already cleared and the list unchanged.
                        if (!refresh)
                            page--;
                        return;
                    }
                    // With null data, nothing is shown and lastBatchSize keeps its previous value.
                    if (response.getData()!=null) {
                        // skip rooms of users already in the list
                        List<ChatListBean> responseData = new ArrayList<>();
                        // The first room per user id wins, both within this batch and against
                        // earlier pages. For example, 30 rooms with 3 already-seen users show 27
                        // rooms, while lastBatchSize is 30, so load-more stays on.
                        for (ChatListBean bean : response.getData()) {
                            if (loadedUserIds.contains(bean.getUid()))
                                continue;

                            loadedUserIds.add(bean.getUid());
                            responseData.add(bean);
                        }
                        // Set before showChatRooms because that method reads it to decide whether
                        // load-more stays on.
                        lastBatchSize = ToolList.getSize(response.getData());
                        showChatRooms(status, responseData);
                    }
                    }
                });
    }

    /**
     * The tab-0 flag is fixed when the adapter is first created, from the tabIndex known at that
     * time.
     */
    public ChatRoomListAdapter getListAdapter() {
        if (listAdapter == null) {
            listAdapter = new ChatRoomListAdapter(getActivity(),tabIndex==0);
            listAdapter.setDataList(new ArrayList<ChatListBean>());
            listAdapter.setLayoutHelper(new LinearLayoutHelper());
        }
        return listAdapter;
    }

    public JCDelegateAdapter getDelegateAdapter() {
        if (delegateAdapter == null) {
            // The delegate adapter holds the list adapter as its only sub-adapter, at index 0.
            delegateAdapter = new JCDelegateAdapter(getLayoutManager());
            delegateAdapter.addAdapter(0, getListAdapter());
        }
        return delegateAdapter;
    }

    public VirtualLayoutManager getLayoutManager() {
        if (layoutManager == null)
            layoutManager = new VirtualLayoutManager(getActivity());
        return layoutManager;
    }


    @Override
    public void initListener(){
        getListAdapter().setOnItemClickListener((view, position) -> onItemClick(view, position));
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        Bundle bundle = getArguments();
        if (bundle!=null){
            listText = bundle.getString("extra_text_chatlist");
            tabIndex = bundle.getInt("extra_number_chatlist");
            fragmentsAction = bundle.getString("fragmentsaction");
        }
        // The seen-id set must exist before reloadList below, whose requestChatList clears it.
        loadedUserIds = new HashSet<>();
        View view =super.onCreateView(inflater, container, savedInstanceState);
        refreshLayout = (CustomSwipeRefreshLayout) findView(R.id.csrl_chatlist_refresh);
        recyclerView = (RecyclerViewLoadMore) findView(R.id.rv_chatlist);
        noFollowTip = (TextView) findView(R.id.tv_no_follow_tip);
        emptyLayout = (ConstraintLayout) findView(R.id.cl_null_list_notice);
        recyclerView.setLayoutManager(new VirtualLayoutManager(getActivity()));
        // The second call replaces the first, so rooms are laid out in a two-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(getDelegateAdapter());
        // Reaching the end of the list requests the next page of the current tab.
        recyclerView.setOnLoadMoreListener(this::loadNextPage);
        // Each new view starts from page 1; the pull-to-refresh listener is attached only
        // afterwards.
        reloadList();
        refreshLayout.setOnRefreshListener(this::onRefresh);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Called when the Fragment is visible to the user.  This is generally
     * tied to {@link Activity#onStart() Activity.onStart} of the containing
     * Activity's lifecycle.
     */
    @Override
    public void onStart() {
        super.onStart();

        // Item animation runs only while the fragment is started; onStop turns it off again, and
        // each change rebinds the items.
        getListAdapter().setAnimationEnabled(true);
        getListAdapter().notifyDataSetChanged();
    }

    /**
     * Called when the Fragment is no longer started.  This is generally
     * tied to {@link Activity#onStop() Activity.onStop} of the containing
     * Activity's lifecycle.
     */
    @Override
    public void onStop() {
        super.onStop();
        getListAdapter().setAnimationEnabled(false);
        getListAdapter().notifyDataSetChanged();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_chat_list;
    }


}
