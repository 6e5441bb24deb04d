/*
 * A full-width bottom dialog offering ways to go live. The video and audio buttons open
 * LiveActivity with livetype "brocaster" and stream type 2 or 1. The room button and the optional
 * guide overlay both go through onStartRoom, which chooses by UserConfig.getChatroomIdType(). A
 * positive value opens ActivityChatLive with a ChatListBean filled from UserConfig; otherwise it
 * opens CreateRoomActivity. Each of these paths dismisses the dialog afterwards. Intents are built
 * from the context captured in onAttach, so the fragment must be attached before any tap.
 */
package com.sellatec.com.ui.livingroom.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.common.base.BaseDialogFragment;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.tools.tool.ToolNumber;
import com.sellatec.com.tools.tool.ToolView;
import com.sellatec.com.tools.utils.LogUtils;
import com.sellatec.com.ui.chat.bean.ChatListBean;
import com.sellatec.com.ui.livingroom.activity.CreateRoomActivity;
import com.sellatec.com.ui.livingroom.activity.LiveActivity;
import com.sellatec.com.ui.livingroom.live.ActivityChatLive;
import com.sellatec.com.widget.CustomLayout;

/**
 * 开播选择dialog
 * <p>
 * 1.新人引导
 * 2.创建房间
 * 3.视频直播
 * 4.音频直播
 */

public class FragmentDialogStartLiveChoose extends BaseDialogFragment {
    ImageView startRoomButton;
    ImageView startVideoButton;
    ImageView startAudioButton;
    ImageView dismissButton;
    private Context context;
    private Activity activity;

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.dialog_fragment_startlive_layout;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.BottomDialog;
    }

    @Override
    public int getFixedWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Stores the activity, then shows the dialog under the caller's tag.
     */
    public void showDialog(FragmentManager manager, Activity activity, String tag) {
        this.activity = activity;
        show(manager, tag);
    }

    @Override
    public void initViews(View contentView) {
        startRoomButton = contentView.findViewById(R.id.iv_start_room);
        startVideoButton = contentView.findViewById(R.id.iv_start_video);
        startAudioButton = contentView.findViewById(R.id.iv_start_audio);
        dismissButton = contentView.findViewById(R.id.iv_dismiss);
        TextView guidText = contentView.findViewById(R.id.tv_guide2);
        ImageView guidArrow = contentView.findViewById(R.id.iv_guide_arrow2);
        ConstraintLayout mTipParent = contentView.findViewById(R.id.cl_dialogparent);
        CustomLayout clot_guide = contentView.findViewById(R.id.cl_clot_guide);

        // Only the four buttons are wired here; the guide layout gets its listener only in the
        // branch below.
        ToolView.setOnClickListener(this::onViewClick, startRoomButton, startVideoButton, startAudioButton, dismissButton);
        LogUtils.loge("initNewbeeGuide2" + UserConfig.getInstance().getChatroomIdType());
        // The guide views are made visible and clickable only when
        // ApplicationBase.isInBackground() returns true; otherwise they keep the visibility the
        // layout gives them.
        if (ApplicationBase.isInBackground()) {
            clot_guide.setVisibility(View.VISIBLE);
            guidText.setVisibility(View.VISIBLE);
            guidArrow.setVisibility(View.VISIBLE);
            clot_guide.setOnClickListener(this::onGuideClick);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_start_video:
                // Video passes livestreamtype 2 and audio passes 1; both use the same user fields
                // from UserConfig.
                startLiveActivity(UserConfig.getInstance().getUserHeadPic(), UserConfig.getInstance().getUserName(), ToolNumber.toLong(UserConfig.getInstance().getUserId()), 0, "brocaster", UserConfig.getInstance().getAnchorType(), 2, UserConfig.getInstance().getHeadwearId());
                dismissAllowingStateLoss();
                break;
            case R.id.iv_start_audio:
                startLiveActivity(UserConfig.getInstance().getUserHeadPic(), UserConfig.getInstance().getUserName(), ToolNumber.toLong(UserConfig.getInstance().getUserId()), 0, "brocaster", UserConfig.getInstance().getAnchorType(), 1, UserConfig.getInstance().getHeadwearId());
                dismissAllowingStateLoss();
                break;
            case R.id.iv_start_room:
                // The room path dismisses inside onStartRoom, so no dismiss is needed in this
                // case.
                onStartRoom();
                break;
            case R.id.iv_dismiss:
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * A guide tap behaves exactly like the room button.
     */
    private void onGuideClick(View view) {
        onStartRoom();
    }

    private void onStartRoom() {
        // Example: getChatroomIdType() of 0 opens CreateRoomActivity, while 57 enters room 57
        // through startChatLive.
        if (UserConfig.getInstance().getChatroomIdType() > 0) {
            startChatLive();
        } else {
            openCreateRoom();
        }
        // Dismissal happens after either launch, so the intent is built while context is still
        // valid.
        dismissAllowingStateLoss();
    }

    private void openCreateRoom() {
        Intent intent = new Intent(context, CreateRoomActivity.class);
        intent.putExtra("head", UserConfig.getInstance().getUserHeadPic());
        intent.putExtra("position", UserConfig.getInstance().getLocationType());
        intent.putExtra("isFix", false);
        // Started through the fragment with request code 1, so any result is routed to this
        // fragment rather than straight to the host activity.
        startActivityForResult(intent, 1);
    }

    /**
     * 进入直播间
     *
     * @param userHead       头像url
     * @param userName       用户名
     * @param userId         用户ID
     * @param anchorType     用户白名单类型
     * @param livetype       直播类型
     * @param livestreamtype 直播流类型
     * @param headwearId     用户头像框
     */
    private void startLiveActivity(String userHead, String userName, long userId, int isSelf, String livetype, int anchorType, int livestreamtype, int headwearId) {
        // The intent carries only livetype, livestreamtype and intentuserisself=true.
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("livetype", livetype);
        intent.putExtra("livestreamtype", livestreamtype);
        intent.putExtra("intentuserisself", true);
        startActivity(intent);
    }

    /**
     * 进入聊天室直播间
     */
    private void startChatLive() {
        ChatListBean bean = new ChatListBean();
        bean.setHead(UserConfig.getInstance().getUserHeadPic());
        bean.setUserAvatar(UserConfig.getInstance().getUserHeadPic());
        bean.setNick(UserConfig.getInstance().getUserName());
        bean.setUid(ToolNumber.toLong(UserConfig.getInstance().getUserId()));
        bean.setUserId(ToolNumber.toLong(UserConfig.getInstance().getUserId()));
        // The room id is narrowed to int for both setRoomid and setId; a value beyond the int
        // range would wrap.
        bean.setRoomid((int) UserConfig.getInstance().getChatroomIdType());
        bean.setId((int) UserConfig.getInstance().getChatroomIdType());
        bean.setAnchor_type(UserConfig.getInstance().getAnchorType());
        bean.setHeadwearId(UserConfig.getInstance().getHeadwearId());
        Intent intent = new Intent(context, ActivityChatLive.class);
        intent.putExtra("livetype", "chatroom");
        intent.putExtra("intentuserisself", true);
        Bundle bundle = new Bundle();
        // The receiver must first read the Bundle under "infobundle", then the parcelable under
        // "chatlistbean".
        bundle.putParcelable("chatlistbean", bean);
        intent.putExtra("infobundle", bundle);
        startActivity(intent);
    }

    // 不保存状态
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
