/*
 * Pads the caller's list with offset blank rows at each end inside a vertical LinearLayout. It
 * also fixes its own height to 2 * offset + 1 rows of 40 units, so scrolling by y pixels puts real
 * item round(y / itemHeight) in the middle. onScrollChanged recolours rows as the middle row
 * changes. When a touch is lifted or cancelled, settleTask polls the scroll position every 50 ms
 * until it stops, then settle snaps to the nearest real item and notifies the listener. setOffset
 * must be called before setItems, because the padding is built there.
 */
package com.sellatec.com.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: offset empty rows above and below the items, so the selected item sits in
 * the middle of the 2 * offset + 1 visible rows. Scrolling settles on the nearest item and
 * reports it.
 */
public class WheelView extends ScrollView {

    private static final int SELECTED_COLOR = Color.BLACK;
    private static final int NORMAL_COLOR = Color.GRAY;

    private final LinearLayout container;
    /**
     * Holds the padded list, so index i of the caller's list sits at i + offset.
     */
    private final List<String> items = new ArrayList<>();
    private int offset = 1;
    private int itemHeight;
    private int selectedIndex;
    private OnWheelViewListener onWheelViewListener;

    private final Runnable settleTask = new Runnable() {
        private int lastY = -1;

        @Override
        public void run() {
            int y = getScrollY();
            // Settles only after two reads 50 ms apart agree; with lastY at -1 the first read
            // always schedules another round.
            if (y != lastY) {
                lastY = y;
                postDelayed(this, 50);
                return;
            }
            lastY = -1;
            settle();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
        // Rows are 40 units tall; at density 2.5 that is 100 pixels, so offset 1 gives a 300-pixel
        // view.
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<String> list) {
        items.clear();
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        items.addAll(list);
        for (int i = 0; i < offset; i++) {
            items.add("");
        }
        container.removeAllViews();
        for (String item : items) {
            TextView textView = new TextView(getContext());
            textView.setText(item);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            container.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        }
        // The selection resets to the first real item.
        selectedIndex = 0;
        refreshColors();
        requestLayout();
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        onWheelViewListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height ignores the parent's spec: with offset 2 the view is always five rows tall.
        int height = itemHeight * (offset * 2 + 1);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // A scroll of 130 pixels with 100-pixel rows rounds to index 1, the second real item,
        // while scrolling is still under way.
        int index = Math.round(t / (float) itemHeight);
        if (index != selectedIndex) {
            selectedIndex = index;
            refreshColors();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // Removing first keeps a single polling chain running when touches end in quick
            // succession.
            removeCallbacks(settleTask);
            post(settleTask);
        }
        return super.onTouchEvent(ev);
    }

    private void settle() {
        int realCount = items.size() - offset * 2;
        if (realCount <= 0) {
            return;
        }
        // Clamps to the real items: with 3 items, a scroll that rounds to 5 selects index 2.
        int index = Math.max(0, Math.min(realCount - 1, Math.round(getScrollY() / (float) itemHeight)));
        smoothScrollTo(0, index * itemHeight);
        selectedIndex = index;
        refreshColors();
        if (onWheelViewListener != null) {
            // items includes the padding, so the reported string is read at index + offset.
            onWheelViewListener.onItemSelected(index, items.get(index + offset));
        }
    }

    private void refreshColors() {
        // Child i is padded row i, so the selected real item is child selectedIndex + offset.
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TextView) container.getChildAt(i)).setTextColor(i == selectedIndex + offset ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    public interface OnWheelViewListener {
        /**
         * @param selectedIndex index of the item in the list given to setItems
         */
        void onItemSelected(int selectedIndex, String item);
    }
}
