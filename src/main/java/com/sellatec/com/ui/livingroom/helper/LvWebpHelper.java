/*
 * Shows an animated level badge in a SimpleDraweeView. loadLvWebp hides the view unless
 * AnchorTypeUtils.isSignAnchor accepts the type and the level is positive. Otherwise it loads a
 * .webp named after the level through Fresco and starts the animation once the image is set. The
 * last view and animation are kept so that clearImage can hide the view and stop the animation.
 */
package com.sellatec.com.ui.livingroom.helper;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.sellatec.com.tools.utils.AnchorTypeUtils;

public class LvWebpHelper {
    private Context context;
    private ImageView imageView;
    private Animatable animatable;

    private String baseUrl = "https://file.example";

    public LvWebpHelper(Context context){
        this.context = context;
    }
    /**
     * Acts only on the view last passed to loadLvWebp. The animation reference is dropped after it
     * stops, so a second call does not touch it again.
     */
    public void clearImage(){
        if (imageView != null){
            imageView.setVisibility(View.GONE);
            imageView.setImageDrawable(null);
            imageView.clearAnimation();
        }

        if (animatable != null) {
            animatable.stop();
            animatable = null;
        }
    }
    public void loadLvWebp(SimpleDraweeView simpleDraweeView, int lv,int type) {

        if (!AnchorTypeUtils.isSignAnchor(type) || (lv <=0) ) {

            simpleDraweeView.setVisibility(View.GONE);
            return;
        }
        imageView =  simpleDraweeView;
        imageView.setVisibility(View.VISIBLE);
        // For example, level 12 requests 12.webp under the lv folder of baseUrl.
        String imageUrl = baseUrl + "/file/lv/" + lv + ".webp";
        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                // Kept so that clearImage can stop it later. Auto play is also turned on in the
                // controller builder.
                animatable = anim;
                if (anim != null) {
                    anim.start();
                }
            }
        };

        if (imageUrl != null) {
            Uri uri = Uri.parse(imageUrl);
            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setAutoPlayAnimations(true);
            controller.setControllerListener(controllerListener);
            DraweeController draweeController = controller.build();
            simpleDraweeView.setController(draweeController);
        }
    }

    /**
     * Unlike clearImage, this acts on the given view and leaves any stored animation running.
     */
    public void hideView(SimpleDraweeView simpleDraweeView){
        try {
            simpleDraweeView.setVisibility(View.GONE);
            simpleDraweeView.setImageDrawable(null);
            simpleDraweeView.clearAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
