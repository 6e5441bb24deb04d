package com.sellatec.com.base.api.bean.response;

import com.sellatec.com.base.api.bean.NetResponse;
import com.sellatec.com.ui.livingroom.live.bean.LoginBean;

/**
 * Reply of the password, third-party, token and Google logins and of registration.
 */
public class LoginRes extends NetResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The session as the rest of the app keeps it. Fields this reply has no value for are left
     * empty: no expiry, no log upload.
     */
    public LoginBean toLoginBean() {
        long userId = data.getUserId() == null || data.getUserId().isEmpty() ? 0L : Long.parseLong(data.getUserId());
        return new LoginBean(userId, data.getAccesstoken(), "", data.isFirst(),
                data.getAgoraToken(), data.getHuanxinToken(), false, 0, 0);
    }

    public static class DataBean {
        private String userId;
        private String accesstoken;
        private String agoraToken;
        private String huanxinToken;
        private boolean first;

        public String getUserId() {
            return userId;
        }

        public String getAccesstoken() {
            return accesstoken;
        }

        public String getAgoraToken() {
            return agoraToken;
        }

        public String getHuanxinToken() {
            return huanxinToken;
        }

        public boolean isFirst() {
            return first;
        }
    }
}
