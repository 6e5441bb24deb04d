/*
 * Shows report-config entries as single-text rows of item_recycler_roomactionlist_layout.
 * onCreateViewHolder inflates a row into an ActionListVH, which finds its text view once.
 * onBindViewHolder then passes each non-null DataBean to bindData, which writes only its typename.
 */
package com.sellatec.com.ui.livingroom.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sellatec.com.R;
import com.sellatec.com.ui.livingroom.bean.ReportConfigBean;
import com.sellatec.com.widget.recyclerview.BaseViewHolder;
import com.sellatec.com.widget.vlayout.AdapterBase;

public class RoomActionListAdapter extends AdapterBase<RoomActionListAdapter.ActionListVH, ReportConfigBean.DataBean> {


    public RoomActionListAdapter(Context context) {
        super(context, null);
    }

    @Override
    public void onBindViewHolder(@NonNull ActionListVH holder, int position) {
        super.onBindViewHolder(holder, position);
        ReportConfigBean.DataBean dataBean = getDataList().get(position);
        // A null entry is left unbound, so the row keeps the text of whatever entry it showed
        // before.
        if (dataBean != null) {
            holder.bindData(getContext(), dataBean);
        }
    }

    @NonNull
    @Override
    public ActionListVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = getInflater().inflate(R.layout.item_recycler_roomactionlist_layout, parent, false);
        return new ActionListVH(inflate);
    }

    static class ActionListVH extends BaseViewHolder {

        private TextView actionText;


        ActionListVH(@NonNull View itemView) {
            super(itemView);
            initViews(itemView);
        }

        private void initViews(View itemView) {

            actionText = itemView.findViewById(R.id.tv_action_item);
            // The same text view is both the displayed label and the view handed to
            // bindClickListener.
            bindClickListener(itemView.findViewById(R.id.tv_action_item));
        }

        public void bindData(Context context, ReportConfigBean.DataBean entity) {
            actionText.setText(entity.getTypename());
        }
    }
}
