/*
 * Hosts a web game in a view above the room, using AgentWeb to load the page and a JavaScript
 * bridge to talk in both directions. showGame must run first. It stores the activity, the chosen
 * game config, the user info string and the full game list, then sizes the view, builds the
 * WebView, and sends user info, game start and charge-end events to the page. The same events are
 * sent again once the page finishes loading. The page calls back through the injected object to
 * close, hide, switch games, open the recharge or exchange screens, and vibrate.
 */
package com.sellatec.com.ui.livingroom.live.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.VibrateUtils
import com.gooey.common.ext.onClick
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient
import com.sellatec.com.databinding.GmRoomDialogBinding
import com.sellatec.com.ui.livingroom.LiveConstants
import com.sellatec.com.ui.livingroom.live.bean.ConfigGmBean
import com.sellatec.com.ui.livingroom.live.dialog.GCoinsExchangeDialog
import com.sellatec.com.ui.livingroom.live.pay.RechargeActivity
import com.sellatec.com.ui.livingroom.live.utils.GlideUtils

class RoomGmView @JvmOverloads constructor(
    mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(mContext, attrs, defStyleAttr) {

    private val binding: GmRoomDialogBinding = GmRoomDialogBinding.inflate(
        LayoutInflater.from(mContext),
        this, true
    )

    private var activity: Activity? = null
    private var gameConfig: ConfigGmBean? = null
    private val gameList = ArrayList<ConfigGmBean>()
    private var userInfo: String? = null
    /**
     * Replaced by every setupWebView call and set to null by release. Each send method does
     * nothing while it is null.
     */
    private var agentWeb: AgentWeb? = null

    /**
     * Invoked with 0 and an empty string when the page asks to close, and with 1 and the current
     * game icon when it asks to hide.
     */
    var onConfirmClickListener: ((Int, String) -> Unit)? = null


    private fun sendAppBackground() {
        // The event name must match a JavaScript function the page defines, because quickCallJs
        // invokes it by name.
        agentWeb?.jsAccessEntrace?.quickCallJs("application_enter_background")
    }

    private fun sendAppForeground() {
        agentWeb?.jsAccessEntrace?.quickCallJs("application_enter_foreground")
    }

    private fun sendChargeEnd() {
        agentWeb?.jsAccessEntrace?.quickCallJs("charge_end")
    }

    private fun setupWebView(webUrl: String) {
        binding.llProgress.visibility = VISIBLE
        // Clears any previous WebView so that repeated showGame calls do not stack pages.
        binding.layWebview.removeAllViews()

        // activity is non-null only after showGame assigns it, so this must not run before
        // showGame.
        agentWeb = AgentWeb.with(activity!!)
            .setAgentWebParent(binding.layWebview, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            .closeIndicator()
            .setWebChromeClient(object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // Drives the progress bar that was made visible at the start of setupWebView.
                    // Its container is hidden only when the page calls closeLoading.
                    binding.progressBar.progress = newProgress
                }

            })
            .setWebViewClient(object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    // 页面加载完成后的操作
                    sendUserInfo(userInfo!!)
                    // showGame sets both values before loading the page, so the non-null
                    // assertions hold on this path.
                    sendStartGame("0", gameConfig?.gameId!!)
                    sendChargeEnd()
                }

                override fun onPageStarted(
                    view: WebView?, url: String?, favicon: Bitmap?
                ) {
                    super.onPageStarted(view, url, favicon)
                }

            })
            .createAgentWeb().ready().go(webUrl)

        // WebView 配置优化
        agentWeb?.webCreator?.webView?.settings?.apply {
            // Uses cached resources whenever they exist, even if stale, and goes to the network
            // only otherwise.
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            javaScriptEnabled = true  // 设置是否支持 js
            useWideViewPort = true
            loadWithOverviewMode = true
            allowFileAccess = true
            domStorageEnabled = true
            displayZoomControls = false
            builtInZoomControls = false
        }

        // 注入供网页调用的 JS 接口
        agentWeb?.jsInterfaceHolder?.addJavaObject("sgame_inside", AndroidJSInterface())
    }

    private fun resizeLayout() {
        gameConfig?.let {
            val screenWidth = resources.displayMetrics.widthPixels
            // Height follows the game's width-to-height ratio at full screen width. For a 1080px
            // screen and a resolution of 1.5, the view becomes 1080 by 720.
            val screenHeight = (screenWidth / it.resolution).toInt()
            binding.root.layoutParams = LayoutParams(screenWidth, screenHeight)
        }
    }

    private fun sendStartGame(code: String, gameId: String) {
        agentWeb?.jsAccessEntrace?.quickCallJs("start_game", code, gameId)
    }

    private fun sendUserInfo(userInfo: String) {
        agentWeb?.jsAccessEntrace?.quickCallJs("update_user_info", userInfo)
    }

    fun hide() {
        // 隐藏游戏窗口的逻辑
        sendAppBackground()
        // Both this view and the inflated root are hidden, and showGameView turns both back on.
        visibility = GONE
        binding.root.visibility = GONE
    }

    fun release() {
        // Clears the WebView disk cache for the whole app context, not just this game.
        AgentWebConfig.clearDiskCache(context)
        binding.layWebview.removeAllViews()
        agentWeb?.webLifeCycle?.onDestroy()
        agentWeb = null
    }


    fun showGame(
        activity: Activity,
        webUrl: String,
        gameConfigInfo: ConfigGmBean,
        userInfo: String,
        gameData: List<ConfigGmBean>
    ) {
        // 显示游戏窗口的逻辑
        this.activity = activity
        this.gameConfig = gameConfigInfo
        this.userInfo = userInfo
        // The list is replaced rather than merged, so changedGame matches only ids from the latest
        // call.
        this.gameList.clear()
        this.gameList.addAll(gameData)
        GlideUtils.loadImage(gameConfigInfo.icon, binding.ivPic)

        resizeLayout()
        setupWebView(webUrl)
        sendUserInfo(userInfo)
        sendStartGame("0", gameConfigInfo.gameId)
        sendChargeEnd()
        // Visibility is changed only when the constant flag is set. showGameView checks the same
        // flag, so with the flag unset neither call changes visibility.
        if (LiveConstants.CONST_ISGM) {
            showGameView()
        }
        // Closing destroys the WebView before hiding, so the background event sent by hide finds
        // agentWeb null and is skipped.
        binding.ivLoadClose.onClick {
            release()
            hide()
        }
    }

    fun showGameView() {
        // 显示游戏窗口的逻辑
        if (LiveConstants.CONST_ISGM) {
            sendAppForeground()
            visibility = VISIBLE
            binding.root.visibility = VISIBLE
        }
    }


    /**
     * JavascriptInterface methods run on a WebView background thread, so each one that touches
     * views, listeners or activities posts its work to the UI thread.
     */
    private inner class AndroidJSInterface {

        @JavascriptInterface
        fun closeGame(currentGameId: String) {
            ThreadUtils.runOnUiThread {
                onConfirmClickListener?.invoke(0, "")
            }

        }

        @JavascriptInterface
        fun closeLoading() {

            ThreadUtils.runOnUiThread {
                binding.llProgress.visibility = GONE
            }

        }

        @JavascriptInterface
        fun changedGame(gameId: String) {
            // Only the first entry with a matching id is applied. An unknown id leaves the current
            // config and layout size unchanged.
            for (game in gameList) {
                if (gameId == game.gameId) {
                    ThreadUtils.runOnUiThread {
                        this@RoomGmView.gameConfig = game
                        resizeLayout()
                    }
                    break
                }
            }
        }

        @JavascriptInterface
        fun hideGame() {
            ThreadUtils.runOnUiThread {
                // Passes the current game's icon, which requires a config to have been set by
                // showGame.
                onConfirmClickListener?.let { it(1, gameConfig?.icon!!) }
            }
        }

        @JavascriptInterface
        fun showChargePage() {
            ThreadUtils.runOnUiThread {

                // Started from the view's own context rather than the stored activity.
                context.startActivity(Intent(context, RechargeActivity::class.java))
            }
        }

        @JavascriptInterface
        fun updateCoin() {
        }

        @JavascriptInterface
        fun showExchangePage() {
            ThreadUtils.runOnUiThread {
                // The exchange dialog needs a fragment manager, so nothing happens if the stored
                // activity is not an AppCompatActivity.
                activity?.let {
                    (it as? AppCompatActivity)?.supportFragmentManager?.let { fm ->
                        GCoinsExchangeDialog().show(fm, "gCoinsExchangeDialog")
                    }
                }
            }
        }

        @JavascriptInterface
        fun vibrate(duration: Int) {
            ThreadUtils.runOnUiThread {
                // The page passes the duration in milliseconds as an Int, which is widened to Long
                // for the vibrate call.
                VibrateUtils.vibrate(duration.toLong())
            }
        }
    }


}
