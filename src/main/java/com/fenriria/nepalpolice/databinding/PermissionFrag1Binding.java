/*
 * Holds typed references to the permission_frag1 layout, whose root is a RelativeLayout. inflate
 * builds the tree from R.layout.permission_frag1 and hands it to bind. bind requires one child,
 * ivBackground, and passes it with the root to the private constructor.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class PermissionFrag1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackground;

  private PermissionFrag1Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBackground) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionFrag1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionFrag1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root itself is returned; a parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.permission_frag1, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionFrag1Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // If ivBackground is absent, the message reads Missing required view with ID:
      // com.fenriria.nepalpolice:id/ivBackground.
      id = R.id.ivBackground;
      AppCompatImageView ivBackground = rootView.findViewById(R.id.ivBackground);
      if (ivBackground == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a missing ivBackground is reported even when the root
      // is not a RelativeLayout; otherwise a wrong root type throws ClassCastException here.
      return new PermissionFrag1Binding((RelativeLayout) rootView, ivBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
