/*
 * Lists the user's messages in the official session and lets a tap on a message's renew button pay
 * for the product that message names. requestMessages builds a signed request for a page of 20
 * messages. onMessagesLoaded then replaces the adapter's rows with the parsed list or shows the
 * empty notice. Pull to refresh and the delete-all dialog both go back through requestMessages.
 * renewItem decodes a message body, finds the product in one of the application's goods lists and
 * hands it to ProdOperationHelper. On destroy, the sequence numbers the adapter collected are
 * marked read.
 */
package com.sellatec.com.ui.mine.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.google.gson.Gson;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.base.api.bean.CommomMsgSessionReq;
import com.sellatec.com.base.api.bean.CommonMessageReq;
import com.sellatec.com.base.api.bean.ImSessionReq;
import com.sellatec.com.base.api.bean.inf.MessageINF;
import com.sellatec.com.common.base.ActivityBaseBusiness;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.network.retrofit.RetrofitManager;
import com.sellatec.com.tools.tool.ToolList;
import com.sellatec.com.tools.tool.ToolNumber;
import com.sellatec.com.tools.utils.Base64Utils;
import com.sellatec.com.tools.utils.GetPhoneNoticeCode;
import com.sellatec.com.tools.utils.MD5Util;
import com.sellatec.com.tools.utils.RadomNum;
import com.sellatec.com.tools.utils.ToastUtils;
import com.sellatec.com.ui.ActivityHome;
import com.sellatec.com.ui.mine.adapter.MsgListAdapter;
import com.sellatec.com.ui.mine.bean.MessageListBean;
import com.sellatec.com.ui.mine.bean.RiderPayBean;
import com.sellatec.com.ui.mine.bean.StoreListBean;
import com.sellatec.com.ui.mine.dialog.CustomDialog;
import com.sellatec.com.ui.mine.helper.GetSessionHelper;
import com.sellatec.com.ui.mine.helper.ProdOperationHelper;
import com.sellatec.com.widget.recyclerview.RecyclerViewLoadMore;
import com.sellatec.com.widget.refresh.CustomSwipeRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import pbim.Im;

public class MessageActivity extends ActivityBaseBusiness {

    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_no_msg_pic)
    ImageView ivNoMsgPic;
    @BindView(R.id.tv_no_msg_tip)
    TextView tvNoMsgTip;
    @BindView(R.id.cl_null_list_notice)
    ConstraintLayout clNullListNotice;
    @BindView(R.id.rv_msglist)
    RecyclerViewLoadMore rvMsglist;
    @BindView(R.id.csrl_msg_refresh)
    CustomSwipeRefreshLayout csrlMsgRefresh;


    /**
     * Created in initView and used for delete-all and mark-read.
     */
    private GetSessionHelper sessionHelper;
    private MsgListAdapter adapter;
    private ProdOperationHelper prodOperationHelper;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_message;
    }

    /**
     * The left frame closes the screen; the right frame asks for confirmation before deleting
     * every message.
     */
    @OnClick({R.id.fl_title_left, R.id.fl_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_title_left:
                finish();
                break;
            case R.id.fl_title_right:
                CustomDialog dialog = new CustomDialog();
                dialog.setTitleAndContent(getString(R.string.tip), getString(R.string.sure_to_delete_all_msg));
                dialog.setClickListener(new CustomDialog.ClickListener() {
                    @Override
                    public void onEnsure() {
                        // reload is passed as the helper's callback, so the list is requested
                        // again through requestMessages.
                        sessionHelper.deleteAllMessages(MessageActivity.this, "Offical", null,
                                this::reload);
                        // Dismissed right away, without waiting for the delete result; dismissing
                        // with allowed state loss avoids a crash if state was already saved.
                        dialog.dismissAllowingStateLoss();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismissAllowingStateLoss();
                    }

                    // This is a method of the anonymous listener, so this::reload above refers
                    // here and not to the activity.
                    private void reload() {
                        requestMessages();
                    }
                });
                dialog.show(getSupportFragmentManager(), "CustomDialogDelMsg");
                break;
        }
    }

    private void requestMessages() {
        try {
            ImSessionReq req = new ImSessionReq();

            CommonMessageReq common = new CommonMessageReq();
            common.setKey("horoscope");
            common.setTimestamp(System.currentTimeMillis() / 1000);
            common.setNonce(RadomNum.getRadomNum(10));
            common.setToken(UserConfig.getInstance().getUserToken());
            // The user id string goes through ToolNumber.toLong, here and again for userId below.
            common.setMyUid(ToolNumber.toLong(UserConfig.getInstance().getUserId()));
            common.setDevDesc("BRAND:" + Build.BRAND + "      MODEL:" + Build.MODEL);
            common.setDevUuid(GetPhoneNoticeCode.getPhoneCode(this));
            common.setFlavors("");
            common.setVer("1.5.5");
            common.setLanguage(UserConfig.getInstance().getLanguageCode());
            common.setPlatform("Android");
            common.setBundleId("com.sellatec.com");

            CommomMsgSessionReq sessionReq = new CommomMsgSessionReq();
            sessionReq.setUserId(ToolNumber.toLong(UserConfig.getInstance().getUserId()));
            // The page size of 20 is also the threshold showMessages uses to decide whether more
            // pages may exist.
            sessionReq.setPageSize(20);
            sessionReq.setPagination(-1L);
            sessionReq.setSessionId("Official");

            // The common fields go in base and the session query in req; both are set before
            // signing, because the signature is computed from the JSON of the whole request.
            req.setBase(common);
            req.setReq(sessionReq);

            // 请求体 JSON 加密钥后取 MD5 作为签名
            String signMd5 = MD5Util.getMd5_32Value(new Gson().toJson(req) + ",secret:MSG_SECRET_PLACEHOLDER");
            // The MD5 is handed to createCustom along with "msg" to build the service for this
            // call.
            MessageINF messageINF = RetrofitManager.createCustom("msg", signMd5).createService(MessageINF.class);
            messageINF.postMsgReq(req).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            this::onMessagesLoaded,
                            this::onMessagesError
                    );
        } catch (Exception e) {
            // Any failure while building or sending is only printed; the list and the spinner are
            // left as they were.
            e.printStackTrace();
        }
    }

    private void onMessagesError(Throwable throwable) {
        // The spinner is stopped on error as well as on success.
        csrlMsgRefresh.setRefreshing(false);
        ToastUtils.getshortToast(MessageActivity.this, throwable.toString());
    }

    private void onMessagesLoaded(String response) {
        try {
            csrlMsgRefresh.setRefreshing(false);
            // Rows are cleared before parsing, so both a good response and a bad one replace what
            // was shown.
            adapter.getDataList().clear();
            MessageListBean bean = new Gson().fromJson(response, MessageListBean.class);
            // A missing rsp makes this line throw, which lands in the catch below.
            showMessages(bean.getRsp().getMsgList());
        } catch (Exception e) {
            e.printStackTrace();
            // The rows cleared above leave the list too.
            adapter.notifyDataSetChanged();
        }
    }

    private void showMessages(List<MessageListBean.RspBean.MsgListBean> list) {

        Log.e("print", "集合是否为空:" + ToolList.isNullOrEmpty(list));


        // Null and empty lists both end here: the cleared adapter is refreshed and the empty
        // notice replaces the list.
        if (ToolList.isNullOrEmpty(list)) {
            adapter.notifyDataSetChanged();
            rvMsglist.setVisibility(View.GONE);
            clNullListNotice.setVisibility(View.VISIBLE);
            return;
        }


        Log.e("print", "集合大小:" + list.size());


        if (list.size() == 0) {
            rvMsglist.setVisibility(View.GONE);
            clNullListNotice.setVisibility(View.VISIBLE);
        } else {
            rvMsglist.setVisibility(View.VISIBLE);
            clNullListNotice.setVisibility(View.GONE);
            // A full page means more may follow: 20 rows enable load more, and 7 rows disable it.
            rvMsglist.setHasMore(ToolList.getSize(list) >= 20);
            // setDataList gives the parsed list to the adapter in place of the one just cleared.
            adapter.setDataList(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initListener() {
        // Item clicks carry the clicked child view, so renewItem can tell the renew button from
        // other parts of the row.
        adapter.setOnItemClickListener((view, position) -> {
            onItemRenewClick(view, position);
        });
        csrlMsgRefresh.setOnRefreshListener(this::onRefresh);
    }

    private void onRefresh() {
        // Set explicitly so the spinner shows while this refresh runs; onMessagesLoaded and
        // onMessagesError turn it off.
        csrlMsgRefresh.setRefreshing(true);
        requestMessages();
    }

    private void onItemRenewClick(View view, int position) {
        renewItem(view, position);
    }

    private void renewItem(View view, int position) {
        try {
            StoreListBean prod = null;
            // The message body is Base64 text holding a protobuf MsgBodyTip; its product type
            // picks which goods list is searched.
            Im.MsgBodyTip body = Im.MsgBodyTip.parseFrom(Base64Utils.base64Decode(adapter.getDataList().get(position).getBody()));
            // Types 1, 2 and 3 select the goods, hot goods and cart goods lists; any other type
            // leaves prod null, so nothing is paid.
            if (body.getProdType() == 1) {
                List<StoreListBean> list = ApplicationBase.getGoodsList();
                prod = findStoreById(list, body.getProdId());
            } else if (body.getProdType() == 2) {
                List<StoreListBean> list = ApplicationBase.getHotGoodsList();
                prod = findStoreById(list, body.getProdId());
            } else if (body.getProdType() == 3) {
                List<StoreListBean> list = ApplicationBase.getCartGoodsList();
                prod = findStoreById(list, body.getProdId());
            }

            // Only a tap on the renew button starts a payment; other taps in the row only decode
            // the body.
            if (view.getId() == R.id.tv_msg_renew) {
                if (prodOperationHelper == null || prod == null) {
                    return;
                }
                prodOperationHelper.payForProduct(prod, "store_headwear", new ProdOperationHelper.OnPayFinish() {
                    @Override
                    public void onPaySuccess(RiderPayBean.DataBean dataBean) {
                    }

                    @Override
                    public void onPayFailed() {
                        handlePayFailed();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handlePayFailed() {
    }

    /**
     * A linear search that returns the first product with the id, or null if none matches; a null
     * list throws, and renewItem catches it.
     */
    private StoreListBean findStoreById(List<StoreListBean> list, int id) {
        for (StoreListBean bean : list) {
            if (bean.getProd_id() == id) {
                return bean;
            }
        }
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitleCenter.setText(getString(R.string.message));
        tvTitleRight.setBackgroundResource(R.mipmap.nav_ic_trash);
        sessionHelper = new GetSessionHelper();

        if (UserConfig.getInstance().getLanguageCode().equals("ar")) {
            tvTitleLeft.setRotation(180);
        }

        rvMsglist.setLayoutManager(new VirtualLayoutManager(this));
        adapter = new MsgListAdapter(this);
        // Given an empty list first, so onMessagesLoaded always has rows to clear.
        adapter.setDataList(new ArrayList<>());
        rvMsglist.setAdapter(adapter);
        // Created before requestMessages, so the renew path finds it once rows appear.
        prodOperationHelper = new ProdOperationHelper(this, "");
        requestMessages();
    }


    @Override
    protected void onDestroy() {
        if (sessionHelper != null) {
            List<Long> set = new ArrayList<>();
            // Copied into a new list before the call, so the helper gets its own list of sequence
            // numbers.
            for (Long item : MsgListAdapter.getSeqSet()) {
                set.add(item);
            }
            // Done before super.onDestroy, so the activity is passed as context before its
            // teardown.
            sessionHelper.setMessagesRead(this, "Offical", set);
        }
        super.onDestroy();
        // Runs after teardown, so closing this screen starts ActivityHome. A rotation re-creates
        // the screen instead.
        if (!isChangingConfigurations()) {
            startActivity(new Intent(this, ActivityHome.class));
        }
    }
}
