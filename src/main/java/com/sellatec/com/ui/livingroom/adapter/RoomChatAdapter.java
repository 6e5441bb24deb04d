/*
 * Renders the live-room message feed, laying out each RoomUserInfo row by its chat type. Each
 * holder of video_chat_list_item contains two alternative containers: a user-chat block with
 * avatar, nickname, badges and bubble, and a plain text block. bindData shows one of them through
 * showChatLayout or showNormalLayout and fills it from the payload that matches the type
 * (getChatAck, getEnterRoomAck, getMsgBean or getContent). Because holders are recycled, each
 * handled type sets the container visibility and background it relies on. An unlisted type changes
 * nothing, so the row keeps the previous message.
 */
package com.sellatec.com.ui.livingroom.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.common.glide.ImageLoader;
import com.sellatec.com.tools.utils.AnchorTypeUtils;
import com.sellatec.com.ui.livingroom.bean.RoomUserInfo;
import com.sellatec.com.ui.livingroom.helper.LvWebpHelper;
import com.sellatec.com.widget.CustomRoundView;
import com.sellatec.com.widget.LevelContentView;
import com.sellatec.com.widget.recyclerview.BaseViewHolder;
import com.sellatec.com.widget.vlayout.AdapterBase;

public class RoomChatAdapter extends AdapterBase<RoomChatAdapter.RoomChatVH, RoomUserInfo> {


    private Activity activity;

    public RoomChatAdapter(Activity context) {
        super(context, null);
        this.activity = context;
        this.language = UserConfig.getInstance().getLanguageCode();
    }

    @Override
    public void onBindViewHolder(@NonNull RoomChatVH holder, int position) {
        super.onBindViewHolder(holder, position);
        RoomUserInfo dataBean = getDataList().get(position);
        if (dataBean != null) {
            holder.bindData(getContext(), dataBean, position);
        }
    }

    @NonNull
    @Override
    public RoomChatVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = getInflater().inflate(R.layout.video_chat_list_item, parent, false);
        return new RoomChatVH(inflate);
    }

    /**
     * Placed before the sender's nickname in type 6 lines. Because it is static, all holders share
     * it.
     */
    private static String indent = "\u3000\u3000";
    private String language = "en";

    static class RoomChatVH extends BaseViewHolder {
        /**
         * Built once per holder in initViews from the application context and reused on every
         * bind.
         */
        private LvWebpHelper webpHelper;
        private TextView contentText;
        private LevelContentView levelView;
        /**
         * Holds the entry, plain, join-notice, system and type 6 lines. It is hidden whenever the
         * user-chat block is shown.
         */
        private RelativeLayout normalContentParent;

        private CustomRoundView headView;
        private LevelContentView chatLevelView;
        private TextView chatContentText;
        private TextView nicknameText;
        /**
         * Holds type 1 user chat. After any handled type is bound, exactly one of this and
         * normalContentParent is visible.
         */
        private ConstraintLayout chatParent;
        private ImageView vipView;
        private LinearLayout ppLayout;
        private SimpleDraweeView chatAnchorLevelView;
        private ImageView adminIconView;

        RoomChatVH(@NonNull View itemView) {
            super(itemView);
            initViews(itemView);
        }

        private void initViews(View itemView) {
            contentText = itemView.findViewById(R.id.vd_chat_content);
            levelView = itemView.findViewById(R.id.lcv_level);
            normalContentParent = itemView.findViewById(R.id.rl_normal_content_parent);
            ppLayout = itemView.findViewById(R.id.ll_chat_pp);
            headView = itemView.findViewById(R.id.iv_chat_head);
            chatLevelView = itemView.findViewById(R.id.level_chat);
            chatAnchorLevelView = itemView.findViewById(R.id.iv_chat_anchor_lv);
            chatContentText = itemView.findViewById(R.id.tv_userchat_content);
            nicknameText = itemView.findViewById(R.id.tv_chat_nickname);
            chatParent = itemView.findViewById(R.id.cl_user_chat);
            vipView = itemView.findViewById(R.id.iv_vip);
            adminIconView = itemView.findViewById(R.id.iv_adminicon);
            if (webpHelper == null) {
                webpHelper = new LvWebpHelper(ApplicationBase.getAppContext());
            }
            // Only the plain-text container goes to bindClickListener; the user-chat block and its
            // avatar do not.
            bindClickListener(normalContentParent);
        }

        private void showChatLayout() {
            chatParent.setVisibility(View.VISIBLE);
            normalContentParent.setVisibility(View.GONE);
        }

        private void setLevel(int mLevel, LevelContentView levelContentView) {
            levelContentView.setLevelContentParam(mLevel);
        }

        private void showNormalLayout() {
            chatParent.setVisibility(View.GONE);
            normalContentParent.setVisibility(View.VISIBLE);
        }

        public void bindData(Context context, RoomUserInfo entity, int position) {

            // Each case handles one chat type. Types that are not listed fall to default and leave
            // the row as it was last bound.
            switch (entity.getChatType()) {
                case 1:// 普通聊天
                    showChatLayout();
                    chatContentText.setTextColor(Color.WHITE);
                    chatContentText.setText(entity.getChatAck().getContent());
                    // Type 1 takes everything from getChatAck: the white bubble text, nickname,
                    // rich level, avatar, anchor level badge and admin icon.
                    int level = entity.getChatAck().getLevel();
                    nicknameText.setText(entity.getChatAck().getNick());
                    // VIP styling needs a vip of 1 or more that has not expired. Vip 1 uses the
                    // vip1 bubble, any higher value the vip2 bubble, and everything else the plain
                    // bubble with the icon hidden. For example, an active vip 3 gets the vip2
                    // bubble, while an expired vip 3 gets the plain one.
                    if (entity.getChatAck().getVip() >= 1 && !entity.getChatAck().getVipExpired()) {
                        vipView.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().createConfig(ApplicationBase.getSideGoodsPic(entity.getChatAck().getVip()))
                                .context(context)
                                .into(vipView);

                        if(entity.getChatAck().getVip()==1){
                            chatContentText.setBackgroundResource(R.drawable.bg_video_rider_blank_vip1);
                        }else {
                            chatContentText.setBackgroundResource(R.drawable.bg_video_rider_blank_vip2);
                        }

                    } else {
                        chatContentText.setBackgroundResource(R.drawable.bg_video_rider_blank_vip);
                        vipView.setVisibility(View.GONE);
                    }
                    setLevel(level, chatLevelView);
                    ImageLoader.getInstance().createConfig(entity.getChatAck().getHead())
                            .context(context)
                            .placeholder(R.drawable.icon_nor_avatar)
                            .error(R.drawable.icon_nor_avatar)
                            .into(headView);
                    // The anchor-level badge is loaded with the fixed value 4 as its last
                    // argument; the sender's anchor type is used only for the admin icon on the
                    // next line.
                    webpHelper.loadLvWebp(chatAnchorLevelView,entity.getChatAck().getAnchorLv()
                            ,4);
                    AnchorTypeUtils.showAdminIcon(adminIconView,entity.getChatAck().getAnchorType());
                    break;
                case 0:// 用户进入房间
                    showNormalLayout();
                    // Type 0 shows the welcome text from getEnterRoomAck, coloured through an HTML
                    // font tag, and hides the level view.
                    contentText.setText(Html.fromHtml("" +
                            "<font style=text-align:justify color=\"#ff2f59\">"
                            + entity.getEnterRoomAck().getWelcomeText() + "</font>"));
                    levelView.setVisibility(View.GONE);
                    normalContentParent.setBackgroundResource(R.drawable.bg_background_blank);
                    break;
                // Type 2 shows getContent as plain white text, with no HTML parsing.
                case 2:
                    showNormalLayout();
                    contentText.setTextColor(Color.WHITE);
                    contentText.setText(entity.getContent());
                    levelView.setVisibility(View.GONE);
                    normalContentParent.setBackgroundResource(R.drawable.bg_background_blank);
                    break;
                case 4://加入消息VIP
                    showNormalLayout();
                    contentText.setTextColor(Color.WHITE);
                    levelView.setVisibility(View.GONE);
                    // The content is HTML-encoded before being wrapped in a coloured font tag and
                    // inserted into the room_join_notice format, so markup characters in it
                    // display literally. This type also uses the VIP background on the container.
                    contentText.setText(Html.fromHtml(String.format(context.getString(R.string.room_join_notice), ("<font color=\"#ffd88c\">" + TextUtils.htmlEncode(String.valueOf(entity.getContent())) + "</font>"))));
                    normalContentParent.setBackgroundResource(R.drawable.bg_video_rider_blank_vip);
                    break;
                case 3:// 系统消息
                    showNormalLayout();
                    contentText.setTextColor(Color.WHITE);
                    // Type 3 puts the localized system label and a colon before the content and
                    // colours the whole line through one HTML font tag.
                    contentText.setText(Html.fromHtml("<font color=\"#00FF94\">" + context.getString(R.string.system) + ": " + entity.getContent() + "</font>"));
                    levelView.setVisibility(View.GONE);
                    normalContentParent.setBackgroundResource(R.drawable.bg_background_blank);
                    break;
                case 6://普通聊天

                    showNormalLayout();
                    contentText.setTextColor(Color.WHITE);
                    // Type 6 builds indent, nickname, colon and message as one coloured HTML line.
                    // Nickname and content are HTML-encoded, and String.valueOf turns a null into
                    // the text "null" before encoding.
                    contentText.setText(Html.fromHtml("<font color=\"#ffd88c\">"
                            + indent
                            + TextUtils.htmlEncode(String.valueOf(entity.getMsgBean().getNick())) + ": "
                            + TextUtils.htmlEncode(String.valueOf(entity.getMsgBean().getContent()))
                            + "</font>"));
                    // Only type 6 makes the level view visible. Every other plain-text type hides
                    // it, so a recycled row never shows a stale level.
                    levelView.setVisibility(View.VISIBLE);
                    // 用户等级
                    int mLevel = entity.getMsgBean().getLevel();

                    normalContentParent.setBackgroundResource(R.drawable.bg_background_blank);
                    setLevel(mLevel, levelView);
                    break;

                default:
                    break;
            }

        }
    }
}
