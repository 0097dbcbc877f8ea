/*
 * Click handler for the redo button. It keeps only a Main reference, because Main.redo() takes no
 * activity, and forwards each allowed click there.
 */
package com.bellatro.sudokufree;

import android.view.View;

//----------------------------------------------------------------------------------------------------------------------------

class RedoClickListener implements View.OnClickListener
    {
    // calls Main.redo() unless a modal view is showing

    final Main main;
    
    //------------------------------------------------------------------------------------------------------------------------

    RedoClickListener(final Main main)
        {
        this.main = main;
        }

    //------------------------------------------------------------------------------------------------------------------------
    
    @Override
    public void onClick(final View v)
        {
        // As with the digit buttons, redo is ignored while NavigationHelper.hasModal() is true, so
        // the board cannot change beneath an open modal screen.
        if (!NavigationHelper.hasModal())
            main.redo();
        }
    
    //------------------------------------------------------------------------------------------------------------------------
    }
