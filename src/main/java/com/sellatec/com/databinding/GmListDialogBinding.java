/*
 * Binds the gm_list_dialog layout, a LinearLayout root with a title TextView and a RecyclerView,
 * to typed fields. inflate creates the view tree detached and passes it to bind. bind resolves the
 * two children by id and builds the binding, throwing with the missing id's name if either is
 * absent. The container field is the root itself rather than a looked-up child.
 */
package com.sellatec.com.databinding;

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

import com.sellatec.com.R;

public final class GmListDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView mTvTitle;

    @NonNull
    public final RecyclerView recyclerView;

    private GmListDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull TextView mTvTitle, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.container = container;
        this.mTvTitle = mTvTitle;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GmListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is left to the addView branch, so passing attachToParent as true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.gm_list_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GmListDialogBinding bind(@NonNull View rootView) {
        // The root doubles as container. This cast runs before any lookup, so a root that is not a
        // LinearLayout fails with ClassCastException before any missing ids are checked.
        LinearLayout container = (LinearLayout) rootView;

        int id;
        // id is set before each search, so a break reports mTvTitle if it is missing and
        // recyclerView otherwise.
        missingId: {
            id = R.id.mTvTitle;
            TextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (mTvTitle == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // rootView and container refer to the same object here.
            return new GmListDialogBinding((LinearLayout) rootView, container, mTvTitle, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
