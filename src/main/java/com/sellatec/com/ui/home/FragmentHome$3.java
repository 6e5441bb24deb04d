/*
 * Observer for the daily sign-in request: on success it stores the response data in the home
 * fragment before calling that fragment's daily check, which reads the stored field; a failed
 * result changes nothing.
 */
package com.sellatec.com.ui.home;

import com.sellatec.com.base.api.bean.NetResponseWithData;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.ui.common.bean.DailySignDataBean;

class FragmentHome$3 extends BaseObserver<NetResponseWithData<DailySignDataBean>> {
    FragmentHome fragmentHome;

    FragmentHome$3(FragmentHome fragmentHome) {
        this.fragmentHome = fragmentHome;
    }

    @Override
    protected void onResult(boolean b, NetResponseWithData<DailySignDataBean> data) {
        if (!b) {
            return;
        }
        this.fragmentHome.signData = data.getData();
        this.fragmentHome.checkDailySign();
    }
}
