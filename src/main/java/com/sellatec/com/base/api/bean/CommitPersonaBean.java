/*
 * Holds the five profile values the user enters as plain fields, each with a getter and a setter
 * and no logic. It extends nothing, so it carries no request fields of its own. gender is an int
 * and the other four are strings; until set, the strings stay null and gender stays 0.
 */
package com.sellatec.com.base.api.bean;

/**
 * Profile submitted after the first login (/user/info/submit).
 */
public class CommitPersonaBean {

    private String avatar;
    private String birthday;
    private String country;
    private int gender;
    private String nickname;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
