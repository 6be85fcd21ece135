/*
 * Wraps layout_notification_bell: a RelativeLayout root with a bell image, a CardView badge and an
 * unread-count text view. The inflate overloads inflate the layout and pass it to bind, which
 * finds the three children once and exposes them as final fields. Callers then update the badge
 * and count through these fields.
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

import com.fenriria.nepalpolice.R;

public final class LayoutNotificationBellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The badge container, found separately from the count text, so its visibility can be set apart
   * from the number it holds.
   */
  @NonNull
  public final CardView cvUnreadCountBadge;

  @NonNull
  public final AppCompatImageView ivNotificationBell;

  @NonNull
  public final AppCompatTextView tvUnreadNotificationCount;

  private LayoutNotificationBellBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvUnreadCountBadge, @NonNull AppCompatImageView ivNotificationBell,
      @NonNull AppCompatTextView tvUnreadNotificationCount) {
    this.rootView = rootView;
    this.cvUnreadCountBadge = cvUnreadCountBadge;
    this.ivNotificationBell = ivNotificationBell;
    this.tvUnreadNotificationCount = tvUnreadNotificationCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationBellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationBellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params; attaching happens solely when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_notification_bell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationBellBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each lookup sets id first, so a missing badge reports cvUnreadCountBadge and stops before
    // the bell image and count text are searched.
    missingId: {
      id = R.id.cvUnreadCountBadge;
      CardView cvUnreadCountBadge = rootView.findViewById(id);
      if (cvUnreadCountBadge == null) {
        break missingId;
      }

      id = R.id.ivNotificationBell;
      AppCompatImageView ivNotificationBell = rootView.findViewById(id);
      if (ivNotificationBell == null) {
        break missingId;
      }

      id = R.id.tvUnreadNotificationCount;
      AppCompatTextView tvUnreadNotificationCount = rootView.findViewById(id);
      if (tvUnreadNotificationCount == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails this cast after all three
      // lookups succeed.
      return new LayoutNotificationBellBinding((RelativeLayout) rootView, cvUnreadCountBadge,
          ivNotificationBell, tvUnreadNotificationCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
