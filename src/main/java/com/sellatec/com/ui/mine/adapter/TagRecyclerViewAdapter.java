/*
 * Lists the eval strings of a tags bean as clickable tag rows and reports each tap with the row's
 * position. The adapter is the click listener of every row view, and it recovers the position from
 * the view tag set at bind time.
 */
package com.sellatec.com.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellatec.com.R;
import com.sellatec.com.ui.mine.bean.UserInfoBean;

public class TagRecyclerViewAdapter extends RecyclerView.Adapter<TagRecyclerViewAdapter.ViewHolder> implements View.OnClickListener {

    private LayoutInflater inflater;
    private OnItemClickListener itemClickListener;
    private UserInfoBean.DataBean.TagsBean tagsBean;

    class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tagText;
        public ViewHolder(View itemView) {
            super(itemView);
            tagText = itemView.findViewById(R.id.tv_item_tag);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The tag is rewritten on every bind, so a recycled view reports its current position to
        // onClick.
        holder.itemView.setTag(position);
        //填充数据
        try {
            // Any exception while reading the text is caught and ignored, which leaves the row's
            // previous text in place.
            holder.tagText.setText(tagsBean.getEval().get(position));
        } catch (Exception e) {
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.tag_hrolist_item, null);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public int getItemCount() {
        // A null bean or a null eval list counts as empty, so no rows are created.
        if (tagsBean == null || tagsBean.getEval() == null) {
            return 0;
        }
        return tagsBean.getEval().size();
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The cast relies on the Integer tag set in onBindViewHolder. With no listener set,
            // taps do nothing.
            itemClickListener.onItemClick(v, (int) v.getTag());
        }

    }

    public interface OnItemClickListener {
        void onItemClick(View view,int position);
    }

}
