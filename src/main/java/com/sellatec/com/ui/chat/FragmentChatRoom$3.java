/*
 * Handles the daily-sign response for a FragmentChatRoom. On success it stores the returned
 * DailySignDataBean in the fragment's dailySignData field and then runs checkDailySign, which
 * reads that field.
 */
package com.sellatec.com.ui.chat;

import com.sellatec.com.base.api.bean.NetResponseWithData;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.ui.common.bean.DailySignDataBean;

class FragmentChatRoom$3 extends BaseObserver<NetResponseWithData<DailySignDataBean>> {
    final FragmentChatRoom chatRoom;

    FragmentChatRoom$3(FragmentChatRoom fragmentChatRoom) {
        this.chatRoom = fragmentChatRoom;
    }

    @Override protected void onResult(boolean status, NetResponseWithData<DailySignDataBean> response) {
        // A failed result leaves dailySignData unchanged and skips the daily check.
        if (!status)
            return;
        chatRoom.dailySignData = response.getData();
        chatRoom.checkDailySign();
    }
}
