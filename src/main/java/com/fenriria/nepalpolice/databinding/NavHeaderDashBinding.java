/*
 * Gives a typed reference to the CircleImageView with id ivProfilePic inside the nav_header_dash
 * layout, whose root must be a LinearLayout. Both inflate overloads end in bind, which finds that
 * single required id and either builds the binding or throws a NullPointerException naming it.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class NavHeaderDashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivProfilePic;

  private NavHeaderDashBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivProfilePic) {
    this.rootView = rootView;
    this.ivProfilePic = ivProfilePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderDashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderDashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root, while false keeps inflate returning the root;
    // the root is added to parent only afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.nav_header_dash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderDashBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block exits by break only when ivProfilePic is absent, so the
    // message always names that id.
    missingId: {
      id = R.id.ivProfilePic;
      CircleImageView ivProfilePic = rootView.findViewById(id);
      if (ivProfilePic == null) {
        break missingId;
      }

      return new NavHeaderDashBinding((LinearLayout) rootView, ivProfilePic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
