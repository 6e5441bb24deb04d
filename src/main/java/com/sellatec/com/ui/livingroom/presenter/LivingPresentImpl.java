/*
 * Implements the presenter as a pure pass-through. Each callback forwards its message, plus the
 * int type for live end and privilege, to the matching show method of the view given at
 * construction. The presenter keeps no state beyond that view reference and does not change or
 * filter messages. It also imposes no call order, so the view sees messages in the order the
 * callbacks are invoked.
 */
package com.sellatec.com.ui.livingroom.presenter;

import pbroom.Room;

public class LivingPresentImpl implements ILivingPresenter{

    /**
     * Set only by the constructor and used by every callback. If it is null, each callback throws
     * NullPointerException when first called.
     */
    IRoomView roomView;
    public LivingPresentImpl(IRoomView roomView){
        this.roomView=roomView;
    }
    @Override
    public void loadRoom() {
        roomView.showRoom();
    }

    @Override
    public void onBarrage(Room.BarrageAck message) {
        roomView.showBarrage(message);
    }

    @Override
    public void onRewards(Room.Rewards message) {
        roomView.showRewards(message);
    }

    @Override
    public void onRechargeComplete(Room.RechargeCompleteAck message) {
        roomView.showRechargeComplete(message);
    }

    @Override
    public void onLevelUpgrade(Room.LevelUpgrade message) {
        roomView.showLevelUpgrade(message);
    }

    @Override
    public void onSendGift(Room.SendGiftAck message) {
        roomView.showSendGift(message);
    }

    @Override
    public void onChat(Room.ChatAck message) {
        roomView.showChat(message);
    }

    @Override
    public void onUserEnter(Room.UserEnter message) {
        roomView.showUserEnter(message);
    }

    @Override
    public void onKeepalive(Room.KeepaliveAck message) {
        roomView.showKeepalive(message);
    }

    @Override
    public void onEnterRoom(Room.EnterRoomAck message) {
        roomView.showEnterRoom(message);
    }

    @Override
    public void onUserList(Room.GetUserListAck message) {
        roomView.showUserList(message);
    }

    @Override
    public void onLiveEnd(Room.LiveEndAck message, int type) {
        // The type value passes through untouched, so its meaning is settled between the caller
        // and the view.
        roomView.showLiveEnd(message,type);
    }

    @Override
    public void onExitRoom(Room.ExitRoomAck message) {
        roomView.showExitRoom(message);
    }

    @Override
    public void onAnchorLevelUpgrade(Room.AnchorLevelUpgrade message) {
        roomView.showAnchorLevelUpgrade(message);
    }

    @Override
    public void onNotice(Room.Notice message) {
        roomView.showNotice(message);
    }

    @Override
    public void onLogin(Room.LoginAck message) {
        roomView.showLogin(message);
    }

    @Override
    public void onBarragePrice(Room.GetBarragePriceAck message) {
        roomView.showBarragePrice(message);
    }

    @Override
    public void onPrivilege(Room.PrivilegeAck message, int type) {
        roomView.showPrivilege(message,type);
    }
}
