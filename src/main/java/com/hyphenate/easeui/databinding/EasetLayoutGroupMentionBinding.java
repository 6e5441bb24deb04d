/*
 * Gives typed access to the views of the easet_layout_group_mention layout: a title text, a back
 * icon, a RefreshLayout and a RecyclerView list. Inflation goes through inflate, which always ends
 * in bind. bind resolves the four children by id, then casts the passed view to LinearLayoutCompat
 * as the root. Any missing child stops binding with a NullPointerException naming that id, so a
 * returned binding always has every field set.
 */
package com.hyphenate.easeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.RefreshLayout;

public final class EasetLayoutGroupMentionBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView groupSheetTitle;

    @NonNull
    public final AppCompatImageView iconBack;

    @NonNull
    public final RefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvList;

    /**
     * Private so that instances come only from bind, which supplies non-null views.
     */
    private EasetLayoutGroupMentionBinding(@NonNull LinearLayoutCompat rootView,
                                           @NonNull TextView groupSheetTitle, @NonNull AppCompatImageView iconBack,
                                           @NonNull RefreshLayout refreshLayout, @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.groupSheetTitle = groupSheetTitle;
        this.iconBack = iconBack;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
    }

    @NonNull
    public static EasetLayoutGroupMentionBinding bind(@NonNull View view) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.group_sheet_title;
            // Lookups run in the order title, back icon, refresh layout, list; if several children
            // are missing, only the first in this order is reported.
            TextView groupSheetTitle = ViewBindings.findChildViewById(view, id);
            if (groupSheetTitle == null) {
                break missingId;
            }

            id = R.id.icon_back;
            AppCompatImageView iconBack = ViewBindings.findChildViewById(view, id);
            if (iconBack == null) {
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

            // The cast runs only after all four lookups succeed, so a root of another type throws
            // ClassCastException rather than the missing-view error.
            return new EasetLayoutGroupMentionBinding((LinearLayoutCompat) view, groupSheetTitle, iconBack,
                    refreshLayout, rvList);
        }
        // id holds the value assigned just before the failing lookup, e.g. R.id.refresh_layout
        // when only that child is absent. getResourceName turns it into its package:id/name form
        // for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static EasetLayoutGroupMentionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EasetLayoutGroupMentionBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Passing false keeps the returned view equal
        // to the inflated root, so bind receives the layout's own root.
        View root = inflater.inflate(R.layout.easet_layout_group_mention, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

}
