/*
 * Bottom sheet listing two gender choices, from which the user picks one or cancels. initViews
 * builds a two-entry list holding 1 and 2, passes it to GenderSelectListAdapter in a RecyclerView,
 * and routes item taps through onItemClick to handleSelection. handleSelection reports a value to
 * the ClickListener and closes the sheet. onResume sets the window size each time the sheet
 * resumes.
 */
package com.sellatec.com.ui.mine.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.sellatec.com.R;
import com.sellatec.com.common.base.BaseDialogFragment;
import com.sellatec.com.tools.tool.ToolScreen;
import com.sellatec.com.tools.tool.ToolSize;
import com.sellatec.com.tools.tool.ToolView;
import com.sellatec.com.ui.mine.adapter.GenderSelectListAdapter;
import com.sellatec.com.widget.divider.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class GenderSelectListDialog extends BaseDialogFragment implements View.OnClickListener {

    private RecyclerView recyclerView;
    private TextView cancelText;
    private GenderSelectListAdapter adapter;
    private List genders;

    private ClickListener clickListener;

    @Override
    public void initViews(View view) {

        // A new list is built on every call to initViews, so rebuilding the views never duplicates
        // the entries.
        genders = new ArrayList();
        genders.add(1);
        genders.add(2);

        recyclerView = view.findViewById(R.id.rv_room_dialog_actionlist);
        cancelText = view.findViewById(R.id.tv_cancel);

        ToolView.setOnClickListener(this, cancelText);

        recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 1, 0xffebebeb));
        recyclerView.setLayoutManager(new VirtualLayoutManager(getContext()));
        adapter = new GenderSelectListAdapter(getContext());
        adapter.setDataList(genders);

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((View itemView, int position) -> onItemClick(itemView, position));

        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.dialog_livingroom_actionlist;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.BottomDialog;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private void onItemClick(View view, int position) {
        handleSelection(view, position);
    }

    private void handleSelection(View view, int position) {
        // Position 0 reports 1 and position 1 reports 0, so the reported value differs from the
        // entry stored in genders. clickListener must be set before any tap.
        switch (position) {
            case 0:
                clickListener.onGenderSelected(1);
                break;
            case 1:
                clickListener.onGenderSelected(0);
                break;
        }
        // Dismisses after any tap, including a position that matches no case and reports nothing.
        dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the window to the full screen width and 500 dp tall on every resume, so the size is
        // applied again each time the sheet comes back to the foreground.
        getDialog().getWindow().setLayout(ToolScreen.getScreenWidth(getContext()), ToolSize.dp2Px(getContext(), 500.0f));
    }

    public interface ClickListener {
        void onGenderSelected(int value);
    }
}
