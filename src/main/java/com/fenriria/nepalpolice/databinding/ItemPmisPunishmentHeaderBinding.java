/*
 * Binds the item_pmis_punishment_header layout to a holder with seven text-view fields. It uses
 * the same field names and ID checks as ItemPmisPunishmentContentBinding but inflates a different
 * layout. inflate and bind share one path: inflate builds the view tree and hands it to bind,
 * which finds every view by ID and builds the holder only after all of them are present. The first
 * ID not found, checked from tvBodyOrStatus through tvSerialNumber, stops binding with a
 * NullPointerException that carries that ID's resource name.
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

public final class ItemPmisPunishmentHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvBodyOrStatus;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvGrade;

  @NonNull
  public final AppCompatTextView tvPost;

  @NonNull
  public final AppCompatTextView tvPunishment;

  @NonNull
  public final AppCompatTextView tvReview;

  @NonNull
  public final AppCompatTextView tvSerialNumber;

  private ItemPmisPunishmentHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvBodyOrStatus, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvGrade, @NonNull AppCompatTextView tvPost,
      @NonNull AppCompatTextView tvPunishment, @NonNull AppCompatTextView tvReview,
      @NonNull AppCompatTextView tvSerialNumber) {
    this.rootView = rootView;
    this.tvBodyOrStatus = tvBodyOrStatus;
    this.tvDate = tvDate;
    this.tvGrade = tvGrade;
    this.tvPost = tvPost;
    this.tvPunishment = tvPunishment;
    this.tvReview = tvReview;
    this.tvSerialNumber = tvSerialNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPmisPunishmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the item comes back on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPmisPunishmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on here: inflate with true would return parent, and bind must
    // receive the inflated item itself.
    View root = inflater.inflate(R.layout.item_pmis_punishment_header, parent, false);
    // On this branch parent cannot be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPmisPunishmentHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.tvBodyOrStatus;
      AppCompatTextView tvBodyOrStatus = rootView.findViewById(id);
      if (tvBodyOrStatus == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      AppCompatTextView tvGrade = rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvPost;
      AppCompatTextView tvPost = rootView.findViewById(id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tvPunishment;
      AppCompatTextView tvPunishment = rootView.findViewById(id);
      if (tvPunishment == null) {
        break missingId;
      }

      id = R.id.tvReview;
      AppCompatTextView tvReview = rootView.findViewById(id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tvSerialNumber;
      AppCompatTextView tvSerialNumber = rootView.findViewById(id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top element is not a LinearLayout.
      return new ItemPmisPunishmentHeaderBinding((LinearLayout) rootView, tvBodyOrStatus, tvDate,
          tvGrade, tvPost, tvPunishment, tvReview, tvSerialNumber);
    }
    // id holds whichever lookup broke out, for instance R.id.tvSerialNumber if only the last view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
