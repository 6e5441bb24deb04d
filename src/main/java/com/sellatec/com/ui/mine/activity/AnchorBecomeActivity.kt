/*
 * Screen for becoming an anchor. The create button opens CreateRoomActivity with the user's head
 * picture and location type, and the back button closes the page. On start it requests the
 * hostcenter_homeicon system config and observes the app-wide ApplicationBase.pairData, closing
 * itself when a pair with code 10000 arrives.
 */
package com.sellatec.com.ui.mine.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.sellatec.com.ApplicationBase
import com.sellatec.com.common.config.UserConfig
import com.sellatec.com.databinding.ActivityAnchorBecomeBinding
import com.sellatec.com.ui.livingroom.activity.CreateRoomActivity
import com.sellatec.com.ui.livingroom.live.BaseActivity
import com.sellatec.com.ui.livingroom.live.model.UserViewModel

class AnchorBecomeActivity : BaseActivity<ActivityAnchorBecomeBinding>(ActivityAnchorBecomeBinding::inflate) {
    private val mViewModel by lazy { UserViewModel.get(this@AnchorBecomeActivity) }

    private fun openCreateRoom(view: View) {
        val intent = Intent(this, CreateRoomActivity::class.java)
        intent.putExtra("head", UserConfig.getInstance().userHeadPic)
        intent.putExtra("position", UserConfig.getInstance().locationType)
        intent.putExtra("isFix", false)
        startActivityForResult(intent, 1)
    }

    private fun onBackClick( view: View) {
        finish()
    }

    private fun handleResult( pair: Pair<*, *>) {
        val (code, data) = pair
        // 结果码 10000 时关闭本页面
        if (code is Int) when (code) {
            10000 -> {
                finish()
            }
        }
    }

    override fun afterInitView() {
        super.afterInitView()
        binding.apply {
            mTvCreate.setOnClickListener { openCreateRoom(it) }

            tvBack.setOnClickListener { onBackClick(it) }
        }
    }

    override fun afterInitData() {
        ApplicationBase.pairData.observe(this) {
            handleResult(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("")
        mViewModel.fetchSystemConfig("hostcenter_homeicon")
    }
}
