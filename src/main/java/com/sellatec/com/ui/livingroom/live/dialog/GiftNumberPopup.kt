package com.sellatec.com.ui.livingroom.live.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.AttachPopupView
import com.sellatec.com.R
import com.sellatec.com.ui.livingroom.live.adapter.GiftNumberPopupAdapter

/**
 * Popup next to the gift count listing the counts the gift can be sent in (its group); the current
 * count is marked, and a tap hands the chosen count back as text and closes the popup.
 */
@SuppressLint("ViewConstructor")
class GiftNumberPopup(
    context: Context,
    private val number: String,
    private val groups: List<Any?>?
) : AttachPopupView(context) {

    private var onSelect: ((Int, String) -> Unit)? = null

    fun setOnSelectListener(listener: (Int, String) -> Unit) {
        onSelect = listener
    }

    override fun getImplLayoutId(): Int = R.layout.gift_num_popup

    override fun onCreate() {
        super.onCreate()
        // Gson reads the group's JSON numbers as doubles; text entries are read as numbers too.
        val counts = groups.orEmpty().mapNotNull { it as? Number ?: it?.toString()?.toDoubleOrNull() }
        val recyclerView = findViewById<RecyclerView>(R.id.m_rv_num)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = GiftNumberPopupAdapter(counts, number).apply {
            listener = { count ->
                onSelect?.invoke(counts.indexOf(count), count.toInt().toString())
                dismiss()
            }
        }
    }
}
