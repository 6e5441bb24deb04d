// Stand-in for the Hyphenate chat SDK: the one way messages from other users reach this client
// (used by the backend stand-in and by tests in place of the IM server).
package com.hyphenate.chat;

public final class IncomingMessages {
    private IncomingMessages() {
    }

    /**
     * Delivers a message made with EMMessage.createReceiveMessage (from, to, chat type and body
     * set) as the server would: one-to-one messages only to the logged-in user they are addressed
     * to, room messages only when that user is in the room. Returns whether it was delivered.
     */
    public static boolean deliver(EMMessage message) {
        EMClient client = EMClient.getInstance();
        if (!client.isLoggedIn() || message.direct() != EMMessage.Direct.RECEIVE
                || message.getFrom() == null || message.getBody() == null) {
            return false;
        }
        if (message.getChatType() == EMMessage.ChatType.ChatRoom) {
            if (!client.chatroomManager().isJoined(message.getTo())) {
                return false;
            }
            client.chatroomManager().roomOf(message.getTo()).addMember(message.getFrom());
        } else if (!client.getCurrentUser().equals(message.getTo())) {
            return false;
        }
        client.chatManager().receive(message);
        return true;
    }
}
