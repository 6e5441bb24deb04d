/*
 * Runs a six-digit security-code screen in one of three modes, picked by the "ViewType" extra: 0
 * sets a code using a passed token, 1 checks the current code, and 2 sets a new code using a
 * token. initView reads the extras, initData sets the texts for the mode, afterInitView wires the
 * buttons to UserViewModel requests, and afterInitData handles the LiveData replies. A passed
 * check or face match reopens this screen in mode 2 with the returned token. The forgot path goes
 * face token, then liveness detection, then face recognition.
 */
package com.sellatec.com.ui.mine.activity

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.gooey.common.ext.onClick
import com.megvii.lv5.sdk.bean.MegliveLocalFileInfo
import com.megvii.lv5.sdk.manager.MegLiveDetectListener
import com.sellatec.com.R
import com.sellatec.com.databinding.ActivitySecurityCodeBinding
import com.sellatec.com.tools.utils.FaceDetectUtils
import com.sellatec.com.tools.utils.ToastUtils
import com.sellatec.com.ui.livingroom.live.BaseActivity
import com.sellatec.com.ui.livingroom.live.dialog.CommonFragmentDialog
import com.sellatec.com.ui.livingroom.live.model.UserViewModel
import com.sellatec.com.ui.livingroom.live.utils.Utils
import com.sellatec.com.ui.mine.bean.DetectFaceBean
import com.sellatec.com.widget.SeparatedEditText

class SecurityCodeActivity : BaseActivity<ActivitySecurityCodeBinding>(ActivitySecurityCodeBinding::inflate) {
    /**
     * Defaults to 0 when no extra is given. Values outside 0–2 match no branch, so confirming does
     * nothing and the layout's own texts stay.
     */
    private var viewType = 0
    /**
     * getStringExtra can yield null. Modes 0 and 2 then skip the request through ?.let, so the
     * confirm tap is silently ignored.
     */
    private var securityToken: String? = ""
    private val userViewModel: UserViewModel by lazy { UserViewModel.getInstance(this) }
    override fun afterInitView() {
        super.afterInitView()
        binding.tvEnsure.onClick {
            val code = binding.codeEdit.text
            // Only exactly six characters submit; for example, five digits send nothing.
            if (code != null && code.length == 6) {
                when (viewType) {
                    0 -> securityToken?.let {
                        userViewModel.setSecureCode(mapOf("securityToken" to it, "securityCode" to code.toString()))
                    }
                    // No token is sent here. The reply comes back through faceDetectData with
                    // requestType "verifySecureCode".
                    1 -> userViewModel.verifySecureCode(mapOf("securityCode" to code.toString()))
                    2 -> securityToken?.let {
                        userViewModel.setSecureCode(mapOf("securityToken" to it, "securityCode" to code.toString()))
                    }
                }
            }
        }
        binding.tvForgotPassword.onClick {
            // The progress view is hidden again by the liveness callbacks or by the network-error
            // observer.
            binding.uploadStatus.visibility = View.VISIBLE
            userViewModel.loadFaceToken()
        }
    }

    override fun afterInitData() {
        // Any value from resultData, whatever it holds, tells listeners to refresh and closes the
        // screen.
        userViewModel.resultData.observe(this) {
            LocalBroadcastManager.getInstance(Utils.getContext()).sendBroadcast(Intent("VALUE_TYPE_WEBVIEW_REFRESH"))
            finish()
        }
        userViewModel.faceDetectData.observe(this) { bean: DetectFaceBean ->
            when (bean.requestType) {
                "verifySecureCode" -> {
                    if (bean.status) {
                        // Mode 2 needs the token from the verify reply. Finishing keeps the
                        // old-code screen out of the back stack.
                        startActivity(Intent(this, SecurityCodeActivity::class.java).apply {
                            putExtra("ViewType", 2)
                            putExtra("securityToken", bean.securityToken)
                        })
                        finish()
                    } else {
                        ToastUtils.showTaost(resources.getString(R.string.password_check_failed))
                    }
                }
                "createSecureCode" -> {}
                "faceToken" -> {
                    // The bizToken from the "faceToken" reply drives detection and is reused for
                    // recognition.
                    FaceDetectUtils.startDetect(this, bean.bizToken, object : MegLiveDetectListener {
                        override fun onPreDetectFinish(errorCode: Int, errorMessage: String?) {
                            binding.uploadStatus.visibility = View.GONE
                        }

                        override fun onDetectFinish(errorCode: Int, errorMessage: String?, data: String?) {
                            when (errorCode) {
                                // Only code 1000 leads to recognition, whose reply arrives as
                                // "faceRecognition". Codes 1016–1019 show a localized message with
                                // the code; any other code shows the raw message and code.
                                1000 -> userViewModel.faceRecognition(mapOf("bizToken" to bean.bizToken))
                                1016,
                                1017,
                                1018,
                                1019 -> ToastUtils.showTaost(resources.getString(R.string.operation_not_valid, errorCode.toString()))
                                else -> ToastUtils.showTaost(errorMessage + "-----code==" + errorCode)
                            }
                            // Hidden after every detection outcome, success or not.
                            binding.uploadStatus.visibility = View.GONE
                        }

                        override fun onLivenessLocalFileCallBack(fileInfo: MegliveLocalFileInfo?) {
                            binding.uploadStatus.visibility = View.GONE
                        }

                        override fun onLivenessFileCallback(filePath: String?) {
                            binding.uploadStatus.visibility = View.GONE
                        }
                    })
                }
                "faceRecognition" -> {
                    if (bean.recognitionStatus) {
                        startActivity(Intent(this, SecurityCodeActivity::class.java).apply {
                            putExtra("ViewType", 2)
                            putExtra("securityToken", bean.securityToken)
                        })
                        finish()
                    } else {
                        // On a failed match, the dialog appends the other user id to the warning
                        // and passes an empty cancel label.
                        CommonFragmentDialog(resources.getString(R.string.warn), resources.getString(R.string.facial_data_been_used) + bean.otherUserId, mCancelStr = "").show(supportFragmentManager, "CommonFragmentDialog")
                    }
                }
            }
        }
        val error = userViewModel.networkExceptionData
        // This observes the error value and hides the progress view whenever an error arrives.
        error?.observe(this) {
            // Null error values leave the progress view as it is.
            if (it != null)
                binding.uploadStatus.visibility = View.GONE
        }
    }

    override fun initData() {
        super.initData()
        // This relies on initView having already read viewType from the intent.
        when (viewType) {
            0 -> {
                binding.codeTitleText.text = resources.getString(R.string.set_security_password)
                binding.tvEnsure.text = resources.getString(R.string.sure)
                binding.tvForgotPassword.visibility = View.INVISIBLE
            }
            1 -> {
                binding.codeTitleText.text = resources.getString(R.string.enter_old_security_password)
                binding.tvEnsure.text = resources.getString(R.string.next)
                binding.tvForgotPassword.visibility = View.VISIBLE
            }
            2 -> {
                binding.codeTitleText.text = resources.getString(R.string.enter_new_security_password)
                binding.tvEnsure.text = resources.getString(R.string.sure)
                binding.tvForgotPassword.visibility = View.INVISIBLE
            }
        }
    }

    override fun initListener() {
        super.initListener()
        // The confirm button's background shows whether any digits are entered.
        binding.codeEdit.setTextChangedListener(object : SeparatedEditText.TextChangedListener {
            override fun onInputStarted(editText: CharSequence?) {
                binding.tvEnsure.setBackgroundResource(R.drawable.shape_c32_stoke_gneder_blue_white_bg)
            }

            override fun onInputCleared(editText: CharSequence?) {
                binding.tvEnsure.setBackgroundResource(R.drawable.shape_c32_gray_stroke_transparent_bg)
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        intent?.let {
            viewType = it.getIntExtra("ViewType", 0)
            securityToken = it.getStringExtra("securityToken")
        }
        binding.viewModel = userViewModel
        // or keeps the existing paint flags and adds underline.
        binding.tvForgotPassword.paintFlags = binding.tvForgotPassword.paintFlags.or(Paint.UNDERLINE_TEXT_FLAG)
        title = ""
    }
}
