package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

final class SaveScoreClickListener implements View.OnClickListener {
	final TextView editText4;
	final Activity activity;
	final ViewGroup viewGroup;

	SaveScoreClickListener(TextView textview, Activity activity1,
			ViewGroup viewGroup1) {
		editText4 = textview;
		activity = activity1;
		viewGroup = viewGroup1;
	}

	@Override
	public void onClick(View view) {
		String s = FileNameSanitizer.sanitizeFileName(editText4.getText().toString());
		if (GameStorage.saveGame(activity, GameState.gameState, s)) {
			ToastHelper.showToast(viewGroup.getContext(),
					StringHelper.getResourceString(R.string.success), 0);
		} else {
			ToastHelper
					.showToast(viewGroup.getContext(),
							StringHelper.getResourceString(R.string.saveunsuccessful),
							1);
		}
		ScaleUtils.hideKeyboard(viewGroup);
		NavigationHelper.popTo(activity, 38);
	}
}
