/*
 * Runs the form for applying to become an agent: name, WhatsApp phone, country, dialing code and,
 * for regular applications, an operations contact picked from ChannelDialog. Clicks validate the
 * input and call UserViewModel, and observers turn its results into UI changes. On start,
 * loadAgentInfo feeds agencyManageData, whose applyStatus picks the form, the under-review or
 * rejected panel, or neither. Both country fields share one result launcher, and
 * countryPickerTarget records which field a result fills. The "VALUE_TYPE_FINISH_ACTIVITY" local
 * broadcast, sent when the success dialog is dismissed, is what finishes the activity.
 */
package com.sellatec.com.ui.mine.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.KeyboardUtils
import com.gooey.common.ext.countryName
import com.gooey.common.ext.onClick
import com.sellatec.com.R
import com.sellatec.com.databinding.AgencyApplyActivityBinding
import com.sellatec.com.tools.utils.CountryCodeUtils
import com.sellatec.com.tools.utils.ToastUtils
import com.sellatec.com.ui.livingroom.LiveConstants
import com.sellatec.com.ui.livingroom.bean.CountryBean
import com.sellatec.com.ui.livingroom.live.BaseActivity
import com.sellatec.com.ui.livingroom.live.dialog.CommonFragmentDialog
import com.sellatec.com.ui.livingroom.live.model.UserViewModel
import com.sellatec.com.ui.livingroom.live.utils.Utils
import com.sellatec.com.ui.login.CountryActivity
import com.sellatec.com.ui.mine.dialog.ChannelDialog
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 申请代理页面
 */
class AgencyApplyActivity : BaseActivity<AgencyApplyActivityBinding>(AgencyApplyActivityBinding::inflate) {
    /**
     * Assigned in initView; every observer and click handler reads it, so initView must run before
     * them or the lateinit access throws.
     */
    private lateinit var userViewModel: UserViewModel
    /**
     * Dialing code without the plus sign; initView replaces this default with the system-locale
     * code, and picker target 1 replaces it again.
     */
    private var nationCode = "1"
    /**
     * Region code sent as "country"; set from the system locale in initView and changed only by
     * picker target 0.
     */
    private lateinit var countryCode: String
    /**
     * Registered in initListener; until then it is null and the safe-call launch does nothing.
     */
    private var activityResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Filled only from a ChannelDialog selection and sent unchanged in the regular applyAgent
     * request.
     */
    private var operationId = ""
    private var operationName = ""
    /**
     * 0 means the result fills the country name and region code; 1 means it fills the dialing
     * code.
     */
    private var countryPickerTarget = 0
    /**
     * Read from the "isJionAgent" extra; when true the operations field is hidden and not
     * required.
     */
    private var isJoinAgent = false
    /**
     * When true, submit takes the invitation path, the close icon is hidden and back presses do
     * nothing.
     */
    private var isShowFinish = false
    /**
     * Kept so onDestroy can unregister the same receiver instance.
     */
    private var finishReceiver: BroadcastReceiver? = null
    override fun initClick() {
        super.initClick()
        binding.mIvClose.onClick { finish() }
        // 选择国家地区 tvCountryName点击事件
        binding.tvCountryName.onClick {
            // Set before launching because the shared result callback reads it to decide which
            // field to update.
            countryPickerTarget = 0
            val intent = Intent(this, CountryActivity::class.java)
                activityResultLauncher?.launch(intent)
        }
        // 选择国家区号 tvCountryCode点击事件
        binding.tvCountryCode.onClick {
            countryPickerTarget = 1
            val intent = Intent(this, CountryActivity::class.java)
                activityResultLauncher?.launch(intent)
        }
        // 获取验证码
        binding.tvGetCode.onClick {
            // Only the phone is checked here; nationCode always holds a value from initView or the
            // picker.
            if (TextUtils.isEmpty(binding.etPhone.text.toString())) {
                ToastUtils.showShort(resources.getString(R.string.enter)+resources.getString(R.string.text_phone_number))
                return@onClick
            }
            KeyboardUtils.hideSoftInput(this)
            // The outcome arrives through sendSmsData, whose observer starts the countdown.
            userViewModel.sendSms(binding.etPhone.text.toString(), nationCode)
        }
        // ID Dialog
        binding.tvAgentOperations.onClick {
            val channelDialog = ChannelDialog()
            // The dialog shows the nickname, but the username is what is stored and sent as
            // operationName.
            channelDialog.onItemClickListener = { item ->
                binding.tvAgentOperations.setText(item.nickname)
                operationId = item.userId
                operationName = item.username
            }
            channelDialog.show(supportFragmentManager, "ChannelDialog")
        }
        // 申请代理
        binding.tvSubmit.onClick {
            if (TextUtils.isEmpty(binding.etName.text.toString())) {
                ToastUtils.showShort(resources.getString(R.string.enter)+resources.getString(R.string.agent_name))
                return@onClick
            }
            if (TextUtils.isEmpty(binding.etPhone.text.toString())) {
                ToastUtils.showShort(resources.getString(R.string.enter)+resources.getString(R.string.text_phone_number))
                return@onClick
            }
            // The check reads the displayed text, so any selection that set a nickname passes.
            if(!isJoinAgent){
                if (TextUtils.isEmpty(binding.tvAgentOperations.text.toString())) {
                    ToastUtils.showShort(resources.getString(R.string.enter_the_official_is_id))
                    return@onClick
                }
            }
            if(isShowFinish){
                // The invitation path uses the shared currentAnchorId as the invite code.
                val codeApply = LiveConstants.currentAnchorId
                if (codeApply.isNullOrEmpty()) {
                    ToastUtils.showShort(getString(R.string.invite_code_is_null))
                    return@onClick
                }
                userViewModel.applyAgentInvitation(mapOf(
                    "agentName" to binding.etName.text.toString().trim(),
                    "whatsapp" to binding.etPhone.text.toString().trim(),
                    "phoneRegion" to nationCode.trim(),
                    "code" to codeApply,
                    "country" to countryCode.trim(),
                ))
                // Cleared right after the request is issued, so pressing submit again shows the
                // invite_code_is_null toast.
                LiveConstants.currentAnchorId = ""
            }else{
                userViewModel.applyAgent(mapOf(
                    "agentName" to binding.etName.text.toString().trim(),
                    "whatsapp" to binding.etPhone.text.toString().trim(),
                    "phoneRegion" to nationCode.trim(),
                    "operationId" to operationId,
                    "country" to countryCode.trim(),
                    "operationName" to operationName,
                ))
            }
        }
        // 重新申请
        binding.tvReapply.onClick {
            // Shows the form again with its previous values; nothing is reset.
            binding.llAgencyApply.visibility = View.VISIBLE
            binding.llUnderReview.visibility = View.GONE
            binding.tvReapply.visibility = View.GONE
        }
    }

    override fun initObserver() {
        // 结束页面回调
        userViewModel.isFinishData.observe(this) {
            // Any value emitted here closes the page.
            finish()
        }
        // 申请代理回调
        userViewModel.agencyApplyData.observe(this) { isRefusal ->
            if (isRefusal) {
                // A true value reloads agent info, so the agencyManageData observer redraws the
                // status panel.
                userViewModel.loadAgentInfo()
                return@observe
            }
            val dialog = CommonFragmentDialog(getString(R.string.application_successful), getString(R.string.application_approved_and_you_have_become_an_agent), Gravity.CENTER, "")
            dialog.show(supportFragmentManager, "CommonFragmentDialog")
            // Left empty; closing the page is handled by the dismiss listener below.
            dialog.confirmCallback = {

            }
            // Dismissing the dialog in any way sends the broadcast that this activity's own
            // receiver turns into finish().
            dialog.setOnDismissListener {
                LocalBroadcastManager.getInstance(Utils.getContext())
                    .sendBroadcast(Intent("VALUE_TYPE_FINISH_ACTIVITY"))
            }
        }
        // 发送验证码回调
        userViewModel.sendSmsData.observe(this) { success ->
            if (success) {
                // Disabling keeps the text, so the loop can write the countdown into the button.
                setGetCodeEnabled(false)
                lifecycleScope.launch(Dispatchers.Main) {
                    // Counts 60, 59 … 0, which is 61 ticks about one second apart, before
                    // re-enabling; lifecycleScope cancels the loop if the activity is destroyed.
                    for (i in 60 downTo 0) {
                        binding.tvGetCode.text =
                            getString(R.string.time_count_down_format, i.toString())
                        delay(1000)
                    }
                    setGetCodeEnabled(true)
                }
            }
        }
        // 获取入会信息回调
        userViewModel.agencyManageData.observe(this) { data ->
            data.applyStatus?.let {
                // "0" shows the under-review panel, "2" the rejected panel with its reason and a
                // reapply button, and "1" hides both panels; any other value leaves the views
                // unchanged.
                when (data.applyStatus) {
                    "0" -> {
                        binding.apply {
                            llAgencyApply.visibility = View.GONE
                            llUnderReview.visibility = View.VISIBLE
                            tvReapply.visibility = View.GONE
                            tvUnderReviewContent.visibility = View.VISIBLE
                            llCauseFailure.visibility = View.GONE
                            ivUnderReview.setImageResource(R.drawable.ic_agency_review)
                            tvUnderReviewTitle.text = resources.getString(R.string.apply_under_review)
                            tvUnderReviewTitle.setTextColor(ContextCompat.getColor(this@AgencyApplyActivity, R.color.color_2A252E))
                            tvUnderReviewContent.text = resources.getString(R.string.apply_under_review_content)
                        }
                    }
                    "2"->{
                        binding.apply {
                            llAgencyApply.visibility = View.GONE
                            llUnderReview.visibility = View.VISIBLE
                            tvReapply.visibility = View.VISIBLE
                            tvUnderReviewTitle.text = resources.getString(R.string.apply_rejected)
                            tvUnderReviewContent.visibility = View.GONE
                            llCauseFailure.visibility = View.VISIBLE
                            tvCauseFailure.text = data.applyFailReason
                            ivUnderReview.setImageResource(R.drawable.ic_agency_status_failed)
                            tvUnderReviewTitle.setTextColor(ContextCompat.getColor(this@AgencyApplyActivity, R.color.color_14DACA))
                        }

                    }
                    "1"->{
                        binding.apply {
                            llAgencyApply.visibility = View.GONE
                            llUnderReview.visibility = View.GONE
                            tvReapply.visibility = View.GONE
                        }
                    }
                    else -> {
                    }
                }
            }?:run{
                // A null applyStatus shows the empty application form.
                binding.apply {
                    llAgencyApply.visibility = View.VISIBLE
                    llUnderReview.visibility = View.GONE
                    tvReapply.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Enabling also restores the get_code label; disabling leaves whatever text the countdown
     * writes.
     */
    fun setGetCodeEnabled(enabled: Boolean) {
        binding.tvGetCode.isEnabled = enabled
        if (enabled) {
            binding.tvGetCode.text = getString(R.string.get_code)
        }
        binding.tvGetCode.setBackgroundResource(if (enabled) R.drawable.shape_c4_lotblue_bg else R.drawable.shape_c4_gray_bg)
        binding.tvGetCode.setTextColor(getColor(if (enabled) R.color.color_white else R.color.color_2A252E20))
    }

    /**
     * Registers the finish receiver, the country result launcher and the back handler.
     */
    override fun initListener() {
        super.initListener()
        val filter = IntentFilter()
        filter.addAction("VALUE_TYPE_FINISH_ACTIVITY")
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    if (intent?.action != null) {
                        when (intent.action) {
                            "VALUE_TYPE_FINISH_ACTIVITY" -> finish()
                        }
                    }
                }
            }.also { finishReceiver = it }, filter)
        // AndroidX requires registerForActivityResult before the activity is started, so this must
        // not move into a click handler.
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    val data = result.data
                    // A missing extra gives an empty selected code, and a null name on the
                    // country-name field.
                    val country = data?.getParcelableExtra<CountryBean>("country")
                    val selectedCode = country?.countryCode.orEmpty()
                    when (countryPickerTarget) {
                        0 -> {
                            // Changes only the region code and name; the dialing code stays as it
                            // was.
                            countryCode = selectedCode
                            binding.tvCountryName.text = country?.countryName
                        }
                        1 -> {
                            // Maps the picked region code to its dialing code; e.g. a result
                            // giving nationCode "44" shows "+44".
                            nationCode = CountryCodeUtils.getNationCodeByLocale(selectedCode)
                            binding.tvCountryCode.text = "+$nationCode"
                        }
                    }
                }
            }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // With isShowFinish true, the enabled callback consumes back presses without
                // finishing, so the user must submit.
                if (!isShowFinish) {
                    finish()
                }
            }
        })
    }

    override fun initView(savedInstanceState : Bundle?) {
        // Must come first in the setup sequence; see the userViewModel field.
        userViewModel = UserViewModel.getInstance(this)
        binding.viewModel = userViewModel
        // 获取入会信息
        userViewModel.loadAgentInfo()
        if(intent!=null){
            // Both flags default to false if the extras are absent.
            isJoinAgent  = intent.getBooleanExtra("isJionAgent", false)
            isShowFinish = intent.getBooleanExtra("isShowFinish", false)
        }
        binding.tvOptional.visibility = if (isJoinAgent) View.GONE else View.VISIBLE
        binding.tvAgentOperations.visibility = if (isJoinAgent) View.GONE else View.VISIBLE
        binding.mIvClose.visibility = if (isShowFinish) View.GONE else View.VISIBLE
        binding.mTvTitle.text = resources.getString(R.string.agency)
        val locale = Locale.getDefault()
        val systemCountryCode = locale.country
        countryCode = systemCountryCode.orEmpty()
        // countryName converts the region code into the displayed name.
        binding.tvCountryName.text = systemCountryCode?.let { countryName(it) }
        // Taken from the system locale separately from the region code above, so the two start out
        // matched.
        nationCode = CountryCodeUtils.getNationCodeForSystemLocale()
        binding.tvCountryCode.text = "+$nationCode"
    }

    override fun onDestroy() {
        // Unregistering stops LocalBroadcastManager from keeping this destroyed activity through
        // its receiver.
        finishReceiver?.let { LocalBroadcastManager.getInstance(this).unregisterReceiver(it) }
        finishReceiver = null
        super.onDestroy()
    }
}
