/*
 * Shows another user's profile page. It reads a user id from the launching intent, asks
 * GetUserInfoHelper to load that user, and fills the bound views in userInfoCallback when the
 * result arrives. Taps are dispatched by view id in onViewClick to follow or unfollow requests,
 * fan, follow and friend lists, the backpack, a call screen, a chat room or a block dialog. Block
 * and unblock requests end in onBlockStatusChanged, which refreshes the stored block list, posts
 * an EventBus message, then closes the page or reloads the profile. userInfo, isFollowed and
 * chatRoomId are written by the load callback and read by the click handlers.
 */
package com.sellatec.com.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.base.api.bean.NetResponse;
import com.sellatec.com.base.api.bean.NetResponseWithData;
import com.sellatec.com.base.api.user.UserService;
import com.sellatec.com.base.api.user.request.BanUserParams;
import com.sellatec.com.common.base.ActivityBaseBusiness;
import com.sellatec.com.common.base.ActivityRx;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.common.glide.ImageLoader;
import com.sellatec.com.network.im.ImManager;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.network.retrofit.RetrofitServiceManager;
import com.sellatec.com.tools.tool.ToolList;
import com.sellatec.com.tools.tool.ToolNumber;
import com.sellatec.com.tools.tool.ToolRx;
import com.sellatec.com.tools.tool.ToolSize;
import com.sellatec.com.tools.tool.ToolToast;
import com.sellatec.com.tools.utils.AnchorTypeUtils;
import com.sellatec.com.tools.utils.LogUtils;
import com.sellatec.com.tools.utils.ShowHeadwearUtil;
import com.sellatec.com.tools.utils.ToastUtils;
import com.sellatec.com.ui.call.caller.ActivityCaller;
import com.sellatec.com.ui.chat.bean.BaseListData;
import com.sellatec.com.ui.chat.bean.ChatListBean;
import com.sellatec.com.ui.common.bean.EventBusMsgBean;
import com.sellatec.com.ui.livingroom.dialog.RoomActionListDialog;
import com.sellatec.com.ui.livingroom.live.ActivityChatLive;
import com.sellatec.com.ui.mine.adapter.AdapterAlbumBanner;
import com.sellatec.com.ui.mine.bean.AddOrCancelFocusBean;
import com.sellatec.com.ui.mine.bean.FriendListBean;
import com.sellatec.com.ui.mine.bean.MineInfoBean;
import com.sellatec.com.ui.mine.bean.UserInfoBean;
import com.sellatec.com.ui.mine.dialog.CustomDialog;
import com.sellatec.com.ui.mine.helper.GetUserInfoHelper;
import com.sellatec.com.ui.mine.inf.OnUserInfoGet;
import com.sellatec.com.widget.FlowLayout;
import com.sellatec.com.widget.IdContentView;
import com.sellatec.com.widget.LevelContentView;
import com.sellatec.com.widget.viewpager.AutoScrollViewPager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Profile screen built on ActivityBaseBusiness. getContentViewResId supplies the layout, onCreate
 * prepares the window, bindData obtains the user service and initView binds the views and starts
 * the profile load.
 */
public class UserCenterActivity extends ActivityBaseBusiness {
    /**
     * Id of the profile being shown, taken from the intent extra "userId" and 0 when that extra is
     * absent. Every request, list and call intent here uses it, and it is compared with the
     * logged-in user's id to hide controls on one's own profile.
     */
    private long userId;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_user_nick_and_id)
    IdContentView tvUserNickAndId;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_center_fans)
    TextView tvCenterFans;
    @BindView(R.id.tv_center_follow)
    TextView tvCenterFollow;
    @BindView(R.id.tv_center_friendnum)
    TextView tvCenterFriendnum;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.iv_geder)
    ImageView ivGeder;
    @BindView(R.id.iv_main)
    ImageView ivMain;
    @BindView(R.id.ll_online_state)
    LinearLayout llOnlineState;
    @BindView(R.id.tv_online_state)
    TextView tvOnlineState;
    @BindView(R.id.iv_dot)
    ImageView ivDot;
    @BindView(R.id.ll_usercenter_chat)
    LinearLayout llChatEntry;
    @BindView(R.id.iv_chat_price_per_min)
    TextView tvChatPriceMin;
    @BindView(R.id.rl_myroom)
    RelativeLayout rlMyRoom;
    @BindView(R.id.tv_room_viewers_num)
    TextView tvRoomViewers;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_usercenter_follow)
    TextView tvUsercenterFollow;
    @BindView(R.id.iv_followicon)
    ImageView ivFollowicon;
    /**
     * Shown by userInfoCallback when the loaded data has no user info object. It is hidden
     * together with fl_block once a full profile loads.
     */
    @BindView(R.id.ll_block)
    LinearLayout ll_block;
    @BindView(R.id.fl_block)
    FrameLayout fl_block;
    @BindView(R.id.lcv_level)
    LevelContentView levelContentView;

    // admin icon
    @BindView(R.id.iv_adminicon)
    ImageView ivAdmin;

    @BindView(R.id.tv_no_tag)
    TextView tvNoTag;

    /**
     * Mirrors the server's follow state for this user. It is set from isIsfollow on each full load
     * and flipped only after a follow or unfollow request returns errcode 0. The follow button
     * reads it to choose which request to send.
     */
    private boolean isFollowed = false;
    /**
     * 0 means no known room. It is set only when a loaded profile has a chat room id above 0, and
     * the rl_myroom click shows an error toast while it is 0.
     */
    private long chatRoomId = 0;

    @BindView(R.id.fbl_tag_container)
    FlowLayout fblTag;

    @BindView(R.id.as_usercenter_album)
    AutoScrollViewPager asAlbum;

    @BindView(R.id.ll_points)
    LinearLayout llPoints;

    @BindView(R.id.ll_usercenter_focus)
    LinearLayout llFocus;
    @BindView(R.id.ll_details_follow)
    LinearLayout llDetailsFollow;
    @BindView(R.id.fl_usercenter_more)
    FrameLayout flUsercenterMore;

    private UserService userService;
    /**
     * Holds the follow or unfollow request last built by toggleFollow.
     */
    private Observable followObservable;

    /**
     * Last full profile received. It stays null until a load succeeds with user info present, and
     * openChatRoom reads it to fill the room launch data.
     */
    private UserInfoBean.DataBean userInfo;

    /**
     * Created in initView with userInfoCallback, so every load, including the reload after an
     * unblock, refreshes the page through that callback.
     */
    private GetUserInfoHelper userInfoHelper;

    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.iv_mine_headwear)
    ImageView ivMineHeadwear;
    @BindView(R.id.iv_mine_ride)
    ImageView ivMineRide;
    @BindView(R.id.iv_arrow1)
    ImageView ivArrow1;
    @BindView(R.id.iv_arrow5)
    ImageView ivArrow5;

    /**
     * Receives each loaded profile and redraws the whole page from it. A null bean or null data
     * changes nothing. Data without a user info object only shows the block panel and returns
     * before userInfo is assigned, so the previous profile and flags are kept.
     */
    OnUserInfoGet userInfoCallback = new OnUserInfoGet() {

        // Replaced by a new adapter each time a non-empty album is shown.
        private AdapterAlbumBanner albumAdapter;

        @Override
        public void onUserInfoLoaded(MineInfoBean infoBean) {
            if(infoBean == null){
                return;
            }
            if(infoBean.getData() == null){
                return;
            }
            if (infoBean.getData().getUserInfoRespVO() == null) {
                ll_block.setVisibility(View.VISIBLE);
                return;
            }
            // A full profile arrived, so both block views are hidden before the fields are filled.
            fl_block.setVisibility(View.GONE);
            ll_block.setVisibility(View.GONE);
            userInfo = infoBean.getData();
            tvUserNickAndId.setContent(userInfo.getUserInfoRespVO().getId(), userInfo.getUserInfoRespVO().getId(), userInfo.getUnique_prod_id(), 13, "#ccffffff",
                    userInfo.getUniqueIdType());
            tvNickname.setText(userInfo.getUserInfoRespVO().getNickname());
            tvCenterFans.setText(String.valueOf(userInfo.getFans()));
            tvCenterFollow.setText(String.valueOf(userInfo.getFollows()));
            tvCenterFriendnum.setText(String.valueOf(userInfo.getFriends()));
            tvSign.setText(userInfo.getPersonal_status());

            // Gender 1 selects the male icon and 2 the female icon. Any other value leaves
            // whatever image ivGeder already had.
            if (userInfo.getUserInfoRespVO().getGender() == 1) {
                ivGeder.setImageResource(R.mipmap.my_ic_men);
            } else if (userInfo.getUserInfoRespVO().getGender() == 2) {
                ivGeder.setImageResource(R.mipmap.my_ic_female);
            }

            levelContentView.setLevelContentParam(userInfo.getUserInfoRespVO().getAnchorLevel());

            // Three display states. Online with idle value 1 shows "online" with the online dot.
            // Online with any other idle value shows "busy" with the busy dot, using the same
            // background. Offline switches to the offline background, lighter text and the offline
            // dot.
            if (userInfo.getIsonline()) {
                if (userInfo.getIsidle() == 1) {
                    llOnlineState.setBackgroundResource(R.drawable.bg_usercenter_livingonline);
                    tvOnlineState.setText(R.string.online);
                    tvOnlineState.setTextColor(Color.parseColor("#4d4d4d"));
                    ivDot.setImageResource(R.drawable.bg_online_dot);
                } else {
                    llOnlineState.setBackgroundResource(R.drawable.bg_usercenter_livingonline);
                    tvOnlineState.setText(R.string.busy);
                    tvOnlineState.setTextColor(Color.parseColor("#4d4d4d"));
                    ivDot.setImageResource(R.drawable.bg_busy_dot);
                }
            } else {
                llOnlineState.setBackgroundResource(R.drawable.bg_usercenter_livingoffline);
                tvOnlineState.setText(R.string.offline);
                tvOnlineState.setTextColor(Color.parseColor("#dadada"));
                ivDot.setImageResource(R.drawable.bg_offline_dot);
            }
            // chat price
            if(AnchorTypeUtils.notAtAllLive(userInfo.getAnchorType())){
                // Hidden when AnchorTypeUtils.notAtAllLive accepts the anchor type. Otherwise the
                // price text is call_price followed by the per-minute suffix string, so a price of
                // 30 reads "30" plus that suffix.
                llChatEntry.setVisibility(View.GONE);
            }else{
                tvChatPriceMin.setText(userInfo.getCall_price() + getString(R.string.star_per_min));
            }


            // The room entry appears only for a room id above 0, and chatRoomId is captured here
            // for the rl_myroom click.
            if (userInfo.getChat_room_id() > 0) {
                rlMyRoom.setVisibility(View.VISIBLE);
                chatRoomId = userInfo.getChat_room_id();
                tvRoomViewers.setText(String.valueOf(userInfo.getUser_count()));
            } else {
                rlMyRoom.setVisibility(View.GONE);
            }

            // An empty city string shows the "unknown" text instead.
            tvLocation.setText(userInfo.getCity().equals("") ? getString(R.string.unknow) : userInfo.getCity());
            isFollowed = userInfo.isIsfollow();

            if (isFollowed) {
                ivFollowicon.setVisibility(View.GONE);
                tvUsercenterFollow.setText(getString(R.string.has_followed));
                tvUsercenterFollow.setTextColor(Color.parseColor("#dadada"));
            } else {
                ivFollowicon.setVisibility(View.VISIBLE);
                tvUsercenterFollow.setText(getString(R.string.follow));
                tvUsercenterFollow.setTextColor(Color.parseColor("#333333"));
            }

            // Both lists are never null, because each getter returns an empty list when the tags
            // are missing.
            addTagViews(UserCenterActivity.this,
                    getEvalTags(userInfo),
                    getOccTags(userInfo));

            //admin icon
            AnchorTypeUtils.showAdminIcon(ivAdmin, userInfo.getAnchorType());

            // A non-empty album replaces the main image with an auto-scrolling pager whose page
            // dots go into llPoints. With no album, the avatar is loaded into ivMain with the
            // default image as placeholder and on error.
            if(userInfo.getAlbum() != null && userInfo.getAlbum().size()!=0){
                asAlbum.setVisibility(View.VISIBLE);
                ivMain.setVisibility(View.GONE);

                asAlbum.setFocusable(true);
                albumAdapter = new AdapterAlbumBanner(ApplicationBase.getAppContext(),asAlbum);
                asAlbum.startAutoScroll();
                albumAdapter.setData(userInfo.getAlbum(), llPoints);
            }else{
                ivMain.setVisibility(View.VISIBLE);
                asAlbum.setVisibility(View.GONE);
                ImageLoader.getInstance().createConfig(userInfo.getUserInfoRespVO().getAvatar())
                        .placeholder(R.mipmap.default_img_1)
                        .error(R.mipmap.default_img_1)
                        .with(UserCenterActivity.this)
                        .into(ivMain);
            }


            // The VIP badge needs a level of at least 1 and an unexpired VIP. Its image comes from
            // getSideGoodsPic for that level.
            if(userInfo.getVip() >= 1 && !userInfo.isVipExpired()){
                ivVip.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().createConfig(ApplicationBase.getSideGoodsPic(userInfo.getVip()))
                        .with(UserCenterActivity.this)
                        .into(ivVip);
            }else{
                ivVip.setVisibility(View.GONE);
            }

            ShowHeadwearUtil.showHeadwear(userInfo.getHeadwearId(),ivMineHeadwear);
            // The ride image URL is looked up from the ride id. An empty string hides the ride
            // view, and any other value is loaded into it.
            String pZheadUrl = ApplicationBase.getGoodsPic(userInfo.getRideId());
            if(pZheadUrl.equals("")){
                ivMineRide.setVisibility(View.GONE);
            }else{
                ivMineRide.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().createConfig(pZheadUrl)
                        .with(UserCenterActivity.this)
                        .into(ivMineRide);
            }


            // The "more" menu is hidden on one's own profile. The numeric userId is turned into a
            // string and compared with the stored user id string.
            if (TextUtils.equals(String.valueOf(userId), UserConfig.getInstance().getUserId())) {
                flUsercenterMore.setVisibility(View.GONE);
            } else {
                flUsercenterMore.setVisibility(View.VISIBLE);
            }
        }

    };

    /**
     * Fetches the user service that toggleFollow uses, so this must have run before any follow
     * tap.
     */
    @Override
    public void bindData() {
        super.bindData();
        userService = RetrofitServiceManager.getInstance().getUserService();
    }

    /**
     * Binds views before anything touches them, reads the target id and starts the load. Results
     * come back through userInfoCallback.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        userId = getIntent().getLongExtra("userId", 0L);

        userInfoHelper = new GetUserInfoHelper(this, userInfoCallback);

        userInfoHelper.getUserInfo(userId);

        // Viewing one's own profile hides both follow controls, so toggleFollow cannot be reached
        // for oneself.
        if (UserConfig.getInstance().getUserId().equals(String.valueOf(userId))) {
            llDetailsFollow.setVisibility(View.GONE);
            llFocus.setVisibility(View.GONE);
        }

        // For the "ar" language code the two arrow icons are turned 180 degrees so they point the
        // other way.
        if(UserConfig.getInstance().getLanguageCode().equals("ar")){
            ivArrow1.setRotation(180);
            ivArrow5.setRotation(180);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window.requestFeature must be called before content is added to the window, so this runs
        // ahead of super.onCreate.
        setTransparentStatusBar();
        super.onCreate(savedInstanceState);
    }

    private void setTransparentStatusBar(){
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets the layout draw under the status bar.
        // LIGHT_STATUS_BAR asks for dark status icons over the transparent bar set next.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_usercenter_new;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    @OnClick
    protected void onViewClick(@NonNull View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_backpack:
                Intent intent = new Intent(this, BackpackActivity.class);
                // The backpack screen receives the viewed user's id under "aimuserid".
                intent.putExtra("aimuserid", userId);
                startActivity(intent);
                break;
            // Sends the opposite of the current state. The UI changes only after the server
            // answers.
            case R.id.ll_usercenter_focus:
                if (isFollowed) {
                    toggleFollow(false);
                } else {
                    toggleFollow(true);
                }
                break;
            case R.id.tv_block:
                unblockUser(userId);
                break;
            // The three list entries open FriendListActivity with listkind "fans", "follow" or
            // "friend" and the viewed id as "targetid".
            case R.id.tv_center_fans: {
                Intent fansIntent = new Intent(UserCenterActivity.this, FriendListActivity.class);
                fansIntent.putExtra("listkind", "fans");
                fansIntent.putExtra("targetid", userId);
                startActivity(fansIntent);
                break;
            }
            case R.id.tv_center_follow: {
                Intent followIntent = new Intent(UserCenterActivity.this, FriendListActivity.class);
                followIntent.putExtra("listkind", "follow");
                followIntent.putExtra("targetid", userId);
                startActivity(followIntent);
                break;
            }
            case R.id.tv_center_friendnum: {
                Intent followIntent = new Intent(UserCenterActivity.this, FriendListActivity.class);
                followIntent.putExtra("listkind", "friend");
                followIntent.putExtra("targetid", userId);
                startActivity(followIntent);
                break;
            }
            case R.id.ll_usercenter_chat:
                // Tab index 0 allows a direct call. With any other tab index, a dialog is shown
                // instead. Its confirm button sends the leave-room request and dismisses the
                // dialog without starting the call.
                if (ApplicationBase.getTabIndex() == 0) {
                    // The stored id string is converted with ToolNumber.toInt before comparing, so
                    // tapping chat on one's own id only shows a toast.
                    if (userId == ToolNumber.toInt(UserConfig.getInstance().getUserId())) {
                        ToastUtils.getshortToast(this, getString(R.string.cannot_call_myself));
                    } else {
                        intent = new Intent(this, ActivityCaller.class);
                        intent.putExtra("userId", userId);
                        startActivity(intent);
                    }
                } else {
                    CustomDialog confirmDialog = new CustomDialog();
                    confirmDialog.setTitleAndContent(getString(R.string.tip), getString(R.string.inroom_collapse_exit_msg));
                    confirmDialog.setClickListener(new CustomDialog.ClickListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onEnsure() {
                            LogUtils.loge("yes");
                            // requestLeaveRoom runs on a new thread rather than on the UI thread
                            // that handles the dialog click.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    ImManager.getInstance().requestLeaveRoom();
                                }
                            }).start();
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.show(getSupportFragmentManager(), "CustomDialog");
                }
                break;
            case R.id.rl_myroom:
                // chatRoomId is still 0 until a profile with a room has loaded, so this guards
                // openChatRoom from running without data.
                if (chatRoomId == 0) {
                    ToastUtils.getshortToast(UserCenterActivity.this, getString(R.string.room_id_error));
                    return;
                }
                // Opens the room directly when the tab index is 0 or equals this room's id.
                // Example: tab index 12 with chatRoomId 57 shows the leave dialog, while 0 or 57
                // opens room 57.
                if (ApplicationBase.getTabIndex() > 0 && ApplicationBase.getTabIndex() != chatRoomId) {
                    CustomDialog confirmDialog = new CustomDialog();
                    confirmDialog.setTitleAndContent(getString(R.string.tip), getString(R.string.inroom_collapse_exit_msg));
                    confirmDialog.setClickListener(new CustomDialog.ClickListener() {
                        @Override
                        public void onCancel() {
                            confirmDialog.dismiss();
                        }

                        @Override
                        public void onEnsure() {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    ImManager.getInstance().requestLeaveRoom();
                                }
                            }).start();
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.show(getSupportFragmentManager(), "CustomDialog");
                } else {
                    openChatRoom();
                }
                break;
            case R.id.fl_usercenter_more:
                // The action list is opened for the viewed user with fixed mode arguments. Its
                // click callback forwards the chosen user id, target type and position to
                // showBlockConfirm.
                RoomActionListDialog roomActionListDialog = new RoomActionListDialog();
                roomActionListDialog.setParams(userId, 4, 0, 0, 0, false, false, 0, 0L, 0);
                roomActionListDialog.show(getSupportFragmentManager(), "RoomActionListDialog");
                roomActionListDialog.setClickListener((aimuid, targettype, position) -> {
                    showBlockConfirm(aimuid, targettype, position);
                });
                break;
        }
    }

    /**
     * Builds the follow or unfollow request for userId and runs it through ToolRx.processDefault.
     * A transport failure shows the data-error toast. A non-zero errcode shows a toast with that
     * code and leaves isFollowed unchanged. Errcode 0 restyles the button exactly as
     * userInfoCallback does for the new state.
     */
    private void toggleFollow(final boolean follow) {
        if (follow) {
            followObservable = userService.getFollowReq(userId);
        } else {
            followObservable = userService.getFollowCancelReq(userId);
        }
        followObservable
                .compose(ToolRx.processDefault(this))
                .safeSubscribe(new BaseObserver<NetResponseWithData<AddOrCancelFocusBean>>() {
                    @Override
                    protected void onResult(boolean success, NetResponseWithData data) {
                        if (success) {
                            if (0 == data.getErrcode()) {
                                if (follow) {
                                    ToastUtils.getshortToast(UserCenterActivity.this, getString(R.string.focus_success));
                                    tvUsercenterFollow.setText(getString(R.string.has_followed));
                                    tvUsercenterFollow.setTextColor(Color.parseColor("#dadada"));
                                    ivFollowicon.setVisibility(View.GONE);
                                    isFollowed = true;
                                } else {
                                    ToastUtils.getshortToast(UserCenterActivity.this, getString(R.string.unfocus_success));
                                    tvUsercenterFollow.setText(getString(R.string.follow));
                                    tvUsercenterFollow.setTextColor(Color.parseColor("#333333"));
                                    ivFollowicon.setVisibility(View.VISIBLE);
                                    isFollowed = false;
                                }
                            } else {

                                // The toast text is the literal prefix followed by the code, so
                                // errcode 5 shows "errorcede:5".
                                ToastUtils.getshortToast(UserCenterActivity.this,"errorcede:"+data.getErrcode());
                            }
                        } else {
                            ToolToast.showToast(getString(R.string.data_error));
                        }
                    }
                });
    }

    /**
     * 加入黑名单 or 解除了黑名单
     */
    private void onBlockStatusChanged(Boolean isBlock,long uid) {
        // Calls blockPageApi(1, 50) and stores the returned list as Gson JSON in UserConfig. A
        // failed call returns early, so the page stays open and nothing is posted.
        RetrofitServiceManager
                .getInstance()
                .getHomeService()
                .blockPageApi(1, 50)
                .compose(ToolRx.processDefault((ActivityRx) getActivityCtx()))
                .safeSubscribe(new BaseObserver<NetResponseWithData<BaseListData<FriendListBean.DataBean>>>() {
                    @Override
                    protected void onResult(boolean success, NetResponseWithData data) {
                        if (!success) {
                            return;
                        }
                        if (data.getData() != null) {
                            UserConfig.getInstance().setBlockList(new Gson().toJson(((BaseListData) data.getData()).getList()));
                        }
                        // Posted after any successful fetch, even when the data was null, with
                        // message code 100000000 and the affected uid.
                        EventBus.getDefault().post(new EventBusMsgBean(100000000, Long.valueOf(uid)));
                        // After a block the page closes. After an unblock the profile is reloaded,
                        // and a full result hides the block views again.
                        if (isBlock) {
                            finish();
                        } else {
                            userInfoHelper.getUserInfo(userId);
                        }
                    }
                });
    }

    /**
     * Sends the block request for uid. Only a successful response moves on to onBlockStatusChanged
     * with isBlock true.
     */
    public void blockUser(long uid) {
        BanUserParams params = new BanUserParams();
        params.setUid(String.valueOf(uid));
        RetrofitServiceManager
                .getInstance()
                .getHomeService()
                .toBlockApi(uid)
                .compose(ToolRx.processDefault((ActivityRx) getActivityCtx()))
                .safeSubscribe(new BaseObserver<NetResponse>() {
                    @Override
                    protected void onResult(boolean success, NetResponse response) {
                        if (!success) {
                            return;
                        }
                        onBlockStatusChanged(true,uid);
                    }
                });
    }

    /**
     * Sends the unblock request for uid. Only a successful response moves on to
     * onBlockStatusChanged with isBlock false, which reloads this page.
     */
    public void unblockUser(long uid) {
        BanUserParams params = new BanUserParams();
        params.setUid(String.valueOf(uid));
        RetrofitServiceManager
                .getInstance()
                .getHomeService()
                .cancelBlockApi(uid)
                .compose(ToolRx.processDefault((ActivityRx) getActivityCtx()))
                .safeSubscribe(new BaseObserver<NetResponse>() {
                    @Override
                    protected void onResult(boolean success, NetResponse response) {
                        if (!success) {
                            return;
                        }
                        onBlockStatusChanged(false,uid);
                    }
                });
    }

    /**
     * Index 0 gives purple, 1 blue and 2 pink, and every other index falls back to purple.
     * Example: index 3 gives purple.
     */
    private Drawable getTagBackground(Context ctx, int index) {
        switch (index) {
            case 0:
                return ContextCompat.getDrawable(ctx, R.drawable.bg_invite_tags_purple);
            case 1:
                return ContextCompat.getDrawable(ctx, R.drawable.bg_invite_tags_bule);
            case 2:
                return ContextCompat.getDrawable(ctx, R.drawable.bg_invite_tags_pink);
            default:
                return ContextCompat.getDrawable(ctx, R.drawable.bg_invite_tags_purple);
        }
    }

    /**
     * Copies the evaluation tags into a new list. The list is empty when tags or their eval list
     * are missing or empty, and never null.
     */
    private List getEvalTags(final UserInfoBean.DataBean userInfo) {
        List lists = new ArrayList();
        if (userInfo.getTags() != null && ToolList.isNotEmpty(userInfo.getTags().getEval())) {
            lists.addAll(userInfo.getTags().getEval());
        }
        return lists;
    }

    /**
     * Same as getEvalTags for the occupation tags.
     */
    private List getOccTags(final UserInfoBean.DataBean userInfo) {
        List lists = new ArrayList();
        if (userInfo.getTags() != null && ToolList.isNotEmpty(userInfo.getTags().getOcc())) {
            lists.addAll(userInfo.getTags().getOcc());
        }
        return lists;
    }

    /**
     * With both lists empty, the tag container is hidden and tvNoTag keeps its current state.
     * Otherwise one TextView per tag is added after clearing old views, evaluation tags first. All
     * tag views share a single LayoutParam with 4dp top and end margins.
     */
    private void addTagViews(Context context, final List evalTags, final List occTags) {
        if (ToolList.isNullOrEmpty(evalTags) && ToolList.isNullOrEmpty(occTags)) {
            fblTag.setVisibility(View.GONE);
        } else {
            tvNoTag.setVisibility(View.GONE);
            fblTag.removeAllViews();
            FlowLayout.LayoutParam layoutParam = new FlowLayout.LayoutParam(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParam.setMargins(0, ToolSize.dp2Px(context, 4), ToolSize.dp2Px(context, 4), 0);

            // The tag-content JSON in UserConfig must be an object whose "eval" and "occ" values
            // are themselves objects. Each of these is turned back into text and reparsed into a
            // TreeMap of tag key to display text.
            Map userConfigMap = JSON.parseObject(UserConfig.getInstance().getTagContent(), Map.class);
            String eval = userConfigMap.get("eval").toString();
            String occ = userConfigMap.get("occ").toString();
            TreeMap evalList = JSON.parseObject(eval, TreeMap.class);
            TreeMap occList = JSON.parseObject(occ, TreeMap.class);

            for (int i = 0; i < evalTags.size(); i++) {
                TextView textView = new TextView(context);
                textView.setTextColor(ContextCompat.getColor(context, R.color.white_ffffffff));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);

                // These padding values are raw pixels, unlike the dp-converted margins above.
                textView.setPadding(6, 3, 6, 3);
                // A tag missing from the map is shown as its raw value. Example: tag "k" with the
                // map {"k":"Kind"} shows "Kind", while tag "z" shows "z".
                if (evalList.get(evalTags.get(i)) == null) {
                    textView.setText((CharSequence) evalTags.get(i));
                } else {
                    textView.setText(evalList.get(evalTags.get(i)).toString());
                }
                // The background cycles by position within each list, so the first evaluation tag
                // and the first occupation tag both get index 0.
                textView.setBackground(getTagBackground(context, i));
                textView.setLayoutParams(layoutParam);
                fblTag.addView(textView);
            }
            // Occupation tags follow the same lookup and styling, using occList and restarting the
            // background index at 0.
            for (int i = 0; i < occTags.size(); i++) {
                TextView textView = new TextView(context);
                textView.setTextColor(ContextCompat.getColor(context, R.color.white_ffffffff));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);

                textView.setPadding(6, 3, 6, 3);
                if (occList.get(occTags.get(i)) == null) {
                    textView.setText((CharSequence) occTags.get(i));
                } else {
                    textView.setText(occList.get(occTags.get(i)).toString());
                }
                textView.setBackground(getTagBackground(context, i));
                textView.setLayoutParams(layoutParam);
                fblTag.addView(textView);
            }
        }
    }

    /**
     * Packs the loaded profile into a ChatListBean and starts ActivityChatLive with livetype
     * "chatroom", the bean sitting under "chatlistbean" in the "infobundle" bundle. It depends on
     * userInfo having been loaded, which the chatRoomId check in onViewClick ensures.
     */
    private void openChatRoom() {
        ChatListBean chatListBean = new ChatListBean();
        chatListBean.setHead(userInfo.getUserInfoRespVO().getAvatar());
        chatListBean.setUserAvatar(userInfo.getUserInfoRespVO().getAvatar());
        chatListBean.setNick(userInfo.getUserInfoRespVO().getNickname());
        chatListBean.setUid(userInfo.getUserInfoRespVO().getId());
        chatListBean.setRoomid(userInfo.getRideId());
        chatListBean.setId((int) userInfo.getChat_room_id());
        chatListBean.setAnchor_type(userInfo.getAnchorType());
        chatListBean.setAnchor_lv(userInfo.getUserInfoRespVO().getAnchorLevel());
        chatListBean.setHeadwearId(userInfo.getHeadwearId());
        chatListBean.setUniqueIdType(userInfo.getUniqueIdType());
        chatListBean.setUnique_id(userInfo.getUnique_id());
        chatListBean.setUniqueProdId(userInfo.getUnique_prod_id());
        chatListBean.setVip(userInfo.getVip());
        chatListBean.setVipExpired(userInfo.isVipExpired());
        Intent intent = new Intent(UserCenterActivity.this, ActivityChatLive.class);
        intent.putExtra("livetype", "chatroom");
        Bundle bundle = new Bundle();
        bundle.putParcelable("chatlistbean", chatListBean);
        intent.putExtra("infobundle", bundle);
        startActivity(intent);
    }

    /**
     * Asks for confirmation before blocking. Here userId is the id passed by the action list
     * callback, not the field of the same name. Confirm calls blockUser, and both buttons dismiss
     * with dismissAllowingStateLoss.
     */
    private void showBlockConfirm(long userId, int targetType, int position) {
        CustomDialog dialog = new CustomDialog();
        dialog.setTitleAndContent(getString(R.string.tip), getString(R.string.is_frozen));
        dialog.show(getSupportFragmentManager(), "CustomDialog");
        dialog.setClickListener(new CustomDialog.ClickListener() {
            @Override
            public void onCancel() {
                dialog.dismissAllowingStateLoss();
            }

            @Override
            public void onEnsure() {
                blockUser(userId);
                dialog.dismissAllowingStateLoss();
            }
        });
    }
}
