/*
 * Holds references to the two TextViews of the item_update_received_status_header layout, a
 * received-status label and a unique-number label, inside a LinearLayout root. The inflate
 * overloads inflate that layout and pass the result to bind, which finds both children once and
 * fails fast if either is absent.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class ItemUpdateReceivedStatusHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReceivedStatus;

  @NonNull
  public final TextView tvUniqueNumber;

  private ItemUpdateReceivedStatusHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvReceivedStatus, @NonNull TextView tvUniqueNumber) {
    this.rootView = rootView;
    this.tvReceivedStatus = tvReceivedStatus;
    this.tvUniqueNumber = tvUniqueNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateReceivedStatusHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdateReceivedStatusHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_update_received_status_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdateReceivedStatusHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The lookups run in field order: if tvReceivedStatus is missing, id is left as
    // R.id.tvReceivedStatus and tvUniqueNumber is never checked.
    missingId: {
      id = R.id.tvReceivedStatus;
      TextView tvReceivedStatus = rootView.findViewById(id);
      if (tvReceivedStatus == null) {
        break missingId;
      }

      id = R.id.tvUniqueNumber;
      TextView tvUniqueNumber = rootView.findViewById(id);
      if (tvUniqueNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws, after both lookups have already
      // succeeded.
      return new ItemUpdateReceivedStatusHeaderBinding((LinearLayout) rootView, tvReceivedStatus,
          tvUniqueNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
