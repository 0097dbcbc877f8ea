package com.bellatro.sudokufree;

import java.util.Random;

/**
 * Hands out the seeds that Board.setSeed builds new puzzles from.
 */
final class RandomSeed {
    private static final Random random = new Random();

    private RandomSeed() {
    }

    static long nextSeed() {
        return random.nextLong();
    }
}
