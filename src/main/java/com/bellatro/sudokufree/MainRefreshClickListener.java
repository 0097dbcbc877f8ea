package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

//----------------------------------------------------------------------------------------------------------------------------

class MainRefreshClickListener implements View.OnClickListener
    {
    // unless a modal view is showing, collapses the ads and shows the menu

    final Main main;
    final Activity activity;
    
    //------------------------------------------------------------------------------------------------------------------------

    MainRefreshClickListener(final Main main, final Activity activity)
        {
        this.main = main;
        this.activity = activity;
        }

    //------------------------------------------------------------------------------------------------------------------------
    
    @Override
    public void onClick(final View v)
        {
        // While a modal view shows, the click does nothing at all.
        if (NavigationHelper.hasModal() == false)
            {
            // The ads are collapsed before the menu is shown, so the menu opens with the ads
            // already collapsed.
            Main.collapseAds(activity);

            // The menu goes to the stored activity. The stored main is not needed for this.
            Main.showMenu(activity);
            }
        }
    
    //------------------------------------------------------------------------------------------------------------------------
    }
