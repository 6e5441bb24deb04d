/*
 * Holds one private MultipleLiveData stream of Any values, inside this view model.
 */
package com.sellatec.com.ui.mine.event

import com.sellatec.com.ui.livingroom.live.model.BaseViewModel

class GlobalViewModel : BaseViewModel() {
    private val events = MultipleLiveData<Any>()
}
