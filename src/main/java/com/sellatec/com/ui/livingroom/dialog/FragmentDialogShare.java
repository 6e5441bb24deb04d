/*
 * A bottom share sheet with three platform rows. showShareDialog stores the caller's business
 * object and content, shows the dialog and immediately asks the home service for a share URL. The
 * response fills shareUrl. Until that field holds a non-empty value, every row tap only shows a
 * share_data_error toast. A failed request shows a toast and closes the dialog; a response that
 * cannot be parsed shows a toast but leaves the dialog open with shareUrl unset.
 */
package com.sellatec.com.ui.livingroom.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.sellatec.com.R;
import com.sellatec.com.base.api.home.params.GetShareIdParams;
import com.sellatec.com.common.base.ActivityBaseBusiness;
import com.sellatec.com.common.base.BaseDialogFragment;
import com.sellatec.com.network.CustomRequestBody;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.network.retrofit.RetrofitServiceManager;
import com.sellatec.com.tools.tool.ToolRx;
import com.sellatec.com.tools.tool.ToolToast;
import com.sellatec.com.tools.tool.ToolView;
import com.sellatec.com.tools.utils.ToastUtils;
import com.sellatec.com.ui.livingroom.bean.GetShareUrlBean;

/**
 * 分享dialog
 */

public class FragmentDialogShare extends BaseDialogFragment {
    private Context context;

    private ActivityBaseBusiness activityBusiness;

    /**
     * Package-private row views found in initViews and all routed to onViewClick.
     */
    LinearLayout facebook_layout;
    LinearLayout ins_layout;
    LinearLayout twitter_layout;

    /**
     * Stays null until requestShareUrl succeeds and parses; onViewClick gates every share action
     * on it.
     */
    private String shareUrl;

    //分享文字
    private String shareText = "";
    private String shareContent;

    @Override
    public void initViews(View contentView) {
        facebook_layout = contentView.findViewById(R.id.ll_facebook);
        ins_layout = contentView.findViewById(R.id.ll_ins);
        twitter_layout = contentView.findViewById(R.id.ll_twitter);
        ToolView.setOnClickListener(this::onViewClick, facebook_layout, ins_layout, twitter_layout);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.dialog_fragment_share_layout;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.BottomDialog;
    }

    @Override
    public int getFixedWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Use this rather than a bare show(): it sets activityBusiness before requestShareUrl passes
     * it to ToolRx.processDefault. The request starts in the same call, so it runs while the
     * dialog is being shown.
     */
    public void showShareDialog(FragmentManager manager, String shareContent, ActivityBaseBusiness activityBaseBusiness, long roomId, long uid) {
        this.activityBusiness = activityBaseBusiness;
        this.shareContent = shareContent;
        show(manager, "FragmentDialogShare");
        requestShareUrl(roomId, uid);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public void onViewClick(View view) {
        // Covers both the request not having returned yet (null) and an empty URL in the response.
        if (shareUrl == null || shareUrl.equals("")) {
            ToolToast.showToast(context.getString(R.string.share_data_error));
            return;
        }

        switch (view.getId()) {
            case R.id.ll_facebook:
                shareToFacebook();
                break;
            case R.id.ll_ins:
                shareToIns();
                break;
            case R.id.ll_twitter:
                shareToTwitter();
                break;
        }
    }

    private void shareToFacebook() {
    }

    private void shareToTwitter() {
    }

    private void shareToIns() {
    }

    // 请求shareUrl后才能做分享，否则返回
    private void requestShareUrl(long roomId, long uid) {
        GetShareIdParams param = new GetShareIdParams();
        param.setRid(roomId);
        param.setAnchor_uid(uid);
        // Bound to the activity handed to showShareDialog: show() commits later, so context is
        // still unset here.
        RetrofitServiceManager.getInstance().getHomeService()
                .getShareId(CustomRequestBody.create(param))
                .compose(ToolRx.processDefault(activityBusiness))
                .safeSubscribe(new BaseObserver<String>() {
                    @Override
                    protected void onResult(boolean success, String response) {

                        // An unsuccessful result closes the sheet, since no share can work without
                        // a URL.
                        if (!success) {
                            ToastUtils.getshortToast(context, context.getResources().getString(R.string.data_error));
                            dismissAllowingStateLoss();
                            return;
                        }
                        // A malformed body, or a null data object that makes getData().getUrl()
                        // throw, lands in the catch. shareUrl keeps its previous value, so later
                        // taps still hit the share_data_error toast.
                        try {
                            GetShareUrlBean bean = new Gson().fromJson(response, GetShareUrlBean.class);
                            shareUrl = bean.getData().getUrl();
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.getshortToast(context, context.getResources().getString(R.string.data_error));
                        }
                    }
                });
    }


}
