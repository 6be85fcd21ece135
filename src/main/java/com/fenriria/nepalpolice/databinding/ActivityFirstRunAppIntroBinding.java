/*
 * Wraps the activity_first_run_app_intro layout, whose root is a ConstraintLayout. The binding
 * exposes only that root, because no child view is bound.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class ActivityFirstRunAppIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityFirstRunAppIntroBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstRunAppIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstRunAppIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_first_run_app_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstRunAppIntroBinding bind(@NonNull View rootView) {
    // This is the only guard. Casting null succeeds in Java, so without the check a null root
    // would be stored silently instead of failing here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityFirstRunAppIntroBinding((ConstraintLayout) rootView);
  }
}
