/*
 * Runs the Sudoku game screen, keeping the 9x9 board in the shared GameState.gameState in step
 * with its buttons, labels, timers and ad banner. A digit press goes from onNumberPressed to
 * commitNumber, which records the move in MoveLog, writes the board and calls refreshBoard. That
 * method recolours the counters and cross marks and recomputes the completion percentage and the
 * same-value highlight. When isSolved turns true, onPuzzleSolved updates the counters, score and
 * best time and opens screen 40. Static fields such as boardView, gameOver, highlightDirty and the
 * two timers are shared with other classes. onCreate must load settings before it reads the
 * language, share links and solved state, and onStop saves them again.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;
import java.util.Random;

public class Main extends Activity  {
    public Main() {
    }

    /**
     * The system property "sudoku.server" replaces only the host part; "/su/" is appended in both
     * cases, and the scheme comes from getUrlScheme, so it follows the device's SDK level.
     */
    final static String baseUrl = System.getProperty("sudoku.server", getUrlScheme() + "://www.puzzlehub2.example") + "/su/";

    private static String languageCode;
    /**
     * Built with 120000 * 2 = 240000 and 1000. startClock flags pendingRestart on every call but
     * calls start() only while isRunning is false.
     */
    final static GameTimer gameTimer = new GameTimer(120000 * 2, 1000);
    static LayoutInflater layoutInflater;
    static boolean activityStarted = false;
    static boolean isSw600dp = false;
    static boolean isSw720dp = false;
    static boolean isPortrait = true;
    static int fullScreenTextColor = 0;
    /**
     * Holds Integer.MAX_VALUE until the first solve in this process; onPuzzleSolved then stores
     * each solve's elapsed time here, clamped to int.
     */
    static int lastSolveTime = Integer.MAX_VALUE;
    /**
     * Mirrors GameState.gameState.isSolved(). While it is true, startClock does nothing, so a
     * finished board's clock stays stopped across resumes.
     */
    static boolean gameOver = false;
    static boolean newBestTime = false;
    /**
     * markBoardDirty sets it, and every edit through clearCursorCell or commitNumber resets it to
     * false before the redraw.
     */
    static boolean highlightDirty = false;
    /**
     * Created in initViews. Most callers use it without a null check; only invalidateBoard and
     * resetGame test it first.
     */
    static SudokuBoardView boardView = null;
    /**
     * Result of computeSameValueHighlight; true when another cell in the cursor's row, column or
     * box holds the cursor cell's value.
     */
    static boolean sameValueHighlight = false;

    TextView gameTypeLabel;
    private TextView countLabel1;
    private TextView countLabel2;
    private TextView countLabel3;
    private TextView countLabel4;
    private TextView countLabel5;
    private TextView countLabel6;
    private TextView countLabel7;
    private TextView countLabel8;
    private TextView countLabel9;
    private Button numberButton1;
    private Button numberButton2;
    private Button numberButton3;
    private Button numberButton4;
    private Button numberButton5;
    private Button numberButton6;
    private Button numberButton7;
    private Button numberButton8;
    private Button numberButton9;
    private Button clearButton;
    private TextView crossLabel1;
    private TextView crossLabel2;
    private TextView crossLabel3;
    private TextView crossLabel4;
    private TextView crossLabel5;
    private TextView crossLabel6;
    private TextView crossLabel7;
    private TextView crossLabel8;
    private TextView crossLabel9;
    private TextView completeLabel;
    FrameLayout redoLayout = null;
    FrameLayout undoLayout = null;
    private LinearLayout adRoot = null;
    private OrientationTextListener orientationListener;
    /**
     * Guards the one-time capture of the device language into languageCode, so later locale
     * switches made through setLocale don't overwrite it.
     */
    private static boolean localeInitialized = false;
    /**
     * Last selection seen by setSelection, kept to skip redundant redraws. Both start at 0, which
     * lies outside the 1..9 grid range, so the first real selection always goes through.
     */
    private static int selectedRow = 0;
    private static int selectedCol = 0;
    /**
     * Starts at 0, which equals View.VISIBLE. collapseAds leaves View.GONE untouched, so once
     * removeAds has run, a later menu tap does not bring the banner's space back.
     */
    private static int adVisibility = 0;

    /**
     * Both clocks are started only when not already running, so calling this on every resume or
     * cell tap doesn't restart them. A solved board (gameOver) blocks both.
     */
    private static void startClock() {
        if (gameOver)
            return;

        if (gameTimer != null) {
            gameTimer.pendingRestart = true;
            if (!gameTimer.isRunning) {
                gameTimer.isRunning = true;
                gameTimer.start();
            }
        }

        if (!ElapsedTimer.isRunning()) {
            ElapsedTimer.start();
        }
    }

    private static void updateTimeView() {
        // A null result means no activity is registered, and the label is then left alone.
        Activity activity = ActivityRef.getCurrentActivity().get();

        if (activity != null) {
            TextView timeLabel = activity.findViewById(R.id.time);

            if (timeLabel != null) {
                // With displayTime off, the label is blanked rather than hidden, so the header
                // layout keeps its space.
                if (GameState.displayTime)
                    timeLabel.setText(ElapsedTimer.formatClock(ElapsedTimer.getElapsed()));
                else
                    timeLabel.setText("");
            }
        }
    }

    static void addDifficultyBonus()
    {
        // Adds 1, 2, 4 or 8 points for easy through extreme, and 0 for any other difficulty value.
        GameState.totalScore += getDifficultyBonus();
    }

    static void collapseAds(Activity activity) {
        // GONE means the ads were removed outright; hiding them again would not change that. A
        // null activity is ignored.
        if (adVisibility == View.GONE || activity == null) {
            return;
        }

        LinearLayout adRoot = activity.findViewById(R.id.adroot);

        if (adRoot != null) {
            // INVISIBLE keeps the banner's space in the layout, so the board does not need a
            // relayout here, unlike removeAds.
            adVisibility = View.INVISIBLE;
            adRoot.setVisibility(adVisibility);
        }
    }

    /**
     * A nonzero stored code selects the matching base and variant entries of LanguageTable. Code 0
     * falls back to the device language captured in onCreate, but only after that capture has
     * happened.
     */
    private void applyLanguageSelection()  {

        if (GameState.lastCountryCode != 0) {
            setLocale(LanguageTable.baseCodes[GameState.lastCountryCode],
                    LanguageTable.variantCodes[GameState.lastCountryCode]);
        } else if (localeInitialized) {
            setLocale(languageCode, "");
        }
    }

    /**
     * Any failure to launch the share screen is logged under tag "SU" and swallowed, so callers
     * never see an exception.
     */
    static void startShareActivity(Activity activity) {
        try {
            Intent intent = new Intent(activity, ShareActivity.class);
            activity.startActivity(intent);
        }
        catch (Exception ex) {
            Log.i("SU", "Unable to start activity for share");
        }
    }

    static void refreshTime() {
        updateTimeView();
    }

    /**
     * Rebuilt on every onCreate. The default entry goes first with empty codes, followed by six
     * languages keyed by ISO language code with no variant.
     */
    private static void initLanguages() {
        LanguageTable.resetLanguages();
        LanguageTable.addLanguage(StringHelper.getResourceString(R.string.defaults), "", "");
        LanguageTable.addLanguage(StringHelper.getResourceString(R.string.en_english), "en", "");
        LanguageTable.addLanguage(StringHelper.getResourceString(R.string.en_french), "fr", "");
        LanguageTable.addLanguage(StringHelper.getResourceString(R.string.en_german), "de", "");
        LanguageTable.addLanguage(StringHelper.getResourceString(R.string.en_italian), "it", "");
        LanguageTable.addLanguage(StringHelper.getResourceString(R.string.en_russian), "ru", "");
        LanguageTable.addLanguage(StringHelper.getResourceString(R.string.en_spanish), "es", "");
    }

    static String getAppName() {
        return StringHelper.getResourceString(R.string.sudokufree_app_name);
    }

    private static Random rand = new Random();

    /**
     * Scans every cell from 1 to 9 in both directions. For example, if the cursor at row 2, column
     * 3 holds 5 and row 2, column 8 also holds 5, they share a row and the flag becomes true. A 5
     * at row 7, column 7 alone would not count, since it shares no row, column or box with the
     * cursor.
     */
    private static void computeSameValueHighlight() {
        sameValueHighlight = false;
        // The value the cursor cell holds is compared.
        int cursorValue = GameState.gameState.getValue(GameState.gameState.cursorRow, GameState.gameState.cursorCol);

        for (int row = 1; row <= 9; row++) {
            for (int col = 1; col <= 9; col++) {
                if (GameState.gameState.containsValue(row, col, cursorValue)) {
                    // The selected cell itself never counts
                    if (GameState.gameState.cursorRow == row && GameState.gameState.cursorCol == col)
                        continue;

                    // Cells outside the cursor's row, column and 3x3 box are skipped.
                    if (!((GameState.gameState.cursorRow == row || GameState.gameState.cursorCol == col) ||
                            (GameState.gameState.getBox(row, col) == GameState.gameState.getBox(
                                    GameState.gameState.cursorRow,
                                    GameState.gameState.cursorCol))))
                        continue;

                    sameValueHighlight = true;
                }
            }
        }
    }

    /**
     * Fixed puzzle cells are ignored. The cell's previous mask is logged with 0 before it is
     * overwritten, so undo can restore the old contents. A checkpoint follows the write.
     */
    final void clearCursorCell() {
        if (GameState.gameState.fixed[GameState.gameState.cursorRow][GameState.gameState.cursorCol]) {
            return;
        }

        MoveLog.addNote(GameState.gameState.cursorRow, GameState.gameState.cursorCol, GameState.gameState.maskAt(GameState.gameState.cursorRow, GameState.gameState.cursorCol), 0);
        GameState.gameState.setValueRaw(GameState.gameState.cursorRow, GameState.gameState.cursorCol, 0);
        MoveLog.saveCheckpoint();
        refreshBoard();
        // A fresh edit makes undo available and hides redo.
        undoLayout.setVisibility(View.VISIBLE);
        redoLayout.setVisibility(View.INVISIBLE);
        highlightDirty = false;
        boardView.invalidate();
    }

    /**
     * Only a successful MoveLog.redo changes the screen. Undo always becomes available afterwards,
     * and redo hides itself once nothing is left to redo.
     */
    final void redo() {
        if (MoveLog.redo()) {
            refreshBoard();
            boardView.invalidate();
            undoLayout.setVisibility(View.VISIBLE);
            if (MoveLog.isRedoEmpty()) {
                redoLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    final void undo() {
        if (MoveLog.undo()) {
            // Set on any successful undo; only resetGame clears it again.
            GameState.undoUsed = true;
            refreshBoard();
            boardView.invalidate();
            redoLayout.setVisibility(View.VISIBLE);
            if (MoveLog.isUndoEmpty()) {
                undoLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Needs boardView to exist, because unlike invalidateBoard this does not check for null.
     */
    static void markBoardDirty() {
        highlightDirty = true;
        boardView.invalidate();
    }

    private void showFirstRunDialog() {
        // Opens screen 43 at most once per pending flag, clearing the flag right after the
        // request.
        if (GameState.euroConsentPending) {
            NavigationHelper.open(this, 43);
            GameState.euroConsentPending = false;
        }
    }

    /**
     * Maps difficulty 0 to 3 onto easy, medium, hard and extreme strings; any other value gives an
     * empty string.
     */
    static String getDifficultyName() {
        String label = "";
        switch (GameState.gameState.difficulty)
        {
            case 0:
                label = StringHelper.getResourceString(R.string.easy);
                break;
            case 1:
                label = StringHelper.getResourceString(R.string.medium);
                break;
            case 2:
                label = StringHelper.getResourceString(R.string.hard);
                break;
            case 3:
                label = StringHelper.getResourceString(R.string.extreme);
                break;
        }

        return label;
    }

    /**
     * For example, difficulty 2 with puzzleNumber 17 gives the "hard" string followed by " #17".
     */
    static String getTitleText() {
        String newLabel = getDifficultyName();
        newLabel += " #" + GameState.gameState.puzzleNumber;
        return newLabel;
    }

    static int getBestTime() {
        return GameState.bestTime;
    }

    static int getTotalScore() {
        // The stored score is cast to int for callers.
        return (int)GameState.totalScore;
    }

    /**
     * Returns https on API 21 and above, and http on older devices; baseUrl reads this during
     * static initialisation.
     */
    static String getUrlScheme() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return "https";
        }
        return "http";
    }

    static void invalidateBoard() {
        if (boardView != null)boardView.invalidate();
    }

    private void restartActivity() {
        // recreate() rebuilds the activity, so views are inflated again under the locale just set.
        recreate();
    }

    /**
     * Relies on adRoot having been set by initViews. It also records VISIBLE so that collapseAds
     * can hide the banner again later.
     */
    private void showAds() {
        adRoot.setVisibility(View.VISIBLE);
        adVisibility = View.VISIBLE;
    }

    /**
     * The bonus doubles with each difficulty step, from 1 for easy to 8 for extreme, and unknown
     * values give 0.
     */
    static int getDifficultyBonus()
    {
        switch (GameState.gameState.difficulty) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 4;
            case 3:
                return 8;
            default:
                return 0;
        }
    }

    void refreshHeader()
    {
        updateHeader();
        updateTimeView();
    }

    @Override
    public void onActivityResult(int requestCode,
                                    int resultCode,
                                    Intent resultIntent) {

        super.onActivityResult(requestCode, resultCode, resultIntent);
    }

    @Override
    public void onBackPressed() {

        // While a modal screen is open, Back returns to the solve screen 40 and opens 41 if 40 is
        // on the stack. Otherwise it returns to screen 1, the one initViews opens. Back finishes
        // the activity only when no modal is open.
        if (NavigationHelper.hasModal()) {
            if (NavigationHelper.contains(40)) {
                NavigationHelper.popTo(this, 40);
                NavigationHelper.open(this, 41);
            }
            else {
                NavigationHelper.open(this, 1);
            }
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered first, because updateTimeView, called from initViews, looks the activity up
        // through ActivityRef.
        ActivityRef.setCurrentActivity(this);

        if (!localeInitialized) {
            // The device language is captured before applyStoredLanguage can call setLocale, which
            // changes Locale's default.
            languageCode = LocaleUtils.getLocale(this).getLanguage();
            localeInitialized = true;
        }

        StoreLinks.loadVersionInfo(this);
        initLanguages();
        // Settings must be loaded before the share link is handled, before applyStoredLanguage reads
        // lastCountryCode, and before isSolved is checked.
        GameState.loadSettings(this.getBaseContext());
        Uri dataUri = getIntent().getData();

        // A rebuilt activity keeps its intent, and the link was already opened.
        if (dataUri != null && savedInstanceState == null) {
            handleShareUri(dataUri);
            getIntent().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        Resources resources = this.getResources();
        // These resource flags reflect the size and orientation qualifiers of the current
        // configuration. commitNumber uses the two width flags to show ads on larger screens.
        isSw600dp = resources.getBoolean(R.bool.sw600dp);
        isSw720dp = resources.getBoolean(R.bool.sw720dp);
        isPortrait = resources.getBoolean(R.bool.portrait);
        fullScreenTextColor = resources.getColor(R.color.full_screen_text);
        ScaleUtils.updateMetrics(this);
        AdManager.initAds(this);
        // Passing false means no restart, and a stored language is applied only when its code is
        // nonzero.
        this.applyStoredLanguage(false);
        LanguageTable.detectLanguage();

        layoutInflater = (LayoutInflater)getBaseContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The splash screen starts only on a fresh launch, not when the activity is rebuilt from
        // saved state.
        if (savedInstanceState == null) {
            Intent intent = new Intent(this, SplashScreenActivity.class);
            startActivity(intent);
        }
        // Taken from the loaded board before any clock can start, so a saved solved game keeps its
        // clock stopped.
        gameOver = GameState.gameState.isSolved();

        try {
            // The title feature must be requested before setContentView runs in initViews. A
            // failure is printed but does not stop creation.
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // True only on a fresh launch; initViews then starts a new game if GameState.newGame is
        // also set.
        initViews(this, savedInstanceState == null);
        NavigationHelper.reset();

        // A rebuilt activity restores its navigation stack. A fresh one with no theme chosen yet
        // opens screen 44 instead.
        if (savedInstanceState != null) {
            NavigationHelper.restoreState(this, savedInstanceState);
        }
        else if (!GameState.themeSet ) {
            NavigationHelper.open(this, 44);
        }

        this.showFirstRunDialog();

        // Enabled here and disabled in onDestroy, so it lives exactly as long as this activity
        // instance.
        orientationListener = new OrientationTextListener(this, this);
        orientationListener.enable();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 3, 31 and 15 are passed straight to NavigationHelper as screen ids in
        // onOptionsItemSelected; id 13 sends feedback mail instead.
        menu.add(Menu.NONE, 3, Menu.NONE, StringHelper.getResourceString(R.string.settingsview));
        menu.add(Menu.NONE, 31, Menu.NONE, StringHelper.getResourceString(R.string.instructionsview));
        menu.add(Menu.NONE, 13, Menu.NONE, StringHelper.getResourceString(R.string.feedback));
        menu.add(Menu.NONE,  15, Menu.NONE,  StringHelper.getResourceString(R.string.more));

        return true;
    }

    @Override
    protected void onDestroy() {
        orientationListener.disable();
        AdManager.destroyAd();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleShareUri(intent.getData());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The banner is hidden before any item is handled; ids this switch does not know return
        // false.
        collapseAds(this);

        Activity activity = this;

        switch (item.getItemId()) {
            case 31:
                NavigationHelper.open(activity, 31);
                return true;
            case 3:
                NavigationHelper.open(activity, 3);
                return true;
            case 15:
                NavigationHelper.open(activity, 15);
                return true;
            case 13:
                // The subject is the app name, " v", the versionName loaded in onCreate, then "
                // Feedback"; the body is empty.
                EmailHelper.openEmailChooser("contact@puzzlehub.example", Main.getAppName() + " v" + StoreLinks.versionName + " Feedback", "");
                return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        // Both clocks stop here and start again through startClock in onResume, so time away from
        // the screen is not counted.
        ElapsedTimer.pause();
        if (gameTimer != null) {
            gameTimer.stopTimer();
        }

        AdManager.pauseAd();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_ACCESS_COARSE_LOCATION: {
                // An empty grantResults array, as when the request is cancelled, is treated the
                // same as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LocationHelper.refreshLocationFields(this);
                }
                else {
                    ToastHelper.showToast(this, StringHelper.getResourceString(R.string.permissiondenied), Toast.LENGTH_SHORT);
                }
                break;
            }

            case REQUEST_WRITE_EXTERNAL_STORAGE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Sharing resumes on the activity registered as secondary; the cast assumes it
                    // is a ShareActivity. A null reference skips the share silently.
                    Activity activity = ActivityRef.getSecondaryActivity().get();

                    if (activity != null) {
                        ((ShareActivity)activity).shareGrid(ShareActivity.sharePrefix, false);
                    }
                }
                else {
                    ToastHelper.showToast(this, StringHelper.getResourceString(R.string.permissiondenied), Toast.LENGTH_SHORT);
                }
                break;
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedState) {
        super.onRestoreInstanceState(savedState);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The language is reapplied before the clock restarts; gameOver still blocks startClock
        // for a solved board.
        applyLanguageSelection();
        startClock();
        Handler handler=new Handler();
        // new Handler() binds to the main thread's looper here, so the ad resume runs on the UI
        // thread 200 ms after onResume.
        handler.postDelayed(new AdResumeRunnable(this), 200);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the navigation stack that onCreate hands back to NavigationHelper.restoreState
        // when the activity is rebuilt.
        NavigationHelper.saveState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // True only between onStart and onStop.
        activityStarted = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        activityStarted = false;
        // Settings are saved on every stop, so values changed during play survive the process
        // being killed.
        GameState.saveSettings(this);
    }
    static void showRankScreen(Activity activity) {
        NavigationHelper.open(activity, 9);
    }

    /**
     * GONE removes the banner's space from the layout, so the board recomputes its layout and
     * redraws. collapseAds will not undo this state later.
     */
    static void removeAds(Activity activity) {
        if (activity != null) {
            LinearLayout adRoot = activity.findViewById(R.id.adroot);

            if (adRoot != null) {
                adVisibility = View.GONE;
                adRoot.setVisibility(adVisibility);
                boardView.invalidateLayout();
                invalidateBoard();
            }
        }
    }

    /**
     * The count is yellow below 9 and green at exactly 9. It turns red above 9, since the board
     * then holds more of that digit than a finished grid allows.
     */
    private static void colorCountLabel(TextView label, int value) {
        int count = GameState.gameState.countOf(value);

        if (label != null) {
            if (count < 9) {
                label.setTextColor(Color.YELLOW);
            } else if (count == 9) {
                label.setTextColor(Color.GREEN);
            } else {
                label.setTextColor(Color.RED);
            }
        }
    }

    /**
     * Shows "X" for a digit the cursor cell already contains, unless the cell is a fixed puzzle
     * cell.
     */
    private static void updateCrossLabel(TextView label, int value) {
        if (label != null) {
            if (GameState.gameState.containsValue(GameState.gameState.cursorRow, GameState.gameState.cursorCol, value)
                    && !GameState.gameState.fixed[GameState.gameState.cursorRow][GameState.gameState.cursorCol]) {
                label.setText("X");
            }
            else {
                label.setText("");
            }
        }
    }

    static void setSelection(int row, int col) {

        // The cursor and selected fields of the game state, plus the static copies, all take the
        // same row and column; the highlight is recomputed before the redraw.
        if (row != selectedRow || col != selectedCol) {
            GameState.gameState.cursorRow = GameState.gameState.selectedRow = row;
            GameState.gameState.cursorCol = GameState.gameState.selectedCol = col;
            selectedRow = row;
            selectedCol = col;
            Main.computeSameValueHighlight();
            boardView.invalidate();
        }
    }

    /**
     * Runs once per solve from commitNumber. It bumps gamesCompleted, adds the difficulty bonus
     * and pauses the clock before reading the elapsed time.
     */
    private void onPuzzleSolved(Activity activity) {
        ++GameState.gamesCompleted;
        addDifficultyBonus();
        ElapsedTimer.pause();

        int previousBestTime = GameState.bestTime;
        long time = ElapsedTimer.getElapsed();

        // The elapsed time is a long, so it is clamped to Integer.MAX_VALUE before the int cast to
        // avoid wrapping negative.
        if (time > Integer.MAX_VALUE) {
            time = Integer.MAX_VALUE;
        }

        lastSolveTime = (int)time;

        // Only a strictly shorter time counts as a record. With a stored 300 and an elapsed 300,
        // newBestTime stays false. The static lastSolveTime always takes the latest time anyway.
        if (previousBestTime > time) {
            newBestTime = true;
            GameState.bestTime = lastSolveTime;
        }
        else {
            newBestTime = false;
        }

        // Both history buttons are hidden before screen 40 opens.
        undoLayout.setVisibility(View.INVISIBLE);
        redoLayout.setVisibility(View.INVISIBLE);
        NavigationHelper.open(activity, 40);
    }

    /**
     * updateHeader recomputes gameOver from the new board before startClock runs, so a stale true
     * from the previous puzzle does not block the new clock.
     */
    void resetGame() {
        GameState.undoUsed = false;
        ElapsedTimer.reset();
        updateHeader();
        refreshBoard();
        startClock();
        // Move history is cleared after the board refresh, and the buttons are hidden only if they
        // exist yet.
        MoveLog.reset();

        if (redoLayout != null)redoLayout.setVisibility(View.INVISIBLE);
        if (undoLayout != null)undoLayout.setVisibility(View.INVISIBLE);
        if (boardView != null)boardView.invalidate();
    }

    void updateHeader () {
        gameTypeLabel.setText(getTitleText());
        // Refreshes gameOver as well as the title, so every header update also resyncs the solved
        // flag.
        gameOver = GameState.gameState.isSolved();
    }

    static void selectCell(int row, int col) {
        // Same as setSelection; setSelectionAndStart also starts the clock first.
        setSelection(row, col);
    }

    private static void colorNumberButton(Button button) {
        if (button != null) {
            // Gray marks a fixed cursor cell that cannot be edited; white means it can.
            if (GameState.gameState.fixed[GameState.gameState.cursorRow][GameState.gameState.cursorCol]) {
                button.setTextColor(Color.GRAY);
            }
            else {
                button.setTextColor(Color.WHITE);
            }
        }
    }

    boolean hasWriteStoragePermission() {
        // Returns true on devices below API 23, through checkPermission.
        return checkPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    void refreshBoard() {
        // With showNoOccurrences on, each label shows how often its digit appears and takes the
        // colour from colorCountLabel; otherwise all nine labels are blanked.
        if (GameState.showNoOccurrences) {
            if (countLabel1 != null) {
                countLabel1.setText(Integer.toString(GameState.gameState.countOf(1)));
                colorCountLabel(countLabel1, 1);
            }
            if (countLabel2 != null) {
                countLabel2.setText(Integer.toString(GameState.gameState.countOf(2)));
                colorCountLabel(countLabel2, 2);
            }
            if (countLabel3 != null) {
                countLabel3.setText(Integer.toString(GameState.gameState.countOf(3)));
                colorCountLabel(countLabel3, 3);
            }
            if (countLabel4 != null) {
                countLabel4.setText(Integer.toString(GameState.gameState.countOf(4)));
                colorCountLabel(countLabel4, 4);
            }
            if (countLabel5 != null) {
                countLabel5.setText(Integer.toString(GameState.gameState.countOf(5)));
                colorCountLabel(countLabel5, 5);
            }
            if (countLabel6 != null) {
                countLabel6.setText(Integer.toString(GameState.gameState.countOf(6)));
                colorCountLabel(countLabel6, 6);
            }
            if (countLabel7 != null) {
                countLabel7.setText(Integer.toString(GameState.gameState.countOf(7)));
                colorCountLabel(countLabel7, 7);
            }
            if (countLabel8 != null) {
                countLabel8.setText(Integer.toString(GameState.gameState.countOf(8)));
                colorCountLabel(countLabel8, 8);
            }
            if (countLabel9 != null) {
                countLabel9.setText(Integer.toString(GameState.gameState.countOf(9)));
                colorCountLabel(countLabel9, 9);
            }
        }
        else {
            if (countLabel1 != null) countLabel1.setText("");
            if (countLabel2 != null) countLabel2.setText("");
            if (countLabel3 != null) countLabel3.setText("");
            if (countLabel4 != null) countLabel4.setText("");
            if (countLabel5 != null) countLabel5.setText("");
            if (countLabel6 != null) countLabel6.setText("");
            if (countLabel7 != null) countLabel7.setText("");
            if (countLabel8 != null) countLabel8.setText("");
            if (countLabel9 != null) countLabel9.setText("");
        }

        colorNumberButton(numberButton1);
        colorNumberButton(numberButton2);
        colorNumberButton(numberButton3);
        colorNumberButton(numberButton4);
        colorNumberButton(numberButton5);
        colorNumberButton(numberButton6);
        colorNumberButton(numberButton7);
        colorNumberButton(numberButton8);
        colorNumberButton(numberButton9);
        // The clear button follows the same gray or white rule as the digits.
        colorNumberButton(clearButton);

        updateCrossLabel(crossLabel1, 1);
        updateCrossLabel(crossLabel2, 2);
        updateCrossLabel(crossLabel3, 3);
        updateCrossLabel(crossLabel4, 4);
        updateCrossLabel(crossLabel5, 5);
        updateCrossLabel(crossLabel6, 6);
        updateCrossLabel(crossLabel7, 7);
        updateCrossLabel(crossLabel8, 8);
        updateCrossLabel(crossLabel9, 9);

        // The same-value highlight is recomputed after every refresh, since edits can change the
        // cursor cell's value.
        computeSameValueHighlight();

        if (completeLabel != null) {
            if (GameState.displayPerComplete) {
                // Percentage of non-original cells holding exactly one value
                int filledCells = 0;
                int fixedCount = 0;

                for (int row = 1; row <= 9; row++) {
                    for (int col = 1; col <= 9; col++) {
                        if (!GameState.gameState.fixed[row][col]) {
                            // A non-fixed cell counts as complete only when it holds exactly one
                            // candidate.
                            if (GameState.gameState.candidateCount(row, col) == 1) {
                                filledCells++;
                            }
                        }
                        else {
                            fixedCount++;
                        }
                    }
                }

                // Integer division truncates. For example, with 30 fixed cells and 17 of the other
                // 51 filled, this gives 1700 / 51 = 33, shown as "33%".
                completeLabel.setText(filledCells * 100 / (81 - fixedCount) + "%");
            }
            else {
                completeLabel.setText("");
            }
        }
    }

    static void setSelectionAndStart(int row, int col) {
        // The clock starts before the selection, so the first tap on a cell also starts timing.
        startClock();
        setSelection(row, col);
    }

    void startNewGame() {
        // Ads are shown again and the board layout recomputed, since removeAds may have collapsed
        // the banner.
        showAds();
        boardView.invalidateLayout();
        ++GameState.gamesPlayed;
        // A new seed is set before resetGame, so the header and board show the new puzzle.
        GameState.gameState.setSeed(RandomSeed.nextSeed());
        resetGame();
    }

    /**
     * These request codes are matched in onRequestPermissionsResult and must stay distinct.
     */
    final static int REQUEST_ACCESS_COARSE_LOCATION = 1336;
    final static int REQUEST_WRITE_EXTERNAL_STORAGE = 1338;

    boolean hasCoarseLocationPermission() {
        return checkPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private boolean checkPermission(final String permission) {
        // Below API 23 permissions are granted at install, so this returns true without asking.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True applies the language and recreates the activity so views pick it up. False applies it
     * only when a stored language (nonzero code) exists.
     */
    void applyStoredLanguage(boolean languageChanged) {
        if (languageChanged) {
            applyLanguageSelection();
            restartActivity();
        }
        else if (GameState.lastCountryCode != 0) {
            applyLanguageSelection();
        }
    }

    private void setLocale(String languageCode, String countryCode)  {
        Locale locale;

        // An empty country code builds a language-only Locale.
        if (countryCode.length() > 0) {
            locale = new Locale(languageCode, countryCode);
        }
        else {
            locale = new Locale(languageCode);
        }

        // The JVM default locale is changed too, so default-locale formatting follows the chosen
        // language.
        Locale.setDefault(locale);
        Configuration config = new Configuration();

        // API 24 and above use setLocale; older versions set the public locale field. The base
        // context's resources are then updated with a null DisplayMetrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale);
        }
        else {
            config.locale = locale;
        }

        getBaseContext().getResources().updateConfiguration(config, null);
    }

    private void handleShareUri(Uri intentUri)  {

        // Only URIs beginning with the exact http share prefix are handled, and null is ignored.
        // The current game is saved under its title before the shared one is expanded.
        if (intentUri != null && intentUri.toString().startsWith("http://www.puzzlehub.example/sudokushare")) {
            GameStorage.saveGame(this, GameState.gameState, getTitleText());
            ShareActivity.expandAndShare(this, intentUri.toString());
        }
    }

    private void initViews(Activity activity, boolean newGame) {
        // The content view must exist before any findViewById below; screen 1 opens right after
        // it.
        setContentView(R.layout.main);
        NavigationHelper.open(this, 1);
        adRoot = (LinearLayout)findViewById(R.id.adroot);
        AdManager.showBanner(adRoot);
        // A new board view is created and added to CanvasRoot on every call, replacing the static
        // reference held by other classes.
        boardView = new SudokuBoardView(this);
        LinearLayout canvasRoot = (LinearLayout) findViewById(R.id.CanvasRoot);
        canvasRoot.addView(boardView);
        boardView.invalidateLayout();

        gameTypeLabel = (TextView) findViewById(R.id.gametype);
        updateHeader();

        redoLayout = (FrameLayout)findViewById(R.id.redofl);
        // Undo and redo visibility follows MoveLog, which is static, so history left from earlier
        // play keeps its buttons after a rebuild.
        if (MoveLog.isRedoEmpty()) {
            redoLayout.setVisibility(View.INVISIBLE);
        }
        undoLayout = (FrameLayout)findViewById(R.id.undofl);

        if (MoveLog.isUndoEmpty()) {
            undoLayout.setVisibility(View.INVISIBLE);
        }
        SettingsView.lastBackgroundTheme = -1;
        SettingsView.applyBackground(activity);
        Button currentButton = (Button) findViewById(R.id.Menu);
        currentButton.setOnClickListener(new MainOptionClickListener(this,activity));
        currentButton = (Button) findViewById(R.id.newx);
        if (currentButton != null) {
            currentButton.setOnClickListener(new NewGameClickListener(this, activity));
        }
        Button undoButton = (Button) findViewById(R.id.undo);
        undoButton.setOnTouchListener(new RepeatTouchListener(400, 100, new UndoClickListener(this)));
        Button redoButton = (Button) findViewById(R.id.redo);
        redoButton.setOnTouchListener(new RepeatTouchListener(400, 100, new RedoClickListener(this)));
        currentButton = (Button) findViewById(R.id.view);
        currentButton.setOnClickListener(new ViewOptionsClickListener(this,activity));
        currentButton = (Button) findViewById(R.id.RankButton);
        currentButton.setOnClickListener(new RankButtonClickListener(this, activity));

        // The labels are looked up without null checks, and refreshBoard checks each one, so
        // layouts that leave some out still work.
        countLabel1 = activity.findViewById(R.id.n1text);
        countLabel2 = activity.findViewById(R.id.n2text);
        countLabel3 = activity.findViewById(R.id.n3text);
        countLabel4 = activity.findViewById(R.id.n4text);
        countLabel5 = activity.findViewById(R.id.n5text);
        countLabel6 = activity.findViewById(R.id.n6text);
        countLabel7 = activity.findViewById(R.id.n7text);
        countLabel8 = activity.findViewById(R.id.n8text);
        countLabel9 = activity.findViewById(R.id.n9text);
        crossLabel1 = activity.findViewById(R.id.n1cross);
        crossLabel2 = activity.findViewById(R.id.n2cross);
        crossLabel3 = activity.findViewById(R.id.n3cross);
        crossLabel4 = activity.findViewById(R.id.n4cross);
        crossLabel5 = activity.findViewById(R.id.n5cross);
        crossLabel6 = activity.findViewById(R.id.n6cross);
        crossLabel7 = activity.findViewById(R.id.n7cross);
        crossLabel8 = activity.findViewById(R.id.n8cross);
        crossLabel9 = activity.findViewById(R.id.n9cross);
        completeLabel = activity.findViewById(R.id.complete);

        numberButton1 = findViewById(R.id.n1);
        numberButton1.setOnClickListener(new Number1ClickListener(this, activity));
        numberButton2 = findViewById(R.id.n2);
        numberButton2.setOnClickListener(new Number2ClickListener(this, activity));
        numberButton3 = findViewById(R.id.n3);
        numberButton3.setOnClickListener(new Number3ClickListener(this, activity));
        numberButton4 = findViewById(R.id.n4);
        numberButton4.setOnClickListener(new Number4ClickListener(this, activity));
        numberButton5 = findViewById(R.id.n5);
        numberButton5.setOnClickListener(new Number5ClickListener(this, activity));
        numberButton6 = findViewById(R.id.n6);
        numberButton6.setOnClickListener(new Number6ClickListener(this, activity));
        numberButton7 = findViewById(R.id.n7);
        numberButton7.setOnClickListener(new Number7ClickListener(this, activity));
        numberButton8 = findViewById(R.id.n8);
        numberButton8.setOnClickListener(new Number8ClickListener(this, activity));
        numberButton9 = findViewById(R.id.n9);
        numberButton9.setOnClickListener(new Number9ClickListener(this, activity));
        clearButton = findViewById(R.id.clear);
        clearButton.setOnClickListener(new ClearCellClickListener(this));

        // Labels and time are filled before any new game starts, so the screen is never left with
        // blank initial values.
        refreshBoard();
        updateTimeView();

        // A new game starts only on a fresh launch when GameState.newGame is set; rebuilt
        // activities keep the current board.
        if (newGame && GameState.newGame) {
            startNewGame();
        }
    }

    void onNumberPressed(Activity activity, int value) {
        // A fixed puzzle cell only shows a toast and is never changed.
        if (GameState.gameState.fixed[GameState.gameState.cursorRow][GameState.gameState.cursorCol]) {
            ToastHelper.showToast(activity, StringHelper.getResourceString(R.string.original_grid_cant_change), Toast.LENGTH_SHORT);
            return;
        }

        // pencilMarksEnabled is a char; 'Y' commits the digit straight away, 'N' replaces the
        // cell's notes, and any other value asks the user when needed.
        if (GameState.pencilMarksEnabled == 'Y') {
            commitNumber(activity, value, false);
        } else if (GameState.pencilMarksEnabled == 'N')  {
            // In 'N' mode, pressing a digit the cell already holds clears it. For example, with a
            // 5 in the cell, pressing 5 logs and clears the notes, then commitNumber skips
            // placement, leaving the cell empty. Pressing 3 instead clears the cell and places 3.
            boolean isConflict = GameState.gameState.containsValue(GameState.gameState.cursorRow,
                    GameState.gameState.cursorCol, value);

            if (GameState.gameState.candidateCount(GameState.gameState.cursorRow,
                    GameState.gameState.cursorCol) > 0) {
                // The old mask is logged before clearNotes so undo can bring the notes back.
                MoveLog.addNote(GameState.gameState.cursorRow, GameState.gameState.cursorCol, GameState.gameState.maskAt(GameState.gameState.cursorRow, GameState.gameState.cursorCol), 0);

                GameState.gameState.clearNotes(GameState.gameState.cursorRow, GameState.gameState.cursorCol);
            }

            commitNumber(activity, value, isConflict);
        } else {
            // Ask the user when the cell already holds other values
            if (GameState.gameState.candidateCount(GameState.gameState.cursorRow,
                    GameState.gameState.cursorCol) > 1 || (
                    GameState.gameState.candidateCount(
                            GameState.gameState.cursorRow,
                            GameState.gameState.cursorCol) > 0 && !GameState.gameState.containsValue(
                            GameState.gameState.cursorRow,
                            GameState.gameState.cursorCol, value))) {

                // The prompt is shown when the cell holds two or more values, or one value
                // different from the pressed digit. For example, a cell holding only 5 commits
                // directly on 5 but shows screen 50 on 3, with 3 stored in pendingDigit.
                PencilMarksPrompt.pendingDigit = value;
                NavigationHelper.open(activity, 50);

                return;
            }

            commitNumber(activity, value, false);
        }
    }

    private void commitNumber(Activity activity, int value, boolean isConflict) {
        // On a conflict no placement is logged or written, but the checkpoint, refresh and button
        // updates still run.
        if (!isConflict) {
            MoveLog.addPlacement(GameState.gameState.cursorRow, GameState.gameState.cursorCol, value);
            GameState.gameState.setValue(GameState.gameState.cursorRow, GameState.gameState.cursorCol, value);
        }
        MoveLog.saveCheckpoint();
        refreshBoard();

        // On the sw600dp and sw720dp layouts, every entry shows the ad banner again.
        if (isSw600dp || isSw720dp) {
            showAds();
        }
        undoLayout.setVisibility(View.VISIBLE);
        redoLayout.setVisibility(View.INVISIBLE);
        highlightDirty = false;

        // gameOver is set before onPuzzleSolved runs, so any startClock call during the solve
        // screen does nothing.
        if (GameState.gameState.isSolved()) {
            gameOver = true;
            this.onPuzzleSolved(activity);
        } else {
            gameOver = false;
        }

        boardView.invalidate();
    }
}
