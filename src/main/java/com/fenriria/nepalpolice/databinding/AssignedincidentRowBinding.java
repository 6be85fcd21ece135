/*
 * Gives typed access to one row of the assigned-incident list, inflated from
 * R.layout.assignedincident_row. bind treats the root itself as the row card. It then looks up
 * five required children, an arrow image, a category image and three text views, and fails with a
 * NullPointerException naming the first missing ID. The root must be a CardView, because it is
 * cast twice and stored in two fields.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AssignedincidentRowBinding implements ViewBinding {
  /**
   * Points to the same CardView object as cvAssignedIncidentRow, because bind passes the root for
   * both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvAssignedIncidentRow;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final CircleImageView ivIncidentCategory;

  @NonNull
  public final AppCompatTextView tvAssignedDate;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvDetail;

  /**
   * Private, so construction goes through bind, which has resolved and null-checked every view.
   */
  private AssignedincidentRowBinding(@NonNull CardView rootView,
      @NonNull CardView cvAssignedIncidentRow, @NonNull AppCompatImageView ivArrow,
      @NonNull CircleImageView ivIncidentCategory, @NonNull AppCompatTextView tvAssignedDate,
      @NonNull AppCompatTextView tvCategory, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvDetail) {
    this.rootView = rootView;
    this.cvAssignedIncidentRow = cvAssignedIncidentRow;
    this.ivArrow = ivArrow;
    this.ivIncidentCategory = ivIncidentCategory;
    this.tvAssignedDate = tvAssignedDate;
    this.tvCategory = tvCategory;
    this.tvDescription = tvDescription;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignedincidentRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignedincidentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the caller's flag and addView below rather than to the inflater. A true
    // flag requires a non-null parent.
    View root = inflater.inflate(R.layout.assignedincident_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignedincidentRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The row card is the root view itself, so it needs no lookup and cannot be missing. No id
      // is assigned before this cast. If the cast fails, it throws ClassCastException before any
      // ID lookup.
      CardView cvAssignedIncidentRow = (CardView) rootView;

      // Every break below follows an assignment to id, which is why the exception after the block
      // can always use it.
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_incident_category;
      CircleImageView ivIncidentCategory = rootView.findViewById(id);
      if (ivIncidentCategory == null) {
        break missingId;
      }

      id = R.id.tvAssignedDate;
      AppCompatTextView tvAssignedDate = rootView.findViewById(id);
      if (tvAssignedDate == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      AppCompatTextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      AppCompatTextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so both fields refer to the same instance.
      return new AssignedincidentRowBinding((CardView) rootView, cvAssignedIncidentRow, ivArrow,
          ivIncidentCategory, tvAssignedDate, tvCategory, tvDescription, tvDetail);
    }
    // Converts the failing numeric ID into its resource name for the message, for example one
    // ending in "id/tvDetail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
