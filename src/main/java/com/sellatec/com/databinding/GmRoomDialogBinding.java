/*
 * Binds the gm_room_dialog layout, whose root is a CardView, to typed fields for two images, a
 * LinearLayout area, a ConstraintLayout progress panel and a ProgressBar. inflate builds the tree
 * without attaching it and forwards the root to bind. bind searches for the five children in a
 * fixed order and creates the binding only if all are found. Otherwise it throws a
 * NullPointerException that names the first absent id.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatec.com.R;

public final class GmRoomDialogBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivLoadClose;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final LinearLayout layWebview;

    @NonNull
    public final ConstraintLayout llProgress;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The constructor is private; bind is the only path to an instance, so all fields are set and
     * non-null.
     */
    private GmRoomDialogBinding(@NonNull CardView rootView, @NonNull ImageView ivLoadClose, @NonNull ImageView ivPic,
                                @NonNull LinearLayout layWebview, @NonNull ConstraintLayout llProgress,
                                @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.ivLoadClose = ivLoadClose;
        this.ivPic = ivPic;
        this.layWebview = layWebview;
        this.llProgress = llProgress;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static GmRoomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent contributes layout params only; if attachToParent is true, the addView call
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.gm_room_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GmRoomDialogBinding bind(@NonNull View rootView) {
        int id;
        // The search order is ivLoadClose, ivPic, lay_webview, llProgress, progressBar. Because id
        // is assigned before each search, a break leaves it at the first missing one; for example,
        // it holds llProgress when only the last two are absent.
        missingId: {
            id = R.id.ivLoadClose;
            ImageView ivLoadClose = ViewBindings.findChildViewById(rootView, id);
            if (ivLoadClose == null) {
                break missingId;
            }

            id = R.id.ivPic;
            ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.lay_webview;
            LinearLayout layWebview = ViewBindings.findChildViewById(rootView, id);
            if (layWebview == null) {
                break missingId;
            }

            id = R.id.llProgress;
            ConstraintLayout llProgress = ViewBindings.findChildViewById(rootView, id);
            if (llProgress == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root must be a CardView; otherwise this cast throws ClassCastException after all
            // lookups have passed.
            return new GmRoomDialogBinding((CardView) rootView, ivLoadClose, ivPic, layWebview, llProgress,
                    progressBar);
        }
        // Resolves the id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
