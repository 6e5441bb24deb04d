/*
 * A level badge. initView inflates view_level_content and caches its background container and text
 * view. setLevelContentParam then picks one of ten background images by the level's band of ten
 * and shows the number itself as text.
 */
package com.sellatec.com.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.com.R;

public class LevelContentView extends RelativeLayout {
	
	private RelativeLayout backgroundLayout;
	private TextView levelText;
	public LevelContentView(Context context) {
		super(context);
		initView(context);
	}
	
	public LevelContentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	public LevelContentView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}
	
	/**
	 * Every constructor runs this, so the two fields are filled before setLevelContentParam can
	 * use them.
	 */
	private void initView(Context context){
		LayoutInflater.from(context).inflate(R.layout.view_level_content, this, true);
		backgroundLayout = findViewById(R.id.rl_star_level_parent);
		levelText = findViewById(R.id.tv_rich);
	}
	
	public void setLevelContentParam(long level){
		// Bands include their upper bound: 10 gives label_img_1, 11 gives label_img_2, 90 gives
		// label_img_9, and anything above 90 gives label_img_10. Zero and negative levels land in
		// the first band.
		if(level <= 10){
			backgroundLayout.setBackgroundResource(R.mipmap.label_img_1);
		}else if(level <= 20){
			backgroundLayout.setBackgroundResource(R.mipmap.label_img_2);
		}else if(level <= 30){
			backgroundLayout.setBackgroundResource(R.mipmap.label_img_3);
		}else if(level <= 40){
			backgroundLayout.setBackgroundResource(R.mipmap.label_img_4);
		}else if(level <= 50){
			backgroundLayout.setBackgroundResource(R.mipmap.label_img_5);
		}else if(level <= 60){
			backgroundLayout.setBackgroundResource(R.mipmap.label_img_6);
		}else if(level <= 70){
			backgroundLayout.setBackgroundResource(R.mipmap.label_img_7);
		}else if(level <= 80){
			backgroundLayout.setBackgroundResource(R.mipmap.label_img_8);
		}else if(level <= 90){
			backgroundLayout.setBackgroundResource(R.mipmap.label_img_9);
		}else {
			backgroundLayout.setBackgroundResource(R.mipmap.label_img_10);
		}
		// The text shows the raw level whichever band was chosen.
		levelText.setText(String.valueOf(level));
	}
}
