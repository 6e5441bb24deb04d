/*
 * Shows a paged list of newbie rooms, fetched 30 at a time by the server method
 * get_newbie_room_list_1v1 into a ChatListAdapter inside a vlayout delegate adapter.
 * Pull-to-refresh reloads page 1, and load-more asks for the next page; pageIndex tracks the page
 * and is rolled back when a load-more fails. Tapping an avatar opens that user's profile. Tapping
 * the chat or invite area either calls the user (1v1 mode, from the is1v1List intent extra) or
 * enters their live room. When ApplicationBase.getTabIndex() is not 0, it instead shows a dialog
 * offering to leave the current room.
 */
package com.sellatec.com.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.base.api.bean.NetResponseWithData;
import com.sellatec.com.base.api.home.params.GetChatListRequestParams;
import com.sellatec.com.common.base.ActivityBaseBusiness;
import com.sellatec.com.common.base.ActivityRx;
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
import com.sellatec.com.ui.chat.adapter.ChatListAdapter;
import com.sellatec.com.ui.chat.bean.ChatListBean;
import com.sellatec.com.ui.livingroom.activity.LiveActivity;
import com.sellatec.com.ui.mine.activity.UserCenterActivity;
import com.sellatec.com.ui.mine.dialog.CustomDialog;
import com.sellatec.com.widget.recyclerview.RecyclerViewLoadMore;
import com.sellatec.com.widget.refresh.CustomSwipeRefreshLayout;
import com.sellatec.com.widget.vlayout.JCDelegateAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActivityNewbeeList extends ActivityBaseBusiness {
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.rv_chatlist)
    RecyclerViewLoadMore rvChatlist;
    @BindView(R.id.csrl_chatlist_refresh)
    CustomSwipeRefreshLayout csrlChatlistRefresh;

    /**
     * The 1-based number of the last requested page. It changes before each request, so
     * onChatListLoaded reads the page being answered.
     */
    private int pageIndex;
    private VirtualLayoutManager layoutManager;
    private JCDelegateAdapter delegateAdapter;
    private ChatListAdapter chatListAdapter;
    /**
     * The adapter captures this flag when it is first created, so the flag must be read before the
     * first getChatListAdapter call.
     */
    private boolean is1v1List;

    @Override
    public void initListener() {
        getChatListAdapter().setOnItemClickListener((view, position) -> onItemClick(view, position));
    }

    @OnClick(R.id.fl_title_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        tvTitleCenter.setText(getString(R.string._new));
        // Read before getDelegateAdapter below, which creates the adapter with this value.
        is1v1List = getIntent().getBooleanExtra("is1v1List", false);
        rvChatlist.setLayoutManager(new VirtualLayoutManager(this));
        rvChatlist.setAdapter(getDelegateAdapter());
        loadChatList(true);
        csrlChatlistRefresh.setOnRefreshListener(() -> onRefreshList());
        rvChatlist.setOnLoadMoreListener(() -> onLoadMoreList());
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_newbee_list;
    }

    //==============================================================================================================================
    private void loadChatList(boolean isReload) {
        // A reload always asks for page 1; a load-more asks for the next page.
        if (isReload)
            pageIndex = 1;
        else
            pageIndex++;
        GetChatListRequestParams getChatListRequestParams = new GetChatListRequestParams();
        getChatListRequestParams.setCountry(-1);
        getChatListRequestParams.setPageindex(pageIndex);
        // Page size 30 matches the full-page test in onChatListLoaded.
        getChatListRequestParams.setPagesize(30);
        getChatListRequestParams.setMethod("get_newbie_room_list_1v1");
        RetrofitServiceManager
                .getInstance()
                .getHomeService()
                .getChatListDetail(CustomRequestBody.create(getChatListRequestParams))
                .compose(ToolRx.processDefault((ActivityRx) getActivityCtx()))
                .safeSubscribe(new BaseObserver<NetResponseWithData<List<ChatListBean>>>() {
                    @Override
                    protected void onResult(boolean success, NetResponseWithData<List<ChatListBean>> response) {
                        // Stops the refresh spinner on both success and failure.
                        csrlChatlistRefresh.setRefreshing(false);
                        if (!success) {
                            // A failed load-more steps back, so the next attempt asks for the same
                            // page again; a failed reload leaves the index at 1.
                            if (!isReload)
                                pageIndex--;
                            return;
                        }
                        onChatListLoaded(success, response.getData());
                    }
                });
    }

    /**
     * Turns an adapter position into an index in the data list by subtracting the adapter's start
     * position, and falls back to 0 when the list is empty or the result is past its end. For
     * example, start 2 and position 5 with 10 items give 3; position 15 gives 0.
     */
    private int toDataPosition(int position) {
        if (ToolList.isNotEmpty(getChatListAdapter().getDataList()) && ToolList.getSize(getChatListAdapter().getDataList()) > position - getChatListAdapter().getStartPosition())
            return position - getChatListAdapter().getStartPosition();
        else
            return 0;
    }

    private void onItemClick(View v, int position) {
        handleItemClick(v, position);
    }

    private void onRefreshList() {
        // Set explicitly, so a refresh started in code also shows the spinner.
        csrlChatlistRefresh.setRefreshing(true);
        loadChatList(true);
    }

    private void onLoadMoreList() {
        loadChatList(false);
    }
    //======================================================================================

    private void handleItemClick(View view, int position) {
        // Only the avatar path maps the position through toDataPosition; the other paths index the
        // data list with the raw position.
        switch (view.getId()) {
            case R.id.iv_avatar:
                Intent intent = new Intent(this, UserCenterActivity.class);
                intent.putExtra("userId", getChatListAdapter().getDataList().get(toDataPosition(position)).getUid());
                navigateToActivity(this, intent);
                break;
            case R.id.iv_chat_main:
            case R.id.rl_invite_bt_parent:
                if (ApplicationBase.getTabIndex() == 0) {
                    if (is1v1List) {
                        Intent callerIntent = new Intent(getActivityCtx(), ActivityCaller.class);
                        callerIntent.putExtra("userId", getChatListAdapter().getDataList().get(position).getUid());
                        startActivity(callerIntent);
                    } else {
                        // The user's own id is converted to an int for the comparison, and
                        // entering your own room is refused with a toast.
                        if (getChatListAdapter().getDataList().get(position).getUid() == ToolNumber.toInt(UserConfig.getInstance().getUserId())) {
                            ToastUtils.getshortToast(ActivityNewbeeList.this, getString(R.string.cannot_enter_myself));
                            return;
                        }
                        // A room id of 0 is rejected before any room screen opens.
                        if (getChatListAdapter().getDataList().get(position).getRoomid() == 0) {
                            ToastUtils.getshortToast(ActivityNewbeeList.this, getString(R.string.room_id_error));
                            return;
                        }
                        if (ApplicationBase.getTabIndex() > 0) {
                            CustomDialog dialog = new CustomDialog();
                            dialog.setTitleAndContent(getString(R.string.tip), getString(R.string.inroom_collapse_exit_msg));

                            dialog.setClickListener(new CustomDialog.ClickListener() {
                                @Override
                                public void onCancel() {

                                    dialog.dismiss();
                                }

                                @Override
                                public void onEnsure() {

                                    // requestLeaveRoom runs on a new background thread, and the
                                    // dialog is dismissed at once without waiting for it.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ImManager.getInstance().requestLeaveRoom();
                                        }
                                    }).start();

                                    dialog.dismiss();
                                }
                            });

                            dialog.show(getSupportFragmentManager(), "CustomDialog");
                        } else {
                            enterLiveRoom(position);
                        }
                    }
                } else {
                    // When the tab index is not 0, tapping only offers to leave the current room.
                    // Confirming requests the leave on a background thread, and cancelling does
                    // nothing.
                    CustomDialog exitDialog = new CustomDialog();
                    exitDialog.setTitleAndContent(getString(R.string.tip), getString(R.string.inroom_collapse_exit_msg));

                    exitDialog.setClickListener(new CustomDialog.ClickListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onEnsure() {

                            LogUtils.loge("yes");
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    ImManager.getInstance().requestLeaveRoom();
                                }
                            }).start();

                            exitDialog.dismiss();
                        }
                    });

                    exitDialog.show(getSupportFragmentManager(), "CustomDialog");
                }
                break;
        }
    }

    private void onChatListLoaded(boolean success, List<ChatListBean> lstChatList) {
        // Page 1 replaces the list, and later pages append to it.
        if (pageIndex == 1) {
            getChatListAdapter().setDataList(lstChatList);
        } else {
            getChatListAdapter().addAll(lstChatList);
        }
        // Load-more stays on only after a full page: 30 items enable it, and 12 disable it.
        rvChatlist.setLoadMoreEnabled(ToolList.getSize(lstChatList) >= 30);
        getChatListAdapter().notifyDataSetChanged();
    }

    private void enterLiveRoom(int position) {
        // Reads the field directly; it is already set because the list was filled through
        // getChatListAdapter.
        ChatListBean chatListBean = chatListAdapter.getDataList().get(position);

        Intent intent = new Intent(this, LiveActivity.class);
        intent.putExtra("livetype", "auidence");
        Bundle bundle = new Bundle();

        // The room bean is passed as a Parcelable inside a bundle under "infobundle", with
        // "livetype" set to "auidence".
        bundle.putParcelable("chatlistbean", chatListBean);
        intent.putExtra("infobundle", bundle);

        startActivity(intent);
    }

    /**
     * Creates the adapter once, with an empty list and a linear layout helper, so later
     * setDataList and addAll calls have a list to work on.
     */
    public ChatListAdapter getChatListAdapter() {
        if (chatListAdapter == null) {
            chatListAdapter = new ChatListAdapter(this, is1v1List);
            chatListAdapter.setDataList(new ArrayList<>());
            chatListAdapter.setLayoutHelper(new LinearLayoutHelper());
        }
        return chatListAdapter;
    }

    /**
     * Built on the lazily created layout manager, with the chat adapter as its only sub-adapter at
     * index 0.
     */
    public JCDelegateAdapter getDelegateAdapter() {
        if (delegateAdapter == null) {
            delegateAdapter = new JCDelegateAdapter(getLayoutManager());
            delegateAdapter.addAdapter(0, getChatListAdapter());
        }
        return delegateAdapter;
    }

    public VirtualLayoutManager getLayoutManager() {
        if (layoutManager == null) {
            layoutManager = new VirtualLayoutManager(this);
        }
        return layoutManager;
    }
}
