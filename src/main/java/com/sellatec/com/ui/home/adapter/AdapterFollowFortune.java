/*
 * Binds a ChatListBean into one room card inside a RecyclerView item: avatar, nick, id, gender,
 * VIP badge, level, theme name, viewer count, a looping live animation and an admin icon. The
 * constructor parses the theme names once from UserConfig. onCreateViewHolder inflates the item,
 * and ChatFortuneVH looks up its views once. onBindViewHolder then picks the bean for a position
 * and hands it to bindData. Two adapter flags are read on every bind: fortuneEnabled is fixed at
 * construction and hides the whole card section, while showEmptyList can be set later and shows an
 * empty-list layout. A null bean shows an empty background in place of the room card.
 */
package com.sellatec.com.ui.home.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.common.glide.ImageLoader;
import com.sellatec.com.tools.utils.AnchorTypeUtils;
import com.sellatec.com.ui.chat.bean.ChatListBean;
import com.sellatec.com.widget.CustomRoundView;
import com.sellatec.com.widget.IdContentView;
import com.sellatec.com.widget.LevelContentView;
import com.sellatec.com.widget.recyclerview.BaseViewHolder;
import com.sellatec.com.widget.vlayout.AdapterBase;

import java.util.Map;

/**
 * The holder type is ChatFortuneVH and each data item is a ChatListBean.
 */
public class AdapterFollowFortune extends AdapterBase<AdapterFollowFortune.ChatFortuneVH, ChatListBean> {
    private Context context;
    /**
     * A raw Map from fastjson whose keys are theme ids as strings. It is read by every holder
     * during bindData.
     */
    private Map themeNames = null;
    /**
     * Every holder reads this at bind time. The setter only stores the value and does not rebind,
     * so a change shows up on the next bind.
     */
    private boolean showEmptyList = false;
    /**
     * When false, bindData hides the room card, the empty background, the title, the title bar and
     * the divider, and returns before any bean data is applied.
     */
    private boolean fortuneEnabled;

    public AdapterFollowFortune(Context context,boolean fortuneEnabled) {
        super(context, null);
        this.context = context;
        this.fortuneEnabled = fortuneEnabled;
        // Theme names are parsed once, here. An empty string or a parse failure leaves themeNames
        // null, and bindData then leaves the theme text empty.
        String json = UserConfig.getInstance().getThemeContent();
        if(!json.equals("")) {
            try {
                themeNames = JSON.parseObject(json, Map.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setShowEmptyList(boolean showEmptyList) {
        this.showEmptyList = showEmptyList;
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterFollowFortune.ChatFortuneVH holder, int position) {
        super.onBindViewHolder(holder, position);
        // A null first element makes every position bind with null, whatever the position.
        // bindData then shows the empty background instead of the room card.
        if (getDataList() != null && getDataList().get(0)==null) {
            holder.bindData(context,null,fortuneEnabled);
        }else {
            ChatListBean chatListBean = getDataList().get(position);
            // A null entry at any other position is skipped, so the holder keeps whatever it
            // showed before.
            if (chatListBean != null) {
                holder.bindData(context, chatListBean,fortuneEnabled);
            }
        }
    }

    @NonNull
    @Override
    public AdapterFollowFortune.ChatFortuneVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View view = getInflater().inflate(R.layout.item_recycler_follow_fortune_layout, parent, false);
        return new ChatFortuneVH(view);
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    class ChatFortuneVH extends BaseViewHolder {

        private ConstraintLayout myRoomLayout;

        private ConstraintLayout nullBgLayout;

        private CustomRoundView headView;

        private TextView nickView;

        private IdContentView idView;

        private ImageView genderView;

        private LevelContentView levelView;

        private TextView themeView;

        private ImageView vipView;

        private ImageView liveView;

        private TextView hotNumView;

        private View myRoomTitleBar;

        private TextView titleView;

        private View divider;

        private LinearLayout nullListLayout;

        private ImageView arrowView;

        private ImageView adminIconView;

        /**
         * Loaded once per holder in bindViews. It is reused as the live icon's background on each
         * bind and is started only if it is not already running.
         */
        private AnimationDrawable liveAnim;

        /**
         * All child views are looked up once here, so bindData does no view lookups.
         */
        ChatFortuneVH(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        /**
         * The empty-list layout and the arrow rotation are applied before the fortuneEnabled
         * check, so they take effect even when the card section is hidden.
         */
        private void bindData(Context context, ChatListBean chatListBean, boolean fortuneEnabled) {
            if(showEmptyList){
                nullListLayout.setVisibility(View.VISIBLE);
            }else {
                nullListLayout.setVisibility(View.GONE);
            }
            // For language code "ar" the arrow is turned 180 degrees. No other branch resets the
            // rotation.
            if(UserConfig.getInstance().getLanguageCode().equals("ar")){
                arrowView.setRotation(180);
            }
            // Returns early, so with the flag off none of the bean fields below are bound.
            if(!fortuneEnabled){
                myRoomLayout.setVisibility(View.GONE);
                nullBgLayout.setVisibility(View.GONE);
                titleView.setVisibility(View.GONE);
                myRoomTitleBar.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                return;
            }

            // The room card and the empty background are toggled as a pair, so exactly one of them
            // is visible.
            if(chatListBean==null){
                myRoomLayout.setVisibility(View.GONE);
                nullBgLayout.setVisibility(View.VISIBLE);
            }else {
                myRoomLayout.setVisibility(View.VISIBLE);
                nullBgLayout.setVisibility(View.GONE);
                // The default avatar shows while the image loads and again if loading fails.
                ImageLoader.getInstance().createConfig(chatListBean.getHead())
                        .withContext(context)
                        .placeholder(R.drawable.icon_nor_avatar)
                        .error(R.drawable.icon_nor_avatar)
                        .into(headView);
                nickView.setText(chatListBean.getNick());

                // Hands the id fields to IdContentView together with the literal size 13 and the
                // grey colour given here.
                idView.setContent(chatListBean.getUnique_id(), chatListBean.getUid(), chatListBean.getUniqueProdId(),13,"#ffa8a8a8", chatListBean.getUniqueIdType());

                // Only 1 and 2 choose an icon. Any other value clears it.
                if (chatListBean.getGender() == 1) {
                    genderView.setImageResource(R.mipmap.my_ic_men);
                } else if (chatListBean.getGender() == 2) {
                    genderView.setImageResource(R.mipmap.my_ic_female);
                } else {
                    genderView.setImageDrawable(null);
                }

                // The badge needs both a level of at least 1 and a non-expired VIP. For example,
                // level 2 with isVipExpired true hides it, and level 0 always hides it. The image
                // comes from ApplicationBase.getSideGoodsPic for that level.
                if ((chatListBean.getVip() >= 1) && !chatListBean.isVipExpired()) {
                    vipView.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().createConfig(ApplicationBase.getSideGoodsPic(chatListBean.getVip())).withContext(context).into(vipView);
                }else {
                    vipView.setVisibility(View.GONE);
                }

                levelView.setLevelContentParam(chatListBean.getLv());

                // Theme keys are the strings "1" to "n", where n is the map size. For example,
                // with 3 names, theme "2" shows the name under key "2", while theme "5" matches
                // nothing and the text is left empty.
                themeView.setText("");
                if(themeNames!=null) {
                    for (int i = 1; i < themeNames.size()+1; i++) {
                        if(chatListBean.getTheme()!=null && chatListBean.getTheme().equals(String.valueOf(i))) {
                            // The value is cast to CharSequence, so the JSON values under these
                            // keys must be strings.
                            themeView.setText((CharSequence) themeNames.get(String.valueOf(i)));
                            break;
                        }
                    }
                }

                // The viewer count is shown as a plain decimal number.
                hotNumView.setText(String.valueOf(chatListBean.getViewers()));

                // The same AnimationDrawable is set again on every bind, so the animation stays
                // tied to this holder's live icon.
                liveView.setBackground(liveAnim);
                if(liveAnim!=null && !liveAnim.isRunning()) {
                    liveAnim.start();
                }

                // AnchorTypeUtils decides from the anchor type what the admin icon shows.
                AnchorTypeUtils.showAdminIcon(adminIconView,chatListBean.getAnchor_type());
            }
        }

        private void bindViews(View view) {
            myRoomLayout = view.findViewById(R.id.cl_my_room);
            nullBgLayout = view.findViewById(R.id.cl_null_bg);
            headView = view.findViewById(R.id.iv_mu_room_head);
            nickView = view.findViewById(R.id.tv_my_room_nick);
            idView = view.findViewById(R.id.tv_userid_content);
            genderView = view.findViewById(R.id.iv_gender);
            levelView = view.findViewById(R.id.lcv_level);
            themeView = view.findViewById(R.id.tv_my_room_theme);
            titleView = view.findViewById(R.id.tv_myroom_title);
            myRoomTitleBar = view.findViewById(R.id.v_myroomtitle);
            liveView = view.findViewById(R.id.lat_live);
            hotNumView = view.findViewById(R.id.tv_hotnum);
            // This view is kept only as a local because it is used for nothing but click binding.
            ImageView addRoomView = view.findViewById(R.id.iv_add_room);
            divider = view.findViewById(R.id.view_dev);
            nullListLayout = view.findViewById(R.id.ll_fortune_null_list);
            arrowView = view.findViewById(R.id.iv_arrow);
            vipView = view.findViewById(R.id.iv_vip);
            adminIconView = view.findViewById(R.id.iv_adminicon);

            // living_anim must inflate to an AnimationDrawable, or this cast throws when the
            // holder is created.
            liveAnim = (AnimationDrawable)AdapterFollowFortune.this.getContext().getResources().getDrawable(R.drawable.living_anim);

            // Clicks on the avatar and on the add-room icon go through the base holder's
            // bindClickListener.
            bindClickListener(headView);
            bindClickListener(addRoomView);
        }
    }
}
