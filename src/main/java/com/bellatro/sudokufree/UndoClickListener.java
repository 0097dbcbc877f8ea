/*
 * Undo button handler that calls owner.undo() unless NavigationHelper reports a modal view, so
 * undo never acts behind one.
 */
package com.bellatro.sudokufree;

import android.view.View;

class UndoClickListener implements View.OnClickListener {
    final Main owner;

    UndoClickListener(Main owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (!NavigationHelper.hasModal()) {
            owner.undo();
        }
    }
}
