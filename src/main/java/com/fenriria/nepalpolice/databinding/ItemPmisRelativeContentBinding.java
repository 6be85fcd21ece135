/*
 * Gives typed access to the six text views of the relative content row layout. Both inflate
 * overloads build the row from its layout resource and route the root through bind, the single
 * place where the views are found by id and checked. Only after all six lookups succeed does bind
 * call the private constructor, so a returned instance has no null field. A view absent from the
 * layout stops binding with a NullPointerException naming its id.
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

public final class ItemPmisRelativeContentBinding implements ViewBinding {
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
   * Reachable only through bind, which guarantees each argument was found.
   */
  private ItemPmisRelativeContentBinding(@NonNull LinearLayout rootView,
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
  public static ItemPmisRelativeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the caller adds the
    // root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPmisRelativeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pmis_relative_content, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPmisRelativeContentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the missing view's id.
    missingId: {
      // Order matters only for reporting: with tvNameInEnglish and tvSerialNumber both missing,
      // tvNameInEnglish is named.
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

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemPmisRelativeContentBinding((LinearLayout) rootView, tvNameInEnglish,
          tvNameInNepali, tvOccupation, tvRelation, tvReligion, tvSerialNumber);
    }
    // Example: a missing tvReligion yields "Missing required view with ID:
    // com.fenriria.nepalpolice:id/tvReligion".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
