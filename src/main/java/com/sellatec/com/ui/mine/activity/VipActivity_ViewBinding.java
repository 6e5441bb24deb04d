/*
 * Connects VipActivity's annotated fields to views found under a given root and sends clicks on
 * the back and picture views to onViewClicked. unbind undoes this. The two clickable views are
 * kept in fields so their listeners can be removed later, and a second unbind call throws.
 */
package com.sellatec.com.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellatec.com.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  private View viewReturn;

  private View viewProdPic;

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the layout lacks this id it fails with the given description, so the
    // layout must contain every bound view.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    viewReturn = view;
    // Repeated taps are filtered before being forwarded. The tapped view is passed through so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_prod_pic, "field 'ivProdPic' and method 'onViewClicked'");
    target.ivProdPic = Utils.castView(view, R.id.iv_prod_pic, "field 'ivProdPic'", ImageView.class);
    viewProdPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.vpFragmentvip = Utils.findRequiredViewAsType(source, R.id.vp_fragmentvip, "field 'vpFragmentvip'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipActivity target = this.target;
    // Nulling target marks the binding as spent, which is why a repeated unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.ivProdPic = null;
    target.magicIndicator = null;
    target.vpFragmentvip = null;

    // Listeners are removed because they hold a reference to the activity.
    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewProdPic.setOnClickListener(null);
    viewProdPic = null;
  }
}
