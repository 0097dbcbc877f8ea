package com.bellatro.sudokufree;

import android.widget.Toast;

/**
 * Shows a success message, saves the settings and reloads the city rankings.
 */
class UploadSuccessCallback implements ResultCallback {

    final PostRankClickListener listener;

    UploadSuccessCallback(PostRankClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onComplete() {
        // Shows the message, saves settings, then reloads the city rankings, in that order.
        ToastHelper.showToast(listener.activity, StringHelper.getResourceString(R.string.success), Toast.LENGTH_SHORT);
        GameState.saveSettings(listener.activity);
        // Only the country goes through Countries.countryIndex. The region and town are
        // passed unchanged.
        Leaderboard.reloadCityRankings(listener.upFrame, listener.downFrame,
                listener.rankTypeView, listener.scoreView, Countries.countryIndex(
                        GameState.country), GameState.region, GameState.town);
    }

}
