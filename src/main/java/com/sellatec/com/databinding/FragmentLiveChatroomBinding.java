/*
 * Binds the fragment_live_chatroom layout to typed fields: a LinearLayout root with two framed
 * buttons and their icons, a top RelativeLayout, a MagicIndicator and a ViewPager. Callers either
 * call inflate, which inflates the layout and hands its root to bind, or call bind on a view they
 * already inflated. bind looks up each child by id in a fixed order. It constructs the binding
 * only when all seven are found, and otherwise throws naming the first absent id.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sellatec.com.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentLiveChatroomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flLeftButton;

    @NonNull
    public final FrameLayout flRigntButton;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivRignt;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final ViewPager vpLivechatroom;

    /**
     * The constructor is private, so instances only come from bind, which has already checked that
     * every field is non-null.
     */
    private FragmentLiveChatroomBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flLeftButton,
                                        @NonNull FrameLayout flRigntButton, @NonNull ImageView ivLeft,
                                        @NonNull ImageView ivRignt, @NonNull MagicIndicator magicIndicator,
                                        @NonNull RelativeLayout rlTop, @NonNull ViewPager vpLivechatroom) {
        this.rootView = rootView;
        this.flLeftButton = flLeftButton;
        this.flRigntButton = flRigntButton;
        this.ivLeft = ivLeft;
        this.ivRignt = ivRignt;
        this.magicIndicator = magicIndicator;
        this.rlTop = rlTop;
        this.vpLivechatroom = vpLivechatroom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and stays
     * detached.
     */
    @NonNull
    public static FragmentLiveChatroomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLiveChatroomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflation always passes false, so the inflater itself never attaches the view and the
        // parent only supplies layout params. Attaching is done by the explicit addView below, so
        // passing attachToParent as true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_live_chatroom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLiveChatroomBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before searching, so a break leaves id holding the first view
        // that was not found. When several views are missing, the earliest one in this order is
        // the one reported.
        missingId: {
            id = R.id.fl_left_button;
            FrameLayout flLeftButton = ViewBindings.findChildViewById(rootView, id);
            if (flLeftButton == null) {
                break missingId;
            }

            id = R.id.fl_rignt_button;
            FrameLayout flRigntButton = ViewBindings.findChildViewById(rootView, id);
            if (flRigntButton == null) {
                break missingId;
            }

            id = R.id.iv_left;
            ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.iv_rignt;
            ImageView ivRignt = ViewBindings.findChildViewById(rootView, id);
            if (ivRignt == null) {
                break missingId;
            }

            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.vp_livechatroom;
            ViewPager vpLivechatroom = ViewBindings.findChildViewById(rootView, id);
            if (vpLivechatroom == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here, after all seven lookups have passed.
            return new FragmentLiveChatroomBinding((LinearLayout) rootView, flLeftButton, flRigntButton, ivLeft,
                    ivRignt, magicIndicator, rlTop, vpLivechatroom);
        }
        // This runs only after a break, and the resource entry name of the missing id makes the
        // message readable. The local String reuses the label's name, which Java allows because
        // labels have their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
