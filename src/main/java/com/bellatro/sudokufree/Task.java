package com.bellatro.sudokufree;

/**
 * What a screen runs when NavigationHelper takes it off the stack.
 */
interface Task {
    void run();
}
