/*
 * Wraps the fused location provider to get either one device fix or a stream of fixes, and passes
 * each fix to an OnLocationFetchListener. startLocationTracking checks Play services, removes any
 * earlier callback, builds a fresh callback and calls fetchLocation. One-shot mode asks for the
 * last known location and falls back to live updates, and the callback unregisters itself after
 * its first fix unless update mode is on. checkDeviceLocation asks the settings client whether the
 * request can be met, then reports to a listener, fetches directly or opens the system resolution
 * dialog. Several paths cast the context to Activity, so the context is expected to be one.
 */
package com.app.twoway.location;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.app.twoway.activity.BaseActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.List;

@SuppressWarnings({"MissingPermission", "RestrictedApi"})
public class LocationTracker {
    // Used for permission checks and toasts, and cast to Activity for task listeners and dialogs.
    private Context mContext;
    // Built by createLocationCallback and passed to requestLocationUpdates, so it must exist
    // before any update request is made.
    private LocationCallback mLocationCallback;
    private LocationRequest mLocationRequest;

    private FusedLocationProviderClient mFusedLocationClient;
    private OnLocationFetchListener mListener;
    private OnLocationEnableListener mLocationEnableListener;
    // True keeps updates flowing. False makes fetchLocation try the last known location first and
    // makes the callback unregister after its first fix.
    private boolean isLocationUpdate;

    // Request tuning read by createLocationRequest: updates are wanted every 5000 ms, accepted as
    // often as every 1000 ms, and only after a move of at least 5 metres, at high accuracy.
    private long UPDATE_INTERVAL = 5 * 1000;
    private long FASTEST_INTERVAL = 1 * 1000;
    private float SMALLEST_DISPLACEMENT = 5.0f;
    private int PRIORITY = Priority.PRIORITY_HIGH_ACCURACY;

    // Exceptions from creating the client are swallowed and leave mFusedLocationClient null;
    // fetchLocation creates it again on demand. isLocationUpdate stays false here, which means
    // one-shot mode until startLocationTracking sets it.
    public LocationTracker(final Context context) {
        mContext = context;
        try {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
            createLocationRequest();
        } catch (Exception e) {
        }
    }

    // Same setup as the other constructor, but it also sets the initial mode;
    // startLocationTracking overwrites that mode when it is called.
    public LocationTracker(final Context context, final boolean isLocationUpdate) {
        mContext = context;
        this.isLocationUpdate = isLocationUpdate;

        try {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
            createLocationRequest();
        } catch (Exception e) {
        }
    }


    public void setLocationListener(OnLocationFetchListener listener) {
        mListener = listener;
    }

    public void setLocationEnableListener(OnLocationEnableListener listener) {
        this.mLocationEnableListener = listener;
    }


    // The old callback is removed first, so a restart does not leave an earlier registration
    // delivering alongside the new one. Nothing happens when the context is null or Play services
    // is unavailable, and any exception is swallowed.
    public void startLocationTracking(boolean isLocationUpdate) {
        try {
            this.isLocationUpdate = isLocationUpdate;

            if (mContext != null) {
                boolean isPlayServiceAvailable = checkPlayServices();

                if (isPlayServiceAvailable) {
                    stopLocationTracking();
                    createLocationCallback();
                    fetchLocation();
                }
            }
        } catch (Exception e) {
        }
    }

    public void stopLocationTracking(){
        if(null!=mFusedLocationClient && null!=mLocationCallback) {
            mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        }
    }

    // Returns false for any result other than SUCCESS. A user-resolvable error shows Google's
    // dialog (request code 1249) on an Activity, or a notification for an Application context. An
    // unresolvable error shows its error string as a toast. With a resolvable error on any other
    // kind of context, nothing is shown.
    private boolean checkPlayServices() {
        boolean isAvailable = true;
        GoogleApiAvailability gpa = GoogleApiAvailability.getInstance();
        int result = gpa.isGooglePlayServicesAvailable(mContext);

        if (result != ConnectionResult.SUCCESS) {
            if (gpa.isUserResolvableError(result)) {
                if (mContext != null && mContext instanceof Activity) {
                    Dialog dialog = gpa.getErrorDialog((Activity) mContext, result, 1249);
                    if (dialog != null) {
                        dialog.show();
                    } else {
                        showError(gpa.getErrorString(result));
                    }
                } else  if (mContext != null && mContext instanceof Application) {
                    gpa.showErrorNotification(mContext,1249);
                }
            } else {
                showError(gpa.getErrorString(result));
            }
            isAvailable = false;
        }
        return isAvailable;
    }

    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest.Builder(PRIORITY, UPDATE_INTERVAL)
                .setMinUpdateIntervalMillis(FASTEST_INTERVAL)
                .setMinUpdateDistanceMeters(SMALLEST_DISPLACEMENT)
                .build();
    }

    public void checkDeviceLocation(final OnLocationEnableListener listener) {
        // Needs mLocationRequest, which the constructors build. setAlwaysShow(true) asks that the
        // enable dialog always be offered when location settings are off.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
        builder.setAlwaysShow(true);

        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(mContext).checkLocationSettings(builder.build());
        // Both listeners are bound to the Activity, so they are dropped once it stops. With no
        // listener, a passed check starts fetching at once and builds the callback first if
        // needed. With a listener, only true is reported and the caller decides what to do.
        task.addOnSuccessListener((Activity) mContext, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                if (listener == null) {
                    if (mLocationCallback == null) {
                        createLocationCallback();
                    }
                    fetchLocation();
                } else {
                    listener.isLocationEnable(true, null);
                }
            }
        });


        // Without a listener, the failure goes to showDeviceLocationEnableDialog so the user is
        // asked to turn location on. With a listener, false and the exception are reported
        // instead.
        task.addOnFailureListener((Activity) mContext, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                if (listener == null) {
                    LocationTracker.this.showDeviceLocationEnableDialog(e);
                } else {
                    listener.isLocationEnable(false, e);
                }
            }
        });
    }


    // Expects an ApiException. Only RESOLUTION_REQUIRED is acted on: it launches the system
    // dialog, whose answer reaches the Activity's onActivityResult with request code 1249. Other
    // status codes, and failures to launch, are ignored.
    public void showDeviceLocationEnableDialog(Exception e) {
        int statusCode = ((ApiException) e).getStatusCode();
        switch (statusCode) {
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    resolvable.startResolutionForResult((Activity) mContext, 1249);
                } catch (IntentSender.SendIntentException sendEx) {
                } catch (ClassCastException ex) {
                }
                break;
        }
    }

    public void fetchLocation() {
        // Returns silently unless fine or coarse location is granted, so callers must get
        // permission first; either one is enough.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        if(mFusedLocationClient==null){
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(mContext);
        }

        // Update mode registers mLocationCallback for continuous fixes. One-shot mode tries the
        // cached last location first.
        if (isLocationUpdate) {
            mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, null);
        } else {
            getLastKnownLocation(mFusedLocationClient.getLastLocation());
        }
    }

    // A failed task or a missing last location falls back to live updates. Because this path runs
    // only in one-shot mode, the callback unregisters itself after its first non-empty result.
    private void getLastKnownLocation(Task<Location> task) {
        task.addOnCompleteListener((Activity) mContext, new OnCompleteListener<Location>() {
            public void onComplete(Task<Location> task) {
                if (task.isSuccessful() && task.getResult() != null) {
                    Location location = task.getResult();
                    if (location == null) {
                        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, null);
                    } else {
                        onLocationFetched(location);
                    }
                } else {
                    if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, null);
                }
            }
        });
    }

    private void createLocationCallback() {
        // In one-shot mode the callback removes itself on the first non-empty batch before
        // delivering. Only the first location of each batch is forwarded, and empty batches are
        // ignored.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                List<Location> locationList = locationResult.getLocations();
                if (locationList.size() > 0) {
                    if (mFusedLocationClient != null && !isLocationUpdate) {
                        mFusedLocationClient.removeLocationUpdates(this);
                    }
                    onLocationFetched(locationList.get(0));
                }
            }
        };
    }


    // Without a registered listener the fix is dropped.
    public void onLocationFetched(Location location) {
        if (mListener != null) {
            mListener.onLocationChanged(location);
        }
    }


    // A BaseActivity context uses its own short-toast helper; any other context gets a long Toast.
    private void showError(String message) {
        if (mContext != null && mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).showToastShort(message);
        } else {
            Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
        }
    }

    public interface OnLocationFetchListener {
        void onLocationChanged(Location location);
    }

    public interface OnLocationEnableListener {
        void isLocationEnable(boolean isEnable, Exception e);
    }
}
