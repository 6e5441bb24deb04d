/*
 * Shows a bottom-sheet list of room users, built from the protobuf `Room.User` list that
 * `setRawUsers` supplies before the view is created. `initViews` copies each user into a
 * `RoomUserBean`, shows the count in the header and wires item taps. Taps on the avatar or item
 * row go to `ClickListener.onUserClick`, the video icon goes to `onVideoClick`, and the focus icon
 * sends a follow or unfollow request. The friend-row parent opens `UserCenterActivity` directly. A
 * successful follow response updates the tapped bean and redraws the list.
 */
package com.sellatec.com.ui.livingroom.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.sellatec.com.R;
import com.sellatec.com.base.api.bean.AddOrCancelFocusReq;
import com.sellatec.com.base.api.bean.NetResponseWithData;
import com.sellatec.com.common.base.ActivityRx;
import com.sellatec.com.common.base.BaseDialogFragment;
import com.sellatec.com.network.CustomRequestBody;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.network.retrofit.RetrofitServiceManager;
import com.sellatec.com.tools.tool.ToolRx;
import com.sellatec.com.tools.tool.ToolScreen;
import com.sellatec.com.tools.tool.ToolSize;
import com.sellatec.com.tools.tool.ToolToast;
import com.sellatec.com.tools.tool.ToolView;
import com.sellatec.com.tools.utils.ToastUtils;
import com.sellatec.com.ui.livingroom.adapter.RoomUserListAdapter;
import com.sellatec.com.ui.livingroom.bean.RoomUserBean;
import com.sellatec.com.ui.mine.activity.UserCenterActivity;
import com.sellatec.com.ui.mine.bean.AddOrCancelFocusBean;
import com.sellatec.com.widget.divider.RecycleViewDivider;
import com.sellatec.com.widget.recyclerview.RecyclerViewLoadMore;

import java.util.ArrayList;
import java.util.List;

import pbroom.Room;

public class RoomUserListDialog extends BaseDialogFragment implements View.OnClickListener {

    private RecyclerViewLoadMore recyclerView;
    private RoomUserListAdapter adapter;
    private ClickListener clickListener;
    private ConstraintLayout closeLayout;
    /**
     * If this is still null when `initViews` runs, no adapter is attached, the count text is left
     * unset and the list shows nothing.
     */
    private List<Room.User> rawUsers;
    private List<RoomUserBean> displayList;
    private Context context;

    /**
     * Posts a `submit_followuser` request for the user at `position`, with `follow` choosing
     * follow or unfollow. The `context` is cast to `ActivityRx`, so the host must be that type or
     * the cast throws. An errcode of 0 sets the row's followed flag to `follow` and redraws; any
     * other errcode is shown in a toast, and a failed call shows `data_error`.
     */
    private void requestFollow(boolean follow,int position) {
        AddOrCancelFocusReq req = new AddOrCancelFocusReq();
        req.setFollow(follow);
        req.setMethod("submit_followuser");
        req.setUid(adapter.getDataList().get(position).getUserId_());
        RetrofitServiceManager.getInstance()
                .getUserService()
                .postFocsReq(CustomRequestBody.create(req))
                .compose(ToolRx.processDefault((ActivityRx) context))
                .safeSubscribe(new BaseObserver<NetResponseWithData<AddOrCancelFocusBean>>() {
                    @Override
                    protected void onResult(boolean isSuccess, NetResponseWithData data) {
                        if (!isSuccess) {
                            ToolToast.showToast(context.getString(R.string.data_error));
                            return;
                        }
                        if (data.getErrcode() == 0) {
                            if (follow) {
                                adapter.getDataList().get(position).setFollowed_(true);
                                adapter.notifyDataSetChanged();
                                ToastUtils.getshortToast(context, context.getString(R.string.focus_success));
                            } else {
                                adapter.getDataList().get(position).setFollowed_(false);
                                adapter.notifyDataSetChanged();
                                ToastUtils.getshortToast(context, context.getString(R.string.unfocus_success));
                            }
                        } else {
                            ToastUtils.getshortToast(context, "errorcede:" + data.getErrcode());
                        }
                    }
                });
    }

    private void onItemClick(View itemView, int position) {
        handleItemClick(itemView, position);
    }

    /**
     * Copies each protobuf user field by field, keeping the input order. The unique id is cast to
     * `int`, so a value outside the int range keeps only its low 32 bits.
     */
    private List<RoomUserBean> convertUsers(List<Room.User> rawUsers) {
        int count = rawUsers.size();
        List<RoomUserBean> beanList = new ArrayList<>(count);
        for (Room.User user: rawUsers) {
            RoomUserBean bean = new RoomUserBean();
            bean.setFollowed_(user.getFollowed());
            bean.setIsRobot_(user.getIsRobot());
            bean.setNick_(user.getNick());
            bean.setPhoto_(user.getPhoto());
            bean.setRichLevel_(user.getRichLevel());
            bean.setStarId_(user.getStarId());
            bean.setStatus_(user.getStatus());
            bean.setUserId_(user.getUserId());
            bean.setVip_(user.getVip());
            bean.setLocation(user.getLocation());
            bean.setGender(user.getGender());
            bean.setAnchorType(user.getAnchorType());
            bean.setHeadwearId(user.getHeadwearId());
            bean.setAnchorLv(user.getAnchorLv());
            bean.setUniqueProdId(user.getUniqueProdId());
            bean.setUnique_id((int)user.getUniqueId());
            bean.setUniqueIdType(user.getUniqueIdType());
            bean.setVipExpired(user.getVipExpired());
            beanList.add(bean);
        }
        return beanList;
    }

    /**
     * Both `iv_item_headview` and `cl_item_parent` call `onUserClick`, so `setClickListener` must
     * be called before taps on them or on the video icon.
     */
    private void handleItemClick(View itemView, int position) {
        switch (itemView.getId()) {
            case R.id.iv_item_headview:
                clickListener.onUserClick(adapter.getDataList().get(position).getUserId_());
                break;
            case R.id.iv_room_list_item_video:
                requestVideo(position);
                break;
            case R.id.iv_room_list_item_focus:
                // Sends the opposite of the row's current followed state; the flag itself changes
                // only after a successful response.
                if(displayList.get(position).isFollowed_()){
                    requestFollow(false,position);
                }else{
                    requestFollow(true,position);
                }
                break;
            case R.id.rl_friend_item_parent:
                Intent intent = new Intent(context,UserCenterActivity.class);
                // The extra carries the user id as a long under the `userId` key.
                intent.putExtra("userId",displayList.get(position).getUserId_());
                startActivity(intent);
                break;
            case R.id.cl_item_parent:
                clickListener.onUserClick(adapter.getDataList().get(position).getUserId_());
                break;
        }
    }

    private void requestVideo(int position) {
        clickListener.onVideoClick(adapter.getDataList().get(position).getUserId_());
    }

    @Override
    public void initViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.rv_room_dialog_userlist);
        closeLayout = rootView.findViewById(R.id.cl_userlistdialog_close);
        TextView userNumTV = rootView.findViewById(R.id.tv_userlist_num);
        ToolView.setOnClickListener(this, closeLayout);
        recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL, 0, 0xffebebeb));
        recyclerView.setLayoutManager(new VirtualLayoutManager(context));
        adapter = new RoomUserListAdapter(context);
        if(rawUsers != null){
            displayList = convertUsers(rawUsers);
            adapter.setDataList(displayList);
            int usersNum = rawUsers.size();
            // The count is taken from the raw list; for example, 12 users gives "All  (12)".
            userNumTV.setText("All  (" + usersNum + ")");
            recyclerView.setAdapter(adapter);
            // The click listener and adapter are set only inside this null check, so a dialog with
            // no users also gets no tap handling.
            adapter.setOnItemClickListener((itemView, position) -> {
                onItemClick(itemView, position);
            });
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.dialog_livingroom_userlist;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.BottomDialog;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setRawUsers(List<Room.User> rawUsers){
        this.rawUsers = rawUsers;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Only the close area is registered with this listener in `initViews`.
        if (v.getId() == R.id.cl_userlistdialog_close) {
            dismissAllowingStateLoss();
        }
    }

    public interface ClickListener {
        void onVideoClick(long userId);
        void onUserClick(long userId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resizes on every resume to the full screen width and a fixed 500 dp height, using the
        // `context` kept from `onAttach`.
        getDialog().getWindow().setLayout(ToolScreen.getScreenWidth(context), ToolSize.dp2Px(context, 500));
    }
}
