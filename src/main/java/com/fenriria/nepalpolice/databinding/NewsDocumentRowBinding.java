/*
 * Holds typed references to the news_document_row layout, whose root is a MaterialCardView.
 * inflate builds the tree and calls bind, which requires one child, ivDownload. The root is
 * exposed twice: as rootView through getRoot and as the public cvNewsDocument field.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenriria.nepalpolice.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NewsDocumentRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvNewsDocument;

  @NonNull
  public final CircleImageView ivDownload;

  private NewsDocumentRowBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvNewsDocument, @NonNull CircleImageView ivDownload) {
    this.rootView = rootView;
    this.cvNewsDocument = cvNewsDocument;
    this.ivDownload = ivDownload;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDocumentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDocumentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the row root, not the parent, is returned; attaching happens
    // below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.news_document_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDocumentRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    MaterialCardView cvNewsDocument = (MaterialCardView) rootView;

    // The root cast above runs before any lookup, so a root of the wrong type throws
    // ClassCastException even when ivDownload is present; cvNewsDocument and rootView end up as
    // the same object.
    int id;
    missingId: {
      id = R.id.ivDownload;
      CircleImageView ivDownload = rootView.findViewById(R.id.ivDownload);
      if (ivDownload == null) {
        break missingId;
      }

      return new NewsDocumentRowBinding((MaterialCardView) rootView, cvNewsDocument, ivDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
