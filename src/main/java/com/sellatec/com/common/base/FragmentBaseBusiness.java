/*
 * Business base for fragments that runs a fixed setup sequence when the view is created, gates
 * clicks through an interceptor, and lazily builds its presenter proxy and message indicator.
 * Subclasses override the init and bind hooks. onCreateView calls initView, initAdapter and
 * initListener, then exactly one of bindData or bindNoNetData depending on network availability.
 */
package com.sellatec.com.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.sellatec.com.ApplicationBase;
import com.sellatec.com.common.base.cliker.IViewClickerInterceptor;
import com.sellatec.com.common.base.cliker.ViewClickerInterceptor;
import com.sellatec.com.tools.tool.ToolNet;
import com.sellatec.com.tools.tool.ToolRx;

/**
 * ======================================================
 * 描述：fragment 业务基类
 * ======================================================
 */
public abstract class FragmentBaseBusiness<TSubPresenter extends IBasePresenter.ISubPresenter,
        TSubView extends IBaseView.ISubView>
        extends FragmentRx
        implements IBaseView<TSubPresenter, TSubView> {

    /**
     * Created on first use by getClickerInterceptor; a subclass may assign its own before the
     * first click.
     */
    protected IViewClickerInterceptor clickerInterceptor;
    private PresenterProxy presenterProxy;
    private DefaultMsgIndicator msgIndicator;


    /**
     * 初始化事件监听器.
     */
    @Override
    public void initListener() {

    }

    /**
     * Initial adapter
     */
    @Override
    public void initAdapter() {

    }


    /**
     * Create and bind Presenter
     *
     * @return a new {@link IBasePresenter}
     */
    @Override
    @Nullable
    public IBasePresenter createPresenter() {
        // Null by default, which makes getPresenter return null; override to supply one.
        return null;
    }


    /**
     * Return the Context of the view
     *
     * @return the {@link Context} of self
     */
    @Override
    public Context getActivityCtx() {
        // Null while the fragment is not attached to an activity.
        return getActivity();
    }

    @Override
    public TSubView getSubView() {
        return null;
    }


    /**
     * 获取ClickerInterceptor，用于处理当view的点击被拦截时的逻辑
     *
     * @return
     */
    protected IViewClickerInterceptor getClickerInterceptor() {
        if (null == clickerInterceptor) {
            clickerInterceptor = new ViewClickerInterceptor();
        }
        return clickerInterceptor;
    }

    /**
     * 获取presenter，如果没有设置则返回空   --> {@link #createPresenter()}
     *
     * @return 一个代理presenter操作的虚拟Presenter类；可以为空
     */
    public IBasePresenter<TSubPresenter, TSubView> getPresenter() {
        return getPresenterProxy().getPresenter();
    }

    protected PresenterProxy getPresenterProxy() {
        // createPresenter runs only on the first call, and its result, null included, is kept for
        // the fragment's lifetime.
        if (null == presenterProxy) {
            presenterProxy = new PresenterProxy(
                    createPresenter()
            );
        }
        return presenterProxy;
    }



    /**
     * 导航到Activity
     *
     * @param from  请求的activity
     * @param clazz 目标activity
     */
    public void navigateToActivity(Activity from, Class clazz) {
        from.startActivity(new Intent(from, clazz));
    }



    /**
     * 导航到Activity
     *
     * @param from   请求的activity
     * @param intent 目标activity的信息
     */
    public void navigateToActivity(Activity from, Intent intent) {
        from.startActivity(intent);
    }

    /**
     * 可以在该方法中实现一个子类定制化UI消息指示器
     *
     * @return the {@link DefaultMsgIndicator} to handle {@link IMsgIndicator#showMessage(String)}
     */
    @Override
    @NonNull
    public IMsgIndicator getMsgIndicator() {
        if (msgIndicator == null) {
            // Captures whatever getActivity() returns at the first call and reuses this indicator
            // afterwards.
            msgIndicator = new DefaultMsgIndicator(getActivity());
        }
        return msgIndicator;
    }

    /**
     * 判断当前view是否有效，包括view的宿主Activity是否有效
     *
     * @return 当前Activity是否为“有效”状态，为true时表示是“有效”的，可用于更新界面
     * @see ToolRx#isFragmentDeprecated(androidx.fragment.app.Fragment)
     */
    @Override
    public boolean isActive() {
        return !ToolRx.isFragmentDeprecated(this);
    }

    /**
     * 幂等性点击控制
     *
     * @param v 当前点击的view
     */
    @Override
    final public void onClick(View v) {
        // The interceptor decides whether this click is handled; after onViewClick returns,
        // onClickIntercepted tells it that the click went through.
        if (!getClickerInterceptor().canHandleClick(this, v)) {
            return;
        }
        onViewClick(v);
        getClickerInterceptor().onClickIntercepted(this, v);
    }


    /**
     * 在此方法中根据viewId处理点击事件，当前OnViewClick已经拦截了幂等性点击，无需担心多次处理
     *
     * @param view 当前onClick到的view
     */
    protected void onViewClick(View view) {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view comes from the superclass's onCreateView. After binding, initView receives the
        // arguments bundle, which is null when none were set, followed by adapter and then
        // listener setup.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(view);
        initView(getArguments());
        initAdapter();
        initListener();
        // The network check uses the application context, not the host activity, and only one of
        // the two bind hooks runs.
        if (ToolNet.isAvailable(ApplicationBase.getAppContext())) {
            bindData();
        } else {
            bindNoNetData();
        }
        return view;
    }


    /**
     * Call when binding data
     */
    @Override
    public void bindData() {

    }

    /**
     * 没有网络 的数据
     * 重写了这个方法，就不要重写父类的  bindData
     *
     * Call when binding no net data
     */
    @Override
    public void bindNoNetData() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
