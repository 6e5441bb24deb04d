/*
 * Wraps one room chat entry tagged with an int chatType. Each constructor sets chatType plus one
 * kind of payload: a chat ack, an enter-room ack, text content, a SimpleMsgBean, or text with a
 * user id. The remaining fields are left null or 0, so a reader gets data only from the getter
 * that matches the constructor used.
 */
package com.sellatec.com.ui.livingroom.bean;

import pbroom.Room;

public class RoomUserInfo {
    private Room.EnterRoomAck enterRoomAck;
    private Room.ChatAck chatAck;
    private String content;
    private int chatType;

    private SimpleMsgBean msgBean;
    private long userId;

    public RoomUserInfo(Room.ChatAck chatAck, int chatType) {
        this.chatAck = chatAck;
        this.chatType = chatType;
    }

    public RoomUserInfo(Room.EnterRoomAck enterRoomAck, int chatType) {
        this.enterRoomAck = enterRoomAck;
        this.chatType = chatType;
    }

    /**
     * Takes a builder rather than a built ack and keeps only its sender string in content, so
     * chatAck itself stays null.
     */
    public RoomUserInfo(Room.ChatAck.Builder chatAck,int chatType) {
        this.chatType = chatType;
        this.content = chatAck.getSender();
    }
    /**
     * Only the notice's content text is kept; the Notice object itself is not stored.
     */
    public RoomUserInfo(Room.Notice notice,int chatType) {
        this.chatType = chatType;
        this.content = notice.getContent();
    }

    public RoomUserInfo(String content,int chatType) {
        this.chatType = chatType;
        this.content = content;
    }

    public RoomUserInfo(SimpleMsgBean content, int chatType) {
        this.chatType = chatType;
        this.msgBean = content;
    }

    /**
     * The only constructor that sets userId; with every other constructor it stays 0.
     */
    public RoomUserInfo(String content,long userId, int chatType) {
        this.chatType = chatType;
        this.content = content;
        this.userId = userId;
    }

    public Room.ChatAck getChatAck() {
        return chatAck;
    }

    public int getChatType() {
        return chatType;
    }

    public String getContent() {
        return content;
    }

    public Room.EnterRoomAck getEnterRoomAck() {
        return enterRoomAck;
    }

    public SimpleMsgBean getMsgBean() {
        return msgBean;
    }

    public long getUserId() {
        return userId;
    }

    public void setChatAck(Room.ChatAck chatAck) {
        this.chatAck = chatAck;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEnterRoomAck(Room.EnterRoomAck enterRoomAck) {
        this.enterRoomAck = enterRoomAck;
    }

    public void setMsgBean(SimpleMsgBean msgBean) {
        this.msgBean = msgBean;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
