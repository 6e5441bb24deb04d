/*
 * Groups the device, app and login values that the IM requests share. Every field is a plain
 * getter and setter pair with no checks and no defaults beyond Java's, so unset strings stay null
 * and myUid and timestamp stay 0. It extends only Object, unlike the RequestParams-based requests,
 * so every value it needs is declared here.
 */
package com.sellatec.com.base.api.bean;

/**
 * Shared device and session part of the IM message requests (ImSessionReq, ImSessionInfoReq,
 * ImSessionRDReq).
 */
public class CommonMessageReq {

    private String bundleId;
    private String devDesc;
    private String devUuid;
    private String flavors;
    private String key;
    private String language;
    /**
     * myUid is a long, so it holds any 64-bit user id; it reads 0 until set.
     */
    private long myUid;
    private String nonce;
    private String platform;
    /**
     * timestamp is a long here, unlike LoginReq's text timestamp, so callers pass a number and no
     * formatting is applied.
     */
    private long timestamp;
    private String token;
    private String ver;

    public String getBundleId() {
        return bundleId;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public String getDevDesc() {
        return devDesc;
    }

    public void setDevDesc(String devDesc) {
        this.devDesc = devDesc;
    }

    public String getDevUuid() {
        return devUuid;
    }

    public void setDevUuid(String devUuid) {
        this.devUuid = devUuid;
    }

    public String getFlavors() {
        return flavors;
    }

    public void setFlavors(String flavors) {
        this.flavors = flavors;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public long getMyUid() {
        return myUid;
    }

    public void setMyUid(long myUid) {
        this.myUid = myUid;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
