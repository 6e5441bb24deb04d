/*
 * Sends two requests through the user service: one fetches recommended users, one reports exposed
 * user ids. Each request body is built with CustomRequestBody and passed through
 * ToolRx.processDefault, bound to the hosting activity. Results go back to the view's sub view: a
 * loaded list or null for the empty state, or a clear of recorded ids after a successful report.
 */
package com.sellatec.com.ui.call.recommend;

import com.sellatec.com.base.api.bean.NetResponse;
import com.sellatec.com.base.api.user.request.RecommendExposureParams;
import com.sellatec.com.base.api.user.request.RecommendRequestParams;
import com.sellatec.com.common.base.ActivityRx;
import com.sellatec.com.common.base.IBaseView;
import com.sellatec.com.common.base.PresenterBase;
import com.sellatec.com.network.CustomRequestBody;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.network.retrofit.RequestParams;
import com.sellatec.com.network.retrofit.RetrofitServiceManager;
import com.sellatec.com.tools.tool.ToolRx;
import com.sellatec.com.ui.mine.bean.UserInfoBean;

import okhttp3.RequestBody;

public class PresenterRecommend extends PresenterBase<ContractRecommend.SubPresenter, ContractRecommend.SubView>
        implements ContractRecommend.SubPresenter {

    public PresenterRecommend(IBaseView view) {
        super(view);
    }

    private RequestParams buildRequestParams() {
        RecommendRequestParams params = new RecommendRequestParams();
        // Asks the server for 10 recommended users per load.
        params.setCount(10);
        return params;
    }

    @Override
    public void exposeUsers(RecommendExposureParams expose) {
        RequestBody body = CustomRequestBody.create(expose);
        RetrofitServiceManager.getInstance().getUserService().exposureUsers(body)
                .compose(ToolRx.<NetResponse>processDefault((ActivityRx) getContext()))
                .safeSubscribe(new BaseObserver<NetResponse>() {
                    @Override
                    protected void onResult(boolean success, NetResponse data) {
                        // A failed report leaves the recorded ids in place, so the next report
                        // sends them again.
                        if (!success) {
                            return;
                        }
                        getView().getSubView().clearRecommendList();
                    }
                });
    }

    @Override
    public void loadRecommendUsers() {
        RequestParams postData = buildRequestParams();
        RequestBody body = CustomRequestBody.create(postData);
        // Every failure path passes null to the view, so a failed load looks the same as an empty
        // result.
        RetrofitServiceManager.getInstance().getUserService().getRecommendUsers(body)
                .compose(ToolRx.<UserInfoBean>processDefault((ActivityRx) getContext()))
                .safeSubscribe(new BaseObserver<UserInfoBean>() {
                    @Override
                    protected void onResult(boolean success, UserInfoBean data) {
                        if (!success) {
                            // 请求失败，显示空状态
                            getView().getSubView().showRecommendUsers(null);
                            return;
                        }
                        if (data.getErrcode() == 0 && data.getData() != null) {
                            // errcode=0 且返回了推荐列表，显示推荐
                            getView().getSubView().showRecommendUsers(data.getData());
                        } else {
                            // errcode=0 但 data 为空，或 errcode 非0，显示空状态
                            getView().getSubView().showRecommendUsers(null);
                        }
                    }
                });
    }

    @Override
    public ContractRecommend.SubPresenter getSubPresenter() {
        return this;
    }

}
