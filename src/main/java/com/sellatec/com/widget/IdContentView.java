/*
 * A chat ID label that shows either plain text (label, colon, number) or, when the card type has
 * an icon, that icon followed by the ID drawn as digit images. initView inflates view_id_content
 * and caches its child views. setContent then clears parentLayout and re-adds those same views on
 * each call, reversing their order for Arabic. Text colors come from the user level, or from the
 * caller's color string when the level is below 1.
 */
package com.sellatec.com.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.common.glide.ImageLoader;
import com.sellatec.com.tools.tool.ToolNumber;

/**
 * ID聊天内容的控件，可根据等级显示不同颜色的ID聊
 */
public class IdContentView extends RelativeLayout {
	
	private ImageView iconView;
	private TextView textView;
	private TextView idView;
	private TextView colonView;
	private LinearLayout parentLayout;
	public IdContentView(Context context) {
		super(context);
		initView(context);
	}
	
	public IdContentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	public IdContentView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}
	
	/**
	 * 根据等级设置不同的ID颜色
	 * @param level 用户等级
	 * @return 颜色字符串
	 */
	private String getLevelColor(int level) {
		// Levels 1 to 5 map to fixed colors; any other level, including those above 5, falls back
		// to white.
		switch (level) {
			case 1:
				return "#2F92DC";
			case 2:
				return "#A55BFB";
			case 3:
				return "#FF498B";
			case 4:
				return "#B12FE6";
			case 5:
				return "#FF332E";
			default:
				return "#ffffff";
		}
	}
	
	private int getDigitResId(int type, int digitNum) {
		// The starting value, the 9 image, is returned unchanged when type is not 1. With type 1,
		// a digit outside 0 to 9 yields 0, and ImageView treats resource id 0 as no image.
		int resId = R.drawable.pic_digital_1_9;
		if (type == 1) {
			switch (digitNum) {
				case 0:
					resId = R.drawable.pic_digital_1_0;
					break;
				case 1:
					resId = R.drawable.pic_digital_1_1;
					break;
				case 2:
					resId = R.drawable.pic_digital_1_2;
					break;
				case 3:
					resId = R.drawable.pic_digital_1_3;
					break;
				case 4:
					resId = R.drawable.pic_digital_1_4;
					break;
				case 5:
					resId = R.drawable.pic_digital_1_5;
					break;
				case 6:
					resId = R.drawable.pic_digital_1_6;
					break;
				case 7:
					resId = R.drawable.pic_digital_1_7;
					break;
				case 8:
					resId = R.drawable.pic_digital_1_8;
					break;
				case 9:
					resId = R.drawable.pic_digital_1_9;
					break;
				default:
					resId = 0;
					break;
			}
		}
		return resId;
	}
	
	private void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.view_id_content, this, true);
		iconView = findViewById(R.id.iv_id_icon);
		textView = findViewById(R.id.tv_id_text);
		idView = findViewById(R.id.tv_id);
		colonView = findViewById(R.id.tv_maohao);
		parentLayout = findViewById(R.id.ll_id_parent);
	}
	
	/**
	 * 设置ID聊控件内容
	 * @param id 以数字图片显示的id
	 * @param unicode 以文字显示的id
	 * @param cartType 卡类型
	 * @param size 文字大小
	 * @param iconSize 用户等级小于1时使用的文字颜色
	 * @param userLevel 用户等级
	 */
	public void setContent(long id, long unicode, int cartType, int size, String iconSize, int userLevel) {
		// Right-to-left ordering depends only on the configured language code being "ar".
		boolean isRTL =
				UserConfig.getInstance().getLanguageCode().equals("ar");
		idView.setText(String.valueOf(unicode));
		idView.setTextSize(size);
		textView.setTextSize(size);
		colonView.setTextSize(size);
		// Clearing first lets setContent be called again and again without duplicating children,
		// since each branch re-adds just the views it needs.
		parentLayout.removeAllViews();
		if(userLevel < 1) {
			// Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
			// iconSize must be a color string such as "#RRGGBB".
			idView.setTextColor(Color.parseColor(iconSize));
			textView.setTextColor(Color.parseColor(iconSize));
			colonView.setTextColor(Color.parseColor(iconSize));
		}else {
			idView.setTextColor(Color.parseColor(getLevelColor(userLevel)));
			textView.setTextColor(Color.parseColor(getLevelColor(userLevel)));
			colonView.setTextColor(Color.parseColor(getLevelColor(userLevel)));
		}
		String iconContent = ApplicationBase.getCartGoodsPic(cartType);
		// The icon branch needs both a positive card type and a non-empty string from
		// getCartGoodsPic; otherwise the text layout is used.
		if (cartType > 0 && !iconContent.equals("")) {
			iconView.setVisibility(VISIBLE);
			textView.setVisibility(GONE);
			idView.setVisibility(GONE);
			colonView.setVisibility(GONE);
			parentLayout.removeAllViews();
			if (!isRTL){
				parentLayout.addView(iconView);
			}
			String idStr = String.valueOf(id);
			int len = idStr.length();
			// One ImageView is created per decimal character, so id 2048 adds four views for 2, 0,
			// 4 and 8.
			for(int i = 0;i < len;i++) {
				ImageView idImageView = new ImageView(getContext());
				char digit = idStr.charAt(i);
				idImageView.setImageResource(getDigitResId(1, ToolNumber.toInt(String.valueOf(digit))));
				parentLayout.addView(idImageView);
			}
			// In RTL the icon goes after the digits instead of before; the digit order itself is
			// never reversed.
			if(isRTL){
				parentLayout.addView(iconView);
			}
			ImageLoader.getInstance().createConfig(iconContent).setContext(getContext()).into(iconView);
		} else {
			// RTL order is id, colon, label; left-to-right order is label, colon, id.
			if (isRTL){
				parentLayout.addView(idView);
				parentLayout.addView(colonView);
				parentLayout.addView(textView);
			}else{
				parentLayout.addView(textView);
				parentLayout.addView(colonView);
				parentLayout.addView(idView);
			}
			colonView.setVisibility(VISIBLE);
			iconView.setVisibility(GONE);
			textView.setVisibility(VISIBLE);
			idView.setVisibility(VISIBLE);
			
		}
	}
}
