/*
 * Lists call records in a RecyclerView. The adapter inflates one row per record and passes each
 * non-null CallRecordBean to its RecordListVH. The holder finds its views once, in init. On each
 * bind it loads the avatar through ImageLoader with a default-avatar placeholder, fills in the
 * nickname, level and overtime, loads a level image through a helper it keeps, and sets a status
 * text and colour from callstatus. For status -1 the text is a call length that formatDuration
 * builds from the overtime and opentime strings.
 */
package com.sellatec.com.ui.mine.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.sellatec.com.R
import com.sellatec.com.common.glide.ImageLoader
import com.sellatec.com.ui.livingroom.helper.LvWebpHelper
import com.sellatec.com.ui.mine.bean.CallRecordBean
import com.sellatec.com.widget.CustomRoundView
import com.sellatec.com.widget.LevelContentView
import com.sellatec.com.widget.recyclerview.BaseViewHolder
import com.sellatec.com.widget.vlayout.AdapterBase
import java.text.SimpleDateFormat

class CallRecordListAdapter(context: Context?) :
    AdapterBase<CallRecordListAdapter.RecordListVH?, CallRecordBean?>(context, null) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordListVH {
        val view = inflater.inflate(R.layout.item_recycler_callrecord_list_layout, parent, false)
        return RecordListVH(view)
    }

    /**
     * Null entries in dataList are skipped, so no bind happens for them.
     */
    override fun onBindViewHolder(holder: RecordListVH, position: Int) {
        super.onBindViewHolder(holder, position)
        (dataList[position] as CallRecordBean?)?.let { (holder as RecordListVH).bind(context, it) }
    }

    class RecordListVH(itemView: View) : BaseViewHolder(itemView) {
        private var headView: CustomRoundView? = null
        private var nameView: TextView? = null
        private var levelView: LevelContentView? = null
        private var dateView: TextView? = null
        private var stateView: TextView? = null
        private var anchorLvView: SimpleDraweeView? = null
        /**
         * Created on the first bind and then reused by this holder on every later bind.
         */
        private var webpHelper: LvWebpHelper? = null

        /**
         * The view fields are filled here, which is why bind can use !! on them; the layout must
         * contain every id looked up in bindViews.
         */
        init {
            bindViews(itemView)
        }

        /**
         * Gives the seconds between the two timestamps as mm:ss, within one hour. Worked values: 7
         * s gives "00:07", 42 s gives "00:42", 125 s gives min 2 and s 125, so "02:05", and 754 s
         * gives "12:34". It returns "" when parsing fails.
         */
        private fun formatDuration(start: String, end: String): String {
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            try {
                val begin = df.parse(start)
                val end = df.parse(end)
                // Callers pass the later time (overtime) as start, so the difference is positive
                // for a normal call.
                val between = begin.time - end.time
                val dayMillis = 24 * 60 * 60 * 1000L
                // This subtraction is the remainder of between divided by a day; the next step
                // does the same for an hour.
                val inDay = between - between / dayMillis * dayMillis
                val hourMillis = 60 * 60 * 1000L
                val inHour = inDay - inDay / hourMillis * hourMillis
                val min = inHour / (60 * 1000)
                // seconds counted within the current hour
                val s = inHour / 1000
                // Below 60 s the value is printed directly and only needs padding; later branches
                // split it into minutes and seconds.
                if (s < 10) {
                    return "00:0$s"
                } else if (s in 10..59){
                    return "00:$s"
                } else if (s >= 60 && min<10) {
                    val ss=s%60
                    if (ss<10){
                        return "0$min:0$ss"
                    }else{
                        return "0$min:$ss"
                    }
                }else if(min>=10){
                    val ss=s%60
                    return if (ss<10) "$min:0$ss" else "$min:$ss"
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        private fun bindViews(view: View) {
            headView = view.findViewById(R.id.iv_head)
            nameView = view.findViewById(R.id.tv_name)
            levelView = view.findViewById(R.id.lcv_level)
            dateView = view.findViewById(R.id.tv_date)
            stateView = view.findViewById(R.id.tv_state)
            anchorLvView = view.findViewById(R.id.iv_anchor_lv)
            // Hands the row's root ConstraintLayout to BaseViewHolder's bindClickListener.
            bindClickListener(view.findViewById<ConstraintLayout>(R.id.cls_parent))
        }

        fun bind(context: Context, item: CallRecordBean) {
            val config = ImageLoader.getInstance()
                .createConfig(item.head)
                .placeholder(R.drawable.icon_nor_avatar)
                .error(R.drawable.icon_nor_avatar)
                .context(context)
            config.into(headView!!)
            nameView!!.text = item.nick
            levelView!!.setLevelContentParam(item.lv.toLong())
            dateView!!.text = item.overtime
            if (webpHelper == null) {
                webpHelper = LvWebpHelper(context)
            }
            webpHelper!!.loadLvWebp(anchorLvView, item.anchor_lv, item.anchor_lv)
            // -5 means canceled. -3, 4 and -2 mean no answer. -1 shows the call length in pink.
            // Any other status clears the text of stateView.
            when (item.callstatus) {
                -5 -> {
                    stateView!!.text = context.getString(R.string.canceled)
                    stateView!!.setTextColor(Color.parseColor("#666666"))
                }
                -3, 4 -> {
                    stateView!!.text = context.getString(R.string.call_no_answer)
                    stateView!!.setTextColor(Color.parseColor("#666666"))
                }
                -2 -> {
                    stateView!!.text = context.getString(R.string.call_no_answer)
                    stateView!!.setTextColor(Color.parseColor("#666666"))
                }
                -1 -> {
                    // The arguments are in the order (end, start), which formatDuration expects in
                    // order to get a positive length.
                    stateView!!.text = formatDuration(item.overtime, item.opentime)
                    stateView!!.setTextColor(Color.parseColor("#ec2c7a"))
                }
                else -> {
                    stateView!!.text = ""
                }
            }
        }

    }
}
