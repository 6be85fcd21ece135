/*
 * Binds the bottom_sheet_emergency_details_list layout, whose RelativeLayout root contains a
 * search field, a close icon, a RecyclerView, an empty-state text and a title. Callers get the
 * binding from either inflate overload, both of which call bind. Bind resolves the five children
 * by ID in a fixed order and builds the object only when all are found. The views are stored as
 * final fields, so later code reads them without further lookups, and a missing one ends bind with
 * an exception naming its ID.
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

public final class BottomSheetEmergencyDetailsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvEmergencyDetails;

  @NonNull
  public final TextView tvEmptyState;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this constructor, and only with non-null views found under the given root.
   */
  private BottomSheetEmergencyDetailsListBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvEmergencyDetails, @NonNull TextView tvEmptyState,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.rvEmergencyDetails = rvEmergencyDetails;
    this.tvEmptyState = tvEmptyState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEmergencyDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means no container layout parameters are applied, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEmergencyDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; whether the root is added is decided by
    // attachToParent below.
    View root = inflater.inflate(R.layout.bottom_sheet_emergency_details_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEmergencyDetailsListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // On the first null lookup, control leaves this block with id set to that view's ID. For
    // example, with etSearch and ivClose present but rvEmergencyDetails absent, the exception
    // message names rvEmergencyDetails and the remaining lookups are skipped.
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

      id = R.id.rvEmergencyDetails;
      RecyclerView rvEmergencyDetails = rootView.findViewById(R.id.rvEmergencyDetails);
      if (rvEmergencyDetails == null) {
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

      // The root is cast to RelativeLayout; a differently typed root passed to bind throws
      // ClassCastException.
      return new BottomSheetEmergencyDetailsListBinding((RelativeLayout) rootView, etSearch, ivClose,
          rvEmergencyDetails, tvEmptyState, tvTitle);
    }
    // Resolves the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
