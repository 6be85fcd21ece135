/*
 * Binds the fragment_first_run_app_intro layout, a FrameLayout root holding one AppCompatImageView
 * with id ivImage. inflate creates the layout, and bind resolves the image before the private
 * constructor runs.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class FragmentFirstRunAppIntroBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  private FragmentFirstRunAppIntroBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstRunAppIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstRunAppIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws NullPointerException. If
    // attachToParent is false, the caller adds the returned root itself.
    View root = inflater.inflate(R.layout.fragment_first_run_app_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstRunAppIntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one child looked up, the id reported on failure can only be ivImage.
      id = R.id.ivImage;
      AppCompatImageView ivImage = (AppCompatImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a FrameLayout.
      return new FragmentFirstRunAppIntroBinding((FrameLayout) rootView, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
