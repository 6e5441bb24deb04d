/*
 * Callback that hands over loaded user information as a MineInfoBean.
 */
package com.sellatec.com.ui.mine.inf;

import com.sellatec.com.ui.mine.bean.MineInfoBean;

/**
 * 用户信息获取
 */

public interface OnUserInfoGet {

    void onUserInfoLoaded(MineInfoBean mineInfoBean);
}
