/*
 * Connects the views of FragmentMine's inflated layout to that fragment and later releases them.
 * The constructor looks up each view by id in the given root, stores most of them in the
 * fragment's fields, and sends taps on eighteen views to the fragment's single onViewClick method.
 * unbind reverses this by clearing those fields and detaching every listener. The constructor runs
 * once per layout, and unbind may be called only once after it, because a second call throws.
 */
package com.sellatec.com.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;
import com.sellatec.com.R;
import com.sellatec.com.widget.IdContentView;

public class FragmentMine_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. It is set to null by unbind, and that null is what marks
   * the bindings as already cleared.
   */
  private FragmentMine target;

  /**
   * Each of the eighteen View fields holds a clickable view only so that unbind can detach its
   * listener. Nine of them, from viewSetting onward, have no matching field in the fragment, so
   * this class is the only place they are kept.
   */
  private View viewMainHead;

  private View viewHeadwear;

  private View viewMyNotice;

  private View viewDealer;

  private View viewSetting;

  private View viewMineInfo;

  private View viewCopy;

  private View viewFriend;

  private View viewFollow;

  private View viewMyService;

  private View viewFans;

  private View viewDiamond;

  private View viewPoints;

  private View viewHostCenter;

  private View viewAgency;

  private View viewStore;

  private View viewLevel;

  private View viewAbout;

  /**
   * Each lookup throws if the id is missing from source or the view has the wrong class, so a
   * layout change fails here rather than later. The quoted strings only name the member in that
   * error message. The annotation requires the main thread because views are touched.
   */
  @UiThread
  public FragmentMine_ViewBinding(final FragmentMine target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into a fragment field if there is
    // one, kept in the matching View field, and then given its listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call, for views that only need a
    // field.
    target.idMainUserId = Utils.findRequiredViewAsType(source, R.id.id_main_uid, "field 'idMainUserId'", IdContentView.class);
    view = Utils.findRequiredView(source, R.id.iv_main_head, "field 'ivMainHead' and method 'onViewClick'");
    target.ivMainHead = Utils.castView(view, R.id.iv_main_head, "field 'ivMainHead'", ImageView.class);
    viewMainHead = view;
    // DebouncingOnClickListener drops a tap that arrives before its re-enable post from an earlier
    // tap has run. It turns a quick double tap into one call, across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls this same method with the tapped view, so onViewClick must tell the
        // views apart by v.getId().
        target.onViewClick(v);
      }
    });
    target.tvMainNick = Utils.findRequiredViewAsType(source, R.id.tv_main_nick, "field 'tvMainNick'", TextView.class);
    target.ivMainSex = Utils.findRequiredViewAsType(source, R.id.iv_main_sex, "field 'ivMainSex'", ImageView.class);
    // The friend, following and fans counters use ids that must resolve to TextView instances, or
    // the cast throws.
    target.tvFriendnum = Utils.findRequiredViewAsType(source, R.id.ll_friendnum, "field 'tvFriendnum'", TextView.class);
    target.tvFollowingnum = Utils.findRequiredViewAsType(source, R.id.ll_followingnum, "field 'tvFollowingnum'", TextView.class);
    target.tvFansnum = Utils.findRequiredViewAsType(source, R.id.ll_fansnum, "field 'tvFansnum'", TextView.class);
    target.levelContentView = Utils.findRequiredViewAsType(source, R.id.level_content_view, "field 'levelContentView'", ImageView.class);
    target.iv_main_seller = Utils.findRequiredViewAsType(source, R.id.iv_main_seller, "field 'iv_main_seller'", ImageView.class);
    target.iv_main_bd = Utils.findRequiredViewAsType(source, R.id.iv_main_bd, "field 'iv_main_bd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_headwear, "field 'ivHeadwear' and method 'onViewClick'");
    target.ivHeadwear = Utils.castView(view, R.id.iv_headwear, "field 'ivHeadwear'", ImageView.class);
    viewHeadwear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // This field is a SimpleDraweeView rather than a plain ImageView, so the matching field in the
    // fragment must have that type.
    target.ivAnchorLv = Utils.findRequiredViewAsType(source, R.id.iv_anchor_lv, "field 'ivAnchorLv'", SimpleDraweeView.class);
    target.ivAdminIcon = Utils.findRequiredViewAsType(source, R.id.iv_admin_icon, "field 'ivAdminIcon'", ImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vipicon, "field 'ivVip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_my_notice, "field 'ivMyNotice' and method 'onViewClick'");
    target.ivMyNotice = Utils.castView(view, R.id.iv_my_notice, "field 'ivMyNotice'", ImageView.class);
    viewMyNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvMyNoticeNum = Utils.findRequiredViewAsType(source, R.id.tv_myNotice_num, "field 'tvMyNoticeNum'", TextView.class);
    target.tvDiamondNum = Utils.findRequiredViewAsType(source, R.id.tv_diamond_num, "field 'tvDiamondNum'", TextView.class);
    target.tvPointsNum = Utils.findRequiredViewAsType(source, R.id.tv_points_num, "field 'tvPointsNum'", TextView.class);
    target.m_tv_age = Utils.findRequiredViewAsType(source, R.id.m_tv_age, "field 'm_tv_age'", TextView.class);
    // SVGAImageView is the animation view from the svgaplayer library, bound like any other typed
    // field.
    target.svga_view = Utils.findRequiredViewAsType(source, R.id.svga_view, "field 'svga_view'", SVGAImageView.class);
    target.iv_nice_num = Utils.findRequiredViewAsType(source, R.id.iv_nice_number_icon, "field 'iv_nice_num'", ImageView.class);
    // The only RelativeLayout stored as a field. It is both kept in rl_dealer and made clickable.
    view = Utils.findRequiredView(source, R.id.rl_dealer, "field 'rl_dealer' and method 'onViewClick'");
    target.rl_dealer = Utils.castView(view, R.id.rl_dealer, "field 'rl_dealer'", RelativeLayout.class);
    viewDealer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.iv_official = Utils.findRequiredViewAsType(source, R.id.iv_official, "field 'iv_official'", ImageView.class);
    // From here on the views only get click handling. Their description strings name just the
    // method, and nothing is written into the fragment.
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onViewClick'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_info, "method 'onViewClick'");
    viewMineInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_copy, "method 'onViewClick'");
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_friend, "method 'onViewClick'");
    viewFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "method 'onViewClick'");
    viewFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_service, "method 'onViewClick'");
    viewMyService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onViewClick'");
    viewFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The diamond and points rows register the container ids, so a tap anywhere in the row reaches
    // onViewClick.
    view = Utils.findRequiredView(source, R.id.cl_diamond, "method 'onViewClick'");
    viewDiamond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_points, "method 'onViewClick'");
    viewPoints = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_host_center, "method 'onViewClick'");
    viewHostCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agency, "method 'onViewClick'");
    viewAgency = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_store, "method 'onViewClick'");
    viewStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_level, "method 'onViewClick'");
    viewLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClick'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Subclasses that override this must call super, or the fields and listeners below stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentMine target = this.target;
    // A second unbind, or one after the first has cleared target, fails here instead of calling
    // methods on already-null View fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below so that any later call sees the bindings as gone, even if a
    // step below throws.
    this.target = null;

    // Clearing these fields means the fragment no longer holds views from a layout that may
    // already be destroyed. Code that reads these fields after unbind gets null.
    target.idMainUserId = null;
    target.ivMainHead = null;
    target.tvMainNick = null;
    target.ivMainSex = null;
    target.tvFriendnum = null;
    target.tvFollowingnum = null;
    target.tvFansnum = null;
    target.levelContentView = null;
    target.iv_main_seller = null;
    target.iv_main_bd = null;
    target.ivHeadwear = null;
    target.ivAnchorLv = null;
    target.ivAdminIcon = null;
    target.ivVip = null;
    target.ivMyNotice = null;
    target.tvMyNoticeNum = null;
    target.tvDiamondNum = null;
    target.tvPointsNum = null;
    target.m_tv_age = null;
    target.svga_view = null;
    target.iv_nice_num = null;
    target.rl_dealer = null;
    target.iv_official = null;

    // Each anonymous listener captures target, so detaching it breaks the link from the view back
    // to the fragment. The View field is then cleared so this object drops the view too.
    viewMainHead.setOnClickListener(null);
    viewMainHead = null;
    viewHeadwear.setOnClickListener(null);
    viewHeadwear = null;
    viewMyNotice.setOnClickListener(null);
    viewMyNotice = null;
    viewDealer.setOnClickListener(null);
    viewDealer = null;
    // The listeners on the nine views with no fragment field are detached the same way; otherwise
    // nothing else would remove them.
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewMineInfo.setOnClickListener(null);
    viewMineInfo = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewFriend.setOnClickListener(null);
    viewFriend = null;
    viewFollow.setOnClickListener(null);
    viewFollow = null;
    viewMyService.setOnClickListener(null);
    viewMyService = null;
    viewFans.setOnClickListener(null);
    viewFans = null;
    viewDiamond.setOnClickListener(null);
    viewDiamond = null;
    viewPoints.setOnClickListener(null);
    viewPoints = null;
    viewHostCenter.setOnClickListener(null);
    viewHostCenter = null;
    viewAgency.setOnClickListener(null);
    viewAgency = null;
    viewStore.setOnClickListener(null);
    viewStore = null;
    viewLevel.setOnClickListener(null);
    viewLevel = null;
    // Last of the eighteen views bound in the constructor. Adding a clickable view there needs a
    // matching pair of lines here.
    viewAbout.setOnClickListener(null);
    viewAbout = null;
  }
}
