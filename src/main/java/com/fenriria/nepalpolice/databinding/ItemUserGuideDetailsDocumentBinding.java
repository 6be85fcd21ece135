/*
 * Wraps the item_user_guide_details_document layout, whose root is a CardView containing a
 * CircleImageView download icon. inflate hands the new view to bind, which reuses the root as the
 * card field and looks up only the icon by ID.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemUserGuideDetailsDocumentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same CardView object as rootView: bind assigns the root here by casting it, not by
   * searching for an ID.
   */
  @NonNull
  public final CardView cvUserGuideDocument;

  @NonNull
  public final CircleImageView ivDownload;

  private ItemUserGuideDetailsDocumentBinding(@NonNull CardView rootView,
      @NonNull CardView cvUserGuideDocument, @NonNull CircleImageView ivDownload) {
    this.rootView = rootView;
    this.cvUserGuideDocument = cvUserGuideDocument;
    this.ivDownload = ivDownload;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserGuideDetailsDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserGuideDetailsDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_guide_details_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserGuideDetailsDocumentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    CardView cvUserGuideDocument = (CardView) rootView;

    // Only ivDownload is searched for, so this is the single ID the exception can ever report. The
    // root cast above runs first, so a non-CardView root fails with ClassCastException before any
    // lookup.
    int id;
    missingId: {
      id = R.id.ivDownload;
      CircleImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      return new ItemUserGuideDetailsDocumentBinding((CardView) rootView, cvUserGuideDocument,
          ivDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
