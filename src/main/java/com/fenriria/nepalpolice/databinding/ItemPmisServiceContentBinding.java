/*
 * Exposes the seven text views of the service content row layout as final fields. The inflate
 * overloads create the row from its layout resource and forward the root to bind. bind finds each
 * view by id below the root, breaks out at the first one missing, and otherwise passes all of them
 * to the private constructor. Callers that already hold an inflated row can call bind directly.
 * Failure is reported as a NullPointerException with the resource name of the missing id.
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

public final class ItemPmisServiceContentBinding implements ViewBinding {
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
   * Called only from bind, after all seven lookups succeed.
   */
  private ItemPmisServiceContentBinding(@NonNull LinearLayout rootView,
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
  public static ItemPmisServiceContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attachment, so the row is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPmisServiceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets layout parameters match that parent; attaching is
    // left to addView so the inflater returns the row and not the parent.
    View root = inflater.inflate(R.layout.item_pmis_service_content, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPmisServiceContentBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path can read the id that failed.
    int id;
    missingId: {
      // Lookups follow field order, so if tvActivity and tvServiceGroup are both absent, only
      // tvActivity is reported.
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

      // ClassCastException results here when bind gets a root that is not a LinearLayout.
      return new ItemPmisServiceContentBinding((LinearLayout) rootView, tvActivity, tvDate,
          tvOffice, tvOrderingBody, tvRank, tvSerialNumber, tvServiceGroup);
    }
    // The error carries the full resource name. For example, "Missing required view with ID:
    // com.fenriria.nepalpolice:id/tvOrderingBody".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
