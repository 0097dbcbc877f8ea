package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

//----------------------------------------------------------------------------------------------------------------------------

class ViewOptionsClickListener implements View.OnClickListener
    {
    // unless a modal view is showing, collapses the ads and passes view 45 to NavigationHelper.open()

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
        // While a modal view shows, neither the collapse nor the open runs.
        if (!NavigationHelper.hasModal())
            {
            // The ads are collapsed before the screen opens, so the view change happens with the ads
            // already collapsed.
            Main.collapseAds(activity);

            // Each click passes the fixed value 45, whichever view was clicked.
            NavigationHelper.open(activity, 45);
            }
        }
    
    //------------------------------------------------------------------------------------------------------------------------
    }
