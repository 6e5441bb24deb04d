/*
 * Carries the single language value for the call, which stays null until setLanguage runs, with no
 * check on its format.
 */
package com.sellatec.com.base.api.user.request;

import com.sellatec.com.network.retrofit.RequestParams;

/**
 * Sets the user's language.
 */
public class SetLanguageParams extends RequestParams {

    private String language;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
