/*
 * Shows one tab of rooms as a list with two stacked sections in one RecyclerView: a header section
 * (liveAdapter) filled once by fetchChatList with a 10-row newbie page, and a paged section
 * (chatAdapter) filled by loadChatList in pages of 30, with pull-to-refresh and load-more.
 * onCreateView reads the arguments that set is1v1 and the tab type (extraNumber), builds the
 * VirtualLayoutManager and JCDelegateAdapter, and then fires both requests. pageIndex,
 * lastPageSize and loadedUids are shared by loadChatList and onChatListLoaded to page through
 * results, drop uids already shown since the last refresh and decide whether load-more stays on.
 * Clicks from both sections go through handleClick, and onItemClick then opens a call screen in
 * 1v1 mode or a live room otherwise, or shows a confirm dialog whose ensure action calls
 * ImManager.requestLeaveRoom.
 */
package com.sellatec.com.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.base.api.bean.NetResponseWithData;
import com.sellatec.com.base.api.home.params.GetChatListRequestParams;
import com.sellatec.com.common.base.ActivityRx;
import com.sellatec.com.common.base.FragmentBaseBusiness;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.network.CustomRequestBody;
import com.sellatec.com.network.im.ImManager;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.network.retrofit.RetrofitServiceManager;
import com.sellatec.com.tools.tool.ToolList;
import com.sellatec.com.tools.tool.ToolNumber;
import com.sellatec.com.tools.tool.ToolRx;
import com.sellatec.com.tools.utils.LogUtils;
import com.sellatec.com.tools.utils.ToastUtils;
import com.sellatec.com.ui.call.caller.ActivityCaller;
import com.sellatec.com.ui.chat.adapter.AdapterLiveChatFortune;
import com.sellatec.com.ui.chat.adapter.ChatListAdapter;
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

public class FragmentLiveChatList extends FragmentBaseBusiness {
    /**
     * Created lazily by getDelegateAdapter, which stacks the header adapter at index 0 and the
     * chat adapter at index 1.
     */
    private JCDelegateAdapter delegateAdapter;
    /**
     * Header section; its data list holds lists of rows, and only the first inner list (get(0)) is
     * read on click.
     */
    private AdapterLiveChatFortune liveAdapter;
    private ChatListAdapter chatAdapter;
    private VirtualLayoutManager layoutManager;

    private String extraText;
    /**
     * Tab type from the arguments: 0 active, 1 follow, any other value the newbie list;
     * Bundle.getInt gives 0 when the key is absent.
     */
    private int extraNumber = 0;
    private String fragmentAction;

    /**
     * True only when the "fragmentsaction" argument equals "fragment1v1"; it picks the 1v1 request
     * methods, the call-screen click path and the ChatListAdapter mode.
     */
    private boolean is1v1;
    /**
     * 1-based index of the last requested page; loadChatList sets it before the request and rolls
     * it back when a load-more request fails.
     */
    private int pageIndex;
    /**
     * Row count of the last page as received, before already-seen uids are removed;
     * onChatListLoaded compares it with the page size of 30.
     */
    private int lastPageSize;

    CustomSwipeRefreshLayout refreshLayout;

    RecyclerViewLoadMore loadMoreRecycler;

    TextView noFollowTip;

    /**
     * Uids shown since the last refresh, used to drop repeats across pages; created in
     * onCreateView before the first loadChatList and cleared on each refresh.
     */
    private Set loadedUids;

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_live_chat_list;
    }


    /**
     * Single request for the header section with page index 0 and page size 10; a failure or a
     * null data list leaves the header unchanged.
     */
    private void fetchChatList() {
        GetChatListRequestParams param = new GetChatListRequestParams();
        param.setCountry(-1);
        param.setPageindex(0);
        param.setPagesize(10);
        if (is1v1) {
            param.setMethod("get_newbie_room_list_1v1");
        } else {
            param.setMethod("request_get_newliveroomlist");
        }

        RetrofitServiceManager.getInstance().getHomeService().getChatListDetail(CustomRequestBody.create(param))
                .compose(ToolRx.processDefault((ActivityRx) (getActivityCtx())))
                .safeSubscribe(new BaseObserver<NetResponseWithData<List<ChatListBean>>>() {
                    @Override
                    protected void onResult(boolean isSuccess, NetResponseWithData<List<ChatListBean>> data) {
                        if (!isSuccess) {
                            return;
                        }
                        if (data.getData() != null) {
                            // The header adapter's data list holds lists, so the page is wrapped
                            // as the single element that onItemClick reads with get(0).
                            List<List<ChatListBean>> chatLists = new ArrayList<>();
                            chatLists.add(data.getData());
                            getLiveAdapter().setDataList(chatLists);
                            getChatAdapter().notifyDataSetChanged();
                            getLiveAdapter().notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * view position 转化为数据源position
     *
     * @param position
     * @return
     */
    private int toDataPosition(int position) {
        // Subtracts the chat adapter's start position inside the delegate adapter; with the header
        // taking 1 row and 5 chat rows, view position 4 gives 3, while an empty list or an
        // out-of-range position gives 0.
        int targetPosition = 0;
        if (ToolList.isNotEmpty(getChatAdapter().getDataList()) && ToolList.getSize(getChatAdapter().getDataList()) > position - getChatAdapter().getStartPosition()) {
            targetPosition = position - getChatAdapter().getStartPosition();
        }

        return targetPosition;
    }

    // 最近点击的列表数据位置
    private int position = 0;

    /**
     * isEnter true means a header click, and clickedPosition is used as an index into the header's inner
     * list as is. isEnter false converts clickedPosition into a chat-list index and keeps it in the
     * field position.
     */
    private void onItemClick(int clickedPosition, boolean isEnter) {
        if (isEnter) {
            // Header clicks use clickedPosition directly as an index into the header's first inner
            // list.
            if (((List) getLiveAdapter().getDataList().get(0)).size() == 0)
                return;
            // The row's uid is compared with the logged-in user id, parsed to int by
            // ToolNumber.toInt.
            if (((ChatListBean) ((List) getLiveAdapter().getDataList().get(0)).get(clickedPosition)).getUid() == ToolNumber.toInt(UserConfig.getInstance().getUserId())) {
                ToastUtils.getshortToast(getActivity(), getString(R.string.cannot_call_myself));
            } else {
                if (is1v1) {
                    Intent intent = new Intent(getActivityCtx(), ActivityCaller.class);
                    intent.putExtra("userId", ((ChatListBean) ((List) getLiveAdapter().getDataList().get(0)).get(clickedPosition)).getUid());
                    getActivityCtx().startActivity(intent);
                } else {
                    if (((ChatListBean) ((List) getLiveAdapter().getDataList().get(0)).get(clickedPosition)).getUid() == ToolNumber.toInt(UserConfig.getInstance().getUserId())) {
                        ToastUtils.getshortToast(getActivity(), getString(R.string.cannot_enter_myself));
                    }
                    if (((ChatListBean) ((List) getLiveAdapter().getDataList().get(0)).get(clickedPosition)).getRoomid() == 0) {
                        ToastUtils.getshortToast(getActivity(), getString(R.string.room_id_error));
                    } else {
                        // With a tab index of 0 or below the room opens at once; otherwise only
                        // the confirm dialog is shown and no room is opened from here.
                        if (ApplicationBase.getTabIndex() <= 0) {
                            openLiveRoom(((ChatListBean) ((List) getLiveAdapter().getDataList().get(0)).get(clickedPosition)));
                        } else {
                            CustomDialog dialog = new CustomDialog();
                            dialog.setTitleAndContent(getString(R.string.tip), getString(R.string.inroom_collapse_exit_msg));
                            dialog.setClickListener(new CustomDialog.ClickListener() {
                                @Override
                                public void onCancel() {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onEnsure() {
                                    // requestLeaveRoom runs on a new thread and the dialog is
                                    // dismissed without waiting for it to finish.
                                    new Thread(new Runnable() {
                                        public void run() {
                                            ImManager.getInstance().requestLeaveRoom();
                                        }
                                    }).start();
                                    dialog.dismiss();
                                }
                            });
                            dialog.show(getActivity().getSupportFragmentManager(), "CustomDialog");

                        }
                    }

                }
                // Returns so a header click never reaches the chat-list part below.
                return;
            }
        } else {
            // Only chat-list clicks update the stored position; header clicks leave it as it was.
            position = toDataPosition(clickedPosition);
        }
        // Guards the get(position) calls below when the chat list is empty.
        if (chatAdapter.getDataList().size() == 0) {
            return;
        }
        if (is1v1) {
            if (chatAdapter.getDataList().get(position).getUid() == ToolNumber.toInt(UserConfig.getInstance().getUserId())) {
                ToastUtils.getshortToast(getActivity(), getString(R.string.cannot_call_myself));
            } else {
                Intent intent = new Intent(getActivityCtx(), ActivityCaller.class);
                intent.putExtra("userId", chatAdapter.getDataList().get(position).getUid());
                getActivityCtx().startActivity(intent);
            }
        } else {
            if (chatAdapter.getDataList().get(position).getUid() == ToolNumber.toInt(UserConfig.getInstance().getUserId())) {
                ToastUtils.getshortToast(getActivity(), getString(R.string.cannot_enter_myself));
            } else if (chatAdapter.getDataList().get(position).getRoomid() == 0) {
                ToastUtils.getshortToast(getActivity(), getString(R.string.room_id_error));
            } else {
                // Same rule as for header rows: open directly at a tab index of 0 or below,
                // otherwise confirm through the dialog.
                if (ApplicationBase.getTabIndex() <= 0) {
                    openLiveRoom(chatAdapter.getDataList().get(position));
                } else {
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
                                public void run() {
                                    ImManager.getInstance().requestLeaveRoom();
                                }
                            }).start();
                            dialog.dismiss();
                        }
                    });
                    dialog.show(getActivity().getSupportFragmentManager(), "CustomDialog");

                }
            }

        }
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Keeps the current tab type; the non-refresh call advances pageIndex by one.
        loadChatList(extraNumber, false);
    }

    /**
     * 刷新
     */
    private void refreshData() {
        // The spinner is turned off in loadChatList's onResult, on both success and failure.
        refreshLayout.setRefreshing(true);
        loadChatList(extraNumber, true);
    }

    private void onItemChildClick(View view, int position) {
        // Chat-list rows and header rows both pass their view position to handleClick, which
        // converts it only where the chat list is meant.
        handleClick(view, position);
    }

    private void onChildItemClick(View view, int position) {
        handleClick(view, position);
    }

    private void handleClick(View view, int position) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                Intent intent = new Intent(getActivity(), UserCenterActivity.class);
                // The avatar position is a view position of the delegate adapter, so it goes
                // through toDataPosition before indexing the chat list.
                intent.putExtra("userId", chatAdapter.getDataList().get(toDataPosition(position)).getUid());
                navigateToActivity(getActivity(), intent);
                break;
            case R.id.cl_new_parent://新人页数据
                // Here only a tab index of exactly 0 continues to onItemClick; onItemClick itself
                // also accepts negative values.
                if ((ApplicationBase.getTabIndex() == 0)) {
                    // true marks a header row, so position is used as an index into the header's
                    // inner list.
                    onItemClick(position, true);
                } else {
                    CustomDialog dialog = new CustomDialog();
                    dialog.setTitleAndContent(getString(R.string.tip), getString(R.string.inroom_collapse_exit_msg));
                    dialog.setClickListener(new CustomDialog.ClickListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onEnsure() {
                            LogUtils.loge("yes");
                            new Thread(new Runnable() {
                                public void run() {
                                    ImManager.getInstance().requestLeaveRoom();
                                }
                            }).start();
                            dialog.dismiss();
                        }
                    });
                    dialog.show(getActivity().getSupportFragmentManager(), "CustomDialog");
                }
                break;
            case R.id.rl_invite_bt_parent://任一item点击实现跳转
            case R.id.iv_chat_main://主任一item点击实现跳转
                if ((ApplicationBase.getTabIndex() == 0)) {
                    // false makes onItemClick convert position into a chat-list index and store
                    // it.
                    onItemClick(position, false);
                } else {
                    CustomDialog dialog = new CustomDialog();
                    dialog.setTitleAndContent(getString(R.string.tip), getString(R.string.inroom_collapse_exit_msg));
                    dialog.setClickListener(new CustomDialog.ClickListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onEnsure() {
                            LogUtils.loge("yes");
                            new Thread(new Runnable() {
                                public void run() {
                                    ImManager.getInstance().requestLeaveRoom();
                                }
                            }).start();
                            dialog.dismiss();
                        }
                    });
                    dialog.show(getActivity().getSupportFragmentManager(), "CustomDialog");
                }
                break;
            case R.id.rl_newhose_enter://跳转新人欢聚页面
                Intent newbeeIntent = new Intent(getActivity(), ActivityNewbeeList.class);
                // The flag lets the newbie list screen use the same 1v1 or live mode as this tab.
                newbeeIntent.putExtra("is1v1List", is1v1);
                startActivity(newbeeIntent);
                break;
        }
    }

    /**
     * The empty state follows the page just received on a refresh. On later pages it stays off
     * while earlier rows are shown.
     */
    private void onChatListLoaded(boolean loadSuccess, List list) {
        if (ToolList.isNullOrEmpty(list) && !loadSuccess) {
            getLiveAdapter().setShowNullList(true);
            return;
        }
        // Example: page 2 keeps 0 rows after removing seen uids while 30 rows are already shown,
        // so the empty state stays off.
        if (list.size() > 0 || (pageIndex > 1 && getChatAdapter().getDataList().size() > 0)) {
            getLiveAdapter().setShowNullList(false);
        } else {
            getLiveAdapter().setShowNullList(true);
        }
        // Page 1 replaces the rows, so a refresh drops old rows; later pages append.
        if (pageIndex == 1) {
            getChatAdapter().setDataList(list);
        } else {
            getChatAdapter().addAll(list);
        }
        // Load more stays on only while a page, as received before removing already-seen uids,
        // has at least the page size of 30 rows.
        loadMoreRecycler.setLoadMoreEnabled(lastPageSize >= 30);
        // Both adapters are notified because the empty-state flag lives on the header adapter
        // while the rows live on the chat adapter.
        getChatAdapter().notifyDataSetChanged();
        getLiveAdapter().notifyDataSetChanged();
    }

    /**
     * 跳转直播间
     *
     * @param roomBean
     */
    private void openLiveRoom(ChatListBean roomBean) {
        // The room bean goes as a Parcelable under "chatlistbean" inside the bundle extra
        // "infobundle", with "livetype" set to "auidence".
        Intent intent = new Intent(getActivity(), LiveActivity.class);
        intent.putExtra("livetype", "auidence");
        Bundle bundle = new Bundle();
        bundle.putParcelable("chatlistbean", roomBean);
        intent.putExtra("infobundle", bundle);
        startActivity(intent);
    }

    /**
     * @param tabActionType 0 活跃，1关注
     * @param isRefresh
     */
    public void loadChatList(int tabActionType, boolean isRefresh) {
        if (isRefresh) {
            // A refresh restarts at page 1 and forgets the seen uids, so the first page keeps
            // every row it gets.
            pageIndex = 1;
            loadedUids.clear();
        } else {
            pageIndex++;
        }

        GetChatListRequestParams param = new GetChatListRequestParams();
        param.setCountry(-1);
        param.setPageindex(pageIndex);
        // Must match the 30 used for the load-more check in onChatListLoaded.
        param.setPagesize(30);
        // Each tab type picks a request method by is1v1 and sets the text of the empty-state tip.
        switch (tabActionType) {
            case 0://活跃
                param.setTag("");
                if (is1v1) {
                    param.setMethod("get_popular_room_list_1v1");
                } else {
                    param.setMethod("request_get_hotliveroomlist");
                }
                noFollowTip.setText(getString(R.string.no_chat_usre));
                break;
            case 1://关注
                param.setTag("");
                if (is1v1) {
                    param.setMethod("get_follow_room_list_1v1");
                } else {
                    param.setMethod("request_get_followliveroomlist");
                }
                noFollowTip.setText(getString(R.string.no_chat_follow_usre));
                break;
            default:
                if (is1v1) {
                    param.setMethod("get_newbie_room_list_1v1");
                } else {
                    param.setMethod("request_get_newliveroomlist");
                }
                param.setTag("");
                noFollowTip.setText(getString(R.string.no_chat_likelytag_usre));
                break;
        }
        RetrofitServiceManager.getInstance().getHomeService().getChatListDetail(CustomRequestBody.create(param))
                .compose(ToolRx.processDefault((ActivityRx) (getActivityCtx())))
                .safeSubscribe(new BaseObserver<NetResponseWithData<List<ChatListBean>>>() {
                    @Override
                    protected void onResult(boolean isSuccess, NetResponseWithData<List<ChatListBean>> data) {
                        // Stops the refresh spinner whether the request succeeded or not.
                        refreshLayout.setRefreshing(false);
                        if (!isSuccess) {
                            // Rolling back lets the next load-more ask for the same page again; a
                            // refresh keeps page 1.
                            if (!isRefresh)
                                pageIndex--;
                            return;
                        }
                        // A null data list changes nothing, so rows, load-more state and the empty
                        // state stay as they were.
                        if (data.getData() != null) {
                            List<ChatListBean> dataList = new ArrayList<>();
                            // Example: page 2 returns 30 rows, 5 with uids already shown; 25 are
                            // appended, lastPageSize is 30 and load-more stays on.
                            for (ChatListBean chatListBean : data.getData()) {
                                if (loadedUids.contains(chatListBean.getUid())) {
                                    continue;
                                }
                                loadedUids.add(chatListBean.getUid());
                                dataList.add(chatListBean);
                            }
                            lastPageSize = ToolList.getSize(data.getData());
                            onChatListLoaded(isSuccess, dataList);
                        }
                    }
                });
    }

    public AdapterLiveChatFortune getLiveAdapter() {
        if (liveAdapter == null) {
            liveAdapter = new AdapterLiveChatFortune(getActivity());
            liveAdapter.setDataList(new ArrayList<>());
            liveAdapter.setLayoutHelper(new LinearLayoutHelper());
        }
        return liveAdapter;
    }

    /**
     * The adapter captures is1v1 when it is built, so it must first be built after onCreateView
     * reads the arguments; the first call comes through getDelegateAdapter, after that step.
     */
    public ChatListAdapter getChatAdapter() {
        if (chatAdapter == null) {
            chatAdapter = new ChatListAdapter(getActivity(), is1v1);
            chatAdapter.setDataList(new ArrayList<>());
            chatAdapter.setLayoutHelper(new LinearLayoutHelper());
        }
        return chatAdapter;
    }

    public JCDelegateAdapter getDelegateAdapter() {
        if (delegateAdapter == null) {
            delegateAdapter = new JCDelegateAdapter(getLayoutManager());
            // Adding the header adapter first places the chat rows after it, which gives the start
            // position that toDataPosition subtracts.
            delegateAdapter.addAdapter(0, getLiveAdapter());
            delegateAdapter.addAdapter(1, getChatAdapter());
        }
        return delegateAdapter;
    }

    public VirtualLayoutManager getLayoutManager() {
        if (layoutManager == null) {
            layoutManager = new VirtualLayoutManager(getActivity());
        }
        return layoutManager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read before any adapter is built so that is1v1 and extraNumber are already
        // set for them.
        Bundle arg = getArguments();
        if (arg != null) {
            extraText = arg.getString("extra_text_chatlist");
            extraNumber = arg.getInt("extra_number_chatlist");
            fragmentAction = arg.getString("fragmentsaction");
            is1v1 = fragmentAction.equals("fragment1v1");
        }
        loadedUids = new HashSet<>();
        View view = super.onCreateView(inflater, container, savedInstanceState);
        refreshLayout = (CustomSwipeRefreshLayout) findView(R.id.csrl_chatlist_refresh);
        loadMoreRecycler = (RecyclerViewLoadMore) findView(R.id.rv_chatlist);
        noFollowTip = (TextView) findView(R.id.tv_no_follow_tip);
        // The same VirtualLayoutManager instance is given to the RecyclerView and to
        // JCDelegateAdapter.
        loadMoreRecycler.setLayoutManager(getLayoutManager());
        loadMoreRecycler.setAdapter(getDelegateAdapter());
        // The header request and the first page request both start here; the first page is loaded
        // as a refresh, so pageIndex starts at 1.
        fetchChatList();
        loadMoreRecycler.setOnLoadMoreListener(this::loadMore);
        loadChatList(extraNumber, true);
        refreshLayout.setOnRefreshListener(this::refreshData);
        getChatAdapter().setOnItemClickListener(this::onItemChildClick);
        getLiveAdapter().setOnItemClickListener(this::onChildItemClick);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Status display in chat rows is turned on while the fragment is started and off in
        // onStop.
        getChatAdapter().setShowStatus(true);
        getChatAdapter().notifyDataSetChanged();
        // The empty state is set again from the rows already loaded, which are still there when
        // the fragment comes back.
        if (getChatAdapter().getDataList().size() > 0) {
            getLiveAdapter().setShowNullList(false);
        } else {
            getLiveAdapter().setShowNullList(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        getChatAdapter().setShowStatus(false);
        getChatAdapter().notifyDataSetChanged();
    }
}
