package com.megvii.lv5.sdk.result;

/**
 * 活体检测结果
 */
public class LivenessFileResult {

    /**
     * 视频流文件列表
     */
    private LivenessFile[] livenessFiles;

    /**
     * 结果码
     */
    private int resultCode;

    /**
     * 活体类型
     */
    private String livenessType;


    /**
     * 获取视频流文件列表
     *
     * @return 视频列列表数据
     */
    public LivenessFile[] getLivenessFiles() {
        // Returns the stored array itself, not a copy, so callers share it with this result.
        return livenessFiles;
    }

    /**
     * 获取活体类型
     *
     * @return 活体类型
     */
    public String getLivenessType() {
        return livenessType;
    }

    /**
     * 返回结果码
     *
     * @return 检测结果错误码
     */
    public int getResultCode() {
        return resultCode;
    }

    public LivenessFileResult(int resultCode) {
        super();
        this.resultCode = resultCode;
    }

    /**
     * Leaves resultCode at 0 and the file list and type null until the setters run.
     */
    public LivenessFileResult() {

    }

    /**
     * 设置视频流文件列表
     *
     * @param livenessFiles 视频流文件列表
     */
    public void setLivenessFiles(LivenessFile[] livenessFiles) {
        // Keeps the caller's array as given; later changes to it show through the getter.
        this.livenessFiles = livenessFiles;
    }

    /**
     * 设置活体类型
     *
     * @param livenessType 活体类型
     */
    public void setLivenessType(String livenessType) {
        this.livenessType = livenessType;
    }

    /**
     * 设置结果
     *
     * @param detectResultCode 返回码
     */
    public void setResultCode(int detectResultCode) {
        resultCode = detectResultCode;
    }

}
