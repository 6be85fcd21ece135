/*
 * Holds typed, final references to the views of the fm_list layout, whose root is a
 * CoordinatorLayout. inflate builds the layout from R.layout.fm_list and passes its root to bind.
 * bind finds all seven children by id and only then calls the private constructor, so no public
 * field of an instance is null.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class FmListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnStopFM;

  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar pBar;

  @NonNull
  public final RelativeLayout rlBottom1;

  @NonNull
  public final RecyclerView rvFM;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvFMTitle;

  private FmListBinding(@NonNull CoordinatorLayout rootView, @NonNull AppCompatButton btnStopFM,
      @NonNull View line, @NonNull ProgressBar pBar, @NonNull RelativeLayout rlBottom1,
      @NonNull RecyclerView rvFM, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvFMTitle) {
    this.rootView = rootView;
    this.btnStopFM = btnStopFM;
    this.line = line;
    this.pBar = pBar;
    this.rlBottom1 = rlBottom1;
    this.rvFM = rvFM;
    this.toolbar = toolbar;
    this.tvFMTitle = tvFMTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against a
    // container, and the view is left detached for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflater returns the layout
    // root itself rather than parent. The addView below does the attaching, and it throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before calling findViewById. A break out of this labeled block
    // therefore leaves id naming the first view that was not found, and no later views are
    // searched.
    missingId: {
      id = R.id.btnStopFM;
      AppCompatButton btnStopFM = (AppCompatButton) rootView.findViewById(id);
      if (btnStopFM == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.pBar;
      ProgressBar pBar = (ProgressBar) rootView.findViewById(id);
      if (pBar == null) {
        break missingId;
      }

      id = R.id.rlBottom1;
      RelativeLayout rlBottom1 = (RelativeLayout) rootView.findViewById(id);
      if (rlBottom1 == null) {
        break missingId;
      }

      id = R.id.rvFM;
      RecyclerView rvFM = (RecyclerView) rootView.findViewById(id);
      if (rvFM == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFMTitle;
      AppCompatTextView tvFMTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvFMTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root is cast to CoordinatorLayout here,
      // so a tree with another root type throws ClassCastException.
      return new FmListBinding((CoordinatorLayout) rootView, btnStopFM, line, pBar, rlBottom1, rvFM,
          toolbar, tvFMTitle);
    }
    // Turns the int id into its resource name, such as com.fenriria.nepalpolice:id/rvFM, so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
