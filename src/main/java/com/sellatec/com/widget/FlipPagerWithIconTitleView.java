/*
 * A MagicIndicator pager title that swaps its text color and leading icon together once a swipe
 * passes changePercent of the way. onEnter and onLeave receive the transition fraction. At or past
 * the threshold, the entering tab shows its selected color and icon and the leaving tab its normal
 * ones; below it, each keeps its previous look. onSelected and onDeselected are empty, so the look
 * is driven only by these fractions.
 */
package com.sellatec.com.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class FlipPagerWithIconTitleView extends SimplePagerTitleView
{
	/**
	 * The default 0.5 flips halfway: an enterPercent of 0.49 keeps the normal look, while 0.5
	 * switches to selected.
	 */
	private float changePercent = 0.5f;
	
	private Drawable normalIcon;
	private Drawable selectedIcon;
	
	public FlipPagerWithIconTitleView(Context context)
	{
		super(context);
	}
	
	public float getChangePercent()
	{
		return changePercent;
	}
	
	public void setChangePercent(float changePercent)
	{
		this.changePercent = changePercent;
	}
	
	public Drawable getNormalIcon()
	{
		return normalIcon;
	}
	
	public void setNormalIcon(Drawable normalIcon)
	{
		this.normalIcon = normalIcon;
	}
	
	public Drawable getSelectedIcon()
	{
		return selectedIcon;
	}
	
	public void setSelectedIcon(Drawable selectedIcon)
	{
		this.selectedIcon = selectedIcon;
	}
	
	private void setDrawableStart(Drawable drawable)
	{
		// A null icon clears the start drawable, so leaving an icon unset shows text only.
		setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
		// The negative padding pulls the text 5 px toward the icon.
		setCompoundDrawablePadding(-5);
	}
	
	@Override
	public void onSelected(int index, int totalCount)
	{
	
	}
	
	@Override
	public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight)
	{
		if (enterPercent >= changePercent)
		{
			setTextColor(mSelectedColor);
			setDrawableStart(selectedIcon);
		}
		else
		{
			setTextColor(mNormalColor);
			setDrawableStart(normalIcon);
		}
	}
	
	@Override
	public void onDeselected(int index, int totalCount)
	{
	
	}
	
	@Override
	public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight)
	{
		if (leavePercent >= changePercent)
		{
			setTextColor(mNormalColor);
			setDrawableStart(normalIcon);
		}
		else
		{
			setTextColor(mSelectedColor);
			setDrawableStart(selectedIcon);
		}
	}
}
