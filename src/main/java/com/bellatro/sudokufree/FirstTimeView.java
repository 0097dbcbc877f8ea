/*
 * showFirstTimeView pushes entry 43 with FirstTimeViewCloseCallback as its close task, then
 * inflates the notice and wires its button. removeFirstTimeView does that task's work.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * First-run notice (43), shown once over the board; its button closes it.
 */
final class FirstTimeView {

    static void showFirstTimeView(Activity activity) {
        // Nothing is inflated or wired when push returns false.
        if (NavigationHelper.push(activity, R.id.first_time_view, 43, 0, 8, false, new FirstTimeViewCloseCallback(activity))) {
            FrameLayout frameLayoutRoot = (FrameLayout) activity.findViewById(R.id.frameroot);
            // With a non-null root, inflate attaches the layout to frameroot and returns
            // frameroot, so the button search covers the whole root.
            ViewGroup viewGroup = (ViewGroup) Main.layoutInflater.inflate(R.layout.firsttimeview, frameLayoutRoot);
            Button okButton = (Button) viewGroup.findViewById(R.id.firsttimeok);
            okButton.setOnClickListener(new FirstTimeCloseListener(activity));
        }
    }

    static void removeFirstTimeView(Activity activity) {
        if (activity != null) {
            View view = activity.findViewById(R.id.first_time_view);
            // This clears every child of the notice's parent, not only the notice.
            if (view != null) {
                ((ViewGroup) view.getParent()).removeAllViews();
            }
        }
    }
}
