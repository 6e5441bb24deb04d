/*
 * Shows products in a list with a picture, a name and the first price. The price is replaced by a
 * sold-out image when that price entry is marked sold out. onCreateViewHolder inflates the row
 * into a RecordListVH, which finds its views once and passes the row's parent layout to
 * bindClickListener. onBindViewHolder then passes the product at that position to bindIdItem.
 */
package com.sellatec.com.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sellatec.com.R;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.common.glide.ImageLoader;
import com.sellatec.com.ui.mine.bean.StoreListBean;
import com.sellatec.com.widget.recyclerview.BaseViewHolder;
import com.sellatec.com.widget.vlayout.AdapterBase;

public class UniqueIdListAdapter extends AdapterBase<UniqueIdListAdapter.RecordListVH, StoreListBean> {

    public UniqueIdListAdapter(Context context) {
        super(context, null);
    }

    @Override
    public void onBindViewHolder(RecordListVH holder, int position) {
        super.onBindViewHolder(holder, position);
        // A null entry skips binding, so a recycled row keeps its earlier content.
        StoreListBean info = getDataList().get(position);
        if (info != null) {
            holder.bindIdItem(getContext(), info);
        }
    }

    @Override
    public RecordListVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = getInflater().inflate(R.layout.item_recycler_store_unqueid_list_layout, parent, false);
        return new RecordListVH(v);
    }

    static class RecordListVH extends BaseViewHolder {
        private ConstraintLayout parentLayout;
        private ImageView iconImage;
        private TextView nameText;
        private TextView priceText;
        private ImageView drillIcon;
        private ImageView soldOutIcon;
        private ConstraintLayout itemLayout;
        /**
         * The language is read once, when the holder is created, so a later language change
         * reaches only holders made after it.
         */
        private String language = UserConfig.getInstance().getLanguageCode();

        RecordListVH(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View parent) {
            parentLayout = parent.findViewById(R.id.cl_id_list_parent);
            iconImage = parent.findViewById(R.id.iv_id_img);
            nameText = parent.findViewById(R.id.tv_id_text);
            drillIcon = parent.findViewById(R.id.iv_drill);
            priceText = parent.findViewById(R.id.tv_id_price);
            soldOutIcon = parent.findViewById(R.id.iv_sort_out);
            itemLayout = parent.findViewById(R.id.cl_id_item_parent);
            bindClickListener(parentLayout);
        }

        public void bindIdItem(Context context, StoreListBean info) {
            itemLayout.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(info.getProd_pic()).with(context)
                    .placeholder(R.drawable.icon_nor_avatar)
                    .placeholder(R.drawable.icon_nor_avatar)
                    .into(iconImage);
            nameText.setText(info.getProd_name());
            // Only the first price entry is shown. An empty price list clears the price and hides the
            // sold-out view.
            if(info.getProd_price_list().size()>0){
                // Appending "" turns the price into its string form, whatever its numeric type.
                priceText.setText(info.getProd_price_list().get(0).getPrice()+"");
                // Every branch sets the visibility of all three views because holders are
                // recycled. Otherwise a row that was sold out before would keep the sold-out
                // image.
                if (info.getProd_price_list().get(0).isIs_sold_out()) {
                    drillIcon.setVisibility(View.GONE);
                    priceText.setVisibility(View.GONE);
                    soldOutIcon.setVisibility(View.VISIBLE);
                    // The language code "ar" gets its own sold-out image, and every other code
                    // uses the default one.
                    if (language.equals("ar")) {
                        soldOutIcon.setImageResource(R.mipmap.pic_sold_out_ar);
                    } else {
                        soldOutIcon.setImageResource(R.mipmap.pic_sold_out);
                    }
                } else {
                    drillIcon.setVisibility(View.VISIBLE);
                    priceText.setVisibility(View.VISIBLE);
                    soldOutIcon.setVisibility(View.GONE);
                }
            } else {
                priceText.setText("");
                drillIcon.setVisibility(View.VISIBLE);
                priceText.setVisibility(View.VISIBLE);
                soldOutIcon.setVisibility(View.GONE);
            }
        }
    }

}
