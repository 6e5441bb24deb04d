/*
 * After publishing, reloads page 1 of comments, size 10, only when momentId is non-null.
 */
package com.sellatec.com.ui.home

/** 发布评论后刷新评论列表 */
internal class MomentCommentPublishDone : Function1<Any?, Unit> {
    lateinit var viewModel: HomeViewModel
    override fun invoke(p1: Any?) {
        viewModel.run { viewModel.momentId.get()?.let { loadMomentComments(it, 1, 10) } }
    }
}
