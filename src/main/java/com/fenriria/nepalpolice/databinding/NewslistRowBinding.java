/*
 * Holds typed references to the newslist_row layout, whose root is a CardView. inflate builds the
 * tree and calls bind, which casts the root and then finds ivArrow, tvDescription, tvDetail,
 * tvPublishedDate and tvTitle by ID, in that order, before building the object. The root is
 * exposed both through getRoot and as the public cvNewsRow field, so both refer to the same
 * CardView.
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

public final class NewslistRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvNewsRow;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvPublishedDate;

  @NonNull
  public final AppCompatTextView tvTitle;

  private NewslistRowBinding(@NonNull CardView rootView, @NonNull CardView cvNewsRow,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvDetail, @NonNull AppCompatTextView tvPublishedDate,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cvNewsRow = cvNewsRow;
    this.ivArrow = ivArrow;
    this.tvDescription = tvDescription;
    this.tvDetail = tvDetail;
    this.tvPublishedDate = tvPublishedDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewslistRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row; the caller must attach getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewslistRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from parent
    // while still returning the row root itself.
    View root = inflater.inflate(R.layout.newslist_row, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewslistRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    CardView cvNewsRow = (CardView) rootView;

    // The cast to CardView just before this runs ahead of every lookup, so a root of another type
    // throws ClassCastException before any missing view can be reported.
    int id;
    // Lookups go in field order, so if tvDetail and tvTitle are both absent, only tvDetail is
    // named in the exception.
    missingId: {
      id = R.id.ivArrow;
      AppCompatImageView ivArrow = rootView.findViewById(R.id.ivArrow);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = rootView.findViewById(R.id.tvDescription);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      AppCompatTextView tvDetail = rootView.findViewById(R.id.tvDetail);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvPublishedDate;
      AppCompatTextView tvPublishedDate = rootView.findViewById(R.id.tvPublishedDate);
      if (tvPublishedDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already held in cvNewsRow.
      return new NewslistRowBinding((CardView) rootView, cvNewsRow, ivArrow, tvDescription,
          tvDetail, tvPublishedDate, tvTitle);
    }
    // Reports the full name, e.g. Missing required view with ID:
    // com.fenriria.nepalpolice:id/tvDetail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
