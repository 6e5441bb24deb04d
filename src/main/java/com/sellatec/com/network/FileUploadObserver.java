/*
 * Abstract RxJava observer that routes onNext and onError to upload callbacks and ignores
 * completion.
 */
package com.sellatec.com.network;

import io.reactivex.observers.DefaultObserver;

public abstract class FileUploadObserver<T> extends DefaultObserver<T> {

    /**
     * 上传进度回调
     *
     * @param percent
     */
    public abstract void onProgress(int percent);

    /**
     * 上传失败回调
     * 返回失败信息
     *
     * @param error
     */
    public abstract void onUploadError(Throwable error);

    /**
     * 返回成功信息
     *
     * @param response
     */
    public abstract void onUploadNext(Object response);

    public void updateProgress(long progress, long total) {
        // Multiplies before dividing to keep precision: 512 of 2048 gives 25. A total of 0 throws
        // ArithmeticException from the long division.
        onProgress((int) (progress * 100 / total));//百分比
    }

    @Override
    public void onComplete() {

    }


    @Override
    public void onError(Throwable e) {
        onUploadError(e);
    }


    @Override
    public void onNext(Object o) {

        onUploadNext(o);
    }
}
