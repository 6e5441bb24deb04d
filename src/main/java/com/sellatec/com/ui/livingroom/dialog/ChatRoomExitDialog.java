/*
 * A bottom-anchored dialog for leaving a chat room. initViews routes taps on four views to
 * onViewClick, and every branch of that switch dismisses the dialog. The collapse and quit icons
 * first notify the optional ClickListener, so without a listener they only close the dialog.
 * onAttach stores the context that onResume later uses to size the window, so onResume relies on
 * the fragment already being attached.
 */
package com.sellatec.com.ui.livingroom.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sellatec.com.R;
import com.sellatec.com.common.base.BaseDialogFragment;
import com.sellatec.com.tools.tool.ToolScreen;
import com.sellatec.com.tools.tool.ToolView;

/**
 * 退出房间 dialog
 */
public class ChatRoomExitDialog extends BaseDialogFragment {

    /**
     * Captured in onAttach and read only by onResume to look up screen dimensions.
     */
    private Context context;
    private ClickListener clickListener;

    @Override
    public void initViews(View contentView) {
        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        ImageView iv_chat_room_callapse = contentView.findViewById(R.id.iv_chat_room_callapse);
        ImageView iv_chat_room_quit = contentView.findViewById(R.id.iv_chat_room_quit);
        ConstraintLayout cl_exitRoom_bg = contentView.findViewById(R.id.cl_exitRoom_bg);
        // The background container cl_exitRoom_bg is wired too, so tapping it behaves exactly like
        // the close icon.
        ToolView.setOnClickListener(this::onViewClick, iv_close, iv_chat_room_callapse, iv_chat_room_quit, cl_exitRoom_bg);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.dialog_chatroom_exit;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.BottomDialog;
    }

    /**
     * 设置点击回调
     *
     * @param listener
     */
    public void setClickListener(ClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume so the dialog window exists, then stretches it to the full
        // screen width and height on every resume.
        getDialog().getWindow().setLayout(ToolScreen.getScreenWidth(context), ToolScreen.getScreenHeight(context));
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismissAllowingStateLoss();
                break;
            case R.id.cl_exitRoom_bg:
                dismissAllowingStateLoss();
                break;
            // The listener is called before the dismiss, so the callback still runs while the
            // dialog is attached; a null listener just skips the callback.
            case R.id.iv_chat_room_callapse:
                if (clickListener != null) {
                    clickListener.onCollapse();
                }
                dismissAllowingStateLoss();
                break;
            case R.id.iv_chat_room_quit:
                if (clickListener != null) {
                    clickListener.onQuit();
                }
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * Receives the two actions that have meaning beyond closing the dialog; set through
     * setClickListener before the user taps.
     */
    public interface ClickListener {
        /**
         * 点击折叠
         */
        void onCollapse();


        /**
         * 点击退出
         */
        void onQuit();
    }
}
