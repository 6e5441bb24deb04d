/*
 * Connects an ActivityEndLive to its inflated layout and later tears that link down. The
 * constructor resolves each view id into the matching field on the target, failing fast if a
 * required view is absent. Clicks on the exit and follow views go through a debouncing listener
 * into target.onViewClick. unbind() nulls the fields and detaches both listeners; it must run at
 * most once, since a second call throws.
 */
package com.sellatec.com.ui.livingroom.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sellatec.com.R;
import com.sellatec.com.widget.CustomRoundView;
import com.sellatec.com.widget.IdContentView;

public class ActivityEndLive_ViewBinding implements Unbinder {
  private ActivityEndLive target;

  /**
   * The exit and follow views are also held here, so unbind() can remove their listeners after the
   * target's fields are nulled.
   */
  private View exitView;

  private View followView;

  @UiThread
  public ActivityEndLive_ViewBinding(final ActivityEndLive target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type; the quoted
    // description names the field in that error.
    target.ivEndLiveBg = Utils.findRequiredViewAsType(source, R.id.iv_end_live_bg, "field 'ivEndLiveBg'", 
        ImageView.class);
    target.ivEndLiveHead = Utils.findRequiredViewAsType(source, R.id.iv_end_live_head, "field 'ivEndLiveHead'", 
        CustomRoundView.class);
    target.tvEndLiveNick = Utils.findRequiredViewAsType(source, R.id.tv_end_live_nick, "field 'tvEndLiveNick'", 
        TextView.class);
    target.tvEndLiveUid = Utils.findRequiredViewAsType(source, R.id.tv_end_live_uid, "field 'tvEndLiveUid'", 
        IdContentView.class);
    target.tvLivingTime = Utils.findRequiredViewAsType(source, R.id.tv_living_time, "field 'tvLivingTime'", 
        TextView.class);
    target.tvLivingConsumer = Utils.findRequiredViewAsType(source, R.id.tv_living_consumer, "field 'tvLivingConsumer'", 
        TextView.class);
    target.tvLivingIncome = Utils.findRequiredViewAsType(source, R.id.tv_living_income, "field 'tvLivingIncome'", 
        TextView.class);
    target.tvLivingAddfans = Utils.findRequiredViewAsType(source, R.id.tv_living_addfans, "field 'tvLivingAddfans'", 
        TextView.class);
    View view;
    // A view that carries both a field and a click handler is looked up once and then cast, so the
    // field and the listener share the same view.
    view = Utils.findRequiredView(source, R.id.tv_end_live_exit, "field 'tvEndLiveExit' and method 'onViewClick'");
    target.tvEndLiveExit = Utils.castView(view, R.id.tv_end_live_exit, "field 'tvEndLiveExit'", TextView.class);
    exitView = view;
    // Repeat clicks are ignored until the listener re-enables itself on the next main-thread post,
    // so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.tvliveend1 = Utils.findRequiredViewAsType(source, R.id.tvliveend1, "field 'tvliveend1'", TextView.class);
    target.tvliveend2 = Utils.findRequiredViewAsType(source, R.id.tvliveend2, "field 'tvliveend2'", TextView.class);
    // The tvliveend3 field is bound to the layout id textView3, not to an id matching its name.
    target.tvliveend3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'tvliveend3'", TextView.class);
    target.tvliveend4 = Utils.findRequiredViewAsType(source, R.id.tvliveend4, "field 'tvliveend4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_endlive_follow, "field 'tvEndliveFollow' and method 'onViewClick'");
    target.tvEndliveFollow = Utils.castView(view, R.id.tv_endlive_follow, "field 'tvEndliveFollow'", 
        TextView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.ivHeadwear = Utils.findRequiredViewAsType(source, R.id.iv_headwear, "field 'ivHeadwear'", 
        ImageView.class);
    target.ivAnchorLv = Utils.findRequiredViewAsType(source, R.id.iv_anchor_lv, "field 'ivAnchorLv'", 
        SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityEndLive target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEndLiveBg = null;
    target.ivEndLiveHead = null;
    target.tvEndLiveNick = null;
    target.tvEndLiveUid = null;
    target.tvLivingTime = null;
    target.tvLivingConsumer = null;
    target.tvLivingIncome = null;
    target.tvLivingAddfans = null;
    target.tvEndLiveExit = null;
    target.tvliveend1 = null;
    target.tvliveend2 = null;
    target.tvliveend3 = null;
    target.tvliveend4 = null;
    target.tvEndliveFollow = null;
    target.ivHeadwear = null;
    target.ivAnchorLv = null;

    // Removing the listeners drops the views' references back to the activity held by the
    // anonymous listeners.
    exitView.setOnClickListener(null);
    exitView = null;
    followView.setOnClickListener(null);
    followView = null;
  }
}
