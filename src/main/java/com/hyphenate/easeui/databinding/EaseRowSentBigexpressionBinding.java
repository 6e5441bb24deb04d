/*
 * Holds the view tree of the ease_row_sent_bigexpression layout: a LinearLayout root plus direct
 * references to twelve child views. Both inflate overloads build the tree and pass its root to
 * bind. bind looks up every child by ID and only then calls the private constructor, and it can
 * also be called by itself on a tree inflated elsewhere. Every field is final and set once, so a
 * binding either holds all its views or is never created.
 */
package com.hyphenate.easeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseImageView;

public final class EaseRowSentBigexpressionBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot; typed as LinearLayout because bind casts the
     * view it receives to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Child references are public so callers can use them directly instead of repeating ID
     * lookups; each one is non-null whenever a binding exists.
     */
    @NonNull
    public final ConstraintLayout bubble;

    @NonNull
    public final ConstraintLayout clBubbleOut;

    @NonNull
    public final ImageView image;

    @NonNull
    public final EaseImageView ivUserhead;

    @NonNull
    public final LinearLayout llBottomBubble;

    @NonNull
    public final ImageView msgStatus;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RadioButton rbSelect;

    @NonNull
    public final TextView timestamp;

    @NonNull
    public final TextView tvAck;

    @NonNull
    public final TextView tvDelivered;

    @NonNull
    public final TextView tvUserid;

    /**
     * Private so that instances come only from bind, which has already rejected any missing child
     * before it reaches this call.
     */
    private EaseRowSentBigexpressionBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout bubble, @NonNull ConstraintLayout clBubbleOut,
            @NonNull ImageView image, @NonNull EaseImageView ivUserhead,
            @NonNull LinearLayout llBottomBubble, @NonNull ImageView msgStatus,
            @NonNull ProgressBar progressBar, @NonNull RadioButton rbSelect,
            @NonNull TextView timestamp, @NonNull TextView tvAck, @NonNull TextView tvDelivered,
            @NonNull TextView tvUserid) {
        this.rootView = rootView;
        this.bubble = bubble;
        this.clBubbleOut = clBubbleOut;
        this.image = image;
        this.ivUserhead = ivUserhead;
        this.llBottomBubble = llBottomBubble;
        this.msgStatus = msgStatus;
        this.progressBar = progressBar;
        this.rbSelect = rbSelect;
        this.timestamp = timestamp;
        this.tvAck = tvAck;
        this.tvDelivered = tvDelivered;
        this.tvUserid = tvUserid;
    }

    /**
     * Returns exactly the view that bind received, typed as LinearLayout rather than the View that
     * ViewBinding declares.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to build the root's XML layout parameters
     * against, and the row stays detached.
     */
    @NonNull
    public static EaseRowSentBigexpressionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EaseRowSentBigexpressionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout parameters suit that container. Attaching
        // stays false here and is done by addView instead, so root is the inflated row itself
        // rather than the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.ease_row_sent_bigexpression, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Never returns null: a missing child ends in a NullPointerException, and a root that is not a
     * LinearLayout ends in a ClassCastException at the constructor call.
     */
    @NonNull
    public static EaseRowSentBigexpressionBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported by its ID.
        int id;
        // Each failed lookup breaks out of this labeled block and skips the return, leaving id
        // equal to the ID that was not found.
        missingId: {
            // The first failure stops the search, so when several views are missing, the lookup
            // order decides which ID is reported.
            id = R.id.bubble;
            ConstraintLayout bubble = ViewBindings.findChildViewById(rootView, id);
            if (bubble == null) {
                break missingId;
            }

            id = R.id.cl_bubble_out;
            ConstraintLayout clBubbleOut = ViewBindings.findChildViewById(rootView, id);
            if (clBubbleOut == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.iv_userhead;
            EaseImageView ivUserhead = ViewBindings.findChildViewById(rootView, id);
            if (ivUserhead == null) {
                break missingId;
            }

            id = R.id.ll_bottom_bubble;
            LinearLayout llBottomBubble = ViewBindings.findChildViewById(rootView, id);
            if (llBottomBubble == null) {
                break missingId;
            }

            id = R.id.msg_status;
            ImageView msgStatus = ViewBindings.findChildViewById(rootView, id);
            if (msgStatus == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rb_select;
            RadioButton rbSelect = ViewBindings.findChildViewById(rootView, id);
            if (rbSelect == null) {
                break missingId;
            }

            id = R.id.timestamp;
            TextView timestamp = ViewBindings.findChildViewById(rootView, id);
            if (timestamp == null) {
                break missingId;
            }

            id = R.id.tv_ack;
            TextView tvAck = ViewBindings.findChildViewById(rootView, id);
            if (tvAck == null) {
                break missingId;
            }

            id = R.id.tv_delivered;
            TextView tvDelivered = ViewBindings.findChildViewById(rootView, id);
            if (tvDelivered == null) {
                break missingId;
            }

            id = R.id.tv_userid;
            TextView tvUserid = ViewBindings.findChildViewById(rootView, id);
            if (tvUserid == null) {
                break missingId;
            }

            return new EaseRowSentBigexpressionBinding((LinearLayout) rootView, bubble, clBubbleOut,
                    image, ivUserhead, llBottomBubble, msgStatus, progressBar, rbSelect, timestamp,
                    tvAck, tvDelivered, tvUserid);
        }
        // getResourceName gives the ID in package:type/entry form. For example, if bubble and
        // cl_bubble_out are found but image is not, id still equals R.id.image, and the message
        // ends with the package name followed by :id/image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
