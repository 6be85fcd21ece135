/*
 * Gives typed references to the views of the myincident_row layout, whose root is itself a
 * CardView. The inflate overloads inflate that layout and pass the root to bind. bind uses the
 * root as the card and finds each remaining child by id. It then either builds the binding through
 * the private constructor or throws a NullPointerException naming the first id it could not find.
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

public final class MyincidentRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvMyIncidentRow;

  @NonNull
  public final CircleImageView ivIncidentCategory;

  @NonNull
  public final AppCompatTextView tvCategory;

  /**
   * Declared as an image view despite its prefix, so text setters are not available on it; the
   * same holds for tvDetail.
   */
  @NonNull
  public final AppCompatImageView tvChat;

  @NonNull
  public final AppCompatTextView tvCreatedDate;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatImageView tvDetail;

  @NonNull
  public final AppCompatTextView tvStatus;

  private MyincidentRowBinding(@NonNull CardView rootView, @NonNull CardView cvMyIncidentRow,
      @NonNull CircleImageView ivIncidentCategory, @NonNull AppCompatTextView tvCategory,
      @NonNull AppCompatImageView tvChat, @NonNull AppCompatTextView tvCreatedDate,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatImageView tvDetail,
      @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.cvMyIncidentRow = cvMyIncidentRow;
    this.ivIncidentCategory = ivIncidentCategory;
    this.tvCategory = tvCategory;
    this.tvChat = tvChat;
    this.tvCreatedDate = tvCreatedDate;
    this.tvDescription = tvDescription;
    this.tvDetail = tvDetail;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyincidentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyincidentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build the root's LayoutParams; attaching is left to the
    // addView below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.myincident_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyincidentRowBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported below.
    int id;
    missingId: {
      // The card is the root view itself, taken by a cast instead of a lookup. No id is checked
      // for it, and a root of another type fails with ClassCastException before any break can
      // happen.
      CardView cvMyIncidentRow = (CardView) rootView;

      id = R.id.ivIncidentCategory;
      CircleImageView ivIncidentCategory = rootView.findViewById(id);
      if (ivIncidentCategory == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      AppCompatTextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvChat;
      AppCompatImageView tvChat = rootView.findViewById(id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tvCreatedDate;
      AppCompatTextView tvCreatedDate = rootView.findViewById(id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      AppCompatImageView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The same object is passed as both rootView and cvMyIncidentRow, so getRoot() and
      // cvMyIncidentRow refer to one view.
      return new MyincidentRowBinding((CardView) rootView, cvMyIncidentRow, ivIncidentCategory,
          tvCategory, tvChat, tvCreatedDate, tvDescription, tvDetail, tvStatus);
    }
    // id holds the last value assigned before the break, for instance the tvStatus id when only
    // that view is absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
