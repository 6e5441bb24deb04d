/*
 * Shows a paged list of system notices and renders each row by a branch on the notice type, which
 * parses the row's JSON content into a WelcomeInfoBean and shows or hides views to match.
 * MineViewModel.loadMessagePage feeds messagePushLiveData. Its observer replaces the list when
 * pageIndex is 1 and appends otherwise, and pageIndex is set by refresh, load-more and onResume.
 * Row buttons call view-model actions or open a web page, and the support button leads through
 * configLiveData to a dialog. Order rows run per-row countdown coroutines kept in countDownJobs,
 * keyed by row binding and cancelled on rebind and in onDestroy.
 */
package com.sellatec.com.ui.mine.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.sellatec.com.R
import com.sellatec.com.databinding.ActivityNoticeSystemBinding
import com.sellatec.com.databinding.ItemMessageOrderBinding
import com.sellatec.com.databinding.NoticeSystemMessageItemBinding
import com.sellatec.com.tools.utils.ToastUtils
import com.sellatec.com.ui.livingroom.live.BaseActivity
import com.sellatec.com.ui.livingroom.live.adapter.CommonAdapter
import com.sellatec.com.ui.livingroom.live.utils.GeneralUtils
import com.sellatec.com.ui.livingroom.live.utils.GsonUtils
import com.sellatec.com.ui.mine.bean.DataItemInfoBean
import com.sellatec.com.ui.mine.bean.MessageInfoBean
import com.sellatec.com.ui.mine.bean.MessagePushInfo
import com.sellatec.com.ui.mine.bean.SystemConfigEntity
import com.sellatec.com.ui.mine.bean.WelcomeInfoBean
import com.sellatec.com.ui.mine.dialog.UniversalDialog
import com.sellatec.com.ui.mine.model.MineViewModel
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Screen holding the notice list; it depends on mineViewModel, which stays unassigned until
 * initView runs, so any earlier use of it throws.
 */
class SystemsNoticeActivity : BaseActivity<ActivityNoticeSystemBinding>(ActivityNoticeSystemBinding::inflate) {
    /**
     * Adapter for the outer notice list, created in initRecyclerView; the observer calls it
     * through ?., so data that arrives while it is still null is simply not shown.
     */
    private var noticeAdapter: CommonAdapter<MessageInfoBean, NoticeSystemMessageItemBinding>? =
        null
    /**
     * One shared field that initMessageOrder overwrites on every call, so it points only at the
     * adapter of the most recently bound row; each nested RecyclerView keeps its own adapter
     * through view.adapter.
     */
    private var messageOrderAdapter: CommonAdapter<DataItemInfoBean, ItemMessageOrderBinding>? =
        null

    /**
     * Assigned in initView from MineViewModel.get; every click handler and observer goes through
     * it.
     */
    private lateinit var mineViewModel: MineViewModel

    /**
     * Running countdown per row; the key is the item binding, which stays the same when a row is
     * recycled, so a rebind can find and stop the coroutine that was still writing into those
     * views.
     */
    private val countDownJobs = HashMap<NoticeSystemMessageItemBinding, Job>()

    /**
     * Builds a fresh adapter for the nested title/value list inside one notice row and fills it
     * with the given items; used by types 3, 10 and 11.
     */
    private fun initMessageOrder(view: RecyclerView, list: List<DataItemInfoBean>) {
        messageOrderAdapter = CommonAdapter(binding = { parent ->
            ItemMessageOrderBinding.inflate(LayoutInflater.from(this), parent, false)
        }) { holder, data ->
            holder.binding.titleText.text = data.title
            // contentText is written only when value is non-null; a null value leaves whatever
            // text the view already held.
            if (data.value != null) {
                holder.binding.contentText.text = data.value
            }
        }
        // Plain vertical, non-reversed layout for the nested list.
        view.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        view.adapter = messageOrderAdapter
        messageOrderAdapter?.setData(list)
    }


    /**
     * Creates noticeAdapter, whose bind lambda dispatches on data.type: 0 plain text, 1 a notice
     * with one button, 3 a nested data list, 6 and 7 accept/decline rows, 10 an order with a
     * countdown, 11 a refund row; any other type leaves the row views as they were.
     */
    private fun initRecyclerView() {
        noticeAdapter = CommonAdapter(binding = { parent ->
            NoticeSystemMessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }) { holder, data ->
            var countDownJob: Job? = countDownJobs.remove(holder.binding)
            countDownJob?.cancel()
            // A parsing or binding exception is printed and leaves the row partly bound instead of
            // crashing the list.
            try {
                holder.binding.tvTime.text = data.createTime
                holder.binding.mTvTitle.text = data.title
                // Every handled type parses data.content into a WelcomeInfoBean, and a null parse
                // result skips all of that type's view changes.
                when (data.type) {
                    // Type 0 shows only the title and text content and hides the list, amount and
                    // order views.
                    0 -> {
                        val messageConfig =
                            GsonUtils.fromJsonClass(data.content, WelcomeInfoBean::class.java)
                        if (messageConfig != null) {
                            holder.binding.mTvTitle.visibility = View.VISIBLE
                            holder.binding.mTvContent.visibility = View.VISIBLE
                            holder.binding.rvDataList.visibility = View.GONE
                            holder.binding.tvAmountTitle.visibility = View.GONE
                            holder.binding.tvAmount.visibility = View.GONE
                            holder.binding.tvAmountDollar.visibility = View.GONE
                            holder.binding.tvOrderState.visibility = View.GONE
                            holder.binding.tvOrderConfirm.visibility = View.GONE
                            holder.binding.tvOrderDetail.visibility = View.GONE
                            holder.binding.mTvContent.text = messageConfig.content
                        }
                    }

                    // Type 1 lets the status drive the buttons, and its accept button only shows
                    // the copy_success toast.
                    1 -> {
                        val messageConfig =
                            GsonUtils.fromJsonClass(data.content, WelcomeInfoBean::class.java)
                        if (messageConfig != null) {
                            // The status decides line1, line2, decline and accept visibility; with
                            // true passed, status 0 shows all four.
                            updateStatusVisibility(messageConfig.status, true, holder)
                            holder.binding.mTvContent.text = messageConfig.content
                            holder.binding.line1.visibility = View.VISIBLE
                            holder.binding.tvAccept.visibility = View.VISIBLE
                            holder.binding.tvAccept.setOnClickListener {
                                ToastUtils.showShort(getString(R.string.copy_success))
                            }
                        }
                    }

                    // Type 3 swaps the text content for the nested list built from
                    // messageConfig.data.
                    3 -> {
                        //系统提醒3
                        val messageConfig =
                            GsonUtils.fromJsonClass(data.content, WelcomeInfoBean::class.java)
                        if (messageConfig != null) {
                            holder.binding.mTvContent.visibility = View.GONE
                            holder.binding.rvDataList.visibility = View.VISIBLE
                            initMessageOrder(holder.binding.rvDataList, messageConfig.data)
                        }
                    }

                    // Type 6 wires decline and accept to the apply actions, using data.id, the
                    // list item's id, not the id inside the parsed content.
                    6 -> {
                        //经纪人申请推送提醒
                        val messageConfig =
                            GsonUtils.fromJsonClass(data.content, WelcomeInfoBean::class.java)
                        if (messageConfig != null) {
                            updateStatusVisibility(messageConfig.status, true, holder)
                            holder.binding.mTvContent.text = messageConfig.content
                            holder.binding.tvDecline.setOnClickListener {
                                // The guard reads the status parsed at bind time; after an action
                                // the buttons keep this snapshot until new content is bound.
                                if (messageConfig.status == 0) {
                                    mineViewModel.rejectAgentApply(data.id)
                                }
                            }
                            holder.binding.tvAccept.setOnClickListener {
                                if (messageConfig.status == 0) {
                                    mineViewModel.agreeAgentApply(data.id)
                                }
                            }
                        }
                    }

                    // Type 7 has the same layout and status guard as type 6, but calls the
                    // invitation actions.
                    7 -> {
                        //经纪人邀请推送提醒
                        val messageConfig =
                            GsonUtils.fromJsonClass(data.content, WelcomeInfoBean::class.java)
                        if (messageConfig != null) {
                            updateStatusVisibility(messageConfig.status, true, holder)
                            holder.binding.mTvContent.text = messageConfig.content
                            holder.binding.tvDecline.setOnClickListener {
                                if (messageConfig.status == 0) {
                                    mineViewModel.rejectAgentInvitation(data.id)
                                }
                            }
                            holder.binding.tvAccept.setOnClickListener {
                                if (messageConfig.status == 0) {
                                    mineViewModel.agreeAgentInvitation(data.id)
                                }
                            }
                        }
                    }

                    // Type 10 shows the amount and nested list, applies updateOrderStatus, then
                    // either starts a countdown or marks the row expired.
                    10 -> {
                        //系统提醒10
                        val messageConfig =
                            GsonUtils.fromJsonClass(data.content, WelcomeInfoBean::class.java)
                        if (messageConfig != null) {
                            holder.binding.tvAmountDollar.text = messageConfig.currencySign
                            holder.binding.tvAmount.text = messageConfig.amount
                            initMessageOrder(holder.binding.rvDataList, messageConfig.data)
                            val currTime = System.currentTimeMillis()
                            // Status 0 counts down to applicationTime and any other status to
                            // notarizeStopTime; both are compared with currentTimeMillis. Example:
                            // a deadline 3,725,000 ms ahead gives remainingTime 3725000.
                            val remainingTime = (if (messageConfig.status == 0){
                                messageConfig.applicationTime
                            }else{
                                messageConfig.notarizeStopTime
                            })- currTime
                            // Runs before the countdown branch so the lines that follow can still
                            // override tvOrderConfirm and tvOrderState.
                            updateOrderStatus(messageConfig.status, holder)
                            if (remainingTime > 0) {
                                // Count down to the deadline, refreshing the confirm button every second
                                countDownJob = CoroutineScope(Dispatchers.Main).launch {
                                    var time = remainingTime
                                    while (time > 0) {
                                        // Each unit is cut to its clock range; for time 3,725,000
                                        // the values are 1, 2 and 5, giving 01:02:05.
                                        val hours = TimeUnit.MILLISECONDS.toHours(time) % 24
                                        val minutes = TimeUnit.MILLISECONDS.toMinutes(time) % 60
                                        val seconds = TimeUnit.MILLISECONDS.toSeconds(time) % 60
                                        val timeFormatted =
                                            String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
                                        // Prefix is the sure text while status is 0 and the
                                        // handled text otherwise, followed by two spaces and the
                                        // time.
                                        holder.binding.tvOrderConfirm.text = (if (messageConfig.status == 0) {
                                            getString(R.string.sure)
                                        }else{
                                            getString(R.string.handled)
                                        }) + "  " +timeFormatted
                                        // Each pass waits one second and subtracts a fixed 1000
                                        // ms, so the shown time follows loop passes rather than
                                        // rereading the clock.
                                        delay(1000L)
                                        time -= 1000L
                                    }
                                    // When the loop ends the button shows zero and is then hidden.
                                    holder.binding.tvOrderConfirm.text = "00:00:00"
                                    holder.binding.tvOrderConfirm.visibility = View.GONE
                                }
                            } else if (messageConfig.status != 2 && messageConfig.status != 3) {
                                // Deadline already passed and status is neither 2 nor 3: hide the
                                // confirm button and line1 and show the expired label in gray.
                                holder.binding.line1.visibility = View.GONE
                                holder.binding.tvOrderConfirm.visibility = View.GONE
                                holder.binding.tvOrderState.text = resources.getString(R.string.order_expired)
                                holder.binding.tvOrderState.setBackgroundResource(R.drawable.shape_c4_gray_bg)
                                holder.binding.tvOrderState.setTextColor(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.color_2A252E46
                                    )
                                )
                            }

                            // Stores the new job so a later rebind or onDestroy can cancel it; if
                            // no countdown started, countDownJob is null (it was removed above)
                            // and nothing is stored.
                            countDownJob?.let { countDownJobs[holder.binding] = it }
                            // Status 0 confirms through the view model, whose callback gets a
                            // path, opens it and stops this row's countdown; status 1 opens h5Path
                            // directly; any other status does nothing.
                            holder.binding.tvOrderConfirm.setOnClickListener {
                                if (messageConfig.status == 0) {
                                    mineViewModel.confirmSellerOrder(messageConfig.id,messageConfig.h5Path){
                                        openWebView(it)
                                        // The lambda captured the local countDownJob, so this
                                        // cancels the job launched during this bind.
                                        countDownJob?.cancel()
                                    }
                                } else if (1 == messageConfig.status) {
                                    openWebView(messageConfig.h5Path)
                                }
                            }
                            // The detail button always opens h5Path, whatever the status;
                            // updateOrderStatus only decides whether it is visible.
                            holder.binding.tvOrderDetail.setOnClickListener {
                                openWebView(messageConfig.h5Path)
                            }
                        }
                    }

                    // Type 11 shows a refund row; support asks the view model for the
                    // system_service config, which the configLiveData observer turns into a
                    // dialog, and llConfirm calls confirmUserReceipt with no status check, relying
                    // on updateRefundStatus to hide it.
                    11 -> {
                        //系统提醒11
                        val messageConfig =
                            GsonUtils.fromJsonClass(data.content, WelcomeInfoBean::class.java)
                        if (messageConfig != null) {
                            holder.binding.tvAmountDollar.text = messageConfig.currencySign
                            holder.binding.tvAmount.text = messageConfig.amount
                            updateRefundStatus(messageConfig.status, holder)
                            initMessageOrder(holder.binding.rvDataList, messageConfig.data)
                            holder.binding.tvSupport.setOnClickListener {
                                mineViewModel.loadSystemConfig("system_service")
                            }
                            holder.binding.llConfirm.setOnClickListener {
                               mineViewModel.confirmUserReceipt(messageConfig.id)
                            }
                        }
                    }

                    else -> {}
                }
            } catch (e: Exception) {
                // Errors only go to the stack trace; nothing is shown to the user.
                e.printStackTrace()
            }
        }
        // Default LinearLayoutManager, which lays the notices out vertically.
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = noticeAdapter
    }

    /**
     * Sets the accept/decline area for statuses 0, 1 and 2; any other status leaves these views
     * unchanged. isBusOfficer matters only for status 0, and every caller in this class passes
     * true.
     */
    private fun updateStatusVisibility(
        status: Int,
        isBusOfficer: Boolean,
        holder: CommonAdapter.BaseViewsHolder<NoticeSystemMessageItemBinding>
    ) {
        when (status) {
            0 -> {
                holder.binding.line1.visibility = if (isBusOfficer) View.VISIBLE else View.GONE
                holder.binding.line2.visibility = if (isBusOfficer) View.VISIBLE else View.GONE
                holder.binding.tvDecline.visibility = if (isBusOfficer) View.VISIBLE else View.GONE
                holder.binding.tvAccept.visibility = if (isBusOfficer) View.VISIBLE else View.GONE
            }

            1 -> {
                // Status 1 keeps only line1 and accept, with accept drawn in the gray color.
                holder.binding.line1.visibility = View.VISIBLE
                holder.binding.line2.visibility = View.GONE
                holder.binding.tvDecline.visibility = View.GONE
                holder.binding.tvAccept.visibility = View.VISIBLE
                holder.binding.tvAccept.setTextColor(ContextCompat.getColor(this, R.color.color_2A252E46))
            }

            2 -> {
                // Status 2 keeps line1 and decline and hides accept.
                holder.binding.line1.visibility = View.VISIBLE
                holder.binding.line2.visibility = View.GONE
                holder.binding.tvDecline.visibility = View.VISIBLE
                holder.binding.tvAccept.visibility= View.GONE
            }
        }
    }

    /**
     * Sets order-row views by status: 0 and 1 show the confirm button and a blue pending label, 2
     * and 3 show the detail button and a gray label, 6 and 7 hide both buttons and show expired;
     * each listed case hides the title, and an unlisted status changes nothing.
     */
    private fun updateOrderStatus(
        status: Int,
        holder: CommonAdapter.BaseViewsHolder<NoticeSystemMessageItemBinding>
    ) {
        when (status) {
            2 -> {
                holder.binding.mTvTitle.visibility = View.GONE
                holder.binding.line1.visibility = View.VISIBLE
                holder.binding.tvAmountTitle.visibility = View.VISIBLE
                holder.binding.tvAmount.visibility = View.VISIBLE
                holder.binding.tvAmountDollar.visibility = View.VISIBLE
                holder.binding.tvOrderState.visibility = View.VISIBLE
                holder.binding.rvDataList.visibility = View.VISIBLE
                holder.binding.tvOrderConfirm.visibility = View.GONE
                holder.binding.tvOrderDetail.visibility = View.VISIBLE
                holder.binding.tvOrderState.text = resources.getString(R.string.funds_sent)
                holder.binding.tvOrderState.setBackgroundResource(R.drawable.shape_c4_gray_bg)
                holder.binding.tvOrderState.setTextColor(ContextCompat.getColor(this, R.color.color_2A252E46))
            }

            1 -> {
                holder.binding.mTvTitle.visibility = View.GONE
                holder.binding.line1.visibility = View.VISIBLE
                holder.binding.tvAmountTitle.visibility = View.VISIBLE
                holder.binding.tvAmount.visibility = View.VISIBLE
                holder.binding.tvAmountDollar.visibility = View.VISIBLE
                holder.binding.tvOrderState.visibility = View.VISIBLE
                holder.binding.rvDataList.visibility = View.VISIBLE
                holder.binding.tvOrderConfirm.visibility = View.VISIBLE
                holder.binding.tvOrderDetail.visibility = View.GONE
                holder.binding.tvOrderState.text = resources.getString(R.string.to_be_handled)
                holder.binding.tvOrderState.setBackgroundResource(R.drawable.shape_c4_lotblue_bg)
                holder.binding.tvOrderState.setTextColor(ContextCompat.getColor(this, R.color.color_00A6CC))
            }

            3 -> {
                holder.binding.mTvTitle.visibility = View.GONE
                holder.binding.line1.visibility = View.VISIBLE
                holder.binding.tvAmountTitle.visibility = View.VISIBLE
                holder.binding.tvAmount.visibility = View.VISIBLE
                holder.binding.tvAmountDollar.visibility = View.VISIBLE
                holder.binding.tvOrderState.visibility = View.VISIBLE
                holder.binding.rvDataList.visibility = View.VISIBLE
                holder.binding.tvOrderConfirm.visibility = View.GONE
                holder.binding.tvOrderDetail.visibility = View.VISIBLE
                holder.binding.tvOrderState.text = resources.getString(R.string.done)
                holder.binding.tvOrderState.setBackgroundResource(R.drawable.shape_c4_gray_bg)
                holder.binding.tvOrderState.setTextColor(ContextCompat.getColor(this, R.color.color_2A252E46))
            }

            0 -> {
                holder.binding.mTvTitle.visibility = View.GONE
                holder.binding.line1.visibility = View.VISIBLE
                holder.binding.tvAmountTitle.visibility = View.VISIBLE
                holder.binding.tvAmount.visibility = View.VISIBLE
                holder.binding.tvAmountDollar.visibility = View.VISIBLE
                holder.binding.tvOrderState.visibility = View.VISIBLE
                holder.binding.rvDataList.visibility = View.VISIBLE
                holder.binding.tvOrderConfirm.visibility = View.VISIBLE
                holder.binding.tvOrderDetail.visibility = View.GONE
                holder.binding.tvOrderState.text = resources.getString(R.string.to_be_confirmed)
                holder.binding.tvOrderState.setBackgroundResource(R.drawable.shape_c4_lotblue_bg)
                holder.binding.tvOrderState.setTextColor(ContextCompat.getColor(this, R.color.color_00A6CC))
            }

            6, 7 -> {
                holder.binding.mTvTitle.visibility = View.GONE
                holder.binding.line1.visibility = View.VISIBLE
                holder.binding.tvAmountTitle.visibility = View.VISIBLE
                holder.binding.tvAmount.visibility = View.VISIBLE
                holder.binding.tvAmountDollar.visibility = View.VISIBLE
                holder.binding.tvOrderState.visibility = View.VISIBLE
                holder.binding.rvDataList.visibility = View.VISIBLE
                holder.binding.tvOrderConfirm.visibility = View.GONE
                holder.binding.tvOrderDetail.visibility = View.GONE
                holder.binding.tvOrderState.text = resources.getString(R.string.order_expired)
                holder.binding.tvOrderState.setBackgroundResource(R.drawable.shape_c4_gray_bg)
                holder.binding.tvOrderState.setTextColor(ContextCompat.getColor(this, R.color.color_2A252E46))
            }
        }
    }

    /**
     * Sets refund-row views by status: 2 shows support and the receipt confirm, 3 shows done with
     * support only, 4 and 5 show a red failed label and hide both buttons; other statuses change
     * nothing.
     */
    private fun updateRefundStatus(status: Int, holder: CommonAdapter.BaseViewsHolder<NoticeSystemMessageItemBinding>) {
        when (status) {
            2 -> {
                holder.binding.line1.visibility = View.VISIBLE
                holder.binding.tvAmountTitle.visibility = View.VISIBLE
                holder.binding.tvAmount.visibility = View.VISIBLE
                holder.binding.tvAmountDollar.visibility = View.VISIBLE
                holder.binding.tvOrderState.visibility = View.GONE
                holder.binding.rvDataList.visibility = View.VISIBLE
                holder.binding.tvSupport.visibility = View.VISIBLE
                holder.binding.llConfirm.visibility = View.VISIBLE
                // The label text is set even though tvOrderState is hidden in this state.
                holder.binding.tvOrderState.text = resources.getString(R.string.to_be_confirmed)
            }

            3 -> {
                // Unlike the other refund states, done hides line1.
                holder.binding.line1.visibility = View.GONE
                holder.binding.tvAmountTitle.visibility = View.VISIBLE
                holder.binding.tvAmount.visibility = View.VISIBLE
                holder.binding.tvAmountDollar.visibility = View.VISIBLE
                holder.binding.tvOrderState.visibility = View.VISIBLE
                holder.binding.rvDataList.visibility = View.VISIBLE
                holder.binding.tvSupport.visibility = View.VISIBLE
                holder.binding.llConfirm.visibility = View.GONE
                holder.binding.tvOrderState.text = resources.getString(R.string.done)
                holder.binding.tvOrderState.setBackgroundResource(R.drawable.shape_c4_gray_bg)
                holder.binding.tvOrderState.setTextColor(ContextCompat.getColor(this, R.color.color_2A252E46))
            }

            4, 5 -> {
                holder.binding.line1.visibility = View.VISIBLE
                holder.binding.tvAmountTitle.visibility = View.VISIBLE
                holder.binding.tvAmount.visibility = View.VISIBLE
                holder.binding.tvAmountDollar.visibility = View.VISIBLE
                holder.binding.tvOrderState.visibility = View.VISIBLE
                holder.binding.rvDataList.visibility = View.VISIBLE
                holder.binding.tvSupport.visibility = View.GONE
                holder.binding.llConfirm.visibility = View.GONE
                holder.binding.tvOrderState.text = resources.getString(R.string.failed)
                holder.binding.tvOrderState.setBackgroundResource(R.drawable.shape_c4_lotred_bg)
                holder.binding.tvOrderState.setTextColor(ContextCompat.getColor(this, R.color.color_F52A0F))
            }
        }
    }

    /**
     * Opens WebViewActivity on h5Path joined to a fixed base address, with flags for H5 mode, a
     * visible toolbar and immersive bar; h5Path must therefore be the part that follows that base.
     */
    private fun openWebView(h5Path: String) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("web_url", "https://h5.example" + h5Path)
        intent.putExtra("is_h5", true)
        intent.putExtra("toolbar_isshow", true)
        intent.putExtra("isimmersionbar", true)
        startActivity(intent)
    }

    /**
     * The back icon just closes this activity.
     */
    override fun afterInitView() {
        super.afterInitView()
        binding.backIcon.setOnClickListener { finish() }
    }

    /**
     * Registers the observers that turn view-model results into list content and support dialogs.
     */
    override fun afterInitData() {
        super.afterInitData()
        mineViewModel.messagePushLiveData.observe(this, Observer { notice: MessagePushInfo ->
            if (mineViewModel.pageIndex == 1) {
                binding.refreshLayout.finishRefresh(true)
                if (notice.list.isNotEmpty()) {
                    noticeAdapter?.setData(notice.list)
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.emptyView.root.visibility = View.GONE
                } else {
                    noticeAdapter?.setData(notice.list)
                    binding.recyclerView.visibility = View.GONE
                    binding.emptyView.root.visibility = View.VISIBLE
                }
            } else {
                // Later pages end the load-more spinner and append to the rows already shown.
                binding.refreshLayout.finishLoadMore()
                noticeAdapter?.addData(notice.list)
            }
            // Load-more stays on only when a full page came back; if pageSize were 20, a page of
            // 20 enables it and a page of 7 disables it.
            binding.refreshLayout.setEnableLoadMore(notice.list.size == mineViewModel.pageSize)
        })
        // The pair holds the config value first and its key second; only a non-empty value for
        // system_service opens the support dialog.
        mineViewModel.configLiveData.observe(this){
            val configValue = it.first
            val configKey = it.second
            if (configValue.isNotEmpty() && configKey  == "system_service") {
                val whatsAppConfig =
                    GsonUtils.fromJsonClass(configValue, SystemConfigEntity::class.java)
                if (whatsAppConfig != null) {
                    // Dialog with the contact title, message and icon; its confirm button passes
                    // the parsed config's contact to GeneralUtils.openWhatsApp.
                    val dialog = UniversalDialog(
                        getString(R.string.contact_support),
                        getString(R.string.to_contact_customer_service_please_open_whatsapp),
                        R.mipmap.ic_whats_app, true
                    )
                    dialog.setOnConfirmListener {
                        GeneralUtils.openWhatsApp(this@SystemsNoticeActivity, whatsAppConfig.whatsApp)
                    }
                    dialog.show(supportFragmentManager, "UniversalDialog")
                }
            }

        }
    }

    /**
     * Gets the view model first, because the listeners and adapter set up next all use it, then
     * sets the title, wires refresh and load-more, and builds the adapter.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mineViewModel = MineViewModel.get(this)
        setTitle(resources.getString(R.string.system_notice))
        binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes the observer take the replace path.
                mineViewModel.pageIndex = 1
                mineViewModel.loadMessagePage(mineViewModel.pageIndex)
            }
        })
        binding.refreshLayout.setOnLoadMoreListener {
            // The page number is raised before loading, so the observer sees pageIndex above 1 and
            // appends.
            mineViewModel.pageIndex += 1
            mineViewModel.loadMessagePage(mineViewModel.pageIndex)
        }
        initRecyclerView()
    }

    /**
     * Each return to the foreground reloads from page 1, replacing whatever pages were loaded
     * before.
     */
    override fun onResume() {
        super.onResume()
        mineViewModel.pageIndex = 1
        mineViewModel.loadMessagePage(mineViewModel.pageIndex)
    }

    /**
     * Countdowns run on CoroutineScope(Dispatchers.Main), which is not tied to this activity, so
     * they are all cancelled and the map is cleared before super.onDestroy.
     */
    override fun onDestroy() {
        countDownJobs.values.forEach { it.cancel() }
        countDownJobs.clear()
        super.onDestroy()
    }

}
