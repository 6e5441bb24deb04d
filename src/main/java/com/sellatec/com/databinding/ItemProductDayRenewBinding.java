/*
 * Binds the item_product_day_renew layout, holding an ImageView found by ivSelected and a TextView
 * found by tvRenewDays under a RelativeLayout root. inflate creates the tree unattached, may add
 * it to parent, and delegates to bind. bind checks ivSelected before tvRenewDays and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatec.com.R;

public final class ItemProductDayRenewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView selectedImage;

    @NonNull
    public final TextView renewDaysText;

    /**
     * Private so that only bind creates instances, after both lookups succeed; the final fields
     * are never null afterwards.
     */
    private ItemProductDayRenewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView selectedImage, @NonNull TextView renewDaysText) {
        this.rootView = rootView;
        this.selectedImage = selectedImage;
        this.renewDaysText = renewDaysText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProductDayRenewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_product_day_renew, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductDayRenewBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of the labeled block before the constructor. id then still
        // holds that lookup's ID, which the code after the block turns into a resource name for
        // the message.
        missingId: {
            id = R.id.ivSelected;
            ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
            if (selectedImage == null) {
                break missingId;
            }

            id = R.id.tvRenewDays;
            TextView renewDaysText = ViewBindings.findChildViewById(rootView, id);
            if (renewDaysText == null) {
                break missingId;
            }

            return new ItemProductDayRenewBinding((RelativeLayout) rootView, selectedImage,
                    renewDaysText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
