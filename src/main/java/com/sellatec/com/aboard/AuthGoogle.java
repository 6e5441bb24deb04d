/*
 * Runs Google sign-in and reports the outcome to two listeners with provider code 4. init reads
 * the server client id from app meta-data, then builds sign-in options, a shared GoogleApiClient
 * and a GoogleSignInClient. auth launches the sign-in screen with request code RC_SIGN_IN; the
 * host activity must forward the result to onActivityResult, which hands it to handleSignInResult.
 * The result Bundle uses the same keys as the Facebook path but is sent to the listeners without
 * being stored in mAuthDataItem. init has to run before auth or onActivityResult.
 */
package com.sellatec.com.aboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.sellatec.com.base.api.AuthListener;
import com.sellatec.com.base.util.AuthUtil;

public class AuthGoogle extends AuthBase implements GoogleApiClient.OnConnectionFailedListener {

    public static final String GOOGLE_SERVER_CLIENT_ID = "google_server_client_id";

    /**
     * Status code treated as a user cancel in handleSignInResult rather than as a failure.
     */
    private static final int CANCEL_CODE = 12501;

    private volatile static AuthGoogle instance;

    /**
     * init overwrites this with the result of reading the meta-data entry named by
     * GOOGLE_SERVER_CLIENT_ID, passing the current value as the third argument.
     */
    public static String serverClientId = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com";

    private GoogleSignInClient signInClient;

    private AuthGoogle() {
    }

    public static AuthGoogle getInstance() {
        if (instance == null) {
            synchronized (AuthGoogle.class) {
                if (instance == null) {
                    instance = new AuthGoogle();
                }
            }
        }
        return instance;
    }

    // request signin request
    private static final int RC_SIGN_IN = 9001;

    @Override
    public void init(final Context appContext, AuthListener listener) {
        serverClientId = AuthUtil.getMetaDataValue(appContext, GOOGLE_SERVER_CLIENT_ID, serverClientId);
        // Asks for email, user id, an ID token and a server auth code; the last two are bound to
        // serverClientId.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestId().requestIdToken(serverClientId).requestServerAuthCode(serverClientId).build();
        // The client is built once and reused by later init calls; only signInClient and mListener
        // are replaced each time.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(appContext).addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();
        }

        // 没有连接时才需要调用connect
        if (!mGoogleApiClient.isConnecting() && !mGoogleApiClient.isConnected()) {
            mGoogleApiClient.connect();
        }

        signInClient = GoogleSignIn.getClient(appContext, gso);

        mListener = listener;
    }

    @Override
    public void unInit() {
        // The client is kept after disconnecting, so isInited stays true and a later init
        // reconnects it.
        if (mGoogleApiClient == null) {
            return;
        }

        // 连接成功，或正在连接
        if (mGoogleApiClient.isConnected() || mGoogleApiClient.isConnecting()) {
            mGoogleApiClient.disconnect();
        }
    }

    public void auth(final Activity activity, AuthListener listener) {
        mAuthListener = listener;

        auth(activity);
    }

    @Override
    public void auth(Activity activity) {

        // Without init there is no client, and the call silently does nothing.
        if (mGoogleApiClient == null) {
            return;
        }

        mGoogleApiClient.reconnect();

        // Signs out the previous account before the sign-in screen is opened.
        signInClient.signOut();

        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        activity.startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void logout(final Activity activity) {

        if (mGoogleApiClient == null) {
            return;
        }

        try {
            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(Status status) {
                    Log.e("google log", status.getStatusCode() + status.getStatusMessage());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Results for other request codes are ignored; after each handled result, signInClient signs
     * out again.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);

            handleSignInResult(result);

            signInClient.signOut();
        }
    }

    @Override
    public void unregisterAuthListener() {
        if (mAuthListener != null) {
            mAuthListener = null;
        }
    }

    private void handleSignInResult(GoogleSignInResult result) {
        Bundle data = new Bundle();
        // A null result is reported as a cancel, not a failure.
        if (result == null) {
            if (mListener != null) {
                mListener.onAuthCancel(4);
            }

            if (mAuthListener != null) {
                mAuthListener.onAuthCancel(4);
            }
            return;
        }

        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            // A successful result that carries no account notifies neither listener.
            if (acct != null) {

                // "accesstoken" carries the ID token, and the extra "serverauthcode" key appears
                // only on this path.
                data.putString("accesstoken", acct.getIdToken());
                data.putString("serverauthcode", acct.getServerAuthCode());

                data.putString("uid", acct.getId());
                data.putString("name", acct.getDisplayName());
                data.putString("nickname", acct.getDisplayName());
                data.putString("gender", "");

                String avatar = "";
                Uri photoUrl = acct.getPhotoUrl();
                if (photoUrl != null) {
                    avatar = photoUrl.toString();
                }
                data.putString("avatar", avatar);
                data.putString("updatetime", String.valueOf(System.currentTimeMillis()));
                data.putString("location", "");
                data.putString("description", "");
                data.putString("email", acct.getEmail());

                if (mListener != null) {
                    mListener.onAuthComplete(4, data);
                }

                if (mAuthListener != null) {
                    mAuthListener.onAuthComplete(4, data);
                }

            }

        } else {
            int errCode = result.getStatus().getStatusCode();
            // 12501 is reported as a cancel; any other status code goes to onAuthFail with that
            // code, followed by onUnAuthComplete.
            if (CANCEL_CODE == errCode) {
                if (mListener != null) {
                    mListener.onAuthCancel(4);
                }

                if (mAuthListener != null) {
                    mAuthListener.onAuthCancel(4);
                }
            } else {
                if (mListener != null) {
                    mListener.onAuthFail(4, errCode, "");
                    mListener.onUnAuthComplete(4);
                }

                if (mAuthListener != null) {
                    mAuthListener.onAuthFail(4, errCode, "");
                    mAuthListener.onUnAuthComplete(4);
                }
            }
        }
    }

    private GoogleApiClient mGoogleApiClient;

    public boolean isInited() {
        // True after the first init, and still true after unInit.
        return mGoogleApiClient != null;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Connection errors are reported as failures carrying the ConnectionResult error code;
        // here mAuthListener is notified before mListener.
        int errCode = connectionResult.getErrorCode();
        String errMsg = "";

        if (mAuthListener != null) {
            mAuthListener.onAuthFail(4, errCode, errMsg);
            mAuthListener.onUnAuthComplete(4);
        }

        if (mListener != null) {
            mListener.onAuthFail(4, errCode, errMsg);
            mListener.onUnAuthComplete(4);
        }
    }
}
