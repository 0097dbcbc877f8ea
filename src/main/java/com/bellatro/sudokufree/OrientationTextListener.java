package com.bellatro.sudokufree;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Updates the title text when the device orientation changes.
 */
class OrientationTextListener extends OrientationEventListener {

    /** link to main activity instance */
    final Main main;

    /**
     * construct the orientation listener
     */
    OrientationTextListener(final Main main, final Context context) {
        super(context);
        this.main = main;
    }

    /**
     * Refresh the title text.
     * @param orientation
     */
    @Override
    public void onOrientationChanged(int orientation) {
        // This runs for every orientation reading, not only on rotation, so the title is reset
        // often.
        main.gameTypeLabel.setText(Main.getTitleText());
    }
}
