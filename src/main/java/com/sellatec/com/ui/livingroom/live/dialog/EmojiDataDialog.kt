/*
 * Shows a bottom-anchored dialog with a five-column grid of emojis. The emojis come from the
 * activity-scoped LiveViewModel, so the list is shared with other screens of the same activity.
 * When the view is created, the dialog uses the list the view model already holds, or asks it to
 * load one. It then observes that list, and every later emission rebuilds the grid. Tapping an
 * emoji cover passes that item's emojiLink to emojiSelectListener and closes the dialog.
 */
package com.sellatec.com.ui.livingroom.live.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.gooey.common.ext.setOnClickAction
import com.sellatec.com.R
import com.sellatec.com.databinding.EmojiDataDialogBinding
import com.sellatec.com.databinding.ItemEmojiDataBinding
import com.sellatec.com.ui.livingroom.live.adapter.CommonAdapter
import com.sellatec.com.ui.livingroom.live.bean.EmojiListBean
import com.sellatec.com.ui.livingroom.live.dialog.base.BaseConfigDialog
import com.sellatec.com.ui.livingroom.live.dialog.base.GeneralFragmentInterfaceDialog
import com.sellatec.com.ui.livingroom.live.model.LiveViewModel
import com.sellatec.com.ui.livingroom.live.utils.GlideUtils

class EmojiDataDialog : GeneralFragmentInterfaceDialog() {
    /**
     * Assigned in createContentView, so nothing may read it before the content view exists.
     */
    private lateinit var binding: EmojiDataDialogBinding

    private var adapter: CommonAdapter<EmojiListBean, ItemEmojiDataBinding>? = null

    private val viewModel: LiveViewModel by activityViewModels()

    /**
     * Set by whoever opens the dialog; if it stays null, a tap only dismisses.
     */
    var emojiSelectListener: ((emojiUrl: String) -> Unit)? = null

    override fun createConfig(): BaseConfigDialog {
        val config = super.createConfig()
        // Only the window animation and gravity are changed; every other setting keeps the base
        // config's value.
        config.windowAnimations = R.style.DialogAnimNo
        config.gravity = Gravity.BOTTOM
        return config
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View {
        binding = EmojiDataDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val emojiList = viewModel.getEmojiListData().value
        if (emojiList != null) {
            setupEmojiList(emojiList)
        } else {
            // Nothing is drawn yet; the observer below builds the grid once the load posts a list.
            viewModel.loadEmojiList()
        }
        // Children are clipped to the outline of the container's background, so items never draw
        // past its shape.
        binding.container.clipToOutline = true
        binding.container.outlineProvider = ViewOutlineProvider.BACKGROUND
        // The view lifecycle is the owner here; setupEmojiList still checks isAdded before
        // touching views.
        viewModel.getEmojiListData().observe(viewLifecycleOwner) {
            setupEmojiList(it)
        }
    }

    private fun setupEmojiList(list: List<EmojiListBean>) {
        // Guards against a LiveData emission arriving while the fragment is detached, when
        // requireActivity would throw.
        if (isAdded) {
            // A fresh adapter is built on every call and replaces the previous one, so repeated
            // emissions do not stack items.
            adapter = CommonAdapter(binding = { parent ->
                ItemEmojiDataBinding.inflate(
                    LayoutInflater.from(requireActivity()), parent, false
                )
            }, mBindData = { holder, data: EmojiListBean ->
                holder.binding.tvTitle.text = data.title
                GlideUtils.loadImage(data.cover, holder.binding.ivCover)
                holder.binding.ivCover.setOnClickAction {
                    emojiSelectListener?.invoke(data.emojiLink)
                    dismiss()
                }
            })
            // Five columns per row; a list of 12 emojis fills two full rows plus two items.
            binding.rvReport.layoutManager = GridLayoutManager(requireActivity(), 5)
            binding.rvReport.adapter = adapter
            adapter?.setData(list)
        }
    }
}
