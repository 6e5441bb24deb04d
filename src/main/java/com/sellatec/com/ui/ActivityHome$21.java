/*
 * Logs a raw location response and parses it as BaseBean; an errcode of 0 sets locationUploaded on
 * the held ActivityHome.
 */
package com.sellatec.com.ui;

import com.google.gson.Gson;
import com.sellatec.com.base.api.user.request.BaseBean;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.tools.utils.LogUtils;

class ActivityHome$21 extends BaseObserver<String> {
    ActivityHome activity;

    @Override
    protected void onResult(boolean success, String data) {
        LogUtils.loge("locationmsg" + data);
        BaseBean myClazz = null;
        try {
            myClazz = new Gson().fromJson(data, BaseBean.class);
            // The success flag is not checked; a parse failure or an unset activity lands in the
            // catch and leaves locationUploaded unchanged.
            if (myClazz != null && myClazz.getErrcode() == 0) {
                LogUtils.loge("locationmsgupload loc success");
                activity.locationUploaded = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
