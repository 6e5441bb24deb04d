/*
 * Shows recommended users as a stack of swipeable cards and reports which users were seen.
 * bindData asks the presenter to load users, and the presenter hands the list back through
 * showRecommendUsers, which builds the adapter, card layout and swipe handling. Each swipe
 * recomputes the empty state and schedules an exposure report of the user ids the adapter recorded
 * while binding. When a report succeeds, the presenter calls clearRecommendList, which empties
 * those recorded ids. The chat icon opens the caller screen for the last user in the adapter's
 * list.
 */
package com.sellatec.com.ui.call.recommend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.sellatec.com.R;
import com.sellatec.com.base.api.user.request.RecommendExposureParams;
import com.sellatec.com.common.base.ActivityBaseBusiness;
import com.sellatec.com.common.base.IBasePresenter;
import com.sellatec.com.common.config.AppBusinessConfig;
import com.sellatec.com.tools.other.MainHandler;
import com.sellatec.com.tools.tool.ToolList;
import com.sellatec.com.tools.tool.ToolText;
import com.sellatec.com.tools.tool.ToolView;
import com.sellatec.com.ui.call.caller.ActivityCaller;
import com.sellatec.com.ui.call.recommend.swipe.CardConfig;
import com.sellatec.com.ui.call.recommend.swipe.OverLayCardLayoutManager;
import com.sellatec.com.ui.call.recommend.swipe.SwipeCallback;
import com.sellatec.com.ui.mine.bean.UserInfoBean;

import java.util.List;

public class ActivityRecommend extends ActivityBaseBusiness<ContractRecommend.SubPresenter, ContractRecommend.SubView>
        implements ContractRecommend.SubView {

    private RecyclerView recyclerView;

    private AdapterRecommend adapter;

    private LinearLayout noDataLayout;

    private LinearLayout guideLayout;

    /**
     * Read from the saved-state Bundle in initVariable and shown in tipsText by bindData.
     */
    public String tips;

    private ImageView chatIcon;

    private TextView tipsText;

    @Override
    public ContractRecommend.SubView getSubView() {
        return this;
    }

    @Override
    public void bindData() {
        getPresenter().getSubPresenter().loadRecommendUsers();
        // A null or empty tips value shows an empty string, so the view never keeps stale text.
        tipsText.setText(ToolText.isNotEmpty(tips) ? tips : "");
        updateGuideVisibility();
    }

    private void updateGuideVisibility() {
        // When the config reports a first showing, the guide is shown and markGuideShown records
        // that in the config; otherwise the guide stays hidden.
        if (AppBusinessConfig.getInstance().isFirstShowGuide()) {
            guideLayout.setVisibility(View.VISIBLE);
            AppBusinessConfig.getInstance().markGuideShown();
        } else {
            guideLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public IBasePresenter createPresenter() {
        return new PresenterRecommend(this);
    }

    @Override
    public void initListener() {
        // All three views send their clicks to onViewClick, which tells them apart by view id.
        ToolView.setOnClickListener(this, findView(R.id.fl_close), findView(R.id.iv_chat), guideLayout);
    }

    @Override
    public void initVariable(Bundle savedInstanceState) {
        super.initVariable(savedInstanceState);
        // savedInstanceState is used without a null check, so it must be non-null when this runs.
        tips = savedInstanceState.getString("key_recommend_tips");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        recyclerView = (RecyclerView) findView(R.id.rv_recommend);
        chatIcon = (ImageView) findView(R.id.iv_chat);
        noDataLayout = (LinearLayout) findView(R.id.ll_nodata);
        guideLayout = (LinearLayout) findView(R.id.ll_guide);
        tipsText = (TextView) findView(R.id.tv_tips);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_recommend;
    }

    @Override
    public void showRecommendUsers(List<UserInfoBean.DataBean> recommends) {
        // A null or empty list goes straight to the empty state; a non-empty list passes
        // updateEmptyState with a nonzero size, so it returns false and the cards are built.
        if (ToolList.isNotEmpty(recommends)) {
            boolean isEmpty = updateEmptyState(recommends.size());
            if (!isEmpty) {
                setupSwipeCards(recommends);
                adapter.notifyDataSetChanged();
                scheduleRefresh();
            }
        } else {
            updateEmptyState(0);
        }
    }

    /**
     * Builds a new adapter, layout manager and ItemTouchHelper on each call. CardConfig.initConfig
     * runs before the card layout manager is created.
     */
    private void setupSwipeCards(List<UserInfoBean.DataBean> recommends) {
        CardConfig.initConfig(this);
        adapter = new AdapterRecommend(this);
        OverLayCardLayoutManager layoutManager = new OverLayCardLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        adapter.setDataList(recommends);
        recyclerView.setAdapter(adapter);
        // The swipe callback gets the same list given to the adapter. Both callbacks pass one less
        // than the list size at callback time. For example, with one card left, size 1 gives 0, so
        // the no-data layout shows and the chat icon hides.
        SwipeCallback cardCallback = new SwipeCallback(recyclerView, adapter, recommends, new SwipeCallback.MoveDeleteLister() {
            @Override
            public void onMove(int index) {
                updateEmptyState(adapter.getDataList().size() - 1);
                scheduleRefresh();
            }

            @Override
            public void onDelete(int index) {
                updateEmptyState(adapter.getDataList().size() - 1);
                scheduleRefresh();
            }
        });
        ItemTouchHelper touchHelper = new ItemTouchHelper(cardCallback);
        touchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Returns true only for size 0. It also toggles the chat icon and the no-data layout so that
     * exactly one of them is visible.
     */
    private boolean updateEmptyState(int size) {
        if (size == 0) {
            chatIcon.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            return true;
        } else {
            chatIcon.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * The ids come from the adapter, which records a uid only when its card is bound, so only
     * cards that have been bound are reported.
     */
    private RecommendExposureParams buildExposureParams() {
        RecommendExposureParams expose = new RecommendExposureParams();
        expose.setUserIds(adapter.getUserIds());
        return expose;
    }

    private void requestExposure() {
        getPresenter().getSubPresenter().exposeUsers(buildExposureParams());
    }

    public void scheduleRefresh() {
        // Posts the report 500 ms later on the main handler. Each call posts its own report and
        // does not cancel earlier ones, so quick swipes can send several reports.
        MainHandler.getInstance().postDelayed(() -> requestExposure(), 500);
    }

    @Override
    public void onViewClick(@NonNull View view) {
        int id = view.getId();
        if (id == R.id.fl_close) {
            finish();
        } else if (id == R.id.iv_chat) {
            openCaller();
        } else if (id == R.id.ll_guide) {
            guideLayout.setVisibility(View.GONE);
        }
    }

    /**
     * adapter is null until the first non-empty load, so this check also covers a tap before any
     * data arrives. The last list entry is used, e.g. with 3 users the uid at index 2 is sent.
     */
    private void openCaller() {
        if (adapter != null && adapter.getDataList().size() > 0) {
            Intent call = new Intent(this, ActivityCaller.class);
            int lastIndex = adapter.getDataList().size() - 1;
            call.putExtra("userId", adapter.getDataList().get(lastIndex).getUid());
            navigateToActivity(this, call);
        }
    }

    @Override
    public void clearRecommendList() {
        if (adapter != null) {
            adapter.clearUserIds();
        }
    }
}
