package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

//----------------------------------------------------------------------------------------------------------------------------

final class OpenSettingsClickListener implements View.OnClickListener
    {
    // opens the settings screen (3) through NavigationHelper.open() for the stored activity

    final Activity activity;
    
    //------------------------------------------------------------------------------------------------------------------------

    OpenSettingsClickListener(final Activity activity)
        {
        // The listener holds a strong reference, so the activity stays reachable while a view
        // keeps this listener.
        this.activity = activity;
        }

    //------------------------------------------------------------------------------------------------------------------------
    
    @Override
    public void onClick(final View v)
        {
        // Each click passes the fixed value 3 to open() and ignores the clicked view.
        NavigationHelper.open(activity, 3);
        }

    //------------------------------------------------------------------------------------------------------------------------
    }
