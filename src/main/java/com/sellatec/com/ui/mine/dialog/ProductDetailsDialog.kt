/*
 * Builds the dialog from its arguments; without a goodsBean parcelable, onViewCreated returns
 * early and the views stay empty. selectedSales is the one selection shared by the price label,
 * the buy button and the inner SalesAdapter, whose rows compare against it by identity. Buying
 * requires a parent fragment that hosts the UserViewModel, and the dialog dismisses right after
 * starting the purchase. newInstance sets no arguments, so the caller must supply "goodsBean" and
 * "type" itself.
 */
package com.sellatec.com.ui.mine.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellatec.com.databinding.DialogProductDetailsBinding
import com.sellatec.com.databinding.ItemProductDayRenewBinding
import com.sellatec.com.ui.livingroom.live.dialog.base.GeneralFragmentInterfaceDialog
import com.sellatec.com.ui.livingroom.live.model.UserViewModel
import com.sellatec.com.ui.livingroom.live.utils.GlideUtils
import com.sellatec.com.ui.mine.bean.GoodDetailBean
import com.sellatec.com.ui.mine.bean.SalesBean

/**
 * Details of one store item ("goodsBean" in the arguments, of store page "type"): its picture, name
 * and sales options. The chosen option's price is shown, and buy purchases it through the opening
 * fragment's UserViewModel, which then reloads that page of the backpack.
 */
class ProductDetailsDialog : GeneralFragmentInterfaceDialog() {
    private lateinit var binding: DialogProductDetailsBinding
    private var selectedSales: SalesBean? = null

    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogProductDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here also skips setting the buy listener, so a dialog without goodsBean cannot
        // buy anything.
        val goods = arguments?.getParcelable<GoodDetailBean>("goodsBean") ?: return
        // A missing "type" key reads as 0.
        val type = arguments?.getInt("type") ?: 0
        binding.tvGoodsName.text = goods.goodsName
        GlideUtils.loadImage(goods.image, binding.ivImg)

        val sales = goods.list.orEmpty()
        // The option flagged selected wins; with none flagged the first option is used. An empty
        // list leaves selectedSales null, so the price stays blank and buy returns at once.
        selectedSales = sales.firstOrNull { it.selected } ?: sales.firstOrNull()
        binding.tvPrice.text = selectedSales?.price
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = SalesAdapter(sales)

        binding.tvBuy.setOnClickListener {
            val option = selectedSales ?: return@setOnClickListener
            // requireParentFragment throws if the dialog was not opened from a fragment. The
            // request map carries goodsId and the chosen option's validity, with the page type
            // passed beside it.
            UserViewModel[requireParentFragment()]
                .purchaseGoods(mapOf("goodsId" to goods.goodsId, "validity" to option.validity), type)
            dismiss()
        }
    }

    private inner class SalesAdapter(private val sales: List<SalesBean>) :
        RecyclerView.Adapter<SalesAdapter.Holder>() {

        inner class Holder(val item: ItemProductDayRenewBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemProductDayRenewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = sales.size

        @SuppressLint("NotifyDataSetChanged")
        override fun onBindViewHolder(holder: Holder, position: Int) {
            val option = sales[position]
            holder.item.renewDaysText.text = option.des
            // Identity comparison works because selectedSales always refers to an element of this
            // same sales list.
            holder.item.selectedImage.visibility = if (option === selectedSales) View.VISIBLE else View.INVISIBLE
            holder.item.root.setOnClickListener {
                selectedSales = option
                binding.tvPrice.text = option.price
                // Rebinding every row moves the mark: the previously chosen row hides it and the
                // tapped row shows it.
                notifyDataSetChanged()
            }
        }
    }

    companion object {
        fun newInstance(): ProductDetailsDialog = ProductDetailsDialog()
    }
}
