/*
 * Shows a list of saved audio tracks, lets the user play, pause or resume one through
 * AgoraRTCHelper's audio mixing, and adds more tracks from the system document picker. initView
 * creates the ToolSp store before setupRecyclerView reads the saved tracks from it, so that order
 * must hold. Adding music runs from the permission check to the picker, then onActivityResult,
 * then addMusicFromUri for each chosen URI. The whole list is then saved, reread from the store
 * and handed to the adapter. audioList is shared by these steps and the adapter, and llAddMusic is
 * visible whenever audioList is empty.
 */
package com.sellatec.com.ui.livingroom.activity

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.gooey.common.ext.getResColor
import com.gooey.common.ext.getResString
import com.gooey.common.ext.onClick
import com.sellatec.com.R
import com.sellatec.com.databinding.BackgroundMusicActivityBinding
import com.sellatec.com.databinding.ItemBackgroundMusicBinding
import com.sellatec.com.tools.tool.ToolSp
import com.sellatec.com.ui.livingroom.bean.AudioInfo
import com.sellatec.com.ui.livingroom.live.BaseActivity
import com.sellatec.com.ui.livingroom.live.adapter.CommonAdapter
import com.sellatec.com.ui.livingroom.live.agora.AgoraRTCHelper
import com.sellatec.com.ui.livingroom.live.utils.GeneralUtils
import com.sellatec.com.ui.livingroom.live.utils.GlideUtils
import pub.devrel.easypermissions.EasyPermissions

class BackgroundMusicActivity :
    BaseActivity<BackgroundMusicActivityBinding>(BackgroundMusicActivityBinding::inflate),
    EasyPermissions.PermissionCallbacks {

    /**
     * Marks picker results in onActivityResult; the permission request uses its own code, which
     * the permission callbacks ignore.
     */
    private val requestCode = 1
    private var adapter: CommonAdapter<AudioInfo, ItemBackgroundMusicBinding>? = null
    private val audioList = ArrayList<AudioInfo>()
    /**
     * Assigned in initView; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mSpInvite: ToolSp

    private fun setupRecyclerView() {
        // Clearing first keeps a repeated call from duplicating the saved tracks.
        audioList.clear()
        val localMusicBeans = GeneralUtils.getLocalMusicBeans(mSpInvite)
        if (localMusicBeans != null) {
            audioList.addAll(localMusicBeans)
        }
        // Rows are bound from the helper's current track and mixing state at bind time, so a row
        // changes only when the adapter is refreshed.
        adapter = CommonAdapter(
            binding = { parent: ViewGroup ->
                ItemBackgroundMusicBinding.inflate(LayoutInflater.from(this), parent, false)
            },
            mBindData = { holder, data: AudioInfo ->
                val binding = holder.binding
                // Mixing state: 0 = stopped, 1 = playing, 2 = paused
                if (data.path == AgoraRTCHelper.getCurrentMusic()?.path && AgoraRTCHelper.audioMixingState.value == 1) {
                    // Only the row whose path matches the current track while the state is 1 gets
                    // the pause icon and shade. Every other row, including the current track when
                    // paused or stopped, shows the play icon.
                    binding.ivMusicPlay.setBackgroundResource(R.drawable.icon_music_pause)
                    binding.ivMusicShade.visibility = View.VISIBLE
                    binding.mTvMusicTitle.visibility = View.VISIBLE
                    binding.tvMusicTitle.visibility = View.INVISIBLE
                } else {
                    binding.ivMusicPlay.setBackgroundResource(R.drawable.icon_music_play)
                    binding.mTvMusicTitle.visibility = View.GONE
                    binding.tvMusicTitle.visibility = View.VISIBLE
                    binding.ivMusicShade.visibility = View.GONE
                    GlideUtils.loadGifResource(
                        0,
                        binding.ivMusicPlaying
                    )
                }
                binding.mTvMusicTitle.text =
                    GeneralUtils.getFileNameFromPath(data.path)
                binding.tvMusicTitle.text =
                    GeneralUtils.getFileNameFromPath(data.path)
                binding.tvMusicContent.text = data.format
                binding.tvMusicTime.text = data.duration
                binding.ivMusicPlay.onClick {
                    // For the current track, state 0 restarts it, 1 pauses it and 2 resumes it,
                    // and any other state does nothing. Tapping a different track starts it with
                    // playMusic.
                    if (data.path == AgoraRTCHelper.getCurrentMusic()?.path) {
                        when (AgoraRTCHelper.audioMixingState.value) {
                            0 -> AgoraRTCHelper.playMusic(data.path,data)
                            1 -> AgoraRTCHelper.pauseMusic()
                            2 -> AgoraRTCHelper.resumeMusic()
                        }
                    } else AgoraRTCHelper.playMusic(data.path, data)
                    // Rebinding all rows lets the previously playing row drop its pause icon as
                    // well.
                    adapter?.notifyDataSetChanged()
                }
            },
        )
        binding.rvReport.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvReport.adapter = adapter
        adapter?.setData(audioList)
        // Shows the add-music prompt only while the list is empty.
        binding.llAddMusic.visibility = if (audioList.isNotEmpty())  View.GONE else View.VISIBLE
    }
    private fun openMusicPicker() {
        // With EXTRA_ALLOW_MULTIPLE, several picks come back in clipData and a single pick in
        // data; onActivityResult handles both.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            type = "audio/*"
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        startActivityForResult(Intent.createChooser(intent, "Choose Music"), requestCode)
    }

    /**
     * Appends one track to audioList without saving it; callers save and refresh afterwards.
     */
    private fun addMusicFromUri(uri: Uri?) {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        try {
            // If the retriever cannot open the source, nothing is added.
            mediaMetadataRetriever.setDataSource(this, uri)
        } catch (e: RuntimeException) {
            // A file the retriever cannot open is skipped.
            mediaMetadataRetriever.release()
            return
        }

        val mimeType = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
        // A missing duration falls back to 0 ms before formatting.
        val durationMs = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
        val duration = GeneralUtils.formatDuration(durationMs)

        // Null when the file has no embedded picture or BitmapFactory cannot decode it.
        val albumArt = mediaMetadataRetriever.embeddedPicture?.let {
            BitmapFactory.decodeByteArray(it, 0, it.size)
        }

        // Released before the path lookup, since no more metadata is read.
        mediaMetadataRetriever.release()

        // When no path can be resolved, the track is skipped silently.
        val path = GeneralUtils.getPathFromUri(this, uri!!)
        path?.let {
            // A missing MIME type is stored as an empty string.
            val musicInfo = AudioInfo(it, mimeType ?: "", duration, albumArt)
            audioList.add(musicInfo)
        }
    }
    fun checkPermissionAndPickMusic() {
        // API 33 and above use the granular audio permission; older versions use storage read
        // access.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_AUDIO
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

        when {
            EasyPermissions.hasPermissions(this, permission) -> {
                openMusicPicker()
            }
            else -> {
                // The answer arrives in onRequestPermissionsResult, which hands it to
                // EasyPermissions to call onPermissionsGranted or onPermissionsDenied.
                EasyPermissions.requestPermissions(this,getString(R.string.permissions_required), 10000000, permission)
            }
        }
    }

    override fun initListener() {
        super.initListener()
        binding.includeTitle.flTitleLeft.onClick {
            finish()
        }
        binding.tvAddMusic.onClick {
            checkPermissionAndPickMusic()
        }
        binding.includeTitle.tvTitleRight.onClick {
            checkPermissionAndPickMusic()
        }
    }

    override fun initView(saveInstanceState: Bundle?) {
        super.initView(saveInstanceState)
        // Must run before setupRecyclerView, which reads saved tracks from this store.
        mSpInvite = ToolSp(this, "spinvite", 0)
        binding.includeTitle.tvTitleCenter.text = getResString(R.string.music)
        binding.includeTitle.tvTitleRight.text = getResString(R.string.add_music)
        binding.includeTitle.tvTitleRight.setTextColor(getResColor(R.color.color_14DACA))
        setupRecyclerView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes are ignored.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            data?.let {
                val clipData = it.clipData
                if (clipData != null) {
                    for (i in 0 until clipData.itemCount) {
                        val uri = clipData.getItemAt(i).uri
                        addMusicFromUri(uri)
                    }
                    // Saving and then rereading makes audioList match the stored data. If the
                    // reread returns null, the in-memory list is kept as is.
                    GeneralUtils.saveLocalMusicBeans(mSpInvite, audioList)
                    val localMusicBeans = GeneralUtils.getLocalMusicBeans(mSpInvite)
                    if (localMusicBeans != null) {
                        audioList.clear()
                        audioList.addAll(localMusicBeans)
                    }
                    adapter?.setData(audioList)
                } else {
                    // A single pick with no URI changes nothing but still updates the empty-state
                    // prompt below.
                    val uri = it.data
                    uri?.let { u ->
                        addMusicFromUri(u)
                        GeneralUtils.saveLocalMusicBeans(mSpInvite, audioList)
                        val localMusicBeans = GeneralUtils.getLocalMusicBeans(mSpInvite)
                        if (localMusicBeans != null) {
                            audioList.clear()
                            audioList.addAll(localMusicBeans)
                        }
                        adapter?.setData(audioList)
                    }
                }
                // Updated again here because tracks may have been added.
                binding.llAddMusic.visibility = if (audioList.isNotEmpty())  View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Any denial sends the user to the app settings screen.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        GeneralUtils.openAppSettings(this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Reached after a successful request, so the picker opens without a second tap.
        openMusicPicker()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Without this forwarding, EasyPermissions never calls the granted or denied callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

}
