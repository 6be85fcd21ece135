/*
 * Runs a location tracker screen that, once fine location permission is granted and the device
 * location settings pass a check, receives high-accuracy fused location fixes, draws the latest
 * one as a marker on an osmdroid map and shows its details in an HTML panel. Three pieces of state
 * are shared by the UI, toast, save and lifecycle code: the latest fix, its time string and the
 * "requesting updates" flag. The flag survives onPause and is saved in the instance-state bundle,
 * so onResume can restart updates. The latest fix can be saved through a dialog into the view
 * model. Stopping updates draws a polyline and logs the recorded fixes.
 */
package com.fenriria.nepalpolice.features.external.gps_tracker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.fenriria.nepalpolice.R;
import com.fenriria.nepalpolice.application.MainApplication;
import com.fenriria.nepalpolice.features.common.osm.OSMMapView;
import com.fenriria.nepalpolice.features.external.gps_tracker.saved_locations.save_location_dialog.SaveLocationDialog;
import com.fenriria.nepalpolice.features.external.gps_tracker.util.Util;
import com.fenriria.nepalpolice.features.external.gps_tracker.view_model.GpsTrackerViewModel;
import com.fenriria.nepalpolice.features.external.gps_tracker.view_model.GpsTrackerViewModelFactory;
import com.fenriria.nepalpolice.framework.BaseActivity;
import com.fenriria.nepalpolice.repositories.GpsTrackerRepository;
import com.fenriria.nepalpolice.room.entity.gps_tracker.TrackedLocation;
import com.fenriria.nepalpolice.utils.Logger;
import com.fenriria.nepalpolice.utils.MapUtils;
import com.fenriria.nepalpolice.utils.ToastUtils;
import com.fenriria.nepalpolice.utils.media.FileType;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.osmdroid.events.MapEventsReceiver;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.MapEventsOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polyline;
import org.osmdroid.views.overlay.infowindow.BasicInfoWindow;
import org.osmdroid.views.overlay.infowindow.MarkerInfoWindow;

public class OldGPSTrackerActivity extends BaseActivity {

    private static final String TAG = "OldGPSTrackerActivity";
    ProgressBar loading;
    Button btnStartUpdates;
    Button btnStopUpdates;
    Button btnLastKnowLocation;
    Button btnSaveLastLocation;
    TextView txtUpdatedOn;
    WebView locationDetails;
    /**
     * Set true on permission grant and cleared by the stop button or a cancelled settings dialog.
     * It stays set through onPause so onResume can restart updates. It is a boxed Boolean that
     * toggleButtons and onSaveInstanceState unbox, so init must set it before any UI update runs.
     */
    private Boolean mRequestingLocationUpdates;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback mLocationCallback;
    /**
     * Latest fix, from the callback or the restored bundle. It is null until the first fix
     * arrives, and the toast, save and UI methods each check for that.
     */
    private Location mCurrentLocation;
    private String mLastUpdateTime;
    /**
     * Bundle keys used in pairs by onSaveInstanceState and restoreValuesFromBundle. Renaming one
     * side alone drops that value on restore.
     */
    private final static String is_requesting_updates = "is_requesting_updates";
    private final static String last_known_location = "last_known_location";
    private final static String last_updated_on = "last_updated_on";
    /**
     * Updates are requested every 10000 ms. The fastest interval below is half of that, 5000 ms,
     * so the callback may be fed as often as every five seconds.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    private SettingsClient mSettingsClient;
    /**
     * Request code passed to startResolutionForResult and matched in onActivityResult to recognise
     * the settings dialog's result.
     */
    private static final int REQUEST_CHECK_SETTINGS = 100;
    OSMMapView mapView;
    /**
     * Holds one entry per fix, keyed by the formatted time string, so fixes that format to the
     * same string overwrite each other. Only showRoute reads it, and only to log the points.
     */
    Map<String, GeoPoint> hashMap = new HashMap<>();
    GeoPoint userGeoPoint;
    Marker userMarker;
    private GpsTrackerViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_gps_tracker);
        initViewModel();
        initViews();
        btnStartUpdates.setOnClickListener(view -> startLocationButtonClick());
        btnStopUpdates.setOnClickListener(view -> stopLocationButtonClick());
        btnLastKnowLocation.setOnClickListener(view -> showLastKnownLocation());
        btnSaveLastLocation.setOnClickListener(view -> saveLastLocation());
        // init must run before the restore. init resets the flag to false and the restore may then
        // set it back to the saved value. The restore's updateLocationUI also needs the views and
        // a non-null flag.
        init();
        restoreValuesFromBundle(savedInstanceState);
    }

    private void initViews() {
        locationDetails = findViewById(R.id.locationDetails);
        txtUpdatedOn = findViewById(R.id.updated_on);
        btnStartUpdates = findViewById(R.id.btn_start_location_updates);
        btnStopUpdates = findViewById(R.id.btn_stop_location_updates);
        btnLastKnowLocation = findViewById(R.id.btn_get_last_location);
        btnSaveLastLocation = findViewById(R.id.btn_save_last_location);
        loading = findViewById(R.id.progressBar);
    }

    private void initViewModel() {
        MainApplication application = ((MainApplication) getApplication());
        GpsTrackerViewModelFactory factory = new GpsTrackerViewModelFactory(getApplication(), GpsTrackerRepository.Companion.getInstance(application));
        // The factory supplies the application and the repository singleton. ViewModelProvider
        // returns the same GpsTrackerViewModel to this activity across configuration changes.
        viewModel = new ViewModelProvider(this, factory).get(GpsTrackerViewModel.class);
    }

    private void init() {
        initMap();
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mSettingsClient = LocationServices.getSettingsClient(this);
        // Only the last location of each delivered batch is used. It becomes mCurrentLocation,
        // gets a time string, is recorded in hashMap, replaces the marker and refreshes the panel.
        // Mock fixes are still stored and drawn here; only updateLocationUI skips them.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                mCurrentLocation = locationResult.getLastLocation();
                mLastUpdateTime = DateFormat.getTimeInstance().format(new Date());
                userGeoPoint = new GeoPoint(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());
                hashMap.put(mLastUpdateTime, userGeoPoint);
                updateUserMarker(userGeoPoint);
                updateLocationUI();
            }
        };
        mRequestingLocationUpdates = false;
        // A high-accuracy request with the intervals above. The same request is wrapped in
        // mLocationSettingsRequest, so checkLocationSettings tests exactly what
        // requestLocationUpdates will later ask for.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();
    }

    private void initMap() {
        mapView = findViewById(R.id.mapView);
        mapView.setTileSource(TileSourceFactory.MAPNIK);
        mapView.setMultiTouchControls(true);
        mapView.getController().setZoom(15.0);
        //Overlay for event capture
        MapEventsOverlay OverlayEvents = new MapEventsOverlay(new MapEventsReceiver() {
            @Override
            public boolean singleTapConfirmedHelper(GeoPoint p) {
                return true;
            }

            @Override
            public boolean longPressHelper(GeoPoint p) {
                return true;
            }
        });
        // Inserted at index 0, ahead of every overlay added later, such as the user marker and the
        // route line. Both handlers return true, so taps and long presses that reach it are
        // consumed without any other action.
        mapView.getOverlays().add(0, OverlayEvents);
    }

    /**
     * Replaces the marker rather than moving it: any open bubble is closed and the old marker
     * removed before a new one is built at the point. Only the first marker animates the map to
     * it; later fixes swap the marker without panning.
     */
    private void updateUserMarker(GeoPoint userGeoPoint) {
        boolean isFirstTime;
        if (userMarker != null) {
            isFirstTime = false;
            if (userMarker.getInfoWindow() != null) {
                userMarker.getInfoWindow().close();
            }
            userMarker.remove(mapView);
        } else {
            isFirstTime = true;
        }
        userMarker = MapUtils.Companion.getMarker(this, mapView, userGeoPoint, R.drawable.ic_incidentloc, getString(R.string.you_are_here));
        userMarker.setInfoWindow(new CustomInfoWindow(mapView, userGeoPoint));
        mapView.getOverlays().add(userMarker);
        // Forces a redraw so the newly added marker appears.
        mapView.invalidate();
        if (isFirstTime) {
            MapUtils.Companion.animateTo(mapView, userGeoPoint);
        }
    }

    /**
     * Bubble for the user marker, using the black bubble layout. It keeps the point it was built
     * for, so each marker's bubble reports that marker's own coordinates.
     */
    class CustomInfoWindow extends MarkerInfoWindow {
        private final GeoPoint mGeoPoint;

        CustomInfoWindow(MapView mapView, GeoPoint geoPoint) {
            super(R.layout.bonuspack_bubble_black, mapView);
            this.mGeoPoint = geoPoint;
        }

        @Override
        public void onOpen(Object item) {
            super.onOpen(item);
            // mView is the inflated bubble layout from the base class. The more-info button is
            // hidden here, so its click listener below runs only if something makes the button
            // visible again.
            Button btnMoreInfo = mView.findViewById(R.id.bubble_moreinfo);
            btnMoreInfo.setVisibility(View.GONE);
            Button btnClose = mView.findViewById(R.id.btnClose);
            // The close button goes through closeDialog to the base class close.
            btnClose.setOnClickListener(v -> closeDialog());
            btnMoreInfo.setOnClickListener(v -> {
                String message = getString(R.string.detail_clicked) + mGeoPoint.getLatitude() + "/" + mGeoPoint.getLongitude();
                ToastUtils.INSTANCE.showToastMessage(getBaseContext(), message);
            });
        }

        public void closeDialog() {
            super.close();
        }
    }

    /**
     * Draws a geodesic polyline through the fixed points from getDummyGeoPoints, not through the
     * recorded fixes. The line has an 8f rounded, anti-aliased, accent-coloured outline and a
     * basic bubble. Each call adds another line overlay, then logs every recorded fix.
     */
    private void showRoute() {
        List<GeoPoint> geoPointList = getDummyGeoPoints();

        Polyline line = new Polyline(mapView);
        line.getOutlinePaint().setStrokeWidth(8f);
        line.getOutlinePaint().setStyle(Paint.Style.FILL);
        line.getOutlinePaint().setColor(ContextCompat.getColor(this, R.color.colorAccent));
        line.getOutlinePaint().setStrokeCap(Paint.Cap.ROUND);
        line.getOutlinePaint().setAntiAlias(true);
        line.setTitle("Central Park, NYC");
        line.setSubDescription(Polyline.class.getCanonicalName());
        line.setPoints(geoPointList);
        line.setGeodesic(true);
        line.setInfoWindow(new BasicInfoWindow(R.layout.bonuspack_bubble, mapView));
        mapView.getOverlayManager().add(line);


        // HashMap iteration does not follow insertion order, so these log lines can come out of
        // time order.
        for (String key : hashMap.keySet()) {
            double latitude = hashMap.get(key).getLatitude();
            double longitude = hashMap.get(key).getLongitude();
            Logger.Companion.log(key + " Lat: " + latitude + " Lon: " + longitude);
        }
    }

    /**
     * Returns four fixed points in a new list on each call.
     */
    private List<GeoPoint> getDummyGeoPoints() {
        List<GeoPoint> geoPointList = new ArrayList<>();
        geoPointList.add(new GeoPoint(27.665098, 85.386255));
        geoPointList.add(new GeoPoint(27.665882, 85.386079));
        geoPointList.add(new GeoPoint(27.666685, 85.386165));
        geoPointList.add(new GeoPoint(27.666728, 85.385645));
        return geoPointList;
    }

    /**
     * Each key is read only if present, so a missing key leaves that field at its current value.
     * With no bundle at all, only the UI refresh runs.
     */
    private void restoreValuesFromBundle(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(is_requesting_updates)) {
                mRequestingLocationUpdates = savedInstanceState.getBoolean(is_requesting_updates);
            }
            if (savedInstanceState.containsKey(last_known_location)) {
                mCurrentLocation = savedInstanceState.getParcelable(last_known_location);
            }
            if (savedInstanceState.containsKey(last_updated_on)) {
                mLastUpdateTime = savedInstanceState.getString(last_updated_on);
            }
        }
        updateLocationUI();
    }


    /**
     * With no fix, only the buttons update. A fix from a mock provider returns early, which skips
     * both the panel and the button toggle. Otherwise location_format receives latitude,
     * longitude, accuracy, altitude, speed and bearing in that order. The result is loaded as HTML
     * and faded in from alpha 0 to 1 over 300 ms.
     */
    private void updateLocationUI() {
        if (mCurrentLocation != null) {
            if (mCurrentLocation.isFromMockProvider()) {
                return;
            }
            String locationString = getString(R.string.location_format,
                    mCurrentLocation.getLatitude(),
                    mCurrentLocation.getLongitude(),
                    mCurrentLocation.getAccuracy(),
                    mCurrentLocation.getAltitude(),
                    mCurrentLocation.getSpeed(),
                    mCurrentLocation.getBearing());
            // Passes no base URL or history URL, with the mime type from FileType.HTML and UTF-8
            // encoding.
            locationDetails.loadDataWithBaseURL(null, locationString, FileType.HTML.getMimeType(), "UTF-8", null);
            locationDetails.setAlpha(0.0f);
            locationDetails.animate().alpha(1.0f).setDuration(300);
            txtUpdatedOn.setText(getString(R.string.last_update, mLastUpdateTime));
        }
        toggleButtons();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(is_requesting_updates, mRequestingLocationUpdates);
        // A null fix is stored under its key too, so a restore sets mCurrentLocation back to null.
        outState.putParcelable(last_known_location, mCurrentLocation);
        outState.putString(last_updated_on, mLastUpdateTime);
    }

    /**
     * Exactly one of start and stop is enabled, chosen by the flag.
     */
    private void toggleButtons() {
        if (mRequestingLocationUpdates) {
            btnStartUpdates.setEnabled(false);
            btnStopUpdates.setEnabled(true);
        } else {
            btnStartUpdates.setEnabled(true);
            btnStopUpdates.setEnabled(false);
        }
    }

    /**
     * Checks the device settings before requesting updates; both listeners are tied to this
     * activity. On success the progress bar shows and updates are requested on the calling
     * thread's looper, which is the main thread for these listeners, so the callback can touch
     * views. RESOLUTION_REQUIRED launches the system dialog, whose answer returns to
     * onActivityResult. SETTINGS_CHANGE_UNAVAILABLE only logs and toasts. Any other code just
     * refreshes the UI.
     */
    private void startLocationUpdates() {
        mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(this, task -> {
                    loading.setVisibility(View.VISIBLE);
                    Log.i(TAG, "All location settings are satisfied.");
                    Util.toasty(getString(R.string.location_updates_started), getApplicationContext());
                    mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                            mLocationCallback, Looper.myLooper());
                    updateLocationUI();
                })
                .addOnFailureListener(this, e -> {
                    switch (((ApiException) e).getStatusCode()) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            Log.i(TAG, "Location settings are not satisfied. Attempting to upgrade location settings ");
                            try {
                                ResolvableApiException rae = (ResolvableApiException) e;
                                rae.startResolutionForResult(OldGPSTrackerActivity.this, REQUEST_CHECK_SETTINGS);
                            } catch (IntentSender.SendIntentException sie) {
                                Log.i(TAG, "PendingIntent unable to execute request.");
                            }
                            break;
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            String errorMessage = getString(R.string.location_settings_are_inadequate_and_cannot_be_fixed_here_please_fix_in_the_settings);
                            Log.e(TAG, errorMessage);
                            Util.toasty(errorMessage, OldGPSTrackerActivity.this);
                            break;
                    }
                    updateLocationUI();
                });
    }

    /**
     * Asks for fine location through Dexter. On grant, the flag is set before starting, so
     * onResume and the bundle see it. The rationale step continues immediately. A denial acts only
     * when it is permanent, by opening the app details settings; an ordinary denial changes
     * nothing.
     */
    public void startLocationButtonClick() {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        mRequestingLocationUpdates = true;
                        startLocationUpdates();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        if (response.isPermanentlyDenied()) {
                            openSettings();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * The flag is cleared first, so the completion listener's toggleButtons enables start again.
     * showRoute runs at once, without waiting for the removal to complete.
     */
    public void stopLocationButtonClick() {
        mRequestingLocationUpdates = false;
        stopLocationUpdates();
        showRoute();
    }

    /**
     * Also called from onPause while the flag is still true, and then toggleButtons keeps start
     * disabled. This is a completion listener, so the progress bar hides and the toast shows
     * whether removal succeeded or failed.
     */
    public void stopLocationUpdates() {
        mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                .addOnCompleteListener(this, task -> {
                    loading.setVisibility(View.GONE);
                    Util.toasty(getString(R.string.location_updates_stopped), getApplicationContext());
                    toggleButtons();
                });
    }

    /**
     * Toasts latitude and longitude on two lines, or a not-available message when there is no fix
     * yet.
     */
    public void showLastKnownLocation() {
        if (mCurrentLocation != null) {
            Util.toasty(getString(R.string.latitude_succeeding_a_colon)
                    + mCurrentLocation.getLatitude() + "\n"
                    + getString(R.string.longitude_succeeding_a_colon)
                    + mCurrentLocation.getLongitude(), getApplicationContext());
        } else {
            Util.toasty(getString(R.string.the_last_known_location_is_not_available), getApplicationContext());
        }
    }

    /**
     * Opens the dialog only when a fix exists. The listener reads mCurrentLocation when the user
     * confirms, not when the dialog opens, so a fix that arrives in between is the one saved.
     */
    public void saveLastLocation() {
        if (mCurrentLocation != null) {
            SaveLocationDialog dialog = new SaveLocationDialog(getSaveLocationDialogListener());
            dialog.show(getSupportFragmentManager(), dialog.getTag());
        } else {
            Util.toasty(getString(R.string.the_last_known_location_is_not_available), getApplicationContext());
        }
    }

    private SaveLocationDialog.SaveLocationDialogListener getSaveLocationDialogListener() {
        return (title, remark) -> {
            Location location = mCurrentLocation;
            logTrackedLocation(title, remark, location);
            // Passes 0, title and remark, then time, latitude, longitude, altitude, bearing, speed
            // and accuracy in that order.
            TrackedLocation trackedLocation = new TrackedLocation(0, title, remark,
                    location.getTime(), location.getLatitude(), location.getLongitude(),
                    location.getAltitude(), location.getBearing(), location.getSpeed(),
                    location.getAccuracy());
            viewModel.saveTrackedLocationInDb(trackedLocation);
        };
    }

    private void logTrackedLocation(String title, String remark, Location location) {
        Logger.Companion.log("Save Clicked, let's save last location");
        Logger.Companion.log("Title: " + title);
        Logger.Companion.log("Remarks: " + remark);
        Logger.Companion.log("Timestamp: " + location.getTime());
        Logger.Companion.log("Latitude: " + location.getLatitude());
        Logger.Companion.log("Longitude: " + location.getLongitude());
        Logger.Companion.log("Altitude: " + location.getAltitude());
        Logger.Companion.log("Bearing: " + location.getBearing());
        Logger.Companion.log("Speed: " + location.getSpeed());
        Logger.Companion.log("Accuracy: " + location.getAccuracy());
    }

    /**
     * Handles only REQUEST_CHECK_SETTINGS. RESULT_OK only logs; onResume, which follows this
     * callback, restarts updates because the flag is still true. RESULT_CANCELED clears the flag,
     * so onResume neither requests updates nor leaves stop enabled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        Log.e(TAG, "User agreed to make required location settings changes.");
                        break;
                    case Activity.RESULT_CANCELED:
                        Log.e(TAG, "User chose not to make required location settings changes.");
                        mRequestingLocationUpdates = false;
                        break;
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens the app details screen in system settings for a fixed package name given as a package:
     * URI, in a new task, where the permanently denied permission can be granted.
     */
    private void openSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", "com.fenriria.nepalpolice", null);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Restarts updates only if they were requested and permission is still granted. This covers
     * returning from pause, from the settings dialog, or a recreation with the flag restored.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mRequestingLocationUpdates && checkPermissions()) {
            startLocationUpdates();
        }
        updateLocationUI();
    }

    /**
     * True only when ACCESS_FINE_LOCATION is currently granted; no permission request is made
     * here.
     */
    private boolean checkPermissions() {
        int state = PackageManager.PERMISSION_GRANTED;
        int permissionState = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        return permissionState == state;
    }

    /**
     * Stops updates while the screen is paused but leaves the flag set, so onResume starts them
     * again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mRequestingLocationUpdates) {
            stopLocationUpdates();
        }
    }
}
