/*
 * Binds the bonuspack_bubble_black layout, a LinearLayout root holding a close button, a
 * container, an image, a title, a description, a subdescription and a more-info button. These
 * seven views are looked up once in bind and stored as final public fields. The snake_case IDs
 * become camelCase fields, for example bubble_container becomes bubbleContainer. Both inflate
 * overloads end in bind, so a binding object exists only when every child is present. Otherwise
 * bind throws an exception naming the first missing ID.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class BonuspackBubbleBlackBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot; the public fields cover only the
   * children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final LinearLayout bubbleContainer;

  @NonNull
  public final TextView bubbleDescription;

  @NonNull
  public final ImageView bubbleImage;

  @NonNull
  public final AppCompatButton bubbleMoreinfo;

  @NonNull
  public final TextView bubbleSubdescription;

  @NonNull
  public final TextView bubbleTitle;

  private BonuspackBubbleBlackBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull LinearLayout bubbleContainer,
      @NonNull TextView bubbleDescription, @NonNull ImageView bubbleImage,
      @NonNull AppCompatButton bubbleMoreinfo, @NonNull TextView bubbleSubdescription,
      @NonNull TextView bubbleTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.bubbleContainer = bubbleContainer;
    this.bubbleDescription = bubbleDescription;
    this.bubbleImage = bubbleImage;
    this.bubbleMoreinfo = bubbleMoreinfo;
    this.bubbleSubdescription = bubbleSubdescription;
    this.bubbleTitle = bubbleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonuspackBubbleBlackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so layout parameters from a container are
    // not applied and the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonuspackBubbleBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that attaching stays under the control of the
    // attachToParent flag below.
    View root = inflater.inflate(R.layout.bonuspack_bubble_black, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here on the addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonuspackBubbleBlackBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each check breaks out of this block on the first null, leaving id on that view's ID; for
    // instance, if bubble_image is absent, the lookups for bubble_moreinfo, bubble_subdescription
    // and bubble_title never run, and the error names bubble_image.
    missingId: {
      id = R.id.btnClose;
      AppCompatButton btnClose = rootView.findViewById(R.id.btnClose);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.bubble_container;
      // If the layout repeats an ID, findViewById returns the first match found in the subtree, so
      // the field refers to that view.
      LinearLayout bubbleContainer = rootView.findViewById(R.id.bubble_container);
      if (bubbleContainer == null) {
        break missingId;
      }

      id = R.id.bubble_description;
      TextView bubbleDescription = rootView.findViewById(R.id.bubble_description);
      if (bubbleDescription == null) {
        break missingId;
      }

      id = R.id.bubble_image;
      ImageView bubbleImage = rootView.findViewById(R.id.bubble_image);
      if (bubbleImage == null) {
        break missingId;
      }

      id = R.id.bubble_moreinfo;
      AppCompatButton bubbleMoreinfo = rootView.findViewById(R.id.bubble_moreinfo);
      if (bubbleMoreinfo == null) {
        break missingId;
      }

      id = R.id.bubble_subdescription;
      TextView bubbleSubdescription = rootView.findViewById(R.id.bubble_subdescription);
      if (bubbleSubdescription == null) {
        break missingId;
      }

      id = R.id.bubble_title;
      TextView bubbleTitle = rootView.findViewById(R.id.bubble_title);
      if (bubbleTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null views; the root cast fails with
      // ClassCastException if the inflated root is not a LinearLayout.
      return new BonuspackBubbleBlackBinding((LinearLayout) rootView, btnClose, bubbleContainer,
          bubbleDescription, bubbleImage, bubbleMoreinfo, bubbleSubdescription, bubbleTitle);
    }
    // Turns the recorded numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
