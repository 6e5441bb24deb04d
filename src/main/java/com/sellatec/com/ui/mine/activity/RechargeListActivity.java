/*
 * Shows the user's payment history as a paged list with pull-to-refresh and load-more. bindData
 * starts with a refresh; the swipe layout's refresh callback and the list's load-more callback
 * both go through loadBills, which requests 20 records per page with method get_user_bill and
 * hands the parsed page to showBills. pageIndex is shared by both paths: loadBills sets it before
 * the request, and showBills reads it to choose between replacing and appending adapter data.
 * Every click handled by onViewClick closes the screen.
 */
package com.sellatec.com.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.sellatec.com.R;
import com.sellatec.com.base.api.home.params.GetChatListRequestParams;
import com.sellatec.com.common.base.ActivityBaseBusiness;
import com.sellatec.com.common.base.ActivityRx;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.network.CustomRequestBody;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.network.retrofit.RetrofitServiceManager;
import com.sellatec.com.tools.tool.ToolJson;
import com.sellatec.com.tools.tool.ToolList;
import com.sellatec.com.tools.tool.ToolRx;
import com.sellatec.com.tools.tool.ToolToast;
import com.sellatec.com.ui.mine.adapter.BillListAdapter;
import com.sellatec.com.ui.mine.bean.BillListBean;
import com.sellatec.com.widget.divider.RecycleViewDivider;
import com.sellatec.com.widget.recyclerview.RecyclerViewLoadMore;
import com.sellatec.com.widget.refresh.CustomSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RechargeListActivity extends ActivityBaseBusiness {
    /**
     * Holds the last non-empty page received, not the whole list; initAdapter starts it empty.
     */
    private List bills;
    private int pageIndex;

    private BillListAdapter billAdapter;

    @BindView(R.id.fl_title_left)
    FrameLayout flTitleLeft;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;

    @BindView(R.id.rv_bill_list)
    RecyclerViewLoadMore rvBillList;
    @BindView(R.id.csrl_bill_refresh)
    CustomSwipeRefreshLayout csrlBillRefresh;
    @BindView(R.id.tv_no_pay_record)
    TextView tvNoPayRecord;
    @BindView(R.id.view_top_bar_bottom)
    View vTopBottom;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;

    /**
     * Any bound click finishes the activity; only the left title container is wired to it.
     */
    @OnClick
    @Override
    protected void onViewClick(@NonNull View v) {
        finish();
    }

    private void onRefresh() {
        // Shows the spinner for a pull; the response turns it off on success and failure alike.
        csrlBillRefresh.setRefreshing(true);
        loadBills(true);
    }

    private void onLoadMore() {
        loadBills(false);
    }

    /**
     * The page number is set before the request is made and is rolled back if load-more fails. Refresh
     * resets it to 1; load-more adds 1.
     */
    private void loadBills(final boolean isReferesh) {
        if (isReferesh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        GetChatListRequestParams params = new GetChatListRequestParams();
        params.setPageindex(pageIndex);
        params.setPagesize(20);
        params.setMethod("get_user_bill");


        RetrofitServiceManager.getInstance().getHomeService().getPayRecord(CustomRequestBody.create(params))
                .compose(ToolRx.processDefault((ActivityRx) getActivityCtx()))
                .safeSubscribe(new BaseObserver<String>() {

                    @Override
                    protected void onResult(boolean isSuccess, String response) {
                        csrlBillRefresh.setRefreshing(false);
                        final BillListBean bean = ToolJson.json2Object(response, BillListBean.class);
                        // The response is parsed before the success check. On failure a load-more
                        // gives back its page number so the next scroll asks for the same page:
                        // pageIndex 3 becomes 4, fails, and returns to 3.
                        if (!isSuccess) {
                            if (!isReferesh) {
                                pageIndex--;
                            }
                            return;
                        }
                        // An empty page leaves bills as the previous page, so a refresh with no
                        // records still passes the check below and reaches showBills with an empty
                        // list, which hides the list and shows the no-record text.
                        if (bean.getData().size() > 0) {
                            bills = bean.getData();
                        }

                        // While bills is still empty, as on a first refresh that returns nothing,
                        // showBills is skipped and the views keep their visibility. isSuccess is
                        // always true here, so showBills gets true as its refresh flag.
                        if (bills != null && bills.size() > 0 && (isReferesh || bean.getData().size() > 0)) {
                            showBills(isSuccess, bean.getData());
                        }

                        // A full page of 20 means more may follow: 20 items gives true, 7 gives
                        // false.
                        rvBillList.setHasMore(ToolList.getSize(bean.getData()) >= 20);
                    }
                });
    }


    /**
     * The parameter shadows the bills field. Replace or append is chosen by pageIndex, so page 1
     * resets the adapter and later pages add to it.
     */
    private void showBills(boolean isRefresh, final List bills) {
        // The toast runs only when the list is null or empty and isRefresh is false.
        if (ToolList.isNullOrEmpty(bills) && !isRefresh) {
            ToolToast.showToast(getString(R.string.data_error));
            return;
        }

        int billSize = bills.size();
        if (billSize == 0) {
            rvBillList.setVisibility(View.GONE);
            tvNoPayRecord.setVisibility(View.VISIBLE);
        } else {
            rvBillList.setVisibility(View.VISIBLE);
            tvNoPayRecord.setVisibility(View.GONE);
            if (pageIndex == 1) {
                billAdapter.setDataList(bills);
            } else {
                billAdapter.addAll(bills);
            }
            rvBillList.setHasMore(ToolList.getSize(bills) >= 20);
            billAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void bindData() {
        loadBills(true);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_recharge_list;
    }

    @Override
    public void initAdapter() {
        bills = new ArrayList();
        // 1px light gray (0xFFEBEBEB) divider
        rvBillList.addItemDecoration(new RecycleViewDivider(this, 0, 1, -1315861));
        rvBillList.setLayoutManager(new VirtualLayoutManager(this));

        billAdapter = new BillListAdapter(this);
        // The adapter starts with an empty list, which the first page-1 response replaces.
        billAdapter.setDataList(new ArrayList());
        rvBillList.setAdapter(billAdapter);
    }

    @Override
    public void initListener() {
        csrlBillRefresh.setOnRefreshListener(() -> RechargeListActivity.this.onRefresh());
        rvBillList.setOnLoadMoreListener(() -> RechargeListActivity.this.onLoadMore());

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        tvTitleCenter.setText(getString(R.string.pay_history));
        vTopBottom.setVisibility(View.GONE);
        String languageCode = UserConfig.getInstance().getLanguageCode();
        // For the ar language code the left title text is rotated half a turn, mirroring it.
        if (languageCode.equals("ar")) {
            tvTitleLeft.setRotation(180F);
        }
    }
}
