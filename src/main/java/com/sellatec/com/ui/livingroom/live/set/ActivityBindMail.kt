/*
 * Binds an email address to the account or signs in with email and a mailed code, depending on the
 * "status" intent extra, where 1 means bind. Text watchers on the address and code fields decide
 * when the submit and get-code buttons are enabled. Tapping get-code sends the mail through
 * UserViewModel and runs a countdown, during which countingDown keeps the get-code button
 * disabled. Submitting shows an overlay and calls bindMail or loginMail; observers then close the
 * screen, hide the overlay on network errors, or store the login data before moving on.
 */
package com.sellatec.com.ui.livingroom.live.set

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.gooey.common.ext.onClick
import com.sellatec.com.ApplicationBase
import com.sellatec.com.R
import com.sellatec.com.common.config.UserConfig
import com.sellatec.com.databinding.ActivityBindMailBinding
import com.sellatec.com.tools.tool.ToolSp
import com.sellatec.com.ui.ActivityHome
import com.sellatec.com.ui.livingroom.live.BaseActivity
import com.sellatec.com.ui.livingroom.live.model.UserViewModel
import com.sellatec.com.ui.login.PreInfActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 邮箱登录界面
 */
class ActivityBindMail : BaseActivity<ActivityBindMailBinding>(ActivityBindMailBinding::inflate) {
    /**
     * Created in initView and null until then, hence the safe calls when login data is saved.
     */
    private var sp: ToolSp? = null

    private val viewModel: UserViewModel by lazy {
        UserViewModel.of(this)
    }
    /**
     * 1 selects bind mode; any other value, including a missing extra that defaults to 0, selects
     * email sign-in.
     */
    private var status = 0
    /**
     * Set while the countdown coroutine runs, so typing in the address field cannot re-enable
     * get-code mid-countdown.
     */
    private var countingDown = false
    override fun initListener() {
        super.initListener()
        binding.includeTitle.flTitleLeft.setOnClickListener(this::onBackClick)
        binding.edtPhoneNum.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvLogin.isEnabled = s.toString().isNotEmpty() && binding.etVerycode.text.toString().isNotEmpty()
                if (!countingDown) updateGetCodeButton(s.toString().isNotEmpty())

            }
        })
        binding.etVerycode.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Mirrors the address watcher, so whichever field is edited last decides the
                // button state.
                binding.tvLogin.isEnabled = s.toString().isNotEmpty() && binding.edtPhoneNum.text.toString().isNotEmpty()

            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.TRANSPARENT
        sp = ToolSp(ApplicationBase.getAppContext(), "splogin", 0)
        if (intent != null) {
            status = intent.getIntExtra("status", 0)
        }
        binding.includeTitle.tvTitleCenter.text = resources.getString(R.string.bind_mail)
        // Replaces the title set just before with the one for the current mode.
        binding.includeTitle.tvTitleCenter.text = resources.getString(if (1 == status) R.string.bind_mail else R.string.sign_in_with_mail)
        binding.tvLogin.text = if (1 == status) resources.getString(R.string.bind) else resources.getString(R.string.login)
        // Get-code starts disabled until an address is typed.
        updateGetCodeButton(false)
    }

    override fun initClick() {
        super.initClick()
        binding.tvGetCode.onClick {
            viewModel.sendMail(binding.edtPhoneNum.text.toString())
            // Disabled before the countdown starts so the button ignores further taps while it
            // runs.
            updateGetCodeButton(false)
            countingDown = true
            // 60 秒倒计时后恢复"获取验证码"按钮
            lifecycleScope.launch(Dispatchers.Main) {
                // Counts 60 down to 0 inclusive, which is 61 labels about a second apart. The
                // coroutine is tied to lifecycleScope, so it stops when the activity is destroyed.
                for (i in 60 downTo 0) {
                    binding.tvGetCode.text = getString(R.string.reacquire_format, i.toString())
                    delay(1000)
                }
                countingDown = false
                // Restores the label and enables the button even if the address field has since
                // been emptied.
                updateGetCodeButton(true)
            }
        }
        binding.tvLogin.onClick {
            // The overlay stays visible until netWorkExceptionData or loginBeanData hides it.
            binding.llRequestStatus.visibility = View.VISIBLE
            if (1 == status) {
                // Both values are trimmed here, while sendMail receives the address untrimmed.
                viewModel.bindMail(binding.edtPhoneNum.text.toString().trim(), binding.etVerycode.text.toString().trim())

            } else {
                viewModel.loginMail(binding.edtPhoneNum.text.toString().trim(), binding.etVerycode.text.toString().trim())
            }
        }

    }

    override fun initObserver() {
        super.initObserver()
        viewModel.resultData.observe(this) {
            // Any resultData emission closes the screen.
            finish()

        }
        viewModel.netWorkExceptionData.observe(this) {
            binding.llRequestStatus.visibility = View.GONE
            binding.tvLogin.isClickable = true

        }
        viewModel.loginBeanData.observe(this) {
            binding.llRequestStatus.visibility = View.GONE
            // Tokens and the user id go to UserConfig for the running app, and the token, id and
            // auto-login flag are also written to the "splogin" preferences.
            UserConfig.getInstance().userToken = it.accessToken
            UserConfig.getInstance().agoraToken = it.agoraToken
            UserConfig.getInstance().huanxinToken = it.huanxinToken
            UserConfig.getInstance().userId = it.userId.toString()
            UserConfig.getInstance().setAutoLogin(true)
            sp?.setString("key_user_token", it.accessToken)
            sp?.setString("key_user_id", it.userId.toString())
            sp?.setBoolean("key_auto_login", true)
            sp?.apply()
            // firstLogin picks PreInfActivity; otherwise ActivityHome opens.
            if (it.firstLogin) {
                startActivity(Intent(this, PreInfActivity::class.java))
            }else{
                startActivity(Intent(this, ActivityHome::class.java))
            }

            finish()

        }
    }


    /**
     * The label is reset only when enabling, so disabling keeps the countdown text in place.
     */
    fun updateGetCodeButton(isEnabled: Boolean) {
        binding.tvGetCode.isEnabled = isEnabled
        if (isEnabled) binding.tvGetCode.text = getString(R.string.get_code)
        binding.tvGetCode.setTextColor(getColor(if (isEnabled) R.color.color_black else R.color.gray))
    }

    private fun onBackClick(view: View) {
        this.finish()
    }

}
