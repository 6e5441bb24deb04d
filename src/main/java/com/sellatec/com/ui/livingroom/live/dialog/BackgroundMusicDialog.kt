/*
 * Shows a bottom sheet that lists locally saved music and lets the user play, pause or resume a
 * track through AgoraRTCHelper. onViewCreated opens the preferences store first. initRecycl then
 * reads the saved list from that store and binds each row against the helper's current track and
 * mixing state. Tapping a row's play button changes the helper's playback and then rebinds every
 * row, so the row look follows the helper. The edit button opens BackgroundMusicActivity and
 * closes the sheet.
 */
package com.sellatec.com.ui.livingroom.live.dialog

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.gooey.common.ext.onClick
import com.sellatec.com.R
import com.sellatec.com.databinding.BackgroundMusicDialogBinding
import com.sellatec.com.databinding.ItemBackgroundMusicBinding
import com.sellatec.com.tools.tool.ToolSp
import com.sellatec.com.ui.livingroom.activity.BackgroundMusicActivity
import com.sellatec.com.ui.livingroom.bean.AudioInfo
import com.sellatec.com.ui.livingroom.live.adapter.CommonAdapter
import com.sellatec.com.ui.livingroom.live.agora.AgoraRTCHelper
import com.sellatec.com.ui.livingroom.live.dialog.base.BaseConfigDialog
import com.sellatec.com.ui.livingroom.live.dialog.base.GeneralFragmentInterfaceDialog
import com.sellatec.com.ui.livingroom.live.utils.GeneralUtils
import com.sellatec.com.ui.livingroom.live.utils.GlideUtils

class BackgroundMusicDialog : GeneralFragmentInterfaceDialog() {

    /**
     * Inflated in createContentView, so it cannot be read before that has run.
     */
    private lateinit var mBinding: BackgroundMusicDialogBinding
    private var dismissCallback: ((String) -> Unit)? = null
    /**
     * Created in onViewCreated before initRecycl runs, because initRecycl reads the saved music
     * through it and a lateinit read before assignment throws.
     */
    private lateinit var mSpInvite: ToolSp
    /**
     * The rows handed to the adapter; initRecycl refills it on each call.
     */
    private val audioList = ArrayList<AudioInfo>()

    private var adapter: CommonAdapter<AudioInfo, ItemBackgroundMusicBinding>? = null

    private fun initRecycl() {
        // Clearing first keeps a repeat call from listing the same tracks twice.
        audioList.clear()
        // If no list is stored, audioList stays empty and the sheet shows no rows.
        GeneralUtils.getLocalMusicBeans(mSpInvite)?.let { audioList.addAll(it) }
        adapter = CommonAdapter(
            { vg ->
                ItemBackgroundMusicBinding.inflate(LayoutInflater.from(requireActivity()), vg, false)
            }
        ) { holder, data: AudioInfo ->
            if (data.path == AgoraRTCHelper.getCurrentMusic()?.path && AgoraRTCHelper.audioMixingState.value == 1) {
                // The pause look appears only when this row's path matches the helper's current
                // track and the mixing state is 1; any other state, even for the current track,
                // gets the play look.
                holder.binding.ivMusicPlay.setBackgroundResource(R.drawable.icon_music_pause)
                holder.binding.ivMusicShade.visibility = View.VISIBLE
                holder.binding.mTvMusicTitle.visibility = View.VISIBLE
                holder.binding.tvMusicTitle.visibility = View.INVISIBLE
            } else {
                holder.binding.ivMusicPlay.setBackgroundResource(R.drawable.icon_music_play)
                holder.binding.mTvMusicTitle.visibility = View.GONE
                holder.binding.tvMusicTitle.visibility = View.VISIBLE
                holder.binding.ivMusicShade.visibility = View.GONE
                GlideUtils.loadGifResource(0, holder.binding.ivMusicPlaying)
            }
            // Both title views get the same file name, and the branch above leaves only one of
            // them visible.
            holder.binding.mTvMusicTitle.text =
                GeneralUtils.getFileNameFromPath(data.path)
            holder.binding.tvMusicTitle.text = GeneralUtils.getFileNameFromPath(data.path)
            holder.binding.tvMusicContent.text = data.format
            holder.binding.tvMusicTime.text = data.duration
            holder.binding.ivMusicPlay.onClick {

                // For the current track the mixing state picks the action: 1 pauses, 2 resumes, 0
                // calls playMusic; any other value does nothing. Any other track is started with
                // playMusic.
                if (data.path == AgoraRTCHelper.getCurrentMusic()?.path) {
                    when (AgoraRTCHelper.audioMixingState.value) {
                        1 -> {
                            AgoraRTCHelper.pauseMusic()
                        }

                        2 -> {
                            AgoraRTCHelper.resumeMusic()
                        }

                        0 -> {
                            AgoraRTCHelper.playMusic(data.path, data)
                        }

                    }
                }else{
                    AgoraRTCHelper.playMusic(data.path, data)
                }
                // Rebinds every row rather than this one alone, since switching tracks also
                // changes the row that was current before.
                adapter?.notifyDataSetChanged()
            }
        }

        mBinding.rvReport.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        mBinding.rvReport.adapter = adapter
        adapter?.setData(audioList)
    }

    /**
     * Pins the sheet to the bottom of the screen with a dimmed background.
     */
    override fun createConfig(): BaseConfigDialog {
        return super.createConfig().apply {
            windowAnimations = R.style.DialogAnimNo
            gravity = Gravity.BOTTOM
            isDimmed = true
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = BackgroundMusicDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    fun setDismissCallback(callback: ((String) -> Unit)?) {
        dismissCallback = callback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mSpInvite = ToolSp(requireActivity(), "spinvite", 0)
        initRecycl()
        mBinding.ivClose.onClick {
            dismiss()
        }
        mBinding.tvEdit.onClick {
            // The list is built only in onViewCreated, so edits made in that activity appear the
            // next time a dialog's view is created.
            startActivity(Intent(requireActivity(), BackgroundMusicActivity::class.java))
            dismiss()
        }
    }

}
