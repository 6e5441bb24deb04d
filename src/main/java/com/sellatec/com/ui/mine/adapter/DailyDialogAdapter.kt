/*
 * Binds daily check-in entries to rows and reports row taps through an optional callback. Each row
 * always shows its reward. A signed entry shows the select image and hides the day text, and an
 * unsigned entry does the reverse. Every bind installs a click listener that calls the adapter's
 * clickListener.
 */
package com.sellatec.com.ui.mine.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.sellatec.com.R
import com.sellatec.com.ui.mine.bean.DailyCheckBean
import com.sellatec.com.widget.recyclerview.BaseViewHolder
import com.sellatec.com.widget.vlayout.AdapterBase

class DailyDialogAdapter(context: Context) :
    AdapterBase<DailyDialogAdapter.ViewHolder?, DailyCheckBean>(context, null) {

    /**
     * Called with no arguments, so the receiver learns that a row was tapped but not which one; a
     * null value makes taps do nothing.
     */
    var clickListener: (() -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.item_daily_check, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as ViewHolder).bind(dataList[position] as DailyCheckBean)
    }

    /**
     * Declared inner so that its rows can reach the adapter's clickListener.
     */
    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        private var dayView: TextView = itemView.findViewById(R.id.text_day)
        private var rewardView: TextView = itemView.findViewById(R.id.text_reward)
        private var selectImage: ImageView = itemView.findViewById(R.id.image_select)

        fun bind(item: DailyCheckBean) {
            dayView.text = item.day
            rewardView.text = item.reward
            selectImage.visibility = if (item.sign) View.VISIBLE else View.GONE
            dayView.visibility = if (item.sign) View.GONE else View.VISIBLE
            // Set again on every bind and replaces the earlier listener, so a recycled view never
            // keeps a stale one.
            itemView.setOnClickListener { onItemClicked(it) }
        }

        private fun onItemClicked(view: View) {
            clickListener?.invoke()
        }
    }
}
