/*
 * Stores the spinner position the player picks in GameTypeView.selectedDifficulty, which the start
 * button of the game type screen later passes to GameTypeView.setGameType.
 */
package com.bellatro.sudokufree;

import android.view.View;
import android.widget.AdapterView;

final class DifficultySpinnerListener implements AdapterView.OnItemSelectedListener {

	// =============================================================
	public void onItemSelected(AdapterView parent, View view, int position, long id) {
		// Picking the position already stored leaves the field as it is.
		if(position != GameTypeView.selectedDifficulty)
			GameTypeView.selectedDifficulty = position;
	} // onItemSelected

	// =============================================================
	public void onNothingSelected(AdapterView parent) {
	} // onNothingSelected
}
