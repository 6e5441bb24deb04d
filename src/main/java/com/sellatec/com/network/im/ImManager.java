/*
 * A process-wide singleton that owns one socket Client and turns room actions into protobuf
 * payloads, each sent as a (command, message type, bytes) packet. The Client is created on first
 * use by send or initClient, and phone events are observed from then on. Those events set the
 * network flag and keepalive mode, which decide whether connect proceeds and what each heartbeat
 * sends. connect arms a 30 second timeout that closes the client unless setActive(true) cancels it
 * first. setActive(false) schedules reconnects with a doubling delay. Timers, flags and the
 * heartbeat run on RxJava io threads and share these fields.
 */
package com.sellatec.com.network.im;

import android.os.Build;
import android.util.Log;

import com.sellatec.com.ApplicationBase;
import com.sellatec.com.base.api.gift.entity.DataBean;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.event.BaseEventObserver;
import com.sellatec.com.event.manager.PhoneEventManager;
import com.sellatec.com.network.im.ImConst.Command;
import com.sellatec.com.socket.Client;
import com.sellatec.com.tools.tool.ToolNumber;
import com.sellatec.com.ui.gift.GiftDialogParamsModel;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import pbroom.Room.Barrage;
import pbroom.Room.Chat;
import pbroom.Room.ChatType;
import pbroom.Room.ChgMic;
import pbroom.Room.EnterRoom;
import pbroom.Room.GetUserList;
import pbroom.Room.Invite;
import pbroom.Room.InviteReply;
import pbroom.Room.Keepalive;
import pbroom.Room.KickMic;
import pbroom.Room.Live;
import pbroom.Room.Login;
import pbroom.Room.MakeMute;
import pbroom.Room.MicMode;
import pbroom.Room.MuteC2S;
import pbroom.Room.OnMic;
import pbroom.Room.Privilege;
import pbroom.Room.SendGift;

public class ImManager {
    private static final String TAG = ImManager.class.getSimpleName();
    /**
     * 指数退避：作为基准延迟时间（秒）
     * 首次重连延迟Ns，第二次重连延迟2Ns，第三次重连延迟4Ns，依次递增，
     */
    private int retryDelay = 2;
    /** 连接超时时间（秒） */
    private int timeoutSeconds = 30;
    /** 保持连接的状态 */
    private int keepaliveMode = 2;
    /** 断开连接 */
    private Disposable timeoutTimer;
    /** 启动心跳循环 */
    private boolean heartbeatRunning;
    /**
     * Starts false, so connect tears down and returns until a type 1 phone event sets it true.
     */
    private boolean networkAvailable;
    /**
     * Changed only by setActive; ensureConnected reconnects while it is false and sends a login
     * while it is true.
     */
    private boolean active;
    /** 网络断开，指数退避方式进行重连 */
    private Disposable retryTimer;
    /**
     * Never set back to null in this class, so once created the same Client serves every later
     * send, connect and disconnect.
     */
    private Client client;
    /**
     * Reused across startHeartbeat calls until clearObserver cancels it and sets it to null.
     */
    private BaseEventObserver heartbeatObserver;
    /**
     * 登录请求
     */
    private void sendLogin() {
        // Long.parseLong throws NumberFormatException if the stored user id is null or not a
        // decimal long, and then nothing is sent.
        Login.Builder builder = Login.newBuilder()
                .setPlatform(0)
                .setCountryCode("1")
                .setToken(UserConfig.getInstance().getUserToken())
                .setUserId(Long.parseLong(UserConfig.getInstance().getUserId()))
                .setNickname("")
                .setPackageName("com.sellatec.com")
                .setDeviceModel("BRAND:" + Build.BRAND + "      MODEL:" + Build.MODEL)
                .setAppVersion("1.5.5");

        // Goes through send, so a login also creates the client if it does not exist yet.
        send(1000,
                ImConst.MsgType.CHATROOM,
                builder.build().toByteArray());
    }
    private void observePhoneEvents() {
        PhoneEventManager.getInstance()
                .observeEvents()
                .filterTypes(1, 2, 4, 3)
                .observeOn(Schedulers.io())
                .safeSubscribe(new BaseEventObserver<PhoneEventManager.PhoneEvent>() {
                    @Override
                    protected void onResult(boolean isSuccess, PhoneEventManager.PhoneEvent event) {
                        // Failed event deliveries are dropped without changing any state.
                        if (!isSuccess) {
                            return;
                        }
                        if (event.getType() == 1) {
                            networkAvailable = true;
                            // force is true here, so this connect is not skipped by an already
                            // pending timeout.
                            connect(true);
                        } else if (event.getType() == 2) {
                            networkAvailable = false;
                            disconnect();
                        } else if (event.getType() == 4) {
                            // Switches heartbeats to state 2, forces a reconnect and sends one
                            // keepalive at once; later heartbeat ticks keep using the new mode.
                            keepaliveMode = 2;
                            connect(true);
                            sendKeepalive(keepaliveMode);
                        } else if (event.getType() == 3) {
                            // Unlike type 4, this only changes the keepalive state and does not
                            // reconnect.
                            keepaliveMode = 1;
                            sendKeepalive(keepaliveMode);
                        }
                    }
                });
    }
    private void resetRetryDelay() {
        // After a reset the next retry waits 2 seconds again.
        retryDelay = 2;
    }
    /**
     *  @param cmd  请求码
     *    ImConst.Command
     *  @param type
     *    消息类型
     *    ImConst.MsgType
     */
    private void send(int cmd, int type, byte[] bytes) {
        // The client is created lazily, and phone events are observed from the same moment.
        if (client == null) {
            client = new Client(ApplicationBase.getAppContext());
            observePhoneEvents();
        }
        // The packet is handed to the client whether or not it is connected; this method does no
        // state check.
        client.sendPacket(cmd, type, bytes);
    }
    /**
     *  取消连接超时
     */
    private void cancelTimeout() {
        // Nulling the field as well makes isTimeoutScheduled report false afterwards.
        if (timeoutTimer != null && !timeoutTimer.isDisposed()) {
            timeoutTimer.dispose();
            timeoutTimer = null;
        }
    }
    /**
     * 取消重连
     */
    private void cancelRetry() {
        if (retryTimer != null && !retryTimer.isDisposed()) {
            retryTimer.dispose();
            retryTimer = null;
        }
    }
    /**
     * @param force
     *  是否强制重连
     */
    private void connect(boolean force) {
        // Without login or network, all timers and the heartbeat stop and the backoff starts again
        // from 2 seconds once conditions allow.
        if (!UserConfig.getInstance().isLoggedIn() || !networkAvailable) {
            resetRetryDelay();
            cancelRetry();
            cancelTimeout();
            clearObserver();
            return;
        }
        Log.e(TAG, "connect: ");
        // 未进行实例化 则重新实例化
        if (client == null) {
            // The recursive call sees a non-null client, so it recurses only one level.
            initClient();
            connect(force);
            return;
        }
        // A non-forced call from a retry or from ensureConnected is ignored while an earlier
        // attempt's timeout is still pending.
        if (!force && isTimeoutScheduled()) {
            return;
        }
        // The timeout is armed before client.connect so that every attempt ends within
        // timeoutSeconds, either cancelled by setActive(true) or closed by onTimeout.
        cancelRetry();
        scheduleTimeout();
        client.connect();
    }
    private void scheduleTimeout() {
        // Cancelling first keeps at most one timeout alive.
        cancelTimeout();
        timeoutTimer = Single.timer(timeoutSeconds, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .subscribe(this::onTimeout);
    }
    private void scheduleRetry() {
        // A logged-out user gets no reconnects, and the delay resets for the next session.
        if (!UserConfig.getInstance().isLoggedIn()) {
            cancelRetry();
            resetRetryDelay();
            return;
        }
        // Only one retry can be pending, so repeated setActive(false) calls neither stack timers
        // nor double the delay again.
        if (retryTimer != null && !retryTimer.isDisposed()) {
            return;
        }
        // The timer uses the current delay and only then doubles it, so the waits go 2, 4, 8, 16,
        // 32, 64, 128, 256, 512 and then stay at 640 because min(1024, 640) is 640.
        retryTimer = Single.timer(retryDelay, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .subscribe(this::onRetry);
        // Exponential backoff up to 640s (10.6min)
        retryDelay = Math.min(retryDelay * 2, 640);
    }
    /**
     * The holder class is loaded on first call, which gives lazy creation that the JVM
     * class-initialization guarantees make thread-safe.
     */
    public static ImManager getInstance() {
        return ImManager.InstanceHolder.instance;
    }
    private boolean isTimeoutScheduled() {
        return timeoutTimer != null && !timeoutTimer.isDisposed();
    }
    /**
     * The client is non-null here because connect creates it before arming this timer.
     */
    private void onTimeout(Long tick) {
        cancelTimeout();
        client.disconnect();
    }
    /**
     * connect(false) does not schedule a further retry itself; the next one comes only from
     * another setActive(false).
     */
    private void onRetry(Long tick) {
        cancelRetry();
        connect(false);
    }
    /**
     * Passing true cancels the pending timeout so the live connection is not closed, and resets
     * the backoff to 2 seconds.
     */
    public void setActive(boolean active) {
        this.active = active;
        if (!active) {
            scheduleRetry();
        } else {
            resetRetryDelay();
            cancelRetry();
            cancelTimeout();
        }
    }
    /**
     * 打赏礼物送给主播
     *
     * @param params
     *  礼物信息
     */
    public void sendGift(GiftDialogParamsModel params) {
        DataBean gift = params.getGiftBean();
        // A missing gift yields count 0, so the check below covers both a null gift and a
        // non-positive count.
        int giftCount = gift != null ? ToolNumber.toInt(gift.getCount()) : 0;
        long receiverId = params.getReceiverUserId();

        // Returns without sending anything if there is no gift, the count is not positive or there
        // is no valid receiver id.
        if (gift == null || giftCount <= 0 || receiverId <= 0) {
            return;
        }
        SendGift.Builder builder =
                SendGift.newBuilder()
                        .setGiftId(gift.getId())
                        .setAnonymous(false)
                        .setReceiverId(params.getReceiverUserId())
                        .setCount(params.getGiftBean().getCount());

        send(Command.SEND_GIFT,
                ImConst.MsgType.CHATROOM,
                builder.build()
                        .toByteArray());
    }
    /**
     * 发送弹幕
     *
     * @param content
     *  弹幕内容
     */
    public void sendBarrage(String content,int flag) {
        Barrage.Builder builder =
                Barrage.newBuilder()
                        .setType(flag)
                        .setText(content);
        send(Command.BARRAGE,
                ImConst.MsgType.CHATROOM,
                builder.build()
                        .toByteArray());
    }
    /**
     * 聊天消息
     * @param content
     *  文本信息
     */

    public void sendChat(String content,long receiverId) {
        Chat.Builder builder =
                Chat.newBuilder()
                        .setText(content)
                        .setType(ChatType.PUBLIC)
                        .setTimestamp(receiverId);
        send(Command.CHAT,
                ImConst.MsgType.CHATROOM,
                builder.build()
                        .toByteArray());
    }
    /**
     *  换麦请求
     */
    public void changeMic(int status){
        ChgMic.Builder builder = ChgMic.newBuilder()
                .setMicId(status);
        send(Command.CHG_MIC,
                ImConst.MsgType.CHATROOM,
                builder.build()
                        .toByteArray());
    }
    public void sendInvite(int numbers, long receiverId, int time){
        Invite.Builder builder = Invite.newBuilder()
                .setMaxUses(numbers)
                .setValidUntil(receiverId)
                .setUsedCount(time);
        send(Command.INVITE,
                ImConst.MsgType.CHATROOM,
                builder
                        .build()
                        .toByteArray());
    }
    public void replyInvite(int checkWin,boolean receiverId, int time){
        InviteReply.Builder builder = InviteReply.newBuilder()
                .setCheckWin(checkWin)
                .setTime(time)
                .setAccepted(receiverId);
        send(Command.INVITE_REPLY,
                ImConst.MsgType.CHATROOM,
                builder
                        .build()
                        .toByteArray());
    }
    /**
     * 将用户踢下麦
     */
    public void kickMic(long userId){
        KickMic.Builder builder = KickMic.newBuilder()
                .setMicId(userId);
        send(Command.KICK_MIC,
                ImConst.MsgType.CHATROOM,
                builder.build()
                        .toByteArray());
    }
    public void makeMute(long userId,int genre){
        MakeMute.Builder builder = MakeMute.newBuilder()
                .setKind(genre)
                .setTimestamp(userId);
        send(Command.MAKE_MUTE,
                ImConst.MsgType.CHATROOM,
                builder.build()
                        .toByteArray());
    }
    /**
     * Empty payloads like this one carry only the command and message type.
     */
    public void requestMicState() {
        send(1040, ImConst.MsgType.CHATROOM, new byte[0]);
    }
    public void muteSelf(int genre){
        MuteC2S.Builder builder = MuteC2S.newBuilder()
                .setMute(genre);
        send(Command.MUTE_C2S,
                ImConst.MsgType.CHATROOM,
                builder.build()
                        .toByteArray());
    }

    public void requestRoomInfo() {
        send(Command.ROOM_INFO, ImConst.MsgType.CHATROOM, new byte[0]);
    }

    public void onMic(int uid,int status){
        OnMic.Builder builder = OnMic.newBuilder()
                .setStatus(status)
                .setMicId(uid);
        send(Command.ON_MIC,
                ImConst.MsgType.CHATROOM,
                builder.build()
                        .toByteArray());
    }
    /**
     * 请求权限
     */
    public void sendPrivilege(long receiverId,int genre) {
        Privilege.Builder builder =
                Privilege.newBuilder()
                        .setExpireTime(receiverId)
                        .setState(genre);
        send(Command.MY_PRIVILEGE,
                ImConst.MsgType.CHATROOM,
                builder.build()
                        .toByteArray());
    }
    public void setMicModeFree() {
        MicMode.Builder builder = MicMode.newBuilder()
                .setMode(MicMode.EnumMicMode.MicModeFree);
        send(Command.MIC_MODE,
                ImConst.MsgType.CHATROOM,
                builder.build()
                        .toByteArray());
    }
    public void setMicModeInvited() {
        MicMode.Builder builder = MicMode.newBuilder()
                .setMode(MicMode.EnumMicMode.MicModeInvited);
        send(Command.MIC_MODE,
                ImConst.MsgType.CHATROOM,
                builder.build()
                        .toByteArray());
    }
    /**
     * Stops the heartbeat and both timers before closing the client; networkAvailable and active
     * keep their values.
     */
    public void disconnect() {
        clearObserver();
        cancelRetry();
        cancelTimeout();
        if (client != null) {
            client.disconnect();
        }
    }
    /**
     * 开启直播
     */
    public void startLive(String roomId,int user) {
        Live.Builder builder =
                Live.newBuilder()
                        .setRoomId(roomId)
                        .setStatus("0")
                        .setMode("0")
                        .setRemark("")
                        .setUser(user);
        send(Command.LIVE,
                ImConst.MsgType.CHATROOM,
                builder.build()
                                .toByteArray());

    }
    /**
     * Clearing the flag first means a heartbeat tick already in flight also stops and cancels
     * instead of sending.
     */
    void clearObserver() {
        heartbeatRunning = false;
        if (heartbeatObserver != null) {
            heartbeatObserver.cancel();
            heartbeatObserver = null;
        }
    }
    /**
     *进入房间
     */
    public void enterRoom(long roomId) {
        EnterRoom.Builder param = EnterRoom.newBuilder()
                .setRoomId(roomId)
                .setPassword("");
        send(Command.ENTER_ROOM, ImConst.MsgType.CHATROOM, param.build().toByteArray());
    }
    public void requestLeaveRoom() {
        send(1020, ImConst.MsgType.CHATROOM, new byte[0]);
    }
    public void sendPing() {
        send(1006, ImConst.MsgType.CHATROOM, new byte[0]);
    }
    public void getUserList(int st, int num) {
        GetUserList.Builder param = GetUserList.newBuilder()
                .setStart(st)
                .setNum(num);
        send(Command.GET_USER_LIST, ImConst.MsgType.CHATROOM, param.build().toByteArray());
    }
    /**
     * 启动心跳
     */
    public void startHeartbeat() {
        // Setting the flag before the checks lets a reused observer keep sending on its next tick.
        heartbeatRunning = true;
        if (heartbeatObserver == null) {
            heartbeatObserver = new BaseEventObserver<Long>() {
                @Override
                protected void onResult(boolean isSuccess, Long value) {
                    // The heartbeat stops itself on an error or once clearObserver has cleared the
                    // flag.
                    if (!isSuccess || !heartbeatRunning) {
                        clearObserver();
                        return;
                    }
                    sendKeepalive(keepaliveMode);
                }
            };
        }
        // If the observer reports it cannot subscribe, this returns without starting a second
        // interval on it.
        if (!heartbeatObserver.canSubscribe()) {
            return;
        }
        // Observable.interval waits one full period before its first tick, so the first keepalive
        // goes out 10 seconds after start.
        Observable.interval(10L, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .subscribe(heartbeatObserver);

    }
    /**
     * Does the same lazy setup as send, but sends nothing.
     */
    public void initClient() {
        if (client == null) {
            client = new Client(ApplicationBase.getAppContext());
            observePhoneEvents();
        }
    }
    /**
     * @param state
     *  消息状态标识
     */
    public void sendKeepalive(int state) {
        // The heartbeat passes keepaliveMode, which the phone events set to 1 or 2.
        Keepalive.Builder param = Keepalive.newBuilder()
                .setState(state);
        send(Command.KEEPALIVE, ImConst.MsgType.CHATROOM, param.build().toByteArray());
    }
    public void requestMicInfo() {
        send(Command.MIC_INFO, ImConst.MsgType.CHATROOM, new byte[0]);
    }
    /**
     *
     * 确保连接
     *
     */
    public void ensureConnected() {
        // Logged out: does nothing. Inactive: tries connect(false), which is skipped while an
        // attempt is pending. Active: sends a login over the existing client.
        if (!UserConfig.getInstance().isLoggedIn()) {
            return;
        }
        if (!active) {
            connect(false);
            return;
        }
        sendLogin();
    }
    private static class InstanceHolder {

        /**
         * Created when InstanceHolder is first loaded, which happens on the first getInstance
         * call.
         */
        private static ImManager instance = new ImManager();

    }
}
