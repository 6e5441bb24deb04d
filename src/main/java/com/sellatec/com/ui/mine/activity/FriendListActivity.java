/*
 * Shows one of four paged user lists (friend, follow, fans or block), picked by the "listkind"
 * intent extra. loadFriends chooses the matching endpoint and fetches 10 users per page on an IO
 * thread. It passes the result to showFriends on the main thread, where pageIndex decides whether
 * the adapter list is replaced or extended. Taps on a row open the user's profile, start a call,
 * enter the user's chat room or toggle following. onDestroy clears the CompositeDisposable that
 * holds the list loads, then posts a FragmentMineRefresh event.
 */
package com.sellatec.com.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.base.api.bean.NetResponseWithData;
import com.sellatec.com.base.api.bean.inf.FridListReqINF;
import com.sellatec.com.base.api.user.UserService;
import com.sellatec.com.common.base.ActivityBaseBusiness;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.network.im.ImManager;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.network.retrofit.RetrofitManager;
import com.sellatec.com.network.retrofit.RetrofitServiceManager;
import com.sellatec.com.tools.tool.ToolList;
import com.sellatec.com.tools.tool.ToolNumber;
import com.sellatec.com.tools.tool.ToolRx;
import com.sellatec.com.tools.tool.ToolToast;
import com.sellatec.com.tools.utils.ToastUtils;
import com.sellatec.com.ui.call.caller.ActivityCaller;
import com.sellatec.com.ui.chat.bean.BaseListData;
import com.sellatec.com.ui.chat.bean.ChatListBean;
import com.sellatec.com.ui.livingroom.activity.LiveActivity;
import com.sellatec.com.ui.mine.adapter.FriendListAdapter;
import com.sellatec.com.ui.mine.bean.AddOrCancelFocusBean;
import com.sellatec.com.ui.mine.bean.FriendListBean;
import com.sellatec.com.ui.mine.dialog.CustomDialog;
import com.sellatec.com.ui.mine.event.FragmentMineRefresh;
import com.sellatec.com.widget.divider.RecycleViewDivider;
import com.sellatec.com.widget.recyclerview.RecyclerViewLoadMore;
import com.sellatec.com.widget.refresh.CustomSwipeRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FriendListActivity extends ActivityBaseBusiness {
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.rv_friendlist)
    RecyclerViewLoadMore rvFriendlist;
    @BindView(R.id.tv_no_friend_tip)
    TextView tvNoFriendTip;
    @BindView(R.id.cl_null_list_notice)
    ConstraintLayout clNullListNotice;
    @BindView(R.id.csrl_friend)
    CustomSwipeRefreshLayout csrlFriend;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;

    private String listKind;
    /**
     * 1-based page of the last request; shared by loadFriends, its error path and showFriends.
     */
    private int pageIndex;
    /**
     * Raw-typed Observable reassigned on each load to the endpoint chosen for listKind; the
     * success handler casts its value back to the expected response type.
     */
    private Observable observable;
    private String requestName;
    private UserService userService;
    private long targetId;
    private FriendListAdapter adapter;
    /**
     * Only the list-load subscriptions are added here; follow requests are subscribed through
     * ToolRx.processDefault instead.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @BindView(R.id.fl_title_left)
    FrameLayout flTitleLeft;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_friend_list;
    }

    @Override
    public void bindData() {
        // followUser uses this service for both follow and unfollow requests.
        userService = RetrofitServiceManager.getInstance().getUserService();
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        // The kind string drives the title and empty-list text here and the endpoint choice in
        // loadFriends; targetId is 0 when the extra is absent.
        listKind = getIntent().getStringExtra("listkind");
        targetId = getIntent().getLongExtra("targetid", 0);
        if (listKind.equals("friend")) {
            tvTitleCenter.setText(getString(R.string.friends));
            requestName = "request_eachfollowsquerylist";
            tvNoFriendTip.setText(getString(R.string.no_friend_tip));
        } else if (listKind.equals("follow")) {
            tvTitleCenter.setText(getString(R.string.follow));
            requestName = "request_followsquerylist";
            tvNoFriendTip.setText(getString(R.string.no_follow_tip));
        } else if (listKind.equals("fans")) {
            tvTitleCenter.setText(getString(R.string.fans));
            requestName = "request_fansquerylist";
            tvNoFriendTip.setText(getString(R.string.no_fans_tip));
        } else if (listKind.equals("block")) {
            tvTitleCenter.setText(getString(R.string.block));
            requestName = "request_blocklist";
            tvNoFriendTip.setText(getString(R.string.no_block_tip));
        } else {
            // An unknown kind closes the screen.
            finish();
        }

        if (UserConfig.getInstance().getLanguageCode().equals("ar")) {
            tvTitleLeft.setRotation(180);
        }

        loadFriends(true);

    }


    @Override
    public void initAdapter() {
        rvFriendlist.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1, 0xffebebeb));
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        rvFriendlist.setLayoutManager(layoutManager);
        adapter = new FriendListAdapter(this);
        adapter.setDataList(new ArrayList<>());
        rvFriendlist.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        // Rows report the tapped child view, so handleItemClick can branch on its id.
        adapter.setOnItemClickListener((view, position) -> {
            onItemChildClick(view, position);
        });

        csrlFriend.setOnRefreshListener(this::refreshFriends);
        rvFriendlist.setOnLoadMoreListener(this::loadMoreFriends);
    }


    private void onItemChildClick(View view, int position) {
        handleItemClick(view, position);
    }

    private void refreshFriends() {
        csrlFriend.setRefreshing(true);
        loadFriends(true);
    }

    private void loadMoreFriends() {
        loadFriends(false);
    }

    private void handleItemClick(View view, int position) {
        // Each case reads the row's bean by position from the adapter's current list; ids not
        // listed here are ignored.
        switch (view.getId()) {
            case R.id.rl_friend_item_parent:
                Intent intent = new Intent(FriendListActivity.this, UserDataActivity.class);
                intent.putExtra("userId", adapter.getDataList().get(position).getUid());
                startActivity(intent);
                break;
            case R.id.iv_enter_live:
                // The current user's id is stored as a String and parsed with ToolNumber.toInt to
                // compare. This stops a user from calling their own entry.
                if(adapter.getDataList().get(position).getUid() ==
                        ToolNumber.toInt(UserConfig.getInstance().getUserId())){
                    ToastUtils.getshortToast(FriendListActivity.this,getString(R.string.cannot_call_myself));
                    return;
                }
                Intent callIntent = new Intent(FriendListActivity.this, ActivityCaller.class);
                callIntent.putExtra("userId", adapter.getDataList().get(position).getUid());
                startActivity(callIntent);
                break;
            case R.id.iv_chatroom:
                FriendListBean.DataBean item = adapter.getDataList().get(position);
                // A chat room id of 0 is treated as no room and only shows an error toast.
                if(item.getChatRoomId()==0){
                    ToastUtils.getshortToast(FriendListActivity.this,getString(R.string.room_id_error));
                    return;
                }
                ApplicationBase.getTabIndex();
                // When ApplicationBase.getTabIndex() is positive and differs from this row's room
                // id, a dialog asks first. Confirming only sends requestLeaveRoom on a new thread
                // and closes the dialog, so that tap does not open the target room.
                if(ApplicationBase.getTabIndex()>0 && ApplicationBase.getTabIndex()!=item.getChatRoomId()){

                    CustomDialog dialog = new CustomDialog();
                    dialog.setTitleAndContent(getString(R.string.tip),getString(R.string.inroom_collapse_exit_msg));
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
                                    ImManager.getInstance().requestLeaveRoom();
                                }
                            }).start();
                            dialog.dismiss();
                        }
                    });
                    dialog.show(getSupportFragmentManager(),"CustomDialog");
                    return;
                }
                openChatRoom(item);

                break;
            case R.id.iv_follow:

                // The follow button toggles: a followed row sends an unfollow request, any other
                // row sends a follow request.
                if (adapter.getDataList().get(position).isFollow()) {
                    followUser(false, position);
                } else {
                    followUser(true, position);
                }

                break;
        }
    }

    private void openChatRoom(FriendListBean.DataBean item) {
        //点击跳往聊天室
        ChatListBean chatListBean = new ChatListBean();
        chatListBean.setHead(item.getHead());
        chatListBean.setNick(item.getNickname());
        chatListBean.setUid(item.getUid());
        // The room id is narrowed with an int cast for setRoomid.
        chatListBean.setRoomid((int) item.getChatRoomId());
        chatListBean.setAnchor_type(item.getAnchorType());
        chatListBean.setHeadwearId(item.getHeadwearId());
        chatListBean.setAnchor_lv(item.getAnchorLv());
        chatListBean.setVipExpired(item.isVipExpired());
        chatListBean.setVip(item.getVip());

        // LiveActivity receives the room data as a Parcelable inside a nested Bundle under
        // "infobundle", with "livetype" set to "chatroom".
        Intent intent = new Intent(FriendListActivity.this, LiveActivity.class);
        intent.putExtra("livetype", "chatroom");
        Bundle bundle = new Bundle();
        bundle.putParcelable("chatlistbean", chatListBean);
        intent.putExtra("infobundle", bundle);
        startActivity(intent);
    }

    private void followUser(boolean isFollow, int position) {
        // The row is fetched once, before the request. The callback then updates that object even
        // if a refresh replaces the adapter's list or shifts positions in the meantime.
        FriendListBean.DataBean item = adapter.getDataList().get(position);
        long uid = item.getUid();
        (isFollow ? userService.getFollowReq(uid) : userService.getFollowCancelReq(uid))
                .compose(ToolRx.processDefault(FriendListActivity.this))
                .safeSubscribe(new BaseObserver<NetResponseWithData<AddOrCancelFocusBean>>() {
                    @Override
                    protected void onResult(boolean isSuccess, NetResponseWithData<AddOrCancelFocusBean> responseWithData) {
                        // A failed request only shows a toast; the follow state is not changed.
                        if (!isSuccess) {
                            ToolToast.showToast(getString(R.string.data_error));
                            return;
                        }
                        // errcode 0 marks success; any other code is shown raw in a toast and the
                        // row keeps its old state.
                        if (responseWithData.getErrcode() == 0) {
                            if (isFollow) {
                                // The item tapped when the request was sent is updated.
                                item.setFollow(true);
                                adapter.notifyDataSetChanged();
                                ToastUtils.getshortToast(FriendListActivity.this,getString(R.string.focus_success));
                            } else {
                                item.setFollow(false);
                                adapter.notifyDataSetChanged();
                                ToastUtils.getshortToast(FriendListActivity.this,getString(R.string.unfocus_success));
                            }
                        } else {
                            ToastUtils.getshortToast(FriendListActivity.this, "errorcede:" + responseWithData.getErrcode());
                        }
                    }
                });
    }

    private void loadFriends(boolean refresh) {
        if (refresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }

        // A new service is created for each load from RetrofitManager, separate from the
        // userService used for following.
        FridListReqINF castService = RetrofitManager.getInstance().createService(FridListReqINF.class);
        if(listKind.equals("friend")){
            observable = castService.friendsPageApi(pageIndex, 10);
        }else if(listKind.equals("follow")){
            observable = castService.followPageApi(pageIndex, 10);
        }else if(listKind.equals("fans")){
            observable = castService.fansPageApi(pageIndex, 10);
        }else if(listKind.equals("block")){
            observable = castService.blockPageApi(pageIndex, 10);
        }
        // The request runs on an IO thread and its result arrives on the main thread, where the
        // views are touched.
        disposables.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (responseWithData -> {
                            onFriendsLoaded(refresh, (NetResponseWithData<BaseListData<FriendListBean.DataBean>>) responseWithData);
                        }),
                        (error -> {
                            // A failed load-more steps pageIndex back: 2 goes to 3 for the request
                            // and back to 2, so the next scroll retries page 3. Refresh always
                            // restarts at 1.
                            if (!refresh) {
                                pageIndex--;
                            }
                            onLoadError((Throwable) error);
                        })
                ));
    }

    private void onFriendsLoaded(boolean refresh, NetResponseWithData<BaseListData<FriendListBean.DataBean>> responseWithData) {
        // Stops the refresh spinner before showing the page, whichever path started the load.
        csrlFriend.setRefreshing(false);
        if (refresh) {
            showFriends(true, responseWithData.getData().getList());
        }else{
            showFriends(false, responseWithData.getData().getList());
        }
    }

    private void onLoadError(Throwable error) {
        csrlFriend.setRefreshing(false);
        ToastUtils.getshortToast(FriendListActivity.this, error.toString());
    }

    private void showFriends(boolean refresh, List<FriendListBean.DataBean> data) {
        // An empty or null page from load-more only shows the no_more_data toast and keeps the
        // current rows.
        if (ToolList.isNullOrEmpty(data) && !refresh) {
            ToolToast.showToast(getString(R.string.no_more_data));
            return;
        }

        // An empty refresh hides the list and shows the empty-list notice with the text chosen in
        // initView.
        if (data.size() == 0) {
            rvFriendlist.setVisibility(View.GONE);
            clNullListNotice.setVisibility(View.VISIBLE);
        } else {
            rvFriendlist.setVisibility(View.VISIBLE);
            clNullListNotice.setVisibility(View.GONE);
            if (pageIndex == 1) {
                adapter.setDataList(data);
            } else {
                adapter.addAll(data);
            }

            // Pages hold 10 rows here, so load-more stays on only after a full page: 10 rows allow
            // another request, while 4 rows mean the end was reached.
            rvFriendlist.setLoadMoreEnabled(ToolList.getSize(data) >= 10);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Bound by ButterKnife to the title's left frame; closes the screen.
     */
    @OnClick(R.id.fl_title_left)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // clear disposes pending list loads so their callbacks do not touch views after destroy,
        // and the container stays usable.
        disposables.clear();
        super.onDestroy();
        // Posted every time this screen closes, whether or not a follow state changed.
        EventBus.getDefault().post(new FragmentMineRefresh());
    }
}
