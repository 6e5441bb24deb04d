/*
 * Wraps the easy_include_controls layout, exposing two text views named duration and position and
 * a SeekBar under a RelativeLayout root. inflate creates the layout and delegates to bind. bind
 * finds each child by id in order and fails with a NullPointerException naming the first id not
 * found. getRoot returns the view that bind was given.
 */
package com.hyphenate.easeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.easeui.R;

public final class EasyIncludeControlsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView duration;

    @NonNull
    public final TextView position;

    @NonNull
    public final SeekBar seeker;

    /**
     * Called only from bind, once every child has been found.
     */
    private EasyIncludeControlsBinding(@NonNull RelativeLayout rootView, @NonNull TextView duration,
                                       @NonNull TextView position, @NonNull SeekBar seeker) {
        this.rootView = rootView;
        this.duration = duration;
        this.position = position;
        this.seeker = seeker;
    }

    @NonNull
    public static EasyIncludeControlsBinding bind(@NonNull View view) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.duration;
            // Children are checked in the order duration, position, seeker; with both position and
            // seeker absent, the error names position.
            TextView duration = ViewBindings.findChildViewById(view, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.position;
            TextView position = ViewBindings.findChildViewById(view, id);
            if (position == null) {
                break missingId;
            }

            id = R.id.seeker;
            SeekBar seeker = ViewBindings.findChildViewById(view, id);
            if (seeker == null) {
                break missingId;
            }

            // The root is the view passed in, not a looked-up child, so bind expects the layout's
            // own root RelativeLayout and throws ClassCastException for another type.
            return new EasyIncludeControlsBinding((RelativeLayout) view, duration, position, seeker);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static EasyIncludeControlsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EasyIncludeControlsBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself while parent supplies
        // its layout params; when attachToParent is true, the root is added to parent afterwards.
        View root = inflater.inflate(R.layout.easy_include_controls, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

}
