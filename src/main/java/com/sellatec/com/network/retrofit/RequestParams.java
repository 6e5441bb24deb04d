package com.sellatec.com.network.retrofit;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of every request's parameters. CustomRequestBody fills token, key, nonce, timestamp and
 * ver, signs the JSON of the whole object and sets sign; subclasses add their own fields.
 */
public class RequestParams implements Parcelable {

    private String token;
    private String key;
    private String nonce;
    private String sign;
    private String ver;
    private long timestamp;
    protected String method;

    public RequestParams() {
    }

    protected RequestParams(Parcel in) {
        this.token = in.readString();
        this.key = in.readString();
        this.nonce = in.readString();
        this.sign = in.readString();
        this.ver = in.readString();
        this.timestamp = in.readLong();
        this.method = in.readString();
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the base fields in the order the Parcel constructor reads them; subclasses write
     * their own fields after calling this.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.token);
        dest.writeString(this.key);
        dest.writeString(this.nonce);
        dest.writeString(this.sign);
        dest.writeString(this.ver);
        dest.writeLong(this.timestamp);
        dest.writeString(this.method);
    }
}
