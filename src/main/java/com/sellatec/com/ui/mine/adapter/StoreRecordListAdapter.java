/*
 * Shows one row per store purchase record in a recycler list. onCreateViewHolder inflates the row
 * layout into a RecordListVH. onBindViewHolder passes the record at that position to bindRecord.
 * bindRecord picks the picture and price list by product type, fills the duration through
 * showDuration, and then sets the time, the striped background and the pay status. A row whose
 * record is null keeps whatever it showed last.
 */
package com.sellatec.com.ui.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.common.glide.ImageLoader;
import com.sellatec.com.tools.tool.ToolNumber;
import com.sellatec.com.ui.mine.bean.StoreListBean;
import com.sellatec.com.ui.mine.bean.StoreRecordBean;
import com.sellatec.com.widget.IdContentView;
import com.sellatec.com.widget.recyclerview.BaseViewHolder;
import com.sellatec.com.widget.vlayout.AdapterBase;

import java.util.List;

public class StoreRecordListAdapter extends AdapterBase<StoreRecordListAdapter.RecordListVH, StoreRecordBean> {

    /**
     * Rows are read back from getDataList in onBindViewHolder, so the records must be in that list
     * before the list is drawn.
     */
    public StoreRecordListAdapter(Context context) {
        super(context, null);
    }

    @Override
    public void onBindViewHolder(RecordListVH holder, int position) {
        super.onBindViewHolder(holder, position);
        // The record is looked up by adapter position. A null entry skips binding, so a recycled
        // holder keeps the previous record's views.
        StoreRecordBean info = getDataList().get(position);
        if (info != null) {
            holder.bindRecord(getContext(), info, position);
        }
    }

    @Override
    public RecordListVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = getInflater().inflate(R.layout.item_recycler_storecord_list_layout, parent, false);
        return new RecordListVH(v);
    }

    /**
     * Looks up the row views once in bindViews when the holder is built, so each bind only sets
     * values on cached views.
     */
    static class RecordListVH extends BaseViewHolder {

        private View rowView;
        private ImageView storeImage;
        private TextView timeText;
        private TextView timeValueText;
        private TextView payStatusText;
        private TextView durationText;
        private IdContentView idContent;

        RecordListVH(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View parent) {
            rowView = parent.findViewById(R.id.view6);
            storeImage = parent.findViewById(R.id.iv_store_img);
            timeText = parent.findViewById(R.id.tv_time);
            timeValueText = parent.findViewById(R.id.tv_time_value);
            payStatusText = parent.findViewById(R.id.tv_pay_status);
            durationText = parent.findViewById(R.id.tv_time_dur);
            idContent = parent.findViewById(R.id.id_store_record);
        }

        /**
         * Finds the first product whose id equals prodId, then its first price entry whose id
         * equals prodPriceId, and shows the first positive unit among days, months and years. For
         * example, days 0, months 3 and years 1 give "3" with the months label. No match, a null
         * list or all three units at zero leave both views as bindRecord cleared them.
         */
        private void showDuration(Context context, int prodId, int prodPriceId,TextView timeValueText, TextView durationText,List<StoreListBean> list){
            if (null == list) {
                return;
            }
            for (StoreListBean item : list) {
                if (item.getProd_id() == prodId) {
                    for (StoreListBean.ProdPriceListBean pItem : item.getProd_price_list()) {
                        if (pItem.getProd_price_id() == prodPriceId) {
                            if (pItem.getDays() > 0) {
                                timeValueText.setText(String.valueOf(pItem.getDays()));
                                durationText.setText(context.getString(R.string.days));
                            } else if (pItem.getMonths() > 0) {
                                timeValueText.setText(String.valueOf(pItem.getMonths()));
                                durationText.setText(context.getString(R.string.months));
                            } else if (pItem.getYears() > 0) {
                                timeValueText.setText(String.valueOf(pItem.getYears()));
                                durationText.setText(context.getString(R.string.Years));
                            }
                            // Stops at the first matching price entry, so a later entry with the
                            // same id is never used.
                            break;
                        }
                    }
                    // Stops after the first product with this id, even when none of its price
                    // entries matched.
                    break;
                }
            }
        }
        public void bindRecord(Context context, StoreRecordBean info, int position) {
            // Every view is reset first because holders are recycled. Without this, a row of an
            // unmatched type would show the previous record's picture, duration or id view.
            idContent.setVisibility(View.GONE);
            storeImage.setVisibility(View.VISIBLE);
            storeImage.setImageDrawable(null);
            timeValueText.setText("");
            durationText.setText("");
            // Each product type reads its picture and price list from its own source: 1 is goods,
            // 2 is hot goods, 3 is cart goods. Any other type loads no picture and leaves the
            // duration empty.
            if (info.getProd_type_id() == 1) {
                String file = ApplicationBase.getGoodsPic(info.getProd_id());
                // An empty path skips loading, so the image view stays empty.
                if (!file.equals("")) {
                    ImageLoader.getInstance().load(file).with(context).into(storeImage);
                }
                showDuration(context,info.getProd_id(),info.getProd_price_id(),timeValueText,durationText,ApplicationBase.getGoodsList());

            } else if (info.getProd_type_id() == 2){
                String file = ApplicationBase.getHotGoodsPic(info.getProd_id());
                if (!file.equals("")) {
                    ImageLoader.getInstance().load(file).with(context).into(storeImage);
                }
                showDuration(context,info.getProd_id(),info.getProd_price_id(),timeValueText,durationText,ApplicationBase.getHotGoodsList());

            }
            else if (info.getProd_type_id() == 3){//id
                // Type 3 shows the id view in place of the picture.
                idContent.setVisibility(View.VISIBLE);
                storeImage.setVisibility(View.GONE);
                String file = ApplicationBase.getCartGoodsPic(info.getProd_id());
                if (!file.equals("")) {
                    ImageLoader.getInstance().load(file).with(context).into(storeImage);
                }
                // The cart goods name is parsed as a number and passed to the id view together
                // with this product's type id.
                long number = ToolNumber.toLong(ApplicationBase.getCartGoodsName(info.getProd_id()));
                idContent.setContent(number, 0L, info.getProd_id(), 12, "#333333", ApplicationBase.getCartGoodsTypeId(info.getProd_id()));
                showDuration(context,info.getProd_id(),info.getProd_price_id(),timeValueText,durationText,ApplicationBase.getCartGoodsList());

            }

            timeText.setText(info.getCreate_time());
            // Even positions get white and odd positions a light grey, which stripes the rows:
            // position 4 is white and position 5 is grey.
            if (position % 2 == 0) {
                rowView.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                rowView.setBackgroundColor(Color.parseColor("#fafafa"));
            }
            // Any nonzero result counts as failed and is shown in red. Only 0 shows success, in
            // green.
            if (info.getResult() != 0) {
                payStatusText.setText(context.getString(R.string.pay_failed1));
                payStatusText.setTextColor(Color.parseColor("#FF6C8A"));
            } else {
                payStatusText.setText(context.getString(R.string.pay_success1));
                payStatusText.setTextColor(Color.parseColor("#20CEA3"));
            }
        }
    }

}
