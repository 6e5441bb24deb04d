/*
 * Defines how the caller screen and its presenter talk: the presenter starts, times and cancels an
 * outgoing call, and reports back callee details, the issued call id, and outcomes such as no
 * answer, low balance or an error message.
 */
package com.sellatec.com.ui.call.caller;

import com.sellatec.com.base.api.call.entity.UserBaseInfoBean;
import com.sellatec.com.common.base.IBasePresenter;
import com.sellatec.com.common.base.IBaseView;

public interface ContractCaller {
    interface SubView extends IBaseView.ISubView {

        void finishCall();

        void showCalleeInfo(UserBaseInfoBean userInfo);

        void showNoAnswer();

        void onCallStarted(long callId);

        void showInsufficientBalance();

        void showCallError(String errmsg);

    }

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        void loadCalleeInfo(long userId);

        void deliverCallRequest(long calleeUserId);

        void startNoAnswerTimer(long calleeUserId);

        void cancelCall(long calleeUserId);

        void cancelNoAnswerTimer();

    }
}
