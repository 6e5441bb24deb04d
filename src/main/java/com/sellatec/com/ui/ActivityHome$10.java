/*
 * Observes a network response wrapping an UpdateBean; its onResult drops both the success flag and
 * the data.
 */
package com.sellatec.com.ui;

import com.sellatec.com.base.api.bean.NetResponseWithData;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.ui.common.bean.UpdateBean;

class ActivityHome$10 extends BaseObserver<NetResponseWithData<UpdateBean>> {
    @Override
    protected void onResult(boolean success, NetResponseWithData<UpdateBean> data) {
    }
}
