/*
 * Shows room users as avatar items, each with an optional headwear frame, from a list of Room.User
 * objects. onBindViewHolder stores the position as the item view's tag, and the adapter is every
 * item's click listener. onClick passes the view and the tagged position to the
 * OnItemClickListener given to the constructor.
 */
package com.sellatec.com.ui.livingroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.common.glide.ImageLoader;

import java.util.List;

import pbroom.Room;

public class RoomRecyclerViewAdapter extends RecyclerView.Adapter<RoomRecyclerViewAdapter.ViewHolder>
        implements View.OnClickListener {

    private Context context;
    /**
     * Raw list read as Room.User and stored as passed, so getItemCount follows its current size.
     */
    private List items;
    private LayoutInflater inflater;
    private OnItemClickListener itemClickListener;

    public RoomRecyclerViewAdapter(Context context, List items, OnItemClickListener itemClickListener) {
        this.context = context;
        this.items = items;
        this.itemClickListener = itemClickListener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.itemView.setTag(position);
        // Any exception while binding, such as an element that is not a Room.User, is printed, and
        // the rest of this row's update is skipped.
        try {
            ImageLoader.getInstance().createConfig(((Room.User) items.get(position)).getPhoto())
                    .context(context)
                    .placeholder(R.drawable.icon_nor_avatar)
                    .error(R.drawable.icon_nor_avatar)
                    .into(holder.headView);
            // Headwear is looked up by its id. An empty URL hides the frame with INVISIBLE, so its
            // space in the item stays reserved.
            String headwearUrl = ApplicationBase.getHotGoodsPic(((Room.User) items.get(position)).getHeadwearId());
            if(!headwearUrl.equals("")){
                holder.headwearView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().createConfig(headwearUrl)
                        .context(context)
                        .into(holder.headwearView);
            }else{
                holder.headwearView.setVisibility(View.INVISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView headView;
        private ImageView headwearView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            headView = itemView.findViewById(R.id.iv_head);
            headwearView = itemView.findViewById(R.id.iv_userlist_headwear);

        }


    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.room_hrolist_item, null);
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
            // Without a listener the click is ignored. The tag holds the position as of the item's
            // last bind.
            itemClickListener.onItemClick(v, (int) v.getTag());
        }

    }



    public interface OnItemClickListener{
        public void onItemClick(View view, int position);
    }


}
