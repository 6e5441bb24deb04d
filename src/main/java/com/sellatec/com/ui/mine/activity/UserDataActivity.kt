/*
 * Shows a user's profile page and lets the viewer follow, chat with, block or unblock that user.
 * initData reads the user id from the intent, and onResume asks UserViewModel to load that user.
 * The userBeanData observer then fills in every section of the page from the UserBean it receives.
 * Follow results and resultData emissions come back through observers that update the shared
 * `followed` flag or reload the profile. The load is skipped while userId is still 0, so initData
 * must have read the id before onResume runs.
 */
package com.sellatec.com.ui.mine.activity

import android.content.Intent
import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.gooey.common.ext.formatCountry
import com.gooey.common.ext.onClick
import com.google.gson.reflect.TypeToken
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.sellatec.com.R
import com.sellatec.com.common.config.UserConfig
import com.sellatec.com.databinding.ItemUserdataGiftWallBinding
import com.sellatec.com.databinding.UserDataFragmentBinding
import com.sellatec.com.tools.tool.ToolActivity
import com.sellatec.com.tools.utils.DrawableUtils
import com.sellatec.com.tools.utils.ToastUtils
import com.sellatec.com.ui.livingroom.dialog.RoomActionListDialog
import com.sellatec.com.ui.livingroom.live.BaseActivity
import com.sellatec.com.ui.livingroom.live.ActivityChatLive
import com.sellatec.com.ui.livingroom.live.adapter.CommonAdapter
import com.sellatec.com.ui.livingroom.live.bean.ContributionRankingItemBean
import com.sellatec.com.ui.livingroom.live.bean.GiftBean
import com.sellatec.com.ui.livingroom.live.bean.UserBean
import com.sellatec.com.ui.livingroom.live.model.LiveViewModel
import com.sellatec.com.ui.livingroom.live.model.UserViewModel
import com.sellatec.com.ui.livingroom.live.utils.GeneralUtils
import com.sellatec.com.ui.livingroom.live.utils.GlideUtils
import com.sellatec.com.ui.livingroom.live.utils.GsonUtils
import com.sellatec.com.ui.mine.adapter.AdapterPhotosBanner
import com.sellatec.com.ui.mine.dialog.CustomDialog
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import java.net.URL

class UserDataActivity : BaseActivity<UserDataFragmentBinding>(UserDataFragmentBinding::inflate) {

    /**
     * Id of the profile being shown, read from the "userId" extra; 0 means no id. It is compared
     * with UserConfig's id to decide whether this is the viewer's own profile.
     */
    private var userId: Long = 0
    /**
     * Set from UserBean.follow on each load and by the follow and unfollow observers; the follow
     * button reads it to choose which request to send.
     */
    private var followed: Boolean = false
    /**
     * The most recent profile received, stored by setUserBean each time userBeanData emits.
     */
    private var userBean: UserBean? = null

    /**
     * Both view models are created lazily on first access through their forActivity factories.
     */
    private val userViewModel by lazy { UserViewModel.forActivity(this) }
    private val roomViewModel by lazy { LiveViewModel.forActivity(this) }

    /**
     * Image URLs for the banner, rebuilt on every profile emission before initBanner runs.
     */
    private val photoList = ArrayList<String>()

    /**
     * Attaches a new AdapterPhotosBanner over photoList each time it is called, with a 3000 ms
     * loop time, a corner radius of 20 and a circle indicator.
     */
    private fun initBanner() {
        binding.banner.setAdapter(AdapterPhotosBanner(photoList))
            .setLoopTime(3000L)
            .setBannerRound(20f)
            .setIndicator(CircleIndicator(binding.root.context))
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {

                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })
    }

    /**
     * Applies the colours and icon for the current `followed` value, then sets the matching label
     * text.
     */
    private fun updateFollowView() {
        // 更新关注按钮
        updateFollowStyle(followed)
        if (followed) {
            binding.followText.text = getString(R.string.followed)
        } else {
            binding.followText.text = getString(R.string.follow)
        }
    }

    /**
     * When followed, uses the gray background, the dimmed text colour and the tick icon; otherwise
     * uses the cyan stroke background, the accent text colour and the add icon.
     */
    private fun updateFollowStyle(isFollowed: Boolean) {
        // 更换按钮整体背景
        binding.clFollow.setBackgroundResource(
            if (isFollowed) R.drawable.shape_c8_line_gray_bg4
            else R.drawable.shape_c8_cyan_stroke_transparent_bg
        )

        // 更换文字颜色
        binding.followText.setTextColor(
            ContextCompat.getColor(
                this,
                if (isFollowed) R.color.color_0F1A1F_32 else R.color.color_11D6C6
            )
        )

        // 更换图标
        binding.followIcon.setImageResource(
            if (isFollowed) R.drawable.ic_tick_gray else R.drawable.ic_add_green
        )
    }

    override fun initClick() {
        super.initClick()
        // The click only sends the request; `followed` and the button style change later, when the
        // view model's follow or cancel-follow data emits.
        binding.clFollow.onClick {
            if (followed) {
                roomViewModel.cancelUserFollow(userId)
            } else {
                roomViewModel.userFollow(userId)
            }
        }

        binding.clChat.onClick {
            ToolActivity.startEaseActivity(this, userId.toString())
        }

        binding.ivBackBlack.onClick {
            finish()
        }
        binding.ivBack.onClick {
            finish()
        }
        //编辑或其他操作
        binding.ivTopOpera.onClick {
            // The stored id is converted and compared with this profile's id; if it is null the
            // comparison is false and the branch for another user's profile runs.
            if (userId == UserConfig.getInstance().userId?.toLong()) {
                val intent = Intent(this, PersonaDataActivity::class.java)
                intent.putExtra("userId", userId)
                startActivity(intent)
            } else {
                val roomActionDialog = RoomActionListDialog()
                roomActionDialog.setParams(userId, 4, 0, 0, 0, false,false,0,0, 0)
                roomActionDialog.show(supportFragmentManager, "RoomActionListDialog")
                // Any action chosen in the list opens the same confirmation dialog, because the
                // tag and type arguments are ignored here.
                roomActionDialog.setClickListener { _, tag, type ->
                    val dialog = CustomDialog()
                    dialog.setTitleAndContent(getString(R.string.tip), getString(R.string.is_frozen))
                    dialog.show(supportFragmentManager, "CustomDialog")
                    dialog.setClickListener(object : CustomDialog.ClickListener {
                        override fun onCancel() {
                            dialog.dismissAllowingStateLoss()
                        }

                        override fun onEnsure() {
                            // Dismisses the dialog after sending the block request; the page
                            // itself is reloaded only when resultData later emits.
                            userViewModel.addBlock(userId)
                            dialog.dismissAllowingStateLoss()
                        }

                    })
                }
            }
        }

        // mTvId, mIvNiceNum and ivCopy all copy mTvId's text, which includes the prefix: for id
        // 123 the clipboard gets "ID:123".
        binding.mTvId.onClick {
            GeneralUtils.copyToClipboard(binding.mTvId.text.toString())
            ToastUtils.showShort(getString(R.string.copy_success))
        }

        binding.mIvNiceNum.onClick {
            GeneralUtils.copyToClipboard(binding.mTvId.text.toString())
            ToastUtils.showShort(getString(R.string.copy_success))
        }

        binding.ivCopy.onClick {
            GeneralUtils.copyToClipboard(binding.mTvId.text.toString())
            com.sellatec.com.tools.utils.ToastUtils.showShort(getString(R.string.copy_success))
        }

        // Only sends the unblock request; the page is refreshed by the resultData observer.
        binding.tvCancelBlack.onClick {
            userViewModel.cancelBlock(userId)
        }

        binding.tvGiftTitle.onClick {

        }

        // Opens the contribution-rank web page in WebViewActivity, with extras that turn on the
        // toolbar, immersive mode and contribution mode.
        binding.tvContribute.onClick {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("web_url", "https://web.example/h5/#/contribution_rank")
            intent.putExtra("is_h5", true)
            intent.putExtra("toolbar_isshow", true)
            intent.putExtra("isimmersionbar", true)

            intent.putExtra("isimmersionbar", true)
            intent.putExtra("iscontribution", true)
            startActivity(intent)
        }

    }

    override fun initObserver() {
        super.initObserver()

        // Any resultData emission reloads the profile so that the page shows the server's state
        // after an action.
        userViewModel.resultData.observe(this) {
            if (userId != 0L) {
                userViewModel.loadUserEntity(userId)
            }
        }
        roomViewModel.getCancelFollowUserData().observe(this) {
            followed = false
            updateFollowView()
        }
        roomViewModel.getFollowUserData().observe(this) {
            followed = true
            updateFollowView()
        }
        // Renders the whole page from a loaded UserBean. The blocked cases return early, so on
        // those paths the scroll view and the follow button are not made visible.
        userViewModel.userBeanData.observe(this) {
            setUserBean(it)
            binding.ivOfficial.visibility = if (it.userInfoRespVO.isAdmin) {
                View.VISIBLE
            } else View.GONE
            binding.userNameBlackText.text = it.userInfoRespVO?.nickname

            // The viewer is blocked by this user: the blocked text is shown and the unblock button
            // is hidden.
            if (it.blackMe) {
                binding.tvCancelBlack.visibility = View.GONE
                binding.alreadyBlackText.text = getString(R.string.blocked)
                binding.blackContainer.visibility = View.VISIBLE
                return@observe
            }

            // The viewer has blocked this user: the unblock button is shown so the block can be
            // lifted.
            if (it.isBlack) {
                binding.tvCancelBlack.visibility = View.VISIBLE
                binding.alreadyBlackText.text = getString(R.string.unblock)
                binding.blackContainer.visibility = View.VISIBLE

                return@observe
            }

            binding.scrollView.visibility = View.VISIBLE
            binding.clFollow.visibility = View.VISIBLE
            binding.blackContainer.visibility = View.GONE

            // Since the server reports no block in either direction, any entry for this uid is
            // removed from the locally stored block list and the list is saved back as JSON. For
            // example, a stored list with uids 5 and 9, viewed for uid 9, is saved with only 5.
            val blackList = UserConfig.getInstance().blockList
            if ((blackList != null) && blackList.isNotEmpty()) {
                // Iterate over a copy so that removing from the stored list is safe
                val toList = blackList.toList()
                toList.forEach { bean ->
                    if (bean.uid == userId) {
                        blackList.remove(bean)
                    }
                }
                UserConfig.getInstance().setBlockList(GsonUtils.toJson(blackList))
            }

            binding.focusNumText.text = it.follows.toString()
            binding.fansNumText.text = it.fans.toString()
            binding.friendNumText.text = it.friends.toString()

            // A user who is live gets the live badge and a coloured avatar stroke. The click opens
            // the live room using liveRoomId, captured here, and each load replaces the previous
            // listener.
            if (it.voiceLive) {
                binding.clLive.visibility = View.VISIBLE
                binding.clOnlineOffline.visibility = View.GONE
                val mColor = ContextCompat.getColor(this, R.color.color_FF4D80)
                binding.mIvAvatar.strokeColor = ColorStateList.valueOf(mColor)
                //跳转直播间
                val roomId = it.liveRoomId
                binding.clLive.onClick {
                    val intent = Intent(this, ActivityChatLive::class.java)
                    intent.putExtra("roomId", roomId)
                    startActivity(intent)
                }
            } else {
                // Users who are not live show an online or offline icon instead of the live badge.
                binding.clOnlineOffline.visibility = View.VISIBLE
                binding.clLive.visibility = View.GONE
                if (it.online) {
                    GlideUtils.loadResourceNoCache(R.drawable.icon_userdata_online, binding.clOnlineOffline)
                } else {
                    GlideUtils.loadResourceNoCache(R.drawable.icon_userdata_offline, binding.clOnlineOffline)
                }
            }


            // Follow and chat are hidden on the viewer's own profile.
            binding.clFollow.visibility =
                if (!(userId == UserConfig.getInstance().userId?.toLong())) View.VISIBLE else View.GONE
            binding.clChat.visibility =
                if (!(userId == UserConfig.getInstance().userId?.toLong())) View.VISIBLE else View.GONE


            // The server's follow state overrides any earlier local change each time the profile
            // loads.
            followed = it.follow
            updateFollowView()

            binding.ivbd.visibility =
                if (it.bd) View.VISIBLE else View.GONE

            // The seller badge appears only for levels above 1: level 1 hides it, while level 2
            // shows the drawable for level 2.
            binding.ivseller.visibility =
                if (1 < it.coinSellerLevel) View.VISIBLE else View.GONE

            if (1 < it.coinSellerLevel) {
                binding.ivseller.setImageResource(DrawableUtils.getSellerDrawable(it.coinSellerLevel))
            }

            // All of the profile details below depend on userInfoRespVO; if it is null these views
            // keep what they showed before.
            it.userInfoRespVO?.let { vo ->
                binding.anchorLevelBgIcon.setImageResource(DrawableUtils.getAnchorDrawableID(vo.anchorLevel))
                binding.userLevelIcon.setImageResource(DrawableUtils.getUserDrawableID(vo.userLevel))
                // Without a pretty-number image, the plain ID text is shown; with one, the image
                // and the copy icon replace it. mTvId still receives its text, so copying works in
                // both cases.
                if (vo.prettyNumber?.goodsImage.isNullOrEmpty()) {
                    binding.mTvId.visibility = View.VISIBLE
                    binding.mIvNiceNum.visibility = View.GONE
                    binding.ivCopy.visibility = View.GONE
                } else {
                    binding.mTvId.visibility = View.GONE
                    binding.mIvNiceNum.visibility = View.VISIBLE
                    binding.ivCopy.visibility = View.VISIBLE
                    GlideUtils.loadImage(vo.prettyNumber?.goodsImage, binding.mIvNiceNum)
                }
                binding.nameText.text = vo.nickname
                binding.mTvId.text = "ID:${vo.id}"
                binding.ageGenderText.text = vo.age.toString()
                // Gender 0 gets the girl icon and the red background; any other value gets the boy
                // icon and the blue background.
                binding.ageGenderText.setCompoundDrawablesWithIntrinsicBounds(
                    if (it.userInfoRespVO.gender == 0) R.drawable.icon_white_girl else R.drawable.icon_white_boy,
                    0,
                    0,
                    0,
                )
                binding.ageGenderText.setBackgroundResource(
                    if (it.userInfoRespVO.gender == 0) R.drawable.shape_c36_red_bg else R.drawable.shape_c36_blue_bg
                )

                binding.richLevelText.text = vo.userLevel.toString()
                binding.anchorLevelText.text = vo.anchorLevel.toString()
                // An empty or null country leaves countryText unchanged.
                if (!vo.country.isNullOrEmpty()) {
                    binding.countryText.text = formatCountry(vo.country)
                }
                val avatar = vo.avatar
                GlideUtils.loadRoundedImage(avatar, binding.mIvAvatar, 8)

                // The avatar-frame animation is fetched only when its string parses as a URL. The
                // SVGA file is decoded from the network and played on svgaImage once parsing
                // completes.
                vo.avatarFrame?.animation?.takeIf { runCatching { URL(it) }.isSuccess }?.let { url ->
                    val parser = SVGAParser(this)
                    parser.decodeFromURL(URL(url), object : SVGAParser.ParseCompletion {
                        override fun onComplete(mSVGAVideoEntity: SVGAVideoEntity) {
                            val entity = SVGADynamicEntity()
                            val drawable = SVGADrawable(mSVGAVideoEntity, entity)
                            binding.svgaImage.setImageDrawable(drawable)
                            binding.svgaImage.loops = 0
                            binding.svgaImage.startAnimation()
                        }

                        override fun onError() {

                        }
                    }, null)
                }

                // Banner order: the avatar first, then the album entries. For example, avatar "x"
                // with album ["a","b"] gives [x, a, b]. If there is no album and no avatar, the
                // literal string "null" becomes the only entry.
                photoList.clear()
                if (vo.photoAlbum.isNullOrEmpty()) {
                    if (vo.avatar.isNullOrEmpty()) {
                        photoList.add("null")
                    } else {
                        photoList.add(vo.avatar)
                    }
                } else {
                    if (!vo.avatar.isNullOrEmpty()){
                        photoList.add(vo.avatar)
                    }
                    val type = object : TypeToken<List<String>>() {}.type
                    // The album is stored as a JSON array of strings; a null parse result adds
                    // nothing.
                    val listString = GsonUtils.fromJsonType<List<String>>(vo?.photoAlbum, type)
                    photoList.addAll(listString.orEmpty())
                }
                // Rebuilt after photoList is filled, so the banner shows the current entries.
                initBanner()
            }

            //贡献榜
            binding.layoutRanking.visibility =
                if (it.contributionRanking?.list.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Each load creates a new horizontal adapter whose items show only the contributor's
            // avatar, with a rounded radius of 8.
            it.contributionRanking?.list?.let { list ->
                binding.contributeList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                val mAdapter = CommonAdapter<ContributionRankingItemBean, ItemUserdataGiftWallBinding>({ parent ->
                    ItemUserdataGiftWallBinding.inflate(android.view.LayoutInflater.from(parent.context), parent, false)
                }, { holder, data ->
                    GlideUtils.loadRoundedImage(data.avatar, holder.binding.root, 8)
                })
                binding.contributeList.adapter = mAdapter
                mAdapter.setData(list)
            }


            //礼物墙
            binding.layoutGift.visibility = View.GONE
            // Gift wall items are shown the same way as contributors, using each gift's image.
            it.giftWall?.list?.let { list ->
                binding.giftTitleList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                val mAdapter = CommonAdapter<GiftBean, ItemUserdataGiftWallBinding>({ parent ->
                    ItemUserdataGiftWallBinding.inflate(android.view.LayoutInflater.from(parent.context), parent, false)
                }, { holder, data ->
                    GlideUtils.loadRoundedImage(data.image, holder.binding.root, 8)
                })
                binding.giftTitleList.adapter = mAdapter
                mAdapter.setData(list)
            }

            //个签
            binding.layoutSign.visibility =
                if (it.userInfoRespVO.sign.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The layout visibility above and the text here both depend on the sign being present.
            it.userInfoRespVO.sign?.let { sign ->
                binding.signText.text = sign
            }
            // A positive roomId means the user has a chat room. Its title, label and cover are
            // shown, and the launcher icon is used when there is no cover.
            if (it.roomId > 0) {
                binding.chatRoomText.visibility = View.VISIBLE
                binding.chatRoomLayout.visibility = View.VISIBLE
                binding.chatRoomNameText.text = it.roomTitle
                binding.chatRoomLabelText.text = it.roomLabel
                if (it.roomCover.isNullOrEmpty()) {
                    GlideUtils.loadResourceNoCache(com.sellatec.com.R.mipmap.ic_launcher, binding.ivChatRoomIcon)
                } else {
                    GlideUtils.loadImage(it.roomCover, binding.ivChatRoomIcon)
                }

                val roomId = it.roomId
                // Captures the room id from this load, so the enter button opens the room from the
                // latest profile.
                binding.tvEnter.onClick {
                    //跳转聊天室

                    val intent = Intent(this, ActivityChatLive::class.java)
                    intent.putExtra("roomId", roomId)
                    startActivity(intent)
                }
            } else {
                binding.chatRoomText.visibility = View.GONE
                binding.chatRoomLayout.visibility = View.GONE
            }
        }
    }


    /**
     * Called at the start of each profile render to keep the latest bean.
     */
    fun setUserBean(userBean: UserBean) {
        this.userBean = userBean
    }

    /**
     * A missing extra leaves userId at 0, which stops the onResume load. On the viewer's own
     * profile, the top-right icon becomes the editor icon, matching the click branch that opens
     * PersonaDataActivity.
     */
    override fun initData() {
        super.initData()
        if (intent != null) {
            userId = intent.getLongExtra("userId", 0)
        }

        if (userId == UserConfig.getInstance().userId?.toLong()) {
            binding.ivTopOpera.setImageResource(R.mipmap.my_nav_editor)
        }
    }

    /**
     * Reloads every time the screen resumes, so returning from the edit screen shows the updated
     * data.
     */
    override fun onResume() {
        super.onResume()
        if (userId != 0L) {
            userViewModel.loadUserEntity(userId)
        }
    }
}
