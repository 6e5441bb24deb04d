// Stand-in for the Hyphenate chat SDK: the client entry point, holding the login state in memory.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.push.EMPushHelper;
import com.hyphenate.push.EMPushType;
import com.hyphenate.util.EMLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMChatRoomManager chatroomManager = new EMChatRoomManager(this);
    private Context context;
    private EMOptions options;
    private volatile String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** A second init keeps the first options. */
    public synchronized void init(Context context, EMOptions options) {
        if (this.context != null) {
            return;
        }
        this.context = context.getApplicationContext();
        this.options = options;
        File logDir = new File(this.context.getFilesDir(), "easemob");
        if (logDir.isDirectory() || logDir.mkdirs()) {
            EMLog.setLogFile(new File(logDir, "easemob.log"));
        }
    }

    public synchronized boolean isSdkInited() {
        return context != null;
    }

    public synchronized EMOptions getOptions() {
        return options;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatroomManager;
    }

    /**
     * Any non-empty token is accepted here and no server is asked, while the real SDK checks the
     * token with its server and fails on an invalid or expired one.
     */
    public void loginWithToken(String userName, String token, EMCallBack callback) {
        int code = 0;
        String error = null;
        if (!isSdkInited()) {
            code = EMError.GENERAL_ERROR;
            error = "SDK is not initialized";
        } else if (userName == null || userName.isEmpty() || token == null || token.isEmpty()) {
            code = EMError.INVALID_PARAM;
            error = "User name or token is empty";
        } else if (currentUser != null) {
            code = EMError.USER_ALREADY_LOGIN;
            error = "User is already logged in";
        } else {
            currentUser = userName;
            EMLog.d("EMClient", "logged in as " + userName);
        }
        int errorCode = code;
        String errorMsg = error;
        runOnMainThread(() -> {
            if (errorMsg == null) {
                callback.onSuccess();
            } else {
                callback.onError(errorCode, errorMsg);
            }
        });
    }

    /** Ends the session: leaves the rooms and drops the conversations kept for this user. */
    public void logout(boolean unbindToken, EMCallBack callback) {
        // unbindToken is ignored in this stub; the real SDK uses it to unbind the device's push
        // token when logging out.
        String user = currentUser;
        if (user != null) {
            chatroomManager.leaveAll(user);
        }
        chatManager.clear();
        currentUser = null;
        if (callback != null) {
            runOnMainThread(callback::onSuccess);
        }
    }

    public boolean isLoggedIn() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /** Binds the FCM token for push; returns whether it was bound. */
    public boolean sendFCMTokenToServer(String token) {
        EMOptions current = getOptions();
        return EMPushHelper.getInstance().bindToken(EMPushType.FCM, token,
                current == null ? null : current.getPushConfig());
    }

    /** Gzips the SDK log into the cache directory and returns the file's path. */
    public String compressLogs() throws HyphenateException {
        File log = EMLog.getLogFile();
        Context appContext;
        synchronized (this) {
            appContext = context;
        }
        if (appContext == null || log == null || !log.exists()) {
            throw new HyphenateException(EMError.GENERAL_ERROR, "No log to compress");
        }
        File out = new File(appContext.getCacheDir(), "easemob_log.gz");
        try (InputStream in = new FileInputStream(log);
             OutputStream gz = new GZIPOutputStream(new FileOutputStream(out))) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                gz.write(buffer, 0, read);
            }
        } catch (IOException e) {
            throw new HyphenateException(EMError.GENERAL_ERROR, e.getMessage());
        }
        return out.getAbsolutePath();
    }

    /**
     * Every callback in this stub goes through here to the main looper, while the real SDK calls
     * its callbacks on its own worker thread, so code written against it must switch to the main
     * thread itself.
     */
    void runOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
