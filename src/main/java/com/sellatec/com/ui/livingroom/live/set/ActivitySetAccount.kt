/*
 * Sets an account password entered twice on one screen. The text watchers enable the submit button
 * while both fields hold any text, and the click handler then applies the stricter checks before
 * calling setAccountPassword on the shared UserViewModel. A value emitted on resultData closes the
 * activity.
 */
package com.sellatec.com.ui.livingroom.live.set

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.gooey.common.ext.click
import com.sellatec.com.R
import com.sellatec.com.databinding.ActivitySetAccountBinding
import com.sellatec.com.tools.utils.ToastUtils
import com.sellatec.com.ui.livingroom.live.BaseActivity
import com.sellatec.com.ui.livingroom.live.model.UserViewModel

/**
 * Both fields must hold the same text, at least 8 characters after trimming, before setAccountPassword is
 * called with it.
 */
class ActivitySetAccount:BaseActivity<ActivitySetAccountBinding>(ActivitySetAccountBinding::inflate) {

    /**
     * Obtained through UserViewModel.getInstance with this activity, so the resultData observer
     * watches the object the click handler calls.
     */
    private  val  userViewModel: UserViewModel by lazy { UserViewModel.getInstance(this) }


    override fun initClick() {
        super.initClick()
        binding.apply {
            titleBinding.flTitleLeft.setOnClickListener {
                finish()
            }
            tvLogin.click {
                // Both values are trimmed before the checks, so surrounding spaces neither count
                // toward the 8 characters nor reach the view model; e.g. " abcdefg " trims to 7
                // and is refused.
                val account = edtPhoneNum.text.trim().toString();
                val codeTrim = etVerycode.text.trim().toString();
                if (account.isEmpty()
                    || codeTrim.isEmpty()
                    || account.length<8
                    || codeTrim.length<8
                    ){
                    ToastUtils.showTaost(this@ActivitySetAccount,getString(R.string.password))
                    return@click
                }

                // Only a mismatch reveals mForgotPasswordTips, and nothing in this class hides it
                // again on a later attempt.
                if(account!=codeTrim){
                    mForgotPasswordTips.visibility=View.VISIBLE
                    ToastUtils.showTaost(this@ActivitySetAccount,getString(R.string.password))
                    return@click
                }

                userViewModel.setAccountPassword(account)
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        userViewModel.resultData.run {
            // Any emitted value finishes the screen without its content being inspected.
            observe(this@ActivitySetAccount){
                finish()
            }
        }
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

                // Uses untrimmed lengths, so fields holding only spaces enable the button but are
                // then refused on click by the trimmed checks.
                override fun afterTextChanged(p0: Editable?) {
                    tvLogin.setEnabled(p0.toString().length>0&&etVerycode.text.toString().length>0)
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
         binding!!.titleBinding.tvTitleCenter.setText(resources.getString(R.string.set))
    }
}
