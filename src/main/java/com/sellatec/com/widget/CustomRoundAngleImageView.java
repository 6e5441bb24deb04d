/*
 * An image view that clips its drawing to a rectangle whose four corners each have their own
 * radius. init reads the four corner radii and a shared default radius from the
 * Custom_Round_Image_View styleable by index, and any corner that reads 0 takes the default.
 * onLayout stores the view size. onDraw uses that size to build a clip path of straight edges
 * joined by quadratic corner curves, then lets the image draw inside it.
 */
package com.sellatec.com.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.sellatec.com.R;

/**
 * 自定义圆角ImageView，可设置四个角是否成为圆角
 */
public class CustomRoundAngleImageView extends AppCompatImageView {
    private int topLeftRadius;
    private int topRightRadius;
    private int bottomLeftRadius;
    private int bottomRightRadius;
    
    private int defaultDimen = 0;
    private int defaultRadius;
    
    float viewWidth;
    float viewHeight;
    
    public CustomRoundAngleImageView(Context context) {
        this(context, null);
        init(context, null);
    }
    
    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }
    
    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
    
    private void init(Context context, AttributeSet attrs){
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.Custom_Round_Image_View);
        // Attributes are read by raw position in the styleable array, so the order there fixes the
        // mapping: 2 is the default, 1 top-left, 4 top-right, 3 bottom-right, 0 bottom-left.
        defaultRadius = attributes.getDimensionPixelOffset(2, defaultDimen);
        topLeftRadius = attributes.getDimensionPixelOffset(1, defaultDimen);
        topRightRadius = attributes.getDimensionPixelOffset(4, defaultDimen);
        bottomRightRadius = attributes.getDimensionPixelOffset(3, defaultDimen);
        bottomLeftRadius = attributes.getDimensionPixelOffset(0, defaultDimen);
        
        // A corner set explicitly to 0 looks the same as an unset one, so it also takes
        // defaultRadius. With default 8px, top-left 0 and top-right 4, top-left becomes 8 and
        // top-right stays 4.
        if(defaultDimen == topLeftRadius){
            topLeftRadius = defaultRadius;
        }
        if(defaultDimen == topRightRadius){
            topRightRadius = defaultRadius;
        }
        if(defaultDimen == bottomRightRadius){
            bottomRightRadius = defaultRadius;
        }
        if(defaultDimen == bottomLeftRadius){
            bottomLeftRadius = defaultRadius;
        }
        attributes.recycle();
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        float width = viewWidth;
        float height = viewHeight;
        // Each side must leave room for its larger corner. With every radius at 10 in a 100×20
        // view, the horizontal margin is 20 and fits, but the height 20 is not greater than the
        // vertical margin 20, so no clip is applied and the image draws square.
        int leftCornerMargin = Math.max(topLeftRadius, bottomLeftRadius);
        int rightCornerMargin = Math.max(topRightRadius, bottomRightRadius);
        int topCornerMargin = Math.max(topLeftRadius, topRightRadius);
        int bottomCornerMargin = Math.max(bottomLeftRadius, bottomRightRadius);
        int horizontalMargin = rightCornerMargin + leftCornerMargin;
        int verticalMargin = bottomCornerMargin + topCornerMargin;
        if (width >= horizontalMargin && height > verticalMargin) {
            Path pathTop = new Path();
            // The path runs clockwise from the top edge. Each quadTo uses the true corner point as
            // its control point, which gives a curve that approximates a quarter circle.
            pathTop.moveTo(topLeftRadius, 0);
            pathTop.lineTo(width - topRightRadius, 0);
            pathTop.quadTo(width, 0, width, topRightRadius);
            pathTop.lineTo(width, height - bottomRightRadius);
            pathTop.quadTo(width, height, width - bottomRightRadius, height);
            pathTop.lineTo(bottomLeftRadius, height);
            pathTop.quadTo(0, height, 0, height - bottomLeftRadius);
            pathTop.lineTo(0, topLeftRadius);
            pathTop.quadTo(0, 0, topLeftRadius, 0);
            canvas.clipPath(pathTop);
        }
        super.onDraw(canvas);
    }
    
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The size fields stay 0 until the first layout, so any earlier onDraw fails the size
        // check (height must exceed the margin) and draws unclipped.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}
