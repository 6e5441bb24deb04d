/*
 * An OkHttp callback that decodes the response body as an image and writes its width-to-height
 * ratio into shared references. It then counts down a latch so a waiting thread can read them. The
 * caller must set all three lateinit fields before the call runs.
 */
package com.sellatec.com.ui.livingroom.live.utils

import android.graphics.BitmapFactory
import java.io.IOException
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ImageAspectRatioCallback() : Callback {
    lateinit var aspectRatio: Ref.FloatRef
    lateinit var ratioText:Ref.ObjectRef<String>
    lateinit var latch:CountDownLatch
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        latch.countDown()
    }


    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful) {
            try {
                val stream = response.body?.byteStream()
                val bitmap = BitmapFactory.decodeStream(stream)

                if (bitmap != null) {
                    // E.g. 1920×1080 gives 1.7777778 and ratioText "1.78"; a body that cannot be
                    // decoded leaves both unchanged.
                    aspectRatio.element = bitmap.width.toFloat() / bitmap.height.toFloat()
                    ratioText.element = String.format("%.2f", aspectRatio.element)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        response.body?.close()
        latch.countDown() // 无论成功失败都释放计数器
    }
}
