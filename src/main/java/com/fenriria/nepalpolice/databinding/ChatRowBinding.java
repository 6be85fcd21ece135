/*
 * Binds a chat_row layout that holds two parallel sets of views, one suffixed Police and one
 * suffixed Public, each with a card, a circular logo image, a container and a message text.
 * inflate always passes through bind, which looks up all eight children under the RelativeLayout
 * root and stores them in the private constructor. If any id is absent, bind throws naming the
 * first missing one, so a returned binding has every field non-null.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Created only through inflate or bind. The root is kept privately and exposed through getRoot.
 */
public final class ChatRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvPolice;

  @NonNull
  public final CardView cvPublic;

  /**
   * CircleImageView comes from the de.hdodenhof library, so the layout must declare this exact
   * class under the id, or the cast in bind fails.
   */
  @NonNull
  public final CircleImageView ivLogoPolice;

  @NonNull
  public final CircleImageView ivLogoPublic;

  @NonNull
  public final LinearLayout llPolice;

  /**
   * A RelativeLayout, while its Police counterpart llPolice is a LinearLayout.
   */
  @NonNull
  public final RelativeLayout rlPublic;

  @NonNull
  public final AppCompatTextView tvMessagePolice;

  @NonNull
  public final AppCompatTextView tvMessagePublic;

  private ChatRowBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvPolice,
      @NonNull CardView cvPublic, @NonNull CircleImageView ivLogoPolice,
      @NonNull CircleImageView ivLogoPublic, @NonNull LinearLayout llPolice,
      @NonNull RelativeLayout rlPublic, @NonNull AppCompatTextView tvMessagePolice,
      @NonNull AppCompatTextView tvMessagePublic) {
    this.rootView = rootView;
    this.cvPolice = cvPolice;
    this.cvPublic = cvPublic;
    this.ivLogoPolice = ivLogoPolice;
    this.ivLogoPublic = ivLogoPublic;
    this.llPolice = llPolice;
    this.rlPublic = rlPublic;
    this.tvMessagePolice = tvMessagePolice;
    this.tvMessagePublic = tvMessagePublic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params while still returning the row
    // root. Attaching, if requested, happens below.
    View root = inflater.inflate(R.layout.chat_row, parent, false);
    // A true flag with a null parent would make this call dereference null, so callers must supply
    // a parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every lookup sets id first, so a null result leaves the block with id naming that view. For
    // example, if only tv_messagePublic is absent, seven lookups pass and the error names
    // tv_messagePublic.
    missingId: {
      id = R.id.cvPolice;
      CardView cvPolice = rootView.findViewById(id);
      if (cvPolice == null) {
        break missingId;
      }

      id = R.id.cvPublic;
      CardView cvPublic = rootView.findViewById(id);
      if (cvPublic == null) {
        break missingId;
      }

      id = R.id.iv_logoPolice;
      CircleImageView ivLogoPolice = rootView.findViewById(id);
      if (ivLogoPolice == null) {
        break missingId;
      }

      id = R.id.iv_logoPublic;
      CircleImageView ivLogoPublic = rootView.findViewById(id);
      if (ivLogoPublic == null) {
        break missingId;
      }

      id = R.id.llPolice;
      LinearLayout llPolice = rootView.findViewById(id);
      if (llPolice == null) {
        break missingId;
      }

      id = R.id.rlPublic;
      RelativeLayout rlPublic = rootView.findViewById(id);
      if (rlPublic == null) {
        break missingId;
      }

      id = R.id.tv_messagePolice;
      AppCompatTextView tvMessagePolice = rootView.findViewById(id);
      if (tvMessagePolice == null) {
        break missingId;
      }

      id = R.id.tv_messagePublic;
      AppCompatTextView tvMessagePublic = rootView.findViewById(id);
      if (tvMessagePublic == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null. The root is cast to RelativeLayout
      // here, so a root of another class throws ClassCastException.
      return new ChatRowBinding((RelativeLayout) rootView, cvPolice, cvPublic, ivLogoPolice,
          ivLogoPublic, llPolice, rlPublic, tvMessagePolice, tvMessagePublic);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
