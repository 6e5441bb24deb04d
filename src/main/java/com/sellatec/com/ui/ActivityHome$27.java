/*
 * Observes a NetResponse; its onResult drops both the success flag and the data.
 */
package com.sellatec.com.ui;

import com.sellatec.com.base.api.bean.NetResponse;
import com.sellatec.com.network.retrofit.BaseObserver;

class ActivityHome$27 extends BaseObserver<NetResponse> {
    @Override
    protected void onResult(boolean success, NetResponse data) {
    }
}
