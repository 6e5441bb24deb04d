/*
 * Drives sign-in or phone binding with an SMS code, picking the mode from the "ViewType" intent
 * extra. Text watchers enable the send-code and submit buttons, and a coroutine countdown
 * throttles resending. Taps are forwarded to UserViewModel, and its LiveData observers close the
 * loading layout. A successful login stores the returned tokens and user id in UserConfig and in
 * ToolSp. A country chosen in CountryActivity comes back through onActivityResult and replaces the
 * dialing code sent with every request.
 */
package com.sellatec.com.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.sellatec.com.ApplicationBase
import com.sellatec.com.R
import com.sellatec.com.common.config.UserConfig
import com.sellatec.com.databinding.ActivityPhoneLogupBinding
import com.sellatec.com.tools.tool.ToolSp
import com.sellatec.com.tools.utils.CountryCodeUtils
import com.sellatec.com.ui.ActivityHome
import com.sellatec.com.ui.livingroom.bean.CountryBean
import com.sellatec.com.ui.livingroom.live.BaseActivity
import com.sellatec.com.ui.livingroom.live.model.UserViewModel
import com.sellatec.com.ui.livingroom.live.utils.SpanTextUtils
import com.sellatec.com.ui.mine.activity.WebBrowserActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoginPhoneActivity : BaseActivity<ActivityPhoneLogupBinding>(ActivityPhoneLogupBinding::inflate) {

    private var countryCode: String? = null
    /**
     * A value of 1 selects bind mode, which changes the title and button texts and calls
     * bindSystemPhone. Any other value means login.
     */
    private var viewType = 0              //0：登录，1：绑定
    private var sp: ToolSp? = null
    /**
     * The dialing code passed to sendSms, loginSms and bindSystemPhone. The default "1" is
     * overwritten in initView from the system locale.
     */
    private var nationCode = "1"
    private val userViewModel: UserViewModel by lazy {
        UserViewModel[this]
    }
    /**
     * Matched in onActivityResult to recognise the CountryActivity result.
     */
    private val countryRequestCode = 999
    /**
     * The real resend guard. afterTextChanged re-enables the send-code view whenever the phone
     * field is non-empty, even mid-countdown, so a click handler check on this flag is what blocks
     * early resends.
     */
    private var canSendCode = true

    override fun initListener() {
        super.initListener()
        // Hides the privacy text while the soft keyboard is open (height > 0) and shows it again
        // once it closes.
        KeyboardUtils.registerSoftInputChangedListener(this, object : KeyboardUtils.OnSoftInputChangedListener {
            override fun onSoftInputChanged(height: Int) {
                if (height <= 0) {
                    binding.privacyPolicyText.visibility = View.VISIBLE
                } else {
                    binding.privacyPolicyText.visibility = View.GONE
                }
            }
        })
        binding.edtPhoneNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Submit needs both fields non-empty. The send-code view's enabled state and colour
            // depend only on the phone field.
            override fun afterTextChanged(editable: Editable?) {
                binding.loginText.isEnabled = editable.toString().isNotEmpty() && binding.etVerycode.text.toString().isNotEmpty()
                setSendCodeEnabled(editable.toString().isNotEmpty())
                binding.getCodeText.setTextColor(getColor(if (editable.toString().isNotEmpty()) R.color.color_2A252E else R.color.color_CCCCCC))
            }
        })
        binding.etVerycode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Mirrors the phone watcher so submit stays disabled until both fields have text.
            override fun afterTextChanged(editable: Editable?) {
                binding.loginText.isEnabled = editable.toString().isNotEmpty() && binding.edtPhoneNum.text.toString().isNotEmpty()
            }

        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Must run before the title and submit texts below are chosen from viewType.
        intent?.let {
            viewType = it.getIntExtra("ViewType", 0)
        }
        setTitle("")
        binding.titleText.text = resources.getString(if (1 == viewType) R.string.bind_phone_login_tip else R.string.phone_login_tip)
        binding.loginText.text = resources.getString(if (1 == viewType) R.string.text_affirm else R.string.login)
        // Send-code starts disabled and grey until the phone watcher sees input.
        setSendCodeEnabled(false)
        binding.getCodeText.setTextColor(getColor(R.color.color_CCCCCC))
        // Created here because the loginInfoData observer dereferences sp with !!.
        sp = ToolSp(ApplicationBase.getAppContext(), "splogin", 0)
        nationCode = CountryCodeUtils.getNationCodeForSystemLocale()
        binding.countryCodeText.text = "+" + nationCode
        // The pieces with a null click action are plain grey text. Only the terms and privacy
        // pieces open WebBrowserActivity, passing a URL and a title extra.
        SpanTextUtils.from(binding.privacyPolicyText)
            .append(getString(R.string.login_privacy_policy))
            .setClickSpan(getColor(R.color.color_752A252E), false, null)
            .append(getString(R.string.terms_of_use))
            .setClickSpan(getColor(R.color.color_2A252E), true) {
                startActivity(Intent(this, WebBrowserActivity::class.java).also {
                    it.putExtra("key_browser_url", "https://web.example/policy/html/policy_three.html")
                    it.putExtra("key_browser_title", getString(R.string.service_agreement))
                })
            }
            .append(" ")
            .append(getString(R.string.and))
            .setClickSpan(getColor(R.color.color_752A252E), false, null)
            .append(" ")
            .append(getString(R.string.privacy_policy))
            .setClickSpan(getColor(R.color.color_2A252E), true) {
                startActivity(Intent(this, WebBrowserActivity::class.java).also {
                    it.putExtra("key_browser_url", "https://web.example/policy/html/policy_five.html")
                    it.putExtra("key_browser_title", getString(R.string.privacy_policy))
                })
            }
            .create()
    }

    override fun initClick() {
        super.initClick()
        binding.backIcon.setOnClickListener {
            finish()
        }
        binding.countryCodeText.setOnClickListener {
            val intent = Intent(this, CountryActivity::class.java)
            // The selected country comes back in onActivityResult under countryRequestCode.
            startActivityForResult(intent, countryRequestCode)
        }
        binding.getCodeText.setOnClickListener {
            // The trimmed check rejects a whitespace-only number, but the untrimmed text is what
            // gets sent.
            if (binding.edtPhoneNum.text.trim().isNotEmpty()) {
                if (!canSendCode) return@setOnClickListener
                KeyboardUtils.hideSoftInput(this)
                userViewModel.sendSms(binding.edtPhoneNum.text.toString(), nationCode)
                setSendCodeEnabled(false)
                // Runs on lifecycleScope, so the countdown stops if the activity is destroyed.
                // Each value from 60 to 0 is shown for one second, about 61 seconds in all. After
                // the last delay at 0 the label and flag are restored, and the colour follows the
                // current phone text.
                lifecycleScope.launch(Dispatchers.Main) {
                    canSendCode = false
                    // Resend countdown from 60 down to 0, one step per second
                    for (countDownText in 60 downTo 0) {
                        binding.getCodeText.text = getString(R.string.time_count_down_format, countDownText.toString())
                        delay(1000)
                        if (countDownText <= 0) {
                            canSendCode = true
                            binding.getCodeText.text = getString(R.string.get_captcha)
                            binding.getCodeText.setTextColor(getColor(if (binding.edtPhoneNum.text.trim().isNotEmpty()) R.color.color_2A252E else R.color.color_CCCCCC))
                        }
                    }
                    setSendCodeEnabled(true)
                }
            }
        }
        binding.loginText.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            // Stays visible until loginInfoData or netWorkExceptionData hides it, or until
            // isFinishData closes the screen.
            binding.requestStatusLayout.visibility = View.VISIBLE
            if (1 == viewType) {  //手机号绑定
                userViewModel.bindSystemPhone(binding.edtPhoneNum.text.toString(), binding.etVerycode.text.toString(), nationCode)
            } else {             //手机号登录
                // Only the login branch blocks repeat taps. Both the success and network-error
                // observers make the button clickable again.
                binding.loginText.setClickable(false)
                userViewModel.loginSms(binding.edtPhoneNum.text.toString(), binding.etVerycode.text.toString(), nationCode)
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Closes the screen on any emitted value; the value itself is ignored.
        userViewModel.isFinishData.observe(this) {
            finish()
        }
        // Resets the loading state so the user can retry.
        userViewModel.netWorkExceptionData.observe(this) {
            binding.requestStatusLayout.visibility = View.GONE
            binding.loginText.setClickable(true)
        }
        userViewModel.sendSmsData.observe(this) {
        }
        // The tokens and user id go into UserConfig for the running session and are also written
        // to "splogin" with auto-login set, so they persist across restarts.
        userViewModel.loginInfoData.observe(this) {
            binding.requestStatusLayout.visibility = View.GONE
            binding.loginText.setClickable(true)
            UserConfig.getInstance().setUserToken(it.accessToken)
            UserConfig.getInstance().setAgoraToken(it.agoraToken)
            UserConfig.getInstance().setHuanxinToken(it.huanxinToken)
            UserConfig.getInstance().setUserId(it.userId.toString())
            UserConfig.getInstance().setAutoLogin(true)

            sp!!.setString("key_user_token", it.accessToken)
            sp!!.setString("key_user_id", it.userId.toString())
            sp!!.setBoolean("key_auto_login", true)
            sp!!.apply()

            // First-time users go to PreInfActivity, everyone else to ActivityHome. LoginActivity
            // is finished as well, so Back does not return to the login flow.
            if (it.firstLogin) {
                startActivity(Intent(this, PreInfActivity::class.java))
            } else {
                startActivity(Intent(this, ActivityHome::class.java))
            }
            ActivityUtils.finishActivity(LoginActivity::class.java)
            finish()
        }
    }
    /**
     * Changes only the enabled state; callers set the text colour separately.
     */
    fun setSendCodeEnabled(isEnabled: Boolean){
        binding.getCodeText.isEnabled = isEnabled
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initListener.
        KeyboardUtils.unregisterSoftInputChangedListener(window)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes leave the dialing code unchanged.
        if (requestCode == countryRequestCode && resultCode == Activity.RESULT_OK) {
            val countryBean = data?.getParcelableExtra<CountryBean>("country")
            // A missing extra yields an empty code, which is still passed to
            // getNationCodeByLocale. The label always shows whatever that call returns.
            val code = countryBean?.countryCode ?: ""
            countryCode = code
            nationCode = CountryCodeUtils.getNationCodeByLocale(code)
            binding.countryCodeText.text = "+$nationCode"
        }
    }

}
