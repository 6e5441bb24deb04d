/*
 * Settings dialog for a live room. It reads the room id, cover, title and type from its arguments
 * and shares state with the activity's LiveViewModel. The sound toggle mutes or unmutes all remote
 * audio through AgoraRTCHelper and stores the result in the view model, so reopening the dialog
 * shows the same state. An owner check against the current user decides whether room settings and
 * background music or the report entry is shown. Create it with newInstance so the arguments exist
 * before onViewCreated reads them.
 */
package com.sellatec.com.ui.livingroom.live.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gooey.common.ext.click
import com.sellatec.com.R
import com.sellatec.com.common.config.UserConfig
import com.sellatec.com.databinding.DialogSetRoomBinding
import com.sellatec.com.ui.livingroom.activity.BackgroundMusicActivity
import com.sellatec.com.ui.livingroom.activity.CreateRoomActivity
import com.sellatec.com.ui.livingroom.dialog.RoomActionListDialog
import com.sellatec.com.ui.livingroom.live.agora.AgoraRTCHelper
import com.sellatec.com.ui.livingroom.live.dialog.base.GeneralFragmentInterfaceDialog
import com.sellatec.com.ui.livingroom.live.model.LiveViewModel

/**
 *
 *设置页面弹窗
 */
class SetRoomDialog : GeneralFragmentInterfaceDialog() {
    private lateinit var mBinding: DialogSetRoomBinding
    /**
     * Lazy, so the activity is first looked up in onViewCreated, after the fragment is attached.
     */
    private val liveViewModel: LiveViewModel by lazy {
        LiveViewModel.fromActivity(requireActivity())
    }
    private var roomId=0L
    private var cover: String = ""     // 房间封面
    private var title: String = ""
    private var type:String=""
    companion object{
        private var hostContainer: ViewGroup? = null

        /**
         * The bundle keys here must match the ones read back in onViewCreated.
         */
        fun newInstance(
            roomId: Long,
            cover: String,
            title: String,
            type:String
        ): SetRoomDialog {
            val args = Bundle()
            args.putLong("roomId", roomId)
            args.putString("cover", cover)
            args.putString("title", title)
            args.putString("type", type)

            val fragment = SetRoomDialog()
            fragment.arguments = args
            return fragment
        }

        fun setHostContainer(container: ViewGroup?){
            hostContainer =  container
        }
    }
    override fun createContentView(
        inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = DialogSetRoomBinding.inflate(inflater, parent, false)
        return mBinding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to 0L and empty strings.
        roomId = arguments?.getLong("roomId") ?: 0L
        cover = arguments?.getString("cover") ?: ""
        title = arguments?.getString("title") ?: ""
        type = arguments?.getString("type") ?: ""
        // A null value means no mute state has been stored yet, and the button keeps its layout
        // default.
        val muteSelf = liveViewModel.getRoomSoundMuteData().value
        if(muteSelf!=null){
            mBinding.tvRoomSound.isSelected = muteSelf!!
            mBinding.tvRoomSound.text = if (muteSelf!!) getString(R.string.mute) else  getString(R.string.voice_on)
        }
        mBinding.tvRoomSound.click {
            // It requests the opposite of the current selection. Only when the call returns true
            // do the button and the shared state flip. For example, unselected requests mute true,
            // and on success the button becomes selected with the mute text.
            val mute=AgoraRTCHelper.muteAllRemoteAudio(!it.isSelected)
            if(mute){
                it.isSelected = !it.isSelected
                mBinding.tvRoomSound.text = if (mBinding.tvRoomSound.isSelected) getString(R.string.mute) else getString(R.string.voice_on)
                liveViewModel.getRoomSoundMuteData().value=mBinding.tvRoomSound.isSelected
            }
        }
        val detailBean = liveViewModel.getDetailRoomPayBeanData().value
        // With no room detail the user counts as not the owner, so only Report is shown.
        val mineRoom =detailBean!=null&& detailBean.userId== UserConfig.getInstance().userId.toLong()
        mBinding.tvRoomSet.visibility=if(mineRoom)  View.VISIBLE else View.GONE
        mBinding.tvMusic.visibility=if(mineRoom)  View.VISIBLE else View.GONE
        mBinding.tvReport.visibility=if(mineRoom)  View.GONE else View.VISIBLE
        mBinding.tvReport.click {
            // The detail is read again at click time. If it is null, nothing happens and the
            // dialog stays open.
            liveViewModel.getDetailRoomPayBeanData().value?.let {
                // The report dialog goes on parentFragmentManager rather than
                // childFragmentManager, so dismissing this dialog does not remove it.
                this.showReportDialog(it.userId)
                this.dismiss()
            }
        }
        mBinding.tvMusic.click {
            //背景音乐页面
            val intent  = Intent(requireActivity(), BackgroundMusicActivity::class.java)
            startActivity(intent)
            dismiss()
        }
        // 设置
        mBinding.tvRoomSet.click {
            // If the fragment is detached, no screen opens, but the dialog still dismisses.
            val activity = activity
            if (activity != null) {
                val intent = Intent(activity, CreateRoomActivity::class.java)
                intent.putExtra("roomId", roomId)
                activity.startActivity(intent)
            }
            dismiss()
        }

        //邀请
        mBinding.tvInvite.click {
            // It is shown as a child of this dialog, and this dialog stays open underneath.
            val inviteListDialog=InviteListDialog.newInstance(roomId, cover, title, type)
            inviteListDialog.show(
                childFragmentManager,
                "GMListDialog"
            )
        }
    }

    fun showReportDialog(userId: Long) {
        val dialog = RoomActionListDialog()
        dialog.setParams(userId, 0, 0, 0,0,false,false,0,0,0)
        dialog.show(parentFragmentManager, "ReportDialog")
        // 举报用户
        dialog.setReportClickListener { id, content ->
            val map = mapOf("userId" to id,"reason" to content)
            liveViewModel.submitReport(map)
        }
    }
}
