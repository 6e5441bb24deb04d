package com.sellatec.com.ui.mine.event;

/**
 * Sticky event telling the home screen how many conversation messages are unread, for the badge on
 * the message tab.
 */
public class ActivityHomeTabUpdate {

    private final int unreadCount;

    public ActivityHomeTabUpdate(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
