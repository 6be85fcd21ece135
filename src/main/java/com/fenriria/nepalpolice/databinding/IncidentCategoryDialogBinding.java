/*
 * Binds the incident-category dialog layout's close image and category list to typed fields.
 * inflate builds the tree from its resource, and bind looks up both views by id, ivClose first.
 * bind throws a NullPointerException that names the first view found absent.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class IncidentCategoryDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvIncidentCategory;

  private IncidentCategoryDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvIncidentCategory) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvIncidentCategory = rvIncidentCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncidentCategoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncidentCategoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root is returned, while a given parent still provides
    // LayoutParams. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.incident_category_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both views are missing, only ivClose is reported, since its check breaks before the list is
   * looked up.
   */
  @NonNull
  public static IncidentCategoryDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvIncidentCategory;
      RecyclerView rvIncidentCategory = rootView.findViewById(id);
      if (rvIncidentCategory == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. A root that is not a LinearLayout makes this cast
      // throw ClassCastException.
      return new IncidentCategoryDialogBinding((LinearLayout) rootView, ivClose,
          rvIncidentCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
