/*
 * Deletes the saved game shown in a clicked row from the private "games" directory, and empties
 * that row only when the file delete succeeds.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import java.io.File;

final class DeleteGameClickListener implements View.OnClickListener {
	final Activity activity;
	
	DeleteGameClickListener(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		RelativeLayout row = (RelativeLayout) v.getParent();
		// The row's load button has this button's id minus 100000, and its text reads "name -
		// ..."; the name is the part before the first " - ".
		String fileName = ((Button) 
				row.findViewById(v.getId() - 200000 + 100000))
				.getText().toString();
		fileName = fileName.substring(0, fileName.indexOf(" - "));
		File dir = activity.getDir("games", Activity.MODE_PRIVATE);
		if (new File(dir, fileName).delete()) {
			row.removeAllViews();
		}
	}
}
