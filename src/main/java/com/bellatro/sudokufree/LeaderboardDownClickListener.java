/*
 * On click, marks the leaderboard rank type as DOWN and builds a request URL whose endpoint and
 * parameters depend on Leaderboard.rankScope. Every URL carries the final score, the player id and
 * the last rank value. Narrower scopes append the country id, then the region, then the city. The
 * frames, score view and location values captured at construction go to Leaderboard.loadRankings
 * together with the URL.
 */
package com.bellatro.sudokufree;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Requests the rankings for the current leaderboard scope when clicked.
 */
final class LeaderboardDownClickListener implements View.OnClickListener {

    final FrameLayout upFrame;
    final FrameLayout downFrame;
    final HighScoreView scoreView;
    final int countryId;
    final String regionName;
    final String cityName;

    LeaderboardDownClickListener(FrameLayout upFrame, FrameLayout downFrame, HighScoreView scoreView, int countryId, String regionName, String cityName) {
        this.upFrame = upFrame;
        this.downFrame = downFrame;
        this.scoreView = scoreView;
        this.countryId = countryId;
        this.regionName = regionName;
        this.cityName = cityName;
    }

    @Override
    public void onClick(View view) {
        // The direction is written to shared Leaderboard state before any request is sent.
        Leaderboard.rankType = PlaceLevel.DOWN;

        switch (Leaderboard.rankScope) {
            case CITY:
                // Region and city are free text, so they are URL-encoded. The numeric score,
                // player id, rank value and country id are appended as they are.
                String encodedRegion = StringHelper.urlEncode(regionName);
                String encodedCity = StringHelper.urlEncode(cityName);
                Leaderboard.loadRankings(upFrame, downFrame, scoreView, Main.baseUrl
                    + "ltd.php?s=" + Leaderboard.finalScore + "&i=" + GameState.playerId + "&f=n&r="
                    + Leaderboard.lastRankValue + "&c=" + countryId
                    + "&re=" + encodedRegion + "&t=" + encodedCity);
                break;
            case REGION:
                encodedRegion = StringHelper.urlEncode(regionName);

                Leaderboard.loadRankings(upFrame, downFrame, scoreView, Main.baseUrl
                        + "lrd.php?s=" + Leaderboard.finalScore + "&i=" + GameState.playerId + "&f=n&r="
                        + Leaderboard.lastRankValue + "&c=" + countryId
                        + "&re=" + encodedRegion);
                break;
            case COUNTRY:
                Leaderboard.loadRankings(upFrame, downFrame, scoreView, Main.baseUrl
                    + "lcd.php?s=" + Leaderboard.finalScore + "&i=" + GameState.playerId + "&f=n&r="
                    + Leaderboard.lastRankValue + "&c=" + countryId);
                break;
            case WORLD:
                Leaderboard.loadRankings(upFrame, downFrame, scoreView, Main.baseUrl
                    + "lwd.php?s=" + Leaderboard.finalScore + "&i=" + GameState.playerId + "&f=n&r="
                    + Leaderboard.lastRankValue);
                break;
            // An unmatched scope sends no request, even though rankType has already been set to
            // DOWN.
            default:
                break;
        }
    }
    
}
