/*
 * Draws a string of digits as images, one per character. Each character gets an 80x80 pixel cell,
 * and the row of cells is centred in the view. The ten digit bitmaps are decoded once per instance
 * in the constructor. onDraw maps each character to its bitmap and scales it into its cell.
 */
package com.sellatec.com.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import com.sellatec.com.R;

public class NumView extends View {
    /**
     * The field is static, so all instances share one Paint, and each new instance replaces it.
     */
    private static Paint paint;
    private String num;
    private Bitmap zeroBitmap, oneBitmap, twoBitmap, threeBitmap, fourBitmap, fiveBitmap, sixBitmap,
    sevenBitmap, eightBitmap, nineBitmap;
    /**
     * Num must be non-null, because onDraw calls isEmpty on it before drawing.
     */
    public NumView(Context context, String Num) {
        super(context);
        this.num = Num;
        paint = new Paint();
        Resources resources = context.getResources();
        zeroBitmap = BitmapFactory.decodeResource(resources ,R.mipmap.img_winning_0);
        oneBitmap = BitmapFactory.decodeResource(resources ,R.mipmap.img_winning_1);
        twoBitmap = BitmapFactory.decodeResource(resources ,R.mipmap.img_winning_2);
        threeBitmap = BitmapFactory.decodeResource(resources ,R.mipmap.img_winning_3);
        fourBitmap = BitmapFactory.decodeResource(resources ,R.mipmap.img_winning_4);
        fiveBitmap = BitmapFactory.decodeResource(resources ,R.mipmap.img_winning_5);
        sixBitmap = BitmapFactory.decodeResource(resources ,R.mipmap.img_winning_6);
        sevenBitmap = BitmapFactory.decodeResource(resources ,R.mipmap.img_winning_7);
        eightBitmap = BitmapFactory.decodeResource(resources ,R.mipmap.img_winning_8);
        nineBitmap = BitmapFactory.decodeResource(resources ,R.mipmap.img_winning_9);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An empty string draws nothing.
        if(num.isEmpty())
            return;
        paint.setAntiAlias(true);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        displayMetrics = getResources().getDisplayMetrics();
        BitmapFactory.Options opts=new BitmapFactory.Options();
        opts.inDensity=displayMetrics.densityDpi;

        char[] list = num.toCharArray();
        int len = num.length();
        // This centres the row of cells. For a width of 400 and "123", startX = 200 - 120 = 80, so
        // the cells span 80-160, 160-240 and 240-320.
        int startX = getWidth()/2 - len * 80/2;
        int startY = getHeight()/2 - 80/2;
        Rect rect = new Rect();
        for(int i = 0; i < list.length; i++){
            // The null source rect in the draw call scales the whole bitmap into this 80x80 cell,
            // whatever its natural size.
            rect.set(startX + i * 80, startY, startX + i * 80 + 80, startY + 80);
            // Only the characters '0' to '9' are matched to a bitmap.
            Bitmap bitmap = null;
            if(list[i] == '0') {
                bitmap = zeroBitmap;
            } else if(list[i] == '1') {
                bitmap = oneBitmap;
            } else if(list[i] == '2') {
                bitmap = twoBitmap;
            } else if(list[i] == '3') {
                bitmap = threeBitmap;
            } else if(list[i] == '4') {
                bitmap = fourBitmap;
            } else if(list[i] == '5') {
                bitmap = fiveBitmap;
            } else if(list[i] == '6') {
                bitmap = sixBitmap;
            } else if(list[i] == '7') {
                bitmap = sevenBitmap;
            } else if(list[i] == '8') {
                bitmap = eightBitmap;
            } else if(list[i] == '9') {
                bitmap = nineBitmap;
            }
            canvas.drawBitmap(bitmap ,null ,rect ,paint);
        }
    }

    /**
     * This does not invalidate the view, so the caller must request a redraw to show the new
     * number.
     */
    public void setNum(String Num) {
        this.num = Num;
    }
}
