/*
 * Builds the pages of a cycling banner pager whose items are banner entries. Each page is an
 * inflated layout with an image loaded by URL, centre-cropped and rounded. Every page's click goes
 * to one listener given at construction. Each clicked view carries its entry as a tag and a fixed
 * id, so that shared listener can recognise a banner click and read the entry back.
 */
package com.sellatec.com.ui.chat.adapter;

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
import com.sellatec.com.ui.chat.bean.BannerListBean;
import com.sellatec.com.widget.viewpager.AdapterPager4Cycle;

public class AdapterChatBanner extends AdapterPager4Cycle<BannerListBean.DataBean> {

    /**
     * This listener is shared by every page. The fortune row passes its own view holder here.
     */
    private final View.OnClickListener clickListener;

    public AdapterChatBanner(Context context, ViewPager viewPager, View.OnClickListener clickListener) {
        super(context, viewPager);
        this.clickListener= clickListener;
    }

    @Override
    public View createItemView(Context context, ViewGroup container, BannerListBean.DataBean data, int position) {
        // The layout is inflated without a parent.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_chat_banner_layout, null);
        ImageView viewById = inflate.findViewById(R.id.iv_bannre_contnt);
        BannerListBean.DataBean item = (BannerListBean.DataBean) getItem(position);
        // The URL comes from getItem(position) rather than the data argument. RoundedCorners(18)
        // rounds by 18 pixels after the centre crop.
        ImageLoader.getInstance().createConfig(item.getImg()).with(context)
                .transforms(new CenterCrop(), new RoundedCorners(18))
                .into(viewById);
        // The tag is stored under the R.id.item_banner key, so the listener must read it back with
        // that same key.
        inflate.setTag(R.id.item_banner, data);
        inflate.setOnClickListener(clickListener);
        // The fixed id lets a listener that handles several views tell a banner page apart.
        inflate.setId(R.id.item_banner);
        return inflate;
    }


}
