package com.bellatro.sudokufree;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages the visibility and behaviour of the game type select view
 */
final class GameTypeView {

    /** currently selected difficulty */
    static int selectedDifficulty;

    /**
     * Perform the effects of selecting a new game type
     *
     * @param difficultyIndex the index of the selected difficulty
     */
    static void setGameType(final Activity activity, final int difficultyIndex) {

        // Cases 0 to 3 store the chosen index in difficulty and start a new game. Any other
        // index changes nothing and starts no game, but the state is still saved and the header
        // refreshed.
        switch (difficultyIndex) {
            case 0:
                GameState.gameState.difficulty = 0;
                ((Main) activity).startNewGame();
                break;

            case 1:
                GameState.gameState.difficulty = 1;
                ((Main) activity).startNewGame();
                break;

            case 2:
                GameState.gameState.difficulty = 2;
                ((Main) activity).startNewGame();
                break;

            case 3:
                GameState.gameState.difficulty = 3;
                ((Main) activity).startNewGame();
                break;
        }

        // save current game
        GameState.gameState.saveState();

        // update screen header
        ((Main) activity).updateHeader();
    }

    /**
     * Show the game select view and add its associated event handlers
     */
    static void showGameTypeView(final Activity activity) {

        // The view is inflated and wired only when push returns true; otherwise this method does
        // nothing.
        if (NavigationHelper.push(
                activity, R.id.select_game_type_view, 41,
                0,
                8,
                false, new GameTypeCloseCallback(activity)
        )) {
            final FrameLayout frameroot = (FrameLayout) activity.findViewById(R.id.frameroot);
            // Inflating with frameroot as root attaches the layout to it and returns frameroot, so
            // the lookups below search the whole root.
            final ViewGroup gameTypeView = (ViewGroup) Main.layoutInflater.inflate(R.layout.selectgametype, frameroot);

            // populate the difficulty spinner
            setupDifficultySpinner(gameTypeView, activity);

            // Initialize the checkbox controlling whether the current game is
            // saved or not before changing game type.
            LinearLayout saveGameLayout = (LinearLayout) gameTypeView.findViewById(R.id.save_gameLL);
            CheckBox saveGameCB = (CheckBox) gameTypeView.findViewById(R.id.save_game);
            // The save option is offered only while a game is in progress, and it starts unchecked
            // each time the view opens.
            if (Main.gameOver) {
                saveGameLayout.setVisibility(LinearLayout.GONE);
            } else {
                saveGameLayout.setVisibility(LinearLayout.VISIBLE);
                saveGameCB.setChecked(false);
                saveGameCB.setOnClickListener(new NoOpClickListener());
            }

            // add a handler for the "New" button
            Button newButton = (Button) gameTypeView.findViewById(R.id.New);
            // The checkbox is passed even when its row is hidden.
            newButton.setOnClickListener(
                new GameTypeStartClickListener(saveGameCB, activity)
            );
        }
    }

    /**
     * Populate the difficulty spinner with difficulty values
     */
    private static void setupDifficultySpinner(final View gameTypeView, final Context context) {

        // Create a spinner for selecting the difficulty
        Spinner spinner = (Spinner) gameTypeView.findViewById(R.id.difficultyspin);
        // The order of these entries defines indices 0 to 3, which setGameType maps to
        // difficulty.
        final List<String> list = new ArrayList<String>();
        list.add(StringHelper.getResourceString(R.string.easy));
        list.add(StringHelper.getResourceString(R.string.medium));
        list.add(StringHelper.getResourceString(R.string.hard));
        list.add(StringHelper.getResourceString(R.string.extreme));
        final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item, list);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);

        // set the initial spinner selection to match the last played game type
        selectedDifficulty = GameState.gameState.difficulty;
        // difficulty is used directly as the spinner index, so it must be between 0 and 3.
        spinner.setSelection(selectedDifficulty);

        // register an event handler for selection of a difficulty level
        spinner.setOnItemSelectedListener(new DifficultySpinnerListener());
    }

    /**
     * Hide the game select view
     */
    static void hideGameTypeView(final Activity activity) {
        if (activity != null) {
            final View gameTypeView = activity.findViewById(R.id.select_game_type_view);
            if (gameTypeView != null) {
                final ViewGroup gameType = (ViewGroup) gameTypeView.getParent();
                // This removes every child of the parent, not only the game type view.
                gameType.removeAllViews();
            }
        }
    }
}
