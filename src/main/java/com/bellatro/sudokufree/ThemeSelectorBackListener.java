/*
 * Back button of the theme selector. A click takes screen 44 off NavigationHelper's stack; hiding
 * the selector is left to ThemeSelectorCloseCallback, which hides screen 44 when it leaves the
 * stack.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;

//----------------------------------------------------------------------------------------------------------------------------

final class ThemeSelectorBackListener implements View.OnClickListener
    {
    // passes view 44 to NavigationHelper.popTo() for the stored activity

    final Activity activity;
    
    //------------------------------------------------------------------------------------------------------------------------

    ThemeSelectorBackListener(final Activity activity)
        {
        this.activity = activity;
        }

    //------------------------------------------------------------------------------------------------------------------------
    
    @Override
    public void onClick(final View v)
        {
        // Unlike the board buttons, this click has no hasModal() check, so it pops screen 44 even
        // while a modal screen is reported.
        NavigationHelper.popTo(activity, 44);
        }

    //------------------------------------------------------------------------------------------------------------------------
    }
