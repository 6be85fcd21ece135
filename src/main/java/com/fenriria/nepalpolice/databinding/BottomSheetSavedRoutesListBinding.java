/*
 * Binds the bottom_sheet_saved_routes_list layout, whose RelativeLayout root holds a search field,
 * a close icon, a RecyclerView of saved routes, an empty-state text and a title. Inflating by
 * either overload passes the root on to bind, which resolves the five children in a fixed order.
 * The binding is built only when all five are found. Otherwise bind throws with the name of the
 * first missing ID, so code reading the final fields can rely on each being non-null.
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

public final class BottomSheetSavedRoutesListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvSavedRoutes;

  @NonNull
  public final TextView tvEmptyState;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Called only from bind, after each argument has passed its null check.
   */
  private BottomSheetSavedRoutesListBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivClose, @NonNull RecyclerView rvSavedRoutes,
      @NonNull TextView tvEmptyState, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.rvSavedRoutes = rvSavedRoutes;
    this.tvEmptyState = tvEmptyState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSavedRoutesListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSavedRoutesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false applies its layout parameters while leaving
    // attachment to the flag below.
    View root = inflater.inflate(R.layout.bottom_sheet_saved_routes_list, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSavedRoutesListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // When a lookup returns null, control jumps past the return to the error path with id holding
    // that view's ID; if only tvTitle is missing, all earlier checks pass and the message names
    // tvTitle.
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

      id = R.id.rvSavedRoutes;
      RecyclerView rvSavedRoutes = rootView.findViewById(R.id.rvSavedRoutes);
      if (rvSavedRoutes == null) {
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

      // Throws ClassCastException if the supplied root is not a RelativeLayout.
      return new BottomSheetSavedRoutesListBinding((RelativeLayout) rootView, etSearch, ivClose,
          rvSavedRoutes, tvEmptyState, tvTitle);
    }
    // Converts the recorded numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
