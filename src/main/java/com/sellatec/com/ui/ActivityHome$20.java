/*
 * Gson type token capturing List<CountryBean> so list elements keep their type.
 */
package com.sellatec.com.ui;

import com.google.gson.reflect.TypeToken;
import com.sellatec.com.ui.livingroom.bean.CountryBean;

import java.util.List;

class ActivityHome$20 extends TypeToken<List<CountryBean>> {
}
