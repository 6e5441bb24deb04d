/*
 * Shows user search results in rows that reuse the friend list row layout. The adapter passes each
 * non-null result to the holder, which fills the avatar, headwear, ID, anchor level image and
 * view, nickname, chat room, VIP, sex, admin, follow and enter-live views from it. The holder
 * compares the result's uid with the logged-in user's id and hides the follow and enter-live
 * buttons for the user's own entry. Clicks on the row, follow, enter-live and chat room views are
 * registered through bindClickListener.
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
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.common.glide.ImageLoader;
import com.sellatec.com.tools.utils.AnchorTypeUtils;
import com.sellatec.com.ui.livingroom.helper.LvWebpHelper;
import com.sellatec.com.ui.mine.bean.SearchBean;
import com.sellatec.com.widget.IdContentView;
import com.sellatec.com.widget.LevelContentView;
import com.sellatec.com.widget.recyclerview.BaseViewHolder;
import com.sellatec.com.widget.vlayout.AdapterBase;

public class SearchListAdapter extends AdapterBase<SearchListAdapter.SearchListVH, SearchBean.DataBean> {

    protected SearchListAdapter() {
        // Both constructor arguments are passed to the base adapter as null.
        super(null, null);
    }


    @Override
    public void onBindViewHolder(SearchListVH holder, int position) {
        super.onBindViewHolder(holder, position);

        SearchBean.DataBean data = getDataList().get(position);
        if (data != null) {
            holder.bind(getContext(), data);
        }
    }

    @Override
    public SearchListAdapter.SearchListVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The friend list's row layout is reused, so the holder looks up the same view ids.
        View contentView = getInflater().inflate(R.layout.item_recycler_friendlist_layout, parent, false);
        return new SearchListAdapter.SearchListVH(contentView);
    }


    /**
     * 搜索列表
     */
    static class SearchListVH extends BaseViewHolder {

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
         * Child views are found once per holder, and bind only updates them.
         */
        SearchListVH(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        /**
         * 初始化视图
         *
         * @param v 视图父布局
         */
        private void initViews(View v) {
            headView = (ImageView) v.findViewById(R.id.iv_item_headview);
            nickView = (TextView) v.findViewById(R.id.tv_item_usernick);
            sexIcon = (ImageView) v.findViewById(R.id.iv_sex);
            levelView = (LevelContentView) v.findViewById(R.id.lcv_level);
            followIcon = (ImageView) v.findViewById(R.id.iv_follow);
            enterLiveIcon = (ImageView) v.findViewById(R.id.iv_enter_live);
            chatRoomIcon = (ImageView) v.findViewById(R.id.iv_chatroom);
            headwearIcon = (ImageView) v.findViewById(R.id.iv_headwear);


            anchorLvView = (SimpleDraweeView) v.findViewById(R.id.iv_anchor_lv);
            idContentView = (IdContentView) v.findViewById(R.id.idcontent);
            vipIcon = (ImageView) v.findViewById(R.id.iv_vip);
            adminIcon = v.findViewById(R.id.iv_adminicon);


            // The row, the follow icon and the enter-live icon are looked up again by id to
            // register clicks, while the chat room icon reuses its field.
            bindClickListener(v.findViewById(R.id.rl_friend_item_parent));
            bindClickListener(v.findViewById(R.id.iv_follow));
            bindClickListener(v.findViewById(R.id.iv_enter_live));
            bindClickListener(chatRoomIcon);
        }

        public void bind(Context context, SearchBean.DataBean search) {
            // The default avatar serves as the placeholder and as the image on load failure.
            ImageLoader.getInstance().createConfig(search.getHead())
                    .with(context)
                    .placeholder(R.drawable.icon_nor_avatar)
                    .error(R.drawable.icon_nor_avatar)
                    .into(headView);

            // 处理头饰是否显示
            String headwerUrl = ApplicationBase.getHotGoodsPic(search.getHeadwearId());

            // The headwear view's visibility is never changed here. An empty URL only clears its
            // image, so a recycled row shows no headwear.
            if (!headwerUrl.equals("")) {
                ImageLoader.getInstance().createConfig(headwerUrl)
                        .with(context).into(headwearIcon);
            } else {
                headwearIcon.setImageDrawable(null);
            }

            // Created on the first bind and reused by every later bind of this holder.
            if (lvWebpHelper == null) {
                lvWebpHelper = new LvWebpHelper(context);//初始化加载等级动画引擎
            }

            // 设置ID
            idContentView.setContent(
                    search.getUid(),
                    search.getUid(),
                    search.getUniqueProdId(),
                    12,
                    "#666666",
                    search.getUniqueIdType());

            // 加载等级动画
            lvWebpHelper.loadLvWebp(
                    anchorLvView,
                    search.getAnchor_lv(),
                    search.getAnchorType());

            // 昵称
            nickView.setText(search.getNickname());

            // 处理所在房间
            if (search.getChatRoomId() <= 0) {
                // A chat room id of zero or less hides the chat room icon.
                chatRoomIcon.setVisibility(View.GONE);
            } else {
                chatRoomIcon.setVisibility(View.VISIBLE);
            }

            // 处理VIP是否显示
            if (search.getVip() >= 1 && (!search.isVipExpired())) {
                // VIP level 1 or above that has not expired loads the badge for that level, while
                // level 0 or an expired VIP hides the badge.
                String vipLv = ApplicationBase.getSideGoodsPic(search.getVip());
                ImageLoader.getInstance().createConfig(vipLv).with(context).into(vipIcon);
                vipIcon.setVisibility(View.VISIBLE);
            } else {
                vipIcon.setVisibility(View.GONE);
            }

            // 处理性别显示
            if (search.getSex() == 2) {

                // A sex of 2 shows the female icon and 1 the male icon. Any other value clears the
                // drawable.
                sexIcon.setImageResource(R.mipmap.my_ic_female);

            } else if (search.getSex() == 1) {
                sexIcon.setImageResource(R.mipmap.my_ic_men);
            } else {
                sexIcon.setImageDrawable(null);
            }

            // 处理自己是否显示
            if (UserConfig.getInstance().getUserId().equals(String.valueOf(search.getUid()))) {
                // This is the user's own entry: the logged-in user id string equals the result's
                // uid written as text, so both action buttons are hidden.
                enterLiveIcon.setVisibility(View.GONE);
                followIcon.setVisibility(View.GONE);
            } else {
                // 处理进入直播按钮
                if (AnchorTypeUtils.notAtAllLive(search.getAnchorType())) {

                    // Anchor types for which notAtAllLive returns true hide the enter-live button.
                    enterLiveIcon.setVisibility(View.GONE);
                } else {
                    enterLiveIcon.setVisibility(View.VISIBLE);
                }

                // 处理关注按钮
                followIcon.setVisibility(View.VISIBLE);
                // The follow button is made visible again just above, because an earlier bind of
                // this recycled holder to the user's own entry may have hidden it. Its drawable
                // then shows followed or not followed.
                if (search.isFollow()) {
                    followIcon.setImageResource(R.drawable.list_ic_follow_2);
                } else {
                    followIcon.setImageResource(R.drawable.list_ic_follow);
                }
            }

            // AnchorTypeUtils decides the admin icon's visibility from the anchor type.
            AnchorTypeUtils.showAdminIcon(adminIcon, search.getAnchorType());

            // 处理等级
            int getAnchor_lv = search.getAnchor_lv();

            // The static level view uses the same anchor level as the animation loaded earlier.
            levelView.setLevelContentParam(getAnchor_lv);
        }
    }
}
