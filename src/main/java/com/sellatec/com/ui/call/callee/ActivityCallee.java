/*
 * Runs the callee's incoming-call screen, which lets the user answer, reject or silence the ring,
 * and closes the screen when the call ends or times out. initVariable takes the call message from
 * the bundle, or builds one from the call and caller ids and sets isOutgoing so the call is
 * checked first. bindData then loads the caller's profile and either asks the presenter to check
 * the call or starts the no-answer timer, checks permissions and listens for call events.
 * Presenter callbacks fill in the caller or close the screen. SignalingManager.callInProgress is
 * true from initVariable until onDestroy.
 */
package com.sellatec.com.ui.call.callee;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.protobuf.InvalidProtocolBufferException;
import com.sellatec.com.R;
import com.sellatec.com.base.api.call.entity.UserBaseInfoBean;
import com.sellatec.com.common.base.ActivityBaseBusiness;
import com.sellatec.com.common.base.IBasePresenter;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.common.glide.ImageLoader;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.tools.tool.ToolNumber;
import com.sellatec.com.tools.tool.ToolView;
import com.sellatec.com.tools.utils.ShowHeadwearUtil;
import com.sellatec.com.ui.call.BusinessCall;
import com.sellatec.com.ui.call.CallEventManager;
import com.sellatec.com.ui.call.incall.ActivityInCall;
import com.sellatec.com.ui.call.signaling.SignalingManager;
import com.sellatec.com.ui.livingroom.helper.LvWebpHelper;

import java.util.List;

import pbroom.Room;

import pub.devrel.easypermissions.EasyPermissions;

public class ActivityCallee extends ActivityBaseBusiness<ContractCallee.SubPresenter, ContractCallee.SubView>
        implements ContractCallee.SubView {

	private ImageView                avatarView;
	private TextView                 nicknameView;
	private ImageView                hangUpButton;
	private ImageView                answerButton;
	private ImageView                voiceButton;
	private ImageView                headwearView;
	private SimpleDraweeView         anchorLevelView;
	Room.Agora                       agora;
	String                           callId;
	String                           userId;
	long                             callTime;
	private MediaPlayer              ringPlayer;
	private LvWebpHelper             webpHelper;
	private UserBaseInfoBean         userInfo;
	/**
	 * True only when agora was built from ids; while set, showCallUi shows nothing and bindData
	 * checks the call instead of starting the timer, until onCallStillActive clears it.
	 */
	private boolean                  isOutgoing;

	private void answerCall() {
		// Cancel the pending no-answer timer first, or it would still fire onNoAnswer and report
		// no answer after the call was picked up.
		getPresenter().getSubPresenter().disposeTimeout(agora);
		
		// ActivityInCall receives this rebuilt copy with call status 5, not the message as it
		// arrived.
		agora = Room.Agora.newBuilder(agora).setCallStatus(5).build();

		Intent intent = new Intent(this, ActivityInCall.class);
		intent.putExtra("key_call_message", agora.toByteArray());
		// Holds whatever showCalleeInfo stored; if the user answers before the profile loads, this
		// extra is null.
		intent.putExtra("key_call_user", userInfo);
		intent.putExtra("key_current_time", System.currentTimeMillis());

		navigateToActivity(this, intent);
		// Finishing keeps Back on the in-call screen from returning to the ringing screen.
		finish();
	}

	private void checkPermissions() {
		if (EasyPermissions.hasPermissions(
				this,
				Manifest.permission.CAMERA,
				Manifest.permission.RECORD_AUDIO,
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.RECORD_AUDIO)) {
			showCallUi();
		} else {
			// Three permissions are requested, which is the count onPermissionsGranted checks
			// before showing the buttons; if any is denied, onPermissionsDenied rejects the call.
			EasyPermissions.requestPermissions(
					this,
					getString(R.string.permissions_required),
					1,
					Manifest.permission.CAMERA,
					Manifest.permission.RECORD_AUDIO,
					Manifest.permission.READ_EXTERNAL_STORAGE);
		}
	}

	private void hangUp() {
		getPresenter().getSubPresenter().rejectCall(agora);
		finish();
	}

	private void onExitConfirmed(DialogInterface dialog, int which) {
		hangUp();
	}

	private void showCallUi() {
		// A call still being checked shows no buttons and does not ring; onCallStillActive shows
		// the buttons later, without ringing.
		if (isOutgoing) {
			return;
		}

		answerButton.setVisibility(View.VISIBLE);
		hangUpButton.setVisibility(View.VISIBLE);
		playRingtone();
	}

	private void observeCallEvents() {
		// Closes the screen when an event of type -5 arrives for this call id; bindLifecycle ties
		// the subscription to this activity.
		CallEventManager.getInstance().asObservable().bindLifecycle(this)
				.filterByType(-5)
				.filterByRoom(agora.getCallId())
				.safeSubscribe(new BaseObserver<CallEventManager.CallEvent>() {
					@Override
					protected void onResult(boolean success, CallEventManager.CallEvent data) {
						ActivityCallee.this.finish();
					}
				});
	}

	private void playRingtone() {
		// Ring only when the call arrived within the last five seconds
		if (callTime > 0 && System.currentTimeMillis() - callTime <= 5000L) {
			ringPlayer = BusinessCall.createRingtonePlayer(this);
			if (ringPlayer == null) {
				return;
			}

			ringPlayer.start();
		}
	}

	private void stopRingtone() {
		if (ringPlayer != null) {
			ringPlayer.stop();
			ringPlayer.release();
			// Clearing the field makes toggleVoice a no-op afterwards, and makes a second
			// stopRingtone call do nothing.
			ringPlayer = null;
		}
	}

	private void toggleVoice() {
		// With no ringtone playing (ring skipped or already stopped) the voice button does
		// nothing.
		if (ringPlayer == null) {
			return;
		}

		if (ringPlayer.isPlaying()) {
			ringPlayer.pause();
			voiceButton.setBackgroundResource(R.drawable.ic_chat_volume_close);
		} else {
			ringPlayer.start();
			voiceButton.setBackgroundResource(R.drawable.ic_chat_volume_open);
		}
	}

	@Override
	public ContractCallee.SubView getSubView() {
		return this;
	}

	@Override
	public void onCallUnavailable() {
		finish();
	}

	@Override
	public void showCalleeInfo(UserBaseInfoBean user) {
		// Kept so answerCall can pass the profile on to the in-call screen.
		userInfo = user;

		ImageLoader.getInstance().createConfig(userInfo.getHead())
				.with(this)
				.placeholder(R.drawable.ic_avatar_default)
				.transform(new CircleCrop())
				.into(avatarView);

		nicknameView.setText(userInfo.getNick());

		ShowHeadwearUtil.showHeadwear(user.getHeadwearId(), headwearView);

		webpHelper = new LvWebpHelper(this);
		webpHelper.loadLvWebp(anchorLevelView, user.getAnchor_lv(), user.getAnchorType());
	}

	@Override
	public void bindData() {
		super.bindData();
		// Loads the profile of the caller id from the message, so both branches below show who is
		// calling.
		getPresenter().getSubPresenter().fetchCalleeInfo(agora.getCallerUserId());
		
		if (isOutgoing) {
			getPresenter().getSubPresenter().checkCallStatus(agora);
		} else {
			getPresenter().getSubPresenter().startNoAnswerTimer(agora);
		}

		checkPermissions();
		observeCallEvents();
	}

	@Override
	public IBasePresenter createPresenter() {
		return new PresenterCallee(this);
	}

	@Override
	public void onNoAnswer() {
		finish();
	}

	@Override
	public void initListener() {
		super.initListener();
		ToolView.setOnClickListener(this, hangUpButton, answerButton, voiceButton);
	}

	@Override
	public void initVariable(Bundle savedInstanceState) {
		super.initVariable(savedInstanceState);
		SignalingManager.callInProgress = true;

		try {
			// The launch extras arrive here as savedInstanceState; if parsing fails, agora stays
			// null and the branch below builds a message from the ids instead.
			agora = Room.Agora.parseFrom(savedInstanceState.getByteArray("key_call_message"));
		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
		}

		callId = savedInstanceState.getString("key_call_id");
		userId = savedInstanceState.getString("userId");
		callTime = savedInstanceState.getLong("key_current_time");

		// Without a call message, build one from the ids and verify the call first
		if (agora == null) {
			isOutgoing = true;
			// Caller id comes from the bundle and callee id from the logged-in user, with call
			// status 0 until checkCallStatus confirms the call.
			agora = Room.Agora.newBuilder()
					.setCallId(ToolNumber.toInt(callId))
					.setCallerUserId(ToolNumber.toInt(userId))
					.setCallStatus(0)
					.setCalleeUserId(ToolNumber.toInt(UserConfig.getInstance().getUserId()))
					.build();
		}

		if (BusinessCall.isStale(callTime)) {
			// finish only schedules closing; the lifecycle still reaches bindData, which uses
			// agora, so agora must be set by this point.
			finish();
		}
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		avatarView = (ImageView) findView(R.id.iv_avatar);
		nicknameView = (TextView) findView(R.id.tv_nickname);
		hangUpButton = (ImageView) findView(R.id.iv_hang_up);
		answerButton = (ImageView) findView(R.id.iv_answer);
		voiceButton = (ImageView) findView(R.id.iv_voice);
		headwearView = (ImageView) findView(R.id.iv_headwear);
		anchorLevelView = (SimpleDraweeView) findView(R.id.iv_anchor_lv);
	}

	@Override
	protected void initWindow() {
		super.initWindow();
		// Lets the call screen appear over the lock screen, wake the display and keep it on while
		// ringing.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
				| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
	}

	@Override
	public void onCallStillActive() {
		// The call is confirmed, so the normal incoming path resumes: buttons shown and the
		// 45-second no-answer timer started.
		isOutgoing = false;
		answerButton.setVisibility(View.VISIBLE);
		hangUpButton.setVisibility(View.VISIBLE);
		getPresenter().getSubPresenter().startNoAnswerTimer(agora);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the flag marks no call as in progress once this screen is gone.
		SignalingManager.callInProgress = false;
		stopRingtone();
		if (webpHelper != null) {
			webpHelper.clearImage();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back does not close the screen; only confirming the dialog hangs up, which also
			// rejects the call on the server.
			BusinessCall.showHangUpDialog(this, (dialog, which) -> onExitConfirmed(dialog, which));
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		super.onPermissionsDenied(requestCode, perms);
		// The call can't go on without the permissions, so it is rejected on the server rather
		// than left ringing.
		getPresenter().getSubPresenter().rejectCall(agora);
		finish();
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
		super.onPermissionsGranted(requestCode, perms);
		// Only the full grant of this screen's three-permission request shows the buttons; a
		// partial grant leaves them hidden.
		if (requestCode == 1 && perms.size() == 3) {
			showCallUi();
		}
	}

	@Override
	public void onViewClick(@NonNull View view) {
		super.onViewClick(view);
		int id = view.getId();
		if (id == R.id.iv_answer) {
			answerCall();
		} else if (id == R.id.iv_hang_up) {
			hangUp();
		} else if (id == R.id.iv_voice) {
			toggleVoice();
		}
	}

	@Override
	public int getContentViewResId() {
		return R.layout.activity_callee;
	}
}
