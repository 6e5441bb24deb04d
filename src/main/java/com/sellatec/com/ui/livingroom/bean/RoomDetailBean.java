/*
 * Models a room-detail response parsed with Gson: a code, a message and a data block describing
 * the room, its owner and a list of seats. Each field carries @SerializedName, so JSON keys are
 * bound by those strings and a Java field can be renamed without changing the key it reads. The
 * data block nests a seat list whose entries hold several fields as plain Object, so their Java
 * type depends on what the JSON contains.
 */
package com.sellatec.com.ui.livingroom.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.sellatec.com.base.api.bean.BaseParcelableBean;

import java.util.List;

/**
 * 房间详情返回bean
 */
@SuppressLint("ParcelCreator")
public class RoomDetailBean extends BaseParcelableBean {

    /**
     * Code and message are stored as received, and nothing here checks them before data is read.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private DataData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataData getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataData data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {

    }

    /**
     * The room payload. Gson matches the annotated key strings exactly, case included, so a key
     * such as "huanxinRoomId" must match the server's name. When a key is absent, the field keeps
     * its Java default of 0, false or null.
     */
    public static class DataData{

        @SerializedName("userId")
        private int userId;
        @SerializedName("channelId")
        private String channelId;
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("huanxinRoomId")
        private String huanxinRoomId;
        @SerializedName("roomTitle")
        private String roomTitle;
        /**
         * anchorEarnings and roomCoin are int, so a value above 2147483647 cannot be held in these
         * fields.
         */
        @SerializedName("anchorEarnings")
        private int anchorEarnings;
        @SerializedName("labelId")
        private int labelId;
        @SerializedName("roomCoin")
        private int roomCoin;
        @SerializedName("follow")
        private boolean follow;
        @SerializedName("notifications")
        private String notifications;
        @SerializedName("roomCover")
        private String roomCover;
        @SerializedName("seatType")
        private int seatType;
        /**
         * Stays null when the JSON lacks "seats", so callers that iterate it must allow for that
         * case.
         */
        @SerializedName("seats")
        private List<SeatsData> seats;

        public int getUserId() {
            return userId;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHuanxinRoomId() {
            return huanxinRoomId;
        }

        public String getRoomTitle() {
            return roomTitle;
        }

        public int getAnchorEarnings() {
            return anchorEarnings;
        }

        public int getLabelId() {
            return labelId;
        }

        public int getRoomCoin() {
            return roomCoin;
        }

        public boolean isFollow() {
            return follow;
        }

        public String getNotifications() {
            return notifications;
        }

        public String getRoomCover() {
            return roomCover;
        }

        public int getSeatType() {
            return seatType;
        }

        public List<SeatsData> getSeats() {
            return seats;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setHuanxinRoomId(String huanxinRoomId) {
            this.huanxinRoomId = huanxinRoomId;
        }

        public void setRoomTitle(String roomTitle) {
            this.roomTitle = roomTitle;
        }

        public void setAnchorEarnings(int anchorEarnings) {
            this.anchorEarnings = anchorEarnings;
        }

        public void setLabelId(int labelId) {
            this.labelId = labelId;
        }

        public void setRoomCoin(int roomCoin) {
            this.roomCoin = roomCoin;
        }

        public void setFollow(boolean follow) {
            this.follow = follow;
        }

        public void setNotifications(String notifications) {
            this.notifications = notifications;
        }

        public void setRoomCover(String roomCover) {
            this.roomCover = roomCover;
        }

        public void setSeatType(int seatType) {
            this.seatType = seatType;
        }

        /**
         * Stores the given list reference itself, so later changes the caller makes to that list
         * show through getSeats.
         */
        public void setSeats(List<SeatsData> seats) {
            this.seats = seats;
        }

        /**
         * One seat in the room's seat list, numbered by seatNo. micStatus is a plain boolean that
         * defaults to false when the key is absent.
         */
        public static class SeatsData {

            @SerializedName("seatNo")
            private int seatNo;
            /**
             * Declared as Object, so Gson picks the Java type from the JSON value: a string
             * becomes String, a number becomes Double, an object becomes a map, and JSON null
             * stays null. For example, a userId of 1001 arrives as the Double 1001.0, so callers
             * must check the type before casting.
             */
            @SerializedName("avatar")
            private Object avatar;
            @SerializedName("nickname")
            private Object nickname;
            @SerializedName("userId")
            private Object userId;
            @SerializedName("avatarFrame")
            private Object avatarFrame;
            @SerializedName("micStatus")
            private boolean micStatus;

            public int getSeatNo() {
                return seatNo;
            }

            public Object getAvatar() {
                return avatar;
            }

            public Object getNickname() {
                return nickname;
            }

            public Object getUserId() {
                return userId;
            }

            public Object getAvatarFrame() {
                return avatarFrame;
            }

            public boolean isMicStatus() {
                return micStatus;
            }

            public void setSeatNo(int seatNo) {
                this.seatNo = seatNo;
            }

            public void setAvatar(Object avatar) {
                this.avatar = avatar;
            }

            public void setNickname(Object nickname) {
                this.nickname = nickname;
            }

            public void setUserId(Object userId) {
                this.userId = userId;
            }

            public void setAvatarFrame(Object avatarFrame) {
                this.avatarFrame = avatarFrame;
            }

            public void setMicStatus(boolean micStatus) {
                this.micStatus = micStatus;
            }
        }
    }
}
