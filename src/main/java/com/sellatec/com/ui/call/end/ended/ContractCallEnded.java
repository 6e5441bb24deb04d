/*
 * Declares the follow request the ended-call screen sends to its presenter and the callback that
 * reports whether the follow worked.
 */
package com.sellatec.com.ui.call.end.ended;

import com.sellatec.com.common.base.IBasePresenter;
import com.sellatec.com.common.base.IBaseView;

public interface ContractCallEnded {


    interface SubPresenter extends IBasePresenter.ISubPresenter {

        void followUser(long uid);
    }

    interface SubView extends IBaseView.ISubView {

        /**
         * @param success 关注成功与否
         */
        void onFollowResult(boolean success);
    }
}
