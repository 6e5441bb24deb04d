/*
 * Shows the summary of a finished call from a CallDetailBean passed in its arguments: duration,
 * diamond income and consumption, the peer's avatar, nickname and id, and a follow button.
 * Clicking follow sends the user id to PresenterCallEnded, whose onFollowResult hides the button;
 * clicking exit finishes the host activity.
 */
package com.sellatec.com.ui.call.end.ended;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.sellatec.com.R;
import com.sellatec.com.base.api.call.entity.CallDetailBean;
import com.sellatec.com.common.base.FragmentBaseBusiness;
import com.sellatec.com.common.base.IBasePresenter;
import com.sellatec.com.common.glide.ImageLoader;
import com.sellatec.com.tools.tool.ToolDateExt;
import com.sellatec.com.tools.tool.ToolView;

public class FragmentCallEnded extends FragmentBaseBusiness<ContractCallEnded
        .SubPresenter, ContractCallEnded.SubView> implements ContractCallEnded.SubView {

    /**
     * callDetailBean may be null when the detail request failed; initView then leaves the data
     * views untouched.
     */
    public static FragmentCallEnded newInstance(int callerYes, CallDetailBean callDetailBean) {
        FragmentCallEnded fragment = new FragmentCallEnded();
        Bundle bundle = new Bundle();
        bundle.putInt("key_call_identity", callerYes);
        bundle.putParcelable("key_call_ended_info", callDetailBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    private CallDetailBean callDetail;
    private TextView followView;

    private TextView diamondIncomeView;
    private TextView callerDiamondDescView;

    @Override
    public ContractCallEnded.SubView getSubView() {
        return this;
    }

    @Override
    public IBasePresenter createPresenter() {
        return new PresenterCallEnded(this);
    }

    @Override
    public void initListener() {
        ToolView.setOnClickListener(this, followView, findView(R.id.tv_exit));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments nothing is looked up, so followView, callDetail and the other view
        // fields stay null.
        if(bundle == null) return;
        callDetail = bundle.getParcelable("key_call_ended_info");
        followView = (TextView) findView(R.id.tv_follow);

        callerDiamondDescView = (TextView) findView(R.id.tv_caller_diamond_desc);
        diamondIncomeView = (TextView) findView(R.id.tv_diamond_income);

        // A null detail leaves the layout's default texts and follow button visibility, and follow
        // clicks are then rejected in onViewClick.
        if (null == callDetail) return;
        TextView callDurationView = (TextView) findView(R.id.tv_call_duration);
        // Elapsed time is formatted with the MM:SS pattern by ToolDateExt.
        callDurationView.setText(ToolDateExt.getFormatHourMinSecond(callDetail
                .getElapsedTime(), "MM:SS"));

        long callIncome = callDetail.getIncome();
        long consumeDiomonds = callDetail.getConsume();

        TextView callIncomeView = (TextView) findView(R.id.tv_diamond_income);
        // Amounts are shown as magnitudes, so an income of -30 and one of 30 both read "30";
        // consumption is treated the same way.
        callIncomeView.setText(String.valueOf(Math.abs(callIncome)));

        TextView consumeView = (TextView) findView(R.id.tv_diamond_consumption);
        consumeView.setText(String.valueOf(Math.abs(consumeDiomonds)));

        //是否关注
        followView.setVisibility(callDetail.isFollowed() ? View.GONE : View.VISIBLE);

        //头像
        ImageView avatarView = (ImageView) findView(R.id.iv_user_pic);
        // The avatar is center-cropped and then circle-cropped, with the default avatar drawable
        // as placeholder.
        ImageLoader.getInstance()
                .createConfig(callDetail.getHeadPicUrl())
                .fragment(this)
                .placeholder(R.drawable.ic_avatar_default)
                .transforms(new CenterCrop(), new CircleCrop())
                .into(avatarView);

        TextView tvNickname = (TextView) findView(R.id.tv_user_name);
        tvNickname.setText(callDetail.getNickName());

        //用户Id
        TextView userIdView = (TextView) findView(R.id.tv_id);
        // The user_id string is used as a prefix, so id 1024 reads as that string followed
        // directly by 1024.
        userIdView.setText(new StringBuffer(getString(R.string.user_id)).append(callDetail.getUserId()));
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        int viewId = v.getId();
        if (R.id.tv_follow == viewId) {
            // Follow needs a loaded detail with a positive user id; otherwise the click does
            // nothing.
            if(null == callDetail || callDetail.getUserId() <= 0) return;
            getPresenter().getSubPresenter().followUser(callDetail.getUserId());
        } else if (R.id.tv_exit == viewId) {
            // Exit closes the whole host activity, not just this fragment.
            getActivity().finish();
        }
    }

    @Override
    public void onFollowResult(boolean success) {
        // Only success hides the button; on failure it stays visible so the user can tap follow
        // again.
        if (success) {
            followView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_call_ended;
    }
}
