/*
 * Binds the item_store_goods layout. bind finds eight required children of the root
 * ConstraintLayout in a fixed order and wraps them with the root in an immutable holder. inflate
 * creates the view tree and delegates to bind. If any child is absent, bind throws instead of
 * returning a partly filled binding.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatec.com.R;

public final class ItemStoreGoodsBinding implements ViewBinding {
    public final LinearLayout llButtonPack;
    public final TextView tvBuy;
    public final TextView tvDressOrNot;
    public final TextView tvDressed;
    public final TextView tvGoodsName;
    public final ImageView mIvPic;
    /**
     * Bound from R.id.tvPrice, unlike its neighbours whose field names match their IDs.
     */
    public final TextView priceText;
    public final TextView tvRenew;
    private final ConstraintLayout root;

    /**
     * The lookups are nested so each one runs only after the previous one succeeded. The root must
     * be a ConstraintLayout, or the cast in the success branch throws ClassCastException.
     */
    public static ItemStoreGoodsBinding bind(View view) {
        // Updated before every lookup, so at the throw it holds the first ID that was not found.
        // For example, if ll_button_pack, m_iv_pic and tv_buy resolve but tvDressOrNot does not,
        // the message names tvDressOrNot.
        int id = R.id.ll_button_pack;
        LinearLayout button_pack = ViewBindings.findChildViewById(view, id);
        if (button_pack != null) {
            id = R.id.m_iv_pic;
            ImageView mIvPic = ViewBindings.findChildViewById(view, id);
            if (mIvPic != null) {
                id = R.id.tv_buy;
                TextView buy_text = ViewBindings.findChildViewById(view, id);
                if (buy_text != null) {
                    id = R.id.tvDressOrNot;
                    TextView dress_or_not_text = ViewBindings.findChildViewById(view, id);
                    if (dress_or_not_text != null) {
                        id = R.id.tvDressed;
                        TextView dressed_text = ViewBindings.findChildViewById(view, id);
                        if (dressed_text != null) {
                            id = R.id.tvGoodsName;
                            TextView goods_name_text = ViewBindings.findChildViewById(view, id);
                            if (goods_name_text != null) {
                                id = R.id.tvPrice;
                                TextView price_text = ViewBindings.findChildViewById(view, id);
                                if (price_text != null) {
                                    id = R.id.tvRenew;
                                    TextView renew_text = ViewBindings.findChildViewById(view, id);
                                    if (renew_text != null) {
                                        // The constructor takes arguments by position in this
                                        // order: pack, picture, buy, dress-or-not, dressed, name,
                                        // price, renew. Both sides must change together.
                                        return new ItemStoreGoodsBinding((ConstraintLayout) view, button_pack, mIvPic, buy_text, dress_or_not_text, dressed_text, goods_name_text, price_text, renew_text);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the failing numeric ID into its resource name so the exception identifies the
        // missing view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * viewGroup may be null only when attachToParent is false; otherwise addView throws
     * NullPointerException.
     */
    public static ItemStoreGoodsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {

        // Inflating without attaching returns the item root itself, which bind casts and stores as
        // root.
        View view = layoutInflater.inflate(R.layout.item_store_goods, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    private ItemStoreGoodsBinding(ConstraintLayout root, LinearLayout linearLayout, ImageView mIvPic, TextView tvBuy, TextView tvDressOrNot, TextView tvDressed, TextView tvGoodsName, TextView priceText, TextView tvRenew) {
        this.root = root;
        this.llButtonPack = linearLayout;
        this.mIvPic = mIvPic;
        this.tvBuy = tvBuy;
        this.tvDressOrNot = tvDressOrNot;
        this.tvDressed = tvDressed;
        this.tvGoodsName = tvGoodsName;
        this.priceText = priceText;
        this.tvRenew = tvRenew;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
