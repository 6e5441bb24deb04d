/*
 * Gives typed access to a row built from the ease_row_sent_file layout: a LinearLayout root and
 * sixteen child views. Both inflate methods create the tree and delegate to bind, and bind can
 * also be called directly on an existing tree. bind looks up the sixteen children in a fixed
 * order, stops at the first one it cannot find, and otherwise passes them all to the private
 * constructor. The fields are final and never reassigned, so a binding keeps referring to the tree
 * it was built from.
 */
package com.hyphenate.easeui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.widget.EaseImageView;

public final class EaseRowSentFileBinding implements ViewBinding {
    /**
     * Private and returned only through getRoot; its LinearLayout type comes from the cast in
     * bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout bubble;

    @NonNull
    public final ConstraintLayout clBubbleOut;

    /**
     * Declared as a RelativeLayout, so the view under iv_file_bg must be one; the cast made when
     * bind assigns the lookup result enforces this.
     */
    @NonNull
    public final RelativeLayout ivFileBg;

    /**
     * This field and the public ones after it give callers direct access to the row's children;
     * none can be null once a binding exists.
     */
    @NonNull
    public final ImageView ivFileIcon;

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
    public final TextView tvFileName;

    @NonNull
    public final TextView tvFileSize;

    @NonNull
    public final TextView tvFileState;

    @NonNull
    public final TextView tvUserid;

    /**
     * Private so the only way to get an instance is through bind, which passes the sixteen
     * children in field order after checking each one.
     */
    private EaseRowSentFileBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout bubble,
            @NonNull ConstraintLayout clBubbleOut, @NonNull RelativeLayout ivFileBg,
            @NonNull ImageView ivFileIcon, @NonNull EaseImageView ivUserhead,
            @NonNull LinearLayout llBottomBubble, @NonNull ImageView msgStatus,
            @NonNull ProgressBar progressBar, @NonNull RadioButton rbSelect,
            @NonNull TextView timestamp, @NonNull TextView tvAck, @NonNull TextView tvDelivered,
            @NonNull TextView tvFileName, @NonNull TextView tvFileSize, @NonNull TextView tvFileState,
            @NonNull TextView tvUserid) {
        this.rootView = rootView;
        this.bubble = bubble;
        this.clBubbleOut = clBubbleOut;
        this.ivFileBg = ivFileBg;
        this.ivFileIcon = ivFileIcon;
        this.ivUserhead = ivUserhead;
        this.llBottomBubble = llBottomBubble;
        this.msgStatus = msgStatus;
        this.progressBar = progressBar;
        this.rbSelect = rbSelect;
        this.timestamp = timestamp;
        this.tvAck = tvAck;
        this.tvDelivered = tvDelivered;
        this.tvFileName = tvFileName;
        this.tvFileSize = tvFileSize;
        this.tvFileState = tvFileState;
        this.tvUserid = tvUserid;
    }

    /**
     * Gives back the view that bind received, as a LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attachment.
     */
    @NonNull
    public static EaseRowSentFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EaseRowSentFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false so root is the row itself, which bind requires. The
        // parent, if given, only shapes the root's layout parameters.
        View root = inflater.inflate(R.layout.ease_row_sent_file, parent, false);
        // Attaching happens here instead of inside inflate; a true flag therefore needs a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a complete binding or throws: a NullPointerException names the first missing child,
     * and a root that is not a LinearLayout fails the cast at the end.
     */
    @NonNull
    public static EaseRowSentFileBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported by its ID.
        int id;
        // The labeled block lets any failed lookup skip the return and reach the error code, with
        // id naming the view that was missing.
        missingId: {
            // The lookups run in a fixed sequence. For example, if both iv_file_icon and
            // tv_file_size are missing, only iv_file_icon is reported, because its check comes
            // first.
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

            id = R.id.iv_file_bg;
            RelativeLayout ivFileBg = ViewBindings.findChildViewById(rootView, id);
            if (ivFileBg == null) {
                break missingId;
            }

            id = R.id.iv_file_icon;
            ImageView ivFileIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivFileIcon == null) {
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

            id = R.id.tv_file_name;
            TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) {
                break missingId;
            }

            id = R.id.tv_file_size;
            TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
            if (tvFileSize == null) {
                break missingId;
            }

            id = R.id.tv_file_state;
            TextView tvFileState = ViewBindings.findChildViewById(rootView, id);
            if (tvFileState == null) {
                break missingId;
            }

            id = R.id.tv_userid;
            TextView tvUserid = ViewBindings.findChildViewById(rootView, id);
            if (tvUserid == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups have returned a view of the declared type.
            return new EaseRowSentFileBinding((LinearLayout) rootView, bubble, clBubbleOut,
                    ivFileBg, ivFileIcon, ivUserhead, llBottomBubble, msgStatus, progressBar,
                    rbSelect, timestamp, tvAck, tvDelivered, tvFileName, tvFileSize, tvFileState,
                    tvUserid);
        }
        // For example, if only tv_userid is absent, the first fifteen lookups pass. The last break
        // leaves id equal to R.id.tv_userid, and the message ends with the package name and
        // :id/tv_userid.
        String missingId = rootView.getResources().getResourceName(id);
        // Whichever child is missing, the caller gets a NullPointerException; only the resource
        // name in the message differs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
