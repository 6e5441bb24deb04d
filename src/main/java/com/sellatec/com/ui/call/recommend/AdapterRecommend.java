/*
 * Binds recommended users to card views: avatar, level badge, online state, call price and
 * signature. Each bind also records the user's uid in a list without duplicates. The activity
 * reads that list to build exposure reports and clears it once a report succeeds.
 */
package com.sellatec.com.ui.call.recommend;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sellatec.com.R;
import com.sellatec.com.common.glide.ImageLoader;
import com.sellatec.com.ui.livingroom.helper.LvWebpHelper;
import com.sellatec.com.ui.mine.bean.UserInfoBean;
import com.sellatec.com.widget.recyclerview.BaseViewHolder;
import com.sellatec.com.widget.vlayout.AdapterBase;

import java.util.ArrayList;
import java.util.List;

public class AdapterRecommend extends AdapterBase<AdapterRecommend.RecommendVH, UserInfoBean.DataBean> {

    /**
     * Raw list holding boxed long uids. It is created lazily by addUserId or getUserIds.
     */
    private List userIds;

    private Context adapterContext;

    private LvWebpHelper webpHelper;

    public AdapterRecommend(Context context) {
        super(context, null);
        this.adapterContext = context;
    }

    /**
     * A uid of 0 is skipped. A uid already in the list is not added again, so rebinding the same
     * card adds nothing. Ids stay in the order they were first bound.
     */
    private void addUserId(long userId) {
        if (userId != 0) {
            if (userIds == null) {
                userIds = new ArrayList();
            }
            if (!userIds.contains(userId)) {
                userIds.add(userId);
            }
        }
    }

    public void clearUserIds() {
        if (userIds != null) {
            userIds.clear();
        }
    }

    /**
     * Never returns null. It returns the internal list itself, creating it empty if needed.
     */
    public List getUserIds() {
        if (userIds == null) {
            userIds = new ArrayList();
        }
        return userIds;
    }

    @Override
    public RecommendVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_recycler_recommend, parent, false);
        return new RecommendVH(view);
    }

    @Override
    public void onBindViewHolder(RecommendVH holder, int position) {
        super.onBindViewHolder(holder, position);
        UserInfoBean.DataBean data = getDataList().get(position);
        if (data != null) {
            // Loads the avatar with a center crop and corners of radius 3. The default avatar is
            // used both while loading and on error.
            ImageLoader.getInstance().createConfig(data.getHead())
                    .with(adapterContext)
                    .placeholder(R.drawable.icon_nor_avatar)
                    .error(R.drawable.icon_nor_avatar)
                    .transforms(new CenterCrop(), new RoundedCorners(3))
                    .into(holder.thumbView);
            // A single webp helper is created on the first bind and reused for every later card.
            if (webpHelper == null) {
                webpHelper = new LvWebpHelper(adapterContext);
            }
            webpHelper.loadLvWebp(holder.anchorLevelView, data.getAnchor_lv(), data.getAnchorType());
            // Offline shows yellow. Online with isidle 0 shows busy in red. Online with any other
            // isidle value shows online in green.
            if (!data.getIsonline()) {
                holder.chatStateText.setText(adapterContext.getString(R.string.offline));
                holder.chatStateIcon.setImageResource(R.color.yellow);
            } else {
                if (data.getIsidle() == 0) {
                    holder.chatStateText.setText(adapterContext.getString(R.string.busy));
                    holder.chatStateIcon.setImageResource(R.color.red);
                } else {
                    holder.chatStateText.setText(adapterContext.getString(R.string.online));
                    holder.chatStateIcon.setImageResource(R.color.green);
                }
            }
            // The price is joined directly with the per-minute string, with no separator added.
            holder.chatPriceText.setText(data.getCall_price() + adapterContext.getString(R.string.star_per_min));
            holder.signatureText.setText(data.getPersonal_status());
            // Recording happens on bind, so a user is counted as exposed once their card has been
            // laid out.
            addUserId(data.getUid());
        }
    }

    /**
     * Holds the card's child views. Only the thumbnail gets a click listener, through the base
     * holder's bindClickListener.
     */
    static class RecommendVH extends BaseViewHolder {

        private ImageView thumbView;

        private ImageView chatStateIcon;

        private TextView chatStateText;

        private TextView chatPriceText;

        private TextView signatureText;

        private SimpleDraweeView anchorLevelView;

        RecommendVH(View itemView) {
            super(itemView);
            bindViews(itemView);
            initViews();
        }

        private void bindViews(View convertView) {
            thumbView = convertView.findViewById(R.id.iv_thumb);
            chatStateIcon = convertView.findViewById(R.id.iv_chat_state);
            chatStateText = convertView.findViewById(R.id.tv_chat_state);
            chatPriceText = convertView.findViewById(R.id.tv_chat_price);
            signatureText = convertView.findViewById(R.id.tv_signure);
            anchorLevelView = convertView.findViewById(R.id.iv_anchor_lv);
        }

        private void initViews() {
            bindClickListener(thumbView);
        }
    }
}
