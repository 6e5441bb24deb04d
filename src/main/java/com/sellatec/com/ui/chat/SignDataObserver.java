/*
 * Stores the daily sign data from a successful response on owner, where
 * FragmentVideoAudio.showSignDialog reads it; a failure leaves the stored value unchanged.
 */
package com.sellatec.com.ui.chat;

import com.sellatec.com.base.api.bean.NetResponseWithData;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.ui.common.bean.DailySignDataBean;

class SignDataObserver extends BaseObserver<NetResponseWithData<DailySignDataBean>> {

    FragmentVideoAudio owner;

    @Override
    protected void onResult(boolean isSuccess, NetResponseWithData<DailySignDataBean> data) {
        if (!isSuccess) return;
        owner.signData = data.getData();
    }
}
