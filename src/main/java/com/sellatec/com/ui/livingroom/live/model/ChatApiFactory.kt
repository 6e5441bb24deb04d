/*
 * Each call reads chatApi from RetrofitServiceManager.instance, so it returns whatever that shared
 * manager currently exposes.
 */
package com.sellatec.com.ui.livingroom.live.model

import com.sellatec.com.network.retrofit.RetrofitServiceManager
import com.sellatec.com.ui.livingroom.live.api.ChatApi

private object ChatApiFactory : Function0<ChatApi> by { RetrofitServiceManager.instance.chatApi } {
}
