/*
 * Holds the application form values as plain getter and setter pairs on top of RequestParams, with
 * no checks or formatting. Unset strings stay null and the numbers stay 0.
 */
package com.sellatec.com.base.api.live.param;

import com.sellatec.com.network.retrofit.RequestParams;

/**
 * Anchor application submitted for audit.
 */
public class CommitApplyParam extends RequestParams {

    private String bank;
    private String city;
    private String email;
    /**
     * family_id is a long and reads 0 until set.
     */
    private long family_id;
    /**
     * The three identity photos are plain strings, one per field, so each image travels as a text
     * value and not as bytes.
     */
    private String id_photo_1;
    private String id_photo_2;
    private String id_photo_3;
    /**
     * phone is a long, so it keeps no leading zero or plus sign: 0123 is stored as 123. zone
     * travels in its own int field.
     */
    private long phone;
    private String swift;
    /**
     * type is text here, while the other numeric choices in this class are ints.
     */
    private String type;
    private int zone;

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public long getFamily_id() {
        return family_id;
    }

    public void setFamily_id(long family_id) {
        this.family_id = family_id;
    }

    public String getId_photo_1() {
        return id_photo_1;
    }

    public void setId_photo_1(String id_photo_1) {
        this.id_photo_1 = id_photo_1;
    }

    public String getId_photo_2() {
        return id_photo_2;
    }

    public void setId_photo_2(String id_photo_2) {
        this.id_photo_2 = id_photo_2;
    }

    public String getId_photo_3() {
        return id_photo_3;
    }

    public void setId_photo_3(String id_photo_3) {
        this.id_photo_3 = id_photo_3;
    }

    public long getPhone() {
        return phone;
    }

    public void setPhone(long phone) {
        this.phone = phone;
    }

    public String getSwift() {
        return swift;
    }

    public void setSwift(String swift) {
        this.swift = swift;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getZone() {
        return zone;
    }

    public void setZone(int zone) {
        this.zone = zone;
    }
}
