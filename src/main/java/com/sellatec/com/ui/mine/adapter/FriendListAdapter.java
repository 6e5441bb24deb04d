/*
 * Shows one row per friend in a RecyclerView list. The adapter inflates the friend row layout for
 * each holder and passes the DataBean at each position to the holder's bind, skipping null
 * entries. The holder looks up its child views once, when it is created. It registers clicks on
 * the row, the follow icon, the enter-live icon and the chat room icon through bindClickListener.
 * Each bind sets every conditional view in both branches, so a recycled holder shows none of the
 * previous friend's state.
 */
package com.sellatec.com.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.common.glide.ImageLoader;
import com.sellatec.com.tools.utils.AnchorTypeUtils;
import com.sellatec.com.ui.livingroom.helper.LvWebpHelper;
import com.sellatec.com.ui.mine.bean.FriendListBean;
import com.sellatec.com.widget.IdContentView;
import com.sellatec.com.widget.LevelContentView;
import com.sellatec.com.widget.recyclerview.BaseViewHolder;
import com.sellatec.com.widget.vlayout.AdapterBase;

/**
 * 成员列表
 */
public class FriendListAdapter extends AdapterBase<FriendListAdapter.FriendListVH, FriendListBean.DataBean> {


    public FriendListAdapter(Context context) {
        super(context, null);
    }


    @Override
    public void onBindViewHolder(FriendListVH holder, int position) {
        super.onBindViewHolder(holder, position);
        // Items are read by position from the base adapter's list. A null entry is not bound, so
        // its holder keeps whatever it showed before.
        FriendListBean.DataBean data = getDataList().get(position);
        if (data != null) {
            holder.bind(getContext(), data);
        }
    }

    @Override
    public FriendListAdapter.FriendListVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the RecyclerView attaches the row itself while the
        // parent's layout params still apply.
        View contentView = getInflater().inflate(R.layout.item_recycler_friendlist_layout, parent, false);
        return new FriendListAdapter.FriendListVH(contentView);
    }


    /**
     * 成员
     */
    static class FriendListVH extends BaseViewHolder {

        // 等级动画加载Helper
        private LvWebpHelper lvWebpHelper;

        // 视图
        private ImageView headView; // 头像
        private ImageView headwearIcon; // 头饰
        private TextView nickView; // 昵称
        private IdContentView idContentView; // ID
        private ImageView adminIcon; // 管理员
        private ImageView sexIcon; // 性别
        private ImageView vipIcon; // VIP

        private LevelContentView levelView; // 等级
        private SimpleDraweeView anchorLvView; // 主播等级动画
        private ImageView followIcon; // 关注
        private ImageView enterLiveIcon; // 进入直播
        private ImageView chatRoomIcon; // 聊天室

        /**
         * Child views are looked up once here, so bind only fills them in.
         */
        FriendListVH(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        /**
         * 初始化视图
         *
         * @param v 视图父布局
         */
        private void initViews(View v) {
            // Every lookup uses an id from the friend row layout, and each cast must match the
            // view type declared in that layout.
            headView = (ImageView) v.findViewById(R.id.iv_item_headview);
            nickView = (TextView) v.findViewById(R.id.tv_item_usernick);
            sexIcon = (ImageView) v.findViewById(R.id.iv_sex);
            levelView = (LevelContentView) v.findViewById(R.id.lcv_level);
            followIcon = (ImageView) v.findViewById(R.id.iv_follow);
            enterLiveIcon = (ImageView) v.findViewById(R.id.iv_enter_live);
            chatRoomIcon = (ImageView) v.findViewById(R.id.iv_chatroom);
            headwearIcon = (ImageView) v.findViewById(R.id.iv_headwear);
            idContentView = (IdContentView) v.findViewById(R.id.idcontent);
            anchorLvView = (SimpleDraweeView) v.findViewById(R.id.iv_anchor_lv);
            vipIcon = (ImageView) v.findViewById(R.id.iv_vip);
            adminIcon = (ImageView) v.findViewById(R.id.iv_adminicon);

            // There are four click targets: the whole row, the follow icon, the enter-live icon
            // and the chat room icon. The first three are looked up again by id, while the chat
            // room icon reuses the field found above.
            bindClickListener(v.findViewById(R.id.rl_friend_item_parent));
            bindClickListener(v.findViewById(R.id.iv_follow));
            bindClickListener(v.findViewById(R.id.iv_enter_live));
            bindClickListener(chatRoomIcon);
        }

        public void bind(Context context, FriendListBean.DataBean friend) {
            // The default avatar is shown both while the image loads and when loading fails.
            ImageLoader.getInstance().createConfig(friend.getHead())
                    .with(context)
                    .placeholder(R.drawable.icon_nor_avatar)
                    .error(R.drawable.icon_nor_avatar)
                    .into(headView);

            // The application maps the headwear id to an image URL, and an empty string here means
            // the friend wears no headwear.
            String headwerUrl = ApplicationBase.getHotGoodsPic(friend.getHeadwearId());

            // A non-empty URL makes the icon visible again before loading, because a recycled
            // holder may have hidden it.
            if (!headwerUrl.equals("")) {
                headwearIcon.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().createConfig(headwerUrl).with(context).into(headwearIcon);

            } else {
                headwearIcon.setVisibility(View.INVISIBLE); // 设置为INVISIBLE，保留占位
            }

            // The ID view receives the unique id, the uid, the product id and the id type,
            // together with the fixed values passed in between.
            idContentView.setContent(
                    friend.getUnique_id(),
                    friend.getUid(),
                    friend.getUniqueProdId(),
                    12,
                    "#666666",
                    friend.getUniqueIdType());

            // The same anchor level drives both this static level view and the animated level
            // image loaded below.
            levelView.setLevelContentParam(friend.getAnchorLv());

            // 初始化加载等级动画引擎
            if (lvWebpHelper == null) {
                // Created on the first bind and kept for the life of the holder, so later binds of
                // a recycled row reuse one helper.
                lvWebpHelper = new LvWebpHelper(context);
            }

            lvWebpHelper.loadLvWebp(
                    anchorLvView,
                    friend.getAnchorLv(),
                    friend.getAnchorType());

            nickView.setText(friend.getNickname());

            // Anchor types for which notAtAllLive returns true hide the enter-live button, and all
            // other types show it.
            if (AnchorTypeUtils.notAtAllLive(friend.getAnchorType())) {
                enterLiveIcon.setVisibility(View.GONE);
            } else {
                enterLiveIcon.setVisibility(View.VISIBLE);
            }

            // The follow icon's visibility is never changed here; only its drawable switches
            // between the followed and not-followed images.
            if (friend.isFollow()) {
                followIcon.setImageResource(R.drawable.list_ic_follow_2);
            } else {
                followIcon.setImageResource(R.drawable.list_ic_follow);
            }

            // Only a positive chat room id shows the chat room icon, so zero or a negative id
            // hides it.
            if (friend.getChatRoomId() > 0) {
                chatRoomIcon.setVisibility(View.VISIBLE);
            } else {
                chatRoomIcon.setVisibility(View.GONE);
            }

            // A sex of 1 picks the male icon and 2 the female icon. Any other value clears the
            // drawable, so a recycled row shows no icon.
            if (friend.getSex() == 1) {
                sexIcon.setImageResource(R.mipmap.my_ic_men);
            } else if (friend.getSex() == 2) {
                sexIcon.setImageResource(R.mipmap.my_ic_female);
            } else {
                sexIcon.setImageDrawable(null);
            }

            // 处理VIP是否显示
            if (friend.getVip() >= 1 && (!friend.isVipExpired())) {
                // The badge shows only for VIP level 1 or above that has not expired, so VIP 0, or
                // VIP 3 when expired, hides it. The level selects the badge image URL.
                vipIcon.setVisibility(View.VISIBLE);
                String vipLv = ApplicationBase.getSideGoodsPic(friend.getVip());
                ImageLoader.getInstance().createConfig(vipLv).with(context).into(vipIcon);

            } else {
                vipIcon.setVisibility(View.GONE);
            }

            // AnchorTypeUtils decides the admin icon's visibility from the anchor type.
            AnchorTypeUtils.showAdminIcon(adminIcon, friend.getAnchorType());

        }
    }
}
