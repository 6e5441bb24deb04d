/*
 * Summary screen shown after a live stream, shared by the broadcaster and by viewers. initView
 * binds the views and reads three intent extras: the "livetype" string, the "isfollowedanchor"
 * flag, and the "liveendack" bytes, which are parsed into a Room.LiveEndAck. updateViews then
 * fills the screen from that ack, choosing which rows to show by the type string. The follow
 * button posts a follow request, and a successful reply hides the button again. Whenever the
 * activity is destroyed it starts ActivityHome, so leaving this screen returns to home.
 */
package com.sellatec.com.ui.livingroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.protobuf.InvalidProtocolBufferException;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.base.api.bean.AddOrCancelFocusReq;
import com.sellatec.com.base.api.bean.NetResponseWithData;
import com.sellatec.com.common.base.ActivityBaseBusiness;
import com.sellatec.com.common.glide.ImageLoader;
import com.sellatec.com.network.CustomRequestBody;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.network.retrofit.RetrofitServiceManager;
import com.sellatec.com.tools.tool.ToolDateExt;
import com.sellatec.com.tools.tool.ToolRx;
import com.sellatec.com.tools.tool.ToolToast;
import com.sellatec.com.tools.utils.ToastUtils;
import com.sellatec.com.ui.ActivityHome;
import com.sellatec.com.ui.livingroom.helper.LvWebpHelper;
import com.sellatec.com.ui.mine.bean.AddOrCancelFocusBean;
import com.sellatec.com.widget.CustomRoundView;
import com.sellatec.com.widget.IdContentView;

import pbroom.Room;

/**
 * 结束直播界面
 * 1、观众和主播共用该界面，区分方式对象在调用界面的时候传入数据。
 */
public class ActivityEndLive extends ActivityBaseBusiness {

    @BindView(R.id.iv_end_live_bg)
    ImageView ivEndLiveBg;
    @BindView(R.id.iv_end_live_head)
    CustomRoundView ivEndLiveHead;
    @BindView(R.id.tv_end_live_nick)
    TextView tvEndLiveNick;
    @BindView(R.id.tv_end_live_uid)
    IdContentView tvEndLiveUid;
    @BindView(R.id.tv_end_live_exit)
    TextView tvEndLiveExit;
    @BindView(R.id.tv_living_time)
    TextView tvLivingTime;
    @BindView(R.id.tv_living_consumer)
    TextView tvLivingConsumer;
    @BindView(R.id.tv_living_income)
    TextView tvLivingIncome;
    @BindView(R.id.tv_living_addfans)
    TextView tvLivingAddfans;
    @BindView(R.id.tvliveend1)
    TextView tvliveend1;
    @BindView(R.id.tvliveend2)
    TextView tvliveend2;
    @BindView(R.id.textView3)
    TextView tvliveend3;
    @BindView(R.id.tvliveend4)
    TextView tvliveend4;
    @BindView(R.id.tv_endlive_follow)
    TextView tvEndliveFollow;
    @BindView(R.id.iv_headwear)
    ImageView ivHeadwear;
    @BindView(R.id.iv_anchor_lv)
    SimpleDraweeView ivAnchorLv;

    private LvWebpHelper webpHelper;

    /**
     * Parsed once in initView and read by both updateViews and requestFollow; every displayed
     * value and the followed user id come from it.
     */
    private Room.LiveEndAck liveEndAck;

    /**
     * 记住传过来的数据，区分类型。
     */
    private String liveType;
    private boolean followedAnchor;

    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        liveType = getIntent().getStringExtra("livetype");
        // Defaults to true, so a caller that omits the flag gets the follow button hidden for
        // viewers.
        followedAnchor = getIntent().getBooleanExtra("isfollowedanchor", true);

        // Created before updateViews, which uses it to load the level animation.
        webpHelper = new LvWebpHelper(this);

        byte[] liveendIds = getIntent().getByteArrayExtra("liveendack");
        try {
            // A parse failure is only logged; updateViews still runs right after.
            liveEndAck = Room.LiveEndAck.parseFrom(liveendIds);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }

        updateViews();
    }

    /**
     * 根据不同的类型，更新界面
     */
    private void updateViews() {
        // Only the exact strings "brocaster" and "auidence" select a variant. Any other value
        // skips both branches, and only the shared anchor info below is filled.
        if (liveType.equals("brocaster")) {
            /**
             * 主播版，对应的界面刷新
             */
            //更新各项数据
            tvLivingAddfans.setText(String.valueOf(liveEndAck.getSeatCount()));
            // In this branch each stat row shows its own ack field: seat count, earned coins and
            // duration. The time row shows the status value formatted by ToolDateExt.
            tvLivingConsumer.setText(String.valueOf(liveEndAck.getEarnedCoins()));
            tvLivingIncome.setText(String.valueOf(liveEndAck.getDuration()));
            tvLivingTime.setText(ToolDateExt.getFormatHourMinSecond(liveEndAck.getStatus(), "HH:MM:SS"));

            // Broadcasters never see the follow button.
            tvEndliveFollow.setVisibility(View.GONE);

        } else if (liveType.equals("auidence")) {
            /**
             * 观众版，对应界面刷新。
             */
            tvliveend2.setText(getString(R.string.watch_audience));
            // Viewers see only the time and consumer rows, with the second row's label switched to
            // the watch-audience text; the other rows are hidden.
            tvliveend3.setVisibility(View.GONE);
            tvliveend4.setVisibility(View.GONE);
            tvLivingAddfans.setVisibility(View.GONE);
            tvLivingIncome.setVisibility(View.GONE);

            //更新各项数据
            tvLivingConsumer.setText(String.valueOf(liveEndAck.getLevel()));
            tvLivingTime.setText(ToolDateExt.getFormatHourMinSecond(liveEndAck.getStatus(), "HH:MM:SS"));

            // The follow button appears only to a viewer who had not already followed the anchor.
            if (followedAnchor) {
                tvEndliveFollow.setVisibility(View.GONE);
            } else {
                tvEndliveFollow.setVisibility(View.VISIBLE);
            }
        }

        //更新共性的数据：主播信息
        tvEndLiveNick.setText(liveEndAck.getNickname());
        tvEndLiveUid.setContent(liveEndAck.getTtl(),
                liveEndAck.getExpireTime(), liveEndAck.getLimit(), 12,
                "#80ffffff", liveEndAck.getQuota());

        //加载主播背景图和头像
        ImageLoader.getInstance().createConfig(liveEndAck.getNameText())
                .with(this).into(ivEndLiveBg);
        // The background and the round head image load from the same ack URL field.
        ImageLoader.getInstance().createConfig(liveEndAck.getNameText())
                .with(this).into(ivEndLiveHead);

        //加载主播等级动图
        webpHelper.loadLvWebp(ivAnchorLv, liveEndAck.getRank(), liveEndAck.getRank());

        // An empty URL from getHotGoodsPic means no headwear. INVISIBLE, rather than GONE, keeps
        // the headwear slot's space in the layout.
        String headwearUrl = ApplicationBase.getHotGoodsPic(liveEndAck.getCount());
        if (headwearUrl.equals("")) {
            ivHeadwear.setVisibility(View.INVISIBLE);
        } else {
            ivHeadwear.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().createConfig(headwearUrl).with(this).into(ivHeadwear);
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_end_live;
    }

    @Override
    @OnClick({R.id.tv_end_live_exit,R.id.tv_endlive_follow})
    protected void onViewClick(@NonNull View view) {
        // Exit finishes the activity, which leads to onDestroy's jump to home. Follow always asks
        // to follow, never to unfollow.
        switch (view.getId()) {
            case R.id.tv_end_live_exit:
                finish();
                break;

            /**
             * 点击关注
             */
            case R.id.tv_endlive_follow:
                requestFollow(true);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against webpHelper never having been created.
        if (null != webpHelper) {
            webpHelper.clearImage();
        }

        // Runs after super.onDestroy on every destroy of this screen, whether it came from the
        // exit button or any other finish.
        Intent intent = new Intent(this, ActivityHome.class);
        startActivity(intent);
    }

    /**
     * 主动关注
     */
    private void requestFollow(final boolean follow) {
        AddOrCancelFocusReq req = new AddOrCancelFocusReq();
        req.setFollow(follow);
        req.setMethod("submit_followuser");
        // The followed user's id is the ack's expireTime field, the same value passed to the uid
        // view in updateViews.
        req.setUid(liveEndAck.getExpireTime());

        RetrofitServiceManager.getInstance()
                .getUserService()
                .postFocsReq(CustomRequestBody.create(req))
                .compose(ToolRx.<NetResponseWithData<AddOrCancelFocusBean>>processDefault(this))
                .safeSubscribe(new BaseObserver<NetResponseWithData<AddOrCancelFocusBean>>() {
                    @Override
                    protected void onResult(boolean isSuccess, NetResponseWithData data) {
                        // There are three outcomes. A transport failure shows the generic
                        // data-error toast, and a nonzero errcode toasts that code. Errcode 0
                        // hides the follow button and shows a success toast, but only when follow
                        // was true.
                        if (isSuccess) {
                            if (data.getErrcode() == 0) {
                                if (follow) {
                                    tvEndliveFollow.setVisibility(View.GONE);
                                    ToastUtils.getshortToast(ActivityEndLive.this, getString(R.string.focus_success));
                                }
                            } else {
                                ToastUtils.getshortToast(ActivityEndLive.this, "errorcede:" + data.getErrcode());
                            }
                        } else {
                            ToolToast.showToast(getString(R.string.data_error));
                        }
                    }
                });
    }
}
