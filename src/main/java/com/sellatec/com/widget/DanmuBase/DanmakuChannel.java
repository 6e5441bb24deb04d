/*
 * Shows danmaku items in a horizontal lane. showDanmaku inflates an item view and binds the
 * entity's text, level, VIP background, avatar, headwear and anchor level image to it. It then
 * measures the item and slides it from the screen width to just past its own width on the left.
 * playing is set on entry and cleared when the slide ends. A posted DanmakuRemoveRunnable then
 * removes the item and calls danAction, so a coordinator can feed in the next entity.
 */
package com.sellatec.com.widget.DanmuBase;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.common.glide.ImageLoader;
import com.sellatec.com.tools.tool.ToolNumber;
import com.sellatec.com.ui.livingroom.helper.LvWebpHelper;
import com.sellatec.com.widget.CustomRoundView;
import com.sellatec.com.widget.LevelContentView;

public class DanmakuChannel  extends RelativeLayout {

    /**
     * Entity of the latest showDanmaku call; each call replaces it.
     */
    public DanmakuEntity entity;
    /**
     * Set true on every showDanmaku call and set false only in the slide's end callback; a
     * dispatcher can read it to skip busy channels.
     */
    public boolean playing = false;

    /**
     * Notified by DanmakuRemoveRunnable after the item view is removed; null means no one is told.
     */
    DanmakuActionInter danAction;

    public DanmakuChannel(Context context) {
        super(context);
        init();
    }

    public DanmakuChannel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DanmakuChannel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.danmaku_channel_layout, null);
        setClipToOutline(false);
    }

    /**
     * Created on the first bound item, reused for later items, and cleared each time a slide ends.
     */
    LvWebpHelper webpHelper;

    public void showDanmaku(DanmakuEntity entity) {
        playing = true;
        setDanmakuEntity(entity);

        // A null entity returns before any item view is inflated or added.
        if (this.entity == null) {
            return;
        }
        // Inflated from the entity's context with no parent, so addView later gives it this
        // layout's default layout params.
        final View itemView = View.inflate(entity.context, R.layout.item_live_danmu, null);
        TextView content = (TextView) itemView.findViewById(R.id.content);
        TextView nickname = (TextView) itemView.findViewById(R.id.nickname);
        CustomRoundView imageView = (CustomRoundView) itemView.findViewById(R.id.avatar);
        LevelContentView level_textView = (LevelContentView) itemView.findViewById(R.id.lcv_level);
        ImageView mHeadwearIv = (ImageView) itemView.findViewById(R.id.iv_barrage_headwear);
        SimpleDraweeView iv_anchor_lv = itemView.findViewById(R.id.iv_anchor_lv);
        RelativeLayout rl_content_parent = (RelativeLayout) itemView.findViewById(R.id.rl_content_parent);

        content.setText(entity.content);
        nickname.setText(entity.nickname);
        level_textView.setLevelContentParam(ToolNumber.toLong(entity.level));
        // Any exception while setting backgrounds or loading images is printed and skipped, so the
        // item is still measured, animated and added.
        try {
            // A visible VIP level of 1 or 2 gets its own background, and a higher visible level
            // keeps the layout's default. A zero or negative level, or a hidden VIP, gets the
            // plain shape.
            if (entity.vipLevel >= 1 && !entity.vipHidden) {
                if (entity.vipLevel == 1) {
                    rl_content_parent.setBackgroundResource(R.drawable.dan_mu_content_vip1_shape);
                } else if (entity.vipLevel == 2) {
                    rl_content_parent.setBackgroundResource(R.drawable.dan_mu_content_vip2_shape);
                }
            } else {
                rl_content_parent.setBackgroundResource(R.drawable.dan_mu_content_shape);
            }
            Glide.with(entity.context).load(entity.avatar).into(imageView);

            String imgUrl = ApplicationBase.getHotGoodsPic(entity.headwearId);
            // An empty URL hides the headwear with INVISIBLE, so it still keeps its space in the
            // row.
            if (imgUrl.equals("")) {
                mHeadwearIv.setVisibility(View.INVISIBLE);
            } else {
                mHeadwearIv.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().createConfig(imgUrl).context(entity.context).into(mHeadwearIv);
            }
            if (webpHelper == null) {
                webpHelper = new LvWebpHelper(entity.context);
            }
            webpHelper.loadLvWebp(iv_anchor_lv, entity.anchorLevel, entity.anchorLevelParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Measured here so the slide can use the item's width, even if binding above threw.
        int unspecifiedSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED lets the item report its full natural width, which sets how far past the
        // left edge the slide must go.
        itemView.measure(unspecifiedSpec, unspecifiedSpec);
        int width = itemView.getMeasuredWidth();
        int height = itemView.getMeasuredHeight();

        // Runs from screen width to minus the item width, relative to this channel's left edge; a
        // 1080 px screen and a 300 px item give a midpoint of 390.
        AnimatorSet animatorSet = AnimationHelper2.startSlideAnimation(itemView, ScreenUtils.getScreenWidth(getContext()), -width);
        animatorSet.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The anchor level image is cleared as soon as the slide ends, before removal is
                // posted.
                if (webpHelper != null){
                    webpHelper.clearImage();
                }
                // getContext() is cast to Activity, so the channel needs an Activity context; once
                // that activity is destroyed, removal and the callback are skipped.
                if (!((Activity) getContext()).isDestroyed()) {
                    // Removal is posted rather than done inside the animator callback, so the view
                    // tree changes only after this callback returns.
                    new Handler().post(new DanmakuRemoveRunnable(DanmakuChannel.this, itemView));
                }
                // Cleared before the posted removal runs, so danAction's onFinish already sees
                // this channel as idle.
                playing = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });

        // The item joins the channel only after its slide has been started.
        addView(itemView);
    }

    public DanmakuActionInter getDanAction() {
        return danAction;
    }

    public void setDanAction(DanmakuActionInter danAction) {
        // One listener per channel; a later call replaces the earlier one.
        this.danAction = danAction;
    }

    public void setDanmakuEntity(DanmakuEntity entity) {
        this.entity = entity;
    }

}
