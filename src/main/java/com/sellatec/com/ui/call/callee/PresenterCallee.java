/*
 * Handles the network side of an incoming call: loading the caller's profile, checking that a call
 * is still active, rejecting it, and reporting no answer after a timer. Results go back through
 * the view's SubView callbacks. The timer subscription is kept in timeoutObserver, so
 * disposeTimeout and rejectCall can cancel it before it fires. Each request is built from fields
 * of the Room.Agora message and sent through the call service.
 */
package com.sellatec.com.ui.call.callee;

import com.sellatec.com.base.api.bean.NetResponse;
import com.sellatec.com.base.api.bean.NetResponseWithList;
import com.sellatec.com.base.api.call.entity.UserBaseInfoBean;
import com.sellatec.com.base.api.call.reqparams.CallRequestParams;
import com.sellatec.com.base.api.call.reqparams.CallUserRequestParams;
import com.sellatec.com.base.api.call.reqparams.DeliverMsgRequestParams;
import com.sellatec.com.base.api.call.reqparams.NoAnswerRequestParams;
import com.sellatec.com.common.base.ActivityRx;
import com.sellatec.com.common.base.IBaseView;
import com.sellatec.com.common.base.PresenterBase;
import com.sellatec.com.network.CustomRequestBody;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.network.retrofit.EmptyObserver;
import com.sellatec.com.network.retrofit.RetrofitServiceManager;
import com.sellatec.com.tools.tool.ToolRx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import pbroom.Room;

public class PresenterCallee extends PresenterBase<ContractCallee.SubPresenter, ContractCallee.SubView> implements ContractCallee.SubPresenter {

	/**
	 * Only the most recent timer is tracked; calling startNoAnswerTimer again replaces the
	 * reference, and the earlier timer can no longer be cancelled here.
	 */
	private BaseObserver timeoutObserver;

	public PresenterCallee(IBaseView view) {
		super(view);
	}

	/**
	 * The tick value from the timer is ignored; only the ids in agora go into the request.
	 */
	private static ObservableSource noAnswerRequest(Room.Agora agora, Long aLong) {
		NoAnswerRequestParams requestParams = new NoAnswerRequestParams();
		requestParams.setCallerUserId(agora.getCallerUserId());
		requestParams.setCalleeUserId(agora.getCalleeUserId());
		requestParams.setCallId(agora.getCallId());

		RequestBody requestBody = CustomRequestBody.create(requestParams);
		return RetrofitServiceManager.getInstance().getCallService().noAnswer(requestBody);
	}

	private DeliverMsgRequestParams buildDeliverParams(Room.Agora agora) {
		DeliverMsgRequestParams requestParams = new DeliverMsgRequestParams();
		requestParams.setCallerUserId(agora.getCallerUserId());
		requestParams.setCalleeUserId(agora.getCalleeUserId());
		// Shared base for deliver requests: callerYes is always 0, and the caller sets the call
		// status.
		requestParams.setCallerYes(0);
		requestParams.setCallId(agora.getCallId());
		return requestParams;
	}

	@Override
	public void disposeTimeout(Room.Agora agora) {
		// Does nothing if no timer was ever started.
		if (timeoutObserver != null) {
			timeoutObserver.disposeSubscription();
		}
	}

	@Override
	public void fetchCalleeInfo(long userId) {
		CallUserRequestParams requestParams = new CallUserRequestParams();
		requestParams.setUid(userId);

		RequestBody requestBody = CustomRequestBody.create(requestParams);
		RetrofitServiceManager.getInstance().getCallService().getUserBaseInfo(requestBody)
				.compose(ToolRx.processDefault((ActivityRx) getContext()))
				.safeSubscribe(new BaseObserver<NetResponseWithList<UserBaseInfoBean>>() {
					@Override
					protected void onResult(boolean success, NetResponseWithList<UserBaseInfoBean> data) {
						// A failed request is dropped silently; only the first entry of the
						// returned list is shown.
						if (!success) {
							return;
						}
						if (data.isResultOk()) {
							getView().getSubView().showCalleeInfo(data.getData().get(0));
						} else {
							getView().getMsgIndicator().showMessage(data.getErrmsg());
						}
					}
				});
	}

	@Override
	public void rejectCall(Room.Agora agora) {
		// Cancelled first so the timer can't also report no answer for a call that has just been
		// rejected.
		if (timeoutObserver != null) {
			timeoutObserver.disposeSubscription();
		}

		DeliverMsgRequestParams requestParams = buildDeliverParams(agora);
		// Sent on the io scheduler with an EmptyObserver, so the response is ignored and the
		// screen closes without waiting for it.
		requestParams.setCallStatus(-3);

		RequestBody requestBody = CustomRequestBody.create(requestParams);
		RetrofitServiceManager.getInstance().getCallService().deliverMsg(requestBody)
				.subscribeOn(Schedulers.io()).safeSubscribe(new EmptyObserver<>());
	}

	@Override
	public void checkCallStatus(Room.Agora agora) {
		CallRequestParams requestParams = new CallRequestParams();
		requestParams.setCallId(agora.getCallId());

		RequestBody requestBody = CustomRequestBody.create(requestParams);
		RetrofitServiceManager.getInstance().getCallService().checkCall(requestBody)
				.compose(ToolRx.processDefault((ActivityRx) getContext()))
				.safeSubscribe(new BaseObserver<NetResponse>() {
					@Override
					protected void onResult(boolean success, NetResponse data) {
						// Three outcomes: a failed request closes the screen; an OK result keeps
						// the call; any other result shows the server message and closes the
						// screen.
						if (!success) {
							getView().getSubView().onCallUnavailable();
							return;
						}
						if (data.isResultOk()) {
							getView().getSubView().onCallStillActive();
						} else {
							getView().getMsgIndicator().showMessage(data.getErrmsg());
							getView().getSubView().onCallUnavailable();
						}
					}
				});
	}

	@Override
	public void startNoAnswerTimer(Room.Agora agora) {
		timeoutObserver = new BaseObserver<NetResponse>() {
			@Override
			protected void onResult(boolean success, NetResponse data) {
				// Fires whether or not the no-answer request succeeded, so the screen closes 45
				// seconds after the timer starts even if the server call fails.
				getView().getSubView().onNoAnswer();
			}
		};

		// Report the call as unanswered after 45 seconds
		Observable.timer(45L, TimeUnit.SECONDS)
				.flatMap(aLong -> noAnswerRequest(agora, aLong))
				.compose(ToolRx.processDefault((ActivityRx) getContext()))
				.safeSubscribe(timeoutObserver);
	}

	@Override
	public ContractCallee.SubPresenter getSubPresenter() {
		return this;
	}
}
