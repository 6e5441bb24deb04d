/*
 * Lets the user look up an agent by the ID typed into etInput and join it. A search starts from
 * the keyboard search action or a tap on tvTitle and goes through loadAgentInfoById. The
 * searchAgencyManageData observer then fills the agent card and enables tvJoin, which sends the
 * found agentId to joinAgent. Results on configData drive a chain of two dialogs: the
 * join_agent_toast reminder, whose confirm fetches join_agent_congratulate, and then the
 * congratulation dialog, whose confirm finishes the activity. Touches outside the focused EditText
 * hide the soft keyboard.
 */
package com.sellatec.com.ui.mine.activity

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.gooey.common.ext.onClick
import com.sellatec.com.R
import com.sellatec.com.databinding.AgencyJoinActivityBinding
import com.sellatec.com.ui.livingroom.live.BaseActivity
import com.sellatec.com.ui.livingroom.live.bean.ConfigSystemBean
import com.sellatec.com.ui.livingroom.live.dialog.CommonFragmentDialog
import com.sellatec.com.ui.livingroom.live.model.UserViewModel
import com.sellatec.com.ui.livingroom.live.utils.GlideUtils
import com.sellatec.com.ui.livingroom.live.utils.GsonUtils
import com.sellatec.com.ui.mine.dialog.JoinedAgencyDialog

class AgencyJoinActivity : BaseActivity<AgencyJoinActivityBinding>(AgencyJoinActivityBinding::inflate), View.OnFocusChangeListener {

    /**
     * Assigned in initView; every listener and observer below reads it, so initView has to run
     * before afterInitView and afterInitData use it.
     */
    private lateinit var vmViewModelUser : UserViewModel
    override fun afterInitView() {
        super.afterInitView()
        binding.ivClose.onClick {
            finish()
        }
        binding.tvJoin.onClick {
            // Reads the last search result, not the text box, so editing etInput after a search
            // still joins the agent shown; a null result or null agentId counts as empty and
            // nothing is sent.
            val agentId = vmViewModelUser.searchAgencyManageData.value?.agentId
            if (!TextUtils.isEmpty(agentId)){
                vmViewModelUser.joinAgent(agentId.toString())
            }
        }
        binding.tvTitle.onClick {
            // Unlike the keyboard path, this sends the text untrimmed.
            if (!TextUtils.isEmpty(binding.etInput.text.toString()))
            vmViewModelUser.loadAgentInfoById(binding.etInput.text.toString())
        }
    }

    override fun afterInitData() {
        //代理数据返回
        vmViewModelUser.searchAgencyManageData.observe(this){data ->
            data?.let { bean ->
                bean.agentId?.takeIf {id -> id.isNotBlank() }?.let {
                    binding.llJoin.visibility = View.VISIBLE
                    val avatar = bean.agentAvatar
                    GlideUtils.loadImageWithPlaceholder(avatar,binding.ivAvatar)
                    binding.tvName.text = bean.agentName
                    binding.tvJoin.setBackgroundResource(R.drawable.shape_c8_cyan_bg)
                    binding.tvJoin.isEnabled = true
                }

            }

        }
        binding.etInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val inputData = binding.etInput.text.toString().trim()
                // The check uses the trimmed text, so input of only spaces returns false and the
                // IME action is not consumed; any other input is sent untrimmed.
                if (inputData.isEmpty()) {
                    return@setOnEditorActionListener false
                }
                vmViewModelUser.loadAgentInfoById(binding.etInput.text.toString())
                return@setOnEditorActionListener true
            }
            false
        }
        // Each emission pairs raw JSON with its config key; empty data or an unknown key is
        // ignored, and a null parse result shows no dialog.
        vmViewModelUser.configData.observe(this) { (data, key) ->
            if (data.isNotEmpty()) {
                when (key) {
                    "join_agent_toast" -> {
                        GsonUtils.fromJson(data, ConfigSystemBean::class.java)?.let { bean ->
                            val dialog = CommonFragmentDialog(resources.getString(R.string.important_reminder), bean.content, android.view.Gravity.CENTER)
                            dialog.show(this.supportFragmentManager, "CommonFragmentDialog")
                            // The requested config comes back through this same observer and opens
                            // the congratulation dialog.
                            dialog.confirmCallback = {
                                vmViewModelUser.fetchSystemConfig("join_agent_congratulate")
                            }

                        }
                    }
                    "join_agent_congratulate" ->{
                        GsonUtils.fromJson(data, ConfigSystemBean::class.java)?.let { bean ->
                            val dialog = vmViewModelUser.searchAgencyManageData.value?.let {
                                JoinedAgencyDialog(resources.getString(R.string.congratulation), bean.content,
                                    it.agentAvatar, it.agentName)
                            }
                            dialog?.show(this.supportFragmentManager, "JoinedAgencyDialog")
                            dialog?.onConfirm = {
                                finish()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // 点击输入框以外区域时收起软键盘
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val rect = Rect()
                val leftTop = intArrayOf(0, 0)
                //获取输入框当前的location位置
                v.getLocationOnScreen(leftTop)
                val x = ev.rawX.toInt() // 获取相对屏幕的坐标，即以屏幕左上角为原点
                val y = ev.rawY.toInt()
                // Screen-space bounds of the field: a 300x80 field at (100,200) gives
                // (100,200,400,280), so a tap at rawX 50 falls outside and the keyboard is hidden.
                rect.set(leftTop[0], leftTop[1], leftTop[0] + v.width, leftTop[1] + v.height)
                if (!rect.contains(x, y)) {
                    // 使EditText触发一次失去焦点事件
                    v.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        return super.dispatchTouchEvent(ev)
    }

    override fun initView(savedInstanceState: Bundle?) {
        vmViewModelUser = UserViewModel.get(this)
        binding.viewModel = vmViewModelUser
        binding.tvId.text = resources.getString(R.string.agency)
        binding.etInput.onFocusChangeListener = this
        binding.tvJoin.setBackgroundResource(R.drawable.shape_c8_gray_bg)
        binding.tvJoin.isEnabled = false
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {

    }
}
