/*
 * Holds typed references to the permission_frag2 layout, whose root is a RelativeLayout. inflate
 * builds the tree from R.layout.permission_frag2 and hands it to bind. bind requires one child,
 * ivBackground2, and passes it with the root to the private constructor.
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

public final class PermissionFrag2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackground2;

  private PermissionFrag2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBackground2) {
    this.rootView = rootView;
    this.ivBackground2 = ivBackground2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionFrag2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionFrag2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root itself is returned; a parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.permission_frag2, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionFrag2Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // If ivBackground2 is absent, the exception names com.fenriria.nepalpolice:id/ivBackground2.
      id = R.id.ivBackground2;
      AppCompatImageView ivBackground2 = rootView.findViewById(R.id.ivBackground2);
      if (ivBackground2 == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a missing ivBackground2 is reported even when the root
      // is not a RelativeLayout; otherwise a wrong root type throws ClassCastException here.
      return new PermissionFrag2Binding((RelativeLayout) rootView, ivBackground2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
