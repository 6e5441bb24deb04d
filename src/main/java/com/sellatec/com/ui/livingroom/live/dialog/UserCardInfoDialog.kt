/*
 * Shows another live-room user's profile card as a dialog. The target id and a settings flag come
 * from the fragment arguments, and they decide which actions are visible. The card then asks the
 * activity-scoped LiveViewModel to load the user and fills every view each time that LiveData
 * emits. Follow, unfollow and report go through the view model. Gift, leave and mic actions are
 * passed to callback properties set by whoever creates the dialog. Mic state sits in companion
 * fields shared by all instances, and onDestroy resets it together with the view model's user
 * value.
 */
package com.sellatec.com.ui.livingroom.live.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.gooey.common.ext.dpToPx
import com.gooey.common.ext.onClick
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.sellatec.com.R
import com.sellatec.com.common.config.UserConfig
import com.sellatec.com.databinding.DialogCardUserBinding
import com.sellatec.com.tools.tool.ToolActivity
import com.sellatec.com.tools.utils.DrawableUtils
import com.sellatec.com.ui.livingroom.dialog.RoomActionListDialog
import com.sellatec.com.ui.livingroom.live.bean.UserEntityBean
import com.sellatec.com.ui.livingroom.live.dialog.base.GeneralFragmentInterfaceDialog
import com.sellatec.com.ui.livingroom.live.model.LiveViewModel
import com.sellatec.com.ui.livingroom.live.utils.GlideUtils
import com.sellatec.com.ui.mine.activity.UserDataActivity
import java.net.URL

class UserCardInfoDialog : GeneralFragmentInterfaceDialog() {

    private lateinit var binding: DialogCardUserBinding
    private val viewModel: LiveViewModel by activityViewModels()


    private var userId: Long = 0
    private var showSettings = false

    companion object {
        /**
         * These flags belong to the companion, so every instance reads the same values. They
         * change only through the setters, and onDestroy puts them back to enabled and not busy.
         */
        private var micEnabled = true
        private var micBusy = false

        fun isMicBusy() = micBusy

        fun isMicEnabled() = micEnabled

        /**
         * The keys "userId" and "isShowSet" must match the ones read in onViewCreated. Keeping
         * them in the Bundle means a recreated fragment gets the same values back.
         */
        fun newInstance(userId: Long, isShowSet: Boolean) = UserCardInfoDialog().apply {
            arguments = Bundle().apply {
                putLong("userId", userId)
                putBoolean("isShowSet", isShowSet)
            }
        }

        fun setMicBusy(busy: Boolean) {
            micBusy = busy
        }

        fun setMicEnabled(enabled: Boolean) {
            micEnabled = enabled
        }
    }

    /** 麦克风点击回调（true/false） */
    var onMicToggle: ((Boolean) -> Unit)? = null

    /**
     * Invoked by the leave button just before dismiss. If it is null, the dialog still closes and
     * nothing else happens.
     */
    var onLeave : (() -> Unit)? = null

    /** 将 UserEntityBean 传出去 */
    var onSendGift: ((UserEntityBean) -> Unit)? = null

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCardUserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments the card falls back to user id 0 with settings hidden.
        userId = arguments?.getLong("userId") ?: 0
        showSettings = arguments?.getBoolean("isShowSet") ?: false

        // Visibility depends on the two fields parsed just above, so it must come after them.
        // Observers are attached before the load is requested.
        updateVisibility()
        initObservers()
        initClickListeners()

        viewModel.loadUserEntity(userId)
    }

    private fun initClickListeners() {
        // 关注/取关按钮
        binding.mLlFocus.onClick {
            // The choice reads the current LiveData value. If no user has loaded yet, null follow
            // is not true, so a tap sends a follow request.
            val current = viewModel.getUserBeanData().value
            if (current?.follow == true) {
                viewModel.cancelUserFollow(userId)
            } else {
                viewModel.userFollow(userId)
            }
        }

        // 跳主页
        binding.mIvAvatar.onClick {
            // Opens the profile screen for the same id under the extra key "userId", then closes
            // the card.
            Intent(requireActivity(), UserDataActivity::class.java).apply {
                putExtra("userId", userId)
                startActivity(this)
            }
            dismiss()
        }

        // 送礼物
        binding.textSendGift.onClick {
            // 直接从当前 UserBean 里拿到 UserEntityBean
            val current = viewModel.getUserBeanData().value
            // If the user data has not arrived yet, the callback is skipped but the dialog still
            // dismisses.
            val userEntity = current?.userInfoRespVO
            if (userEntity != null) {
                onSendGift?.invoke(userEntity)
            }
            dismiss()
        }

        // 聊天
        binding.textChat.onClick {
            ToolActivity.startEaseActivity(requireContext(), userId.toString())
        }

        // 关闭弹窗
        binding.mIvReport.onClick {
            dismiss()
        }

        binding.mLlLeave.onClick {
            onLeave?.invoke()
            dismiss()
        }


        // 禁用/开启麦克风
        binding.mLlMic.onClick {
            // While the mic is busy the tap is ignored and the dialog stays open. Otherwise it
            // asks for the opposite of the shared flag: enabled true leads to invoke(false). The
            // flag itself only changes when setMicEnabled is called.
            if (isMicBusy()) return@onClick
            onMicToggle?.invoke(!isMicEnabled())
            dismiss()
        }

        binding.ivReport.onClick {
            // The report dialog is shown on the parent fragment manager, so it stays up after this
            // card dismisses.
            showReportDialog()
            dismiss()
        }
    }

    fun showReportDialog() {
        val dialog = RoomActionListDialog()
        // Only the target user id is passed; every other parameter is zero or false.
        dialog.setParams(userId, 0, 0, 0, 0, false, false, 0, 0L, 0)

        dialog.show(parentFragmentManager, "ReportDialog")

        // 选择举报原因后提交举报
        dialog.setReportClickListener { targetId, reason ->
            submitReport(targetId, reason)
        }
    }


    private fun submitReport(userId: Long?, reason: String?) {
        // The id and reason go under the keys "userId" and "reason". The userId parameter shadows
        // the field, so the id comes from the report dialog's callback.
        val param: MutableMap<String?, Any?> = HashMap<String?, Any?>()
        param.put("userId", userId)
        param.put("reason", reason)
        viewModel.submitReport(param as Map<String, Any>)
    }

    private fun initObservers() {
        // Runs on every emission of the user value; a null value is skipped by let.
        viewModel.getUserBeanData().observe(viewLifecycleOwner) { userBean ->
            userBean?.let {
                GlideUtils.loadImageWithPlaceholder(it.userInfoRespVO.avatar, binding.mIvAvatar)
                binding.ivOfficial.setVisibility(if (it.userInfoRespVO.isAdmin) View.VISIBLE else View.GONE)

                binding.mTvName.setText(it.userInfoRespVO.nickname)

                // A gender of 0 picks the girl icon and red background; any other value picks the
                // boy icon and blue background.
                binding.mTvAge.setText(userBean.userInfoRespVO.age.toString())

                binding.mTvAge.setCompoundDrawablesWithIntrinsicBounds(
                    if (userBean.userInfoRespVO.gender == 0) R.drawable.icon_white_girl else R.drawable.icon_white_boy,
                    0, 0, 0
                )

                binding.mTvAge.setBackgroundResource(
                    if (userBean.userInfoRespVO.gender == 0) R.drawable.shape_c36_red_bg else R.drawable.shape_c36_blue_bg
                )

                binding.mTvAnchorLevel.setText(it.userInfoRespVO.anchorLevel.toString())
                binding.mTvRichLevel.setText(it.userInfoRespVO.userLevel.toString())

                binding.mIvAnchorLevel.setImageResource(
                    DrawableUtils.getAnchorDrawableID(userBean.userInfoRespVO.anchorLevel)
                )
                binding.imageUserLevel.setImageResource(
                    DrawableUtils.getUserDrawableID(userBean.userInfoRespVO.userLevel)
                )

                // Country is set only when non-empty, otherwise the view keeps whatever text it
                // already has.
                if (!userBean.userInfoRespVO.country.isNullOrEmpty()) {
                    binding.mTvCountry.setText(userBean.userInfoRespVO.country)
                }


                binding.mTvFocus.setText(if (it.follow) R.string.followed else R.string.focus)
                updateFollowButton(it.follow)
                binding.mTvRichLevel.setText(it.userInfoRespVO.userLevel.toString())
                binding.mTvAnchorLevel.setText(it.userInfoRespVO.anchorLevel.toString())

                // The count shows the full list size while at most three icons are drawn. Clearing
                // the container first keeps repeated emissions from stacking icons.
                binding.mTvHasGiftNum.setText(it.giftWall.list.size.toString())
                binding.mLlGiftWall.removeAllViews()

                if (it.giftWall.list.isNullOrEmpty()) {
                    binding.mClGiftWall.setVisibility(View.GONE)
                } else {
                    binding.mClGiftWall.setVisibility(View.VISIBLE)
                    // 逐个添加礼物墙图标
                    for (giftItem in it.giftWall.list.take(3)) {
                        val imageView = ImageView(context)
                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
                        GlideUtils.loadImage(giftItem.image, imageView)
                        // 设置图标的布局参数
                        val layoutParams = LinearLayout.LayoutParams(dpToPx(36), dpToPx(36))
                        layoutParams.marginStart = dpToPx(4)
                        imageView.setLayoutParams(layoutParams)
                        // 将 ImageView 添加到 LinearLayout 中
                        binding.mLlGiftWall.addView(imageView)
                    }
                }

                // BD 标
                binding.ivbd
                    .setVisibility(if (userBean.bd) View.VISIBLE else View.GONE)

                // 业务员 等级
                binding.ivseller.setVisibility(if (userBean.coinSellerLevel > 1) View.VISIBLE else View.GONE)
                // The seller badge appears only for levels above 1; levels 0 and 1 stay hidden.
                if (userBean.coinSellerLevel > 1) {
                    binding.ivseller.setImageResource(
                        DrawableUtils.getSellerDrawable(userBean.coinSellerLevel)
                    )
                }

                // 头像特效
                userBean.userInfoRespVO.avatarFrame?.let { frame ->
                    val url = frame.animation ?: return@let
                    // A malformed URL makes runCatching return null, so no animation is loaded.
                    val svgaUrl = runCatching { URL(url) }.getOrNull() ?: return@let
                    val parser = SVGAParser(binding.root.getContext())
                    parser.decodeFromURL(svgaUrl, object : SVGAParser.ParseCompletion {
                        override fun onComplete(mSVGAVideoEntity: SVGAVideoEntity) {
                            val drawable = SVGADrawable(mSVGAVideoEntity, SVGADynamicEntity())
                            binding.mSvgaImage.setImageDrawable(drawable)
                            // A loops value of 0 makes SVGAImageView repeat the animation without
                            // end.
                            binding.mSvgaImage.loops = 0
                            binding.mSvgaImage.startAnimation()
                        }

                        // A decode failure leaves the avatar frame view as it was.
                        override fun onError() { /* no-op */
                        }
                    }, null)
                }

                // 靓号 vs 默认 ID
                val pretty = userBean.userInfoRespVO.prettyNumber
                // A null pretty number also counts as empty here. In that case the plain numeric
                // id set in updateVisibility is shown.
                if (pretty?.goodsImage.isNullOrEmpty()) {
                    binding.mTvId.setVisibility(View.VISIBLE)
                    binding.mIvNiceNum.setVisibility(View.GONE)
                } else {
                    binding.mTvId.setVisibility(View.GONE)
                    binding.mIvNiceNum.setVisibility(View.VISIBLE)
                    GlideUtils.loadImage(pretty?.goodsImage, binding.mIvNiceNum)
                }

            }
        }

        // The follow flag is changed on the current bean in place, without posting a new value, so
        // the main observer does not run again. The next follow click reads this changed flag.
        viewModel.getCancelFollowUserData().observe(viewLifecycleOwner) { uid ->
            binding.mTvFocus.setText(R.string.focus)
            viewModel.getUserBeanData().value?.follow = false
            updateFollowButton(false)
        }

        viewModel.getFollowUserData().observe(viewLifecycleOwner) { uid ->
            binding.mTvFocus.setText(R.string.followed)
            viewModel.getUserBeanData().value?.follow = true
            updateFollowButton(true)
        }


    }

    private fun updateFollowButton(isFollowed: Boolean) {

        // Text colour and icon switch together between the followed and not-followed looks.
        binding.mTvFocus.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                when (isFollowed) {
                    true -> R.color.color_2A252E46
                    false -> R.color.color_14DACA
                }
            )
        )

        binding.imageFollow.setImageResource(
            when (isFollowed) {
                true -> R.drawable.ic_tick_gray
                false -> R.drawable.ic_add_green
            }
        )

    }

    private fun updateVisibility() {
        updateMicText()
        binding.mTvId.text = userId.toString()
        // Compares the card's user with the logged-in user. On someone else's card, follow, gift,
        // chat and report are shown. Leave and mic appear only on your own card, and only when
        // showSettings is true.
        val myId = UserConfig.getInstance().userId.toLong()
        binding.mLlFocus.isVisible = userId != myId
        binding.textSendGift.isVisible = userId != myId
        binding.textChat.isVisible = userId != myId
        binding.mLlLeave.isVisible = showSettings && userId == myId
        binding.mLlMic.isVisible = showSettings && userId == myId
        binding.ivReport.isVisible = userId != myId
    }


    private fun updateMicText() {
        // The label names the action a tap would take: while the mic is enabled it reads turn_off.
        binding.mTvMic.setText(
            resources.getString(
                if (micEnabled) R.string.turn_off else R.string.turn_on
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The user LiveData is scoped to the activity and hands its last value to new observers.
        // Clearing it stops the next card from showing this user before its own load finishes. The
        // mic flags return to their defaults for the same reason.
        viewModel.getUserBeanData().value = null
        micEnabled = true
        micBusy = false
    }

}
