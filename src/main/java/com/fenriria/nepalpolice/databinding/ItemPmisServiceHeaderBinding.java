/*
 * Maps the service header row layout onto seven text view fields, with the same names as the
 * service content binding but bound from a separate layout resource. Inflation and binding are
 * split: inflate creates the row and optionally adds it to a parent, then bind locates each view
 * by id in a fixed order. The private constructor runs only when every lookup found a view, so
 * fields are never null. Otherwise a NullPointerException names the first missing id.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class ItemPmisServiceHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvActivity;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvOffice;

  @NonNull
  public final AppCompatTextView tvOrderingBody;

  @NonNull
  public final AppCompatTextView tvRank;

  @NonNull
  public final AppCompatTextView tvSerialNumber;

  @NonNull
  public final AppCompatTextView tvServiceGroup;

  /**
   * Private so that instances exist only after bind has verified every view.
   */
  private ItemPmisServiceHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvActivity, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvOffice, @NonNull AppCompatTextView tvOrderingBody,
      @NonNull AppCompatTextView tvRank, @NonNull AppCompatTextView tvSerialNumber,
      @NonNull AppCompatTextView tvServiceGroup) {
    this.rootView = rootView;
    this.tvActivity = tvActivity;
    this.tvDate = tvDate;
    this.tvOffice = tvOffice;
    this.tvOrderingBody = tvOrderingBody;
    this.tvRank = tvRank;
    this.tvSerialNumber = tvSerialNumber;
    this.tvServiceGroup = tvServiceGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPmisServiceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPmisServiceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the row itself, and addView below does the
    // attaching when asked.
    View root = inflater.inflate(R.layout.item_pmis_service_header, parent, false);
    // A null parent with this flag set fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPmisServiceHeaderBinding bind(@NonNull View rootView) {
    // After a break, id still names the lookup that returned null, which the error path turns into
    // a resource name.
    int id;
    missingId: {
      // Stops at the first absent view: with tvDate and tvRank missing, the message names tvDate.
      id = R.id.tvActivity;
      AppCompatTextView tvActivity = rootView.findViewById(id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvOffice;
      AppCompatTextView tvOffice = rootView.findViewById(id);
      if (tvOffice == null) {
        break missingId;
      }

      id = R.id.tvOrderingBody;
      AppCompatTextView tvOrderingBody = rootView.findViewById(id);
      if (tvOrderingBody == null) {
        break missingId;
      }

      id = R.id.tvRank;
      AppCompatTextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvSerialNumber;
      AppCompatTextView tvSerialNumber = rootView.findViewById(id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      id = R.id.tvServiceGroup;
      AppCompatTextView tvServiceGroup = rootView.findViewById(id);
      if (tvServiceGroup == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and any other type fails this cast.
      return new ItemPmisServiceHeaderBinding((LinearLayout) rootView, tvActivity, tvDate,
          tvOffice, tvOrderingBody, tvRank, tvSerialNumber, tvServiceGroup);
    }
    // For example, a missing tvRank gives "Missing required view with ID:
    // com.fenriria.nepalpolice:id/tvRank".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
