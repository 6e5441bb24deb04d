/*
 * Handles the response to a state check. A successful response with errcode 0 passes the returned
 * state to callback.onCheckState. A failed request shows the data_error toast through helper's
 * context. A successful response with a nonzero errcode does nothing.
 */
package com.sellatec.com.ui.livingroom.helper;

import com.sellatec.com.R;
import com.sellatec.com.base.api.bean.NetResponseWithData;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.tools.utils.ToastUtils;
import com.sellatec.com.ui.livingroom.bean.CheckStateResBean;

class ApplyAnchorHelper$1 extends BaseObserver<NetResponseWithData<CheckStateResBean>> {
    /**
     * Both fields must be set before a response arrives: onResult reads callback on success and
     * helper on failure.
     */
    ApplyAnchorHelper.OnCheckRes callback;
    ApplyAnchorHelper helper;

    ApplyAnchorHelper$1() {

    }

    @Override
    protected void onResult(boolean isSuccess, NetResponseWithData<CheckStateResBean> data) {
        if(isSuccess) {
            if(data.getErrcode() == 0) {
                this.callback.onCheckState(data.getData().getState());
                switch(data.getData().getState()) {
                    case -1: {
                        break;
                    }
                    case 0: {
                        break;
                    }
                    case 1: {
                        break;
                    }
                    case 2: {
                        break;
                    }
                    case 3: {
                        break;
                    }
                }
            }
        }
        else {
            ToastUtils.getshortToast(helper.context, helper.context.getString(R.string.data_error));
        }
    }
}
