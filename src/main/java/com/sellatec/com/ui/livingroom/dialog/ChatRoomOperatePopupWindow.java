/*
 * A popup listing moderation actions for a live room. The list is built once in the constructor
 * from the isAdmin, isMuted and isSilenced flags. Each entry is a ReportConfigBean.DataBean whose
 * typeid is the code reported to the caller: 0 setting, 1 permission, 2 or 21 for mute, 3 or 31
 * for silence. A tap on an adapter row is mapped back to the same position in Items, and its
 * typeid goes to ClickListener.onOperationSelected before the popup closes. setClickListener has
 * to be called before the user can tap a row, because handleItemClick calls the listener directly.
 */
package com.sellatec.com.ui.livingroom.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.sellatec.com.R;
import com.sellatec.com.ui.livingroom.adapter.ChatRoomOperationAdapter;
import com.sellatec.com.ui.livingroom.bean.ReportConfigBean;
import com.sellatec.com.widget.divider.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * Des : 直播间操作PopupWindow
 */
public class ChatRoomOperatePopupWindow extends PopupWindow {
    private Context context;
    private LayoutInflater inflater;
    private View contentView;
    private RecyclerView recyclerView;
    private TextView cancelButton;

    /**
     * Raw list holding the DataBean entries in display order; the adapter gets this same list, so
     * adapter positions index straight into it in handleItemClick.
     */
    private List Items;
    private ChatRoomOperationAdapter adapter;

    //用户是否是管理员
    private boolean isAdmin;
    //是否被禁言
    private boolean isSilenced;
    //是否被静音
    private boolean isMuted;

    private int reportType;
    private int roleType;
    private int anchorType;

    private ClickListener clickListener;

    public ChatRoomOperatePopupWindow(Context context, int roleType, int anchorType, int reportType, boolean isAdmin, boolean isSilenced, boolean isMuted) {
        super(context);
        this.context = context;
        this.roleType = roleType;
        this.anchorType = anchorType;
        this.reportType = reportType;
        this.isAdmin = isAdmin;
        this.isSilenced = isSilenced;
        this.isMuted = isMuted;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, which is why the popup's own width and height are set to
        // WRAP_CONTENT right after.
        contentView = inflater.inflate(R.layout.dialog_chatroom_actionlist, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        Items = new ArrayList();
        // Admins get two extra leading entries. For example, admin, not muted and not silenced
        // gives typeids [0, 1, 2, 3]; non-admin, muted and silenced gives [21, 31].
        if (this.isAdmin) {
            ReportConfigBean.DataBean settingItem = new ReportConfigBean.DataBean();
            settingItem.setTypeid(0);
            settingItem.setTypename(context.getString(R.string.setting));
            Items.add(settingItem);
            ReportConfigBean.DataBean permissionItem = new ReportConfigBean.DataBean();
            permissionItem.setTypeid(1);
            permissionItem.setTypename(context.getString(R.string.permission));
            Items.add(permissionItem);
        }
        ReportConfigBean.DataBean muteItem = new ReportConfigBean.DataBean();
        // Both the code and the label flip: 21 with the unMute label when already muted, otherwise
        // 2 with the Mute label.
        if (this.isMuted) {
            muteItem.setTypeid(21);
            muteItem.setTypename(context.getString(R.string.unMute));
        } else {
            muteItem.setTypeid(2);
            muteItem.setTypename(context.getString(R.string.Mute));
        }
        Items.add(muteItem);
        ReportConfigBean.DataBean silenceItem = new ReportConfigBean.DataBean();
        // The silence entry keeps the same label in both states; only its typeid tells the caller
        // which way to act, 31 when already silenced and 3 otherwise.
        if (this.isSilenced) {
            silenceItem.setTypeid(31);
        } else {
            silenceItem.setTypeid(3);
        }
        silenceItem.setTypename(context.getString(R.string.silence));
        Items.add(silenceItem);
        recyclerView = contentView.findViewById(R.id.rv_chatroom_operation);
        cancelButton = contentView.findViewById(R.id.tv_cancel);
        cancelButton.setOnClickListener(v -> dismiss());
        recyclerView.addItemDecoration(new RecycleViewDivider(context, RecyclerView.HORIZONTAL, 1, 0x1affffff));
        recyclerView.setLayoutManager(new VirtualLayoutManager(context));
        adapter = new ChatRoomOperationAdapter(context);

        adapter.setDataList(Items);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((view, position) -> {
            onItemClick(view, position);
        });
        adapter.notifyDataSetChanged();

        //设置PopupWindow的背景
        setBackgroundDrawable(new ColorDrawable());
        //设置弹出窗体外部可点击
        setOutsideTouchable(true);
        // Consumes ACTION_OUTSIDE and dismisses; every other event returns false so it reaches the
        // content views normally.
        setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    private void onItemClick(View view, int position) {
        handleItemClick(view, position);
    }

    /**
     * Only clicks whose view id is the row's parent layout count, and the popup dismisses only in
     * that case.
     */
    private void handleItemClick(View view, int position) {
        int id = view.getId();
        if (id == R.id.ll_operation_item_parent) {
            clickListener.onOperationSelected(((ReportConfigBean.DataBean) Items.get(position)).getTypeid());
            dismiss();
        }
    }

    public void setClickListener(ClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Implemented by the host to act on the typeid codes built in the constructor.
     */
    public interface ClickListener {
        /**
         * 操作选择
         *
         * @param operationType 操作类型
         */
        void onOperationSelected(int operationType);
    }
}
