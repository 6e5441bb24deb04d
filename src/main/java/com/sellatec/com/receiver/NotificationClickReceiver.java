/*
 * Sends a tap on an app notification to the right screen and then dismisses that notification. The
 * Notification extra picks the target: 2 opens a live room as audience, while 4 and every other
 * value lead to MessageActivity. For 2 and 4 the route depends on app state: ActivityHome at the
 * base of the top task, the app in the foreground, or neither. In the last case only ActivityHome
 * is launched, with extras that describe the request. The status bar panel is collapsed before any
 * of this.
 */
package com.sellatec.com.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.sellatec.com.ApplicationBase;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.tools.tool.ToolNumber;
import com.sellatec.com.tools.utils.LogUtils;
import com.sellatec.com.ui.ActivityHome;
import com.sellatec.com.ui.chat.bean.ChatListBean;
import com.sellatec.com.ui.livingroom.activity.LiveActivity;
import com.sellatec.com.ui.mine.activity.MessageActivity;
import com.sellatec.com.ui.mine.bean.MineInfoBean;
import com.sellatec.com.ui.mine.bean.UserInfoBean;
import com.sellatec.com.ui.mine.helper.GetUserInfoHelper;

public class NotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as 0, which falls to the last branch and opens MessageActivity.
        int tag = intent.getIntExtra("Notification", 0);
        String uid = intent.getStringExtra("NotificationUid");
        String rid = intent.getStringExtra("NotificationRid");
        LogUtils.loge(tag + uid+rid);
        // Collapsing is attempted before any screen starts, and routing still goes on if the
        // reflective call fails.
        collapseStatusBar(context);
        if (tag==2){
            // Home is already running, so user info for uid is fetched and room rid opens directly
            // from the callback.
            if (isActivityRunning(context, "ActivityHome")) {
                new GetUserInfoHelper(context,userinfo -> openLiveRoom(context,rid,userinfo)).getUserInfo(ToolNumber.toLong(uid), UserConfig.getInstance().getUserToken());
            } else if (ApplicationBase.isInForeground()) {
                Intent homeIntent = new Intent(context, ActivityHome.class);
                // Starting an activity from a receiver's context requires FLAG_ACTIVITY_NEW_TASK,
                // which is why every start in this class sets it.
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(homeIntent);
                // Home is brought up first, and the room opens through the delayed variant, half a
                // second after the user info returns.
                new GetUserInfoHelper(context,userinfo -> openLiveRoomDelayed(context,rid,userinfo)).getUserInfo(ToolNumber.toLong(uid), UserConfig.getInstance().getUserToken());
            }else {
                // The app is not in the foreground, so only ActivityHome starts; the isNotifiction
                // extras carry type 2 and the raw uid and rid strings for it to act on.
                Intent homeIntent = new Intent(context, ActivityHome.class);
                homeIntent.putExtra("isNotifiction",true);
                homeIntent.putExtra("isNotifictionType",2);
                homeIntent.putExtra("isNotifictionUid",uid);
                homeIntent.putExtra("isNotifictionRid",rid);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(homeIntent);
            }
        }else if (tag==4){
            if (isActivityRunning(context, "ActivityHome")) {
                Intent messageIntent = new Intent(context, MessageActivity.class);
                messageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(messageIntent);
            } else if (ApplicationBase.isInForeground()) {
                Intent messageIntent = new Intent(context, MessageActivity.class);
                messageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(messageIntent);
            }else {
                // The background case for type 4 passes only the flag and the type, with no ids.
                Intent homeIntent = new Intent(context, ActivityHome.class);
                homeIntent.putExtra("isNotifiction",true);
                homeIntent.putExtra("isNotifictionType",4);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(homeIntent);
            }
        }else {
            // Any tag other than 2 or 4, including the default 0, opens MessageActivity whatever
            // the app state.
            Intent messageIntent = new Intent(context, MessageActivity.class);
            messageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(messageIntent);
        }

        // Runs after every routing branch, so the notification is closed whichever screen was
        // opened; -1 means no id was sent.
        int noticeId = intent.getIntExtra("NOTICE_ID", -1);
        if (noticeId != -1) {
            ResidentNotificationHelper.closeNotification(context, noticeId);
        }
    }
    /**
     * Reflectively calls collapsePanels on the "statusbar" system service to close the
     * notification shade; any failure is printed and swallowed.
     */
    public void collapseStatusBar(Context context) {

        try {
            Object statusBarManager = context.getSystemService("statusbar");
            statusBarManager.getClass().getMethod("collapsePanels").invoke(statusBarManager);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }
    /**
     * Looks only at the single most recent task from getRunningTasks(1) and tests whether its base
     * activity's short class name contains the given text, so "ActivityHome" matches a base named
     * .ui.ActivityHome. A null context, an empty name or an empty task list gives false.
     */
    public static boolean isActivityRunning(Context mContext, String activityClassName) {
        if (mContext != null && !TextUtils.isEmpty(activityClassName)) {
            ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningTaskInfo task : activityManager.getRunningTasks(1)) {
                String name = task.baseActivity.getShortClassName();
                if (name.contains(activityClassName)) {
                    return true;
                }
            }
        }

        return false;
    }
    /**
     * 跳转到直播间
     * @param context
     * @param roomId
     * @param result
     */
    private void openLiveRoom(Context context, String roomId, MineInfoBean result) {
        // Parses roomId to an int and opens the room as audience with the fetched user data.
        startLiveRoom(context,result.getData(),ToolNumber.toInt(roomId));
    }

    /**
     * 跳转到直播间
     * @param context
     * @param roomId
     * @param result
     */
    private void openLiveRoomDelayed(Context context, String roomId, MineInfoBean result) {
        try {
            // Blocks the thread running the user-info callback for 500 ms, which gives the
            // ActivityHome start issued just before time to go first; an interrupt is printed and
            // the room still opens.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        startLiveRoom(context,result.getData(),ToolNumber.toInt(roomId));
    }

    /**
     * 以观众身份打开直播间
     * @param context
     * @param data
     * @param roomId
     */
    private void startLiveRoom(Context context, UserInfoBean.DataBean data, int roomId) {
        Intent intent = new Intent(context, LiveActivity.class);
        // The livetype and intentuserisself extras mark this start as a viewer entering another
        // user's room.
        intent.putExtra("livetype","auidence");
        intent.putExtra("intentuserisself",false);
        // The fetched user data is copied into a ChatListBean together with roomId, parcelled into
        // a Bundle under chatlistbean, and that Bundle travels in the intent as infobundle.
        ChatListBean chatListBean = new ChatListBean();
        chatListBean.setHead(data.getHead());
        chatListBean.setNick(data.getNick());
        chatListBean.setUid(data.getUid());
        chatListBean.setRoomid(roomId);
        chatListBean.setAnchor_type(data.getAnchorType());
        chatListBean.setAnchor_lv(data.getAnchor_lv());
        chatListBean.setHeadwearId(data.getHeadwearId());
        chatListBean.setAnchor_lv(data.getAnchor_lv());
        chatListBean.setVip(data.getVip());
        chatListBean.setVipExpired(data.isVipExpired());
        Bundle bundle = new Bundle();
        bundle.putParcelable("chatlistbean",chatListBean);
        intent.putExtra("infobundle",bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
