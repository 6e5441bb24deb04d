/*
 * Carries a user id and a password for an account login, both held as plain strings just as given.
 */
package com.sellatec.com.base.api.user.request;

import com.sellatec.com.network.retrofit.RequestParams;

/**
 * Account and password login.
 */
public class SetLoginAccountParams extends RequestParams {

    /**
     * Stays null until set; the setter neither checks nor transforms the value.
     */
    private String password;
    private String userId;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
