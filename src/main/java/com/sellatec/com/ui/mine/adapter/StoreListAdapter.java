/*
 * Shows store products as list rows, each with the product picture, the name and the price of its
 * first price entry. The holder looks up its views once and registers only the row's parent view
 * for clicks. The wear label and expire-time views are found, but bind never changes them.
 */
package com.sellatec.com.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatec.com.R;
import com.sellatec.com.common.glide.ImageLoader;
import com.sellatec.com.ui.mine.bean.StoreListBean;
import com.sellatec.com.widget.recyclerview.BaseViewHolder;
import com.sellatec.com.widget.vlayout.AdapterBase;

/**
 * 骑手店铺列表
 */
public class StoreListAdapter extends AdapterBase<StoreListAdapter.RecordListVH, StoreListBean> {


    public StoreListAdapter(Context context) {
        super(context, null);
    }


    @Override
    public void onBindViewHolder(RecordListVH holder, int position) {
        super.onBindViewHolder(holder, position);
        StoreListBean data = getDataList().get(position);
        if (data != null) {
            holder.bind(getContext(), data);
        }
    }

    @Override
    public StoreListAdapter.RecordListVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView attaches the row while the parent's layout
        // params still apply.
        View contentView = getInflater().inflate(R.layout.item_recycler_store_list_layout, parent, false);
        return new StoreListAdapter.RecordListVH(contentView);
    }


    static class RecordListVH extends BaseViewHolder {

        private View parentView;

        private ImageView wearLabel;


        private ImageView riderImage;

        private TextView nameView;

        private LinearLayout expireTimeLayout;


        private TextView priceView;


        RecordListVH(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        /**
         * 初始化视图
         *
         * @param v 视图父布局
         */
        private void initViews(View v) {

            parentView = v.findViewById(R.id.v_rider_list_parent);
            wearLabel = (ImageView) v.findViewById(R.id.iv_wear_label);
            riderImage = (ImageView) v.findViewById(R.id.iv_rider_img);
            nameView = (TextView) v.findViewById(R.id.tv_rider_item_name);
            expireTimeLayout = (LinearLayout) v.findViewById(R.id.ll_expiretime_parent);
            priceView = (TextView) v.findViewById(R.id.tv_rider_price);
            // Only the row's parent view is registered as a click target.
            bindClickListener(parentView);
        }

        public void bind(Context context, StoreListBean prop) {

            // The default image serves as the placeholder and as the image on load failure.
            ImageLoader.getInstance().createConfig(prop.getProd_pic())
                    .with(context)
                    .placeholder(R.mipmap.default_img_1)
                    .error(R.mipmap.default_img_1)
                    .into(riderImage);
            nameView.setText(prop.getProd_name());

            // Only the first price entry's price is shown. With an empty price list, the price
            // text is cleared.
            if (prop.getProd_price_list().size() > 0) {
                // For example, price entries of 30 and then 80 show 30; the order is the list's
                // order as received.
                priceView.setText(String.valueOf(prop.getProd_price_list().get(0).getPrice()));
            } else {
                priceView.setText("");
            }



        }

    }


}
