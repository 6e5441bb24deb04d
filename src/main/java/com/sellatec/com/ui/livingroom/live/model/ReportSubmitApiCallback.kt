/*
 * Shows a toast with the report_success string on the context from Utils whenever invoked.
 */
package com.sellatec.com.ui.livingroom.live.model

import com.gooey.common.ext.toResString
import com.sellatec.com.R
import com.sellatec.com.tools.utils.ToastUtils
import com.sellatec.com.ui.livingroom.live.utils.Utils

/**
 * The incoming String is ignored, so every result produces the same message.
 */
private object ReportSubmitApiCallback : Function1<String, Unit> by {
            ToastUtils.showTaost(
                Utils.getContext(),
                R.string.report_success.toResString()
            )
        } {
}
