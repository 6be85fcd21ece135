/*
 * Holds typed, final references to the views of the activity_old_gps_tracker layout, so the screen
 * can reach its buttons, cards, map, WebView and text views without repeated lookups. Both inflate
 * overloads build the view tree and hand its root to bind. bind looks each view up by id in a
 * fixed order and passes the results to the private constructor. It either returns a complete
 * instance or throws, so a caller never sees a partly filled binding. The root must be a
 * ConstraintLayout, and it is exposed twice: through getRoot and as rootLayout.
 */
package com.fenriria.nepalpolice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.fenriria.nepalpolice.R;
import com.fenriria.nepalpolice.features.common.osm.OSMMapView;

public final class ActivityOldGpsTrackerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetLastLocation;

  @NonNull
  public final Button btnSaveLastLocation;

  @NonNull
  public final Button btnStartLocationUpdates;

  @NonNull
  public final Button btnStopLocationUpdates;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cv1;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final WebView locationDetails;

  @NonNull
  public final OSMMapView mapView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView updatedOn;

  /**
   * Private, so bind is the only way to create an instance, and each argument has already passed
   * its null check there.
   */
  private ActivityOldGpsTrackerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGetLastLocation, @NonNull Button btnSaveLastLocation,
      @NonNull Button btnStartLocationUpdates, @NonNull Button btnStopLocationUpdates,
      @NonNull CardView cardView2, @NonNull CardView cv1, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout, @NonNull WebView locationDetails,
      @NonNull OSMMapView mapView, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView title, @NonNull TextView updatedOn) {
    this.rootView = rootView;
    this.btnGetLastLocation = btnGetLastLocation;
    this.btnSaveLastLocation = btnSaveLastLocation;
    this.btnStartLocationUpdates = btnStartLocationUpdates;
    this.btnStopLocationUpdates = btnStopLocationUpdates;
    this.cardView2 = cardView2;
    this.cv1 = cv1;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.locationDetails = locationDetails;
    this.mapView = mapView;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.title = title;
    this.updatedOn = updatedOn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOldGpsTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and its layout_ attributes
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOldGpsTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater returns the parent rather
    // than the layout root when attaching, and bind needs the root. The parent is still passed so
    // the root gets layout params suited to it. If attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_old_gps_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOldGpsTrackerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the next id in id before searching, so when a lookup returns null the break
    // leaves id naming that view. The checks run top to bottom, and only the first absent view is
    // reported.
    missingId: {
      id = R.id.btn_get_last_location;
      Button btnGetLastLocation = rootView.findViewById(id);
      if (btnGetLastLocation == null) {
        break missingId;
      }

      id = R.id.btn_save_last_location;
      Button btnSaveLastLocation = rootView.findViewById(id);
      if (btnSaveLastLocation == null) {
        break missingId;
      }

      id = R.id.btn_start_location_updates;
      Button btnStartLocationUpdates = rootView.findViewById(id);
      if (btnStartLocationUpdates == null) {
        break missingId;
      }

      id = R.id.btn_stop_location_updates;
      Button btnStopLocationUpdates = rootView.findViewById(id);
      if (btnStopLocationUpdates == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = rootView.findViewById(id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cv1;
      CardView cv1 = rootView.findViewById(id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.locationDetails;
      WebView locationDetails = rootView.findViewById(id);
      if (locationDetails == null) {
        break missingId;
      }

      id = R.id.mapView;
      OSMMapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // rootLayout is the root view itself rather than a lookup, so it cannot be absent; the cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.updated_on;
      TextView updatedOn = rootView.findViewById(id);
      if (updatedOn == null) {
        break missingId;
      }

      return new ActivityOldGpsTrackerBinding((ConstraintLayout) rootView, btnGetLastLocation,
          btnSaveLastLocation, btnStartLocationUpdates, btnStopLocationUpdates, cardView2, cv1,
          guideline, guideline2, imageView, linearLayout, locationDetails, mapView, progressBar,
          rootLayout, title, updatedOn);
    }
    // Example: if btn_get_last_location is found but btn_save_last_location is not, id still holds
    // the latter's id. getResourceName turns it into its full package:id/btn_save_last_location
    // name, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
