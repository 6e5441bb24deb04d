/*
 * Maps layout resource ids and root-view tags to the generated binding classes for eight screens.
 * getDataBinder first turns an R.layout id into a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag before building the matching binding.
 * getLayoutId runs the other way, from tag to R.layout id, through InnerLayoutIdLookup.
 * convertBrIdToString turns binding variable ids into names through InnerBrLookup. The tables are
 * static and filled once, so the tag strings in getDataBinder's switch and the keys in
 * InnerLayoutIdLookup must stay identical for a layout to round-trip.
 */
package com.sellatec.com;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellatec.com.databinding.ActivityAccountManagerBindingImpl;
import com.sellatec.com.databinding.ActivityNoticeSystemBindingImpl;
import com.sellatec.com.databinding.ActivitySecurityCodeBindingImpl;
import com.sellatec.com.databinding.ActivityWebviewBindingImpl;
import com.sellatec.com.databinding.AgencyActivityBindingImpl;
import com.sellatec.com.databinding.AgencyApplyActivityBindingImpl;
import com.sellatec.com.databinding.AgencyJoinActivityBindingImpl;
import com.sellatec.com.databinding.NickEditActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYACCOUNTMANAGER = 1;

  private static final int LAYOUT_ACTIVITYNOTICESYSTEM = 2;

  private static final int LAYOUT_ACTIVITYSECURITYCODE = 3;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 4;

  private static final int LAYOUT_AGENCYACTIVITY = 5;

  private static final int LAYOUT_AGENCYAPPLYACTIVITY = 6;

  private static final int LAYOUT_AGENCYJOINACTIVITY = 7;

  private static final int LAYOUT_NICKEDITACTIVITY = 8;

  /**
   * Filled once in the static block below, with one entry per local id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_manager, LAYOUT_ACTIVITYACCOUNTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_system, LAYOUT_ACTIVITYNOTICESYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_security_code, LAYOUT_ACTIVITYSECURITYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agency_activity, LAYOUT_AGENCYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agency_apply_activity, LAYOUT_AGENCYAPPLYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agency_join_activity, LAYOUT_AGENCYJOINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nick_edit_activity, LAYOUT_NICKEDITACTIVITY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Registers the data binding library's base adapters mapper as the single dependency of this
    // mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0 here, so the method falls through to the null return rather
    // than throwing. For example, R.layout.activity_webview gives 4 and goes on to the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout, a root view without a tag is an error rather than a miss: it throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNTMANAGER: {
          // The expected tag is "layout/<layout name>_0". Any other tag throws
          // IllegalArgumentException naming the layout and the tag received; every case below
          // follows the same pattern.
          if ("layout/activity_account_manager_0".equals(tag)) {
            return new ActivityAccountManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICESYSTEM: {
          if ("layout/activity_notice_system_0".equals(tag)) {
            return new ActivityNoticeSystemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_system is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECURITYCODE: {
          if ("layout/activity_security_code_0".equals(tag)) {
            return new ActivitySecurityCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_security_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_AGENCYACTIVITY: {
          if ("layout/agency_activity_0".equals(tag)) {
            return new AgencyActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agency_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_AGENCYAPPLYACTIVITY: {
          if ("layout/agency_apply_activity_0".equals(tag)) {
            return new AgencyApplyActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agency_apply_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_AGENCYJOINACTIVITY: {
          if ("layout/agency_join_activity_0".equals(tag)) {
            return new AgencyJoinActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agency_join_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NICKEDITACTIVITY: {
          if ("layout/nick_edit_activity_0".equals(tag)) {
            return new NickEditActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nick_edit_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup; otherwise only the first view's tag is
    // checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for any known layout with a tagged first view the method ends
      // in the null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null or unknown tags map to 0, the same "no layout" value getDataBinder uses; e.g.
    // "layout/nick_edit_activity_0" gives R.layout.nick_edit_activity.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in InnerBrLookup, so any id other than 0, 1 or 2
    // comes back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class whose table is built when Java first initializes it, on the first
   * convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * Binding variable ids by index: 0 is "_all", 1 is "viewModel" and 2 is "userViewModel".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
      sKeys.put(2, "userViewModel");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder: each key is a root-view tag and each value is the
   * R.layout id it belongs to. It is built on the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_account_manager_0", R.layout.activity_account_manager);
      sKeys.put("layout/activity_notice_system_0", R.layout.activity_notice_system);
      sKeys.put("layout/activity_security_code_0", R.layout.activity_security_code);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/agency_activity_0", R.layout.agency_activity);
      sKeys.put("layout/agency_apply_activity_0", R.layout.agency_apply_activity);
      sKeys.put("layout/agency_join_activity_0", R.layout.agency_join_activity);
      sKeys.put("layout/nick_edit_activity_0", R.layout.nick_edit_activity);
    }
  }
}
