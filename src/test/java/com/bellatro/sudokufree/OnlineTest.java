/*
 * Robolectric tests of the online screens against a GameServer that StubServer.start() brings up
 * before each test and stopServer stops after it. startApp checks that Main.baseUrl points at that
 * server, resets the static gates a fresh process would start with, builds Main and opens screen
 * 1. The tests then drive the screens with clicks and NavigationHelper.open, let the server's
 * replies arrive through waitFor, and read the outcome from GameState, Leaderboard, ShadowToast
 * and the views. The last tests call helper classes directly.
 */
package com.bellatro.sudokufree;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.bellatro.sudokufree.server.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The online screens (rank view, details form, leaderboards, consent, location lookup, connection
 * failure) through Main against the game server stand-in, and the rules they rest on.
 * Main.baseUrl is a static final read once, so the build names the server's address in the
 * sudoku.server property before any test loads Main.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
    private GameServer server;
    private Main main;

    @Before
    public void startApp() throws Exception {
        server = StubServer.start();
        assertEquals("Main was loaded before sudoku.server was set",
                System.getProperty("sudoku.server") + "/su/", Main.baseUrl);
        // A new process: the once-per-process gates and the loading flag start cleared.
        setStatic(RankManager.class, "leaderboardFetched", false);
        setStatic(Leaderboard.class, "rateShown", false);
        Leaderboard.loadingRankings = false;
        RankManager.lastScore = -1;
        main = Robolectric.buildActivity(Main.class).setup().get();
        // Close the first-start screens (theme picker, notice): the bare board.
        NavigationHelper.open(main, 1);
    }

    @After
    public void stopServer() {
        // Stopped after every test, so the next startApp starts its own server.
        server.stop();
    }

    @Test
    public void consentIsAskedBeforeTheFirstUpload() {
        // A fresh start has consent pending, so the rank button leads to the consent screen
        // instead of the rank view.
        assertTrue(GameState.ugcConsentPending);
        click(R.id.RankButton);
        assertNotNull(main.findViewById(R.id.ugc_consent_view));
        assertNull(main.findViewById(R.id.rank_view));

        // Accepting clears the flag and goes on to the rank view the button asked for, whose ranks
        // then arrive from the server.
        click(R.id.acceptbutton);
        assertFalse(GameState.ugcConsentPending);
        assertNull(main.findViewById(R.id.ugc_consent_view));
        TextView ranks = main.findViewById(R.id.leaderboard);
        waitFor(() -> ranks.getText().toString().contains("1st in World"));
    }

    @Test
    public void rankViewShowsTheRanksTheServerComputes() throws Exception {
        // With the player at 600: Anna is ahead in Munich, Anna and Ben in Bavaria, Anna, Ben and
        // Carl in the country, and Dora joins them in the world. That gives the 2nd, 3rd, 4th and
        // 5th asserted below.
        register("Anna", 900, 63, "Bavaria", "Munich");
        register("Ben", 800, 63, "Bavaria", "Nuremberg");
        register("Carl", 700, 63, "Saxony", "Dresden");
        register("Dora", 650, 60, "Brittany", "Rennes");
        register("Emil", 500, 63, "Bavaria", "Munich");
        me(600, "Germany", "Bavaria", "Munich");

        click(R.id.RankButton);
        // A stored place sends the player to the details form once, then on to the ranks.
        click(R.id.done);
        TextView ranks = main.findViewById(R.id.leaderboard);
        waitFor(() -> ranks.getText().toString().contains("World"));
        String text = ranks.getText().toString();
        assertTrue(text, text.contains(" 2nd in Munich\n 3rd in Bavaria\n 4th in Germany\n 5th in World"));

        // Its leaderboard button closes it and opens the leaderboards (once more via the form).
        click(R.id.Leaderboard2);
        click(R.id.done);
        assertNull(main.findViewById(R.id.rank_view));
        assertNotNull(main.findViewById(R.id.leaderboardview));
        // Its list must arrive in this test: the looper reset would drop the delivery and leave
        // Volley holding later requests for the same URL behind the unfinished one.
        waitFor(() -> !Leaderboard.loadingRankings);
    }

    @Test
    public void detailsFormSavesNameAndPlace() {
        GameState.ugcConsentPending = false;
        click(R.id.RankButton);
        TextView ranks = main.findViewById(R.id.leaderboard);
        // Any rank text means the server has answered.
        waitFor(() -> ranks.getText().length() > 0);
        Button details = main.findViewById(R.id.details);
        // With no place stored, the details button asks for a country.
        assertEquals("Add your country", details.getText().toString());

        details.performClick();
        idle();
        ((EditText) main.findViewById(R.id.yourname)).setText("Zoe");
        ((EditText) main.findViewById(R.id.country)).setText("Japan");
        ((EditText) main.findViewById(R.id.region)).setText("Kanto");
        ((EditText) main.findViewById(R.id.town)).setText("Tokyo");
        click(R.id.done);

        assertEquals("Zoe", GameState.playerName);
        // The three place fields are stored as typed, joined here only for the comparison.
        assertEquals("Japan|Kanto|Tokyo", GameState.country + "|" + GameState.region + "|" + GameState.town);
        assertNull(main.findViewById(R.id.enter_leaderboard_details_view));
        TextView shown = main.findViewById(R.id.leaderboard);
        waitFor(() -> shown.getText().toString().contains("in Tokyo"));
        // Once a place is stored, the details button is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.details).getVisibility());
        click(R.id.Back);
        assertNull(main.findViewById(R.id.rank_view));
    }

    @Test
    public void unreachableServerShowsTheConnectionFailure() {
        // Stopping the server before the click makes the rank request fail to connect.
        server.stop();
        GameState.ugcConsentPending = false;
        click(R.id.RankButton);
        waitFor(() -> "Could not connect to the server.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void leaderboardsPageMarkThePlayerAndPostTheRank() throws Exception {
        // Sixteen players scoring 1000 to 1150, all above everyone else registered here.
        for (int k = 0; k < 16; k++) {
            register("Fr" + k, 1000 + 10 * k, 60, "Brittany", "Rennes");
        }
        register("Anna", 900, 63, "Bavaria", "Munich");
        register("Ben", 800, 63, "Bavaria", "Nuremberg");
        register("Carl", 700, 63, "Saxony", "Dresden");
        register("Emil", 500, 63, "Bavaria", "Munich");
        me(600, "Germany", "Bavaria", "Munich");

        NavigationHelper.open(main, 8);
        click(R.id.done);
        TextView rankType = main.findViewById(R.id.ranktype);
        assertEquals("Munich rankings", rankType.getText().toString());
        // Munich has two rows, Anna and Emil, from rank 1. The player is not on the server yet, so
        // no row is marked and highlightRow is -1.
        awaitRows(2, "1");
        assertEquals(-1, Leaderboard.highlightRow);

        // Posting registers the player, then the town list comes back with the player marked.
        Button post = main.findViewById(R.id.PostRank);
        post.performClick();
        // After posting, the Munich list has 3 rows with the player 2nd, behind Anna's 900 and
        // ahead of Emil's 500.
        waitFor(() -> GameState.playerId > 0 && Leaderboard.rowCount == 3);
        assertEquals("Done.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, post.getVisibility());
        assertEquals("Me", Leaderboard.rows[Leaderboard.highlightRow][1]);
        assertEquals("2", Leaderboard.rows[Leaderboard.highlightRow][0]);

        Spinner scope = main.findViewById(R.id.leaderboardspin);
        scope.setSelection(0);
        // The world page shows 16 rows from rank 6. The 16 high scorers plus Anna, Ben and Carl
        // put 19 ahead of the player, who is 20th.
        awaitRows(16, "6");
        assertEquals("World rankings", rankType.getText().toString());
        assertEquals("20", Leaderboard.rows[Leaderboard.highlightRow][0]);
        assertEquals("France", Leaderboard.rows[0][3]);
        // Up loads the page above: 5 rows from rank 1, and the Up frame is hidden as there is
        // nothing higher.
        click(R.id.Up);
        awaitRows(5, "1");
        assertEquals(View.INVISIBLE, main.findViewById(R.id.UpFL).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.DownFL).getVisibility());
        click(R.id.Down);
        awaitRows(16, "6");
        assertEquals("Me", Leaderboard.rows[Leaderboard.highlightRow][1]);

        // The Germany list is Anna, Ben, Carl, the player and Emil (5 rows). The Bavaria list
        // drops Carl of Saxony (4 rows).
        scope.setSelection(1);
        awaitRows(5, "1");
        assertEquals("Germany rankings", rankType.getText().toString());
        scope.setSelection(2);
        awaitRows(4, "1");
        assertEquals("Bavaria rankings", rankType.getText().toString());

        // A posted player's new score is synced when the leaderboard opens again.
        click(R.id.Back);
        // 1200 beats the best score of 1150, so once synced the player tops the world list,
        // formatted as 1,200.
        GameState.totalScore = 1200;
        NavigationHelper.open(main, 8);
        waitFor(() -> !Leaderboard.loadingRankings && "Me".equals(Leaderboard.rows[0][1]));
        assertEquals("1,200", Leaderboard.rows[0][2]);
    }

    @Test
    public void locationLookupFillsTheNearestCityOrToastsTheDenial() {
        // Screen 23 is the form holding the autofill button and the place fields.
        NavigationHelper.open(main, 23);
        LocationManager locations = main.getSystemService(LocationManager.class);
        // A last-known GPS position is set up front, so the granted case below has a position to
        // read.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, at(52.483, -1.8936));

        click(R.id.autofill);
        // Without the permission, autofill only requests coarse location.
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION,
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // The result is delivered by hand with Main's request code. A denial toasts and leaves the
        // town empty.
        main.onRequestPermissionsResult(Main.REQUEST_ACCESS_COARSE_LOCATION,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission denied.", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) main.findViewById(R.id.town)).getText().toString());

        // Once granted, a click fills the fields at once without another request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        click(R.id.autofill);
        assertEquals("UK", ((EditText) main.findViewById(R.id.country)).getText().toString());
        assertEquals("West Midlands", ((EditText) main.findViewById(R.id.region)).getText().toString());
        assertEquals("Birmingham", ((EditText) main.findViewById(R.id.town)).getText().toString());
    }

    @Test
    public void nearestStoredCityWinsWhicheverProviderHasTheFix() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = main.getSystemService(LocationManager.class);

        // No fix at all: nothing is stored.
        assertFalse(CityLocator.updateCityFromCurrentActivity());
        assertEquals("", GameState.town);

        // Only the network provider has a fix: off the coast near Sydney.
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, at(-33.9, 151.4));
        assertTrue(CityLocator.updateCityFromCurrentActivity());
        assertEquals("Australia|Sydney", GameState.country + "|" + GameState.town);

        // GPS is asked first; a point between London and Birmingham, closer to London.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, at(51.7, -0.5));
        assertTrue(CityLocator.updateCityFromCurrentActivity());
        assertEquals("UK|Greater London|London", GameState.country + "|" + GameState.region + "|" + GameState.town);

        // In Seoul: the stored city is Seoul, not Hiroshima.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, at(37.57, 126.98));
        assertTrue(CityLocator.updateCityFromCurrentActivity());
        assertEquals("South Korea|Seoul", GameState.country + "|" + GameState.town);

        // Without the permission the stored city stays.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, at(52.48, -1.89));
        assertFalse(CityLocator.updateCityFromCurrentActivity());
        assertEquals("Seoul", GameState.town);
    }

    @Test
    public void scoreRecoveryRecordRoundTripsAndRejectsBadRecords() {
        String record = ScoreRecordCodec.encryptRecord(123456L, 0, 42, "Ann", 1700000000000L);
        assertTrue(record, record.matches("[0-9a-f]+"));
        // The record is found between < and > in any surrounding text, as when pasted from an e-mail.
        assertTrue(ScoreRecordCodec.scanForRecord("My score:\n<" + record + ">\nthanks"));
        assertEquals(123456L, ScoreRecordCodec.recoveredScore);
        assertEquals(42, ScoreRecordCodec.recoveredPlayerId);
        assertEquals("Ann", ScoreRecordCodec.recoveredName);

        // A well-formed hex string that is not a valid record, a record cut short by two
        // characters, and text with no brackets are all rejected.
        assertFalse(ScoreRecordCodec.scanForRecord("<0123456789abcdef>"));
        assertFalse(ScoreRecordCodec.scanForRecord("<" + record.substring(2) + ">"));
        assertFalse(ScoreRecordCodec.scanForRecord("no record here"));
    }

    @Test
    public void stringHelperEncodesSignsAndFormats() {
        assertEquals("Sao+Paulo+%231+%C3%A9", StringHelper.urlEncode("Sao Paulo #1 \u00e9"));
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", StringHelper.sha1Hex("abc"));
        // A character outside Latin-1, one written as two chars, hashes as '?'.
        assertEquals(StringHelper.sha1Hex("Ann?"), StringHelper.sha1Hex("Ann\uD83D\uDE00"));
        // Commas go between groups of three counted from the right, and shorter or empty input is
        // returned as it is.
        assertEquals("1,234,567", StringHelper.formatThousands("1234567"));
        assertEquals("123", StringHelper.formatThousands("123"));
        assertEquals("", StringHelper.formatThousands(""));
        // truncate takes the length first and leaves strings already that short whole.
        assertEquals("abc", StringHelper.truncate(3, "abcdef"));
        assertEquals("ab", StringHelper.truncate(3, "ab"));
        // Every '#' becomes '_'.
        assertEquals("a_b_", StringHelper.replaceChar("a#b#", '#'));
        assertEquals(12, StringHelper.parseIntOrZero("12"));
        // Any non-digit makes the whole parse 0 instead of reading the leading 12.
        assertEquals(0, StringHelper.parseIntOrZero("12a"));
        // The two ASCII letters count 1 each and the two CJK characters 2 each: 1 + 1 + 2 + 2 = 6.
        assertEquals(6, StringHelper.displayWidth("ab\u6771\u4eac"));
        assertEquals("Could not connect to the server.", StringHelper.getResourceString(R.string.connfail));
    }

    @Test
    public void languageTableMapsCodesBothWays() {
        // Main's start-up lists the default and six languages, and detects English.
        assertEquals(1, LanguageTable.getLanguageIndex());
        assertEquals(0, LanguageTable.indexOfCode(""));
        assertEquals(3, LanguageTable.indexOfCode("de"));
        // A code that is not listed gives 0, as the default does.
        assertEquals(0, LanguageTable.indexOfCode("pt"));
        assertEquals(0, LanguageTable.indexOfCode("zh-rCN"));
        assertEquals("de", LanguageTable.buildLocaleCode(3));
        // Added after the six listed languages, so it takes index 7, and its code is built as
        // language-rCOUNTRY.
        LanguageTable.addLanguage("Chinese (Taiwan)", "zh", "TW");
        assertEquals(7, LanguageTable.indexOfCode("zh-rTW"));
        assertEquals("zh-rTW", LanguageTable.buildLocaleCode(7));
    }

    /**
     * Sets the local player's name, score and place, and clears the consent gate, so the rank
     * screens use them without asking.
     */
    private void me(long score, String country, String region, String town) {
        GameState.playerName = "Me";
        GameState.totalScore = score;
        GameState.country = country;
        GameState.region = region;
        GameState.town = town;
        GameState.ugcConsentPending = false;
    }

    /** A player registered by another device. */
    private static void register(String name, long score, int country, String region, String town) throws Exception {
        // Calls the server's registration endpoint over plain HTTP with URL-encoded name, region
        // and town. A reply starting with GEM:> counts as success.
        URL url = new URL(Main.baseUrl + "i2.php?a=" + URLEncoder.encode(name, "UTF-8") + "&b=" + score + "&c=" + country
                + "&d=" + URLEncoder.encode(region, "UTF-8") + "&e=" + URLEncoder.encode(town, "UTF-8") + "&f=0&g=0");
        try (InputStream in = url.openStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").startsWith("GEM:>"));
        }
    }

    private void awaitRows(int rows, String firstRank) {
        // All three conditions must hold together, so a page left from an earlier request is not
        // taken for the new one.
        waitFor(() -> !Leaderboard.loadingRankings && Leaderboard.rowCount == rows
                && firstRank.equals(Leaderboard.rows[0][0]));
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    /** Runs the posted work, frames included. */
    private static void idle() {
        // Advances 20 ms of looper time rather than just draining it, so frame callbacks due
        // within that time also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Volley answers on its own threads and delivers on the main looper: idle it until done. */
    private static void waitFor(BooleanSupplier done) {
        // Up to 200 rounds of 25 ms real sleep, about 5 s in all. Each round is followed by an
        // idle that delivers any reply, and the final assert fails with "timed out".
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static Location at(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    private static void setStatic(Class<?> type, String name, boolean value) throws Exception {
        // getDeclaredField also finds private fields, setAccessible lets the write through, and
        // the null target works because the field is static.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.setBoolean(null, value);
    }
}
