/*
 * Hosts a WebView page whose URL, title and flags come from the launching Intent, and gives the
 * page a "jsCallClient" JavaScript bridge for closing the screen, opening chat, recharging,
 * sharing, starting face verification and uploading a photo. Face-token, secure-code and
 * face-recognition results come back through UserViewModel.faceDetectData, observed in
 * afterInitData, and lead to SecurityCodeActivity, a toast or a warning dialog. A photo upload
 * runs uploadImg → showPhotoDialog → PermissionGen request → takePhoto/selectPhoto →
 * LQRPhotoSelectUtils callback → executor → uploadPhoto, which fetches S3 credentials, uploads the
 * file and hands the resulting URL to the page's getPhotoUrl. A local broadcast reloads webUrl,
 * and onDestroy tears down the WebView, the receiver and the executor.
 */
package com.sellatec.com.ui.mine.activity

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.gooey.common.ext.toDp
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener2
import com.megvii.lv5.sdk.bean.MegliveLocalFileInfo
import com.megvii.lv5.sdk.manager.MegLiveDetectListener
import com.sellatec.com.R
import com.sellatec.com.common.config.UserConfig
import com.sellatec.com.databinding.ActivityWebviewBinding
import com.sellatec.com.tools.tool.ToolActivity
import com.sellatec.com.tools.utils.FaceDetectUtils
import com.sellatec.com.tools.utils.LQRPhotoSelectUtils
import com.sellatec.com.tools.utils.ToastUtils
import com.sellatec.com.ui.livingroom.live.BaseActivity
import com.sellatec.com.ui.livingroom.live.bean.ConfigSystemBean
import com.sellatec.com.ui.livingroom.live.dialog.CommonFragmentDialog
import com.sellatec.com.ui.livingroom.live.model.UserViewModel
import com.sellatec.com.ui.livingroom.live.pay.RechargeActivity
import com.sellatec.com.ui.livingroom.live.utils.AWSUploadManager
import com.sellatec.com.ui.livingroom.live.utils.GeneralUtils
import com.sellatec.com.ui.livingroom.live.utils.GsonUtils
import com.sellatec.com.ui.livingroom.live.utils.Utils
import com.sellatec.com.ui.mine.bean.DetectFaceBean
import com.sellatec.com.ui.mine.dialog.FragmentDialogPhoto
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kr.co.namee.permissiongen.PermissionGen
import kr.co.namee.permissiongen.PermissionSuccess
import pub.devrel.easypermissions.EasyPermissions

class WebViewActivity :
    BaseActivity<ActivityWebviewBinding>(ActivityWebviewBinding::inflate),
    EasyPermissions.PermissionCallbacks {
    private val tag = "AYActivityWebView"

    private var uploading = false
    private var isContribution = false

    /**
     * URL of the most recent successful upload; onFailure resets it to null.
     */
    private var uploadedUrl: String? = null

    /**
     * Both lateinit fields are created in initListener, and onDestroy checks isInitialized before
     * unregistering, so an activity destroyed before initListener ran does not throw.
     */
    private lateinit var localBroadcastManager: LocalBroadcastManager
    private lateinit var refreshReceiver: BroadcastReceiver

    /**
     * Read from the "toolbar_isshow" extra; true hides the included title bar (GONE) and false
     * shows it.
     */
    private var toolbarShown: Boolean = false
    /**
     * When true, initView appends the session token, uid and device query parameters to webUrl
     * before loading.
     */
    private var isH5: Boolean = false
    private var isShare: Boolean = false
    private var immersionBar: Boolean = false
    /**
     * Assigned only when the "is_share" extra is true; shareLink, inviteGame and inviteHost read
     * it, so those paths require the activity to have been launched with is_share true, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var shareData: ConfigSystemBean

    // 修改照片工具
    private var photoSelectUtils: LQRPhotoSelectUtils? = null
    /**
     * Holds the last file handed to uploadPhoto.
     */
    private var photoFile: File? = null

    private var uploadSucceeded = true // 初始值为 true，假设上传成功
    /**
     * userViewModel delegates to this Lazy, so UserViewModel.of(this) runs on first access, which
     * happens in afterInitData.
     */
    private val userViewModelLazy: Lazy<UserViewModel> = lazy {
        UserViewModel.of(this)
    }
    private val userViewModel by userViewModelLazy

    /**
     * Readable from outside but set only here; initView may rewrite it with extra query
     * parameters, and the refresh receiver reloads that final value.
     */
    var webUrl: String? = ""
        private set
    private var webTitle: String? = ""

    /**
     * Two worker threads that run processPhotoUpload off the main thread; onDestroy shuts the pool
     * down.
     */
    private val executor: ExecutorService = Executors.newFixedThreadPool(2)// 执行程序

    override fun afterInitData() {
        // 修改照片工具
        photoSelectUtils =
            LQRPhotoSelectUtils(
                this,
                { file, uri ->
                    executor.execute {
                        // The pick/capture callback passes the file to a worker thread, so the
                        // upload request does not start on the UI thread.
                        processPhotoUpload(file)
                    }
                },
                true,
            )

        // One observer dispatches every face and secure-code result by requestType;
        // "createSecureCode" results are received but ignored.
        val faceDetectLiveData = userViewModel.faceDetectData

        faceDetectLiveData.observe(this) { bean ->
            when (bean.requestType) {
                "faceToken" -> {
                    // A "faceToken" result is the reply to loadFaceToken from goSetPassword, and
                    // its bizToken starts the liveness detection.
                    val bizToken = bean.bizToken
                    FaceDetectUtils.startDetect(
                        this@WebViewActivity,
                        bizToken,
                        object : MegLiveDetectListener {
                            override fun onPreDetectFinish(
                                errorCode: Int,
                                errorMessage: String?,
                            ) {
                                // Each listener callback hides the uploadStatus spinner that
                                // goSetPassword showed, so the spinner goes away whichever
                                // callback the detector ends with.
                                binding.uploadStatus.visibility = View.GONE
                            }

                            override fun onDetectFinish(
                                errorCode: Int,
                                errorMessage: String?,
                                data: String?,
                            ) {
                                // Code 1000 sends the same bizToken to faceRecognition, whose
                                // reply comes back through this observer as requestType
                                // "faceRecognition"; codes 1016 to 1019 show operation_not_valid
                                // with the code filled in, and any other code shows the raw
                                // message and code, e.g. "msg-----code==2000".
                                when (errorCode) {
                                    1000 -> {
                                        userViewModel.faceRecognition(
                                            mapOf(
                                                "bizToken" to bean.bizToken,
                                            ),
                                        )
                                    }

                                    1019,
                                    1018,
                                    1017,
                                    1016,
                                    -> {
                                        ToastUtils.showTaost(
                                            resources.getString(R.string.operation_not_valid, errorCode.toString()),
                                        )
                                    }

                                    else -> {
                                        ToastUtils.showTaost(
                                            "$errorMessage-----code==$errorCode",
                                        )
                                    }
                                }
                                // Hidden after every branch, including the one that started
                                // faceRecognition.
                                binding.uploadStatus.visibility = View.GONE
                            }

                            override fun onLivenessLocalFileCallBack(fileInfo: MegliveLocalFileInfo?) {
                                binding.uploadStatus.visibility = View.GONE
                            }

                            override fun onLivenessFileCallback(filePath: String?) {
                                binding.uploadStatus.visibility = View.GONE
                            }
                        },
                    )
                }

                "createSecureCode" -> {}

                "verifySecureCode" -> {
                    // A true status opens SecurityCodeActivity with ViewType 2 and the returned
                    // securityToken; a false status only shows a toast.
                    when (bean.status) {
                        // 密码验证成功
                        true -> {
                            startActivity(
                                Intent(this, SecurityCodeActivity::class.java).apply {
                                    putExtra("ViewType", 2)
                                    putExtra("securityToken", bean.securityToken)
                                },
                            )
                        }
                        // 密码验证失败
                        false -> {
                            ToastUtils.showTaost(resources.getString(R.string.password_check_failed))
                        }
                    }
                }

                "faceRecognition" -> {
                    // A true result opens SecurityCodeActivity the same way as a verified
                    // password; a false result shows a warning with bean.otherUserId appended to
                    // the text, and the empty mCancelStr is passed to the dialog.
                    when (bean.recognitionStatus) {
                        // 人脸识别成功
                        true -> {
                            startActivity(
                                Intent(this, SecurityCodeActivity::class.java).apply {
                                    putExtra("ViewType", 2)
                                    putExtra("securityToken", bean.securityToken)
                                },
                            )
                        }
                        // 该人脸识别已绑定
                        false -> {
                            val dialog =
                                CommonFragmentDialog(
                                    mTitle = resources.getString(R.string.warn),
                                    mCotent =
                                        "${resources.getString(
                                            R.string.facial_data_been_used,
                                        )}${bean.otherUserId}",
                                    mCancelStr = "",
                                )
                            dialog.show(supportFragmentManager, "CommonFragmentDialog")
                        }
                    }
                }
            }
        }

        val networkExceptionLiveData = userViewModel.networkExceptionData
        // The LiveData itself may be null, hence the safe call; any non-null value hides the
        // spinner so a failed request does not leave it on screen.
        networkExceptionLiveData?.observe(this) { value ->
            if (value != null) {
                binding.uploadStatus.visibility = View.GONE
            }
        }
    }

    /**
     * 在后台线程中调用：先在主线程显示上传状态，再上传所选图片.
     */
    private fun processPhotoUpload(file: File?) {
        // Runs on an executor thread, so only the view change is posted to the UI thread;
        // uploadPhoto is called directly on the worker, and file!! throws if the callback
        // delivered null.
        runOnUiThread {
            // 显示上传图标
            showUploadStatus()
        }
        // 执行上传
        uploadPhoto(file!!)
    }

    /**
     * 显示上传状态UI.
     */
    private fun showUploadStatus() {
        binding.uploadStatus.visibility = View.VISIBLE
    }

    /**
     * 显示拍照选择对话框.
     */
    private fun showPhotoDialog() {
        // Neither option opens the camera or gallery itself: each requests permissions under its
        // own code, and PermissionGen then calls takePhoto (11111) or selectPhoto (11112) once
        // they are granted.
        val photoDialog = FragmentDialogPhoto()
        photoDialog.setClickListener(
            object : FragmentDialogPhoto.ClickListener {
                override fun onAlbumSelected() {
                    // 获取图库权限
                    val imgePermissions =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // 13 及以上使用 READ_MEDIA_IMAGES
                            arrayOf(
                                "android.permission.READ_MEDIA_IMAGES",
                            )
                        } else {
                            // 13 以下使用读写存储权限
                            arrayOf(
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE",
                            )
                        }
                    // 请求权限
                    PermissionGen.with(this@WebViewActivity).addRequestCode(11112).permissions(
                        *imgePermissions,
                    ).request()
                    // The dialog is dismissed right after the request is issued, without waiting
                    // for the permission result.
                    photoDialog.dismiss()
                }

                override fun onTakePhotoSelected() {
                    // 拍照需要图片读取权限和相机权限
                    val cameraPermissions =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            arrayOf(
                                "android.permission.READ_MEDIA_IMAGES",
                                "android.permission.CAMERA",
                            )
                        } else {
                            arrayOf(
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.CAMERA",
                            )
                        }
                    // 申请权限
                    PermissionGen.with(this@WebViewActivity).addRequestCode(11111).permissions(
                        *cameraPermissions,
                    ).request()
                    // Dismissed the same way as the album option.
                    photoDialog.dismiss()
                }
            },
        )
        photoDialog.show(supportFragmentManager, "FragmentDialogPhoto")
    }

    /**
     * Downloads an image into cacheDir/picture using one connection, names it with
     * stripTrailingSlash(url), and limits progress callbacks to one per 1000 ms;
     * setPassIfAlreadyCompleted lets an already-finished file end as COMPLETED without downloading
     * again.
     */
    fun downloadImage(url: String) {
        val pictureDirSuffix = "/picture"
        val path: String = "${GeneralUtils.getAbsolutePathOrEmpty(Utils.getApp().cacheDir)}$pictureDirSuffix"
        val task: DownloadTask? =
            DownloadTask.Builder(
                url,
                File(path),
            ).setConnectionCount(1).setFilename(GeneralUtils.stripTrailingSlash(url)).setMinIntervalMillisCallbackProcess(1000).setPassIfAlreadyCompleted(true).build()
        task?.enqueue(
            object : DownloadListener2() {
                override fun taskStart(task: DownloadTask) {
                }

                /**
                 * 下载结束
                 *
                 * @param cause 结束原因
                 * @param realCause 异常信息
                 */
                override fun taskEnd(
                    task: DownloadTask,
                    cause: EndCause,
                    realCause: Exception?,
                ) {
                    // Only a COMPLETED end shares the image; canceled or failed downloads end
                    // silently.
                    if (cause == EndCause.COMPLETED) {
                        // The downloaded file path becomes the deepLink, which sends shareLink
                        // into its image-share branch; task.file!! throws if the task has no file.
                        val filePath: String = task.file?.absolutePath!!
                        shareLink(deepLink = filePath)
                    }
                }
            },
        )
    }

    override fun initListener() {
        super.initListener()
        // 注册刷新的广播接收器
        val intentFilter = IntentFilter()
        intentFilter.addAction("VALUE_TYPE_WEBVIEW_REFRESH")
        // Registered with the local (in-process) broadcast manager, so only broadcasts sent inside
        // this app with this action reach the receiver.
        localBroadcastManager = LocalBroadcastManager.getInstance(this)
        refreshReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(
                    context: Context?,
                    intent: Intent?,
                ) {
                    // Reloads webUrl as rewritten by initView, query parameters included; a null
                    // webUrl is ignored.
                    when (intent?.action) {
                        "VALUE_TYPE_WEBVIEW_REFRESH" -> {
                            // 重新加载当前页面
                            webUrl?.let { binding.webview.loadUrl(it) }
                        }
                    }
                }
            }
        localBroadcastManager.registerReceiver(refreshReceiver, intentFilter)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // All launch options come from Intent extras; missing booleans default to false.
        webUrl = intent.getStringExtra("web_url")
        webTitle = intent.getStringExtra("web_title")
        isH5 = intent.getBooleanExtra("is_h5", false)
        isShare = intent.getBooleanExtra("is_share", false)
        toolbarShown = intent.getBooleanExtra("toolbar_isshow", false)
        immersionBar = intent.getBooleanExtra("isimmersionbar", false)
        isContribution = intent.getBooleanExtra("iscontribution", false)
        if (isShare) {
            // When is_share is true, a "share_data" extra must be present and be a
            // ConfigSystemBean, otherwise !! or the cast throws.
            shareData = intent.getParcelableExtra<Parcelable>("share_data")!! as ConfigSystemBean
        }

        binding.includeTitle.root.visibility = if (toolbarShown) View.GONE else View.VISIBLE

        if (webUrl != null) {
            if (isH5) {
                val mark = if (webUrl!!.contains("?")) "&" else "?"
                webUrl =
                    "${webUrl}${mark}token=${UserConfig.getInstance().userToken}&uid=${UserConfig.getInstance().userId}&safeTop=${GeneralUtils.getStatusBarHeight().toDp()}&deviceType=0&channel=a-1-1&version=1.5.5${if (isContribution) "&isRoom=0" else ""}"
            }

            // Only reached when the "web_url" extra exists; without it no page is loaded.
            setupWebView(url = webUrl!!)
        }
    }

    // 添加设置 WebView 的设置方法
    fun setupWebView(url: String) {
        // 启用 JavaScript
        binding.webview.settings.javaScriptEnabled = true
        // JavaScript must be on for the jsCallClient bridge and the getPhotoUrl call to work; DOM
        // storage lets the page use localStorage.
        binding.webview.settings.domStorageEnabled = true

        // 设置WebView适应屏幕宽度
        binding.webview.settings.useWideViewPort = true
        // Together with useWideViewPort, this zooms the page out so its full width fits the
        // screen.
        binding.webview.settings.loadWithOverviewMode = true
        // 只允许被动混合内容(图片、媒体)，不允许 HTTPS 页面加载 HTTP 脚本
        binding.webview.settings.mixedContentMode =
            WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // 设置 WebViewClient 以处理页面加载事件
        binding.webview.webViewClient =
            object : WebViewClient() {

                override fun onPageStarted(
                    view: WebView,
                    url: String,
                    bitmap: Bitmap?,
                ) {
                    // 页面开始加载时的处理
                }

                override fun onPageFinished(
                    view: WebView,
                    url: String,
                ) {
                    // 页面加载完成时的处理
                    // 调用父类的onPageFinished方法
                    super.onPageFinished(view, url)

                    // After each page finishes, the page's actual location (which can differ from
                    // the requested URL after redirects) is read back and logged;
                    // evaluateJavascript passes the value as a JSON string, so it arrives quoted.
                    view.evaluateJavascript(
                        "window.location.href"
                    ) { fullUrl ->
                        logPageUrl(fullUrl)
                    }
                }

                private fun logPageUrl(fullUrl: String?) {
                    Log.d("WebView", "Full URL: $fullUrl")
                }

                // Leaves SSL errors to the default handler, which cancels the load.
                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?,

                ) {
                    // 证书校验失败时由默认处理取消加载
                    super.onReceivedSslError(view, handler, error)
                }
            }

        // 设置 WebChromeClient 以处理进度和标题
        binding.webview.webChromeClient =
            object : WebChromeClient() {
                override fun onProgressChanged(
                    view: WebView,
                    newProgress: Int,
                ) {
                    super.onProgressChanged(view, newProgress)
                }

                override fun onReceivedTitle(
                    view: WebView,
                    title: String,
                ) {
                    super.onReceivedTitle(view, title)
                    // 设置页面标题,将网页的标题设置为Activity的标题
                    if (!TextUtils.isEmpty(title)) {
                        // Empty titles are skipped, so the previous title stays in the title bar.
                        binding.includeTitle.tvTitleCenter.text = title
                    }
                }
            }

        // 添加 JavaScript 接口
        binding.webview.addJavascriptInterface(AndroidInterface(), "jsCallClient")

        // 加载 URL
        binding.webview.loadUrl(url)
    }

    // 分享 URL
    fun shareLink(deepLink: String) {
        // 创建一个ACTION_SEND Intent
        val shareIntent = Intent(Intent.ACTION_SEND)
        // The shared text is share_des, then a fixed web host, then share_url, then "?uid=" with
        // the current user id; the same text is used in both branches.
        val sb = StringBuilder()
        val shareLink = sb.append(shareData.share_des).append("https://web.app.example")
            .append(shareData.share_url).append("?uid=").append(UserConfig.getInstance().userId).toString()
        // An empty deepLink shares plain text and also copies the link to the clipboard; a
        // non-empty one is treated as a local file path and shared as an image.
        if (TextUtils.isEmpty(deepLink)) {
            // 设置分享的MIME类型
            shareIntent.type = "text/plain"
            GeneralUtils.copyToClipboard(sequence = shareLink)
            ToastUtils.showTaost(resources.getString(R.string.link_copied))
        } else {
            // The file is exposed through the FileProvider authority "<packageName>.fileprovider",
            // so the provider must cover the cache picture directory.
            shareIntent.type = "image/*"
            shareIntent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(this, "$packageName.fileprovider", File(deepLink)),
            )
            // Without this grant, the receiving app could not open the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
// 标题
        shareIntent.putExtra(Intent.EXTRA_TITLE, shareData.share_title)
// 分享文本
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareLink)
        // If no app can handle the share Intent, a toast is shown.
        try {
            // 启动分享菜单，允许用户选择分享目标
            startActivity(shareIntent)
        } catch (e: ActivityNotFoundException) {
            // 没有可处理分享的应用时提示
            ToastUtils.showTaost("Please install whatsapp")
        }
    }

    private inner class AndroidInterface {
        @JavascriptInterface
        fun closeSheet() {
            // Closes the screen directly from the bridge thread.
            finish()
        }

        @JavascriptInterface
        fun contactAction(id: String) {
            runOnUiThread {
                // Hands the page-supplied id to ToolActivity on the UI thread.
                ToolActivity.startEaseActivity(this@WebViewActivity, id.toString())
            }
        }

        @JavascriptInterface
        fun goSetPassword() {
            // With camera permission granted, shows the spinner and requests a face token, whose
            // "faceToken" result starts detection in afterInitData; without it, EasyPermissions
            // asks with request code 1, and since onPermissionsGranted is empty, the page must
            // call again after the grant.
            Handler(Looper.getMainLooper()).postDelayed({
                if (EasyPermissions.hasPermissions(
                        this@WebViewActivity,
                        "android.permission.CAMERA",
                    )
                ) {
                    binding.uploadStatus.visibility = View.VISIBLE
                    userViewModel.loadFaceToken()
                } else {
                    EasyPermissions.requestPermissions(
                        this@WebViewActivity,
                        getString(
                            R.string.permissions_required,
                        ),
                        1,
                        "android.permission.CAMERA",
                    )
                }
            }, 100)
        }

        @JavascriptInterface
        fun h5ToRecharge() {
            Handler(Looper.getMainLooper()).postDelayed({
                // Opens the recharge screen after the same 100 ms main-thread delay.
                val intent = Intent(this@WebViewActivity, RechargeActivity::class.java)
                startActivity(intent)
            }, 100)
        }

        @JavascriptInterface
        fun inviteGame() {
            Handler(Looper.getMainLooper()).postDelayed({
                // inviteGame and inviteHost behave the same: without a share_icon, text is shared
                // at once; otherwise the icon is downloaded and shared as an image only after
                // downloadImage completes.
                if (TextUtils.isEmpty((shareData.share_icon))) {
                    shareLink("")
                } else {
                    downloadImage(shareData.share_icon)
                }
            }, 100)
        }

        @JavascriptInterface
        fun inviteHost() {
            Handler(Looper.getMainLooper()).postDelayed({
                if (TextUtils.isEmpty((shareData.share_icon))) {
                    shareLink("")
                } else {
                    downloadImage(shareData.share_icon)
                }
            }, 100)
        }

        @JavascriptInterface
        fun jumpLastPage() {
            // Behaves the same as closeSheet.
            finish()
        }

        @JavascriptInterface
        fun uploadImg() {
            Handler(Looper.getMainLooper()).postDelayed({
                // Starts the photo flow, which ends with sendPhotoUrlToWeb calling the page's
                // getPhotoUrl.
                showPhotoDialog()
            }, 100)
        }
    }

    // 处理拍照/选图返回
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result goes to the photo tool, which recognises its own camera and
        // gallery results; !! assumes afterInitData has already created it.
        photoSelectUtils!!.attachToActivityForResult(requestCode, resultCode, data)
    }

    /**
     * Clears the WebView cache and destroys it, unregisters the receiver, and shuts down the
     * executor before calling super; shutdown refuses new tasks, but tasks already queued still
     * run.
     */
    override fun onDestroy() {
        // 清理 WebView
        binding.webview.clearCache(true)
        binding.webview.destroy()

        if (this::refreshReceiver.isInitialized) {
            if (this::localBroadcastManager.isInitialized) {
                localBroadcastManager.unregisterReceiver(refreshReceiver)
            }
        }
        executor.shutdown()
        super.onDestroy()
    }

    override fun onPermissionsGranted(
        requestCode: Int,
        perms: MutableList<String>,
    ) {
    }

    override fun onPermissionsDenied(
        requestCode: Int,
        perms: MutableList<String>,
    ) {
        // Any denial reported by EasyPermissions (only code 1 in this class) opens the app
        // settings screen.
        GeneralUtils.openAppSettings(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // Routes results: codes 11111 and 11112 go to PermissionGen, which calls the matching
        // @PermissionSuccess method; every other code goes to EasyPermissions, which calls
        // onPermissionsGranted or onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 11111/11112 are the photo requests made through PermissionGen
        if (requestCode == 11111 || requestCode == 11112) {
            PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
            return
        }
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this@WebViewActivity,
        )
    }

    @PermissionSuccess(requestCode = 11111)
    fun takePhoto() {
        // Called by PermissionGen only after the camera request (11111) is granted.
        photoSelectUtils?.takePhoto()
    }

    @PermissionSuccess(requestCode = 11112)
    fun selectPhoto() {
        // Called by PermissionGen only after the gallery request (11112) is granted.
        photoSelectUtils?.selectPhoto()
    }

    /**
     * Runs on an executor thread; the object key is "coinsellerpay/" plus a generated ".jpg" name,
     * and the storage credentials are fetched from the server for every upload rather than kept in
     * the class.
     */
    fun uploadPhoto(file: File) {
        photoFile = file
        val fileName = GeneralUtils.generateFileName(".jpg")
        val key = "coinsellerpay/$fileName"
        // 获取密钥
        userViewModel.activate(
            {
                // The first lambda requests the "AWSS3Key_android" config entry; the second
                // receives its JSON.
                userViewModel.userApi.getConfigDetail(
                    configKey = "AWSS3Key_android",
                )
            },
            { json ->
                val httpData: ConfigSystemBean? = GsonUtils.fromJsonClass(json, ConfigSystemBean::class.java)
                // If the JSON does not parse into a ConfigSystemBean, nothing further happens and
                // no upload is attempted.
                if (httpData != null) {
                    val ak = httpData.AWSAccessKey
                    val sk = httpData.AWSSecretKey
                    // Shows the spinner again in case it was hidden since processPhotoUpload
                    // showed it.
                    binding.uploadStatus.visibility = View.VISIBLE
                    AWSUploadManager.upload(
                        key,
                        file,
                        ak,
                        sk,
                        object : AWSUploadManager.OnShiftListener {
                            override fun onSuccess(
                                defKey: String,
                                fileUrl: File,
                                url: String?,
                            ) {
                                // Records the result and passes the remote URL to the page before
                                // hiding the spinner.
                                uploading = false
                                uploadSucceeded = true
                                uploadedUrl = url

                                // 发送图片URL到Web
                                sendPhotoUrlToWeb(url)

                                // 隐藏上传状态
                                binding.uploadStatus.visibility = View.GONE
                            }

                            override fun onFailure(
                                defKey: String,
                                oldUrl: String,
                                e: java.lang.Exception,
                            ) {
                                // Clears uploadedUrl and reports the failure with a toast.
                                uploading = false
                                uploadSucceeded = false
                                uploadedUrl = null

                                // 显示错误消息
                                ToastUtils.showTaost(getString(R.string.failed))

                                // 隐藏上传状态
                                binding.uploadStatus.visibility = View.GONE
                            }

                            override fun onProgress(
                                defKey: String,
                                progress: Float,
                            ) {
                            }
                        },
                    )
                }
            },
        )
    }

    /**
     * 将图片URL发送到Web端.
     */
    private fun sendPhotoUrlToWeb(url: String?) {
        // Calls a global getPhotoUrl function in the page with the URL inside single quotes; a
        // null url reaches the page as the text 'null'.
        binding.webview?.evaluateJavascript("javascript:getPhotoUrl('$url')", null)
    }
}
