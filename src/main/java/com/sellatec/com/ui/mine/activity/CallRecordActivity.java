/*
 * Shows the user's call history as a paged list fetched 20 records at a time. Pull-to-refresh
 * reloads page 1, and scrolling to the end loads the next page. Both paths go through loadRecords,
 * which sets pageIndex, sends the request and passes the result to showRecords. showRecords
 * replaces or extends the adapter's list depending on pageIndex, so pageIndex must not change
 * between a request and its response. Tapping a record opens a call screen for the party of that
 * record who is not the current user.
 */
package com.sellatec.com.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.sellatec.com.R;
import com.sellatec.com.base.api.bean.NetResponseWithData;
import com.sellatec.com.base.api.live.param.GetCallRecordParam;
import com.sellatec.com.common.base.ActivityBaseBusiness;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.network.CustomRequestBody;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.network.retrofit.RetrofitServiceManager;
import com.sellatec.com.tools.tool.ToolList;
import com.sellatec.com.tools.tool.ToolRx;
import com.sellatec.com.tools.tool.ToolToast;
import com.sellatec.com.tools.utils.ToastUtils;
import com.sellatec.com.ui.call.caller.ActivityCaller;
import com.sellatec.com.ui.mine.adapter.CallRecordListAdapter;
import com.sellatec.com.ui.mine.bean.CallRecordBean;
import com.sellatec.com.widget.divider.RecycleViewDivider;
import com.sellatec.com.widget.recyclerview.RecyclerViewLoadMore;
import com.sellatec.com.widget.refresh.CustomSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

//拨打记录
public class CallRecordActivity extends ActivityBaseBusiness {
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.rv_call_record)
    RecyclerViewLoadMore rvCallRecord;
    @BindView(R.id.csrl_call_record)
    CustomSwipeRefreshLayout csrlCallRecord;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;

    /**
     * 1-based number of the last requested page; loadRecords sets it and showRecords reads it to
     * choose between replacing and appending.
     */
    private int pageIndex;
    private CallRecordListAdapter adapter;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_call_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        tvTitleCenter.setText(getString(R.string.call_record));
        // For the Arabic language code the left title text is rotated 180 degrees to suit the
        // right-to-left layout.
        if (UserConfig.getInstance().getLanguageCode().equals("ar")) {
            tvTitleLeft.setRotation(180);
        }
        loadRecords(true);
    }

    @Override
    public void initListener() {
        csrlCallRecord.setOnRefreshListener(this::refreshRecords);
        rvCallRecord.setOnLoadMoreListener(this::loadMoreRecords);
    }

    @Override
    public void initAdapter() {
        rvCallRecord.addItemDecoration(new RecycleViewDivider(CallRecordActivity.this, LinearLayoutManager.HORIZONTAL, 1, 0xffebebeb));
        VirtualLayoutManager manager = new VirtualLayoutManager(CallRecordActivity.this);
        rvCallRecord.setLayoutManager(manager);
        adapter = new CallRecordListAdapter(CallRecordActivity.this);
        // Starting with an empty list makes getDataList non-null before the first response
        // arrives.
        adapter.setDataList(new ArrayList<>());
        rvCallRecord.setAdapter(adapter);

        adapter.setOnItemClickListener((view, position) -> {
            onItemChildClick(view, position);
        });
    }

    private void onItemChildClick(View view, int position) {
        openCaller(view, position);
    }

    private void refreshRecords() {
        csrlCallRecord.setRefreshing(true);
        loadRecords(true);
    }

    private void loadMoreRecords() {
        loadRecords(false);
    }

    private void loadRecords(boolean refresh) {
        if (refresh) {
            pageIndex = 1;
        } else {
            // Load-more asks for the following page, e.g. pageIndex 2 becomes 3; a failed attempt
            // is undone in onResult.
            pageIndex++;
        }

        GetCallRecordParam getCallRecordParam = new GetCallRecordParam();
        getCallRecordParam.setPagesize(20);
        getCallRecordParam.setPageindex(pageIndex);
        RetrofitServiceManager.getInstance().getLivingService().getCallRecord(CustomRequestBody.create(getCallRecordParam))
                .compose(ToolRx.processDefault(CallRecordActivity.this))
                .safeSubscribe(new BaseObserver<NetResponseWithData<List<CallRecordBean>>>() {
                    @Override
                    protected void onResult(boolean isSuccess, NetResponseWithData<List<CallRecordBean>> responseWithData) {
                        // The spinner is stopped on every response, success or not, so a failed
                        // refresh does not leave it running.
                        csrlCallRecord.setRefreshing(false);
                        if (!isSuccess) {
                            ToastUtils.getshortToast(CallRecordActivity.this, getString(R.string.data_error));
                        }
                        // A null response is only reported. A non-null one is passed on even when
                        // isSuccess is false, and showRecords decides what to show.
                        if (responseWithData == null) {
                            ToastUtils.getshortToast(CallRecordActivity.this, getString(R.string.data_error));
                        } else {
                            showRecords(isSuccess, responseWithData.getData());
                        }
                        // Rolling back a failed load-more makes the next scroll ask for the same
                        // page: pageIndex 3 goes to 4 for the request and back to 3 on failure.
                        // Refresh needs no rollback since it always restarts at 1.
                        if (!isSuccess && !refresh) {
                            pageIndex--;
                        }

                    }
                });
    }

    private void openCaller(View view, int position) {
        // Only taps on the cls_parent view open a call; other child views are ignored.
        switch (view.getId()){
            case R.id.cls_parent:
                Intent callIntent = new Intent(getActivityCtx(), ActivityCaller.class);
                // The current user's id is a String, so the record's callee id is converted to a
                // String to compare. The cast puts the chosen id into the extra as a long.
                if(UserConfig.getInstance().getUserId().equals(String.valueOf(adapter.getDataList().get(position).getCalleeuserid()))){
                    //如果自己是被叫方，把主叫方的id传给ActivityCaller
                    callIntent.putExtra("userId", (long)adapter.getDataList().get(position).getCalleruserid());
                }else{
                    //否则相反
                    callIntent.putExtra("userId", (long)adapter.getDataList().get(position).getCalleeuserid());
                }
                getActivityCtx().startActivity(callIntent);
                break;
        }
    }

    private void showRecords(boolean isSuccess, List<CallRecordBean> recordBeans) {
        // A failed request with no data only shows an error toast and leaves the current list
        // untouched.
        if (ToolList.isNullOrEmpty(recordBeans) && !isSuccess) {
            ToolToast.showToast(getString(R.string.data_error));
            return;
        }
        if (recordBeans == null) {
            recordBeans = new ArrayList<>();
        }

        // An empty first page hides the list. An empty later page falls to the else branch,
        // appends nothing and turns load-more off.
        if (recordBeans.size() == 0 && pageIndex <= 1) {
            rvCallRecord.setVisibility(View.GONE);
        } else {
            rvCallRecord.setVisibility(View.VISIBLE);

            if (pageIndex == 1) {
                adapter.setDataList(recordBeans);
            } else {
                adapter.addAll(recordBeans);
            }

            // Load-more stays on only when the page came back full: 20 records allow another
            // request, while 7 records mean the last page was reached.
            rvCallRecord.setLoadMoreEnabled(ToolList.getSize(recordBeans) >= 20);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Bound to the title's left frame by CallRecordActivity_ViewBinding; closes the screen.
     */
    @OnClick(R.id.fl_title_left)
    public void onViewClicked() {
        finish();
    }
}
