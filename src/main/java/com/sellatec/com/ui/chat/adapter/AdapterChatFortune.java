/*
 * A recycler adapter that shows a banner carousel row for each BannerListBean entry. Each holder
 * builds its own auto-scrolling ViewPager and cycling banner adapter once, at creation, and passes
 * itself as the click listener for the pages. Binding then does one of two things. If the entry
 * has no banner items, it empties the banner. Otherwise it refills the banner with the entry's
 * items and passes the dots layout along for the indicator.
 */
package com.sellatec.com.ui.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.tools.tool.ToolList;
import com.sellatec.com.ui.chat.bean.BannerListBean;
import com.sellatec.com.widget.recyclerview.BaseViewHolder;
import com.sellatec.com.widget.viewpager.AutoScrollViewPager;
import com.sellatec.com.widget.vlayout.AdapterBase;

public class AdapterChatFortune extends AdapterBase<AdapterChatFortune.ChatFortuneVH, BannerListBean> {

    /**
     * This is passed to each bind, but the holder ignores it. Banner pages load with the
     * application context instead.
     */
    private Context adapterContext;

    public AdapterChatFortune(Context context) {
        super(context, (BannerListBean) null);
        this.adapterContext=context;
    }

    @Override
    public void onBindViewHolder(ChatFortuneVH holder, int position) {
        super.onBindViewHolder(holder, position);
        BannerListBean data = getDataList().get(position);
        // A null entry is skipped, so the holder keeps the banner from its previous bind.
        if (data != null) {
            holder.bindBanner(adapterContext,data);
        }
    }


    @Override
    public ChatFortuneVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = getInflater().inflate(R.layout.item_recycler_chat_fortune_layout, parent, false);
        return new ChatFortuneVH(inflate);
    }

     static class ChatFortuneVH extends BaseViewHolder {
        AdapterChatBanner bannerAdapter;
        AutoScrollViewPager viewPager;

        LinearLayout pointsLayout;
        ChatFortuneVH(View itemView) {
            super(itemView);
            initViews(itemView);

        }

        private void initViews(View itemView) {
            viewPager = itemView.findViewById(R.id.as_view_pager);
            pointsLayout = itemView.findViewById(R.id.ll_points);
            viewPager.setFocusable(true);
            // The pager adapter gets the application context, not the row's context. The holder
            // itself is passed as the click listener, so page clicks reach the holder.
            bannerAdapter = new AdapterChatBanner(ApplicationBase.getAppContext(), viewPager, this);
            // Auto scroll starts once, when the holder is created and before any data is set. It
            // is not restarted on each bind.
            viewPager.startAutoScroll();
        }

        /**
         * The context argument is not used.
         */
        private void bindBanner(Context context, BannerListBean data) {
        bindData (data);
        }


        private void bindData(BannerListBean data) {
            // A null or empty item list clears the banner instead of setting data.
            if (ToolList.isNullOrEmpty(data.getData())) {
                clearBanner();
            }else{
                // The indicator is cleared before setData receives the points layout, so a rebound
                // holder starts from a fresh indicator.
                bannerAdapter.clearIndicator();
                bannerAdapter.setData(data.getData(), pointsLayout);
            }
        }

        private void clearBanner() {
            if (bannerAdapter != null) {
                // Both clear calls run, then one notifyDataSetChanged, so the pager redraws with
                // no pages.
                bannerAdapter.clearAll();
                bannerAdapter.clearItems();
                bannerAdapter.notifyDataSetChanged();
            }
        }

    }
}
