/*
 * Lists billing records. Each row shows the record's add time, a success or failure label chosen
 * by its result code, and its money value converted from hundredths into a two-decimal dollar
 * amount.
 */
package com.sellatec.com.ui.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellatec.com.R;
import com.sellatec.com.ui.mine.bean.BillListBean;
import com.sellatec.com.widget.recyclerview.BaseViewHolder;
import com.sellatec.com.widget.vlayout.AdapterBase;

import java.text.DecimalFormat;

/**
 * 账单
 */

public class BillListAdapter extends AdapterBase<BillListAdapter.BillListVH, BillListBean.DataBean> {

    public BillListAdapter(Context context) {
        super(context, null);
    }

    @Override
    public BillListVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = getInflater().inflate(R.layout.item_recycler_billlist_layout, parent, false);
        return new BillListVH(rootView);
    }

    @Override
    public void onBindViewHolder(BillListVH holder, int position) {
        // The base bind runs first. A null record is skipped, leaving the recycled row's previous
        // text.
        super.onBindViewHolder(holder, position);
        BillListBean.DataBean emergencyRecord = getDataList().get(position);
        if (emergencyRecord != null) {
            holder.bind(getContext(), emergencyRecord);
        }
    }

    /**
     * 单体布局
     */
    static class BillListVH extends BaseViewHolder {
        private TextView timeText;
        private TextView payStatusText;
        private TextView payNumText;


        BillListVH(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        private void initViews(View view) {
            timeText = view.findViewById(R.id.tv_bill_time);
            payStatusText = view.findViewById(R.id.tv_bill_pay_status);
            payNumText = view.findViewById(R.id.tv_pay_num);
        }


        /**
         * Divides in float and formats to two decimals: 1999 with a divider of 100 gives "19.99",
         * and 5 gives "0.05". Because the division is in float, a zero divider does not throw.
         */
        public static String formatAmount(int amount, int divider) {
            DecimalFormat format = new DecimalFormat("0.00");
            float value = amount / (float) divider;
            return format.format(value);
        }

        public void bind(Context context, BillListBean.DataBean billListBean) {
            timeText.setText(billListBean.getAddtime());
            int result = billListBean.getResult();
            // Only result 0 counts as paid, shown in green. Every other value shows the failed
            // text in red.
            if (result == 0){
                payStatusText.setText(context.getString(R.string.pay_success));
                payStatusText.setTextColor(Color.parseColor("#3ED38F"));
            }else {
                payStatusText.setTextColor(Color.parseColor("#FF6C8A"));
                payStatusText.setText(context.getString(R.string.pay_failed));
            }

            // Money is stored in hundredths, so 250 is shown as "$ 2.50".
            String amount = formatAmount(billListBean.getMoney(), 100);
            payNumText.setText("$ " + amount);
        }

    }

}
