/*
 * Renders chat-room cards in a list, where each item's ChatListBean supplies the cover image,
 * level badge, nickname, heat count, VIP badge, admin icon, live animation and country flag.
 * onCreateViewHolder inflates the card, and ChatListVH looks up its views once. onBindViewHolder
 * takes the item at the position from getDataList and hands it to ChatListVH.bind. The inner
 * holder reads the adapter's isLive, lvWebpHelper and animationEnabled fields directly at bind
 * time, so a setAnimationEnabled call only shows on rows bound after it.
 */
package com.sellatec.com.ui.chat.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.common.config.Constants;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.common.glide.ImageLoader;
import com.sellatec.com.network.retrofit.RetrofitManager;
import com.sellatec.com.tools.utils.AnchorTypeUtils;
import com.sellatec.com.ui.chat.bean.ChatListBean;
import com.sellatec.com.ui.livingroom.helper.LvWebpHelper;
import com.sellatec.com.widget.LevelContentView;
import com.sellatec.com.widget.recyclerview.BaseViewHolder;
import com.sellatec.com.widget.vlayout.AdapterBase;

import java.util.HashMap;
import java.util.Map;

public class ChatRoomListAdapter extends AdapterBase<ChatRoomListAdapter.ChatListVH, ChatListBean> {

    private final String countryList = Constants.countryList;
    /**
     * Static, so the language code is read from UserConfig once, when the class is first
     * initialized, not once per adapter instance.
     */
    private static final String languageCode = UserConfig.getInstance().getLanguageCode();
    private Map themeMap = null;
    private boolean isLive = false;
    private Map extraMap = new HashMap();
    private LvWebpHelper lvWebpHelper;
    /**
     * Read on every bind to choose between loading or hiding the level badge, and between starting
     * or stopping the live animation; it can be written directly or through setAnimationEnabled.
     */
    public boolean animationEnabled = true;

    @Override
    public void onBindViewHolder(@NonNull ChatListVH holder, int position) {

        // The base class binding runs first; a null item then leaves the recycled holder showing
        // whatever its previous bind set.
        super.onBindViewHolder(holder, position);
        ChatListBean chatListBean = getDataList().get(position);
        if (chatListBean != null) {
            holder.bind(getContext(), chatListBean);
        }
    }

    public ChatRoomListAdapter(Context context, boolean isLive) {
        super(context, null);
        this.isLive = isLive;
        lvWebpHelper = new LvWebpHelper(context);
        // Theme JSON is parsed into themeMap only when the stored content is non-empty; a parse
        // failure is printed and themeMap stays null.
        String themeContent = UserConfig.getInstance().getThemeContent();
        if (!themeContent.equals("")) {
            try {
                themeMap = JSON.parseObject(themeContent, Map.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @NonNull
    @Override
    public ChatListVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View v = getInflater().inflate(R.layout.item_recycler_chatroom_list_layout, parent, false);
        ChatListVH holder = new ChatListVH(v);
        return holder;
    }


    /**
     * Non-static inner class, so each holder reads the owning adapter's fields each time bind
     * runs.
     */
    class ChatListVH extends BaseViewHolder {

        private ImageView ivBg;//背景
        private TextView tvRoomTag;//直播中
        private TextView tvHotNum;//热度
        private LevelContentView levelView;//主播等级
        private TextView tvNick;//昵称
        private SimpleDraweeView sdvAnchorLevel;//主播等级
        private ImageView ivLive;//直播图标
        private ImageView ivVip;//vip
        private ImageView ivAdminIcon;
        private ImageView ivFlag;
        private AnimationDrawable liveAnim;


        ChatListVH(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        private void initViews(View itemView) {
            ivBg = itemView.findViewById(R.id.iv_bg_main);
            tvRoomTag = itemView.findViewById(R.id.tv_room_tag);
            ivFlag = itemView.findViewById(R.id.iv_flag);
            tvHotNum = itemView.findViewById(R.id.tv_hotnum);

            levelView = itemView.findViewById(R.id.lcv_level);
            tvNick = itemView.findViewById(R.id.tv_nick);
            ivLive = (ImageView) itemView.findViewById(R.id.lat_live);
            sdvAnchorLevel = (SimpleDraweeView) itemView.findViewById(R.id.iv_anchor_level);
            ivVip = itemView.findViewById(R.id.iv_vip);
            ivAdminIcon = itemView.findViewById(R.id.iv_adminicon);
            // Each holder keeps the drawable from its own getDrawable call; the cast throws
            // ClassCastException if living_anim is not an animation-list drawable.
            liveAnim = (AnimationDrawable) getContext().getResources().getDrawable(R.drawable.living_anim);
            // Only the cover image is passed to bindClickListener here.
            bindClickListener(ivBg);
        }

        public void bind(Context context, ChatListBean bean) {
            ViewGroup.LayoutParams bannerMainLayoutParams = ivBg.getLayoutParams();
            ivBg.setLayoutParams(bannerMainLayoutParams);
            // The cover is center-cropped and then given rounded corners of radius 8, which
            // Glide's RoundedCorners takes in pixels; the same default image shows while loading
            // and on failure.
            ImageLoader.getInstance().createConfig(bean.getCover())
                    .context(context)
                    .transforms(new CenterCrop(), new RoundedCorners(8))
                    .placeholder(R.mipmap.default_img_1)
                    .error(R.mipmap.default_img_1)
                    .into(ivBg);


            // With animations off, the animated level badge is hidden instead of loaded.
            if (lvWebpHelper != null) {
                if (animationEnabled) {
                    lvWebpHelper.loadLvWebp(sdvAnchorLevel, bean.getAnchor_lv(), bean.getAnchor_type());
                } else {
                    lvWebpHelper.hideView(sdvAnchorLevel);
                }
            }

            tvNick.setText(bean.getUserNickname());
            int anchor_lv = bean.getAnchor_lv();
            levelView.setLevelContentParam(anchor_lv);
            // The level view is given the level but always hidden, so the visible level comes from
            // sdvAnchorLevel.
            levelView.setVisibility(View.GONE);
            // Only a live adapter with room_type 1 sets the tag text; in every other case the text
            // stays as the layout or an earlier bind left it.
            if (isLive && bean.getRoom_type() == 1) {
                tvRoomTag.setText(context.getString(R.string.live));
            }

            tvHotNum.setText(String.valueOf(bean.getHot()));

            // The badge shows only when vip is at least 1 and has not expired. For example, vip 2
            // with vipExpired false loads getSideGoodsPic(2), while vip 0, or vip 2 with
            // vipExpired true, hides it.
            if (bean.getVip() >= 1 && !bean.isVipExpired()) {
                ivVip.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().createConfig(ApplicationBase.getSideGoodsPic(bean.getVip())).context(context).into(ivVip);
            } else {
                ivVip.setVisibility(View.GONE);
            }

            AnchorTypeUtils.showAdminIcon(ivAdminIcon, bean.getAnchor_type());

            // The background is reassigned on every bind; the isRunning checks keep start from
            // restarting a running animation and keep stop from acting on a stopped one.
            ivLive.setBackground(liveAnim);
            if (animationEnabled) {
                if (liveAnim != null && !liveAnim.isRunning()) {
                    liveAnim.start();
                }
            } else {
                if (liveAnim != null && liveAnim.isRunning()) {
                    liveAnim.stop();
                }
            }

            try {
                String flag;
                // country_code is boxed to an Integer key; a non-String value throws
                // ClassCastException, which the catch turns into a hidden flag.
                flag = (String) ApplicationBase.getSharedCache().get(bean.getCountry_code());
                // A missing entry hides the flag, but the load below still runs into the hidden
                // view.
                if (flag == null) {
                    flag = "";
                    ivFlag.setVisibility(View.GONE);
                } else {
                    ivFlag.setVisibility(View.VISIBLE);
                }
                String flagObj = flag.toLowerCase();
                // Example: a cached value of BR gives baseUrl + /file/country/br.png.
                String flagUrl = RetrofitManager.baseUrl + "/file/country/" + flagObj + ".png";
                ImageLoader.getInstance().createConfig(flagUrl).context(context).into(ivFlag);
            } catch (Exception e) {
                ivFlag.setVisibility(View.GONE);
                e.printStackTrace();
            }
        }
    }

    /**
     * Only stores the flag and notifies nothing, so rows already on screen keep their animation
     * state until they are bound again.
     */
    public void setAnimationEnabled(boolean enable) {
        this.animationEnabled = enable;
    }
}
