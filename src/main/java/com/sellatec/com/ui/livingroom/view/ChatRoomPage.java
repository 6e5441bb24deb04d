/*
 * Drives the chat-room version of a live-room page. It inflates the page layout and sets up the
 * chat list, the horizontal audience list and a four-column grid of mic slots, then registers
 * itself on EventBus to receive instant-message packets. Packets with a command below 1024, and
 * the 1006, 1007 and 1014 types, are handed to a TCPDistributeHelper. All other packets are
 * decoded from protobuf in handleImCommand, which posts system messages, switches the activity
 * between broadcaster and audience, and in most branches asks the server for mic state again. The
 * micUsers list is shared with the mic adapter: the 1040 reply rebuilds it, and slot clicks,
 * volume callbacks and the user card read it. Every ImManager request made here runs on the
 * injected executor, and unregisterEventBus has to undo the registration made in the constructor.
 */
package com.sellatec.com.ui.livingroom.view;

import android.content.Intent;
import android.view.View;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.google.protobuf.InvalidProtocolBufferException;
import com.sellatec.com.R;
import com.sellatec.com.common.base.WrapContentLinearLayoutManager;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.common.glide.ImageLoader;
import com.sellatec.com.network.im.ImManager;
import com.sellatec.com.socket.bean.IMMsgBean;
import com.sellatec.com.socket.bean.IMMsgBean1006;
import com.sellatec.com.socket.bean.IMMsgBean1007;
import com.sellatec.com.socket.bean.IMMsgBean1014;
import com.sellatec.com.tools.tool.ToolNumber;
import com.sellatec.com.tools.utils.LogUtils;
import com.sellatec.com.tools.utils.ToastUtils;
import com.sellatec.com.ui.ActivityHome;
import com.sellatec.com.ui.chat.bean.ChatListBean;
import com.sellatec.com.ui.livingroom.activity.LiveActivity;
import com.sellatec.com.ui.livingroom.adapter.ChatRoomOnMicAdapter;
import com.sellatec.com.ui.livingroom.adapter.RoomChatAdapter;
import com.sellatec.com.ui.livingroom.adapter.RoomRecyclerViewAdapter;
import com.sellatec.com.ui.livingroom.bean.OnMicUserBean;
import com.sellatec.com.ui.livingroom.bean.RoomUserInfo;
import com.sellatec.com.ui.livingroom.bean.SimpleMsgBean;
import com.sellatec.com.ui.livingroom.dialog.ChatRoomExitDialog;
import com.sellatec.com.ui.livingroom.helper.TCPDistributeHelper;
import com.sellatec.com.ui.mine.bean.MineInfoBean;
import com.sellatec.com.ui.mine.dialog.CustomDialog;
import com.sellatec.com.ui.mine.helper.GetUserInfoHelper;
import com.sellatec.com.ui.mine.inf.OnUserInfoGet;

import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pbroom.Room;

/**
 * Uses fields inherited from LivePageBase, including rootView, presenter, executor, messageList,
 * userList, roomInfo, currentUserId, userRole and rtcEngine.
 */
public class ChatRoomPage extends LivePageBase {

    /**
     * True only when the logged-in user id string equals the room manager's uid in string form.
     */
    private boolean isOwner = false;
    /**
     * Set to true when a 1028 or 1030 ack reports success.
     */
    private boolean onMic = false;
    private LiveActivity liveActivity;
    private RecyclerView micPlaceholderList;
    private ChatRoomOnMicAdapter micAdapter;
    /**
     * Raw list of OnMicUserBean passed to ChatRoomOnMicAdapter, so clearing and refilling it
     * changes what the grid draws after the next notify.
     */
    private List micUsers;
    /**
     * Created on the first 1026 invite and reused for later invites, with its click listener
     * replaced each time.
     */
    private CustomDialog inviteDialog;
    /**
     * Slot index of the last mic tap; the 1030 branch with ret 35 sends changeMic for this same
     * index.
     */
    private int selectedPosition = 0;
    private final TCPDistributeHelper tcpDistributeHelper;

    /**
     * Filled from the status of a 1028 ack or the position of a 1030 ack.
     */
    private int micPosition;
    /**
     * Set by every 1014 packet. While it is true, each successful 1040 mic list switches the
     * activity to broadcaster or audience, depending on whether the current user appears in the
     * list.
     */
    private boolean micInvitePending = false;
    private final GetUserInfoHelper micUserInfoHelper;
    /**
     * Field initializers run before the constructor body, so this callback already exists when
     * micUserInfoHelper is built at the end of the constructor; each loaded profile is passed to
     * onUserInfoLoaded2.
     */
    OnUserInfoGet userInfoCallback = mineInfoBean -> onUserInfoLoaded2(mineInfoBean);

    public ChatRoomPage(LiveActivity live, ExecutorService es, String role, ChatListBean manager, RtcEngine eng) {
        super(live,es, role, manager, eng);
        // Compares string forms: a manager uid of 42 matches only a user id stored exactly as
        // "42".
        if (UserConfig.getInstance().getUserId().equals(String.valueOf(manager.getUid()))) {
            isOwner = true;
        }
        liveActivity = live;
        // Must be set before initMicList, which looks up its ViewStub inside this view.
        rootView = View.inflate(liveActivity.getActivityCtx(), R.layout.liveroom_page, null);
        // Registers the @Subscribe methods below; unregisterEventBus removes the registration.
        EventBus.getDefault().register(this);

        initViews();
        initDanmakuViews();
        initChatList2();
        measureAnchorViews();
        bindClickListeners();
        // Shares the base-class presenter. It receives the 1006, 1007 and 1014 packets and every
        // packet whose command is below 1024.
        tcpDistributeHelper = new TCPDistributeHelper(liveActivity, presenter);
        initMicList();
        postEnterRoomEvent();
        // Used by audience-avatar taps and mic-slot taps; both report back through
        // userInfoCallback.
        micUserInfoHelper = new GetUserInfoHelper(liveActivity, userInfoCallback);
    }

    private void initChatList2() {
        // This vlayout manager, together with the LinearLayoutHelper set below, lays the chat rows
        // out as a vertical list.
        chatRecyclerView.setLayoutManager(new VirtualLayoutManager(liveActivity));
        chatAdapter = new RoomChatAdapter(liveActivity);
        chatAdapter.setDataList(new ArrayList());
        // The second call leaves the adapter bound to the base-class messageList, so messages the
        // base class adds show up here.
        chatAdapter.setDataList(messageList);
        chatAdapter.setLayoutHelper(new LinearLayoutHelper());
        chatRecyclerView.setAdapter(chatAdapter);
        // Tapping a chat row opens the sender's card through onChatItemClick2.
        chatAdapter.setOnItemClickListener((view, position) -> onChatItemClick2(view, position));
        refreshChatList();

        WrapContentLinearLayoutManager lm = new WrapContentLinearLayoutManager(liveActivity);
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Tapping an audience avatar loads that user's profile. An index no longer in userList
        // throws, and the exception is only printed.
        RoomRecyclerViewAdapter.OnItemClickListener userClickListener = new RoomRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    Room.User user = userList.get(position);
                    micUserInfoHelper.loadUserInfo(user.getUserId(), UserConfig.getInstance().getUserToken());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        userListAdapter = new RoomRecyclerViewAdapter(liveActivity, userList, userClickListener);
        horizontalListView.setLayoutManager(lm);
        horizontalListView.setAdapter(userListAdapter);
    }

    private void initMicList() {
        // A ViewStub can be inflated only once, so a second call to initMicList would fail here
        // because the stub has already been replaced in the layout.
        ViewStub stub = rootView.findViewById(R.id.vs_mic_placeholder);
        ConstraintLayout inflatedView = (ConstraintLayout) stub.inflate();
        micPlaceholderList = inflatedView.findViewById(R.id.rv_mic_placeholder);
        GridLayoutManager gridLayoutManager =
                new GridLayoutManager(liveActivity.getActivityCtx(), 4);
        micPlaceholderList.setLayoutManager(gridLayoutManager);
        // On the first call both are null, so a fresh list is created and shared with the new
        // adapter; if they already exist, they are kept.
        if (micAdapter == null && micUsers == null) {
            micUsers = new ArrayList<>();
            micAdapter = new ChatRoomOnMicAdapter(liveActivity, (ArrayList) micUsers, (view, position) -> onMicItemClick(view, position));
            micPlaceholderList.setAdapter(micAdapter);
        }
    }

    private void onMicItemClick(View view, int position) {
        onMicSlotClicked(view, position);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void get1006(IMMsgBean1006 disBean) {
        tcpDistributeHelper.handleExitRoom(disBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void get1007(IMMsgBean1007 disBean) {
        tcpDistributeHelper.handleKeepalive(disBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void get1014(IMMsgBean1014 disBean) {
        // Flags that the next mic-list reply must resync this user's role, then requests the list
        // after the helper has handled the entry.
        micInvitePending = true;
        tcpDistributeHelper.handleEnterRoom(disBean);
        requestRoomRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getImMsgCommon(IMMsgBean disBean) {
        // Commands below 1024 go to the TCP helper, the rest are handled here
        if (disBean.getCmd() < 1024) {
            tcpDistributeHelper.handleMessage(disBean);
        } else {
            // Example: command 1040 is not below 1024, so the mic-list reply is decoded in
            // handleImCommand.
            handleImCommand(disBean);
        }
    }


    /**
     * Sends the mic-state request on the executor, keeping network work off the main thread that
     * the subscribers run on.
     */
    private void requestRoomRefresh() {
        executor.execute(() -> {
            requestMicList();
        });
    }

    /**
     * Switches on the command id. A ret of 0 marks success in most branches, and a non-zero ret is
     * ignored unless a branch tests for it. Commands with no case fall through with no effect.
     */
    private void handleImCommand(IMMsgBean disBean) {
        int commandFlag = disBean.getCmd();
        int ret = disBean.getRet();
        switch (commandFlag) {



            case 1025:
                if (ret == 0) {
                    requestRoomRefresh();
                }

                break;
            case 1026:

                if (ret == 0) {
                    try {
                        // A parse error is caught below, so a malformed invite shows no dialog and
                        // skips the refresh.
                        Room.Invited invited = Room.Invited.parseFrom(disBean.getMessagebyte());
                        if (inviteDialog == null) {
                            inviteDialog = new CustomDialog();
                        }
                        // The notice is filled in with the room's nick, not with data from the
                        // parsed invite.
                        String txt = String.format(liveActivity.getString(R.string.invited_onmic_notice), roomInfo.getNick());


                        addSystemMessage(txt);
                        inviteDialog.setTitleAndContent(liveActivity.getString(R.string.invite), txt);
                        inviteDialog.setClickListener(new CustomDialog.ClickListener() {
                            @Override
                            public void onCancel() {
                                // Both buttons send the reply on the executor and dismiss the
                                // dialog; each uses the invite parsed for this packet.
                                executor.execute(() -> rejectInvite(invited));
                                inviteDialog.dismiss();
                            }

                            @Override
                            public void onEnsure() {
                                executor.execute(() -> acceptInvite(invited));
                                inviteDialog.dismiss();
                            }
                        });

                        // The dialog is shown only while getShowsDialog returns true.
                        if (inviteDialog.getShowsDialog()) {
                            inviteDialog.show(liveActivity.getSupportFragmentManager(), "CustomDialog");
                        }
                        requestRoomRefresh();
                    } catch (Exception e) {
                        e.printStackTrace();

                    }


                }
                break;
            case 1027:

                if (ret == 0) {
                    try {
                        Room.SomeoneInvited someoneInvited = Room.SomeoneInvited.parseFrom(disBean.getMessagebyte());
                        String roomName = someoneInvited.getRoomName();
                        // Fills the room's nick and the room name from the packet into the notice.
                        String text = String.format(liveActivity.getString(R.string.someone_invited_you), roomInfo.getNick(), roomName);

                        addSystemMessage(text);
                        requestRoomRefresh();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
            case 1028:

                if (ret == 0) {
                    try {
                        // Only the ack's status is read. A parse failure skips the role switch but
                        // still reaches the refresh after the catch.
                        Room.InviteReplyAck ack = Room.InviteReplyAck.parseFrom(disBean.getMessagebyte());
                        onMic = true;
                        micPosition = ack.getStatus();
                        liveActivity.switchToBroadcaster();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    requestRoomRefresh();
                }
                break;
            case 1029:

                if (ret == 0) {
                    try {
                        Room.SomeoneInviteReply someoneInviteReply = Room.SomeoneInviteReply.parseFrom(disBean.getMessagebyte());
                        String socialName = someoneInviteReply.getInviterName();
                        String acceptText = "";
                        // Picks the accept or refuse text from the reply flag and fills in the
                        // inviter's name.
                        if (someoneInviteReply.getAccepted()) {
                            acceptText = String.format(liveActivity.getString(R.string.user_accept_invite_reply), socialName);
                        } else {
                            acceptText = String.format(liveActivity.getString(R.string.user_refuse_invite_reply), socialName);
                        }
                        addSystemMessage(acceptText);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    requestRoomRefresh();
                }
                break;

            case 1030:

                try {
                    // The ack is parsed before ret is checked, so an unparsable ack skips every
                    // branch and also the refresh below.
                    Room.OnMicAck ack = Room.OnMicAck.parseFrom(disBean.getMessagebyte());
                    if (ret == 0) {
                        // ret 0 records the slot and switches to broadcaster.
                        onMic = true;
                        micPosition = ack.getPosition();
                        liveActivity.switchToBroadcaster();

                    } else if (ret == 35) {
                        // ret 35 retries with a changeMic for selectedPosition, the slot the user
                        // last tapped.
                        executor.execute(this::sendOnMicAtSelected);
                    } else if (ret == 41) {
                        // ret 41 and ret 42 only show a toast; any other non-zero ret just
                        // refreshes.
                        ToastUtils.getshortToast(liveActivity, liveActivity.getString(R.string.only_invited_can_onmic));
                    } else if (ret == 42) {
                        ToastUtils.getshortToast(liveActivity, liveActivity.getString(R.string.mute_mic_15min));
                    }

                    requestRoomRefresh();


                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }

                break;
            case 1031:

                if (ret == 0) {
                    try {
                        Room.SomeoneOnMic someoneOnMic = Room.SomeoneOnMic.parseFrom(disBean.getMessagebyte());
                        String txt = String.format(liveActivity.getString(R.string.someone_onmic_system_notice), someoneOnMic.getUserName());
                        addSystemMessage(txt);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    requestRoomRefresh();
                }

                break;
            case 1032:

                if (ret == 0) {
                    // On success this client goes back to audience.
                    liveActivity.switchToAudience();

                    requestRoomRefresh();
                }
                break;
            case 1033:

                if (ret == 0) {
                    requestRoomRefresh();
                }
                break;
            case 1034:

                if (ret == 0) {


                    requestRoomRefresh();
                }
                break;
            case 1035:

                if (ret == 0) {
                    try {
                        Room.SomeoneKickMic somoneKickMic = Room.SomeoneKickMic.parseFrom(disBean.getMessagebyte());
                        String kickedUserName = "";
                        // Example: with currentUserId "7" and a mic id of 7, the text names the
                        // user as "you" and this client switches to audience. Any other id shows
                        // the kicked user's name and leaves the role unchanged.
                        if (ToolNumber.toLong(currentUserId) == somoneKickMic.getMicId()) {
                            kickedUserName = liveActivity.getString(R.string.you);
                            liveActivity.switchToAudience();
                        } else {
                            kickedUserName = somoneKickMic.getUserName();
                        }
                        String txt = String.format(liveActivity.getString(R.string.you_have_been_force_offmic), kickedUserName);

                        addSystemMessage(txt);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    requestRoomRefresh();
                }
                break;
            case 1036:
                //解除禁麦
                if (ret == 0) {
                    //success
                    ToastUtils.getshortToast(liveActivity, liveActivity.getString(R.string.action_success));
                    requestRoomRefresh();
                } else if (ret == 40) {
                    addSystemMessage(liveActivity.getString(R.string.unmute_failed));
                }

                break;
            case 1037:

                if (ret == 0) {
                    try {
                        Room.SomeoneMakeMute mute = Room.SomeoneMakeMute.parseFrom(disBean.getMessagebyte());
                        // Reason 1 produces the muted text; every other reason produces the
                        // unmuted text.
                        if (mute.getReason() == 1) {
                            String muteContent = String.format(liveActivity.getString(R.string.someone_muted), mute.getName());
                            addSystemMessage(muteContent);
                        } else {
                            String muteContent = String.format(liveActivity.getString(R.string.someone_unmuted), mute.getName());
                            addSystemMessage(muteContent);

                        }

                        requestRoomRefresh();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
            case 1038:
                if (ret == 0) {
                    try {
                        // Flips the admin flag from its current value on each successful ack. It
                        // mutes the local audio stream when the flag becomes true and unmutes it
                        // when the flag becomes false; a null engine skips only the audio step.
                        if (!isAdminUser()) {
                            setAdmin(true);
                            if (rtcEngine != null) {
                                rtcEngine.muteLocalAudioStream(true);
                            }
                        } else {
                            setAdmin(false);
                            if (rtcEngine != null) {
                                rtcEngine.muteLocalAudioStream(false);
                            }
                        }
                        requestRoomRefresh();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;

            case 1039:
                if (ret == 0) {
                    requestRoomRefresh();
                }
                break;

            case 1040:

                LogUtils.loge("MicList ret=" + ret);
                if (ret == 0) {
                    try {
                        // The shared list is cleared before parsing, so if parsing fails it stays
                        // empty and the adapter is not notified.
                        micUsers.clear();
                        Room.MicListAck micListAck = Room.MicListAck.parseFrom(disBean.getMessagebyte());
                        LogUtils.loge("MicList size=" + micListAck.getUsersList().size());
                        List parsedMicUsers = new ArrayList();
                        parsedMicUsers.clear();
                        // This local flag records whether the current user appears in this reply.
                        boolean onMic = false;
                        for (Room.MicUser micUser : micListAck.getUsersList()) {
                            OnMicUserBean micUserBean = new OnMicUserBean();
                            micUserBean.setCallType(micUser.getMicIndex());
                            micUserBean.setHead(micUser.getUserName());
                            micUserBean.setIsMakeMute(micUser.getLevel());
                            micUserBean.setLv(micUser.getSlot());
                            micUserBean.setMute(micUser.getVolume());
                            micUserBean.setNick(micUser.getMicName());
                            micUserBean.setPosition(micUser.getMicStatus());
                            micUserBean.setUid(micUser.getUserId());
                            micUserBean.setHeadwearId(micUser.getMode());
                            // Converts currentUserId to a long for each entry to test whether this
                            // client holds a mic.
                            if (ToolNumber.toLong(currentUserId) == micUser.getUserId()) {
                                onMic = true;
                            }
                            micUserBean.setVolume(micUser.getChannel());
                            parsedMicUsers.add(micUserBean);
                        }
                        // Example: after a 1014 packet, a list containing the current user
                        // switches the activity to broadcaster, and a list without it switches to
                        // audience.
                        if (micInvitePending) {
                            if (onMic) {
                                liveActivity.switchToBroadcaster();
                            } else {
                                liveActivity.switchToAudience();
                            }
                        }

                        // New entries go into the same list object the adapter holds, and the
                        // notify is then posted with runOnUiThread.
                        micUsers.addAll(parsedMicUsers);
                        liveActivity.runOnUiThread(() -> {
                            notifyMicChanged();
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;

            case 1041:
                if (ret == 0) {
                    requestRoomRefresh();
                }
                break;
            case 1042:

                if (ret == 0) {
                    requestRoomRefresh();
                }
                break;

            case 1043:
                if (ret == 0) {
                    try {
                        Room.MicMode mode = Room.MicMode.parseFrom(disBean.getMessagebyte());
                        // Only the free and invited modes add a chat notice, and this case never
                        // refreshes the mic list.
                        if (mode.getMode() == Room.MicMode.EnumMicMode.MicModeFree) {
                            addSystemMessage(liveActivity.getString(R.string.set_mic_mode_free));
                        } else if (mode.getMode() == Room.MicMode.EnumMicMode.MicModeInvited) {
                            addSystemMessage(liveActivity.getString(R.string.set_mic_mode_invited));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
            case 1044:
                if (ret == 0) {
                    try {
                        // On a theme change this adds a barrage notice using the room's nick and
                        // level, refreshes the mic and audience lists, then reloads the anchor's
                        // profile to update the avatar.
                        SimpleMsgBean themeNoticeBean = new SimpleMsgBean();
                        themeNoticeBean.setContent(String.format(liveActivity.getString(R.string.change_theme_notice), roomInfo.getNick()));
                        themeNoticeBean.setLevel(roomInfo.getLv());
                        themeNoticeBean.setNick(roomInfo.getNick());
                        addBarrageMessage(themeNoticeBean);
                        requestRoomRefresh();

                        refreshAudienceList();
                        // A new helper is created for each packet, with loadUserAvatar as its
                        // callback.
                        GetUserInfoHelper userInfoHelperAnchor = new GetUserInfoHelper(liveActivity, mineInfoBean -> loadUserAvatar(mineInfoBean));
                        userInfoHelperAnchor.loadUserInfo(anchorUserId, UserConfig.getInstance().getUserToken());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
        }
    }

    private void loadUserAvatar(MineInfoBean mineInfoBean) {
        // Loads the profile's head image into the anchor view, showing the default avatar while
        // loading and on error.
        ImageLoader.getInstance()
                .createConfig(mineInfoBean.getData().getHead())
                .context(liveActivity)
                .placeholder(R.drawable.icon_nor_avatar)
                .error(R.drawable.icon_nor_avatar)
                .into(anchorHeadView);
    }

    /**
     * Static because it uses no page state; the request goes through the ImManager singleton.
     */
    private static void requestMicList() {
        ImManager.getInstance().requestMicState();
    }

    private void notifyMicChanged() {
        // Rebinds every slot; the 1040 handler calls this on the UI thread.
        micAdapter.notifyDataSetChanged();
    }

    private void acceptInvite(Room.Invited invited) {
        boolean accepted = true;
        // Sends the reply with the invite's level. acceptInvite and rejectInvite differ only in
        // the accepted flag.
        ImManager.getInstance().replyInvite(1, accepted, invited.getLevel());
    }


    private void rejectInvite(Room.Invited invited) {
        boolean accepted = false;
        ImManager.getInstance().replyInvite(1, accepted, invited.getLevel());
    }

    /**
     * Scans in order and returns the first index whose uid equals the given id, or -1 if none
     * does; the int argument is widened to long for the comparison.
     */
    private int findMicIndexByUid(int uid) {
        int micIndex = -1;
        for (int i = 0; i < micUsers.size(); i++) {
            OnMicUserBean bean = (OnMicUserBean) micUsers.get(i);
            long micUid = bean.getUid();
            if (micUid == uid) {
                micIndex = i;
                break;
            }
        }
        return micIndex;
    }

    /**
     * Stores a reported volume on the matching mic entry and redraws the grid.
     */
    public void onAudioVolume(IRtcEngineEventHandler.AudioVolumeInfo volume) {
        int vuid = volume.uid;
        // Example: uid 5 updates the entry whose uid is 5, while uid 0 looks up the current user
        // instead.
        if (vuid != 0) {
            int indexMicOfUid = findMicIndexByUid(vuid);
            if (indexMicOfUid >= 0) {
                OnMicUserBean bean = (OnMicUserBean) micUsers.get(indexMicOfUid);
                bean.setVolume(volume.volume);
            }
        } else {
            // uid 0 is the local user
            int mySelfInMicIndex = findMicIndexByUid(ToolNumber.toInt(currentUserId));
            if (mySelfInMicIndex >= 0) {
                OnMicUserBean bean = (OnMicUserBean) micUsers.get(mySelfInMicIndex);
                bean.setVolume(volume.volume);
            }
        }

        // The adapter is notified on every callback, even when no entry matched.
        micAdapter.notifyDataSetChanged();
    }


    /**
     * Sends requestMicInfo rather than a leave request.
     */
    private static void leaveAsBroadcaster() {
        ImManager.getInstance().requestMicInfo();
    }

    private static void leaveAsAudience() {
        ImManager.getInstance().requestLeaveRoom();
    }

    private static void leaveRoom() {
        ImManager.getInstance().requestLeaveRoom();
    }

    /**
     * Chooses the exit path from userRole, matched against the exact strings below; any other role
     * does nothing.
     */
    public void onExitClicked() {
        if (userRole.equals("brocaster")) {
            executor.execute(ChatRoomPage::leaveAsBroadcaster);
        } else if (userRole.equals("auidence")) {
            // An audience member who has not entered yet leaves through the activity directly,
            // with no server request.
            if (hasEntered) {
                executor.execute(ChatRoomPage::leaveAsAudience);
            } else {
                liveActivity.leaveRoom();
            }
        } else if (userRole.equals("chatroom")) {
            ChatRoomExitDialog dialog = new ChatRoomExitDialog();
            dialog.setClickListener(new ChatRoomExitDialog.ClickListener() {
                @Override
                public void onQuit() {
                    // Quitting sends the leave request on the executor, clears the level image if
                    // a helper exists, and closes the room straight away without waiting for a
                    // reply.
                    executor.execute(ChatRoomPage::leaveRoom);
                    if (levelWebpHelper != null) {
                        levelWebpHelper.clearImage();
                    }
                    liveActivity.leaveRoom();
                }

                @Override
                public void onCollapse() {
                    // Collapsing starts ActivityHome for a result and passes the collapse flag,
                    // the room's head and the room id.
                    Intent intent = new Intent(liveActivity, ActivityHome.class);
                    intent.putExtra("isCollapse", true);
                    intent.putExtra("CollapseHead", roomInfo.getHead());
                    intent.putExtra("CollapseRoomid", roomInfo.getRoomid());
                    liveActivity.startActivityForResult(intent, 12097);

                }
            });

            dialog.show(liveActivity.getSupportFragmentManager(), "ChatRoomExitDialog");
        }
    }

    private void sendOnMicAtSelected() {
        // Called only from the ret 35 branch of 1030.
        ImManager.getInstance().changeMic(selectedPosition);

    }


    /**
     * Both senders issue onMic with type 1 for the given slot.
     */
    private static void sendMicRequest(int index) {
        int acType = 1;

        ImManager.getInstance().onMic(index, acType);
    }

    private static void sendMicRequestWhenAbsent(int index) {
        int acType = 1;
        ImManager.getInstance().onMic(index, acType);
    }

    /**
     * A tap on an occupied slot loads that user's profile for the card; a tap on an empty slot
     * requests the mic there.
     */
    private void onMicSlotClicked(View view, int position) {
        ToastUtils.showTaost(chatAdapter.getContext(), "点击麦位" + position);
        this.selectedPosition = position;
        // With an empty list, every tap becomes a mic request. Otherwise the list is scanned for
        // an entry whose position equals the tapped index.
        int size = micUsers.size();
        boolean presented = false;
        if (size >= 1) {
            for (Iterator iterator = this.micUsers.iterator(); iterator.hasNext(); ) {
                OnMicUserBean micUser = (OnMicUserBean) iterator.next();
                if (position == micUser.getPosition()) {
                    if (this.isOwner) {
                        if (ToolNumber.toLong(UserConfig.getInstance().getUserId()) == micUser.getUid()) {
                            this.micUserInfoHelper.loadUserInfo(micUser.getUid(), UserConfig.getInstance().getUserToken());
                        } else {
                            this.micUserInfoHelper.loadUserInfo(micUser.getUid(), UserConfig.getInstance().getUserToken());
                        }
                    } else if (ToolNumber.toLong(UserConfig.getInstance().getUserId()) == micUser.getUid()) {
                        this.micUserInfoHelper.loadUserInfo(micUser.getUid(), UserConfig.getInstance().getUserToken());
                    } else {
                        this.micUserInfoHelper.loadUserInfo(micUser.getUid(), UserConfig.getInstance().getUserToken());
                    }

                    presented = true;
                    break;
                }
            }
            // Empty slot: ask to take the mic at this position
            if (!presented) {
                this.executor.execute(() -> {
                    sendMicRequestWhenAbsent(position);
                });
            }
            return;
        } else {
            this.executor.execute(() -> {
                sendMicRequest(position);
            });
        }
    }

    private void onChatItemClick2(View view, int position) {
        try {
            // Guards against a stale index. Only chat types 1 and 4 carry a user id, so any other
            // type, or an id of 0, does nothing.
            int size = messageList.size();
            if (size > position) {
                RoomUserInfo info = messageList.get(position);
                int type = info.getChatType();

                long uid = 0L;
                if (type == 1) {
                    uid = messageList.get(position).getChatAck().getUserId();
                }

                if (type == 4) {
                    uid = messageList.get(position).getUserId();
                }
                if (uid == 0) {
                    return;
                }

                // This uses the base-class helper, not micUserInfoHelper.
                userInfoHelper.loadUserInfo(uid, UserConfig.getInstance().getUserToken());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the card arguments for a loaded profile. If that uid holds a mic, it passes 1 with
     * the slot position and mute value, plus 1 for self when the uid is the current user;
     * otherwise all four stay 0. Example: a profile for the current user at position 3 yields 1,
     * 3, its mute value, 1.
     */
    private void onUserInfoLoaded2(MineInfoBean mineInfoBean) {
        int position = 0;
        int ismicUser = 0;
        int isMute = 0;
        int isSelf = 0;
        for (Iterator iterator = micUsers.iterator(); iterator.hasNext(); ) {
            OnMicUserBean micUser = (OnMicUserBean) iterator.next();
            if (micUser.getUid() == mineInfoBean.getData().getUid()) {
                ismicUser = 1;
                position = micUser.getPosition();
                isMute = micUser.getMute();

                long uid = micUser.getUid();
                long currentUid = ToolNumber.toLong(this.currentUserId);
                if (uid == currentUid) {
                    isSelf = 1;
                }
                break;
            }
        }
        showUserCard(mineInfoBean, ismicUser, position, isMute, isSelf);
    }

    public View getRootView() {
        return rootView;
    }

    public void unregisterEventBus() {
        // Must be paired with the register call in the constructor; EventBus keeps registered
        // subscribers, so without this call the page keeps receiving packets.
        EventBus.getDefault().unregister(this);
    }
}
