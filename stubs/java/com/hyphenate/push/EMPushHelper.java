// Stand-in for the Hyphenate chat SDK: binds the device push token to the logged-in IM user.
package com.hyphenate.push;

public class EMPushHelper {
    /** Error code reported when the push type is not supported or not enabled. */
    public static final long ERROR_NOT_SUPPORTED = 1;
    private static final EMPushHelper INSTANCE = new EMPushHelper();

    private PushListener pushListener;
    private EMPushType pushType;
    private String pushToken;

    public static EMPushHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void setPushListener(PushListener listener) {
        this.pushListener = listener;
    }

    /**
     * Keeps the token when the listener (or, without one, the config) supports the type and tells
     * the listener the outcome. Returns whether the token was bound.
     */
    public boolean bindToken(EMPushType type, String token, EMPushConfig config) {
        PushListener listener;
        synchronized (this) {
            listener = pushListener;
        }
        boolean supported = listener != null ? listener.isSupportPush(type, config)
                : config != null && config.getEnabledPushTypes().contains(type);
        if (!supported || token == null || token.isEmpty()) {
            if (listener != null) {
                listener.onError(type, ERROR_NOT_SUPPORTED);
            }
            return false;
        }
        synchronized (this) {
            pushType = type;
            pushToken = token;
        }
        if (listener != null) {
            listener.onBindTokenSuccess(type, token);
        }
        return true;
    }
}
