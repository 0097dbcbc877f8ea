/*
 * On each click, mirrors the check box into the shared highlight flag and redraws the board.
 */
package com.bellatro.sudokufree;

import android.view.View;
import android.widget.CheckBox;

final class CheckBoxToggleListener implements View.OnClickListener {

    final CheckBox checkBox;

    CheckBoxToggleListener(CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View view) {
        // The box is toggled before onClick runs, so this reads the new state.
        GameState.highlightSource = checkBox.isChecked();
        Main.boardView.invalidate();
    }

}
