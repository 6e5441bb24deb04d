// Stand-in for the face liveness SDK (camera and vendor server not reachable): answers not passed unless a test sets the result.
package com.megvii.lv5.sdk.manager;

import com.megvii.lv5.sdk.bean.MegliveLocalFileInfo;

public interface MegLiveDetectListener {
    void onPreDetectFinish(int errorCode, String errorMessage);

    void onDetectFinish(int errorCode, String errorMessage, String data);

    void onLivenessLocalFileCallBack(MegliveLocalFileInfo fileInfo);

    default void onLivenessFileCallback(String filePath) {
    }
}
