/*
 * Lazily created singleton for the Twitter path of the auth service. It counts as initialized only
 * after auth(Activity, AuthListener) has stored a listener in the inherited mAuthListener, because
 * init keeps no state.
 */
package com.sellatec.com.aboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sellatec.com.base.api.AuthListener;

public class AuthTwitter extends AuthBase {

	private static final String TAG = AuthTwitter.class.getSimpleName();

	private static volatile AuthTwitter instance;

	private AuthTwitter() {}

	/**
	 * Double-checked locking on the class; the volatile field lets threads that skip the lock see
	 * a fully built instance.
	 */
	public static AuthTwitter getInstance() {
		if (instance == null) {
			synchronized (AuthTwitter.class) {
				if (instance == null) {
					instance = new AuthTwitter();
				}
			}
		}
		return instance;
	}

	@Override
	public void init(final Context context, final AuthListener listener) {
	}

	public void auth(Activity activity, AuthListener listener) {
		// Stored before delegating, so isInited returns true from this call onward.
		mAuthListener = listener;
		auth(activity);
	}

	public boolean isInited() {
		return mAuthListener != null;
	}

	@Override
	public void unInit() {
	}

	@Override
	public void unregisterAuthListener() {
	}

	@Override
	public void auth(Activity activity) {
		twitterLogin(activity);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void logout(Activity activity) {
	}

	public void loginTwitter(final Activity activity, final LoginCallback callback) {
	}

	private void twitterLogin(Activity activity) {
	}

	public interface LoginCallback{
		void onFailure(Exception exception);
	}
}
