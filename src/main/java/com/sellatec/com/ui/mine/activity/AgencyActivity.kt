/*
 * Shows the agency screen, switching between a pitch to join an agency and the joined agency's
 * details. The view model fetches the "system_service" config and the agent info, and reloads the
 * agent info on every resume. Two LiveData observers redraw the screen from those results. Clicks
 * open the join or apply screens or copy the support WhatsApp value. A local
 * "VALUE_TYPE_FINISH_ACTIVITY" broadcast closes the activity, and its receiver is kept in a field
 * so onDestroy can unregister it.
 */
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

class AgencyActivity : BaseActivity<AgencyActivityBinding>(AgencyActivityBinding::inflate) {

    private lateinit var userViewModel: UserViewModel

    /**
     * Starts empty and changes only when a "system_service" config parses to a non-null bean, so a
     * support click before that copies an empty string.
     */
    private var mWhatsApp: String = ""

    private var finishReceiver: BroadcastReceiver? = null

    override fun initView(savedInstanceState: Bundle?) {
        userViewModel = UserViewModel.get(this)
        binding.viewModel = userViewModel
        binding.mTvTitle.text = getString(R.string.agency)
        // The configData observer in afterInitData accepts only this key, so the two strings must
        // stay equal.
        userViewModel.fetchSystemConfig("system_service")
        initAdapter()
    }

    override fun afterInitView() {
        super.afterInitView()
        binding.mIvClose.onClick { finish() }

        binding.tvJion.onClick {
            startActivity(Intent(this@AgencyActivity, AgencyJoinActivity::class.java))
        }

        binding.clApply.onClick {
            startActivity(
                Intent(this@AgencyActivity, AgencyApplyActivity::class.java).apply {
                    // The extra is put only when agencyManageData already holds a value. It is
                    // true only for a non-empty agentId, so an agentId of null or "" sends false.
                    userViewModel.agencyManageData.value?.let {
                        putExtra("isJionAgent", !TextUtils.isEmpty(it.agentId))
                    }
                }
            )
        }

        binding.clSupport.onClick {
            GeneralUtils.copyToClipboard(mWhatsApp)
            ToastUtils.showShort(getString(R.string.copy_success))
        }
    }

    override fun afterInitData() {
        userViewModel.agencyManageData.observe(this) {
            val agentId = it?.agentId
            // Joined state needs both the data and its agentId to be non-null. A non-null empty
            // agentId still shows this branch, while the apply click treats it as not joined.
            if (it != null && agentId != null) {
                binding.rvJoin.visibility = View.GONE
                binding.tvJion.visibility = View.GONE
                binding.mIvAvatar.visibility = View.VISIBLE
                binding.mTvName.visibility = View.VISIBLE
                binding.mTvId.visibility = View.VISIBLE
                binding.tvJioned.visibility = View.VISIBLE
                GlideUtils.loadImageWithPlaceholder(it.agentAvatar, binding.mIvAvatar)
                binding.mTvName.text = it.agentName
                binding.mTvId.text = getString(R.string.id_format,agentId)
            } else {
                binding.rvJoin.visibility = View.VISIBLE
                binding.tvJion.visibility = View.VISIBLE
                binding.mIvAvatar.visibility = View.GONE
                binding.mTvName.visibility = View.GONE
                binding.mTvId.visibility = View.GONE
                binding.tvJioned.visibility = View.GONE
            }
        }

        userViewModel.configData.observe(this) {
            val json = it.first
            val key = it.second
            // Each emission is a (json, key) pair. Pairs for other keys or with empty JSON are
            // ignored, so the support text keeps its previous value.
            if (json.isNotEmpty() && key == "system_service") {
                val bean = GsonUtils.fromJsonClass(json, ConfigSystemBean::class.java)
                // When parsing yields null, neither mWhatsApp nor the support text is touched.
                if (bean != null) {
                    mWhatsApp = bean.whatsApp
                    binding.tvSupportContent.text = getString(R.string.whatsapp_and_id, mWhatsApp)
                }
            }
        }
    }

    /**
     * Fields rather than locals; initAdapter clears them first, so calling it again rebuilds three
     * items per list instead of appending duplicates.
     */
    private val joinItems = ArrayList<FunctionBean>()
    private val applyItems = ArrayList<FunctionBean>()

    private fun initAdapter() {
        joinItems.clear()
        applyItems.clear()

        // status is not a state here: the bind lambdas print it in tvPosition as the item's
        // number, so these three items read 1, 2 and 3.
        joinItems.add(FunctionBean(getString(R.string.generous_profit_income), status = 1))
        joinItems.add(FunctionBean(getString(R.string.personalized_agent_badge), status = 2))
        joinItems.add(FunctionBean(getString(R.string.exclusive_agent_events), status = 3))

        applyItems.add(FunctionBean(getString(R.string.generous_profit_income_and_sharing_revenue), status = 1))
        applyItems.add(FunctionBean(getString(R.string.recruit_hosts_to_grow_your_agency), status = 2))
        applyItems.add(FunctionBean(getString(R.string.access_exclusive_agency_events), status = 3))

        // The join and apply adapters bind the same way and differ only in the list they receive.
        val joinAdapter = CommonAdapter<FunctionBean, ItemFunctionBinding>(
            { parent ->
                ItemFunctionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            },
            { holder, data ->
                holder.binding.tvPosition.text = data.status.toString()
                holder.binding.mTvTitle.text = data.functionName
            }
        )
        binding.rvJoin.layoutManager = LinearLayoutManager(this@AgencyActivity)
        binding.rvJoin.adapter = joinAdapter
        joinAdapter.setData(joinItems)

        val applyAdapter = CommonAdapter<FunctionBean, ItemFunctionBinding>(
            { parent ->
                ItemFunctionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            },
            { holder, data ->
                holder.binding.tvPosition.text = data.status.toString()
                holder.binding.mTvTitle.text = data.functionName
            }
        )
        binding.rvApply.layoutManager = LinearLayoutManager(this@AgencyActivity)
        binding.rvApply.adapter = applyAdapter
        applyAdapter.setData(applyItems)
    }

    override fun initListener() {
        super.initListener()
        // Only this action is matched in onReceive, and the sender must use the exact same string.
        val intentFilter = IntentFilter()
        intentFilter.addAction("VALUE_TYPE_FINISH_ACTIVITY")
        val broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                when (intent?.action) {
                    "VALUE_TYPE_FINISH_ACTIVITY" -> {
                        this@AgencyActivity.finish()
                    }
                }
            }
        }
        // Registered with LocalBroadcastManager, so only broadcasts sent through the same manager
        // inside this process reach it.
        LocalBroadcastManager.getInstance(this@AgencyActivity)
            .registerReceiver(broadcastReceiver, intentFilter)
        finishReceiver = broadcastReceiver
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the join or apply screens reloads
        // agencyManageData and the observer redraws the joined or unjoined layout.
        userViewModel.loadAgentInfo()
    }

    override fun onDestroy() {
        // Unregisters the instance stored in initListener. The field is then cleared, so a second
        // pass unregisters nothing.
        finishReceiver?.let {
            LocalBroadcastManager.getInstance(this@AgencyActivity).unregisterReceiver(it)
        }
        finishReceiver = null
        super.onDestroy()
    }
}
