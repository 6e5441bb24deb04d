/*
 * Sends a follow request for one user and reports the outcome to the ended-call view. followUser
 * builds a submit_followuser request with follow set to true and subscribes the shared
 * focusObserver. That observer calls onFollowResult(true) on a result-ok response and shows the
 * server's error message otherwise.
 */
package com.sellatec.com.ui.call.end.ended;

import com.sellatec.com.base.api.bean.AddOrCancelFocusReq;
import com.sellatec.com.base.api.bean.NetResponseWithData;
import com.sellatec.com.common.base.ActivityRx;
import com.sellatec.com.common.base.IBaseView;
import com.sellatec.com.common.base.PresenterBase;
import com.sellatec.com.network.CustomRequestBody;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.network.retrofit.RetrofitServiceManager;
import com.sellatec.com.tools.tool.ToolRx;
import com.sellatec.com.ui.mine.bean.AddOrCancelFocusBean;

import okhttp3.RequestBody;

public class PresenterCallEnded extends PresenterBase<ContractCallEnded.SubPresenter,
        ContractCallEnded.SubView> implements ContractCallEnded.SubPresenter {

    private BaseObserver focusObserver;

    public PresenterCallEnded(IBaseView view) {
        super(view);
        focusObserver = new BaseObserver<NetResponseWithData<AddOrCancelFocusBean>>() {
            @Override
            protected void onResult(boolean success, NetResponseWithData<AddOrCancelFocusBean> data) {
                // A transport failure is dropped silently, so the view keeps its follow button and
                // shows no message.
                if (!success) {
                return;
                }
                if (data.isResultOk()) {
                    getView().getSubView().onFollowResult(true);
                } else {
                    getView().getMsgIndicator().showMessage(data.getErrmsg());
                }
            }
        };
    }

    @Override
    public ContractCallEnded.SubPresenter getSubPresenter() {
        return this;
    }

    @Override
    public void followUser(long uid) {
        // Disposing the previous subscription lets only the latest request reach focusObserver, so
        // quick repeated taps do not report twice.
        focusObserver.disposeSubscription();
        AddOrCancelFocusReq addOrCancelFocusReq = new AddOrCancelFocusReq();
        addOrCancelFocusReq.setFollow(true);
        addOrCancelFocusReq.setMethod("submit_followuser");
        addOrCancelFocusReq.setUid(uid);
        RequestBody requestBody = CustomRequestBody.toRequestBody(addOrCancelFocusReq);
        // getContext must be an ActivityRx for the cast in the compose step to succeed.
        RetrofitServiceManager.getInstance().getUserService()
                .postFocsReq(requestBody)
                .compose(ToolRx.<NetResponseWithData<AddOrCancelFocusBean>>processDefault((ActivityRx) getContext()))
                .safeSubscribe(focusObserver);
    }
}
