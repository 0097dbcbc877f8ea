package com.bellatro.sudokufree;

import android.widget.Toast;

/**
 * Shows a success message, saves the settings and reloads the city rankings.
 */
class UploadSuccessCallback implements ResultCallback {

    final AdDismissListener context;

    UploadSuccessCallback(AdDismissListener context) {
        this.context = context;
    }

    @Override
    public void onComplete() {
        // Shows the message, saves settings, then reloads the city rankings, in that order.
        ToastHelper.showToast(context.activity, StringHelper.getResourceString(R.string.success), Toast.LENGTH_SHORT);
        GameState.saveSettings(context.activity);
        // Only the country goes through Countries.countryIndex. The region and town are
        // passed unchanged.
        Leaderboard.reloadCityRankings(context.adFrame, context.overlayFrame,
                context.closeLabel, context.controller, Countries.countryIndex(
                        GameState.country), GameState.region, GameState.town);
    }

}
