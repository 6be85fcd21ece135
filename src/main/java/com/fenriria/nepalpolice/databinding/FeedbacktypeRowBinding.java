/*
 * Binds the feedbacktype_row layout, a CardView holding a single title text, for use as one row.
 * inflate builds the view tree, and bind resolves tvTitle by id, throwing with that id's resource
 * name if it cannot. The root card is exposed both through getRoot and through the public
 * cvFeedbackType field, which refer to one object.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class FeedbacktypeRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvFeedbackType;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FeedbacktypeRowBinding(@NonNull CardView rootView, @NonNull CardView cvFeedbackType,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cvFeedbackType = cvFeedbackType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbacktypeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbacktypeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feedbacktype_row, parent, false);
    // addView keeps the LayoutParams the inflater built from this parent and places the card after
    // the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbacktypeRowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    CardView cvFeedbackType = (CardView) rootView;

    // With only one required child, id can hold nothing but R.id.tvTitle when the exception path
    // is reached.
    int id;
    missingId: {
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast repeats the one made for cvFeedbackType, so a root that is not a CardView has
      // already thrown ClassCastException before any lookup.
      return new FeedbacktypeRowBinding((CardView) rootView, cvFeedbackType, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
