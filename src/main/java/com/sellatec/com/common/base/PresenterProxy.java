/*
 * Holds the presenter given at construction, null included, and returns it unchanged; the view
 * base classes create one lazily and read the presenter through it.
 */
package com.sellatec.com.common.base;

/**
 * ======================================================
 * 描述：presenter 的代理
 * ======================================================
 */

public class PresenterProxy <TSubPresenter extends IBasePresenter.ISubPresenter,
        TSubView extends IBaseView.ISubView>{


    private IBasePresenter presenter;

    public PresenterProxy(IBasePresenter presenter){
        this.presenter = presenter;
    }

    public IBasePresenter getPresenter(){
        return presenter;
    }
}
