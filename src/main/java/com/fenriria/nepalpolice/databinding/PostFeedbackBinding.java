/*
 * Wraps one inflated post_feedback layout, whose root must be a CoordinatorLayout, and exposes ten
 * of its child views as final fields. Both inflate methods hand the new tree to bind, and callers
 * can also pass an existing tree to bind directly. bind looks up every id in a fixed order and
 * builds an instance only when all are found, so a constructed binding never holds a null field.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class PostFeedbackBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; every view field below was found by searching
   * from it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView cvFeedbackType;

  @NonNull
  public final CardView cvRemarks;

  @NonNull
  public final CardView cvSubmit;

  @NonNull
  public final AppCompatEditText etRemarks;

  @NonNull
  public final AppCompatImageView ivFeedback;

  @NonNull
  public final NestedScrollView nsvFeedback;

  @NonNull
  public final AppCompatRatingBar rBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvFeedback;

  @NonNull
  public final AppCompatTextView tvRating;

  /**
   * Private so that instances come only from bind, after each argument has been checked for null.
   */
  private PostFeedbackBinding(@NonNull CoordinatorLayout rootView, @NonNull CardView cvFeedbackType,
      @NonNull CardView cvRemarks, @NonNull CardView cvSubmit, @NonNull AppCompatEditText etRemarks,
      @NonNull AppCompatImageView ivFeedback, @NonNull NestedScrollView nsvFeedback,
      @NonNull AppCompatRatingBar rBar, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvFeedback, @NonNull AppCompatTextView tvRating) {
    this.rootView = rootView;
    this.cvFeedbackType = cvFeedbackType;
    this.cvRemarks = cvRemarks;
    this.cvSubmit = cvSubmit;
    this.etRemarks = etRemarks;
    this.ivFeedback = ivFeedback;
    this.nsvFeedback = nsvFeedback;
    this.rBar = rBar;
    this.toolbar = toolbar;
    this.tvFeedback = tvFeedback;
    this.tvRating = tvRating;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the inflater return the layout's own root rather than
    // the parent, which is what bind needs; a non-null parent only supplies layout params here.
    View root = inflater.inflate(R.layout.post_feedback, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break skips the return and reaches the error lines with id still holding the failed
    // lookup; if ivFeedback is absent, id stays R.id.ivFeedback and the later views are never
    // searched.
    missingId: {
      id = R.id.cvFeedbackType;
      CardView cvFeedbackType = rootView.findViewById(id);
      if (cvFeedbackType == null) {
        break missingId;
      }

      id = R.id.cvRemarks;
      CardView cvRemarks = rootView.findViewById(id);
      if (cvRemarks == null) {
        break missingId;
      }

      id = R.id.cvSubmit;
      CardView cvSubmit = rootView.findViewById(id);
      if (cvSubmit == null) {
        break missingId;
      }

      id = R.id.etRemarks;
      AppCompatEditText etRemarks = rootView.findViewById(id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.ivFeedback;
      AppCompatImageView ivFeedback = rootView.findViewById(id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.nsvFeedback;
      NestedScrollView nsvFeedback = rootView.findViewById(id);
      if (nsvFeedback == null) {
        break missingId;
      }

      id = R.id.rBar;
      AppCompatRatingBar rBar = rootView.findViewById(id);
      if (rBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      AppCompatTextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvRating;
      AppCompatTextView tvRating = rootView.findViewById(id);
      if (tvRating == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a CoordinatorLayout, even
      // when all ten children exist.
      return new PostFeedbackBinding((CoordinatorLayout) rootView, cvFeedbackType, cvRemarks,
          cvSubmit, etRemarks, ivFeedback, nsvFeedback, rBar, toolbar, tvFeedback, tvRating);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message ends in something like ":id/ivFeedback".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
