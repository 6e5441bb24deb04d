/*
 * A function object that maps a user to the nickname shown for them.
 */
package com.sellatec.com.ui.livingroom.live

import com.sellatec.com.ui.livingroom.live.bean.UserEntityBean

class UserNicknameSelector : (UserEntityBean) -> CharSequence {
    override fun invoke(user: UserEntityBean): CharSequence {
        return user.nickname
    }
}
