/*
 * Defines the contract between the recommend screen and its presenter. The presenter loads users
 * and sends exposure reports; the view shows the loaded list and clears its recorded ids once a
 * report succeeds.
 */
package com.sellatec.com.ui.call.recommend;

import com.sellatec.com.base.api.user.request.RecommendExposureParams;
import com.sellatec.com.common.base.IBasePresenter;
import com.sellatec.com.common.base.IBaseView;
import com.sellatec.com.ui.mine.bean.UserInfoBean;

import java.util.List;

public interface ContractRecommend {

    interface SubPresenter extends IBasePresenter.ISubPresenter {
        void loadRecommendUsers();

        void exposeUsers(RecommendExposureParams params);
    }

    interface SubView extends IBaseView.ISubView {

        /**
         * Passing null or an empty list makes the view show its empty state.
         */
        void showRecommendUsers(List<UserInfoBean.DataBean> users);

        void clearRecommendList();
    }
}
