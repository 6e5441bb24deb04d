/*
 * Passes lifecycle callbacks to one ripple view without keeping that view alive.
 */
package com.sellatec.com.widget.life

import com.sellatec.com.widget.CustomRippleView
import java.lang.ref.WeakReference

/*
RipplesLifecycle 实现了 BasesLifecycle，通过弱引用持有 CustomRippleView，
在生命周期回调（onPause、onDestroy、onResume）中暂停、停止或恢复该视图。
*/

class RipplesLifecycle(view: CustomRippleView) : BasesLifecycle {

    /**
     * Once the view has been collected, get() returns null and each call below is skipped.
     */
    private val viewRef = WeakReference(view)

    override fun onPause() {
        viewRef.get()?.pause()
    }

    override fun onDestroy() {
        viewRef.get()?.stop()
    }

    override fun onResume() {
        viewRef.get()?.resume()
    }

}
