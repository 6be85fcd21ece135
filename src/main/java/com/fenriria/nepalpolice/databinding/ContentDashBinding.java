/*
 * Binds the content_dash layout, whose only exposed view is its RelativeLayout root, available
 * through both getRoot and the container field. There are no child lookups, so bind checks only
 * that the root is non-null and casts it.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class ContentDashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  private ContentDashBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns this layout's root. The parent, if
    // present, only supplies layout params.
    View root = inflater.inflate(R.layout.content_dash, parent, false);
    // A true flag with a null parent fails at addView, so callers must pass a parent then.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDashBinding bind(@NonNull View rootView) {
    // This is the only failure path, because nothing is looked up by id. The exception message is
    // the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself. A root that is not a RelativeLayout throws
    // ClassCastException.
    RelativeLayout container = (RelativeLayout) rootView;

    return new ContentDashBinding((RelativeLayout) rootView, container);
  }
}
