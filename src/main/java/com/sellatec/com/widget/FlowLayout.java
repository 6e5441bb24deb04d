/*
 * Lays out children left to right and wraps to a new row when the next child plus its margins
 * would pass the width. onMeasure measures each child, adds up row heights and tracks the widest
 * row to get the wrap_content size. onLayout repeats the same wrapping test against the actual
 * width, records each row's children and tallest height in rows and rowHeights, then places the
 * rows from the top down. Children are cast to LayoutParam in both passes, which the generate*
 * overrides supply.
 */
package com.sellatec.com.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup
{
	/**
	 * rows holds one list of views per row, and rowHeights the matching tallest child height
	 * including margins; onLayout rebuilds both on every call.
	 */
	private List rows = new ArrayList();
	private List rowHeights = new ArrayList();

	public FlowLayout(Context context)
	{
		super(context);
	}

	public FlowLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams()
	{
		return new LayoutParam(LayoutParam.WRAP_CONTENT, LayoutParam.WRAP_CONTENT);
	}

	@Override
	protected LayoutParams generateLayoutParams(LayoutParams p)
	{
		// Converting foreign params lets a child added with plain LayoutParams survive the cast to
		// LayoutParam.
		return new LayoutParam(p);
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs)
	{
		return new LayoutParam(getContext(), attrs);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		rows.clear();
		rowHeights.clear();
		List currentRow = new ArrayList();
		int width = getWidth();
		int lineWidth = 0;
		int lineHeight = 0;
		int cCount = getChildCount();
		for (int i = 0; i < cCount; i++)
		{
			View child = getChildAt(i);
			LayoutParam cParam = (LayoutParam) child.getLayoutParams();
			int cWidth = child.getMeasuredWidth()+cParam.rightMargin+cParam.leftMargin;
			int cHeight = child.getMeasuredHeight()+cParam.topMargin+cParam.bottomMargin;
			// With width 300 and children 120, 120 and 100 wide, 240 fits and 340 does not, so the
			// third child starts row 2. A child wider than the view ends up alone on its row; if
			// it comes first, an empty row of height 0 is recorded before it.
			if(lineWidth+cWidth > width){
				rowHeights.add(lineHeight);
				rows.add(currentRow);
				lineHeight = 0;
				lineWidth = 0;
				currentRow = new ArrayList();
			}
			lineWidth += cWidth;
			lineHeight = Math.max(lineHeight, cHeight);
			currentRow.add(child);
		}
		// The last row is never closed inside the loop, so it is added here; with no children this
		// adds one empty row of height 0.
		rows.add(currentRow);
		rowHeights.add(lineHeight);
		int row = rows.size();
		int left = 0;
		int top = 0;
		for(int i = 0;i < row;i++){
			int leftSize = 0;
			currentRow = (List) rows.get(i);
			lineHeight = (Integer)rowHeights.get(i);
			for(View child : (List<View>) currentRow){
				LayoutParam cParam = (LayoutParam) child.getLayoutParams();
				// leftSize is the running x within the row and resets per row, while top grows by
				// each finished row's height.
				left = leftSize + cParam.leftMargin;
				int tmp = top + cParam.topMargin;
				int right = left + child.getMeasuredWidth();
				int bottom = tmp + child.getMeasuredHeight();
				child.layout(left, tmp, right, bottom);
				leftSize += child.getMeasuredWidth()+cParam.leftMargin+cParam.rightMargin;
			}
			top+=lineHeight;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
		int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
		int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
		int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
		int width = 0;//计算后的宽度
		int height = 0;//计算后的高度
		//单行宽度累加及最大宽度记录量
		int lineWidth = 0;
		int maxWidth = 0;
		//单行高度累加最大高度记录量
		int lineHeight = 0;
		int maxWeight = 0;
		int cCount = getChildCount();
		for(int i=0;i<cCount;i++){
			View child = getChildAt(i);
			//测量子view的宽高
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			LayoutParam cParam = (LayoutParam) child.getLayoutParams();
			int cWidth = child.getMeasuredWidth()+cParam.leftMargin+cParam.rightMargin;
			int cHeight = child.getMeasuredHeight()+cParam.bottomMargin+cParam.topMargin;
			if(lineWidth+cWidth>sizeWidth){//超出宽度
				//宽度取最大记录值
				maxWidth = Math.max(maxWidth, lineWidth);
				// maxWeight accumulates the total height of completed rows, and the child that
				// broke the row opens the next one.
				maxWeight += lineHeight;
				lineHeight = cHeight;
				lineWidth = cWidth;
			}else {
				lineWidth+=cWidth;
				lineHeight = Math.max(lineHeight, cHeight);
			}
			//判断是否为最后一个子view，若是则需要处理最后的宽高
			if(i==cCount-1){
				maxWidth = Math.max(maxWidth, lineWidth);
				maxWeight += lineHeight;
			}
		}
		/**
		 * 设置宽度
		 * 测量类型为AT_MOST与EXACTLY，若设置wrap_content，计算的宽度及高度即为测量的宽度；若设置了固定值或match_parent，计算的宽度及高度则无效
		 */
		width = modeWidth!=MeasureSpec.EXACTLY?maxWidth:sizeWidth;
		height = modeHeight!=MeasureSpec.EXACTLY?maxWeight:sizeHeight;
		setMeasuredDimension(width, height);
	}

	public static class LayoutParam extends MarginLayoutParams
	{
		public LayoutParam(Context c, AttributeSet attrs)
		{
			super(c, attrs);
		}

		public LayoutParam(int width, int height)
		{
			super(width, height);
		}

		public LayoutParam(LayoutParams source)
		{
			super(source);
		}
	}
}
