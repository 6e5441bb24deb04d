/*
 * Plays a one-shot diamond reward animation and closes itself. initViews reads the amount from
 * ApplicationBase.getUnreadCount() and passes it to showReward. showReward fills numContainer with
 * a diamond icon and a NumView, spins the light image and scales the reward panel in. When the
 * scale-in ends, a Runnable posted on the shared handler waits 2500 ms, then hides the panel,
 * cancels the spin and dismisses. onDestroyView clears that handler, so the delayed dismissal
 * never runs after the view has been torn down.
 */
package com.sellatec.com.ui.livingroom.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.common.base.BaseDialogFragment;
import com.sellatec.com.tools.tool.ToolScreen;
import com.sellatec.com.widget.MyAnimationListener;
import com.sellatec.com.widget.NumView;

public class GetDiamondRewardDialog extends BaseDialogFragment {
    private Context context;

    private ImageView lightImage;
    private ImageView luckyTextImage;
    private LinearLayout numContainer;
    private RelativeLayout luckyParent;

    /**
     * Bound to the looper of the thread that constructs the dialog; it holds only the delayed
     * close, which onDestroyView cancels.
     */
    private Handler handler = new Handler();
    /**
     * Set true when showReward starts and false just before the delayed dismissal.
     */
    private boolean isAnimating;

    @Override
    public void initViews(View contentView) {
        lightImage = contentView.findViewById(R.id.iv_luckybg_light);
        luckyTextImage = contentView.findViewById(R.id.iv_luckytext);
        numContainer = contentView.findViewById(R.id.ll_lucky_num_parent);
        luckyParent = contentView.findViewById(R.id.room_lucky_parent);
        long reward = ApplicationBase.getUnreadCount();
        showReward(reward);
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.dialog_rewards_anim;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.BottomDialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Forces the window to full screen size each resume, using the context saved in onAttach.
        getDialog().getWindow().setLayout(ToolScreen.getScreenWidth(context), ToolScreen.getScreenHeight(context));
    }

    @Override
    public void onDestroyView() {
        // Drops the pending 2500 ms Runnable before the views it touches are destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }


    private void showReward(long reward) {
        // Clears earlier children so a repeated call does not stack a second icon and number.
        numContainer.removeAllViews();
        isAnimating = true;
        NumView numView = new NumView(context, String.valueOf(reward));
        ImageView diamondImage = new ImageView(context);
        diamondImage.setImageResource(R.mipmap.wallet_ic_diamond);
        // These MATCH_PARENT params apply only to numView; the diamond icon is added with the
        // container's defaults.
        LinearLayout.LayoutParams childLayoutParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        numContainer.addView(diamondImage);
        numContainer.addView(numView, childLayoutParam);
        //设置灯光动画
        Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(linearInterpolator);
        lightImage.startAnimation(rotateAnimation);
        //设置弹窗动画
        Animation scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.scale);
        // Uses setAnimation rather than startAnimation, so the scale-in starts when the panel is
        // next drawn; its end triggers the countdown below.
        luckyParent.setAnimation(scaleAnimation);
        scaleAnimation.setAnimationListener(new MyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Total time on screen is the scale-in duration plus 2.5 seconds.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Animation scaleSmallAnimation = AnimationUtils.loadAnimation(context, R.anim.scalesmall);
                        luckyParent.setAnimation(scaleSmallAnimation);
                        luckyParent.setVisibility(View.GONE);
                        rotateAnimation.cancel();
                        isAnimating = false;

                        dismissAllowingStateLoss();
                    }
                }, 2500);
            }
        });
    }
}
