/*
 * Loads each URL string of a banner into its page's ImageView through Glide, centre-cropped, using
 * the item_adapter_photos_banner layout.
 */
package com.sellatec.com.ui.mine.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sellatec.com.R
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class AdapterPhotosBanner(private val mDatas: MutableList<String>) :
    BannerAdapter<String, AdapterPhotosBanner.BannerViewHolder>(mDatas) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = BannerUtils.getView(parent, R.layout.item_adapter_photos_banner)
        return BannerViewHolder(view)
    }

    override fun onBindView(holder: BannerViewHolder, data: String, position: Int, size: Int) {
        // Entries that are empty or the literal text "null" start no Glide load, so the view is
        // not touched for them.
        if (data != "null" && !TextUtils.isEmpty(data)) {
            Glide.with(holder.imageView.context).load(data).centerCrop().into(holder.imageView)
        }

    }

    class BannerViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
       val imageView:ImageView=view.findViewById(R.id.m_iv_pic)

    }

}
