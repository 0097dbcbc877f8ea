package com.bellatro.sudokufree;

import android.view.View;

//----------------------------------------------------------------------------------------------------------------------------

final class GridActionListener implements View.OnClickListener
    {
    // passes option 4 to ThemeSelector.applyTheme()
    
    //------------------------------------------------------------------------------------------------------------------------

    GridActionListener()
        {
        }

    //------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onClick(final View sourceControl)
        {
        // Every click applies the fixed option 4 and ignores the source view. GridActionListener2
        // differs only in passing 5.
        ThemeSelector.applyTheme(4);
        }
    
    //------------------------------------------------------------------------------------------------------------------------
    }
