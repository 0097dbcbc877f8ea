package com.bellatro.sudokufree;

/**
 * Both methods select their table from GameState.gameState.difficulty, and any mode other than 1..3
 * falls back to LookupTable.
 */
class ModeDispatcher {
    static int nextPuzzleNumber() {
        switch (GameState.gameState.difficulty) {
            case 0:
                return LookupTable.nextIndex();
            case 1:
                return StringTable.nextIndex();
            case 2:
                return RotatingStringPool2.advanceIndex2();
            case 3:
                return RotatingStringPool.advanceIndex();
            default:
                return LookupTable.nextIndex();
        }
    }

    /**
     * idx must index the table that nextPuzzleNumber used, so difficulty must not change between the
     * two calls.
     */
    static String getPuzzleLabel(int idx) {
        switch (GameState.gameState.difficulty) {
            case 0:
                return LookupTable.entries[idx];
            case 1:
                return StringTable.encodedStrings[idx];
            case 2:
                return RotatingStringPool2.moreCodes[idx];
            case 3:
                return RotatingStringPool.codes[idx];
            default:
                return LookupTable.entries[idx];
        }
    }
}
