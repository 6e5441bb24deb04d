package com.sellatec.com.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.sellatec.com.R;
import com.sellatec.com.common.base.cliker.IViewClickerInterceptor;
import com.sellatec.com.common.base.cliker.ViewClickerInterceptor;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.tools.tool.ToolActivity;
import com.sellatec.com.tools.tool.ToolNet;
import com.sellatec.com.tools.utils.LanguageUtil;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * ======================================================
 * 描述：activity 业务基类
 * ======================================================
 */
public abstract class ActivityBaseBusiness<TSubPresenter extends IBasePresenter.ISubPresenter, TSubView extends IBaseView.ISubView>
        extends ActivityRx
        implements IBaseView<TSubPresenter, TSubView>,
        EasyPermissions.PermissionCallbacks {

    /**
     * Interceptor, indicator and proxy are created lazily on first use and then reused for the
     * whole activity lifetime.
     */
    protected IViewClickerInterceptor mClickerInterceptor;
    private DefaultMsgIndicator mMsgIndicator;
    private PresenterProxy<TSubPresenter, TSubView> mPresenterProxy;


    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped with the stored language before attach, so every resource
        // this activity resolves uses that locale.
        super.attachBaseContext(LanguageUtil.attachBaseContext(newBase, UserConfig.getInstance().getLanguageCode()));
    }

    /**
     * Called when a touch screen event was dispatched to the activity.
     * <p>
     * 按下时若触摸点不在获得焦点的输入框内，则隐藏键盘
     * <p>
     * Returns true if this event was consumed.
     *
     * @param event 触发的事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN may hide the keyboard. The focused view is read before the event is
        // dispatched, so it is the view that held focus before this touch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            boolean shouldInput = isShouldInput(v, event);
            if (shouldInput) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null && v != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //hideSoftInputFromWindow方法隐藏软件盘
                }
            }

            // The down event still goes through normal activity dispatch after the keyboard is
            // hidden.
            return super.dispatchTouchEvent(event);
        } else {
            // 必不可少，否则所有的组件都不会有TouchEvent了
            if (getWindow().superDispatchTouchEvent(event)) {
                return true;
            }
            // If no view in the window consumed the event, it falls back to the activity's own
            // onTouchEvent.
            return onTouchEvent(event);
        }
    }


    /**
     * 获取ClickerInterceptor，用于处理当view的点击被拦截时的逻辑
     * @return
     */
    @NonNull
    protected IViewClickerInterceptor getClickerInterceptor() {
        // One interceptor serves every click on this activity, so any state it keeps spans all
        // views.
        if (null == mClickerInterceptor) {
            mClickerInterceptor = new ViewClickerInterceptor();
        }
        return mClickerInterceptor;
    }


    /**
     * Implement this method to initialize your variables.
     * This method will be called before {@link #initAdapter()}, {@link #initView(Bundle)}
     * and {@link #initListener()}
     *
     * @param bundle a bundle from intent.
     */
    public void initVariable(Bundle bundle) {
    }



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
     * Show message
     *
     * @return the {@link IMsgIndicator} to handle {@link IMsgIndicator#showMessage(String)}
     */
    @Override
    @NonNull
    public IMsgIndicator getMsgIndicator() {
        if (mMsgIndicator == null) {
            mMsgIndicator = new DefaultMsgIndicator(this);
        }
        return mMsgIndicator;
    }


    /**
     * Create and bind Presenter
     *
     * @return a new {@link IBasePresenter}
     */
    @Override
    public IBasePresenter<TSubPresenter, TSubView> createPresenter() {
        // The default is null. getPresenter then also returns null, so subclasses that need a
        // presenter must override this.
        return null;
    }


    /**
     * Return the Context of the view
     *
     * @return the {@link Context} of self
     */
    @Override
    public Context getActivityCtx() {
        return this;
    }


    @Override
    public ISubView getSubView() {
        return null;
    }


    /**
     * 获取presenter，如果没有设置则返回空   --> {@link #createPresenter()}
     *
     * @return 一个代理presenter操作的虚拟Presenter类；可以为空
     */
    public IBasePresenter<TSubPresenter, TSubView> getPresenter() {
        return getPresenterProxy().getPresenter();
    }

    @NonNull
    protected PresenterProxy<TSubPresenter, TSubView> getPresenterProxy() {
        // createPresenter is called only once, on the first request. A null result is cached in
        // the proxy and never retried.
        if (null == mPresenterProxy) {
            mPresenterProxy = new PresenterProxy<>(
                    createPresenter()
            );
        }
        return mPresenterProxy;
    }


    /**
     * 判断当前Activity是否为“有效”状态
     *
     * @return 当前Activity是否为“有效”状态，为true时表示是“有效”的，可用于更新界面
     */
    @Override
    public boolean isActive() {
        return !ToolActivity.isActivityFinishing(this);
    }


    /**
     * 可重写此方法以达到自定义判断当前触摸事件是否需要隐藏键盘的目的
     *
     * @param view        当前传进的view
     * @param motionEvent 触摸事件
     * @return true 意味着当前触摸事件需要隐藏键盘
     */
    protected boolean isShouldInput(View view, MotionEvent motionEvent) {
        // Only a focused EditText can trigger hiding. A null or any other focused view gives
        // false.
        boolean hideInput = false;

        //判断得到的焦点控件是否包含EditText
        if (view instanceof EditText) {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            // Bounds are in window coordinates, the same frame as the activity-level touch.
            // Example: an EditText at (40, 300) sized 200x80 spans x 40–240 and y 300–380. A touch
            // at (250, 320) is outside, so the keyboard is hidden. Because the comparisons are
            // strict, touches exactly on an edge also count as outside.
            int left = location[0], top = location[1], right = left + view.getWidth(), bottom = top + view
                    .getHeight();
            // 判断当前触摸点位是否为焦点的范围内，如果不是，则可能要隐藏输入键盘
            hideInput = !(motionEvent.getX() > left && motionEvent.getX() < right && motionEvent.getY() > top && motionEvent
                    .getY() < bottom);
        }

        return hideInput;
    }

    /**
     * 初始化默认的Window属性
     */
    protected void initWindow() {
        final Window window = getWindow();
        // The layout flags let content draw under the status bar. The light flag draws dark status
        // icons. Together with the transparent color, the layout shows through the bar.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        );
        window.setStatusBarColor(Color.TRANSPARENT);
    }



    /**
     * 导航到Activity
     *
     * @param activity 用于调用startActivity，不要传入this
     * @param clazz    导航到的页面，不能是空
     */
    public void navigateToActivity(@NonNull Context activity, @NonNull Class clazz) {
        // Pass an Activity here. This intent carries no FLAG_ACTIVITY_NEW_TASK.
        activity.startActivity(
                new Intent(activity, clazz)
        );
    }

    /**
     * 导航到Activity，同时支持返回结果数据
     *
     * @param activity    用于调用startActivity，不要传入this
     * @param clazz       导航到的页面，不能是空
     * @param requestCode 请求码
     */
    public void navigateToActivityForResult(@NonNull Activity activity, @NonNull Class clazz, int requestCode) {
        // The result is delivered to onActivityResult of the activity passed in, not necessarily
        // this one.
        activity.startActivityForResult(
                new Intent(activity, clazz),
                requestCode
        );
    }


    /**
     * 导航到Activity
     *
     * @param activity 用于调用startActivity，不要传入this
     * @param intent   导航页面信息的Intent，不能是空
     */
    public void navigateToActivity(@NonNull Activity activity, @NonNull Intent intent) {
        activity.startActivity(intent);
    }


    /**
     * 导航到Activity，同时支持返回结果数据
     *
     * @param activity    用于调用startActivity，不要传入this
     * @param intent      导航页面信息的Intent，不能是空
     * @param requestCode
     */
    public void navigateToActivityForResult(
            @NonNull Activity activity,
            @NonNull Intent intent, int requestCode
    ) {
        activity.startActivityForResult(intent, requestCode);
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
     * <p>
     * Call when binding no net data
     */
    @Override
    public void bindNoNetData() {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The window is set up before setContentView, and ButterKnife binds only after it, so that
        // the bound views exist.
        initWindow();
        setContentView(getContentViewResId());
        ButterKnife.bind(this);

        // extras is null when there is no intent or the intent has no extras, so every init hook
        // must accept null.
        Bundle extras = null == getIntent() ? null : getIntent().getExtras();
        // initVariable runs first, so fields are ready for initView, initAdapter and initListener.
        initVariable(extras);
        initView(extras);
        initAdapter();
        initListener();

        // Exactly one of bindData or bindNoNetData runs, once per creation. A later change in
        // connectivity does not call either again.
        if (ToolNet.isAvailable(this)) {
            bindData();
        } else {
            bindNoNetData();
        }
    }

    /**
     * 幂等性点击控制
     *
     * @param v 当前点击的view
     */
    @Override
    final public void onClick(View v) {

        // onClick is final, so every click goes through the interceptor. onClickIntercepted runs
        // only after onViewClick returns normally.
        if (!getClickerInterceptor().canHandleClick(this, v)) {
            return;
        }

        onViewClick(v);

        getClickerInterceptor().onClickIntercepted(this, v);
    }


    /**
     * 在此方法中根据viewId处理点击事件，当前OnViewClick已经拦截了幂等性点击，无需担心多次处理
     *
     * @param view 当前点击的view
     */
    protected void onViewClick(@NonNull View view) {

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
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
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        /**
         *有权限被永久拒绝（勾选了不再提示）时，
         *弹出对话框引导到设置中开启权限
         */
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
           // Shown only when at least one denied permission was marked "don't ask again". Any
           // other denial stays silent.
           new AppSettingsDialog.Builder(this)
                   .setTitle(R.string.permissions_required)
                   .setRationale(R.string.permissions_open_settings)
                   .build().show();
        }
    }
}
