package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

//----------------------------------------------------------------------------------------------------------------------------

class RankButtonClickListener implements View.OnClickListener
    {
    // unless a modal view is showing, collapses the ads and opens the rank view (screen 9)

    final Main main;
    final Activity activity;
    
    //------------------------------------------------------------------------------------------------------------------------

    RankButtonClickListener(final Main main, final Activity activity)
        {
        this.main = main;
        this.activity = activity;
        }

    //------------------------------------------------------------------------------------------------------------------------
    
    @Override
    public void onClick(final View v)
        {
        // While a modal view shows, the click does nothing at all.
        if (!NavigationHelper.hasModal())
            {
            // The ads are collapsed before the rank view is shown, so it opens with the ads
            // already collapsed.
            Main.collapseAds(activity);

            // The rank view goes to the stored activity. The stored main is not needed for this.
            Main.showRankScreen(activity);
            }
        }
    
    //------------------------------------------------------------------------------------------------------------------------
    }
