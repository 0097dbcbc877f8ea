/*
 * Volley error callback for rank requests. Any failure Volley reports is turned into RankManager's
 * connection error, which is shown against the Context captured at construction.
 */
package com.bellatro.sudokufree;

import android.content.Context;

//----------------------------------------------------------------------------------------------------------------------------

final class RankErrorListener implements com.android.volley.Response.ErrorListener
    {
    // This implementation provides an error listener that passes the stored Context to RankManager.showConnectionError().
    
    final Context context;

    //------------------------------------------------------------------------------------------------------------------------

    RankErrorListener(final Context context)
        {
        this.context = context;
        }
    
    //------------------------------------------------------------------------------------------------------------------------
    
    @Override
    public void onErrorResponse(final com.android.volley.VolleyError event)
        {
        // The VolleyError itself is never inspected, so timeouts, server errors and parse errors
        // all lead to the same message.
        RankManager.showConnectionError(context);
        }
    
    //------------------------------------------------------------------------------------------------------------------------
    }
