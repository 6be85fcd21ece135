/*
 * Binds the dialog_whats_new layout to typed fields for a close image, a RecyclerView and a title
 * text. inflate builds the tree, then bind looks up those three children by id. bind constructs
 * the object only when all three are found and throws a NullPointerException naming the first
 * missing id otherwise.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class DialogWhatsNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Only held here; filling the list, with an adapter and a layout manager, is left to the caller.
   */
  @NonNull
  public final RecyclerView rvWhatsNew;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogWhatsNewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvWhatsNew,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvWhatsNew = rvWhatsNew;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhatsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; the caller adds getRoot where it
    // should appear.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhatsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root, not the parent. An attach request is
    // honoured on the next line, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_whats_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhatsNewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the last lookup, so a break leaves it naming the view that was absent. For
    // example, if ivClose is found but rvWhatsNew is not, the message names rvWhatsNew.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvWhatsNew;
      RecyclerView rvWhatsNew = rootView.findViewById(id);
      if (rvWhatsNew == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's outer view to be a RelativeLayout.
      return new DialogWhatsNewBinding((RelativeLayout) rootView, ivClose, rvWhatsNew, tvTitle);
    }
    // Reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
