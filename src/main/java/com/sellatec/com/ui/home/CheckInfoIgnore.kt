/*
 * Stateless singleton that accepts check-info data and does nothing with it.
 */
package com.sellatec.com.ui.home

import com.sellatec.com.base.api.bean.response.InfoRes

/** 信息检查 */
internal object CheckInfoIgnore : Function1<InfoRes.InfoData, Unit> {
    override fun invoke(p1: InfoRes.InfoData) {
    }
}
