/*
 * Drives the shared live-room page. It binds the room's views, turns taps into IM socket requests
 * or RTC engine calls, and renders the server acks that arrive through the IRoomView callbacks.
 * Outgoing ImManager requests such as enter, leave, chat, barrage, mute and privilege run on the
 * supplied executor. The show callbacks update views and append to messageList, which backs the
 * chat adapter, while userList and userIdSet are kept in step so each uid appears once. initViews
 * must run before bindClickListeners, initChatList and initDanmakuViews, because those read the
 * views it finds. enterRoomById then asks the server to enter, and the enter ack sets hasEntered
 * and roomMode.
 */
package com.sellatec.com.ui.livingroom.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.base.api.bean.AddOrCancelFocusReq;
import com.sellatec.com.base.api.bean.NetResponseWithData;
import com.sellatec.com.base.api.gift.entity.DataBean;
import com.sellatec.com.common.base.ActivityRx;
import com.sellatec.com.common.base.WrapContentLinearLayoutManager;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.common.glide.ImageLoader;
import com.sellatec.com.network.CustomRequestBody;
import com.sellatec.com.network.im.ImManager;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.network.retrofit.RetrofitServiceManager;
import com.sellatec.com.tools.tool.ToolJson;
import com.sellatec.com.tools.tool.ToolNumber;
import com.sellatec.com.tools.tool.ToolRx;
import com.sellatec.com.tools.tool.ToolSize;
import com.sellatec.com.tools.tool.ToolToast;
import com.sellatec.com.tools.utils.SoftKeyBoardListenerNew;
import com.sellatec.com.tools.utils.ToastUtils;
import com.sellatec.com.ui.ActivityHome;
import com.sellatec.com.ui.call.RTCConfigurationParams;
import com.sellatec.com.ui.call.caller.ActivityCaller;
import com.sellatec.com.ui.call.incall.dialog.FragmentDialogInCallRecharge;
import com.sellatec.com.ui.chat.bean.ChatListBean;
import com.sellatec.com.ui.gift.BigGiftHelper;
import com.sellatec.com.ui.gift.FragmentGiftDialog;
import com.sellatec.com.ui.gift.GiftDialogParamsModel;
import com.sellatec.com.ui.gift.GiftLayout;
import com.sellatec.com.ui.gift.GiftModel;
import com.sellatec.com.ui.gift.IGiftOperation;
import com.sellatec.com.ui.gift.RiderActionHelper;
import com.sellatec.com.ui.livingroom.activity.ActivityEndLive;
import com.sellatec.com.ui.livingroom.activity.CreateRoomActivity;
import com.sellatec.com.ui.livingroom.activity.LiveActivity;
import com.sellatec.com.ui.livingroom.activity.RankingActivity;
import com.sellatec.com.ui.livingroom.adapter.RoomChatAdapter;
import com.sellatec.com.ui.livingroom.adapter.RoomRecyclerViewAdapter;
import com.sellatec.com.ui.livingroom.bean.RoomDetailBean;
import com.sellatec.com.ui.livingroom.bean.RoomUserInfo;
import com.sellatec.com.ui.livingroom.bean.SimpleMsgBean;
import com.sellatec.com.ui.livingroom.dialog.ChatRoomExitDialog;
import com.sellatec.com.ui.livingroom.dialog.ChatRoomOperatePopupWindow;
import com.sellatec.com.ui.livingroom.dialog.FragmentDialogShare;
import com.sellatec.com.ui.livingroom.dialog.RoomActionListDialog;
import com.sellatec.com.ui.livingroom.dialog.RoomBackpackDialog;
import com.sellatec.com.ui.livingroom.dialog.RoomUserListDialog;
import com.sellatec.com.ui.livingroom.dialog.UserCardDialog;
import com.sellatec.com.ui.livingroom.helper.LvWebpHelper;
import com.sellatec.com.ui.livingroom.helper.RoomReqHelper;
import com.sellatec.com.ui.livingroom.presenter.IRoomView;
import com.sellatec.com.ui.livingroom.presenter.LivingPresentImpl;
import com.sellatec.com.ui.mine.bean.AddOrCancelFocusBean;
import com.sellatec.com.ui.mine.bean.MineInfoBean;
import com.sellatec.com.ui.mine.bean.StoreListBean;
import com.sellatec.com.ui.mine.dialog.CustomDialog;
import com.sellatec.com.ui.mine.helper.BanUserHelper;
import com.sellatec.com.ui.mine.helper.GetUserInfoHelper;
import com.sellatec.com.ui.mine.inf.OnUserInfoGet;
import com.sellatec.com.widget.DanmuBase.DanmakuActionManager;
import com.sellatec.com.widget.DanmuBase.DanmakuChannel;
import com.sellatec.com.widget.DanmuBase.DanmakuEntity;
import com.sellatec.com.widget.DanmuBase.RiderDanmakuActionManager;
import com.sellatec.com.widget.DanmuBase.RiderDanmakuChannel;
import com.sellatec.com.widget.DanmuBase.RiderDanmakuEntity;
import com.sellatec.com.widget.IdContentView;

import io.agora.rtc2.RtcEngine;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.stream.Collectors;

import pbroom.Room;

public class LivePageBase implements IRoomView {

    protected LvWebpHelper levelWebpHelper;
    /**
     * Set only by a successful enter ack. It decides whether closing the page sends a leave
     * request and waits for the exit ack, or closes the activity at once, and whether
     * postEnterRoomEvent still sends an enter.
     */
    protected boolean hasEntered;
    /**
     * Runs the ImManager requests this page triggers, so socket calls happen on the executor's
     * threads rather than in click handlers or ack callbacks.
     */
    protected ExecutorService executor;
    protected TextView audienceNumText;
    /**
     * Compared with the literal strings "brocaster", "auidence" and "chatroom" to choose close
     * behaviour, button visibility and whether the enter ack sets up the channel.
     */
    protected String userRole;
    protected ChatListBean roomInfo;
    /**
     * Language code read once at construction. The value "ar" rotates the arrow icon by 180
     * degrees in initViews.
     */
    protected String liveType = UserConfig.getInstance().getLanguageCode();
    /**
     * Backing list for the chat adapter. Entries are always appended at the end, with type 0 for
     * the enter ack, 1 for public chat, 3 for system lines and notices, 4 for user enters and 6
     * for barrage messages.
     */
    protected final List<RoomUserInfo> messageList;

    protected LivingPresentImpl presenter;
    protected LiveActivity activity;
    protected RtcEngine rtcEngine;


    private IGiftOperation giftOperation;
    protected boolean isFollowingAnchor;
    /**
     * Receiver of chat while chatTargetType is 1. It is set by the user card's message action.
     */
    private long privateTargetId;
    protected boolean isAnchor;
    protected boolean isChatRoom;
    protected boolean isAdmin;
    /**
     * Barrage scope. True sends with scope 0 and shows allRoomBarragePrice in the hint; false
     * sends with scope 1 and shows roomBarragePrice.
     */
    protected boolean isAllRoomChat = true;
    /**
     * A value of 0 sends chat to the anchor and 1 sends it to privateTargetId. Any other value
     * sends nothing but still clears the input. Every incoming chat ack resets it to 0.
     */
    private int chatTargetType;
    /**
     * Set by operation popup types 3 and 31, and passed to the action dialogs and popups so they
     * can show the current mute state.
     */
    protected boolean isAllMuted;
    protected long anchorUserId;
    /**
     * Both prices stay 0 until showBarragePrice fills them, so an earlier hint shows a price of 0.
     */
    protected int roomBarragePrice;
    protected int allRoomBarragePrice;

    /**
     * Holds the toggle state for camera side, local video, local audio and remote audio. Each
     * toggle flips a flag here and then applies the flag to rtcEngine.
     */
    protected final RTCConfigurationParams rtcConfig;

    protected List<Room.User> userList;
    /**
     * Mirrors the uids in userList, so enter events and list acks add each uid only once. Any
     * removal from one collection must also be made in the other.
     */
    protected Set<Long> userIdSet;
    protected DanmakuActionManager danmakuActionManager;
    protected DanmakuChannel danmakuChannelA;
    protected DanmakuChannel danmakuChannelB;
    private RiderDanmakuChannel riderDanmakuChannel;
    private RiderDanmakuActionManager riderDanmakuActionManager;

    protected String currentUserId = UserConfig.getInstance().getUserId();
    protected long roomId = 0;
    /**
     * Maps each gift id to its gift, built once from the cached gift list. It stays null if
     * parsing fails, and handleGiftReceived then draws nothing.
     */
    protected Map<Integer, DataBean> giftDataMap;
    protected List<DataBean> giftDataList;
    protected BigGiftHelper bigGiftHelper;

    private RiderActionHelper riderActionHelper;

    /**
     * Set when a video call is chosen in the user list. When the current user's own exit ack
     * arrives, the caller screen is opened for callTargetUserId before the page closes.
     */
    protected boolean callPending = false;
    protected long callTargetUserId;

    protected final GetUserInfoHelper userInfoHelper;
    protected boolean isReady = true;
    private boolean isOperationMenuOpen = false;
    /**
     * Taken from getBannedCount of the enter ack. It is read only when the operation menu view is
     * first inflated, so a later change does not alter a menu that already exists.
     */
    private int roomMode;


    protected PopupWindow operationPopup;
    protected View operationMenuView;
    protected View rootView;
    protected ConstraintLayout pageParentLayout;
    protected RecyclerView chatRecyclerView;
    protected LinearLayout anchorInfoLayout;
    protected RecyclerView horizontalListView;
    /**
     * One handler for all the page's buttons, dispatched by view id. The same instance is also
     * bound to the volume, mic, rotate and camera buttons of the operation menu.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_anchor_head:
                    userInfoHelper.loadUserInfo(anchorUserId);
                    break;
                case R.id.iv_close:
                    hideSoftInputDelayed();
                    // A broadcaster asks for mic info. An audience member who has entered asks to
                    // leave, and the exit ack then closes the page; one who has not entered closes
                    // it at once. A chat room first shows the exit dialog.
                    if (userRole.equals("brocaster")) {
                        executor.execute(() -> requestMicInfo());

                    } else if (userRole.equals("auidence")) {
                        if (hasEntered) {
                            executor.execute(() -> requestLeaveRoom());
                        } else {
                            activity.leaveRoom();
                        }

                    } else if (isChatRoom) {
                        ChatRoomExitDialog dialog = new ChatRoomExitDialog();
                        dialog.setClickListener(new ChatRoomExitDialog.ClickListener() {
                            @Override
                            public void onCollapse() {
                                // Collapse passes isCollapse together with the room's head and id
                                // to the home screen, which is started for a result with request
                                // code 12097.
                                Intent intent = new Intent(activity, ActivityHome.class);
                                intent.putExtra("isCollapse", true);
                                intent.putExtra("CollapseHead", roomInfo.getHead());
                                intent.putExtra("CollapseRoomid", roomInfo.getRoomid());
                                activity.startActivityForResult(intent, 12097);
                            }

                            @Override
                            public void onQuit() {
                                if (hasEntered) {
                                    executor.execute(() -> requestLeaveRoom());
                                } else {
                                    activity.leaveRoom();
                                }
                            }
                        });
                        dialog.show(activity.getSupportFragmentManager(), "ChatRoomExitDialog");
                    }
                    break;

                case R.id.iv_volume:
                    toggleRemoteAudio();
                    break;
                case R.id.iv_mic:
                    toggleMic();
                    break;
                case R.id.iv_rotate:
                    switchCamera();
                    break;
                case R.id.iv_camera_on_off:
                    toggleVideo();
                    break;
                case R.id.iv_anchor_follow:
                    // This tap always requests a follow. followAnchor decides from the reply
                    // whether to hide the button.
                    followAnchor(true);
                    break;
                case R.id.ll_audience_num:
                    refreshAudienceList();
                    break;
                case R.id.huoli_group:
                    Intent intent = new Intent(activity, RankingActivity.class);
                    intent.putExtra("aimId", anchorUserId);
                    activity.startActivity(intent);


                    break;
                case R.id.iv_livingroom_recharge:
                    showRechargeDialog();
                    break;
                case R.id.iv_livingroom_share:
                    // The share dialog is created once and reused. roomId is preferred, then the
                    // room id in roomInfo; if both are 0, only a toast is shown. The head picture
                    // is the user's own with roomId and the room's head otherwise.
                    if (shareDialog == null) {
                        shareDialog = new FragmentDialogShare();
                    }
                    if (roomId != 0) {
                        shareDialog.showShareDialog(activity.getSupportFragmentManager(), UserConfig.getInstance().getUserHeadPic(), activity, roomId, anchorUserId);
                    } else {
                        if (roomInfo.getRoomid() != 0) {
                            shareDialog.showShareDialog(activity.getSupportFragmentManager(), roomInfo.getHead(), activity, roomInfo.getRoomid(), anchorUserId);
                        } else {
                            ToastUtils.getshortToast(activity, activity.getString(R.string.no_roomid_try_later));
                        }
                    }
                    break;
                case R.id.iv_livingroom_gift:
                    showGiftDialog(anchorUserId,roomInfo.getNick());
                    break;
                case R.id.iv_livingroom_backpack:
                    if (backpackDialog == null) {
                        backpackDialog = new RoomBackpackDialog();
                    }
                    backpackDialog.setLiveActivity(activity);
                    backpackDialog.show(activity.getSupportFragmentManager(), "RoomBackpackDialog");
                    break;
                case R.id.iv_livingroom_operation:


                    // The flag alternates on each tap. A tap while it is set only clears it and
                    // returns, without showing or closing anything. The chat room popup's dismiss
                    // listener also clears it.
                    if (isOperationMenuOpen) {
                        isOperationMenuOpen = false;
                        return;
                    }
                    isOperationMenuOpen = true;
                    if (isChatRoom) {
                        // For action type 2 only victimRole, ope_code and isPrivate reach the
                        // popup, and all three are 0 here.
                        showUserActionDialog(0L, 2, 0, 0, 0, 0, 0);
                    } else {
                        showOperationMenu();
                    }
                    break;
                case R.id.rl_barragetype_parent:
                    toggleBarrageType();
                    break;
                case R.id.tv_room_chat_send:
                    sendChatMessage();
                    break;
                case R.id.rl_room_chat:
                    showChatInput();
                    break;
                default:
                    break;
            }
        }
    };

    private static void requestMicInfo() {
        ImManager.getInstance().requestMicInfo();
    }

    private static void requestLeaveRoom() {
        ImManager.getInstance().requestLeaveRoom();
    }

    /**
     * Trims the input and rejects empty text with a toast. A checked chat-type box sends a barrage
     * in the current scope; otherwise chatTargetType chooses chat to the anchor or to
     * privateTargetId. The text is captured before the executor runs, so clearing the field
     * straight away does not change what is sent.
     */
    private void sendChatMessage() {
        String chatContent = chatEditText.getText().toString().trim();
        if (TextUtils.isEmpty(chatContent)) {
            ToastUtils.showTaost(activity, activity.getString(R.string.input_cannot_be_null));
            return;
        }
        if (chatTypeCheckBox.isChecked()) {
            if (isAllRoomChat) {
                executor.execute(() -> sendAllRoomMessage(chatContent));
                chatEditText.setText("");
            } else {
                executor.execute(() -> sendRoomMessage(chatContent));
                chatEditText.setText("");
            }
            return;
        }

        if (chatTargetType == 0) {
            executor.execute(() -> sendAnchorMessage(chatContent));
        } else if (chatTargetType == 1) {
            executor.execute(() -> sendPrivateMessage(chatContent));
        }
        chatEditText.setText("");
    }

    /**
     * Replaced by a new popup on every call to showChatOperatePopup.
     */
    private ChatRoomOperatePopupWindow chatOperatePopup;
    protected LinearLayout huoliGroup;
    private SimpleDraweeView anchorLevelView;
    protected RelativeLayout anchorInfoParent;
    protected RelativeLayout roomChatLayout;
    protected ConstraintLayout chatEditLayout;
    protected CheckBox chatTypeCheckBox;
    protected TextView chatSendText;
    protected ImageView operationButton;
    protected ImageView rechargeButton;
    protected ImageView shareButton;
    private ImageView backpackButton;
    protected ImageView giftButton;
    private ImageView vipView;
    protected ImageView anchorHeadView;
    protected ImageView anchorFollowButton;
    protected TextView anchorNicknameText;
    protected TextView huoliNumText;
    protected ImageView closeButton;
    /**
     * Both widths are filled by measureAnchorViews. hideFollowButton sets the anchor info width to
     * anchorInfoWidth + 10, so if measurement has not run, the width becomes 10 px.
     */
    protected int followButtonWidth;
    protected int anchorInfoWidth;
    private ImageView anchorHeadwearView;
    protected FrameLayout chatTypeSwitchLayout;
    private FrameLayout barrageTypeParent;
    protected TextView barrageTypeText;
    protected EditText chatEditText;
    private SimpleDraweeView riderMoveView;
    protected IdContentView anchorIdView1;
    protected RoomRecyclerViewAdapter userListAdapter;
    /**
     * Looks up every view this page uses from rootView, which must already be set.
     * bindClickListeners, initChatList and initDanmakuViews all read the fields assigned here.
     */
    protected void initViews() {
        anchorInfoParent = rootView.findViewById(R.id.rl_anchor_info_parent);
        anchorHeadView = rootView.findViewById(R.id.iv_anchor_head);
        anchorNicknameText = rootView.findViewById(R.id.tv_anchor_nickname);
        anchorFollowButton = rootView.findViewById(R.id.iv_anchor_follow);
        anchorInfoLayout = rootView.findViewById(R.id.ll_audience_num);
        audienceNumText = rootView.findViewById(R.id.tv_room_audience_num);
        horizontalListView = rootView.findViewById(R.id.recycle_view_horizontalList);
        closeButton = rootView.findViewById(R.id.iv_close);
        huoliGroup = rootView.findViewById(R.id.huoli_group);
        huoliNumText = rootView.findViewById(R.id.tv_video_huoli_num);
        anchorIdView1 = rootView.findViewById(R.id.tv_room_anchor_id);
        chatEditLayout = rootView.findViewById(R.id.cls_livingroom_chatedit);
        chatTypeSwitchLayout = rootView.findViewById(R.id.fl_chat_type_switch);
        chatTypeCheckBox = rootView.findViewById(R.id.cb_chat_type_switch);
        barrageTypeText = rootView.findViewById(R.id.tv_barrage_type_switch);
        barrageTypeParent = rootView.findViewById(R.id.rl_barragetype_parent);
        chatEditText = rootView.findViewById(R.id.et_room_chat);
        chatSendText = rootView.findViewById(R.id.tv_room_chat_send);
        bottomLayout = rootView.findViewById(R.id.cls_livingroom_bottom);
        roomChatLayout = rootView.findViewById(R.id.rl_room_chat);
        operationButton = rootView.findViewById(R.id.iv_livingroom_operation);
        rechargeButton = rootView.findViewById(R.id.iv_livingroom_recharge);
        shareButton = rootView.findViewById(R.id.iv_livingroom_share);
        giftButton = rootView.findViewById(R.id.iv_livingroom_gift);
        backpackButton = rootView.findViewById(R.id.iv_livingroom_backpack);
        chatRecyclerView = rootView.findViewById(R.id.lv_video_chat);
        danmakuChannelA = rootView.findViewById(R.id.danA);
        danmakuChannelB = rootView.findViewById(R.id.danB);
        riderDanmakuChannel = rootView.findViewById(R.id.dan_rider);
        giftBgView = rootView.findViewById(R.id.iv_gift_bg);
        giftLayout = rootView.findViewById(R.id.gift_layout);
        pageParentLayout = rootView.findViewById(R.id.csrl_page_parent);
        anchorHeadwearView = rootView.findViewById(R.id.iv_anchor_headwear);
        View coverView = rootView.findViewById(R.id.cover_view);
        ImageView arrowView = rootView.findViewById(R.id.iv_arrow1);
        riderMoveView = rootView.findViewById(R.id.iv_rider_move);
        anchorLevelView = rootView.findViewById(R.id.iv_anchor_level);
        vipView = rootView.findViewById(R.id.iv_vip);
        if (liveType.equals("ar")) {
            arrowView.setRotation(180);
        }
        // Any touch on the cover view schedules the keyboard to hide. The listener returns false,
        // so it does not consume the touch.
        coverView.setOnTouchListener((v, event) -> onOverlayTouch(v, event));
    }

    private boolean onOverlayTouch(View v, MotionEvent event) {
        hideSoftInputDelayed();
        return false;
    }

    /**
     * Routes the page's buttons to clickListener. chatTypeSwitchLayout has no case in the switch,
     * so its tap falls to default; the check box's own listener handles changes of chat type.
     */
    protected void bindClickListeners() {
        closeButton.setOnClickListener(clickListener);
        anchorHeadView.setOnClickListener(clickListener);
        anchorFollowButton.setOnClickListener(clickListener);
        anchorInfoLayout.setOnClickListener(clickListener);
        huoliGroup.setOnClickListener(clickListener);

        chatTypeSwitchLayout.setOnClickListener(clickListener);
        barrageTypeParent.setOnClickListener(clickListener);
        chatSendText.setOnClickListener(clickListener);
        roomChatLayout.setOnClickListener(clickListener);
        operationButton.setOnClickListener(clickListener);
        rechargeButton.setOnClickListener(clickListener);
        shareButton.setOnClickListener(clickListener);
        giftButton.setOnClickListener(clickListener);


        backpackButton.setOnClickListener(clickListener);

        // Switching to barrage shows the scope selector and the current scope's price in the hint.
        // Switching back restores the plain welcome hint.
        chatTypeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onChatTypeChanged(buttonView, isChecked));
    }

    private void onChatTypeChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            barrageTypeParent.setVisibility(View.VISIBLE);
         // For example, with isAllRoomChat true and allRoomBarragePrice 10, the hint is
         // diamond_per_msg formatted with "10".
         chatEditText.setHint(String.format(activity.getString(R.string.diamond_per_msg), String.valueOf(isAllRoomChat ? allRoomBarragePrice : roomBarragePrice)));
        } else {
            barrageTypeParent.setVisibility(View.GONE);
            chatEditText.setHint(R.string.room_speak_welcome);
        }
    }

    /**
     * Value mapper for the toMap call in initGiftData; each gift maps to itself.
     */
    private static DataBean selectBean(DataBean gift) {
        return gift;
    }

    /**
     * Parses the gift list JSON cached in UserConfig into giftDataList and a map keyed by gift id.
     * Any exception is printed and swallowed, which leaves giftDataMap null when it had not been
     * built before.
     */
    private void initGiftData() {
        try {
            String giftStr = UserConfig.getInstance().getGiftList();
            List<DataBean> dataBeans = ToolJson.json2List(giftStr, DataBean.class);
            giftDataList = new ArrayList<>(dataBeans);
            giftDataMap = giftDataList.stream().collect(
                    Collectors.toMap(
                            DataBean::getId,
                           LivePageBase::selectBean,
                           LivePageBase::mergeBeans
                    ));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // On duplicate ids the first gift wins
    private static DataBean mergeBeans(DataBean existing, DataBean duplicate) {
        return existing;
    }

    protected ConstraintLayout bottomLayout;
    protected GiftLayout giftLayout;
    protected SimpleDraweeView giftBgView;
    protected UserCardDialog userCardDialog;
    protected RoomUserListDialog userListDialog;
    protected FragmentGiftDialog giftDialog;
    protected FragmentDialogInCallRecharge rechargeDialog;
    protected FragmentDialogShare shareDialog;
    private RoomBackpackDialog backpackDialog;
    /**
     * Created with the no-argument Handler constructor, so it posts to the looper of the thread
     * that builds this page. It is used only for the 100 ms keyboard delays.
     */
    private Handler handler = new Handler() {
    };
    /**
     * The first user list ack only fills the audience strip. Every later ack also opens the user
     * list dialog.
     */
    private boolean isFirstUserListLoad = true;


    /**
     * Sets up state only and touches no views. The user counts as anchor when the room's uid
     * equals the current user id parsed by ToolNumber.toLong. The role "chatroom" sets isChatRoom.
     * Gift data, helpers and the room detail request follow.
     */
    protected LivePageBase(LiveActivity activity, ExecutorService executor, String role, ChatListBean roomInfo, RtcEngine engine) {
        this.activity = activity;
        this.executor = executor;
        this.userRole = role;
        this.roomInfo = roomInfo;
        messageList = new ArrayList<>();
        presenter = new LivingPresentImpl(this);
        this.rtcEngine = engine;
        userList = new ArrayList<>();
        anchorUserId = roomInfo.getUid();
        isAnchor = anchorUserId == ToolNumber.toLong(currentUserId);
        isChatRoom = role.equals("chatroom");
        if (isAnchor) {
            anchorUserId = ToolNumber.toLong(currentUserId);
        }
        rtcConfig = new RTCConfigurationParams.Builder().build();
        userIdSet = new HashSet<>();
        initGiftData();
        // userInfoListener is a field initializer, so it is already assigned when the constructor
        // body passes it here.
        userInfoHelper = new GetUserInfoHelper(this.activity, userInfoListener);
        levelWebpHelper = new LvWebpHelper(activity);

        // A roomInfo room id of 0 leaves roomId at 0. enterRoomById must then be given a nonzero id.
        if (roomInfo.getRoomid() != 0) {
            roomId = roomInfo.getRoomid();
        }
        // Runs after roomId has been settled above, because the request is built from that field.
        loadRoomDetail(0);

    }


    /**
     * Requests room details for the current roomId through Retrofit, composed with
     * ToolRx.processDefault on the activity. getActivityCtx must return an ActivityRx, or the cast
     * throws. On success it toasts the channel id and stores nothing.
     */
    protected void loadRoomDetail(int anchorLv) {
        RetrofitServiceManager.getInstance().getLivingService().getRoomDetail(roomId)
                .compose(ToolRx.processDefault((ActivityRx) activity.getActivityCtx())).safeSubscribe(new BaseObserver<RoomDetailBean>() {
                    @Override
                    protected void onResult(boolean isSuccess, RoomDetailBean roomDetail) {
                        if (isSuccess) {
                            ToastUtils.showTaost(activity, roomDetail.getData().getChannelId());
                        }
                    }
                });
    }

    /**
     * Receives userInfoHelper's results and opens the user card with rights, op code, privacy and
     * seat all 0. With seat 0, the card's mic actions take the invite and kick branch.
     */
    OnUserInfoGet userInfoListener = info -> onUserInfoLoaded(info);

    private void onUserInfoLoaded(MineInfoBean info) {
        showUserCard(info, 0, 0, 0, 0);
    }


    /**
     * Connects the chat list to messageList through a VirtualLayoutManager with one
     * LinearLayoutHelper, then connects the horizontal audience strip to userList. Both adapters
     * receive the lists that this page later changes and notifies.
     */
    protected void initChatList() {
        chatRecyclerView.setLayoutManager(new VirtualLayoutManager(activity));
        chatAdapter = new RoomChatAdapter(activity);
        chatAdapter.setDataList(new ArrayList<>());
        chatAdapter.setDataList(messageList);
        chatAdapter.setLayoutHelper(new LinearLayoutHelper());
        chatAdapter.setOnItemClickListener((view, position) -> onChatItemClick(view, position));
        chatRecyclerView.setAdapter(chatAdapter);

        chatRecyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
        refreshChatList();
        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RoomRecyclerViewAdapter.OnItemClickListener onItemClickListener = new RoomRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Ignores taps on a position that userList no longer has, for example after a
                // refresh has cleared it.
                if (userList.size() > position) {
                    userInfoHelper.postUserInfo(userList.get(position).getUid(), UserConfig.getInstance().getUserToken());
                }
            }
        };
        userListAdapter = new RoomRecyclerViewAdapter(activity, userList, onItemClickListener);
        horizontalListView.setLayoutManager(linearLayoutManager);
        horizontalListView.setAdapter(userListAdapter);
    }

    /**
     * Only chat entries (type 1, sender taken from the chat ack) and user-enter entries (type 4)
     * lead to a user. Other types, and a uid of 0, are ignored. For example, tapping the enter
     * line of uid 42 posts a user info request for 42, and the reply opens the user card.
     */
    private void onChatItemClick(View view, int position) {
        try {
            if (messageList.size() <= position) {
                return;
            }
            long userId = 0;
            int type = messageList.get(position).getChatType();
            if (type == 1) {
                userId = messageList.get(position).getChatAck().getUserId();
            }
            if (type == 4) {
                userId = messageList.get(position).getUserId();
            }
            if (userId == 0) {
                return;
            }
            userInfoHelper.postUserInfo(userId, UserConfig.getInstance().getUserToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onSystemMessageAdded() {
        refreshChatList();
    }


    private void onChatMessageAdded() {
        refreshChatList();
    }

    /**
     * Created on first use, so the gift background view must already have been found by initViews.
     */
    private BigGiftHelper getBigGiftHelper() {
        if (bigGiftHelper == null) {
            bigGiftHelper = new BigGiftHelper(activity, giftBgView);
        }
        return bigGiftHelper;
    }

    protected RoomChatAdapter chatAdapter;

    /**
     * When the keyboard shows, the chat list is lifted above it. When it hides, the input bar is
     * swapped back for the bottom bar and the list returns to its base margin.
     */
    private void setupKeyboardListener() {
        SoftKeyBoardListenerNew.setListener(activity, pageParentLayout, chatEditLayout, new SoftKeyBoardListenerNew.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                adjustChatBottomMargin(height);
            }

            @Override
            public void keyBoardHide(int height) {
                bottomLayout.setVisibility(View.VISIBLE);
                chatEditLayout.setVisibility(View.GONE);
                adjustChatBottomMargin(0);
            }
        });
    }

    /**
     * For example, a 700 px keyboard at 3 px per dp gives 700 + 171 = 871 px, and 0 restores just
     * the 57 dp. The cast requires the chat list's parent to be a ConstraintLayout.
     */
    private void adjustChatBottomMargin(int keyboardHeight) {
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) chatRecyclerView.getLayoutParams();
        params.bottomMargin = keyboardHeight + ToolSize.dp2Px(activity, 57);
        chatRecyclerView.setLayoutParams(params);
    }

    /**
     * Redraws the whole chat list and jumps to the last entry. A failing scroll is printed and
     * ignored.
     */
    protected void refreshChatList() {
        chatAdapter.notifyDataSetChanged();
        try {
            chatRecyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A nonzero argument replaces roomId; 0 keeps the current value, and if that is also 0,
     * nothing is sent. For example, enterRoomById(0) with roomId 881 enters room 881.
     */
    public void enterRoomById(long roomId) {
        if (roomId == 0 && this.roomId == 0) {
            return;
        }
        if (roomId != 0) {
            this.roomId = roomId;
        }
        // sendEnterRoom reads the field when the executor runs it, so a change to roomId before
        // then changes which room is entered.
        executor.execute(() -> sendEnterRoom());
    }

    private void sendEnterRoom() {
        ImManager.getInstance().enterRoom(roomId);
    }

    protected SurfaceView localVideoView;
    /**
     * Without this view, video toggles still switch the engine but leave the preview and the
     * camera icon unchanged.
     */
    public void setLocalVideoView(SurfaceView localVideo) {
        this.localVideoView = localVideo;
    }
    /**
     * Pairs both barrage channels with one action manager and the rider channel with another, and
     * installs the keyboard listener. It then fills the anchor header: button visibility by role,
     * VIP badge and background, avatar, level, nickname, id and headwear. It must run after
     * initViews.
     */
    protected void initDanmakuViews() {
        danmakuActionManager = new DanmakuActionManager();
        danmakuChannelA.setDanAction(danmakuActionManager);
        danmakuChannelB.setDanAction(danmakuActionManager);
        danmakuActionManager.addChannel(danmakuChannelA);
        danmakuActionManager.addChannel(danmakuChannelB);
        riderDanmakuActionManager = new RiderDanmakuActionManager();
        riderDanmakuChannel.setDanAction(riderDanmakuActionManager);
        riderDanmakuActionManager.addChannel(riderDanmakuChannel);
        setupKeyboardListener();
        // Other roles, including "chatroom", keep whatever visibility the layout gave these two
        // buttons.
        if (userRole.equals("auidence")) {
            rechargeButton.setVisibility(View.VISIBLE);
            operationButton.setVisibility(View.GONE);
        } else if (userRole.equals("brocaster")) {
            rechargeButton.setVisibility(View.VISIBLE);
            operationButton.setVisibility(View.VISIBLE);
        }
        if (isChatRoom) {
            shareButton.setVisibility(View.GONE);
        } else {
            shareButton.setVisibility(View.VISIBLE);
        }
        // VIP level 1 or above shows the badge while it has not expired. Level 1 has its own
        // background, and every higher level uses the vip2 background.
        if (roomInfo.getVip() >= 1 && !roomInfo.isVipExpired()) {
            vipView.setVisibility(View.VISIBLE);
           ImageLoader.getInstance().createConfig(ApplicationBase.getSideGoodsPic(roomInfo.getVip())).with(activity).into(vipView);
            if (roomInfo.getVip() == 1) {
                anchorInfoParent.setBackgroundResource(R.drawable.bg_anchor_info_vip1);
            } else {
                anchorInfoParent.setBackgroundResource(R.drawable.bg_anchor_info_vip2);
            }
        } else {
            anchorInfoParent.setBackgroundResource(R.drawable.bg_anchor_info);
            vipView.setVisibility(View.GONE);
        }
        ImageLoader.getInstance().createConfig(roomInfo.getHead()).with(activity).placeholder(R.drawable.icon_nor_avatar).
                error(R.drawable.icon_nor_avatar).into(anchorHeadView);
        if (levelWebpHelper != null) {
            levelWebpHelper.loadLvWebp(anchorLevelView, roomInfo.getAnchor_lv(), roomInfo.getAnchor_type());
        }
        anchorNicknameText.setText(roomInfo.getNick());
        anchorIdView1.setContent(roomInfo.getUnique_id(), anchorUserId, roomInfo.getUniqueProdId(), 12, "#ffffff", roomInfo.getUniqueIdType());
        String headwearUrl = ApplicationBase.getHotGoodsPic(roomInfo.getHeadwearId());
        // An empty headwear URL hides the view as INVISIBLE, so it still takes its space in the
        // layout.
        if (headwearUrl.equals("")) {
            anchorHeadwearView.setVisibility(View.INVISIBLE);
        } else {
            anchorHeadwearView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().createConfig(headwearUrl).with(activity).into(anchorHeadwearView);
        }
    }


    private static void setMicFreeMode() {
        ImManager.getInstance().setMicModeFree();
    }

    private static void setMicInvitedMode() {
        ImManager.getInstance().setMicModeInvited();
    }

    private static void muteChat() {
        // muteSelf is called with 1 to mute and with 0, below, to unmute; these are operation
        // popup types 2 and 21.
        ImManager.getInstance().muteSelf(1);
    }

    private static void unmuteChat() {
        ImManager.getInstance().muteSelf(0);
    }

    // actionType 0: report, 1: user actions, 2: chat room operation popup
    protected void showUserActionDialog(long victimUserId, int actionType, int victimRole, int ope_code, int isPrivate, int seat, int victimActionRight) {
        // Types 0 and 1 build the same RoomActionListDialog with the same parameters except the
        // actionType passed through. Picks from either come back through handleUserAction, whose
        // listener is attached after show. Any other type does nothing.
        if (actionType == 0) {
            RoomActionListDialog roomActionListDialog = new RoomActionListDialog();
            roomActionListDialog.setParams(victimUserId, actionType, victimRole, ope_code, isPrivate, isAnchor, isAllMuted, seat, anchorUserId, victimActionRight);
            roomActionListDialog.show(activity.getSupportFragmentManager(), "RoomActionListDialog");
            roomActionListDialog.setClickListener(this::handleUserAction);
        } else if (actionType == 2) {
            showChatOperatePopup(victimRole, ope_code, isPrivate);
        } else if (actionType == 1) {
            RoomActionListDialog roomActionListDialog = new RoomActionListDialog();
            roomActionListDialog.setParams(victimUserId, actionType, victimRole, ope_code, isPrivate, isAnchor, isAllMuted, seat, anchorUserId, victimActionRight);
            roomActionListDialog.show(activity.getSupportFragmentManager(), "RoomActionListDialog");
            roomActionListDialog.setClickListener(this::handleUserAction);
        }
    }

    /**
     * Shows the popup at the operation button's window x, raised by 200 dp for the anchor and 100
     * dp for others, and shows the close icon until dismissal. For example, a button at y 1800 px
     * with 3 px per dp puts the anchor's popup top at 1200 px.
     */
    private void showChatOperatePopup(int actionRight, int action, int opeCode) {
        chatOperatePopup = new ChatRoomOperatePopupWindow(activity, actionRight, action, opeCode, isAnchor, isAllMuted, isAdmin);
        operationButton.setImageResource(R.drawable.ic_chat_opration_close);
        int[] location = new int[2];
        int offsetDp = isAnchor ? 200 : 100;
        operationButton.getLocationInWindow(location);
        chatOperatePopup.showAtLocation(pageParentLayout, Gravity.TOP | Gravity.START, location[0], location[1] - ToolSize.dp2Px(activity, offsetDp));
        chatOperatePopup.setOnDismissListener(() -> onOperatePopupDismiss());
        // The popup's chosen type is forwarded together with the three values this popup was built
        // with.
        chatOperatePopup.setClickListener(type -> handleOperationAction(actionRight, action, opeCode, type));
    }

    /**
     * isPrivate 0 files a report against victimUserId. isPrivate 1 applies the action code to
     * victimUserId. Other values do nothing.
     */
    private void handleUserAction(long victimUserId, int actionCode, int isPrivate) {
        if (isPrivate == 0) {
            RoomReqHelper.getInstance().submitReport(activity, victimUserId, actionCode);
            return;
        }
        if (isPrivate == 1) {
            // Code 1036 gags and 10361 lifts the gag. Code 10371 asks for confirmation, then bans
            // through BanUserHelper. Code 13 and every other code go out through
            // ImManager.sendPrivilege with the code unchanged.
            if (actionCode == 1036) {
                executor.execute(() -> setUserGagged(victimUserId));
            } else if (actionCode == 10361) {
                executor.execute(() -> clearUserGag(victimUserId));
            } else if (actionCode == 10371) {
                CustomDialog dialog = new CustomDialog();
                dialog.setTitleAndContent(activity.getString(R.string.tip), activity.getString(R.string.is_frozen));
                dialog.show(activity.getSupportFragmentManager(), "CustomDialog");
                dialog.setClickListener(new CustomDialog.ClickListener() {

                    @Override
                    public void onEnsure() {
                        BanUserHelper.getInstance(activity).banUser(victimUserId);
                        dialog.dismissAllowingStateLoss();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismissAllowingStateLoss();
                    }
                });
            } else {
                if (actionCode == 13) {
                    executor.execute(() -> applyUserPrivilege(victimUserId, actionCode));
                } else {
                    executor.execute(() -> applyUserPrivilegeOther(victimUserId, actionCode));
                }
            }
        }
    }

    /**
     * The user list dialog is not opened here; showUserList opens it when a list ack arrives after
     * the first one.
     */
    protected void refreshAudienceList() {
        executor.execute(() -> refreshUserList());
    }

    protected boolean isAdminUser() {
        return isAdmin;
    }

    private static void setUserGagged(long imUserId) {
        ImManager.getInstance().makeMute(imUserId, 1);
    }

    private static void clearUserGag(long imUserId) {
        ImManager.getInstance().makeMute(imUserId, 0);
    }

    private static void applyUserPrivilege(long imUserId, int privilegeCode) {
        ImManager.getInstance().sendPrivilege(imUserId, privilegeCode);
    }

    private static void applyUserPrivilegeOther(long imUserId, int privilegeCode) {
        ImManager.getInstance().sendPrivilege(imUserId, privilegeCode);
    }

    /**
     * Restores the open icon and clears the menu flag, so the next tap on the operation button
     * opens a new popup.
     */
    private void onOperatePopupDismiss() {
        operationButton.setImageResource(R.drawable.ic_chat_operation_open);
        isOperationMenuOpen = false;
    }

    private void restoreOperationIcon() {
        operationButton.setImageResource(R.drawable.ic_chat_operation_open);
    }

    /**
     * Built once at 40 by 200 dp and touchable outside, with an empty ColorDrawable background.
     * Its dismiss listener only restores the icon.
     */
    private PopupWindow getOperationPopup() {
        if (operationPopup == null) {
            operationPopup = new PopupWindow();
            operationPopup.setWidth(ToolSize.dp2Px(activity, 40));
            operationPopup.setHeight(ToolSize.dp2Px(activity, 200));
            operationPopup.setOutsideTouchable(true);
            operationPopup.setBackgroundDrawable(new ColorDrawable());
            operationPopup.setContentView(getOperationMenuView());
            operationPopup.setOnDismissListener(() -> restoreOperationIcon());
        }
        return operationPopup;
    }

    /**
     * The popup's top edge is placed 200 dp above the button's top, which equals the popup's
     * height, so the popup ends at the button. For example, a button at y 1800 px with 3 px per dp
     * gives a top of 1200 px.
     */
    private void showOperationMenu() {
        operationButton.setImageResource(R.drawable.ic_chat_opration_close);
        int[] location = new int[2];
        operationButton.getLocationInWindow(location);
        getOperationPopup().showAtLocation(pageParentLayout, Gravity.TOP | Gravity.START, location[0], location[1] - ToolSize.dp2Px(activity, 200));
    }

    /**
     * Inflated only once. The volume, mic, rotate and camera fields stay null until the menu is
     * first shown, and the toggle methods set icons on them.
     */
    private View getOperationMenuView() {
        if (operationMenuView == null) {
            operationMenuView = activity.getLayoutInflater().inflate(R.layout.pop_call_operation, null);
            volumeButton = operationMenuView.findViewById(R.id.iv_volume);
            micButton = operationMenuView.findViewById(R.id.iv_mic);
            rotateButton = operationMenuView.findViewById(R.id.iv_rotate);
            cameraToggleButton = operationMenuView.findViewById(R.id.iv_camera_on_off);
            // Room mode 1 has no camera controls
            if (roomMode == 1) {
                rotateButton.setVisibility(View.INVISIBLE);
                cameraToggleButton.setVisibility(View.INVISIBLE);
                volumeButton.setOnClickListener(clickListener);
                micButton.setOnClickListener(clickListener);
            } else {
                rotateButton.setVisibility(View.VISIBLE);
                cameraToggleButton.setVisibility(View.VISIBLE);
                volumeButton.setOnClickListener(clickListener);
                micButton.setOnClickListener(clickListener);
                rotateButton.setOnClickListener(clickListener);
                cameraToggleButton.setOnClickListener(clickListener);
            }
        }
        return operationMenuView;
    }

    protected ImageView volumeButton;
    protected ImageView micButton;
    protected ImageView rotateButton;
    protected ImageView cameraToggleButton;

    /**
     * A new card dialog is created on every call. Its callbacks reuse the rights, op code, privacy
     * and seat passed in here.
     */
    protected void showUserCard(MineInfoBean info, int actionRight, int ope_code, int isPrivate, int seat) {
        userCardDialog = new UserCardDialog();
        userCardDialog.setCardData(info, isAnchor, isChatRoom, actionRight, anchorUserId);
        userCardDialog.show(activity.getSupportFragmentManager(), "UserCardDialog");
        userCardDialog.setClickListener(new UserCardDialog.ClickListener() {
            @Override
            public void onGiftClick(long userId, String nickname) {
                showGiftDialog(userId,nickname);
                if (userCardDialog != null) {
                    userCardDialog.dismissAllowingStateLoss();
                }
            }

            @Override
            public void onMessageClick(long userId, String nickname) {
                if (userCardDialog != null) {
                    userCardDialog.dismissAllowingStateLoss();
                }
                showChatInput();
                chatTargetType = 1;
                privateTargetId = userId;
                chatEditText.setText("@" + nickname + ":  ");
                chatEditText.setSelection(nickname.length() + 2);
            }

            @Override
            public void onActionClick(long userId, boolean privilege, int position, int victimActionRight) {
                showUserActionDialog(userId, 1, actionRight, ope_code, isPrivate, position, victimActionRight);
            }

            @Override
            public void onMicClick(long userId, int mic) {
                // With seat 1, both mic states only request room info. Otherwise mic 0 sends an
                // invite of type 1 with ope_code and mic 1 kicks from the mic, both for the card's
                // user id rather than the callback's userId.
                if (seat == 1) {
                    if (mic == 0) {
                        executor.execute(() -> ImManager.getInstance().requestRoomInfo());
                    } else if (mic == 1) {
                        executor.execute(() -> ImManager.getInstance().requestRoomInfo());
                    }
                } else {
                    if (mic == 0) {
                        executor.execute(() -> ImManager.getInstance().sendInvite(1, info.getData().getUid(), ope_code));
                    } else if (mic == 1) {
                        executor.execute(() -> ImManager.getInstance().kickMic(info.getData().getUid()));
                    }
                }
            }

            @Override
            public void onReportClick(long userId) {
                showUserActionDialog(userId, 0, actionRight, ope_code, isPrivate, 0, 0);
            }
        });
    }

    /**
     * The rear-camera flag flips only when the engine returns a non-negative result, so a failed
     * switch leaves the recorded side unchanged.
     */
    private void switchCamera() {
        if (rtcEngine == null) return;

        int switchResult = rtcEngine.switchCamera();
        if (switchResult >= 0) {
            rtcConfig.setRearCamera(!rtcConfig.isRearCamera());
        }
    }

    /**
     * Flips the disabled flag first, then applies its inverse. The flag flips even without an
     * engine, in which case setVideoEnabled returns early.
     */
    private void toggleVideo() {
        rtcConfig.setVideoDisable(!rtcConfig.isVideoDisable());
        setVideoEnabled(!rtcConfig.isVideoDisable());
    }

    private void setVideoEnabled(boolean enabled) {
        if (rtcEngine == null) return;

        rtcEngine.enableLocalVideo(enabled);
        if (localVideoView == null) return;
        if (enabled) {
            localVideoView.setVisibility(View.VISIBLE);
            cameraToggleButton.setImageResource(R.drawable.ic_camera_on);
        } else {
            localVideoView.setVisibility(View.GONE);
            cameraToggleButton.setImageResource(R.drawable.ic_camera_off);
        }
    }

    /**
     * Without an engine nothing changes, not even the flag. For example, starting unmuted, one tap
     * sets the flag to true, mutes the local stream and shows the mic-off icon.
     */
    private void toggleMic() {
        if (rtcEngine == null) return;

        rtcConfig.setLocalAudioDisable(!rtcConfig.isLocalAudioDisable());
        rtcEngine.muteLocalAudioStream(rtcConfig.isLocalAudioDisable());
        if (rtcConfig.isLocalAudioDisable()) {
            micButton.setImageResource(R.drawable.ic_mic_off);
        } else {
            micButton.setImageResource(R.drawable.ic_mic_on);
        }
    }

    /**
     * Same pattern as toggleMic, but it mutes or unmutes every remote audio stream and updates the
     * volume icon.
     */
    private void toggleRemoteAudio() {
        if (rtcEngine == null) return;

        rtcConfig.setRemoteAudioDisable(!rtcConfig.isRemoteAudioDisable());
        rtcEngine.muteAllRemoteAudioStreams(rtcConfig.isRemoteAudioDisable());
        if (rtcConfig.isRemoteAudioDisable()) {
            volumeButton.setImageResource(R.drawable.ic_volume_off);
        } else {
            volumeButton.setImageResource(R.drawable.ic_volume_on);
        }
    }

    /**
     * Posts a submit_followuser request for the anchor. A failed call toasts a data error, and a
     * nonzero errcode is toasted as a number. Only errcode 0 updates isFollowingAnchor, and a
     * successful follow also hides the follow button.
     */
    private void followAnchor(boolean follow) {
        AddOrCancelFocusReq addOrCancelFocusReq = new AddOrCancelFocusReq();
        addOrCancelFocusReq.setFollow(follow);
        addOrCancelFocusReq.setMethod("submit_followuser");
        addOrCancelFocusReq.setUid(anchorUserId);
        RetrofitServiceManager.getInstance().getUserService().postFocsReq(CustomRequestBody.create(addOrCancelFocusReq)).
                compose(ToolRx.processDefault(activity)).safeSubscribe(new BaseObserver<NetResponseWithData<AddOrCancelFocusBean>>() {
                    @Override
                    protected void onResult(boolean isSuccess, NetResponseWithData response) {
                        if (!isSuccess) {
                            ToolToast.showToast(activity.getString(R.string.data_error));
                            return;
                        }
                        if (response.getErrcode() == 0) {
                            if (follow) {
                                hideFollowButton();
                                ToastUtils.getshortToast(activity, activity.getString(R.string.focus_success));
                                isFollowingAnchor = true;
                            } else {
                                ToastUtils.getshortToast(activity, activity.getString(R.string.unfocus_success));
                                isFollowingAnchor = false;
                            }
                        } else {
                            ToastUtils.getshortToast(activity, "errorcede:" + response.getErrcode());
                        }
                    }
                });
    }


    /**
     * One recharge dialog is reused, and it is not shown again while it is already added to a
     * fragment manager.
     */
    private void showRechargeDialog() {
        if (rechargeDialog == null) {
            rechargeDialog = new FragmentDialogInCallRecharge();
        }
        if (!rechargeDialog.isAdded()) {
            rechargeDialog.show(activity.getSupportFragmentManager(), "FragmentDialogInCallRecharge");
        }


    }

    /**
     * Type 0 opens room creation for a result with request code 1, and type 1 opens the mic-mode
     * list. Types 2 and 21 mute and unmute the user's own chat over IM. Types 3 and 31 mute and
     * unmute all remote audio locally and record this in isAllMuted. Other types do nothing.
     */
    private void handleOperationAction(int actionRight, int action, int ope_code, int type) {
        if (type == 0) {
            Intent intent = new Intent(activity, CreateRoomActivity.class);
            intent.putExtra("head", UserConfig.getInstance().getUserHeadPic());
            intent.putExtra("position", UserConfig.getInstance().getLocationType());
            intent.putExtra("isFix", true);
            activity.startActivityForResult(intent, 1);
        } else if (type == 1) {
            RoomActionListDialog roomActionListDialog = new RoomActionListDialog();
            roomActionListDialog.setParams(0, 3, actionRight, action, ope_code, isAnchor, isAllMuted, 0, anchorUserId, 0);
            roomActionListDialog.show(activity.getSupportFragmentManager(), "RoomActionListDialog");
            roomActionListDialog.setClickListener(this::handleMicMode);
        } else if (type == 21) {
            executor.execute(() -> unmuteChat());
        } else if (type == 2) {
            executor.execute(() -> muteChat());
        } else if (type == 3) {
            if (rtcEngine != null) {
                rtcEngine.muteAllRemoteAudioStreams(true);
            }
            isAllMuted = true;
        } else if (type == 31) {
            if (rtcEngine != null) {
                rtcEngine.muteAllRemoteAudioStreams(false);
            }
            isAllMuted = false;
        }
    }

    /**
     * Action 7 sets free mic mode and action 8 sets invite mode. Each also appends a local system
     * line straight away, without waiting for any reply.
     */
    private void handleMicMode(long roomId, int actionId, int isPrivate) {
        if (actionId == 7) {
            executor.execute(() -> setMicFreeMode());
            addSystemMessage(activity.getString(R.string.set_mic_mode_free));
        } else if (actionId == 8) {
            executor.execute(() -> setMicInvitedMode());
            addSystemMessage(activity.getString(R.string.set_mic_mode_invited));
        }
    }

    /**
     * Runs on the executor. Both collections are emptied on the UI thread before the request is
     * answered, and showUserList refills them when the ack arrives.
     */
    private void refreshUserList() {
        // Runs on the executor, so the clear and the notify are posted to the UI thread while the
        // request is sent from the executor thread.
        activity.runOnUiThread(() -> {
            userList.clear();
            userIdSet.clear();
            userListAdapter.notifyDataSetChanged();
        });
        ImManager.getInstance().getUserList(100, 0);
    }

    /**
     * Lines are dropped until initChatList has created the adapter. The list is changed on the
     * calling thread, and only the refresh is posted to the UI thread.
     */
    public void addSystemMessage(String msg) {
        if (messageList == null) {
            return;
        }
        if (chatAdapter == null) {
            return;
        }
        RoomUserInfo userInfo = new RoomUserInfo(msg, 3);
        messageList.add(messageList.size(), userInfo);
        activity.runOnUiThread(() -> onSystemMessageAdded());
    }

    /**
     * Same rules as addSystemMessage, stored as a type 6 barrage entry.
     */
    public void addBarrageMessage(SimpleMsgBean msgBean) {
        if (messageList == null) {
            return;
        }
        if (chatAdapter == null) {
            return;
        }
        RoomUserInfo userInfo = new RoomUserInfo(msgBean, 6);
        messageList.add(messageList.size(), userInfo);
        activity.runOnUiThread(() -> onChatMessageAdded());
    }

    /**
     * Reuses one dialog and refreshes its users while it is not visible. It is shown only when it
     * is not added, not visible and not being removed. Choosing video on a user marks a pending
     * call and leaves the room; the exit ack then starts the call.
     */
    private void showUserListDialog() {
        if (userListDialog == null) {
            userListDialog = new RoomUserListDialog();
        }
        if (userListDialog == null) {
            userListDialog = new RoomUserListDialog();
            userListDialog.setRawUsers(userList);
            return;
        }
        if (!userListDialog.isVisible()) {
            userListDialog.setRawUsers(userList);
            if (!userListDialog.isAdded() && !userListDialog.isVisible() && !userListDialog.isRemoving()) {
                userListDialog.show(activity.getSupportFragmentManager(), "RoomUserListDialog");
            }
            userListDialog.setClickListener(new RoomUserListDialog.ClickListener() {
                @Override
                public void onVideoClick(long userId) {
                    callPending = true;
                    callTargetUserId = userId;
                    executor.execute(() -> requestLeaveRoom());
                }

                @Override
                public void onUserClick(long userId) {
                    userInfoHelper.postUserInfo(userId, UserConfig.getInstance().getUserToken());
                }
            });
        }

    }

    /**
     * The anchorUserId parameter hides the field and is the gift receiver, which can be any user
     * picked from a card. The current user's id is both the call id and the gift action id.
     * Arguments are replaced even when the dialog is active, and then it returns without showing
     * again.
     */
    protected void showGiftDialog( long anchorUserId,String nickname) {
        if (giftDialog == null) {
            giftDialog = new FragmentGiftDialog();
        }

        Bundle bundle = new Bundle();
        GiftDialogParamsModel paramsModel = new GiftDialogParamsModel();
        paramsModel.setCallId(ToolNumber.toLong(UserConfig.getInstance().getUserId()));
        paramsModel.setReceiverUserId(anchorUserId);
        paramsModel.setGiftActionId(ToolNumber.toLong(UserConfig.getInstance().getUserId()));
        paramsModel.setData(giftDataList);
        paramsModel.setToName(nickname);
        bundle.putParcelable("key_gift_params_model",paramsModel);
        giftDialog.setArguments(bundle);
        if (giftDialog.isActive()) {
            return;
        }
        giftDialog.setOperation(getGiftOperation());
        giftDialog.show(activity.getSupportFragmentManager(), "FragmentGiftDialogli");
    }



    private IGiftOperation getGiftOperation() {
        if (giftOperation == null) {
            // The gift dialog's only operation opens the recharge dialog.
            giftOperation = () -> showRechargeDialog();
        }
        return giftOperation;
    }

    private void showRechargeConfirmDialog(Context context, DialogInterface.OnClickListener rechargeListener, DialogInterface.OnDismissListener dismissListener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(R.string.diamond_recharge_tips)
                .setPositiveButton(R.string.recharge, rechargeListener)
                .setNegativeButton(R.string.cancel, null)
                .setOnDismissListener(dismissListener)
                .create();
        dialog.show();
    }

    private void sendPrivateMessage(String msg) {
        ImManager.getInstance().sendChat(msg, privateTargetId);
    }

    private void sendAnchorMessage(String msg) {
        ImManager.getInstance().sendChat(msg, anchorUserId);
    }

    /**
     * Scope 1 limits the barrage to this room; the all-room variant below sends scope 0.
     */
    private static void sendRoomMessage(String msg) {
        ImManager.getInstance().sendBarrage(msg, 1);
    }

    private static void sendAllRoomMessage(String msg) {
        ImManager.getInstance().sendBarrage(msg, 0);
    }

    /**
     * Flips the scope, restyles the switch label and shows the new scope's price in the hint. For
     * example, from all-room with roomBarragePrice 5, one tap shows the room label, puts 5 in the
     * hint and sets isAllRoomChat to false.
     */
    private void toggleBarrageType() {
        if (isAllRoomChat) {
            barrageTypeText.setBackgroundResource(R.drawable.bg_living_edit_switch_onlyroom);
            barrageTypeText.setTextColor(Color.parseColor("#ec2c7a"));
            barrageTypeText.setText(activity.getString(R.string.room));
            chatEditText.setHint(String.format(activity.getString(R.string.diamond_per_msg), String.valueOf(roomBarragePrice)));
            isAllRoomChat = false;
        } else {
            barrageTypeText.setBackgroundResource(R.drawable.bg_living_edit_switch_allroom);
            barrageTypeText.setTextColor(Color.parseColor("#8a00ff"));
            barrageTypeText.setText(activity.getString(R.string.all_room));
            chatEditText.setHint(String.format(activity.getString(R.string.diamond_per_msg), String.valueOf(allRoomBarragePrice)));
            isAllRoomChat = true;
        }
    }

    private void hideSoftInputDelayed() {
        // Runs the hide 100 ms later on handler's looper; showSoftInputDelayed below uses the same
        // delay.
        handler.postDelayed(() -> hideSoftInput(), 100);
    }

    private void showSoftInputDelayed() {
        handler.postDelayed(() -> showSoftInputNow(), 100);
    }

    private void showSoftInputNow() {
        InputMethodManager inputManager = ((InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE));
        inputManager.showSoftInput(chatEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Returns without hiding when nothing has focus or the focused view has no window token,
     * because the hide call needs that token.
     */
    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isOpen = imm.isActive();

        //如果开启
        if (isOpen) {
            if (activity.getCurrentFocus() == null || activity.getCurrentFocus().getWindowToken() == null) {
                return;
            }
            //关闭键盘
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Swaps the bottom bar for the input bar, focuses the text field and asks for the keyboard 100
     * ms later. The keyboard listener's hide callback reverses the swap.
     */
    public void showChatInput() {
        chatEditLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.GONE);
        chatEditLayout.requestFocus();
        chatEditText.requestFocus();
        showSoftInputDelayed();
    }

    protected void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    /**
     * Runs after a successful enter. It requests the user list, whose ack fills the strip, and
     * sends a ping.
     */
    private static void initImState() {
        ImManager.getInstance().getUserList(100, 0);
        ImManager.getInstance().sendPing();
    }

    /**
     * For example, an anchorInfoWidth of 300 px gives a width of 310 px once the follow button is
     * gone. The cast requires a ConstraintLayout parent.
     */
    protected void hideFollowButton() {
        anchorFollowButton.setVisibility(View.GONE);
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) anchorInfoParent.getLayoutParams();
        layoutParams.width = anchorInfoWidth + 10;
        anchorInfoParent.setLayoutParams(layoutParams);
    }

    /**
     * Uses UNSPECIFIED specs, so the stored widths are each view's natural content width, whatever
     * its parent allows.
     */
    protected void measureAnchorViews() {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        anchorFollowButton.measure(widthSpec, heightSpec);
        anchorInfoParent.measure(widthSpec, heightSpec);
        bottomLayout.measure(widthSpec, heightSpec);
        anchorInfoWidth = anchorInfoParent.getMeasuredWidth();
        followButtonWidth = anchorFollowButton.getMeasuredWidth();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

    }

    private static void disconnectIm() {
        ImManager.getInstance().requestLeaveRoom();
    }

    private static void disconnectImAsAudience() {
        ImManager.getInstance().requestLeaveRoom();
    }

    /**
     * Only sends while the room has not been entered: the enter request (1014) goes over the
     * socket, and the server's 1014 ack enters the page.
     */
    protected void postEnterRoomEvent() {
        if (!hasEntered) {
            enterRoomById(roomId);
        }
    }

    private static void enterRoomAfterLogin(Room.LoginAck loginAck) {
        ImManager.getInstance().enterRoom(loginAck.getRoomId());
    }

    @Override
    public void showRoom() {
        // Asks the user to recharge. The positive button opens the recharge dialog, cancel has no
        // action, and any dismiss closes the alert.
        showRechargeConfirmDialog(activity, (dialog, which) -> onRechargeClick(dialog, which), dialog -> dismissDialog(dialog));
    }

    private void onRechargeClick(DialogInterface dialog, int which) {
        showRechargeDialog();
    }

    private static void dismissDialog(DialogInterface dialog) {
        dialog.dismiss();
    }

    @Override
    public void showKeepalive(Room.KeepaliveAck keepaliveAck) {
        // The ack's sequence is shown as the audience count; 0 or negative values leave the count
        // unchanged.
        if (keepaliveAck.getSequence() > 0) {
            audienceNumText.setText(String.valueOf(keepaliveAck.getSequence()));
        }
    }

    @Override
    public void showExitRoom(Room.ExitRoomAck exitRoomAck) {
        // For the current user, this closes the page, first opening the caller for
        // callTargetUserId when a call is pending. For others, it removes that uid from userList
        // and userIdSet and shows the new list size as the audience count.
        if (exitRoomAck.getUserId() == ToolNumber.toLong(UserConfig.getInstance().getUserId())) {
            if (callPending) {
                Intent callIntent = new Intent(activity, ActivityCaller.class);
                callIntent.putExtra("userId", callTargetUserId);
                activity.startActivity(callIntent);
            }
            activity.leaveRoom();
        } else {
            for (int i = 0; i < userList.size(); i++) {
                Room.User user = userList.get(i);
                if (user.getUid() == exitRoomAck.getUserId()) {
                    userList.remove(user);
                    userIdSet.remove(user.getUid());
                }
            }
            userListAdapter.notifyDataSetChanged();
            audienceNumText.setText(String.valueOf(userList.size()));
        }
    }

    @Override
    public void showLevelUpgrade(Room.LevelUpgrade levelUpgrade) {

    }

    @Override
    public void showLogin(Room.LoginAck loginAck) {
        // A login ack with room id 0 closes the page with an error toast. Otherwise the enter
        // request uses the ack's room id, not roomId.
        if (loginAck.getRoomId() != 0) {
            executor.execute(() -> enterRoomAfterLogin(loginAck));
        } else {
            activity.leaveRoom();
            ToastUtils.getshortToast(activity, activity.getString(R.string.data_error_and_shundown));
        }
    }

    @Override
    public void showRewards(Room.Rewards rewards) {

    }

    @Override
    public void showUserEnter(Room.UserEnter userEnter) {
        // Adds the entering user to the strip once, never the current user, and always appends an
        // enter line to the chat. Seats 1 and 2, when not banned, queue a rider banner at once.
        // For seat 0 or banned users, a banner is queued only when getFieldP names a prop in the
        // goods list, after that prop's rider animation starts.
        long userId = userEnter.getUid();
        if (!currentUserId.equals(String.valueOf(userId))) {
            Room.User.Builder builder = Room.User.newBuilder().setUid(userId).setFieldR(userEnter.getFieldR())
                    .setPhoto(userEnter.getAccount()).setNick(userEnter.getFieldKString()).setCamp(userEnter.getCamp()).setAvatar(userEnter.getAvatar()).setFieldN(userEnter.getFieldN()).setFieldH(userEnter.getFieldH());
            if (!userIdSet.contains(builder.getUid())) {
                userIdSet.add(builder.getUid());
                userList.add(builder.build());
            }
        }
        RoomUserInfo userInfo = new RoomUserInfo(userEnter.getFieldKString(), userId, 4);
        messageList.add(messageList.size(), userInfo);
        int prop_id = userEnter.getFieldP();
        if (userEnter.getSeat() == 1 && !userEnter.getBanned()) {
            if (riderDanmakuActionManager != null) {
                riderDanmakuActionManager.addEntity(new RiderDanmakuEntity(activity, userEnter.getFieldKString(), userEnter.getAccount(), userEnter.getFieldN(), userEnter.getSeat(), userEnter.getBanned(), userEnter.getFieldH()));
            }
        } else if (userEnter.getSeat() == 2 && !userEnter.getBanned()) {
            if (riderDanmakuActionManager != null) {
                riderDanmakuActionManager.addEntity(new RiderDanmakuEntity(activity, userEnter.getFieldKString(), userEnter.getAccount(), userEnter.getFieldN(), userEnter.getSeat(), userEnter.getBanned(), userEnter.getFieldH()));
            }
        }
        if (prop_id > 0) {
            // Linear search of the goods list; the first prop with a matching id wins and the loop
            // stops.
            for (StoreListBean storeListBean : ApplicationBase.getGoodsList()) {
                if (storeListBean.getProd_id() == prop_id) {
                    String webp = storeListBean.getProd_webp();
                    getRiderActionHelper().handleRider(webp);
                    if (userEnter.getSeat() == 0 || userEnter.getBanned()) {
                        if (riderDanmakuActionManager != null) {
                            riderDanmakuActionManager.addEntity(new RiderDanmakuEntity(activity, userEnter.getFieldKString(), userEnter.getAccount(), userEnter.getFieldN(), userEnter.getSeat(), userEnter.getBanned(), userEnter.getFieldH()));
                        }
                    }
                    break;
                }
            }

        }
        // The audience count is the strip's size, which never includes the current user.
        userListAdapter.notifyDataSetChanged();
        audienceNumText.setText(String.valueOf(userList.size()));
        if (chatAdapter != null) {
            refreshChatList();
        }
    }

    private RiderActionHelper getRiderActionHelper() {
        if (riderActionHelper == null) {
            riderActionHelper = new RiderActionHelper(activity, riderMoveView);
        }
        return riderActionHelper;
    }

    @Override
    public void showChat(Room.ChatAck chatAck) {
        // Every chat ack ends any private-chat mode set from a user card. Only PUBLIC chats are
        // added to the list.
        chatTargetType = 0;
        if (chatAck.getType() == Room.ChatType.PUBLIC) {
            RoomUserInfo userInfo = new RoomUserInfo(chatAck, 1);
            messageList.add(messageList.size(), userInfo);
            refreshChatList();
        }
    }

    public void setRtcEngine(RtcEngine rtcEngine) {
        this.rtcEngine = rtcEngine;
    }

    @Override
    public void showBarragePrice(Room.GetBarragePriceAck getBarragePriceAck) {
        // Index 0 is taken as the room price and index 1 as the all-room price. A list with fewer
        // than two entries throws IndexOutOfBoundsException.
        List<Room.BarragePrice> list = getBarragePriceAck.getPriceList();
        roomBarragePrice = list.get(0).getPrice();
        allRoomBarragePrice = list.get(1).getPrice();
    }

    @Override
    public void showRechargeComplete(Room.RechargeCompleteAck rechargeCompleteAck) {
        // The ack's total is stored as the user's diamond balance, and an open gift dialog rereads
        // it.
        long totalDiamond = rechargeCompleteAck.getFirstValue();
        UserConfig.getInstance().setLongValue("KEY_USER_DIAMOND", totalDiamond);
        if (giftDialog != null) {
            giftDialog.refreshDiamond();
        }
    }

    @Override
    public void showUserList(Room.GetUserListAck getUserListAck) {
        // Rebuilds both collections from the ack and skips repeated uids, so the count shown is
        // the deduplicated size; for example, uids 7, 9 and 7 give 2. The adapter is notified only
        // when the ack's user count is above 0.
        userList.clear();
        userIdSet.clear();
        for (Room.User user : getUserListAck.getUserList()) {
            if (userIdSet.contains(user.getUid())) {
                continue;
            }
            userIdSet.add(user.getUid());
            userList.add(user);
        }
        audienceNumText.setText(String.valueOf(userList.size()));
        if (getUserListAck.getUserCount() > 0) {
            userListAdapter.notifyDataSetChanged();
        }
        if (!isFirstUserListLoad) {
            showUserListDialog();
        }
        isFirstUserListLoad = false;
    }

    @Override
    public void showNotice(Room.Notice notice) {
        notice.getContent();
        // Notices are stored as type 3 entries, like system lines.
        RoomUserInfo userInfo = new RoomUserInfo(notice, 3);
        messageList.add(messageList.size(), userInfo);
        refreshChatList();
    }

    @Override
    public void showBarrage(Room.BarrageAck barrageAck) {
        // The values go to DanmakuEntity as read, with getCount in the level position and
        // getHidden as the last flag. danmakuActionManager is created in initDanmakuViews, which
        // must already have run.
        String nickName = barrageAck.getNickname();
        String avatarUrl = barrageAck.getAvatarUrl();
        String content = barrageAck.getContent();
        barrageAck.getLevel();
        int antoLevel = barrageAck.getCount();
        boolean isVisible = barrageAck.getHidden();
        DanmakuEntity danmakuEntity = new DanmakuEntity(activity, nickName, avatarUrl, content, "", antoLevel, "", false, barrageAck.getType(), barrageAck.getRank(), 8, isVisible);
        danmakuActionManager.addDanmaku(danmakuEntity);
    }

    @Override
    public void showLiveEnd(Room.LiveEndAck liveEndAck, int error) {
        // Any nonzero error only closes the page. Otherwise both branches send a leave request and
        // open the end screen with the ack's bytes and the follow state.
        if (error != 0) {
            activity.leaveRoom();
        } else {
            // When getExpireTime equals the current user's id, the end screen is labelled
            // "brocaster" and the page closes. Anyone else gets "auidence" and the page stays open
            // behind the end screen.
            if (ToolNumber.toLong(currentUserId) == liveEndAck.getExpireTime()) {
                executor.execute(() -> disconnectIm());
                Intent intent = new Intent(activity, ActivityEndLive.class);
                byte[] data = liveEndAck.toByteArray();
                intent.putExtra("livetype", "brocaster");
                intent.putExtra("liveendack", data);
                intent.putExtra("isfollowedanchor", isFollowingAnchor);
                activity.startActivity(intent);
                activity.leaveRoom();
            } else {
                executor.execute(() -> disconnectImAsAudience());
                Intent intent = new Intent(activity, ActivityEndLive.class);
                byte[] data = liveEndAck.toByteArray();
                intent.putExtra("livetype", "auidence");
                intent.putExtra("liveendack", data);
                intent.putExtra("isfollowedanchor", isFollowingAnchor);
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public void showPrivilege(Room.PrivilegeAck privilegeAck, int error) {
        // On success, and only when getExpireTime differs from the current user's id, states 3 and
        // 5 show a toast. Error 2019 shows a missing-permission toast; other errors are silent.
        if (error == 0) {
            if (privilegeAck.getExpireTime() != ToolNumber.toLong(currentUserId)) {
                // 3: banned, 5: kicked out
                int state = privilegeAck.getState().getNumber();
                if (state == 3) {
                    ToastUtils.getshortToast(activity, activity.getString(R.string.ban_success));
                } else if (state == 5) {
                    ToastUtils.getshortToast(activity, activity.getString(R.string.kick_out_success));
                }
            }
        }
        if (error == 2019) {
            ToastUtils.getshortToast(activity, activity.getString(R.string.have_not_permission));
        }
    }

    @Override
    public void showSendGift(Room.SendGiftAck sendGiftAck) {

        // isConsume is true only when the protobuf oneof holds USERDIAMONDSVALUE; only then are
        // the stored balance and the gift dialog updated.
        boolean isConsume = sendGiftAck.getUserDiamondsCase().getNumber() == Room.SendGiftAck.UserDiamondsCase.USERDIAMONDSVALUE.getNumber();
        long totalDiamons = sendGiftAck.getUserDiamondsValue();

        // The huoli count changes only for gifts sent to this room's anchor.
        if (sendGiftAck.getToUserId() == anchorUserId) {
            huoliNumText.setText(String.valueOf(sendGiftAck.getHuoliNum()));
        }
        if (isConsume) {
            UserConfig.getInstance().setLongValue("KEY_USER_DIAMOND", totalDiamons);
        }
        if (giftDialog != null && isConsume) {
            giftDialog.updateDiamond(String.valueOf(sendGiftAck.getFromUserId()), totalDiamons);
        }
        if (currentUserId.equals(String.valueOf(sendGiftAck.getFromUserId()))) {
            handleGiftReceived(sendGiftAck, true);
        } else {
            handleGiftReceived(sendGiftAck, false);
        }
    }

    /**
     * Looks up the gift by id, starts the big gift effect and queues a banner in giftLayout, which
     * shows it or waits its turn. Nothing happens while giftDataMap is null.
     */
    private void handleGiftReceived(Room.SendGiftAck sendGiftAck, boolean isMine) {
        if (giftDataMap == null) {
            return;
        }

        DataBean gift = giftDataMap.get(sendGiftAck.getGiftId());
        getBigGiftHelper().showGift(gift);
        GiftModel giftModel = GiftModel.createGiftModel(gift);
        giftModel.setFromName(sendGiftAck.getFromName());
        giftModel.setFromHeadPic(sendGiftAck.getFromHeadPic());
        giftModel.setToName(sendGiftAck.getToName());
        // The sender id is narrowed to int, so ids above Integer.MAX_VALUE wrap; for example,
        // 2147483648 becomes -2147483648.
        giftModel.setFromUserId((int) sendGiftAck.getFromUserId());
        giftModel.setHeadwearId(sendGiftAck.getHeadwearId());
        giftModel.setAnchorLv(sendGiftAck.getAnchorLv());
        giftModel.setCount(sendGiftAck.getCount());
        giftModel.setUserVip(sendGiftAck.getUserVip());
        giftLayout.showOrQueueGift(giftModel);
    }

    @Override
    public void showAnchorLevelUpgrade(Room.AnchorLevelUpgrade anchorLevelUpgrade) {

    }

    @Override
    public void showEnterRoom(Room.EnterRoomAck enterRoomAck) {
        // A failed ack changes nothing. On success, the page records entry and roomMode, lets
        // audience and chat rooms set up the channel, and takes the follow state from getIsLocked
        // and the huoli count from getFollowCount. It then appends the enter and owner lines,
        // requests the user list and ping, and sets the follow button.
        if (!enterRoomAck.getFailed()) {
            hasEntered = true;
            roomMode = enterRoomAck.getBannedCount();
            if (userRole.equals("auidence") || isChatRoom) {
                activity.setupChannel(enterRoomAck.getTitle(), enterRoomAck.getNotice(), roomMode);
            }
            enterRoomAck.getCreateTime();
            isFollowingAnchor = enterRoomAck.getIsLocked();
            enterRoomAck.getOwnerId();

            huoliNumText.setText(String.valueOf(enterRoomAck.getFollowCount()));
            if (isAnchor) {
                ImageLoader.getInstance().createConfig(enterRoomAck.getOwnerAvatar()).with(activity).placeholder(R.drawable.icon_nor_avatar).
                        error(R.drawable.icon_nor_avatar).into(anchorHeadView);
            }
            if (chatAdapter != null) {
                refreshChatList();
            }

            RoomUserInfo enterAckInfo = new RoomUserInfo(enterRoomAck, 0);
            messageList.add(messageList.size(), enterAckInfo);
            RoomUserInfo ownerEnterInfo = new RoomUserInfo(enterRoomAck.getOwnerNick(), enterRoomAck.getOwnerId(), 4);
            messageList.add(messageList.size(), ownerEnterInfo);
            executor.execute(() -> initImState());
            if (isFollowingAnchor) {
                hideFollowButton();
            } else {
                anchorFollowButton.setVisibility(View.VISIBLE);
            }
            // The owner's rider banner follows the same seat and prop rules as showUserEnter, with
            // getTagId as the seat and getQueueCount as the prop id.
            int prop_id = enterRoomAck.getQueueCount();
            if (enterRoomAck.getTagId() == 1 && !enterRoomAck.getBanned()) {
                if (riderDanmakuActionManager != null) {
                    riderDanmakuActionManager.addEntity(new RiderDanmakuEntity(activity, enterRoomAck.getOwnerNick(), enterRoomAck.getOwnerAvatar(), enterRoomAck.getGameType(), enterRoomAck.getTagId(), enterRoomAck.getBanned(), enterRoomAck.getSceneType()));
                }
            } else if (enterRoomAck.getTagId() == 2 && !enterRoomAck.getBanned()) {
                if (riderDanmakuActionManager != null) {
                    riderDanmakuActionManager.addEntity(new RiderDanmakuEntity(activity, enterRoomAck.getOwnerNick(), enterRoomAck.getOwnerAvatar(), enterRoomAck.getGameType(), enterRoomAck.getTagId(), enterRoomAck.getBanned(), enterRoomAck.getSceneType()));
                }
            }
            if (prop_id > 0) {
                for (StoreListBean storeListBean : ApplicationBase.getGoodsList()) {
                    if (storeListBean.getProd_id() == prop_id) {
                        String webp = storeListBean.getProd_webp();
                        getRiderActionHelper().handleRider(webp);
                        if (enterRoomAck.getTagId() == 0 || enterRoomAck.getBanned()) {
                            if (riderDanmakuActionManager != null) {
                                riderDanmakuActionManager.addEntity(new RiderDanmakuEntity(activity, enterRoomAck.getOwnerNick(), enterRoomAck.getOwnerAvatar(), enterRoomAck.getGameType(), enterRoomAck.getTagId(), enterRoomAck.getBanned(), enterRoomAck.getSceneType()));
                            }
                        }
                        break;
                    }
                }

            }
            // This refresh shows the two lines appended above; the earlier refresh ran before they
            // were added.
            if (chatAdapter != null) {
                refreshChatList();
            }
        }
    }
}
