package com.bellatro.sudokufree;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.view.View;

//----------------------------------------------------------------------------------------------------------------------------

final class LocationPermissionClickListener implements View.OnClickListener
    {
    // This class provides a View.OnClickListener that refreshes the location fields when the coarse location permission is
    // granted, and otherwise requests that permission on devices that ask for it at run time.
    
    final Activity activity;

    //------------------------------------------------------------------------------------------------------------------------

    LocationPermissionClickListener(final Activity activity)
        {
        this.activity = activity;
        }

    //------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onClick(final View sourceControl)
        {
        // The activity must be a Main, or this cast throws ClassCastException.
        if (!((Main)activity).hasCoarseLocationPermission())
            {
            // Below API 23 a missing permission cannot be requested, so the click does nothing and
            // the fields are not refreshed. The request returns with code 1336, and this method
            // does not wait for the answer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                activity.requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, Main.REQUEST_ACCESS_COARSE_LOCATION);
            }
        else
            LocationHelper.refreshLocationFields(activity);
        }
    
    //------------------------------------------------------------------------------------------------------------------------
    }
