/*
 * Callbacks for the result of one platform's sign-in or sign-out, each tagged with the AuthType
 * value it concerns.
 */
package com.sellatec.com.base.api;

import android.os.Bundle;

public interface AuthListener {
    void onAuthComplete(int authType, Bundle authInfo);

    void onAuthFail(int authType, int errorCode, String errorMessage);

    void onAuthCancel(int authType);

    void onUnAuthComplete(int authType);
}
