// Stand-in for the face liveness SDK (camera and vendor server not reachable): answers not passed unless a test sets the result.
package com.megvii.lv5.sdk.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MegLiveManager {
    /** The code a passed check reports. */
    public static final int DETECT_PASSED = 1000;
    /** The code this stand-in reports unless a test sets another result. */
    public static final int DETECT_NOT_PASSED = 3000;

    private static final MegLiveManager INSTANCE = new MegLiveManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int resultCode;
    private String resultMessage;
    private String resultData;

    static {
        setDetectResultForTest(DETECT_NOT_PASSED, "liveness check not passed", "");
    }

    public static MegLiveManager getInstance() {
        return INSTANCE;
    }

    /** Test hook: the result the next detection reports; later ones report not passed again. Nothing in the app calls this. */
    public static void setDetectResultForTest(int code, String message, String data) {
        INSTANCE.resultCode = code;
        INSTANCE.resultMessage = message;
        INSTANCE.resultData = data;
    }

    public void startDetect(Activity activity, MegLiveDetectConfig config, MegLiveDetectListener listener) {
        final int code = resultCode;
        final String message = resultMessage;
        final String data = resultData;
        setDetectResultForTest(DETECT_NOT_PASSED, "liveness check not passed", "");
        mainHandler.post(() -> {
            if (activity == null || config == null || config.getBizToken() == null || config.getBizToken().isEmpty()) {
                listener.onPreDetectFinish(DETECT_NOT_PASSED, "bizToken is empty");
                return;
            }
            listener.onPreDetectFinish(DETECT_PASSED, "");
            listener.onDetectFinish(code, message, data);
        });
    }
}
