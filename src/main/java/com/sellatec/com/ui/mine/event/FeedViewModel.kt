package com.sellatec.com.ui.mine.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sellatec.com.ui.livingroom.live.bean.LoginBean
import com.sellatec.com.ui.livingroom.live.model.BaseViewModel

/**
 * Two independent event streams; each observer receives only values set after it subscribed.
 * The login session is shared through the login cache: logins and admin log-upload commands put
 * a LoginBean in it, and ApplicationBase observes it through getLoginData.
 */
class FeedViewModel : BaseViewModel() {
    val firstEvents = MultipleLiveData<Any>()
    val secondEvents = MultipleLiveData<Any>()

    private val sharedCache = LoginCache()

    fun getSharedCache(): LoginCache = sharedCache

    fun getLoginData(): LiveData<LoginBean> = sharedCache

    /**
     * Posted, so it may be called from any thread.
     */
    fun saveLoginBean(bean: LoginBean?) = sharedCache.saveLoginBean(bean)

    class LoginCache : MutableLiveData<LoginBean>() {
        /**
         * Posted, so it may be called from any thread.
         */
        fun saveLoginBean(bean: LoginBean?) = postValue(bean)

        /**
         * Set at once; must be called on the main thread.
         */
        fun setLoginBean(bean: LoginBean?) = setValue(bean)
    }
}
