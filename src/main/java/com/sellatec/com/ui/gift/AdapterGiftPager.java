/*
 * Pages a grouped gift list in a ViewPager. Each page is a RecyclerView with a four-column grid
 * backed by its own AdapterGift, and a row of dot images marks the current page. setup supplies
 * the page lists, the dot container and the chooser callback used by the other methods. A tap on a
 * gift stores it as the selected gift, informs the chooser and writes it into AdapterGift's static
 * fields. It then refreshes the affected page adapters, so only one cell across all pages shows
 * the check mark.
 */
package com.sellatec.com.ui.gift;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.sellatec.com.R;
import com.sellatec.com.base.api.gift.entity.DataBean;
import com.sellatec.com.tools.tool.ToolList;
import com.sellatec.com.tools.tool.ToolSize;
import com.sellatec.com.widget.viewpager.AdapterPagerBase;
import com.sellatec.com.widget.vlayout.JCDelegateAdapter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class AdapterGiftPager extends AdapterPagerBase<List<DataBean>> {

	private final Context context;
	private IGiftChoose chooseListener;

	/**
	 * The page adapter that last reported the selected cell through its select listener; it is
	 * used to refresh that page when the selection moves to another page.
	 */
	private AdapterGift giftAdapter;
	private DataBean selectedGift;
	private LinearLayout dotContainer;
	private int selectedDotRes = R.drawable.bg_exchange_select;
	private int normalDotRes = R.drawable.bg_exchange_normal;
	private LinearLayout.LayoutParams dotParams;

	public AdapterGiftPager(Context context) {
		this.context = context;
	}

	public DataBean getSelectedGift() {
		return selectedGift;
	}

	/**
	 * The dot container and chooser are stored even when data is null, but then no page listener,
	 * pages or dots are set up.
	 */
	public void setup(ArrayList data, LinearLayout dotContainer, ViewPager pager, IGiftChoose chooseListener) {
		this.dotContainer = dotContainer;
		this.chooseListener = chooseListener;
		if (data == null) {
			return;
		}
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				updateDots(position);
			}
		});
		// items holds one list of gifts per page, so its size is the page count used for the dots.
		items = data;
		addDots();
	}

	private void addDots() {
		int pageCnt = items.size();
		// A single page, or none, shows no dots.
		if (pageCnt <= 1) {
			return;
		}
		dotParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// All dots share this one LayoutParams object, with a 10-pixel left margin and centered
		// gravity.
		dotParams.setMargins(10, 0, 0, 0);
		dotParams.gravity = Gravity.CENTER;

		for (int i = 0; i < pageCnt; i++) {
			ImageView dot = new ImageView(context);
			dot.setLayoutParams(dotParams);
			// The first dot starts selected to match the pager's initial page 0; later changes
			// come from updateDots.
			if (i == 0) {
				dot.setImageResource(selectedDotRes);
			} else {
				dot.setImageResource(normalDotRes);
			}
			dotContainer.addView(dot);
		}
	}

	@NonNull
	@Override
	public Object instantiateItem(@NonNull ViewGroup container, int position) {
		// Each call builds a new RecyclerView, layout manager, delegate adapter and AdapterGift
		// for the page, and returns the RecyclerView as the page's key object.
		RecyclerView recyclerView = new RecyclerView(context);
		recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		List gifts = items.get(position);

		VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
		recyclerView.setLayoutManager(layoutManager);
		JCDelegateAdapter delegateAdapter = new JCDelegateAdapter(layoutManager);
		recyclerView.setAdapter(delegateAdapter);

		AdapterGift adapterGift = new AdapterGift(context, gifts);
		GridLayoutHelper layoutHelper = new GridLayoutHelper(4);
		// The 5 dp gaps between cells and the 16 dp top and bottom padding are converted to pixels
		// for this context.
		int paddingLRSpacing = ToolSize.dp2Px(context, 5.0f);
		layoutHelper.setHGap(paddingLRSpacing);
		layoutHelper.setVGap(paddingLRSpacing);
		layoutHelper.setAutoExpand(false);
		int paddingVTBottom = ToolSize.dp2Px(context, 16.0f);
		layoutHelper.setPaddingBottom(paddingVTBottom);
		layoutHelper.setPaddingTop(paddingVTBottom);
		adapterGift.setLayoutHelper(layoutHelper);
		delegateAdapter.addAdapter(adapterGift);
		// The select listener fires from onBindViewHolder of the selected cell and records this
		// page's adapter in giftAdapter.
		adapterGift.setSelectListener((Consumer<Object>) o -> setGiftAdapter((AdapterGift) o));
		adapterGift.setOnItemClickListener((view, pos) -> {
			onGiftClicked(gifts, adapterGift, view, pos);
		});

		container.addView(recyclerView);
		return recyclerView;
	}

	private void setGiftAdapter(AdapterGift o) {
		this.giftAdapter = o;
	}

	private void onGiftClicked(List gifts, AdapterGift adapterGift, View view, int pos) {
		// Positions outside the page's list are ignored.
		if (ToolList.getSize(gifts) > pos) {
			// Refreshing the previous page's adapter lets it rebind and hide its check mark once
			// the static selected id points at the new gift.
			if (giftAdapter != null && giftAdapter != adapterGift) {
				giftAdapter.notifyDataSetChanged();
			}
			selectedGift = (DataBean) gifts.get(pos);
			chooseListener.onGiftChosen(selectedGift);
			// The static fields are written before the refresh below, so that the rebind sees the
			// new id and updates the count badge.
			AdapterGift.selectedGiftId = selectedGift.getId();
			AdapterGift.selectedGiftCount = selectedGift.getCount();
			adapterGift.notifyDataSetChanged();
		}
	}

	/**
	 * Marks the dot at the same index as the page as selected and all others as normal; it does
	 * nothing until setup provides a container.
	 */
	private void updateDots(int position) {
		if (dotContainer == null) {
			return;
		}
		for (int i = 0, cnt = dotContainer.getChildCount(); i < cnt; i++) {
			ImageView dot = (ImageView) dotContainer.getChildAt(i);
			if (dot != null) {
				if (position == i) {
					dot.setImageResource(selectedDotRes);
				} else {
					dot.setImageResource(normalDotRes);
				}
			}
		}
	}

	/**
	 * Also writes the static selection so the gift shows as checked when its page is bound. A null
	 * gift clears the stored gift but leaves the static fields unchanged.
	 */
	public void setSelectedGift(DataBean selectedGift) {
		this.selectedGift = selectedGift;
		if (selectedGift == null) {
			return;
		}
		AdapterGift.selectedGiftId = selectedGift.getId();
		AdapterGift.selectedGiftCount = selectedGift.getCount();
	}

	public boolean hasSelectedGift() {
		return selectedGift != null;
	}

	public interface IGiftChoose {
		void onGiftChosen(DataBean gift);
	}
}
