/*
 * Observes a network response wrapping a BaseBean; its onResult drops both the success flag and
 * the data.
 */
package com.sellatec.com.ui;

import com.sellatec.com.base.api.bean.NetResponseWithData;
import com.sellatec.com.base.api.user.request.BaseBean;
import com.sellatec.com.network.retrofit.BaseObserver;

class ActivityHome$18 extends BaseObserver<NetResponseWithData<BaseBean>> {
    @Override
    protected void onResult(boolean success, NetResponseWithData<BaseBean> data) {
    }
}
