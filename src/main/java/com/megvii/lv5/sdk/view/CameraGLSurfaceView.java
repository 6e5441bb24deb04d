/*
 * Draws camera preview frames through a CameraRender on a GLSurfaceView. initRenderer must run
 * before pushFrame, which uses cameraRender without a null check. Each pushed frame goes to the
 * renderer and triggers a render request. Pausing or detaching releases the renderer's GL
 * resources on the GL thread and its SurfaceTexture at once.
 */
package com.megvii.lv5.sdk.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.megvii.lv5.CameraRender;
import com.megvii.lv5.CameraRender.RenderCallback;
import com.megvii.lv5.RenderListener;
import com.megvii.lv5.ReleaseTask;

public class CameraGLSurfaceView extends GLSurfaceView {

    public RenderCallback rendererCallback;
    public RenderListener listener;
    public Context context;
    public CameraRender cameraRender;
    public ViewCallback callback = new ViewCallback() {
    };

    public interface ViewCallback {
    }

    public CameraGLSurfaceView(Context context) {
        super(context);
        this.context = context.getApplicationContext();
    }

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context.getApplicationContext();

    }


    @Override
    public void onPause() {
        super.onPause();
        releaseRenderer();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseRenderer();
    }


    /**
     * The ReleaseTask runs later on the GL thread, while the size reset and SurfaceTexture release
     * happen now on the caller's thread; a null cameraRender makes this a no-op.
     */
    public final void releaseRenderer() {

        if (cameraRender != null) {
            queueEvent(new ReleaseTask(cameraRender));
            cameraRender.surfaceWidth = 0;
            cameraRender.surfaceHeight = 0;
            SurfaceTexture surfaceTexture = cameraRender.surfaceTexture;
            if (surfaceTexture != null) {
                surfaceTexture.release();
                cameraRender.surfaceTexture = null;
            }
        }
    }

    public void pushFrame(byte[] data, int width, int height) {
        CameraRender render = cameraRender;
        // NV21 帧大小为 宽 * 高 * 3 / 2
        render.frameBuffer = new byte[width * height * 3 / 2];
        // Frames arriving while two or more are pending are dropped, though a render is still
        // requested.
        if (render.pendingFrames < 2) {
            render.push(data, width, height, null);
        }
        requestRender();
    }

    public void initRenderer(RenderCallback callback, RenderListener listener) {
        this.rendererCallback = callback;
        this.listener = listener;
        cameraRender = new CameraRender(null, null, rendererCallback, listener);
        cameraRender.viewCallback = this.callback;
        // The EGL context survives onPause, and the client version must be set before setRenderer.
        this.setPreserveEGLContextOnPause(true);
        setEGLContextClientVersion(2);
        setRenderer(cameraRender);
        setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
    }

    public CameraRender getCameraRender() {
        return cameraRender;
    }

}
