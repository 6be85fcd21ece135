/*
 * Binds the bottom_sheet_help_info layout, a LinearLayout root with a close icon, an image, a
 * message text and a WebView. Both inflate overloads call bind, which looks up the four children
 * in order and constructs the binding only if all four exist. Because the fields are final and set
 * once, the binding always refers to views from the single root it was built from.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class BottomSheetHelpInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final WebView webview;

  private BottomSheetHelpInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivImage,
      @NonNull AppCompatTextView tvMessage, @NonNull WebView webview) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.tvMessage = tvMessage;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetHelpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to insert the root into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetHelpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false yields parent-based layout parameters without
    // adding the view yet.
    View root = inflater.inflate(R.layout.bottom_sheet_help_info, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then the parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetHelpInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor and lands on the error path, with id set to
    // the lookup that returned null; if webview is the first missing view, the message names
    // webview.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = rootView.findViewById(R.id.ivImage);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = rootView.findViewById(R.id.tvMessage);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(R.id.webview);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or ClassCastException is thrown.
      return new BottomSheetHelpInfoBinding((LinearLayout) rootView, ivClose, ivImage, tvMessage,
          webview);
    }
    // Converts the failing numeric ID into its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
