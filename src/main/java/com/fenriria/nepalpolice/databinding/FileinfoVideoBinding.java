/*
 * Binds the fileinfo_video layout: a RelativeLayout root with a custom bar, close and full-screen
 * images, an ExoPlayer PlayerView, a bottom RelativeLayout and a RecyclerView. Each instance comes
 * from bind, reached directly or after inflate has built the tree. bind resolves all six children
 * or throws a NullPointerException naming the first missing id. Its fields match those of the
 * audio layout's binding apart from ivFullScreen, including a RecyclerView named rvAudio, yet the
 * two are separate types tied to different layout resources.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.fenriria.nepalpolice.R;

public final class FileinfoVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout customBar;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivFullScreen;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rvAudio;

  private FileinfoVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout customBar, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivFullScreen, @NonNull PlayerView playerView,
      @NonNull RelativeLayout rlBottom, @NonNull RecyclerView rvAudio) {
    this.rootView = rootView;
    this.customBar = customBar;
    this.ivClose = ivClose;
    this.ivFullScreen = ivFullScreen;
    this.playerView = playerView;
    this.rlBottom = rlBottom;
    this.rvAudio = rvAudio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileinfoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileinfoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fileinfo_video, parent, false);
    if (attachToParent) {
      // addView places the root after the parent's existing children; parent must be non-null
      // whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileinfoVideoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Six lookups run in a fixed order, customBar first and rvAudio last; with both ivFullScreen
    // and playerView absent, only ivFullScreen is reported because the block exits there.
    missingId: {
      id = R.id.customBar;
      LinearLayout customBar = rootView.findViewById(id);
      if (customBar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFullScreen;
      AppCompatImageView ivFullScreen = rootView.findViewById(id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.playerView;
      // The assignment casts to PlayerView, so a view with this id of another class throws
      // ClassCastException before the null check.
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rvAudio;
      RecyclerView rvAudio = rootView.findViewById(id);
      if (rvAudio == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeds; ivClose and ivFullScreen share a
      // type, so their argument order must match the constructor's.
      return new FileinfoVideoBinding((RelativeLayout) rootView, customBar, ivClose, ivFullScreen,
          playerView, rlBottom, rvAudio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
