/*
 * Binds a ConstraintLayout root that holds four image icons and an input text view. bind finds all
 * five children by ID in a fixed order and passes them to a private constructor. Callers supply an
 * already inflated view, since bind is the only factory here.
 */
package com.sellatec.com.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatec.com.R;

public final class LayoutRoomBottomBinding implements ViewBinding {
    public final ImageView ivEmoji;
    public final ImageView ivGame;
    public final ImageView ivGift;
    public final TextView tvInputMsg;
    private final ConstraintLayout root;
    public final ImageView ivRoomSet;

    /**
     * Each lookup depends on the previous one succeeding, and the root must be a ConstraintLayout
     * for the final cast.
     */
    public static LayoutRoomBottomBinding bind(View view) {
        // Holds the ID being looked up, so after a failed lookup it names the missing view. For
        // example, if iv_emoji and ivGame are found but ivGift is not, the exception names ivGift.
        int id = R.id.iv_emoji;
        ImageView emoji_icon = ViewBindings.findChildViewById(view, id);
        if (emoji_icon != null) {
            id = R.id.ivGame;
            ImageView game_icon = ViewBindings.findChildViewById(view, id);
            if (game_icon != null) {
                id = R.id.ivGift;
                ImageView gift_icon = ViewBindings.findChildViewById(view, id);
                if (gift_icon != null) {
                    id = R.id.ivRoomSet;
                    ImageView room_set_icon = ViewBindings.findChildViewById(view, id);
                    if (room_set_icon != null) {
                        id = R.id.tvInputMsg;
                        TextView input_msg_text = ViewBindings.findChildViewById(view, id);
                        if (input_msg_text != null) {
                            // The arguments are passed by position as emoji, game, gift, room-set,
                            // then input text, matching the constructor's parameter order.
                            return new LayoutRoomBottomBinding((ConstraintLayout) view, emoji_icon, game_icon, gift_icon, room_set_icon, input_msg_text);
                        }
                    }
                }
            }
        }
        // Reached only on a failed lookup; the resource name of the missing ID goes into the
        // exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Parameter order must stay in step with the call in bind, because every image parameter has
     * the same type and the compiler cannot catch a swap.
     */
    private LayoutRoomBottomBinding(ConstraintLayout root, ImageView ivEmoji, ImageView ivGame, ImageView ivGift, ImageView ivRoomSet, TextView tvInputMsg) {
        this.root = root;
        this.ivEmoji = ivEmoji;
        this.ivGame = ivGame;
        this.ivGift = ivGift;
        this.ivRoomSet = ivRoomSet;
        this.tvInputMsg = tvInputMsg;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
