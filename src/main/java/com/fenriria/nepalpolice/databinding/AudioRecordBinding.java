/*
 * Gives typed access to the audio-recording layout from R.layout.audio_record. bind resolves four
 * required children, a custom bar, start and stop recording cards, and a close image, under a
 * RelativeLayout root. It throws a NullPointerException naming the first ID it cannot find, in the
 * order written.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class AudioRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout customBar;

  @NonNull
  public final CardView cvStartRecording;

  @NonNull
  public final CardView cvStopRecording;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Private, so the references always come from bind after each one is checked for null.
   */
  private AudioRecordBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout customBar,
      @NonNull CardView cvStartRecording, @NonNull CardView cvStopRecording,
      @NonNull AppCompatImageView ivClose) {
    this.rootView = rootView;
    this.customBar = customBar;
    this.cvStartRecording = cvStartRecording;
    this.cvStopRecording = cvStopRecording;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Attachment, when requested, happens through addView on a
    // parent that must then be non-null.
    View root = inflater.inflate(R.layout.audio_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioRecordBinding bind(@NonNull View rootView) {
    // Keeps the ID under lookup so that a break leaves it naming the view that was absent.
    int id;
    missingId: {
      id = R.id.customBar;
      LinearLayout customBar = rootView.findViewById(id);
      if (customBar == null) {
        break missingId;
      }

      id = R.id.cvStartRecording;
      CardView cvStartRecording = rootView.findViewById(id);
      if (cvStartRecording == null) {
        break missingId;
      }

      id = R.id.cvStopRecording;
      CardView cvStopRecording = rootView.findViewById(id);
      if (cvStopRecording == null) {
        break missingId;
      }

      // The resource ID iv_close maps to the camel-case field ivClose.
      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Otherwise this cast throws ClassCastException rather
      // than the missing-view message.
      return new AudioRecordBinding((RelativeLayout) rootView, customBar, cvStartRecording,
          cvStopRecording, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
