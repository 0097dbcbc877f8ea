package com.bellatro.sudokufree;

import android.view.View;

//----------------------------------------------------------------------------------------------------------------------------

final class GridActionListener2 implements View.OnClickListener
    {
    // passes option 5 to ThemeSelector.applyTheme()
    
    //------------------------------------------------------------------------------------------------------------------------

    GridActionListener2()
        {
        }

    //------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onClick(final View sourceControl)
        {
        // Every click applies the fixed option 5 and ignores the source view. GridActionListener
        // applies 4 in the same way.
        ThemeSelector.applyTheme(5);
        }
    
    //------------------------------------------------------------------------------------------------------------------------
    }
