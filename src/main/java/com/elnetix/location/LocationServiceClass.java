package com.elnetix.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.elnetix.MyApplication;
import com.elnetix.utils.PermissionClass;
import com.elnetix.utils.PrefHelper;
import com.elnetix.utils.Utils;

import java.util.Collections;

/**
 * This class used to set request for getting location.
 */
public class LocationServiceClass implements GoogleApiClient.OnConnectionFailedListener,
        GoogleApiClient.ConnectionCallbacks, LocationListener {


    public static final int REQUEST_CHECK_SETTINGS = 102;
    public static final int REQUEST_CODE_RECOVER_PLAY_SERVICES = 101;

    private static LocationServiceClass locationServiceClassObj = null;
    private static GoogleApiClient mGoogleApiClient;
    private static LocationRequest mLocationRequest;
    private static Context context;

    /**
     * Both handlers bind to the Looper of the thread that builds the singleton, so getInstance
     * must first run on a Looper thread such as the main thread.
     */
    private Handler locationHandler = new Handler(), gpsProviderHandler = new Handler();
    private static int INTERVAL_LOCATION_UPDATER, INTERVAL_GPS_PROVIDER;
    private LocationManager locationManager;
    private Runnable locationUpdater, gpsServiceUpdater;
    private static final int KEY_SET_INTERVAL = 2000;
    private static final int KEY_SET_FASTEST_INTERVAL = 5000;

    /**
     * get singleton object of LocationServiceClass class
     *
     * @return
     */
    public static LocationServiceClass getInstance(Context ctx) {
        // Each call stores its Context, so the tasks and dialogs use the caller's current screen;
        // only the first call builds the instance.
        context = ctx;
        if (locationServiceClassObj == null) {
            locationServiceClassObj = new LocationServiceClass();
        }
        return locationServiceClassObj;
    }

    /**
     * initialize google api client
     */
    private synchronized void initGoogleApiClient() {
        // The client of the previous run is let go: its updates removed, its connection closed.
        stopLocationUpdates();
        disConnectGoogleApiClient();
        mGoogleApiClient = new GoogleApiClient.Builder(context).
                addConnectionCallbacks(this).
                addOnConnectionFailedListener(this).
                addApi(LocationServices.API).
                build();
        mGoogleApiClient.connect();
    }

    /**
     * To connect google api client
     */
    public static void connectGoogleApiClient() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    /**
     * To disconnect google api client
     */
    public static void disConnectGoogleApiClient() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * Connection events are not acted on; updates start from the settings callback or from the
     * GPS-check task.
     */
    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {}

    /**
     * set google's  location request with high accuracy
     */
    private void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(KEY_SET_INTERVAL);
        mLocationRequest.setFastestInterval(KEY_SET_FASTEST_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        settingsRequest(context);
    }

    /**
     * checked setting request for the high accuracy if gps is off
     *
     * @param context context
     */
    private void settingsRequest(Context context) {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().
                addLocationRequest(mLocationRequest);
        builder.setAlwaysShow(true);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.
                checkLocationSettings(mGoogleApiClient, builder.build());
        // Status codes other than the three handled below are ignored.
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        startLocationUpdates();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the user a dialog.
                        try {
                            // Both periodic tasks stop while the dialog is shown. The cast below
                            // requires the stored context to be an Activity, and the answer comes
                            // to its onActivityResult with REQUEST_CHECK_SETTINGS.
                            stopLocationUpdaterTask();
                            stopGPSProviderEnabledInBackgroundTask();

                            // Show the dialog by calling startResolutionForResult(), and check the result in onActivityResult().
                            status.startResolutionForResult((Activity) context, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied. However, we have no way to fix the settings so we won't show the dialog.
                        stopLocationUpdaterTask();
                        stopGPSProviderEnabledInBackgroundTask();
                        break;
                }
            }
        });
    }

    @Override
    public void onLocationChanged(Location location) {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        // Stored as strings, so readers must parse them back to double.
        PrefHelper.getInstance().setString(PrefHelper.KEY_CURRENT_LATITUDE, String.valueOf(latitude));
        PrefHelper.getInstance().setString(PrefHelper.KEY_CURRENT_LONGITUDE, String.valueOf(longitude));
    }

    /**
     * This function is used to start updating the user's location.
     */
    private void startLocationUpdates() {
        // Skips the request unless the client is connected and fine location is granted.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()
                && PermissionClass.checkPermission(MyApplication.getInstance(), 151,
                Collections.singletonList(Manifest.permission.ACCESS_FINE_LOCATION))) {
            // Passing this as listener routes every fix to onLocationChanged.
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        }
    }

    /**
     * This function is used to stop updating the user's location.
     */
    public void stopLocationUpdates() {
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(
                    mGoogleApiClient, this);
        }
    }

    /**
     * This function is used to start the task for requesting location
     *
     * @param interval repeat interval in seconds
     */
    public void startLocationUpdater(int interval) {
        // Interval is in seconds, e.g. 30 becomes 30000 ms; 0 reschedules with no delay.
        INTERVAL_LOCATION_UPDATER = interval * 1000;
        // Each run rebuilds and reconnects the API client, then re-checks location settings.
        locationUpdater = new Runnable() {
            @Override
            public void run() {
                if (PermissionClass.checkPermission(context, 151,
                        Collections.singletonList(Manifest.permission.ACCESS_FINE_LOCATION))) {
                    if (Utils.checkGooglePlayServiceAvailable(context)) {
                        initGoogleApiClient();
                        createLocationRequest();
                    }
                } else {
                    stopLocationUpdaterTask();
                    stopGPSProviderEnabledInBackgroundTask();
                    return;
                }
                // Reschedules itself, so the task repeats until stopLocationUpdaterTask removes
                // it or the permission is missing.
                locationHandler.postDelayed(locationUpdater, INTERVAL_LOCATION_UPDATER);
            }
        };
    }

    /**
     * This function is used to start the requesting the location for select interval
     */
    public void startLocationUpdaterTask() {
        // Runs the first tick at once on the caller's thread; startLocationUpdater must be called
        // before this, or locationUpdater is null.
        locationUpdater.run();
    }

    /**
     * This function is used to stop requesting the location for select interval
     */
    public void stopLocationUpdaterTask() {
        // Removes only pending runs; a run already in progress still posts its next one.
        locationHandler.removeCallbacks(locationUpdater);
    }

    /**
     * This function is used to check the gps provider is enabled or disabled in background task .
     *
     * @param interval check interval in seconds
     */
    public void checkGPSProviderEnabledInBackground(int interval) {
        // Seconds to milliseconds, e.g. 10 gives 10000.
        INTERVAL_GPS_PROVIDER = interval * 1000;
        gpsServiceUpdater = new Runnable() {
            @Override
            public void run() {
                if (PermissionClass.checkPermission(context, 151,
                        Collections.singletonList(Manifest.permission.ACCESS_FINE_LOCATION))) {
                    locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                    // Either the GPS or the network provider counts as enabled.
                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                            || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {

                        // connect() is asynchronous, so this repeating check requests updates once
                        // the client reports connected.
                        if (mGoogleApiClient != null && mLocationRequest != null && mGoogleApiClient.isConnected()) {
                            startLocationUpdates();
                        }
                    }
                } else {
                    stopLocationUpdaterTask();
                    stopGPSProviderEnabledInBackgroundTask();
                    return;
                }
                gpsProviderHandler.postDelayed(gpsServiceUpdater, INTERVAL_GPS_PROVIDER);
            }
        };
    }

    /**
     * This function is  used to start the task for check gps provider is enabled or disabled.
     *
     */
    public void startCheckGPSProviderEnabledInBackgroundTask() {
        // Clears any pending run first, so repeated starts do not stack two chains of the task;
        // checkGPSProviderEnabledInBackground must be called before this.
        gpsProviderHandler.removeCallbacks(gpsServiceUpdater);
        gpsServiceUpdater.run();
    }

    /**
     * This function is  used to stop the task for check gps provider is enabled or disabled.
     *
     */
    public void stopGPSProviderEnabledInBackgroundTask() {
        gpsProviderHandler.removeCallbacks(gpsServiceUpdater);
    }
}
