package com.sellatec.com.ui.livingroom.live.model

import com.gooey.common.ext.getString
import com.sellatec.com.R
import com.sellatec.com.tools.utils.ToastUtils
import com.sellatec.com.ui.livingroom.live.utils.Utils
import com.sellatec.com.ui.mine.event.ActivityHomeFinish
import org.greenrobot.eventbus.EventBus

internal object DeleteAccountCallback : (Any?) -> Unit {
    /**
     * Ignores p1; the success toast is shown before ActivityHomeFinish goes to EventBus through
     * getDefault().post.
     */
    override fun invoke(p1: Any?) {
        ToastUtils.showTaost(Utils.getApp(), getString(R.string.cancellation_success))
        EventBus.getDefault().post(ActivityHomeFinish())
    }
}
