/*
 * Narrows Sudoku candidates by logical elimination, without guessing, and keeps a tally of how
 * many candidates each technique removed. loadState copies the givens from a Board and gives every
 * open cell all nine digits as a bitmask. applyTechniques then calls runTechnique in a fixed order
 * until a whole pass removes nothing. Every technique edits the shared candidates grid, and the
 * pair and X-Wing passes first rebuild rowMasks or colMasks from that grid. All arrays have size
 * 10 and are used from index 1, so rows, columns and digits run 1..9.
 */
package com.bellatro.sudokufree;

class SudokuBoard {
    /**
     * Cell digits copied from the loaded Board; the solving passes read candidates, not this grid.
     */
    private final int[][] values;
    /**
     * True for given cells. removeCandidate never touches them, so a given keeps its single bit
     * and goes on eliminating that digit from its row, column and block.
     */
    private final boolean[][] fixed;
    /**
     * Per-cell bitmask where bit k-1 set means digit k is still possible; for example 18 (binary
     * 000010010) means digits 2 and 5.
     */
    private final int[][] candidates;
    /**
     * Candidates removed by each technique, indexed by the number runTechnique receives (0..7);
     * loadState zeroes it.
     */
    private final int[] techniqueCounts;
    /**
     * rowMasks[i][n] has bit j-1 set when cell (i,j) still holds digit n, and rowCounts[i][n]
     * counts those cells; both are stale until computeRowMasks runs.
     */
    private final int[][] rowMasks;
    private final int[][] rowCounts;
    /**
     * colMasks[j][n] has bit i-1 set when cell (i,j) holds digit n, with colCounts[j][n] the
     * number of such cells; computeColumnMasks rebuilds them.
     */
    private final int[][] colMasks;
    private final int[][] colCounts;

    SudokuBoard() {
        this.values = new int[10][10];
        this.fixed = new boolean[10][10];
        this.candidates = new int[10][10];
        this.techniqueCounts = new int[10];
        this.rowMasks = new int[10][10];
        this.rowCounts = new int[10][10];
        this.colMasks = new int[10][10];
        this.colCounts = new int[10][10];
        // With every mask zero, no technique finds anything to remove until loadState or copyFrom
        // fills the grids.
        this.reset();
    }


    private void reset() {
        for (int i = 1; i <= 9; i++)
            for (int j = 1; j <= 9; j++) {
                this.values[i][j] = 0;
                this.fixed[i][j] = false;
                this.candidates[i][j] = 0;
            }
    }

    /**
     * For each cell with exactly two candidates, solves two copies, one keeping only the lower
     * digit and one only the higher, using applyTechniques(false). A candidate that both copies
     * eliminate is wrong whichever digit is true, so it is removed here. Because the copies run
     * with logging off, they skip this method and never branch further.
     */
    private void forceChain() {
        for (int row = 1; row <= 9; row++) {
            for (int col = 1; col <= 9; col++) {
                if (candidateCount(row, col) == 2) {
                    SudokuBoard apply1st = new SudokuBoard();
                    apply1st.copyFrom(this);
                    SudokuBoard apply2nd = new SudokuBoard();
                    apply2nd.copyFrom(this);
                    // The cell holds both digits, so each toggle clears the named one: apply1st
                    // keeps the lower digit, apply2nd the higher.
                    apply1st.toggleCandidate(row, col, nthCandidate(row, col, 2));
                    apply2nd.toggleCandidate(row, col, nthCandidate(row, col, 1));
                    apply1st.applyTechniques(false);
                    apply2nd.applyTechniques(false);

                    for (int i = 1; i <= 9; i++) {
                        for (int j = 1; j <= 9; j++) {
                            // Only cells that still have a choice are pruned.
                            if (candidateCount(i, j) > 1) {
                                for (int k = 1; k <= candidateCount(i, j); k++) {
                                    int candidate = nthCandidate(i, j, k);
                                    if (!apply1st.hasCandidate(i, j, candidate) && !apply2nd.hasCandidate(i, j, candidate))
                                        removeCandidate(i, j, candidate);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Hidden single in the block: if a candidate of this cell appears in no other cell of its 3x3
     * block, the cell is reduced to that digit alone. The block origin is 3*((row-1)/3); for row 5
     * that is 3*(4/3)=3, so rows 4..6 are scanned.
     */
    private void uniqueValueInBlock(int row, int col) {
        if (candidateCount(row, col) > 1) {
            for (int k = 1; k <= candidateCount(row, col); k++) {
                int candidate = nthCandidate(row, col, k);

                int i = 3 * ((row - 1) / 3);
                int j = 3 * ((col - 1) / 3);

                boolean found = false;
                for (int i1 = i + 1; i1 <= i + 3; i1++)
                    for (int j1 = j + 1; j1 <= j + 3; j1++)
                        if (!(i1 == row && j1 == col))
                            for (int l = 1; l <= candidateCount(i1, j1); l++)
                                if (nthCandidate(i1, j1, l) == candidate)
                                    found = true; // candidate is defined for another cell in the same block

                if (!found) {
                    // Clearing the mask first makes the following toggle set just that digit's
                    // bit, leaving a single candidate.
                    candidates[row][col] = 0;
                    toggleCandidate(row, col, candidate);
                }
            }
        }
    }

    /**
     * Pointing pass by columns: for each block and digit, counts how many of the block's three
     * columns still hold the digit. If only one does, the digit must sit in that column inside the
     * block, so it is removed from the same column in the six rows outside the block.
     */
    private void blockColumnIntersection() {
        for (int bi = 1; bi <= 3; bi++) {
            for (int bj = 1; bj <= 3; bj++) {
                for (int number = 1; number <= 9; number++) {
                    // counts the block columns that still hold the number
                    int found = 0;
                    int foundCol = 0;
                    for (int col = 1; col <= 3; col++)
                        for (int row = 1; row <= 3; row++)
                            if (hasCandidate((bi - 1) * 3 + row, (bj - 1) * 3 + col, number)) {
                                found += 1;
                                foundCol = (bj - 1) * 3 + col;
                                // Leaves only the row loop, so each column adds at most one to
                                // found, which ranges 0..3.
                                break;
                            }
                    // For block bi=2, bj=3 with digit 4 present only in column 8, rows 1..3 and
                    // 7..9 of column 8 lose 4.
                    if (found == 1)
                        for (int row = 1; row <= 9; row++)
                            if (!(row == (bi - 1) * 3 + 1 || row == (bi - 1) * 3 + 2 || row == (bi - 1) * 3 + 3))
                                removeCandidate(row, foundCol, number);
                }
            }
        }
    }

    /**
     * Removes from (row,col) every digit that is the sole candidate of another cell in its column.
     * Givens take part, since their mask keeps exactly one bit.
     */
    private void clearColumnSingles(int row, int col) {
        for (int i = 1; i <= 9; i++)
            if (i != row && candidateCount(i, col) == 1) {
                int candidate = nthCandidate(i, col, 1);
                removeCandidate(row, col, candidate);
            }
    }

    /**
     * Same elimination as clearColumnSingles, over the other cells of the row.
     */
    private void clearRowSingles(int row, int col) {
        for (int j = 1; j <= 9; j++)
            if (j != col && candidateCount(row, j) == 1) {
                int candidate = nthCandidate(row, j, 1);
                removeCandidate(row, col, candidate);
            }
    }

    /**
     * Same elimination over the other eight cells of the 3x3 block containing (row,col).
     */
    private void clearBlockSingles(int row, int col) {
        int i = 3 * ((row - 1) / 3);
        int j = 3 * ((col - 1) / 3);

        for (int i1 = i + 1; i1 <= i + 3; i1++)
            for (int j1 = j + 1; j1 <= j + 3; j1++)
                if (!(i1 == row && j1 == col))
                    if (candidateCount(i1, j1) == 1) {
                        int candidate = nthCandidate(i1, j1, 1);
                        removeCandidate(row, col, candidate);
                    }
    }

    /**
     * Naked pair in a column: two cells with equal masks holding exactly two digits claim both
     * digits, so those digits are removed from the other seven cells of the column.
     */
    private void nakedPairColumns() {
        for (int col = 1; col <= 9; col++) {
            for (int row1 = 1; row1 <= 9; row1++)
                if (candidateCount(row1, col) == 2) {
                    for (int row2 = row1 + 1; row2 <= 9; row2++)
                        if (candidateCount(row2, col) == 2 && candidates[row1][col] == candidates[row2][col]) {
                            int[] pair = new int[5];
                            int nDefined = 0;
                            for (int k = 1; k <= candidateCount(row2, col); k++) {
                                pair[nDefined++] = nthCandidate(row2, col, k);
                            }
                            for (int i = 1; i <= 9; i++)
                                if (i != row1 && i != row2)
                                    for (int k = 1; k <= candidateCount(i, col); k++) {
                                        int candidate = nthCandidate(i, col, k);
                                        for (int m = 0; m < nDefined; m++)
                                            if (candidate == pair[m]) {
                                                removeCandidate(i, col, candidate);
                                            }
                                    }
                        }
                }
        }
    }

    /**
     * Row counterpart of nakedPairColumns: an identical two-digit mask in two cells of a row
     * removes both digits from the rest of that row.
     */
    private void nakedPairRows() {
        for (int row = 1; row <= 9; row++) {
            for (int col1 = 1; col1 <= 9; col1++)
                if (candidateCount(row, col1) == 2) {
                    for (int col2 = col1 + 1; col2 <= 9; col2++)
                        if (candidateCount(row, col2) == 2 && candidates[row][col1] == candidates[row][col2]) {
                            int[] pair = new int[5];
                            int nDefined = 0;
                            for (int k = 1; k <= candidateCount(row, col2); k++) {
                                pair[nDefined++] = nthCandidate(row, col2, k);
                            }
                            for (int j = 1; j <= 9; j++)
                                if (j != col1 && j != col2)
                                    for (int k = 1; k <= candidateCount(row, j); k++) {
                                        int candidate = nthCandidate(row, j, k);
                                        for (int m = 0; m < nDefined; m++)
                                            if (candidate == pair[m]) {
                                                removeCandidate(row, j, candidate);
                                            }
                                    }
                        }
                }
        }
    }


    /**
     * Rows go first. The column pass rebuilds its masks afterwards, so it sees what the row pass
     * removed.
     */
    private void hiddenPairs() {
        hiddenPairRows();
        hiddenPairColumns();
    }

    /**
     * Hidden pair in a column: when digit n1 occurs in exactly two cells and digit n2 has the same
     * colMasks entry, those two cells can hold only n1 and n2, so their other candidates are
     * dropped.
     */
    private void hiddenPairColumns() {
        computeColumnMasks();
        for (int j = 1; j <= 9; j++)
            for (int n1 = 1; n1 <= 9; n1++) {
                if (colCounts[j][n1] == 2) {
                    for (int n2 = n1 + 1; n2 <= 9; n2++) {
                        // Equal masks mean n2 fills the same two cells; with n1 in rows 2 and 7
                        // the mask is 2+64=66, and n2 must also give 66.
                        if (colMasks[j][n1] == colMasks[j][n2]) {
                            int mask = colMasks[j][n1];
                            for (int i = 1; i <= 9; i++) {
                                // Bit 0 of the shifted mask stands for row i; shifting right once
                                // per row keeps the two in step.
                                if ((mask & 1) > 0) {
                                    for (int k = 1; k <= candidateCount(i, j); k++) {
                                        int candidate = nthCandidate(i, j, k);
                                        if (candidate != n1 && candidate != n2) {
                                            removeCandidate(i, j, candidate);
                                        }
                                    }
                                }
                                mask = mask >> 1;
                            }
                        }
                    }
                }
            }
    }

    /**
     * Row version of hiddenPairColumns, where bit j-1 of rowMasks stands for column j.
     */
    private void hiddenPairRows() {
        computeRowMasks();
        for (int i = 1; i <= 9; i++)
            for (int n1 = 1; n1 <= 9; n1++) {
                if (rowCounts[i][n1] == 2) {
                    for (int n2 = n1 + 1; n2 <= 9; n2++) {
                        if (rowMasks[i][n1] == rowMasks[i][n2]) {
                            int mask = rowMasks[i][n1];
                            for (int j = 1; j <= 9; j++) {
                                if ((mask & 1) > 0) {
                                    for (int k = 1; k <= candidateCount(i, j); k++) {
                                        int candidate = nthCandidate(i, j, k);
                                        if (candidate != n1 && candidate != n2) {
                                            removeCandidate(i, j, candidate);
                                        }
                                    }
                                }
                                mask = mask >> 1;
                            }
                        }
                    }
                }
            }
    }

    /**
     * Box-line reduction: each pattern marks with 0 the three lines of one block and with 1 the
     * other six. Slot 0 is never read, since the passes index 1..9.
     */
    private void applyIntersectionPatterns() {
        lineBlockPatternRows(new int[]{2, 0, 0, 0, 1, 1, 1, 1, 1, 1});
        lineBlockPatternRows(new int[]{2, 1, 1, 1, 0, 0, 0, 1, 1, 1});
        lineBlockPatternRows(new int[]{2, 1, 1, 1, 1, 1, 1, 0, 0, 0});
        lineBlockPatternColumns(new int[]{2, 0, 0, 0, 1, 1, 1, 1, 1, 1});
        lineBlockPatternColumns(new int[]{2, 1, 1, 1, 0, 0, 0, 1, 1, 1});
        lineBlockPatternColumns(new int[]{2, 1, 1, 1, 1, 1, 1, 0, 0, 0});
    }

    private void nakedPairs() {
        nakedPairRows();
        nakedPairColumns();
    }

    /**
     * Runs the three single eliminations on open cells only, so givens never lose their digit.
     */
    private void removeUniqueValues() {
        for (int row = 1; row <= 9; row++)
            for (int col = 1; col <= 9; col++)
                if (!fixed[row][col]) {
                    clearRowSingles(row, col);
                    clearColumnSingles(row, col);
                    clearBlockSingles(row, col);
                }
    }

    private void xWing() {
        xWingRows();
        xWingColumns();
    }

    /**
     * Column X-Wing: if digit n lies in exactly two rows of column col1 and in the same two rows
     * of col2, n must occupy those rows within these columns. It is therefore removed from the
     * other seven cells of both rows.
     */
    private void xWingColumns() {
        computeColumnMasks();
        for (int n = 1; n <= 9; n++) {
            for (int col1 = 1; col1 <= 9; col1++) {
                for (int col2 = col1 + 1; col2 <= 9; col2++) {
                    // Only col1's count is checked; equal masks give col2 the same two rows.
                    if (colCounts[col1][n] == 2 && colMasks[col1][n] == colMasks[col2][n]) {
                        int mask = colMasks[col1][n];
                        for (int i = 1; i <= 9; i++) {
                            if ((mask & 1) > 0) {
                                for (int j = 1; j <= 9; j++) {
                                    if (j != col1 && j != col2) {
                                        removeCandidate(i, j, n);
                                    }
                                }
                            }
                            mask = mask >> 1;
                        }
                    }
                }
            }
        }
    }


    /**
     * Row X-Wing: two rows with digit n in the same two columns remove n from those columns in
     * every other row.
     */
    private void xWingRows() {
        computeRowMasks();
        for (int n = 1; n <= 9; n++) {
            for (int row1 = 1; row1 <= 9; row1++) {
                for (int row2 = row1 + 1; row2 <= 9; row2++) {
                    if (rowCounts[row1][n] == 2 && rowMasks[row1][n] == rowMasks[row2][n]) {
                        int mask = rowMasks[row1][n];
                        for (int j = 1; j <= 9; j++) {
                            if ((mask & 1) > 0) {
                                for (int i = 1; i <= 9; i++) {
                                    if (i != row1 && i != row2) {
                                        removeCandidate(i, j, n);
                                    }
                                }
                            }
                            mask = mask >> 1;
                        }
                    }
                }
            }
        }
    }

    /**
     * Counts candidates in open cells only; applyTechniques and runTechnique compare this total
     * before and after a step to detect progress.
     */
    private int countCandidates() {
        int count = 0;
        for (int row = 1; row <= 9; row++)
            for (int col = 1; col <= 9; col++)
                if (!fixed[row][col]) {
                    count += candidateCount(row, col);
                }
        return count;
    }

    /**
     * Hidden singles: each open cell checks its column, then its row, then its block. Any check
     * can shrink the mask to one digit, and the later checks see that result.
     */
    private void uniqueValue() {
        for (int row = 1; row <= 9; row++)
            for (int col = 1; col <= 9; col++)
                if (!fixed[row][col]) {
                    uniqueInColumn(row, col);
                    uniqueInRow(row, col);
                    uniqueValueInBlock(row, col);
                }
    }

    /**
     * Sets the digit's bit, ignoring row or column 0; candidate 5 sets bit 4 (value 16).
     */
    private void addCandidate(int r, int c, int candidate) {
        int k = candidate - 1;
        if (r > 0 && c > 0 && ((this.candidates[r][c] & 1 << k) == 0))
            this.candidates[r][c] |= 1 << k;
    }

    /**
     * Pointing pass by rows: if a digit occupies only one row inside a block, it is removed from
     * that row in the six cells outside the block's columns.
     */
    private void blockRowIntersection() {
        for (int bi = 1; bi <= 3; bi++) {
            for (int bj = 1; bj <= 3; bj++) {
                for (int number = 1; number <= 9; number++) {
                    // counts the block rows that still hold the number
                    int found = 0;
                    int foundRow = 0;
                    for (int row = 1; row <= 3; row++)
                        for (int col = 1; col <= 3; col++)
                            if (hasCandidate((bi - 1) * 3 + row, (bj - 1) * 3 + col, number)) {
                                found += 1;
                                foundRow = (bi - 1) * 3 + row;
                                break;
                            }
                    if (found == 1)
                        for (int col = 1; col <= 9; col++) {
                            if (!(col == (bj - 1) * 3 + 1 || col == (bj - 1) * 3 + 2 || col == (bj - 1) * 3 + 3))
                                removeCandidate(foundRow, col, number);
                        }
                }
            }
        }
    }

    /**
     * Clears the tables, then rebuilds them. The mask starts at 1 for row 1 and doubles per row,
     * so adding it sets bit i-1. Each cell adds its bit once per digit, so += acts like OR.
     */
    private void computeColumnMasks() {
        for (int j = 1; j <= 9; j++)
            for (int n = 1; n <= 9; n++) {
                colMasks[j][n] = 0;
                colCounts[j][n] = 0;
            }

        for (int j = 1; j <= 9; j++) {
            int mask = 1;
            for (int i = 1; i <= 9; i++) {
                for (int k = 1; k <= candidateCount(i, j); k++) {
                    colMasks[j][nthCandidate(i, j, k)] += mask;
                    colCounts[j][nthCandidate(i, j, k)]++;
                }
                mask = mask << 1;
            }
        }
    }

    /**
     * Non-fixed cells start with all nine digits (mask 511). Fixed cells get only the bit of their
     * given value.
     */
    void loadState(Board board) {
        for (int i = 1; i <= 9; i++)
            for (int j = 1; j <= 9; j++) {
                fixed[i][j] = board.fixed[i][j];
                values[i][j] = board.values[i][j];
                if (!fixed[i][j])
                    candidates[i][j] = (1 << 9) - 1;
                else {
                    candidates[i][j] = 0;
                    addCandidate(i, j, board.values[i][j]);
                }
            }
        // Clears all ten slots, covering the eight technique indexes runTechnique uses.
        for (int i = 0; i < 10; i++)
            this.techniqueCounts[i] = 0;

        // Logging on, so Force Chain may run on the loaded board.
        applyTechniques(true);
    }

    /**
     * Counts the nine candidate bits; row or column 0 gives zero.
     */
    private int candidateCount(int r, int c) {
        int count = 0;
        for (int k = 0; k <= 8; k++)
            if (r > 0 && c > 0 && ((this.candidates[r][c] & 1 << k) > 0))
                count += 1;

        return count;
    }

    /**
     * Flips one digit's bit, even in a fixed cell. Callers either clear the mask first or know the
     * bit is set, so the result is definite.
     */
    private void toggleCandidate(int r, int c, int candidate) {
        int k = candidate - 1;
        if (r > 0 && c > 0) {
            if ((this.candidates[r][c] & 1 << k) == 0)
                this.candidates[r][c] |= 1 << k;
            else
                this.candidates[r][c] &= ~(1 << k);
        }
    }

    /**
     * Row version of computeColumnMasks: bit j-1 of rowMasks[i][n] stands for column j.
     */
    private void computeRowMasks() {
        for (int i = 1; i <= 9; i++)
            for (int n = 1; n <= 9; n++) {
                rowMasks[i][n] = 0;
                rowCounts[i][n] = 0;
            }

        for (int i = 1; i <= 9; i++) {
            int mask = 1;
            for (int j = 1; j <= 9; j++) {
                for (int k = 1; k <= candidateCount(i, j); k++) {
                    rowMasks[i][nthCandidate(i, j, k)] += mask;
                    rowCounts[i][nthCandidate(i, j, k)]++;
                }
                mask = mask << 1;
            }
        }
    }

    private void intersectionRemoval() {
        blockRowIntersection();
        blockColumnIntersection();
    }

    /**
     * Phases 0..3 run on every pass. The pair, hidden pair and X-Wing phases run only when those
     * four removed nothing, and Force Chain runs only with logOn. Any change in the total starts
     * another full pass by recursion, so the method returns only at a fixed point. Each recursion
     * follows a drop in a total of at most 729, so the depth is bounded.
     */
    private void applyTechniques(boolean logOn) {
        int before = countCandidates();
        runTechnique(0, logOn, "Remove Unique Value");
        runTechnique(1, logOn, "Unique Value");
        runTechnique(2, logOn, "Intersection Removal");
        runTechnique(3, logOn, "Lines and Blocks Intersection");
        // before still holds the count from entry, so this tests whether phases 0..3 changed
        // anything.
        if (before == countCandidates()) {
            runTechnique(4, logOn, "Naked Pair");
            runTechnique(5, logOn, "Hidden Pair");
            runTechnique(6, logOn, "X Wing");
            if (logOn)
                runTechnique(7, logOn, "Force Chain");
        }
        if (before != countCandidates()) applyTechniques(logOn);
    }

    /**
     * Bit test for the digit; false for row or column 0.
     */
    private boolean hasCandidate(int i, int j, int candidate) {
        return i > 0 && j > 0 && (this.candidates[i][j] & 1 << (candidate - 1)) != 0;
    }

    /**
     * Hidden single in the column: a candidate found in no other cell of the column becomes the
     * cell's only digit.
     */
    private void uniqueInColumn(int row, int col) {
        if (candidateCount(row, col) > 1) {
            for (int k = 1; k <= candidateCount(row, col); k++) {
                int candidate = nthCandidate(row, col, k);

                boolean found = false;
                for (int i = 1; i <= 9; i++)
                    if (i != row)
                        for (int l = 1; l <= candidateCount(i, col); l++)
                            if (nthCandidate(i, col, l) == candidate)
                                found = true; // candidate is defined for another cell in the same column

                if (!found) {
                    candidates[row][col] = 0;
                    toggleCandidate(row, col, candidate);
                }
            }
        }
    }

    /**
     * For each row and digit k: if k is absent from the six cells marked 1, it lies only in the
     * block marked 0, so k is removed from that block's cells in the other two rows of the band.
     * With the first pattern and row 5, k missing from columns 4..9 clears k from columns 1..3 of
     * rows 4 and 6.
     */
    private void lineBlockPatternRows(int[] pattern) {
        for (int row = 1; row <= 9; row++) {
            for (int k = 1; k <= 9; k++) {
                boolean found = false;
                for (int i = 1; i <= 9; i++)
                    if (pattern[i] > 0)
                        for (int j = 1; j <= candidateCount(row, i); j++)
                            if (nthCandidate(row, i, j) == k) {
                                found = true;
                            }
                if (!found) {
                    int i = 3 * ((row - 1) / 3);
                    for (int i1 = i + 1; i1 <= i + 3; i1++) {
                        for (int j = 1; j <= 9; j++) {
                            if (i1 != row) {
                                if (pattern[j] == 0) {
                                    for (int l = 1; l <= candidateCount(i1, j); l++) {
                                        int candidate = nthCandidate(i1, j, l);
                                        if (candidate == k) {
                                            removeCandidate(i1, j, k);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs technique ix and adds the number of candidates it removed to techniqueCounts[ix]; an
     * index outside 0..7 runs nothing and records zero.
     */
    private void runTechnique(int ix, boolean logOn, String name) {
        int before = countCandidates();
        switch (ix) {
            case 0: {
                removeUniqueValues();
                break;
            }
            case 1: {
                uniqueValue();
                break;
            }
            case 2: {
                intersectionRemoval();
                break;
            }
            case 3: {
                applyIntersectionPatterns();
                break;
            }
            case 4: {
                nakedPairs();
                break;
            }
            case 5: {
                hiddenPairs();
                break;
            }
            case 6: {
                xWing();
                break;
            }
            case 7: {
                forceChain();
            }
            default: {
                break;
            }
        }

        log(logOn, "Error " + name + "\n");
        int after = countCandidates();
        if (before != after) {
            this.techniqueCounts[ix] += before - after;
        }
    }

    /**
     * Clears the digit's bit except in a fixed cell or at row or column 0; clearing an absent bit
     * changes nothing.
     */
    private void removeCandidate(int r, int c, int candidate) {
        int k = candidate - 1;
        if (r > 0 && c > 0 && !fixed[r][c])
            this.candidates[r][c] &= ~(1 << k);
    }

    /**
     * Hidden single in the row, like uniqueInColumn but scanning the other cells of the row.
     */
    private void uniqueInRow(int row, int col) {
        if (candidateCount(row, col) > 1) {
            for (int k = 1; k <= candidateCount(row, col); k++) {
                int candidate = nthCandidate(row, col, k);

                boolean found = false;
                for (int i = 1; i <= 9; i++)
                    if (i != col)
                        for (int l = 1; l <= candidateCount(row, i); l++)
                            if (nthCandidate(row, i, l) == candidate)
                                found = true; // candidate is defined for another cell in the same row

                if (!found) {
                    candidates[row][col] = 0;
                    toggleCandidate(row, col, candidate);
                }
            }
        }
    }

    /**
     * Column form of lineBlockPatternRows: pattern slots are now rows. If k in column col stays
     * inside the marked block's rows, it is removed from those rows in the other two columns of
     * the stack.
     */
    private void lineBlockPatternColumns(int[] pattern) {
        for (int col = 1; col <= 9; col++) {
            for (int k = 1; k <= 9; k++) {
                boolean found = false;
                for (int i = 1; i <= 9; i++)
                    if (pattern[i] > 0)
                        for (int j = 1; j <= candidateCount(i, col); j++)
                            if (nthCandidate(i, col, j) == k) {
                                found = true;
                            }
                if (!found) {
                    int i = 3 * ((col - 1) / 3);
                    for (int i1 = i + 1; i1 <= i + 3; i1++) {
                        for (int j = 1; j <= 9; j++) {
                            if (i1 != col) {
                                if (pattern[j] == 0) {
                                    for (int l = 1; l <= candidateCount(j, i1); l++) {
                                        int candidate = nthCandidate(j, i1, l);
                                        if (candidate == k) {
                                            removeCandidate(j, i1, k);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the n-th smallest digit present, or 0 when fewer than n remain; mask 274 (binary
     * 100010010) holds 2, 5 and 9, so n=2 gives 5 and n=4 gives 0.
     */
    int nthCandidate(int r, int c, int n) {
        int count = 0;
        for (int k = 0; k <= 8; k++)
            if (r > 0 && c > 0 && ((this.candidates[r][c] & 1 << k) > 0)) {
                count += 1;
                if (count == n)
                    return k + 1;
            }
        return 0; // Candidate's position n-th on candidates[r][c] doesn't exist
    }

    /**
     * Copies only values, fixed and candidates; this board's techniqueCounts and mask tables keep
     * their own contents, and the masks are rebuilt before each use.
     */
    private void copyFrom(SudokuBoard board) {
        for (int i = 1; i <= 9; i++)
            for (int j = 1; j <= 9; j++) {
                values[i][j] = board.values[i][j];
                fixed[i][j] = board.fixed[i][j];
                candidates[i][j] = board.candidates[i][j];
            }
    }

    private void log(boolean logOn, String text) {
    }
}
