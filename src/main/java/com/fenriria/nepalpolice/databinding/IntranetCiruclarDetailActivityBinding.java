/*
 * Holds direct references to the views of the circular detail screen: a LinearLayout root with a
 * toolbar, two text views and a WebView. Both inflate methods build the tree from
 * R.layout.intranet_ciruclar_detail_activity and pass its root to bind, which can also be given an
 * existing view. bind finds every child first and only then calls the private constructor, so a
 * returned instance never has a missing field; a missing child makes bind throw.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class IntranetCiruclarDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout llIntranetCircular;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCreated;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final WebView wvCircularDetail;

  private IntranetCiruclarDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llIntranetCircular, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvCreated, @NonNull AppCompatTextView tvTitle,
      @NonNull WebView wvCircularDetail) {
    this.rootView = rootView;
    this.llIntranetCircular = llIntranetCircular;
    this.toolbar = toolbar;
    this.tvCreated = tvCreated;
    this.tvTitle = tvTitle;
    this.wvCircularDetail = wvCircularDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntranetCiruclarDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntranetCiruclarDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root itself because attachToRoot is false; addView is only
    // reached when attachToParent is true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.intranet_ciruclar_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntranetCiruclarDetailActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Cast before the lookups: a root of another type fails here with ClassCastException.
      LinearLayout llIntranetCircular = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // This ID is camelCase while the others use underscores; each must match the layout's IDs
      // exactly, or the lookup returns null and bind throws.
      id = R.id.tvCreated;
      AppCompatTextView tvCreated = rootView.findViewById(id);
      if (tvCreated == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_circular_detail;
      // The result of findViewById is cast to the declared type on assignment, so a view with this
      // ID that is not a WebView throws ClassCastException before the null check.
      WebView wvCircularDetail = rootView.findViewById(id);
      if (wvCircularDetail == null) {
        break missingId;
      }

      return new IntranetCiruclarDetailActivityBinding((LinearLayout) rootView, llIntranetCircular,
          toolbar, tvCreated, tvTitle, wvCircularDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
