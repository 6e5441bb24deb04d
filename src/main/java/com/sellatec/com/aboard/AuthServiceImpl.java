/*
 * Runs third-party sign-in for Google, Facebook and Twitter, with this Activity acting as the host
 * screen. auth() stores the platform type and the caller's listener in static fields, then
 * launches a new instance of this activity. That instance's onCreate reads those statics, sets up
 * the platform helper if it is not yet initialized, and hands itself to that helper. Results come
 * back through onActivityResult and the AuthListener callbacks, which close the activity. The
 * state is static, so every instance shares it, and a second auth() call overwrites the type and
 * listener of the first.
 */
package com.sellatec.com.aboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.sellatec.com.base.AuthType;
import com.sellatec.com.base.api.AuthDataItem;
import com.sellatec.com.base.api.AuthListener;
import com.sellatec.com.base.api.IAuthService;
import com.sellatec.com.base.util.SNSManager;

public class AuthServiceImpl extends Activity implements IAuthService, AuthListener {


	private static final String TAG = AuthServiceImpl.class.getSimpleName();
	private static final String ACTION_AUTH = "auth";

	/**
	 * Static so that the object auth() is called on and the activity instance it launches see the
	 * same values.
	 */
	private static String currentAction;
	private static int currentAuthId;
	private static AuthListener mExternalListener;
	private static AuthListener currentListener;
	/**
	 * Any result callback sets this to true, and onCreate sets it to false; onResume uses it to
	 * close the activity once a result has arrived. Example: onCreate sets false, so the first
	 * onResume keeps the activity open; a callback then sets true, and the next onResume finishes
	 * the activity and resets the flag to false.
	 */
	private static boolean authed;


	@Override
	public void auth(int authType, Activity activity, AuthListener listener) {
		// These must be stored before startService, because the new activity reads them in its
		// onCreate and not from the intent.
		currentAuthId = authType;
		currentListener = listener;
		currentAction = ACTION_AUTH;
		startService(activity);
	}

	// Only start the auth flow when this activity was launched for an auth action
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(android.view.Window.FEATURE_NO_TITLE); //隐藏标题
		Log.d(TAG, "countDown");
		authed = false;
		if(ACTION_AUTH.equals(currentAction)) {
			actionAuth();
		}
	}

	private void actionAuth() {
		// Initialization gets this activity as its listener, while the auth calls below get the
		// caller's listener.
		if (!isInited(currentAuthId)) {
			init(currentAuthId);
		}
		Log.d(TAG, "AuthSina.getInstance().auth");
		// Types other than Google, Facebook and Twitter make no call here, so no result callback
		// follows.
		switch (currentAuthId){
			case AuthType.AUTH_TYPE_GOOGLE:
				AuthGoogle.getInstance().auth(this, currentListener);
				break;
			case AuthType.AUTH_TYPE_FACEBOOK:
				AuthFacebook.getInstance().auth(this, currentListener);
				break;
			case AuthType.AUTH_TYPE_TWITTER:
				AuthTwitter.getInstance().auth(this, currentListener);
				break;
			default:
				break;
		}
	}

	private void init(int currentAuthType) {
		switch (currentAuthType){
			case AuthType.AUTH_TYPE_GOOGLE:
				AuthGoogle.getInstance().init(SNSManager.getInstance().getAppContext(), this);
				break;
			case AuthType.AUTH_TYPE_FACEBOOK:
				AuthFacebook.getInstance().init(SNSManager.getInstance().getAppContext(), this);
				break;
			case AuthType.AUTH_TYPE_TWITTER:
				AuthTwitter.getInstance().init(SNSManager.getInstance().getAppContext(), this);
				break;
			default:
				break;
		}
	}

	private boolean isInited(int currentAuthType) {
		boolean inited = false;
		switch(currentAuthType) {
			case AuthType.AUTH_TYPE_GOOGLE:
				inited = AuthGoogle.getInstance().isInited();
				break;
			case AuthType.AUTH_TYPE_FACEBOOK:
				inited = AuthFacebook.getInstance().isInited();
				break;
			case AuthType.AUTH_TYPE_TWITTER:
				inited = AuthTwitter.getInstance().isInited();
				break;
			default:
				inited = false;
				break;
		}
		return inited;
	}

	@Override
	public void unAuth(int type, Activity activity, AuthListener authListener) {
		// Initializes first so that unAuth and logout run on a helper that is set up. Each handled
		// platform is then uninitialized, so a later auth will initialize it again.
		if (!isInited(type)) {
			init(type);
		}
		switch (type) {
			case AuthType.AUTH_TYPE_GOOGLE:
				AuthGoogle.getInstance().unAuth(AuthType.AUTH_TYPE_GOOGLE);
				AuthGoogle.getInstance().logout(activity);
				AuthGoogle.getInstance().unInit();
				break;
			case AuthType.AUTH_TYPE_FACEBOOK:
				AuthFacebook.getInstance().unAuth(type);
				AuthFacebook.getInstance().logout(activity);
				AuthFacebook.getInstance().unInit();
				break;
			case AuthType.AUTH_TYPE_TWITTER:
				AuthTwitter.getInstance().unAuth(AuthType.AUTH_TYPE_TWITTER);
				AuthTwitter.getInstance().logout(activity);
				AuthTwitter.getInstance().unInit();
				break;
			// Phone-number sign-in has no helper here, so it is accepted without action instead of
			// reaching the error log.
			case AuthType.AUTH_TYPE_PHONENUM:
				break;
			default:
				Log.e("exception", "unsupport sns type : " + type);
		}
	}

	@Override
	public boolean isAuth(int type) {
		boolean auth = false;
		// Unlike unAuth, this does not initialize anything, so an uninitialized or unknown type
		// reads as not authenticated.
		if(!isInited(type)) {
			return auth;
		}
		switch (type) {
			case AuthType.AUTH_TYPE_GOOGLE:
				auth = AuthGoogle.getInstance().isAuthed();
				break;
			case AuthType.AUTH_TYPE_FACEBOOK:
				auth = AuthFacebook.getInstance().isAuthed();
				break;
			case AuthType.AUTH_TYPE_TWITTER:
				auth = AuthTwitter.getInstance().isAuthed();
				break;
			default:
				break;
		}
		return auth;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// When the platform is not initialized, the method returns before finish(), and the
		// activity stays open.
		if (!isInited(currentAuthId)) {
			return;
		}

		switch (currentAuthId){
			case AuthType.AUTH_TYPE_GOOGLE:
				AuthGoogle.getInstance().onActivityResult(requestCode, resultCode, data);
				break;
			case AuthType.AUTH_TYPE_FACEBOOK:
				AuthFacebook.getInstance().onActivityResult(requestCode, resultCode, data);
				break;
			case AuthType.AUTH_TYPE_TWITTER:
				AuthTwitter.getInstance().onActivityResult(requestCode, resultCode, data);
				break;
			default:
				break;
		}
		Log.d(TAG, "OnActivity Finish!!!");
		finish();
	}

	@Override
	public void onAuthComplete(int authType, Bundle authInfo) {
		// The Bundle goes to the platform helper before any external listener is notified.
		updateData(authType, authInfo);
		if (mExternalListener != null) {
			mExternalListener.onAuthComplete(authType, authInfo);
		}
		Log.d(TAG, "finish");
		finish();
		// Set after finish() so that a following onResume also closes the activity.
		authed = true;
	}

	@Override
	public void onAuthFail(int authType, int errorCode, String errorMessage) {
		if (mExternalListener != null) {
			mExternalListener.onAuthFail(authType, errorCode, errorMessage);
		}
		finish();
		authed = true;
	}

	@Override
	public void onAuthCancel(int authType) {
		if (mExternalListener != null) {
			mExternalListener.onAuthCancel(authType);
		}
		finish();
		authed = true;
	}

	@Override
	public void onUnAuthComplete(int type) {
		if (mExternalListener != null) {
			mExternalListener.onUnAuthComplete(type);
		}
		finish();
		authed = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d(TAG, "AuthService Resume!!" + authed);
		if (authed) {
			finish();
		}
		authed = false;
	}

	@Override
	public void unregisterAuthListener(){
		// Only Facebook and Google are cleared here; the Twitter helper's listener stays as it is.
		AuthFacebook.getInstance().unregisterAuthListener();
		AuthGoogle.getInstance().unregisterAuthListener();
	}

	private void startService(Activity activity) {
		// An explicit intent to this class with no extras, which is why the static fields carry
		// the request.
		Intent intent = new Intent(activity, AuthServiceImpl.class);
		activity.startActivity(intent);
	}

	public void updateData(int currentAuthType, Bundle authInfo) {
		// Only Google and Facebook store the data; Twitter and any other type are ignored.
		switch (currentAuthType){
			case AuthType.AUTH_TYPE_GOOGLE:
				AuthGoogle.getInstance().updateData(authInfo);
				break;
			case AuthType.AUTH_TYPE_FACEBOOK:
				AuthFacebook.getInstance().updateData(authInfo);
				break;
			default:
				break;
		}
	}

	@Override
	public AuthDataItem getAuthDataItem(int authType) {
		AuthDataItem item = null;
		// Returns null when the type is not initialized or is not one of the three handled
		// platforms.
		if (isInited(authType)) {
			switch (authType) {
				case AuthType.AUTH_TYPE_GOOGLE:
					item = AuthGoogle.getInstance().getAuthDataItem();
					break;
				case AuthType.AUTH_TYPE_FACEBOOK:
					item = AuthFacebook.getInstance().getAuthDataItem();
					break;
				case AuthType.AUTH_TYPE_TWITTER:
					item = AuthTwitter.getInstance().getAuthDataItem();
					break;
			}
		}
		return item;
	}
}
