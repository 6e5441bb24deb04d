/*
 * Shows a list of CountryBean rows in a RecyclerView, filling each row with the name, the flag
 * text and the code prefixed with "+". The adapter keeps the list and the LinearLayoutManager it
 * is given, so scrollToSection can move the same list to the first row whose section matches a
 * letter. setListener must be called before any row is tapped, because the click handler reads the
 * lateinit listener.
 */
package com.sellatec.com.ui.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gooey.common.ext.flagText
import com.gooey.common.ext.onClick
import com.sellatec.com.R
import com.sellatec.com.tools.utils.CountryCodeUtils
import com.sellatec.com.ui.livingroom.bean.CountryBean

class CountryAdapter(
    private var dataList: List<CountryBean>,
    private val mLayoutManager: LinearLayoutManager,
) : RecyclerView.Adapter<CountryAdapter.ViewHolder>() {
    private lateinit var mListener: onItemClickListener

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = View.inflate(parent.context, R.layout.rv_item_country, null)
        itemView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(itemView)
    }


    /**
     * Compares only the first character of index with each row's section and scrolls the first
     * matching row to the top with zero offset. For example, "Bra" matches the first row whose
     * section is "B". If no row matches, the scroll position stays as it was.
     */
    fun scrollToSection(index: String) {
        if (dataList.isEmpty() || index.isEmpty()) return
        if (TextUtils.isEmpty(index)) return
        for (i in dataList.indices) {
            if (TextUtils.equals(index.substring(0, 1), dataList[i].getSection())) {
                mLayoutManager.scrollToPositionWithOffset(i, 0)
                return
            }
        }
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * adapterPosition is read when the tap happens, so the click reports the row the holder
         * currently shows rather than the row it was created for.
         */
        init {
            itemView.onClick {
                mListener.onItemClick(dataList[adapterPosition],adapterPosition)
            }
        }

        fun bind(data: CountryBean) {
            itemView.findViewById<TextView>(R.id.tvCountryName).text = data.countryName
            itemView.findViewById<TextView>(R.id.tvCountryFlag).text = data.countryFlag.flagText
            itemView.findViewById<TextView>(R.id.tvCountryCode).text =
                "+"+CountryCodeUtils.getNationCodeByLocale(data.countryCode)
        }

    }

    interface onItemClickListener {
        fun onItemClick(bean: CountryBean,position:Int)
    }

    fun setListener(listener: onItemClickListener) {
        this.mListener = listener
    }

    fun setDataList(data: List<CountryBean>) {
        this.dataList = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataList.size
}
