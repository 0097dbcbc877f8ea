package com.bellatro.sudokufree;

import android.view.View;

//----------------------------------------------------------------------------------------------------------------------------

final class Gallery5ClickListener implements View.OnClickListener
    {
    // passes option 5 to ThemeSelector.applyTheme()
    
    //------------------------------------------------------------------------------------------------------------------------

    Gallery5ClickListener()
        {
        }

    //------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onClick(final View sourceControl)
        {
        // Every click applies the fixed option 5 and ignores the source view. Gallery4ClickListener
        // applies 4 in the same way.
        ThemeSelector.applyTheme(5);
        }
    
    //------------------------------------------------------------------------------------------------------------------------
    }
