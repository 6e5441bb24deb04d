/*
 * Runs the outgoing video call screen, from login and permission checks through ringing to
 * hand-off or exit. bindData makes sure a user is logged in, loads the callee's profile and, once
 * camera, microphone and storage permissions are held, startCallFlow plays the ringtone, opens a
 * local camera preview and asks PresenterCaller to deliver the call and start a 45-second
 * no-answer timer. When the presenter reports a call id, the activity listens on CallEventManager
 * for that call. An event of type 5 hands the Agora room data, rtcConfig and callee info to
 * ActivityInCall, and an event of type -3 leads to the recommend screen.
 * SignalingManager.callInProgress stays true from initVariable until onDestroy.
 */
package com.sellatec.com.ui.call.caller;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sellatec.com.R;
import com.sellatec.com.base.api.call.entity.UserBaseInfoBean;
import com.sellatec.com.common.base.ActivityBaseBusiness;
import com.sellatec.com.common.base.IBasePresenter;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.common.glide.ImageLoader;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.tools.tool.ToolView;
import com.sellatec.com.tools.utils.ShowHeadwearUtil;
import com.sellatec.com.ui.call.BusinessCall;
import com.sellatec.com.ui.call.CallEventManager;
import com.sellatec.com.ui.call.RTCConfigurationParams;
import com.sellatec.com.ui.call.incall.ActivityInCall;
import com.sellatec.com.ui.call.recommend.ActivityRecommend;
import com.sellatec.com.ui.call.signaling.SignalingManager;
import com.sellatec.com.ui.livingroom.helper.LvWebpHelper;
import com.sellatec.com.ui.login.LoginActivity;
import com.sellatec.com.ui.login.LoginEventManager;
import com.sellatec.com.ui.mine.activity.GooglePayActivit;

import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;
import io.agora.rtc2.video.VideoCanvas;
import io.agora.rtc2.video.VideoEncoderConfiguration;

import java.util.List;

import pbroom.Room;

import pub.devrel.easypermissions.EasyPermissions;

public class ActivityCaller extends ActivityBaseBusiness<ContractCaller.SubPresenter, ContractCaller.SubView>
        implements ContractCaller.SubView {
    /**
     * Callee's user id read from the launch bundle; it is used to load the profile, deliver the
     * call, time it out and cancel it.
     */
    long userId;
    private FrameLayout videoContainer;
    private ImageView avatarView;
    private TextView nicknameView;
    private ImageView hangUpView;
    private ImageView rotateCameraView;
    private ImageView cameraToggleView;
    private ViewFlipper tipsFlipper;
    private MediaPlayer ringPlayer;
    /**
     * Camera state shared with the in-call screen: switchCamera and toggleVideo flip its flags,
     * and listenCallAccepted passes the object on as key_rtc_configuration.
     */
    private RTCConfigurationParams rtcConfig;
    private UserBaseInfoBean userInfo;
    private RtcEngine rtcEngine;
    /**
     * Set once an accepted call has been handed to ActivityInCall; from then on onPause leaves the
     * engine alone and onDestroy does not destroy it a second time.
     */
    private boolean navigatedToInCall;
    private ImageView headwearView;
    private SimpleDraweeView anchorLvView;
    private LvWebpHelper lvWebpHelper;

    /**
     * Adds one inflated row per string in R.array.call_tips to the flipper, then starts it cycling
     * with push-up animations; an empty array leaves the flipper with no children.
     */
    private void initCallTips() {
        // 增加拨打时的过渡tips
        String[] callTips = getResources().getStringArray(R.array.call_tips);
        for (String tip : callTips) {
            View inflate = getLayoutInflater().inflate(R.layout.item_call_tips_layout, null, false);
            TextView tvTip = inflate.findViewById(R.id.tv_tip);
            tvTip.setText(tip);
            tipsFlipper.addView(inflate);
        }

        tipsFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_up_in));
        tipsFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_up_out));
        tipsFlipper.startFlipping();
    }

    /**
     * The cancel message is sent only if the presenter already holds a call id. The no-answer
     * timer is disposed before finishing, so it cannot open the recommend screen after the user
     * has left.
     */
    private void hangUp() {
        //通知对方拒绝接听
        getPresenter().getSubPresenter().cancelCall(userId);
        getPresenter().getSubPresenter().cancelNoAnswerTimer();
        finish();
    }

    /**
     * The handler passed in overrides nothing. If creation throws, the exception is only printed
     * and rtcEngine stays null. Encoder setup, preview, camera switching and the pause/resume
     * hooks then skip their work, while the call request still goes out.
     */
    private void createRtcEngine() {
        try {
            rtcEngine = RtcEngine.create(getBaseContext(), getString(R.string.agora_app_id), new IRtcEngineEventHandler() {
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onExitConfirm(DialogInterface dialogInterface, int i) {
        hangUp();
    }

    /**
     * Event payloads of type 5 are cast here to Room.Agora; any other payload type would throw
     * ClassCastException inside the stream.
     */
    private static Room.Agora toAgoraRoom(CallEventManager.CallEvent s) {
        return (Room.Agora) s.getData();
    }

    private void onPayDialogConfirm(DialogInterface dialogInterface, int i) {
        navigateToActivity(this, GooglePayActivit.class);
        dialogInterface.dismiss();
    }

    private void onDialogDismissed(DialogInterface dialogInterface) {
        finish();
    }

    /**
     * The engine must exist before configureVideoEncoder and setupLocalPreview, which both return
     * early on a null engine; the network request and its timer come last.
     */
    private void startCallFlow() {
        startRingtone();
        createRtcEngine();
        configureVideoEncoder();
        setupLocalPreview();
        getPresenter().getSubPresenter().deliverCallRequest(userId);
        getPresenter().getSubPresenter().startNoAnswerTimer(userId);
    }

    /**
     * Subscribes, for the activity's lifetime, to call events of type 5 whose room matches callId;
     * each one is mapped to its Room.Agora payload.
     */
    private void listenCallAccepted(long callId) {
        CallEventManager.getInstance().asObservable().bindLifecycle(this)
                .filterByType(5)
                .filterByRoom(callId)
                .map(ActivityCaller::toAgoraRoom)
                .safeSubscribe(new BaseObserver<Room.Agora>() {
                    @Override
                    protected void onResult(boolean success, Room.Agora result) {
                        if (!success) {
                            return;
                        }

                        // The flag is set before the static destroy so that finish() below reaches
                        // onPause and onDestroy with the flag already true. rtcEngine still refers
                        // to the destroyed instance, and without the flag onPause would call
                        // stopPreview on it.
                        navigatedToInCall = true;
                        RtcEngine.destroy();

                        getPresenter().getSubPresenter().cancelNoAnswerTimer();
                        Intent intent = new Intent(ActivityCaller.this, ActivityInCall.class);
                        // The room is passed as serialized protobuf bytes; key_current_time
                        // records the hand-off moment in wall-clock millis.
                        intent.putExtra("key_call_message", result.toByteArray());
                        intent.putExtra("key_rtc_configuration", rtcConfig);
                        intent.putExtra("key_call_user", userInfo);
                        intent.putExtra("key_current_time", System.currentTimeMillis());
                        navigateToActivity(ActivityCaller.this, intent);
                        finish();
                    }
                });
    }

    /**
     * Any event of type -3 for this call id, even one delivered with success false, stops the
     * timer and ends on the no-answer screen.
     */
    private void listenNoAnswer(long callId) {
        CallEventManager.getInstance().asObservable().bindLifecycle(this)
                .filterByType(-3)
                .filterByRoom(callId)
                .safeSubscribe(new BaseObserver<CallEventManager.CallEvent>() {
                    @Override
                    protected void onResult(boolean success, CallEventManager.CallEvent result) {
                        getPresenter().getSubPresenter().cancelNoAnswerTimer();
                        showNoAnswer();
                    }
                });
    }

    /**
     * 授权
     */
    private void requestCallPermissions() {
        // All three permissions are needed before the call starts; request code 1 ties this
        // request to onPermissionsGranted and onActivityResult.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            startCallFlow();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permissions_required),
                    1, perms);
        }
    }

    private void switchCamera() {
        if (rtcEngine == null) {
            return;
        }

        // Only the stored flag is flipped here, while the engine's switchCamera toggles the
        // physical camera; the flag travels on to the in-call screen.
        boolean rearCamera = !rtcConfig.isRearCamera();
        rtcConfig.setRearCamera(rearCamera);
        rtcEngine.switchCamera();
    }

    private void setupLocalPreview() {
        if (rtcEngine == null) {
            return;
        }

        SurfaceView videoSurface = RtcEngine.CreateRendererView(getBaseContext());
        videoSurface.setZOrderMediaOverlay(true);
        videoContainer.addView(videoSurface);
        // The local uid comes from Integer.parseInt on the stored user id, which throws
        // NumberFormatException if that id is not a decimal int.
        rtcEngine.setupLocalVideo(new VideoCanvas(videoSurface, VideoCanvas.RENDER_MODE_HIDDEN, Integer.parseInt(UserConfig.getInstance().getUserId())));
        rtcEngine.startPreview();
    }

    private void configureVideoEncoder() {
        if (rtcEngine == null) {
            return;
        }
        rtcEngine.enableVideo();
        // Encodes at 640x480 and 15 fps in fixed portrait orientation.
        rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_640x480,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
    }

    private void navigateToLogin() {
        navigateToActivity(this, LoginActivity.class);
    }

    /**
     * createRingtonePlayer may return null, in which case the call proceeds with no ringtone.
     */
    private void startRingtone() {
        ringPlayer = BusinessCall.createRingtonePlayer(this);
        if (ringPlayer == null) {
            return;
        }

        ringPlayer.start();
    }

    /**
     * Releases the player and clears the field, so later calls, such as onDestroy after
     * showInsufficientBalance, stop at the null check.
     */
    private void stopRingtone() {
        if (ringPlayer == null) {
            return;
        }

        ringPlayer.stop();
        ringPlayer.release();
        ringPlayer = null;
    }

    /**
     * Flips the video-disabled flag and swaps the icon and preview visibility to match. No engine
     * call is made here; the flag reaches ActivityInCall through rtcConfig.
     */
    private void toggleVideo() {
        boolean videoDisabled = !rtcConfig.isVideoDisable();
        rtcConfig.setVideoDisable(videoDisabled);
        if (videoDisabled) {
            cameraToggleView.setImageResource(R.drawable.ic_call_camera_turn_off);
            videoContainer.setVisibility(View.GONE);
        } else {
            cameraToggleView.setImageResource(R.drawable.ic_call_camera_turn_on);
            videoContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ContractCaller.SubView getSubView() {
        return this;
    }

    @Override
    public void finishCall() {
        finish();
    }

    @Override
    public void showCalleeInfo(UserBaseInfoBean userInfo) {
        // Kept so listenCallAccepted can pass it on as key_call_user; until this arrives, that
        // extra is null.
        this.userInfo = userInfo;
        ImageLoader.getInstance()
                .createConfig(this.userInfo.getHead())
                .with(this)
                .placeholder(R.drawable.ic_avatar_default)
                .transform(new CircleCrop())
                .into(avatarView);
        nicknameView.setText(this.userInfo.getNick());
        ShowHeadwearUtil.showHeadwear(userInfo.getHeadwearId(),headwearView);
        lvWebpHelper = new LvWebpHelper(this);
        lvWebpHelper.loadLvWebp(anchorLvView,userInfo.getAnchor_lv(),userInfo.getAnchorType());
    }

    @Override
    public void bindData() {
        super.bindData();
        initCallTips();

        // When no user is logged in, the login screen opens and this screen waits for a login
        // event of type 0 before loading the callee and requesting permissions.
        if (!UserConfig.getInstance().isLoggedIn()) {
            navigateToLogin();
            LoginEventManager.getInstance().observeLoginEvents().bindLifecycle(this)
                    .filterByType(0)
                    .safeSubscribe(new BaseObserver<LoginEventManager.LoginEvent>() {
                        @Override
                        protected void onResult(boolean success, LoginEventManager.LoginEvent result) {
                            if (!success) {
                                return;
                            }
                            getPresenter().getSubPresenter().loadCalleeInfo(userId);
                            requestCallPermissions();
                            // Disposing after the first successful event keeps a later login event
                            // from starting a second call flow.
                            disposeSubscription();
                        }
                    });
        } else {
            getPresenter().getSubPresenter().loadCalleeInfo(userId);
            requestCallPermissions();
        }
    }

    @Override
    public IBasePresenter createPresenter() {
        return new PresenterCaller(this);
    }

    @Override
    public void showNoAnswer() {
        Intent intent = new Intent(this, ActivityRecommend.class);
        intent.putExtra("key_recommend_tips", getActivityCtx().getString(R.string.no_answer));
        navigateToActivity(this, intent);
        finish();
    }

    @Override
    public void onCallStarted(long callId) {
        listenCallAccepted(callId);
        listenNoAnswer(callId);
    }

    @Override
    public void initListener() {
        ToolView.setOnClickListener(this, hangUpView, rotateCameraView, cameraToggleView);
    }

    @Override
    public void initVariable(Bundle savedInstanceState) {
        super.initVariable(savedInstanceState);
        // Set here and cleared in onDestroy, so the flag covers this screen's lifetime.
        SignalingManager.callInProgress = true;
        Bundle extras = savedInstanceState;
        // The callee id is read under "userId" from the bundle passed to initVariable;
        // Bundle.getLong returns 0 when the key is absent.
        userId = extras.getLong("userId");
        rtcConfig = new RTCConfigurationParams.Builder().build();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        avatarView = findView(R.id.iv_avatar);
        videoContainer = findView(R.id.fl_video);
        nicknameView = findView(R.id.tv_nickname);
        hangUpView = findView(R.id.iv_hang_up);
        rotateCameraView = findView(R.id.iv_rotate_camera);
        cameraToggleView = findView(R.id.iv_camera_on_off);
        headwearView = findView(R.id.iv_headwear);
        anchorLvView = findView(R.id.iv_anchor_lv);

        tipsFlipper = findView(R.id.vf_tips);
    }

    @Override
    public void showInsufficientBalance() {
        // The ringtone stops before the recharge dialog appears. Confirming opens GooglePayActivit
        // and dismisses the dialog, and onDialogDismissed then finishes this screen.
        stopRingtone();
        BusinessCall.showRechargeDialog(this, this::onPayDialogConfirm, this::onDialogDismissed);
    }

    @Override
    public void showCallError(String errmsg) {
        // Does not finish on its own; for the error codes that reach here, PresenterCaller calls
        // finishCall right after this.
        Intent intent = new Intent(this, ActivityRecommend.class);
        intent.putExtra("key_recommend_tips", errmsg);
        navigateToActivity(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the permission request. Re-running the check starts the call only if
        // all three permissions are now held, and otherwise asks again; other codes are ignored.
        switch (requestCode) {
            case 1:
                requestCallPermissions();
                return;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the flag, releases the ringtone, clears the level image and drops the field. The
        // engine singleton is destroyed only when listenCallAccepted has not already done so.
        SignalingManager.callInProgress = false;
        stopRingtone();
        if (lvWebpHelper != null){
            lvWebpHelper.clearImage();
        }
        rtcEngine = null;

        if (!navigatedToInCall) {
            RtcEngine.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows a hang-up confirmation instead of leaving, and confirming runs hangUp through
        // onExitConfirm. Other keys return false.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                BusinessCall.showHangUpDialog(this, this::onExitConfirm);
                return true;
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // After hand-off the engine was already destroyed in listenCallAccepted, so nothing is
        // stopped here.
        if (navigatedToInCall) {
            return;
        }

        if (rtcEngine == null) {
            return;
        }

        // Preview, audio and video are turned off while paused and turned back on in onResume.
        rtcEngine.stopPreview();
        rtcEngine.disableAudio();
        rtcEngine.disableVideo();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        finish();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        if (requestCode != 1) {
            return;
        }

        // The call starts only when this callback lists all three requested permissions. A partial
        // grant leaves the screen waiting, and a denial finishes it through onPermissionsDenied.
        if (perms.size() == 3) {
            startCallFlow();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // rtcEngine is null before startCallFlow and after onDestroy, so a resume in those states
        // does nothing.
        if (rtcEngine == null) {
            return;
        }

        rtcEngine.enableVideo();
        rtcEngine.enableAudio();
        rtcEngine.startPreview();

    }

    @Override
    public void onViewClick(@NonNull View v) {
        super.onViewClick(v);

        // Hang-up, camera switch and video toggle are the three views registered in initListener.
        switch (v.getId()) {
            case R.id.iv_hang_up:
                hangUp();
                break;

            case R.id.iv_rotate_camera:
                switchCamera();
                break;

            case R.id.iv_camera_on_off:
                toggleVideo();
                break;
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_caller;
    }
}
