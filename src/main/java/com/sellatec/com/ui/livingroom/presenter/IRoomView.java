/*
 * Declares the display operations a live-room view must provide. Each one pairs with a presenter
 * callback: showRoom for the initial load and one show method per Room message type. The presenter
 * hands messages over unchanged, so all rendering and filtering happens in the implementing view.
 */
package com.sellatec.com.ui.livingroom.presenter;

import pbroom.Room;

public interface IRoomView {

    void showRoom();
    void showBarrage(Room.BarrageAck message);
    void showRewards(Room.Rewards message);
    void showRechargeComplete(Room.RechargeCompleteAck message);
    void showLevelUpgrade(Room.LevelUpgrade message);
    void showSendGift(Room.SendGiftAck message);
    void showChat(Room.ChatAck message);
    void showUserEnter(Room.UserEnter message);
    void showKeepalive(Room.KeepaliveAck message);
    void showEnterRoom(Room.EnterRoomAck message);
    void showUserList(Room.GetUserListAck message);
    void showLiveEnd(Room.LiveEndAck message,int type);
    void showExitRoom(Room.ExitRoomAck message);
    void showAnchorLevelUpgrade(Room.AnchorLevelUpgrade message);
    void showNotice(Room.Notice message);
    void showLogin(Room.LoginAck message);
    void showBarragePrice(Room.GetBarragePriceAck message);
    void showPrivilege(Room.PrivilegeAck message,int type);



}
