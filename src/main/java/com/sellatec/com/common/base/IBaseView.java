package com.sellatec.com.common.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * ======================================================
 * 描述：实现界面的深层次解耦
 * ======================================================
 */

public interface IBaseView <TSubPresenter extends IBasePresenter.ISubPresenter,
    TSubView extends IBaseView.ISubView>
{


    /**
     * SubView 的标记接口
     */
    public interface ISubView {

    }

    /**
     * @return View 的 layout 布局 id
     */
    int getContentViewResId();


    /**
     * Implement this method to get all views from layout resourcesInfo
     *
     * @param bundle a bundle from intent.
     */
    void initView(Bundle bundle);



    /**
     * 初始化事件监听器.
     */
    void initListener();


    /**
     * Initial adapter
     */
    void initAdapter();


    /**
     * Create and bind Presenter
     *
     * @return a new {@link IBasePresenter}
     */
    @Nullable
    IBasePresenter createPresenter();


    /**
     * Return the Context of the view
     *
     * @return the {@link Context} of self
     */
    Context getActivityCtx();


    /**
     * 判断当前view是否有效，包括view的宿主Activity是否有效
     *
     * @return 当前Activity是否为“有效”状态，为true时表示是“有效”的，可用于更新界面
     */
    boolean isActive();


    /**
     * 可以在该方法中实现一个子类定制化UI消息指示器
     *
     * @return the {@link IMsgIndicator} to handle {@link IMsgIndicator#showMessage(String)}
     */
    @NonNull
    IMsgIndicator getMsgIndicator();



    /**
     * 获取SubView，用来实现一个Presenter可以操作同一个model下的不同的View
     * @return
     */
    public TSubView getSubView();


    /**
     * Call when binding data
     */
    void bindData();


    /**
     * 没有网络 的数据
     * 重写了这个方法，就不要重写父类的  bindData
     *
     * Call when binding no net data
     */
    void bindNoNetData();

}
