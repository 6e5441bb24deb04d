/*
 * Shows an update prompt in the BottomDialog style: caller-supplied text plus a later button and a
 * now button, each forwarding its tap to a ClickListener. The order of calls matters for the text:
 * setContent has to run before initViews, which copies content into contentText once. The listener
 * can be set at any time, and when none is set, taps on either button are ignored.
 */
package com.sellatec.com.ui.mine.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellatec.com.R;
import com.sellatec.com.common.base.BaseDialogFragment;
import com.sellatec.com.tools.tool.ToolView;

public class UpdateDialog extends BaseDialogFragment implements View.OnClickListener {
    private ClickListener clickListener;

    private ImageView modeImage;
    private TextView titleText;
    private TextView contentText;
    private TextView laterButton;
    private TextView nowButton;

    private String content;

    @Override
    public int getContentLayoutResId() {
        return R.layout.dialog_fragment_update;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.BottomDialog;
    }

    @Override
    public void initViews(View view) {
        modeImage = view.findViewById(R.id.iv_update_mode);
        titleText = view.findViewById(R.id.tv_update_title);
        contentText = view.findViewById(R.id.tv_update_content);
        laterButton = view.findViewById(R.id.tv_update_later);
        nowButton = view.findViewById(R.id.tv_update_now);

        // Both buttons share this one handler; onClick tells them apart by view id.
        ToolView.setOnClickListener(this, laterButton, nowButton);
        // The text is copied only here, so a setContent call made after this point does not change
        // what is shown.
        contentText.setText(content);
    }

    /**
     * Set before show: initViews reads it once.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
        // Without a listener, a tap on either button returns here.
        if (clickListener == null) {
            return;
        }
        switch (view.getId()){
            case R.id.tv_update_later:
                clickListener.onLaterClick();
                break;
            case R.id.tv_update_now:
                clickListener.onUpdateClick();
                break;
        }
    }

    public interface ClickListener{
        void onLaterClick();
        void onUpdateClick();
    }
}
