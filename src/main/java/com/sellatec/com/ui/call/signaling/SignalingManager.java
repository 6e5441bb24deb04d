/*
 * Parses incoming protobuf signaling messages and routes them by type. A type 0 message, while no
 * call is in progress, is sent to the server with its call id for checking. When the check passes,
 * the callee screen opens, either from the top activity or in a new task. Every other type is
 * forwarded to CallEventManager, and type 9 first stores the message's capacity under the diamond
 * key. The class is a singleton held by a static holder.
 */
package com.sellatec.com.ui.call.signaling;

import android.content.Intent;

import com.google.protobuf.InvalidProtocolBufferException;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.base.api.bean.NetResponse;
import com.sellatec.com.base.api.call.reqparams.CallRequestParams;
import com.sellatec.com.common.base.ActivityBaseBusiness;
import com.sellatec.com.common.base.MyActivityManager;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.network.CustomRequestBody;
import com.sellatec.com.network.retrofit.BaseObserver;
import com.sellatec.com.network.retrofit.RetrofitServiceManager;
import com.sellatec.com.ui.call.CallEventManager;
import com.sellatec.com.ui.call.callee.ActivityCallee;

import io.reactivex.android.schedulers.AndroidSchedulers;

import pbroom.Room;

/**
 * 信令管理器
 */

public class SignalingManager {
    /**
     * A process-wide flag; while it is true, type 0 messages are dropped.
     */
    public static boolean callInProgress = false;//是否在视频通话中


    private SignalingManager() {
    }

    /**
     * The holder class is loaded only on first access, and the JVM's class initialization creates
     * the instance once.
     */
    public static SignalingManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 处理各种信令消息
     */
    public void handleSignalingMessage(byte[] buffer) throws InvalidProtocolBufferException {
        // Malformed bytes make parseFrom throw InvalidProtocolBufferException, which is passed up
        // to the caller.
        Room.Agora signal = Room.Agora.parseFrom(buffer);
        if (signal == null) {
            return;
        }

        int type = signal.getType();

        if (type == 0) {
            if (!callInProgress) {
                checkCallAndNotify(signal);
            }
        } else {
            if (type == 9) {
                // Stored before the event is sent out, so listeners that react to the event read
                // the updated value.
                UserConfig.getInstance().setLongValue("KEY_USER_DIAMOND", signal.getCapacity());
            }
            //其余信令交给通话事件分发
            CallEventManager.getInstance().onNext(new CallEventManager.CallEvent(type, signal));
        }


    }

    /**
     * 检查来信，检查通过在弹出视频通话界面
     */
    private void checkCallAndNotify(Room.Agora agora) {
        CallRequestParams requestParams = new CallRequestParams();
        requestParams.setCallId(agora.getCallId());
        // Results are observed on the main thread because the success path starts an activity.
        RetrofitServiceManager.getInstance()
                .getCallService()
                .checkCall(CustomRequestBody.create(requestParams))
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new BaseObserver<NetResponse>() {

                    @Override
                    protected void onResult(boolean success, NetResponse response) {
                        // A failed request or a result that is not OK shows nothing.
                        if (!success) {
                            return;
                        }
                        if (response.isResultOk()) {
                            // When the top activity is active, navigation starts from it;
                            // otherwise the screen opens from the application context.
                            ActivityBaseBusiness activity = (ActivityBaseBusiness) MyActivityManager.getInstance().getTopActivity();
                            if (activity != null && activity.isActive()) {
                                openCallInCurrentActivity(activity, agora);
                            } else {
                                openCallInNewTask(agora);
                            }
                        }
                    }

                });
    }


    /**
     * 在当前acitivity，打开视频通话界面
     */
    private void openCallInCurrentActivity(ActivityBaseBusiness baseBusiness, Room.Agora agora) {
        Intent intent = new Intent(baseBusiness, ActivityCallee.class);
        // The callee receives the message bytes and the time it was handled here.
        intent.putExtra("key_call_message", agora.toByteArray());
        intent.putExtra("key_current_time", System.currentTimeMillis());
        baseBusiness.navigateToActivity(baseBusiness, intent);
    }

    /**
     * 在新的task，打开视频通话界面
     */
    private void openCallInNewTask(Room.Agora agora) {
        Intent intent = new Intent(ApplicationBase.getInstance(), ActivityCallee.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_call_message", agora.toByteArray());
        intent.putExtra("key_current_time", System.currentTimeMillis());
        ApplicationBase.getInstance().startActivity(intent);
    }

    private static class InstanceHolder {
        private static SignalingManager instance = new SignalingManager();
    }
}
