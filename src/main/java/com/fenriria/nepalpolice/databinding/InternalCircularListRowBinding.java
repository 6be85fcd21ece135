/*
 * Holds direct references to the views of one circular list row, a CardView with an arrow icon and
 * three text views, so callers use fields instead of searching the view tree. Both inflate methods
 * build the tree from R.layout.internal_circular_list_row and pass its root to bind. bind can also
 * be given a row view that already exists. It finds every child before calling the private
 * constructor, so an instance is only returned when all fields are set; otherwise bind throws.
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

public final class InternalCircularListRowBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same view for this field and for cvIntranetCircular.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvIntranetCircular;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvPublishedDate;

  @NonNull
  public final AppCompatTextView tvTitle;

  private InternalCircularListRowBinding(@NonNull CardView rootView,
      @NonNull CardView cvIntranetCircular, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatTextView tvDetail, @NonNull AppCompatTextView tvPublishedDate,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cvIntranetCircular = cvIntranetCircular;
    this.ivArrow = ivArrow;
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
  public static InternalCircularListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternalCircularListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the row itself rather than parent, while
    // parent still supplies layout params. attachToParent must only be true with a non-null
    // parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.internal_circular_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternalCircularListRowBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException even when every child exists.
      CardView cvIntranetCircular = (CardView) rootView;

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      AppCompatTextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_published_date;
      AppCompatTextView tvPublishedDate = rootView.findViewById(id);
      if (tvPublishedDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new InternalCircularListRowBinding((CardView) rootView, cvIntranetCircular, ivArrow,
          tvDetail, tvPublishedDate, tvTitle);
    }
    // id holds the ID tried last. For example, if tv_detail is absent, the break leaves id at
    // R.id.tv_detail and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
