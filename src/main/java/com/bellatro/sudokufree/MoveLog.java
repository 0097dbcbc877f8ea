package com.bellatro.sudokufree;

/**
 * Records a history of moves made for undoing and redoing. Moves are
 * grouped by checkpoints.
 */
final class MoveLog {

    /**
     * Container for movement information.
     */
    private static final int[][] moves = new int[2000][5];

    /**
     * index of the last move of each checkpoint
     */
    private static final int[] checkpoints = new int[1000];

    /**
     * number of moves currently applied
     */
    private static int moveCount = 0;

    /**
     * points to the most recent checkpoint
     */
    private static int checkpointTop = 0;

    /**
     * points to the most advanced position in the checkpoint list
     */
    private static int checkpointCount = 0;

    /**
     * Reset the state of the move log
     */
    static void reset() {

        // reset the state of the move log
        moveCount = 0;
        // The sentinel -1 makes the first checkpoint's moves start at index 0, since each range
        // begins at the previous entry + 1.
        checkpoints[0] = -1;
        checkpointTop = 1;
        checkpointCount = 1;
    }

    /**
     * Determine if the redo buffer is empty
     */
    static boolean isRedoEmpty() {
        // Redo is possible only while checkpoints remain above the top.
        return checkpointCount <= checkpointTop;
    }

    /**
     * Determine if the undo buffer is empty
     */
    static boolean isUndoEmpty() {
        // A top of 1 means only the sentinel is present.
        return checkpointTop <= 1;
    }

    /**
     * Save a checkpoint
     * Commit the most recent move(s) by creating a checkpoint.
     */
    static void saveCheckpoint() {

        // Once all 1000 checkpoint slots are used, the whole history is cleared before this
        // checkpoint is added.
        if (checkpointTop >= checkpoints.length) {

            // reset the state of the move log
            reset();
        }

        // add the checkpoint and increment pointers to checkpoint data
        checkpoints[checkpointTop] = moveCount - 1;
        // This also discards the redo range. For example, with moveCount 5, {-1,2} and top 2, it
        // stores 4 and sets top and count to 3.
        checkpointTop = checkpointCount = checkpointTop + 1;
    }

    /**
     * Redo the move(s) of the next checkpoint.
     * @return true if the redo was performed
     */
    static boolean redo() {

        boolean result = false;

        if (checkpointCount > checkpointTop) {

            // Replays indices from the previous checkpoint + 1 up to this one inclusive. For
            // example, {-1,2,4} with top 2 replays moves 3 and 4.
            for (int i = checkpoints[checkpointTop - 1] + 1; i < (checkpoints[checkpointTop] + 1); i++) {
                // 50 marks a digit move, 70 a note move
                if (moves[i][2] == 50) {
                    // Digit redo takes the value from field 3; note redo takes it from field 4.
                    GameState.gameState.setValue(moves[i][0], moves[i][1], moves[i][3]);

                } else if (moves[i][2] == 70) {
                    GameState.gameState.setNote(moves[i][0], moves[i][1], moves[i][4]);
                }
                moveCount++;
            }
            checkpointTop = checkpointTop + 1;
            result = true;
        }

        return result;
    }

    /**
     * Convert the move stack to string form: the moves, then the
     * checkpoints after "ESM", then the checkpoint pointer after "ESPM".
     */
    static String serialize() {

        final StringBuilder builder = new StringBuilder();

        // for all moves, the redo range included: it ends at the last checkpoint
        final int end = checkpointCount > checkpointTop ? checkpoints[checkpointCount - 1] + 1 : moveCount;
        for (int i = 0; i < end; i++) {
            // All 5 fields are written for each move. For example, digit 3 at (1,2) gives
            // "1,2,50,3,f4," where f4 is whatever the slot held.
            for (int j = 0; j < moves[0].length; j++) {
                builder.append(moves[i][j]);
                builder.append(",");
            }
        }

        // start the checkpoint section
        builder.append("ESM");

        // All checkpointCount entries are written, including the -1 sentinel and the redo range.
        for (int i = 0; i < checkpointCount; i++) {
            builder.append(checkpoints[i]);
            builder.append(",");
        }

        // End the checkpoint section of the string
        builder.append("ESPM");
        builder.append(checkpointTop);
        builder.append(",");

        return builder.toString();
    }


    /**
     * Undo the move(s) of the most recent checkpoint.
     * @return true if the undo was performed.  May not be performed if the undo buffer
     * is empty.
     */
    static boolean undo() {

        boolean result = false;

        if (checkpointTop > 1) {
            checkpointTop = checkpointTop - 1;

            // Walks backwards from this checkpoint's last move down to just after the previous
            // checkpoint.
            for (int i = checkpoints[checkpointTop]; i > checkpoints[checkpointTop - 1]; i--) {
                // 50 marks a digit move, 70 a note move
                if (moves[i][2] == 50) {
                    GameState.gameState.setValue(moves[i][0], moves[i][1], moves[i][3]);

                } else if (moves[i][2] == 70) {
                    GameState.gameState.setNote(moves[i][0], moves[i][1], moves[i][3]);
                }
                moveCount--;
            }
            result = true;
        }
        return result;
    }

    /**
     * Load the move history from string form.
     */
    static int deserialize(final String s) {
        int start = 0;
        int end;
        int entry = 0;
        // The text must contain "ESM", "ESPM" and a trailing comma; otherwise substring or
        // Integer.parseInt throws.
        end = s.indexOf("ESM");

        moveCount = 0;

        // for all entries in the move history
        while (start < end) {

            // look for the next comma that will terminate the current value
            int pos = s.indexOf(',', start);

            // update the value in the table
            moves[moveCount][entry] = Integer.parseInt(s.substring(start, pos));

            // advance to next character after comma
            start = pos + 1;

            // wrap to the next move record if the current one is full
            entry++;
            // Every 5 values complete one move. A trailing partial group is stored but not
            // counted.
            if (entry == moves[0].length) {
                entry = 0;
                moveCount++;
            }
        }

        // skip to the start of the section defining the move pointers
        start = end + 3;

        // Parsing starts 3 characters past "ESM", which skips the marker.
        end = s.indexOf("ESPM");

        checkpointCount = 0;

        // while there are entries to a checkpoint table
        while (start < end) {

            // look for the next comma that will terminate the current value
            int pos = s.indexOf(',', start);

            // update the value in the table
            checkpoints[checkpointCount] = Integer.parseInt(s.substring(start, pos));

            // advance to next character after comma
            checkpointCount++;
            start = pos + 1;
        }

        // skip to the checkpoint pointer
        start = end + 4;

        // find the terminating comma again.
        end = s.indexOf(',', start);

        // The returned index points just past this comma, so the caller can continue parsing the
        // rest of the text.
        checkpointTop = Integer.parseInt(s.substring(start, end));
        start = end + 1;

        // moves past the current checkpoint are the redo range, not applied
        if (checkpointCount > checkpointTop) {
            moveCount = checkpoints[checkpointTop - 1] + 1;
        }

        // return the position after the terminating comma
        return start;
    }

    /**
     * Record a digit move
     */
    static void addPlacement(final int row, final int column, final int value) {
        // Moves are only recorded here, not applied; saveCheckpoint groups them later. Field 4
        // keeps its old value.
        moves[moveCount][0] = row;
        moves[moveCount][1] = column;
        moves[moveCount][2] = 50;
        moves[moveCount][3] = value;
        moveCount++;
    }

    /**
     * Record a note move
     */
    static void addNote(final int row, final int column, final int digit, final int value) {
        moves[moveCount][0] = row;
        moves[moveCount][1] = column;
        moves[moveCount][2] = 70;
        moves[moveCount][3] = digit;
        // A note move stores the digit in field 3 and the value in field 4.
        moves[moveCount][4] = value;
        moveCount++;
    }
}
