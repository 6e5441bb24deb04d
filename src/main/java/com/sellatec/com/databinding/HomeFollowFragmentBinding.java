/*
 * Binds the home_follow_fragment layout, rooted at a SmartRefreshLayout, to typed fields for a
 * Banner, a NestedScrollView, a top FrameLayout, an empty-list LinearLayout and a RecyclerView.
 * inflate builds the tree detached and passes it to bind. bind resolves the children by id in a
 * fixed order and constructs the binding only when all are present. The refreshLayout field is the
 * root itself, so getRoot and refreshLayout return the same object.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellatec.com.R;
import com.youth.banner.Banner;

public final class HomeFollowFragmentBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final NestedScrollView coordinatorLayout;

    @NonNull
    public final FrameLayout flTopBanner;

    @NonNull
    public final LinearLayout llFortuneNullList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The constructor is private; instances come only from bind, which supplies rootView for both
     * the rootView and refreshLayout parameters.
     */
    private HomeFollowFragmentBinding(@NonNull SmartRefreshLayout rootView, @NonNull Banner banner,
                                      @NonNull NestedScrollView coordinatorLayout, @NonNull FrameLayout flTopBanner,
                                      @NonNull LinearLayout llFortuneNullList, @NonNull SmartRefreshLayout refreshLayout,
                                      @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.banner = banner;
        this.coordinatorLayout = coordinatorLayout;
        this.flTopBanner = flTopBanner;
        this.llFortuneNullList = llFortuneNullList;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static HomeFollowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFollowFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The inflater never attaches the view itself; the branch below does, and it requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.home_follow_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFollowFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its search, so a break reports the first missing child in the
        // order banner, coordinatorLayout, fl_top_banner, ll_fortune_null_list, recyclerView.
        missingId: {
            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.coordinatorLayout;
            NestedScrollView coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.fl_top_banner;
            FrameLayout flTopBanner = ViewBindings.findChildViewById(rootView, id);
            if (flTopBanner == null) {
                break missingId;
            }

            id = R.id.ll_fortune_null_list;
            LinearLayout llFortuneNullList = ViewBindings.findChildViewById(rootView, id);
            if (llFortuneNullList == null) {
                break missingId;
            }

            // The refresh layout is the root, so it is cast rather than searched for. A different
            // root type throws ClassCastException here, after the first four lookups but before
            // the RecyclerView lookup.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as refreshLayout.
            return new HomeFollowFragmentBinding((SmartRefreshLayout) rootView, banner, coordinatorLayout, flTopBanner,
                    llFortuneNullList, refreshLayout, recyclerView);
        }
        // Reached only by a break; the resource name of the missing id goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
