/*
 * Binds the fragment_pack_store layout, a LinearLayout root with a button container, a
 * RecyclerView and two TextViews, to typed fields. inflate inflates the layout detached and passes
 * its root to bind. bind resolves the four children in order and constructs the binding only when
 * every one exists, throwing otherwise.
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

public final class FragmentPackStoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvDressOrNot;

    @NonNull
    public final TextView tvRenew;

    private FragmentPackStoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonContainer,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvDressOrNot, @NonNull TextView tvRenew) {
        this.rootView = rootView;
        this.buttonContainer = buttonContainer;
        this.recyclerView = recyclerView;
        this.tvDressOrNot = tvDressOrNot;
        this.tvRenew = tvRenew;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload that uses no parent and no attachment.
     */
    @NonNull
    public static FragmentPackStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPackStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only shapes layout params here. Attaching happens in the addView
        // branch, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_pack_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPackStoreBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run buttonContainer, recyclerView, tvDressOrNot, tvRenew. Setting id first means
        // a break reports the first of these that is absent; for example, if both text views are
        // missing, the message names tvDressOrNot.
        missingId: {
            id = R.id.buttonContainer;
            LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvDressOrNot;
            TextView tvDressOrNot = ViewBindings.findChildViewById(rootView, id);
            if (tvDressOrNot == null) {
                break missingId;
            }

            id = R.id.tvRenew;
            TextView tvRenew = ViewBindings.findChildViewById(rootView, id);
            if (tvRenew == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the root must be a LinearLayout or the
            // cast throws ClassCastException.
            return new FragmentPackStoreBinding((LinearLayout) rootView, buttonContainer, recyclerView, tvDressOrNot,
                    tvRenew);
        }
        // Converts the numeric id to its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
