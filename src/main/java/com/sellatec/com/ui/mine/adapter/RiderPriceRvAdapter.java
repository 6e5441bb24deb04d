/*
 * Shows the purchasable durations of one product as selectable price cards in a plain RecyclerView
 * adapter. The items list is untyped, and each element is cast to a price entry when it is bound.
 * The adapter is the click listener for every card and recovers the clicked position from the tag
 * set on that card during bind. The highlight comes from each entry's isSelect flag as it stands
 * at bind time.
 */
package com.sellatec.com.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellatec.com.R;
import com.sellatec.com.ui.mine.bean.StoreListBean;

import java.util.List;

public class RiderPriceRvAdapter extends RecyclerView.Adapter<RiderPriceRvAdapter.ViewHolder> implements View.OnClickListener {

    private Context context;

    /**
     * Read by index in onBindViewHolder and by size in getItemCount. The list passed to the
     * constructor is held directly.
     */
    private List items;

    /**
     * May be null, in which case clicks on cards do nothing.
     */
    private OnItemClickListener listener;

    private LayoutInflater inflater;

    public RiderPriceRvAdapter(Context context, List items, OnItemClickListener mOnItemClickListener) {
        this.context = context;
        this.items = items;
        this.listener = mOnItemClickListener;
        this.inflater = LayoutInflater.from(context);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout parentLayout;
        private TextView priceView;
        private TextView durationView;
        private ImageView discountView;

        public ViewHolder(View view) {
            super(view);
            parentLayout = (LinearLayout) view.findViewById(R.id.ll_rider_price_parent);
            priceView = (TextView) view.findViewById(R.id.tv_time);
            durationView = (TextView) view.findViewById(R.id.tv_time_dur);
            discountView = view.findViewById(R.id.iv_onsale);

        }

    }


    @Override
    public RiderPriceRvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {

        // Inflated without a parent, so the layout params declared on the card's root in XML are
        // not applied.
        View view = inflater.inflate(R.layout.riderprice_hrolist_item, null);

        // 获得ViewHolder
        ViewHolder viewHolder = new ViewHolder(view);

        // This one adapter serves as the listener for every card, and the card's tag tells which
        // card was clicked.
        view.setOnClickListener(this);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RiderPriceRvAdapter.ViewHolder holder, int position) {

        // Set before the try block, so the tag holds this position even if filling the card fails.
        // onClick reads it back.
        holder.itemView.setTag(position);

        try {
            StoreListBean.ProdPriceListBean topFusionBean = (StoreListBean.ProdPriceListBean) items.get(position);

            // The price shows only when the entry has no positive days, months or years; otherwise
            // the count below replaces it. For example, days 0 and months 3 shows 3 with the
            // months label.
            holder.priceView.setText(String.valueOf(topFusionBean.getPrice()));

            // 天数
            if (topFusionBean.getDays() > 0) {
                holder.priceView.setText(String.valueOf(topFusionBean.getDays()));
                holder.durationView.setText(context.getString(R.string.days));
                // 月份
            } else if (topFusionBean.getMonths() > 0) {
                holder.priceView.setText(String.valueOf(topFusionBean.getMonths()));
                holder.durationView.setText(context.getString(R.string.months));
                // 年数
            } else if (topFusionBean.getYears() > 0) {
                holder.priceView.setText(String.valueOf(topFusionBean.getYears()));
                holder.durationView.setText(context.getString(R.string.Years));
            }

            // 是否选中
            if (topFusionBean.isSelect()) {
                // A selected card gets the selected background and accent text colour, and any
                // other card gets the unselected ones. Setting both branches resets a recycled
                // card.
                holder.parentLayout.setBackgroundResource(R.drawable.bg_rider_price_inselect);
                holder.priceView.setTextColor(context.getResources().getColor(R.color.c_28DBAE));
                holder.durationView.setTextColor(context.getResources().getColor(R.color.c_28DBAE));

            } else {
                holder.parentLayout.setBackgroundResource(R.drawable.bg_rider_price_unselect);
                holder.priceView.setTextColor(context.getResources().getColor(R.color.c_8F8F8F));
                holder.durationView.setTextColor(context.getResources().getColor(R.color.c_8F8F8F));
            }

            // A discount of exactly 100 hides the sale badge, and any other value, such as 80,
            // shows it.
            if (topFusionBean.getDiscount() == 100) {
                holder.discountView.setVisibility(View.GONE);
            } else {
                holder.discountView.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onClick(View v) {

        // The tag holds the position stored at the last bind, unboxed here to an int.
        if (listener != null) {
            //注意这里使用getTag方法获取数据
            listener.onItemClick(v, (int) v.getTag());
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
