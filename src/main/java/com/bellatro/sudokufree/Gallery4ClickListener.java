package com.bellatro.sudokufree;

import android.view.View;

//----------------------------------------------------------------------------------------------------------------------------

final class Gallery4ClickListener implements View.OnClickListener
    {
    // passes option 4 to ThemeSelector.applyTheme()
    
    //------------------------------------------------------------------------------------------------------------------------

    Gallery4ClickListener()
        {
        }

    //------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onClick(final View sourceControl)
        {
        // Every click applies the fixed option 4 and ignores the source view. Gallery5ClickListener
        // differs only in passing 5.
        ThemeSelector.applyTheme(4);
        }
    
    //------------------------------------------------------------------------------------------------------------------------
    }
