/*
 * Logs the result of a message update under the EaseChatRow tag: the returned message on success,
 * or the error code and text on failure.
 */
package com.sellatec.com.ui.ease.chat

import android.util.Log
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMMessage

class ChangeMessageCallback: EMValueCallBack<EMMessage> {
    override fun onSuccess(message: EMMessage?) {
        Log.e("EaseChatRow", "onSuccess: debugging 修改成功 $message")
    }

    override fun onError(code: Int, error: String?) {
        Log.e("EaseChatRow", "onError: debugging 修改失败  $code  $error")
    }
}
