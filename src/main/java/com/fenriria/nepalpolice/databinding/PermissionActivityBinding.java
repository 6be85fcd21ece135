/*
 * Holds the permission_activity layout, whose root is a LinearLayout; no child views are looked up
 * by ID. inflate builds the tree and bind wraps the root, so the object only gives access to the
 * root through getRoot.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class PermissionActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PermissionActivityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.permission_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionActivityBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-view case, so a null rootView is rejected here; a
    // non-null root of another type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PermissionActivityBinding((LinearLayout) rootView);
  }
}
