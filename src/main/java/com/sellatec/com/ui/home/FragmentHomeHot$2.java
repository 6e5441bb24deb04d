/*
 * Parses a string response into a BannerListBean, stores it as the fragment's only banner entry,
 * and refreshes the fortune and room adapters so the banner row is drawn.
 */
package com.sellatec.com.ui.home;

import com.google.gson.Gson;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.ui.chat.bean.BannerListBean;

import java.util.ArrayList;

class FragmentHomeHot$2 extends BaseObserver < String > {
    FragmentHomeHot fragment;

    @Override
    protected void onResult(boolean result, String data) {
        if (result == false) return;
        Gson gson = new Gson();
        BannerListBean bnb = gson.fromJson(data, BannerListBean.class);
        fragment.banners = new ArrayList < > (1);
        fragment.banners.add(bnb);
        fragment.getFortuneAdapter().setDataList(fragment.banners);
        fragment.getRoomAdapter().notifyDataSetChanged();
        fragment.getFortuneAdapter().notifyDataSetChanged();

    }
}
