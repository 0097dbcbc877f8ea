/*
 * Talks to the leaderboard server through Volley GET requests and keeps the resulting ranks in
 * static fields. New players are registered through i2.php, and known players update through u.php
 * or ud.php. Each of these uploads is signed with a SHA-1 of the values, a salt and a Unix time in
 * seconds. Rank fetches go to r.php, and handleRankResponse uses pendingAction to decide what
 * happens after parsing. Two caches steer the work: lastScore with the saved location lets
 * showRankView reuse old ranks, and GameState's remote snapshot chooses between the two update
 * endpoints.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;

import java.util.Date;

final class RankManager {
    /**
     * Ranks start at -1, parseRankResponse resets them to 0 and then sets 1-based values, and
     * buildRankText prints only ranks above 0.
     */
    static int worldRank = -1;
    static int countryRank = -1;
    static int regionRank = -1;
    static int townRank = -1;
    /**
     * Score from the last successful rank parse. Until then its -1 makes hasScoreChanged report a
     * change for any non-negative score.
     */
    static long lastScore = -1L;
    /**
     * Chooses the follow-up in handleRankResponse: 1 fills the rank view text, 2 opens the
     * leaderboard, and 7 fills the share message. Any other value parses nothing.
     */
    static int pendingAction = 1;
    /**
     * Shared by handleRankResponse and parseSyncResponse, and cleared at the start of each use.
     */
    private static StringBuilder responseBuffer;
    private static String savedCountry;
    private static String savedRegion;
    private static String savedTown;
    private static boolean leaderboardFetched;

    static void showRankView(Activity activity) {
        boolean inflated = NavigationHelper.push(activity, R.id.rank_view, 9, 0, 10, true, new RankViewCloseCallback(activity));
        if (!inflated) {
            return;
        }
        FrameLayout frameRoot = (FrameLayout) activity.findViewById(R.id.frameroot);
        ViewGroup root = (ViewGroup) Main.layoutInflater.inflate(R.layout.rankview, frameRoot);

        TextView text = (TextView) root.findViewById(R.id.leaderboard);
        // When the score or location has changed since the last parse, ranks are fetched again and
        // the text is filled later by handleRankResponse. Otherwise the cached ranks are shown
        // straight away.
        if (hasScoreChanged()) {
            fetchRankings(activity, root.getContext());
        } else if (text != null) {
            text.setText(buildRankText());
        }

        Button detailsBtn = (Button) root.findViewById(R.id.details);
        Button shareBtn = (Button) root.findViewById(R.id.share);
        Button leaderboardBtn = (Button) root.findViewById(R.id.Leaderboard2);
        Button backBtn = (Button) root.findViewById(R.id.Back);

        boolean hasMissingDetails = false;
        // The button names only the first missing field, checked in the order country, region,
        // town.
        if (TextChecks.isBlank(GameState.country)) {
            detailsBtn.setText(StringHelper.getResourceString(R.string.add_country));
            hasMissingDetails = true;
        } else if (TextChecks.isBlank(GameState.region)) {
            detailsBtn.setText(StringHelper.getResourceString(R.string.add_region));
            hasMissingDetails = true;
        } else if (TextChecks.isBlank(GameState.town)) {
            detailsBtn.setText(StringHelper.getResourceString(R.string.add_city));
            hasMissingDetails = true;
        }

        if (hasMissingDetails) {
            detailsBtn.setVisibility(View.VISIBLE);
            shareBtn.setVisibility(View.GONE);
            detailsBtn.setOnClickListener(new RankDetailsClickListener(activity));
        } else {
            detailsBtn.setVisibility(View.GONE);
            // Share is hidden on KitKat only. On other versions it gets a listener and keeps its
            // layout visibility.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                shareBtn.setVisibility(View.GONE);
            } else {
                shareBtn.setOnClickListener(new StartShareClickListener(activity));
            }
        }

        leaderboardBtn.setOnClickListener(new RankToLeaderboardClickListener(activity));
        backBtn.setOnClickListener(new RankViewBackClickListener(activity));
    }

    static void openRankView(Activity activity) {
        // While UGC consent is pending, the consent screen opens instead, and 1 is recorded as its
        // follow-up.
        if (GameState.ugcConsentPending) {
            UgcConsentView.pendingAction = 1;
            NavigationHelper.open(activity, 47);
        } else {
            pendingAction = 1;
            // leaderboardFetched is set before opening, so the detour through
            // NavigationHelper.open with 23 happens at most once per process. Every later call
            // goes straight to showRankView.
            if (!leaderboardFetched && CityLocator.hasStoredCity()) {
                leaderboardFetched = true;
                NavigationHelper.open(activity, 23);
            } else {
                showRankView(activity);
            }
        }
    }

    /**
     * Records what the server now holds, so hasPendingChanges and syncScores can compare against
     * it.
     */
    private static void snapshotScores() {
        GameState.remoteName = GameState.playerName;
        GameState.remoteCountry = GameState.country;
        GameState.remoteRegion = GameState.region;
        GameState.remoteTown = GameState.town;
        GameState.remoteScore = GameState.totalScore;
    }

    /**
     * Records the location the cached ranks belong to, for hasScoreChanged.
     */
    private static void snapshotLocation() {
        savedCountry = GameState.country;
        savedRegion = GameState.region;
        savedTown = GameState.town;
    }

    static void syncScores(Context context, ResultCallback callback) {
        // A playerId of 0 means no server id yet. It becomes -1 before the upload, then
        // parseSyncResponse replaces it with the server's id or sets it back to 0 on failure.
        if (GameState.playerId == 0) {
            GameState.playerId = -1;
            uploadScores(context, callback, GameState.playerName, GameState.totalScore, Countries.countryIndex(GameState.country), GameState.region, GameState.town);
        } else {
            // A changed name or location sends the full details. A change in score alone takes the
            // shorter score-only request.
            boolean hasChanges = !GameState.playerName.equals(GameState.remoteName)
                || !GameState.country.equals(GameState.remoteCountry)
                || !GameState.region.equals(GameState.remoteRegion)
                || !GameState.town.equals(GameState.remoteTown);

            if (hasChanges) {
                submitScoreDetails(context, callback, GameState.playerId, GameState.playerName,
                    GameState.totalScore, Countries.countryIndex(GameState.country), GameState.region, GameState.town);
            } else {
                submitScore(context, callback, GameState.playerId, GameState.totalScore);
            }
        }
    }

    static void removeRankView(Activity activity) {
        if (activity != null) {
            View rankView = activity.findViewById(R.id.rank_view);
            if (rankView != null) {
                ViewGroup parent = (ViewGroup) rankView.getParent();
                // Clears every child of the rank view's parent, not only the rank view.
                parent.removeAllViews();
            }
        }
    }

    /**
     * Builds the score line and then one line per known rank, from town through region and country
     * to world. A location line appears only when its name is non-blank and its rank is above 0.
     * For example, townRank 3 in a set town gives a space, 3 with its ordinal suffix, the word
     * "in" and the town name.
     */
    private static String buildRankText() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringHelper.getResourceString(R.string.score));
        builder.append(" ");
        builder.append(StringHelper.formatThousands(Long.toString(GameState.totalScore)));
        builder.append("\n\n");
        builder.append(StringHelper.getResourceString(R.string.ranking));
        builder.append("\n");

        if (TextChecks.isNotBlank(GameState.town) && townRank > 0) {
            builder.append(' ');
            builder.append(StringHelper.formatThousands(Integer.toString(townRank)));
            builder.append(OrdinalSuffixes.getOrdinalSuffix(townRank));
            builder.append(' ');
            builder.append(StringHelper.getResourceString(R.string.in));
            builder.append(' ');
            builder.append(GameState.town);
            builder.append('\n');
        }

        if (TextChecks.isNotBlank(GameState.region) && regionRank > 0) {
            builder.append(' ');
            builder.append(StringHelper.formatThousands(Integer.toString(regionRank)));
            builder.append(OrdinalSuffixes.getOrdinalSuffix(regionRank));
            builder.append(' ');
            builder.append(StringHelper.getResourceString(R.string.in));
            builder.append(' ');
            builder.append(GameState.region);
            builder.append('\n');
        }

        if (TextChecks.isNotBlank(GameState.country) && countryRank > 0) {
            builder.append(' ');
            builder.append(StringHelper.formatThousands(Integer.toString(countryRank)));
            builder.append(OrdinalSuffixes.getOrdinalSuffix(countryRank));
            builder.append(' ');
            builder.append(StringHelper.getResourceString(R.string.in));
            builder.append(' ');
            builder.append(GameState.country);
            builder.append('\n');
        }

        if (worldRank > 0) {
            builder.append(' ');
            builder.append(StringHelper.formatThousands(Integer.toString(worldRank)));
            builder.append(OrdinalSuffixes.getOrdinalSuffix(worldRank));
            builder.append(' ');
            builder.append(StringHelper.getResourceString(R.string.in));
            builder.append(' ');
            builder.append(StringHelper.getResourceString(R.string.world));
            builder.append('\n');
        }

        return builder.toString();
    }

    /**
     * Compares with the values from the last successful rank parse, not with the server snapshot
     * that hasPendingChanges uses.
     */
    private static boolean hasScoreChanged() {
        return GameState.totalScore != lastScore
            || !GameState.country.equals(savedCountry)
            || !GameState.region.equals(savedRegion)
            || !GameState.town.equals(savedTown);
    }

    /**
     * The country goes as a numeric index, while region and town are URL-encoded. pendingAction is
     * not set here, so callers set it first to pick the follow-up.
     */
    static void fetchRankings(Activity activity, Context context) {
        String urlEncodedRegion = StringHelper.urlEncode(GameState.region);
        String urlEncodedTown = StringHelper.urlEncode(GameState.town);
        String url = Main.baseUrl + "r.php?s=" + GameState.totalScore
            + "&c=" + Countries.countryIndex(GameState.country)
            + "&r=" + urlEncodedRegion
            + "&t=" + urlEncodedTown;

        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(Request.Method.GET, url, new RankResponseListener(activity), new RankErrorListener(context));
        RequestQueueHolder.getInstance().send(request);
    }

    /**
     * True when any field differs from the last snapshot taken by finishSync, which covers the
     * score as well as name and location.
     */
    static boolean hasPendingChanges() {
        return !GameState.playerName.equals(GameState.remoteName)
            || !GameState.country.equals(GameState.remoteCountry)
            || !GameState.region.equals(GameState.remoteRegion)
            || !GameState.town.equals(GameState.remoteTown)
            || GameState.totalScore != GameState.remoteScore;
    }

    private static void uploadScores(Context context, ResultCallback callback, String name, long score,
                                     int countryIndex, String region, String town) {
        // Integer division drops the milliseconds; for example, 12345 ms gives 12.
        long timestamp = new Date().getTime() / 1000L;
        String timestampStr = Long.toString(timestamp);
        String salt = "SALT_PLACEHOLDER";
        // Request signature: hash of the submitted values, the salt and the timestamp
        String hash = StringHelper.sha1Hex(name + score + salt + timestampStr);

        String urlEncodedName = StringHelper.urlEncode(name);
        String urlEncodedRegion = StringHelper.urlEncode(region);
        String urlEncodedTown = StringHelper.urlEncode(town);
        String url = Main.baseUrl + "i2.php?a=" + urlEncodedName
            + "&b=" + score + "&c=" + countryIndex
            + "&d=" + urlEncodedRegion + "&e=" + urlEncodedTown
            + "&f=" + hash + "&g=" + timestampStr;

        // The response goes to parseSyncResponse through SyncResponseListener, which carries the
        // caller's callback.
        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(Request.Method.GET, url, new SyncResponseListener(context, callback), new ServerErrorListener(context));
        RequestQueueHolder.getInstance().send(request);
    }

    static void handleRankResponse(Activity activity, String response) {
        // A null activity skips everything, including the connection error toast.
        if (activity != null) {
            int startIndex = -1;
            if (response != null) {
                startIndex = response.indexOf("GEM:>");
            }

            // A missing marker or a null response is reported as a connection failure, and
            // pendingAction's follow-up does not run.
            if (startIndex < 0) {
                showConnectionError(activity);
            } else {
                if (responseBuffer == null) {
                    responseBuffer = new StringBuilder();
                }
                responseBuffer.setLength(0);

                // Keep the payload after the marker, skipping control characters
                for (int i = startIndex + 5; i < response.length(); i++) {
                    if (response.charAt(i) >= 20) {
                        responseBuffer.append(response.charAt(i));
                    }
                }

                switch (pendingAction) {
                    case 2: {
                        parseRankResponse(responseBuffer.toString());
                        int countryIndex = Countries.countryIndex(GameState.country);
                        Leaderboard.showLeaderboardView(activity, countryIndex, GameState.region, GameState.town);
                        break;
                    }
                    case 1: {
                        TextView text = (TextView) activity.findViewById(R.id.leaderboard);
                        if (text != null) {
                            text.setText(parseRankResponse(responseBuffer.toString()));
                        }
                        break;
                    }
                    case 7: {
                        parseRankResponse(responseBuffer.toString());
                        ShareActivity.fillMessageField(activity);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Score-only update for a registered player. The hash covers the id, score, salt and
     * timestamp.
     */
    private static void submitScore(Context context, ResultCallback callback, int playerId, long score) {
        long timestamp = new Date().getTime() / 1000L;
        String timestampStr = Long.toString(timestamp);
        String salt = "SALT_PLACEHOLDER";
        String hash = StringHelper.sha1Hex(Integer.toString(playerId) + score + salt + timestampStr);

        String url = Main.baseUrl + "u.php?a=" + playerId + "&c=" + score + "&g=" + hash + "&h=" + timestampStr;
        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(Request.Method.GET, url, new ReloadCallbackForwarder(callback), new ContextErrorReporter(context));
        RequestQueueHolder.getInstance().send(request);
    }

    private static void submitScoreDetails(Context context, ResultCallback callback, int playerId, String playerName,
                                           long score, int countryIndex, String region, String town) {
        long timestamp = new Date().getTime() / 1000L;
        String timestampStr = Long.toString(timestamp);
        String salt = "SALT_PLACEHOLDER";
        // As in submitScore, the hash covers only the id and score, not the name or location
        // values sent with it.
        String hash = StringHelper.sha1Hex(Integer.toString(playerId) + score + salt + timestampStr);

        String urlEncodedName = StringHelper.urlEncode(playerName);
        String urlEncodedRegion = StringHelper.urlEncode(region);
        String urlEncodedTown = StringHelper.urlEncode(town);
        String url = Main.baseUrl + "ud.php?a=" + playerId + "&b=" + urlEncodedName
            + "&c=" + score + "&d=" + countryIndex
            + "&e=" + urlEncodedRegion + "&f=" + urlEncodedTown
            + "&g=" + hash + "&h=" + timestampStr;

        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(Request.Method.GET, url, new ResumeCallbackForwarder(callback), new ContextWarningReporter(context));
        RequestQueueHolder.getInstance().send(request);
    }

    /**
     * Reads up to four zero-based ranks and adds 1 to each. Being first at one level makes every
     * smaller area first too, so the remaining numbers are not read. For example, "4:0:" gives
     * world 5 and country 1, so region and town become 1. "9:3:1:0:" gives 10, 4, 2 and 1.
     */
    private static String parseRankResponse(String response) {
        worldRank = 0;
        countryRank = 0;
        regionRank = 0;
        townRank = 0;

        try {
            // Colon-separated zero-based ranks: world, country, region, town
            int colonIndex = response.indexOf(":", 0);
            if (colonIndex >= 0 && colonIndex <= response.length()) {
                worldRank = Integer.parseInt(response.substring(0, colonIndex)) + 1;
                if (worldRank == 1) {
                    countryRank = 1;
                    regionRank = 1;
                    townRank = 1;
                } else {
                    int nextColon = response.indexOf(":", colonIndex + 1);
                    countryRank = Integer.parseInt(response.substring(colonIndex + 1, nextColon)) + 1;
                    if (countryRank == 1) {
                        regionRank = 1;
                        townRank = 1;
                    } else {
                        colonIndex = response.indexOf(":", nextColon + 1);
                        regionRank = Integer.parseInt(response.substring(nextColon + 1, colonIndex)) + 1;
                        if (regionRank == 1) {
                            townRank = 1;
                        } else {
                            nextColon = response.indexOf(":", colonIndex + 1);
                            townRank = Integer.parseInt(response.substring(colonIndex + 1, nextColon)) + 1;
                        }
                    }
                }
                // Updated only after a successful parse, so a failed parse makes the next
                // showRankView fetch again.
                lastScore = GameState.totalScore;
                snapshotLocation();
                return buildRankText();
            }
            // A response without a colon yields the server-unavailable text, with every rank left
            // at 0.
            return StringHelper.getResourceString(R.string.serverunavail);
        } catch (NumberFormatException e) {
            return StringHelper.getResourceString(R.string.serverunavail);
        }
    }

    /**
     * Expects the payload after the marker to be the new player id as an integer. On success
     * finishSync snapshots the state and runs the callback. On any failure playerId goes back to 0
     * and the callback is not called.
     */
    static void parseSyncResponse(Context context, ResultCallback callback, String response) {
        int startIndex = -1;
        if (response != null) {
            startIndex = response.indexOf("GEM:>");
        }

        if (startIndex < 0) {
            GameState.playerId = 0;
            showConnectionError(context);
        } else {
            if (responseBuffer == null) {
                responseBuffer = new StringBuilder();
            }
            responseBuffer.setLength(0);

            for (int i = startIndex + 5; i < response.length(); i++) {
                if (response.charAt(i) >= 20) {
                    responseBuffer.append(response.charAt(i));
                }
            }

            try {
                GameState.playerId = Integer.parseInt(responseBuffer.toString());
                finishSync(callback);
            } catch (NumberFormatException e) {
                ToastHelper.showToast(context, StringHelper.getResourceString(R.string.formaterror), Toast.LENGTH_LONG);
                GameState.playerId = 0;
            }
        }
    }

    /**
     * Snapshots before calling back, so the callback already sees hasPendingChanges as false.
     */
    static void finishSync(ResultCallback callback) {
        snapshotScores();
        if (callback != null) {
            callback.onComplete();
        }
    }

    static void showConnectionError(Context context) {
        ToastHelper.showToast(context, StringHelper.getResourceString(R.string.connfail), Toast.LENGTH_LONG);
    }
}
