/*
 * Shows a bottom-sheet profile card for one user in a live room, built from a MineInfoBean and
 * display flags that the host passes to setCardData before the views are inflated. initViews reads
 * those fields to fill the avatar, VIP decoration, counters and level badge, and decides through a
 * sequence of overriding visibility writes which of the action, mic, message and follow controls
 * appear. Clicks are routed through onClick: following is handled in place through a network
 * request, while report, gift, message, action and mic taps go to the host's ClickListener, and
 * most of them also dismiss the card.
 */
package com.sellatec.com.ui.livingroom.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.base.api.bean.AddOrCancelFocusReq;
import com.sellatec.com.base.api.bean.NetResponseWithData;
import com.sellatec.com.common.base.ActivityRx;
import com.sellatec.com.common.base.BaseDialogFragment;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.common.glide.ImageLoader;
import com.sellatec.com.network.CustomRequestBody;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.network.retrofit.RetrofitServiceManager;
import com.sellatec.com.tools.tool.ToolNumber;
import com.sellatec.com.tools.tool.ToolRx;
import com.sellatec.com.tools.tool.ToolToast;
import com.sellatec.com.tools.tool.ToolView;
import com.sellatec.com.tools.utils.AnchorTypeUtils;
import com.sellatec.com.tools.utils.PrivilegeUtils;
import com.sellatec.com.tools.utils.ShowHeadwearUtil;
import com.sellatec.com.tools.utils.ToastUtils;
import com.sellatec.com.ui.livingroom.helper.LvWebpHelper;
import com.sellatec.com.ui.mine.activity.UserDataActivity;
import com.sellatec.com.ui.mine.bean.AddOrCancelFocusBean;
import com.sellatec.com.ui.mine.bean.MineInfoBean;
import com.sellatec.com.ui.mine.bean.UserInfoBean;
import com.sellatec.com.widget.IdContentView;
import com.sellatec.com.widget.LevelContentView;

public class UserCardDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Card payload from setCardData; initViews dismisses the dialog when it or its data is null,
     * and onClick reads its data again on each tap.
     */
    private MineInfoBean mineInfo;
    /**
     * Set from mineInfo in initViews, so followUser and the avatar click depend on initViews
     * having run first.
     */
    private UserInfoBean.DataBean userData;
    private ClickListener clickListener;
    private Button followButton;
    /**
     * Current follow state, seeded from isIsfollow in initViews and changed only after the server
     * accepts a request; it decides whether the next tap follows or unfollows.
     */
    private boolean followed;
    private boolean showAction;
    private boolean showMic;
    /**
     * Defaults to 1 when setCardData is not called; 1 and 0 pick different mic icons, and 1 also
     * shows the mic row when the card shows the signed-in user.
     */
    private int micType = 1;
    /**
     * Captured in onAttach and used for toasts, image loading and starting activities; followUser
     * also casts it to ActivityRx.
     */
    private Context context;
    /**
     * Compared with the shown uid to hide the action row for non-official, non-admin viewers
     * looking at their own card.
     */
    private long viewerUid;
    /**
     * Created lazily on the first initViews and released in onDestroy.
     */
    private LvWebpHelper levelWebpHelper;

    public interface ClickListener {
        void onMicClick(long uid, int micType);

        void onGiftClick(long uid, String nick);

        void onMessageClick(long uid, String nick);

        void onActionClick(long uid, boolean showAction , int anchorType , int vip);

        void onReportClick(long uid);
    }



    /**
     * Posts a follow or unfollow for the shown user. On errcode 0 the follow flag, the button
     * text and its background are updated. A non-zero errcode is shown raw in a toast, and a
     * failed result shows data_error.
     */
    private void followUser(final boolean follow) {
        // The same request type carries both directions; only the follow flag differs, and the uid
        // comes from userData.
        AddOrCancelFocusReq addOrCancelFocusReq = new AddOrCancelFocusReq();
        addOrCancelFocusReq.setFollow(follow);
        addOrCancelFocusReq.setMethod("submit_followuser");
        addOrCancelFocusReq.setUid(userData.getUid());
        RetrofitServiceManager.getInstance()
                .getUserService()
                .postFocsReq(CustomRequestBody.create(addOrCancelFocusReq))
                .compose(ToolRx.processDefault((ActivityRx) context))
                .safeSubscribe(new BaseObserver<NetResponseWithData<AddOrCancelFocusBean>>() {
                    @Override
                    protected void onResult(boolean result, NetResponseWithData data) {
                        if (result) {
                            if (data.getErrcode() == 0) {
                                // The local flag changes only on errcode 0, so a rejected or
                                // failed request leaves the button and the next tap's direction as
                                // they were.
                                followed = follow;
                                if (follow) {
                                    followButton.setText(R.string.has_followed);
                                    followButton.setBackgroundResource(R.drawable.login_button);
                                    ToastUtils.getshortToast(context,context.getString(R.string.focus_success));
                                } else {
                                    followButton.setText(R.string.follow);
                                    followButton.setBackgroundResource(R.drawable.login_button_red);
                                    ToastUtils.getshortToast(context,context.getString(R.string.unfocus_success));
                                }
                            } else {
                                ToastUtils.getshortToast(context, "errorcede:" + data.getErrcode());
                            }
                        } else {
                            ToolToast.showToast(context.getString(R.string.data_error));
                        }
                    }
                });
    }

    @Override
    public void initViews(View container) {
        TextView report = container.findViewById(R.id.tv_card_report);
        FrameLayout close = container.findViewById(R.id.fl_room_card_pop_close);
        ImageView headView = container.findViewById(R.id.iv_card_headview);
        TextView userName = container.findViewById(R.id.tv_card_nicekname);
        ImageView userSex = container.findViewById(R.id.iv_card_sex);
        IdContentView id = container.findViewById(R.id.tv_card_id);
        TextView local = container.findViewById(R.id.tv_card_local);
        // Kept as a field because followUser restyles it after each successful request.
        followButton = container.findViewById(R.id.bt_pop_user_card_focus_other);

        TextView focusNum = container.findViewById(R.id.tv_card_fellow_num);
        TextView fansNum = container.findViewById(R.id.tv_card_fans_num);
        TextView receiveNum = container.findViewById(R.id.tv_card_receive_num);
        TextView sendNum = container.findViewById(R.id.tv_card_sent_num);
        LinearLayout gift = container.findViewById(R.id.ll_card_gift);
        LinearLayout message = container.findViewById(R.id.ll_card_message);

        View actionfortune = container.findViewById(R.id.v_action_fortune_line);
        LinearLayout actiongroup = container.findViewById(R.id.ll_card_acton);
        LevelContentView level = container.findViewById(R.id.lcv_level);
        ImageView location = container.findViewById(R.id.iv_location);
        ImageView iv_headwear = container.findViewById(R.id.iv_headwear);
        SimpleDraweeView iv_anchor_lv = container.findViewById(R.id.iv_anchor_lv);
        LinearLayout micgroup = container.findViewById(R.id.ll_card_mic);
        // Looked up by the same id as actionfortune, so every visibility change on micfortune also
        // changes the divider that the action row uses.
        View micfortune = container.findViewById(R.id.v_action_fortune_line);
        ImageView miconImage = container.findViewById(R.id.iv_card_mic_action);

        View viewBg = container.findViewById(R.id.view_bg_card_vip);
        ImageView ivVipCardTop = container.findViewById(R.id.iv_vip_card_top);
        ImageView ivConer1 = container.findViewById(R.id.iv_vip_coner1);
        ImageView ivConer2 = container.findViewById(R.id.iv_vip_coner2);
        ImageView ivConer3 = container.findViewById(R.id.iv_vip_coner3);
        ImageView ivConer4 = container.findViewById(R.id.iv_vip_coner4);

        ImageView iv_user_vip = container.findViewById(R.id.iv_user_vip);
        ImageView adminicon = container.findViewById(R.id.iv_adminicon);

        // First of several visibility passes; later blocks overwrite these settings, so the final
        // state comes from the last matching write.
        if (showAction) {
            actionfortune.setVisibility(View.VISIBLE);
            actiongroup.setVisibility(View.VISIBLE);
        } else {
            actionfortune.setVisibility(View.GONE);
            actiongroup.setVisibility(View.GONE);
        }

        // The mic row needs both flags: showMic true with showAction false still hides it.
        if (showMic && showAction) {
            micgroup.setVisibility(View.VISIBLE);
            micfortune.setVisibility(View.VISIBLE);
        } else {
            micgroup.setVisibility(View.GONE);
            micfortune.setVisibility(View.GONE);
        }

        // Forces the action row visible whatever showAction was, though the privilege checks below
        // can hide it again.
        if (ApplicationBase.getCartCount() == 1) {
            actionfortune.setVisibility(View.VISIBLE);
            actiongroup.setVisibility(View.VISIBLE);
        }

        // Without card data nothing can be shown, so the dialog closes itself instead of rendering
        // empty views.
        if (mineInfo != null && mineInfo.getData() != null) {
            userData = mineInfo.getData();
            ImageLoader.getInstance()
                    .createConfig(userData.getHead())
                    .placeholder(R.drawable.icon_nor_avatar)
                    .error(R.drawable.icon_nor_avatar)
                    .with(context)
                    .into(headView);

            ShowHeadwearUtil.showHeadwear(userData.getHeadwearId(),iv_headwear);

            int vipLevel = userData.getVip();
            UserConfig.getInstance().getIsShowVipMark();
            // An expired VIP is treated as level 0 here and in the privilege checks below; for
            // example vip 2 with an expiry gives vipLevel 0 and hides all VIP decoration.
            if (userData.isVipExpired()){
                vipLevel = 0;
            }
            UserConfig.getInstance().isVipExpired();

            // Any level of 1 or above shows the badge and frame, but only levels 1 and 2 choose
            // their own background and corner images; other levels keep the layout's defaults.
            if (vipLevel>= 1&&!userData.isVipExpired()) {
                iv_user_vip.setVisibility(View.VISIBLE);
                viewBg.setVisibility(View.VISIBLE);
                ivVipCardTop.setVisibility(View.VISIBLE);
                ivConer1.setVisibility(View.VISIBLE);
                ivConer2.setVisibility(View.VISIBLE);
                ivConer3.setVisibility(View.VISIBLE);
                ivConer4.setVisibility(View.VISIBLE);
                ImageLoader.getInstance()
                    .createConfig(ApplicationBase.getSideGoodsPic(vipLevel))
                    .with(context).into(iv_user_vip);

                if (vipLevel == 1) {
                    viewBg.setBackgroundResource(R.drawable.bg_usercard_vip1_color);
                    ivVipCardTop.setImageResource(R.mipmap.vip_card_crown_1);
                    ivConer1.setImageResource(R.mipmap.vip_card_1);
                    ivConer2.setImageResource(R.mipmap.vip_card_1);
                    ivConer3.setImageResource(R.mipmap.vip_card_1);
                    ivConer4.setImageResource(R.mipmap.vip_card_1);
                }else if (vipLevel == 2) {
                    viewBg.setBackgroundResource(R.drawable.bg_usercard_vip2_color);
                    ivVipCardTop.setImageResource(R.mipmap.vip_card_crown_2);
                    ivConer1.setImageResource(R.mipmap.vip_card_2);
                    ivConer2.setImageResource(R.mipmap.vip_card_2);
                    ivConer3.setImageResource(R.mipmap.vip_card_2);
                    ivConer4.setImageResource(R.mipmap.vip_card_2);
                }
            } else {
                iv_user_vip.setVisibility(View.GONE);
                viewBg.setVisibility(View.INVISIBLE);
                ivVipCardTop.setVisibility(View.INVISIBLE);
                ivConer1.setVisibility(View.INVISIBLE);
                ivConer2.setVisibility(View.INVISIBLE);
                ivConer3.setVisibility(View.INVISIBLE);
                ivConer4.setVisibility(View.INVISIBLE);
            }

            if (userData.getNick() != null) {
                userName.setText("" + userData.getNick());
            }

            // Each PrivilegeUtils check receives the shown user's anchor type and effective VIP
            // level; if any of them passes, the action row's visibility is decided by the viewer's
            // role.
            if (PrivilegeUtils.canBan(userData.getAnchorType(),vipLevel)
                    || PrivilegeUtils.canFrozen(userData.getAnchorType(),vipLevel)
                    || PrivilegeUtils.canClose(userData.getAnchorType(),vipLevel)
                    || PrivilegeUtils.canKickout(userData.getAnchorType(),vipLevel)) {
                // Official or admin viewers see the action row even on their own card; other
                // viewers see it only for someone else, which is decided through viewerUid.
                if (AnchorTypeUtils.isOffical(UserConfig.getInstance().getAnchorType()) || AnchorTypeUtils.isAdmin(UserConfig.getInstance().getAnchorType())) {
                    actionfortune.setVisibility(View.VISIBLE);
                    actiongroup.setVisibility(View.VISIBLE);
                } else {
                    if (userData.getUid() == viewerUid) {
                        actionfortune.setVisibility(View.GONE);
                        actiongroup.setVisibility(View.GONE);
                    } else {
                        actionfortune.setVisibility(View.VISIBLE);
                        actiongroup.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // When no privilege check passes, the row changes only if showAction was set;
                // otherwise the earlier passes decide it.
                if (showAction) {
                    if (AnchorTypeUtils.isOffical(userData.getAnchorType())&&AnchorTypeUtils.isAdmin(userData.getAnchorType())) {
                        actionfortune.setVisibility(View.GONE);
                        actiongroup.setVisibility(View.GONE);
                    } else {
                        actionfortune.setVisibility(View.VISIBLE);
                        actiongroup.setVisibility(View.VISIBLE);
                    }
                }
            }


            // Genders other than 1 and 2 leave the layout's default sex icon.
            if (userData.getGender() == 1) {
                userSex.setImageResource(R.mipmap.my_ic_men);
            } else if (userData.getGender() == 2) {
                userSex.setImageResource(R.mipmap.my_ic_female);
            }
            // Values of micType other than 0 and 1 keep the layout's default mic icon here.
            if (micType == 1) {
                miconImage.setImageResource(R.mipmap.card_ic_mic_2);
            } else if (micType == 0) {
                miconImage.setImageResource(R.mipmap.card_ic_mic_1);
            }



            id.setContent(userData.getUnique_id(),userData.getUid(), userData.getUnique_prod_id(), 12, "#c2c2c2" ,userData.getUniqueIdType());
            // An empty or null city hides the pin icon but leaves the text view's existing text.
            if (userData.getCity() != null && !userData.getCity().equals("")) {
                local.setText(userData.getCity());
                location.setVisibility(View.VISIBLE);
            } else {
                location.setVisibility(View.GONE);
            }

            // Reuses one helper across repeated initViews calls so that onDestroy clears the one
            // that loaded the badge.
            if(levelWebpHelper == null){
                levelWebpHelper = new LvWebpHelper(getActivity());
            }
            levelWebpHelper.loadLvWebp(iv_anchor_lv, userData.getAnchor_lv(),userData.getAnchorType());

            fansNum.setText(String.valueOf(userData.getFans()));
            focusNum.setText(String.valueOf(userData.getFollows()));
            receiveNum.setText(String.valueOf(userData.getGift_recv_cnt()));
            sendNum.setText(String.valueOf(userData.getGift_send_cnt()));
            level.setLevelContentParam(userData.getLv());

            AnchorTypeUtils.showAdminIcon(adminicon, userData.getAnchorType());
            // Repeats the earlier mic-row decision so that it wins over the action-row writes made
            // above through the shared divider.
            if (showMic && showAction) {
                micgroup.setVisibility(View.VISIBLE);
                micfortune.setVisibility(View.VISIBLE);
            } else {
                micgroup.setVisibility(View.GONE);
                micfortune.setVisibility(View.GONE);
            }
            // The signed-in user's id is parsed from UserConfig and compared with the shown uid; a
            // card of oneself hides follow, action and message whatever the earlier passes chose.
            if (userData.getUid() == ToolNumber.toLong(UserConfig.getInstance().getUserId())) {
                followButton.setVisibility(View.INVISIBLE);
                actiongroup.setVisibility(View.GONE);
                message.setVisibility(View.GONE);
                // On one's own card the mic row follows micType alone: 1 shows it, anything else
                // hides it, and showMic and showAction are ignored.
                if(micType == 1){
                    micgroup.setVisibility(View.VISIBLE);
                    micfortune.setVisibility(View.VISIBLE);
                }else {
                    micgroup.setVisibility(View.GONE);
                    micfortune.setVisibility(View.GONE);
                }
                miconImage.setImageResource(R.mipmap.card_ic_mic_2);
            }

            // The button is styled from the server's follow state so that the first tap sends the
            // opposite request.
            followed = userData.isIsfollow();
            if (followed) {
                followButton.setText(R.string.has_followed);
                followButton.setBackgroundResource(R.drawable.login_button);
            } else {
                followButton.setText(R.string.follow);
                followButton.setBackgroundResource(R.drawable.login_button_red);
            }

            // Listeners are attached only when card data exists, so a card that dismisses itself
            // never wires its clicks.
            ToolView.setOnClickListener(this, report, close, headView, followButton, gift, message, actiongroup, micgroup);
        } else {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.dialog_usermsgcard_new;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.BottomDialog;
    }

    /**
     * Must be set before the user taps report, message, gift, action or mic, because onClick calls
     * the listener without a null check.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Stores inputs only; it has to run before initViews, which reads every one of these fields.
     */
    public void setCardData(MineInfoBean bean, boolean showAction, boolean showMic, int micType,long viewerUid) {
        mineInfo = bean;
        this.showAction = showAction;
        this.showMic = showMic;
        this.micType = micType;
        this.viewerUid = viewerUid;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Message and gift notify the listener and then dismiss; action and mic dismiss first and
        // then notify; report and avatar leave the card open.
        switch (v.getId()) {
            case R.id.tv_card_report:
                clickListener.onReportClick(mineInfo.getData().getUid());
                break;
            case R.id.bt_pop_user_card_focus_other:
                // Skips the request once the fragment is detached, since followUser needs the
                // attached context and updates this dialog's button.
                if(!isAdded()){
                    return;
                }
                if (followed) {
                    followUser(false);
                } else {
                    followUser(true);
                }
                break;
            case R.id.fl_room_card_pop_close:
                dismissAllowingStateLoss();
                break;
            // Opens the profile screen for the shown uid, passed as a long extra under "userId".
            case R.id.iv_card_headview: {
                Intent intent = new Intent(context, UserDataActivity.class);
                intent.putExtra("userId", userData.getUid());
                context.startActivity(intent);
            }

            break;

            case R.id.ll_card_message:
                clickListener.onMessageClick(mineInfo.getData().getUid(), mineInfo.getData().getNick());
                dismissAllowingStateLoss();
                break;
            case R.id.ll_card_gift:
                //送礼物
                clickListener.onGiftClick(mineInfo.getData().getUid(), mineInfo.getData().getNick());
                dismissAllowingStateLoss();
                break;
            case R.id.ll_card_acton:
                //管理
                dismissAllowingStateLoss();
                clickListener.onActionClick(mineInfo.getData().getUid(), showAction, userData.getAnchorType() , userData.getVip());
                break;
            // Hands over the micType given to setCardData rather than the icon shown on the card.
            case R.id.ll_card_mic:
                dismissAllowingStateLoss();
                clickListener.onMicClick(mineInfo.getData().getUid(), micType);
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(levelWebpHelper != null){
            levelWebpHelper.clearImage();
        }
    }
}
