package com.bellatro.sudokufree;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;

//----------------------------------------------------------------------------------------------------------------------------

final class FieldRestoreRunnable implements Runnable
    {
    // This class provides a runnable that fills the country, region and town fields from GameState, skipping missing fields.

    final AutoCompleteTextView primaryView;
    /**
     * secondaryView receives the region and tertiaryView the town, in the same order as the checks
     * in run().
     */
    final EditText secondaryView;
    final EditText tertiaryView;
    
    //------------------------------------------------------------------------------------------------------------------------

    FieldRestoreRunnable(final AutoCompleteTextView primaryView, final EditText secondaryView, final EditText tertiaryView)
        {
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        }

    //------------------------------------------------------------------------------------------------------------------------

    @Override
    public void run()
        {
        // Each view is checked on its own, so a caller may pass null for any field it lacks and
        // the others are still filled. setText() must run on the UI thread, so post this runnable
        // rather than running it on a worker thread.
        if (primaryView != null)
            primaryView.setText(GameState.country);

        if (secondaryView != null)
            secondaryView.setText(GameState.region);

        if (tertiaryView != null)
            tertiaryView.setText(GameState.town);
        }
    
    //------------------------------------------------------------------------------------------------------------------------
    }
