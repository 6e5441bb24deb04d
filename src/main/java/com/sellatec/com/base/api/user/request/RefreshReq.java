/*
 * Holds the fields of a token refresh call as a plain bean that does not extend RequestParams,
 * unlike its neighbours in this package, so its content is only what is set here. Every setter
 * stores its argument as given, null included, with no checks or conversion.
 */
package com.sellatec.com.base.api.user.request;

/**
 * Token refresh request, built like LoginReq with the access token in token.
 */
public class RefreshReq {

    /**
     * String fields that are never set stay null, while accounttype, phone and zone fall back to
     * 0, so an unset number cannot be told apart from a real 0.
     */
    private String accesstokensecret;
    private int accounttype;
    private String code;
    private String dev_desc;
    private String dev_uuid;
    private String flavors;
    private String key;
    private String nonce;
    private String openid;
    /**
     * Kept as a long rather than as text, so a number written with a leading zero, such as 0123,
     * is stored and read back as 123.
     */
    private long phone;
    private String platform;
    private String sign;
    /**
     * Held as a String, not a number, so the text format is left entirely to whoever sets it.
     */
    private String timestamp;
    private String token;
    private String unionid;
    private String ver;
    private int zone;

    public String getAccesstokensecret() {
        return accesstokensecret;
    }

    public void setAccesstokensecret(String accesstokensecret) {
        this.accesstokensecret = accesstokensecret;
    }

    public int getAccounttype() {
        return accounttype;
    }

    public void setAccounttype(int accounttype) {
        this.accounttype = accounttype;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDev_desc() {
        return dev_desc;
    }

    public void setDev_desc(String dev_desc) {
        this.dev_desc = dev_desc;
    }

    public String getDev_uuid() {
        return dev_uuid;
    }

    public void setDev_uuid(String dev_uuid) {
        this.dev_uuid = dev_uuid;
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

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public long getPhone() {
        return phone;
    }

    /**
     * The parameter is a long, so a caller holding the number as text must parse it first; a
     * non-numeric value fails at that parse, not here.
     */
    public void setPhone(long phone) {
        this.phone = phone;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public int getZone() {
        return zone;
    }

    public void setZone(int zone) {
        this.zone = zone;
    }
}
