/*
 * Gives typed access to the text views of the relative header row layout, with the same six field
 * names as the relative content binding but a different layout resource. Inflation goes through
 * bind, which resolves each id in turn inside the root and builds the holder only when none is
 * missing. Fields are final and assigned once in the private constructor. A missing view raises
 * NullPointerException, and a root of the wrong type raises ClassCastException at the cast.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class ItemPmisRelativeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvNameInEnglish;

  @NonNull
  public final AppCompatTextView tvNameInNepali;

  @NonNull
  public final AppCompatTextView tvOccupation;

  @NonNull
  public final AppCompatTextView tvRelation;

  @NonNull
  public final AppCompatTextView tvReligion;

  @NonNull
  public final AppCompatTextView tvSerialNumber;

  /**
   * Private, because bind passes only views it has already checked for null.
   */
  private ItemPmisRelativeHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvNameInEnglish, @NonNull AppCompatTextView tvNameInNepali,
      @NonNull AppCompatTextView tvOccupation, @NonNull AppCompatTextView tvRelation,
      @NonNull AppCompatTextView tvReligion, @NonNull AppCompatTextView tvSerialNumber) {
    this.rootView = rootView;
    this.tvNameInEnglish = tvNameInEnglish;
    this.tvNameInNepali = tvNameInNepali;
    this.tvOccupation = tvOccupation;
    this.tvRelation = tvRelation;
    this.tvReligion = tvReligion;
    this.tvSerialNumber = tvSerialNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPmisRelativeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root is returned without a parent and without container-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPmisRelativeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens below through addView, so the method
    // returns the row itself rather than the parent.
    View root = inflater.inflate(R.layout.item_pmis_relative_header, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPmisRelativeHeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, which after a break is the one that returned null.
    int id;
    missingId: {
      // Checks run in declaration order and stop at the first missing view, so at most one id is
      // reported per call.
      id = R.id.tvNameInEnglish;
      AppCompatTextView tvNameInEnglish = rootView.findViewById(id);
      if (tvNameInEnglish == null) {
        break missingId;
      }

      id = R.id.tvNameInNepali;
      AppCompatTextView tvNameInNepali = rootView.findViewById(id);
      if (tvNameInNepali == null) {
        break missingId;
      }

      id = R.id.tvOccupation;
      AppCompatTextView tvOccupation = rootView.findViewById(id);
      if (tvOccupation == null) {
        break missingId;
      }

      id = R.id.tvRelation;
      AppCompatTextView tvRelation = rootView.findViewById(id);
      if (tvRelation == null) {
        break missingId;
      }

      id = R.id.tvReligion;
      AppCompatTextView tvReligion = rootView.findViewById(id);
      if (tvReligion == null) {
        break missingId;
      }

      id = R.id.tvSerialNumber;
      AppCompatTextView tvSerialNumber = rootView.findViewById(id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      return new ItemPmisRelativeHeaderBinding((LinearLayout) rootView, tvNameInEnglish,
          tvNameInNepali, tvOccupation, tvRelation, tvReligion, tvSerialNumber);
    }
    // For example, a missing tvNameInNepali gives "Missing required view with ID:
    // com.fenriria.nepalpolice:id/tvNameInNepali".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
