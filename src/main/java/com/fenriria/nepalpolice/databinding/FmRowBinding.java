/*
 * Wraps the fm_row layout, a CardView root containing a circular logo image, play and stop icons
 * and a title text, with one final field per view. inflate builds the layout and hands it to bind.
 * bind resolves the four children by id before constructing the object, so no field is null once
 * the object exists.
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

public final class FmRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, because bind assigns both from the passed root, so code holding
   * either field refers to one card.
   */
  @NonNull
  public final CardView cvFileInfo;

  @NonNull
  public final CircleImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivStop;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FmRowBinding(@NonNull CardView rootView, @NonNull CardView cvFileInfo,
      @NonNull CircleImageView ivLogo, @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatImageView ivStop, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cvFileInfo = cvFileInfo;
    this.ivLogo = ivLogo;
    this.ivPlay = ivPlay;
    this.ivStop = ivStop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FmRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached. When attachToParent is true, addView attaches the row, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fm_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root card itself is the cvFileInfo view.
      CardView cvFileInfo = (CardView) rootView;

      // Lookups start here. The root was already cast to CardView above, before any id was
      // assigned, so a root of another type fails with ClassCastException rather than the
      // missing-view exception.
      id = R.id.ivLogo;
      CircleImageView ivLogo = (CircleImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = (AppCompatImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivStop;
      AppCompatImageView ivStop = (AppCompatImageView) rootView.findViewById(id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FmRowBinding((CardView) rootView, cvFileInfo, ivLogo, ivPlay, ivStop, tvTitle);
    }
    // Only the first missing id is reported, because the search stops at the first break. For
    // example, a row lacking both ivPlay and tvTitle yields a message naming ivPlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
