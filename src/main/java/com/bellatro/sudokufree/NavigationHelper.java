package com.bellatro.sudokufree;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * The one stack of screens shown over the board. open(activity, N) opens screen N through its
 * builder, popTo(activity, N) closes N and every screen above it, and push is called by the
 * builders themselves. All screens inflate into R.id.frameroot and each hide helper clears that
 * frame, so only the top screen's views stay in it: a push takes the views of the screen below out
 * of the frame, and a close puts them back once the screen above is gone.
 */
final class NavigationHelper {

    /** One open screen. */
    private static final class Entry {
        final int screenId;
        final boolean persist;
        final Task onClose;
        /** The frame and views taken out while a screen above this one shows. */
        ViewGroup frame;
        View[] views;

        Entry(int screenId, boolean persist, Task onClose) {
            this.screenId = screenId;
            this.persist = persist;
            this.onClose = onClose;
        }

        void putBack() {
            if (views != null) {
                for (View view : views) {
                    frame.addView(view);
                }
                views = null;
            }
        }
    }

    private static final ArrayList<Entry> stack = new ArrayList<Entry>();

    /**
     * Records screen screenId and returns true when the caller should build it. Returns false when
     * the screen is already open or there is no activity. rootViewId and level are not needed here.
     */
    static boolean push(Activity activity, int rootViewId, int screenId, int arg, int level, boolean persist, Task onClose) {
        if (activity == null || contains(screenId)) {
            return false;
        }

        ViewGroup frame = (ViewGroup) activity.findViewById(R.id.frameroot);

        if (frame != null && !stack.isEmpty()) {
            Entry below = stack.get(stack.size() - 1);
            below.frame = frame;
            below.views = new View[frame.getChildCount()];
            for (int i = 0; i < below.views.length; i++) {
                below.views[i] = frame.getChildAt(i);
            }
            frame.removeAllViews();
        }

        stack.add(new Entry(screenId, persist, onClose));
        return true;
    }

    /**
     * Opens screen screenId. Screen 1 is the bare board: every open screen is closed.
     */
    static void open(Activity activity, int screenId) {
        switch (screenId) {
            case 1:
                closeFrom(0);
                break;
            case 8:
                Leaderboard.showLeaderboard(activity);
                break;
            case 9:
                RankManager.openRankView(activity);
                break;
            default:
                build(activity, screenId);
                break;
        }
    }

    /**
     * Builds screen screenId. 8 and 9 are built directly here; open sends them through their gates.
     */
    private static void build(Activity activity, int screenId) {
        switch (screenId) {
            case 3:
                SettingsView.showSettingsView(activity);
                break;
            case 8:
                Leaderboard.showLeaderboardView(activity, Countries.countryIndex(GameState.country), GameState.region, GameState.town);
                break;
            case 9:
                RankManager.showRankView(activity);
                break;
            case 15:
                OptionsMenu.showOptionsMenu(activity);
                break;
            case 16:
                StatsView.showStatsView(activity);
                break;
            case 23:
                LocationHelper.showLeaderboardDetailsView(activity, 0);
                break;
            case 24:
                LoadScoreDialog.showLoadScore(activity);
                break;
            case 31:
                InstructionsMenu.showInstructionsMenu(activity);
                break;
            case 38:
                SaveGameViewHelper.showSaveGameView(activity);
                break;
            case 40:
                WinViewHelper.showWinView(activity);
                break;
            case 41:
                GameTypeView.showGameTypeView(activity);
                break;
            case 43:
                FirstTimeView.showFirstTimeView(activity);
                break;
            case 44:
                ThemeSelector.showThemeSelector(activity);
                break;
            case 45:
                ViewOptionsPanel.showPanel(activity);
                break;
            case 47:
                UgcConsentView.showUgcConsentView(activity);
                break;
            case 49:
                LoadGameMenu.showLoadGameMenu(activity);
                break;
            case 50:
                PencilMarksPrompt.showPencilMarksPrompt(activity);
                break;
            case 51:
                RateMenu.showRateMenu(activity);
                break;
        }
    }

    /**
     * Closes screen screenId and every screen above it, then shows the screen left on top. Does
     * nothing when screenId is not open.
     */
    static void popTo(Activity activity, int screenId) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).screenId == screenId) {
                closeFrom(i);
                if (!stack.isEmpty()) {
                    stack.get(stack.size() - 1).putBack();
                }
                return;
            }
        }
    }

    /**
     * Closes the entries from index upwards, top first. Each entry leaves the stack before its
     * Task runs, with its views back in place so that its hide helper finds them.
     */
    private static void closeFrom(int index) {
        while (stack.size() > index) {
            Entry entry = stack.remove(stack.size() - 1);
            entry.putBack();
            entry.onClose.run();
        }
    }

    static boolean hasModal() {
        return !stack.isEmpty();
    }

    static boolean contains(int screenId) {
        for (Entry entry : stack) {
            if (entry.screenId == screenId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Saves the ids of the open screens that come back when the activity is recreated.
     */
    static void saveState(Bundle outState) {
        ArrayList<Integer> ids = new ArrayList<Integer>();
        for (Entry entry : stack) {
            if (entry.persist) {
                ids.add(entry.screenId);
            }
        }
        outState.putIntegerArrayList("navigation_screens", ids);
    }

    /**
     * Builds the saved screens again, bottom first.
     */
    static void restoreState(Activity activity, Bundle savedState) {
        ArrayList<Integer> ids = savedState.getIntegerArrayList("navigation_screens");
        if (ids != null) {
            for (int id : ids) {
                build(activity, id);
            }
        }
    }

    /**
     * Forgets every screen without running its Task.
     */
    static void reset() {
        stack.clear();
    }
}
