/*
 * Shows a bottom-sheet list of room actions and reports the chosen one to a listener. The caller
 * sets `setParams` and the listeners before showing the dialog, because `initViews` reads those
 * fields to decide which rows to build. The row set depends on `mActionType`: seven fixed report
 * reasons for 0, permission-gated moderation rows for 1, and small fixed sets for 2, 3 and 4. A
 * tap on a row turns its type id into an action id, passes it to `ClickListener` or
 * `ReportClickListener`, and then closes the dialog. `mContext` comes from `onAttach` and is used
 * to resolve row labels.
 */
package com.sellatec.com.ui.livingroom.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.sellatec.com.R;
import com.sellatec.com.common.base.BaseDialogFragment;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.tools.tool.ToolScreen;
import com.sellatec.com.tools.tool.ToolSize;
import com.sellatec.com.tools.tool.ToolView;
import com.sellatec.com.tools.utils.AnchorTypeUtils;
import com.sellatec.com.tools.utils.PrivilegeUtils;
import com.sellatec.com.ui.livingroom.adapter.RoomActionListAdapter;
import com.sellatec.com.ui.livingroom.bean.ReportConfigBean;
import com.sellatec.com.widget.divider.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class RoomActionListDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView mCancelTV;
    private RecyclerView mRecyclerView;
    private RoomActionListAdapter mAdapter;
    /**
     * Rows are appended here and the adapter is then notified; for type 0, `handleItemClick` reads
     * the tapped row from this list, while the other types read it from the adapter's list.
     */
    private List<ReportConfigBean.DataBean> mDatas;
    private ClickListener mClickListener;
    private ReportClickListener mReportClickListener;

    private Context mContext;
    private long mRoomId;
    /**
     * Chooses both which rows `initViews` builds and how `handleItemClick` maps a tapped row to an
     * action id; values 0 to 4 have branches, and any other value builds an empty list.
     */
    private int mActionType;
    /**
     * Read only for type 1: when it is 1, `mMuteState` 0 adds the Mute row (id 3) and any other
     * state adds the unMute row (id 4).
     */
    private int mMuteMode;
    private int mExctra;
    private int mMuteState;

    private boolean isOwner = false;
    /**
     * Only picks the label of the id 5 row in type 2: unMute when true, Mute when false.
     */
    private boolean isMuted = false;

    private int mMyRole;

    /**
     * Compared with `mRoomId` in `buildActionItems` as one part of the rule for showing the first
     * two rows.
     */
    private long mOwnerId;
    private int mUserRole;

    /**
     * Builds the type 0 rows with ids 1 to 7 in a fixed order, labelled from string resources;
     * `getString` needs the fragment to be attached.
     */
    private void addReportList() {
        List<ReportConfigBean.DataBean> list = new ArrayList<>();
        list.add(new ReportConfigBean.DataBean(1, getString(R.string.spam)));
        list.add(new ReportConfigBean.DataBean(2, getString(R.string.harassment_and_bullying)));
        list.add(new ReportConfigBean.DataBean(3, getString(R.string.hate_speech)));
        list.add(new ReportConfigBean.DataBean(4, getString(R.string.obscene_or_inappropriate_content)));
        list.add(new ReportConfigBean.DataBean(5, getString(R.string.false_information)));
        list.add(new ReportConfigBean.DataBean(6, getString(R.string.impersonation)));
        list.add(new ReportConfigBean.DataBean(7, getString(R.string.privacy_violations)));
        mDatas.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    private void onItemClick(View itemView, int position) {
        handleItemClick(itemView, position);
    }

    /**
     * Only taps on tv_action_item do anything. For type 0 the reason's display name is sent to a
     * report listener, or else its id to the action listener.
     */
    private void handleItemClick(View itemView, int position) {
        switch (itemView.getId()) {
            case R.id.tv_action_item:
                if (mActionType == 0) {
                    /// 举报逻辑
                    // Without a report listener, the reason's id goes to the action listener.
                    if (mReportClickListener != null) {
                        // The report listener gets `mRoomId` in its user id parameter and the
                        // reason's label as the remark.
                        mReportClickListener.onReport(mRoomId,mDatas.get(position).getTypename());
                    } else if (mClickListener != null) {
                        mClickListener.onAction(mRoomId, mDatas.get(position).getTypeid(), mActionType);
                    }
                } else if (mActionType == 1) {
                    // Type 1 maps row ids to action ids: 0 to 3, 1 to 5, 3 to 1036, 4 to 10361, 5
                    // to 10371 and 13 to 13; any other id sends nothing, but the dialog still
                    // closes below.
                    if (mAdapter.getDataList().get(position).getTypeid() == 0) {
                        mClickListener.onAction(mRoomId, 3, mActionType);
                    } else if (mAdapter.getDataList().get(position).getTypeid() == 1) {
                        mClickListener.onAction(mRoomId, 5, mActionType);
                    }else if(mAdapter.getDataList().get(position).getTypeid() == 3){
                        mClickListener.onAction(mRoomId, 1036, mActionType);
                    }else if(mAdapter.getDataList().get(position).getTypeid() == 4){
                        mClickListener.onAction(mRoomId, 10361, mActionType);
                    }else if(mAdapter.getDataList().get(position).getTypeid() == 5){
                        mClickListener.onAction(mRoomId, 10371, mActionType);
                    }else if(mAdapter.getDataList().get(position).getTypeid() == 13){
                        mClickListener.onAction(mRoomId, 13, mActionType);
                    }
                } else if (mActionType == 2) {
                    // Type 2 passes row ids 5, 6 and 51 through unchanged as action ids.
                    if (mAdapter.getDataList().get(position).getTypeid() == 5) {/// 禁麦逻辑
                        mClickListener.onAction(mRoomId, 5, mActionType);
                    }else if(mAdapter.getDataList().get(position).getTypeid() == 6){
                        mClickListener.onAction(mRoomId, 6, mActionType);
                    }else if(mAdapter.getDataList().get(position).getTypeid() == 51){
                        mClickListener.onAction(mRoomId, 51, mActionType);
                    }
                } else if (mActionType == 3) {
                    if (mAdapter.getDataList().get(position).getTypeid() == 7) {
                        mClickListener.onAction(mRoomId, 7, mActionType);
                    } else if (mAdapter.getDataList().get(position).getTypeid() == 8) {
                        mClickListener.onAction(mRoomId, 8, mActionType);
                    }
                } else if(mActionType == 4){
                    // Type 4 sends 10371 whichever row was tapped, the same id that type 1 sends
                    // for its frozen row (id 5).
                    mClickListener.onAction(mRoomId,10371,mActionType);
                }
                // Runs after every tap on `tv_action_item`, whatever the type and whether or not a
                // listener was called.
                dismiss();
                break;
        }
    }

    /**
     * Appends up to four rows in this order: mute (id 0), kick out (1), end live (13) and frozen
     * (5). The first two share an identical condition, so they appear together or not at all. End
     * live and frozen depend only on `PrivilegeUtils` checks of `mMyRole` against `mUserRole`.
     */
    private void buildActionItems() {
        // The anchor type comes from the global `UserConfig`, not from `setParams`, so it reflects
        // the signed-in user.
        int anchortype = UserConfig.getInstance().getAnchorType();
/// owner 拥有该权限
        if (isOwner ||
                AnchorTypeUtils.isAdmin(anchortype) ||
                AnchorTypeUtils.isOffical(anchortype) ||
                (PrivilegeUtils.canBan(mMyRole,mUserRole) && mRoomId != mOwnerId))
        {
            ReportConfigBean.DataBean modeBean = new ReportConfigBean.DataBean();
            modeBean.setTypeid(0);
            modeBean.setTypename(mContext.getString(R.string.mude));
            mDatas.add(modeBean);
        }

        if (isOwner ||
                AnchorTypeUtils.isAdmin(anchortype) ||
                AnchorTypeUtils.isOffical(anchortype) ||
                (PrivilegeUtils.canBan(mMyRole,mUserRole) && mRoomId != mOwnerId))
        {
            ReportConfigBean.DataBean kickOutBean = new ReportConfigBean.DataBean();
            kickOutBean.setTypeid(1);
            kickOutBean.setTypename(mContext.getString(R.string.out_room));
            mDatas.add(kickOutBean);
        }

        if(PrivilegeUtils.canClose(mMyRole,mUserRole)){
            ReportConfigBean.DataBean endLiveBean = new ReportConfigBean.DataBean();
            endLiveBean.setTypeid(13);
            endLiveBean.setTypename(mContext.getString(R.string.end_live));
            mDatas.add(endLiveBean);
        }

        if(PrivilegeUtils.canFrozen(mMyRole,mUserRole)){
            ReportConfigBean.DataBean frozenBean = new ReportConfigBean.DataBean();
            frozenBean.setTypeid(5);
            frozenBean.setTypename(mContext.getString(R.string.frozen));
            mDatas.add(frozenBean);
        }
    }

    @Override
    public void initViews(View rootView) {
        // A new list on each call, so a rebuilt view starts empty instead of adding a second copy
        // of every row.
        mDatas = new ArrayList<>();
        mRecyclerView = rootView.findViewById(R.id.rv_room_dialog_actionlist);
        mCancelTV = rootView.findViewById(R.id.tv_cancel);
        ToolView.setOnClickListener(this, mCancelTV);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getContext(), RecyclerView.HORIZONTAL, 1, 0xffebebeb));
        mRecyclerView.setLayoutManager(new VirtualLayoutManager(getContext()));
        mAdapter = new RoomActionListAdapter(getContext());
        mAdapter.setDataList(mDatas);
        mRecyclerView.setAdapter(mAdapter);
        // Item taps are routed through `onItemClick` to `handleItemClick`, which acts only on the
        // `tv_action_item` view id.
        mAdapter.setOnItemClickListener((itemView, position) -> {
            onItemClick(itemView, position);
        });

        if (mActionType == 0) {/// add report list
            addReportList();
        } else if (mActionType == 1) {
            if (!isOwner && mMyRole > 0) {
                buildActionItems();
            } else {
                buildActionItems();
            }

            // The gag or ungag row is appended after the permission rows, so it always comes last
            // in type 1.
            if (mMuteMode == 1) {
                if (mMuteState == 0) {/// gag
                    ReportConfigBean.DataBean gagBean = new ReportConfigBean.DataBean();
                    gagBean.setTypeid(3);
                    gagBean.setTypename(mContext.getString(R.string.Mute));
                    mDatas.add(gagBean);
                } else {/// ungag
                    ReportConfigBean.DataBean ungagBean = new ReportConfigBean.DataBean();
                    ungagBean.setTypeid(4);
                    ungagBean.setTypename(mContext.getString(R.string.unMute));
                    mDatas.add(ungagBean);
                }
            }

        }else if(mActionType == 2){ /// 台主权限设置

            // Type 2 always shows setting (51) and mute (5); the permission row (6) is added only
            // when `isOwner` is true.
            ReportConfigBean.DataBean settingBean = new ReportConfigBean.DataBean();
            settingBean.setTypeid(51);
            settingBean.setTypename(mContext.getString(R.string.setting));
            mDatas.add(settingBean);

            ReportConfigBean.DataBean muteBean = new ReportConfigBean.DataBean();
            muteBean.setTypeid(5);
            if(isMuted){
                muteBean.setTypename(mContext.getString(R.string.unMute));
            }else{
                muteBean.setTypename(mContext.getString(R.string.Mute));
            }
            mDatas.add(muteBean);

            if(isOwner){
                ReportConfigBean.DataBean setRoom = new ReportConfigBean.DataBean();
                setRoom.setTypeid(6);
                setRoom.setTypename(mContext.getString(R.string.permission));
                mDatas.add(setRoom);
            }

        }else if(mActionType == 3){
            // Type 3 always offers exactly two rows, free (7) and invited only (8), and each
            // passes its id through unchanged.
            ReportConfigBean.DataBean freeModeBean = new ReportConfigBean.DataBean();
            freeModeBean.setTypeid(7);
            freeModeBean.setTypename(mContext.getString(R.string.free));
            mDatas.add(freeModeBean);

            ReportConfigBean.DataBean invitedModeBean = new ReportConfigBean.DataBean();
            invitedModeBean.setTypeid(8);
            invitedModeBean.setTypename(mContext.getString(R.string.only_invited));
            mDatas.add(invitedModeBean);

        }
        else if(mActionType == 4){
            ReportConfigBean.DataBean frozenBean = new ReportConfigBean.DataBean();
            frozenBean.setTypeid(5);
            frozenBean.setTypename(mContext.getString(R.string.frozen));
            mDatas.add(frozenBean);
        }
        // One notification after all rows are added covers every branch, including an unknown type
        // that adds nothing.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.dialog_livingroom_actionlist;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.BottomDialog;
    }

    public void setClickListener(ClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    public void setReportClickListener(ReportClickListener listener){
        this.mReportClickListener = listener;
    }

    /**
     * Only stores values; it must run before the view is built for them to take effect.
     * `isOwnerMuted` is kept as `isMuted`.
     */
    public void setParams(long roomId, int actionType, int muteMode, int extra, int muteState,boolean isOwner,boolean isOwnerMuted,int myRole,long ownerId,int userRole) {
        this.mRoomId = roomId;
        this.mActionType = actionType;
        this.mMuteMode = muteMode;
        this.mExctra = extra;
        this.mMuteState = muteState;
        this.isOwner = isOwner;
        this.isMuted = isOwnerMuted;
        this.mMyRole = myRole;
        this.mOwnerId = ownerId;
        this.mUserRole = userRole;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for label lookups in `initViews` and `buildActionItems`.
        this.mContext = context;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            // Cancel closes with `dismissAllowingStateLoss`, while a row tap uses `dismiss`.
            dismissAllowingStateLoss();
        }
    }

    public interface ClickListener {
        void onAction(long roomId, int actionId, int actionType);
    }

    public interface ReportClickListener{
        /**
         * `handleItemClick` fills `userId` with the dialog's `mRoomId` and `remark` with the
         * reason's label.
         */
        void onReport(Long userId,String remark);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resizes on every resume to the full screen width and a fixed 500 dp height.
        getDialog().getWindow().setLayout(ToolScreen.getScreenWidth(getContext()), ToolSize.dp2Px(getContext(), 500));
    }
}
