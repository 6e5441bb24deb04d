/*
 * Yes/cancel dialog shown at full width over a half-dimmed background, with a title and body
 * supplied by the caller. The caller passes the text through setTitleAndContent and may set a
 * ClickListener before showing the dialog. initViews copies the text into the views once. onClick
 * sends a tap on either button to the listener, or simply closes the dialog when no listener is
 * set.
 */
package com.sellatec.com.ui.mine.dialog;

import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.sellatec.com.R;
import com.sellatec.com.common.base.BaseDialogFragment;
import com.sellatec.com.tools.tool.ToolView;

/**
 * 通用dialog，适用于标题内容机构的dialog
 */
public class CustomDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView titleText;
    private TextView contentText;
    private TextView ensureText;
    private TextView cancelText;

    private String title, content;

    private ClickListener clickListener;

    @Override
    public void initViews(View view) {
        setDimAmount(0.5f);

        titleText = view.findViewById(R.id.tv_title);
        contentText = view.findViewById(R.id.tv_content);
        ensureText = view.findViewById(R.id.tv_ensure);
        cancelText = view.findViewById(R.id.tv_cancel);

        // The text is copied only here, so calling setTitleAndContent after the views exist has no
        // visible effect; null fields leave the views empty.
        titleText.setText(title);
        contentText.setText(content);
        ensureText.setText(getString(R.string.yes));
        cancelText.setText(getString(R.string.cancel));

        ToolView.setOnClickListener(this, ensureText, cancelText);
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.dialog_simple_style;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.BottomDialog_AnimationStyle;
    }

    @Override
    public int getFixedWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setTitleAndContent(String title, String content) {
        this.title = title;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        // When a listener is set, the dialog stays open and the listener decides whether and when
        // to dismiss it.
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (clickListener != null) {
                    clickListener.onCancel();
                } else {
                    dismissAllowingStateLoss();
                }
                break;
            case R.id.tv_ensure:
                if (clickListener != null) {
                    clickListener.onEnsure();
                } else {
                    dismissAllowingStateLoss();
                }
                break;

        }
    }

    /**
     * Implementations are called in place of the default dismissal, so each one must close the
     * dialog itself if it should go away.
     */
    public interface ClickListener {
        void onCancel();

        void onEnsure();
    }

}
