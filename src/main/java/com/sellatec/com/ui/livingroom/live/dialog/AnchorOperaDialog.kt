/*
 * Dialog for acting on one occupied seat in a live room: it shows the seat user's avatar and name,
 * and offers a "down" action and a mute toggle. Callers build it through newInstance, which packs
 * the values into the fragment arguments. onViewCreated reads them back and checks the seat list
 * held in the activity-scoped LiveViewModel. Each click looks up the seat again, sends
 * removeSeatUser or setAudienceMicSeat, and then dismisses.
 */
package com.sellatec.com.ui.livingroom.live.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.gooey.common.ext.onClick
import com.sellatec.com.R
import com.sellatec.com.databinding.DialogOperaAnchorBinding
import com.sellatec.com.ui.livingroom.live.dialog.base.GeneralFragmentInterfaceDialog
import com.sellatec.com.ui.livingroom.live.model.LiveViewModel
import com.sellatec.com.ui.livingroom.live.utils.GlideUtils

class AnchorOperaDialog : GeneralFragmentInterfaceDialog() {

    private lateinit var binding: DialogOperaAnchorBinding
    //麦序房间ID
    private var roomId: Long = 0

    //用户麦位位置
    private var position: Int = 0
    private var avatar: String = ""
    private var nicName: String = ""
    private var micState: Boolean = false

    /**
     * Scoped to the host activity, so this reads the same seat list the activity holds rather than
     * a fresh copy.
     */
    private val viewModel by activityViewModels<LiveViewModel>()

    companion object {
        private var parentGroup: ViewGroup? = null

        /**
         *@param position 当前坐姿下标
         * @param avatar 麦位用户头像
         * @param nicName 麦位用户名称
         * @param micState 连麦状态
         */
        fun newInstance(
            roomId: Long,
            position: Int,
            avatar: String,
            nicName: String,
            micState: Boolean
        ): AnchorOperaDialog {
            // The keys written here must match those read in onViewCreated, because the values
            // reach the dialog only through this Bundle.
            val args = Bundle()
            args.putLong("roomId", roomId)
            args.putInt("position", position)
            args.putString("avatar", avatar)
            args.putString("nicName", nicName)
            args.putBoolean("micState", micState)
            val fragment = AnchorOperaDialog()
            fragment.arguments = args
            return fragment
        }

        fun setParentGroup(parent: ViewGroup?) {
            parentGroup = parent
        }
    }


    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogOperaAnchorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.run {
            roomId = getLong("roomId")
            position = getInt("position")
            // The default of "" means a missing key gives an empty string instead of null.
            avatar = getString("avatar", "")
            nicName = getString("nicName", "")
            micState = getBoolean("micState")

            GlideUtils.loadImage(avatar, binding.mIvAvatar)
            binding.mTvName.text = nicName

            viewModel.getRoomSeatInfoData().value?.let {
                // This guards the index: with a list of size 8, position 8 is skipped and the
                // label keeps its layout state.
                if (it.size > position) {
                    run {
                        val seatInfo = it[position]
                        // The button is visible only for the owner's seat or when micStatus is
                        // true; its text shows mute when micStatus is true, otherwise voice_on.
                        binding.tvNoSeat.visibility =
                            if (seatInfo?.isOwner == true || seatInfo?.micStatus == true)
                                View.VISIBLE else View.GONE
                        binding.tvNoSeat.text =
                            getString(if (seatInfo?.micStatus == true) R.string.mute else R.string.voice_on)
                    }
                }
            }
        }

        binding.tvSeatDown.onClick {
            //下麦
            if (roomId > 0) {
                viewModel.getRoomSeatInfoData().value?.let {
                    if (it.size > position) {
                        // A null entry at this index means no seat data, so nothing is removed.
                        it[position]?.let {
                            viewModel.removeSeatUser(roomId, position)
                        }
                    }
                }
            }
            dismiss()
        }

        binding.tvNoSeat.onClick {
            //静麦
            if (roomId > 0) {
                viewModel.getRoomSeatInfoData().value?.let {
                    if (it.size > position) {
                        it[position]?.let { seat ->
                            viewModel.setAudienceMicSeat(
                                roomId,
                                position,
                                if (!seat.micStatus) 1 else 0
                            )
                        }
                    }
                }
            }
            dismiss()
        }
    }


}
