/*
 * Binds one fileinfo_audio_row item: a CardView with delete, play, stop and selection images, a
 * selection container and a title text. Inflating a new tree and binding an existing view both end
 * in bind. bind checks the six child ids one after another and throws on the first gap, so a
 * returned instance never holds a null view. The card root is stored as both rootView and
 * cvFileInfo, so getRoot and the public field return the same object.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class FileinfoAudioRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvFileInfo;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivStop;

  @NonNull
  public final AppCompatImageView ivVideoSelection;

  @NonNull
  public final LinearLayout llAudioSelection;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so every instance comes from bind, which passes only views it has confirmed are
   * non-null.
   */
  private FileinfoAudioRowBinding(@NonNull CardView rootView, @NonNull CardView cvFileInfo,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatImageView ivStop, @NonNull AppCompatImageView ivVideoSelection,
      @NonNull LinearLayout llAudioSelection, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cvFileInfo = cvFileInfo;
    this.ivDelete = ivDelete;
    this.ivPlay = ivPlay;
    this.ivStop = ivStop;
    this.ivVideoSelection = ivVideoSelection;
    this.llAudioSelection = llAudioSelection;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FileinfoAudioRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileinfoAudioRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater turn the card's layout_ attributes into LayoutParams for
    // that parent even when the card is not attached yet.
    View root = inflater.inflate(R.layout.fileinfo_audio_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileinfoAudioRowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    CardView cvFileInfo = (CardView) rootView;

    // For example, if ivDelete, ivPlay and ivStop resolve but ivVideoSelection does not, the block
    // exits with id equal to R.id.ivVideoSelection, and llAudioSelection and tvTitle are never
    // looked up.
    int id;
    missingId: {
      id = R.id.ivDelete;
      // ivDelete, ivPlay, ivStop and ivVideoSelection share the AppCompatImageView type, so each
      // is found only by its own id; the lookup order matters only for which missing id gets
      // reported.
      AppCompatImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivStop;
      AppCompatImageView ivStop = rootView.findViewById(id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.ivVideoSelection;
      AppCompatImageView ivVideoSelection = rootView.findViewById(id);
      if (ivVideoSelection == null) {
        break missingId;
      }

      id = R.id.llAudioSelection;
      LinearLayout llAudioSelection = rootView.findViewById(id);
      if (llAudioSelection == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Four arguments share the AppCompatImageView type, so their order must match the
      // constructor's or fields such as ivPlay and ivStop would point at the wrong images without
      // any error.
      return new FileinfoAudioRowBinding((CardView) rootView, cvFileInfo, ivDelete, ivPlay, ivStop,
          ivVideoSelection, llAudioSelection, tvTitle);
    }
    // getResources is taken from the root view, so the name is resolved against the resources the
    // row was inflated with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
