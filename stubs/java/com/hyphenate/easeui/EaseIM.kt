// Stand-in for the easeui chat kit: kit state (init, login, current user), profile provider and activity route.
package com.hyphenate.easeui

import android.content.Context
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMOptions
import com.hyphenate.easeui.configs.EaseIMConfig
import com.hyphenate.easeui.model.EaseProfile
import com.hyphenate.easeui.provider.EaseCustomActivityRoute
import com.hyphenate.easeui.provider.EaseUserProfileProvider
import java.util.concurrent.ConcurrentHashMap

object EaseIM {
    @Volatile
    var isInited: Boolean = false
        private set
    private var config: EaseIMConfig? = null
    private var currentUser: EaseProfile? = null
    private var userProfileProvider: EaseUserProfileProvider? = null
    private var customActivityRoute: EaseCustomActivityRoute? = null
    private val userCache = ConcurrentHashMap<String, EaseProfile>()

    fun init(context: Context, options: EMOptions): EaseIM {
        EMClient.getInstance().init(context, options)
        config = EaseIMConfig()
        isInited = true
        return this
    }

    fun isLoggedIn(): Boolean = EMClient.getInstance().isLoggedIn

    /** Results arrive on the main thread. */
    fun login(user: EaseProfile, token: String, onSuccess: () -> Unit, onError: (Int, String) -> Unit) {
        EMClient.getInstance().loginWithToken(user.id, token, object : EMCallBack {
            override fun onSuccess() {
                currentUser = user
                userCache[user.id] = user
                onSuccess()
            }

            override fun onError(code: Int, error: String) {
                onError(code, error)
            }
        })
    }

    fun logout(unbindDeviceToken: Boolean, onSuccess: () -> Unit, onError: (Int, String) -> Unit) {
        EMClient.getInstance().logout(unbindDeviceToken, object : EMCallBack {
            override fun onSuccess() {
                currentUser = null
                onSuccess()
            }

            override fun onError(code: Int, error: String) {
                onError(code, error)
            }
        })
    }

    fun getCurrentUser(): EaseProfile? = currentUser

    fun getConfig(): EaseIMConfig? = config

    fun setUserProfileProvider(provider: EaseUserProfileProvider): EaseIM {
        userProfileProvider = provider
        return this
    }

    fun getUserProfileProvider(): EaseUserProfileProvider? = userProfileProvider

    fun setCustomActivityRoute(route: EaseCustomActivityRoute): EaseIM {
        customActivityRoute = route
        return this
    }

    fun getCustomActivityRoute(): EaseCustomActivityRoute? = customActivityRoute

    fun updateUsersInfo(users: List<EaseProfile>) {
        users.forEach { userCache[it.id] = it }
    }

    /** The cached profile, else the provider's (which may block, so call this off the main thread). */
    fun getUser(userId: String): EaseProfile? =
        userCache[userId] ?: userProfileProvider?.getUser(userId)?.also { userCache[userId] = it }

    fun getCachedUser(userId: String): EaseProfile? = userCache[userId]
}
