package stubs.server

import android.app.Application
import com.sellatec.com.ApplicationBase
import com.sellatec.com.common.config.UserConfig
import com.sellatec.com.network.retrofit.MinePortInterceptor
import com.sellatec.com.ui.livingroom.live.api.UserApi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Login job against the backend stand-in through the app's MinePortInterceptor, UserApi and
 * response beans: SMS code, SMS login, profile edit, profile read and token refresh.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendSchemeTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        ApplicationBase.setAppContext(RuntimeEnvironment.getApplication())
        server = BackendServer().start(0, 0)
        UserConfig.getInstance().setHttpUrl(server.baseUrl())
        UserConfig.getInstance().setRsaPublicKey(SchemeCrypto.PUBLIC_KEY)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun useToken(token: String) {
        // setUserToken writes the prefs on a background thread.
        UserConfig.getInstance().userToken = token
        repeat(200) {
            if (UserConfig.getInstance().userToken == token) return
            Thread.sleep(10)
        }
    }

    @Test
    fun smsLoginThenProfileComesBack() = runBlocking {
        val api = Retrofit.Builder()
            .baseUrl(UserConfig.getInstance().httpUrl)
            .client(OkHttpClient.Builder().addInterceptor(MinePortInterceptor()).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(UserApi::class.java)

        assertTrue(api.sendSmsCode("5550100", "65").isSuccess)
        val code = server.accounts().lastSmsCode("65", "5550100")
        assertFalse(api.loginBySms(mapOf("phone" to "5550100", "code" to "000000x", "phoneRegion" to "65")).isSuccess)

        val login = api.loginBySms(mapOf("phone" to "5550100", "code" to code, "phoneRegion" to "65"))
        assertTrue(login.data!!.firstLogin)
        useToken(login.data!!.accessToken)

        assertTrue(api.editUserInfo(mapOf("nickname" to "Mia", "gender" to 2, "birthday" to "2000-01-02")).isSuccess)
        val mine = api.getMyUserInfo()
        assertEquals("Mia", mine.data!!.userInfoRespVO.nickname)
        assertEquals(login.data!!.userId, mine.data!!.userInfoRespVO.id)
        assertEquals("2000-01-02", mine.data!!.userInfoRespVO.birthday)

        assertEquals(login.data!!.userId, api.refreshAuth().data!!.userId)
        useToken("unknown")
        assertEquals(401, api.getMyUserInfo().code)
    }
}
