/*
 * Binds the notification card layout: a Button, two image views and four text views held inside a
 * CardView root. Either inflate overload inflates the layout and finishes in bind, and bind also
 * accepts a view inflated elsewhere. bind checks the seven child IDs in field order and constructs
 * the binding only when each resolves, so all public fields are non-null. Otherwise it throws,
 * naming the first missing ID.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class ItemNotificationBinding implements ViewBinding {
  /**
   * Unlike the row bindings, the root here is a CardView, which getRoot returns with that narrowed
   * type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnOpenLink;

  /**
   * The two image fields use different types: ivImage must be an AppCompatImageView, while
   * ivNotificationBell only has to be an ImageView.
   */
  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final ImageView ivNotificationBell;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemNotificationBinding(@NonNull CardView rootView, @NonNull Button btnOpenLink,
      @NonNull AppCompatImageView ivImage, @NonNull ImageView ivNotificationBell,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnOpenLink = btnOpenLink;
    this.ivImage = ivImage;
    this.ivNotificationBell = ivNotificationBell;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but never attached by the inflater; attachment
    // happens only via the addView below.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by name.
    int id;
    // A null lookup breaks out with id set to that ID. For example, if btnOpenLink is missing, no
    // other view is looked up and the message names R.id.btnOpenLink.
    missingId: {
      id = R.id.btnOpenLink;
      Button btnOpenLink = (Button) rootView.findViewById(id);
      if (btnOpenLink == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = (AppCompatImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivNotificationBell;
      ImageView ivNotificationBell = (ImageView) rootView.findViewById(id);
      if (ivNotificationBell == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = (AppCompatTextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = (AppCompatTextView) rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = (AppCompatTextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed, even once all seven children were
      // found.
      return new ItemNotificationBinding((CardView) rootView, btnOpenLink, ivImage,
          ivNotificationBell, tvDate, tvDescription, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
