/*
 * Mirrors the check box into the static GameState.highlightSameValue flag on each click, then
 * invalidates Main.boardView to schedule a redraw, so that view must already be assigned.
 */
package com.bellatro.sudokufree;

import android.view.View;
import android.widget.CheckBox;

//----------------------------------------------------------------------------------------------------------------------------

final class HighlightSameCheckListener implements View.OnClickListener
    {
   
// This class provides a View.OnClickListener that sets the "GameState.highlightSameValue" flag from the check box and redraws the board

    final CheckBox checkBox;
    
    //------------------------------------------------------------------------------------------------------------------------

    HighlightSameCheckListener(final CheckBox checkBox)
        {
        // Keeping the box lets the listener be attached to a view other than the box itself.
        this.checkBox = checkBox;
        }

    //------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onClick(final View v)
        {
        // The box has already toggled when its click listener runs, so isChecked() returns the new
        // state.
        GameState.highlightSameValue = checkBox.isChecked();

        Main.boardView.invalidate();
        }
    
    //------------------------------------------------------------------------------------------------------------------------
    }
