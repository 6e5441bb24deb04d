package com.sellatec.com.ui.livingroom.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.sellatec.com.R;
import com.sellatec.com.common.base.ActivityBaseBusiness;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.tools.tool.ToolNumber;
import com.sellatec.com.ui.chat.bean.ChatListBean;
import com.sellatec.com.ui.livingroom.adapter.ChatRoomPageAdapter;
import com.sellatec.com.ui.livingroom.adapter.LivingPageAdapter;
import com.sellatec.com.ui.livingroom.view.ChatRoomPage;
import com.sellatec.com.ui.livingroom.view.LiveRoomPage;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.agora.rtc2.Constants;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;

/**
 * 直播间 over the TCP room protocol. "livetype" picks the page: "chatroom" hosts a ChatRoomPage, any
 * other ("auidence", "brocaster") a LiveRoomPage; the room is the ChatListBean "chatlistbean" in the
 * "infobundle" bundle, or the user's own room when none is given. Page 0 of the pager is a blank page
 * with a close button, page 1 the room. The pages join the RTC channel through setupChannel once the
 * room is entered, and call leaveRoom when the user is out of it.
 */
public class LiveActivity extends ActivityBaseBusiness {

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private RtcEngine rtcEngine;
    private LiveRoomPage liveRoomPage;
    private ChatRoomPage chatRoomPage;
    private boolean left;

    private final IRtcEngineEventHandler rtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            if (speakers == null) {
                return;
            }
            runOnUiThread(() -> {
                if (chatRoomPage != null) {
                    for (AudioVolumeInfo speaker : speakers) {
                        chatRoomPage.onAudioVolume(speaker);
                    }
                }
            });
        }
    };

    @Override
    public void initView(Bundle extras) {
        String liveType = extras == null ? null : extras.getString("livetype");
        Bundle infoBundle = extras == null ? null : extras.getBundle("infobundle");
        ChatListBean room = infoBundle == null ? null : infoBundle.getParcelable("chatlistbean");
        if (room == null) {
            room = ownRoom();
        }
        if (liveType == null) {
            liveType = room.getUserId() == ToolNumber.toLong(UserConfig.getInstance().getUserId()) ? "brocaster" : "auidence";
        }

        createRtcEngine("brocaster".equals(liveType));

        ViewPager viewPager = findViewById(R.id.vp_live);
        if ("chatroom".equals(liveType)) {
            chatRoomPage = new ChatRoomPage(this, executor, liveType, room, rtcEngine);
            viewPager.setAdapter(new ChatRoomPageAdapter(this, chatRoomPage));
        } else {
            liveRoomPage = new LiveRoomPage(this, executor, liveType, room, rtcEngine);
            viewPager.setAdapter(new LivingPageAdapter(this, liveRoomPage, "brocaster".equals(liveType)));
        }
        viewPager.setCurrentItem(1);
    }

    /**
     * The signed-in user's own room, as the start-live screens describe it.
     */
    private ChatListBean ownRoom() {
        UserConfig config = UserConfig.getInstance();
        ChatListBean bean = new ChatListBean();
        bean.setHead(config.getUserHeadPic());
        bean.setUserAvatar(config.getUserHeadPic());
        bean.setNick(config.getUserName());
        bean.setUid(ToolNumber.toLong(config.getUserId()));
        bean.setUserId(ToolNumber.toLong(config.getUserId()));
        bean.setRoomid((int) config.getChatroomIdType());
        bean.setId((int) config.getChatroomIdType());
        bean.setAnchor_type(config.getAnchorType());
        bean.setHeadwearId(config.getHeadwearId());
        return bean;
    }

    /**
     * If creation fails the engine stays null and the room runs without audio.
     */
    private void createRtcEngine(boolean broadcaster) {
        try {
            rtcEngine = RtcEngine.create(getBaseContext(), getString(R.string.agora_app_id), rtcEventHandler);
            rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            rtcEngine.setClientRole(broadcaster ? Constants.CLIENT_ROLE_BROADCASTER : Constants.CLIENT_ROLE_AUDIENCE);
            rtcEngine.enableAudioVolumeIndication(500, 3, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins the room's RTC channel with the key and name the room gave on entry; room mode 1 is
     * voice only, any other mode has video as well.
     */
    public void setupChannel(String channelKey, String channelName, int roomMode) {
        if (rtcEngine == null) {
            return;
        }
        if (roomMode == 1) {
            rtcEngine.disableVideo();
        } else {
            rtcEngine.enableVideo();
        }
        rtcEngine.joinChannel(channelKey, channelName, "", ToolNumber.toInt(UserConfig.getInstance().getUserId()));
    }

    /** Called when the user takes a mic: this user's audio goes out to the room. */
    public void switchToBroadcaster() {
        if (rtcEngine != null) {
            rtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        }
    }

    /** Called when the user leaves the mics: this user only listens. */
    public void switchToAudience() {
        if (rtcEngine != null) {
            rtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
        }
    }

    /**
     * The user is out of the room: the pages stop listening, the RTC channel is left and the
     * screen closes. Safe to call from any thread and more than once.
     */
    public void leaveRoom() {
        runOnUiThread(() -> {
            release();
            finish();
        });
    }

    private void release() {
        if (left) {
            return;
        }
        left = true;
        if (liveRoomPage != null) {
            liveRoomPage.unregisterEventBus();
        }
        if (chatRoomPage != null) {
            chatRoomPage.unregisterEventBus();
        }
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
            RtcEngine.destroy();
            rtcEngine = null;
        }
        executor.shutdown();
    }

    /**
     * Back leaves the room the way the page's exit does.
     */
    @Override
    public void onBackPressed() {
        if (liveRoomPage != null) {
            liveRoomPage.exitRoom();
        } else if (chatRoomPage != null) {
            chatRoomPage.onExitClicked();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        release();
        super.onDestroy();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_live;
    }
}
