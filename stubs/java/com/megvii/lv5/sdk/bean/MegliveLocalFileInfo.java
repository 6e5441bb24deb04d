// Stand-in for the face liveness SDK (camera and vendor server not reachable): answers not passed unless a test sets the result.
package com.megvii.lv5.sdk.bean;

public class MegliveLocalFileInfo {
    private final String filePath;

    public MegliveLocalFileInfo(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
