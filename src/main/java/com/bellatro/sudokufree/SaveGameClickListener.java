/*
 * Saves the current game under the name typed by the player, reports the result in a toast and
 * closes the save screen (38).
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import android.widget.TextView;

final class SaveGameClickListener implements View.OnClickListener {
	final TextView nameField;
	final Activity activity;
	final ViewGroup viewGroup;

	SaveGameClickListener(TextView nameField, Activity activity,
			ViewGroup viewGroup) {
		this.nameField = nameField;
		this.activity = activity;
		this.viewGroup = viewGroup;
	}

	@Override
	public void onClick(View view) {
		// The typed text is sanitized before it is used as the file name.
		String fileName = FileNameSanitizer.sanitizeFileName(nameField.getText().toString());
		if (GameStorage.saveGame(activity, GameState.gameState, fileName)) {
			// Success gets a short toast; a failed save gets a long one.
			ToastHelper.showToast(viewGroup.getContext(),
					StringHelper.getResourceString(R.string.success), Toast.LENGTH_SHORT);
		} else {
			ToastHelper
					.showToast(viewGroup.getContext(),
							StringHelper.getResourceString(R.string.saveunsuccessful),
							Toast.LENGTH_LONG);
		}
		// The keyboard is hidden and the screen closed whether or not the save worked.
		ScaleUtils.hideKeyboard(viewGroup);
		NavigationHelper.popTo(activity, 38);
	}
}
