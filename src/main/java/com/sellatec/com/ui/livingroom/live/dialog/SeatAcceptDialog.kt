/*
 * Asks the user to accept or refuse a seat in a live room, showing a name passed in by the caller.
 * Seat number, room id and name travel in fragment arguments. Accepting asks the activity's
 * LiveViewModel to enter that seat and closes the dialog, while refusing only closes it.
 */
package com.sellatec.com.ui.livingroom.live.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gooey.common.ext.onClick
import com.sellatec.com.databinding.DialogSeatAcceptBinding
import com.sellatec.com.ui.livingroom.live.dialog.base.BaseConfigDialog
import com.sellatec.com.ui.livingroom.live.dialog.base.GeneralFragmentInterfaceDialog
import com.sellatec.com.ui.livingroom.live.model.LiveViewModel

class SeatAcceptDialog : GeneralFragmentInterfaceDialog() {

    private lateinit var binding: DialogSeatAcceptBinding

    private val viewModel by lazy { LiveViewModel.fromActivity(requireActivity()) }

    companion object {
        /**
         * The values go into the arguments Bundle so they are restored if the fragment is
         * recreated.
         */
        fun newInstance(seatNo: Int, roomId: Long, name: String): SeatAcceptDialog {
            return SeatAcceptDialog().apply {
                arguments = Bundle().apply {
                    putInt("seatNo", seatNo)
                    putLong("roomId", roomId)
                    putString("name", name)
                }
            }
        }
    }

    override fun createConfig(): BaseConfigDialog {
        return super.createConfig().apply {
            // Overrides the base config so the dialog sits in the centre of the screen.
            gravity = Gravity.CENTER
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSeatAcceptBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            val name = it.getString("name")
            binding.mTvName.text = name
        }

        binding.mTvAccept.onClick {
            arguments?.let {
                val seatNo = it.getInt("seatNo")
                val roomId = it.getLong("roomId")
                // A missing room id reads as 0 and skips the request, but the dialog still
                // dismisses.
                if (roomId > 0L) viewModel.enterSeat(roomId, seatNo)
                dismiss()
            }
        }

        binding.tvRefuse.onClick {
            dismiss()
        }

    }

}
