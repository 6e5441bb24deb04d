/*
 * Connects the EaseIM chat UI kit to the app's own user data and screens. initIm sets up the SDK
 * once and then calls addProviders, which registers a profile provider and an activity route. The
 * provider's getUser goes through mapToProfile: it reads userCache first and, on a miss, fetches
 * one user over Retrofit while blocking the caller. getUserList fetches each conversation's user
 * on a background coroutine, fills userCache, and pushes the profiles to EaseIM before it invokes
 * the callback.
 */
package com.sellatec.com.ui.ease

import android.content.Intent
import android.util.Log
import com.google.gson.Gson
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMOptions
import com.hyphenate.easeui.EaseIM
import com.hyphenate.easeui.feature.chat.activities.EaseChatActivity
import com.hyphenate.easeui.feature.contact.EaseContactCheckActivity
import com.hyphenate.easeui.feature.contact.EaseContactDetailsActivity
import com.hyphenate.easeui.model.EaseProfile
import com.hyphenate.easeui.provider.EaseCustomActivityRoute
import com.hyphenate.easeui.provider.EaseUserProfileProvider
import com.sellatec.com.ApplicationBase
import com.sellatec.com.base.api.helper.CustomApi
import com.sellatec.com.network.retrofit.RetrofitManager
import com.sellatec.com.ui.ease.chat.ChatActivity
import com.sellatec.com.ui.livingroom.live.model.LiveViewModel
import com.sellatec.com.ui.mine.activity.UserDataActivity
import com.sellatec.com.ui.mine.bean.UserBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.Collections

object UIKitManager {

    /**
     * Synchronized because getUserList writes it from a Default-dispatcher coroutine while
     * mapToProfile reads it on the caller's thread. Only non-null user data is ever stored.
     */
    private val userCache: MutableMap<String, UserBean?> = Collections.synchronizedMap(mutableMapOf())

    fun addProviders() {
        EaseIM.setUserProfileProvider(object : EaseUserProfileProvider {
            override fun fetchUsers(
                userIds: List<String>,
                onValueSuccess: (List<EaseProfile>) -> Unit
            ) {
                // The ids are sent as one JSON array string, such as ["12","34"]. Each returned
                // user becomes a profile keyed by its id as text. A null result gives an empty
                // list through orEmpty.
                val userIdsJson = Gson().toJson(userIds)
                LiveViewModel().getUsersInfo(userIdsJson) { users ->
                    onValueSuccess(users.orEmpty().map { EaseProfile(it.id.toString(), it.nickname, it.avatar, "") })
                }
            }
            override fun getUser(username: String?): EaseProfile {
                return mapToProfile(username)
            }
        }).setCustomActivityRoute(object : EaseCustomActivityRoute {
            // Only the EaseIM chat, contact-details and contact-check screens are redirected. Any
            // other target is returned unchanged.
            override fun getActivityRoute(intent: Intent): Intent {
                try {
                    val className = intent.component?.className
                    if (className == EaseChatActivity::class.java.name) {
                        intent.setClass(
                            ApplicationBase.getContext(),
                            ChatActivity::class.java
                        )
                    } else if (className == EaseContactDetailsActivity::class.java.name || className == EaseContactCheckActivity::class.java.name) {
                        val extras = intent.extras
                        val userId =
                            UIKitTool.parseUserId(extras.toString())?.toLong()
                        intent.setClass(
                            ApplicationBase.getContext(),
                            UserDataActivity::class.java
                        )
                        // A non-numeric id throws before setClass, so the caught intent keeps
                        // its original target.
                        intent.putExtra(
                            "userId",
                            userId
                        )
                    }
                } catch (_: Exception) {
                }
                // The same Intent instance comes back, whether it was changed in place or not.
                return intent
            }
        })
    }

    fun initIm() {
        // This guard turns repeated calls into no-ops, so the providers are registered only once.
        if (!EaseIM.isInited) {
            val options = EMOptions().apply {
                appKey = "YOUR_ORG_NAME#YOUR_APP_NAME"
                // With auto login off, the SDK does not restore an earlier session by itself.
                setAutoLogin(false)
                requireDeliveryAck = true
            }
            EaseIM.init(ApplicationBase.getContext(), options)
            addProviders()
        }
    }

    fun refreshUserList() {
        getUserList { }
    }

    fun getUserList(callback: (() -> Unit)?) {
        // The conversation list is read on the caller's thread before the coroutine starts.
        val conversations = EMClient.getInstance().chatManager().allConversationsBySort
        val tempCache = mutableMapOf<String, UserBean?>()
        val profilesList = mutableListOf<EaseProfile>()
        GlobalScope.launch(Dispatchers.Default) {
            conversations.forEach {
                Log.e("UIKitManager", "getUserList: debugging ${it.conversationId()}")
                // Each request is awaited here, so users are fetched one after another rather than
                // in parallel.
                runBlocking {
                    try {
                        val userInfo = RetrofitManager.getInstance()
                            .createService(CustomApi::class.java)
                            .userEntityApi(it.conversationId()?.toLongOrNull() ?: 0)
                        val data = userInfo?.data
                        if (data != null) {
                            // A null conversation id is stored under the empty-string key.
                            tempCache[it.conversationId() ?: ""] = data
                            val userInfoRespVO = data.userInfoRespVO
                            profilesList.add(
                                EaseProfile(
                                    userInfoRespVO.id.toString(),
                                    userInfoRespVO.nickname,
                                    userInfoRespVO.avatar,
                                    ""
                                )
                            )
                        }
                    } catch (e: Exception) {
                        // A failed request only skips that user. The loop goes on with the next
                        // conversation.
                        Log.e("UIKitManager", "getUserList: debugging $e")
                    }
                }
            }
            // Results reach the shared cache in one step after every request has finished, so
            // mapToProfile never sees a partial batch. Earlier entries are kept, because entries
            // are only ever added.
            userCache.putAll(tempCache)
            EaseIM.updateUsersInfo(profilesList)
            Log.e("UIKitManager", "getUserList: debugging ${profilesList.size}")
            // The callback runs on a Default-dispatcher thread, not on the main thread.
            callback?.invoke()
        }
    }

    fun mapToProfile(username: String?): EaseProfile {
        // On a cache hit, no network call is made.
        val userInfo = userCache[username]
        if (userInfo != null) {
            return EaseProfile(
                userInfo.userInfoRespVO.id.toString(),
                userInfo.userInfoRespVO.nickname,
                userInfo.userInfoRespVO.avatar,
                ""
            )
        } else
            return runBlocking {
                try {
                    val userResponse = RetrofitManager.getInstance()
                        .createService(CustomApi::class.java)
                        .userEntityApi(username?.toLongOrNull() ?: 0)
                    val userInfoRespVO = userResponse?.data?.userInfoRespVO
                    // Missing data makes the !! throw, which falls through to the catch below.
                    EaseProfile(
                        userInfoRespVO!!.id.toString(),
                        userInfoRespVO.nickname,
                        userInfoRespVO.avatar,
                        ""
                    )
                } catch (e: Exception) {
                    // For example, username "42" with a failed request gives id "42", nickname
                    // "Unknown" and an empty avatar. A null username gives id "".
                    EaseProfile(username ?: "", "Unknown", "", "")
                }
            }
    }
}
