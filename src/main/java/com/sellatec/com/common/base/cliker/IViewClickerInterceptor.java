/*
 * Contract for click gates: canHandleClick decides whether a host's view click proceeds, and
 * onClickIntercepted handles a blocked one.
 */
package com.sellatec.com.common.base.cliker;

import android.view.View;

import com.sellatec.com.common.base.IBaseView;

public interface IViewClickerInterceptor {

    /**
     * 检查是否能够处理点击事件
     */
    boolean canHandleClick(IBaseView host, View view);

    /**
     * 点击事件被拦截
     */
    void onClickIntercepted(IBaseView host, View view);
}
