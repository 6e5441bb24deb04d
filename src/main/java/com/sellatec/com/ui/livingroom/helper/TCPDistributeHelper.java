/*
 * Routes decoded socket messages from the live room to the presenter or the activity. Handlers
 * parse the message bytes as the protobuf ack for the command and pass it to the matching
 * presenter callback. A nonzero ret selects another path, such as reloading the room, showing a
 * toast or finishing the activity. Parse errors are caught and printed, so a malformed message is
 * dropped before it reaches the presenter. onTokenExpired turns off auto login and restarts the
 * app at the splash screen in a fresh task.
 */
package com.sellatec.com.ui.livingroom.helper;

import android.content.Intent;

import com.google.protobuf.InvalidProtocolBufferException;
import com.sellatec.com.ApplicationBase;
import com.sellatec.com.R;
import com.sellatec.com.common.config.UserConfig;
import com.sellatec.com.socket.bean.IMMsgBean;
import com.sellatec.com.socket.bean.IMMsgBean1006;
import com.sellatec.com.socket.bean.IMMsgBean1007;
import com.sellatec.com.socket.bean.IMMsgBean1014;
import com.sellatec.com.tools.tool.ToolSp;
import com.sellatec.com.tools.utils.LogUtils;
import com.sellatec.com.tools.utils.ToastUtils;
import com.sellatec.com.ui.livingroom.activity.LiveActivity;
import com.sellatec.com.ui.livingroom.presenter.ILivingPresenter;
import com.sellatec.com.ui.login.SplashActivity;

import pbroom.Room;

public class TCPDistributeHelper {

    private LiveActivity liveActivity;
    private ILivingPresenter presenter;

    /**
     * The activity is used to show toasts and to finish the room, and the presenter receives the
     * parsed acks.
     */
    public TCPDistributeHelper(LiveActivity liveActivity, ILivingPresenter presenter) {
        this.liveActivity = liveActivity;
        this.presenter = presenter;
    }

    /**
     * Clears key_auto_login in the splogin preferences and sets the token expiry to 0. It then
     * starts SplashActivity with NEW_TASK and CLEAR_TASK, which removes the old activity stack,
     * this room included. NEW_TASK is also needed to start an activity from the application
     * context.
     */
    private void onTokenExpired() {
        ToastUtils.getshortToast(ApplicationBase.getAppContext(), ApplicationBase.getAppContext().getString(R.string.token_expire_msg));
        ToolSp sp = new ToolSp(ApplicationBase.getAppContext(), "splogin", 0);
        sp.setBoolean("key_auto_login", false);
        sp.apply();

        UserConfig.getInstance().setTokenExpireTime(0L);
        Intent intent = new Intent(ApplicationBase.getAppContext(), SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ApplicationBase.getAppContext().startActivity(intent);
        if (liveActivity != null)
            liveActivity.finish();
    }
    /**
     * ret 0 parses an ExitRoomAck for the presenter, and any other ret leaves the room through the
     * activity. The tab index is reset to 0 in both cases, but not when parsing throws, because
     * the exception skips that line.
     */
    public void handleExitRoom(IMMsgBean1006 msg){
        byte[] messagebyte = msg.getMessagebyte();

        try {
            if (msg.getRet() == 0) {
                Room.ExitRoomAck ack = Room.ExitRoomAck.parseFrom(messagebyte);
                presenter.onExitRoom(ack);
            } else {
                liveActivity.leaveRoom();
            }

            ApplicationBase.setTabIndex(0);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * The ack is passed on without checking ret. Any exception, including one thrown by the
     * presenter, is caught and printed.
     */
    public void handleKeepalive(IMMsgBean1007 msg){

        byte[] messagebyte = msg.getMessagebyte();

        try {
            Room.KeepaliveAck ack = Room.KeepaliveAck.parseFrom(messagebyte);

            presenter.onKeepalive(ack);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Only ret 0 parses the payload and passes it to onEnterRoom; the other branches decide
     * whether the activity closes. 2000 runs onTokenExpired, 2007 and 2016 show a toast and then
     * finish, 2110 finishes with no toast, 2006 does nothing, and any other value shows the raw
     * ret and finishes.
     */
    public void handleEnterRoom(IMMsgBean1014 msg){
        byte[] messagebyte = msg.getMessagebyte();
        int ret = msg.getRet();
        LogUtils.loge("distributetest TCPDis get 1014 ret="+ret);
        try {
            if (ret == 0) {
                Room.EnterRoomAck enterRoomAck = Room.EnterRoomAck.parseFrom(messagebyte);

                presenter.onEnterRoom(enterRoomAck);
            } else if (ret == 2000) {
                onTokenExpired();
                liveActivity.finish();
            } else if (ret == 2007) {
                ToastUtils.showTaost(liveActivity, liveActivity.getString(R.string.anchor_not_streaming));
                liveActivity.finish();
            } else if (ret == 2006) {
                // 2006 leaves the room open
            } else if(ret == 2110){
                liveActivity.finish();
            }else if(ret == 2016){
                ToastUtils.showTaost(liveActivity,liveActivity.getString(R.string.you_have_been_kick));
                liveActivity.finish();
            }else {
                ToastUtils.showTaost(liveActivity, "EnterRoom error:ret=" + ret);
                liveActivity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Dispatches on cmd and ignores unknown commands. Most cases parse without looking at ret, and
     * only 1018 and 1008 pass ret on to the presenter.
     */
    public void handleMessage(IMMsgBean msg) {
        byte[] messagebyte = msg.getMessagebyte();

        int cmd = msg.getCmd();
        int ret = msg.getRet();

        switch (cmd) {

            case 1000:
                try {
                    Room.LoginAck loginAck = Room.LoginAck.parseFrom(messagebyte);
                    presenter.onLogin(loginAck);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1013:
                try {
                    Room.Notice notice = Room.Notice.parseFrom(messagebyte);
                    presenter.onNotice(notice);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1002:
                try {
                    // For commands 1002 and 1004, ret 1004 makes the presenter reload the room
                    // instead of parsing. Other nonzero values are ignored.
                    if (ret == 0) {
                        Room.BarrageAck barrageAck = Room.BarrageAck.parseFrom(messagebyte);
                        presenter.onBarrage(barrageAck);
                    } else if(ret == 1004){
                        presenter.loadRoom();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1003:
                try {
                    Room.GetUserListAck getUserListAck = Room.GetUserListAck.parseFrom(messagebyte);
                    presenter.onUserList(getUserListAck);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1004:
                if (ret == 0) {
                    try {
                        Room.SendGiftAck sendGiftAck = Room.SendGiftAck.parseFrom(messagebyte);
                        presenter.onSendGift(sendGiftAck);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else if(ret ==1004){
                    presenter.loadRoom();
                }
                break;

            case 1005:
                try {
                    // The payload is parsed before ret is checked, so a malformed body skips both
                    // the chat callback and the muted toast.
                    Room.ChatAck chatAck = Room.ChatAck.parseFrom(messagebyte);
                    if (ret == 0) {
                        presenter.onChat(chatAck);
                    } else if (ret == 2015) {
                        ToastUtils.getshortToast(liveActivity, liveActivity.getString(R.string.you_have_been_muted));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 1022:

                try {
                    Room.UserEnter userEnter = Room.UserEnter.parseFrom(messagebyte);
                    presenter.onUserEnter(userEnter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1018:
                try {
                    // The ack is passed together with ret, so the presenter also receives nonzero
                    // results.
                    Room.LiveEndAck liveEndAck = Room.LiveEndAck.parseFrom(messagebyte);
                    presenter.onLiveEnd(liveEndAck, ret);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1020:

                try {
                    Room.GetBarragePriceAck getBarragePriceAck = Room.GetBarragePriceAck.parseFrom(messagebyte);

                    presenter.onBarragePrice(getBarragePriceAck);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1021:

                try {
                    Room.Rewards rewards = Room.Rewards.parseFrom(messagebyte);
                    presenter.onRewards(rewards);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Cases 1008, 1011, 1012 and 1010 catch only InvalidProtocolBufferException. An
            // exception thrown by these presenter callbacks therefore reaches the caller, while
            // the earlier cases catch every Exception.
            case 1008:
                try {
                    Room.PrivilegeAck privilegeAck = Room.PrivilegeAck.parseFrom(messagebyte);
                    presenter.onPrivilege(privilegeAck, ret);

                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                break;

            case 1011:
                try {
                    Room.LevelUpgrade upgrade = Room.LevelUpgrade.parseFrom(messagebyte);
                    presenter.onLevelUpgrade(upgrade);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                break;

            case 1012:
                try {
                    Room.AnchorLevelUpgrade anchorLevelUpgrade = Room.AnchorLevelUpgrade.parseFrom(messagebyte);
                    presenter.onAnchorLevelUpgrade(anchorLevelUpgrade);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }

                break;
            case 1010:
                try {
                    Room.RechargeCompleteAck rechargeCompleteAck = Room.RechargeCompleteAck.parseFrom(messagebyte);
                    presenter.onRechargeComplete(rechargeCompleteAck);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }
}
