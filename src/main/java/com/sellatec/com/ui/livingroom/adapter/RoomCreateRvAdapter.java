/*
 * Lists room theme labels for selection, drawing each LabelRoomBean as a text chip whose look
 * follows its isSelected flag. onBindViewHolder stores the position as the row view's tag, and the
 * adapter itself is the click listener of every row. onClick reads that tag and forwards the view
 * and position to the OnItemClickListener given to the constructor. The list is stored as passed,
 * so selection changes made on it appear once the adapter is notified and rebinds.
 */
package com.sellatec.com.ui.livingroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sellatec.com.R;
import com.sellatec.com.ui.livingroom.live.bean.LabelRoomBean;

import java.util.List;

public class RoomCreateRvAdapter extends RecyclerView.Adapter<RoomCreateRvAdapter.ViewHolder>
        implements View.OnClickListener {

    private Context context;
    /**
     * This is a raw list. Each element must be a LabelRoomBean, or the casts in onBindViewHolder
     * throw ClassCastException.
     */
    private List items;
    private LayoutInflater inflater;
    private OnItemClickListener itemClickListener;

    public RoomCreateRvAdapter(Context context, List items, OnItemClickListener itemClickListener) {
        this.context = context;
        this.items = items;
        this.itemClickListener = itemClickListener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.itemView.setTag(position);

        // Background and text colour are set in both branches, so a recycled chip always matches
        // its own selection state.
        if (((LabelRoomBean) items.get(position)).isSelected()) {
            holder.labelText.setBackgroundResource(R.drawable.select_theme_choose);
            holder.labelText.setTextColor(context.getColor(R.color.white_ffffff));
        } else {
            holder.labelText.setBackgroundResource(R.drawable.shape_c43_gray_bg);
            holder.labelText.setTextColor(context.getColor(R.color.color_B80F1F1D));
        }
        holder.labelText.setText(((LabelRoomBean) items.get(position)).getTitle());
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView labelText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            labelText = itemView.findViewById(R.id.tv_theme_item);
        }


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.room_create_theme__item, null);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);

        return holder;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The tag holds the position from the row's latest bind. Without a listener, the click
            // does nothing.
            itemClickListener.onItemClick(v, (int) v.getTag());
        }

    }



    public interface OnItemClickListener{
        public void onItemClick(View view, int position);
    }


}
