/*
 * Profile screen fragment that loads the signed-in user's data, renders it, and sends taps on its
 * rows to other activities or in-app web pages. When the view is created it binds the views with
 * ButterKnife, registers with EventBus, gets the UserViewModel and asks GetUserInfoHelper for the
 * user's data. onResume asks again, so the data is refetched whenever the fragment returns to the
 * foreground. Results come through userInfoListener into showUserInfo, which stores them in
 * userInfo for later click handlers to read. The agency row takes two steps: a click sets
 * agencyRequested and asks the view model to load, then the LiveData observer registered in
 * onCreateView consumes the flag and navigates.
 */
package com.sellatec.com.ui.mine.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.common.base.FragmentBaseBusiness;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.common.glide.ImageLoader;
import com.sellatec.com.tools.tool.ToolList;
import com.sellatec.com.tools.tool.ToolNumber;
import com.sellatec.com.tools.tool.ToolSize;
import com.sellatec.com.tools.utils.AnchorTypeUtils;
import com.sellatec.com.tools.utils.DrawableUtils;
import com.sellatec.com.tools.utils.ShowHeadwearUtil;
import com.sellatec.com.tools.utils.ToastUtils;
import com.sellatec.com.ui.livingroom.helper.LvWebpHelper;
import com.sellatec.com.ui.livingroom.live.model.UserViewModel;
import com.sellatec.com.ui.livingroom.live.pay.RechargeActivity;
import com.sellatec.com.ui.livingroom.live.utils.GlideUtils;
import com.sellatec.com.ui.mine.activity.AboutUsActivity;
import com.sellatec.com.ui.mine.activity.AgencyActivity;
import com.sellatec.com.ui.mine.activity.AgencyApplyActivity;
import com.sellatec.com.ui.mine.activity.AnchorBecomeActivity;
import com.sellatec.com.ui.mine.activity.FriendListActivity;
import com.sellatec.com.ui.mine.activity.OpinionActivity;
import com.sellatec.com.ui.mine.activity.PersonaDataActivity;
import com.sellatec.com.ui.mine.activity.SettingActivity;
import com.sellatec.com.ui.mine.activity.StorePackActivity;
import com.sellatec.com.ui.mine.activity.SystemsNoticeActivity;
import com.sellatec.com.ui.mine.activity.TagChooseActivity;
import com.sellatec.com.ui.mine.activity.UserDataActivity;
import com.sellatec.com.ui.mine.activity.WebViewActivity;
import com.sellatec.com.ui.mine.bean.ManageAgencyBean;
import com.sellatec.com.ui.mine.bean.MineInfoBean;
import com.sellatec.com.ui.mine.bean.UserInfoBean;
import com.sellatec.com.ui.mine.event.FragmentMineRefresh;
import com.sellatec.com.ui.mine.event.NotifyMessageEvent;
import com.sellatec.com.ui.mine.helper.GetUserInfoHelper;
import com.sellatec.com.ui.mine.helper.ProdOperationHelper;
import com.sellatec.com.ui.mine.inf.OnUserInfoGet;
import com.sellatec.com.widget.FlowLayout;
import com.sellatec.com.widget.IdContentView;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentMine extends FragmentBaseBusiness {

    @BindView(R.id.iv_main_head)
    ImageView ivMainHead;
    @BindView(R.id.iv_official)
    ImageView iv_official;
    @BindView(R.id.iv_headwear)
    ImageView ivHeadwear;
    @BindView(R.id.tv_main_nick)
    TextView tvMainNick;
    @BindView(R.id.m_tv_age)
    TextView m_tv_age;
    @BindView(R.id.id_main_uid)
    IdContentView idMainUserId;
    @BindView(R.id.level_content_view)
    ImageView levelContentView;
    @BindView(R.id.iv_main_sex)
    ImageView ivMainSex;
    @BindView(R.id.iv_main_bd)
    ImageView iv_main_bd;
    @BindView(R.id.iv_main_seller)
    ImageView iv_main_seller;
    @BindView(R.id.tv_diamond_num)
    TextView tvDiamondNum;
    @BindView(R.id.tv_points_num)
    TextView tvPointsNum;

    @BindView(R.id.tv_myNotice_num)
    TextView tvMyNoticeNum;
    @BindView(R.id.ll_friendnum)
    TextView tvFriendnum;
    @BindView(R.id.ll_fansnum)
    TextView tvFansnum;
    @BindView(R.id.ll_followingnum)
    TextView tvFollowingnum;

    @BindView(R.id.svga_view)
    SVGAImageView svga_view;
    @BindView(R.id.iv_anchor_lv)
    SimpleDraweeView ivAnchorLv;

    @BindView(R.id.iv_vipicon)
    ImageView ivVip;

    @BindView(R.id.iv_nice_number_icon)
    ImageView iv_nice_num;

    @BindView(R.id.iv_my_notice)
    ImageView ivMyNotice;

    @BindView(R.id.iv_admin_icon)
    ImageView ivAdminIcon;

    @BindView(R.id.rl_dealer)
    RelativeLayout rl_dealer;

    /**
     * Created in onCreateView, and recreated in onResume only if it is null; each loadUserInfo
     * call reports back through userInfoListener.
     */
    private GetUserInfoHelper userInfoHelper;


    private UserViewModel userViewModel;
    //用户信息
    private UserInfoBean.DataBean userInfo;
    /**
     * Parsed from UserConfig with ToolNumber.toLong in onCreateView; passed to every profile load
     * and as the target id for the friend, follow and fans lists.
     */
    private long userId;

    private ProdOperationHelper prodOperationHelper;
    private LvWebpHelper lvWebpHelper;
    /**
     * 获取用户信息监听
     */
    OnUserInfoGet userInfoListener = new OnUserInfoGet() {
        @Override
        public void onUserInfoLoaded(MineInfoBean mineInfoBean) {
            // Connects the helper's callback to the renderer; showUserInfo ignores a null bean or
            // null data, so a failed load leaves the previous display in place.
            showUserInfo(mineInfoBean);
        }
    };


    /**
     * 复制id到剪贴板
     *
     * @param id
     */
    private void copyToClipboard(String id) {
        // Places the id as a plain-text clip with a fixed label, replacing whatever the primary
        // clip held, and then confirms with a short toast.
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("label", id);
        cmb.setPrimaryClip(mClipData);
        ToastUtils.getshortToast(getContext(), getString(R.string.copy_success));
    }

    @Override
    @OnClick
    protected void onViewClick(@NonNull View rootView) {
        // Dispatches by view id, and ids without a case do nothing. Every in-app web page opened
        // here gets the same four extras: the page address plus the is_h5, toolbar_isshow and
        // isimmersionbar flags.
        switch (rootView.getId()) {
            case R.id.cl_points:
                Intent pointsIntent = new Intent(requireActivity(), WebViewActivity.class);
                pointsIntent.putExtra("web_url", "https://web.app.example/h5/#/point_exchange");
                pointsIntent.putExtra("is_h5", true);
                pointsIntent.putExtra("toolbar_isshow", true);
                pointsIntent.putExtra("isimmersionbar", true);
                startActivity(pointsIntent);
                Log.e("print","积分页面地址:https://web.app.example/h5/#/point_exchange");
                break;
            //弹出标签
            case R.id.fbl_tag_container:
                openTagChoose();
                break;
            //复制id
            case R.id.iv_copy:
                if (userInfo != null) {
                    // The id comes from the nested UserInfoRespVO, so nothing is copied until the
                    // first load has filled userInfo.
                    copyToClipboard(String.valueOf(userInfo.getUserInfoRespVO().getId()));
                }
                break;
            //设置
            case R.id.rl_setting:
                // Started with request code 0, but onActivityResult only delegates to super, so
                // the result is not read in this class.
                startActivityForResult(new Intent(getActivity(), SettingActivity.class), 0);
                break;
            //商城
            case R.id.rl_store:
                Intent intent = new Intent(requireActivity(), StorePackActivity.class);
                startActivity(intent);
                break;
            //去成为商家
            case R.id.rl_dealer:
                 intent = new Intent(requireActivity(), WebViewActivity.class);
                intent.putExtra("web_url", "https://web.app.example/h5/#/merchant_coin");
                intent.putExtra("is_h5", true);
                intent.putExtra("toolbar_isshow", true);
                intent.putExtra("isimmersionbar", true);
                startActivity(intent);
                break;
            //等级
            case R.id.rl_level:
                 intent = new Intent(requireActivity(), WebViewActivity.class);
                intent.putExtra("web_url", "https://web.app.example/h5/#/user_level");
                intent.putExtra("is_h5", true);
                intent.putExtra("toolbar_isshow", true);
                intent.putExtra("isimmersionbar", true);
                startActivity(intent);
                Log.e("print","等级页面地址:https://web.app.example/h5/#/user_level");
                break;
            //代理
            case R.id.rl_agency:
                // The flag must be set before loading, because the observer in observeAgencyStatus
                // ignores any value that arrives while the flag is false.
                agencyRequested = true;
                userViewModel.loadAgentInfo();
                break;
            //主播中心
            case R.id.rl_host_center:
                // Anchor status is only known after a load, so a tap made before the first result
                // does nothing.
                if (userInfo == null) {
                    break;
                }
                // Anchors get the anchor-center web page; everyone else gets the screen for
                // becoming an anchor.
                if (userInfo.isAnchor()) {
                    //主播中心页
                     intent = new Intent(requireActivity(), WebViewActivity.class);
                    intent.putExtra("web_url", "https://web.app.example/h5/#/anchor_center");
                    intent.putExtra("is_h5", true);
                    intent.putExtra("toolbar_isshow", true);
                    intent.putExtra("isimmersionbar", true);
                    startActivity(intent);
                } else {
                    //成为主播页
                    startActivity(new Intent(requireActivity(), AnchorBecomeActivity.class));
                }
                break;

            //个人资料
            case R.id.iv_mine_info:
                Intent userDataIntent = new Intent(getActivity(), UserDataActivity.class);
                // Passed as a long extra, the value parsed from UserConfig in onCreateView.
                userDataIntent.putExtra("userId", userId);
                startActivity(userDataIntent);

                break;
            //我的好友
            case R.id.ll_friend:
                // The friend, follow and fans rows open the same activity and differ only in the
                // listkind extra.
                Intent friendListIntent = new Intent(getActivity(), FriendListActivity.class);
                friendListIntent.putExtra("listkind", "friend");
                friendListIntent.putExtra("targetid", userId);
                startActivity(friendListIntent);
                break;
            //关注
            case R.id.ll_follow:
                Intent followListIntent = new Intent(getActivity(), FriendListActivity.class);
                followListIntent.putExtra("listkind", "follow");
                followListIntent.putExtra("targetid", userId);
                startActivity(followListIntent);
                break;
            //粉丝
            case R.id.ll_fans:
                Intent fansListIntent = new Intent(getActivity(), FriendListActivity.class);
                fansListIntent.putExtra("listkind", "fans");
                fansListIntent.putExtra("targetid", userId);
                startActivity(fansListIntent);
                break;
            //我的客服
            case R.id.iv_my_service:
                startActivity(new Intent(getActivity(), OpinionActivity.class));
                break;
            //我的通知
            case R.id.iv_my_notice:
                startActivity(new Intent(getActivity(), SystemsNoticeActivity.class));
                // This event also reaches this fragment's own getNotifyMessage subscriber, and
                // because isShow is false it hides the unread badge.
                EventBus.getDefault().post(new NotifyMessageEvent(false,"",""));
                break;
            //点击头像进入个人信息
            case R.id.iv_headwear:
                // The headwear overlay and the avatar share one target, so a tap on either opens
                // the personal data screen.
                openPersonaData();
                break;
            case R.id.iv_main_head:
                openPersonaData();
                break;
            case R.id.rl_about:
                startActivity(new Intent(getContext(), AboutUsActivity.class));
                break;
            case R.id.cl_diamond:
                // Recharge opens only after user data has loaded at least once.
                if (userInfo != null) {
                    startActivity(new Intent(getActivity(), RechargeActivity.class));
                }
                break;
        }
    }


    @Override
    public void initAdapter() {
    }

    @Override
    public int getContentViewResId() {
        // The base class inflates this layout inside the super.onCreateView call below.
        return R.layout.fragment_mine_new;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    private boolean loaded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen before EventBus registration: sticky subscribers receive the last
        // sticky event during register(), and getNotifyMessage touches a bound view.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // observeAgencyStatus and the agency click both use this instance, so it must be assigned
        // before either runs.
        userViewModel = UserViewModel.Companion.get(requireActivity());

        userId = ToolNumber.toLong(UserConfig.getInstance().getUserId());
        userInfoHelper = new GetUserInfoHelper(getActivity(), userInfoListener);
        // onResume also loads, so when the fragment is first shown two requests go out for the
        // same userId.
        userInfoHelper.loadUserInfo(userId);
        // The observer is tied to getViewLifecycleOwner, so each view creation adds a new one and
        // the old one goes with the previous view.
        observeAgencyStatus();
        return view;
    }

    /***
     * 点击通知事件接收
     * @param receiveEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getNotifyMessage(NotifyMessageEvent receiveEvent) {
        //有未读信息
        if(receiveEvent.isShow()){
            // Sticky and on the main thread, so the latest NotifyMessageEvent is applied as soon
            // as the fragment registers. Unread messages show the badge with empty text, as a
            // plain dot; otherwise the badge is removed from the layout.
            tvMyNoticeNum.setText("");
            tvMyNoticeNum.setVisibility(View.VISIBLE);
        }else {
            tvMyNoticeNum.setVisibility(View.GONE);
        }

    }
    /**
     * Subscribed as sticky on the main thread; the body takes no action when a FragmentMineRefresh
     * arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void refreshInfo(FragmentMineRefresh receiveEvent) {



    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView. EventBus throws if an object registers
        // twice, so a recreated view could not register again without this.
        EventBus.getDefault().unregister(this);
        // lvWebpHelper exists only after the first showUserInfo, hence the null check.
        if (lvWebpHelper != null)
            lvWebpHelper.clearImage();

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards against onResume running without a helper; the reload on every resume makes
        // changes made on other screens appear on return.
        if (userInfoHelper == null) {
            userInfoHelper = new GetUserInfoHelper(getActivity(), userInfoListener);
        }
        userInfoHelper.loadUserInfo(userId);
    }
    int counter = 0;

    private void showUserInfo(MineInfoBean bean) {

        if (bean == null || bean.getData() == null) {
            return;
        }

        // From here on userInfo is non-null, which the copy, host-center, diamond and tag-editing
        // handlers rely on.
        userInfo = bean.getData();
        // The dealer row is visible only for coin sellers; its click opens the merchant web page.
        rl_dealer.setVisibility(userInfo.isCoinSeller() ? View.VISIBLE:View.GONE);
        tvFriendnum.setText(String.valueOf(userInfo.getFriends()));
        tvFansnum.setText(String.valueOf(userInfo.getFans()));
        tvFollowingnum.setText(String.valueOf(userInfo.getFollows()));
        // Gender 0 gives the girl icon and red background; any other value gives the boy icon and
        // blue background.
        m_tv_age.setText(String.valueOf(userInfo.getUserInfoRespVO().getAge()));
        m_tv_age.setCompoundDrawablesWithIntrinsicBounds(userInfo.getUserInfoRespVO().getGender() == 0 ? R.drawable.icon_white_girl : R.drawable.icon_white_boy, 0, 0, 0);
        m_tv_age.setBackgroundResource(userInfo.getUserInfoRespVO().getGender() == 0 ? R.drawable.shape_c36_red_bg : R.drawable.shape_c36_blue_bg);
        iv_official.setVisibility(userInfo.getUserInfoRespVO().getAdmin() ? View.VISIBLE : View.GONE);
        // An avatar frame with an animation address is decoded asynchronously from that URL; the
        // completion callback puts the result into svga_view.
        if(userInfo.getUserInfoRespVO().getAvatarFrame()!=null && userInfo.getUserInfoRespVO().getAvatarFrame().getAnimation()!=null) {
            String animation = userInfo.getUserInfoRespVO().getAvatarFrame().getAnimation();
            try  {
              SVGAParser parser =  new SVGAParser(requireActivity());
                parser.decodeFromURL(new URL(animation), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
                        svga_view.setImageDrawable(drawable);
                    // Zero loops is the SVGA player's setting for repeating forever, so the frame
                    // animates until it is cleared.
                    svga_view.setLoops(0);
                    svga_view.startAnimation();
                }

                    @Override
                    public void onError() {
                    // Only an empty address clears the view here, so a failed download of a
                    // non-empty address leaves the old animation showing.
                    if(TextUtils.isEmpty(animation)){
                        svga_view.clear();
                    }
                }
            }, null);
            } catch (Exception e) {
                // A malformed address makes new URL throw and lands here; again the view is
                // cleared only when the string is empty.
                e.printStackTrace();
                if(TextUtils.isEmpty(animation)){
                    svga_view.clear();
                }
            }
        }else {
            // No frame, or a frame without an animation, clears any animation left from an earlier
            // load.
            svga_view.clear();
        }
        idMainUserId.setContent(userInfo.getUserInfoRespVO().getId(), userInfo.getUserInfoRespVO().getId(), userInfo.getUnique_prod_id(), 11, "#0F1F1D", userInfo.getUniqueIdType());
        // A pretty number with a non-empty goods image replaces the plain id view with that image.
        // A null or empty image keeps the plain id view.
        if (userInfo.getUserInfoRespVO().getPrettyNumber() != null && userInfo.getUserInfoRespVO().getPrettyNumber().getGoodsImage() != null && !userInfo.getUserInfoRespVO().getPrettyNumber().getGoodsImage().isEmpty()) {
            idMainUserId.setVisibility(View.GONE);
            iv_nice_num.setVisibility(View.VISIBLE);
            GlideUtils.INSTANCE.loadImage(userInfo.getUserInfoRespVO().getPrettyNumber().getGoodsImage(), iv_nice_num);
        } else {
            idMainUserId.setVisibility(View.VISIBLE);
            iv_nice_num.setVisibility(View.GONE);
        }

        // The default head image is the placeholder while loading and the fallback on error.
        ImageLoader.getInstance().load(userInfo.getUserInfoRespVO().getAvatar())
                .with(getActivity())
                .placeholder(R.mipmap.data_img_head)
                .error(R.mipmap.data_img_head)
                .into(ivMainHead);
        ShowHeadwearUtil.showHeadwear(userInfo.getHeadwearId(), ivHeadwear);
        tvMainNick.setText(userInfo.getUserInfoRespVO().getNickname());
        levelContentView.setImageBitmap(DrawableUtils.INSTANCE.getUserBitmap(requireActivity(), userInfo.getUserInfoRespVO().getUserLevel()));
        // Gender here comes from the data bean itself, not from UserInfoRespVO as with the age
        // badge. 0 selects my_ic_men and 1 selects my_ic_female; any other value leaves the
        // previous image.
        if (userInfo.getGender() == 0) {
            ivMainSex.setImageResource(R.mipmap.my_ic_men);
        } else if (userInfo.getGender() == 1) {
            ivMainSex.setImageResource(R.mipmap.my_ic_female);
        }
        iv_main_bd.setVisibility(userInfo.isBd() ? View.VISIBLE : View.GONE);
        // Only levels above 1 change the seller icon. For example, level 1 keeps whatever image
        // the view already had.
        if (1 < userInfo.getCoinSellerLevel())
            iv_main_seller.setImageResource(DrawableUtils.INSTANCE.getSellerDrawable(userInfo.getCoinSellerLevel()));
        // Created on first use and reused across reloads; onDestroyView calls clearImage on it.
        if (lvWebpHelper == null) lvWebpHelper = new LvWebpHelper(getActivity());
        lvWebpHelper.loadLvWebp(ivAnchorLv, userInfo.getAnchor_lv(), userInfo.getAnchorType());
        addTagViews(getActivity(), getEvalTags(bean.getData()), getOccTags(bean.getData()));
        if (prodOperationHelper == null) {
            prodOperationHelper = new ProdOperationHelper(getActivity(), "");
        }
        // The VIP icon needs level 1 or higher and an unexpired VIP. For example, level 2 and not
        // expired loads the side picture for level 2.
        if (userInfo.getVip() >= 1 && (!userInfo.isVipExpired())) {
            ivVip.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(ApplicationBase.getSideGoodsPic(userInfo.getVip())).with(getActivity()).into(ivVip);
        } else {
            ivVip.setVisibility(View.GONE);
        }
        AnchorTypeUtils.showAdminIcon(ivAdminIcon, userInfo.getAnchorType());
        userInfo.getDiamonds();
        //星币钻数量
        tvDiamondNum.setText(userInfo.getBalance());
        // Negative points show as zero. String.valueOf on the Double gives text such as "12.5" or
        // "0.0".
        Double points = userInfo.getIntegral();
        if (points <= 0) {
            points = 0.0;
        }
        tvPointsNum.setText(String.valueOf(points));
    }

    /***
     * 取出评价标签
     */
    private List getEvalTags(UserInfoBean.DataBean bean) {
        // Always returns a new list, empty when the bean has no tags or no evaluation tags, so
        // addTagViews never receives null from here.
        List infoTags = new ArrayList();
        if (bean.getTags() != null && ToolList.isNotEmpty(bean.getTags().getEval())) {
            infoTags.addAll(bean.getTags().getEval());
        }
        return infoTags;
    }

    private List getOccTags(UserInfoBean.DataBean bean) {
        // Same as getEvalTags, but for the occupation tags.
        List infoTags = new ArrayList();
        if (bean.getTags() != null && ToolList.isNotEmpty(bean.getTags().getOcc())) {
            infoTags.addAll(bean.getTags().getOcc());
        }
        return infoTags;
    }

    /**
     * Index 0 is purple, 1 is blue and 2 is pink; 3 and above fall back to purple. For example,
     * index 4 gives purple.
     */
    private Drawable getTagBackground(Context context, int position) {
        Drawable tagBackground;
        switch (position) {
            case 0: // first tag
                tagBackground = ContextCompat.getDrawable(context, R.drawable.bg_invite_tags_purple);
                break;
            case 1: // second tag
                tagBackground = ContextCompat.getDrawable(context, R.drawable.bg_invite_tags_bule);
                break;
            case 2: // third tag
                tagBackground = ContextCompat.getDrawable(context, R.drawable.bg_invite_tags_pink);
                break;
            default:
                tagBackground = ContextCompat.getDrawable(context, R.drawable.bg_invite_tags_purple);
        }
        return tagBackground;
    }

    private void addTagViews(Context context, List eval, List occ) {
        // Returns early only when both lists are empty; one non-empty list is enough to continue.
        if (ToolList.isNullOrEmpty(eval) && ToolList.isNullOrEmpty(occ)) {
            return;
        }
        try {
            // One layout parameter object, with 4dp top and right margins, is shared by every
            // label built below.
            FlowLayout.LayoutParam layoutParam = new FlowLayout.LayoutParam(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParam.setMargins(0, ToolSize.dp2Px(context, 4), ToolSize.dp2Px(context, 4), 0);
            TextView tv = null;
            // The cached tag content is parsed as JSON with eval and occ entries, each a map from
            // tag key to display text. A missing entry makes toString throw, and the catch below
            // swallows it.
            Map tagMap = JSON.parseObject(UserConfig.getInstance().getTagContent(), Map.class);
            String evalStr = tagMap.get("eval").toString();
            String occStr = tagMap.get("occ").toString();
            TreeMap<String, String> evalMap = JSON.parseObject(evalStr, TreeMap.class);
            TreeMap<String, String> occMap = JSON.parseObject(occStr, TreeMap.class);
            // Each evaluation tag uses its display text from evalMap when there is one, otherwise
            // the raw tag value. The raw value is cast to CharSequence.
            for (int i = 0; i < eval.size(); i++) {
                tv = new TextView(context);
                tv.setTextColor(ContextCompat.getColor(context, R.color.white_ffffffff));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                // Padding is in raw pixels, not dp.
                tv.setPadding(6, 3, 6, 3);
                if (evalMap.get(eval.get(i)) == null) {
                    tv.setText((CharSequence) eval.get(i));
                } else {
                    tv.setText(evalMap.get(eval.get(i)).toString());
                }
                tv.setBackground(getTagBackground(context, i));
                tv.setLayoutParams(layoutParam);
            }
            // Occupation labels restart the background index at 0, so the first occupation tag is
            // purple like the first evaluation tag.
            for (int i = 0; i < occ.size(); i++) {
                tv = new TextView(context);
                tv.setTextColor(ContextCompat.getColor(context, R.color.white_ffffffff));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                tv.setPadding(6, 3, 6, 3);
                if (occMap.get(occ.get(i)) == null) {
                    tv.setText((CharSequence) occ.get(i));
                } else {
                    tv.setText(occMap.get(occ.get(i)).toString());
                }
                tv.setBackground(getTagBackground(context, i));
                tv.setLayoutParams(layoutParam);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set only by the agency row click and cleared by the observer, so each click leads to at most
     * one navigation.
     */
    private boolean agencyRequested = false;

    /**
     * LiveData hands its current value to an observer when it starts observing, for example after
     * the view is recreated. Because the flag is false then, that value causes no navigation.
     */
    private void observeAgencyStatus() {
        // The fragment's view is the lifecycle owner, so this observer is removed with the view.
        userViewModel.getAgencyManageData().observe(getViewLifecycleOwner(), new Observer<ManageAgencyBean>() {
            @Override
            public void onChanged(ManageAgencyBean resource) {
                // Resetting the flag before navigating means a second emission for the same click
                // is ignored.
                if (!agencyRequested) {
                    return;
                }
                agencyRequested = false;
                // A null apply status opens AgencyActivity. "0" and "2" open the application
                // screen and "1" opens the agent management web page; any other value does
                // nothing.
                if (resource.getApplyStatus() != null) {
                    switch (resource.getApplyStatus()) {
                        case "0":
                        case "2":
                            //弹出代理申请页面
                            startActivity(new Intent(requireActivity(), AgencyApplyActivity.class));
                            break;
                        case "1":
                            //弹出我的管理h5页面
                            Intent intent = new Intent(requireActivity(), WebViewActivity.class);
                            intent.putExtra("web_url", "https://web.app.example/h5/#/agent_manage");
                            intent.putExtra("is_h5", true);
                            intent.putExtra("toolbar_isshow", true);
                            intent.putExtra("isimmersionbar", true);
                            startActivity(intent);
                            break;
                    }
                } else {
                    startActivity(new Intent(requireActivity(), AgencyActivity.class));
                }
            }
        });
    }

    //编辑标签
    private void openTagChoose() {
        // Before the first load, or when there are no tags, the screen opens without a tags extra.
        Intent intent = new Intent(FragmentMine.this.getActivity(), TagChooseActivity.class);
        if (userInfo != null && userInfo.getTags() != null) {
            // The tags are passed as a Gson JSON string of the whole tags object, under the key
            // "tags".
            String jsonString = new Gson().toJson(userInfo.getTags());
            if (jsonString != null && !TextUtils.isEmpty(jsonString)) {
                intent.putExtra("tags", jsonString);
            }
        }
        FragmentMine.this.startActivity(intent);
    }

    /**
     * Shared target for taps on the avatar and on the headwear overlay.
     */
    private void openPersonaData() {
        startActivity(new Intent(FragmentMine.this.getActivity(), PersonaDataActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Receives the result of the settings screen started with request code 0 and only passes
        // it to super.
        super.onActivityResult(requestCode, resultCode, data);
    }


}
