/*
 * Holds typed references to the opcr_webview layout, whose root is a RelativeLayout. inflate
 * builds the tree and calls bind, which casts the root and finds the single required child,
 * webView. The root is exposed both through getRoot and as the public rlLogin field.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class OpcrWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlLogin;

  @NonNull
  public final WebView webView;

  private OpcrWebviewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlLogin,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.rlLogin = rlLogin;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpcrWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpcrWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not the parent, because attachToRoot is always false; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.opcr_webview, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpcrWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    RelativeLayout rlLogin = (RelativeLayout) rootView;

    // The root cast above happens first, so a root that is not a RelativeLayout throws
    // ClassCastException before webView is looked up.
    int id;
    missingId: {
      id = R.id.webView;
      WebView webView = rootView.findViewById(R.id.webView);
      if (webView == null) {
        break missingId;
      }

      return new OpcrWebviewBinding((RelativeLayout) rootView, rlLogin, webView);
    }
    // A missing WebView is reported as com.fenriria.nepalpolice:id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
