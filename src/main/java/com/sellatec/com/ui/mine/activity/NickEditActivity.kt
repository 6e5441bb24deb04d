/*
 * Edits either the user's nickname or signature, picking the mode by matching the "modifytype"
 * intent extra against string resources. initView seeds the input from the "defaultValule" extra
 * through the view model and sets height, hint and length limit for the mode. initObserver wires
 * the back button, a confirm button that sends one field to editUserEntity, and an observer that
 * closes the screen on success.
 */
package com.sellatec.com.ui.mine.activity

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.ToastUtils
import com.gooey.common.ext.dp2px
import com.gooey.common.ext.onClick
import com.sellatec.com.R
import com.sellatec.com.databinding.NickEditActivityBinding
import com.sellatec.com.ui.livingroom.live.BaseActivity
import com.sellatec.com.ui.livingroom.live.model.UserViewModel

class NickEditActivity : BaseActivity<NickEditActivityBinding>(NickEditActivityBinding::inflate) {

    var modifyType = ""
        private set
    private var defaultValue = ""

    private val userViewModel by lazy { UserViewModel.get(this) }

    /**
     * Rejects any input that would make the text longer than [max] characters.
     */
    private fun EditText.applyLengthFilter(max: Int) {
        // Replaces any existing filters. Resulting length is old length plus inserted minus
        // replaced: with 15 chars and 2 typed at the cursor, 15+2-0=17>16, so the whole insertion
        // is dropped (""); null keeps the input unchanged.
        filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            if (dest.length + source.length - (dend - dstart) > max) "" else null
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.userViewModel = userViewModel
        modifyType = intent.getStringExtra("modifytype") ?: ""
        defaultValue = intent.getStringExtra("defaultValule") ?: ""
        binding.includeToolbar?.tvTitleCenter?.text = modifyType
        userViewModel.etNameData.set(defaultValue)
        // If the extra matches neither resource, no branch runs: the input keeps its layout
        // defaults and has no length limit.
        when (modifyType) {
            resources.getString(R.string.nickname) -> {
                binding.tvContentLength.visibility = View.GONE
                binding.nickInput.minHeight = dp2px(46)
                binding.nickInput.hint = resources.getString(R.string.enter_nickname)
                binding.nickInput.applyLengthFilter(16)
            }

            resources.getString(R.string.personalized_signature) -> {
                binding.tvContentLength.visibility = View.VISIBLE
                binding.nickInput.layoutParams.height = dp2px(180)
                binding.nickInput.hint = resources.getString(R.string.please_enter_signature)
                binding.nickInput.applyLengthFilter(100)
            }
        }


    }

    override fun initObserver() {
        binding.includeToolbar?.flTitleLeft?.onClick {
            finish()
        }
        // Only a true result closes the screen; false or null leaves it open for another try.
        userViewModel.resultData.observe(this) {
            if (it == true) {
                finish()
            }
        }
        binding.tvEnsure.onClick {
            if (binding.nickInput.text.isNotBlank()) {
                // Any mode other than the nickname resource sends the "sign" key.
                val modifyText =
                    if (modifyType == resources.getString(R.string.nickname)) "nickname" else "sign"
                userViewModel.editUserEntity(mapOf(modifyText to binding.nickInput.text.toString()))
            } else {
                // Shows the hint as the error text, so the message is mode-specific only when a
                // branch above set the hint.
                ToastUtils.showShort(binding.nickInput.hint.toString())
            }
        }
    }
}
