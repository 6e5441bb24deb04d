/*
 * Carries the editable profile values on top of RequestParams. Each field is a plain getter and
 * setter pair with no checks, so a field left unset stays null for strings and 0 for sex, uid and
 * call_price. uid is a long, so it holds any 64-bit user id.
 */
package com.sellatec.com.base.api.bean;

import com.sellatec.com.network.retrofit.RequestParams;

/**
 * Profile edit request (/user/info/edit). The inherited sign carries the personal signature.
 */
public class CommitPersonaReq extends RequestParams {

    private String birthday;
    private String country;
    private String head;
    private String nickname;
    private String personal_status;
    /**
     * photoAlbum is a single String rather than a list, so any album content travels as one text
     * value.
     */
    private String photoAlbum;
    private int sex;
    private long uid;
    /**
     * call_price has a getter but no setter, so nothing in this class assigns it; an instance
     * built with new reads 0 here.
     */
    private int call_price;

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

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPersonal_status() {
        return personal_status;
    }

    public void setPersonal_status(String personal_status) {
        this.personal_status = personal_status;
    }

    public String getPhotoAlbum() {
        return photoAlbum;
    }

    public void setPhotoAlbum(String photoAlbum) {
        this.photoAlbum = photoAlbum;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getCall_price() {
        return call_price;
    }
}
