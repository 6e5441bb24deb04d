package com.sellatec.com.ui.livingroom.live

/** 空实现的 String 回调。 */
internal object NoopStringHandler : (String) -> Unit {
    /**
     * Discards every string; there is no side effect.
     */
    override fun invoke(str: String) {}
}
