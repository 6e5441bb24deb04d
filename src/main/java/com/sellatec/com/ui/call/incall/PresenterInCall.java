/*
 * Drives the network side of a video call for the in-call screen. Each action builds request
 * params from the Room.Agora call record and posts them through the call service, composed with
 * the hosting ActivityRx. Results go back through the view's SubView callbacks, or through
 * CallEventManager when a hang-up fails. startCall registers the call, fetchVideoToken fetches the
 * channel token that the view receives in onTokenReceived, and startHeartbeat polls every 30
 * seconds until the server reports the call over. Call, token and heartbeat requests all name the
 * channel as the prefix "xingzuo8_" plus the callee's user id, so all three refer to the same
 * channel.
 */
package com.sellatec.com.ui.call.incall;

import com.sellatec.com.R;
import com.sellatec.com.base.api.bean.NetResponseWithData;
import com.sellatec.com.base.api.call.entity.CallBean;
import com.sellatec.com.base.api.call.entity.HeartbeatBean;
import com.sellatec.com.base.api.call.reqparams.CallRequestParams;
import com.sellatec.com.base.api.call.reqparams.DeliverMsgRequestParams;
import com.sellatec.com.base.api.call.reqparams.GetTokenRequestParams;
import com.sellatec.com.base.api.call.reqparams.HeartbeatRequestParams;
import com.sellatec.com.base.api.home.params.FollowOrCancelRequestParams;
import com.sellatec.com.common.base.ActivityRx;
import com.sellatec.com.common.base.IBaseView;
import com.sellatec.com.common.base.PresenterBase;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.network.CustomRequestBody;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.network.retrofit.EmptyObserver;
import com.sellatec.com.network.retrofit.RetrofitServiceManager;
import com.sellatec.com.tools.tool.ToolRx;
import com.sellatec.com.ui.call.CallEventManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import pbroom.Room;

public class PresenterInCall extends PresenterBase<ContractInCall.SubPresenter, ContractInCall.SubView>
        implements ContractInCall.SubPresenter {

    public PresenterInCall(IBaseView iBaseView) {
        super(iBaseView);
    }

    @Override
    public ContractInCall.SubPresenter getSubPresenter() {
        // Returns itself because the presenter implements its own sub-presenter contract.
        return this;
    }

    /**
     * Shared base for deliver-message requests: copies the caller, callee and call id from the
     * call record and sets callerYes to 0; the caller adds the call status.
     */
    private DeliverMsgRequestParams buildDeliverParams(Room.Agora init) {
        DeliverMsgRequestParams params = new DeliverMsgRequestParams();
        params.setCallerUserId(init.getCallerUserId());
        params.setCalleeUserId(init.getCalleeUserId());
        params.setCallerYes(0);
        params.setCallId(init.getCallId());
        return params;
    }

    @Override
    public void hangUpCall(Room.Agora init) {
        DeliverMsgRequestParams params = buildDeliverParams(init);
        params.setCallStatus(5);
        RequestBody requestBody = CustomRequestBody.create(params);
        RetrofitServiceManager.getInstance().getCallService().deliverMsg(requestBody)
                .compose(ToolRx.processDefault((ActivityRx) getContext()))
                .safeSubscribe(new BaseObserver<NetResponseWithData<CallBean>>() {

                    @Override
                    protected void onResult(boolean success, NetResponseWithData dataResp) {
                        // A transport failure and a non-ok result both post CallEvent(-1, init),
                        // so CallEventManager listeners learn that the hang-up did not go through.
                        if (!success) {
                            CallEventManager.getInstance().onNext(new CallEventManager.CallEvent(-1, init));
                        } else {
                            if (!dataResp.isResultOk()) {
                                CallEventManager.getInstance().onNext(new CallEventManager.CallEvent(-1, init));
                            } else {
                                // After a successful hang-up, fetchVideoToken is called, and its
                                // result reaches the view through onTokenReceived or onCallFailed.
                                fetchVideoToken(init);
                                // A zero diamond count is not written. The balance stored under
                                // KEY_USER_DIAMOND, which the in-call recharge dialog shows, then
                                // keeps its last value: a response of 0 leaves a stored 120 in
                                // place.
                                if (dataResp.getData() != null && ((CallBean) dataResp.getData()).getUserDiamonds() != 0) {
                                    UserConfig.getInstance().setLongValue("KEY_USER_DIAMOND", ((CallBean) dataResp.getData()).getUserDiamonds());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Ids come from the call record, and the channel is the prefix plus the callee id; callee 42
     * gives "xingzuo8_42".
     */
    private CallRequestParams buildCallParams(Room.Agora init) {
        CallRequestParams params = new CallRequestParams();
        params.setCallerUserId(init.getCallerUserId());
        params.setCalleeUserId(init.getCalleeUserId());
        params.setCallId(init.getCallId());
        params.setChannelName("xingzuo8_" + init.getCalleeUserId());
        return params;
    }

    @Override
    public void fetchVideoToken(final Room.Agora init) {
        GetTokenRequestParams params = new GetTokenRequestParams();
        // The token is requested for the logged-in user from UserConfig, not for the caller or
        // callee in the record.
        params.setCallUid(UserConfig.getInstance().getUserId());
        params.setChannelName("xingzuo8_" + init.getCalleeUserId());
        RetrofitServiceManager.getInstance().getCallService().getVideoToken(CustomRequestBody.create(params))
                .compose(ToolRx.processDefault((ActivityRx) getContext()))
                .safeSubscribe(new BaseObserver<NetResponseWithData<String>>() {
                    @Override
                    protected void onResult(boolean success, NetResponseWithData dataResp) {
                        // Transport failures show the generic call_error string and server
                        // rejections show the server's errmsg; both end in onCallFailed.
                        if (!success) {
                            getView().getMsgIndicator().showMessage(getContext().getString(R.string.call_error));
                            getView().getSubView().onCallFailed();
                        } else {
                            if (dataResp.isResultOk()) {
                                getView().getSubView().onTokenReceived((String) dataResp.getData());
                            } else {
                                getView().getMsgIndicator().showMessage(dataResp.getErrmsg());
                                getView().getSubView().onCallFailed();
                            }
                        }
                    }
                });
    }

    @Override
    public void startHeartbeat(final Room.Agora init, final long callId, final boolean callerYes) {
        // interval waits 30 seconds before its first tick, so the first heartbeat goes out 30
        // seconds after this call and then one every 30 seconds. flatMap lets responses overlap if
        // a request takes longer than the period.
        Observable.interval(30L, TimeUnit.SECONDS).flatMap(aLong -> createHeartbeat(callId, callerYes, init, aLong))
                .compose(ToolRx.processDefault((ActivityRx) getContext())).safeSubscribe(new BaseObserver<HeartbeatBean>() {
            @Override
            protected void onResult(boolean success, HeartbeatBean dataResp) {
                if (!success) {
                    // A failed tick starts a new interval subscription with the same arguments,
                    // whose first request follows 30 seconds later.
                    startHeartbeat(init, callId, callerYes);
                } else {
                    // The call counts as over when an ok response carries a positive gmtCallEnd,
                    // or when the server answers with errcode 304; any other response keeps
                    // polling.
                    if (dataResp.isResultOk() && dataResp.getGmtCallEnd() > 0) {
                        getView().getSubView().onCallEnded();
                    } else if (!dataResp.isResultOk() && dataResp.getErrcode() == 304) {
                        getView().getSubView().onCallEnded();
                    }
                }
            }
        });
    }

    /**
     * Builds one heartbeat request with status 3. callerYes becomes 1 or 0 from the flag, and the
     * call id comes from the argument rather than from the record.
     */
    private static ObservableSource createHeartbeat(long callId, boolean callerYes, Room.Agora agora, Long aLong) {
        HeartbeatRequestParams params = new HeartbeatRequestParams();
        params.setCallStatus(3);
        params.setCallId(callId);
        params.setCallerYes(callerYes ? 1 : 0);
        params.setChannelName("xingzuo8_" + agora.getCalleeUserId());
        RequestBody requestBody = CustomRequestBody.create(params);
        return RetrofitServiceManager.getInstance().getCallService().heartbeat(requestBody);
    }

    @Override
    public void followUser(long uid) {
        FollowOrCancelRequestParams params = new FollowOrCancelRequestParams();
        // /lobby/profile tells its calls apart by method.
        params.setMethod("submit_followuser");
        // Follow is set to true, so this method only follows; EmptyObserver discards the response.
        params.setFollow(true);
        params.setUid(uid);
        RetrofitServiceManager.getInstance().getHomeService().followOrCancel(CustomRequestBody.create(params))
                .compose(ToolRx.processDefault((ActivityRx) getContext()))
                .safeSubscribe(new EmptyObserver<>());
    }

    @Override
    public void startCall(Room.Agora init) {
        CallRequestParams params = buildCallParams(init);
        // Status 1 opens the call. Only failures reach the view here; a successful response
        // produces no view callback.
        params.setCallStatus(1);
        RetrofitServiceManager.getInstance().getCallService().call(CustomRequestBody.create(params))
                .compose(ToolRx.processDefault((ActivityRx) getContext()))
                .safeSubscribe(new BaseObserver<NetResponseWithData<CallBean>>() {
                    @Override
                    protected void onResult(boolean success, NetResponseWithData dataResp) {
                        if (!success) {
                            getView().getMsgIndicator().showMessage(getContext().getString(R.string.call_error));
                            getView().getSubView().onCallFailed();
                        } else {
                            if (!dataResp.isResultOk()) {
                                getView().getMsgIndicator().showMessage(dataResp.getErrmsg());
                                getView().getSubView().onCallFailed();
                            }
                        }
                    }
                });

    }
}
