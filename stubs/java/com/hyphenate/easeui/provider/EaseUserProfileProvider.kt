// Stand-in for the easeui chat kit: the app supplies user profiles through this.
package com.hyphenate.easeui.provider

import com.hyphenate.easeui.model.EaseProfile

interface EaseUserProfileProvider {
    fun getUser(userId: String?): EaseProfile?

    fun fetchUsers(userIds: List<String>, onValueSuccess: (List<EaseProfile>) -> Unit)
}
