package stubs.server

import android.app.Application
import android.os.Looper
import com.google.gson.JsonParser
import com.sellatec.com.ApplicationBase
import com.sellatec.com.common.config.UserConfig
import com.sellatec.com.ui.livingroom.live.utils.AWSUploadManager
import com.sellatec.com.ui.livingroom.live.utils.Utils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.net.URL

/** An avatar uploaded through AWSUploadManager to the stand-in's S3 endpoint comes back byte for byte. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AWSUploadManagerTest {
    @Test
    fun uploadComesBack() {
        val app = RuntimeEnvironment.getApplication()
        ApplicationBase.setAppContext(app)
        Utils.init(app)
        val server = BackendServer().start(0, 0)
        try {
            UserConfig.getInstance().setS3Endpoint(server.baseUrl())
            val keys = JsonParser.parseString(server.accounts().config("AWSS3Key_android")).asJsonObject
            val bytes = ByteArray(100_000) { (it * 31 + it / 7).toByte() }
            val file = File(app.cacheDir, "avatar.jpg").apply { writeBytes(bytes) }
            var url: String? = null
            var failure: Exception? = null
            AWSUploadManager.upload("avatar/100001.jpg", file, keys["AWSAccessKey"].asString, keys["AWSSecretKey"].asString,
                object : AWSUploadManager.OnShiftListener {
                    override fun onSuccess(objectKey: String, file: File, imageUrl: String?) { url = imageUrl }
                    override fun onProgress(objectKey: String, progress: Float) {}
                    override fun onFailure(objectKey: String, filePath: String, e: Exception) { failure = e }
                })
            val end = System.currentTimeMillis() + 20_000
            while (url == null && failure == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertNotNull("upload failed: $failure", url)
            assertArrayEquals(bytes, URL(url).readBytes())
        } finally {
            server.stop()
        }
    }
}
