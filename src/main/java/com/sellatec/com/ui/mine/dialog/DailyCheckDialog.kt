/*
 * Shows a daily check-in dialog with a seven-day reward grid, the current streak and a claim
 * button. Check-in info is requested from DailyHelper as soon as the instance exists, so the
 * result may arrive before or after initViews. updateUi is called from both places and is the
 * single path that turns infoData into view state and dailyList contents. A successful claim
 * submits, fetches the info again and switches to the success layout, while the gift and game
 * buttons report a choice through callback and then dismiss.
 */
package com.sellatec.com.ui.mine.dialog

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellatec.com.R
import com.sellatec.com.base.api.bean.response.InfoRes
import com.sellatec.com.base.api.helper.DailyHelper
import com.sellatec.com.common.base.BaseDialogFragment
import com.sellatec.com.databinding.DialogDailyCheckBinding
import com.sellatec.com.tools.tool.ToolView
import com.sellatec.com.tools.tool.isPast24Hours
import com.sellatec.com.ui.livingroom.LiveConstants
import com.sellatec.com.ui.mine.adapter.DailyDialogAdapter
import com.sellatec.com.ui.mine.bean.DailyCheckBean

class DailyCheckDialog : BaseDialogFragment(), View.OnClickListener {
    private lateinit var binding: DialogDailyCheckBinding
    private lateinit var numberText: TextView
    private lateinit var checkText: TextView
    private lateinit var signImage: ImageView
    private lateinit var recycler: RecyclerView
    private lateinit var adapter: DailyDialogAdapter
    private lateinit var tipText: TextView
    private lateinit var newLayout: ConstraintLayout
    private lateinit var skipGcoinText: TextView
    private lateinit var checkLayout: ConstraintLayout
    private lateinit var successLayout: ConstraintLayout
    private lateinit var successImage: ImageView
    private lateinit var sendGiftText: TextView
    private lateinit var playGameText: TextView
    private lateinit var successNumberText: TextView
    /**
     * Receives 0 when the send-gift button is tapped and 1 when the play-games button is tapped,
     * just before the dialog dismisses.
     */
    var callback: ((Int) -> Unit)? = null
    /**
     * Set by both check-info callbacks and read by every update method, which return early or fall
     * back to defaults while it is still null.
     */
    var infoData: InfoRes.InfoData? = null
    private val tag = "DailyCheckDialog"
    /**
     * Rows backing the grid adapter, one per day in order; the rewards here are placeholders until
     * updateDailySigns rewrites them from the server config.
     */
    private val dailyList: MutableList<DailyCheckBean> = mutableListOf(
        DailyCheckBean("+10", "Day 1"),
        DailyCheckBean("+20", "Day 2"),
        DailyCheckBean( "+30", "Day 3"),
        DailyCheckBean("+40", "Day 4"),
        DailyCheckBean("+50", "Day 5"),
        DailyCheckBean( "+60", "Day 6"),
        DailyCheckBean("+100", "Day 7")
    )

    /**
     * Fetching starts when the instance is constructed. The callback stores the result, and
     * refreshes the views if they have already been set up.
     */
    init {
        DailyHelper.startCheckInfo({
            infoData = it
            // Both checks are needed because the fetch can finish before initViews has looked up
            // the views and created the adapter.
            if (isAdded && ::adapter.isInitialized) {
                updateUi()
                adapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * Only changes the button when checkIn is false; otherwise the button keeps its layout
     * styling.
     */
    private fun updateCheckText() {
        val infoData = this.infoData ?: return
        if (!infoData.checkIn) {
            checkText.setTextColor(requireContext().getColor(R.color.color_FBB410))
            checkText.setBackgroundResource(R.drawable.shape_c20_yellow_bg2)
            checkText.text = getString(R.string.claim_tomorrow)
        }
    }

    /**
     * Colours the first occurrence of the day number in the formatted streak text, for example day
     * 3 colours the first "3".
     */
    private fun showCheckDay() {
        try {
            val day: Int = infoData?.checkInDay ?: 0
            val content: String = String.format(
                this.resources.getString(R.string.consecutive_check_ins), day
            )
            tipText.text = content
            val spannableString = SpannableString(content)
            // If the digits are not found, start is -1 and setSpan throws; the catch logs it and
            // the uncoloured text set just above stays.
            val start = content.indexOf(day.toString())
            val end: Int = start + day.toString().length
            val foregroundColorSpan = ForegroundColorSpan(requireContext().getColor(R.color.color_7C10DB))
            spannableString.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tipText.text = spannableString
        } catch (e: java.lang.Exception) {
            Log.e(tag, "changeDay: $e")
        }
    }

    /**
     * Three cases: no previous check-in shows the gift layout with config `0`; a non-zero streak
     * or more than 24 hours since the last check-in hides it; otherwise the layout stays with a
     * tick image instead of the number.
     */
    private fun updateNewLayout(it: InfoRes.InfoData) {
        if (it.lastCheckInTime.isNullOrEmpty()) {
            // 第一次签到
            newLayout.visibility = View.VISIBLE
            signImage.setImageResource(R.drawable.ic_gcoins)
            numberText.text = it.config.`0`.toString()
            return
        }
        if (it.checkInDay != 0 || isPast24Hours(it.lastCheckInTime)) {
            newLayout.visibility = View.GONE
            return
        }
        numberText.visibility = View.GONE
        signImage.setImageResource(R.drawable.ic_select)
    }

    /**
     * Safe to call before data arrives, since showCheckDay falls back to day 0 and the rest is
     * skipped while infoData is null.
     */
    private fun updateUi() {
        Log.e("TAG", "changeUi: debugging $infoData")
        showCheckDay()
        infoData?.let {
            updateCheckText()
            updateNewLayout(it)
            updateDailySigns()
        }
    }

    private fun updateDailySigns() {
        try {
            // A null streak becomes -1 so that no row is marked; for example checkInDay 3 marks
            // Day 1 to Day 3 as signed.
            val day: Int = infoData?.checkInDay ?: -1
            // Rows are only ever set to signed here, never cleared back.
            if (day in 0..7) {
                for (index in 0 until day) {
                    if (index < dailyList.size) {
                        dailyList[index].sign = true
                    }
                }
            }
            infoData?.let {
                // Config keys `1` to `7` map to list positions 0 to 6; key `0` is used elsewhere
                // for the first-time reward.
                dailyList[0].reward = "+ ${it.config.`1`}"
                dailyList[1].reward = "+ ${it.config.`2`}"
                dailyList[2].reward = "+ ${it.config.`3`}"
                dailyList[3].reward = "+ ${it.config.`4`}"
                dailyList[4].reward = "+ ${it.config.`5`}"
                dailyList[5].reward = "+ ${it.config.`6`}"
                dailyList[6].reward = "+ ${it.config.`7`}"
            }
        } catch (e: java.lang.Exception) {
            Log.e(tag, "updateListSign: $e")
        }
    }

    override fun getDialogStyle(): Int {
        return R.style.AppTheme
    }

    /**
     * The base class inflates the returned resource id; its root comes back to initViews as the
     * view parameter.
     */
    override fun getContentLayoutResId(): Int {
        binding = DialogDailyCheckBinding.inflate(layoutInflater)
        return R.layout.dialog_daily_check
    }

    /**
     * The parameter is the inflated content view despite its name; all view lookups and the grid
     * setup happen only when it is non-null.
     */
    override fun initViews(savedInstanceState: View?) {
        val dialog = this.dialog!!
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCanceledOnTouchOutside(false)
        savedInstanceState?.let {
            numberText = it.findViewById(R.id.text_number)
            checkText = it.findViewById(R.id.text_check_in)
            signImage = it.findViewById(R.id.image_sign)
            recycler = it.findViewById(R.id.recycler_date)
            tipText = it.findViewById(R.id.text_tip)
            newLayout = it.findViewById(R.id.cl_gift)
            skipGcoinText = it.findViewById(R.id.text_skip_gcoin)
            checkLayout = it.findViewById(R.id.cl_check)
            successLayout = it.findViewById(R.id.cl_check_success)
            successImage = it.findViewById(R.id.image_success)
            sendGiftText = it.findViewById(R.id.text_send_gift)
            playGameText = it.findViewById(R.id.text_play_games)
            successNumberText = it.findViewById(R.id.text_success_number)

            playGameText.visibility = if (LiveConstants.CONST_ISGM) View.VISIBLE else View.GONE

            // Runs before the adapter exists, so only the text views are updated here; the adapter
            // then reads the already-updated dailyList.
            updateUi()
            // Four columns with the seventh item spanning two: positions 0 to 3 fill the first
            // row, and 4, 5 and 6 (1 + 1 + 2) fill the second.
            recycler.layoutManager = GridLayoutManager(this.recycler.context, 4).apply {
                // the last day takes two columns
                this.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (position == 6) 2 else 1
                    }
                }
            }
            adapter = DailyDialogAdapter(requireContext()).apply {
                setDataList(dailyList)
            }
            recycler.adapter = adapter
        }

        ToolView.setOnClickListener(this, *arrayOf<View>(checkText, skipGcoinText, sendGiftText, playGameText))
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.text_check_in -> {
                // claim签到
                val infoData = this.infoData ?: return
                // Claiming continues only when checkIn is true; otherwise the tap does nothing.
                if (!infoData.checkIn) {
                    return
                }

                // The info is fetched again after the submit so the success screen shows the new
                // streak.
                DailyHelper.startSubmit({
                    // 签到成功，获取签到信息
                    DailyHelper.startCheckInfo({
                        this.infoData = it
                        this.infoData?.apply {
                            // A zero streak shows config `0`; otherwise the reward text already in
                            // dailyList for that day, e.g. checkInDay 2 reads dailyList[1].
                            // Out-of-range days show an empty string.
                            val day: String = if (this.checkInDay == 0) {
                                this.config.`0`.toString()
                            } else {
                                val index: Int = this.checkInDay!! - 1
                                if (index in 0 until dailyList.size) {
                                    dailyList[index].reward.toString()
                                } else ""
                            }
                            successNumberText.text = day
                        }
                        checkLayout.visibility = View.GONE
                        successImage.visibility = View.VISIBLE
                        successLayout.visibility = View.VISIBLE
                    })
                })
            }

            R.id.text_skip_gcoin -> {
            }

            R.id.text_send_gift -> {
                callback?.invoke(0)
                dismiss()
            }

            R.id.text_play_games -> {
                callback?.invoke(1)
                dismiss()
            }
        }
    }

}
