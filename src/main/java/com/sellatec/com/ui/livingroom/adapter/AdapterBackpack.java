/*
 * Binds one page of backpack items into grid cells that show the product image, whether the item
 * is worn, the days until expiry and an optional action menu. Each cell is driven by flags on
 * StoreListBean: the in-use flag shows the wearing badge, the expiry time chooses between a day
 * count and the expired look, and the open-menu flag shows the menu with renew and wear buttons.
 * Binding only reads these flags; other code changes them and calls notifyDataSetChanged to
 * redraw. The Arabic check is made once, when the adapter is built.
 */
package com.sellatec.com.ui.livingroom.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sellatec.com.R;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.common.glide.ImageLoader;
import com.sellatec.com.tools.tool.ToolSize;
import com.sellatec.com.ui.mine.bean.StoreListBean;
import com.sellatec.com.widget.recyclerview.BaseViewHolder;
import com.sellatec.com.widget.vlayout.AdapterBase;

import java.util.List;

public class AdapterBackpack extends AdapterBase<AdapterBackpack.ViewHolder, StoreListBean> {
    private Context context;
    private boolean isArabic;
    /**
     * This is the same list the base class receives; positions from onBindViewHolder index into it
     * directly.
     */
    private List items;

    public AdapterBackpack(Context context, List items) {
        super(context, items);
        this.isArabic = UserConfig.getInstance().getLanguageCode().equals("ar");
        this.context = context;
        this.items = items;
    }

    private void fadeIn(View view) {
        // Fades the view from fully transparent to opaque over 450 ms.
        ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0f, 1.0f}).setDuration(450L).start();
    }

    // Whole days left until expiry (a started day counts); "0" once expired.
    private String getRemainingDays(long expireTimeUtc) {
        // The expiry value is in seconds, so the current time is converted from milliseconds to
        // seconds before subtracting.
        long timeDifference = expireTimeUtc - (System.currentTimeMillis() / 1000);

        if (timeDifference > 0) {
            // Example: 90000 s left gives 90000 / 86400 = 1, plus 1 is 2 days; 3600 s left gives 0
            // + 1 = 1 day, so an item expiring within the hour still shows 1.
            long remainingDays = (timeDifference / 86400L) + 1;
            return String.valueOf(remainingDays);
        }
        return "0";
    }

    private void slideTranslationY(TextView textView, float f, ViewHolder viewHolder) {
        // The slide always starts from originalTranslationY, so a rebind replays it from the
        // resting spot instead of moving further from where the last run ended.
        ObjectAnimator.ofFloat(textView, "translationY", new float[]{viewHolder.originalTranslationY, viewHolder.originalTranslationY + f}).setDuration(600).start();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        StoreListBean storeListBean = (StoreListBean) this.items.get(position);
        ImageLoader.getInstance().createConfig(storeListBean.getProd_pic()).setContext(this.context).setPlaceholder(R.mipmap.default_img_1).setError(R.mipmap.default_img_1).into(viewHolder.prodPic);
        if (storeListBean.isInuser_onlyuseinbackpack()) {
            viewHolder.wearingCover.setVisibility(View.VISIBLE);
            if (this.isArabic) {
                viewHolder.wearingIcon.setImageResource(R.mipmap.pic_room_wearing_ar);
            } else {
                viewHolder.wearingIcon.setImageResource(R.mipmap.pic_room_wearing);
            }
        } else {
            viewHolder.wearingCover.setVisibility(View.GONE);
        }
        // The item counts as expired when the day count is "0", meaning the expiry time is now or
        // past; the flag is reused by the menu branch below.
        boolean equals = getRemainingDays(storeListBean.getExpiretime_utc_onlyuseinbackpack()).equals("0");
        if (equals) {
            viewHolder.expireTime.setText(this.context.getString(R.string.expired));
            viewHolder.expireTime.setTextColor(Color.parseColor("#999999"));
            viewHolder.timeIcon.setVisibility(View.GONE);
            viewHolder.overdueIcon.setVisibility(View.VISIBLE);
            viewHolder.daysText.setVisibility(View.GONE);
        } else {
            // Unexpired items show the green day count with the clock icon and the days label.
            viewHolder.expireTime.setText(getRemainingDays(storeListBean.getExpiretime_utc_onlyuseinbackpack()));
            viewHolder.expireTime.setTextColor(Color.parseColor("#28DBAE"));
            viewHolder.timeIcon.setVisibility(View.VISIBLE);
            viewHolder.overdueIcon.setVisibility(View.GONE);
            viewHolder.daysText.setVisibility(View.VISIBLE);
        }
        if (storeListBean.isOpenMenu_onlyuseinbackpack()) {
            viewHolder.menuCover.setVisibility(View.VISIBLE);
            // An expired item's menu hides the wear button and skips the slide and fade
            // animations.
            if (equals) {
                viewHolder.wearText.setVisibility(View.GONE);
                return;
            }
            viewHolder.wearText.setVisibility(View.VISIBLE);
            // Renew slides up 20dp and wear slides down 20dp, both starting from the translation
            // read from renewText when the holder was built.
            slideTranslationY(viewHolder.renewText, -ToolSize.dp2Px(this.context, 20.0f), viewHolder);
            slideTranslationY(viewHolder.wearText, ToolSize.dp2Px(this.context, 20.0f), viewHolder);
            fadeIn(viewHolder.menuCover);
            return;
        }
        // A closed menu hides the cover, which also resets recycled holders that last showed an
        // open menu.
        viewHolder.menuCover.setVisibility(View.GONE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The layout is inflated without a parent, so the root's XML layout params are not
        // resolved against the RecyclerView.
        return new ViewHolder(getInflater().inflate(R.layout.item_recycler_backpack, null));
    }

    public class ViewHolder extends BaseViewHolder {
        private ConstraintLayout parentLayout;
        private ImageView prodPic;
        private TextView wearText;
        private TextView renewText;
        private TextView expireTime;
        private ImageView timeIcon;
        private FrameLayout wearingCover;
        private LinearLayout expireTimeParent;
        private FrameLayout menuCover;
        private ImageView wearingIcon;
        private ImageView overdueIcon;
        private TextView daysText;
        private float originalTranslationY;

        public ViewHolder(View view) {
            super(view);
            this.parentLayout = view.findViewById(R.id.cl_item_parent);
            this.prodPic = view.findViewById(R.id.iv_prod_pic);
            this.expireTimeParent = view.findViewById(R.id.ll_expiretime_parent);
            this.expireTime = view.findViewById(R.id.tv_rider_expiretime);
            this.wearingCover = view.findViewById(R.id.fl_wearing_cover);
            this.menuCover = view.findViewById(R.id.fl_menu_cover);
            this.renewText = view.findViewById(R.id.tv_renew);
            this.wearText = view.findViewById(R.id.tv_wear);
            this.timeIcon = view.findViewById(R.id.iv_ic_time);
            this.wearingIcon = view.findViewById(R.id.iv_wearing);
            this.overdueIcon = view.findViewById(R.id.iv_pic_overdur);
            this.daysText = view.findViewById(R.id.tv_days);
            // Captured once, before any animation has moved the view, as the resting point for
            // both menu slides.
            this.originalTranslationY = renewText.getTranslationY();
            // The cell, renew and wear views are registered for clicks; the click handler in
            // AdapterBackpackPager tells them apart by view id.
            bindClickListener(this.parentLayout);
            bindClickListener(this.renewText);
            bindClickListener(this.wearText);
        }
    }
}
