/*
 * Shows incoming gifts in two item rows, adding to a row's count when the same sender sends the
 * same gift again and queueing a gift when neither row can take it. showOrQueueGift asks
 * findTargetView for a row, then either binds and animates that row through showGift or merges the
 * gift into, or appends it to, the waiting queue. Each show posts a delayed hide task on
 * MainHandler; hideGiftView frees the row and sends the next queued gift back through
 * showOrQueueGift. A row's tag holds the GiftModel it is showing and null marks it free. The rows
 * are created in onAttachedToWindow, so gifts can only be shown after the view is attached.
 */
package com.sellatec.com.ui.gift;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.common.base.ActivityBaseBusiness;
import com.sellatec.com.common.base.MyActivityManager;
import com.sellatec.com.common.glide.ImageLoader;
import com.sellatec.com.tools.other.MainHandler;
import com.sellatec.com.ui.livingroom.helper.LvWebpHelper;

import java.util.Iterator;

public class GiftLayout extends LinearLayout {


    /**
     * Created without a type argument, so items taken from it are cast to GiftModel.
     */
    private GiftQueue giftQueue;

    private View primaryGiftView;
    private View secondaryGiftView;
    private LvWebpHelper lvWebpHelper;


    /**
     * One instance serves both rows, so starting a count animation on one row ends the animation
     * still running on the other.
     */
    private NumAnim numAnim;

    /**
     * Taken from MyActivityManager's current activity when the view is built and cast to
     * ActivityBaseBusiness; the hide tasks do nothing while it is null or not active.
     */
    private ActivityBaseBusiness activity;

    private Context context;

    public GiftLayout(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public GiftLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public GiftLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each view is inserted at index 0, so the one made second sits above the first; the
        // second becomes primaryGiftView and the first secondaryGiftView. This runs on every
        // attach, so after clearAll a later attach builds a fresh pair.
        for (int index = 0; index < 2; index++) {
            View view = getGiftItemView();
            view.setVisibility(INVISIBLE);
            addView(view, 0);
            if (index == 1) {
                primaryGiftView = view;
            }
            if (index == 0) {
                secondaryGiftView = view;
            }
        }


    }

    /**
     * 获取需要要显示的view
     * 逻辑：
     * 1、两个view都为空返回1；
     * 2、礼物2相同，赠送人不同值返回1
     * 3、礼物2不同值返回1
     * 4、礼物1相同，赠送人也相同返回1
     * 5、满足条件2返回2，否则返回null
     */
    private View findTargetView(GiftModel model) {
        // Primary is chosen when both rows are free, when primary is free and secondary shows a
        // different gift or the same gift from another sender, or when primary already shows this
        // gift from this sender. Secondary is chosen when secondary is free and primary shows
        // another gift or another sender, or when secondary already shows this gift from this
        // sender. Example: primary shows gift 5 from user 7 and secondary is free; gift 5 from
        // user 8 goes to secondary; gift 9 from user 3 then matches neither row and gets null.
        GiftModel firstGiftModel = (GiftModel) primaryGiftView.getTag();
        GiftModel secondGiftModel = (GiftModel) secondaryGiftView.getTag();
        //条件1
        if ((firstGiftModel == null && secondGiftModel == null)
                || (firstGiftModel == null && secondGiftModel.getId() != model.getId())
                || (firstGiftModel == null && (secondGiftModel.getId() == model.getId() && secondGiftModel.getFromUserId() != model.getFromUserId()))
                || (firstGiftModel != null) && (firstGiftModel.getId() == model.getId() && firstGiftModel.getFromUserId() == model.getFromUserId())
                ) {
            return primaryGiftView;
        }
        //条件2
        else if ((firstGiftModel != null &&
                secondGiftModel == null &&
                firstGiftModel.getId() == model.getId() &&
                firstGiftModel.getFromUserId() != model.getFromUserId()
        )
                || (secondGiftModel == null &&
                firstGiftModel.getId() != model.getId()
        )
                ||
                (secondGiftModel != null &&
                        (secondGiftModel.getId() == model.getId()
                                && secondGiftModel.getFromUserId() == model.getFromUserId())
                )
                ) {
            return secondaryGiftView;
        } else {
            // Both rows are busy with other gift and sender pairs; the caller then merges or
            // queues the model.
            return null;
        }
    }

    /**
     * Posted on MainHandler by showGift and moved onto the UI thread through the activity. If the
     * activity is gone or inactive the row is not hidden, it keeps its tag, and this task pulls
     * nothing from the queue.
     */
    private Runnable hideSecondaryTask = new Runnable() {
        private void hideView() {
            hideGiftView(secondaryGiftView);
        }

        @Override
        public void run() {
            if (activity != null && activity.isActive()) {
                activity.runOnUiThread(this::hideView);
            }
        }
    };
    private Runnable hidePrimaryTask = new Runnable() {
        private void hideView() {
            hideGiftView(primaryGiftView);
        }

        @Override
        public void run() {
            if (activity != null && activity.isActive()) {
                activity.runOnUiThread(this::hideView);
            }
        }
    };

    private void startEnterAnimation(View target) {
        target.startAnimation(loadEnterAnimation(context.getApplicationContext()));

    }


    /**
     * Frees a row: it clears the animation, hides the row and drops the tag so findTargetView sees
     * it as free, then sends the next queued gift through showOrQueueGift. It holds the same lock
     * as showOrQueueGift, and that lock is re-entrant, so the nested call does not deadlock.
     */
    private synchronized void hideGiftView(View target) {
        target.clearAnimation();
        target.setVisibility(INVISIBLE);
        target.setTag(null);
        if (lvWebpHelper != null) lvWebpHelper.clearImage();
        try {
            if (!isQueueEmpty()) {
                // isQueueEmpty is checked first so that take() does not block the UI thread
                // waiting on an empty queue.
                GiftModel takenObject = (GiftModel) giftQueue.takeNext();
                showOrQueueGift(takenObject);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        giftQueue = new GiftQueue();
        numAnim = new NumAnim();
        // The activity is read once here, so the layout keeps whichever activity was current when
        // it was built.
        activity = (ActivityBaseBusiness) MyActivityManager.getInstance().getCurrentActivity();
    }


    /**
     * The incoming count is added to the first queued gift with the same id from the same sender,
     * and the incoming model is then dropped. Returns false when nothing queued matches.
     */
    private boolean mergeIntoQueue(GiftModel model) {
        // Walks the live queue and changes the matching entry in place. Example: a queued gift 5
        // from user 7 with count 3 plus an incoming count of 2 leaves one entry with count 5,
        // which is shown when it reaches the front.
        Iterator<GiftModel> iterator = giftQueue.getQueue().iterator();
        boolean merged = false;
        while (iterator.hasNext()) {
            GiftModel giftModel = iterator.next();
            if (giftModel.getId() == model.getId() && giftModel.getFromUserId() == model.getFromUserId()) {
                giftModel.setCount(giftModel.getCount() + model.getCount());
                merged = true;
                break;
            }
        }
        return merged;
    }


    private boolean isQueueEmpty() {
        return giftQueue == null ? true : giftQueue.isEmpty();
    }


    /**
     * Rows stay 3000 ms when nothing is waiting and 1000 ms when gifts are queued, so the rows
     * turn over faster under load; the delay is computed when the hide is posted.
     */
    private long getClearTime() {
        return isQueueEmpty() ? 3000 : 1000;
    }


    /**
     * Fills a row's texts, images and background, then starts the count animation. It returns
     * without doing anything if the model or the row is null.
     */
    private void bindGiftView(View targetView, GiftModel receivedModel) {
        if (receivedModel == null || targetView == null) return;
        TextView nickName = (TextView) targetView.findViewById(R.id.tv_name);
        TextView desc = (TextView) targetView.findViewById(R.id.tv_gift_dsc);
        TextView count = (TextView) targetView.findViewById(R.id.tv_count);

        ImageView userHead = (ImageView) targetView.findViewById(R.id.iv_head);
        ImageView giftHead = (ImageView) targetView.findViewById(R.id.iv_gift_icon);
        ImageView wearHead = (ImageView) targetView.findViewById(R.id.iv_gift_headwear);
        SimpleDraweeView anchorLvIcon = (SimpleDraweeView) targetView.findViewById(R.id.iv_anchor_lv);
        LinearLayout item = (LinearLayout) targetView.findViewById(R.id.ll_item);

        nickName.setText(receivedModel.getFromName() + " " + context.getString(R.string.gift_send_desc));
        desc.setText(receivedModel.getToName());
        loadAvatar(userHead, receivedModel.getFromHeadPic());
        // Created on first use with the activity and then shared by both rows.
        if (lvWebpHelper == null) lvWebpHelper = new LvWebpHelper(activity);
        lvWebpHelper.loadLvWebp(anchorLvIcon, receivedModel.getAnchorLv(), receivedModel.getAnchorType());
        String headwearPic = ApplicationBase.getHotGoodsPic(receivedModel.getHeadwearId());
        // An empty picture string hides the headwear image; any other value is loaded into it.
        if (headwearPic.equals("")) {
            wearHead.setVisibility(INVISIBLE);
        } else {
            wearHead.setVisibility(VISIBLE);
            ImageLoader.getInstance().createConfig(headwearPic).with(activity).into(wearHead);
        }

        // A free row animates from 1 up to the received count. A row that already shows a model
        // adds the received count to that model and animates from the old total: an existing 4
        // plus a received 3 shows 7 and counts up from 4 to 7.
        int originalCount = 1;
        GiftModel existed = (GiftModel) targetView.getTag();
        String showText;
        if (existed != null) {
            originalCount = existed.getCount();
            existed.setCount(existed.getCount() + receivedModel.getCount());
            showText = String.valueOf(existed.getCount());
            count.setText(showText);
        } else {
            showText = String.valueOf(receivedModel.getCount());
            count.setText(showText);
        }
        // userVip values 1 and 2 each select their own background; every other value uses the
        // default shape.
        if (receivedModel.getUserVip() == 1) {
            item.setBackgroundResource(R.drawable.bg_gift_yellow);
        } else if (receivedModel.getUserVip() == 2) {
            item.setBackgroundResource(R.drawable.bg_gift_pruple);
        } else {
            item.setBackgroundResource(R.drawable.shape_gift_item_bg);
        }

        loadAvatar(giftHead, receivedModel.getPic());

        if (numAnim == null) numAnim = new NumAnim();
        numAnim.animateCount(count, originalCount);


    }

    private void loadAvatar(ImageView imageView, String url) {
        ImageLoader.getInstance().createConfig(url)
                .with(activity).placeholder(R.drawable.ic_avatar_default)
                .transform(new CircleCrop())
                .into(imageView);
    }

    /**
     * needAnimation is true when the row already holds a model, meaning this gift repeats one on
     * screen. A fresh row gets the model as its tag and plays the enter animation. A repeat keeps
     * the existing tag, whose count bind has already raised, and cancels the pending hide so the
     * timer starts again from now.
     */
    private void showGift(View targetView, GiftModel receivedModel, boolean needAnimation) {
        targetView.setVisibility(VISIBLE);
        bindGiftView(targetView, receivedModel);
        if (!needAnimation) {
            targetView.setTag(receivedModel);
            startEnterAnimation(targetView);
        }
        if (targetView == primaryGiftView) {
            if (needAnimation) {
                MainHandler.getInstance().removeCallbacks(hidePrimaryTask);
            }
            MainHandler.getInstance().postDelayed(hidePrimaryTask, getClearTime());
        } else {
            if (needAnimation) {
                MainHandler.getInstance().removeCallbacks(hideSecondaryTask);
            }
            MainHandler.getInstance().postDelayed(hideSecondaryTask, getClearTime());
        }
    }

    public Animation loadEnterAnimation(Context context) {
        return AnimationUtils.loadAnimation(context, R.anim.gift_in);
    }

    /**
     * Keeps only the newest AnimatorSet. Before a new count animation starts, the previous set is
     * stripped of its listeners and ended, so it jumps to its final values instead of running on.
     */
    private class NumAnim {
        private Animator runningAnimator = null;

        private static void updateText(final View textview, ValueAnimator animation) {
            int currentValue = (Integer) animation.getAnimatedValue();
            ((TextView) textview).setText(String.valueOf(currentValue));
        }

        public void animateCount(final View textview, int startNumber) {
            // The target number is read before the previous animator is ended, because ending it
            // fires a last update that may overwrite this TextView with the older total.
            String endText = ((TextView) textview).getText().toString();
            if (runningAnimator != null) {
                runningAnimator.removeAllListeners();
                runningAnimator.end();
                runningAnimator.cancel();
            }
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(textview, "scaleX", 1.6f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(textview, "scaleY", 1.6f, 1f);
            // Parses the number that bindGiftView has just written into the TextView; text that is
            // not an integer would throw NumberFormatException.
            int end = Integer.valueOf(endText);
            ValueAnimator countAnim = ValueAnimator.ofInt(startNumber, end);
            countAnim.addUpdateListener(animation -> updateText(textview, animation));
            AnimatorSet set = new AnimatorSet();
            runningAnimator = set;
            // For 500 ms the count tweens upward while the text scales from 1.6 back down to 1.
            set.setDuration(500);
            set.setInterpolator(new AccelerateDecelerateInterpolator());

            set.playTogether(countAnim, scaleX, scaleY);
            set.start();
        }
    }

    /**
     * put() goes into an unbounded LinkedBlockingQueue, so it does not wait for space.
     */
    public void enqueue(GiftModel model) {
        if (giftQueue != null) {
            try {
                giftQueue.enqueue(model);
            } catch (InterruptedException exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Removes both rows, cancels their pending hide tasks and empties the queue. The row fields
     * keep pointing at the removed views until onAttachedToWindow runs again.
     */
    public void clearAll() {
        this.removeAllViews();
        MainHandler.getInstance().removeCallbacks(hidePrimaryTask);
        MainHandler.getInstance().removeCallbacks(hideSecondaryTask);
        if (giftQueue != null) giftQueue.clear();
    }

    private View getGiftItemView() {
        // Inflated with no parent, so the item takes default layout params when addView adds it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_gift_item, null);
        return view;
    }

    /**
     * Entry point for an incoming gift. When no row fits, the gift's count is added to a queued
     * entry from the same sender with the same id, or the gift is appended to the queue if there
     * is no such entry.
     */
    public synchronized void showOrQueueGift(GiftModel receivedModel) {
        View target = findTargetView(receivedModel);
        if (target == null) {
            if (!mergeIntoQueue(receivedModel)) {
                enqueue(receivedModel);
            }
        } else {
            boolean needAnimation = target.getTag() != null;
            showGift(target, receivedModel, needAnimation);
        }
    }

}
