/*
 * Start button of the game type screen: it may first save the unfinished game under a name built
 * from the difficulty name and the game's label, then applies the chosen difficulty and closes
 * screen 41 and every screen above it.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

final class GameTypeStartClickListener implements View.OnClickListener {

	private final CheckBox saveGameCheckBox;
	private final Activity activity;

	GameTypeStartClickListener(CheckBox saveGameCheckBox, Activity activity) {
		this.saveGameCheckBox = saveGameCheckBox;
		this.activity = activity;
	}

	// =============================================================
	public void onClick(View v) {
		// A save needs a game still in progress and a ticked box; with no checkbox the save is
		// skipped.
		if(!Main.gameOver && saveGameCheckBox != null && saveGameCheckBox.isChecked()) {
			final String saveGameName = Main.getDifficultyName() + "_" + GameState.gameState.label;
			boolean saveSucceeded = GameStorage.saveGame(activity, GameState.gameState, saveGameName);
			if(!saveSucceeded)
				ToastHelper.showToast(v.getContext(), StringHelper.getResourceString(R.string.saveunsuccessful), Toast.LENGTH_LONG);
		}

		// The switch happens whether or not the save succeeded; a failed save only shows a toast.
		GameTypeView.setGameType(activity, GameTypeView.selectedDifficulty);
		NavigationHelper.popTo(activity, 41);

	} // onClick
}
