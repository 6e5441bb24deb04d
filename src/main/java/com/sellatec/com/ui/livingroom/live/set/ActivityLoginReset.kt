/*
 * Drives a password reset screen: the user requests a code for the value in edtPhoneNum through
 * sendMail, then submits that value, the code and a new password to updateAccount on the shared
 * UserViewModel. The code button is enabled by typing and then locked during a countdown, and
 * countingDown keeps the text watcher from overriding it meanwhile. Submission stays unclickable
 * until the view model reports a result, which closes the screen, or a network exception, which
 * allows another try.
 */
package com.sellatec.com.ui.livingroom.live.set

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.gooey.common.ext.click
import com.sellatec.com.R
import com.sellatec.com.databinding.ActivityResetAccountBinding
import com.sellatec.com.tools.utils.ToastUtils
import com.sellatec.com.ui.livingroom.live.BaseActivity
import com.sellatec.com.ui.livingroom.live.model.UserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ActivityLoginReset:BaseActivity<ActivityResetAccountBinding>(ActivityResetAccountBinding::inflate) {
    private  val  userViewModel: UserViewModel by lazy { UserViewModel.getInstance(this) }
    /**
     * True from the moment a code is requested until the countdown ends; afterTextChanged checks
     * it so typing cannot re-enable the button mid-countdown.
     */
    private var countingDown = false
    override fun initClick() {
        super.initClick()
        binding.apply {
            titleBinding.flTitleLeft.setOnClickListener {
                finish()
            }

            tvGetCode.click {
                userViewModel.sendMail(edtPhoneNum.text.toString())
                updateGetCodeButton(false);
                countingDown = true
                // 60-second countdown before the code can be requested again
                lifecycleScope.launch(Dispatchers.Main) {
                    // The range includes both ends, so 61 labels appear, from 60 down to 0, each
                    // held about one second.
                    for (i in 60 downTo 0) {
                        binding.tvGetCode.setText(getString(R.string.reacquire_format, i.toString()));
                        delay(1000)
                    }
                    countingDown = false
                    updateGetCodeButton(true);
                }
            }

            tvLogin.click {
                // apply on the Boolean shows the toast only when the check is true and then yields
                // that same value, so the click returns; e.g. a 7-character password toasts and
                // stops, an 8-character one goes on.
                if ((newPasswordEdit.text.toString().isEmpty() || newPasswordEdit.text.toString().length<8).apply {
                        if(this){
                            ToastUtils.showTaost(
                                this@ActivityLoginReset,
                                getString(R.string.password_must_character)
                            )
                        }
                    })return@click
                // Blocks repeat submissions; clickability returns only through the
                // netWorkExceptionData observer, since a result finishes the screen.
                binding.tvLogin.isClickable=false;

                userViewModel.updateAccount(
                    edtPhoneNum.text.toString(),
                    etVerycode.text.toString(),
                    newPasswordEdit.text.toString()
                )
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        userViewModel.resultData.run {
            // Any emitted value closes the screen; its content is not inspected.
            observe(this@ActivityLoginReset){
                finish()
            }
        }
        // A failed reset lets the user submit again.
        userViewModel.netWorkExceptionData.observe(this) {
            binding.tvLogin.isClickable = true
        }
    }
    /**
     * Disabling only greys the text and keeps the current label, so the countdown text stays
     * readable; enabling also restores the get_code label.
     */
    fun updateGetCodeButton(enable:Boolean) {
        binding!!.tvGetCode.isEnabled = enable
        if (enable) {
            binding.tvGetCode.setText(getString(R.string.get_code))
        }
        binding.tvGetCode.setTextColor(
            getColor(
                if (enable) R.color.black
                else R.color.gray
            )
        );
    }

    override fun initListener() {
        super.initListener()
        binding.apply {
            edtPhoneNum.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun afterTextChanged(p0: Editable?) {
                    // Submit needs both the phone and code fields non-empty; the new password is
                    // checked only on click.
                    tvLogin.setEnabled(p0.toString().length>0&&etVerycode.text.toString().length>0)
                    if (!countingDown) updateGetCodeButton(p0.toString().length>0)
                }
            })

             etVerycode.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun afterTextChanged(p0: Editable?) {
                     tvLogin.setEnabled(p0.toString().length>0&&edtPhoneNum.text.toString().length>0)
                }
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
         binding!!.titleBinding.tvTitleCenter.setText(resources.getString(R.string.reset))
        // Starts disabled because the phone field is empty until the watcher sees text.
        updateGetCodeButton(false);
    }
}
