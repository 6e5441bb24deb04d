/*
 * Shows backpack items (StoreListBean) in a list, with RecordListVH.bind setting up each row from
 * the item's expiry time, type, worn flag and open-menu flag. Remaining days are worked out from a
 * UTC expiry in seconds against the device clock, and "0" counts as expired and turns the text
 * grey. Items of type 3 show their name as an ID and switch between an enabled and a disabled
 * picture by the worn flag, while other types show a wearing badge instead. When an item's menu is
 * open a cover appears, and for unexpired items not of type 3 the renew and wear buttons slide
 * apart while the cover fades in.
 */
package com.sellatec.com.ui.mine.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatec.com.R;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.common.glide.ImageLoader;
import com.sellatec.com.tools.tool.ToolSize;
import com.sellatec.com.ui.mine.bean.StoreListBean;
import com.sellatec.com.widget.recyclerview.BaseViewHolder;
import com.sellatec.com.widget.vlayout.AdapterBase;

/**
 * 背包适配器
 */

public class BackpackListAdapter extends AdapterBase<BackpackListAdapter.RecordListVH, StoreListBean> {

    public BackpackListAdapter(Context context) {
        // Starts with no data list, so rows appear only once the base is given data.
        super(context, null);
    }

    @Override
    public RecordListVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = getInflater().inflate(R.layout.item_recycler_rider_list_layout, parent, false);
        return new RecordListVH(rootView);
    }

    @Override
    public void onBindViewHolder(RecordListVH holder, int position) {
        // The base bind runs first. A null bean is skipped, so that row keeps whatever the
        // recycled holder last showed.
        super.onBindViewHolder(holder, position);
        StoreListBean emergencyRecord = getDataList().get(position);
        if (emergencyRecord != null) {
            holder.bind(getContext(), emergencyRecord);
        }
    }

    /**
     * 单体布局
     */
    static class RecordListVH extends BaseViewHolder {
        private View riderListParent;
        private ImageView riderImg;
        private TextView expireTimeText;
        private TextView renewText;
        private TextView wearText;
        private FrameLayout coverLayout;
        private ImageView timeIcon;
        private TextView daysText;
        private TextView labelText;
        private TextView daysLabel;
        private ImageView wearLabel;
        private LinearLayout expireTimeParent;


        /**
         * 记录阿拉伯语环境
         */
        private boolean isRtlLayout = UserConfig.getInstance().getLanguageCode().equals("ar");
        /**
         * Same language check as isRtlLayout, read once per holder. It moves the "ID" tag after
         * the name for Arabic.
         */
        private boolean isRtlName = UserConfig.getInstance().getLanguageCode().equals("ar");

        RecordListVH(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        /**
         * Fades the view from fully transparent to opaque over 450 ms, starting immediately.
         */
        private void fadeIn(View target) {
            ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "alpha", 0, 1);
            alpha.setDuration(450);
            alpha.start();
        }

        /**
         * expiretime is in UTC seconds. Any leftover part of a day counts as a whole day: 90000 s
         * left gives 90000/86400 = 1, plus 1, so "2", and 10 s left gives "1". Zero or a negative
         * remainder gives "0", which callers compare against to test for expiry.
         */
        private String getRemainingDays(long expiretime) {
            long currentUtcSeconds = System.currentTimeMillis() / 1000;
            long totalSeconds = expiretime - currentUtcSeconds;
            long remainingDay;
            if (totalSeconds > 0) {
                remainingDay = totalSeconds / 86400 + 1;
            } else {
                remainingDay = 0;
            }
            return String.valueOf(remainingDay);
        }

        private void initViews(View view) {
            riderListParent = view.findViewById(R.id.v_rider_list_parent);
            wearLabel = view.findViewById(R.id.iv_wear_label);
            riderImg = view.findViewById(R.id.iv_rider_img);
            expireTimeParent = view.findViewById(R.id.ll_expiretime_parent);
            expireTimeText = view.findViewById(R.id.tv_rider_expiretime);
            renewText = view.findViewById(R.id.tv_renew);
            wearText = view.findViewById(R.id.tv_wear);
            coverLayout = view.findViewById(R.id.fl_rider_list_cover);
            timeIcon = view.findViewById(R.id.iv_ic_time);
            daysText = view.findViewById(R.id.tv_days);
            daysLabel = view.findViewById(R.id.tv_days_label);
            labelText = view.findViewById(R.id.tv_label_text);
            // The whole row plus the renew and wear buttons are the three views whose clicks go
            // through the base holder.
            bindClickListener(riderListParent);
            bindClickListener(renewText);
            bindClickListener(wearText);
            // Records renewText's resting offset right after inflation, so every slide starts from
            // the same base even when the holder is rebound.
            translationYBase = renewText.getTranslationY();// 取这时候View对象的Y位置
        }

        // 起始位置
        private float translationYBase;

        private void animateTranslationY(TextView target, float px) {
            // Both buttons start from renewText's recorded base and move by px over 600 ms. A
            // negative px moves the view up.
            ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationY", translationYBase, translationYBase + px);
            animator.setDuration(600);
            animator.start();
        }

        public void bind(Context context, StoreListBean storeListBean) {

            // Expiry is decided once per bind. The day count shown below is computed again from
            // the same timestamp.
            boolean isExpired = getRemainingDays(storeListBean.getExpiretime_utc_onlyuseinbackpack()).equals("0");

            // Default text for any item type: "expired" in grey, or the day count in green with
            // the clock icon. Type 3 overrides this just below.
            if (isExpired) {
                expireTimeText.setText(context.getString(R.string.expired));
                expireTimeText.setTextColor(Color.parseColor("#999999"));
                timeIcon.setVisibility(View.GONE);
                daysText.setVisibility(View.GONE);
            } else {
                expireTimeText.setText(getRemainingDays(storeListBean.getExpiretime_utc_onlyuseinbackpack()));
                expireTimeText.setTextColor(Color.parseColor("#28dbae"));
                timeIcon.setVisibility(View.VISIBLE);
                daysText.setVisibility(View.VISIBLE);
            }


            // Type 3 hides the clock and day count and shows the name as an ID. For Arabic the
            // "ID" tag follows the name, so a name "123" reads "123 :ID" there and "ID: 123"
            // elsewhere.
            if (storeListBean.getProd_type_id() == 3) {
                timeIcon.setVisibility(View.GONE);
                daysText.setVisibility(View.GONE);
                if (isRtlName) {
                    expireTimeText.setText(storeListBean.getProd_name() + " :ID");
                } else {
                    expireTimeText.setText("ID: " + storeListBean.getProd_name());
                }
                expireTimeText.setTextColor(Color.parseColor("#999999"));
                // A worn type-3 item shows its normal picture and a blank label. The label holds
                // the remaining days, or "expired", and the ID text turns pink only while
                // unexpired.
                if (storeListBean.isInuser_onlyuseinbackpack()) {
                    ImageLoader.getInstance().createConfig(storeListBean.getProd_pic())
                            .with(context)
                            .placeholder(R.mipmap.default_img_1).error(R.mipmap.default_img_1)
                            .into(riderImg);
                    wearLabel.setVisibility(View.VISIBLE);
                    labelText.setVisibility(View.VISIBLE);
                    daysLabel.setVisibility(View.VISIBLE);
                    wearLabel.setImageResource(R.mipmap.pic_blank_label);

                    //设置文字颜色和内容
                    if (isExpired) {
                        expireTimeText.setTextColor(Color.parseColor("#999999"));
                        labelText.setText(context.getString(R.string.expired));
                    } else {
                        expireTimeText.setTextColor(Color.parseColor("#FF3E72"));
                        labelText.setText(getRemainingDays(storeListBean.getExpiretime_utc_onlyuseinbackpack()));
                    }
                } else {
                    // An unworn type-3 item uses its disabled picture. The labels are made
                    // INVISIBLE rather than GONE, so the row keeps its layout.
                    ImageLoader.getInstance().createConfig(storeListBean.getProd_pic_disabled())
                            .with(context)
                            .placeholder(R.mipmap.default_img_1).error(R.mipmap.default_img_1)
                            .into(riderImg);
                    wearLabel.setVisibility(View.INVISIBLE);
                    labelText.setVisibility(View.INVISIBLE);
                    daysLabel.setVisibility(View.INVISIBLE);
                }
            } else {
                // Other types always use the normal picture and hide the day labels. A wearing
                // badge, in an Arabic variant for right-to-left, appears only when the item is
                // worn.
                ImageLoader.getInstance().createConfig(storeListBean.getProd_pic())
                        .with(context)
                        .placeholder(R.mipmap.default_img_1).error(R.mipmap.default_img_1)
                        .into(riderImg);
                labelText.setVisibility(View.INVISIBLE);
                daysLabel.setVisibility(View.INVISIBLE);
                if (storeListBean.isInuser_onlyuseinbackpack()) {
                    wearLabel.setVisibility(View.VISIBLE);

                    if (isRtlLayout) {
                        wearLabel.setImageResource(R.mipmap.pic_wearing_ar);
                    } else {
                        wearLabel.setImageResource(R.mipmap.pic_wearing);
                    }
                } else {
                    wearLabel.setVisibility(View.INVISIBLE);
                }


            }

            // Open menu: when expired only the wear button is hidden. Unexpired type 3 shows only
            // renew, with no animation. Any other unexpired item slides renew up and wear down by
            // 25 dp each and fades the cover in.
            if (storeListBean.isOpenMenu_onlyuseinbackpack()) {
                coverLayout.setVisibility(View.VISIBLE);
                if (isExpired) {
                    wearText.setVisibility(View.GONE);
                } else {
                    if (storeListBean.getProd_type_id() != 3) {
                        wearText.setVisibility(View.VISIBLE);
                        animateTranslationY(renewText, -ToolSize.dp2Px(context, 25));
                        animateTranslationY(wearText, ToolSize.dp2Px(context, 25));
                        fadeIn(coverLayout);
                    } else {
                        wearText.setVisibility(View.GONE);
                        renewText.setVisibility(View.VISIBLE);
                    }
                }

            } else {
                coverLayout.setVisibility(View.GONE);
            }
        }

    }


}
