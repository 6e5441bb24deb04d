/*
 * Shows ChatListBean items as rows with a rounded head image, nickname, level view and optional
 * VIP badge, and reports row taps to an OnItemClickListener. The adapter itself is the click
 * listener for every row. onCreateViewHolder registers it on the row view, onBindViewHolder stores
 * the bound position in the view's tag, and onClick reads that tag back and passes it on with the
 * tapped view.
 */
package com.sellatec.com.ui.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.common.glide.ImageLoader;
import com.sellatec.com.ui.chat.bean.ChatListBean;
import com.sellatec.com.widget.LevelContentView;

import java.util.List;

public class NewRecyclerViewAdapter extends RecyclerView.Adapter<NewRecyclerViewAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * Raw list; each element is cast to ChatListBean on every access in onBindViewHolder.
     */
    private List items;
    private LayoutInflater inflater;
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener{
        void onItemClick(View view,int position);
    }

    public NewRecyclerViewAdapter(Context context,List list,OnItemClickListener itemClickListener){

         this.context=context;
         // Stores the caller's list itself rather than a copy, so the adapter sees later changes
         // to it; getItemCount reads its size on each call.
         this.items=list;
         this.itemClickListener=itemClickListener;
        inflater=LayoutInflater.from(context);
    }



    @Override
    public void onBindViewHolder(NewRecyclerViewAdapter.ViewHolder holder, int position) {
        // The tag holds the position at this bind as an Integer; onClick unboxes it, so it must be
        // set before any tap on this view.
        holder.itemView.setTag(position);
        // Any exception, such as a cast failure on a non-ChatListBean element, is printed, and the
        // rest of the row stays as its previous bind left it.
        try {
            ImageLoader.getInstance().createConfig(((ChatListBean) items.get(position)).getHead())
                    .context(context)
                    .transforms(new CenterCrop(), new RoundedCorners(8))
                    .placeholder(R.mipmap.default_img_1)
                    .error(R.mipmap.default_img_1)
                    .into(holder.ivHead);
            holder.tvNick.setText(((ChatListBean) items.get(position)).getNick());
            holder.levelView.setLevelContentParam(((ChatListBean) items.get(position)).getLv());

            // Same rule as the room list: vip of at least 1 that has not expired shows the badge,
            // and anything else hides it.
            if (((ChatListBean) items.get(position)).getVip() >= 1
                    && !((ChatListBean) items.get(position)).isVipExpired()) {
                holder.ivVip.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().createConfig(ApplicationBase.getSideGoodsPic(((ChatListBean) items.get(position)).getVip()))
                        .context(context)
                        .into(holder.ivVip);
            } else {
                holder.ivVip.setVisibility(View.GONE);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public NewRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's layout_ attributes have no parent to be resolved
        // against.
        View view=inflater.inflate(R.layout.new_hrolist_item,null);
        NewRecyclerViewAdapter.ViewHolder holder=new NewRecyclerViewAdapter.ViewHolder(view);
        // The one adapter instance handles clicks for every row it creates.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View view) {
        if(itemClickListener!=null){
            // A null listener drops the tap; the (int) cast unboxes the Integer tag set in
            // onBindViewHolder.
            itemClickListener.onItemClick(view,(int)view.getTag());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView ivHead;
        private LevelContentView levelView;
        private TextView tvNick;
        private ImageView ivVip;


        public ViewHolder(View view){
            super(view);
            ivHead = (ImageView) view.findViewById(R.id.iv_new_head);
            tvNick = (TextView) view.findViewById(R.id.tv_newbee_nick);
            levelView = (LevelContentView) view.findViewById(R.id.lcv_newbee);
            ivVip = (ImageView) view.findViewById(R.id.iv_vip);
        }
    }
}
