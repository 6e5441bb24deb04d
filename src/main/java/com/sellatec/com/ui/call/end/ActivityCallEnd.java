/*
 * Closes out a finished call. initVariable decodes the call message, call identity and peer user
 * from the launch bundle. initView shows an optional notice and the FragmentCallEnding
 * placeholder, and bindData asks the presenter to report the call end. The presenter answers
 * through refreshCallDetail, which requests the call detail, and onCallDetailLoaded then swaps the
 * placeholder for FragmentCallEnded. Meanwhile loadNotice rewrites the notice text whenever a
 * matching call event arrives, and every server step is skipped when the message is missing or its
 * call id is not positive.
 */
package com.sellatec.com.ui.call.end;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.protobuf.InvalidProtocolBufferException;
import com.sellatec.com.R;
import com.sellatec.com.base.api.call.entity.CallDetailBean;
import com.sellatec.com.base.api.call.entity.UserBaseInfoBean;
import com.sellatec.com.common.base.ActivityBaseBusiness;
import com.sellatec.com.common.base.ActivityRx;
import com.sellatec.com.common.base.IBasePresenter;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.tools.tool.ToolRx;
import com.sellatec.com.ui.call.CallEventManager;
import com.sellatec.com.ui.call.end.ended.FragmentCallEnded;
import com.sellatec.com.ui.call.end.ending.FragmentCallEnding;

import pbroom.Room;

/**
 * 用户通话结束页面
 */
public class ActivityCallEnd extends ActivityBaseBusiness<ContractCallEnd.SubPresenter,
        ContractCallEnd.SubView> implements ContractCallEnd.SubView {

    Room.Agora callMessage;                             //通话信息
    /**
     * Read with Bundle.getInt, so it is 0 when the key is absent; it is passed unchanged to the
     * presenter as callerYes and to FragmentCallEnded.
     */
    int callIdentity;
    UserBaseInfoBean callUser;

    /**
     * Assigned only in initView when the call message has a non-empty name; while it is null,
     * notices delivered to loadNotice are ignored.
     */
    private TextView noticeView;

    @Override
    public ContractCallEnd.SubView getSubView() {
        return this;
    }

    @Override
    public void bindData() {
        // Runs only when the call message was parsed and carries a positive call id.
        // Reports the end of the call, then listens for notices about
        // it.
        if (callMessage != null && callMessage.getCallId() > 0) {
            getPresenter().getSubPresenter().endCall(callMessage, callIdentity);
            loadNotice();
        }
    }

    @Override
    public void refreshCallDetail() {
        if (callMessage != null && callMessage.getCallId() > 0) {
            // The presenter calls this back after the end report, whether that report succeeded or
            // not.
            getPresenter().getSubPresenter().fetchCallDetail(callMessage.getCallId(), callIdentity);
        }
    }

    @Override
    public IBasePresenter createPresenter() {
        return new PresenterCallEnd(this);
    }

    @Override
    public void initVariable(Bundle bundle) {
        super.initVariable(bundle);
        try {
            // On a parse failure the exception is only printed and callMessage stays null, which
            // turns off bindData, refreshCallDetail and the initial notice.
            callMessage = Room.Agora.parseFrom(bundle.getByteArray("key_call_message"));
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        callUser = bundle.getParcelable("key_call_user");
        callIdentity = bundle.getInt("key_call_identity");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (callMessage != null && !TextUtils.isEmpty(callMessage.getName())) {
            noticeView = (TextView) findView(R.id.tv_notice);
            noticeView.setVisibility(View.VISIBLE);
            noticeView.setText(callMessage.getName());
        }
        // The ending fragment fills the container until the detail result arrives and replaces it.
        FragmentCallEnding fragment = FragmentCallEnding.newInstance(callUser);
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment, "call_ending").commit();
    }

    @Override
    public void onCallDetailLoaded(boolean success, CallDetailBean callDetailBean) {
        // Ignores the result when isActive() is false; otherwise runs on both success and failure,
        // and on failure callDetailBean is null so the ended fragment shows no call data.
        if (!isActive()) return;
        FragmentCallEnded fragment = FragmentCallEnded.newInstance(callIdentity, callDetailBean);
        // commitAllowingStateLoss is used because the result arrives asynchronously, possibly
        // after the activity saved its state, where plain commit would throw
        // IllegalStateException.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, "call_ended")
                .commitAllowingStateLoss();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_call_end;
    }

    private void loadNotice() {
        // Only events of type -4 whose call id equals this call's id get through.
        CallEventManager.getInstance().asObservable().filterByType(-4)
                .filterByRoom(callMessage.getCallId())
                .compose(ToolRx.<CallEventManager.CallEvent>processDefault((ActivityRx) getActivityCtx()))
                .subscribe(new BaseObserver<CallEventManager.CallEvent>() {
                    @Override
                    protected void onResult(boolean success, CallEventManager.CallEvent data) {
                        Room.Agora agora = (Room.Agora) data.getData();
                        if (noticeView != null) {
                            noticeView.setVisibility(View.VISIBLE);
                            noticeView.setText(agora.getName());
                        }
                    }
                });
    }
}
