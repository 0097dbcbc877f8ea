/*
 * Shows and removes the overlay for saving a board. It is pushed onto the app's navigation stack
 * and inflated into the root frame only when the push succeeds. The Done button then passes the
 * entered text, the activity and the overlay root to SaveGameClickListener.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

final class SaveGameViewHelper {
	static void hideSaveGameView(Activity activity) {
		if (activity == null)
			return;
		View view = activity.findViewById(R.id.save_game_view);
		if (view != null) {
			// Clears every child of the overlay's parent, not only the overlay itself. Nothing
			// happens if the overlay is not present.
			ViewGroup viewgroup = (ViewGroup) view.getParent();
			viewgroup.removeAllViews();
		}
	}

	static void showSaveGameView(Activity activity) {
		if (NavigationHelper.push(activity, R.id.save_game_view, 38, 0, 10,
				false, new SaveGameCloseCallback(activity))) {
			FrameLayout framelayout = (FrameLayout) activity
					.findViewById(R.id.frameroot);
			// Because inflate is given a root, it attaches the layout there and returns that root,
			// so the findViewById lookups below search the whole frame.
			ViewGroup viewgroup = (ViewGroup) Main.layoutInflater.inflate(
					R.layout.save_board_view, framelayout);
			TextView text = (TextView) viewgroup.findViewById(R.id.edittextwin);
			Button button = (Button) viewgroup.findViewById(R.id.done);
			button.setOnClickListener(new SaveGameClickListener(text,
					activity, viewgroup));
		}
	}
}
