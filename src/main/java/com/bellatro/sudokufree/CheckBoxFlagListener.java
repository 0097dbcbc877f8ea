/*
 * Copies the check box's checked state into the static GameState.highlightErrors flag on each
 * click, then invalidates the static Main.boardView, which only schedules a redraw rather than
 * drawing at once.
 */
package com.bellatro.sudokufree;

import android.view.View;
import android.widget.CheckBox;

//----------------------------------------------------------------------------------------------------------------------------

final class CheckBoxFlagListener implements View.OnClickListener
    {
   
// This class provides a View.OnClickListener that sets the "GameState.highlightErrors" flag from the check box and redraws the board

    final CheckBox checkBox;
    
    //------------------------------------------------------------------------------------------------------------------------

    CheckBoxFlagListener(final CheckBox checkBox)
        {
        // The box is kept so that onClick reads this box and not the clicked view, which lets the
        // listener be attached to a different control.
        this.checkBox = checkBox;
        }

    //------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onClick(final View v)
        {
        // A CheckBox toggles itself before it calls its click listener, so isChecked() here
        // already gives the state the user just chose.
        GameState.highlightErrors = checkBox.isChecked();
        
        // Main.boardView must already be assigned before any click arrives.
        Main.boardView.invalidate();
        }
    
    //------------------------------------------------------------------------------------------------------------------------
    }
