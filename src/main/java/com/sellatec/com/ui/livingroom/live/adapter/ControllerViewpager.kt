/*
 * Keeps a MagicIndicator in step with a ViewPager2 by forwarding every page scroll state change,
 * scroll offset and page selection to the indicator.
 */
package com.sellatec.com.ui.livingroom.live.adapter

import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import net.lucode.hackware.magicindicator.MagicIndicator

object ControllerViewpager {

    fun bindIndicator(magicIndicator: MagicIndicator, viewPager: ViewPager2) {
        // The callback stays registered on the pager, so calling `bindIndicator` twice on one
        // pager forwards each event twice.
        viewPager.registerOnPageChangeCallback(object : OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }
        })

    }
}
