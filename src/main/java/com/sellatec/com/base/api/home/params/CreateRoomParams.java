/*
 * Holds the room settings sent when a room is created, as plain getter and setter pairs on top of
 * RequestParams with no checks. Unset strings stay null and seatType stays 0.
 */
package com.sellatec.com.base.api.home.params;

import com.sellatec.com.network.retrofit.RequestParams;

/**
 * Parameters for creating a chat room.
 */
public class CreateRoomParams extends RequestParams {

    private String cover;
    /**
     * labelId is text, not a number, so a numeric id must be passed in its string form.
     */
    private String labelId;
    private String notifications;
    /**
     * seatType is an int with no range check here; any value set is kept as it is.
     */
    private int seatType;
    private String theme;
    private String title;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getNotifications() {
        return notifications;
    }

    public void setNotifications(String notifications) {
        this.notifications = notifications;
    }

    public int getSeatType() {
        return seatType;
    }

    public void setSeatType(int seatType) {
        this.seatType = seatType;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
