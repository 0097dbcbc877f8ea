/*
 * Callback with one method that signals an operation has finished.
 */
package com.bellatro.sudokufree;

interface ResultCallback {
    void onComplete();
}
