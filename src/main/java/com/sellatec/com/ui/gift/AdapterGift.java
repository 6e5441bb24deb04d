/*
 * Binds one page of gifts in a grid, where each cell shows the gift image, price, name and an
 * optional label image. The cell whose id equals the static selectedGiftId also shows a check mark
 * and a count badge. Because the selection lives in static fields set by the pager adapter, every
 * instance on every page reads the same selected id. Each rebind of the selected cell either
 * starts its count at 1 or advances the count through a fixed cycle. It advances only when the
 * same gift was already the counted one and its type is not 4. The count is written back into the
 * gift bean.
 */
package com.sellatec.com.ui.gift;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sellatec.com.R;
import com.sellatec.com.base.api.gift.entity.DataBean;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.common.glide.ImageLoader;
import com.sellatec.com.widget.recyclerview.BaseViewHolder;
import com.sellatec.com.widget.vlayout.AdapterBase;

import io.reactivex.functions.Consumer;

import java.util.List;

public class AdapterGift extends AdapterBase<AdapterGift.ViewHolder, DataBean> {

	/**
	 * Computed once per adapter; when the user's language code is "ar" the label image is
	 * mirrored. Because this value never changes for an instance, the mirrored scale is never
	 * reset.
	 */
	private final boolean isRtl = UserConfig.getInstance().getLanguageCode().equals("ar");
	/**
	 * Static so it is shared across page adapters: it remembers which gift id the count badge last
	 * belonged to, which decides whether a rebind advances the count or restarts it at 1.
	 */
	private static  int     lastGiftId;
	/**
	 * Per-instance position in the count cycle; it starts at 0 and is reset to 1 whenever a
	 * different gift becomes the counted one.
	 */
	private         int     clickCount;
	/**
	 * Written by AdapterGiftPager when a gift is chosen and compared with each bound bean's id to
	 * decide which cell is shown as selected.
	 */
	public static   int     selectedGiftId;
	public static   int     selectedGiftCount;
	private         Consumer<Object> selectListener;

	public AdapterGift(Context context, List<DataBean> list) {
		super(context, list);
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new ViewHolder(getInflater().inflate(R.layout.item_recycler_gift, null));
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);

		DataBean bean = getDataList().get(position);

		ImageLoader.getInstance()
				.createConfig(bean.getPic())
				.setContext(getContext())
				.useDefaultOptions()
				.setPlaceholder(R.drawable.icon_gift_default)
				.into(holder.giftImage);

		holder.diamondText.setText(String.valueOf(bean.getPrice()));
		holder.nameText.setText(bean.getName());

		// Labels load only when enabled. Otherwise the view is set to GONE, so a recycled holder
		// does not keep an earlier label visible.
		if (bean.isEnable_label()) {
			holder.labelImage.setVisibility(View.VISIBLE);
			ImageLoader.getInstance().createConfig(bean.getLabel_pic()).setContext(getContext()).into(holder.labelImage);
			if (isRtl) {
				holder.labelImage.setScaleX(-1.0f);
			}
		} else {
			holder.labelImage.setVisibility(View.GONE);
		}

		if (bean.getId() == selectedGiftId) {
			// Reports this adapter to the listener so the pager can remember which page holds the
			// selection; exceptions from the listener are printed and binding continues.
			if (selectListener != null) {
				try {
					selectListener.accept(this);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.countParent.setVisibility(View.VISIBLE);
			// Example: selecting gift 5 for the first time sets its count to 1, and rebinding it
			// while it stays selected (type other than 4) moves the count to 17, then 77, and so
			// on. A type 4 gift always restarts at 1.
			if (lastGiftId == bean.getId() && bean.getType() != 4) {
				int count = nextCountValue(holder.countText);
				holder.countText.setText(String.valueOf(count));
				bean.setCount(count);
			} else {
				lastGiftId = bean.getId();
				clickCount = 1;
				holder.countText.setTextSize(10.0f);
				holder.countText.setText(String.valueOf(1));
				bean.setCount(1);
			}
		} else {
			holder.checkBox.setVisibility(View.GONE);
			holder.countParent.setVisibility(View.GONE);
		}
	}

	/**
	 * Advances clickCount from 0 or 1777 to 1, then through 17, 77, 177, 777 and 1777, and returns
	 * the new value. It shrinks the text for the larger numbers (8 for 177, 6 for 777 and 1777) so
	 * the number fits the badge.
	 */
	private int nextCountValue(TextView countText) {
		if (clickCount == 0) {
			countText.setTextSize(10.0f);
			clickCount = 1;
			return 1;
		} else if (clickCount == 1) {
			countText.setTextSize(10.0f);
			clickCount = 17;
			return 17;
		} else if (clickCount == 17) {
			countText.setTextSize(10.0f);
			clickCount = 77;
			return 77;
		} else if (clickCount == 77) {
			countText.setTextSize(8.0f);
			clickCount = 177;
			return 177;
		} else if (clickCount == 177) {
			countText.setTextSize(6.0f);
			clickCount = 777;
			return 777;
		} else if (clickCount == 777) {
			countText.setTextSize(6.0f);
			clickCount = 1777;
			return 1777;
		} else if (clickCount == 1777) {
			countText.setTextSize(10.0f);
			clickCount = 1;
			return 1;
		} else {
			countText.setTextSize(10.0f);
			return 1;
		}
	}

	public void setSelectListener(Consumer<Object> selectListener) {
		this.selectListener = selectListener;
	}

	public class ViewHolder extends BaseViewHolder {
		private final ImageView checkBox;
		private final ImageView giftImage;
		private final TextView nameText;
		private final TextView diamondText;
		private FrameLayout countParent;
		private TextView countText;
		private final ImageView labelImage;

		public ViewHolder(View itemView) {
			super(itemView);
			checkBox = itemView.findViewById(R.id.iv_check_box);
			giftImage = itemView.findViewById(R.id.iv_gift);
			nameText = itemView.findViewById(R.id.tv_gift_name);
			diamondText = itemView.findViewById(R.id.tv_diamond_amount);
			countParent = itemView.findViewById(R.id.rl_gift_count_parent);
			countText = itemView.findViewById(R.id.tv_gift_count);
			labelImage = itemView.findViewById(R.id.iv_gift_label);
		}
	}
}
