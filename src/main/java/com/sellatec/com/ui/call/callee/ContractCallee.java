/*
 * Links the callee screen and its presenter: the presenter runs the call's network steps, and the
 * view gets the results that fill in the caller, start the timer or close the screen.
 */
package com.sellatec.com.ui.call.callee;

import com.sellatec.com.base.api.call.entity.UserBaseInfoBean;
import com.sellatec.com.common.base.IBasePresenter;
import com.sellatec.com.common.base.IBaseView;

import pbroom.Room;

public interface ContractCallee {

	public interface SubPresenter extends IBasePresenter.ISubPresenter {
		void checkCallStatus(Room.Agora agora);

		void disposeTimeout(Room.Agora agora);

		void fetchCalleeInfo(long userId);

		void rejectCall(Room.Agora agora);

		void startNoAnswerTimer(Room.Agora agora);
	}

	public interface SubView extends IBaseView.ISubView {
		void onCallStillActive();

		void onCallUnavailable();
		
		void onNoAnswer();
		
		void showCalleeInfo(UserBaseInfoBean user);
	}
}
