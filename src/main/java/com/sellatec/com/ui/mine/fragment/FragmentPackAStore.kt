/*
 * Shows goods as a two-column grid in one of two modes, fixed by the arguments from newInstance: a
 * store listing with a buy button, or a backpack listing with use, remove and renew buttons.
 * initView reads the mode and type and builds the adapter, and initData then loads the matching
 * page through UserViewModel. The observers answer the view model's results: they parse each
 * item's sales JSON into its list, open ProductDetailsDialog, and update the worn status of rows
 * in place. selectedGoodsId is shared between showProductDetails and the backpack observer so that
 * a returned backpack entry can be matched to the row it came from.
 */
package com.sellatec.com.ui.mine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.gooey.common.ext.getResColor
import com.gooey.common.ext.onClick
import com.hyphenate.util.DensityUtil
import com.sellatec.com.R
import com.sellatec.com.databinding.FragmentPackStoreBinding
import com.sellatec.com.databinding.ItemStoreGoodsBinding
import com.sellatec.com.ui.livingroom.live.adapter.CommonAdapter
import com.sellatec.com.ui.livingroom.live.base.BaseFragment
import com.sellatec.com.ui.livingroom.live.model.UserViewModel
import com.sellatec.com.ui.livingroom.live.utils.GlideUtils
import com.sellatec.com.ui.mine.bean.GoodDetailBean
import com.sellatec.com.ui.mine.bean.SalesBean
import com.sellatec.com.ui.mine.dialog.ProductDetailsDialog

class FragmentPackAStore: BaseFragment<FragmentPackStoreBinding>(FragmentPackStoreBinding::inflate) {

    /**
     * Created in initView, so every observer that reads mCommonAdapter.data depends on initView
     * having run first.
     */
    private lateinit var mCommonAdapter: CommonAdapter<GoodDetailBean, ItemStoreGoodsBinding>

    private val userViewModel: UserViewModel by viewModels()

    /**
     * Goods category passed to both page loaders and to the dialog. In store mode, 0 and 2 are
     * styled the same way, 1 also hides the name, and any other value leaves the price unstyled.
     */
    private var type = 0
    private var backPack = false
    private var selectedGoodsId = 0

    companion object {
        /**
         * Creating the fragment through this method is a precondition, because initView uses !! on
         * the argument values and fails when arguments is null.
         */
        fun newInstance(type: Int, isBackPack: Boolean): FragmentPackAStore {
            val args = Bundle()
            args.putInt("type", type)
            args.putBoolean("isBackPack", isBackPack)
            val fragment = FragmentPackAStore()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initObserver() {
        super.initObserver()

        // A null payload is ignored. Otherwise its sales string is turned into list before the
        // dialog opens, so the dialog gets the parsed options.
        userViewModel.goodsDetailData.observe(this@FragmentPackAStore) { payload ->
            payload?.apply {
                // The sales options arrive as a JSON string
                if (!sales.isNullOrEmpty()) {
                    val salesType = object : TypeToken<List<SalesBean>>() {}.type
                    this.list = GsonUtils.fromJson(sales, salesType)
                }
                showProductDetails(this)
            }
        }

        userViewModel.backPackData.observe(this@FragmentPackAStore) {
            // Runs only in backpack mode, and only for the entry of the goods selectedGoodsId.
            // That id is stored when the details dialog opens, so a renewal result can be matched
            // back to the item it was opened from.
            if (backPack) {
                it.forEach { bean ->
                    if (bean.goodsId == selectedGoodsId) {
                        // A matching row is replaced in place by setItem at its current index. An
                        // entry whose goodsId is not in the list changes nothing.
                        mCommonAdapter.data!!.forEach { data ->
                            if (data.goodsId == bean.goodsId) {
                                mCommonAdapter.setItem((mCommonAdapter.data as ArrayList<GoodDetailBean>).indexOf(data), bean)
                            }
                        }
                    }
                }
            }
        }

        // Every item's sales JSON is parsed before setData, so the row binder can read
        // list[0].price. A null result leaves the grid as it was.
        userViewModel.goodsListData.observe(this@FragmentPackAStore) {
            if (it != null) {
                it.forEach { bean ->
                    if (!bean.sales.isNullOrEmpty()) {
                        val salesType = object : TypeToken<List<SalesBean>>() {}.type
                        bean.list = GsonUtils.fromJson(bean.sales, salesType)
                    }
                }

                mCommonAdapter.setData(it)
            }
        }

        // The emitted id is the item now worn. The matching row is set to status 1, and every
        // other row still at status 1 is reset to 0, so at most one row stays marked. With a null
        // id, every worn row is cleared.
        userViewModel.dressUpData.observe(this@FragmentPackAStore) {
            mCommonAdapter.data!!.forEach { bean ->
                if (it != null && bean.id == it) {
                    bean.status = 1
                    mCommonAdapter.notifyItemChanged(mCommonAdapter.data!!.indexOf(bean))
                    // binding here is the fragment's own binding, not a row's, so these lines
                    // retarget the fragment-level button to remove the item just worn.
                    binding.tvDressOrNot.text = getString(R.string.remove)
                    binding.tvDressOrNot.onClick { userViewModel.deactivateGoods(bean.id) }
                } else {
                    if (bean.status == 1) {
                        bean.status = 0
                        mCommonAdapter.notifyItemChanged(mCommonAdapter.data!!.indexOf(bean))
                    }
                }
            }
        }

        // This is the reverse of dressUpData. Only the row with the emitted id goes back to status
        // 0, and the fragment-level button switches to use. A null id changes nothing.
        userViewModel.unDressData.observe(this@FragmentPackAStore) {
            mCommonAdapter.data!!.forEach { bean ->
                if (it != null && bean.id == it) {
                    bean.status = 0
                    mCommonAdapter.notifyItemChanged(mCommonAdapter.data!!.indexOf(bean))
                    binding.tvDressOrNot.text = getString(R.string.use)
                    binding.tvDressOrNot.onClick { userViewModel.useGoods(bean.id) }
                }
            }
        }
    }

    /**
     * Called both from the buy button and after a goods detail load. The id stored here is what
     * the backpack observer later compares with each returned entry's goodsId.
     */
    fun showProductDetails(bean: GoodDetailBean) {
        selectedGoodsId = bean.id

        ProductDetailsDialog.newInstance().apply {
            val bundle = Bundle()
            bundle.putParcelable("goodsBean", bean)
            bundle.putInt("type", type)
            arguments = bundle
            show(this@FragmentPackAStore.childFragmentManager, "DgDialogProductDetails")
        }
    }

    override fun initData() {
        super.initData()
        // backPack and type are set in initView. If this ran before that, the store page of type 0
        // would load.
        if (backPack) {
            userViewModel.loadBackPackPage(type)
        } else {
            userViewModel.loadGoodsPage(type)
        }

    }

    override fun initView() {
        super.initView()
        backPack = arguments?.getBoolean("isBackPack", false)!!
        type = arguments?.getInt("type", 0)!!

        binding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 2)

        // Rows are recycled, so each branch sets every visibility it depends on, the button label
        // and the click handler on every bind. That way no state carries over from a previous
        // item.
        mCommonAdapter = CommonAdapter({ parent ->
            ItemStoreGoodsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }) { holder, data ->
            val binding = holder.binding as ItemStoreGoodsBinding
            binding.tvGoodsName.text = data.goodsName

            if (backPack) {
                binding.tvBuy.visibility = View.GONE
                binding.llButtonPack.visibility = View.VISIBLE

                GlideUtils.loadImage(data.goodsImage, binding.mIvPic)
                // In backpack rows the price field shows the expiry date followed by the expired
                // label, for example the date string plus that text.
                binding.priceText.text = data.expiresDate + getString(R.string.expired)


                // Status 1 marks a worn item, so the button removes it. Any other status offers
                // use. The results come back through dressUpData and unDressData.
                if (data.status == 1) {
                    binding.tvDressed.visibility = View.VISIBLE
                    binding.tvDressOrNot.text = getString(R.string.remove)
                    binding.tvDressOrNot.onClick {
                        userViewModel.deactivateGoods(data.id)
                    }
                } else {
                    binding.tvDressed.visibility = View.GONE
                    binding.tvDressOrNot.text = getString(R.string.use)
                    binding.tvDressOrNot.onClick {
                        userViewModel.useGoods(data.id)
                    }
                }

                // Renewing first loads the goods info. The detail observer then opens the dialog
                // for it.
                binding.tvRenew.onClick {
                    userViewModel.loadGoodsInfo(data.goodsId)
                }


            } else {
                binding.tvBuy.visibility = View.VISIBLE
                binding.llButtonPack.visibility = View.GONE

                GlideUtils.loadImage(data.image, binding.mIvPic)

                binding.tvDressed.visibility = View.GONE

                when (type) {
                    0, 2 -> {
                        binding.priceText.setTextColor(getResColor(R.color.color_FD9800))
                        // setCompoundDrawables draws nothing unless bounds are set, so the icon is
                        // given a 16dp square first.
                        val drawable = resources.getDrawable(R.drawable.ic_gift_diamond)
                        drawable.setBounds(
                            0, 0,
                            DensityUtil.dip2px(requireActivity(), 16f),
                            DensityUtil.dip2px(requireActivity(), 16f)
                        )
                        binding.priceText.setCompoundDrawables(
                            drawable, null, null, null
                        )

                        data.list?.takeIf { it.isNotEmpty() }?.apply {
                            // Shows the price of the first sales option. If list is null or empty,
                            // the text is left unchanged.
                            binding.priceText.text = this[0].price
                        }
                    }

                    1 -> {
                        // Apart from hiding the name, this branch styles the price exactly like
                        // types 0 and 2.
                        binding.tvGoodsName.visibility = View.GONE
                        binding.priceText.setTextColor(getResColor(R.color.color_FD9800))
                        val drawable = resources.getDrawable(R.drawable.ic_gift_diamond)
                        drawable.setBounds(
                            0, 0,
                            DensityUtil.dip2px(requireActivity(), 16f),
                            DensityUtil.dip2px(requireActivity(), 16f)
                        )
                        binding.priceText.setCompoundDrawables(
                            drawable, null, null, null
                        )

                        data.list?.takeIf { it.isNotEmpty() }?.apply {
                            binding.priceText.text = this[0].price
                        }
                    }
                }

                // In store mode, buying opens the detail dialog directly with the row's own bean,
                // which already has its parsed list.
                binding.tvBuy.onClick {
                    showProductDetails(data)
                }
            }
        }

        binding.recyclerView.adapter = mCommonAdapter
    }
}
