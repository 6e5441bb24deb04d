package com.sellatec.com.ui.mine.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.gooey.common.ext.onClick
import com.sellatec.com.R
import com.sellatec.com.databinding.AgencyActivityBinding
import com.sellatec.com.databinding.ItemFunctionBinding
import com.sellatec.com.tools.utils.ToastUtils
import com.sellatec.com.ui.livingroom.live.BaseActivity
import com.sellatec.com.ui.livingroom.live.adapter.CommonAdapter
import com.sellatec.com.ui.livingroom.live.bean.ConfigSystemBean
import com.sellatec.com.ui.livingroom.live.model.UserViewModel
import com.sellatec.com.ui.livingroom.live.utils.GeneralUtils
import com.sellatec.com.ui.livingroom.live.utils.GlideUtils
import com.sellatec.com.ui.livingroom.live.utils.GsonUtils
import com.sellatec.com.ui.mine.bean.FunctionBean

/**
 * Agency screen that shows either the join offer or the current agent's card, plus support
 * contact.
 */
class AgencyActivity : BaseActivity<AgencyActivityBinding>(AgencyActivityBinding::inflate) {

    private lateinit var userViewModel: UserViewModel

    private var mWhatsApp: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        userViewModel = UserViewModel.get(this)
        viewBinding.viewModel = userViewModel
        viewBinding.mTvTitle.text = getString(R.string.agency)
        // This key must match the one checked in the configData observer, or the reply is ignored.
        userViewModel.fetchSystemConfig("system_service")
        initAdapter()
    }

    override fun afterInitView() {
        super.afterInitView()
        viewBinding.mIvClose.onClick { finish() }

        viewBinding.tvJion.onClick {
            startActivity(Intent(this@AgencyActivity, AgencyJoinActivity::class.java))
        }

        viewBinding.clApply.onClick {
            startActivity(
                Intent(this@AgencyActivity, AgencyApplyActivity::class.java).apply {
                    userViewModel.agencyManageData.value?.let {
                        // The extra is added only when agent data has loaded. It is true when
                        // agentId is non-empty; with no data yet the extra is absent.
                        putExtra("isJionAgent", !TextUtils.isEmpty(it.agentId))
                    }
                }
            )
        }

        viewBinding.clSupport.onClick {
            GeneralUtils.copyToClipboard(mWhatsApp)
            ToastUtils.showShort(getString(R.string.copy_success))
        }
    }

    override fun afterInitData() {
        userViewModel.agencyManageData.observe(this) {
            val agentId = it?.agentId
            // A non-null agentId is the only test for the joined state. It hides the join list and
            // button and shows the agent card; otherwise the reverse. Every view is set in both
            // branches, so no earlier state is left behind.
            if (it != null && agentId != null) {
                viewBinding.rvJoin.visibility = View.GONE
                viewBinding.tvJion.visibility = View.GONE
                viewBinding.mIvAvatar.visibility = View.VISIBLE
                viewBinding.mTvName.visibility = View.VISIBLE
                viewBinding.mTvId.visibility = View.VISIBLE
                viewBinding.tvJioned.visibility = View.VISIBLE
                GlideUtils.loadImageWithPlaceholder(it.agentAvatar, viewBinding.mIvAvatar)
                viewBinding.mTvName.text = it.agentName
                viewBinding.mTvId.text = getString(R.string.id_format,agentId)
            } else {
                viewBinding.rvJoin.visibility = View.VISIBLE
                viewBinding.tvJion.visibility = View.VISIBLE
                viewBinding.mIvAvatar.visibility = View.GONE
                viewBinding.mTvName.visibility = View.GONE
                viewBinding.mTvId.visibility = View.GONE
                viewBinding.tvJioned.visibility = View.GONE
            }
        }

        userViewModel.configData.observe(this) {
            val json = it.first
            val key = it.second
            // configData may carry replies for other keys, so only the "system_service" reply with
            // non-empty JSON is used. Until one arrives, the support click copies the initial
            // mWhatsApp.
            if (json.isNotEmpty() && key == "system_service") {
                val bean = GsonUtils.fromJsonClass(json, ConfigSystemBean::class.java)
                if (bean != null) {
                    mWhatsApp = bean.whatsApp
                    viewBinding.tvSupportContent.text = getString(R.string.whatsapp_and_id, mWhatsApp)
                }
            }
        }
    }

    private val joinItems = ArrayList<FunctionBean>()
    private val applyItems = ArrayList<FunctionBean>()

    private fun initAdapter() {
        // Clearing first keeps items from doubling if initAdapter runs again.
        joinItems.clear()
        applyItems.clear()

        joinItems.add(FunctionBean(getString(R.string.generous_profit_income), status = 1))
        joinItems.add(FunctionBean(getString(R.string.personalized_agent_badge), status = 2))
        joinItems.add(FunctionBean(getString(R.string.exclusive_agent_events), status = 3))

        applyItems.add(FunctionBean(getString(R.string.generous_profit_income_and_sharing_revenue), status = 1))
        applyItems.add(FunctionBean(getString(R.string.recruit_hosts_to_grow_your_agency), status = 2))
        applyItems.add(FunctionBean(getString(R.string.access_exclusive_agency_events), status = 3))

        val joinAdapter = CommonAdapter<ItemFunctionBinding, FunctionBean>(
            { parent ->
                ItemFunctionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            },
            { holder, data ->
                holder.binding.tvPosition.text = data.status.toString()
                holder.binding.mTvTitle.text = data.functionName
            }
        )
        viewBinding.rvJoin.layoutManager = LinearLayoutManager(this@AgencyActivity)
        viewBinding.rvJoin.adapter = joinAdapter
        joinAdapter.setData(joinItems)

        val applyAdapter = CommonAdapter<ItemFunctionBinding, FunctionBean>(
            { parent ->
                ItemFunctionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            },
            { holder, data ->
                holder.binding.tvPosition.text = data.status.toString()
                holder.binding.mTvTitle.text = data.functionName
            }
        )
        viewBinding.rvApply.layoutManager = LinearLayoutManager(this@AgencyActivity)
        viewBinding.rvApply.adapter = applyAdapter
        applyAdapter.setData(applyItems)
    }

    override fun initListener() {
        super.initListener()
        val intentFilter = IntentFilter()
        intentFilter.addAction("VALUE_TYPE_FINISH_ACTIVITY")
        val broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                when (intent?.action) {
                    "VALUE_TYPE_FINISH_ACTIVITY" -> {
                        // Any screen in this process can close this one by sending a local
                        // broadcast with this action.
                        this@AgencyActivity.finish()
                    }
                }
            }
        }
        LocalBroadcastManager.getInstance(this@AgencyActivity)
            .registerReceiver(broadcastReceiver, intentFilter)
    }

    override fun onResume() {
        super.onResume()
        // Agent info is reloaded on every resume, so returning from the join or apply screens
        // refreshes the joined state.
        userViewModel.loadAgentInfo()
    }
}
