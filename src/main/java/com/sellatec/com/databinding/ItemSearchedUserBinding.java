/*
 * Binds the item_searched_user layout. bind looks up ten required child views by resource ID and
 * passes them, with the root ConstraintLayout, to a private constructor. inflate builds the layout
 * first and then hands the new view to bind. The resulting object only holds view references and
 * sets no view content. Its public fields are final, so callers read them after a single bind or
 * inflate call.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.sellatec.com.R;

public final class ItemSearchedUserBinding implements ViewBinding {
    public final ImageView addAttationIcon;
    public final ShapeableImageView avatar;
    public final ImageView avatarBg;
    public final ImageView anchorLevelIcon;
    /**
     * Bound from R.id.clTag rather than an ID matching the field name, and it is the first lookup
     * bind performs.
     */
    public final Flow tagFlow;
    /**
     * Private and reached only through getRoot; it is the same object that was passed to bind,
     * cast to ConstraintLayout.
     */
    private final ConstraintLayout root;
    public final ImageView niceNumIcon;
    public final SVGAImageView svgaImage;
    public final TextView idText;
    public final TextView nameText;
    public final ImageView wealthLevelIcon;

    /**
     * Each lookup runs only if every earlier one found its view, so the search stops at the first
     * view that is missing. The passed view must be non-null and a ConstraintLayout or subclass,
     * otherwise the final cast throws ClassCastException.
     */
    public static ItemSearchedUserBinding bind(View view) {
        // Holds the ID of the current lookup, so when a lookup returns null the error names that
        // view. For example, if clTag and ivAddAttation are found but ivAnchorLevel is not, id is
        // R.id.ivAnchorLevel at the throw.
        int id = R.id.clTag;
        Flow tag_flow = ViewBindings.findChildViewById(view, id);
        if (tag_flow != null) {
            id = R.id.ivAddAttation;
            ImageView add_attation_icon = ViewBindings.findChildViewById(view, id);
            if (add_attation_icon != null) {
                id = R.id.ivAnchorLevel;
                ImageView anchor_level_icon = ViewBindings.findChildViewById(view, id);
                if (anchor_level_icon != null) {
                    id = R.id.ivAvatarBg;
                    ImageView avatar_bg = ViewBindings.findChildViewById(view, id);

                    if (avatar_bg != null) {
                        id = R.id.ivWealthLevel;
                        ImageView wealth_level_icon = ViewBindings.findChildViewById(view, id);

                        if (wealth_level_icon != null) {
                            id = R.id.m_iv_avatar;
                            ShapeableImageView avatar = ViewBindings.findChildViewById(view, id);

                            if (avatar != null) {
                                id = R.id.m_iv_nice_num;
                                ImageView nice_num_icon = ViewBindings.findChildViewById(view, id);
                                if (nice_num_icon != null) {
                                    id = R.id.m_svga_image;
                                    SVGAImageView svga_image = ViewBindings.findChildViewById(view, id);
                                    if (svga_image != null) {
                                        id = R.id.m_tv_id;
                                        TextView id_text = ViewBindings.findChildViewById(view, id);
                                        if (id_text != null) {
                                            id = R.id.mTvName;
                                            TextView name_text = ViewBindings.findChildViewById(view, id);
                                            if (name_text != null) {
                                                // The argument order here differs from the field
                                                // declaration order. The constructor matches
                                                // arguments to fields by position, so changing the
                                                // order on one side only would swap views between
                                                // fields.
                                                return new ItemSearchedUserBinding((ConstraintLayout) view, tag_flow, add_attation_icon, anchor_level_icon, avatar_bg, wealth_level_icon, avatar, nice_num_icon, svga_image, id_text, name_text);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; getResourceName turns the numeric ID into
        // its readable resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * When attachToParent is true, viewGroup must be non-null, or addView throws
     * NullPointerException.
     */
    public static ItemSearchedUserBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {

        // Passing false makes inflate return the layout's own root rather than the parent, which
        // is what bind needs; the parent is still used to build layout parameters.
        View view = layoutInflater.inflate(R.layout.item_searched_user, viewGroup, false);
        if (attachToParent) {
            // Attaching after inflation keeps the inflated root as the value handed to bind, while
            // still adding it to the parent.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    private ItemSearchedUserBinding(ConstraintLayout root, Flow flow, ImageView addAttationIcon, ImageView anchorLevelIcon, ImageView avatarBg, ImageView wealthLevelIcon, ShapeableImageView avatar, ImageView niceNumIcon, SVGAImageView svgaImage, TextView idText, TextView nameText) {
        this.root = root;
        this.tagFlow = flow;
        this.addAttationIcon = addAttationIcon;
        this.anchorLevelIcon = anchorLevelIcon;
        this.avatarBg = avatarBg;
        this.wealthLevelIcon = wealthLevelIcon;
        this.avatar = avatar;
        this.niceNumIcon = niceNumIcon;
        this.svgaImage = svgaImage;
        this.idText = idText;
        this.nameText = nameText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
