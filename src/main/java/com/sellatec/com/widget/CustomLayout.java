/*
 * Wraps the existing background in a CustomDrawable and, after every layout pass, gives it a
 * rounded-rectangle path that matches the bounds of the child with id iv_solt. Every constructor
 * ends in init, which installs the wrapper. onLayout then calls applyRoundClip, so the path is
 * built only once children have their positions. If that child is absent, setPath is not called
 * and the drawable keeps whatever path it had.
 */
package com.sellatec.com.widget;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sellatec.com.R;

public class CustomLayout extends FrameLayout {
    private Context context;
    private CustomDrawable backgroundDrawable;
    public CustomLayout(@NonNull Context context) {
        super(context);
        init(context,null, 0);
    }
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        // getBackground() is read before setBackground replaces it, so any background the super
        // constructor applied from XML is passed into the wrapper.
        backgroundDrawable = new CustomDrawable(getBackground());
        setBackground(backgroundDrawable);
    }
    private void applyRoundClip() {
        Path path = null;
        View solt = findViewById(R.id.iv_solt);
        if(solt != null){
            path = new Path();
            // Both corner radii are 10dp; at density 3.0, dpToPx gives (int)(30 + 0.5) = 30 px.
            path.addRoundRect(solt.getLeft(), solt.getTop(), solt.getRight(), solt.getBottom(), dpToPx(context,10), dpToPx(context,10), Path.Direction.CW);
        }
        if(path != null) {
            backgroundDrawable.setPath(path);
        }
    }
    public int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3dp at density 1.5 is 4.5,
        // plus 0.5 gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Child bounds are only meaningful after super.onLayout has placed the children, so the
        // clip is computed after it.
        applyRoundClip();
    }

    public CustomLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context, attrs, 0);
    }
    public CustomLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }
}
