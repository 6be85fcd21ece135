/*
 * Binds the bottom_sheet_saved_locations_list layout, a RelativeLayout root with a search field, a
 * close icon, a RecyclerView of saved locations, an empty-state text and a title. Both inflate
 * paths end in bind, which looks up the five children by ID in order. The binding is created only
 * if none of them is null, and the views are then held in final fields for the binding's lifetime.
 * A missing child ends bind with an exception naming that ID.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

/**
 * Instances hold references to views, so a binding kept alive also keeps its whole view hierarchy
 * alive.
 */
public final class BottomSheetSavedLocationsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvSavedLocations;

  @NonNull
  public final TextView tvEmptyState;

  @NonNull
  public final AppCompatTextView tvTitle;

  private BottomSheetSavedLocationsListBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvSavedLocations, @NonNull TextView tvEmptyState,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.rvSavedLocations = rvSavedLocations;
    this.tvEmptyState = tvEmptyState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSavedLocationsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSavedLocationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching follows from attachToParent.
    View root = inflater.inflate(R.layout.bottom_sheet_saved_locations_list, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSavedLocationsListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of the block with id still set to that view's ID, so if
    // rvSavedLocations is missing, the message names it and the later lookups do not run.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(R.id.etSearch);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvSavedLocations;
      RecyclerView rvSavedLocations = rootView.findViewById(R.id.rvSavedLocations);
      if (rvSavedLocations == null) {
        break missingId;
      }

      id = R.id.tvEmptyState;
      TextView tvEmptyState = rootView.findViewById(R.id.tvEmptyState);
      if (tvEmptyState == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new BottomSheetSavedLocationsListBinding((RelativeLayout) rootView, etSearch, ivClose,
          rvSavedLocations, tvEmptyState, tvTitle);
    }
    // Turns the failing numeric ID into a resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
