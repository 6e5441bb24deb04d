/*
 * Starts a MegLive face liveness check. startDetect first copies the bundled model asset to
 * external storage through saveAssets. It then builds a detect config from the caller's token and
 * the copied model path, and hands it with the listener to the shared MegLiveManager. The context
 * must be an Activity, or the cast fails.
 */
package com.sellatec.com.tools.utils

import android.app.Activity
import android.content.Context
import com.megvii.lv5.sdk.manager.MegLiveDetectConfig
import com.megvii.lv5.sdk.manager.MegLiveDetectListener
import com.megvii.lv5.sdk.manager.MegLiveManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object FaceDetectUtils {

    // Copies an asset into the app's external "megvii" directory and returns its path, or "" on failure
    fun saveAssets(context: Context, fileName: String, path: String): String {
        // The directory is created only when it is missing, and a failed mkdirs returns before any
        // file is opened.
        var file = File(context.getExternalFilesDir("megvii"), path)
        if (!file.exists()) {
            if (!file.mkdirs()) return ""
        }
        file = File(file, fileName)
        var fos: FileOutputStream? = null
        var ins: InputStream? = null

        try {
            val buf = ByteArray(1024)
            var len: Int

            fos = FileOutputStream(file)
            ins = context.assets.open(fileName)

            // Each pass reads up to 1024 bytes and writes exactly the count read, so a short final
            // chunk adds no padding.
            while ((ins.read(buf).also { len = it }) != -1) {
                fos.write(buf, 0, len)
            }
            return file.absolutePath
        } catch (e: Exception) {
            return ""
        } finally {
            try {
                fos?.close()
                ins?.close()
            } catch (e: IOException) {
            }
        }
    }


    fun startDetect(context: Context, token: String, listener: MegLiveDetectListener) {
        val modelPath = saveAssets(context, "faceidmodel.bin", "model")
        val config = MegLiveDetectConfig()
        config.language = "en"
        config.bizToken = token
        config.host = "https://api-sgp.megvii.com"
        config.modelPath = modelPath

        MegLiveManager.getInstance().startDetect(context as Activity?, config, listener)
    }
}
