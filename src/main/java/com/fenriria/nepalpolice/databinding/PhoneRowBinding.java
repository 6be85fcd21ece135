/*
 * Wraps an inflated phone_row layout so callers reach its views through typed fields instead of
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind. bind checks
 * that the root is a CardView and that a ListView with ID lvPhone exists beneath it, then stores
 * both references. A missing lvPhone ends in a NullPointerException that names that ID.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class PhoneRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, because bind assigns the cast root here rather than searching for a
   * child.
   */
  @NonNull
  public final CardView cvEmergencyDetail;

  @NonNull
  public final ListView lvPhone;

  private PhoneRowBinding(@NonNull CardView rootView, @NonNull CardView cvEmergencyDetail,
      @NonNull ListView lvPhone) {
    this.rootView = rootView;
    this.cvEmergencyDetail = cvEmergencyDetail;
    this.lvPhone = lvPhone;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so parent only supplies layout
    // params; the addView below does the attaching, and a true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.phone_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneRowBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      CardView cvEmergencyDetail = (CardView) rootView;

      // The only lookup here, so any missing-view message from this binding names lvPhone.
      id = R.id.lvPhone;
      ListView lvPhone = rootView.findViewById(id);
      if (lvPhone == null) {
        break missingId;
      }

      return new PhoneRowBinding((CardView) rootView, cvEmergencyDetail, lvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
