/*
 * Draws a string of digits as a row of bitmaps, each stretched into a 21×33 px cell. onDraw walks
 * the characters and picks the digit bitmap field that matches each one. The paint is static, so
 * all instances share it.
 */
package com.sellatec.com.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

public class IdNumView extends View {
	
	private String text = "";
	/**
	 * Because the paint is static, the setAntiAlias call in onDraw changes it for every IdNumView.
	 */
	private static Paint digitPaint = new Paint();
	
	private Bitmap digit0Bitmap;
	private Bitmap digit1Bitmap;
	private Bitmap digit2Bitmap;
	private Bitmap digit3Bitmap;
	private Bitmap digit4Bitmap;
	private Bitmap digit5Bitmap;
	private Bitmap digit6Bitmap;
	private Bitmap digit7Bitmap;
	private Bitmap digit8Bitmap;
	private Bitmap digit9Bitmap;
	
	public IdNumView(Context context) {
		super(context);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// An empty string draws nothing and skips all bitmap work.
		if(text.isEmpty()){
			return;
		}
		digitPaint.setAntiAlias(true);
		DisplayMetrics dm = new DisplayMetrics();
		dm = getResources().getDisplayMetrics();
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inDensity = dm.densityDpi;
		
		char[] idTexts = text.toCharArray();
		Rect rect = new Rect();
		for(int i=0;i<idTexts.length;i++){
			// Cells are fixed pixel sizes laid side by side: the third character (i = 2) fills x
			// 42 to 63 and y 0 to 33.
			rect.set(i*21,0,(i+1)*21,33);
			Bitmap digitBitmap = null;
			char c = idTexts[i];
			if(c == '0'){
				digitBitmap = digit0Bitmap;
			}else if(c == '1'){
				digitBitmap = digit1Bitmap;
			}else if(c == '2'){
				digitBitmap = digit2Bitmap;
			}else if(c == '3'){
				digitBitmap = digit3Bitmap;
			}else if(c == '4'){
				digitBitmap = digit4Bitmap;
			}else if(c == '5'){
				digitBitmap = digit5Bitmap;
			}else if(c == '6'){
				digitBitmap = digit6Bitmap;
			}else if(c == '7'){
				digitBitmap = digit7Bitmap;
			}else if(c == '8'){
				digitBitmap = digit8Bitmap;
			}else if(c == '9'){
				digitBitmap = digit9Bitmap;
			}
			canvas.drawBitmap(digitBitmap, null, rect, digitPaint);
		}
	}

}
