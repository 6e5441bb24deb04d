/*
 * Gathers the LinearLayout root of the ease_row_sent_combine layout and fourteen of its child
 * views into one object whose fields are all final. Callers either go through one of the two
 * inflate methods, which end in bind, or pass an existing tree straight to bind. bind resolves the
 * children one at a time and builds the object only when none is missing, so no field of a
 * constructed binding is null.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseImageView;

public final class EaseRowSentCombineBinding implements ViewBinding {
    /**
     * The only field not exposed directly. getRoot returns it, and it holds the bind argument
     * after the cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Public final references let callers reach these views without more lookups and without being
     * able to swap them for other views.
     */
    @NonNull
    public final ConstraintLayout bubble;

    @NonNull
    public final ConstraintLayout clBubbleOut;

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
    public final TextView tvChatSummary;

    @NonNull
    public final TextView tvChatcontent;

    @NonNull
    public final AppCompatTextView tvCombineLabel;

    @NonNull
    public final TextView tvDelivered;

    @NonNull
    public final TextView tvUserid;

    /**
     * Parameters follow the field order. bind is the only caller, and it calls this only after all
     * fourteen lookups have returned a view.
     */
    private EaseRowSentCombineBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout bubble, @NonNull ConstraintLayout clBubbleOut,
            @NonNull EaseImageView ivUserhead, @NonNull LinearLayout llBottomBubble,
            @NonNull ImageView msgStatus, @NonNull ProgressBar progressBar,
            @NonNull RadioButton rbSelect, @NonNull TextView timestamp, @NonNull TextView tvAck,
            @NonNull TextView tvChatSummary, @NonNull TextView tvChatcontent,
            @NonNull AppCompatTextView tvCombineLabel, @NonNull TextView tvDelivered,
            @NonNull TextView tvUserid) {
        this.rootView = rootView;
        this.bubble = bubble;
        this.clBubbleOut = clBubbleOut;
        this.ivUserhead = ivUserhead;
        this.llBottomBubble = llBottomBubble;
        this.msgStatus = msgStatus;
        this.progressBar = progressBar;
        this.rbSelect = rbSelect;
        this.timestamp = timestamp;
        this.tvAck = tvAck;
        this.tvChatSummary = tvChatSummary;
        this.tvChatcontent = tvChatcontent;
        this.tvCombineLabel = tvCombineLabel;
        this.tvDelivered = tvDelivered;
        this.tvUserid = tvUserid;
    }

    /**
     * Hands back the root given to bind, typed as LinearLayout instead of the plain View that
     * ViewBinding declares.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a detached row: with no parent, no container-specific layout parameters are
     * applied to the root.
     */
    @NonNull
    public static EaseRowSentCombineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EaseRowSentCombineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the value returned is the layout's own root and not the
        // parent. Passing parent still lets the inflater create layout parameters of the parent's
        // type for that root.
        View root = inflater.inflate(R.layout.ease_row_sent_combine, parent, false);
        // Attaching is a separate step, so a true flag requires a non-null parent to call addView
        // on.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any View, but the final cast needs a LinearLayout root. A child that cannot be found
     * is reported as a NullPointerException naming that child's resource.
     */
    @NonNull
    public static EaseRowSentCombineBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported by its ID.
        int id;
        // A failed check breaks to the code after this block, with id still set to the ID that was
        // just tried; a run with no failures returns from inside the block instead.
        missingId: {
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

            id = R.id.tv_chat_summary;
            TextView tvChatSummary = ViewBindings.findChildViewById(rootView, id);
            if (tvChatSummary == null) {
                break missingId;
            }

            id = R.id.tv_chatcontent;
            TextView tvChatcontent = ViewBindings.findChildViewById(rootView, id);
            if (tvChatcontent == null) {
                break missingId;
            }

            id = R.id.tv_combine_label;
            // The generic lookup casts its result to the declared type at this assignment. A view
            // found under this ID that is not an AppCompatTextView therefore throws
            // ClassCastException here instead of yielding null.
            AppCompatTextView tvCombineLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCombineLabel == null) {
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

            return new EaseRowSentCombineBinding((LinearLayout) rootView, bubble, clBubbleOut,
                    ivUserhead, llBottomBubble, msgStatus, progressBar, rbSelect, timestamp, tvAck,
                    tvChatSummary, tvChatcontent, tvCombineLabel, tvDelivered, tvUserid);
        }
        // For example, if every lookup up to tv_chatcontent succeeds and tv_combine_label fails,
        // id holds R.id.tv_combine_label. The text then becomes "Missing required view with ID: "
        // followed by the package name and :id/tv_combine_label.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
