/*
 * Pull-to-refresh layout that tints its spinner with one app color; only the constructor taking
 * attributes (the one used when inflating from XML) applies it.
 */
package com.sellatec.com.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sellatec.com.R;

public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {

	public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyColorScheme();
	}

	public CustomSwipeRefreshLayout(Context context) {
		super(context);
	}

	/**
	 * 控制刷新动画颜色
	 */
	private void applyColorScheme() {
		setColorSchemeResources(R.color.c_FFBF0808);
	}

}
