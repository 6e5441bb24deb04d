/*
 * Collects a feedback message with an optional email, a phone number with its dial code and at
 * most one photo, and submits them through UserViewModel.saveFeedback. On start it takes the dial
 * code from the system locale and requests the "system_service" config, whose observer fills the
 * contact number, customer id and avatar used by the contact buttons. Picking a photo runs through
 * FragmentDialogPhoto, a PermissionGen request, the annotated success methods and
 * LQRPhotoSelectUtils, whose file callback calls uploadPhoto. uploadPhoto fetches upload keys from
 * config, uploads through AWSUploadManager and stores the returned URL in photoUrl, which the
 * submit button then reads.
 */
package com.sellatec.com.ui.mine.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.gooey.common.ext.getStringRes
import com.gooey.common.ext.onClick
import com.sellatec.com.R
import com.sellatec.com.databinding.OpinionActivityBinding
import com.sellatec.com.tools.tool.ToolActivity
import com.sellatec.com.tools.utils.CountryCodeUtils
import com.sellatec.com.tools.utils.LQRPhotoSelectUtils
import com.sellatec.com.tools.utils.PermissionUtils
import com.sellatec.com.tools.utils.ToastUtils
import com.sellatec.com.ui.livingroom.bean.CountryBean
import com.sellatec.com.ui.livingroom.live.BaseActivity
import com.sellatec.com.ui.livingroom.live.bean.ConfigSystemBean
import com.sellatec.com.ui.livingroom.live.dialog.CommonFragmentDialog
import com.sellatec.com.ui.livingroom.live.model.UserViewModel
import com.sellatec.com.ui.livingroom.live.utils.AWSUploadManager
import com.sellatec.com.ui.livingroom.live.utils.GeneralUtils
import com.sellatec.com.ui.livingroom.live.utils.GlideUtils
import com.sellatec.com.ui.livingroom.live.utils.GsonUtils
import com.sellatec.com.ui.mine.dialog.CustomDialog
import com.sellatec.com.ui.mine.dialog.FragmentDialogPhoto
import java.io.File
import kr.co.namee.permissiongen.PermissionGen
import kr.co.namee.permissiongen.PermissionSuccess

class OpinionActivity : BaseActivity<OpinionActivityBinding>(OpinionActivityBinding::inflate) {

    /**
     * Assigned in initObserver; takePhoto, selectPhoto and onActivityResult throw
     * UninitializedPropertyAccessException if they run before that.
     */
    private lateinit var mLqrPhotoSelectUtils: LQRPhotoSelectUtils
    private var dialog: CustomDialog? = null
    /**
     * Dial code without the plus sign; initView replaces this "1" with the locale value, and a
     * country picker result may replace it again.
     */
    private var nationCode: String = "1"
    /**
     * URL of the last successful upload; empty means no photo is attached.
     */
    private var photoUrl = ""
    /**
     * Both stay empty until the config observer fills them, so the copy and contact buttons use
     * empty strings if tapped earlier.
     */
    private var whatsApp: String = ""
    private var customerUid: String = ""

    /**
     * Lazy, so UserViewModel.get(this) runs on first use rather than during construction.
     */
    private val userViewModel by lazy {
        UserViewModel.get(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.includeTitle.tvTitleCenter.text = getString(R.string.opinion)
        nationCode = CountryCodeUtils.getNationCodeForSystemLocale()
        binding.tvCountryCode.text = "+$nationCode"
        // The answer comes back through configData as a (json, key) pair, which the observer
        // filters by this same key.
        userViewModel.fetchSystemConfig("system_service")
    }

    override fun initListener() {
        super.initListener()
        binding.includeTitle.flTitleLeft.onClick {
            finish()
        }
        binding.ivUpload.onClick {
            showPhotoDialog()
        }
        binding.tvReport.onClick {
            val content = binding.mEtContent.text.toString()
            // Only the description is required; email and the number field are sent as typed, even
            // when empty.
            if (TextUtils.isEmpty(content)) {
                com.blankj.utilcode.util.ToastUtils.showShort(getString(R.string.submit_are_not_empty))
                return@onClick
            }

            userViewModel.saveFeedback(
                mapOf(
                    "problemDescription" to content,
                    "email" to binding.etEmail.text.toString(),
                    "whatsappRegion" to nationCode,
                    "whatsapp" to binding.etWhatsapp.text.toString(),
                    "feedbackFile" to com.blankj.utilcode.util.GsonUtils.toJson(if (photoUrl.isEmpty()) emptyList<String>() else listOf(photoUrl))
                )
            )
        }

        binding.tvOfficialContact.onClick {
            ToolActivity.startEaseActivity(this, customerUid.toString())
        }
        binding.tvWhatsappCopy.onClick {
            GeneralUtils.copyToClipboard(whatsApp)
            ToastUtils.showShort(getStringRes(R.string.copy_success))
        }
    }

    override fun initObserver() {
        super.initObserver()

        // Only true opens the thank-you dialog; false shows nothing here.
        userViewModel.submitInfoData.observe(this) {
            if (it) {
                CommonFragmentDialog(
                    getString(R.string.thank_for_your_feedback),
                    getString(R.string.you_opinion_content),
                    mCancelStr = "",
                    mAcceptStr = getStringRes(R.string.got_it)
                ).apply {
                    confirmCallback = {
                        finish()
                    }
                }.show(supportFragmentManager, "CommonFragmentDialog")
            }
        }

        userViewModel.configData.observe(this) {
            val (json, key) = it
            // configData can carry other keys, so only the "system_service" reply updates the
            // contact fields.
            if (json.isNotEmpty() && key == "system_service") {
                val bean = GsonUtils.fromJsonClass(json, ConfigSystemBean::class.java)
                // An unparsable reply leaves the previous contact values and views unchanged.
                if (bean != null) {
                    whatsApp = bean.whatsApp
                    customerUid = bean.customerUid
                    binding.tvWhatsappTips.text = whatsApp
                    GlideUtils.loadImageWithPlaceholder(bean.customerHead, binding.ivOfficial)
                }
            }
        }

        mLqrPhotoSelectUtils = LQRPhotoSelectUtils(this, { file, uri ->
            try {
                // A null file makes !! throw, which the catch turns into the upload-failed toast.
                uploadPhoto(file!!)
            } catch (e: Exception) {
                ToastUtils.getshortToast(this, getString(R.string.upload_pic_fail))
                e.printStackTrace()
            }
        }, true)
    }

    private fun showPhotoDialog() {
        val fragmentDialogPhoto = FragmentDialogPhoto()
        fragmentDialogPhoto.setClickListener(object : FragmentDialogPhoto.ClickListener {
            override fun onTakePhotoSelected() {
                // From API 33 the media-image permission takes the place of the external storage
                // permissions.
                val permissionArray = if (Build.VERSION.SDK_INT >= 33) {
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.CAMERA
                    )
                } else {
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                }
                // Code 11111 must match the @PermissionSuccess on takePhoto; the dialog is
                // dismissed at once, whether or not the permissions are granted.
                PermissionGen.with(this@OpinionActivity).addRequestCode(11111)
                    .permissions(*permissionArray).request()

                fragmentDialogPhoto.dismiss()
            }

            override fun onAlbumSelected() {
                val permissionArray = if (Build.VERSION.SDK_INT >= 33) {
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                    )
                } else {
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    )
                }

                // Code 11112 routes a grant to selectPhoto.
                PermissionGen.needPermission(
                    this@OpinionActivity,
                    11112,
                    permissionArray
                )

                fragmentDialogPhoto.dismiss()
            }
        })
        fragmentDialogPhoto.show(supportFragmentManager, "FragmentDialogPhoto")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // request codes above 9999 belong to the photo selector
        if (requestCode > 9999) {
            mLqrPhotoSelectUtils.attachToActivityForResult(requestCode, resultCode, data)
        } else {
            // Lower codes carry a country picker result; a missing "country" extra passes "" to
            // getNationCodeByLocale.
            if (resultCode == Activity.RESULT_OK) {
                val countryBean: CountryBean? = data?.getParcelableExtra("country")
                val code = countryBean?.countryCode ?: ""
                nationCode = CountryCodeUtils.getNationCodeByLocale(code)
                binding.tvCountryCode.text = "+$nationCode"
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding lets PermissionGen invoke the @PermissionSuccess method whose code matches;
        // without it neither picker would open.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    @PermissionSuccess(requestCode = 11111)
    fun takePhoto() {
        mLqrPhotoSelectUtils.takePhoto()
    }

    @PermissionSuccess(requestCode = 11112)
    fun selectPhoto() {
        mLqrPhotoSelectUtils.selectPhoto()
    }

    /**
     * Shows the local file as a preview at once, then uploads it; photoUrl changes only when the
     * upload listener reports back.
     */
    fun uploadPhoto(mFile: File) {
        //加载图片
        val image = "file://" + mFile.absolutePath
        GlideUtils.loadImage(image, binding.ivUpload)
        val ext = ".jpg"
        // Every upload gets a ".jpg" name under "report/", whatever the file's real format.
        val key = "report/" + GeneralUtils.generateFileName(ext)
        //开启加载动画
        binding.ivUpload.startLoading()

        // Each callback stops the loading animation it started; failure also restores the
        // placeholder icon and hides the close button.
        val mObserver = object : AWSUploadManager.OnShiftListener {

            override fun onFailure(
                key: String, oldUrl: String, e: java.lang.Exception
            ) {
                binding.ivUpload.stopLoading()
                binding.ivUpload.setImageResource(R.drawable.icon_image_upload)
                binding.mIvClose.visibility = View.GONE
                // Cleared so that a failed upload submits an empty file list rather than an older
                // URL.
                photoUrl = ""
            }

            override fun onSuccess(key: String, fileUrl: File, url: String?) {
                binding.ivUpload.stopLoading()
                // A null URL becomes empty, so the submission treats it as no photo.
                photoUrl = url.orEmpty()
                binding.mIvClose.visibility = View.VISIBLE
            }

            override fun onProgress(key: String, progress: Float) {
                LogUtils.d("AYActivityReports", "进度progress>>>:$progress")
            }
        }

        // The upload keys come from the "AWSS3Key_android" config entry; the upload starts only
        // once that reply is parsed.
        userViewModel.activate({ userViewModel.userApi.getConfigDetail("AWSS3Key_android") }) {
            val bean = com.blankj.utilcode.util.GsonUtils.fromJson(it, ConfigSystemBean::class.java)
            bean?.run {
                AWSUploadManager.upload(key, mFile, AWSAccessKey, AWSSecretKey, mObserver)
            }
            // If parsing fails, the failure callback runs by hand so the preview and photoUrl are
            // reset just as after a failed upload.
            if (bean == null) {
                mObserver.onFailure(key, "", Exception("config unavailable"))
            }
        }
    }

    /**
     * activity must be set before the dialog calls either method; onCancel throws if
     * activity.dialog is null.
     */
    class ShowTip1Listener : CustomDialog.ClickListener {
        lateinit var activity: OpinionActivity
        override fun onEnsure() {
            PermissionUtils.gotoMiuiPermission(activity)
        }

        override fun onCancel() {
            activity.dialog!!.dismiss()
        }
    }

    /**
     * Behaves the same as ShowTip1Listener: confirm opens the permission settings for activity,
     * and cancel dismisses its dialog.
     */
    class ShowTip2Listener : CustomDialog.ClickListener {
        lateinit var activity: OpinionActivity
        override fun onEnsure() {
            PermissionUtils.gotoMiuiPermission(activity)
        }

        override fun onCancel() {
            activity.dialog!!.dismiss()
        }
    }
}
