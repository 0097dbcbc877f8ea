/*
 * When a completion is signalled, loads the shared game from ShareActivity.linkText, then
 * refreshes Main's header and redraws the board view.
 */
package com.bellatro.sudokufree;

import android.app.Activity;

final class BoardRefreshCallback implements ResultCallback {
    final Activity activity;

    @Override
    public void onComplete() {
        GameState.gameState.loadSharedGame(ShareActivity.linkText);
        ((Main) activity).refreshHeader();
        Main.boardView.invalidate();
    }

    BoardRefreshCallback(Activity activity) {
        this.activity = activity;
    }
}
