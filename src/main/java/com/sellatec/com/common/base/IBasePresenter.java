package com.sellatec.com.common.base;

/**
 * ======================================================
 * 描述：P层接口
 * ======================================================
 */

public interface IBasePresenter<TSubPresenter extends IBasePresenter.ISubPresenter,
        TSubView extends IBaseView.ISubView> {


    /**
     * 子Presenter 的标记接口
     */
    interface ISubPresenter {

    }



    /**
     * Returned with the marker type, so callers cast it to the concrete sub-presenter.
     */
    public ISubPresenter getSubPresenter();
}
