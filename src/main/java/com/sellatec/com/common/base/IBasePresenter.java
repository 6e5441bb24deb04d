/*
 * Presenter contract typed by marker sub-presenter and sub-view interfaces; implementers expose
 * their sub-presenter through getSubPresenter.
 */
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



    public TSubPresenter getSubPresenter();
}
