/*
 * Holds direct references to the views of the item_update_received_status_content layout: a
 * LinearLayout root with accept and reject ThemedButtons, their ThemedToggleButtonGroup and a
 * unique-number TextView. Both inflate overloads end in bind, and bind can also wrap a view that
 * is already inflated. bind looks each child up once, so callers read the public final fields
 * instead of calling findViewById again.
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

import nl.bryanderidder.themedtogglebuttongroup.ThemedButton;
import nl.bryanderidder.themedtogglebuttongroup.ThemedToggleButtonGroup;

public final class ItemUpdateReceivedStatusContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ThemedButton toggleButtonAccept;

  @NonNull
  public final ThemedButton toggleButtonReject;

  @NonNull
  public final ThemedToggleButtonGroup toggleGroup;

  @NonNull
  public final TextView tvUniqueNumber;

  private ItemUpdateReceivedStatusContentBinding(@NonNull LinearLayout rootView,
      @NonNull ThemedButton toggleButtonAccept, @NonNull ThemedButton toggleButtonReject,
      @NonNull ThemedToggleButtonGroup toggleGroup, @NonNull TextView tvUniqueNumber) {
    this.rootView = rootView;
    this.toggleButtonAccept = toggleButtonAccept;
    this.toggleButtonReject = toggleButtonReject;
    this.toggleGroup = toggleGroup;
    this.tvUniqueNumber = tvUniqueNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateReceivedStatusContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdateReceivedStatusContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach off lets the inflater take layout params from the parent
    // without adding the view. The view is added only when attachToParent is true, so a true flag
    // needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.item_update_received_status_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdateReceivedStatusContentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A failed lookup breaks past the return to the shared throw, and id still holds the ID being
    // looked up. If toggleButtonReject is absent, the message names toggleButtonReject and the
    // toggleGroup and tvUniqueNumber lookups never run.
    missingId: {
      id = R.id.toggleButtonAccept;
      ThemedButton toggleButtonAccept = rootView.findViewById(id);
      if (toggleButtonAccept == null) {
        break missingId;
      }

      id = R.id.toggleButtonReject;
      ThemedButton toggleButtonReject = rootView.findViewById(id);
      if (toggleButtonReject == null) {
        break missingId;
      }

      id = R.id.toggleGroup;
      ThemedToggleButtonGroup toggleGroup = rootView.findViewById(id);
      if (toggleGroup == null) {
        break missingId;
      }

      id = R.id.tvUniqueNumber;
      TextView tvUniqueNumber = rootView.findViewById(id);
      if (tvUniqueNumber == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException here even when all four children were found.
      return new ItemUpdateReceivedStatusContentBinding((LinearLayout) rootView, toggleButtonAccept,
          toggleButtonReject, toggleGroup, tvUniqueNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
