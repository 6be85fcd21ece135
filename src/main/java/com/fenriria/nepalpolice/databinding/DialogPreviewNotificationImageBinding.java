/*
 * Gives typed access to the dialog_preview_notification_image layout: a button, a close image and
 * a PhotoView, held with the FrameLayout root. inflate builds the tree and defers to bind, which
 * finds the three children by ID and returns a new instance. If a child is missing, bind throws a
 * NullPointerException naming the first one.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.fenriria.nepalpolice.R;

public final class DialogPreviewNotificationImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnOpenLink;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PhotoView pvImage;

  private DialogPreviewNotificationImageBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnOpenLink, @NonNull ImageView ivClose, @NonNull PhotoView pvImage) {
    this.rootView = rootView;
    this.btnOpenLink = btnOpenLink;
    this.ivClose = ivClose;
    this.pvImage = pvImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewNotificationImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreviewNotificationImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so parent only supplies layout params and
    // addView below attaches. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_preview_notification_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreviewNotificationImageBinding bind(@NonNull View rootView) {
    int id;
    // Checks run btnOpenLink, ivClose, pvImage. id is set before each one, so a break leaves it on
    // the missing view.
    missingId: {
      id = R.id.btnOpenLink;
      Button btnOpenLink = rootView.findViewById(id);
      if (btnOpenLink == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pvImage;
      PhotoView pvImage = rootView.findViewById(id);
      if (pvImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new DialogPreviewNotificationImageBinding((FrameLayout) rootView, btnOpenLink, ivClose,
          pvImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
