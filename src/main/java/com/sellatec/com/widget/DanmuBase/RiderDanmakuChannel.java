/*
 * Shows one rider entry notice per call. showDanmaku inflates an item view and adds it at once. It
 * then binds the level, VIP badge and border, avatar, headwear and a formatted join line, and
 * slides the item across a full screen width each way. playing is set on entry and cleared when
 * the slide ends. A posted runnable then removes the view and calls danAction, which
 * RiderDanmakuActionManager can use to dispatch the next queued entity.
 */
package com.sellatec.com.widget.DanmuBase;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.common.glide.ImageLoader;
import com.sellatec.com.widget.CustomRoundView;
import com.sellatec.com.widget.LevelContentView;

public class RiderDanmakuChannel extends RelativeLayout {

    /**
     * Entity of the latest showDanmaku call; each call replaces it.
     */
    public RiderDanmakuEntity entity;
    /**
     * Set true on every showDanmaku call and set false as soon as the slide ends, before the view
     * is removed.
     */
    public boolean playing = false;

    RiderDanmakuActionInter danAction;

    /**
     * Item view of the latest showDanmaku call; the posted removal reads this field when it runs.
     */
    View view;
    private LinearLayout giftBorderParent;

    public RiderDanmakuChannel(Context context) {
        super(context);
        init();
    }

    public RiderDanmakuChannel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RiderDanmakuChannel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setClipToOutline(false);
    }

    public void showDanmaku(RiderDanmakuEntity entity) {
        playing = true;
        setDanmakuEntity(entity);
        // The item is added and made visible before binding, so every bind step below updates an
        // already-attached view.
        view = View.inflate(getContext(), R.layout.item_live_danmu_rider, null);
        addView(view);
        view.setVisibility(View.VISIBLE);
        CustomRoundView mAvatarIv = (CustomRoundView) view.findViewById(R.id.iv_rider_barrage_head);
        ImageView headwearIv = (ImageView) view.findViewById(R.id.iv_headwear);
        TextView mNickNameTv = (TextView) view.findViewById(R.id.tv_rider_danmu_text);
        LevelContentView mLevelLcv = (LevelContentView) view.findViewById(R.id.lv_barrage);
        ImageView mVipLevelIv = (ImageView) view.findViewById(R.id.iv_barrage_vip);
        giftBorderParent = view.findViewById(R.id.gift_border_parent);
        if (this.entity == null) {
            return;
        }

        if (view == null) {
            return;
        }
        mLevelLcv.setLevelContentParam(entity.level);
        // A visible VIP level gets a badge image. Levels 1 and 2 also get their own border, and
        // higher levels keep the default border. A zero or negative level, or a hidden VIP,
        // removes the badge with GONE, so it takes no space.
        if (entity.vipLevel >= 1 && !entity.vipHidden) {
            mVipLevelIv.setVisibility(View.VISIBLE);
            String imgUrl = ApplicationBase.getSideGoodsPic(entity.vipLevel);
            ImageLoader.getInstance().createConfig(imgUrl).context(entity.context).into(mVipLevelIv);
            if (entity.vipLevel == 1) {
                giftBorderParent.setBackgroundResource(R.drawable.vip_enter1);
            } else if (entity.vipLevel == 2) {
                giftBorderParent.setBackgroundResource(R.drawable.vip_enter2);
            }
        } else {
            mVipLevelIv.setVisibility(View.GONE);
        }
        // The default avatar drawable is shown both while loading and when loading fails.
        ImageLoader.getInstance().createConfig(entity.avatar).placeholder(R.drawable.icon_nor_avatar).error(R.drawable.icon_nor_avatar).context(entity.context).into(mAvatarIv);
        String imgUrl = ApplicationBase.getHotGoodsPic(entity.headwearId);
        // An empty URL hides the headwear with INVISIBLE, so it keeps its space.
        if (imgUrl.equals("")) {
            headwearIv.setVisibility(View.INVISIBLE);
        } else {
            headwearIv.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().createConfig(imgUrl).context(entity.context).into(headwearIv);
        }
        // room_join_notice is used as a format string whose argument is the nickname wrapped in a
        // white font tag; Html.fromHtml turns that tag into colored text.
        mNickNameTv.setText(Html.fromHtml(String.format(entity.context.getString(R.string.room_join_notice), "<font color=\"#ffffff\">" + entity.nickname +"</font>")));

        try {
            view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (Exception ignored) {
        }
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        // The slide always spans from plus to minus the screen width, whatever the item's size; on
        // a 1080 px screen the midpoint is 0, so the item holds at its laid-out position.
        width = ScreenUtils.getScreenWidth(getContext());
        // Starts right away; the item enters, pauses two seconds, then leaves, ending about 3
        // seconds later.
        AnimatorSet animatorSet = AnimationHelper3.startSlideAnimationDelayed(view, width, -width);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared first, so the channel reads as idle even when the activity is destroyed
                // and removal is skipped.
                playing = false;
                // getContext() is cast to Activity, so this channel needs an Activity context.
                if (!((Activity) getContext()).isDestroyed()) {
                    // Posted so that the view is removed after the animator callback has returned.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            view.clearAnimation();
                            removeView(view);

                            // Called after removal, so a manager dispatching here finds this
                            // channel idle and can start a new item in it.
                            if (danAction != null) {
                                danAction.onFinish();
                            }
                        }
                    });
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
    }

    public RiderDanmakuActionInter getDanAction() {
        return danAction;
    }

    public void setDanAction(RiderDanmakuActionInter danAction) {
        // One listener per channel; a later call replaces the earlier one.
        this.danAction = danAction;
    }

    public void setDanmakuEntity(RiderDanmakuEntity entity) {
        this.entity = entity;
    }

}
