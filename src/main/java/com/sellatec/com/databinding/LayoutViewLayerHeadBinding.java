/*
 * Binds layout_view_layer_head, a ConstraintLayout root with a ShapeableImageView, an ImageView,
 * an SVGAImageView and a CustomRippleView. inflate builds the tree and passes it to bind. bind
 * looks up the four children in order and returns a binding only when all are present; otherwise
 * it throws with the name of the first missing id.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.sellatec.com.R;
import com.sellatec.com.widget.CustomRippleView;

public final class LayoutViewLayerHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView mIvAvatar;

  @NonNull
  public final ImageView mIvEmoji;

  /**
   * Filled from id m_svga_image, whose name differs from the field's.
   */
  @NonNull
  public final SVGAImageView svgaImage;

  @NonNull
  public final CustomRippleView wvMicWave;

  private LayoutViewLayerHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView mIvAvatar, @NonNull ImageView mIvEmoji,
      @NonNull SVGAImageView svgaImage, @NonNull CustomRippleView wvMicWave) {
    this.rootView = rootView;
    this.mIvAvatar = mIvAvatar;
    this.mIvEmoji = mIvEmoji;
    this.svgaImage = svgaImage;
    this.wvMicWave = wvMicWave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewLayerHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root, which bind needs; the
    // parent, when given, only supplies layout params before addView.
    View root = inflater.inflate(R.layout.layout_view_layer_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewLayerHeadBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block
    // and its resource name is reported.
    int id;
    // Example: with m_iv_avatar and m_iv_emoji found and m_svga_image missing, the third check
    // breaks out, wv_mic_wave is never searched, and the exception names m_svga_image.
    missingId: {
      id = R.id.m_iv_avatar;
      ShapeableImageView mIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mIvAvatar == null) {
        break missingId;
      }

      id = R.id.m_iv_emoji;
      ImageView mIvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (mIvEmoji == null) {
        break missingId;
      }

      id = R.id.m_svga_image;
      SVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      id = R.id.wv_mic_wave;
      CustomRippleView wvMicWave = ViewBindings.findChildViewById(rootView, id);
      if (wvMicWave == null) {
        break missingId;
      }

      // Every argument has been null-checked above, so the binding's @NonNull fields hold.
      return new LayoutViewLayerHeadBinding((ConstraintLayout) rootView, mIvAvatar, mIvEmoji, svgaImage,
          wvMicWave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
