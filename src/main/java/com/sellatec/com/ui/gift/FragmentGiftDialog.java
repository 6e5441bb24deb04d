/*
 * Shows a bottom dialog where the user picks a gift from pages of up to eight and sends it.
 * initView reads the dialog parameters from the bundle, splits the gift list into pages and hands
 * them to AdapterGiftPager. The pager's choose callback stores each picked gift in params; the
 * first gift is preselected, and an empty list dismisses the dialog. The send button runs the
 * presenter's sendGift on a two-thread pool, and the recharge text runs the operation callback and
 * dismisses. The diamond balance is read from UserConfig and can be refreshed from outside.
 */
package com.sellatec.com.ui.gift;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sellatec.com.R;
import com.sellatec.com.base.api.gift.entity.DataBean;
import com.sellatec.com.common.base.FragmentDialogBase;
import com.sellatec.com.common.base.IBasePresenter;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.tools.tool.ToolText;
import com.sellatec.com.tools.tool.ToolView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FragmentGiftDialog extends FragmentDialogBase<ContractGift.SubPresenter, ContractGift.SubView> implements ContractGift.SubView {

	private       Button          sendButton;
	private       TextView        rechargeText;
	private       TextView        diamondCountText;
	private LinearLayout pointsContainer;
	private ViewPager viewPager;
	private       IGiftOperation  operation;
	private       TextView        targetNickText;
	/**
	 * Passed to the presenter on send. Its gift bean tracks the current choice and is replaced
	 * each time the pager reports a gift.
	 */
	GiftDialogParamsModel params;
	private List groupedGifts;
	private AdapterGiftPager pagerAdapter;

	private ExecutorService executor;

	private List gifts;

	private String userId = UserConfig.getInstance().getUserId();

	@Override
	public ContractGift.SubView getSubView() {
		return this;
	}

	/**
	 * The id argument is not used; the given balance is shown as is.
	 */
	public void updateDiamond(String id, long leftValue) {
		diamondCountText.setText(String.valueOf(leftValue));
	}

	@Override
	public void onViewClick(View v) {
		super.onViewClick(v);
		int id = v.getId();
		if (id == R.id.tv_recharge) {
			closeDialog();
		} else if (id == R.id.tv_send) {
			// Nothing is sent until a gift has been chosen or preselected.
			if (params.getGiftBean() == null) {
				return;
			}
			// sendGift runs on a worker thread from the executor, so the presenter is called off
			// the main thread.
			executor.execute(() -> {
				sendGift();
			});
		}
	}

	private void closeDialog() {
		if (operation != null) {
			operation.performOperation();
		}
		// dismissAllowingStateLoss does not throw if the fragment's state was already saved.
		dismissAllowingStateLoss();
	}

	private void sendGift() {
		getPresenter().getSubPresenter().sendGift(params);
	}

	public void setOperation(IGiftOperation operation) {
		this.operation = operation;
	}

	public void refreshDiamond() {
		// Returns quietly when called before initView has found the views.
		if (diamondCountText == null) {
			return;
		}
		diamondCountText.setText(String.valueOf(UserConfig.getInstance().getLongValue("KEY_USER_DIAMOND")));
	}

	@Override
	public int getContentViewResId() {
		return R.layout.fragment_dialog_gift;
	}

	@Override
	public void initListener() {
		ToolView.setOnClickListener(this, sendButton, rechargeText);
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		sendButton = findView(R.id.tv_send);
		rechargeText = findView(R.id.tv_recharge);
		diamondCountText = findView(R.id.tv_diamond_count);
		pointsContainer = findView(R.id.ll_points);
		viewPager = findView(R.id.rtl_view_pager);
		targetNickText = findView(R.id.tv_target_nick);
		// Created here and shut down with shutdownNow in onDestroy, which also interrupts any send
		// still running.
		executor = Executors.newFixedThreadPool(2);

		diamondCountText.setText(String.valueOf(UserConfig.getInstance().getLongValue(
				"KEY_USER_DIAMOND")));
		// The parameters are read from the bundle under this key; when absent, an empty model is
		// created and stored back under the same key.
		params = savedInstanceState.getParcelable("key_gift_params_model");
		if (params == null) {
			params = new GiftDialogParamsModel();
			savedInstanceState.putParcelable("key_gift_params_model", params);
		}
		// A null or empty target name hides the label; otherwise the name follows a colored "To: "
		// prefix.
		if (params.getToName() == null || params.getToName().equals("")) {
			targetNickText.setVisibility(View.GONE);
		} else {
			targetNickText.setText(TextUtils.concat(Html.fromHtml("<font color=\"#ffc611\">To: </font>"),
					params.getToName()));
		}

		gifts = params.getData();

		// A missing or empty gift count defaults to "1".
		if (ToolText.isEmptyOrNull(params.getGiftCount())) {
			params.setGiftCount("1");
		}

		groupedGifts = groupGifts(gifts);
		if (groupedGifts != null) {
			bindGiftPages((ArrayList) groupedGifts);
		}
	}

	private void setGiftBean(DataBean bean) {
		params.setGiftBean(bean);
	}

	@Override
	public void initAdapter() {
	}

	@Override
	public void bindNoNetData() {
	}

	@Override
	public void bindData() {
		final long maxValue = UserConfig.getInstance().getLongValue("KEY_USER_DIAMOND");
		diamondCountText.setText(String.valueOf(maxValue));
		rechargeText.setText(getActivityCtx().getString(R.string.recharge) + " >");
		getPresenter().getSubPresenter().release();
	}

	public interface GiftSendListener {

	}

	@Override
	public IBasePresenter createPresenter() {
		return new PresenterGift(this);
	}

	@Override
	public void onStart() {
		super.onStart();
		Window window = getDialog().getWindow();
		// Slides in with the sku_open style and dims the background to 20%. It sits at the bottom,
		// fills the width with wrapped height, and uses a transparent window background.
		window.getAttributes().windowAnimations = R.style.sku_open;
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.dimAmount = 0.200000f;
		// 设置显示位置
		wl.gravity = Gravity.BOTTOM;
		window.setAttributes(wl);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		window.setBackgroundDrawableResource(R.color.transparent);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		executor.shutdownNow();
	}

	private void bindGiftPages(ArrayList pages) {
		if (pagerAdapter == null) {
			pagerAdapter = new AdapterGiftPager(getActivityCtx());
		}
		// Old dots are removed first, since setup adds a fresh dot per page and would otherwise
		// duplicate them.
		pointsContainer.removeAllViews();
		pagerAdapter.setup(pages, pointsContainer, viewPager, chosen -> setGiftBean(chosen));
		viewPager.setAdapter(pagerAdapter);
		pagerAdapter.notifyDataSetChanged();

		// With no prior selection, the first gift of the first page becomes the default in both
		// params and the pager. No pages, or an empty first page, dismisses the dialog instead.
		if (!pagerAdapter.hasSelectedGift()) {
			if (pages == null || pages.size() < 1 || ((List) pages.get(0)).size() == 0) {
				dismissAllowingStateLoss();
			} else {
				DataBean bean = (DataBean) ((List) pages.get(0)).get(0);
				params.setGiftBean(bean);
				pagerAdapter.setSelectedGift(bean);
			}
		} else {
			// Keeps params in step with a selection the pager already holds.
			params.setGiftBean(pagerAdapter.getSelectedGift());
		}
	}

	/**
	 * Splits the list into pages of eight, cutting wherever the absolute index reaches a multiple
	 * of 8. Example: 10 gifts give pages holding indexes 0 to 7 and 8 to 9. The inner loop stops
	 * at i = 8 on the first page because 8 % 8 == 0, and at i = 2 on the second because index 10
	 * reaches the size. An empty list gives an empty result.
	 */
	private List groupGifts(List list) {
		List groups = new ArrayList();
		int idx = 0;
		while (idx < list.size()) {
			ArrayList group = new ArrayList();
			group.add((DataBean) list.get(idx));
			for (int i = 1; ; i++) {
				if ((idx + i) % 8 == 0 || (idx + i) >= list.size()) {
					break;
				}
				group.add((DataBean) list.get(idx + i));
			}
			// Advancing by the group's size puts idx at the next multiple of 8 or at the end of
			// the list.
			idx += group.size();
			groups.add(group);
		}
		return groups;
	}

}
