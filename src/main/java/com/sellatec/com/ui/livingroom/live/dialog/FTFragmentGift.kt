/*
 * Builds a four-column grid of gifts for one tag. newInstance stores the tag id, page index and
 * send flag as arguments. onViewCreated reads them, observes the gift list from GiftViewModel and
 * asks it to load that tag. Taps and automatic picks go through select, which leaves only the
 * chosen gift marked on this page and reports it to the caller's listener. clearSelected lets the
 * caller unmark a gift here when the selection moves elsewhere.
 */
package com.sellatec.com.ui.livingroom.live.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.sellatec.com.databinding.FragmentGiftBinding
import com.sellatec.com.ui.livingroom.live.adapter.LiveRoomGiftAdapter
import com.sellatec.com.ui.livingroom.live.bean.GiftBean
import com.sellatec.com.ui.livingroom.live.model.GiftViewModel

/**
 * One tag page of the gift dialog: the gifts of that tag in a grid, one of them selected at a time.
 * The first page selects its first gift as the dialog's default. In send mode the page holding a G
 * coin gift selects the first one and asks the dialog to turn to it.
 */
class FTFragmentGift : Fragment() {

    private lateinit var binding: FragmentGiftBinding
    private val giftAdapter = LiveRoomGiftAdapter()
    /**
     * Both listeners stay null until set. They are invoked with ?., so an unset listener is simply
     * skipped.
     */
    private var onGiftSelect: ((GiftBean, Int) -> Unit)? = null
    private var onPositionChange: ((Int, Int) -> Unit)? = null

    fun setOnGiftSelectListener(listener: (GiftBean, Int) -> Unit) {
        onGiftSelect = listener
    }

    fun setOnPositionChangeListener(listener: (Int, Int) -> Unit) {
        onPositionChange = listener
    }

    /** Unselects the gift at [position], when this page holds one there. */
    fun clearSelected(position: Int) {
        // Guards against -1 and positions past this page's list, which would otherwise throw on
        // items access.
        if (position < 0 || position >= giftAdapter.items.size) return
        giftAdapter.items[position].selected = false
        giftAdapter.notifyItemChanged(position)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGiftBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to tag 0, page 0 and browse mode.
        val tagId = arguments?.getInt("tagId") ?: 0
        val index = arguments?.getInt("index") ?: 0
        val sendGift = arguments?.getBoolean("sendGift") ?: false

        binding.rvGift.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        binding.rvGift.adapter = giftAdapter
        giftAdapter.onSelectListener = { position -> select(position) }

        val giftViewModel = GiftViewModel.from(this)
        giftViewModel.giftListData.observe(viewLifecycleOwner) { gifts ->
            giftAdapter.items.clear()
            giftAdapter.setItems(gifts ?: emptyList())
            if (sendGift) {
                // The first gift of type 2 wins. For example, types [1, 2, 2] select index 1 and
                // report (index, 1) to the position listener. With no such gift, nothing is
                // selected.
                val coinGift = giftAdapter.items.indexOfFirst { it.type == TYPE_G_COINS }
                if (coinGift >= 0) {
                    select(coinGift)
                    onPositionChange?.invoke(index, coinGift)
                }
            } else if (index == 0 && giftAdapter.items.isNotEmpty()) {
                giftAdapter.items[0].selected = true
                giftAdapter.notifyItemChanged(0)
                GiftViewModel.from(requireParentFragment()).defaultSelectedGiftData.value = giftAdapter.items[0]
            }
        }
        giftViewModel.loadGiftList(tagId)
    }

    /**
     * Any other marked gift is cleared first, and only changed rows are refreshed. position must
     * be a valid index, or the items access below throws.
     */
    private fun select(position: Int) {
        giftAdapter.items.forEachIndexed { i, gift ->
            if (i != position && gift.selected) {
                gift.selected = false
                giftAdapter.notifyItemChanged(i)
            }
        }
        val gift = giftAdapter.items[position]
        if (!gift.selected) {
            gift.selected = true
            giftAdapter.notifyItemChanged(position)
        }
        // Fires even when the gift was already selected, so a repeated tap still reports.
        onGiftSelect?.invoke(gift, position)
    }

    companion object {
        private const val SPAN_COUNT = 4
        private const val TYPE_G_COINS = 2

        fun newInstance(tagId: Int, index: Int, sendGift: Boolean): FTFragmentGift {
            val args = Bundle()
            args.putInt("tagId", tagId)
            args.putInt("index", index)
            args.putBoolean("sendGift", sendGift)
            val fragment = FTFragmentGift()
            fragment.arguments = args
            return fragment
        }
    }
}
