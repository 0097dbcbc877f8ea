/*
 * Flips the shared GameState.pencilMarksEnabled flag between 'Y' and 'N' on each click; any other
 * value becomes 'Y'.
 */
package com.bellatro.sudokufree;

import android.view.View;

final class PencilMarksToggleListener implements View.OnClickListener {

	@Override public void onClick(View view) {
		if(GameState.pencilMarksEnabled == 'Y')
			GameState.pencilMarksEnabled = 'N';
		else if(GameState.pencilMarksEnabled == 'N')
			GameState.pencilMarksEnabled = 'Y';
		else
			GameState.pencilMarksEnabled = 'Y';
	}
}
