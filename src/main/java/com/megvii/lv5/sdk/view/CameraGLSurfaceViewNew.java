/*
 * Hosts a CameraRenderNew held in its public cameraRender field, lets callers shift the drawn
 * image with setOffset, and releases the renderer on pause or detach. releaseRenderer and
 * setOffset do nothing while cameraRender is null.
 */
package com.megvii.lv5.sdk.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.megvii.lv5.CameraRenderNew;
import com.megvii.lv5.CameraRenderNew.RenderCallbackNew;
import com.megvii.lv5.RenderListener;
import com.megvii.lv5.ReleaseTaskNew;

public class CameraGLSurfaceViewNew extends GLSurfaceView {

    public RenderCallbackNew rendererCallback;
    public RenderListener listener;
    public Context context;
    public CameraRenderNew cameraRender;
    public ViewCallback callback = new ViewCallback() {
    };

    public interface ViewCallback {
    }

    public CameraGLSurfaceViewNew(Context context) {
        super(context);
        this.context = context.getApplicationContext();
    }

    public CameraGLSurfaceViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context.getApplicationContext();
    }


    /**
     * Queues ReleaseTaskNew for the GL thread, then zeroes the surface size and releases the
     * SurfaceTexture immediately on the calling thread.
     */
    public final void releaseRenderer() {
        if (cameraRender != null) {
            queueEvent(new ReleaseTaskNew(cameraRender));
            cameraRender.surfaceWidth = 0;
            cameraRender.surfaceHeight = 0;
            SurfaceTexture surfaceTexture = cameraRender.surfaceTexture;
            if (surfaceTexture != null) {
                surfaceTexture.release();
                cameraRender.surfaceTexture = null;
            }
        }
    }

    /**
     * Offsets are stored on the renderer as given; with no renderer they are discarded.
     */
    public void setOffset(float xOffset, float yOffset) {
        if (cameraRender != null) {
            cameraRender.offsetX = xOffset;
            cameraRender.offsetY = yOffset;
        }
    }

    public CameraRenderNew getCameraRender() {
        return cameraRender;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseRenderer();
    }

    @Override
    public void onPause() {
        super.onPause();
        releaseRenderer();
    }

}
