/*
 * Shows and removes the instructions screen, registered with NavigationHelper under 31 and
 * inflated into the frameroot layout.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;

final class InstructionsMenu {

    static void showInstructionsMenu(Activity activity) {
        // Push view onto navigation stack
        if (NavigationHelper.push(activity, R.id.instructions_view, 31, 0, 10, true, new InstructionsCloseCallback(activity))) {
            FrameLayout frameLayoutRoot = (FrameLayout)activity.findViewById(R.id.frameroot);

            ViewGroup viewGroup;
            // Only API 19 gets its own layout variant; views are built only when push returns
            // true.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                viewGroup = (ViewGroup) Main.layoutInflater.inflate(R.layout.instructionsview_a44, frameLayoutRoot);
            } else {
                viewGroup = (ViewGroup) Main.layoutInflater.inflate(R.layout.instructionsview, frameLayoutRoot);
            }

            // inflate with a root attaches the layout and returns the root, so this searches all
            // of frameroot; a layout without Back gets no listener.
            Button backButton = (Button)viewGroup.findViewById(R.id.Back);
            if (backButton != null) {
                backButton.setOnClickListener(new InstructionsBackListener(activity));
            }
        }
    }

    /**
     * Clears every child of the view's parent, not only this view; a null activity or an absent
     * view is ignored.
     */
    static void hideInstructionsMenu(Activity activity) {
        if (activity != null) {
            View view = activity.findViewById(R.id.instructions_view);
            if (view != null) {
                ViewParent parent = view.getParent();
                ((ViewGroup) parent).removeAllViews();
            }
        }
    }

}
