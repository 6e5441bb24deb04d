/*
 * A list adapter that supplies tag views for a flow layout and reports which positions may be
 * selected. The owner fills it through replaceItems or addItems, and each of these ends in one
 * change notification. getView turns each item into a label.
 */
package com.sellatec.com.ui.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sellatec.com.R;
import com.sellatec.com.widget.CustomFlowPositionSelect;

import java.util.ArrayList;
import java.util.List;

public class AdapterFlowLabel<T> extends BaseAdapter implements CustomFlowPositionSelect {

    private final Context context;
    /**
     * The adapter owns this list. Callers' lists are copied into it with addAll, never kept.
     */
    private final List<T> items;

    public AdapterFlowLabel(Context context) {
        this.context = context;
        items = new ArrayList<T>();
    }
    @Override
    public boolean isSelectable(int position) {
        // Even positions are selectable: 0, 2 and 4 are, while 1 and 3 are not.
        return position%2==0;
    }

    /**
     * The old items are cleared before adding. A null argument makes addAll throw after the old
     * items are already gone.
     */
    public void replaceItems(List<T> items) {
        this.items.clear();
        addItems(items);
    }

    public void addItems(List<T> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is ignored. A new view is inflated, without a parent, on every call.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_flow_lable, null);
        TextView tagView= inflate.findViewById(R.id.tv_tag);
        Object o = items.get(position);
        // Only String items set the text. Items of any other type leave the layout's default text.
        if (o instanceof String){
            String value= (String) o;
            tagView.setText(value);
        }
        return inflate;
    }
}
