/*
 * Lists chat room operation entries from ReportConfigBean.DataBean items. Each row shows the
 * entry's type name and an icon chosen by its numeric typeid. The adapter inflates one layout per
 * holder and passes each non-null item to ActionListVH.bindData. Clicks are registered on the
 * row's parent layout through the base holder.
 */
package com.sellatec.com.ui.livingroom.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellatec.com.R;
import com.sellatec.com.ui.livingroom.bean.ReportConfigBean;
import com.sellatec.com.widget.recyclerview.BaseViewHolder;
import com.sellatec.com.widget.vlayout.AdapterBase;

public class ChatRoomOperationAdapter extends AdapterBase<ChatRoomOperationAdapter.ActionListVH, ReportConfigBean.DataBean> {

    public ChatRoomOperationAdapter(Context context) {
        super(context, null);
    }

    @Override
    public void onBindViewHolder(ActionListVH holder, int position) {
        super.onBindViewHolder(holder, position);
        ReportConfigBean.DataBean item = getDataList().get(position);
        // A null item is skipped, which leaves a recycled row showing its previous content.
        if (item != null) {
            holder.bindData(getContext(), item);
        }
    }

    @Override
    public ActionListVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView adds the view itself while the parent's
        // layout params still apply.
        View view = getInflater().inflate(R.layout.item_recycler_chatroomoperate_layout, parent, false);
        return new ActionListVH(view);
    }

    static class ActionListVH extends BaseViewHolder {

        private TextView titleView;
        private ImageView iconView;

        ActionListVH(View view) {
            super(view);
            initViews(view);
        }

        private void initViews(View view) {
            titleView = view.findViewById(R.id.tv_operation_item);
            iconView = view.findViewById(R.id.iv_func);
            // The click target is the whole row's parent layout, not the icon or title alone.
            bindClickListener(view.findViewById(R.id.ll_operation_item_parent));
        }

        public void bindData(Context context, ReportConfigBean.DataBean data) {
            titleView.setText(data.getTypename());
            // Only typeids 0, 1, 2, 3, 21 and 31 set an icon; any other id leaves the icon view
            // with whatever image it already had.
            switch (data.getTypeid()) {
                case 0:
                    iconView.setImageResource(R.mipmap.ico_chatroom_tab_more_setting);
                    break;
                case 1:
                    iconView.setImageResource(R.mipmap.ico_chatroom_tab_more_perission);
                    break;
                case 2:
                    iconView.setImageResource(R.mipmap.function_ic_mic);
                    titleView.setText(data.getTypename());
                    break;
                case 3:
                    iconView.setImageResource(R.mipmap.function_ic_horn_1);
                    break;
                case 21:
                    iconView.setImageResource(R.mipmap.function_ic_mute_off);
                    titleView.setText(data.getTypename());
                    break;
                case 31:
                    iconView.setImageResource(R.mipmap.function_ic_horn_2);
                    break;
            }
        }
    }
}
