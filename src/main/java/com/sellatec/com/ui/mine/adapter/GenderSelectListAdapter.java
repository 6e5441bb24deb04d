/*
 * Lists gender choices as clickable text rows. Each item is an Integer code, and the holder shows
 * the boy label for 1 and the girl label for 2. The row layout is the one from the room action
 * list, and only the label text is registered for clicks through bindClickListener.
 */
package com.sellatec.com.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellatec.com.R;
import com.sellatec.com.widget.recyclerview.BaseViewHolder;
import com.sellatec.com.widget.vlayout.AdapterBase;

/**
 * 选择性别列表
 */
public class GenderSelectListAdapter extends AdapterBase<GenderSelectListAdapter.ActionListVH, Integer> {


    public GenderSelectListAdapter(Context context) {
        super(context, null);
    }


    @Override
    public void onBindViewHolder(ActionListVH holder, int position) {
        super.onBindViewHolder(holder, position);
        Integer data = getDataList().get(position);
        if (data != null) {
            holder.bind(getContext(), data);
        }
    }

    @Override
    public GenderSelectListAdapter.ActionListVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // This row layout is shared with the room action list, and only its label view is used.
        View contentView = getInflater().inflate(R.layout.item_recycler_roomactionlist_layout, parent, false);
        return new GenderSelectListAdapter.ActionListVH(contentView);
    }


    /**
     * 选择性别列表
     */
    static class ActionListVH extends BaseViewHolder {

        private TextView labelView;

        ActionListVH(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        /**
         * 初始化视图
         *
         * @param v 视图父布局
         */
        private void initViews(View v) {

            labelView = (TextView) v.findViewById(R.id.tv_action_item);

            // The click target is the label itself, found again by the same id.
            bindClickListener(v.findViewById(R.id.tv_action_item));

        }

        public void bind(Context context, Integer action) {
            // Codes other than 1 and 2 leave the label unchanged, so a recycled row keeps its
            // earlier text.
            switch (action) {

                case 1:
                    labelView.setText(context.getString(R.string.boy));// 男
                    break;

                case 2:
                    labelView.setText(context.getString(R.string.girl));// 女
                    break;
            }
        }
    }
}
