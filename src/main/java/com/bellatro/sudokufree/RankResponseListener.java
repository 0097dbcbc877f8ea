/*
 * Volley success callback for rank requests. The raw reply body is handed, with the activity
 * captured at construction, to RankManager.handleRankResponse.
 */
package com.bellatro.sudokufree;

import android.app.Activity;

//----------------------------------------------------------------------------------------------------------------------------

final class RankResponseListener implements com.android.volley.Response.Listener
    {
    // This class provides a response listener that passes the response string, together with the stored activity, to
    // RankManager.handleRankResponse(). 
    
    final Activity activity;

    //------------------------------------------------------------------------------------------------------------------------

    RankResponseListener(final Activity activity)
        {
        this.activity = activity;
        }
    
    //------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onResponse(final Object message)
        {
        // The listener implements the raw Response.Listener type, so the payload arrives as
        // Object. The cast assumes a string request and throws ClassCastException for any other
        // body type.
        showMessage((String)message);
        }

    //------------------------------------------------------------------------------------------------------------------------

    public void showMessage(final String message)
        {
        // Calling showMessage directly with a string takes the same path as a Volley reply.
        RankManager.handleRankResponse(activity, message);
        }

    //------------------------------------------------------------------------------------------------------------------------
    }
