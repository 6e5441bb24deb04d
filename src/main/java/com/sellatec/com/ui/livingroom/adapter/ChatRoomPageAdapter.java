/*
 * Backs a two-page ViewPager for the chat room. Page 0 is a blank overlay with a close button, and
 * page 1 is the root view of the supplied ChatRoomPage. Views are added to the container when a
 * page is instantiated and removed when it is destroyed, and each view is also its page's key.
 */
package com.sellatec.com.ui.livingroom.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.sellatec.com.R;
import com.sellatec.com.network.im.ImManager;
import com.sellatec.com.ui.livingroom.activity.LiveActivity;
import com.sellatec.com.ui.livingroom.view.ChatRoomPage;

public class ChatRoomPageAdapter extends PagerAdapter {
    private ChatRoomPage chatRoomPage;
    private LiveActivity activity;

    public ChatRoomPageAdapter(LiveActivity activity, ChatRoomPage chatRoomPage) {
        this.activity = activity;
        this.chatRoomPage = chatRoomPage;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The page key is the view itself, matching what instantiateItem returns.
        return o == view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (position == 0) {
            // Page 0 is inflated anew, with a new click listener, every time it is instantiated.
            View chatRoomBLank = View.inflate(activity, R.layout.liveroom_blank, null);
            chatRoomBLank.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The leave request runs on a new thread, so the click handler returns at
                    // once.
                    new Thread(()->{
                        closeRoom();
                    }).start();
                }
            });
            container.addView(chatRoomBLank);
            return chatRoomBLank;
        } else {
            // Page 1 reuses the one ChatRoomPage root view instead of inflating a new one.
            container.addView(chatRoomPage.getRootView());
            return chatRoomPage.getRootView();
        }
    }

    private static void closeRoom() {
        ImManager.getInstance().requestLeaveRoom();
    }
}
