/*
 * showLoadScore registers screen 24 with NavigationHelper and, only when push accepts it, inflates
 * the layout into the root frame and wires the load button. removeLoadScore is the matching
 * teardown that the close Task runs.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Score recovery screen (24): a field for the record from the score-recovery e-mail and a button
 * that loads it.
 */
final class LoadScoreDialog {

    static void showLoadScore(Activity activity) {
        // push returns false when screen 24 is already open or the activity is null, so nothing is
        // inflated twice.
        if (NavigationHelper.push(activity, R.id.load_score_view, 24, 0, 10, false, new LoadScoreCloseCallback(activity))) {
            FrameLayout frameLayoutRoot = (FrameLayout) activity.findViewById(R.id.frameroot);
            // Inflating with a root attaches the layout to frameroot and returns that root, so the
            // lookups below search the whole frame.
            ViewGroup viewGroup = (ViewGroup) Main.layoutInflater.inflate(R.layout.loadscoreview, frameLayoutRoot);
            TextView record = (TextView) viewGroup.findViewById(R.id.scorerecord);
            Button loadButton = (Button) viewGroup.findViewById(R.id.loadscorebutton);
            loadButton.setOnClickListener(new LoadDataClickListener(viewGroup, record, activity));
        }
    }

    static void removeLoadScore(Activity activity) {
        if (activity != null) {
            View view = activity.findViewById(R.id.load_score_view);
            // The whole parent is emptied, not just this view; NavigationHelper keeps only the top
            // screen's views in the frame.
            if (view != null) {
                ((ViewGroup) view.getParent()).removeAllViews();
            }
        }
    }
}
