/*
 * Shows a fixed row of eight mic seats for a chat room. A seat is filled from the OnMicUserBean in
 * the list that reports that seat's position; a seat with no such user shows its seat number. The
 * list is held by reference, so the caller's changes to it appear on the next bind. The adapter is
 * the click listener of every item view. It reads back the seat index stored in the view's tag
 * during binding and forwards it to the OnItemClickListener.
 */
package com.sellatec.com.ui.livingroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.common.glide.ImageLoader;
import com.sellatec.com.ui.livingroom.bean.OnMicUserBean;
import com.sellatec.com.widget.CustomRippleView;

import java.util.List;

public class ChatRoomOnMicAdapter extends RecyclerView.Adapter<ChatRoomOnMicAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener itemClickListener;
    /**
     * Raw list whose elements are cast to OnMicUserBean during binding.
     */
    private List onMicUsers;

    public ChatRoomOnMicAdapter(Context context, List data, OnItemClickListener listener) {
        this.context = context;
        this.onMicUsers = data;
        this.itemClickListener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ChatRoomOnMicAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the XML root's layout attributes are not turned into
        // RecyclerView layout params.
        View view = inflater.inflate(R.layout.room_onmic_item, null);
        ViewHolder holder = new ViewHolder(view);
        // The adapter is the listener for every seat, so onClick depends on the tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ChatRoomOnMicAdapter.ViewHolder holder, int position) {
        // The tag is reset on every bind, so a recycled view reports its current seat when
        // clicked.
        holder.itemView.setTag(position);
        boolean atPosition = false;
        try {
            // Linear scan. The first user whose getPosition equals this seat wins and break ends
            // the search, so a later user with the same position is never shown.
            for (Object data : onMicUsers) {
                OnMicUserBean onMicUserBean = (OnMicUserBean) data;
                if (position == onMicUserBean.getPosition()) {
                    atPosition = true;
                    holder.avatarView.setVisibility(View.VISIBLE);
                    // A mute value of 1 shows the ban overlay and icon; any other value hides
                    // both.
                    if (onMicUserBean.getMute() == 1) {
                        holder.banView.setVisibility(View.VISIBLE);
                        holder.banIconView.setVisibility(View.VISIBLE);
                    } else {
                        holder.banView.setVisibility(View.GONE);
                        holder.banIconView.setVisibility(View.GONE);
                    }
                    ImageLoader.getInstance().createConfig(onMicUserBean.getHead()).withContext(context).error(R.drawable.icon_nor_avatar).placeholder(R.drawable.icon_nor_avatar).into(holder.avatarView);
                    // An empty URL means the user wears nothing; INVISIBLE keeps the headwear's
                    // layout space.
                    String url = ApplicationBase.getHotGoodsPic(onMicUserBean.getHeadwearId());
                    if (url.equals("")) {
                        //隐藏
                        holder.headwearView.setVisibility(View.INVISIBLE);
                    } else {
                        //显示
                        holder.headwearView.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().createConfig(url).withContext(context).into(holder.headwearView);
                    }
                    holder.nickView.setText(onMicUserBean.getNick());
                    // The wave appears only when volume exceeds 20; a volume of exactly 20 keeps
                    // it hidden.
                    if (onMicUserBean.getVolume() > 20) {
                        holder.waveView.setVisibility(View.VISIBLE);
                    } else {
                        holder.waveView.setVisibility(View.INVISIBLE);
                    }
                    break;
                }
            }
            // Empty seat: the avatar and overlays are cleared and the label shows the one-based
            // seat number, so position 0 shows 1.
            if (!atPosition) {
                holder.avatarView.setVisibility(View.GONE);
                holder.banView.setVisibility(View.GONE);
                holder.banIconView.setVisibility(View.GONE);
                holder.waveView.setVisibility(View.INVISIBLE);
                holder.headwearView.setVisibility(View.INVISIBLE);
                holder.nickView.setText(String.valueOf(position + 1));
            }
        } catch (Exception e) {
            // Any exception, such as a list element that is not an OnMicUserBean, is only printed;
            // the holder keeps whatever was set before it.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // Always eight seats, whatever the list size. Users whose position lies outside 0 to 7
        // never match a seat.
        return 8;
    }


    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // Unboxes the Integer tag stored in onBindViewHolder.
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarView;
        private TextView nickView;
        private View banView;
        private ImageView banIconView;
        private CustomRippleView waveView;
        private final ImageView headwearView;

        public ViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_onmic_user);
            nickView = itemView.findViewById(R.id.tv_onmic_nick);
            banView = itemView.findViewById(R.id.vmicbanholder);
            banIconView = itemView.findViewById(R.id.iv_room_mic_ban_icon);
            waveView = itemView.findViewById(R.id.wv_mic_wave);
            headwearView = itemView.findViewById(R.id.iv_mic_headwear);
        }
    }

    /**
     * Receives the clicked item view and its seat index, from 0 to 7.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
