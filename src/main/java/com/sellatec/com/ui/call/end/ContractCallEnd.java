/*
 * Declares the calls between the call-end page and its presenter: the view triggers ending the
 * call and fetching its detail, and the presenter reports back through refreshCallDetail and
 * onCallDetailLoaded.
 */
package com.sellatec.com.ui.call.end;

import com.sellatec.com.base.api.call.entity.CallDetailBean;
import com.sellatec.com.common.base.IBasePresenter;
import com.sellatec.com.common.base.IBaseView;

import pbroom.Room;

public interface ContractCallEnd {


    interface SubPresenter extends IBasePresenter.ISubPresenter {

        /**
         * callerYes carries the page's call identity value unchanged.
         */
        void endCall(Room.Agora callMessage, int callerYes);

        /**
         * 获取通话详情
         *
         * @param createTime
         * @param callerYes
         */
        void fetchCallDetail(long createTime, int callerYes);
    }

    interface SubView extends IBaseView.ISubView {

        void refreshCallDetail();

        void onCallDetailLoaded(boolean success, CallDetailBean callDetailBean);
    }
}
