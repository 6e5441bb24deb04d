/*
 * Builds the live-room page, subscribes it to EventBus and routes incoming IM beans to a
 * TCPDistributeHelper on the main thread. The constructor inflates the layout, runs the view setup
 * steps, creates the helper and then posts the enter-room event. Leaving goes through exitRoom,
 * and unregisterEventBus must be called when the page is discarded so the bus stops holding it.
 */
package com.sellatec.com.ui.livingroom.view;

import android.view.View;

import com.sellatec.com.R;
import com.sellatec.com.network.im.ImManager;
import com.sellatec.com.socket.bean.IMMsgBean;
import com.sellatec.com.socket.bean.IMMsgBean1006;
import com.sellatec.com.socket.bean.IMMsgBean1007;
import com.sellatec.com.socket.bean.IMMsgBean1014;
import com.sellatec.com.ui.chat.bean.ChatListBean;
import com.sellatec.com.ui.livingroom.activity.LiveActivity;
import com.sellatec.com.ui.livingroom.helper.TCPDistributeHelper;

import io.agora.rtc2.RtcEngine;

import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveRoomPage extends LivePageBase {
    /**
     * Receives every subscribed IM bean; it is built from the activity and the inherited
     * presenter.
     */
    private final TCPDistributeHelper distributeHelper;
    private LiveActivity liveActivity;

    public LiveRoomPage(
            LiveActivity activity,
            ExecutorService executor,
            final String userRole,
            ChatListBean chatListBean,
            RtcEngine mRtcEngine) {

        super(activity, executor, userRole, chatListBean, mRtcEngine);
        liveActivity = activity;
        // Inflated with no parent, so the view only appears once a caller attaches what
        // getRootView returns.
        rootView = View.inflate(activity, R.layout.liveroom_page, null);
        EventBus.getDefault().register(this);
        initViews();
        initDanmakuViews();
        initChatList();
        measureAnchorViews();
        bindClickListeners();

        // The helper is created before the enter-room event is posted, so routing is in place when
        // later bus events arrive.
        distributeHelper = new TCPDistributeHelper(liveActivity, presenter);
        postEnterRoomEvent();
    }

    private static void releaseIm() {
        ImManager.getInstance().requestMicInfo();
    }

    private static void initIm() {
        ImManager.getInstance().requestLeaveRoom();
    }

    /**
     * Only the two literal role strings are handled; any other role only clears the level image.
     * An audience member who has entered first queues ImManager.requestLeaveRoom through initIm.
     */
    public void exitRoom() {
        if (levelWebpHelper != null) {
            levelWebpHelper.clearImage();
        }
        // The IM call runs on the executor; audience members also leave the activity
        if (userRole.equals("brocaster")) {
            executor.execute(LiveRoomPage::releaseIm);
        } else if (userRole.equals("auidence")) {
            if (hasEntered) {
                executor.execute(LiveRoomPage::initIm);
                liveActivity.leaveRoom();
            } else {
                liveActivity.leaveRoom();
            }
        }
    }

    public View getRootView() {
        return rootView;
    }



    /**
     * EventBus keeps a strong reference to each registered subscriber, so skipping this leaves the
     * page and its activity reachable and still receiving events.
     */
    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each subscriber runs on the main thread and forwards its bean type to one helper method;
     * getImMsgCommon takes the base IMMsgBean type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void get1006(IMMsgBean1006 event) {
        distributeHelper.handleExitRoom(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void get1007(IMMsgBean1007 event) {
        distributeHelper.handleKeepalive(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void get1014(IMMsgBean1014 event) {
        distributeHelper.handleEnterRoom(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getImMsgCommon(IMMsgBean event) {
        distributeHelper.handleMessage(event);
    }



}
