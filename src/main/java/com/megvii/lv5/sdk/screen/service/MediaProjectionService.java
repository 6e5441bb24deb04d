/*
 * Holds the screen-recording state for a liveness session and, when recording ends, hands the
 * recorded video to the LivenessSession reached through its listener. finishRecording stops and
 * releases the MediaRecorder. For detect statuses 14, 16 or 17 it then checks the video, packs it
 * with the session's files using the config fileKey, and either sets an error code or finishes
 * detection, before clearing the file, flag and listener. onDestroy calls finishRecording before
 * releasing the virtual display and projection. onBind gives clients a binder that holds the
 * service only weakly.
 */
package com.megvii.lv5.sdk.screen.service;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.RequiresApi;

import com.megvii.lv5.Analytics;
import com.megvii.lv5.DetectStep;
import com.megvii.lv5.FaceDetector;
import com.megvii.lv5.FailureType;
import com.megvii.lv5.FileEntry;
import com.megvii.lv5.FileUtils2;
import com.megvii.lv5.LivenessFileWriter;
import com.megvii.lv5.LivenessSession;
import com.megvii.lv5.LivenessSession.SessionTask;
import com.megvii.lv5.Logger;
import com.megvii.lv5.SessionCallback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 屏幕录制服务
 */
public class MediaProjectionService extends Service {

    public static final int STATUS_IDLE = 0;
    public MediaProjectionManager projectionManager;
    public VirtualDisplay virtualDisplay;
    public DisplayMetrics metrics;
    /**
     * When true, onDestroy leaves the MediaProjection running and keeps its reference.
     */
    public boolean keepProjection = false;
    /**
     * Recorded video file; its path becomes session.screenVideoPath, and it is reset to null after
     * a full finish.
     */
    public File outputFile;
    public boolean recording;
    public boolean stopped;

    public MediaRecorder mediaRecorder;

    /**
     * Stops the recorder and turns the recording into a session result. With no recorder, or with
     * recording false, it returns early, so outputFile, recording and listener keep their values.
     */
    public void finishRecording() {
        if (!stopped && listener != null) {

        }
        if (mediaRecorder == null) {
            if (listener != null) {

            }
            return ;
        }
        if (!recording) {
            if (listener != null) {

            }
            return ;
        }
        // If stop() throws, the recorder is still reset, released and dropped, and
        // the result handling still runs.
        try {
            mediaRecorder.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mediaRecorder.reset();
            mediaRecorder.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Dropping the reference makes a repeated call return at the null check above instead of
        // stopping the recorder again.
        mediaRecorder = null;
        if (listener != null) {
            File videoFile = outputFile;
            // The listener must be a SessionTask; any other SessionCallback makes this cast throw.
            LivenessSession session = ((SessionTask) listener).this$0;
            DetectStep step = DetectStep.DetectStepDeviceVertical;
            // 仅在录屏相关的检测状态下处理录制结果
            if (session.detectStatus == 14 || session.detectStatus == 16 || session.detectStatus == 17) {
                FaceDetector detector = session.getFaceDetector();
                // A missing detector or an empty fileKey skips the video check; the else branch
                // then fails only when a screen video is required.
                if (detector != null && !TextUtils.isEmpty(session.config.fileKey)) {
                    Analytics.reportConfig = session.reportConfig;
                    Analytics analytics = Analytics.Holder.instance;
                    Logger.log(analytics.buildEvent("scrn_video_generate", session.bizId, session.livenessType));
                    session.screenVideoPath = videoFile.toString();
                    if (!TextUtils.isEmpty(session.screenVideoPath)) {
                        Analytics.reportConfig = session.reportConfig;
                        Logger.log(analytics.buildEvent("scrn_video_detect", session.bizId, session.livenessType));
                        if (session.checkScreenVideo(session.screenVideoPath)) {
                            Analytics.reportConfig = session.reportConfig;
                            Logger.log(analytics.buildEvent("scrn_video_detect_pass", session.bizId, session.livenessType));
                            File filesDir = session.context.getFilesDir();
                            File file = new File(filesDir, "livenessFile");
                            System.currentTimeMillis();
                            String typeName = "";
                            // Type name passed to the packer: 1 gives still, 2 meglive, 3 flash,
                            // and any other value leaves it empty.
                            if (session.livenessType == 1) {
                                typeName = "still";
                            } else if (session.livenessType == 2) {
                                typeName = "meglive";
                            } else if (session.livenessType == 3) {
                                typeName = "flash";
                            }
                            // The screen video joins livenessFiles only when required, so with an
                            // empty list and no requirement nothing is packed and errorCode stays
                            // as it was.
                            if (session.isScreenVideoRequired()) {
                                session.livenessFiles.add(new FileEntry(session.screenVideoPath, "video", "", true));
                            }
                            List<FileEntry> files = session.livenessFiles;
                            if (files != null && files.size() > 0) {
                                try {
                                    // Writes screen_file.megvii under filesDir/livenessFile with
                                    // the session's files and fileKey. On success the returned
                                    // path goes into detectResult and the raw video is wiped and
                                    // deleted, so the raw file is left behind only when this block
                                    // throws.
                                    String absolutePath = LivenessFileWriter.pack(typeName, session.livenessFiles,
                                            file.getAbsolutePath(), "screen_file.megvii", session.config.fileKey).getAbsolutePath();
                                    session.detectResult.setScreenFilePath(absolutePath);
                                    FileUtils2.wipe(session.screenVideoPath);
                                    new File(session.screenVideoPath).delete();
                                } catch (Throwable e) {
                                    FailureType failureType = FailureType.FaceIDLivenessFailedTypeNone;
                                    session.errorCode = 8;
                                    Analytics.reportConfig = session.reportConfig;
                                    Logger.log(Analytics.Holder.instance.buildEvent("scrn_video_detect_fail", session.bizId, session.livenessType));
                                }
                            }
                        } else {
                            Analytics.reportConfig = session.reportConfig;
                            Logger.log(analytics.buildEvent("scrn_video_detect_fail", session.bizId, session.livenessType));
                            FailureType failureType = FailureType.FaceIDLivenessFailedTypeNone;
                            session.errorCode = 5;
                        }
                    }
                } else if (session.isScreenVideoRequired()) {
                    Analytics.reportConfig = session.reportConfig;
                    Logger.log(Analytics.Holder.instance.buildEvent("scrn_video_detect_fail", session.bizId, session.livenessType));
                    FailureType failureType = FailureType.FaceIDLivenessFailedTypeNone;
                    session.errorCode = 8;
                }
                FailureType failureType = FailureType.FaceIDLivenessFailedTypeNone;
                // A nonzero code, such as 5 from a failed check, reports failure only while the
                // detector is still non-null. With code 0, the finished flag and finishDetect run
                // together under session.lock.
                if (session.errorCode != 0) {
                    if (session.getFaceDetector() != null) {
                        session.onDetectFailed(session.errorCode);
                    }
                } else {
                    synchronized (session.lock) {
                        session.finished.set(true);
                        session.finishDetect();
                    }
                }
            }
        }
        // Resets state so the next recording starts clean, and clears the listener so this session
        // is not notified again.
        outputFile = null;
        recording = false;
        listener = null;
    }

    public Activity activity;

    public SessionCallback listener;

    /**
     * finishRecording runs first, so the result is handled before the virtual display and, unless
     * keepProjection is set, the projection are released and the foreground notification is
     * removed.
     */
    @Override
    @RequiresApi
    public void onDestroy() {
        finishRecording();
        // 销毁资源
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (mediaProjection != null) {
            if (!keepProjection) {
                mediaProjection.stop();
                mediaProjection = null;
                keepProjection = false;
            }
        }
        if (projectionManager != null) {
            projectionManager = null;
        }
        stopForeground(true);

        super.onDestroy();
    }

    public MediaProjection mediaProjection = null;

    /**
     * Binder returned by onBind. The weak reference does not keep the service alive, so get() can
     * return null once the service is gone.
     */
    public static class ServiceBinder extends Binder {
        public WeakReference<MediaProjectionService> serviceRef;

        public ServiceBinder(MediaProjectionService service) {
            serviceRef = new WeakReference<>(service);
        }
    }

    // 返回持有本服务弱引用的Binder
    @Override
    public IBinder onBind(Intent intent) {
        return new ServiceBinder(this);
    }


}
