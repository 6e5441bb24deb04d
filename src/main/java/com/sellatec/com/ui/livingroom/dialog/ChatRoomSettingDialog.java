/*
 * A full-width bottom dialog with a single microphone toggle. setVoiceOn has to be called before
 * the views are built, because initViews reads voiceOn once to choose the mic icon. A tap on the
 * voice area reports the opposite of the stored state to the listener. Neither voiceOn nor the
 * icon is changed here, so the caller must recreate or update the dialog to reflect a new state.
 */
package com.sellatec.com.ui.livingroom.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sellatec.com.R;
import com.sellatec.com.common.base.BaseDialogFragment;
import com.sellatec.com.tools.tool.ToolView;

/**
 * 房间更多设置 dialog
 */
public class ChatRoomSettingDialog extends BaseDialogFragment {

    private ClickListener clickListener;
    //是否为开麦状态 true 开麦 false 闭麦
    private boolean voiceOn = false;
    private ImageView mic_icon;

    @Override
    public void initViews(View contentView) {
        FrameLayout fl_voice_area = contentView.findViewById(R.id.fl_voice_area);
        mic_icon = contentView.findViewById(R.id.iv_mic_icon);
        if (voiceOn) {
            mic_icon.setImageResource(R.mipmap.ico_chatroom_tab_more_voiceon);
        } else {
            mic_icon.setImageResource(R.mipmap.ico_chatroom_tab_more_voiceoff);
        }

        ToolView.setOnClickListener(this::onViewClick, fl_voice_area);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.dialog_fragment_room_setting_layout;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.BottomDialog;
    }

    @Override
    public int getFixedWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.fl_voice_area) {
            // With no listener registered, a tap does nothing at all.
            if (clickListener == null) {
                return;
            }
            // Requests the opposite state: currently on sends 0 (turn the mic off), currently off
            // sends 1 (turn it on).
            if (voiceOn) {
                clickListener.onVoiceSwitch(0);
            } else {
                clickListener.onVoiceSwitch(1);
            }
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setVoiceOn(boolean voiceOn) {
        this.voiceOn = voiceOn;
    }

    public interface ClickListener {
        /**
         * @param type=1 开麦 type=0 闭麦
         */
        void onVoiceSwitch(int type);
    }
}
