/*
 * Runs a one-to-one video call screen on the Agora RTC engine, with gifting, recharge prompts and
 * a floating bar that leads back to the call. initVariable reads the call message, media settings
 * and remote user from the bundle, and initView binds the views. bindData then branches by role:
 * one side fetches a token, and onTokenReceived creates the engine, configures the encoder,
 * creates the renderers and joins the channel. Engine callbacks hop to the UI thread to start the
 * remote video and timer or to end the call, and CallEventManager streams filtered by this call's
 * callId update the message, show notices or finish. EventBus IM messages carry gift and recharge
 * acks. onCallEnded is guarded by callEnded so it runs once and opens ActivityCallEnd, while
 * onPause, onResume and onDestroy drive the engine and the floating bar.
 */
package com.sellatec.com.ui.call.incall;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.protobuf.InvalidProtocolBufferException;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.sellatec.com.R;
import com.sellatec.com.base.api.call.entity.UserBaseInfoBean;
import com.sellatec.com.base.api.gift.entity.DataBean;
import com.sellatec.com.common.base.ActivityBase;
import com.sellatec.com.common.base.ActivityBaseBusiness;
import com.sellatec.com.common.base.ActivityRx;
import com.sellatec.com.common.base.IBasePresenter;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.socket.bean.IMMsgBean;
import com.sellatec.com.tools.other.MainHandler;
import com.sellatec.com.tools.tool.ToolDateExt;
import com.sellatec.com.tools.tool.ToolDisplay;
import com.sellatec.com.tools.tool.ToolJson;
import com.sellatec.com.tools.tool.ToolNumber;
import com.sellatec.com.tools.tool.ToolRx;
import com.sellatec.com.tools.tool.ToolSize;
import com.sellatec.com.tools.tool.ToolView;
import com.sellatec.com.ui.call.BusinessCall;
import com.sellatec.com.ui.call.CallEventManager;
import com.sellatec.com.ui.call.CallEventManager.CallEvent;
import com.sellatec.com.ui.call.RTCConfigurationParams;
import com.sellatec.com.ui.call.end.ActivityCallEnd;
import com.sellatec.com.ui.call.incall.dialog.FragmentDialogInCallRecharge;
import com.sellatec.com.ui.gift.BigGiftHelper;
import com.sellatec.com.ui.gift.FragmentGiftDialog;
import com.sellatec.com.ui.gift.GiftDialogParamsModel;
import com.sellatec.com.ui.gift.GiftLayout;
import com.sellatec.com.ui.gift.GiftModel;
import com.sellatec.com.ui.gift.IGiftOperation;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.IFloatWindow;
import com.yhao.floatwindow.PermissionListener;

import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pbroom.Room;

/**
 * One-to-one video call screen on Agora. Which side the user is on comes from whether their id is
 * the agora callerUserId value.
 */
public class ActivityInCall extends ActivityBaseBusiness<ContractInCall.SubPresenter, ContractInCall.SubView> implements ContractInCall.SubView {

    /**
     * Renderer for the other party, created in setupVideoViews. Its tag is set to the remote uid
     * once setupRemoteVideo has bound it, and that tag makes startRemoteVideoAndTimer act only
     * once.
     */
    private SurfaceView remoteVideoView;
    /**
     * Launch timestamp from the bundle. bindData finishes the screen before doing anything else
     * when BusinessCall.isStale reports it as stale.
     */
    long currentTime;
    /**
     * Local media switches (video disabled, local or remote audio muted, rear camera). It comes
     * from the bundle or from builder defaults, the toggle methods flip it, and onTokenReceived
     * applies it to the engine once the engine exists.
     */
    RTCConfigurationParams rtcConfig;
    private View contentView;
    private FrameLayout fullVideoContainer;
    private ImageView exitButton;
    private ImageView followButton;
    private ImageView operationButton;
    /**
     * Built lazily by getOperationPopup around operationView and reused for every later opening.
     */
    private PopupWindow operationPopup;
    private View operationView;
    private ImageView volumeButton;
    private ImageView micButton;
    private ImageView rotateButton;
    private ImageView cameraButton;
    private View noticeLayout;
    private TextView noticeText;
    /**
     * Hides the notice bar. showNoticeOnEvent posts it on the shared main handler, and onDestroy
     * removes it so no pending hide stays queued for a destroyed screen.
     */
    private Runnable hideNoticeTask = new Runnable() {
        @Override
        public void run() {
            noticeLayout.setVisibility(View.GONE);
        }
    };
    private TextView rechargeText;
    private TextView timeText;
    /**
     * Content of the floating bar. It stays null until createFloatWindow runs, and
     * enterFloatingWindow uses that null to decide whether the bar still has to be built.
     */
    private View backgroundTipsView;
    /**
     * Label inside the floating bar. The call timer also writes the elapsed time here, so it
     * checks for null, since the bar may never have been built.
     */
    private TextView tapToCallText;
    private SurfaceView localVideoView;
    private GiftLayout giftLayout;
    private ImageView giftButton;
    private SimpleDraweeView giftBackground;
    /**
     * Gift id to DataBean lookup built in loadGiftList. broadCast resolves the gift of a send ack
     * through it.
     */
    private Map giftMap;
    /**
     * Positive button of the balance dialog, which opens the recharge dialog.
     */
    private DialogInterface.OnClickListener onDialogConfirmClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            showRechargeDialog();
        }
    };
    /**
     * Callback handed to the gift dialog. Created once in getGiftOperation, it opens the recharge
     * dialog.
     */
    private IGiftOperation giftOperation;
    private FragmentDialogInCallRecharge rechargeDialog;
    private DialogInterface.OnClickListener onDialogCancelClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };

    /**
     * The call message. Its caller id decides this user's role, its callId keys every room filter,
     * and its callee id forms the channel name. observeCallInfoUpdates replaces it with a merged
     * copy.
     */
    Room.Agora agora;
    /**
     * Profile of the other party from the bundle. When it is null, follow clicks and gift
     * animations are skipped, and the end screen receives null.
     */
    UserBaseInfoBean remoteUser;
    private BigGiftHelper bigGiftHelper;
    private FragmentGiftDialog giftDialog;
    private RtcEngine rtcEngine;
    /**
     * Engine callbacks arrive off the UI thread. Each one that touches views posts to
     * runOnUiThread and rechecks isActive there, because the activity may be finishing by the time
     * the post runs.
     */
    private final IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onError(int err) {
            super.onError(err);
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            runOnUiThread(() -> {
                if (!isActive()) {
                    return;
                }
                // only a regular leave of the other party ends the call
                if (reason != 0) {
                    return;
                }
                // The user whose id sits in callerUserId is one side of the call and the user in
                // calleeUserId is the other. Only the other party's leave ends the call; our own uid
                // never matches here.
                if ((BusinessCall.isCurrentUser(agora.getCallerUserId()) && uid == agora.getCalleeUserId())
                        || (!BusinessCall.isCurrentUser(agora.getCallerUserId()) && uid == agora.getCallerUserId())) {
                    clearVideoAndExit();
                }
            });
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            super.onJoinChannelSuccess(channel, uid, elapsed);
        }

        @Override
        public void onUserEnableLocalVideo(int uid, boolean enabled) {
            super.onUserEnableLocalVideo(uid, enabled);
            runOnUiThread(() -> {
                if (!isActive()) {
                    return;
                }
                // Shows or hides the remote renderer as the sender turns its camera on or off.
                updateRemoteVideoVisibility(uid, enabled);
            });
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            super.onUserJoined(uid, elapsed);
            runOnUiThread(() -> {
                if (!isActive()) {
                    return;
                }
                // Every join calls this, but only the first joined uid is bound, thanks to the tag
                // check inside.
                startRemoteVideoAndTimer(uid);
            });
        }

        @Override
        public void onStreamMessage(int uid, int streamId, byte[] data) {
            super.onStreamMessage(uid, streamId, data);
        }
    };
    private FrameLayout smallVideoContainer;
    /**
     * Set when the timer subscribes, so the shown duration counts from the first remote join, not
     * from screen creation.
     */
    private long callStartTime;
    private ImageView rechargeButton;
    /**
     * Set by onCallEnded and onCallFailed. It makes onCallEnded run its body only once, and makes
     * onPause hide the floating bar instead of showing it.
     */
    private boolean callEnded;
    /**
     * Restores the open icon when the popup closes, pairing with showOperationPopup, which sets
     * the close icon.
     */
    private PopupWindow.OnDismissListener onDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            operationButton.setImageResource(R.drawable.ic_chat_operation_open);
        }
    };
    /**
     * Raw gift list from UserConfig. It becomes the gift dialog's data and the source of giftMap.
     */
    private List giftList;

    private void initEmptyHook() {
    }

    /**
     * Any type -1 or -4 event for this room ends the call. The event's fields are merged in first,
     * so onCallEnded passes the updated message to the end screen.
     */
    private void observeCallInfoUpdates() {
        // callId is used as the room key for every room-filtered event subscription on this
        // screen.
        CallEventManager.getInstance().asObservable()
                .filterByType(-1, -4)
                .filterByRoom(agora.getCallId())
                .compose(ToolRx.<CallEvent>processDefault((ActivityRx) getActivityCtx()))
                .safeSubscribe(new BaseObserver<CallEvent>() {
                    @Override
                    protected void onResult(boolean success, CallEvent s) {
                        Room.Agora callInfo = extractAgora(s);
                        // The update is merged into the current agora, so only type, callee id,
                        // caller id, call id and name change; every other field stays as it
                        // was.
                        agora = Room.Agora.newBuilder(agora)
                                .setType(callInfo.getType())
                                .setCalleeUserId(callInfo.getCalleeUserId())
                                .setCallerUserId(callInfo.getCallerUserId())
                                .setCallId(callInfo.getCallId())
                                .setName(callInfo.getName()).build();
                        onCallEnded();
                    }
                });
    }

    /**
     * The rear-camera flag is flipped only when switchCamera reports success (a non-negative
     * result), so the flag keeps matching the camera actually in use.
     */
    private void switchCameraFacing() {
        if (rtcEngine == null) {
            return;
        }
        if (rtcEngine.switchCamera() < 0) {
            return;
        }
        rtcConfig.setRearCamera(!rtcConfig.isRearCamera());
    }

    /**
     * Must run after createRtcEngine and before joining. The local renderer sits in the small
     * container, drawn over the full-size surface through setZOrderMediaOverlay, and is bound to
     * the local uid parsed from the stored user id. The remote renderer is only placed here and
     * gets its uid later.
     */
    private void setupVideoViews() {
        if (rtcEngine == null) {
            return;
        }
        localVideoView = RtcEngine.CreateRendererView(getBaseContext());
        localVideoView.setZOrderMediaOverlay(true);
        smallVideoContainer.addView(localVideoView);
        rtcEngine.setupLocalVideo(new VideoCanvas(localVideoView, 1, Integer.parseInt(UserConfig.getInstance().getUserId())));
        remoteVideoView = RtcEngine.CreateRendererView(getBaseContext());
        fullVideoContainer.addView(remoteVideoView);
    }

    /**
     * Binds the remote renderer to the first joining uid and starts a one-second ticker bound to
     * the activity's DESTROY event. A second join is ignored because the tag is already set, so
     * there is never a second timer.
     */
    private void startRemoteVideoAndTimer(int uid) {
        if (null == rtcEngine) {
            return;
        }
        if (remoteVideoView.getTag() != null) {
            return;
        }
        rtcEngine.setupRemoteVideo(new VideoCanvas(remoteVideoView, 1, uid));
        remoteVideoView.setTag(uid);
        Observable.interval(1, TimeUnit.SECONDS)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> recordStartTime(d))
                .safeSubscribe(new BaseObserver<Long>() {
                    @Override
                    protected void onResult(boolean success, Long s) {
                        // Elapsed whole seconds since the first join. For example, 75,400 ms since
                        // callStartTime gives 75, which is formatted with the MM:SS pattern and
                        // written both on screen and into the floating bar.
                        String time = ToolDateExt.getFormatHourMinSecond((System.currentTimeMillis() - callStartTime) / 1000, "MM:SS");
                        timeText.setText(time);
                        if (tapToCallText != null) {
                            tapToCallText.setText(getString(R.string.tap_to_in_call) + " " + time);
                        }
                    }
                });
    }

    /**
     * Turns on video, then asks for 640x480 at 15 fps with orientation fixed to portrait. It
     * returns silently when the engine was not created.
     */
    private void configureVideoEncoder() {
        if (rtcEngine == null) {
            return;
        }
        rtcEngine.enableVideo();
        rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_640x480,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
    }

    /**
     * Shown when a gift ack comes back with status 1004. Recharge opens the recharge dialog,
     * Cancel dismisses it, and a touch outside also closes it.
     */
    private void showBalanceNotEnoughDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.balance_not_enough))
                .setPositiveButton(getString(R.string.recharge), onDialogConfirmClickListener)
                .setNegativeButton(getString(R.string.cancel), onDialogCancelClickListener);
        builder.setTitle(getString(R.string.tip));

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Called from onPause while the call is still live. The bar is built on first use, detected by
     * backgroundTipsView being null, and is then shown through the FloatWindow singleton.
     */
    private void enterFloatingWindow() {
        hasOverlayPermission();
        if (backgroundTipsView == null) {
            createFloatWindow();
        }
        FloatWindow.get().show();
    }

    /**
     * The dialog and its arguments are built only once. Later changes to agora or giftList are
     * therefore not passed to an existing dialog, and showing again is skipped while it is already
     * active.
     */
    private void showGiftDialog() {
        if (giftDialog == null) {
            giftDialog = new FragmentGiftDialog();
            Bundle bundle = new Bundle();
            GiftDialogParamsModel paramsModel = new GiftDialogParamsModel();
            paramsModel.setCallId(agora.getCallId());
            // The receiver is always the other party, picked by the same callerUserId check as the
            // offline handler.
            paramsModel.setReceiverUserId(BusinessCall.isCurrentUser(agora.getCallerUserId()) ? agora.getCalleeUserId() : agora.getCallerUserId());
            paramsModel.setGiftActionId(agora.getCallerUserId());
            paramsModel.setData(giftList);

            bundle.putParcelable("key_gift_params_model", paramsModel);
            giftDialog.setArguments(bundle);
        }
        if (giftDialog.isActive()) {
            return;
        }
        giftDialog.setOperation(getGiftOperation());
        giftDialog.show(getSupportFragmentManager(), FragmentGiftDialog.class.getSimpleName());
    }

    /**
     * Places the popup's top-left at the button's x and 200dp above the button's y, the same as
     * the popup's height, so it sits directly above. For example, with the button at y=1600 px on
     * a 3x screen, 200dp is 600 px and the popup top is at 1000 px.
     */
    private void showOperationPopup() {
        operationButton.setImageResource(R.drawable.ic_chat_opration_close);
        int[] anchorPos = new int[2];
        operationButton.getLocationInWindow(anchorPos);
        getOperationPopup().showAtLocation(contentView, Gravity.TOP | Gravity.START, anchorPos[0], anchorPos[1] - ToolSize.dp2Px(getActivityCtx(), 200));
    }

    /**
     * The flag is stored as "disabled", so the engine receives its inverse. The flag changes even
     * when the engine does not exist yet, and onTokenReceived applies it later.
     */
    private void toggleVideo() {
        boolean disableVideo = !rtcConfig.isVideoDisable();
        rtcConfig.setVideoDisable(disableVideo);
        setLocalVideoEnabled(!disableVideo);
    }

    /**
     * Mutes only the outgoing microphone stream, and the mic icon follows the new state. Nothing
     * changes, not even the flag, before the engine exists.
     */
    private void toggleLocalAudio() {
        if (rtcEngine == null) {
            return;
        }
        boolean disableAudio = !rtcConfig.isLocalAudioDisable();
        rtcConfig.setLocalAudioDisable(disableAudio);
        rtcEngine.muteLocalAudioStream(disableAudio);
        if (disableAudio) {
            micButton.setImageResource(R.drawable.ic_mic_off);
        } else {
            micButton.setImageResource(R.drawable.ic_mic_on);
        }
    }

    /**
     * Mutes playback of every remote audio stream, and the volume icon follows the new state.
     */
    private void toggleRemoteAudio() {
        if (rtcEngine == null) {
            return;
        }
        boolean disableAudio = !rtcConfig.isRemoteAudioDisable();
        rtcConfig.setRemoteAudioDisable(disableAudio);
        rtcEngine.muteAllRemoteAudioStreams(disableAudio);
        if (disableAudio) {
            volumeButton.setImageResource(R.drawable.ic_volume_off);
        } else {
            volumeButton.setImageResource(R.drawable.ic_volume_on);
        }
    }

    /**
     * Only refreshes the diamond balance shown in the gift dialog when the dialog exists and is
     * active.
     */
    private void dismissGiftDialog() {
        if (giftDialog != null && giftDialog.isActive()) {
            giftDialog.refreshDiamond();
        }
    }

    /**
     * isMe sets the direction. When true, the sender name, picture, id and VIP come from the local
     * user and the receiver is the remote user; when false, they are swapped. The big-gift helper
     * plays the full-screen part, and giftLayout shows or queues the banner.
     */
    private void showGiftAnimation(DataBean giftModel, int giftNum, boolean isMe) {
        if (remoteUser == null) {
            return;
        }
        getBigGiftHelper().showGift(giftModel);
        GiftModel model = GiftModel.createGiftModel(giftModel);
        model.setFromName(isMe ? UserConfig.getInstance().getUserName() : remoteUser.getNick());
        model.setFromHeadPic(isMe ? UserConfig.getInstance().getUserHeadPic() : remoteUser.getHead());
        model.setToName(isMe ? remoteUser.getNick() : UserConfig.getInstance().getUserName());
        model.setFromUserId(isMe ? ToolNumber.toInt(UserConfig.getInstance().getUserId()) : remoteUser.getUid());
        model.setCount(giftNum);
        model.setUserVip(isMe ? UserConfig.getInstance().getUserVip() : remoteUser.getVip());
        giftLayout.showOrQueueGift(model);
    }

    /**
     * Called from onDestroy before RtcEngine.destroy, so the channel is left while the engine
     * still exists.
     */
    private void leaveAgoraChannel() {
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
        }
    }

    /**
     * Below Android O the answer is Settings.canDrawOverlays. From O on, both MODE_ALLOWED and
     * MODE_IGNORED for the system-alert-window op count as granted, and a missing AppOpsManager
     * counts as not granted.
     */
    private boolean hasOverlayPermission() {
        int currentVersion = Build.VERSION.SDK_INT;
        boolean permission = Settings.canDrawOverlays(this);
        if (currentVersion >= Build.VERSION_CODES.O) {
            // from Android O on, the app-op mode decides
            AppOpsManager appOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
            if (appOps == null) {
                return false;
            }
            int mode = appOps.checkOpNoThrow("android:system_alert_window", android.os.Process.myUid(), getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED || mode == AppOpsManager.MODE_IGNORED;
        }
        return permission;
    }

    /**
     * Inflates the bar and makes a tap reopen this screen. The FloatWindow is built at 0,0 with a
     * 40dp height, with desktop display turned on.
     */
    private void createFloatWindow() {
        backgroundTipsView = getLayoutInflater().inflate(R.layout.layout_incall_background_tips, null);
        tapToCallText = backgroundTipsView.findViewById(R.id.tv_tap_to_in_call);
        backgroundTipsView.setOnClickListener((v) -> {
            openCallActivity(v);
        });
        if (FloatWindow.get() != null) {
            return;
        }
        FloatWindow
                .with(getApplicationContext())
                .setView(backgroundTipsView)
                .setX(0)
                .setY(0)
                .setMoveType(3)
                .setDesktopShow(true)
                .setWidth(0, 1f)
                .setHeight((int) ToolDisplay.dip2Px(this, 40))
                .setFilter(false, ActivityBase.class)
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFail() {
                    }
                })
                .build();
    }

    /**
     * REORDER_TO_FRONT brings the running call screen forward instead of creating another one.
     * NEW_TASK is needed because the start goes through the application context rather than an
     * activity.
     */
    private void openCallActivity(View v) {
        // 开启 ActivityInCall
        Intent intent = new Intent(getApplicationContext(), ActivityInCall.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(intent);
    }

    /**
     * Inflated once and cached. initView calls it early so that the mic, volume and camera buttons
     * exist before any toggle changes their icons.
     */
    private View createOperationView() {
        if (operationView != null) {
            return operationView;
        }
        operationView = getLayoutInflater().inflate(R.layout.pop_call_operation, null);
        volumeButton = operationView.findViewById(R.id.iv_volume);
        micButton = operationView.findViewById(R.id.iv_mic);
        rotateButton = operationView.findViewById(R.id.iv_rotate);
        cameraButton = operationView.findViewById(R.id.iv_camera_on_off);
        ToolView.setOnClickListener(this, volumeButton, micButton, rotateButton, cameraButton);
        return operationView;
    }

    /**
     * Always hides the window, but destroys the FloatWindow singleton only when its view is
     * attached to a parent.
     */
    private void removeFloatWindow() {
        IFloatWindow mFloatWindow = FloatWindow.get();
        if (mFloatWindow != null) {
            mFloatWindow.hide();
            if (mFloatWindow.getView() != null && mFloatWindow.getView().getParent() != null) {
                FloatWindow.destroy();
            }
        }
    }

    /**
     * Expects setupVideoViews to have created localVideoView, because only the engine is
     * null-checked. The renderer's visibility and the camera icon follow the new state.
     */
    private void setLocalVideoEnabled(boolean enable) {
        if (rtcEngine == null) {
            return;
        }
        rtcEngine.enableLocalVideo(enable);
        if (enable) {
            localVideoView.setVisibility(View.VISIBLE);
            cameraButton.setImageResource(R.drawable.ic_camera_on);
        } else {
            localVideoView.setVisibility(View.GONE);
            cameraButton.setImageResource(R.drawable.ic_camera_off);
        }
    }

    /**
     * The local renderer's current parent decides the direction. Each view is removed from both
     * containers before being added, since a view can have only one parent. Whichever surface
     * lands in the small container gets the media overlay z-order, so it is drawn above the
     * full-size one.
     */
    private void swapVideoViews() {
        if (localVideoView == null) {
            return;
        }
        if (localVideoView.getParent() == smallVideoContainer) {
            smallVideoContainer.removeView(localVideoView);
            smallVideoContainer.removeView(remoteVideoView);
            fullVideoContainer.removeView(remoteVideoView);
            fullVideoContainer.addView(localVideoView);
            if (remoteVideoView != null) {
                smallVideoContainer.addView(remoteVideoView);
                remoteVideoView.setZOrderMediaOverlay(true);
            }
            localVideoView.setZOrderMediaOverlay(false);
        } else if (localVideoView.getParent() == fullVideoContainer) {
            fullVideoContainer.removeView(localVideoView);
            fullVideoContainer.removeView(remoteVideoView);
            smallVideoContainer.removeView(remoteVideoView);
            if (remoteVideoView != null) {
                fullVideoContainer.addView(remoteVideoView);
                remoteVideoView.setZOrderMediaOverlay(false);
            }
            smallVideoContainer.addView(localVideoView);
            localVideoView.setZOrderMediaOverlay(true);
        }
    }

    /**
     * Created on first use with the full-screen gift background view. onDestroy also goes through
     * it, so a helper may be created just to be hidden.
     */
    private BigGiftHelper getBigGiftHelper() {
        if (bigGiftHelper == null) {
            bigGiftHelper = new BigGiftHelper(this, giftBackground);
        }
        return bigGiftHelper;
    }

    /**
     * One dialog instance is reused. The isAdded check keeps the same fragment from being added
     * twice when the recharge label, the button or the balance dialog fire in a row.
     */
    private void showRechargeDialog() {
        if (rechargeDialog == null) {
            rechargeDialog = new FragmentDialogInCallRecharge();
        }
        if (!rechargeDialog.isAdded()) {
            rechargeDialog.show(getSupportFragmentManager(), FragmentDialogInCallRecharge.class.getSimpleName());
        }
    }

    /**
     * When ids repeat, the merge function keeps the first entry; for example, two entries with id
     * 5 leave the earlier one in the map. Without the merge function, Collectors.toMap would throw
     * on the duplicate key.
     */
    private void loadGiftList() {
        // The gift list is stored as the JSON of GiftListBean's data list.
        giftList = new ArrayList();
        giftList.addAll(ToolJson.json2List(UserConfig.getInstance().getGiftList(), DataBean.class));
        giftMap = (Map) giftList.stream().collect(Collectors.toMap(DataBean::getId, Function.identity(), (old, now) -> old));
    }

    private IGiftOperation getGiftOperation() {
        if (giftOperation == null) {
            giftOperation = () -> {
                showRechargeDialog();
            };
        }

        return giftOperation;
    }

    /**
     * The popup is 40dp by 200dp. Outside touches plus a background drawable let a tap outside
     * dismiss it, which then fires onDismissListener.
     */
    private PopupWindow getOperationPopup() {
        if (operationPopup == null) {
            operationPopup = new PopupWindow();
            operationPopup.setWidth(ToolSize.dp2Px(getActivityCtx(), 40));
            operationPopup.setHeight(ToolSize.dp2Px(getActivityCtx(), 200));
            operationPopup.setOutsideTouchable(true);
            operationPopup.setBackgroundDrawable(new ColorDrawable());
            operationPopup.setContentView(createOperationView());
            operationPopup.setOnDismissListener(onDismissListener);
        }
        return operationPopup;
    }

    /**
     * Confirming in the hang-up dialog goes through onCallEnded, so a second confirmation does
     * nothing once callEnded is set.
     */
    private void confirmExit() {
        BusinessCall.showHangUpDialog(this, (dialog, which) -> {
            onCallEnded();
        });
    }

    /**
     * Hides the bar but keeps the window, so the next onPause can show it again.
     */
    private void hideFloatWindow() {
        IFloatWindow mFloatWindow = FloatWindow.get();
        if (mFloatWindow != null) {
            mFloatWindow.hide();
        }
    }

    /**
     * Casts the event payload. Only subscriptions whose event types carry a Room.Agora may use it.
     */
    private static Room.Agora extractAgora(CallEvent s) {
        return (Room.Agora) s.getData();
    }

    /**
     * The order matters: the engine must exist before the encoder and renderers, and
     * remoteVideoView must exist before joining, so that the first onUserJoined can bind it. If
     * creation failed, every later step returns early.
     */
    private void startCallSession(String token) {
        createRtcEngine();
        configureVideoEncoder();
        setupVideoViews();
        joinAgoraChannel(token);
    }

    private void initEmptyBindHook() {
    }

    /**
     * Runs on subscription of the call timer, fixing the zero point of the shown duration.
     */
    private void recordStartTime(Disposable d) {
        callStartTime = System.currentTimeMillis();
    }

    /**
     * Sets the recharge label to the recharge string followed by " >".
     */
    private void showRechargeLink() {
        if (remoteUser != null) {
            remoteUser.isIsfollow();
        }
        rechargeText.setText(getString(R.string.recharge) + " >");
    }

    /**
     * A type -5 event for this room finishes the screen directly, without going through
     * onCallEnded, so no end screen opens and callEnded stays false.
     */
    private void watchCallTermination() {
        CallEventManager.getInstance().asObservable()
                .filterByType(-5)
                .filterByRoom(agora.getCallId())
                .compose(ToolRx.<CallEvent>processDefault((ActivityRx) getActivityCtx()))
                .safeSubscribe(new BaseObserver<CallEvent>() {
                    @Override
                    protected void onResult(boolean success, CallEvent s) {
                        finish();
                    }
                });
    }

    /**
     * callEnded is set before finishing, so a later onCallEnded returns early and onPause hides
     * the floating bar instead of showing it.
     */
    @Override
    public void onCallFailed() {
        callEnded = true;
        finish();
    }

    @Override
    public void bindData() {
        // A stale launch finishes before any presenter call or subscription is made.
        if (BusinessCall.isStale(currentTime)) {
            finish();
            return;
        }
        showRechargeLink();
        initEmptyBindHook();
        // The calleeUserId side watches for termination and calls hangUpCall; the callerUserId side
        // fetches a token, which leads on to onTokenReceived.
        if (!BusinessCall.isCurrentUser(agora.getCallerUserId())) {
            watchCallTermination();
            getPresenter().getSubPresenter().hangUpCall(agora);
        } else {
            getPresenter().getSubPresenter().fetchVideoToken(agora);
        }
        // The room-filtered subscriptions read agora.getCallId() here, so they rely on agora
        // having parsed in initVariable.
        observeCallInfoUpdates();
        showNoticeOnEvent();
        initEmptyHook();
        watchGiftDialogClose();
    }

    /**
     * Type 9 events, from any room, refresh the gift dialog's balance. Events with success false
     * are ignored.
     */
    private void watchGiftDialogClose() {
        CallEventManager.getInstance().asObservable()
                .bindLifecycle(this)
                .filterByType(9)
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new BaseObserver<CallEvent>() {
                    @Override
                    protected void onResult(boolean success, CallEvent s) {
                        if (!success) {
                            return;
                        }
                        dismissGiftDialog();
                    }
                });
    }


    /**
     * Each type 7 event for this room shows its name in the notice bar for five seconds. A new
     * notice cancels the pending hide first, so notices at 0 s and 3 s keep the bar up until 8 s.
     */
    private void showNoticeOnEvent() {
        CallEventManager.getInstance().asObservable()
                .bindLifecycle(this)
                .filterByType(7)
                .filterByRoom(agora.getCallId())
                .map(s -> extractAgora(s))
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new BaseObserver<Room.Agora>() {
                    @Override
                    protected void onResult(boolean success, Room.Agora s) {
                        if (success) {
                            noticeLayout.setVisibility(View.VISIBLE);
                            noticeText.setText(s.getName());
                            MainHandler.getInstance().removeCallbacks(hideNoticeTask);
                            MainHandler.getInstance().postDelayed(hideNoticeTask, 5000L);
                        }
                    }
                });
    }

    /**
     * Called from the hang-up dialog, from the remote party leaving and from call-info events. The
     * callEnded guard means only the first of these opens the end screen.
     */
    @Override
    public void onCallEnded() {
        if (callEnded) {
            return;
        }
        callEnded = true;
        // agora stays null when parsing fails in initVariable. A callId of 0 also skips the
        // end screen, and the screen only finishes.
        if (agora == null || agora.getCallId() == 0) {
            finish();
            return;
        }
        Intent intent = new Intent(this, ActivityCallEnd.class);
        // The end screen receives the serialized current message, including any fields merged in
        // by observeCallInfoUpdates.
        intent.putExtra("key_call_message", agora.toByteArray());
        // The identity extra is 1 for the callerUserId user and 0 for the other side.
        intent.putExtra("key_call_identity", BusinessCall.isCurrentUser(agora.getCallerUserId()) ? 1 : 0);
        intent.putExtra("key_call_user", remoteUser);
        navigateToActivity(this, intent);
        finish();
    }

    @Override
    public IBasePresenter createPresenter() {
        return new PresenterInCall(this);
    }

    @Override
    public void initListener() {
        ToolView.setOnClickListener(this, exitButton, followButton, operationButton, rechargeButton, rechargeText,
                giftButton, smallVideoContainer);
    }

    @Override
    public void initVariable(Bundle bundle) {
        super.initVariable(bundle);
        try {
            agora = Room.Agora.parseFrom(bundle.getByteArray("key_call_message"));
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        currentTime = bundle.getLong("key_current_time");
        rtcConfig = bundle.getParcelable("key_rtc_configuration");
        remoteUser = bundle.getParcelable("key_call_user");
        if (rtcConfig == null) {
            rtcConfig = new RTCConfigurationParams.Builder().build();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration here pairs with the unregister in onDestroy. The gift list is loaded before
        // any IM ack can reach broadCast, which needs giftMap.
        EventBus.getDefault().register(this);
        loadGiftList();
        contentView = findView(R.id.cl_content);
        fullVideoContainer = findView(R.id.fl_video_view_container_full);
        smallVideoContainer = findView(R.id.fl_video_view_container_small);
        exitButton = findView(R.id.iv_exit);
        followButton = findView(R.id.iv_follow);
        operationButton = findView(R.id.iv_operation);
        rechargeButton = findView(R.id.iv_recharge);
        noticeLayout = findView(R.id.ll_notices);
        noticeText = findView(R.id.tv_notice);
        rechargeText = findView(R.id.tv_recharge);
        timeText = findView(R.id.tv_time);
        giftLayout = findView(R.id.gift_layout);
        giftButton = findView(R.id.iv_gift);
        giftBackground = findView(R.id.iv_gift_bg);
        createOperationView();
    }

    @Override
    protected void initWindow() {
        // The window shows over the lock screen, wakes and keeps on the screen, and dismisses the
        // keyguard. FLAG_SECURE keeps screenshots and screen recordings of the call window from
        // being taken.
        getWindow().addFlags(LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | LayoutParams.FLAG_TURN_SCREEN_ON
                | LayoutParams.FLAG_KEEP_SCREEN_ON
                | LayoutParams.FLAG_DISMISS_KEYGUARD
                | LayoutParams.FLAG_SECURE);
    }

    @Override
    public ContractInCall.SubView getSubView() {
        return this;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_in_call;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MainHandler.getInstance().removeCallbacks(hideNoticeTask);
        removeFloatWindow();
        EventBus.getDefault().unregister(this);
        leaveAgoraChannel();
        RtcEngine.destroy();
        rtcEngine = null;
        giftLayout.clearAll();
        getBigGiftHelper().hideGift(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                confirmExit();
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (rtcEngine != null) {
            if (callEnded) {
                hideFloatWindow();
            } else {
                enterFloatingWindow();
            }
            rtcEngine.disableAudio();
            rtcEngine.disableVideo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (rtcEngine != null) {
            hideFloatWindow();
            rtcEngine.enableVideo();
            rtcEngine.enableAudio();
        }
    }

    @Override
    public void onViewClick(@NonNull View v) {
        super.onViewClick(v);
        int id = v.getId();
        if (id == R.id.iv_exit) {
            confirmExit();
        } else if (id == R.id.iv_follow) {
            if (remoteUser == null) {
                return;
            }
            getPresenter().getSubPresenter().followUser(remoteUser.getUid());
        } else if (id == R.id.iv_operation) {
            showOperationPopup();
        } else if (id == R.id.iv_recharge || id == R.id.tv_recharge) {
            showRechargeDialog();
        } else if (id == R.id.iv_volume) {
            toggleRemoteAudio();
        } else if (id == R.id.iv_mic) {
            toggleLocalAudio();
        } else if (id == R.id.iv_rotate) {
            switchCameraFacing();
        } else if (id == R.id.iv_camera_on_off) {
            toggleVideo();
        } else if (id == R.id.iv_gift) {
            showGiftDialog();
        } else if (id == R.id.fl_video_view_container_small) {
            swapVideoViews();
        }
    }

    @Override
    public void onTokenReceived(String token) {
        // Only the callerUserId user starts the call, but both sides start the heartbeat, with their
        // role passed as the flag.
        if (BusinessCall.isCurrentUser(agora.getCallerUserId())) {
            getPresenter().getSubPresenter().startCall(agora);
        }
        getPresenter().getSubPresenter().startHeartbeat(agora, agora.getCallId(), BusinessCall.isCurrentUser(agora.getCallerUserId()));
        startCallSession(token);
        // Applies the stored settings to the newly created engine. If the rear camera was
        // requested but the switch fails, the flag falls back to front so that it matches the
        // camera in use.
        setLocalVideoEnabled(!rtcConfig.isVideoDisable());
        if (rtcConfig.isRearCamera() && rtcEngine != null && rtcEngine.switchCamera() < 0) {
            rtcConfig.setRearCamera(false);
        }
    }

    /**
     * A failure is only printed, which leaves rtcEngine null, so each later engine step returns
     * early.
     */
    private void createRtcEngine() {
        try {
            rtcEngine = RtcEngine.create(getBaseContext(), getString(R.string.agora_app_id), rtcEventHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void joinAgoraChannel(String token) {
        if (rtcEngine == null) {
            return;
        }
        // Passes the local uid parsed from the stored user id, the same id that setupVideoViews
        // binds the local renderer to.
        rtcEngine.enableAudio();
        // Both sides join "xingzuo8_" plus the calleeUserId user's id, the channel the token was
        // fetched for, so they end up on the same channel. Audio is enabled before joining.
        rtcEngine.joinChannel(token, "xingzuo8_" + agora.getCalleeUserId(), "Extra Optional Data", ToolNumber.toInt(UserConfig.getInstance().getUserId()));
    }

    /**
     * Clears the full-size container before ending, so the remote renderer is gone while the end
     * screen opens.
     */
    private void clearVideoAndExit() {
        fullVideoContainer.removeAllViews();
        onCallEnded();
    }

    /**
     * Reacts only to other uids; the local camera state is driven by setLocalVideoEnabled.
     */
    private void updateRemoteVideoVisibility(int uid, boolean enabled) {
        if (uid != ToolNumber.toInt(UserConfig.getInstance().getUserId())) {
            if (remoteVideoView != null) {
                remoteVideoView.setVisibility(enabled ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Delivered on the main thread. Command 1004 is a gift-send ack, where status 0 means sent and
     * status 1004 opens the balance-not-enough dialog. Command 1010 reports a completed recharge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void broadCast(IMMsgBean imMsgBean) {
        byte[] messagebyte = imMsgBean.getMessagebyte();
        int command = imMsgBean.getCmd();
        int requestStatus = imMsgBean.getRet();
        switch (command) {
            case 1004:
                if (requestStatus == 0) {
                    try {
                        Room.SendGiftAck sendGiftAck = Room.SendGiftAck.parseFrom(messagebyte);
                        int consumerNum = sendGiftAck.getGiftCount();
                        long diamond = sendGiftAck.getDiamond();
                        // The stored diamond balance changes only when the local user sent the
                        // gift. The open gift dialog is still told about every sender and balance.
                        if (String.valueOf(sendGiftAck.getSenderId()).equals(UserConfig.getInstance().getUserId())) {
                            UserConfig.getInstance().setLongValue("KEY_USER_DIAMOND", diamond);
                        }
                        if (giftDialog != null) {
                            giftDialog.updateDiamond(String.valueOf(sendGiftAck.getSenderId()), diamond);
                        }
                        // The animation direction comes from comparing the sender id with the
                        // local user id, the same test as above.
                        showGiftAnimation((DataBean) giftMap.get(sendGiftAck.getGiftId()), consumerNum,
                                String.valueOf(sendGiftAck.getSenderId()).equals(UserConfig.getInstance().getUserId()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (requestStatus == 1004) {
                    showBalanceNotEnoughDialog();
                }
                break;
            case 1010:
                try {
                    Room.RechargeCompleteAck rechargeCompleteAck = Room.RechargeCompleteAck.parseFrom(messagebyte);
                    // The ack's first value becomes the stored diamond balance, and an existing
                    // gift dialog rereads it.
                    long displyDiamond = rechargeCompleteAck.getFirstValue();
                    UserConfig.getInstance().setLongValue("KEY_USER_DIAMOND", displyDiamond);
                    if (giftDialog != null) {
                        giftDialog.refreshDiamond();
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
