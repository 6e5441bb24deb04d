/*
 * Feeds a RecyclerView with rank rows. Each row shows only the first user in a RankListResBean's
 * data list: avatar, headwear, nickname, level, anchor level image, VIP badge, id, admin icon and
 * a total formatted with K or M. The adapter inflates one row layout per holder and passes each
 * non-null bean to RankFortuneVH.bindData. The holder looks up its views once in initViews. It
 * creates a LvWebpHelper on its first bind and reuses it on later binds. When the data list is
 * empty, the row's content views are hidden instead of bound.
 */
package com.sellatec.com.ui.livingroom.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.common.glide.ImageLoader;
import com.sellatec.com.tools.utils.AnchorTypeUtils;
import com.sellatec.com.ui.livingroom.bean.RankListResBean;
import com.sellatec.com.ui.livingroom.fragment.FragmentRankList;
import com.sellatec.com.ui.livingroom.helper.LvWebpHelper;
import com.sellatec.com.widget.CustomRoundView;
import com.sellatec.com.widget.IdContentView;
import com.sellatec.com.widget.LevelContentView;
import com.sellatec.com.widget.recyclerview.BaseViewHolder;
import com.sellatec.com.widget.vlayout.AdapterBase;

import java.text.DecimalFormat;
import java.util.List;

public class AdapterRankFortuneNew extends AdapterBase<AdapterRankFortuneNew.RankFortuneVH, RankListResBean> {

    private FragmentRankList fragment;

    /**
     * Uses the fragment's activity as the adapter context, so build the adapter while the fragment
     * is attached to an activity.
     */
    public AdapterRankFortuneNew(FragmentRankList context) {
        super(context.getActivity(), null);
        fragment = context;
    }

    @Override
    public void onBindViewHolder(RankFortuneVH holder, int position) {
        // The base binding runs first; a null bean then returns early and leaves the holder as it
        // was last bound.
        super.onBindViewHolder(holder, position);
        RankListResBean itemData = getDataList().get(position);
        if (itemData == null) return;
        holder.bindData(getContext(), itemData);
    }

    @Override
    public RankFortuneVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the RecyclerView's layout params
        // apply but the RecyclerView adds the view itself.
        View view = getInflater().inflate(R.layout.item_recycler_rank_fortune_layout_new, parent, false);
        return new RankFortuneVH(view);
    }

    static class RankFortuneVH extends BaseViewHolder {

        private TextView nickView;
        private TextView totalView;
        private ImageView headwearView;
        private SimpleDraweeView anchorLvView;
        private IdContentView idContentView;
        private CustomRoundView headView;//最有钱人
        private LevelContentView levelView;
        private ImageView bgView;
        private ConstraintLayout infoLayout;
        private ImageView ribbonView;
        private ImageView lightView;
        private ImageView vipView;
        private LvWebpHelper webpHelper;

        private ImageView adminIconView;

        RankFortuneVH(View view) {
            super(view);
            initViews(view);
        }

        /**
         * Reads only index 0 of the bean's data list and ignores later entries. getData() must not
         * return null, because size() is called on it directly.
         */
        private void bindData(Context context, RankListResBean resBean) {
            List<RankListResBean.DataBean> data = resBean.getData();
            bgView.setVisibility(View.VISIBLE);
            // Mirrors the background horizontally only when the language code is ar.
            if (UserConfig.getInstance().getLanguageCode().equals("ar")) {
                bgView.setScaleX(-1);
            }
            // Created lazily on the first bind and kept for the holder's lifetime, so rebinding
            // does not build a new helper.
            if (webpHelper == null) {
                webpHelper = new LvWebpHelper(context);
            }
            // With at least one entry, every content view is made visible first and then filled
            // from entry 0.
            if (data.size() > 0) {
                headView.setVisibility(View.VISIBLE);
                nickView.setVisibility(View.VISIBLE);
                levelView.setVisibility(View.VISIBLE);
                totalView.setVisibility(View.VISIBLE);
                infoLayout.setVisibility(View.VISIBLE);
                headwearView.setVisibility(View.VISIBLE);
                anchorLvView.setVisibility(View.VISIBLE);
                bgView.setVisibility(View.VISIBLE);
                ribbonView.setVisibility(View.VISIBLE);
                lightView.setVisibility(View.VISIBLE);
                idContentView.setVisibility(View.VISIBLE);
                // Loads with the application context, not the holder's context; the default avatar
                // shows while loading and when the load fails.
                ImageLoader.getInstance().createConfig(data.get(0).getHead()).placeholder(R.drawable.icon_nor_avatar).error(R.drawable.icon_nor_avatar).withContext(ApplicationBase.getAppContext()).into(headView);
                nickView.setText(data.get(0).getNickname());
                levelView.setLevelContentParam(data.get(0).getLv());
                // Example: a total of 1500 is shown as 1.50K.
                totalView.setText(formatCount(data.get(0).getTotal()));
                webpHelper.loadLvWebp(anchorLvView,data.get(0).getAnchor_lv(),data.get(0).getAnchorType());
                // An empty URL from getHotGoodsPic means no headwear. INVISIBLE rather than GONE
                // keeps the headwear's space in the layout.
                String picUrl = ApplicationBase.getHotGoodsPic(data.get(0).getHeadwearId());
                if (picUrl.equals("")) {
                    headwearView.setVisibility(View.INVISIBLE);
                } else {
                    headwearView.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().createConfig(picUrl).withContext(ApplicationBase.getAppContext()).into(headwearView);
                }
                // The badge needs a VIP value of 1 or more and an unexpired VIP; otherwise it is
                // GONE. Example: vip 2, not expired, loads getSideGoodsPic(2).
                if (resBean.getData().get(0).getVip() >= 1 && !resBean.getData().get(0).isVipExpired()) {
                    vipView.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().createConfig(ApplicationBase.getSideGoodsPic(resBean.getData().get(0).getVip()))
                            .withContext(context).into(vipView);
                } else {
                    vipView.setVisibility(View.GONE);
                }
                // Passes the first entry's unique id, uid, product id and id type, plus the fixed
                // arguments 12 and "#ffffff".
                idContentView.setContent(resBean.getData().get(0).getUnique_id(), resBean.getData().get(0).getUid(), resBean.getData().get(0).getUniqueProdId(), 12, "#ffffff", resBean.getData().get(0).getUniqueIdType());
                AnchorTypeUtils.showAdminIcon(adminIconView, data.get(0).getAnchorType());
            } else {
                // Empty list: every content view goes GONE, including the background made visible
                // at the top of this method.
                headView.setVisibility(View.GONE);
                nickView.setVisibility(View.GONE);
                levelView.setVisibility(View.GONE);
                totalView.setVisibility(View.GONE);
                infoLayout.setVisibility(View.GONE);
                headwearView.setVisibility(View.GONE);
                anchorLvView.setVisibility(View.GONE);
                bgView.setVisibility(View.GONE);
                ribbonView.setVisibility(View.GONE);
                lightView.setVisibility(View.GONE);
                idContentView.setVisibility(View.GONE);
            }
        }

        /**
         * Only the avatar is passed to bindClickListener, so only taps on it reach the base
         * holder's click handling.
         */
        private void initViews(View view) {
            headView = view.findViewById(R.id.iv_rank_no1_head);
            nickView = view.findViewById(R.id.tv_rank_nick1);
            levelView = view.findViewById(R.id.lcv_level1);
            totalView = view.findViewById(R.id.tv_rank_total_1);
            infoLayout = view.findViewById(R.id.cl_no1_info);
            headwearView = view.findViewById(R.id.iv_no1_headwear);
            anchorLvView = view.findViewById(R.id.iv_anchor_lv1);
            bgView = view.findViewById(R.id.iv_rank_bg);
            ribbonView = view.findViewById(R.id.iv_img_ribbon);
            lightView = view.findViewById(R.id.iv_light);
            idContentView = view.findViewById(R.id.idcontent);
            vipView = view.findViewById(R.id.iv_vip);
            adminIconView = view.findViewById(R.id.iv_adminicon);
            bindClickListener(headView);
        }


        /**
         * Values from 1000 to 999999 are divided by 1000 and tagged K. Values of 1000000 and up
         * are divided by 1000000 and tagged M. Anything below 1000, negatives included, is printed
         * as is. The #.00 pattern keeps two decimals: 1000 gives 1.00K, 2345678 gives 2.35M, 999
         * gives 999, and 999999 rounds to 1000.00K.
         */
        private String formatCount(long count) {
            if (count > 999 && count < 1000000) {
                DecimalFormat df = new DecimalFormat("#.00");
                return df.format(count / 1000f) + "K";
            } else if (count > 999999) {
                DecimalFormat df = new DecimalFormat("#.00");
                return df.format(count / 1000000f) + "M";
            }
            return "" + count;
        }
    }

}
