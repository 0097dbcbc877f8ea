/*
 * Builds and removes the view-options panel. showPanel asks NavigationHelper.push to register
 * screen 45, handing it a ViewOptionsCloseCallback. Only when push returns true does it inflate
 * the panel's layout into the frameroot layout, set each check box from its GameState flag and
 * attach one listener per control. The callback later calls removePanel, which finds the panel by
 * its id and empties the view that holds it.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;

/**
 * View-options panel (45), opened by the board's view button: check boxes for the highlight and
 * display flags, each starting as its flag is, and buttons to the theme picker (44) and settings (3).
 */
final class ViewOptionsPanel {

    static void showPanel(Activity activity) {
        // Everything below runs only when push returns true. On false, no layout is inflated and
        // no listener is attached.
        if (NavigationHelper.push(activity, R.id.view_options_view, 45, 0, 8, false, new ViewOptionsCloseCallback(activity))) {
            FrameLayout frameLayoutRoot = (FrameLayout) activity.findViewById(R.id.frameroot);
            // With a root given, inflate attaches the layout to frameLayoutRoot and returns that
            // root. So viewGroup is the whole frame, and the findViewById calls below search all
            // of it, not only the new panel.
            ViewGroup viewGroup = (ViewGroup) Main.layoutInflater.inflate(R.layout.viewoptions, frameLayoutRoot);

            CheckBox highlightSource = (CheckBox) viewGroup.findViewById(R.id.view_highlightsource);
            // Each box is set before its listener is attached, and setChecked does not fire an
            // OnClickListener, so setting the starting state changes no flag.
            highlightSource.setChecked(GameState.highlightSource);
            highlightSource.setOnClickListener(new HighlightSourceCheckListener(highlightSource));

            CheckBox highlightErrors = (CheckBox) viewGroup.findViewById(R.id.view_highlighterrors);
            highlightErrors.setChecked(GameState.highlightErrors);
            highlightErrors.setOnClickListener(new CheckBoxFlagListener(highlightErrors));

            CheckBox highlightSame = (CheckBox) viewGroup.findViewById(R.id.view_highlightsame);
            highlightSame.setChecked(GameState.highlightSameValue);
            highlightSame.setOnClickListener(new HighlightSameCheckListener(highlightSame));

            CheckBox occurrences = (CheckBox) viewGroup.findViewById(R.id.view_occurrences);
            occurrences.setChecked(GameState.showNoOccurrences);
            occurrences.setOnClickListener(new MainCheckListener(occurrences, activity));

            CheckBox displayTime = (CheckBox) viewGroup.findViewById(R.id.view_displaytime);
            displayTime.setChecked(GameState.displayTime);
            displayTime.setOnClickListener(new DisplayTimeToggleListener(displayTime));

            CheckBox percentComplete = (CheckBox) viewGroup.findViewById(R.id.view_percentcomplete);
            percentComplete.setChecked(GameState.displayPerComplete);
            percentComplete.setOnClickListener(new PerCompleteToggleListener(percentComplete, activity));

            Button themeButton = (Button) viewGroup.findViewById(R.id.view_theme);
            themeButton.setOnClickListener(new ThemeButtonListener(activity));

            Button settingsButton = (Button) viewGroup.findViewById(R.id.view_settings);
            settingsButton.setOnClickListener(new OpenSettingsClickListener(activity));

            Button backButton = (Button) viewGroup.findViewById(R.id.view_options_back);
            backButton.setOnClickListener(new ViewOptionsBackClickListener(activity));
        }
    }

    /**
     * A null activity, or a panel not found by its id, returns without doing anything, so a second
     * call after removal is harmless.
     */
    static void removePanel(Activity activity) {
        if (activity != null) {
            View view = activity.findViewById(R.id.view_options_view);
            // removeAllViews empties the panel's parent, dropping the panel together with any
            // sibling views in that parent.
            if (view != null) {
                ((ViewGroup) view.getParent()).removeAllViews();
            }
        }
    }
}
