package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

//----------------------------------------------------------------------------------------------------------------------------

final class LeaderboardRankClickListener implements View.OnClickListener
    {
    // opens screen 9 (the rank view) through NavigationHelper.open() for the stored activity

    final Activity activity;
    
    //------------------------------------------------------------------------------------------------------------------------

    LeaderboardRankClickListener(final Activity activity)
        {
        // The listener holds a strong reference, so the activity stays reachable for as long as a
        // view keeps this listener.
        this.activity = activity;
        }

    //------------------------------------------------------------------------------------------------------------------------
    
    @Override
    public void onClick(final View v)
        {
        // The clicked view is ignored. Every click opens the rank view (9), whichever
        // control the listener is attached to.
        NavigationHelper.open(activity, 9);
        }

    //------------------------------------------------------------------------------------------------------------------------
    }
