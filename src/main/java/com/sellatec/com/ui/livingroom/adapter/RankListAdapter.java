/*
 * Binds ranking entries from the adapter's data list into rows of item_recycler_rank_list_layout.
 * onCreateViewHolder inflates a row, and its RankListVH looks up the child views once.
 * onBindViewHolder fetches the DataBean at the position and, when it is not null, passes it with
 * the position to bindData. bindData sets each part of the row on every call (avatar, headwear,
 * level badges, VIP icon, rank number, name, total and follow button) because recycled holders
 * keep whatever the previous entry set. The shown rank is the position plus two, so the list
 * starts at second place.
 */
package com.sellatec.com.ui.livingroom.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.common.glide.ImageLoader;
import com.sellatec.com.tools.tool.ToolNumber;
import com.sellatec.com.tools.utils.AnchorTypeUtils;
import com.sellatec.com.ui.livingroom.bean.RankListResBean;
import com.sellatec.com.ui.livingroom.helper.LvWebpHelper;
import com.sellatec.com.widget.CustomRoundView;
import com.sellatec.com.widget.IdContentView;
import com.sellatec.com.widget.LevelContentView;
import com.sellatec.com.widget.recyclerview.BaseViewHolder;
import com.sellatec.com.widget.vlayout.AdapterBase;

public class RankListAdapter extends AdapterBase<RankListAdapter.RankListVH, RankListResBean.DataBean> {


    /**
     * Passes null as the second AdapterBase argument; the rows are read from getDataList() at bind
     * time.
     */
    public RankListAdapter(Context context) {
        super(context, null);
    }

    @Override
    public void onBindViewHolder(@NonNull RankListVH holder, int position) {
        super.onBindViewHolder(holder, position);
        // A null entry is not bound, so the row keeps whatever its holder last showed.
        RankListResBean.DataBean dataBean = getDataList().get(position);
        if (dataBean != null) {
            holder.bindData(getContext(), dataBean,position);
        }
    }

    @NonNull
    @Override
    public RankListVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the parent's layout params apply while
        // RecyclerView attaches the row itself.
        View itemView = getInflater().inflate(R.layout.item_recycler_rank_list_layout, parent, false);
        return new RankListVH(itemView);
    }

    static class RankListVH extends BaseViewHolder {
/**
 * Created lazily on the first bindData with that call's context, then reused for every later bind
 * of this holder.
 */
private LvWebpHelper webpHelper;
        private CustomRoundView avatarView;
        private TextView nameText;
        private TextView rankNoText;
        private TextView sendNumText;
        private TextView followText;
        private IdContentView idContentView;
        private ImageView vipView;
        private LevelContentView levelView;
        private ImageView adminIconView;
        private ImageView rankIconView;
        private ImageView headwearView;
        private SimpleDraweeView anchorLevelView;

        RankListVH(@NonNull View itemView) {
            super(itemView);
            initViews(itemView);
        }

        private void initViews(View itemView) {
            avatarView = itemView.findViewById(R.id.iv_head);
            nameText = itemView.findViewById(R.id.tv_name);
            rankNoText = itemView.findViewById(R.id.tv_no);
            sendNumText = itemView.findViewById(R.id.tv_send_num);
            followText = itemView.findViewById(R.id.tv_fellow);
            levelView = itemView.findViewById(R.id.lcv_level);
            headwearView = itemView.findViewById(R.id.iv_headwear);
            anchorLevelView = itemView.findViewById(R.id.iv_anchor_lv);
            idContentView = itemView.findViewById(R.id.id_content_rank);
            rankIconView = itemView.findViewById(R.id.iv_no_img);
            vipView = itemView.findViewById(R.id.iv_vip);
            adminIconView = itemView.findViewById(R.id.iv_adminicon);
            // Only the avatar and the follow text are passed to bindClickListener; the name, rank
            // and badge views are not.
            bindClickListener(itemView.findViewById(R.id.iv_head));
            bindClickListener(itemView.findViewById(R.id.tv_fellow));
        }

        public void bindData(Context context, RankListResBean.DataBean entity,int position) {

            ImageLoader.getInstance().createConfig(entity.getHead())
                    .context(context)
                    .placeholder(R.drawable.icon_nor_avatar)
                    .error(R.drawable.icon_nor_avatar)
                    .into(avatarView);
            String headwearUrl = ApplicationBase.getHotGoodsPic(entity.getHeadwearId());
            if(webpHelper==null){
                webpHelper = new LvWebpHelper(context);
            }

            idContentView.setContent(entity.getUnique_id(),
                    entity.getUid(),
                    entity.getUniqueProdId(),
                    11,  "#333333",
                    entity.getUniqueIdType());

            webpHelper.loadLvWebp(anchorLevelView,entity.getAnchor_lv(),entity.getAnchorType());

            // An empty headwear URL hides the frame with INVISIBLE rather than GONE, so the
            // headwear slot keeps its space in the layout.
            if(!headwearUrl.equals("")){
                headwearView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().createConfig(headwearUrl)
                        .context(context)
                        .into(headwearView);
            }else{
                headwearView.setVisibility(View.INVISIBLE);
            }
            // The VIP icon shows only for a vip value of 1 or more that has not expired. For
            // example, vip 2 with isVipExpired true is removed with GONE.
            if (entity.getVip() >= 1 && !entity.isVipExpired()) {
                vipView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().createConfig(ApplicationBase.getSideGoodsPic(entity.getVip()))
                        .context(context)
                        .into(vipView);
            } else {
                vipView.setVisibility(View.GONE);
            }


            // Positions 0 and 1 get the no2 and no3 images, and every later position hides the
            // icon, matching the number written below.
            if(position==0){
            rankIconView.setVisibility(View.VISIBLE);
            rankIconView.setImageResource(R.mipmap.no2);
            }else if(position==1){
                rankIconView.setVisibility(View.VISIBLE);
                rankIconView.setImageResource(R.mipmap.no3);
            }else {
                rankIconView.setVisibility(View.GONE);
            }
            // The shown rank is offset by two: position 0 reads 2, position 1 reads 3, and
            // position 5 reads 7.
            rankNoText.setText(String.valueOf(position+2));
            nameText.setText(entity.getNickname());
            sendNumText.setText(String.valueOf(entity.getTotal()));
            levelView.setLevelContentParam(entity.getLv());

            // The viewer's own entry hides the follow button. The stored user id string is
            // converted with ToolNumber.toLong so it can be compared with the entry's uid.
            if(entity.getUid()== ToolNumber.toLong(UserConfig.getInstance().getUserId())) {
                followText.setVisibility(View.GONE);
            }else {
                followText.setVisibility(View.VISIBLE);
                // Text and background are both set in each branch, so a recycled row never keeps
                // the other follow state's look.
                if (entity.isIsfollow()) {
                    followText.setText(context.getString(R.string.has_followed));
                    followText.setBackgroundResource(R.drawable.list_item_has_focus_bg);
                } else {
                    followText.setText(context.getString(R.string.follow));
                    followText.setBackgroundResource(R.drawable.list_item_focus_bg);
                }
            }
            AnchorTypeUtils.showAdminIcon(adminIconView,entity.getAnchorType());
        }
    }
}
