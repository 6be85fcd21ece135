/*
 * Binds the views of the mycomplain_row layout, whose root is a CardView, to typed final fields.
 * inflate builds the tree and calls bind. bind casts the root first, then looks up seven child
 * views by ID in order, and constructs the binding only if all of them are found; otherwise it
 * throws a NullPointerException naming the first absent ID.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MycomplainRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind assigns the cast root to both, so this field involves no ID
   * lookup and can never fail the null check.
   */
  @NonNull
  public final CardView cvMyComplainRow;

  @NonNull
  public final CircleImageView ivIncidentCategory;

  @NonNull
  public final AppCompatTextView tvCategory;

  /**
   * Typed AppCompatImageView, as tvDetail is; the typed assignment in bind throws
   * ClassCastException if the element with this ID is another class.
   */
  @NonNull
  public final AppCompatImageView tvChat;

  @NonNull
  public final AppCompatTextView tvCreatedDate;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatImageView tvDetail;

  @NonNull
  public final AppCompatTextView tvStatus;

  private MycomplainRowBinding(@NonNull CardView rootView, @NonNull CardView cvMyComplainRow,
      @NonNull CircleImageView ivIncidentCategory, @NonNull AppCompatTextView tvCategory,
      @NonNull AppCompatImageView tvChat, @NonNull AppCompatTextView tvCreatedDate,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatImageView tvDetail,
      @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.cvMyComplainRow = cvMyComplainRow;
    this.ivIncidentCategory = ivIncidentCategory;
    this.tvCategory = tvCategory;
    this.tvChat = tvChat;
    this.tvCreatedDate = tvCreatedDate;
    this.tvDescription = tvDescription;
    this.tvDetail = tvDetail;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MycomplainRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MycomplainRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the CardView root LayoutParams from parent
    // without adding it. Pass false when the container adds children itself.
    View root = inflater.inflate(R.layout.mycomplain_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MycomplainRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView throws
      // ClassCastException at once, ahead of any missing-view check.
      CardView cvMyComplainRow = (CardView) rootView;

      id = R.id.ivIncidentCategory;
      CircleImageView ivIncidentCategory = rootView.findViewById(id);
      if (ivIncidentCategory == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      AppCompatTextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvChat;
      AppCompatImageView tvChat = rootView.findViewById(id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tvCreatedDate;
      AppCompatTextView tvCreatedDate = rootView.findViewById(id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      AppCompatImageView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new MycomplainRowBinding((CardView) rootView, cvMyComplainRow, ivIncidentCategory,
          tvCategory, tvChat, tvCreatedDate, tvDescription, tvDetail, tvStatus);
    }
    // Only the first absent ID in lookup order is named. For example, with tvCreatedDate and
    // tvStatus both absent, the message names tvCreatedDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
