package com.bellatro.sudokufree;

import android.content.Context;

final class ServerErrorListener implements b.a.a.x {
   final Context context;

   ServerErrorListener(Context context) {
      this.context = context;
   }

   @Override
   public void a(b.a.a.e0 error) {
      // Any server error clears the player id before the connection error shows.
      GameState.playerId = 0;
      RankManager.showConnectionError(context);
   }
}
