/*
 * Bottom sheet with three rows: take a photo, pick from the album, or cancel. initViews wires all
 * three rows to onViewClick, which dismisses the sheet on cancel and passes the other two choices
 * to the ClickListener.
 */
package com.sellatec.com.ui.mine.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.sellatec.com.R;
import com.sellatec.com.common.base.BaseDialogFragment;
import com.sellatec.com.tools.tool.ToolView;

public class FragmentDialogPhoto extends BaseDialogFragment {

    LinearLayout takePhotoLayout;
    LinearLayout albumLayout;
    LinearLayout cancelLayout;
    private ClickListener clickListener;

    @Override
    public void initViews(View view) {

        takePhotoLayout = (LinearLayout) view.findViewById(R.id.ll_take_photo);
        albumLayout = (LinearLayout) view.findViewById(R.id.ll_take_album);
        cancelLayout = (LinearLayout) view.findViewById(R.id.ll_cancel_select);

        ToolView.setOnClickListener(this::onViewClick, takePhotoLayout, albumLayout, cancelLayout);

    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.dialog_fragment_pickphote_layout;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.BottomDialog;
    }

    @Override
    public int getFixedWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_cancel_select:
                // Only cancel closes the sheet here. Both photo choices leave it open, so the
                // listener has to dismiss it once it has finished.
                dismiss();
                break;
            case R.id.ll_take_album:
                // clickListener must be set before the sheet is shown, because these calls are
                // made without a null check.
                clickListener.onAlbumSelected();
                break;
            case R.id.ll_take_photo:
                clickListener.onTakePhotoSelected();
                break;
        }

    }

    public interface ClickListener {
        void onAlbumSelected();

        void onTakePhotoSelected();
    }

}
