/*
 * Shows the dialog_payid_finish layout in the BottomDialog style with one clickable view,
 * v_check_backpack. Its tap goes to the caller: initViews registers this dialog as the view's
 * handler, and onClick routes the tap by id to the ClickListener given through setClickListener.
 */
package com.sellatec.com.ui.mine.dialog;

import android.view.View;

import com.sellatec.com.R;
import com.sellatec.com.common.base.BaseDialogFragment;
import com.sellatec.com.tools.tool.ToolView;

public class PayIdFinishDialog extends BaseDialogFragment implements View.OnClickListener {
    private ClickListener clickListener;

    @Override
    public int getContentLayoutResId() {
        return R.layout.dialog_payid_finish;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.BottomDialog;
    }

    @Override
    public void initViews(View view) {
        setDimAmount(0.5f);
        ToolView.setOnClickListener(this, view.findViewById(R.id.v_check_backpack));
    }

    /**
     * Set this before the backpack view can be tapped, since onClick calls the listener with no
     * null check.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.v_check_backpack:
                clickListener.onBackpackClick();
                break;
        }
    }

    public interface ClickListener{
        void onBackpackClick();
    }
}
