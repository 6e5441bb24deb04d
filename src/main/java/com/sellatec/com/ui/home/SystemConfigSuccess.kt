/*
 * Publishes a Pair of content first and key second. Null content publishes nothing. key and
 * viewModel must both be set first.
 */
package com.sellatec.com.ui.home

/** 将配置内容与对应的 key 一起发布 */
internal class SystemConfigSuccess : Function1<String?, Unit> {
    lateinit var viewModel: HomeViewModel
    lateinit var key: String
    override fun invoke(p1: String?) {
        if (p1 != null) viewModel.configLiveData.value = Pair(p1, key)
    }
}
