package com.sellatec.com.tools.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sellatec.com.ApplicationBase;

/**
 * 说明：显示头饰
 * The headwear id is the store product id; its picture comes from the store goods list.
 */
public class ShowHeadwearUtil {

    public static void showHeadwear(int headwearId, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        String pic = headwearId > 0 ? ApplicationBase.getGoodsPic(headwearId) : "";
        if (TextUtils.isEmpty(pic)) {
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        Glide.with(imageView).load(pic).into(imageView);
    }
}
