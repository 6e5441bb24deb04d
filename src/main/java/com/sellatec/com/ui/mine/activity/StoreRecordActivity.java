/*
 * Shows a paged list of store records fetched with getStoreRecord, with pull-to-refresh and
 * load-more. initView requests the first page. The refresh and load-more listeners set in
 * initListener call loadRecords, which sets pageIndex, sends a request with page size 20 and hands
 * the result to showRecords. pageIndex is the shared state: showRecords reads it to decide whether
 * to replace or append adapter data and whether an empty result hides the list.
 */
package com.sellatec.com.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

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
import com.sellatec.com.ui.mine.adapter.StoreRecordListAdapter;
import com.sellatec.com.ui.mine.bean.StoreRecordBean;
import com.sellatec.com.widget.divider.RecycleViewDivider;
import com.sellatec.com.widget.recyclerview.RecyclerViewLoadMore;
import com.sellatec.com.widget.refresh.CustomSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class StoreRecordActivity extends ActivityBaseBusiness {


    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.fl_title_left)
    FrameLayout flTitleLeft;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;

    @BindView(R.id.rv_store_record)
    RecyclerViewLoadMore rvStoreRecord;
    @BindView(R.id.csrl_store_record)
    CustomSwipeRefreshLayout csrlStoreRecord;

    private StoreRecordListAdapter recordAdapter;

    /**
     * Index of the page last requested, starting at 1. Refresh resets it to 1, load more advances
     * it, and a null response to a load-more steps it back.
     */
    private int pageIndex;//页码

    @OnClick(R.id.fl_title_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_store_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        tvTitleCenter.setText(getString(R.string.record));

        if (UserConfig.getInstance().getLanguageCode().equals("ar")) {
            tvTitleLeft.setRotation(180);
        }

        // Loads page 1 straight away; the results go to recordAdapter, which initAdapter creates.
        loadRecords(true);
    }

    @Override
    public void initAdapter() {
        rvStoreRecord.addItemDecoration(new RecycleViewDivider(this, 0, 1, -1315861));
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        rvStoreRecord.setLayoutManager(layoutManager);
        recordAdapter = new StoreRecordListAdapter(this);
        // Starts from an empty list so the adapter has data before the first response arrives.
        recordAdapter.setDataList(new ArrayList<StoreRecordBean>());
        rvStoreRecord.setAdapter(recordAdapter);
    }

    @Override
    public void initListener() {
        // Pull-to-refresh starts over from page 1; the load-more callback requests the next page.
        csrlStoreRecord.setOnRefreshListener(this::refreshRecords);
        rvStoreRecord.setOnLoadMoreListener(this::loadMoreRecords);
    }

    /**
     * 请求记录
     *
     * @param refresh true刷新 false加载更多
     */
    private void loadRecords(boolean refresh) {
        // Example: after pages 1 and 2, load more sends page 3, while a refresh sends page 1 again
        // whatever came before.
        if (refresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        // The same 20 is checked in showRecords, where a page shorter than this is treated as the
        // last one.
        int pageSize = 20;

        GetCallRecordParam param = new GetCallRecordParam();
        param.setPagesize(pageSize);
        param.setPageindex(pageIndex);
        RetrofitServiceManager.getInstance().getLivingService()
                .getStoreRecord(CustomRequestBody.create(param))
                .compose(ToolRx.processDefault(this))
                .safeSubscribe(new BaseObserver<NetResponseWithData<List<StoreRecordBean>>>() {

                    @Override
                    protected void onResult(boolean success, NetResponseWithData response) {
                        // Stops the refresh spinner on every outcome, before any branch can
                        // return.
                        csrlStoreRecord.setRefreshing(false);

                        // A failure that still carries a response falls through to showRecords,
                        // which decides from the data whether to show anything.
                        if (!success) {
                            ToastUtils.getshortToast(StoreRecordActivity.this, getString(R.string.data_error));
                        }

                        if (response == null) {
                            ToastUtils.getshortToast(StoreRecordActivity.this, getString(R.string.data_error));
                            // Undoes the increment so the next load-more asks for the same page
                            // again; a refresh needs no undo because it always resets to 1.
                            if (!refresh) {
                                pageIndex--;
                            }
                            return;
                        }
                        // Raw List cast: the response data is passed on without checking its
                        // element type.
                        showRecords(success, (List) response.getData());
                    }

                });

    }

    /**
     * 刷新
     */
    private void refreshRecords() {
        // Turns the spinner on before loading; onResult turns it off again.
        csrlStoreRecord.setRefreshing(true);
        loadRecords(true);
    }

    /**
     * 加载更多
     */
    private void loadMoreRecords() {
        loadRecords(false);
    }


    /**
     * 展示记录
     */
    private void showRecords(boolean success, List dataList) {
        // Stops here only when the call failed and there is no data; a successful empty result
        // continues so the list can be hidden or load-more turned off.
        if (ToolList.isNullOrEmpty(dataList) && !success) {
            ToolToast.showToast(getString(R.string.data_error));
            return;
        }
        if (dataList == null) {
            dataList = new ArrayList<StoreRecordBean>();
        }

        // An empty first page hides the list and returns before load-more is changed. An empty
        // later page keeps the list, appends nothing and then disables load-more below.
        if (dataList.size() == 0 && pageIndex <= 1) {
            rvStoreRecord.setVisibility(View.GONE);
            return;
        } else {
            rvStoreRecord.setVisibility(View.VISIBLE);
        }
        // 第一页替换数据，其余追加
        if (pageIndex == 1) {
            recordAdapter.setDataList(dataList);
        } else {
            recordAdapter.addAll(dataList);
        }

        // Example: a page of 20 rows keeps load-more on, while a page of 13 or 0 rows turns it off
        // as the end of the records.
        rvStoreRecord.setLoadMoreEnabled(ToolList.getSize(dataList) < 20 ? false : true);
        // Redraws the whole list after either the replacement or the append.
        recordAdapter.notifyDataSetChanged();
    }

}
