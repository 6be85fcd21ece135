/*
 * Binds the incident-category layout's progress bar, list and toolbar to typed fields. inflate
 * builds the tree from its resource, and bind looks up the three views by id in order. bind throws
 * a NullPointerException naming the first missing one, so a returned binding has no null fields.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class IncidentCategoryActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pBar;

  @NonNull
  public final RecyclerView rvIncidentCategory;

  @NonNull
  public final Toolbar toolbar;

  private IncidentCategoryActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pBar, @NonNull RecyclerView rvIncidentCategory,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.pBar = pBar;
    this.rvIncidentCategory = rvIncidentCategory;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncidentCategoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncidentCategoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand below rather than by the inflater, so the value returned is the
    // layout root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.incident_category_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncidentCategoryActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.pBar;
      ProgressBar pBar = rootView.findViewById(id);
      if (pBar == null) {
        break missingId;
      }

      id = R.id.rvIncidentCategory;
      RecyclerView rvIncidentCategory = rootView.findViewById(id);
      if (rvIncidentCategory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The field type is the AppCompat Toolbar, so a framework Toolbar element with this id in
      // the layout would fail this assignment's cast.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root must be a LinearLayout, or this
      // cast throws.
      return new IncidentCategoryActivityBinding((LinearLayout) rootView, pBar, rvIncidentCategory,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
