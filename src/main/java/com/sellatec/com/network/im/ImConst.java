/*
 * Holds the integer codes used to build room packets. Codes sit as constants inside
 * source-retention annotation types. Command gives the command code for each packet, and MsgType
 * gives the message type. Only those two groups define values; every other group here is empty.
 */
package com.sellatec.com.network.im;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ImConst {

    /**
     * With SOURCE retention the annotation is dropped at compile time, but its int fields are
     * still compile-time constants that other classes can reference.
     */
    @Retention(RetentionPolicy.SOURCE)
    /*消息命令字*/
    @interface Command {
        /**
         * Each value is passed as the cmd argument of ImManager.send, so a value must match what
         * the server expects for that payload.
         */
        int LIVE = 1001;
        int BARRAGE = 1002;
        int GET_USER_LIST = 1003;
        int CHAT = 1005;
        int ENTER_ROOM = 1014;
        int KEEPALIVE = 1007;
        int ROOM_INFO = 1032;
        int MIC_INFO = 1018;
        int MY_PRIVILEGE = 1008;
        int SEND_GIFT = 1004;
        int INVITE = 1025;
        int INVITE_REPLY = 1028;
        int ON_MIC = 1030;
        int KICK_MIC = 1034;
        int MAKE_MUTE = 1036;
        int MUTE_C2S = 1038;
        int CHG_MIC = 1041;
        int MIC_MODE = 1043;
    }

    @Retention(RetentionPolicy.SOURCE)
    /*消息类型*/
    @interface MsgType {
        /**
         * Every packet ImManager sends uses this type.
         */
        int CHATROOM = 1;  //直播间
    }

    @Retention(RetentionPolicy.SOURCE)
    /*直播间消息类型*/
    @interface ChatRoomMsgType {
    }

    /*普通消息*/
    @Retention(RetentionPolicy.SOURCE)
    @interface ChatRoomNormalMsgType {
    }


    /*系统消息*/
    @Retention(RetentionPolicy.SOURCE)
    @interface ChatRoomSystemMsgType {
    }


    /*动态消息图片类型*/
    @Retention(RetentionPolicy.SOURCE)
    @interface ChatRoomDynamicMsgType {
    }

    /*全屏弹窗消息*/
    @Retention(RetentionPolicy.SOURCE)
    @interface ChatRoomPopupMsgType {
    }

    /*运营类 */
    @Retention(RetentionPolicy.SOURCE)
    @interface ChatRoomOperateMsgType {
    }

    @Retention(RetentionPolicy.SOURCE)
    /*会话类型*/
    @interface SessionType {
    }

    @Retention(RetentionPolicy.SOURCE)
    /*直播间错误码*/
    @interface ChatRoomCode {
    }


    @Retention(RetentionPolicy.SOURCE)
    /*错误码*/
    @interface Code {
    }

    @Retention(RetentionPolicy.SOURCE)
    /*呼叫结束类型*/
    @interface CallType {
    }



    @Retention(RetentionPolicy.SOURCE)
    /*礼物相关通知动作*/
    @interface GiftActionType {
    }

}
