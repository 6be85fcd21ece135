/*
 * Wraps one inflated faq_list_row layout, whose root is a CardView, and keeps direct references to
 * its arrow image, toggle container and question and answer texts so callers skip repeated
 * lookups. Both inflate overloads end in bind, which resolves every child id once and either
 * returns a fully populated instance or throws. The fields are final, so a binding never points at
 * a partly found set of views. The root card is stored twice, as rootView for getRoot and as the
 * public cvFAQ.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class FaqListRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvFAQ;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final LinearLayout llToggle;

  @NonNull
  public final AppCompatTextView tvAnswer;

  @NonNull
  public final AppCompatTextView tvQuestion;

  private FaqListRowBinding(@NonNull CardView rootView, @NonNull CardView cvFAQ,
      @NonNull AppCompatImageView ivArrow, @NonNull LinearLayout llToggle,
      @NonNull AppCompatTextView tvAnswer, @NonNull AppCompatTextView tvQuestion) {
    this.rootView = rootView;
    this.cvFAQ = cvFAQ;
    this.ivArrow = ivArrow;
    this.llToggle = llToggle;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams from the root's layout_ attributes,
    // so whatever container later receives the view decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams from the root's layout_
    // attributes; attaching happens separately below, and attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.faq_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqListRowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    CardView cvFAQ = (CardView) rootView;

    // id always holds the last id looked up, so after a break it names exactly the view that was
    // not found; for example, if ivArrow and llToggle resolve but tvAnswer does not, id is
    // R.id.tvAnswer.
    int id;
    missingId: {
      id = R.id.ivArrow;
      AppCompatImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llToggle;
      LinearLayout llToggle = rootView.findViewById(id);
      if (llToggle == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      AppCompatTextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      AppCompatTextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      // rootView is cast again and passed twice, so getRoot and cvFAQ return the same object.
      return new FaqListRowBinding((CardView) rootView, cvFAQ, ivArrow, llToggle, tvAnswer,
          tvQuestion);
    }
    // getResourceName gives the package:type/entry form, so the message for the case above ends
    // with id/tvAnswer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
