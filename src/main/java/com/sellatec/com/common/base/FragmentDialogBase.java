/*
 * Base for dialog fragments that inflates a layout, runs the setup hooks once in onCreateView,
 * gates clicks through an interceptor and routes runtime-permission results through
 * EasyPermissions. The presenter proxy, click interceptor and message indicator are created lazily
 * on first access. The host activity is captured in onCreate, so getActivityCtx returns null
 * before that. A permanent permission denial leads to a settings dialog.
 */
package com.sellatec.com.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.common.base.cliker.IViewClickerInterceptor;
import com.sellatec.com.common.base.cliker.ViewClickerInterceptor;
import com.sellatec.com.tools.tool.ToolNet;
import com.sellatec.com.tools.tool.ToolRx;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * ======================================================
 * 描述：弹出对话框碎片的基类
 * ======================================================
 */
public abstract class FragmentDialogBase<TSubPresenter extends IBasePresenter.ISubPresenter, TSubView extends IBaseView.ISubView>
        extends DialogFragmentRx
        implements IBaseView<TSubPresenter, TSubView>,
        EasyPermissions.PermissionCallbacks{


    /**
     * These fields are protected, so a subclass can set presenterProxy, clickerInterceptor or
     * msgIndicator before first access to replace the default that the getters would create.
     */
    protected PresenterProxy presenterProxy;
    protected IViewClickerInterceptor clickerInterceptor;
    /**
     * Set in onCreateView; findView returns null until then.
     */
    protected View contentView;
    protected IMsgIndicator msgIndicator;
    /**
     * Captured in onCreate and kept; getActivityCtx returns this field rather than calling
     * getActivity() each time.
     */
    private FragmentActivity activity;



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
        if (null == presenterProxy) {
            // The result of createPresenter is kept even when null, so it is called at most once
            // unless presenterProxy is cleared.
            presenterProxy = new PresenterProxy(
                    createPresenter()
            );
        }
        return presenterProxy;
    }


    /**
     * Return the Context of the view
     *
     * @return the {@link Context} of self
     */
    @Override
    public Context getActivityCtx() {
        return activity;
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
            // Unlike getActivityCtx, this uses getActivity() as it stands at the first call.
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


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView, initAdapter, initListener and the data binding run once, in onCreateView.
    }


    /**
     * 幂等性点击控制
     *
     * @param v 当前点击的view
     */
    @Override
    final public void onClick(View v) {
        // Clicks the interceptor refuses never reach onViewClick; accepted ones are reported back
        // to it after onViewClick returns.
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
    public void onViewClick(View view) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Stored before super.onCreate, so getActivityCtx already returns it while the
        // superclass's onCreate runs.
        this.activity = getActivity();
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout id comes from getContentViewResId. After binding, initView gets the arguments
        // bundle (null when none were set), then adapter and listener setup run, then exactly one
        // bind hook chosen by network availability on the application context.
        contentView = inflater.inflate(getContentViewResId(), container);
        ButterKnife.bind(contentView);
        initView(getArguments());
        initAdapter();
        initListener();
        if (ToolNet.isAvailable(ApplicationBase.getAppContext())) {
            bindData();
        } else {
            bindNoNetData();
        }

        return contentView;
    }


    /**
     * Find view by id
     *
     * @param id identity id of view
     * @return the {@link View} by id
     */
    protected final <T extends View> T findView(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }


    /**
     * @param requestCode The request code passed in {@link pub.devrel.easypermissions.EasyPermissions#requestPermissions(android.app
     *                    .Activity, String, int, String...)}
     * @param perms       The requested permission list. Never null.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * @param requestCode The request code passed in {@link pub.devrel.easypermissions.EasyPermissions#requestPermissions
     *                    (android.app.Activity, String, int, String...)}
     * @param perms       The requested permission list. Never null.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List perms) {
        /**
         *有权限被永久拒绝（勾选了不再提示）时，
         *弹出对话框引导到设置中开启权限
         */
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Shown only when at least one of the denied permissions was denied permanently;
            // otherwise nothing happens here.
            new AppSettingsDialog.Builder(this)
                    .setTitle(R.string.permissions_required)
                    .setRationale(R.string.permissions_open_settings)
                    .build().show();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        // Forwarding to EasyPermissions with this as the callback is what triggers
        // onPermissionsGranted and onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
