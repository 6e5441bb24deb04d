/*
 * Binds the gift number popup layout, a ConstraintLayout root holding one RecyclerView, to typed
 * fields. Only bind is offered, so callers inflate the layout themselves and pass in its root.
 * bind fails with a NullPointerException naming m_rv_num when that child is absent.
 */
package com.sellatec.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatec.com.R;

public final class GiftNumPopupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView mRvNum;

    private GiftNumPopupBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView mRvNum) {
        this.rootView = rootView;
        this.mRvNum = mRvNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GiftNumPopupBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, a break can only mean m_rv_num was not found under rootView, so
        // the message always names that id.
        missingId: {
            id = R.id.m_rv_num;
            RecyclerView mRvNum = ViewBindings.findChildViewById(rootView, id);
            if (mRvNum == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed; any other root type
            // throws ClassCastException.
            return new GiftNumPopupBinding((ConstraintLayout) rootView, mRvNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
