package stubs.server

import android.app.Application
import com.google.gson.JsonParser
import com.sellatec.com.ui.livingroom.live.api.UserApi
import com.sellatec.com.ui.livingroom.live.utils.AesSecretUtil
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import javax.crypto.Cipher

/**
 * Login job against the backend stand-in: SMS code, SMS login, profile edit, profile read and token
 * refresh through the app's UserApi and response beans, encrypted with the app's AesSecretUtil.
 * MinePortInterceptor does not compile yet (UserConfig waits for ApplicationBase), so the
 * interceptor below wraps the calls the same way.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendSchemeTest {
    private lateinit var server: BackendServer
    private var token = ""

    @Before
    fun setUp() {
        server = BackendServer().start(0, 0)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private val scheme = Interceptor { chain ->
        val original = chain.request()
        val aesKey = AesSecretUtil.c()!!
        val rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        rsa.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA")
            .generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(SchemeCrypto.PUBLIC_KEY))))
        val builder = original.newBuilder()
            .header("requestPath", original.url.encodedPath)
            .header("aesKey", Base64.getEncoder().encodeToString(rsa.doFinal(aesKey.toByteArray())))
            .url(original.url.newBuilder().encodedPath("/api/common/request").build())
        if (token.isNotEmpty()) builder.header("Authorization", "Bearer $token")
        if (original.method == "GET") {
            val params = HashMap<String?, String?>()
            original.url.queryParameterNames.forEach { params[it] = original.url.queryParameter(it) }
            builder.header("params", AesSecretUtil.d(params, aesKey)!!)
        } else {
            val body = Buffer().also { original.body!!.writeTo(it) }.readUtf8()
            builder.post("{\"data\":\"${AesSecretUtil.b(body, aesKey)}\"}".toRequestBody(original.body!!.contentType()))
        }
        val response = chain.proceed(builder.build())
        val json = JsonParser.parseString(response.body!!.string()).asJsonObject
        val data = json.get("data")
        if (data.isJsonPrimitive && data.asJsonPrimitive.isString) {
            json.add("data", JsonParser.parseString(AesSecretUtil.a(data.asString, aesKey)))
        }
        response.newBuilder().body(json.toString().toResponseBody(response.body!!.contentType())).build()
    }

    @Test
    fun smsLoginThenProfileComesBack() = runBlocking {
        val api = Retrofit.Builder()
            .baseUrl(server.baseUrl())
            .client(OkHttpClient.Builder().addInterceptor(scheme).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(UserApi::class.java)

        assertTrue(api.sendSmsCode("5550100", "65").isSuccess)
        val code = server.accounts().lastSmsCode("65", "5550100")
        assertFalse(api.loginBySms(mapOf("phone" to "5550100", "code" to "000000x", "phoneRegion" to "65")).isSuccess)

        val login = api.loginBySms(mapOf("phone" to "5550100", "code" to code, "phoneRegion" to "65"))
        assertTrue(login.isSuccess)
        assertTrue(login.data!!.firstLogin)
        token = login.data!!.accessToken

        assertTrue(api.editUserInfo(mapOf("nickname" to "Mia", "gender" to 2, "birthday" to "2000-01-02")).isSuccess)
        val mine = api.getMyUserInfo()
        assertEquals("Mia", mine.data!!.userInfoRespVO.nickname)
        assertEquals(login.data!!.userId, mine.data!!.userInfoRespVO.id)
        assertEquals("2000-01-02", mine.data!!.userInfoRespVO.birthday)

        val refreshed = api.refreshAuth()
        assertEquals(login.data!!.userId, refreshed.data!!.userId)
        token = "unknown"
        assertEquals(401, api.getMyUserInfo().code)
    }
}
