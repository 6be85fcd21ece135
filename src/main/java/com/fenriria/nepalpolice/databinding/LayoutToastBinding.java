/*
 * Wraps layout_toast: a MaterialCardView root that holds a message TextView. bind reuses the root
 * as the rootLayout field and looks up only tvMessage by ID.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenriria.nepalpolice.R;

public final class LayoutToastBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same card object as rootView, taken from the root by a cast in bind rather than by an ID
   * lookup.
   */
  @NonNull
  public final MaterialCardView rootLayout;

  @NonNull
  public final TextView tvMessage;

  private LayoutToastBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView rootLayout, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToastBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    MaterialCardView rootLayout = (MaterialCardView) rootView;

    int id;
    // The root cast above runs before this block, so a non-MaterialCardView root throws
    // ClassCastException before the message view is searched; tvMessage is the only ID the
    // exception can name.
    missingId: {
      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      return new LayoutToastBinding((MaterialCardView) rootView, rootLayout, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
