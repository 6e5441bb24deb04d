/*
 * Abstract presenter that keeps the view passed to its constructor and derives its context from
 * that view's getActivityCtx.
 */
package com.sellatec.com.common.base;

import android.content.Context;

/**
 * ======================================================
 * 描述：presenter的基类
 * ======================================================
 */

public abstract class PresenterBase<TSubPresenter extends IBasePresenter.ISubPresenter,
        TSubView extends IBaseView.ISubView>
implements IBasePresenter<TSubPresenter, TSubView>{


    private IBaseView view;

    public PresenterBase(IBaseView view){
        this.view = view;
    }

    public IBaseView<TSubPresenter, TSubView> getView(){
        return view;
    }

    /**
     * 获取上下文
     * @return
     */
    public Context getContext(){
        // Returns null when built with a null view, or when the view itself has no activity
        // context yet.
        if (view != null){
            return view.getActivityCtx();
        }
        return null;
    }
}
