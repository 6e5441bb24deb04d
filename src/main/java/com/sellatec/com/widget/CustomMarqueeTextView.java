/*
 * A single-line text view whose text scrolls as a marquee for as long as it is shown. Every
 * constructor chains to the three-argument one, which calls setRepeatCount(-1). isFocused always
 * reports true and lost-focus callbacks are swallowed, so the marquee keeps running while other
 * views hold focus.
 */
package com.sellatec.com.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 自定义跑马灯效果的textview，设置无限循环滚动、
 */
public class CustomMarqueeTextView extends AppCompatTextView {
	
	public CustomMarqueeTextView(Context context) {
		this(context, null);
	}
	
	public CustomMarqueeTextView(Context context, @Nullable AttributeSet attrs){
		this(context, attrs, 0);
	}
	
	public CustomMarqueeTextView(Context context, @Nullable AttributeSet attrs,	int defStyle){
		super(context, attrs, defStyle);
		// -1 passed through to setMarqueeRepeatLimit makes the marquee repeat forever.
		setRepeatCount(-1);
	}
	
	/**
	 * 若要跑马灯效果生效，本控件必须要有焦点
	 */
	@Override
	public boolean isFocused() {
		return true;
	}
	
	@Override
	protected void onFocusChanged(boolean focused, int direction,	Rect previouslyFocusedRect) {
		// Only gaining focus reaches super; losing focus is dropped so the scrolling is not
		// stopped.
		if(focused) {
			super.onFocusChanged(focused, direction, previouslyFocusedRect);
		}
	}
	
	@Override
	public void onWindowFocusChanged(boolean focused) {
		if(focused) {
			super.onWindowFocusChanged(focused);
		}
	}
	
	/**
	 * Besides the repeat limit, this forces single line, marquee ellipsizing and focusability,
	 * which TextView needs before a marquee will scroll.
	 */
	public void setRepeatCount(int count){
		setSingleLine();
		setEllipsize(TextUtils.TruncateAt.MARQUEE);
		setFocusable(true);
		setMarqueeRepeatLimit(count);
		setFocusableInTouchMode(true);
	}
}
