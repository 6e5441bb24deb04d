/*
 * Declares the callbacks a live-room presenter receives: loadRoom for the initial load, and one
 * handler for each pbroom.Room message type. Two handlers, live end and privilege, also take an
 * int type with the message.
 */
package com.sellatec.com.ui.livingroom.presenter;

import pbroom.Room;

public interface ILivingPresenter {

    void loadRoom();
    void onBarrage(Room.BarrageAck message);
    void onRewards(Room.Rewards message);
    void onRechargeComplete(Room.RechargeCompleteAck message);
    void onLevelUpgrade(Room.LevelUpgrade message);
    void onSendGift(Room.SendGiftAck message);
    void onChat(Room.ChatAck message);
    void onUserEnter(Room.UserEnter message);
    void onKeepalive(Room.KeepaliveAck message);
    void onEnterRoom(Room.EnterRoomAck message);
    void onUserList(Room.GetUserListAck message);
    /**
     * Nothing here defines what the type values mean.
     */
    void onLiveEnd(Room.LiveEndAck message,int type);
    void onExitRoom(Room.ExitRoomAck message);
    void onAnchorLevelUpgrade(Room.AnchorLevelUpgrade message);
    void onNotice(Room.Notice message);
    void onLogin(Room.LoginAck message);
    void onBarragePrice(Room.GetBarragePriceAck message);
    void onPrivilege(Room.PrivilegeAck message,int type);



}
