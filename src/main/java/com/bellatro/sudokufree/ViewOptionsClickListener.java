package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

//----------------------------------------------------------------------------------------------------------------------------

class ViewOptionsClickListener implements View.OnClickListener
    {
    // unless a modal view is showing, collapses the ads and passes view 45 to NavigationHelper.pop()

    final Main main;
    final Activity activity;
    
    //------------------------------------------------------------------------------------------------------------------------

    ViewOptionsClickListener(final Main main, final Activity activity)
        {
        this.main = main;
        this.activity = activity;
        }

    //------------------------------------------------------------------------------------------------------------------------
    
    @Override
    public void onClick(final View v)
        {
        // While a modal view shows, neither the collapse nor the pop runs.
        if (!NavigationHelper.hasModal())
            {
            // The ads are collapsed before the pop, so the view change happens with the ads
            // already collapsed.
            Main.collapseAds(activity);

            // Each click passes the fixed value 45, whichever view was clicked.
            NavigationHelper.pop(activity, 45);
            }
        }
    
    //------------------------------------------------------------------------------------------------------------------------
    }
