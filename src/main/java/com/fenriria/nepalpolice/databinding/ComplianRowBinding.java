/*
 * Binds the complian_row layout, whose root is a CardView exposed both through getRoot and as
 * cvComplain. The two text views, tv_title and tv_titleNepali, are found by id in bind. Both
 * inflate overloads inflate the layout and call bind. bind throws naming the missing id when
 * either text view is absent, so a binding exists only with both present.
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

/**
 * Unlike the other bindings here, the root type is CardView, so getRoot returns a CardView.
 */
public final class ComplianRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as the root, taken by cast in bind rather than by id lookup.
   */
  @NonNull
  public final CardView cvComplain;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleNepali;

  private ComplianRowBinding(@NonNull CardView rootView, @NonNull CardView cvComplain,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTitleNepali) {
    this.rootView = rootView;
    this.cvComplain = cvComplain;
    this.tvTitle = tvTitle;
    this.tvTitleNepali = tvTitleNepali;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplianRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplianRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below so bind receives the card
    // itself.
    View root = inflater.inflate(R.layout.complian_row, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplianRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Cast from the root instead of looked up, so it can never be reported missing. A root that
      // is not a CardView throws ClassCastException here.
      CardView cvComplain = (CardView) rootView;

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_titleNepali;
      AppCompatTextView tvTitleNepali = rootView.findViewById(id);
      if (tvTitleNepali == null) {
        break missingId;
      }

      // Reached only when both text views were found. The root is passed twice, as rootView and
      // cvComplain.
      return new ComplianRowBinding((CardView) rootView, cvComplain, tvTitle, tvTitleNepali);
    }
    // Converts the id of the missing text view into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
