/*
 * Presenter for the gift contract that passes a GiftDialogParamsModel to ImManager.sendGift,
 * skipping null models; it returns itself as its sub-presenter and has nothing to release.
 */
package com.sellatec.com.ui.gift;

import com.sellatec.com.common.base.IBaseView;
import com.sellatec.com.common.base.PresenterBase;
import com.sellatec.com.network.im.ImManager;

public class PresenterGift extends
        PresenterBase<ContractGift.SubPresenter, ContractGift.SubView> implements
        ContractGift.SubPresenter {


    public PresenterGift(IBaseView view) {
        super(view);
    }

    @Override
    public void release() {

    }

    @Override
    public ContractGift.SubPresenter getSubPresenter() {
        return this;
    }

    @Override
    public void sendGift(GiftDialogParamsModel model) {
        if(model == null){
            return;
        }
        ImManager.getInstance().sendGift(model);
    }
}
