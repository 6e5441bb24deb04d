// Stand-in for the Hyphenate chat SDK: a push notification as handed to the app's receiver.
package com.hyphenate.notification;

public class EMNotificationMessage {
    private final String notificationTitle;
    private final String notificationContent;

    public EMNotificationMessage(String notificationTitle, String notificationContent) {
        this.notificationTitle = notificationTitle;
        this.notificationContent = notificationContent;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public String getNotificationContent() {
        return notificationContent;
    }
}
