/*
 * Gson type token capturing List<PositionBean> so list elements keep their type.
 */
package com.sellatec.com.ui;

import com.google.gson.reflect.TypeToken;
import com.sellatec.com.ui.common.bean.PositionBean;

import java.util.List;

class ActivityHome$19 extends TypeToken<List<PositionBean>> {
}
