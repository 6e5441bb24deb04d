/*
 * Handles the caller side's server traffic and timeout. loadCalleeInfo fetches the callee profile,
 * and deliverCallRequest posts the call with status 0. On success it stores the returned call id
 * and reports it through onCallStarted; on failure it maps error codes to view outcomes.
 * startNoAnswerTimer waits 45 seconds and, if a call id exists, posts a no-answer request and then
 * shows the no-answer screen, while cancelCall posts status -5 for an existing call id. callId
 * links these steps: it stays 0 until the deliver request succeeds.
 */
package com.sellatec.com.ui.call.caller;

import com.sellatec.com.base.api.bean.NetResponse;
import com.sellatec.com.base.api.bean.NetResponseWithData;
import com.sellatec.com.base.api.bean.NetResponseWithList;
import com.sellatec.com.base.api.call.entity.CallBean;
import com.sellatec.com.base.api.call.entity.UserBaseInfoBean;
import com.sellatec.com.base.api.call.reqparams.CallUserRequestParams;
import com.sellatec.com.base.api.call.reqparams.DeliverMsgRequestParams;
import com.sellatec.com.base.api.call.reqparams.NoAnswerRequestParams;
import com.sellatec.com.common.base.ActivityRx;
import com.sellatec.com.common.base.IBaseView;
import com.sellatec.com.common.base.PresenterBase;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.network.CustomRequestBody;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.network.retrofit.EmptyObserver;
import com.sellatec.com.network.retrofit.RetrofitServiceManager;
import com.sellatec.com.tools.tool.ToolNumber;
import com.sellatec.com.tools.tool.ToolRx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

public class PresenterCaller extends PresenterBase<ContractCaller.SubPresenter, ContractCaller.SubView> implements ContractCaller.SubPresenter {

    /**
     * Declared volatile because sendNoAnswer reads it on an io-scheduler thread after the write in
     * deliverCallRequest's result callback. A value of 0 means no call id has been issued yet.
     */
    private volatile long callId;
    /**
     * Held so cancelNoAnswerTimer can dispose the timer chain; it is null until startNoAnswerTimer
     * runs and is replaced on each run.
     */
    private BaseObserver noAnswerObserver;

    public PresenterCaller(IBaseView target) {
        super(target);
    }

    /**
     * Common base for call and cancel messages: the caller id from UserConfig, the callee id, and
     * callerYes fixed at 1.
     */
    private DeliverMsgRequestParams buildDeliverParams(long calleeUserId) {
        DeliverMsgRequestParams params = new DeliverMsgRequestParams();
        params.setCallerUserId(ToolNumber.toLong(UserConfig.getInstance().getUserId()));
        params.setCalleeUserId(calleeUserId);
        params.setCallerYes(1);
        return params;
    }

    /**
     * Filter step, run on the main thread when the 45-second timer fires. With no call id yet, it
     * shows the no-answer screen, disposes the timer and returns false, so no request is sent.
     * With a callId of 1234, it returns true and the request goes out.
     */
    private boolean isCallPending(Long tick) {
        if (callId <= 0) {
            getView().getSubView().showNoAnswer();
            cancelNoAnswerTimer();
        }

        return callId > 0;
    }

    /**
     * tick is ignored. callId is read at emission time, after isCallPending has confirmed it is
     * positive.
     */
    private ObservableSource sendNoAnswer(long calleeUserId, Long tick) {
        NoAnswerRequestParams params = new NoAnswerRequestParams();
        params.setCallerUserId(ToolNumber.toLong(UserConfig.getInstance().getUserId()));
        params.setCalleeUserId(calleeUserId);
        params.setCallId(callId);
        return RetrofitServiceManager.getInstance().getCallService()
                .noAnswer(CustomRequestBody.create(params));
    }

    @Override
    public ContractCaller.SubPresenter getSubPresenter() {
        return this;
    }

    @Override
    public void loadCalleeInfo(long userId) {
        CallUserRequestParams params = new CallUserRequestParams();
        params.setUid(userId);

        RequestBody body = CustomRequestBody.create(params);
        RetrofitServiceManager.getInstance().getCallService()
                .getUserBaseInfo(body)
                .compose(ToolRx.processDefault((ActivityRx) getContext()))
                .safeSubscribe(new BaseObserver<NetResponseWithList<UserBaseInfoBean>>() {
                    @Override
                    protected void onResult(boolean success, NetResponseWithList<UserBaseInfoBean> result) {
                        if (!success) {
                            return;
                        }

                        if (result.isResultOk()) {
                            // Only the first list element is used; an OK result with an empty list
                            // would throw here.
                            getView().getSubView().showCalleeInfo(result.getData().get(0));
                        } else {
                            getView().getMsgIndicator().showMessage(result.getErrmsg());
                        }
                    }
                });
    }

    @Override
    public void deliverCallRequest(long calleeUserId) {
        DeliverMsgRequestParams params = buildDeliverParams(calleeUserId);
        params.setCallStatus(0);

        Calendar cal = Calendar.getInstance();
        // callTime is the number of millis between now and this Calendar with HOUR, MINUTE, SECOND
        // and MILLISECOND zeroed. For example, it is 3,600,000 when the zeroed time is one hour
        // earlier.
        cal.set(Calendar.HOUR, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        params.setCallTime(System.currentTimeMillis() - cal.getTimeInMillis());

        RequestBody body = CustomRequestBody.create(params);
        RetrofitServiceManager.getInstance().getCallService()
                .deliverMsg(body)
                .compose(ToolRx.processDefault((ActivityRx) getContext()))
                .safeSubscribe(new BaseObserver<NetResponseWithData<CallBean>>() {
                    @Override
                    protected void onResult(boolean success, NetResponseWithData<CallBean> result) {
                        // A failed request stops the timer and ends the screen at once.
                        if (!success) {
                            cancelNoAnswerTimer();
                            getView().getSubView().finishCall();
                            return;
                        }

                        if (!result.isResultOk()) {
                            cancelNoAnswerTimer();
                            int errCode = ToolNumber.toInt(result.getMessageCode());
                            // Codes 302, 308, 309 and 311 show the server's message on the
                            // recommend screen and close. Code 301 leaves the screen open behind
                            // the recharge dialog, and any other code just closes.
                            switch (errCode) {
                                case 302:
                                case 309:
                                case 308:
                                case 311:
                                    getView().getSubView().showCallError(result.getErrmsg());
                                    getView().getSubView().finishCall();
                                    break;

                                case 301:
                                    getView().getSubView().showInsufficientBalance();
                                    break;

                                default:
                                    getView().getSubView().finishCall();
                                    break;
                            }

                            return;
                        }

                        // Storing the id is what lets isCallPending, sendNoAnswer and cancelCall
                        // act on this call.
                        callId = result.getData().getCallId();

                        // Only a non-zero diamond count overwrites KEY_USER_DIAMOND in UserConfig.
                        if ((result.getData() != null) && (result.getData().getUserDiamonds() != 0))
                            UserConfig.getInstance().setLongValue("KEY_USER_DIAMOND", result.getData().getUserDiamonds());

                        getView().getSubView().onCallStarted(callId);
                    }
                });
    }

    @Override
    public void startNoAnswerTimer(long calleeUserId) {
        // Any result, success or not, ends on the no-answer screen and disposes the chain.
        noAnswerObserver = new BaseObserver<NetResponse>() {
            @Override
            protected void onResult(boolean success, NetResponse result) {
                getView().getSubView().showNoAnswer();
                cancelNoAnswerTimer();
            }
        };
        // The filter runs on the main thread because it may call the view, the network call runs
        // on io, and the result comes back on main. The activity calls this right after
        // deliverCallRequest, so the timer runs alongside the pending request.
        Observable.timer(45, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(this::isCallPending)
                .observeOn(Schedulers.io())
                .flatMap(tick -> sendNoAnswer(calleeUserId, tick))
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(noAnswerObserver);
    }

    @Override
    public void cancelCall(long calleeUserId) {
        // Without a call id there is nothing to cancel on the server, so hanging up before the
        // deliver response sends nothing.
        if (callId <= 0) {
            return;
        }

        DeliverMsgRequestParams params = buildDeliverParams(calleeUserId);
        params.setCallId(callId);
        // Sends status -5 with the call id; EmptyObserver ignores the response.
        params.setCallStatus(-5);

        RequestBody body = CustomRequestBody.create(params);
        RetrofitServiceManager.getInstance().getCallService()
                .deliverMsg(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new EmptyObserver());
    }

    @Override
    public void cancelNoAnswerTimer() {
        // Does nothing before startNoAnswerTimer has run. After that it disposes the chain through
        // the observer's disposeSubscription, and several paths call it.
        if (noAnswerObserver == null) {
            return;
        }

        noAnswerObserver.disposeSubscription();
    }

}
