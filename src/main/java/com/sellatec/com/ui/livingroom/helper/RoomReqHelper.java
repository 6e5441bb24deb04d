/*
 * Sends user reports through one process-wide instance. submitReport builds a submit_userReport
 * request with the reported uid and type id, and it shows a success toast only when the server
 * returns errcode 0.
 */
package com.sellatec.com.ui.livingroom.helper;

import android.app.Activity;

import com.sellatec.com.R;
import com.sellatec.com.base.api.live.LivingService;
import com.sellatec.com.base.api.live.param.SubmitReportParam;
import com.sellatec.com.base.api.user.request.BaseBean;
import com.sellatec.com.common.base.ActivityRx;
import com.sellatec.com.network.CustomRequestBody;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.network.retrofit.RetrofitServiceManager;
import com.sellatec.com.tools.tool.ToolRx;
import com.sellatec.com.tools.utils.ToastUtils;

public class RoomReqHelper {
    /**
     * volatile, together with the second null check inside the lock, makes getInstance create a
     * single instance and lets other threads see it fully built.
     */
    private volatile static RoomReqHelper instance;

    public static RoomReqHelper getInstance() {
        if (instance == null) {
            synchronized (RoomReqHelper.class) {
                if (instance == null) {
                    instance = new RoomReqHelper();
                }
            }
        }
        return instance;
    }

    private RoomReqHelper() {
    }

    /**
     * activity must be an ActivityRx because it is cast for the Rx transformer. A failed request
     * or a nonzero errcode shows nothing.
     */
    public void submitReport(Activity activity, long uuid, int type){
        LivingService livingService = RetrofitServiceManager.getInstance().getLivingService();
        SubmitReportParam submitReportParam = new SubmitReportParam();
        submitReportParam.setMethod("submit_userReport");
        submitReportParam.setUid(uuid);
        submitReportParam.setTypeid(type);
        livingService.commitReport(CustomRequestBody.create(submitReportParam))
                .compose(ToolRx.processDefault((ActivityRx) activity))
                .safeSubscribe(new BaseObserver<BaseBean>() {
                    @Override
                    protected void onResult(boolean isSuccess, BaseBean bean) {
                        if (isSuccess) {
                            if (bean.getErrcode() == 0) {
                                ToastUtils.getshortToast(activity, activity.getString(R.string.report_success));
                            }
                        }
                    }
                });
    }
}
