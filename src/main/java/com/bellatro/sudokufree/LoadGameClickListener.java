/*
 * Loads the saved game named by a clicked button's text, before the first " - ". On success it
 * matches the undo and redo controls to the loaded move log and redraws header and board; on
 * failure it shows a long toast. Either way it ends with NavigationHelper.popTo(activity, 49).
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

final class LoadGameClickListener implements View.OnClickListener {
	final Activity activity;
	final ViewGroup container;
	
	LoadGameClickListener(Activity activity, ViewGroup container) {
		this.activity = activity;
		this.container = container;
	}
	
	@Override
	public void onClick(View v) {
		String s = ((Button) v).getText().toString();
		s = s.substring(0, s.indexOf(" - "));
		if (GameStorage.loadGame(activity, s)) {
			// INVISIBLE keeps each control's layout space while hiding it; activity must be a Main
			// for these casts.
			if (MoveLog.isUndoEmpty()) {
				((Main) activity).undoLayout.setVisibility(View.INVISIBLE);
			} else {
				((Main) activity).undoLayout.setVisibility(View.VISIBLE);
			}
			if (MoveLog.isRedoEmpty()) {
				((Main) activity).redoLayout.setVisibility(View.INVISIBLE);
			} else {
				((Main) activity).redoLayout.setVisibility(View.VISIBLE);
			}
			((Main) activity).updateHeader();
			((Main) activity).refreshBoard();
			((Main) activity).refreshHeader();
			Main.boardView.invalidateLayout();
			Main.invalidateBoard();
		} else {
			ToastHelper.showToast(
					container.getContext(), 
					StringHelper.getResourceString(R.string.loadfailed),
					Toast.LENGTH_LONG);
		}
		
		NavigationHelper.popTo(activity, 49);
	}
}
