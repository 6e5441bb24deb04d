// Stand-in for the Hyphenate chat SDK: chat rooms and their members, kept in memory.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMChatRoomManager {
    private final EMClient client;
    private final Map<String, EMChatRoom> rooms = new HashMap<>();

    EMChatRoomManager(EMClient client) {
        this.client = client;
    }

    public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callback) {
        if (!client.isLoggedIn()) {
            client.runOnMainThread(() -> callback.onError(EMError.USER_NOT_LOGIN, "User is not logged in"));
            return;
        }
        if (roomId == null || roomId.isEmpty()) {
            client.runOnMainThread(() -> callback.onError(EMError.INVALID_PARAM, "Chat room id is empty"));
            return;
        }
        // Joining an id nobody has created makes the room on the spot here, while the real SDK
        // asks the server and fails for a room that does not exist.
        EMChatRoom room = roomOf(roomId);
        room.addMember(client.getCurrentUser());
        client.runOnMainThread(() -> callback.onSuccess(room));
    }

    /** Leaving also drops the room's conversation. */
    public void leaveChatRoom(String roomId) {
        EMChatRoom room = getChatRoom(roomId);
        if (room != null && client.getCurrentUser() != null) {
            room.removeMember(client.getCurrentUser());
        }
        client.chatManager().deleteConversation(roomId);
    }

    public EMChatRoom getChatRoom(String roomId) {
        synchronized (rooms) {
            return rooms.get(roomId);
        }
    }

    EMChatRoom roomOf(String roomId) {
        synchronized (rooms) {
            EMChatRoom room = rooms.get(roomId);
            if (room == null) {
                room = new EMChatRoom(roomId);
                rooms.put(roomId, room);
            }
            return room;
        }
    }

    boolean isJoined(String roomId) {
        EMChatRoom room = getChatRoom(roomId);
        return room != null && client.getCurrentUser() != null && room.isMember(client.getCurrentUser());
    }

    void leaveAll(String userId) {
        synchronized (rooms) {
            for (EMChatRoom room : rooms.values()) {
                room.removeMember(userId);
            }
        }
    }
}
