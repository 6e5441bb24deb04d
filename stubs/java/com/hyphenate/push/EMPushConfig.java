// Stand-in for the Hyphenate chat SDK: which third-party push services the app enables.
package com.hyphenate.push;

import android.content.Context;

import java.util.EnumSet;
import java.util.Set;

public class EMPushConfig {
    private final String fcmSenderId;
    private final Set<EMPushType> enabledPushTypes;

    private EMPushConfig(Builder builder) {
        this.fcmSenderId = builder.fcmSenderId;
        this.enabledPushTypes = builder.enabledPushTypes;
    }

    public String getFcmSenderId() {
        return fcmSenderId;
    }

    public Set<EMPushType> getEnabledPushTypes() {
        return enabledPushTypes;
    }

    public static class Builder {
        private final Context context;
        private String fcmSenderId;
        private final Set<EMPushType> enabledPushTypes = EnumSet.noneOf(EMPushType.class);

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        /**
         * FCM is the only service this stub's builder can enable, whereas the SDK's builder also
         * enables several phone makers' push services.
         */
        public Builder enableFCM(String senderId) {
            this.fcmSenderId = senderId;
            enabledPushTypes.add(EMPushType.FCM);
            return this;
        }

        public EMPushConfig build() {
            return new EMPushConfig(this);
        }
    }
}
