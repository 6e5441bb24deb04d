/*
 * Shows a list of strings, one per row, using the inflated item layout itself as a TextView. Each
 * row is full width with wrapping height. The constructor passes a null context and a null list to
 * the base adapter.
 */
package com.sellatec.com.ui.gift;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sellatec.com.R;
import com.sellatec.com.widget.recyclerview.BaseViewHolder;
import com.sellatec.com.widget.vlayout.AdapterBase;

import java.util.List;

public class AdapterGiftCount extends AdapterBase<BaseViewHolder, String> {

	protected AdapterGiftCount() {
		super((Context) null, (List) null);
	}

	@NonNull
	@Override
	public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View itemView = getInflater().inflate(R.layout.item_recycler_gift_count, null);
		itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return new BaseViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);

		// The item layout's root view must be a TextView, or this cast throws ClassCastException.
		TextView textView = (TextView) holder.itemView;
		textView.setText(getDataList().get(position));
	}
}
