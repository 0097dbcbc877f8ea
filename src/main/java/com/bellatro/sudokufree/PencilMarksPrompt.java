/*
 * Shows and removes the overlay that asks whether pencil marks should be enabled. The overlay is
 * pushed onto NavigationHelper's stack with a close callback, then its layout is inflated into the
 * root frame and the yes and no buttons are wired.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

final class PencilMarksPrompt {

	static int pendingDigit = 0;

	// =============================================================
	static void removePencilMarksView(Activity activity) {
		if(activity == null)
			return;
		final View v = activity.findViewById(R.id.pencil_marks_view);
		// Clears every child of the overlay's parent container, not just the overlay itself; a
		// null activity or an absent overlay does nothing.
		if(v != null)
			((ViewGroup)v.getParent()).removeAllViews();

	} // removePencilMarksView

	// =============================================================
	static void showPencilMarksPrompt(Activity activity) {
		// If NavigationHelper refuses the push, no layout is inflated and no listeners are attached.
		if(!NavigationHelper.push(activity, R.id.pencil_marks_view, 50, 0,
			8, false /*ForSave*/,
			new PencilMarksCloseCallback(activity)))
			return;

		final FrameLayout rootLayout=(FrameLayout) activity.findViewById(R.id.frameroot);
		// Inflating with rootLayout as parent attaches the overlay to it and returns the root
		// frame, so the buttons are looked up from there.
		final ViewGroup pView = (ViewGroup) Main.layoutInflater.inflate(R.layout.pencil_marks_enable_view, rootLayout);

		Button yesPencilMarksButton = (Button)pView.findViewById(R.id.yespencil);
		yesPencilMarksButton.setOnClickListener(new SetOptionYClickListener(activity));

		Button noPencilMarksButton = (Button)pView.findViewById(R.id.nopencil);
		noPencilMarksButton.setOnClickListener(new SetOptionNClickListener(activity));

	} // showPencilMarksPrompt
}
