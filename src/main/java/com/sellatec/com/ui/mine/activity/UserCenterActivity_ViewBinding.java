/*
 * Connects UserCenterActivity's annotated view fields to views looked up by id in a source view,
 * and sends clicks from ten of them to the activity's onViewClick through ButterKnife's debouncing
 * listener. Each clickable view is also kept in a private field, because two of them, rl_backpack
 * and tv_block, have no activity field and unbind must still detach every listener. The
 * constructor runs on the UI thread against the inflated layout. unbind sets every activity field
 * and listener to null and can run only once.
 */
package com.sellatec.com.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellatec.com.R;
import com.sellatec.com.widget.FlowLayout;
import com.sellatec.com.widget.IdContentView;
import com.sellatec.com.widget.LevelContentView;
import com.sellatec.com.widget.viewpager.AutoScrollViewPager;

public class UserCenterActivity_ViewBinding implements Unbinder {
  private UserCenterActivity target;

  /**
   * One saved view per click target; unbind uses these to detach listeners, independent of the
   * activity fields.
   */
  private View backView;

  private View friendNumView;

  private View followView;

  private View fansView;

  private View focusView;

  private View chatView;

  private View myRoomView;

  private View moreView;

  private View backpackView;

  private View blockView;

  @UiThread
  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup; its value is copied into the matching saved field before
    // the next lookup overwrites it.
    View view;
    // Plain fields use findRequiredViewAsType, which throws with the quoted description if the id
    // is absent or the view is of another type.
    target.ivMain = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'ivMain'", ImageView.class);
    target.asAlbum = Utils.findRequiredViewAsType(source, R.id.as_usercenter_album, "field 'asAlbum'", AutoScrollViewPager.class);
    // Clickable views are found untyped first, then cast, so one object serves both the field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // Every click listener here calls the same onViewClick, which has to tell the sources apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.fl_block = Utils.findRequiredViewAsType(source, R.id.fl_block, "field 'fl_block'", FrameLayout.class);
    target.ll_block = Utils.findRequiredViewAsType(source, R.id.ll_block, "field 'll_block'", LinearLayout.class);
    // Custom widget classes must match the layout's declared view class, or the cast fails while
    // binding.
    target.tvUserNickAndId = Utils.findRequiredViewAsType(source, R.id.tv_user_nick_and_id, "field 'tvUserNickAndId'", IdContentView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.ivGeder = Utils.findRequiredViewAsType(source, R.id.iv_geder, "field 'ivGeder'", ImageView.class);
    target.levelContentView = Utils.findRequiredViewAsType(source, R.id.lcv_level, "field 'levelContentView'", LevelContentView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
    target.llOnlineState = Utils.findRequiredViewAsType(source, R.id.ll_online_state, "field 'llOnlineState'", LinearLayout.class);
    target.tvNoTag = Utils.findRequiredViewAsType(source, R.id.tv_no_tag, "field 'tvNoTag'", TextView.class);
    // The friend, follow and fans counters are both fields and click targets.
    view = Utils.findRequiredView(source, R.id.tv_center_friendnum, "field 'tvCenterFriendnum' and method 'onViewClick'");
    target.tvCenterFriendnum = Utils.castView(view, R.id.tv_center_friendnum, "field 'tvCenterFriendnum'", TextView.class);
    friendNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_center_follow, "field 'tvCenterFollow' and method 'onViewClick'");
    target.tvCenterFollow = Utils.castView(view, R.id.tv_center_follow, "field 'tvCenterFollow'", TextView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_center_fans, "field 'tvCenterFans' and method 'onViewClick'");
    target.tvCenterFans = Utils.castView(view, R.id.tv_center_fans, "field 'tvCenterFans'", TextView.class);
    fansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivFollowicon = Utils.findRequiredViewAsType(source, R.id.iv_followicon, "field 'ivFollowicon'", ImageView.class);
    target.tvUsercenterFollow = Utils.findRequiredViewAsType(source, R.id.tv_usercenter_follow, "field 'tvUsercenterFollow'", TextView.class);
    target.llDetailsFollow = Utils.findRequiredViewAsType(source, R.id.ll_details_follow, "field 'llDetailsFollow'", LinearLayout.class);
    target.tvOnlineState = Utils.findRequiredViewAsType(source, R.id.tv_online_state, "field 'tvOnlineState'", TextView.class);
    // FlowLayout container read by the activity as fblTag.
    target.fblTag = Utils.findRequiredViewAsType(source, R.id.fbl_tag_container, "field 'fblTag'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_usercenter_focus, "field 'llFocus' and method 'onViewClick'");
    target.llFocus = Utils.castView(view, R.id.ll_usercenter_focus, "field 'llFocus'", LinearLayout.class);
    focusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_usercenter_chat, "field 'llChatEntry' and method 'onViewClick'");
    target.llChatEntry = Utils.castView(view, R.id.ll_usercenter_chat, "field 'llChatEntry'", LinearLayout.class);
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The id has an iv_ prefix but is cast to TextView, so the layout view with this id must be a
    // TextView.
    target.tvChatPriceMin = Utils.findRequiredViewAsType(source, R.id.iv_chat_price_per_min, "field 'tvChatPriceMin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_myroom, "field 'rlMyRoom' and method 'onViewClick'");
    target.rlMyRoom = Utils.castView(view, R.id.rl_myroom, "field 'rlMyRoom'", RelativeLayout.class);
    myRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llPoints = Utils.findRequiredViewAsType(source, R.id.ll_points, "field 'llPoints'", LinearLayout.class);
    target.ivArrow1 = Utils.findRequiredViewAsType(source, R.id.iv_arrow1, "field 'ivArrow1'", ImageView.class);
    target.tvRoomViewers = Utils.findRequiredViewAsType(source, R.id.tv_room_viewers_num, "field 'tvRoomViewers'", TextView.class);
    target.ivArrow5 = Utils.findRequiredViewAsType(source, R.id.iv_arrow5, "field 'ivArrow5'", ImageView.class);
    target.ivMineHeadwear = Utils.findRequiredViewAsType(source, R.id.iv_mine_headwear, "field 'ivMineHeadwear'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_usercenter_more, "field 'flUsercenterMore' and method 'onViewClick'");
    target.flUsercenterMore = Utils.castView(view, R.id.fl_usercenter_more, "field 'flUsercenterMore'", FrameLayout.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivMineRide = Utils.findRequiredViewAsType(source, R.id.iv_mine_ride, "field 'ivMineRide'", ImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.ivAdmin = Utils.findRequiredViewAsType(source, R.id.iv_adminicon, "field 'ivAdmin'", ImageView.class);
    // No activity field for the backpack row; only its click is bound, so backpackView is the sole
    // reference to it.
    view = Utils.findRequiredView(source, R.id.rl_backpack, "method 'onViewClick'");
    backpackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The block text is bound the same way, click only, with blockView as its sole reference.
    view = Utils.findRequiredView(source, R.id.tv_block, "method 'onViewClick'");
    blockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterActivity target = this.target;
    // A null target means unbind already ran; the exception stops a second pass from touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks the binding as spent before the fields are reset.
    this.target = null;

    // Every bound field is set to null so the activity keeps no references to views after
    // teardown.
    target.ivMain = null;
    target.asAlbum = null;
    target.ivBack = null;
    target.fl_block = null;
    target.ll_block = null;
    target.tvUserNickAndId = null;
    target.tvNickname = null;
    target.ivGeder = null;
    target.levelContentView = null;
    target.tvLocation = null;
    target.tvSign = null;
    target.ivDot = null;
    target.llOnlineState = null;
    target.tvNoTag = null;
    target.tvCenterFriendnum = null;
    target.tvCenterFollow = null;
    target.tvCenterFans = null;
    target.ivFollowicon = null;
    target.tvUsercenterFollow = null;
    target.llDetailsFollow = null;
    target.tvOnlineState = null;
    target.fblTag = null;
    target.llFocus = null;
    target.llChatEntry = null;
    target.tvChatPriceMin = null;
    target.rlMyRoom = null;
    target.llPoints = null;
    target.ivArrow1 = null;
    target.tvRoomViewers = null;
    target.ivArrow5 = null;
    target.ivMineHeadwear = null;
    target.flUsercenterMore = null;
    target.ivMineRide = null;
    target.ivVip = null;
    target.ivAdmin = null;

    // Listeners are detached only after the fields are cleared, through the saved views, which
    // cover the two rows that have no activity field.
    backView.setOnClickListener(null);
    backView = null;
    friendNumView.setOnClickListener(null);
    friendNumView = null;
    followView.setOnClickListener(null);
    followView = null;
    fansView.setOnClickListener(null);
    fansView = null;
    focusView.setOnClickListener(null);
    focusView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    myRoomView.setOnClickListener(null);
    myRoomView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    // Backpack and block listeners can only be reached here, since the activity holds no field for
    // either view.
    backpackView.setOnClickListener(null);
    backpackView = null;
    blockView.setOnClickListener(null);
    blockView = null;
  }
}
