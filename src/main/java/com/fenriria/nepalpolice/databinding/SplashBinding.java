/*
 * Binds the splash layout. The inflate methods inflate R.layout.splash and hand its root to bind.
 * bind looks up the logo image, a LinearLayout and a text view by ID, and throws a
 * NullPointerException naming the first ID it cannot find. The root must be a RelativeLayout, and
 * it is stored both as rootView and as rlSplash.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class SplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final LinearLayout llNepalPolice;

  @NonNull
  public final RelativeLayout rlSplash;

  @NonNull
  public final AppCompatTextView tvNepalPolice;

  private SplashBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivLogo,
      @NonNull LinearLayout llNepalPolice, @NonNull RelativeLayout rlSplash,
      @NonNull AppCompatTextView tvNepalPolice) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.llNepalPolice = llNepalPolice;
    this.rlSplash = rlSplash;
    this.tvNepalPolice = tvNepalPolice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root, which bind casts.
    // Attaching to parent is done by hand just after, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block with id still set to the ID just tried, so the
    // message after the block names that view.
    missingId: {
      id = R.id.ivLogo;
      AppCompatImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llNepalPolice;
      LinearLayout llNepalPolice = rootView.findViewById(id);
      if (llNepalPolice == null) {
        break missingId;
      }

      // Cast from the root rather than found by ID, so it needs no null check. rlSplash and
      // rootView are one object.
      RelativeLayout rlSplash = (RelativeLayout) rootView;

      id = R.id.tvNepalPolice;
      AppCompatTextView tvNepalPolice = rootView.findViewById(id);
      if (tvNepalPolice == null) {
        break missingId;
      }

      return new SplashBinding((RelativeLayout) rootView, ivLogo, llNepalPolice, rlSplash,
          tvNepalPolice);
    }
    // Only reached after a break, so id always holds the ID of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
