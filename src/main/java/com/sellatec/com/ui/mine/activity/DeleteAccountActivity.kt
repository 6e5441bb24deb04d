/*
 * Account deletion screen: it sets the page title, shows the current user's name and ID from
 * UserConfig, and calls deleteAccount on UserViewModel when the delete button is tapped.
 */
package com.sellatec.com.ui.mine.activity

import android.os.Bundle
import com.gooey.common.ext.onClick
import com.sellatec.com.R
import com.sellatec.com.common.config.UserConfig
import com.sellatec.com.databinding.ActivityDeleteAccountBinding
import com.sellatec.com.ui.livingroom.live.BaseActivity
import com.sellatec.com.ui.livingroom.live.model.UserViewModel

class DeleteAccountActivity : BaseActivity<ActivityDeleteAccountBinding>(ActivityDeleteAccountBinding::inflate) {
    /**
     * Assigned in initView and read only by the delete click handler.
     */
    private lateinit var userViewModel: UserViewModel
    override fun initData() {
        super.initData()
        binding.titleBinding.tvTitleCenter.text = getString(R.string.delete_account)
        binding.titleBinding.tvTitleCenter.textSize = 18F
        binding.titleBinding.tvTitleCenter.setTextColor(getColor(R.color.color_000000))
        // Built by concatenation: userName abc and userId 42 show (abc ID:42), and a null value
        // would print as null.
        binding.deleteAccountIdText.text = "("+ UserConfig.getInstance().userName + " ID:"+UserConfig.getInstance().userId+")"
    }
    override fun afterInitView() {
        super.afterInitView()
        binding.titleBinding.flTitleLeft.onClick {
            finish()
        }
        binding.tvDeleteAccount.onClick {
            userViewModel.deleteAccount()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        userViewModel = UserViewModel.get(this)
    }
}
