/*
 * Handles a click by sending the room-leave request on a new thread, off the UI thread.
 */
package com.sellatec.com.ui.livingroom.view;

import android.view.View;

import com.sellatec.com.network.im.ImManager;

class LeaveRoomClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        new Thread(LeaveRoomClickListener::leaveRoom).start();

    }

    private static void leaveRoom() {
        ImManager.getInstance().requestLeaveRoom();
    }
}
