/*
 * Holds typed references to the views of fragment_block_list_layout under a LinearLayout root.
 * These are a floating header text, a RefreshLayout, a RecyclerView, a search bar, a sidebar and a
 * title bar. Calls flow from inflate to bind to the private constructor. bind looks up the six
 * children by id, stopping at the first one missing and throwing a NullPointerException with its
 * resource name. A returned binding therefore has every public field non-null, and getRoot gives
 * back the view passed to bind.
 */
package com.hyphenate.easeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseSearchView;
import com.hyphenate.easeui.widget.EaseSidebar;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.RefreshLayout;

public final class FragmentBlockListLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView floatingHeader;

    @NonNull
    public final RefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final EaseSearchView searchBar;

    @NonNull
    public final EaseSidebar sideBarContact;

    @NonNull
    public final EaseTitleBar titleContact;

    /**
     * Reachable only from bind, after all six lookups have returned views.
     */
    private FragmentBlockListLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView floatingHeader,
                                           @NonNull RefreshLayout refreshLayout, @NonNull RecyclerView rvList,
                                           @NonNull EaseSearchView searchBar, @NonNull EaseSidebar sideBarContact,
                                           @NonNull EaseTitleBar titleContact) {
        this.rootView = rootView;
        this.floatingHeader = floatingHeader;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.searchBar = searchBar;
        this.sideBarContact = sideBarContact;
        this.titleContact = titleContact;
    }

    @NonNull
    public static FragmentBlockListLayoutBinding bind(@NonNull View view) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.floating_header;
            // findChildViewById searches the children of view rather than view itself, so these
            // ids must sit below the root.
            TextView floatingHeader = ViewBindings.findChildViewById(view, id);
            if (floatingHeader == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            RefreshLayout refreshLayout = ViewBindings.findChildViewById(view, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(view, id);
            if (rvList == null) {
                break missingId;
            }

            // The result type comes from the variable it is assigned to, so a view with this id
            // but of another class fails at runtime with ClassCastException instead of the
            // missing-view error.
            id = R.id.search_bar;
            EaseSearchView searchBar = ViewBindings.findChildViewById(view, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.side_bar_contact;
            EaseSidebar sideBarContact = ViewBindings.findChildViewById(view, id);
            if (sideBarContact == null) {
                break missingId;
            }

            id = R.id.title_contact;
            EaseTitleBar titleContact = ViewBindings.findChildViewById(view, id);
            if (titleContact == null) {
                break missingId;
            }

            // The cast comes after all lookups, so a non-LinearLayout root surfaces as
            // ClassCastException only once every child has been found.
            return new FragmentBlockListLayoutBinding((LinearLayout) view, floatingHeader, refreshLayout, rvList,
                    searchBar, sideBarContact, titleContact);
        }
        // id is the last value assigned before the break. For example, if search_bar and
        // title_contact are both absent, the message names search_bar, because the lookups stop
        // there.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentBlockListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBlockListLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the layout root as the return value while parent still supplies
        // its layout params; addView below attaches the root only on request.
        View root = inflater.inflate(R.layout.fragment_block_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}
