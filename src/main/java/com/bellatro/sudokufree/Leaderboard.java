/*
 * Fetches leaderboard rankings from the server, parses the '#'-separated reply into a table of up
 * to 20 rows, and builds the leaderboard screen with its scope spinner and buttons.
 * showLeaderboard chooses between the consent screen, another screen, a score sync or the board
 * itself. showLeaderboardView then inflates the layout and wires listeners that call the
 * show*Rankings methods. Those methods set rankScope and rankType, build a query URL and call
 * loadRankings, whose Volley response handler receives the reply. All state is static and shared:
 * parseRankings fills rows, columnWidths, highlightRow and the first and last rank and score,
 * while loadingRankings blocks overlapping loads until hideLeaderboard clears it.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

final class Leaderboard {
   /**
    * Widest text seen in each column during the last parse. parseRankings resets these, and the
    * name column never drops below 3.
    */
   static final int[] columnWidths;
   static final StringBuilder textBuffer;
   static boolean hasData;
   /**
    * Index in rows of the record whose marker character is 'Y', or -1 when there is none.
    */
   static int highlightRow;
   static boolean leaderboardShown;
   /**
    * Parsed records, 20 rows by 7 columns: rank, name, formatted score, country name, region, town
    * and time. parseRankings replaces this with a fresh array on each call.
    */
   static String[][] rows;
   /**
    * Number of rows filled by the last parse.
    */
   static int rowCount;
   static PlaceScope rankScope;
   static PlaceLevel rankType;
   /**
    * Rank and raw score of the first and last parsed rows. While parsing, firstRankValue also
    * serves as a -1 flag meaning no row has been reached yet.
    */
   static int lastRankValue;
   static int firstRankValue;
   private static long lastScore;
   static long firstScore;
   static long finalScore;
   /**
    * Set from a show*Rankings call until hideLeaderboard runs. While it is set, further
    * show*Rankings calls are ignored.
    */
   static boolean loadingRankings;
   /**
    * Lets the screen opened in showLeaderboard appear at most once per process, since nothing here
    * sets it back to false.
    */
   private static boolean rateShown;
   /**
    * Cursor pair shared by parseRankings and nextField. parsePos is the start of the current field
    * and parseIndex is the delimiter that ends it.
    */
   private static int parsePos;
   private static int parseIndex;
   /**
    * Rank taken from the first parsed row.
    */
   static int playerRank;

   static {
      columnWidths = new int[]{0, 3, 0, 0, 0, 0, 0};
      textBuffer = new StringBuilder();
      hasData = false;
      highlightRow = -1;
      leaderboardShown = false;
      rows = new String[20][7];
      rowCount = 0;
      rankScope = PlaceScope.CITY;
      rankType = PlaceLevel.CITY;
      lastRankValue = 0;
      firstRankValue = 0;
      lastScore = 0L;
      firstScore = 0L;
      finalScore = 0L;
      loadingRankings = false;
      rateShown = false;
      parsePos = 0;
      parseIndex = 0;
      playerRank = 0;
   }

   /**
    * Widens rankScope past levels whose place name is empty. The cases fall through, so starting
    * from CITY the town, region and country checks all run in order. For example, an empty town
    * with region and country set gives REGION, and all three empty gives WORLD. Starting at WORLD
    * changes nothing.
    */
   private static void advanceRankScope() {
      switch (rankScope) {
         case CITY:
            if (TextChecks.isEmpty(GameState.town)) {
               rankScope = PlaceScope.REGION;
            }
         case REGION:
            if (TextChecks.isEmpty(GameState.region)) {
               rankScope = PlaceScope.COUNTRY;
            }
         case COUNTRY:
            if (TextChecks.isEmpty(GameState.country)) {
               rankScope = PlaceScope.WORLD;
            }
         case WORLD:
         default:
      }
   }

   /**
    * Requests the city table unless a load is already flagged. The label shows the raw city name,
    * while region and city are URL-encoded only for the query string.
    */
   static void showCityRankings(FrameLayout upFrame, FrameLayout downFrame, TextView rankTypeView, HighScoreView scoreView, int countryCode, String region, String city) {
      if (!loadingRankings) {
         loadingRankings = true;
         rankScope = PlaceScope.CITY;
         rankType = PlaceLevel.CITY;
         rankTypeView.setText(city + " " + StringHelper.getResourceString(R.string.rankings));
         region = StringHelper.urlEncode(region);
         city = StringHelper.urlEncode(city);
         loadRankings(upFrame, downFrame, scoreView, Main.baseUrl + "lt.php?i=" + GameState.playerId + "&f=n&c=" + countryCode + "&re=" + region + "&t=" + city);
      }
   }

   /**
    * Sends the same request as showCityRankings but neither checks nor sets loadingRankings, so it
    * runs even while a load is flagged.
    */
   static void reloadCityRankings(FrameLayout upFrame, FrameLayout downFrame, TextView rankTypeView, HighScoreView scoreView, int countryCode, String region, String city) {
      rankScope = PlaceScope.CITY;
      rankType = PlaceLevel.CITY;
      String encodedRegion = StringHelper.urlEncode(region);
      String encodedCity = StringHelper.urlEncode(city);
      rankTypeView.setText(city + " " + StringHelper.getResourceString(R.string.rankings));
      loadRankings(upFrame, downFrame, scoreView, Main.baseUrl + "lt.php?i=" + GameState.playerId + "&f=n&c=" + countryCode + "&re=" + encodedRegion + "&t=" + encodedCity);
   }

   /**
    * With consent pending, screen 47 opens instead of the board. Otherwise screen 23 opens the
    * first time a stored city exists. A purchased-ads player with pending changes syncs scores
    * first, handing ShowLeaderboardCallback to the sync. In any other case the board opens at
    * once. Both branches record pendingAction 2 before opening anything.
    */
   static void showLeaderboard(Activity activity) {
      if (GameState.ugcConsentPending) {
         UgcConsentView.pendingAction = 2;
         NavigationHelper.open(activity, 47);
      } else {
         RankManager.pendingAction = 2;

         if (!rateShown && CityLocator.hasStoredCity()) {
            rateShown = true;
            NavigationHelper.open(activity, 23);
         } else if (GameState.adsPurchased && RankManager.hasPendingChanges()) {
            RankManager.syncScores(activity, new ShowLeaderboardCallback(activity));
         } else {
            showLeaderboardView(activity, Countries.countryIndex(GameState.country), GameState.region, GameState.town);
         }
      }
   }

   /**
    * Reads records laid out as a marker character followed by
    * rank#name#score#countryCode#region#town#time#, one after another. A reply of 8 characters or
    * fewer yields no rows, though rows and widths are still cleared. It returns -1 for UP, -2 for
    * DOWN and -3 otherwise, and only that last case resets highlightRow. A parsed reply returns 0.
    */
   static int parseRankings(String rankingsData) {
      rows = new String[20][7];
      columnWidths[0] = 0;
      columnWidths[1] = 3;
      columnWidths[2] = 0;
      columnWidths[3] = 0;
      columnWidths[4] = 0;
      columnWidths[5] = 0;
      columnWidths[6] = 0;
      firstRankValue = -1;
      rowCount = 0;
      parsePos = 0;
      int charCount = rankingsData.length();
      boolean hasMore = (charCount > 8);

      if (!hasMore) {
         switch (rankType) {
            case UP:
               return -1;
            case DOWN:
               return -2;
            default:
               highlightRow = -1;
               return -3;
         }
      } else {
         highlightRow = -1;
         int rank = 0;
         int maxLocationWidth = 0;

         while (hasMore) {
            // The record's first character is a marker, not part of the rank. nextField skips it
            // because parseIndex is set to parsePos just below.
            if (rankingsData.charAt(parsePos) == 'Y') {
               highlightRow = rowCount;
            }

            try {
               parseIndex = parsePos;

               // A missing or non-numeric rank becomes 0.
               rank = StringHelper.parseIntOrZero(nextField(rankingsData, '#'));

               if (rowCount == 0) {
                  playerRank = rank;
               }

               rows[rowCount][0] = Integer.toString(rank);
               columnWidths[0] = Math.max(columnWidths[0], rows[rowCount][0].length());

               rows[rowCount][1] = nextField(rankingsData, '#');
               columnWidths[1] = Math.max(columnWidths[1], StringHelper.displayWidth(rows[rowCount][1]));

               // Long.parseLong throws on an empty or non-numeric score field, which ends the loop
               // through the catch below.
               lastScore = Long.parseLong(nextField(rankingsData, '#'));
               // The displayed score sits above the low 14 bits
               int score = (int) (lastScore >> 14);
               // For example, a raw 163840 shifts to 10. The int cast keeps only the low 32 bits
               // of the shifted value.
               rows[rowCount][2] = StringHelper.formatThousands(Integer.toString(score));

               columnWidths[2] = Math.max(columnWidths[2], rows[rowCount][2].length());

               // Only the first row that gets this far records firstRankValue and firstScore.
               if (firstRankValue == -1) {
                  firstRankValue = rank;
                  firstScore = lastScore;
               }

               int countryCode = StringHelper.parseIntOrZero(nextField(rankingsData, '#'));

               rows[rowCount][3] = Countries.nameOf(countryCode);
               // Country codes that resolve to "Unknown" show as an empty column.
               if (rows[rowCount][3].contentEquals("Unknown")) {
                  rows[rowCount][3] = "";
               }

               columnWidths[3] = Math.max(columnWidths[3], rows[rowCount][3].length());

               rows[rowCount][4] = nextField(rankingsData, '#');
               // Region and town are blanked when they repeat the column before them, so a place
               // named the same at each level shows once. Once region is blanked, the town is
               // blanked only if it is empty itself.
               if (rows[rowCount][4].contentEquals(rows[rowCount][3])) {
                  rows[rowCount][4] = "";
               }
               columnWidths[4] = Math.max(columnWidths[4], StringHelper.displayWidth(rows[rowCount][4]));

               rows[rowCount][5] = nextField(rankingsData, '#');
               if (rows[rowCount][5].contentEquals(rows[rowCount][4])) {
                  rows[rowCount][5] = "";
               }
               columnWidths[5] = Math.max(columnWidths[5], rows[rowCount][5].length());

               maxLocationWidth = Math.max(maxLocationWidth, StringHelper.displayWidth(rows[rowCount][3]) + StringHelper.displayWidth(rows[rowCount][4]) + StringHelper.displayWidth(rows[rowCount][5]) + 2);

               String entryTime = nextField(rankingsData, '#');

               // parsePos and parseIndex now bound the time field, so times shorter than 9
               // characters get a leading space. For example, "1:02:03" becomes " 1:02:03" and
               // lines up with longer times.
               if (parseIndex - parsePos < 9) {
                  rows[rowCount][6] = " " + entryTime;
               } else {
                  rows[rowCount][6] = entryTime;
               }
               columnWidths[6] = Math.max(columnWidths[6], rows[rowCount][6].length());

               ++rowCount;

               charCount = rankingsData.length();
               // Another record follows only if more than 8 characters remain after the last
               // delimiter. That record starts just past the delimiter.
               hasMore = (charCount - parseIndex > 8);
               parsePos = parseIndex + 1;
            } catch (StringIndexOutOfBoundsException | NumberFormatException e) {
               hasMore = false;
            }
         }

         // When no row got far enough, the first values fall back to the current rank and
         // lastScore, which may be left over from an earlier parse.
         if (firstRankValue == -1) {
            firstRankValue = rank;
            firstScore = lastScore;
         }

         lastRankValue = rank;
         finalScore = lastScore;
         return 0;
      }
   }

   /**
    * Sends a GET through the shared request queue and returns before the reply arrives.
    * GameStateResponseHandler receives the reply along with the frames and score view, and
    * CurrentActivityErrorReporter receives failures.
    */
   static void loadRankings(FrameLayout upFrame, FrameLayout downFrame, HighScoreView scoreView, String url) {
      com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.GET, url,
              new GameStateResponseHandler(upFrame, downFrame, scoreView),
              new CurrentActivityErrorReporter());
      RequestQueueHolder.getInstance().send(request);
   }

   /**
    * Removes every child of the leaderboard view's parent, siblings included. It clears
    * loadingRankings and leaderboardShown even when the activity or view is missing, which lets
    * show*Rankings start loads again.
    */
   static void hideLeaderboard(Activity activity) {
      ViewGroup parent = null;

      if (activity != null) {
         View view = activity.findViewById(R.id.leaderboardview);
         if (view != null) {
            parent = (ViewGroup) view.getParent();
            parent.removeAllViews();
         }
      }

      loadingRankings = false;
      leaderboardShown = false;
   }

   /**
    * Builds the screen only when NavigationHelper.push succeeds.
    */
   static void showLeaderboardView(Activity activity, int countryCode, String region, String city) {
      if (NavigationHelper.push(activity, R.id.leaderboardview, 8, 0, 10,
              true, new LeaderboardCloseCallback(activity))) {
         // Runs before the spinner is set up, so the spinner's initial selection skips levels that
         // have no stored place name.
         advanceRankScope();
         FrameLayout rootFrame = (FrameLayout) activity.findViewById(R.id.frameroot);
         // The layout is inflated into rootFrame, and the lookups below search the returned
         // layout.
         ViewGroup layoutView = (ViewGroup) Main.layoutInflater.inflate(R.layout.leaderboardview, rootFrame);

         HighScoreView scoreView = new HighScoreView(activity.getBaseContext());
         LinearLayout scoreContainer = (LinearLayout) layoutView.findViewById(R.id.LeaderboardCanvasRoot);
         scoreView.resetScale();
         scoreContainer.addView(scoreView);

         TextView rankTypeView = (TextView) layoutView.findViewById(R.id.ranktype);

         TextView moreTextView = (TextView) layoutView.findViewById(R.id.alsoonline);
         moreTextView.setText(StringHelper.getResourceString(R.string.alsoonlineat) + " "
                 + StringHelper.getResourceString(R.string.en_bellatro_url));

         Button detailsBtn = (Button) layoutView.findViewById(R.id.details);
         boolean detailMissing = false;

         // The details button asks for the first missing item, in the order country, region, town,
         // player name. It is hidden when all four are set.
         if (TextChecks.isEmpty(GameState.country)) {
            detailsBtn.setText(StringHelper.getResourceString(R.string.add_country));
            detailMissing = true;
         } else if (TextChecks.isEmpty(GameState.region)) {
            detailsBtn.setText(StringHelper.getResourceString(R.string.add_region));
            detailMissing = true;
         } else if (TextChecks.isEmpty(GameState.town)) {
            detailsBtn.setText(StringHelper.getResourceString(R.string.add_city));
            detailMissing = true;
         } else if (TextChecks.isEmpty(GameState.playerName)) {
            detailsBtn.setText(StringHelper.getResourceString(R.string.add_name));
            detailMissing = true;
         }

         if (detailMissing) {
            detailsBtn.setVisibility(View.VISIBLE);
            detailsBtn.setOnClickListener(new LeaderboardDetailsClickListener(activity));
         } else {
            detailsBtn.setVisibility(View.GONE);
         }

         FrameLayout upFrame = (FrameLayout) layoutView.findViewById(R.id.UpFL);
         FrameLayout downFrame = (FrameLayout) layoutView.findViewById(R.id.DownFL);
         // Both result frames start invisible.
         if (downFrame != null) {
            downFrame.setVisibility(View.INVISIBLE);
         }
         if (upFrame != null) {
            upFrame.setVisibility(View.INVISIBLE);
         }

         Button upBtn = (Button) layoutView.findViewById(R.id.Up);
         upBtn.setOnClickListener(new LeaderboardUpClickListener(upFrame, downFrame, scoreView, countryCode, region, city));

         Button downBtn = (Button) layoutView.findViewById(R.id.Down);
         downBtn.setOnClickListener(new LeaderboardDownClickListener(upFrame, downFrame, scoreView, countryCode, region, city));

         setupRankSpinner(upFrame, downFrame, layoutView, rankTypeView, scoreView, countryCode, region, city);

         Button postRankBtn = (Button) layoutView.findViewById(R.id.PostRank);

         // Hidden for players who purchased ads, though the click listener below is still
         // attached.
         if (GameState.adsPurchased) {
            postRankBtn.setVisibility(View.GONE);
         }

         postRankBtn.setOnClickListener(new PostRankClickListener(activity, upFrame, downFrame, rankTypeView, scoreView));

         Button shareBtn = (Button) layoutView.findViewById(R.id.rank);
         shareBtn.setOnClickListener(new LeaderboardRankClickListener(activity));

         Button backBtn = (Button) layoutView.findViewById(R.id.Back);
         backBtn.setOnClickListener(new LeaderboardBackListener(activity));
      }
   }

   static void showWorldRankings(FrameLayout upFrame, FrameLayout downFrame, TextView rankTypeView, HighScoreView scoreView) {
      if (!loadingRankings) {
         loadingRankings = true;
         rankScope = PlaceScope.WORLD;
         rankType = PlaceLevel.WORLD;
         rankTypeView.setText(StringHelper.getResourceString(R.string.worldstr) + " " + StringHelper.getResourceString(R.string.rankings));
         loadRankings(upFrame, downFrame, scoreView, Main.baseUrl + "lw.php?i=" + GameState.playerId + "&f=n");
      }
   }

   static void showCountryRankings(FrameLayout upFrame, FrameLayout downFrame, TextView rankTypeView, HighScoreView scoreView, int countryCode) {
      if (!loadingRankings) {
         loadingRankings = true;
         rankScope = PlaceScope.COUNTRY;
         rankType = PlaceLevel.COUNTRY;
         rankTypeView.setText(GameState.country + " " + StringHelper.getResourceString(R.string.rankings));
         loadRankings(upFrame, downFrame, scoreView, Main.baseUrl + "lc.php?i=" + GameState.playerId + "&f=n&c=" + countryCode);
      }
   }

   static void showRegionRankings(FrameLayout upFrame, FrameLayout downFrame, TextView rankTypeView, HighScoreView scoreView, int countryCode, String region) {
      if (!loadingRankings) {
         loadingRankings = true;
         rankScope = PlaceScope.REGION;
         rankType = PlaceLevel.REGION;
         rankTypeView.setText(region + " " + StringHelper.getResourceString(R.string.rankings));
         region = StringHelper.urlEncode(region);
         loadRankings(upFrame, downFrame, scoreView, Main.baseUrl + "lr.php?i=" + GameState.playerId + "&f=n&c=" + countryCode + "&re=" + region);
      }
   }

   private static void setupRankSpinner(FrameLayout upFrame, FrameLayout downFrame, ViewGroup layoutView, TextView rankTypeView, HighScoreView scoreView, int countryCode, String region, String city) {
      Spinner rankSpinner = (Spinner) layoutView.findViewById(R.id.leaderboardspin);
      List<String> rankOptions = new ArrayList<>();
      rankOptions.add(StringHelper.getResourceString(R.string.worldstr));
      rankOptions.add(StringHelper.getResourceString(R.string.country));
      rankOptions.add(StringHelper.getResourceString(R.string.region));
      rankOptions.add(StringHelper.getResourceString(R.string.city));

      // The adapter's context comes from ActivityRef, not from an activity passed to this method.
      ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(ActivityRef.getCurrentActivity().get(), R.layout.spinner_item, rankOptions);
      spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
      rankSpinner.setAdapter(spinnerAdapter);

      RankScopeSpinnerListener listener = new RankScopeSpinnerListener(upFrame, downFrame, rankTypeView, scoreView, countryCode, region, city);
      rankSpinner.setOnItemSelectedListener(listener);

      // Selection indices follow the order of rankOptions above: world 0, country 1, region 2,
      // city 3.
      switch (rankScope) {
         case WORLD:
            rankSpinner.setSelection(0);
            break;
         case COUNTRY:
            rankSpinner.setSelection(1);
            break;
         case REGION:
            rankSpinner.setSelection(2);
            break;
         case CITY:
            rankSpinner.setSelection(3);
            break;
         default:
      }
   }

   // Returns the text after the previous delimiter up to the next one, or "" if there is none
   private static String nextField(String data, char delimiter) {
      // Moves past the delimiter that ended the previous field. For example, with "Y5#Ann#" and
      // parseIndex 0, parsePos becomes 1, parseIndex becomes 2 and the result is "5". Adjacent
      // delimiters or a missing delimiter give "". In the missing case parseIndex becomes -1, so
      // the next call starts again at position 0.
      parsePos = parseIndex + 1;
      parseIndex = data.indexOf(delimiter, parsePos);

      if (parsePos >= 0 && parsePos <= data.length()
              && parseIndex >= 0 && parseIndex <= data.length()
              && parseIndex > parsePos) {
         return data.substring(parsePos, parseIndex);
      } else {
         return "";
      }
   }
}
