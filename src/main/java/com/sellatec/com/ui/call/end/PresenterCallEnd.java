/*
 * Reports the end of a call and then loads its detail for the call-end page. endCall posts the
 * call params with status -1 and, whatever the outcome, calls the view's refreshCallDetail, which
 * in turn calls fetchCallDetail. That request's result goes through the shared detailObserver to
 * onCallDetailLoaded. Both requests are composed with ToolRx.processDefault on the context cast to
 * ActivityRx.
 */
package com.sellatec.com.ui.call.end;

import com.sellatec.com.base.api.bean.NetResponseWithData;
import com.sellatec.com.base.api.call.CallService;
import com.sellatec.com.base.api.call.entity.CallBean;
import com.sellatec.com.base.api.call.entity.CallDetailBean;
import com.sellatec.com.base.api.call.reqparams.CallDetailRequestParams;
import com.sellatec.com.base.api.call.reqparams.CallRequestParams;
import com.sellatec.com.common.base.ActivityRx;
import com.sellatec.com.common.base.IBaseView;
import com.sellatec.com.common.base.PresenterBase;
import com.sellatec.com.network.CustomRequestBody;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.network.retrofit.RetrofitServiceManager;
import com.sellatec.com.tools.tool.ToolRx;

import okhttp3.RequestBody;

import pbroom.Room;

public class PresenterCallEnd extends PresenterBase<ContractCallEnd.SubPresenter,
        ContractCallEnd.SubView> implements ContractCallEnd.SubPresenter {

    /**
     * One observer is reused for every detail request; it maps a transport failure or a response
     * that is not result-ok to onCallDetailLoaded(false, null) and passes the payload only on
     * success.
     */
    private BaseObserver detailObserver = new BaseObserver<NetResponseWithData<CallDetailBean>>() {
        @Override
        protected void onResult(boolean success, NetResponseWithData<CallDetailBean> data) {
            if (!success) {
                getView().getSubView().onCallDetailLoaded(false, null);
                return;
            }
            if (data.isResultOk()) {
                CallDetailBean userCallEndInfoBean = data.getData();
                getView().getSubView().onCallDetailLoaded(true, userCallEndInfoBean);
            } else
                getView().getSubView().onCallDetailLoaded(false, null);
        }
    };

    /**
     * Taken once in the constructor and used by fetchCallDetail.
     */
    private CallService callService;

    public PresenterCallEnd(IBaseView view) {
        super(view);

        callService = RetrofitServiceManager.getInstance().getCallService();
    }

    /**
     * The first argument is the call id; callerYes is the identity value forwarded from the page.
     */
    private CallDetailRequestParams buildDetailParams(long callId, int callerYes) {
        CallDetailRequestParams callDetailRequestParams = new CallDetailRequestParams();
        callDetailRequestParams.setCallId(callId);
        callDetailRequestParams.setCallerYes(callerYes);
        return callDetailRequestParams;
    }

    /**
     * Caller id, callee id and call id come from the agora fields of the same names. Example:
     * calleeUserId 1024 gives the channel "xingzuo8_1024".
     */
    private CallRequestParams buildCallParams(Room.Agora agora) {
        CallRequestParams callRequestParams = new CallRequestParams();
        callRequestParams.setCallerUserId(agora.getCallerUserId());
        callRequestParams.setCalleeUserId(agora.getCalleeUserId());
        callRequestParams.setCallId(agora.getCallId());
        callRequestParams.setChannelName("xingzuo8_" + agora.getCalleeUserId());
        return callRequestParams;
    }

    @Override
    public ContractCallEnd.SubPresenter getSubPresenter() {
        return this;
    }

    @Override
    public void endCall(Room.Agora callMessage, int callerYes) {
        // Same guard as the page: without a positive call id there is no call id to report.
        if (null == callMessage || callMessage.getCallId() <= 0)
            return;
        CallRequestParams callRequestParams = buildCallParams(callMessage);
        // Status -1 is set on top of the ids and channel name from buildCallParams.
        callRequestParams.setCallStatus(-1);
        RetrofitServiceManager.getInstance().getCallService()
                .call(CustomRequestBody.toRequestBody(callRequestParams))
                .compose(ToolRx.<NetResponseWithData<CallBean>>processDefault((ActivityRx) getContext()))
                .safeSubscribe(new BaseObserver<NetResponseWithData<CallBean>>() {
                    @Override
                    protected void onResult(boolean success, NetResponseWithData data) {
                        if (!success) {
                            getView().getSubView().refreshCallDetail();
                            return;
                        }
                        getView().getSubView().refreshCallDetail();
                    }
                });
    }

    @Override
    public void fetchCallDetail(long createTime, int callerYes) {
        // Disposing the previous subscription first means only the latest request can deliver a
        // result to the shared observer, so repeated refreshes do not produce stale or duplicate
        // onCallDetailLoaded calls.
        detailObserver.disposeSubscription();
        RequestBody requestBody = CustomRequestBody.toRequestBody(buildDetailParams(createTime, callerYes));
        // getContext must be an ActivityRx, otherwise the cast throws ClassCastException.
        callService.getCallDetail(requestBody)
                .compose(ToolRx.<NetResponseWithData<CallDetailBean>>processDefault((ActivityRx) getContext()))
                .safeSubscribe(detailObserver);
    }

}
