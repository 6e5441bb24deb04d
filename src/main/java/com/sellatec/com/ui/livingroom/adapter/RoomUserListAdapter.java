/*
 * Renders the room audience list, one RoomUserBean per row of item_recycler_roomuserlist_layout.
 * onBindViewHolder hands each non-null bean to bindData. bindData sets every part of the row on
 * each call: round avatar, headwear, anchor level badge, nickname, id line, location, gender icon,
 * follow and video buttons, rich level, VIP icon and admin icon. This full reset is needed because
 * recycled holders otherwise keep the previous user's state.
 */
package com.sellatec.com.ui.livingroom.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.common.glide.ImageLoader;
import com.sellatec.com.tools.utils.AnchorTypeUtils;
import com.sellatec.com.ui.livingroom.bean.RoomUserBean;
import com.sellatec.com.ui.livingroom.helper.LvWebpHelper;
import com.sellatec.com.widget.IdContentView;
import com.sellatec.com.widget.LevelContentView;
import com.sellatec.com.widget.recyclerview.BaseViewHolder;
import com.sellatec.com.widget.vlayout.AdapterBase;

public class RoomUserListAdapter extends AdapterBase<RoomUserListAdapter.UserListVH, RoomUserBean> {


    public RoomUserListAdapter(Context context) {
        super(context, null);
    }

    @Override
    public void onBindViewHolder(@NonNull UserListVH holder, int position) {
        super.onBindViewHolder(holder, position);
        RoomUserBean dataBean = getDataList().get(position);
        // A null bean is not bound, and the row keeps its previous contents.
        if (dataBean != null) {
            holder.bindData(getContext(), dataBean);
        }
    }

    @NonNull
    @Override
    public UserListVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = getInflater().inflate(R.layout.item_recycler_roomuserlist_layout, parent, false);
        return new UserListVH(inflate);
    }

    static class UserListVH extends BaseViewHolder {


        private ImageView headView;
        private TextView nickText;
        private ImageView sexView;
        private LevelContentView levelView;
        private ImageView followView;
        private TextView positionText;
        private IdContentView idContentView;
        private ImageView videoView;
        private ConstraintLayout parentLayout;
        private ImageView locationIconView;
        private ImageView headwearView;
        private SimpleDraweeView anchorLevelView;
        /**
         * Created on the first bindData with that call's context and reused afterwards.
         */
        private LvWebpHelper webpHelper;
        private ImageView vipView;
        private ImageView adminIconView;

        UserListVH(@NonNull View itemView) {
            super(itemView);
            initViews(itemView);
        }

        private void initViews(View itemView) {
            headView = itemView.findViewById(R.id.iv_item_headview);
            nickText = itemView.findViewById(R.id.tv_item_usernick);
            sexView = itemView.findViewById(R.id.iv_sex);
            levelView = itemView.findViewById(R.id.lcv_level);
            followView = itemView.findViewById(R.id.iv_room_list_item_focus);
            positionText = itemView.findViewById(R.id.tv_userlist_position);
            videoView = itemView.findViewById(R.id.iv_room_list_item_video);
            idContentView = itemView.findViewById(R.id.idcontent);
            parentLayout = itemView.findViewById(R.id.cl_item_parent);
            locationIconView = itemView.findViewById(R.id.imageView3);
            headwearView = itemView.findViewById(R.id.iv_headwear);
            anchorLevelView = itemView.findViewById(R.id.iv_anchor_lv);
            vipView = itemView.findViewById(R.id.iv_vip);
            adminIconView=itemView.findViewById(R.id.iv_adminicon);

            // Four views go to bindClickListener: follow, video, avatar and the whole row. The
            // nickname, id and level views are not among them.
            bindClickListener(followView);
            bindClickListener(videoView);
            bindClickListener(headView);
            bindClickListener(parentLayout);
        }

        public void bindData(Context context, RoomUserBean entity) {
            // CenterCrop runs before CircleCrop, so the photo is first filled to the view's box
            // and then clipped to a circle.
            ImageLoader.getInstance().createConfig(entity.getPhoto_())
                    .context(context)
                    .placeholder(R.drawable.icon_nor_avatar)
                    .error(R.drawable.icon_nor_avatar)
                    .transforms(new CenterCrop(),new CircleCrop())
                    .into(headView);

            String headwearUrl = ApplicationBase.getHotGoodsPic(entity.getHeadwearId());
            // An empty headwear URL hides the frame with INVISIBLE, keeping its layout space.
            if (headwearUrl.equals("")) {
                headwearView.setVisibility(View.INVISIBLE);
            } else {
                headwearView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().createConfig(headwearUrl)
                        .context(context)
                        .into(headwearView);
            }

            if (webpHelper == null) {
                webpHelper = new LvWebpHelper(context);
            }

            // 设置 anchor level
            int anchorLv = entity.getAnchorLv();
            webpHelper.loadLvWebp(anchorLevelView, anchorLv,entity.getAnchorType());

            nickText.setText(entity.getNick_());

            idContentView.setContent(
                    entity.getUnique_id(),
                    entity.getUserId_(),
                    entity.getUniqueProdId(),
                    12, "#4dffffff",
                    entity.getUniqueIdType());

            positionText.setText(entity.getLocation());
            // Gender 2 shows my_ic_female and 1 shows my_ic_men. Any other value, such as 0,
            // clears the drawable so a recycled row does not keep the old icon.
            if (entity.getGender() == 2) {
                sexView.setImageResource(R.mipmap.my_ic_female);
            } else if (entity.getGender() == 1) {
                sexView.setImageResource(R.mipmap.my_ic_men);
            } else {
                sexView.setImageDrawable(null);
            }


            // The location pin is removed with GONE when the location text is empty and shown
            // otherwise.
            if(entity.getLocation().equals("")) {
                locationIconView.setVisibility(View.GONE);
            }else {
                locationIconView.setVisibility(View.VISIBLE);
            }

            // The viewer's own row hides both the follow and video buttons. The match compares the
            // stored user id string with the decimal text of the bean's user id, for example
            // "1024" against 1024.
            if (UserConfig.getInstance().getUserId().equals(String.valueOf(entity.getUserId_()))) {
                followView.setVisibility(View.GONE);
                videoView.setVisibility(View.GONE);

            } else {
                followView.setVisibility(View.VISIBLE);
                // The follow button keeps its visibility and only switches its image according to
                // isFollowed_.
                if (entity.isFollowed_()) {
                    followView.setImageResource(R.drawable.list_ic_follow_2);
                } else {
                    followView.setImageResource(R.drawable.list_ic_follow);
                }

                // The video button shows only when AnchorTypeUtils.notAtAllLive returns false for
                // the user's anchor type.
                if(AnchorTypeUtils.notAtAllLive(entity.getAnchorType())){
                    videoView.setVisibility(View.GONE);
                }else {
                    videoView.setVisibility(View.VISIBLE);
                }
            }
            levelView.setLevelContentParam(entity.getRichLevel_());

            // The VIP icon needs a vip of 1 or more that has not expired; otherwise it is removed
            // with GONE.
            if (entity.getVip_() >= 1 && !entity.isVipExpired()) {
                vipView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().createConfig(ApplicationBase.getSideGoodsPic(entity.getVip_()))
                        .context(context)
                        .into(vipView);
            } else {
                vipView.setVisibility(View.GONE);
            }



            // The admin icon is set from the anchor type on every bind, including the viewer's own
            // row.
            AnchorTypeUtils.showAdminIcon(adminIconView,entity.getAnchorType());
        }
    }
}
