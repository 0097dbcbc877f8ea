/*
 * The flag is written before refreshBoard() runs, so the refresh already sees the new value, and
 * the stored activity is cast to Main on every click.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

//----------------------------------------------------------------------------------------------------------------------------

final class MainCheckListener implements View.OnClickListener
    {
    // This class sets the showNoOccurrences flag from the check box and then refreshes the board of the Main activity.

    final CheckBox checkBox;
    /**
     * Typed as Activity but it must be a Main instance, or the cast in onClick throws
     * ClassCastException.
     */
    final Activity activity;
    
    //------------------------------------------------------------------------------------------------------------------------

    MainCheckListener(final CheckBox checkBox, final Activity activity)
        {
        this.checkBox = checkBox;
        this.activity = activity;
        }

    //------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onClick(final View v)
        {
        // isChecked() already reflects the toggle made by this click.
        GameState.showNoOccurrences = checkBox.isChecked();

        ((Main)activity).refreshBoard();
        }

    //------------------------------------------------------------------------------------------------------------------------
    }
