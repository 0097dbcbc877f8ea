package com.bellatro.sudokufree;

import android.content.Context;

//----------------------------------------------------------------------------------------------------------------------------

final class ContextResultCallback implements b.a.a.x
    {
    // This implementation provides an error listener that passes the stored Context to RankManager.showConnectionError().
    
    final Context context;

    //------------------------------------------------------------------------------------------------------------------------

    ContextResultCallback(final Context context)
        {
        // Kept for later use, since the error arrives after the constructor has returned.
        this.context = context;
        }
    
    //------------------------------------------------------------------------------------------------------------------------
    
    @Override
    public void a(final b.a.a.e0 event)
        {
        // The event argument is not inspected, so every error reported here leads to the same
        // connection error, whatever its cause.
        RankManager.showConnectionError(context);
        }
    
    //------------------------------------------------------------------------------------------------------------------------
    }
