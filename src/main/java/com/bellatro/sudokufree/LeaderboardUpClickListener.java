package com.bellatro.sudokufree;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Click listener that requests high scores for the current rank scope.
 */
final class LeaderboardUpClickListener implements View.OnClickListener {

    /** frame of the Up button */
    final FrameLayout upFrame;

    /** frame of the Down button */
    final FrameLayout downFrame;

    /** host high score view */
    final HighScoreView scoreView;

    /** country code of the request */
    final int countryId;

    /** state/region */
    final String regionName;

    /** city name */
    final String cityName;

    /**
     * construct the click listener
     */
    LeaderboardUpClickListener(final FrameLayout upFrame, final FrameLayout downFrame, final HighScoreView scoreView,
                              final int countryId, final String regionName, final String cityName) {
        this.upFrame = upFrame;
        this.downFrame = downFrame;
        this.scoreView = scoreView;
        this.countryId = countryId;
        this.regionName = regionName;
        this.cityName = cityName;
    }

    /**
     * Compose the high score URL for the current scope and request it.
     */
    @Override
    public void onClick(View view) {

        // One builder per click. Only the case matching rankScope appends to it.
        StringBuilder stringBuilder = new StringBuilder();

        // set the rank direction
        Leaderboard.rankType = PlaceLevel.UP;

        // Every scope sends s, i, f=n and r. COUNTRY adds c, REGION adds c and re, CITY adds c, re
        // and t. Any other scope sends no request.
        switch (Leaderboard.rankScope) {

            // load global high scores
            case WORLD:

                // compose the URL for downloading the high scores
                stringBuilder.append(Main.baseUrl);
                // For example, firstScore 500, playerId 42 and firstRankValue 10 give baseUrl +
                // "lwu.php?s=500&i=42&f=n&r=10".
                stringBuilder.append("lwu.php");
                stringBuilder.append("?s=");
                stringBuilder.append(Leaderboard.firstScore);
                stringBuilder.append("&i=");
                stringBuilder.append(GameState.playerId);
                stringBuilder.append("&f=n&r=");
                stringBuilder.append(Leaderboard.firstRankValue);

                // request the high scores
                Leaderboard.loadRankings(
                    upFrame,
                    downFrame,
                    scoreView,
                    stringBuilder.toString()
                );
                break;

            // load country high scores
            case COUNTRY:

                // compose the URL for downloading the high scores
                stringBuilder.append(Main.baseUrl);
                // For example, with country 7 the same values give baseUrl +
                // "lcu.php?s=500&i=42&f=n&r=10&c=7".
                stringBuilder.append("lcu.php");
                stringBuilder.append("?s=");
                stringBuilder.append(Leaderboard.firstScore);
                stringBuilder.append("&i=");
                stringBuilder.append(GameState.playerId);
                stringBuilder.append("&f=n&r=");
                stringBuilder.append(Leaderboard.firstRankValue);
                stringBuilder.append("&c=");
                stringBuilder.append(countryId);

                // request the high scores
                Leaderboard.loadRankings(
                    upFrame,
                    downFrame,
                    scoreView,
                    stringBuilder.toString()
                );
                break;

            // load region high scores
            case REGION:

                // encode the region
                final String state = StringHelper.urlEncode(regionName);

                // compose the URL for downloading the high scores
                stringBuilder.append(Main.baseUrl);
                // Only the region text is URL-encoded; the score, player and country values are
                // appended as they are.
                stringBuilder.append("lru.php");
                stringBuilder.append("?s=");
                stringBuilder.append(Leaderboard.firstScore);
                stringBuilder.append("&i=");
                stringBuilder.append(GameState.playerId);
                stringBuilder.append("&f=n&r=");
                stringBuilder.append(Leaderboard.firstRankValue);
                stringBuilder.append("&c=");
                stringBuilder.append(countryId);
                stringBuilder.append("&re=");
                stringBuilder.append(state);

                // request the high scores
                Leaderboard.loadRankings(
                    upFrame,
                    downFrame,
                    scoreView,
                    stringBuilder.toString()
                );
                break;

            // load city high scores
            case CITY:

                // encode the region and city
                final String sState = StringHelper.urlEncode(regionName);
                // Both free-text values are encoded, since either may contain spaces or reserved
                // characters.
                final String sCity = StringHelper.urlEncode(cityName);

                // compose the URL for downloading the high scores
                stringBuilder.append(Main.baseUrl);
                stringBuilder.append("ltu.php");
                stringBuilder.append("?s=");
                stringBuilder.append(Leaderboard.firstScore);
                stringBuilder.append("&i=");
                stringBuilder.append(GameState.playerId);
                stringBuilder.append("&f=n&r=");
                stringBuilder.append(Leaderboard.firstRankValue);
                stringBuilder.append("&c=");
                stringBuilder.append(countryId);
                stringBuilder.append("&re=");
                stringBuilder.append(sState);
                stringBuilder.append("&t=");
                stringBuilder.append(sCity);

                // request the high scores
                Leaderboard.loadRankings(
                    upFrame,
                    downFrame,
                    scoreView,
                    stringBuilder.toString()
                );
                break;
        }
    }
}
