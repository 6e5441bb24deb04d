// Stand-in for the Hyphenate chat SDK: app hooks for push token binding.
package com.hyphenate.push;

public abstract class PushListener {
    public abstract void onError(EMPushType type, long errorCode);

    public boolean isSupportPush(EMPushType type, EMPushConfig config) {
        return config != null && config.getEnabledPushTypes().contains(type);
    }

    public void onBindTokenSuccess(EMPushType type, String pushToken) {
    }
}
