package com.sellatec.com.ui.livingroom.live.model

/**
 * Stateless singleton, so one instance can serve every upload call.
 */
private object LogUploadCallback : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The upload result is ignored.
    }
}
