/*
 * Binds the message layout to typed final fields: a CardView root holding a close icon, a
 * RelativeLayout and a text view. Either inflate overload builds the tree and hands it to bind.
 * bind finds ivClose, rlMessage and tvMessage in that order and stops at the first one absent,
 * throwing a NullPointerException that names it. Only a fully found set reaches the private
 * constructor.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class MessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the root; bind takes it by cast, not by ID.
   */
  @NonNull
  public final CardView cvMessage;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final AppCompatTextView tvMessage;

  private MessageBinding(@NonNull CardView rootView, @NonNull CardView cvMessage,
      @NonNull AppCompatImageView ivClose, @NonNull RelativeLayout rlMessage,
      @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.cvMessage = cvMessage;
    this.ivClose = ivClose;
    this.rlMessage = rlMessage;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller places the card.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that bind gets the card itself. The add below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      // Runs first, so a root of another type throws ClassCastException before any ID is checked.
      CardView cvMessage = (CardView) rootView;

      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlMessage;
      RelativeLayout rlMessage = rootView.findViewById(id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      return new MessageBinding((CardView) rootView, cvMessage, ivClose, rlMessage, tvMessage);
    }
    // Reached only by a break, with id naming the first missing view. For example, it names
    // R.id.rlMessage when ivClose was found but rlMessage was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
