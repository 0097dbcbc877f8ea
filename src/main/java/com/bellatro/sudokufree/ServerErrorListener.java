/*
 * Handles a failed Volley request by setting GameState.playerId to 0 and showing RankManager's
 * connection error in the stored context.
 */
package com.bellatro.sudokufree;

import android.content.Context;

final class ServerErrorListener implements com.android.volley.Response.ErrorListener {
   final Context context;

   ServerErrorListener(Context context) {
      this.context = context;
   }

   @Override
   public void onErrorResponse(com.android.volley.VolleyError error) {
      GameState.playerId = 0;
      RankManager.showConnectionError(context);
   }
}
