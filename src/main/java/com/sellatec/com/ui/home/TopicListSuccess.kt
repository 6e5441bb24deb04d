/*
 * Publishes the topic list to topicsLiveData as received, including null when the response is
 * null.
 */
package com.sellatec.com.ui.home

import com.sellatec.com.ui.chat.bean.ReportItemBean

/** 获取话题列表 */
internal class TopicListSuccess : Function1<List<ReportItemBean>?, Unit> {
    lateinit var viewModel: HomeViewModel
    override fun invoke(p1: List<ReportItemBean>?) {
        viewModel.topicsLiveData.value = p1
    }
}
