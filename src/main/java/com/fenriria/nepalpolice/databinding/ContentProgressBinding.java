/*
 * Gives typed access to the views of the content_progress layout: a CardView, a ProgressWheel and
 * the RelativeLayout root. Both inflate overloads build the view tree and pass it to bind. bind
 * finds each child by ID and wraps them in a new instance whose fields are final. If a child is
 * absent, it throws a NullPointerException that names the first one missing.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public final class ContentProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvTryAgain;

  @NonNull
  public final ProgressWheel progressWheel;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout rlContentProgress;

  private ContentProgressBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvTryAgain,
      @NonNull ProgressWheel progressWheel, @NonNull RelativeLayout rlContentProgress) {
    this.rootView = rootView;
    this.cvTryAgain = cvTryAgain;
    this.progressWheel = progressWheel;
    this.rlContentProgress = rlContentProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The caller's flag is not forwarded, so a non-null parent only supplies layout params and the
    // addView below does the attaching. If attachToParent is true and parent is null, addView
    // throws.
    View root = inflater.inflate(R.layout.content_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentProgressBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was missing,
    // with cvTryAgain checked before progress_wheel.
    missingId: {
      id = R.id.cvTryAgain;
      CardView cvTryAgain = rootView.findViewById(id);
      if (cvTryAgain == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      ProgressWheel progressWheel = rootView.findViewById(id);
      if (progressWheel == null) {
        break missingId;
      }

      RelativeLayout rlContentProgress = (RelativeLayout) rootView;

      return new ContentProgressBinding((RelativeLayout) rootView, cvTryAgain, progressWheel,
          rlContentProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
