/*
 * Writes the stored GameState.country, region and town values into up to three text fields when
 * run. The values are read at run time, not when the runnable is built, so it can be posted for
 * later and still pick up changes made to GameState in between.
 */
package com.bellatro.sudokufree;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;

//----------------------------------------------------------------------------------------------------------------------------

final class FieldRestoreRunnable implements Runnable
    {
    // This class provides a runnable that fills the country, region and town fields from GameState, skipping missing fields.

    final AutoCompleteTextView countryView;
    final EditText regionView;
    final EditText townView;
    
    //------------------------------------------------------------------------------------------------------------------------

    FieldRestoreRunnable(final AutoCompleteTextView countryView, final EditText regionView, final EditText townView)
        {
        this.countryView = countryView;
        this.regionView = regionView;
        this.townView = townView;
        }

    //------------------------------------------------------------------------------------------------------------------------

    @Override
    public void run()
        {
        // Each field may be null and is then simply left alone, so a caller can pass null for any
        // of the three fields its screen lacks.
        if (countryView != null)
            countryView.setText(GameState.country);

        if (regionView != null)
            regionView.setText(GameState.region);

        if (townView != null)
            townView.setText(GameState.town);
        }
    
    //------------------------------------------------------------------------------------------------------------------------
    }
