/*
 * A recycler adapter for a list of chat users. Each row shows a picture, avatar, nickname, level,
 * tags, signature and badges, in one of two styles fixed per adapter. The constructor loads the
 * tag translation tables once and keeps them for all rows. Each holder is an inner class that
 * reads those tables, the adapter's level-badge helper and the status flag while binding. In
 * online mode, rows show an invite button, an availability state and a call price. Otherwise they
 * show a city and a viewer count.
 */
package com.sellatec.com.ui.chat.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.common.glide.ImageLoader;
import com.sellatec.com.tools.tool.ToolJson;
import com.sellatec.com.tools.tool.ToolList;
import com.sellatec.com.tools.tool.ToolSize;
import com.sellatec.com.tools.utils.AnchorTypeUtils;
import com.sellatec.com.ui.chat.bean.ChatListBean;
import com.sellatec.com.ui.mine.bean.UserInfoBean.DataBean.TagsBean;
import com.sellatec.com.ui.livingroom.helper.LvWebpHelper;
import com.sellatec.com.widget.CustomRoundView;
import com.sellatec.com.widget.FlowLayout;
import com.sellatec.com.widget.LevelContentView;
import com.sellatec.com.widget.recyclerview.BaseViewHolder;
import com.sellatec.com.widget.vlayout.AdapterBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ChatListAdapter extends AdapterBase<ChatListAdapter.ChatListVH, ChatListBean> {

    /**
     * This value is copied into each holder at creation, so one adapter renders every row in the
     * same style.
     */
    private boolean onlineMode;
    /**
     * These are maps from tag key to display text, one for evaluation tags and one for occupation
     * tags. Either can be left null if parsing in the constructor fails.
     */
    private TreeMap evalMap, occMap;
    /**
     * This is static final, so the language code is read once, when the class loads. A later
     * change of language is not seen here.
     */
    private static final String language =  UserConfig.getInstance().getLanguageCode();

    private LvWebpHelper lvHelper;
    /**
     * Every holder reads this at bind time. A false value hides the anchor level badge instead of
     * loading it.
     */
    public boolean showStatus = true;

    public ChatListAdapter(Context context, boolean onlineMode) {
        super(context, (ChatListBean) null);
        this.onlineMode = onlineMode;
        String tagContentJson = UserConfig.getInstance().getTagContent();
        lvHelper = new LvWebpHelper(context);
        try {
            // The tag content must be an object with "eval" and "occ" entries. Each entry is
            // turned back into text by toString and parsed again into a TreeMap. A missing key
            // throws a NullPointerException there, which is caught below.
            Map map = JSON.parseObject(tagContentJson, Map.class);
            String evalJson = map.get("eval").toString();
            String occ = map.get("occ").toString();
            evalMap = JSON.parseObject(evalJson, TreeMap.class);
            occMap = JSON.parseObject(occ, TreeMap.class);
        } catch (Exception e) {
            // Errors are only printed, and the adapter stays usable. If occMap's parse fails after
            // evalMap was set, one table is null and bindTags adds no tag views.
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(ChatListVH holder, int position) {
        super.onBindViewHolder(holder, position);
        ChatListBean data = getDataList().get(position);
        // A null entry is skipped, leaving the holder's views as the previous row left them.
        if (data != null) {
            holder.bind(getContext(), data);
        }
    }

    @Override
    public ChatListVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = getInflater().inflate(R.layout.item_recycler_chatlist_layout, parent, false);
        // Each holder gets the adapter's mode at creation.
        return new ChatListVH(inflate, onlineMode);
    }

    /**
     * This takes effect on the next bind of each row.
     */
    public void setShowStatus(boolean isShow) {
        this.showStatus = isShow;
    }

    /**
     * This class is inner, not static. Binding reads evalMap, occMap, lvHelper and showStatus from
     * the owning adapter.
     */
    class ChatListVH extends BaseViewHolder {
        private CustomRoundView avatarView;
        private RelativeLayout inviteLayout;
        private ImageView mainView;
        private TextView nicknameView;
        private TextView priceView;
        private ImageView stateView;
        private TextView stateText;
        private TextView signatureView;
        private FlowLayout tagContainer;
        private boolean onlineStyle;
        private TextView noTagView;
        private LinearLayout locationLayout;
        private TextView locationText;
        private ImageView locationIcon;
        private RelativeLayout audienceLayout;
        private TextView audienceNumText;
        private LinearLayout stateLayout;
        private ImageView coinView;
        private LevelContentView levelView;
        private ImageView videoIconView;
        private ImageView headwearView;
        private SimpleDraweeView anchorLevelView;
        private ImageView vipView, adminView;

        ChatListVH(View itemView, boolean onlineStyle) {
            super(itemView);
            this.onlineStyle = onlineStyle;
            initViews(itemView);

        }

        private void initViews(View itemView) {
            avatarView = itemView.findViewById(R.id.iv_avatar);
            nicknameView = itemView.findViewById(R.id.tv_nickname);
            tagContainer = itemView.findViewById(R.id.fbl_tag_container);
            inviteLayout = itemView.findViewById(R.id.rl_invite_bt_parent);
            mainView = itemView.findViewById(R.id.iv_chat_main);
            priceView = itemView.findViewById(R.id.tv_chat_price);
            signatureView = itemView.findViewById(R.id.tv_signure);
            stateView = itemView.findViewById(R.id.iv_chat_state);
            stateText = itemView.findViewById(R.id.tv_chat_state);
            noTagView = itemView.findViewById(R.id.tv_no_tag);
            locationLayout = itemView.findViewById(R.id.ll_location_parent);
            locationText = itemView.findViewById(R.id.tv_location);
            locationIcon = itemView.findViewById(R.id.iv_location);
            audienceLayout = itemView.findViewById(R.id.rl_audience_num_parent);
            audienceNumText = itemView.findViewById(R.id.tv_living_list_audience_num);
            stateLayout = itemView.findViewById(R.id.rl_chat_state);
            coinView = itemView.findViewById(R.id.iv_coin);
            levelView = itemView.findViewById(R.id.lcv_level);
            videoIconView = itemView.findViewById(R.id.iv_viode_icon);
            headwearView = itemView.findViewById(R.id.iv_headwear);
            anchorLevelView = itemView.findViewById(R.id.iv_anchor_level);
            vipView = itemView.findViewById(R.id.iv_vip);
            adminView=itemView.findViewById(R.id.iv_adminicon);

            // The invite button, main picture and avatar use the holder's click handling.
            bindClickListener(inviteLayout);
            bindClickListener(mainView);
            bindClickListener(avatarView);
        }

        /**
         * Index 0 is purple, 1 is blue and 2 is pink. Any index above 2 falls back to purple, so a
         * fourth tag (index 3) matches the first.
         */
        private Drawable getTagBackground(Context context, int tagIndex) {
            switch (tagIndex) {
                case 0:
                    return ContextCompat.getDrawable(context,R.drawable.bg_invite_tags_purple);
                case 1:
                    return ContextCompat.getDrawable(context,R.drawable.bg_invite_tags_bule);
                case 2:
                    return ContextCompat.getDrawable(context,R.drawable.bg_invite_tags_pink);
                default:
                    return ContextCompat.getDrawable(context,R.drawable.bg_invite_tags_purple);
            }
        }

        /**
         * This returns a new list. It is empty when tags or its evaluation list is null or empty,
         * so bindTags never receives null.
         */
        private List getEvalTags(TagsBean tags) {
            List list = new ArrayList<String>();
            if (tags != null) {
                if (ToolList.isNotEmpty(tags.getEval())) {
                    list.addAll(tags.getEval());
                }
            }
            return list;
        }

        /**
         * This works like getEvalTags, but for the occupation list.
         */
        private List getOccTags(TagsBean tags) {
            List list = new ArrayList<String>();
            if (tags != null) {
                if (ToolList.isNotEmpty(tags.getOcc())) {
                    list.addAll(tags.getOcc());
                }
            }
            return list;
        }

        private void bindTags(Context context, List eval, List occ) {
            // With no tags of either kind, a placeholder text replaces the container.
            if (ToolList.isNullOrEmpty(eval) && ToolList.isNullOrEmpty(occ)) {
                noTagView.setVisibility(View.VISIBLE);
                tagContainer.setVisibility(View.GONE);
            } else {
                noTagView.setVisibility(View.GONE);
                tagContainer.setVisibility(View.VISIBLE);
                // Old tag views are removed first because the holder is reused across rows.
                tagContainer.removeAllViews();
                // One params object is shared by all tag views of this bind. It has 4dp margins on
                // the top and right and none on the left and bottom.
                ViewGroup.MarginLayoutParams layoutParam = new FlowLayout.LayoutParam(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParam.setMargins(0, ToolSize.dp2Px(context, 4), ToolSize.dp2Px(context, 4), 0);
                // Both tables must exist. If either is null, the container is shown but stays
                // empty.
                if (evalMap != null && occMap != null) {
                    for (int i = 0; i < eval.size(); i++) {
                        TextView tv = new TextView(context);
                        tv.setTextColor(ContextCompat.getColor(context, R.color.white_ffffffff));
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                        // The padding is in pixels, not dp: 6 horizontal and 3 vertical.
                        tv.setPadding(6, 3, 6, 3);
                        // A key missing from the table is shown as the raw key. A known key shows
                        // its mapped text.
                        if (evalMap.get(eval.get(i)) == null) {
                            tv.setText((CharSequence) eval.get(i));
                        } else {
                            tv.setText(evalMap.get(eval.get(i)).toString());
                        }
                        // The colour index restarts at 0 for each list, so the first occupation
                        // tag gets the same purple as the first evaluation tag.
                        tv.setBackground(getTagBackground(context, i));
                        tv.setLayoutParams(layoutParam);
                        tagContainer.addView(tv);
                    }
                    for (int i = 0; i < occ.size(); i++) {
                        TextView tv = new TextView(context);
                        tv.setTextColor(ContextCompat.getColor(context, R.color.white_ffffffff));
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                        tv.setPadding(6, 3, 6, 3);
                        if (occMap.get(occ.get(i)) == null) {
                            tv.setText((CharSequence) occ.get(i));
                        } else {
                            tv.setText(occMap.get(occ.get(i)).toString());
                        }
                        tv.setBackground(getTagBackground(context, i));
                        tv.setLayoutParams(layoutParam);
                        tagContainer.addView(tv);
                    }
                }
            }
        }

        public void bind(Context context, ChatListBean data) {
            // The same head URL fills both images, each with its own placeholder and error image.
            // The large picture is centre-cropped with 18-pixel rounded corners.
            ImageLoader.getInstance().createConfig(data.getHead()).with(context).transforms(new CenterCrop(), new RoundedCorners(18)).placeholder(R.mipmap.default_img_1).error(R.mipmap.default_img_1).into(mainView);
            ImageLoader.getInstance().createConfig(data.getHead()).with(context).placeholder(R.drawable.icon_nor_avatar).error(R.drawable.icon_nor_avatar).into(avatarView);

            // The level badge loads only when the helper exists and showStatus is true. With
            // showStatus false, the helper hides the badge instead.
            if (lvHelper != null && showStatus) {
                lvHelper.loadLvWebp(
                        anchorLevelView,
                        data.getAnchor_lv(), data.getAnchor_type()
                );
            } else if(lvHelper!=null) {
                lvHelper.hideView(anchorLevelView);
            }

            String headwearPic = ApplicationBase.getHotGoodsPic(data.getHeadwearId());
            // An empty string means there is no headwear. The view then becomes INVISIBLE, so it
            // still keeps its space.
            if (!headwearPic.equals("")){
                headwearView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().createConfig(headwearPic).with(context).into(headwearView);
            }else {
                headwearView.setVisibility(View.INVISIBLE);
            }
            nicknameView.setText(data.getNick());
            int level = data.getLv();
            levelView.setLevelContentParam(level);
            // The tags arrive as JSON text. getEvalTags and getOccTags treat a null parse result
            // as no tags.
            TagsBean tagsBean = ToolJson.json2Object(data.getTags(), TagsBean.class);
            bindTags(context, getEvalTags(tagsBean), getOccTags(tagsBean));
            signatureView.setText(data.getPersonal_status());
            // The video icon is flipped for Arabic and never reset here. Because the language is
            // fixed for the class, every row is flipped the same way.
            if (language.equals("ar")){
                videoIconView.setRotation(180);
            }
            int vipLv = data.getVip();
            // The badge shows only for level 1 or higher that has not expired. For example, an
            // unexpired level 2 shows the level-2 picture, while level 0 or an expired level hides
            // the badge.
            if (vipLv>=1 && !data.isVipExpired()){
                vipView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().createConfig(ApplicationBase.getSideGoodsPic(vipLv)).with(context).into(vipView);
            }else {
                vipView.setVisibility(View.GONE);
            }

            // AnchorTypeUtils decides the admin icon from the anchor type alone.
            AnchorTypeUtils.showAdminIcon(adminView,data.getAnchor_type());

            // Online style shows the invite button, state, price and coin, and hides the location
            // and audience views.
            if (onlineStyle) {
                inviteLayout.setVisibility(View.VISIBLE);
                stateLayout.setVisibility(View.VISIBLE);
                priceView.setVisibility(View.VISIBLE);
                coinView.setVisibility(View.VISIBLE);
                locationLayout.setVisibility(View.GONE);
                audienceLayout.setVisibility(View.GONE);
                // Offline takes priority over idleness. An isonline of 0 shows offline in yellow
                // whatever isidle is. Online with isidle 0 shows busy in red, and any other pair
                // shows online in green.
                if (data.getIsonline() == 0) {
                    stateText.setText(context.getString(R.string.offline));
                    stateView.setImageResource(R.color.yellow);
                } else {
                    if (data.getIsidle() == 0) {
                        stateText.setText(context.getString(R.string.busy));
                        stateView.setImageResource(R.color.red);
                    } else {
                        stateText.setText(context.getString(R.string.online));
                        stateView.setImageResource(R.color.green);
                    }
                }
                // The price text is the raw call price with the per-minute string appended
                // directly, with no separator added.
                priceView.setText(data.getCall_price() + context.getString(R.string.star_per_min));
            } else {
                // Live style hides the price, invite button, state and coin, and always shows the
                // audience count.
                priceView.setVisibility(View.GONE);
                inviteLayout.setVisibility(View.GONE);
                stateLayout.setVisibility(View.GONE);
                coinView.setVisibility(View.GONE);
                audienceLayout.setVisibility(View.VISIBLE);
                String location=data.getCity();
                // The city is shown only when it is non-null and non-empty. Otherwise the whole
                // location row is gone.
                if (location!=null && !location.equals("")) {
                    locationLayout.setVisibility(View.VISIBLE);
                    locationText.setText(location);
                }else {
                    locationLayout.setVisibility(View.GONE);
                }
                // The viewer count is shown as its plain decimal value.
                audienceNumText.setText(String.valueOf(data.getViewers()));
            }
        }

    }
}
