/*
 * Fills the whole view with a rounded rectangle painted by a two-colour linear gradient. Both
 * colours come from resources, and the shader is rebuilt on every draw. The direction field
 * chooses the gradient axis, and setDirection changes it without requesting a redraw.
 */
package com.sellatec.com.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.sellatec.com.R;

public class LinearGradientView extends View {

    private Paint paint;

    /**
     * Zero gives a vertical gradient. Any other value gives a diagonal from the top-left to the
     * bottom-right corner.
     */
    private int direction = 0; // 0 :top -> bottom

    public LinearGradientView(Context context) {
        this(context, null);
    }

    public LinearGradientView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearGradientView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Shader shader;
        int selfWidth = getWidth();
        int selfHeight = getHeight();
        // The colours are read again on each draw, so a resource change shows up at the next
        // frame.
        int startColor = getResources().getColor(R.color.signbgcolorstart);
        int endColor = getResources().getColor(R.color.signbgcolorend);
        if (direction == 0) {
            shader = new LinearGradient(0, 0, 0, selfHeight, new int[]{startColor, endColor}, null, Shader.TileMode.CLAMP);
        } else {
            shader = new LinearGradient(0, 0, selfWidth, selfHeight, startColor, endColor, Shader.TileMode.CLAMP);
        }
        paint.setShader(shader);
        // The radius 24 is in raw pixels, so the corners look smaller on denser screens.
        canvas.drawRoundRect(0, 0, selfWidth, selfHeight, 24, 24, paint); // 第五、第六个参数表示圆角半径
    }

    /**
     * This does not call invalidate, so the new direction shows only after something else triggers
     * onDraw.
     */
    public void setDirection(int dir) {
        this.direction = dir;
    }
}
