package com.bellatro.sudokufree;

import android.app.Activity;

import java.util.Random;

/**
 * The game in progress: the 9x9 grid (rows and columns 1..9, index 0 unused), its givens and
 * answer, the selected cell, the difficulty and the puzzle's number and label. A player cell is a
 * set of digits: one digit is held in values, two or more in notes as a mask (bit d-1 is digit d).
 */
final class Board {
    /** the single digit of a cell, or 0 */
    final int[][] values = new int[10][10];
    /** the digits of a cell holding two or more */
    final int[][] notes = new int[10][10];
    /** the answer */
    final int[][] solution = new int[10][10];
    /** the given cells */
    final boolean[][] fixed = new boolean[10][10];
    /** the selected cell: Main moves cursor and selected together, the view reads selected */
    int cursorRow = 1;
    int cursorCol = 1;
    int selectedRow = 1;
    int selectedCol = 1;
    /** 0 easy, 1 medium, 2 hard, 3 extreme */
    int difficulty = 0;
    int puzzleNumber = 0;
    /** the puzzle's table string, carried as stored */
    String label = "";

    /** givens a new puzzle keeps at least, by difficulty */
    private static final int[] GIVENS = {40, 32, 27, 0};

    int getValue(int r, int c) {
        return values[r][c];
    }

    /**
     * The cell's digits as a mask.
     */
    int maskAt(int r, int c) {
        return values[r][c] != 0 ? 1 << values[r][c] - 1 : notes[r][c];
    }

    /**
     * 1 for a cell showing one digit, otherwise the number of its notes.
     */
    int candidateCount(int r, int c) {
        return Integer.bitCount(maskAt(r, c));
    }

    /**
     * The cell already holds v, as its digit or a note.
     */
    boolean containsValue(int r, int c, int v) {
        return v > 0 && (maskAt(r, c) & 1 << v - 1) != 0;
    }

    int countOf(int v) {
        int count = 0;
        for (int r = 1; r <= 9; r++)
            for (int c = 1; c <= 9; c++)
                if (values[r][c] == v)
                    count++;
        return count;
    }

    int getBox(int r, int c) {
        return (r - 1) / 3 * 3 + (c - 1) / 3;
    }

    boolean isSolved() {
        for (int r = 1; r <= 9; r++)
            for (int c = 1; c <= 9; c++)
                if (solution[r][c] == 0 || values[r][c] != solution[r][c])
                    return false;
        return true;
    }

    /**
     * Adds v to the cell, or takes it away if the cell holds it; so the same call undoes itself.
     */
    void setValue(int r, int c, int v) {
        setNote(r, c, maskAt(r, c) ^ 1 << v - 1);
    }

    /**
     * Sets the whole cell from a mask of digits.
     */
    void setNote(int r, int c, int mask) {
        if (Integer.bitCount(mask) == 1) {
            values[r][c] = Integer.numberOfTrailingZeros(mask) + 1;
            notes[r][c] = 0;
        } else {
            values[r][c] = 0;
            notes[r][c] = mask;
        }
    }

    void setValueRaw(int r, int c, int v) {
        values[r][c] = v;
        notes[r][c] = 0;
    }

    void clearNotes(int r, int c) {
        setNote(r, c, 0);
    }

    /**
     * Fills every cell with its answer.
     */
    void solve() {
        for (int r = 1; r <= 9; r++)
            for (int c = 1; c <= 9; c++)
                setValueRaw(r, c, solution[r][c]);
    }

    /**
     * Empties the player's cells, keeping the puzzle.
     */
    void reset() {
        for (int r = 1; r <= 9; r++)
            for (int c = 1; c <= 9; c++)
                if (!fixed[r][c])
                    setValueRaw(r, c, 0);
    }

    /**
     * Stores the game now, with the settings.
     */
    void saveState() {
        Activity activity = ActivityRef.getCurrentActivity().get();
        if (activity != null)
            GameState.saveSettings(activity);
    }

    /**
     * Makes a new puzzle at the current difficulty: the next number from its table, and cells
     * from a full grid built from the seed, with givens taken away while logic alone still
     * solves it.
     */
    void setSeed(long seed) {
        puzzleNumber = ModeDispatcher.nextPuzzleNumber();
        label = ModeDispatcher.getPuzzleLabel(puzzleNumber);
        Random random = new Random(seed);
        int[] rows = shuffledLines(random);
        int[] cols = shuffledLines(random);
        int[] digits = shuffled(random, 9);
        for (int r = 1; r <= 9; r++)
            for (int c = 1; c <= 9; c++) {
                setValueRaw(r, c, digits[(rows[r - 1] * 3 + rows[r - 1] / 3 + cols[c - 1]) % 9] + 1);
                fixed[r][c] = true;
            }
        int[] order = shuffled(random, 81);
        int left = 81;
        for (int k = 0; k < 81 && left > GIVENS[difficulty]; k++) {
            int r = order[k] / 9 + 1;
            int c = order[k] % 9 + 1;
            fixed[r][c] = false;
            if (solveByLogic())
                left--;
            else
                fixed[r][c] = true;
        }
        for (int r = 1; r <= 9; r++)
            for (int c = 1; c <= 9; c++) {
                solution[r][c] = values[r][c];
                if (!fixed[r][c])
                    setValueRaw(r, c, 0);
            }
    }

    /**
     * 0..8 in an order that keeps a valid grid: the three bands shuffled, and the lines within each.
     */
    private static int[] shuffledLines(Random random) {
        int[] bands = shuffled(random, 3);
        int[] lines = new int[9];
        for (int b = 0; b < 3; b++) {
            int[] within = shuffled(random, 3);
            for (int j = 0; j < 3; j++)
                lines[b * 3 + j] = bands[b] * 3 + within[j];
        }
        return lines;
    }

    private static int[] shuffled(Random random, int n) {
        int[] a = new int[n];
        for (int i = 0; i < n; i++) {
            int j = random.nextInt(i + 1);
            a[i] = a[j];
            a[j] = i;
        }
        return a;
    }

    /**
     * Solves the givens with a fresh SudokuBoard into solution; true if logic fixes every cell.
     */
    private boolean solveByLogic() {
        SudokuBoard sudokuBoard = new SudokuBoard();
        sudokuBoard.loadState(this);
        boolean solved = true;
        for (int r = 1; r <= 9; r++)
            for (int c = 1; c <= 9; c++) {
                solution[r][c] = sudokuBoard.nthCandidate(r, c, 1);
                if (sudokuBoard.nthCandidate(r, c, 2) != 0)
                    solved = false;
            }
        return solved;
    }

    /**
     * The game as text: with full == 1 the move log first, then "SB" with the difficulty, number,
     * label and the cells: a given digit as itself, an empty cell as 0, a player digit as a
     * letter (a is 1) and a player's notes in brackets. givensOnly leaves the player's cells out.
     */
    String serialize(int full, boolean givensOnly) {
        StringBuilder builder = new StringBuilder();
        if (full == 1)
            builder.append(MoveLog.serialize());
        builder.append("SB").append(difficulty).append(',').append(puzzleNumber).append(',')
                .append(label).append(',');
        for (int r = 1; r <= 9; r++)
            for (int c = 1; c <= 9; c++) {
                if (fixed[r][c])
                    builder.append(values[r][c]);
                else if (givensOnly || maskAt(r, c) == 0)
                    builder.append('0');
                else if (values[r][c] != 0)
                    builder.append((char) ('a' + values[r][c] - 1));
                else {
                    builder.append('[');
                    for (int d = 1; d <= 9; d++)
                        if (containsValue(r, c, d))
                            builder.append(d);
                    builder.append(']');
                }
            }
        return builder.append(',').toString();
    }

    /**
     * Loads a shared game: no move history, and the clock starts from zero.
     */
    void loadSharedGame(String s) {
        restore(s);
        ElapsedTimer.reset();
    }

    /**
     * Reads serialize's text, with or without the move log. A text that does not parse changes
     * nothing and gives false.
     */
    boolean restore(String s) {
        try {
            int start = s.indexOf("SB");
            if (start < 0)
                return false;
            String[] fields = s.substring(start + 2).split(",");
            String cells = fields[3];
            int[] masks = new int[81];
            boolean[] isGiven = new boolean[81];
            int cell = 0;
            for (int i = 0; i < cells.length(); i++, cell++) {
                char ch = cells.charAt(i);
                if (ch >= '1' && ch <= '9') {
                    masks[cell] = 1 << ch - '1';
                    isGiven[cell] = true;
                } else if (ch >= 'a' && ch <= 'i') {
                    masks[cell] = 1 << ch - 'a';
                } else if (ch == '[') {
                    for (ch = cells.charAt(++i); ch != ']'; ch = cells.charAt(++i))
                        masks[cell] |= 1 << ch - '1';
                } else if (ch != '0') {
                    return false;
                }
            }
            if (cell != 81)
                return false;
            int newDifficulty = Integer.parseInt(fields[0]);
            int newNumber = Integer.parseInt(fields[1]);
            if (start > 0)
                MoveLog.deserialize(s);
            else
                MoveLog.reset();
            difficulty = newDifficulty;
            puzzleNumber = newNumber;
            label = fields[2];
            for (int i = 0; i < 81; i++) {
                fixed[i / 9 + 1][i % 9 + 1] = isGiven[i];
                setNote(i / 9 + 1, i % 9 + 1, masks[i]);
            }
            solveByLogic();
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
