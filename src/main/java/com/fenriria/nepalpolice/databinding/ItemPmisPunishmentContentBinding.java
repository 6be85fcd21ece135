/*
 * Binds the item_pmis_punishment_content layout to a holder whose seven public fields are the text
 * views found in it. Callers use one of the inflate overloads or pass an existing view to bind.
 * Either way bind does all the lookups, and the private constructor runs only when all seven
 * succeed, so a holder never carries a null view. The checks run in field order from
 * tvBodyOrStatus to tvSerialNumber, and the first absent ID ends the search with a
 * NullPointerException naming it.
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

public final class ItemPmisPunishmentContentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind requires the root to be a LinearLayout.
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

  /**
   * Private, so instances come only from bind after all seven lookups have passed.
   */
  private ItemPmisPunishmentContentBinding(@NonNull LinearLayout rootView,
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
  public static ItemPmisPunishmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPmisPunishmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it supplies layout params for the root, but attaching is left to the
    // next step so that root stays the item view rather than the parent that inflate returns on
    // attach.
    View root = inflater.inflate(R.layout.item_pmis_punishment_content, parent, false);
    // Requires a non-null parent, as addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPmisPunishmentContentBinding bind(@NonNull View rootView) {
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

      // A root of any class other than LinearLayout throws ClassCastException at this cast.
      return new ItemPmisPunishmentContentBinding((LinearLayout) rootView, tvBodyOrStatus, tvDate,
          tvGrade, tvPost, tvPunishment, tvReview, tvSerialNumber);
    }
    // Turns the failing ID into its resource name for the message, e.g. R.id.tvPost when the first
    // three views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
