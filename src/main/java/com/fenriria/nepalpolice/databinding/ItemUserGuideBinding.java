/*
 * Wraps the item_user_guide layout, a LinearLayout root with an arrow image and title,
 * description, detail and published-date text views. inflate builds the layout and delegates to
 * bind, which resolves all five children by ID in one pass. A binding instance therefore exists
 * only when every child was found, so each public field can be used without a null check.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class ItemUserGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private ItemUserGuideBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvDetail,
      @NonNull AppCompatTextView tvPublishedDate, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvDescription = tvDescription;
    this.tvDetail = tvDetail;
    this.tvPublishedDate = tvPublishedDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without the view being attached; addView runs only for a true
    // flag, so passing true with a null parent throws.
    View root = inflater.inflate(R.layout.item_user_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserGuideBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each lookup records its ID in id before searching, so the exception below reports exactly
    // the first absent view; with ivArrow present but tvDescription absent, the message names
    // tvDescription and the later three lookups are skipped.
    missingId: {
      id = R.id.ivArrow;
      AppCompatImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      AppCompatTextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvPublishedDate;
      AppCompatTextView tvPublishedDate = rootView.findViewById(id);
      if (tvPublishedDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // bind expects a LinearLayout root; a view of another type passes the lookups and then fails
      // on this cast.
      return new ItemUserGuideBinding((LinearLayout) rootView, ivArrow, tvDescription, tvDetail,
          tvPublishedDate, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
