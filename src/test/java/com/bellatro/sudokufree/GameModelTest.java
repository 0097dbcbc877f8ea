/*
 * Robolectric tests that drive Main by clicks and touches on its views, then read the shared
 * static state to check the outcome: GameState, the board held in GameState.gameState, MoveLog and
 * ElapsedTimer. The last tests call the model classes directly. setUp writes the preferences and
 * GameState fields a start depends on before any test calls launch(). launch() builds Main and
 * drains the main looper. The click, touch, press and touchCell helpers each idle the looper after
 * the event, so posted work has run before an assertion reads the state. The board is static and
 * shared, so tests that need a clean board restore it themselves.
 */
package com.bellatro.sudokufree;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The game model through Main: new puzzles, entering digits and notes, clear, undo and redo,
 * restart and solve, winning, and the game coming back after the activity is created again; then
 * the rules under them (SudokuBoard, MoveLog, the board's text forms, GameStorage, ElapsedTimer).
 */
@RunWith(RobolectricTestRunner.class)
public class GameModelTest {
    /**
     * Index 0 is unused so that DIGIT_IDS[d] is the button for digit d, matching the 1-based
     * digits read from the board.
     */
    private static final int[] DIGIT_IDS = {0, R.id.n1, R.id.n2, R.id.n3, R.id.n4, R.id.n5, R.id.n6, R.id.n7, R.id.n8, R.id.n9};
    /** needs a forcing chain: SudokuBoard without it leaves cells open */
    private static final String PUZZLE = "430050208006000700000000004007809030000400000500070800200900000704010003000000610";
    /**
     * The completed grid for PUZZLE, read row by row, one digit per cell. The solver test compares
     * every cell's single remaining candidate against it.
     */
    private static final String ANSWER = "439751268826394751175268394617829435982435176543176829261983547754612983398547612";

    /**
     * The same object as GameState.gameState, so every change Main makes through the UI is visible
     * here without a lookup.
     */
    private final Board board = GameState.gameState;
    private ActivityController<Main> controller;
    private Main main;

    @Before
    public void setUp() {
        // a first start in a fresh process, without the theme picker and first-run notice
        prefs().edit().putBoolean("theme_set", true).putBoolean("euroconsmsg", false).commit();
        // Set before every launch so each test starts from the same flag and difficulty, whatever
        // an earlier test left in these static fields.
        GameState.newGame = true;
        board.difficulty = 0;
    }

    /**
     * Main's preferences file, opened with mode 0. Values committed here before launch() are
     * already in place when Main starts, because commit() writes synchronously.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Bellatro_KL", 0);
    }

    private void launch() {
        // setup() runs create, start, postCreate and resume, and makes the window visible. idle()
        // then runs whatever Main posted to the main looper during those steps.
        controller = Robolectric.buildActivity(Main.class).setup();
        main = controller.get();
        idle();
    }

    private static void idle() {
        // Runs every task due now on the paused main looper without moving its clock. Delayed
        // tasks stay queued until a test idles for a duration.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * performClick calls the view's OnClickListener directly. Controls that act on touch instead,
     * such as undo and redo, need press.
     */
    private void click(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    private static void touch(View view, float x, float y) {
        // Down and up share one timestamp, so the pair reads as a tap with no hold. Both events
        // use the view's own coordinates and meta state 0.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** undo and redo act on touch */
    private void press(int id) {
        // (1, 1) lies just inside the view's top-left corner.
        touch(main.findViewById(id), 1, 1);
    }

    /** draws the board at 900x900 (cells of 100) and touches the middle of the cell */
    private void touchCell(int row, int col) {
        // The draw comes before the touch, because the touch coordinates below assume the
        // 100-pixel cells of this 900x900 draw.
        Main.boardView.invalidateLayout();
        Main.boardView.draw(new Canvas(Bitmap.createBitmap(900, 900, Bitmap.Config.ARGB_8888)));
        // Cells count from 1, so the middle of cell n is at n*100-50. For example, row 1, column 1
        // touches (50, 50), and row 9, column 3 touches x 250, y 850. x comes from the column and
        // y from the row.
        touch(Main.boardView, col * 100 - 50, row * 100 - 50);
        // The cursor check confirms the touch landed on the intended cell before the caller enters
        // a digit there.
        assertEquals(row, board.cursorRow);
        assertEquals(col, board.cursorCol);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private boolean visible(int id) {
        return main.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** the n-th cell (0-based) that is given or not, as {row, col} */
    private int[] cell(boolean given, int n) {
        // Scans row by row with 1-based indices. Because of the short-circuit &&, n-- runs only
        // when the given test matches, so n counts down over matching cells only. For example,
        // cell(false, 1) returns the second open cell.
        for (int r = 1; r <= 9; r++)
            for (int c = 1; c <= 9; c++)
                if (board.fixed[r][c] == given && n-- == 0)
                    return new int[]{r, c};
        // Reached only when fewer than n+1 cells match, which fails the test.
        throw new AssertionError();
    }

    /**
     * Counts fixed cells over rows and columns 1 to 9, leaving row and column 0 of the 10x10
     * arrays out.
     */
    private int givenCount() {
        int count = 0;
        for (int r = 1; r <= 9; r++)
            for (int c = 1; c <= 9; c++)
                if (board.fixed[r][c])
                    count++;
        return count;
    }

    /** picks an options menu item (screen 15) through its view */
    private void option(int position) {
        // Menu opens screen 15. The adapter builds the row view for position, and performItemClick
        // hands that row to the list's item-click handling, with the position also used as the id.
        click(R.id.Menu);
        ExpandableListView list = main.findViewById(R.id.ExpandableListView01);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /** overwrites the log's stored moves, as a new process would not have them */
    private static void wipeMoveLog() {
        // The ten placements write over the entries an earlier game left in the log, and the
        // second reset empties it again.
        MoveLog.reset();
        for (int i = 0; i < 10; i++)
            MoveLog.addPlacement(9, 9, 9);
        MoveLog.reset();
    }

    /**
     * Counts completions by backtracking over cells k to 80 in row-major order. Each tried value
     * is cleared after its branch, so the caller's grid is unchanged on return. Trying values
     * stops once found reaches 2, so the result is 0, 1, or 2 or more, which is enough to tell a
     * puzzle with one answer from the rest.
     */
    private static int countSolutions(int[][] grid, int k) {
        if (k == 81)
            return 1;
        // Cell k maps to row k/9+1 and column k%9+1. For example, k = 10 is row 2, column 2, and k
        // = 80 is row 9, column 9.
        int r = k / 9 + 1, c = k % 9 + 1;
        if (grid[r][c] != 0)
            return countSolutions(grid, k + 1);
        int found = 0;
        for (int v = 1; v <= 9 && found < 2; v++) {
            boolean free = true;
            // One loop over i checks row r, column c and the 3x3 box together. (r-1)/3*3+1 is the
            // box's first row, and (i-1)/3 and (i-1)%3 walk its nine cells. For r = 5 the box
            // starts at row 4.
            for (int i = 1; i <= 9; i++)
                free &= grid[r][i] != v && grid[i][c] != v
                        && grid[(r - 1) / 3 * 3 + 1 + (i - 1) / 3][(c - 1) / 3 * 3 + 1 + (i - 1) % 3] != v;
            if (free) {
                // The value stays only for the recursive call, so later values and the caller see
                // the grid as it was.
                grid[r][c] = v;
                found += countSolutions(grid, k + 1);
                grid[r][c] = 0;
            }
        }
        return found;
    }

    @Test
    public void newGameAtEachDifficultyHasOneAnswerAndItsTitle() {
        launch();
        int[] names = {R.string.easy, R.string.medium, R.string.hard, R.string.extreme};
        // 82 is above any possible number of givens, so the first puzzle always passes. Each later
        // difficulty must have no more givens than the one before.
        int lastGivens = 82;
        for (int d = 0; d < 4; d++) {
            click(R.id.newx);
            ((Spinner) main.findViewById(R.id.difficultyspin)).setSelection(d);
            // Idling after setSelection lets the selection reach the spinner's listener before New
            // is clicked.
            idle();
            click(R.id.New);
            // The counters are read after New, so the title's number is the one the new puzzle was
            // given.
            int[] cursors = {GameState.nextEasy, GameState.nextMedium, GameState.nextHard, GameState.nextExtreme};
            assertEquals(main.getString(names[d]) + " #" + cursors[d], text(R.id.gametype));
            // Only the givens are copied, so countSolutions judges the puzzle itself, not anything
            // the player entered.
            int[][] grid = new int[10][10];
            for (int r = 1; r <= 9; r++)
                for (int c = 1; c <= 9; c++)
                    grid[r][c] = board.fixed[r][c] ? board.values[r][c] : 0;
            assertEquals(1, countSolutions(grid, 0));
            assertFalse(board.isSolved());
            assertTrue(givenCount() <= lastGivens);
            lastGivens = givenCount();
        }
        // After the four difficulties, the last and hardest puzzle must have fewer than 30 givens.
        assertTrue(lastGivens < 30);
    }

    @Test
    public void enteringADigitUpdatesCountsMarksAndCompletion() {
        // Committed before launch, as the count and percent labels asserted below depend on these
        // settings.
        prefs().edit().putBoolean("show_no_occ", true).putBoolean("display_per_complete", true).commit();
        launch();
        int[] cell = cell(false, 0);
        touchCell(cell[0], cell[1]);
        // The solution's digit is used, so the entry is a correct move.
        int digit = board.solution[cell[0]][cell[1]];
        // Read before the entry, so the label must afterwards show one more.
        int count = board.countOf(digit);
        click(DIGIT_IDS[digit]);

        assertEquals(digit, board.getValue(cell[0], cell[1]));
        int[] countIds = {0, R.id.n1text, R.id.n2text, R.id.n3text, R.id.n4text, R.id.n5text, R.id.n6text, R.id.n7text, R.id.n8text, R.id.n9text};
        int[] crossIds = {0, R.id.n1cross, R.id.n2cross, R.id.n3cross, R.id.n4cross, R.id.n5cross, R.id.n6cross, R.id.n7cross, R.id.n8cross, R.id.n9cross};
        assertEquals(Integer.toString(count + 1), text(countIds[digit]));
        for (int d = 1; d <= 9; d++)
            assertEquals(d == digit ? "X" : "", text(crossIds[d]));
        // Integer division over the open cells. With 50 open cells, one filled cell gives 100/50 =
        // 2%, and with 55 open it gives 1%.
        assertEquals(100 / (81 - givenCount()) + "%", text(R.id.complete));
        // the same digit elsewhere, outside the cell's row, column and box, is no clash
        assertFalse(Main.sameValueHighlight);
        // One entry leaves a move to undo, so the undo frame shows.
        assertTrue(visible(R.id.undofl));
    }

    @Test
    public void aDigitOnAGivenCellIsRefused() {
        launch();
        int[] cell = cell(true, 0);
        touchCell(cell[0], cell[1]);
        // values % 9 + 1 always differs from the given digit: a given 9 becomes 1, and a given 4
        // becomes 5.
        int digit = board.values[cell[0]][cell[1]] % 9 + 1;
        click(DIGIT_IDS[digit]);
        assertEquals(main.getString(R.string.original_grid_cant_change), ShadowToast.getTextOfLatestToast());
        // The given stays as it was, and there it equals the solution.
        assertEquals(board.solution[cell[0]][cell[1]], board.getValue(cell[0], cell[1]));
    }

    @Test
    public void pencilMarksAreChosenThroughThePrompt() {
        launch();
        int[] a = cell(false, 0);
        touchCell(a[0], a[1]);
        // Two digits in a row on the same open cell bring up the pencil-mark prompt checked next.
        click(R.id.n1);
        click(R.id.n2);
        assertNotNull(main.findViewById(R.id.pencil_marks_view));
        click(R.id.yespencil);
        assertNull(main.findViewById(R.id.pencil_marks_view));
        // Choosing yes stores 'Y' and keeps both digits as notes. Notes hold one bit per digit, so
        // digits 1 and 2 give 1 + 2 = 3.
        assertEquals('Y', GameState.pencilMarksEnabled);
        assertEquals(2, board.candidateCount(a[0], a[1]));
        assertEquals(3, board.notes[a[0]][a[1]]);

        // Clearing the stored choice makes the prompt come back for the second cell.
        GameState.pencilMarksEnabled = 0;
        int[] b = cell(false, 1);
        touchCell(b[0], b[1]);
        click(R.id.n1);
        click(R.id.n2);
        click(R.id.nopencil);
        assertEquals('N', GameState.pencilMarksEnabled);
        // With no, the second digit replaces the first as the cell's single value.
        assertEquals(2, board.getValue(b[0], b[1]));
        assertEquals(1, board.candidateCount(b[0], b[1]));
    }

    @Test
    public void clearEmptiesTheCell() {
        launch();
        int[] a = cell(false, 0);
        touchCell(a[0], a[1]);
        click(R.id.n5);
        click(R.id.clear);
        assertEquals(0, board.candidateCount(a[0], a[1]));
        assertTrue(visible(R.id.undofl));
        // Clear is itself an undoable move, and a new move leaves nothing to redo.
        assertFalse(visible(R.id.redofl));
    }

    @Test
    public void undoAndRedoReplayTheMoves() {
        launch();
        int[] a = cell(false, 0);
        touchCell(a[0], a[1]);
        click(R.id.n7);
        click(R.id.clear);
        // Moves come back in reverse order: the first undo restores the 7 that clear removed, the
        // second removes the 7.
        press(R.id.undo);
        assertEquals(7, board.getValue(a[0], a[1]));
        press(R.id.undo);
        assertEquals(0, board.candidateCount(a[0], a[1]));
        // With both moves undone, the undo frame is hidden.
        assertFalse(visible(R.id.undofl));
        press(R.id.redo);
        assertEquals(7, board.getValue(a[0], a[1]));
        press(R.id.redo);
        assertEquals(0, board.candidateCount(a[0], a[1]));
        assertFalse(visible(R.id.redofl));
        // undoUsed stays set even after every undo has been redone.
        assertTrue(GameState.undoUsed);

        // Held down, undo repeats: once at once, after 400 ms and then every 100 ms.
        int[] b = cell(false, 1);
        touchCell(b[0], b[1]);
        click(R.id.n1);
        int[] c = cell(false, 2);
        touchCell(c[0], c[1]);
        click(R.id.n2);
        View undo = main.findViewById(R.id.undo);
        long now = SystemClock.uptimeMillis();
        undo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // By 450 ms the hold has undone once at press time and once at 400 ms, one step for each
        // of the two entries, before the next repeat at 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        // The up event reuses the down's time. The 500 ms idle after release runs anything the
        // release left posted before the cells are checked.
        undo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, board.candidateCount(b[0], b[1]) + board.candidateCount(c[0], c[1]));
    }

    @Test
    public void restartAndSolveFromTheOptionsMenu() {
        launch();
        String title = text(R.id.gametype);
        int[] a = cell(false, 0);
        touchCell(a[0], a[1]);
        click(R.id.n3);
        // Menu item 5 restarts the puzzle: the entry is gone, the undo log is empty and the title
        // is unchanged.
        option(5);
        assertEquals(0, board.candidateCount(a[0], a[1]));
        assertTrue(MoveLog.isUndoEmpty());
        assertEquals(title, text(R.id.gametype));

        // Menu item 7 solves the puzzle, after which every cell must equal the stored solution.
        option(7);
        assertTrue(board.isSolved());
        for (int r = 1; r <= 9; r++)
            for (int c = 1; c <= 9; c++)
                assertEquals(board.solution[r][c], board.getValue(r, c));
    }

    @Test
    public void finishingThePuzzleOpensTheWinScreen() {
        // A stored best of 100 hundredths shows as 0:01.00 in the win text, and a total of 10
        // becomes 11 after this win.
        prefs().edit().putLong("bt", 100).putLong("totalscore", 10).putBoolean("requestRate", false).commit();
        launch();
        int[] last = cell(false, 0);
        // Every open cell but one is filled directly on the board, outside the UI and the move
        // log, so only the last digit goes through the buttons and triggers the win.
        for (int r = 1; r <= 9; r++)
            for (int c = 1; c <= 9; c++)
                if (!board.fixed[r][c] && (r != last[0] || c != last[1]))
                    board.setValue(r, c, board.solution[r][c]);
        // 65 s of looper time makes the game time 1:05 when it ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        touchCell(last[0], last[1]);
        click(DIGIT_IDS[board.solution[last[0]][last[1]]]);

        assertNotNull(main.findViewById(R.id.win_view));
        String won = text(R.id.text);
        assertTrue(won, won.contains(main.getString(R.string.youwonin) + " 1:05."));
        assertTrue(won, won.contains(main.getString(R.string.besttime) + " 0:01.00"));
        assertTrue(won, won.contains(main.getString(R.string.yourtotalscoreisnow) + " 11 (+1)"));
        assertFalse(ElapsedTimer.isRunning());
        assertEquals(1, GameState.gamesCompleted);

        click(R.id.PlayAgain);
        // PlayAgain takes screen 40 off the stack and opens the game-type screen.
        assertFalse(NavigationHelper.contains(40));
        assertNotNull(main.findViewById(R.id.select_game_type_view));
    }

    @Test
    public void newGameSavesTheGameInProgressOnlyWhenAsked() {
        launch();
        click(R.id.newx);
        click(R.id.New);
        // A New with nothing entered writes nothing to the games directory.
        assertEquals(0, main.getDir("games", 0).list().length);

        int[] a = cell(false, 0);
        touchCell(a[0], a[1]);
        click(R.id.n5);
        // The save name is the difficulty label plus the board's label, taken before New replaces
        // the puzzle.
        String name = main.getString(R.string.easy) + "_" + board.label;
        click(R.id.newx);
        click(R.id.save_game);
        click(R.id.New);
        // New changed the label, so loading by the old name can only succeed if the earlier game
        // was saved under it.
        assertFalse(name.equals(main.getString(R.string.easy) + "_" + board.label));
        assertTrue(GameStorage.loadGame(main, name));
        assertEquals(5, board.getValue(a[0], a[1]));
    }

    @Test
    public void theTimeLabelShowsTheClockOnlyWhileDisplayTimeIsOn() {
        prefs().edit().putBoolean("display_time", true).commit();
        Main.gameTimer.stopTimer(); // as a new process: no tick timer left from an earlier start
        launch();
        // Five seconds of looper time with the display on shows 0:05.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("0:05", text(R.id.time));
        click(R.id.view);
        // Unticking the box empties the label by the next tick, within the second idled below.
        click(R.id.view_displaytime);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", text(R.id.time));
    }

    @Test
    public void theGameHistoryAndClockComeBackAfterTheActivityIsCreatedAgain() {
        launch();
        String title = text(R.id.gametype);
        int[] a = cell(false, 0);
        int[] b = cell(false, 1);
        touchCell(a[0], a[1]);
        click(R.id.n4);
        touchCell(b[0], b[1]);
        click(R.id.n6);
        press(R.id.undo);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // The whole teardown runs before memory is wiped below, so only what Main stored along the
        // way survives.
        controller.pause().stop().destroy();

        // a new process: nothing of the game left in memory
        board.restore(new Board().serialize(0, false));
        wipeMoveLog();
        ElapsedTimer.reset();
        GameState.newGame = true;
        launch();

        assertEquals(title, text(R.id.gametype));
        assertEquals(4, board.getValue(a[0], a[1]));
        assertEquals(0, board.candidateCount(b[0], b[1]));
        // Elapsed time is in hundredths: the 30 s idled gives 3000, and the bound leaves under one
        // second for the rest.
        assertTrue(ElapsedTimer.getElapsed() >= 3000 && ElapsedTimer.getElapsed() < 3100);
        assertTrue(visible(R.id.undofl));
        // The undone 6 is still redoable after the activity is created again, so the redo range
        // was stored too.
        assertTrue(visible(R.id.redofl));
        press(R.id.redo);
        assertEquals(6, board.getValue(b[0], b[1]));
        press(R.id.undo);
        press(R.id.undo);
        assertEquals(0, board.candidateCount(a[0], a[1]));
    }

    @Test
    public void sudokuBoardSolvesByLogicAndLeavesWhatLogicCannotFix() {
        // Character i of the 81-character string is row i/9+1, column i%9+1, and '0' marks an open
        // cell.
        Board puzzle = new Board();
        for (int i = 0; i < 81; i++) {
            puzzle.values[i / 9 + 1][i % 9 + 1] = PUZZLE.charAt(i) - '0';
            puzzle.fixed[i / 9 + 1][i % 9 + 1] = PUZZLE.charAt(i) != '0';
        }
        SudokuBoard solver = new SudokuBoard();
        solver.loadState(puzzle);
        for (int i = 0; i < 81; i++) {
            // nthCandidate(r, c, 1) is a cell's first remaining candidate and 2 its second. A 0
            // second candidate means exactly one remains, so every cell is solved.
            assertEquals(ANSWER.charAt(i) - '0', solver.nthCandidate(i / 9 + 1, i % 9 + 1, 1));
            assertEquals(0, solver.nthCandidate(i / 9 + 1, i % 9 + 1, 2));
        }

        // the same solver, loaded with the puzzle's digits shifted by one, solves that puzzle
        Board shifted = new Board();
        for (int i = 0; i < 81; i++) {
            shifted.fixed[i / 9 + 1][i % 9 + 1] = PUZZLE.charAt(i) != '0';
            // Givens shift d to d % 9 + 1 (9 becomes 1) and open cells stay 0, so the expected
            // answer shifts the same way.
            shifted.values[i / 9 + 1][i % 9 + 1] = PUZZLE.charAt(i) == '0' ? 0 : (PUZZLE.charAt(i) - '0') % 9 + 1;
        }
        // Loading into the solver used above checks that loadState replaces its earlier state.
        solver.loadState(shifted);
        for (int i = 0; i < 81; i++) {
            assertEquals((ANSWER.charAt(i) - '0') % 9 + 1, solver.nthCandidate(i / 9 + 1, i % 9 + 1, 1));
            assertEquals(0, solver.nthCandidate(i / 9 + 1, i % 9 + 1, 2));
        }

        // without its first given the puzzle has two answers: some cells stay open, none loses
        // its answer
        puzzle.fixed[1][1] = false;
        // A new solver, so nothing from the two solved loads carries over.
        solver = new SudokuBoard();
        solver.loadState(puzzle);
        int open = 0;
        for (int i = 0; i < 81; i++) {
            // A cell counts as open while a second candidate remains.
            if (solver.nthCandidate(i / 9 + 1, i % 9 + 1, 2) != 0)
                open++;
            boolean kept = false;
            // Searches all nine candidate slots for the answer digit, which must never be removed.
            for (int n = 1; n <= 9; n++)
                kept |= solver.nthCandidate(i / 9 + 1, i % 9 + 1, n) == ANSWER.charAt(i) - '0';
            assertTrue(kept);
        }
        assertTrue(open > 0);
    }

    @Test
    public void moveLogKeepsItsRedoRangeThroughItsText() {
        // Starts from an empty board, so the placements land on empty cells.
        board.restore(new Board().serialize(0, false));
        // Each move follows the same order: log it, set it on the board, then close it with
        // saveCheckpoint.
        MoveLog.addPlacement(1, 1, 5);
        board.setValue(1, 1, 5);
        MoveLog.saveCheckpoint();
        MoveLog.addPlacement(2, 2, 6);
        board.setValue(2, 2, 6);
        MoveLog.saveCheckpoint();
        // One undo leaves the (2, 2) move in the redo range that the text must carry.
        MoveLog.undo();

        String text = MoveLog.serialize();
        wipeMoveLog();
        // deserialize returns the number of characters it read, here the whole text.
        assertEquals(text.length(), MoveLog.deserialize(text));
        assertFalse(MoveLog.isRedoEmpty());
        assertTrue(MoveLog.redo());
        assertEquals(6, board.getValue(2, 2));
        assertTrue(MoveLog.undo());
        assertEquals(0, board.getValue(2, 2));

        // a new move replaces the redo range, and its undo touches only itself
        MoveLog.addPlacement(3, 3, 4);
        board.setValue(3, 3, 4);
        MoveLog.saveCheckpoint();
        // The new checkpoint drops the (2, 2) move from redo.
        assertTrue(MoveLog.isRedoEmpty());
        MoveLog.undo();
        assertEquals(0, board.getValue(3, 3));
        // (2, 2) stays 0 because its move left the log when the new move replaced the redo range.
        assertEquals(0, board.getValue(2, 2));
        MoveLog.undo();
        assertTrue(MoveLog.isUndoEmpty());
        assertEquals(0, board.getValue(1, 1));
    }

    @Test
    public void theBoardReadsItsOwnTextForms() {
        MoveLog.reset();
        board.setSeed(42);
        int[] a = cell(false, 0);
        int[] b = cell(false, 1);
        board.setValue(a[0], a[1], 3);
        // With one bit per digit, as in the prompt test where digits 1 and 2 gave 3, 0x111 marks
        // digits 1, 5 and 9.
        board.setNote(b[0], b[1], 0x111);
        String full = board.serialize(1, false);
        // The shared form is checked below only through what loadSharedGame restores from it.
        String share = board.serialize(0, true);
        assertTrue(full.matches("\\p{ASCII}*"));

        Board copy = new Board();
        assertTrue(copy.restore(full));
        // Writing the copy again gives the same text, so restore keeps everything the writer
        // writes.
        assertEquals(full, copy.serialize(1, false));
        assertTrue(Arrays.deepEquals(board.solution, copy.solution));

        // Set to 500 first, so the assert below shows that loading a shared game resets the clock
        // to 0.
        ElapsedTimer.setElapsed(500);
        copy.loadSharedGame(share);
        // The shared form carries no player entries, so the cell set to 3 comes back empty.
        assertEquals(0, copy.candidateCount(a[0], a[1]));
        assertEquals(board.puzzleNumber, copy.puzzleNumber);
        assertEquals(board.label, copy.label);
        assertEquals(0, ElapsedTimer.getElapsed());
        assertTrue(MoveLog.isUndoEmpty());

        // a damaged stored game is refused and changes nothing
        assertFalse(board.restore(full.substring(0, full.length() - 20)));
        // Both a cut-off text and foreign content return false, and the serialize afterwards shows
        // the board unchanged.
        assertFalse(board.restore("ESM-1,ESPM1,garbage"));
        assertEquals(full, board.serialize(1, false));
    }

    @Test
    public void gameStorageSavesListsAndLoadsGamesAndRefusesDamagedFiles() throws Exception {
        launch();
        int[] a = cell(false, 0);
        board.setValue(a[0], a[1], 8);
        ElapsedTimer.setElapsed(4321);
        // Writes the game into the app's games directory as a file named Easy_1.
        assertTrue(GameStorage.saveGame(main, board, "Easy_1"));
        assertTrue(Arrays.asList(main.getDir("games", 0).list()).contains("Easy_1"));

        // Clearing the cell and the timer before loading shows that both values come from the
        // file.
        board.clearNotes(a[0], a[1]);
        ElapsedTimer.setElapsed(0);
        assertTrue(GameStorage.loadGame(main, "Easy_1"));
        assertEquals(8, board.getValue(a[0], a[1]));
        assertEquals(4321, ElapsedTimer.getElapsed());

        File dir = main.getDir("games", 0);
        // A hand-written file that loadGame must refuse while leaving the board's 8 in place.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "bad"))) {
            out.write("VX100,LJ0123,:SB0,1,x,000,".getBytes());
        }
        assertFalse(GameStorage.loadGame(main, "bad"));
        assertEquals(8, board.getValue(a[0], a[1]));
    }

    @Test
    public void elapsedTimerCountsRunningStretchesInHundredthsAndFormats() {
        // Paused and reset first, so the timer starts from zero whatever earlier tests left.
        ElapsedTimer.pause();
        ElapsedTimer.reset();
        ElapsedTimer.start();
        // 2500 ms on the system clock reads 250, because the timer counts hundredths.
        ShadowSystemClock.advanceBy(Duration.ofMillis(2500));
        assertEquals(250, ElapsedTimer.getElapsed());
        ElapsedTimer.pause();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertEquals(250, ElapsedTimer.getElapsed());
        assertFalse(ElapsedTimer.isRunning());
        ElapsedTimer.start();
        // setElapsed while running rebases the count: 100 plus 500 ms more gives 150.
        ElapsedTimer.setElapsed(100);
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        assertEquals(150, ElapsedTimer.getElapsed());
        ElapsedTimer.pause();

        assertEquals("0:00", ElapsedTimer.formatClock(0));
        // 6543 hundredths is 65 s, shown as 1:05. formatClock drops the hundredths while
        // formatDuration keeps them as .43. 366100 hundredths is 3661 s, shown as 1:01:01.
        assertEquals("1:05", ElapsedTimer.formatClock(6543));
        assertEquals("1:01:01", ElapsedTimer.formatClock(366100));
        assertEquals("1:05.43", ElapsedTimer.formatDuration(6543));
    }
}
