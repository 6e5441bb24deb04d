/*
 * Runs once a DanmakuChannel slide ends. It clears the item view's animation, removes the view
 * from its channel, and then calls the channel's danAction if one is set, so the next entity can
 * follow.
 */
package com.sellatec.com.widget.DanmuBase;

import android.view.View;

class DanmakuRemoveRunnable implements Runnable{
    View view;
    DanmakuChannel channel;

    DanmakuRemoveRunnable(DanmakuChannel channel, View view) {
        this.channel = channel;
        this.view = view;
    }

    @Override
    public void run() {
        view.clearAnimation();
        channel.removeView(view);

        if(channel.danAction!=null){
            channel.danAction.onFinish();
        }
    }
}
