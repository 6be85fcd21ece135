/*
 * Binds the content_osm layout, exposing an osmdroid MapView found under the RelativeLayout root.
 * The inflate overloads inflate the layout and pass its root to bind. bind looks up the single id
 * R.id.map and either builds the binding or throws with that id's resource name. A returned
 * binding therefore always holds a non-null map view.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;

import org.osmdroid.views.MapView;

public final class ContentOsmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the id map, not mapView, so renaming the id in the layout requires changing bind.
   */
  @NonNull
  public final MapView mapView;

  private ContentOsmBinding(@NonNull RelativeLayout rootView, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentOsmBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentOsmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind receives the layout's own root. Attaching happens
    // below if requested.
    View root = inflater.inflate(R.layout.content_osm, parent, false);
    // addView is called on parent, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentOsmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before the lookup so that the error path can name it. With one lookup it is
      // always R.id.map when the block is left.
      id = R.id.map;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      // Reached only when the map was found. A root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new ContentOsmBinding((RelativeLayout) rootView, mapView);
    }
    // Resolves R.id.map to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
