/*
 * Closes the given share activity when the view it is attached to is clicked, without saving or
 * sending anything itself.
 */
package com.bellatro.sudokufree;

import android.view.View;

//----------------------------------------------------------------------------------------------------------------------------

class FinishClickListener implements View.OnClickListener
    {
    final ShareActivity shareActivity;
    
    //------------------------------------------------------------------------------------------------------------------------

    FinishClickListener(final ShareActivity shareActivity)
        {
        this.shareActivity = shareActivity;
        }

    //------------------------------------------------------------------------------------------------------------------------
    
    @Override
    public void onClick(final View v)
        {
        // finish() only asks the system to close the activity, and its usual lifecycle callbacks
        // still run afterwards.
        shareActivity.finish();
        }
    
    //------------------------------------------------------------------------------------------------------------------------
    }
