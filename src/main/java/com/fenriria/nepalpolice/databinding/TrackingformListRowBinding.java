/*
 * Holds typed references to the views of one tracking form row, whose top view is a CardView. The
 * inflate overloads build the row and pass it to bind. bind resolves the arrow icon and the three
 * text views, fails on the first missing id, and packs them into a holder with final fields.
 * cvTrackingForm is never looked up by id: it is the root card itself, so that field and getRoot
 * return the same object.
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

public final class TrackingformListRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvTrackingForm;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvPublishedDate;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded.
   */
  private TrackingformListRowBinding(@NonNull final CardView rootView,
      @NonNull final CardView cvTrackingForm, @NonNull final AppCompatImageView ivArrow,
      @NonNull final AppCompatTextView tvDescription,
      @NonNull final AppCompatTextView tvPublishedDate, @NonNull final AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cvTrackingForm = cvTrackingForm;
    this.ivArrow = ivArrow;
    this.tvDescription = tvDescription;
    this.tvPublishedDate = tvPublishedDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackingformListRowBinding inflate(@NonNull final LayoutInflater inflater) {
    // A null parent and false attach give a detached row with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackingformListRowBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot stays false so the row view itself comes back rather than the parent. Adding it
    // by hand when attachToParent is true needs a non-null parent, or addView throws.
    final View root = inflater.inflate(R.layout.trackingform_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackingformListRowBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast instead of found by id, so a layout whose top view is not a CardView
      // fails here with ClassCastException before any child is checked.
      final CardView cvTrackingForm = (CardView) rootView;

      // The checks run in the order iv_arrow, tv_description, tv_published_date, tv_title, and
      // that order decides which id the error reports when several are absent.
      id = R.id.iv_arrow;
      final AppCompatImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_description;
      final AppCompatTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_published_date;
      final AppCompatTextView tvPublishedDate = rootView.findViewById(id);
      if (tvPublishedDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      final AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and cvTrackingForm receive the same CardView, so a change made through either
      // field affects the one view.
      return new TrackingformListRowBinding((CardView) rootView, cvTrackingForm, ivArrow,
          tvDescription, tvPublishedDate, tvTitle);
    }
    // id holds the id whose lookup just failed; its resource name becomes the NullPointerException
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
