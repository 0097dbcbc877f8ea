/*
 * Robolectric tests that drive the activity Main through its real views and check which screens
 * NavigationHelper puts in the frame. Each test first runs settled. Then start builds the
 * activity, idles it and drops the activity starts made during setup, so later
 * getNextStartedActivity calls see only intents fired by the test's own clicks. Helpers click
 * views, open options-menu items by group index and unwrap chooser intents. Results are read from
 * view presence, static GameState and Main fields, the shared preferences file and started
 * intents, so tests set the static fields they check before starting.
 */
package com.bellatro.sudokufree;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens over the board, opened and closed through NavigationHelper by clicks on the real
 * views: the options menu and its items, the Android options menu, settings, theme picker, view
 * options, save and load game, stats, instructions, score recovery, rate prompt, first-run notice,
 * Back, and the screens that come back after the activity is recreated.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Kept so tests can pause, stop, destroy or recreate the activity that start built; main must
     * be fetched again after a recreate.
     */
    private ActivityController<Main> controller;
    private Main main;

    /** Theme already chosen and first-run notice already seen, unless a test clears them. */
    @Before
    public void settled() {
        // Clearing drops whatever earlier tests stored; the two flags keep the theme picker and
        // first-run notice from covering the board that menuItem and click need.
        prefs().edit().clear().putBoolean("theme_set", true).putBoolean("euroconsmsg", false).commit();
    }

    /**
     * Tests seed and check the app's stored values through this one private preferences file.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Bellatro_KL", Context.MODE_PRIVATE);
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, so work posted by clicks or lifecycle calls
        // has finished before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Main start() {
        // setup takes the activity through create, start and resume. The splash launch it makes is
        // cleared below so it can't be mistaken for an intent a click made.
        controller = Robolectric.buildActivity(Main.class).setup();
        main = controller.get();
        idle();
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    private boolean showing(int id) {
        // A screen counts as shown when its root view id is in the activity's hierarchy; closing a
        // screen removes that view, so this turns false after Back.
        return main.findViewById(id) != null;
    }

    private void click(int id) {
        // Throws NullPointerException when the view is not present, so a click on a hidden screen
        // fails the test at once.
        main.findViewById(id).performClick();
        idle();
    }

    /** Opens the options menu (15) with the board's Menu button and clicks one of its items. */
    private void menuItem(int group) {
        // One Back closes a screen left by the previous item so the board's Menu button is
        // reachable again.
        if (NavigationHelper.hasModal()) {
            main.onBackPressed();
        }
        click(R.id.Menu);
        assertTrue(showing(R.id.options_view));
        ExpandableListView list = main.findViewById(R.id.ExpandableListView01);
        // The group index is passed as both the flat position and the id, reaching the list's own
        // item listener as a tap would.
        list.performItemClick(list, group, group);
        idle();
    }

    /** The intent handed to the chooser by the last startActivity. */
    private Intent chosenIntent() {
        // Removes the oldest queued start, so each call consumes one intent; the assert fails if
        // that start was not wrapped in a chooser.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void aFreshStartShowsTheSplashForItsTime() {
        // Built without start, so the splash intent fired during setup is still queued.
        main = Robolectric.buildActivity(Main.class).setup().get();
        Intent splash = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), splash.getComponent().getClassName());
        SplashScreenActivity screen = Robolectric.buildActivity(SplashScreenActivity.class, splash).setup().get();
        // 2400 ms then 100 ms more brackets the splash delay: the screen must still be open at 2.4
        // s and finishing by 2.5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void optionsMenuOffersEachItem() {
        start();
        // Each pair is a group index and the view that item opens; items 10 and 11 both land on
        // the consent view.
        int[][] screens = {{0, R.id.settings_view}, {1, R.id.selectthemeview}, {2, R.id.select_game_type_view},
                {3, R.id.save_game_view}, {4, R.id.load_game_view}, {8, R.id.instructions_view},
                {10, R.id.ugc_consent_view}, {11, R.id.ugc_consent_view}, {12, R.id.stats_view},
                {18, R.id.load_score_view}};
        for (int[] screen : screens) {
            menuItem(screen[0]);
            assertFalse(showing(R.id.options_view));
            assertTrue("item " + screen[0], showing(screen[1]));
        }

        // Item 7 leaves the puzzle solved and item 5 makes it unsolved again; highlightDirty is
        // cleared first so item 6 is seen setting it.
        menuItem(7);
        assertTrue(GameState.gameState.isSolved());
        menuItem(5);
        assertFalse(GameState.gameState.isSolved());
        Main.highlightDirty = false;
        menuItem(6);
        assertTrue(Main.highlightDirty);

        // These items start other activities. Each check takes one intent off the queue, so clicks
        // and reads must stay paired in this order.
        menuItem(9);
        assertEquals(ShareActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        menuItem(13);
        assertEquals("contact@developer.example", chosenIntent().getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        menuItem(14);
        assertEquals("market://details?id=com.bellatro.sudokufree", shadowOf(main).getNextStartedActivity().getDataString());
        menuItem(15);
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
        menuItem(16);
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("market://search"));
        menuItem(17);
        assertTrue(chosenIntent().getStringExtra(Intent.EXTRA_TEXT).contains("<"));
        assertFalse(NavigationHelper.hasModal());
    }

    @Test
    public void boardButtonsOpenGameTypeAndRankScreens() {
        start();
        click(R.id.newx);
        assertTrue(showing(R.id.select_game_type_view));
        // Back closes the game-type screen so the board's rank button can be clicked.
        main.onBackPressed();
        // The rank view asks for the user-content consent first.
        click(R.id.RankButton);
        assertTrue(showing(R.id.ugc_consent_view));
    }

    @Test
    public void androidOptionsMenuOpensSettingsInstructionsFeedbackAndMore() {
        start();
        // clickMenuItem takes the menu item id, not a list position, so these numbers differ from
        // the group indexes menuItem uses.
        shadowOf(main).clickMenuItem(3);
        assertTrue(showing(R.id.settings_view));
        main.onBackPressed();
        shadowOf(main).clickMenuItem(31);
        assertTrue(showing(R.id.instructions_view));
        main.onBackPressed();
        shadowOf(main).clickMenuItem(15);
        assertTrue(showing(R.id.options_view));
        main.onBackPressed();
        shadowOf(main).clickMenuItem(13);
        Intent mail = chosenIntent();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("contact@puzzlehub.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith("Feedback"));
    }

    @Test
    public void settingsResetNameAndLanguageAreSavedOnBack() {
        // playerName is static, so it is cleared first to show that the value at start comes from
        // the stored key na.
        GameState.playerName = "";
        prefs().edit().putString("na", "Old").commit();
        start();
        assertEquals("Old", GameState.playerName);
        menuItem(0);
        EditText name = main.findViewById(R.id.yourname);
        assertEquals("Old", name.getText().toString());

        // Reset asks first: the sure panel becomes visible, and only yes clears both the name
        // field and GameState.playerName.
        click(R.id.RESET);
        assertEquals(View.VISIBLE, main.findViewById(R.id.sure).getVisibility());
        click(R.id.yes);
        assertEquals("", name.getText().toString());
        assertEquals("", GameState.playerName);

        name.setText("Ann");
        Spinner language = main.findViewById(R.id.languagespin);
        // Name and language are written only on Back; the idle lets the spinner's selection
        // callback run first.
        language.setSelection(2);
        idle();
        click(R.id.Back);
        assertFalse(showing(R.id.settings_view));
        assertEquals("Ann", prefs().getString("na", ""));
        // The stored language value is the code LanguageTable builds for spinner position 2.
        assertEquals(LanguageTable.buildLocaleCode(2), prefs().getString("laco", ""));
    }

    @Test
    public void settingsSuggestCountriesThenTheChosenCountrysRegionsAndTowns() {
        start();
        menuItem(0);
        AutoCompleteTextView country = main.findViewById(R.id.country);
        AutoCompleteTextView region = main.findViewById(R.id.region);
        AutoCompleteTextView town = main.findViewById(R.id.town);
        // Before any country is typed, the country field suggests every entry of
        // Countries.countryNames in order.
        assertEquals(Arrays.asList((Object[]) Countries.countryNames), offered(country.getAdapter()));

        country.requestFocus();
        country.setText(Countries.JAPAN);
        // Focus leaves the country field after typing; that is when the test expects the region
        // and town adapters to hold Countries.JAPAN's names.
        region.requestFocus();
        int japan = Countries.countryIndex(Countries.JAPAN);
        // The expected lists are taken from CityLocator's tables filtered by the country index, so
        // the test follows whatever those tables hold.
        List<Object> regions = stored(CityLocator.regionNames, japan);
        List<Object> towns = stored(CityLocator.majorCityNames, japan);
        assertEquals(regions, offered(region.getAdapter()));
        assertEquals(towns, offered(town.getAdapter()));

        region.setText((String) regions.get(0));
        town.setText((String) towns.get(0));
        click(R.id.Back);
        assertEquals(Countries.JAPAN, GameState.country);
        assertEquals(regions.get(0), GameState.region);
        assertEquals(towns.get(0), GameState.town);
    }

    /** The items an adapter offers, in its order. */
    private static List<Object> offered(ListAdapter adapter) {
        List<Object> items = new ArrayList<>();
        // Reads items by index up to getCount; an empty adapter gives an empty list.
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i));
        }
        return items;
    }

    /** The names a CityLocator table holds for one country, in its order. */
    private static List<Object> stored(Object[][] table, int country) {
        List<Object> names = new ArrayList<>();
        for (Object[] row : table) {
            // Column 0 holds the country index and column 1 the name. Rows for other countries are
            // skipped, and the cast throws if column 0 is not an Integer.
            if ((Integer) row[0] == country) {
                names.add(row[1]);
            }
        }
        return names;
    }

    @Test
    public void themePickerOnFirstStartAndFromMenuSavesItsChoice() {
        // Clearing everything also removes theme_set and euroconsmsg, so this start shows both the
        // picker and the notice.
        prefs().edit().clear().commit();
        start();
        // The first-run notice lies over the picker; closing it shows the picker again.
        assertTrue(showing(R.id.first_time_view));
        click(R.id.firsttimeok);
        assertTrue(showing(R.id.selectthemeview));
        // radio_3 gives theme 2 here, and radio_1 gives theme 0 below.
        click(R.id.radio_3);
        click(R.id.BackTheme);
        assertFalse(NavigationHelper.hasModal());
        assertEquals(2, GameState.theme);

        menuItem(1);
        click(R.id.radio_1);
        click(R.id.BackTheme);
        // The keys are read only after pause and stop, where the test expects the activity to have
        // written them.
        controller.pause().stop();
        assertEquals(0, prefs().getInt("theme", -1));
        assertTrue(prefs().getBoolean("theme_set", false));
    }

    @Test
    public void viewOptionsTogglesChangeTheBoardFlags() {
        start();
        click(R.id.view);
        // Boxes are listed in the same order as the fields in flags, so box i toggles flag i.
        int[] boxes = {R.id.view_highlightsource, R.id.view_highlighterrors, R.id.view_highlightsame,
                R.id.view_occurrences, R.id.view_displaytime, R.id.view_percentcomplete};
        boolean[] before = flags();
        for (int i = 0; i < boxes.length; i++) {
            CheckBox box = main.findViewById(boxes[i]);
            assertEquals(before[i], box.isChecked());
            box.performClick();
            // flags is read again after each click, so only that box's field is compared against
            // its starting value.
            assertEquals(!before[i], flags()[i]);
        }
        assertTrue(((TextView) main.findViewById(R.id.complete)).getText().toString().endsWith("%"));

        // View options opens the theme picker and settings over itself; each is closed with its
        // own back button before the next is opened.
        click(R.id.view_theme);
        assertTrue(showing(R.id.selectthemeview));
        click(R.id.BackTheme);
        click(R.id.view_settings);
        assertTrue(showing(R.id.settings_view));
        click(R.id.Back);
        click(R.id.view_options_back);
        assertFalse(NavigationHelper.hasModal());
    }

    private static boolean[] flags() {
        return new boolean[] {GameState.highlightSource, GameState.highlightErrors, GameState.highlightSameValue,
                GameState.showNoOccurrences, GameState.displayTime, GameState.displayPerComplete};
    }

    @Test
    public void saveLoadAndDeleteAGame() {
        start();
        menuItem(3);
        ((EditText) main.findViewById(R.id.edittextwin)).setText("mygame");
        // done stores the game under exactly the typed name in the app's games directory and
        // closes the screen.
        click(R.id.done);
        assertFalse(showing(R.id.save_game_view));
        File saved = new File(main.getDir("games", 0), "mygame");
        assertTrue(saved.exists());
        // The board is serialized before solve changes it, so the loaded game can be compared with
        // it.
        String board = GameState.gameState.serialize(1, false);

        GameState.gameState.solve();
        menuItem(4);
        LinearLayout list = main.findViewById(R.id.filelist);
        // File buttons show the name followed by " - ", so the search matches on that prefix; it
        // returns null when no button matches.
        Button file = findButtonStartingWith(list, "mygame - ");
        file.performClick();
        idle();
        assertFalse(showing(R.id.load_game_view));
        assertEquals(board, GameState.gameState.serialize(1, false));

        menuItem(4);
        file = findButtonStartingWith(list, "mygame - ");
        ViewGroup row = (ViewGroup) file.getParent();
        // The row's other button deletes the game.
        row.getChildAt(row.getChildAt(0) == file ? 1 : 0).performClick();
        assertFalse(saved.exists());
        click(R.id.Back);
        assertFalse(NavigationHelper.hasModal());
    }

    private static Button findButtonStartingWith(ViewGroup group, String prefix) {
        // Depth-first in child order, so the first matching button found wins.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && ((Button) child).getText().toString().startsWith(prefix)) {
                return (Button) child;
            }
            if (child instanceof ViewGroup) {
                Button found = findButtonStartingWith((ViewGroup) child, prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void statsShowAndEmailTheCounts() {
        // The count under key ga is seeded as 7; the s2 label should start with it followed by a
        // newline.
        prefs().edit().putInt("ga", 7).commit();
        start();
        menuItem(12);
        assertTrue(((TextView) main.findViewById(R.id.s2)).getText().toString().startsWith("7\n"));
        click(R.id.Email);
        // The emailed text must carry the same count.
        assertTrue(chosenIntent().getStringExtra(Intent.EXTRA_TEXT).contains("7"));
        click(R.id.Back);
        assertFalse(NavigationHelper.hasModal());
    }

    @Test
    public void scoreRecoveryRestoresAGoodRecordAndRefusesABadOne() {
        // totalScore is static, so it is zeroed to show the value returns only through the pasted
        // record.
        GameState.totalScore = 0;
        prefs().edit().putString("na", "Zoe").putLong("totalscore", 1234).putLong("id", 55).commit();
        start();
        // Item 17 mails a record built from the stored name, score and id; its text is kept to
        // paste back later.
        menuItem(17);
        String mail = chosenIntent().getStringExtra(Intent.EXTRA_TEXT);

        // settled clears the preferences, dropping na, totalscore and id, so the second start has
        // no score of its own.
        controller.pause().stop().destroy();
        settled();
        start();
        assertEquals(0, GameState.totalScore);
        menuItem(18);
        ((EditText) main.findViewById(R.id.scorerecord)).setText(mail);
        // A valid record closes the screen and restores name, score and id from the pasted text.
        click(R.id.loadscorebutton);
        assertFalse(showing(R.id.load_score_view));
        assertEquals("Zoe", GameState.playerName);
        assertEquals(1234, GameState.totalScore);
        assertEquals(55, GameState.playerId);

        menuItem(18);
        ((EditText) main.findViewById(R.id.scorerecord)).setText("<12ab>");
        // A record that can't be parsed leaves a toast with the loadfailed string.
        click(R.id.loadscorebutton);
        assertEquals(main.getString(R.string.loadfailed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ratePromptAfterPlayAgainOpensTheStore() {
        start();
        // Screen 40 is opened directly, since its PlayAgain button is what leads to the rate
        // prompt.
        NavigationHelper.open(main, 40);
        click(R.id.PlayAgain);
        assertTrue(showing(R.id.rate_menu_view));
        // Yes clears requestRate, starts the store page and leaves the game-type screen showing.
        click(R.id.yes);
        assertFalse(showing(R.id.rate_menu_view));
        assertTrue(showing(R.id.select_game_type_view));
        assertFalse(GameState.requestRate);
        assertEquals("market://details?id=com.bellatro.sudokufree", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void firstRunNoticeShowsOnce() {
        // Only euroconsmsg is removed, so the notice returns while the theme stays set.
        prefs().edit().remove("euroconsmsg").commit();
        start();
        assertTrue(showing(R.id.first_time_view));
        click(R.id.firsttimeok);
        assertFalse(NavigationHelper.hasModal());
        // The restart must not show the notice again, so the ok click is kept across activity
        // instances.
        controller.pause().stop().destroy();
        start();
        assertFalse(showing(R.id.first_time_view));
    }

    @Test
    public void backClosesTheTopScreenAndLeavesTheOneBelow() {
        start();
        // Settings is taken out of the frame while instructions lies over it, so
        // findViewById(R.id.Back) can reach only the instructions button.
        shadowOf(main).clickMenuItem(3);
        shadowOf(main).clickMenuItem(31);
        assertTrue(showing(R.id.instructions_view));
        assertFalse(showing(R.id.settings_view));
        main.findViewById(R.id.Back).performClick();
        assertFalse(showing(R.id.instructions_view));
        assertTrue(showing(R.id.settings_view));

        // Back with one screen open closes it and does not finish the activity.
        main.onBackPressed();
        assertFalse(NavigationHelper.hasModal());
        assertFalse(main.isFinishing());
    }

    @Test
    public void screensComeBackAfterRecreate() {
        SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        // A registered accelerometer lets the activity attach its listener, so the count below
        // shows the old activity's listener was removed.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        start();
        menuItem(12);
        // recreate destroys and rebuilds the activity; the stats screen and its entry 16 in
        // NavigationHelper must come back in the new one.
        controller.recreate();
        main = controller.get();
        idle();
        assertTrue(showing(R.id.stats_view));
        assertTrue(NavigationHelper.contains(16));
        // only the new activity's orientation listener is left
        assertEquals(1, shadowOf(sensors).getListeners().size());
    }

    @Test
    public void navigationRules() {
        start();
        // A second open of a screen already open is refused.
        NavigationHelper.open(main, 15);
        // The second call adds nothing, so the frame holds one child.
        NavigationHelper.open(main, 15);
        ViewGroup frame = main.findViewById(R.id.frameroot);
        assertEquals(1, frame.getChildCount());
        // Closing a screen that is not open does nothing.
        NavigationHelper.popTo(main, 16);
        assertTrue(showing(R.id.options_view));
        // Screen 1 closes every screen, running each one's Task.
        NavigationHelper.open(main, 24);
        NavigationHelper.open(main, 1);
        assertEquals(0, frame.getChildCount());
        assertFalse(NavigationHelper.hasModal());
    }
}
