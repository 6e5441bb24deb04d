/*
 * Supplies the pages of a cycling album banner. Each page inflates item_user_album_layout and
 * loads the item's image URL into its image view, cropped to the centre with 18-pixel rounded
 * corners, using a default picture as placeholder and on error.
 */
package com.sellatec.com.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.sellatec.com.R;
import com.sellatec.com.common.glide.ImageLoader;
import com.sellatec.com.widget.viewpager.AdapterPager4Cycle;

public class AdapterAlbumBanner extends AdapterPager4Cycle<String> {

    public AdapterAlbumBanner(Context context, ViewPager pager) {
        super(context, pager);
    }

    @Override
    public View createItemView(Context context, ViewGroup container, String model, final int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_album_layout, null);

        ImageView ivImageLeft = view.findViewById(R.id.iv_content);
        // A null or empty model skips loading, leaving the image view as the layout defines it.
        if (model != null && !model.equals("")) {
            // The loaded URL comes from getItem(i), while model only decides whether to load at
            // all.
            String url = (String) getItem(i);
            ImageLoader.getInstance().createConfig(url)
                    .transforms(new CenterCrop(), new RoundedCorners(18))
                    .placeholder(R.mipmap.default_img_1).error(R.mipmap.default_img_1)
                    .with(context).into(ivImageLeft);
        }


        return view;
    }

}
