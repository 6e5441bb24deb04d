// Stand-in for the face liveness SDK (camera and vendor server not reachable): answers not passed unless a test sets the result.
package com.megvii.lv5.sdk.manager;

public class MegLiveDetectConfig {
    private String language;
    private String bizToken;
    private String host;
    private String modelPath;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getBizToken() {
        return bizToken;
    }

    public void setBizToken(String bizToken) {
        this.bizToken = bizToken;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getModelPath() {
        return modelPath;
    }

    public void setModelPath(String modelPath) {
        this.modelPath = modelPath;
    }
}
