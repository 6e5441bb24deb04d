/*
 * Binds the joined_agency_dialog layout. bind resolves seven required children in a fixed order
 * and passes them with the root ConstraintLayout to a private constructor. inflate creates the
 * tree and then calls bind. A missing child makes bind throw and name that child, so a binding is
 * never built with null fields.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.sellatec.com.R;

public final class JoinedAgencyDialogBinding implements ViewBinding {
    public final ShapeableImageView avatar;
    public final TextView acceptText;
    private final ConstraintLayout root;
    public final TextView contentText;
    public final TextView nameText;
    public final TextView titleText;
    /**
     * Typed as plain View, so only generic View operations are available without a cast.
     */
    public final View topLine;
    public final TextView timeText;

    /**
     * The root must be a ConstraintLayout for the cast in the success branch; the lookups stop at
     * the first absent child.
     */
    public static JoinedAgencyDialogBinding bind(View view) {
        // Reassigned before each lookup so that, on failure, it names the missing view. For
        // example, if m_iv_avatar, mTvAccept and m_tv_content are found but mTvName is not, the
        // message names mTvName.
        int id = R.id.m_iv_avatar;
        ShapeableImageView avatar = ViewBindings.findChildViewById(view, id);
        if (avatar != null) {
            id = R.id.mTvAccept;
            TextView accept_text = ViewBindings.findChildViewById(view, id);
            if (accept_text != null) {
                id = R.id.m_tv_content;
                TextView content_text = ViewBindings.findChildViewById(view, id);
                if (content_text != null) {
                    id = R.id.mTvName;
                    TextView name_text = ViewBindings.findChildViewById(view, id);
                    if (name_text != null) {
                        id = R.id.mTvTitle;
                        TextView title_text = ViewBindings.findChildViewById(view, id);
                        if (title_text != null) {
                            id = R.id.topLine;
                            View top_line = ViewBindings.findChildViewById(view, id);
                            if (top_line != null) {
                                id = R.id.tvTime;
                                TextView time_text = ViewBindings.findChildViewById(view, id);
                                if (time_text != null) {
                                    // The constructor maps arguments to fields by position:
                                    // avatar, accept, content, name, title, line, time.
                                    return new JoinedAgencyDialogBinding((ConstraintLayout) view, avatar, accept_text, content_text, name_text, title_text, top_line, time_text);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only when a lookup returned null; the numeric ID is turned into its resource name
        // for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * viewGroup must be non-null whenever attachToParent is true, since addView is called on it.
     */
    public static JoinedAgencyDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {

        // Inflating with attachToRoot false returns the layout root, which bind then casts to
        // ConstraintLayout.
        View view = layoutInflater.inflate(R.layout.joined_agency_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    private JoinedAgencyDialogBinding(ConstraintLayout root, ShapeableImageView avatar, TextView acceptText, TextView contentText, TextView nameText, TextView titleText, View topLine, TextView timeText) {
        this.root = root;
        this.avatar = avatar;
        this.acceptText = acceptText;
        this.contentText = contentText;
        this.nameText = nameText;
        this.titleText = titleText;
        this.topLine = topLine;
        this.timeText = timeText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
