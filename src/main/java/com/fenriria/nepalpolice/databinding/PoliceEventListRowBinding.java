/*
 * Gives typed access to the views of one police_event_list_row layout, whose CardView root is also
 * exposed as cvEventList. inflate builds the tree from that layout and passes the root to bind.
 * bind collects ivArrow, llToggle and six AppCompatTextView fields by ID. It stops at the first ID
 * that is not found and throws a NullPointerException naming it.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class PoliceEventListRowBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the root to be a CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind stores the cast root here instead of finding it by ID.
   */
  @NonNull
  public final CardView cvEventList;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final LinearLayout llToggle;

  @NonNull
  public final AppCompatTextView tvEventDescription;

  @NonNull
  public final AppCompatTextView tvEventLocation;

  @NonNull
  public final AppCompatTextView tvEventTitle;

  @NonNull
  public final AppCompatTextView tvHasAttended;

  @NonNull
  public final AppCompatTextView tvStartDatetime;

  @NonNull
  public final AppCompatTextView tvTimeOfArrival;

  /**
   * Private, so every instance comes from bind with all nine view arguments already checked
   * non-null.
   */
  private PoliceEventListRowBinding(@NonNull CardView rootView, @NonNull CardView cvEventList,
      @NonNull AppCompatImageView ivArrow, @NonNull LinearLayout llToggle,
      @NonNull AppCompatTextView tvEventDescription, @NonNull AppCompatTextView tvEventLocation,
      @NonNull AppCompatTextView tvEventTitle, @NonNull AppCompatTextView tvHasAttended,
      @NonNull AppCompatTextView tvStartDatetime, @NonNull AppCompatTextView tvTimeOfArrival) {
    this.rootView = rootView;
    this.cvEventList = cvEventList;
    this.ivArrow = ivArrow;
    this.llToggle = llToggle;
    this.tvEventDescription = tvEventDescription;
    this.tvEventLocation = tvEventLocation;
    this.tvEventTitle = tvEventTitle;
    this.tvHasAttended = tvHasAttended;
    this.tvStartDatetime = tvStartDatetime;
    this.tvTimeOfArrival = tvTimeOfArrival;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PoliceEventListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoliceEventListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; passing false stops the inflater from also adding the
    // row.
    View root = inflater.inflate(R.layout.police_event_list_row, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then a null parent throws NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoliceEventListRowBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Cast of the root with no lookup or null check; a root of another class throws
      // ClassCastException before any ID is tested.
      CardView cvEventList = (CardView) rootView;

      // The lookups run in this fixed order, so if ivArrow and tvEventTitle are both absent,
      // ivArrow is the one reported.
      id = R.id.ivArrow;
      // findViewById searches the root and its descendants; a view with this ID but another class
      // fails the implicit cast with ClassCastException.
      AppCompatImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llToggle;
      LinearLayout llToggle = rootView.findViewById(id);
      if (llToggle == null) {
        break missingId;
      }

      id = R.id.tvEventDescription;
      AppCompatTextView tvEventDescription = rootView.findViewById(id);
      if (tvEventDescription == null) {
        break missingId;
      }

      id = R.id.tvEventLocation;
      AppCompatTextView tvEventLocation = rootView.findViewById(id);
      if (tvEventLocation == null) {
        break missingId;
      }

      id = R.id.tvEventTitle;
      AppCompatTextView tvEventTitle = rootView.findViewById(id);
      if (tvEventTitle == null) {
        break missingId;
      }

      id = R.id.tvHasAttended;
      AppCompatTextView tvHasAttended = rootView.findViewById(id);
      if (tvHasAttended == null) {
        break missingId;
      }

      id = R.id.tvStartDatetime;
      AppCompatTextView tvStartDatetime = rootView.findViewById(id);
      if (tvStartDatetime == null) {
        break missingId;
      }

      id = R.id.tvTimeOfArrival;
      AppCompatTextView tvTimeOfArrival = rootView.findViewById(id);
      if (tvTimeOfArrival == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; rootView and cvEventList receive the same
      // view.
      return new PoliceEventListRowBinding((CardView) rootView, cvEventList, ivArrow, llToggle,
          tvEventDescription, tvEventLocation, tvEventTitle, tvHasAttended, tvStartDatetime,
          tvTimeOfArrival);
    }
    // id still holds the last ID tried, which is the one that returned null; getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
