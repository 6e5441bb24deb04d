// Stand-in for the Hyphenate chat SDK: keeps the conversations in memory, sends and receives messages.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient client;
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * Stores the message in its conversation and hands it to the server. The status callback
     * runs on the main thread. CMD messages are not stored.
     */
    public void sendMessage(EMMessage message) {
        EMCallBack callback = message.getMessageStatusCallback();
        if (!client.isLoggedIn()) {
            fail(message, callback, EMError.USER_NOT_LOGIN, "User is not logged in");
            return;
        }
        if (message.getFrom() == null) {
            message.setFrom(client.getCurrentUser());
        }
        if (message.getTo() == null || message.getTo().isEmpty() || message.getBody() == null) {
            fail(message, callback, EMError.MESSAGE_INVALID, "Message has no receiver or body");
            return;
        }
        if (message.getChatType() == EMMessage.ChatType.ChatRoom
                && !client.chatroomManager().isJoined(message.getTo())) {
            fail(message, callback, EMError.CHATROOM_NOT_JOINED, "Not a member of the chat room");
            return;
        }
        message.setStatus(EMMessage.Status.INPROGRESS);
        if (message.getType() != EMMessage.Type.CMD) {
            conversationOf(message, true).insertMessage(message);
        }
        // The status turns SUCCESS on the next main-thread turn without any server round trip, so
        // a message that passes the checks above never fails here, whereas the real SDK reports
        // the server's send result, which can be an error.
        client.runOnMainThread(() -> {
            message.setStatus(EMMessage.Status.SUCCESS);
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    private void fail(EMMessage message, EMCallBack callback, int code, String error) {
        message.setStatus(EMMessage.Status.FAIL);
        if (callback != null) {
            client.runOnMainThread(() -> callback.onError(code, error));
        }
    }

    /** Saves a changed message in place; false when no conversation holds its id. */
    public boolean updateMessage(EMMessage message) {
        if (message == null) {
            return false;
        }
        EMConversation conversation = conversationOf(message, false);
        return conversation != null && conversation.replaceMessage(message);
    }

    public void asyncModifyMessage(String msgId, EMMessageBody body, EMValueCallBack<EMMessage> callback) {
        EMMessage found = null;
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                found = conversation.getMessage(msgId);
                if (found != null) {
                    break;
                }
            }
        }
        EMMessage message = found;
        if (message == null || body == null) {
            client.runOnMainThread(() -> callback.onError(EMError.MESSAGE_INVALID, "Message not found"));
            return;
        }
        message.addBody(body);
        client.runOnMainThread(() -> callback.onSuccess(message));
    }

    public EMConversation getConversation(String conversationId) {
        synchronized (conversations) {
            return conversations.get(conversationId);
        }
    }

    /** Latest activity first; the list is a copy the caller may change. */
    public List<EMConversation> getAllConversationsBySort() {
        List<EMConversation> list;
        synchronized (conversations) {
            list = new ArrayList<>(conversations.values());
        }
        Collections.sort(list, (a, b) -> Long.compare(b.lastMessageTime(), a.lastMessageTime()));
        return list;
    }

    public boolean deleteConversation(String conversationId) {
        synchronized (conversations) {
            return conversations.remove(conversationId) != null;
        }
    }

    void clear() {
        synchronized (conversations) {
            conversations.clear();
        }
    }

    private EMConversation conversationOf(EMMessage message, boolean create) {
        String id = message.conversationId();
        if (id == null) {
            return null;
        }
        synchronized (conversations) {
            EMConversation conversation = conversations.get(id);
            if (conversation == null && create) {
                conversation = new EMConversation(id, message.getChatType() == EMMessage.ChatType.ChatRoom
                        ? EMConversation.EMConversationType.ChatRoom : EMConversation.EMConversationType.Chat);
                conversations.put(id, conversation);
            }
            return conversation;
        }
    }

    /** A message from the server: stored (unless CMD), then handed to the listeners on the main thread. */
    void receive(EMMessage message) {
        List<EMMessage> batch = Collections.singletonList(message);
        if (message.getType() == EMMessage.Type.CMD) {
            client.runOnMainThread(() -> {
                for (EMMessageListener listener : listeners) {
                    listener.onCmdMessageReceived(new ArrayList<>(batch));
                }
            });
            return;
        }
        conversationOf(message, true).insertMessage(message);
        client.runOnMainThread(() -> {
            for (EMMessageListener listener : listeners) {
                listener.onMessageReceived(new ArrayList<>(batch));
            }
        });
    }
}
