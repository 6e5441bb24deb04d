/*
 * Binds the background-music screen's root LinearLayout and its views into final fields: an
 * included toolbar title, an add-music row and its label, and a RecyclerView. inflate builds the
 * view tree and passes it to bind. bind looks up each id in turn and either returns a filled
 * instance or throws, naming the first id it could not find. The included toolbar gets its own
 * ModuleBaseLayoutToolbarTitleBinding, built from the included root view.
 */
package com.sellatec.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sellatec.com.R;

public final class BackgroundMusicActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout mRootView;

  @NonNull
  public final ModuleBaseLayoutToolbarTitleBinding includeTitle;

  @NonNull
  public final LinearLayout llAddMusic;

  @NonNull
  public final RecyclerView rvReport;

  @NonNull
  public final TextView tvAddMusic;

  private BackgroundMusicActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ModuleBaseLayoutToolbarTitleBinding includeTitle, @NonNull LinearLayout llAddMusic,
      @NonNull RecyclerView rvReport, @NonNull TextView tvAddMusic) {
    this.mRootView = rootView;
    this.includeTitle = includeTitle;
    this.llAddMusic = llAddMusic;
    this.rvReport = rvReport;
    this.tvAddMusic = tvAddMusic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return mRootView;
  }

  @NonNull
  public static BackgroundMusicActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroundMusicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and the view is added
    // explicitly below; passing attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.background_music_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundMusicActivityBinding bind(@NonNull View rootView) {
    // id of the view being looked up, reported if it is missing
    int id;
    // Any failed lookup breaks out of this block with id still naming the view that was not found;
    // reaching the return means all four were found.
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, R.id.include_title);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested bind can throw on its own if the included layout lacks one of its required
      // views.
      ModuleBaseLayoutToolbarTitleBinding binding_includeTitle = ModuleBaseLayoutToolbarTitleBinding.bind(includeTitle);

      id = R.id.ll_add_music;
      LinearLayout llAddMusic = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_add_music);
      if (llAddMusic == null) {
        break missingId;
      }

      id = R.id.rv_report;
      RecyclerView rvReport = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_report);
      if (rvReport == null) {
        break missingId;
      }

      id = R.id.tv_add_music;
      TextView tvAddMusic = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_add_music);
      if (tvAddMusic == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new BackgroundMusicActivityBinding((LinearLayout) rootView, binding_includeTitle,
          llAddMusic, rvReport, tvAddMusic);
    }
    // For example, a missing rv_report leaves id at R.id.rv_report, so the message ends with its
    // full resource name, such as one ending in id/rv_report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
