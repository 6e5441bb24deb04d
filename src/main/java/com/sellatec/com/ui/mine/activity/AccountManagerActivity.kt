/*
 * Shows the account screen and routes each row to binding, security-code or sign-in flows based on
 * the binding and face-check data held in UserViewModel. Clicks read the latest BindBean or
 * face-detect value; rows that are already bound only show a toast. The security-code row can
 * chain a camera permission request, a face-token load, the liveness SDK and a recognition call,
 * all reported back through faceDetectData and switched on its requestType. The uploadStatus view
 * is shown when that chain starts and hidden by SDK callbacks or network errors. onResume reloads
 * the binding and secure-code state each time the screen returns.
 */
package com.sellatec.com.ui.mine.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.gooey.common.ext.onClick
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.megvii.lv5.sdk.bean.MegliveLocalFileInfo
import com.megvii.lv5.sdk.manager.MegLiveDetectListener
import com.sellatec.com.R
import com.sellatec.com.aboard.AuthGoogle
import com.sellatec.com.databinding.ActivityAccountManagerBinding
import com.sellatec.com.tools.utils.FaceDetectUtils
import com.sellatec.com.tools.utils.ToastUtils
import com.sellatec.com.ui.livingroom.live.BaseActivity
import com.sellatec.com.ui.livingroom.live.bean.BindBean
import com.sellatec.com.ui.livingroom.live.dialog.CommonFragmentDialog
import com.sellatec.com.ui.livingroom.live.model.UserViewModel
import com.sellatec.com.ui.livingroom.live.set.ActivityBindMail
import com.sellatec.com.ui.livingroom.live.set.ActivityLoginReset
import com.sellatec.com.ui.livingroom.live.set.ActivitySetAccount
import com.sellatec.com.ui.livingroom.live.utils.GeneralUtils
import com.sellatec.com.ui.login.LoginPhoneActivity
import kr.co.namee.permissiongen.PermissionGen
import pub.devrel.easypermissions.EasyPermissions

class AccountManagerActivity :
  BaseActivity<ActivityAccountManagerBinding>(ActivityAccountManagerBinding::inflate),
  EasyPermissions.PermissionCallbacks {
  /**
   * Created on first access, so the binding in initView and the observers in afterInitData share
   * one instance.
   */
  private val mViewModel: UserViewModel by lazy { UserViewModel.of(this) }
  private lateinit var mSignInClient: GoogleSignInClient
  /**
   * Tags the Google sign-in launch so onActivityResult can tell its result apart from other
   * results.
   */
  private val signInRequestCode = 9001

  override fun afterInitView() {
    super.afterInitView()
    with(binding) {
      includeTitle.flTitleLeft.onClick {
        finish()
      }
      // An empty or missing phone opens the phone login screen with ViewType 1; any stored phone
      // only shows the already-bound toast.
      tvPhoneNumber.onClick {
        val userInfo: BindBean? = mViewModel.bindInfoData.get()
        val phone = userInfo?.phone
        if (TextUtils.isEmpty(phone)) {
          val intent = Intent(this@AccountManagerActivity, LoginPhoneActivity::class.java)
          intent.putExtra("ViewType", 1)
          startActivity(intent)
        } else {
          ToastUtils.showTaost(resources.getString(R.string.binded))
        }
      }
      tvMail.onClick {
        val userInfo: BindBean? = mViewModel.bindInfoData.get()
        val mail = userInfo?.mail
        if (TextUtils.isEmpty(mail)) {
          val intent = Intent(this@AccountManagerActivity, ActivityBindMail::class.java)
          intent.putExtra("status", 1)
          startActivity(intent)
        } else {
          ToastUtils.showTaost(resources.getString(R.string.binded))
        }
      }
      // Does nothing until bindInfoData holds a value. For example, a stored mail with password
      // true opens ActivityLoginReset, a stored mail with password false opens ActivitySetAccount,
      // and an empty mail opens mail binding whatever the password flag is.
      clAccount.onClick {
        val userInfo: BindBean? = mViewModel.bindInfoData.get()
        val mail = userInfo?.mail
        val bindInfo: BindBean? = mViewModel.bindInfoData.get()
        if (bindInfo != null) {
          val hasPassword = bindInfo.password
          if (TextUtils.isEmpty(mail)) {
            val intent = Intent(this@AccountManagerActivity, ActivityBindMail::class.java)
            intent.putExtra("status", 1)
            startActivity(intent)
          } else if (hasPassword) {
            startActivity(Intent(this@AccountManagerActivity, ActivityLoginReset::class.java))
          } else {
            startActivity(Intent(this@AccountManagerActivity, ActivitySetAccount::class.java))
          }
        }
      }
      // Sign-in is only started when no Google email is stored for the user.
      tvGoogle.onClick {
        val userInfo: BindBean? = mViewModel.bindInfoData.get()
        val googleBind = userInfo?.googleEmail
        if (TextUtils.isEmpty(googleBind)) {
          signInWithGoogle()
        } else {
          ToastUtils.showTaost(resources.getString(R.string.binded))
        }
      }

      tvSecurityCode.onClick {
        // Stays silent until the first face-detect value has been posted, because the let block is
        // skipped on null.
        val userInfoEntity = mViewModel.faceDetectData?.value
        userInfoEntity?.let {
          if (it.existSecurityCode) {
            val intent = Intent(this@AccountManagerActivity, SecurityCodeActivity::class.java)
            intent.putExtra("ViewType", 1)
            startActivity(intent)
          } else {
            val commonDialog = CommonFragmentDialog(
              mTitle = resources.getString(R.string.warn),
              mCotent = resources.getString(R.string.complete_facial_authentication_first),
              mAcceptStr = resources.getString(R.string.identify)
            )
            commonDialog.show(supportFragmentManager, "CommonFragmentDialog")
            // Confirming the dialog starts the face flow immediately if the camera is already
            // granted; otherwise it first asks for the permission and resumes in
            // onPermissionsGranted.
            commonDialog.confirmCallback = {
              if (EasyPermissions.hasPermissions(this@AccountManagerActivity, Manifest.permission.CAMERA)) {
                binding.uploadStatus.visibility = View.VISIBLE
                mViewModel.loadFaceToken()
              } else {
                // The grant or denial comes back through onRequestPermissionsResult, which hands
                // it to EasyPermissions.
                PermissionGen.with(this@AccountManagerActivity)
                  .addRequestCode(11111)
                  .permissions(*arrayOf(Manifest.permission.CAMERA))
                  .request()
              }
            }
          }
        }
      }
      tvCancelAccount.onClick {
      }
    }
  }

  override fun afterInitData() {
    // One observer serves several requests, so each posted value is dispatched on its requestType
    // and unknown types are ignored.
    mViewModel.faceDetectData.observe(this) {
      when (it.requestType) {
        "faceToken" -> {
          // The bizToken from the faceToken response is captured here and sent again to
          // faceRecognition when detection finishes.
          FaceDetectUtils.startDetect(
            this@AccountManagerActivity, it.bizToken,
            object : MegLiveDetectListener {
              override fun onPreDetectFinish(errorCode: Int, errorMes: String?) {
                binding.uploadStatus.visibility = View.GONE
              }

              override fun onLivenessLocalFileCallBack(bestImage: MegliveLocalFileInfo?) {
                binding.uploadStatus.visibility = View.GONE
              }

              // Code 1000 triggers the recognition request. Codes 1016 to 1019 show a formatted
              // message, and any other code shows the raw SDK message followed by the code.
              override fun onDetectFinish(errorCode: Int, errorMsg: String?, megCode: String?) {
                when (errorCode) {
                  1000 -> {
                    mViewModel.faceRecognition(mapOf("bizToken" to it.bizToken))
                  }
                  1016, 1017, 1018, 1019 -> {
                    ToastUtils.showTaost(
                      resources.getString(
                        R.string.operation_not_valid,
                        errorCode.toString()
                      )
                    )
                  }
                  else -> {
                    ToastUtils.showTaost("$errorMsg-----code==$errorCode")
                  }
                }
                // Runs after every branch, so the progress view is hidden whatever code the
                // detection returns.
                binding.uploadStatus.visibility = View.GONE
              }

              override fun onLivenessFileCallback(bestPath: String?) {
                binding.uploadStatus.visibility = View.GONE
              }

            }
          )
        }
        "createSecureCode" -> {
          // The label follows existSecurityCode: change when a code exists, setting when none
          // does.
          binding.tvSecurityCodeBind.text = resources.getString(
            if (it.existSecurityCode) R.string.change else R.string.setting
          )
        }
        "verifySecureCode" -> {

        }
        "faceRecognition" -> {
          // On success the security-code screen opens with ViewType 0 and the token from
          // recognition; otherwise a warning dialog appends otherUserId to its message.
          if (it.recognitionStatus) {
            val intent = Intent(this@AccountManagerActivity, SecurityCodeActivity::class.java)
            intent.putExtra("ViewType", 0)
            intent.putExtra("securityToken", it.securityToken)
            startActivity(intent)
          } else {
            val commonDialog = CommonFragmentDialog(
              mTitle = resources.getString(R.string.warn),
              mCotent = resources.getString(R.string.facial_data_been_used) + it.otherUserId,
              mCancelStr = ""
            )
            commonDialog.show(supportFragmentManager, "CommonFragmentDialog")
            commonDialog.confirmCallback = {
            }
          }
        }
      }
    }
    // Each exception value posted while this screen is active hides the progress view.
    mViewModel.networkExceptionData?.observe(this) {
      if (it != null) {
        binding.uploadStatus.visibility = View.GONE
      }
    }
  }

  override fun initView(savedInstanceState: Bundle?) {
    with(binding) {
      viewModel = mViewModel

      setTitle(resources.getString(R.string.account))

      // Google SignIn
      val googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestEmail()
        .requestProfile()
        .requestIdToken(AuthGoogle.serverClientId)
        .requestId()
        .build()
      // The sign-in client must be built here before any click can reach signInWithGoogle, because
      // the field is lateinit.
      mSignInClient = GoogleSignIn.getClient(this@AccountManagerActivity, googleSignInOptions)
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Other request codes are left to the superclass call above.
    if (requestCode == signInRequestCode) {
      val task = GoogleSignIn.getSignedInAccountFromIntent(data)!!
      handleSignInResult(task)
    }
  }

  private fun signInWithGoogle() {
    // Signing out first clears the client's cached account, so the account picker is shown again
    // instead of reusing the last choice.
    mSignInClient.signOut()
    val signInIntent = mSignInClient.signInIntent
    startActivityForResult(signInIntent, signInRequestCode)
  }

  private fun handleSignInResult(task: Task<GoogleSignInAccount>) {
    try {
      // Throws ApiException when sign-in did not succeed; its status code is appended to the toast
      // below.
      val account: GoogleSignInAccount? = task.getResult(ApiException::class.java)
      handleGoogleAccount(account)
    } catch (e: ApiException) {
      ToastUtils.showTaost("Google sign in failed${e.statusCode}")
      handleGoogleAccount(null)
    }
  }

  private fun handleGoogleAccount(account: GoogleSignInAccount?) {
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Forwarding here makes EasyPermissions call onPermissionsGranted or onPermissionsDenied on
    // this activity.
    EasyPermissions.onRequestPermissionsResult(
      requestCode,
      permissions,
      grantResults,
      this@AccountManagerActivity
    )
  }

  /**
   * Any denial sends the user to the app settings page, whatever the request code.
   */
  override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    GeneralUtils.openAppSettings(this@AccountManagerActivity)
  }

  /**
   * Starts the same face-token load as the already-granted path, without checking the request
   * code.
   */
  override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    binding.uploadStatus.visibility = View.VISIBLE
    mViewModel.loadFaceToken()
  }

  override fun onResume() {
    super.onResume()
    // Refreshing on every resume lets the rows show changes made in the screens this activity
    // opened.
    mViewModel.bindUserInfo()
    mViewModel.createSecureCode()
  }
}
