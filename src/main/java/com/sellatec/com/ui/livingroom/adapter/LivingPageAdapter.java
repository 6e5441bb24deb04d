/*
 * Backs a two-page ViewPager for a live room. Page 0 is a blank overlay whose close button sends a
 * request that depends on whether the viewer owns the room. Page 1 is the root view of the
 * supplied LiveRoomPage. Views are added when a page is instantiated and removed when it is
 * destroyed, and each view is also its own page key.
 */
package com.sellatec.com.ui.livingroom.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.sellatec.com.R;
import com.sellatec.com.network.im.ImManager;
import com.sellatec.com.ui.livingroom.view.LiveRoomPage;

public class LivingPageAdapter extends PagerAdapter {

    private LiveRoomPage liveRoomPage;
    private Activity activity;
    /**
     * Set at construction; decides which request the close button sends.
     */
    private boolean isOwner;

    public LivingPageAdapter(Activity activity, LiveRoomPage liveRoomPage, boolean isOwner) {
        this.activity = activity;
        this.liveRoomPage = liveRoomPage;
        this.isOwner = isOwner;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {

        // The key is the view itself, as returned by instantiateItem.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (position == 0) {
            // Page 0 is inflated anew each time it is instantiated.
            View videoLiveBLank = View.inflate(activity, R.layout.liveroom_blank, null);
            videoLiveBLank.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The owner path calls endLive, which sends requestMicInfo; everyone else
                    // calls leaveRoom, which sends requestLeaveRoom. Both run on a new thread, so
                    // the click returns at once.
                    if (isOwner) {
                        new Thread(() -> {
                            endLive();
                        }).start();
                    } else {
                        new Thread(()->{
                            leaveRoom();
                        }).start();
                    }

                }
            });
            container.addView(videoLiveBLank);
            return videoLiveBLank;
        } else {
            // Page 1 is the single LiveRoomPage root view, added again each time the page is
            // instantiated.
            container.addView(liveRoomPage.getRootView());
            return liveRoomPage.getRootView();
        }
    }

    private static void endLive() {
        ImManager.getInstance().requestMicInfo();
    }
    private static void leaveRoom() {
        ImManager.getInstance().requestLeaveRoom();
    }
}
