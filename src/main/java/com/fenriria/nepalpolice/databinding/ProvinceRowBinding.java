/*
 * Binds the province_row layout, a CardView root holding a text view; bind treats the root itself
 * as cvProvince and looks up only tvProvince by id.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

public final class ProvinceRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvProvince;

  @NonNull
  public final AppCompatTextView tvProvince;

  private ProvinceRowBinding(@NonNull CardView rootView, @NonNull CardView cvProvince,
      @NonNull AppCompatTextView tvProvince) {
    this.rootView = rootView;
    this.cvProvince = cvProvince;
    this.tvProvince = tvProvince;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProvinceRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProvinceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only shapes layout params, and attaching with a null parent
    // would throw.
    View root = inflater.inflate(R.layout.province_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProvinceRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // cvProvince is the root, not a lookup, so it and getRoot return the same CardView; a root
      // of another type throws ClassCastException before any id check.
      CardView cvProvince = (CardView) rootView;

      // The only lookup that can fail; if it does, id still holds R.id.tvProvince for the message.
      id = R.id.tvProvince;
      AppCompatTextView tvProvince = rootView.findViewById(id);
      if (tvProvince == null) {
        break missingId;
      }

      return new ProvinceRowBinding((CardView) rootView, cvProvince, tvProvince);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
