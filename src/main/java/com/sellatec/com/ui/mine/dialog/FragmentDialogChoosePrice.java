/*
 * Bottom sheet with a wheel picker over number strings supplied by the caller; the finish button
 * reports the chosen value as an int and closes the sheet. showWithItems stores the strings and
 * preselects the first value before showing. initViews fills the wheel and updates selectedValue
 * on each selection the wheel reports. onViewClick passes selectedValue to the SubmitListener.
 */
package com.sellatec.com.ui.mine.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.sellatec.com.R;
import com.sellatec.com.common.base.BaseDialogFragment;
import com.sellatec.com.tools.tool.ToolNumber;
import com.sellatec.com.tools.tool.ToolView;
import com.sellatec.com.tools.utils.LogUtils;
import com.sellatec.com.widget.WheelView;

import java.util.Arrays;

public class FragmentDialogChoosePrice extends BaseDialogFragment {

    WheelView wheelView;
    private SubmitListener submitListener;
    private String[] items;
    private TextView finishText;
    /**
     * Parsed form of the selected string. It keeps the first item's value until the wheel reports
     * a different selection.
     */
    private int selectedValue = 0;

    @Override
    public void initViews(View view) {
        // A copy the fragment manager re-creates has lost its items and listener, so it closes.
        if (items == null) {
            dismissAllowingStateLoss();
            return;
        }

        wheelView = (WheelView) view.findViewById(R.id.wheelview);
        finishText = (TextView) view.findViewById(R.id.tv_text_finish);

        wheelView.setOffset(1);
        wheelView.setItems(Arrays.asList(items));
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                LogUtils.loge("selectedIndex: " + selectedIndex + ", item: " + item);
                // Each selection overwrites the value, so only the last selection made before
                // finish is submitted.
                selectedValue = ToolNumber.toInt(item);
            }
        });

        ToolView.setOnClickListener(this::onViewClick, finishText);

    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.dialog_fragment_chooseprice_layout;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.BottomDialog;
    }

    @Override
    public int getFixedWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    public void setSubmitListener(SubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    public void showWithItems(FragmentManager fragmentManager, Object tag, String[] items) {
        this.items = items;
        // items must hold at least one string or items[0] throws. Preselecting the first value
        // means that finishing without scrolling submits that value.
        selectedValue = ToolNumber.toInt(items[0]);
        show(fragmentManager, "pickphoto");
    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_text_finish:

                // submitListener must be set beforehand. The value is sent before the dialog is
                // dismissed.
                submitListener.onSubmit(selectedValue);

                dismiss();
                break;

        }

    }

    public interface SubmitListener {
        void onSubmit(int value);
    }

}
