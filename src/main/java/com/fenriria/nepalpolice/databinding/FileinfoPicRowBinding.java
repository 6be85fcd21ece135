/*
 * Binds one fileinfo_pic_row item: a CardView holding a delete image, a zoomable PhotoView, a
 * bottom RelativeLayout and a picture-count text. bind casts the root to CardView, then looks up
 * the four children in order, leaving at the first null and throwing a NullPointerException with
 * that id's resource name. Both inflate overloads end in bind. The root card is kept as both
 * rootView and cvBusPic, so either reaches the same object.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.fenriria.nepalpolice.R;

public final class FileinfoPicRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvBusPic;

  @NonNull
  public final AppCompatImageView ivDelete;

  /**
   * Typed as PhotoView rather than AppCompatImageView, so callers reach the zoom API of that
   * widget through this field without a cast.
   */
  @NonNull
  public final PhotoView ivPicture;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final AppCompatTextView tvPicCount;

  private FileinfoPicRowBinding(@NonNull CardView rootView, @NonNull CardView cvBusPic,
      @NonNull AppCompatImageView ivDelete, @NonNull PhotoView ivPicture,
      @NonNull RelativeLayout rlBottom, @NonNull AppCompatTextView tvPicCount) {
    this.rootView = rootView;
    this.cvBusPic = cvBusPic;
    this.ivDelete = ivDelete;
    this.ivPicture = ivPicture;
    this.rlBottom = rlBottom;
    this.tvPicCount = tvPicCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FileinfoPicRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileinfoPicRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false in this call so the inflater returns the card itself for bind; the parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fileinfo_pic_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileinfoPicRowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    CardView cvBusPic = (CardView) rootView;

    // The root cast before this block runs before any lookup, so a root that is not a CardView
    // throws ClassCastException rather than the missing-view message.
    int id;
    missingId: {
      id = R.id.ivDelete;
      AppCompatImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      PhotoView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tvPicCount;
      AppCompatTextView tvPicCount = rootView.findViewById(id);
      if (tvPicCount == null) {
        break missingId;
      }

      return new FileinfoPicRowBinding((CardView) rootView, cvBusPic, ivDelete, ivPicture, rlBottom,
          tvPicCount);
    }
    // For example, a layout without tvPicCount leaves id at R.id.tvPicCount after the first three
    // lookups succeed, and the thrown message ends with id/tvPicCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
