/*
 * Runs Facebook login through the Facebook SDK and reports the outcome to two listeners. init
 * stores the session listener and starts the SDK. auth registers a callback on a lazily created
 * CallbackManager and opens the login screen; the host activity must pass its results to
 * onActivityResult so that the callback fires. On success, a Bundle of token, expiry, user id,
 * name and avatar is built, stored through updateData and sent with provider code 5; cancel and
 * error results go out the same way. isAuthed is answered from the SDK's current token rather than
 * from mAuthDataItem.
 */
package com.sellatec.com.aboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.sellatec.com.base.api.AuthListener;
import com.sellatec.com.base.util.SNSManager;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class AuthFacebook extends AuthBase {

    private static final String TAG = "AuthFacebook";

    /**
     * Read permissions requested by logInWithReadPermissions on every auth call.
     */
    private static List<String> PERMISIONS = Arrays.asList("public_profile", "user_photos", "user_videos", "email",
            "user_birthday", "basic_info");

    // 授权失败的原因:FacebookAuthorizationException
    int AUTH_FAIL_CODE_FB_AUTHEXCEPTION = 110;

    /**
     * volatile, together with the synchronized second null check in getInstance, ensures that only
     * one instance is created even when threads race on the first call.
     */
    private volatile static AuthFacebook instance;

    private AuthFacebook() {
    }

    public static AuthFacebook getInstance() {
        if (instance == null) {
            synchronized (AuthFacebook.class) {
                if (instance == null) {
                    instance = new AuthFacebook();
                }
            }
        }
        return instance;
    }

    @Override
    public void init(Context appContext, AuthListener listener) {
        mListener = listener;
        // The SDK is initialized with the context held by SNSManager; the appContext argument is
        // not used.
        FacebookSdk.sdkInitialize(SNSManager.getInstance().getAppContext());
    }

    @Override
    public void unInit() {
    }

    /**
     * Stores a listener for this login attempt in addition to mListener; both receive the result.
     */
    public void auth(Activity activity, AuthListener listener) {
        mAuthListener = listener;

        auth(activity);
    }

    @Override
    public void auth(Activity activity) {
        Log.e(TAG, "auth");

        // A single CallbackManager is kept for the life of the singleton and reused;
        // onActivityResult does nothing until it exists.
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }

        // A new callback is registered on every auth call.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {

                    private ProfileTracker mProfileTracker;

                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Log.e(TAG, "onSuccess loginResult=" + loginResult.toString());
                        Profile profile = Profile.getCurrentProfile();
                        // Right after login the current Profile may not be loaded yet. In that
                        // case a ProfileTracker waits for it, stops itself after the first change
                        // and only then calls onLoginSuc, so the name is read from a loaded
                        // profile.
                        if (profile == null) {
                            mProfileTracker = new ProfileTracker() {
                                @Override
                                protected void onCurrentProfileChanged(Profile oldProfie, Profile newProfile) {
                                    Log.e("facebook - profile1", newProfile.getFirstName());
                                    if (mProfileTracker != null) {
                                        mProfileTracker.stopTracking();
                                        mProfileTracker = null;
                                    }
                                    Profile.setCurrentProfile(newProfile);
                                    onLoginSuc();
                                }
                            };
                        } else {
                            Log.e("facebook - profile2", profile.getFirstName());
                            onLoginSuc();
                        }

                    }

                    private void onLoginSuc() {

                        if (mListener != null) {

                            Profile profile = Profile.getCurrentProfile();
                            Log.e(TAG, "onSuccess profile=" + profile);
                            String name = "";
                            if (profile != null) {
                                name = profile.getName();
                                Log.e(TAG, "onSuccess name=" + name);
                                // Fallback when the full name is empty: first, middle and last
                                // names are joined with no separator and nulls are skipped, so
                                // "Ana", null, "Ruiz" gives "AnaRuiz".
                                if (TextUtils.isEmpty(name)) {
                                    name = (profile.getFirstName() == null ? "" : profile.getFirstName())
                                            + (profile.getMiddleName() == null ? "" : profile.getMiddleName())
                                            + (profile.getLastName() == null ? "" : profile.getLastName());
                                    Log.e(TAG, "onSuccess firstname=" + name);
                                }
                            }

                            AccessToken accessToken = AccessToken.getCurrentAccessToken();
                            String uToken = accessToken.getToken();
                            Date expired = accessToken.getExpires();
                            String uId = accessToken.getUserId();

                            Bundle data = new Bundle();
                            data.putString("accesstoken", uToken);
                            // Expiry is sent as epoch milliseconds taken from the token's expiry
                            // Date.
                            data.putString("expiredtime", String.valueOf(expired.getTime()));

                            // The avatar is a Graph API picture URL built from the user id;
                            // nothing is fetched here.
                            String userIcon = "http://graph.facebook.com/" + uId + "/picture?type=large";
                            data.putString("uid", uId);
                            data.putString("name", name);
                            data.putString("nickname", name);
                            data.putString("gender", "");
                            data.putString("avatar", userIcon);
                            data.putString("updatetime", String.valueOf(System.currentTimeMillis()));
                            data.putString("location", "");
                            data.putString("description", "");
                            data.putString("email", "");

                            // Only the mListener path stores the data in mAuthDataItem;
                            // mAuthListener just gets the same Bundle. 5 is the provider code used
                            // for Facebook in every callback here.
                            if (mListener != null) {
                                updateData(data);
                                mListener.onAuthComplete(5, data);
                            }

                            if (mAuthListener != null) {
                                mAuthListener.onAuthComplete(5, data);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        Log.e(TAG, "onCancel");
                        if (mListener != null) {
                            mListener.onAuthCancel(5);
                        }

                        if (mAuthListener != null) {
                            mAuthListener.onAuthCancel(5);
                        }
                    }

                    @Override
                    public void onError(FacebookException error) {
                        Log.e(TAG, "onError exception=" + error);

                        // facebook授权错误
                        int errCode = 1;

                        // An authorization exception reports code 110 and logs out any current
                        // token so the next attempt starts fresh; every other error reports code
                        // 1.
                        if (error instanceof FacebookAuthorizationException) {
                            errCode = AUTH_FAIL_CODE_FB_AUTHEXCEPTION;
                            if (AccessToken.getCurrentAccessToken() != null) {
                                LoginManager.getInstance().logOut();
                            }
                        }

                        if (mListener != null) {
                            String errDesc = "";

                            // Each listener gets onAuthFail followed by onUnAuthComplete, with an
                            // empty description.
                            mListener.onAuthFail(5, errCode, errDesc);
                            mListener.onUnAuthComplete(5);
                        }

                        if (mAuthListener != null) {
                            String errDesc = "";

                            mAuthListener.onAuthFail(5, errCode, errDesc);
                            mAuthListener.onUnAuthComplete(5);
                        }
                    }
                });

        // 设置分享用户
        LoginManager.getInstance().setDefaultAudience(DefaultAudience.FRIENDS);

        // Prefer the installed Facebook app and fall back to web login when it is not available.
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);
        LoginManager.getInstance().logInWithReadPermissions(activity, PERMISIONS);
    }

    @Override
    public void logout(Activity activity) {
        Log.e(TAG, "logout");
        // Only the SDK session ends; mAuthDataItem keeps the last stored user.
        LoginManager.getInstance().logOut();
    }

    @Override
    public void unregisterAuthListener() {
        // Clears only the per-attempt listener; mListener stays set, so isInited remains true.
        if (mAuthListener != null) {
            mAuthListener = null;
        }
    }

    @Override
    public boolean isAuthed() {
        Log.e(TAG, "isAuthed");
        AccessToken token = AccessToken.getCurrentAccessToken();
        // A missing or expired SDK token counts as not authed.
        boolean isExpired = (token == null || token.isExpired());
        return !isExpired;
    }

    public boolean isInited() {
        return mListener != null;
    }

    private CallbackManager callbackManager;

    /**
     * Must be called from the host activity's onActivityResult for the login callbacks to run.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

}
