/*
 * Adapts a list of recharge options to rows of an AdapterView, each showing a diamond count and a
 * dollar price. getView inflates item_charge only for rows that have no recycled view, caches the
 * two text views in a ViewHolder stored as the row's tag, and calls bindItem to fill them and
 * route taps on the price to the ICallback along with that row's item.
 */
package com.sellatec.com.ui.mine.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sellatec.com.R;
import com.sellatec.com.ui.mine.bean.RechargeCfgListBean;

import java.util.List;

public class ChargeAdapter extends BaseAdapter {

    private Context context;
    /**
     * Raw list in which every element must be a RechargeCfgListBean.DataBean, because bindItem
     * casts each element and any other type throws ClassCastException.
     */
    private List items;
    private ICallback listener;

    public ChargeAdapter(Context context, List items, ICallback listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    static class ViewHolder {
        TextView diamondsView;
        TextView priceView;
    }

    private void bindItem(final ViewHolder holder, int position) {
        final RechargeCfgListBean.DataBean item = (RechargeCfgListBean.DataBean) items.get(position);
        // amount is in cents
        holder.priceView.setText("$" + (item.getAmount() / 100f));
        holder.diamondsView.setText(String.valueOf(item.getDiamonds()));

        // A fresh listener is set on every bind, so a recycled row reports the item it now shows
        // and not the item it was first built for.
        holder.priceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(holder.priceView, item);
                }
            }
        });
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift whenever the list contents change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_charge, null);
            holder = new ViewHolder();
            holder.diamondsView = convertView.findViewById(R.id.tv_bean_num);
            holder.priceView = convertView.findViewById(R.id.tv_price_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindItem(holder, position);
        return convertView;
    }

    public interface ICallback {
        void onItemClick(View v, RechargeCfgListBean.DataBean item);
    }
}
