package com.bellatro.sudokufree;

import android.content.Context;

//----------------------------------------------------------------------------------------------------------------------------

final class SyncResponseListener implements com.android.volley.Response.Listener
    {
    // This class provides a response listener. During object construction, a Context and a ResultCallback are provided;
    // the response string is passed together with both of them to RankManager.parseSyncResponse().
    
    final Context context;
    /**
     * Kept from construction until the response arrives, together with the context.
     */
    final ResultCallback handler;

    //------------------------------------------------------------------------------------------------------------------------

    SyncResponseListener(final Context context, final ResultCallback handler)
        {
        this.context = context;
        this.handler = handler;
        }

    //------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onResponse(final Object message)
        {
        // A non-String message throws ClassCastException. A null passes the cast and goes on as
        // null.
        showMessageWithHandler((String)message);
        }

    //------------------------------------------------------------------------------------------------------------------------

    public void showMessageWithHandler(final String message)
        {
        // This class never calls handler itself. Whether and when it runs is decided inside
        // parseSyncResponse().
        RankManager.parseSyncResponse(context, handler, message);
        }

    //------------------------------------------------------------------------------------------------------------------------
    }
