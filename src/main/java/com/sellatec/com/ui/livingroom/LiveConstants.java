/*
 * Holds process-wide mutable static state for the live room: the current room and anchor ids, two
 * share flags, a game flag, the microphone mute flag and the room notice. It also holds the action
 * name strings used to tag room, gift, balance and room-change events. None of the fields is
 * final, so any code can read or reassign them.
 */
package com.sellatec.com.ui.livingroom;

public class LiveConstants {

    /**
     * Every screen in the process sees the same current room and anchor id until some code
     * reassigns them.
     */
    public static String currentRoomId = "";
    public static String currentAnchorId = "";

    public static Boolean sharedFlag = false;
    public static Boolean sharedFlagCopy = false;
    /**
     * These action names are static but not final. Reassigning one changes it for every sender and
     * receiver that reads the field later.
     */
    public static String unreadMessageAction = "VALUE_UNREAD_MESSAGE";
    public static String moveChatAction = "VALUE_TYPE_MOVE_CHAT";
    public static String winScreenAction = "VALUE_TYPE_WIN_SCREEN";

    public static String roomRefreshAction = "CONSTANTS_ROOM_REFRESH";
    public static String enterRoomAction = "CONSTANTS_1002000004";
    public static String giftScreenAction = "CONSTANTS_GIFT_SCREEN";
    //前台重启的消息
    public static String reenterFrontAction = "CONSTANTS_REENTER_FRONT";
    //窗口放小的消息
    public static String roomNarrowAction = "CONSTANTS_ROOM_NARROW";

    //直播间接收到的消息事件
    public static String roomMessageAction = "CONSTANTS_ROOM_MESSAGE_RECEIVED";
    public static String roomCmdMessageAction = "CONSTANTS_ROOM_CMD_MESSAGE_RECEIVED";

    //全服礼物消息
    public static String ACTION_ALL_SERVER_GIFT = "CONSTANTS_ALL_SERVER_GIFT";
    //游戏余额变化
    public static String ACTION_GAME_BALANCE = "CONSTANTS_GAME_BALANCE";
    //切换房间
    public static String ACTION_ROOM_CHANGE = "CONSTANTS_ROOM_CHANGE";
    //重新加入房间
    public static String ACTION_ROOM_REJOIN = "CONSTANTS_ROOM_REJOIN";

    //是否开启游戏
    public static boolean CONST_ISGM = false;
    //自己的麦克风是否静音
    public static boolean MIC_STATUS = false;
    //房间公告（配置 system_notice_room 的 notice）
    public static String ROOM_NOTICE = "";
}
