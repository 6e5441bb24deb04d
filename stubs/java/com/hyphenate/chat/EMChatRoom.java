// Stand-in for the Hyphenate chat SDK: a chat room and the users in it.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EMChatRoom {
    private final String id;
    private final Set<String> members = new LinkedHashSet<>();

    EMChatRoom(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public synchronized List<String> getMemberList() {
        return new ArrayList<>(members);
    }

    synchronized void addMember(String userId) {
        members.add(userId);
    }

    synchronized void removeMember(String userId) {
        members.remove(userId);
    }

    synchronized boolean isMember(String userId) {
        return members.contains(userId);
    }
}
