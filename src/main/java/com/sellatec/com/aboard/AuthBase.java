/*
 * Holds the signed-in user's data shared by the login providers and decides whether that sign-in
 * is still valid. Subclasses implement init, auth, logout and listener removal. updateData copies
 * a provider's result Bundle into mAuthDataItem, isAuthed judges that data by its update time and
 * lifetime, and unAuth clears it and reports back through mListener.
 */
package com.sellatec.com.aboard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.sellatec.com.base.api.AuthDataItem;
import com.sellatec.com.base.api.AuthListener;

abstract public class AuthBase
{
    
    public abstract void init(Context appContext, AuthListener listener);

    public abstract void unInit();
    
    public abstract void auth(Activity activity);

    public abstract void logout(Activity activity);

    public abstract void unregisterAuthListener();

    /**
     * mListener is set by init and kept; mAuthListener is set per auth call and cleared by
     * unregisterAuthListener.
     */
    protected AuthListener mListener;
    
    protected AuthListener mAuthListener;
    
    protected AuthDataItem mAuthDataItem = new AuthDataItem();
    
    public AuthDataItem getAuthDataItem()
    {
        return mAuthDataItem;
    }

    public boolean isAuthed()
    {
        if (mAuthDataItem == null)
        {
            return false;
        }

        if (TextUtils.isEmpty(mAuthDataItem.mUid))
        {
            return false;
        }

        // A missing or non-numeric value leaves 0 here, which makes the check below fail.
        long exiredTime = 0;
        try
        {
            exiredTime = Long.valueOf(mAuthDataItem.mExpiredTime);
        }
        catch (Exception e)
        {
        }

        long updateTime = 0;
        try
        {
            updateTime = Long.valueOf(mAuthDataItem.mUpdateTime);
        }
        catch (Exception e)
        {
        }

        long currentTime = System.currentTimeMillis();

        // Seconds since the last update, taken as an absolute value so a clock set backwards still
        // counts as elapsed time.
        long apartTimeSecond = Math.abs(currentTime - updateTime) / 1000;

        boolean result = false;
        // Valid while the elapsed time stays at least MIN_EXPIRED_IN seconds short of the
        // lifetime. With mExpiredTime "7200" and an update 1800 s ago, 1800 <= 3600 gives true; at
        // 3601 s it gives false.
        if (apartTimeSecond <= (exiredTime - MIN_EXPIRED_IN))
        {
            result = true;
        }
        return result;
    }
    
    public void unAuth(int authType)
    {
        if (mAuthDataItem == null)
        {
            return;
        }

        mAuthDataItem.mAccessToken = null;
        mAuthDataItem.mExpiredTime = null;
        mAuthDataItem.mUid = null;
        mAuthDataItem.mName = null;
        mAuthDataItem.mScreenName = null;
        mAuthDataItem.mAvatar = null;
        mAuthDataItem.mGender = null;
        mAuthDataItem.mUpdateTime = null;
        mAuthDataItem.mUnionid = null;

        // mListener must have been set by init before this call.
        mListener.onUnAuthComplete(authType);
    }
    
    /**
     * Keys match the Bundle built by the providers; a key absent from the Bundle leaves its field
     * null, and keys such as "email" are not stored.
     */
    public void updateData(Bundle bundle)
    {
        mAuthDataItem.mAccessToken = bundle.getString("accesstoken");
        mAuthDataItem.mExpiredTime = bundle.getString("expiredtime");
        mAuthDataItem.mUid = bundle.getString("uid");
        mAuthDataItem.mName = bundle.getString("name");
        mAuthDataItem.mScreenName = bundle.getString("nickname");
        mAuthDataItem.mGender = bundle.getString("gender");
        mAuthDataItem.mAvatar = bundle.getString("avatar");
        mAuthDataItem.mUpdateTime = bundle.getString("updatetime");
        mAuthDataItem.mUnionid = bundle.getString("unionid");

    }

    private static final int MIN_EXPIRED_IN = 3600;

}
