package com.sellatec.com.ui.livingroom.live.model

import com.sellatec.com.ui.livingroom.live.bean.UserBean
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class UserViewModelUserMyEntitySuccess :
    Lambda<Unit>(0),
    Function1<UserBean?, Unit> {
    /**
     * This must be set before the first call, or reading it throws.
     */
    lateinit var viewModel: UserViewModel

    fun postUserBean(bean: UserBean?) {
        viewModel.userBeanData.value = bean
    }

    /**
     * A null bean is forwarded unchanged.
     */
    override fun invoke(p1: UserBean?) {
        postUserBean(p1)
    }
}
