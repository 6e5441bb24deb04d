/*
 * Shows a paged rank list in a fragment, with a fortune section above the ordinary rank rows, and
 * lets the user open a ranked user's profile or follow or unfollow them. onCreateView reads the
 * arguments, then initAdapter wires a delegate adapter that holds the fortune adapter at index 0
 * and the rank adapter at index 1, and it starts the first refresh. requestRankList builds a
 * request from action, userId, isRoom and pageIndex. Its observer passes the response to
 * handleRankResult, which fills both adapters. Clicks from either adapter go through
 * handleItemClick, which turns the adapter position into a row index before it reads the rank
 * rows.
 */
package com.sellatec.com.ui.livingroom.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.sellatec.com.R;
import com.sellatec.com.base.api.bean.AddOrCancelFocusReq;
import com.sellatec.com.base.api.bean.NetResponseWithData;
import com.sellatec.com.base.api.live.LivingService;
import com.sellatec.com.base.api.live.param.RankListParam;
import com.sellatec.com.common.base.ActivityRx;
import com.sellatec.com.network.CustomRequestBody;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.network.retrofit.RetrofitServiceManager;
import com.sellatec.com.tools.tool.ToolList;
import com.sellatec.com.tools.tool.ToolRx;
import com.sellatec.com.tools.tool.ToolToast;
import com.sellatec.com.tools.utils.ToastUtils;
import com.sellatec.com.ui.livingroom.adapter.AdapterRankFortuneNew;
import com.sellatec.com.ui.livingroom.adapter.RankListAdapter;
import com.sellatec.com.ui.livingroom.bean.RankListResBean;
import com.sellatec.com.ui.mine.activity.UserDataActivity;
import com.sellatec.com.ui.mine.bean.AddOrCancelFocusBean;
import com.sellatec.com.widget.recyclerview.RecyclerViewLoadMore;
import com.sellatec.com.widget.refresh.CustomSwipeRefreshLayout;
import com.sellatec.com.widget.vlayout.JCDelegateAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FragmentRankList extends Fragment {
    /**
     * userId, action and isRoom come from the fragment arguments. action is sent as the rank type,
     * and isRoom picks the request method.
     */
    private long userId;
    private int action,isRoom;

    /**
     * Number of the last page requested. A refresh resets it to 1, a load more raises it before
     * the request, and a failed load more lowers it again.
     */
    private int pageIndex;
    private List dataList;
    private JCDelegateAdapter delegateAdapter;
    private VirtualLayoutManager layoutManager;
    private RankListAdapter rankAdapter;
    private AdapterRankFortuneNew fortuneAdapter;

    /**
     * Set once in onCreateView from the current time, as yyyyMMdd, yyyyMM and yyyy strings.
     */
    private String dayString,monthString,yearString;

    @BindView(R.id.rv_ranklist)
    RecyclerViewLoadMore rvRanklist;

    @BindView(R.id.csrl_rank_refresh)
    CustomSwipeRefreshLayout csrlRankRefresh;
    private View rootView ;
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_board_vp, null);
        // The views must be bound here, before initAdapter, because initAdapter uses rvRanklist
        // and csrlRankRefresh at once.
        ButterKnife.bind(this, rootView);
        // Arguments must be set before the fragment creates its view, or bundle.getInt throws. A
        // missing key reads as 0.
        Bundle bundle = getArguments();
        action = bundle.getInt("action",0);
        userId = bundle.getLong("userid",0);
        isRoom = bundle.getInt("isroom",0);

        dayString = getCurrentDay();
        monthString = getCurrentMonth();
        yearString = getCurrentYear();
        initAdapter();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



    /**
     * position must already be a row index into the rank list, not an adapter position. On success
     * with errcode 0, the row's isfollow flag is flipped and the rank adapter redraws. A nonzero
     * errcode is shown in a toast, and a failed request shows data_error.
     */
    private void followUser(boolean focus,final int position){
        AddOrCancelFocusReq req = new AddOrCancelFocusReq();
        req.setFollow(focus);
        req.setMethod("submit_followuser");
        req.setUid(rankAdapter.getDataList().get(position).getUid());

        RetrofitServiceManager.getInstance().getUserService()
                .postFocsReq(CustomRequestBody.create(req))
                .compose(ToolRx.processDefault((ActivityRx) getActivity()))
                .safeSubscribe(new BaseObserver<NetResponseWithData<AddOrCancelFocusBean>>() {
                    @Override
                    protected void onResult(boolean isSuccess, NetResponseWithData data) {
                        if (isSuccess) {
                            if (data.getErrcode() == 0) {
                                if (focus){
                                    rankAdapter.getDataList().get(position).setIsfollow(true);
                                    rankAdapter.notifyDataSetChanged();
                                    ToastUtils.getshortToast(getActivity(), getString(R.string.focus_success));
                                }else {
                                    rankAdapter.getDataList().get(position).setIsfollow(false);
                                    rankAdapter.notifyDataSetChanged();
                                    ToastUtils.getshortToast(getActivity(), getString(R.string.unfocus_success));
                                }
                            } else {
                                ToastUtils.getshortToast(getActivity(), "errorcede:" + data.getErrcode());
                            }
                        } else {
                            ToolToast.showToast(getString(R.string.data_error));
                        }
                    }
                });

    }
    /**
     * isRoom 0 sends request_getgiverank and 1 sends get_recv_rank. Any other value leaves the
     * method unset.
     */
    private void requestRankList(final boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        LivingService param = RetrofitServiceManager.getInstance().getLivingService();

        RankListParam boardListParam = new RankListParam();
        if (isRoom ==0){
            boardListParam.setMethod("request_getgiverank");
        }else if (isRoom ==1){
            boardListParam.setMethod("get_recv_rank");
        }

        boardListParam.setPageindex(pageIndex);
        if (pageIndex ==0)
            boardListParam.setPagesize(13);
        else
            boardListParam.setPagesize(10);

        boardListParam.setRanktype(action);
        boardListParam.setUid(userId);
        param.getRankList(CustomRequestBody.create(boardListParam)).compose(ToolRx.processDefault((ActivityRx) getActivity()))
                .safeSubscribe(new BaseObserver<RankListResBean>() {
                    @Override
                    protected void onResult(boolean isSuccess, RankListResBean bean) {
                        // The spinner stops on both outcomes. A response whose data is null is
                        // dropped and both lists stay as they were.
                        csrlRankRefresh.setRefreshing(false);
                        if (isSuccess) {
                            if (bean.getData() !=null)
                                handleRankResult(isRefresh, bean);
                        } else {
                            // Lowering the counter makes the next load more ask for the same page
                            // again. For example, page 3 fails, pageIndex goes back to 2, and the
                            // next attempt asks for 3.
                            if (!isRefresh)
                                pageIndex--;
                            return;
                        }
                    }
                });

    }

    /**
     * Formats the current time with the device's default locale as an eight-digit year, month and
     * day string.
     */
    public static String getCurrentDay() {
        //获取系统当前时间
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String dayStr = df.format(new Date());
        return dayStr;
    }

    //获取当前月份
    public static String getCurrentMonth() {

        SimpleDateFormat df = new SimpleDateFormat("yyyyMM",Locale.getDefault());
        String monStr = df.format(new Date());
        return monStr;
    }

    public static String getCurrentYear() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy",Locale.getDefault());
        String yearStr = df.format(new Date());
        return yearStr;
    }

    /**
     * Subtracts the rank adapter's start position from the adapter position. For example, a start
     * position of 1 and a position of 4 give row 3 when the list holds more than 3 rows. An empty
     * list, or a result that is not below the list size, gives 0, so such a click acts on row 0.
     */
    private int getRealPosition(int position) {
        if (!ToolList.isNotEmpty(getRankAdapter().getDataList())) return 0;

        if (ToolList.getSize(getRankAdapter().getDataList())  > (position - getRankAdapter().getStartPosition()))
            return position - getRankAdapter().getStartPosition();
        else
            return 0;
    }

    private void onLoadMore() {
        requestRankList(false);
    }
    /**
     * The spinner is turned on here, and the response callback turns it off.
     */
    private void onRefresh() {
        csrlRankRefresh.setRefreshing(true);
        requestRankList(true);
    }

    private void onRankItemClick(View view, int position) {
        handleItemClick(view, position);
    }

    private void onFortuneItemClick(View view, int position) {
        handleItemClick(view, position);
    }

    /**
     * Dispatches on the clicked view's id. The head opens that row's profile, and the follow
     * button sends the opposite of the row's current isfollow. The no1 head opens the first row of
     * the response stored in the fortune section. Other ids are ignored.
     */
    private void handleItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.iv_head:
                openUserData(rankAdapter.getDataList().get(getRealPosition(position)).getUid());
                break;
            case R.id.tv_fellow:
                if (rankAdapter.getDataList().get(getRealPosition(position)).isIsfollow()) {
                    followUser(false, getRealPosition(position));
                } else {
                    followUser(true, getRealPosition(position));
                }
                break;
            case R.id.iv_rank_no1_head:
                // This needs a response already stored in the fortune adapter, which a successful
                // refresh puts there. A response with no rows returns early.
                if (fortuneAdapter.getDataList().get(0).getData().size()<=0) return;
                openUserData(fortuneAdapter.getDataList().get(0).getData().get(0).getUid());
                break;
        }

    }

    /**
     * On a refresh, the whole response goes to the fortune section as a one-item list, where its
     * no1 head opens row 0. That first row is then removed from the rank rows.
     */
    private void handleRankResult(boolean isRefresh, RankListResBean bean) {

        // A new list, so removing the first row below leaves bean's own data intact for the
        // fortune section.
        List<RankListResBean.DataBean> list = new ArrayList<>();
        list.addAll(bean.getData());

        if (isRefresh) {
            List<RankListResBean> map = new ArrayList<>(1);
            map.add(bean);
            getFortuneAdapter().setDataList(map);

            if (list.size() >=1)
                list.remove(0);
        }

        // If a load more returns no rows, only the no-more toast is shown and neither adapter is
        // notified.
        if (ToolList.isNullOrEmpty(list) && !isRefresh && list.size() == 0) {
            ToolToast.showToast(getString(R.string.no_more_data));
        } else {
            if (isRefresh){
                getRankAdapter().setDataList(list);
                // A refresh asks for 10 rows per page and the first row has been removed, so a
                // full page leaves 9 here. That is the count that keeps load more on.
                rvRanklist.setLoadMoreEnabled(ToolList.getSize(list) >= 9);
            }else {
                // Later pages are appended whole. Load more stays on only while a full page of 10
                // rows arrives.
                getRankAdapter().addAll(list);
                rvRanklist.setLoadMoreEnabled(ToolList.getSize(list) >= 10);
            }

            getRankAdapter().notifyDataSetChanged();
            getFortuneAdapter().notifyDataSetChanged();
        }

    }
    private void openUserData(long uid) {
        Intent intent = new Intent(getActivity(), UserDataActivity.class);
        intent.putExtra("userId", uid);
        startActivity(intent);
    }
    /**
     * Both adapters come from their lazy getters, so the delegate adapter and the click listeners
     * share the same instances. The first refresh is sent before the swipe listener is set.
     */
    private void initAdapter() {
        dataList = new ArrayList();
        rvRanklist.setLayoutManager(new VirtualLayoutManager(getActivity()));
        rvRanklist.setAdapter(getDelegateAdapter());
        rvRanklist.setOnLoadMoreListener(() -> onLoadMore());
        requestRankList(true);
        csrlRankRefresh.setOnRefreshListener(() -> onRefresh());
        getRankAdapter().setOnItemClickListener((view, position) -> onRankItemClick(view, position));
        getFortuneAdapter().setOnItemClickListener((view, position) -> onFortuneItemClick(view, position));
    }

    /**
     * Built once. Because the fortune adapter sits at index 0, rank clicks arrive as combined
     * positions, and getRealPosition turns them into row indexes.
     */
    public JCDelegateAdapter getDelegateAdapter() {
        if (delegateAdapter == null) {
            delegateAdapter = new JCDelegateAdapter(getLayoutManager());
            delegateAdapter.addAdapter(0, getFortuneAdapter());
            delegateAdapter.addAdapter(1, getRankAdapter());
        }
        return delegateAdapter;
    }

    /**
     * Created with an empty list. handleRankResult later replaces it with a one-item list that
     * holds the whole response.
     */
    public AdapterRankFortuneNew getFortuneAdapter() {
        if (fortuneAdapter == null) {
            fortuneAdapter = new AdapterRankFortuneNew(this);
            fortuneAdapter.setDataList(new ArrayList());
            fortuneAdapter.setLayoutHelper(new LinearLayoutHelper());
        }
        return fortuneAdapter;
    }
    public RankListAdapter getRankAdapter() {
        if (rankAdapter == null) {
            rankAdapter = new RankListAdapter(getActivity());
            rankAdapter.setDataList(new ArrayList());
            rankAdapter.setLayoutHelper(new LinearLayoutHelper());
        }
        return rankAdapter;
    }

    public VirtualLayoutManager getLayoutManager() {
        if (layoutManager == null) {
            layoutManager = new VirtualLayoutManager(getActivity());
        }
        return layoutManager;
    }
}
