/*
 * Binds the item_background_music layout: a ConstraintLayout root with a barrier, avatar and shade
 * images, play and playing icons, a marquee title and three text views. inflate creates the tree
 * without attaching it during inflation and passes the root to bind. bind checks nine ids in a
 * fixed order and either builds the binding or throws a NullPointerException naming the first
 * absent id. There is no single-argument inflate, so callers always supply a parent (possibly
 * null) and the attach flag.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.sellatec.com.R;
import com.sellatec.com.widget.CustomMarqueeTextView;

public final class ItemBackgroundMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint helper rather than a drawn view, yet bind still requires it by id like every
   * other field.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ShapeableImageView ivMusicAvatar;

  @NonNull
  public final ImageView ivMusicPlay;

  @NonNull
  public final ImageView ivMusicPlaying;

  @NonNull
  public final ShapeableImageView ivMusicShade;

  /**
   * Marquee title looked up under m_tv_music_title. tvMusicTitle below comes from the separate id
   * tv_music_title, so both views must exist in the layout.
   */
  @NonNull
  public final CustomMarqueeTextView mTvMusicTitle;

  @NonNull
  public final TextView tvMusicContent;

  @NonNull
  public final TextView tvMusicTime;

  @NonNull
  public final TextView tvMusicTitle;

  private ItemBackgroundMusicBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ShapeableImageView ivMusicAvatar, @NonNull ImageView ivMusicPlay,
      @NonNull ImageView ivMusicPlaying, @NonNull ShapeableImageView ivMusicShade,
      @NonNull CustomMarqueeTextView mTvMusicTitle, @NonNull TextView tvMusicContent,
      @NonNull TextView tvMusicTime, @NonNull TextView tvMusicTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivMusicAvatar = ivMusicAvatar;
    this.ivMusicPlay = ivMusicPlay;
    this.ivMusicPlaying = ivMusicPlaying;
    this.ivMusicShade = ivMusicShade;
    this.mTvMusicTitle = mTvMusicTitle;
    this.tvMusicContent = tvMusicContent;
    this.tvMusicTime = tvMusicTime;
    this.tvMusicTitle = tvMusicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates against parent without attaching, so the inflater returns the item root. Attachment,
   * when asked for, goes through parent.addView and then needs a non-null parent.
   */
  @NonNull
  public static ItemBackgroundMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_background_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each failed lookup breaks out with id left at that lookup's value. For example, if
   * iv_music_play is absent, id is R.id.iv_music_play and the six later lookups never run.
   */
  @NonNull
  public static ItemBackgroundMusicBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.iv_music_avatar;
      ShapeableImageView ivMusicAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicAvatar == null) {
        break missingId;
      }

      id = R.id.iv_music_play;
      ImageView ivMusicPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicPlay == null) {
        break missingId;
      }

      id = R.id.iv_music_playing;
      ImageView ivMusicPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicPlaying == null) {
        break missingId;
      }

      id = R.id.iv_music_shade;
      ShapeableImageView ivMusicShade = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicShade == null) {
        break missingId;
      }

      id = R.id.m_tv_music_title;
      CustomMarqueeTextView mTvMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvMusicTitle == null) {
        break missingId;
      }

      id = R.id.tv_music_content;
      TextView tvMusicContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicContent == null) {
        break missingId;
      }

      id = R.id.tv_music_time;
      TextView tvMusicTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTime == null) {
        break missingId;
      }

      id = R.id.tv_music_title;
      TextView tvMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups found a view; the root is cast to ConstraintLayout, so
      // a different root type fails here.
      return new ItemBackgroundMusicBinding((ConstraintLayout) rootView, barrier, ivMusicAvatar,
          ivMusicPlay, ivMusicPlaying, ivMusicShade, mTvMusicTitle, tvMusicContent, tvMusicTime,
          tvMusicTitle);
    }
    // Reports the resource name, not the number, of the first id that had no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
