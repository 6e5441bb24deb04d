/*
 * A vertical A–Z index bar. init loads the letters and reads the text size and the normal and
 * selected colors from theme attributes. onSizeChanged splits the height into equal rows, and
 * onDraw centers each letter in its row. onTouchEvent maps the touch y to a row, highlights it,
 * updates an optional popup text view and notifies the listener. Lifting or cancelling the touch
 * clears the highlight and hides the popup.
 */
package com.sellatec.com.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sellatec.com.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexField extends View {
    /**
     * 26 entries; itemHeight is the view height divided by this count.
     */
    private static final String[] LETTERS = { "A", "B", "C", "D", "E",
            "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
            "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
    private List indexItems;
    private float itemHeight;
    private float textOffset;
    private int viewWidth;
    private int viewHeight;
    
    /**
     * -1 means no letter is highlighted, and it is restored on every ACTION_UP or ACTION_CANCEL.
     */
    private int selectedIndex = -1;
    private Paint normalPaint;
    private Paint selectedPaint;
    private int textSize;
    private int normalColor;
    private int selectedColor;
    private OnIndexTouchedChangedListener touchListener;
    private TextView popupView;
    private int navigationBarHeight;
    
    public IndexField(Context context) {
        this(context, null);
    }
    
    public IndexField(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public IndexField(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    
    private void init(Context context) {
        // 初始化字母索引
        indexItems = new ArrayList();
        indexItems.addAll(Arrays.asList(LETTERS));
        // 从主题读取文字大小与颜色
        TypedValue typedValue = new TypedValue();
        // Each of the three theme attributes must reference a resource, since only
        // typedValue.resourceId is used to look up the value.
        context.getTheme().resolveAttribute(R.attr.textSizeIndexField, typedValue, true);
        textSize = context.getResources().getDimensionPixelSize(typedValue.resourceId);
        context.getTheme().resolveAttribute(R.attr.textColorNormalIndexField, typedValue, true);
        normalColor = context.getResources().getColor(typedValue.resourceId);
        context.getTheme().resolveAttribute(R.attr.textColorSelectedIndexField, typedValue, true);
        selectedColor = context.getResources().getColor(typedValue.resourceId);
        // 初始化paint
        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setTextSize(textSize);
        normalPaint.setColor(normalColor);
        // 初始化selectedPaint
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setTextSize(textSize);
        selectedPaint.setColor(selectedColor);
    }
    
    public IndexField setOnIndexTouchedChangedListener(OnIndexTouchedChangedListener listener) {
        touchListener = listener;
        return this;
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for(int i = 0; i < indexItems.size(); i++) {
            String text = (String)indexItems.get(i);
            // Metrics come from normalPaint only; both paints share one text size, so the selected
            // letter sits on the same baseline.
            Paint.FontMetrics fm = normalPaint.getFontMetrics();
            float textWidth = normalPaint.measureText(text);
            float baseX = (viewWidth - textWidth) / 2.0F;
            // Half the row height plus half the font box height minus fm.bottom centers the text
            // box vertically in row i; textOffset then shifts the whole column down by half the
            // leftover height.
            float baseY = itemHeight * i + (itemHeight / 2.0F + (fm.bottom - fm.top) / 2.0F - fm.bottom) + textOffset;
            canvas.drawText(text, baseX, baseY, i == selectedIndex ? selectedPaint : normalPaint);
        }
    }
    
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getWidth();
        // Old height 1300, new 1200 and nav bar 100 give a difference of 100, so 1200 is taken. A
        // new height of 900 gives 400, so the height stays at the larger 1300 and the rows are not
        // squeezed.
        if(Math.abs(h-oldh)==navigationBarHeight){
            viewHeight = h;
        }else{
            viewHeight = Math.max(getHeight(), oldh);
        }
        
        // 整数除法，余下的高度用于上下居中
        this.itemHeight = this.viewHeight / this.indexItems.size();
        this.textOffset = (float)viewHeight - itemHeight * (float)indexItems.size();
        this.textOffset = this.textOffset / 2.0F;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        performClick();
        float y = event.getY();
        switch(event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selectedIndex = -1;
                if(popupView != null) {
                    popupView.setVisibility(View.GONE);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int size = indexItems.size();
                // With itemHeight 50, y = 130 gives row 2 ("C"). A touch above the bar is clamped
                // to 0 and one below it to the last row.
                int newSelectedIndex = (int)(y / itemHeight);
                if(newSelectedIndex < 0) {
                    newSelectedIndex = 0;
                }
                if(newSelectedIndex >= size) {
                    newSelectedIndex = size - 1;
                }
                // The highlight changes only when a listener is set, and moving within the same
                // row does not fire the listener again.
                if(touchListener != null && newSelectedIndex >= 0 && newSelectedIndex < size && newSelectedIndex != selectedIndex) {
                    selectedIndex = newSelectedIndex;
                    if(popupView != null){
                        popupView.setVisibility(VISIBLE);
                        popupView.setText((String)indexItems.get(selectedIndex));
                    }
                    touchListener.onIndexTouched((String)indexItems.get(selectedIndex), selectedIndex);
                    invalidate();
                }
                break;
            default:
        }
        // Returning true for every event claims the whole gesture, so MOVE and UP events keep
        // arriving here.
        return true;
    }
    
    @Override
    public boolean performClick() {
        return super.performClick();
    }
    
    public interface OnIndexTouchedChangedListener {
        void onIndexTouched(String index, int sectionForIndex);
    }
    
    /**
     * The value is in pixels and is compared with the height change in onSizeChanged, so it only
     * matters if set before the size changes.
     */
    public void setNavigationHeightBar(int height){
        navigationBarHeight = height;
    }
}
