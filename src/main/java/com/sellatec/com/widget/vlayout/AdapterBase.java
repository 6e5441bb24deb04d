/*
 * Base adapter for one section of a delegate-based recycler list: it holds the section's data
 * list, a layout helper describing how the section is laid out, and click listeners copied onto
 * each holder when it is bound. Subclasses call the two-argument onBindViewHolder through super so
 * the listeners are attached, then fill the holder from getDataList. getStartPosition turns the
 * layout helper's range into this section's first position in the whole list.
 */
package com.sellatec.com.widget.vlayout;

import android.content.Context;
import android.view.LayoutInflater;

import com.alibaba.android.vlayout.LayoutHelper;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.tools.tool.ToolList;
import com.sellatec.com.widget.recyclerview.AdapterRecyclerBase;
import com.sellatec.com.widget.recyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class AdapterBase<VH extends BaseViewHolder, T> extends JCDelegateAdapter.Adapter<VH> {
    final int noPosition = -1;
    private Context context;
    private LayoutInflater inflater;
    private List dataList;
    /**
     * A negative value falls back to the superclass view type; nothing shown here changes it from
     * -1.
     */
    private int viewType = -1;
    private AdapterRecyclerBase.OnRecyclerItemClickListener clickListener;
    private AdapterRecyclerBase.OnRecyclerItemLongClickListener longClickListener;

    /**
     * Returned to the delegate adapter as this section's layout; null until setLayoutHelper is
     * called.
     */
    private LayoutHelper layoutHelper;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * Wraps a single object in a new one-item list; with null data the list stays null, so
     * getItemCount is 0 and addAll does nothing. A null context falls back to the application
     * context.
     */
    public AdapterBase(Context context, Object data) {
        this.context = context == null ? ApplicationBase.getAppContext() : context;
        if (data != null) {
            this.dataList = new ArrayList();
            this.dataList.add(data);
        }
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * Keeps the caller's list by reference, so clearData and addAll change that list too; no
     * application-context fallback here.
     */
    public AdapterBase(Context context, List data) {
        this.context = context;
        this.dataList = data;
        this.inflater = LayoutInflater.from(this.context);
    }

    public Context getContext() {
        return context;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public List<T> getDataList() {
        return dataList;
    }

    /**
     * Lower bound of the helper's range, e.g. a range starting at 5 gives 5; no helper or a
     * negative bound gives 0.
     */
    public int getStartPosition() {
        if (layoutHelper != null) {
            Integer position = layoutHelper.getRange().getLower();
            if (position.intValue() >= 0) {
                return position;
            }
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return ToolList.isNullOrEmpty(dataList) ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType < 0 ? super.getItemViewType(position) : viewType;
    }

    public void setLayoutHelper(LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
    }

    public void setDataList(List dataList) {
        this.dataList = dataList;
    }

    /**
     * Only attaches listeners; subclasses must call this through super or clicks are not
     * delivered.
     */
    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.setOnRecyclerItemClickListener(clickListener);
        holder.setOnRecyclerItemLongClickListener(longClickListener);
    }

    /**
     * Final and only forwards with a cast, so subclasses bind through the two-argument overload.
     */
    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position, List payloads) {
        super.onBindViewHolder((VH) holder, position, payloads);
    }

    public void addAll(List dataList) {
        if (this.dataList != null) {
            this.dataList.addAll(dataList);
        }
    }

    public void clearData() {
        if (dataList != null) {
            dataList.clear();
        }
    }

    /**
     * A null listener is ignored, so the listener cannot be removed this way.
     */
    public void setOnItemClickListener(AdapterRecyclerBase.OnRecyclerItemClickListener clickListener) {
        if (clickListener != null) {
            this.clickListener = clickListener;
        }
    }

}
