/*
 * Declares the gift dialog's view and presenter roles; the presenter sends a gift described by the
 * dialog's parameters and can be released.
 */
package com.sellatec.com.ui.gift;

import com.sellatec.com.common.base.IBasePresenter;
import com.sellatec.com.common.base.IBaseView;

public interface ContractGift {

	interface SubView extends IBaseView.ISubView {
	}

	interface SubPresenter extends IBasePresenter.ISubPresenter {
		void sendGift(GiftDialogParamsModel giftBean);

		void release();
	}

}
