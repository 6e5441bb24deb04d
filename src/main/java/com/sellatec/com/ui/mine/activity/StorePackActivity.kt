/*
 * Shows a three-tab screen in one of two modes, chosen by the boolean "isBackPack" intent extra.
 * In store mode it shows the store title and a pack button that opens this same activity again in
 * backpack mode. In backpack mode it shows the backpack title and hides that button. onCreate
 * reads the extra before anything touches the lazy fragment array. setupIndicatorAndPager then
 * builds a MagicIndicator tab strip from the shared titles and a ViewPager2 over the fragments,
 * and links the two through ViewPagerController.
 */
package com.sellatec.com.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gooey.common.ext.onClick
import com.gooey.common.ext.resColor
import com.gooey.common.ext.resString
import com.sellatec.com.R
import com.sellatec.com.databinding.StorePackActivityBinding
import com.sellatec.com.ui.chat.adapter.ViewPagerController
import com.sellatec.com.ui.livingroom.live.BaseActivity
import com.sellatec.com.ui.livingroom.live.model.UserViewModel
import com.sellatec.com.ui.mine.fragment.FragmentPackAStore
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 商店、背包
 */
class StorePackActivity : BaseActivity<StorePackActivityBinding>(StorePackActivityBinding::inflate) {

    private val userViewModel by lazy {
        UserViewModel.of(this)
    }

    private val fragments by lazy {
        arrayOf(
            FragmentPackAStore.newInstance(0, isBackPack),
            FragmentPackAStore.newInstance(2, isBackPack),
            FragmentPackAStore.newInstance(1, isBackPack)
        )
    }

    /**
     * Stays false until onCreate reads the intent extra; a missing extra also gives false, which
     * means store mode.
     */
    private var isBackPack = false

    companion object {
        /**
         * The strings are resolved once, when the companion is initialised, and every instance of
         * the activity shares the list; its size gives the tab count.
         */
        private val titles = arrayListOf(
            resString(R.string.avatar_bg),
            resString(R.string.entry),
            resString(R.string.nice_num)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mIvClose.setImageResource(R.mipmap.home_ic_return_black)
        binding.mTvTitle.setTextColor(getColor(R.color.color_white))
        // Must run before setupIndicatorAndPager, because that is the first access to the lazy
        // fragments.
        isBackPack = intent.getBooleanExtra("isBackPack", false)
        if (isBackPack) {
            binding.mTvTitle.text = resources.getString(R.string.back_pack)
            binding.ivPack.visibility = View.GONE
        } else {
            binding.ivPack.visibility = View.VISIBLE
            // Opens a new instance of this activity in backpack mode on top of the store, so
            // closing it returns to the store.
            binding.ivPack.onClick {
                val intent = Intent(this, StorePackActivity::class.java)
                intent.putExtra("isBackPack", true)
                startActivity(intent)
            }
            binding.mTvTitle.text = resources.getString(R.string.store)

        }
        binding.mIvClose.onClick {
            finish()
        }
        setupIndicatorAndPager()
    }

    private fun setupIndicatorAndPager() {
        //设置顶部导航栏
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.typeface = Typeface.DEFAULT_BOLD
                simplePagerTitleView.normalColor = resColor(R.color.color_white60)
                simplePagerTitleView.selectedColor = resColor(R.color.color_white)
                // Each tab takes a third of the screen width; on a 1080 px wide screen that is 360
                // px per title, which fits the three titles.
                simplePagerTitleView.width = resources.displayMetrics.widthPixels / 3
                simplePagerTitleView.gravity = Gravity.CENTER
                simplePagerTitleView.textSize = 14f
                // A tap on a title moves the pager to the same index; ViewPagerController links
                // the indicator and the pager.
                simplePagerTitleView.setOnClickListener { binding.viewPager2.currentItem = index }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the underline at the fixed lineWidth of 15 dp instead of
                // matching the title width.
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                linePagerIndicator.yOffset = 0f
                linePagerIndicator.lineWidth = UIUtil.dip2px(context, 15.0).toFloat()
                linePagerIndicator.lineHeight = UIUtil.dip2px(context, 4.0).toFloat()
                linePagerIndicator.roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
                linePagerIndicator.setColors(resColor(R.color.color_white))
                return linePagerIndicator
            }
        }
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // Returns the instance already held in the lazy array rather than creating a new
                // one, so the index here must match the titles order.
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        ViewPagerController.bind(binding.magicIndicator, binding.viewPager2)
        // A limit equal to the page count (3) keeps every tab's fragment alive while the user
        // switches between them.
        binding.viewPager2.offscreenPageLimit = fragments.size
    }


}
