/*
 * Wraps another Drawable and draws it with a hole cut out in the shape of a Path, or unchanged
 * when the path is null or empty. At each draw, the wrapped drawable takes this drawable's bounds.
 * Alpha and color filter are passed through to it.
 */
package com.sellatec.com.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

public class CustomDrawable extends Drawable {

    private Drawable drawable;
    private Paint paint;
    private Path path ;

    public CustomDrawable(Drawable drawable) {
        path= new Path();
        this.drawable = drawable;
        // The default path is a square from (100,100) to (200,200) in pixels; setPath replaces it.
        path.addRect(100,100,200,200, Path.Direction.CW);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFFFFFFFF);
    }

    public void setPath(Path path) {
        this.path = path;
    }

    @Override
    public void draw(Canvas canvas) {
        // 重新设置边界
        drawable.setBounds(this.getBounds());
        // Path为空时不做裁剪
        if (path == null || path.isEmpty()) {
            // 需要背景作用 画上这个Drawable本身
            drawable.draw(canvas);
        } else {
            // 画一个空白的图层
            final int count = canvas.saveLayer(0, 0, canvas.getWidth(),
                    canvas.getHeight(), paint, Canvas.ALL_SAVE_FLAG);
            // Drawn into an offscreen layer, so the CLEAR pass below erases only this drawable's
            // pixels, not what is already on the canvas.
            drawable.draw(canvas);
            //画一个形状Path的图层
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawPath(path, paint);
            // Resets the transfer mode so the next draw, whose saveLayer reuses this paint,
            // composites normally.
            paint.setXfermode(null);
            //合并图层
            canvas.restoreToCount(count);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.drawable.setColorFilter(colorFilter);
    }

    // Path非空时有透明区域，否则透明度取决于被包装的Drawable
    @Override
    public int getOpacity() {
        if (path != null && !path.isEmpty()) {
            return PixelFormat.TRANSLUCENT;
        }
        return drawable.getOpacity();
    }
}
