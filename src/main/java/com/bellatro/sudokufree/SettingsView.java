package com.bellatro.sudokufree;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Handles display of the settings view and related actions
 */
final class SettingsView {

    /** used to test for a theme selection change */
    static int lastBackgroundTheme;

    /** last language selected */
    private static int lastLanguage;

    /**
     * Write name, country town and region to preferences
     */
    static void saveSettings(final Activity activity) {
        // With a null activity nothing is saved and the language check is skipped.
        if (activity != null) {
            final View settingsView = activity.findViewById(R.id.settings_view);
            // If the settings view is absent, no fields are saved, but a language change still
            // refreshes the main activity.
            if (settingsView != null) {
                final ViewGroup settingsLayout = (ViewGroup) settingsView.getParent();
                // Hide the keyboard before the fields are read and the views are removed below.
                ScaleUtils.hideKeyboard(settingsLayout);
                final EditText nameText = (EditText) settingsLayout.findViewById(R.id.yourname);
                final AutoCompleteTextView countryText = (AutoCompleteTextView) settingsLayout.findViewById(R.id.country);
                final EditText regionText = (EditText) settingsLayout.findViewById(R.id.region);
                final EditText townText = (EditText) settingsLayout.findViewById(R.id.town);
                final String nameStr = nameText.getText().toString();
                // The name goes through StringHelper.truncate with 18 before it reaches setPlayerName.
                setPlayerName(StringHelper.truncate(18, nameStr));
                LocationHelper.saveLocationFields(countryText, regionText, townText);

                // save the updated settings values
                GameState.saveSettings(activity);

                // The views are removed only after their values have been read and saved.
                settingsLayout.removeAllViews();
            }

            // if the language has been changed then refresh the main activity
            if (lastLanguage != GameState.lastCountryCode) {
                ((Main) activity).applyStoredLanguage(true);
            }
        }
    }

    /**
     * Apply a new background colour if one exists
     */
    static void applyBackground(final Activity activity) {

        // test if the colour has been changed in the settings view
        if (lastBackgroundTheme != GameState.backCount) {

            // change the colour of the background
            final FrameLayout rootLayout = (FrameLayout) activity.findViewById(R.id.Root);

            // apply the new background theme by setting a background resource id
            try {
                // Only backCount 0 sets a resource here. Other values keep the current background
                // but are still recorded as applied below.
                if (GameState.backCount ==0) {
                    rootLayout.setBackgroundResource(R.drawable.backgroundgreen);
                }


            } catch (OutOfMemoryError outOfMemoryError) {

                // Cannot change background due to an "out of memory" error
                // Retain the previous background colour, but indicate that
                // the background colour has been changed.
            }
            // This is recorded even after an OutOfMemoryError, so the same theme is not attempted
            // again on the next call.
            lastBackgroundTheme = GameState.backCount;
        }
    }

    /**
     * Show the view for editing all the player settings
     */
    static void showSettingsView(final Activity activity) {
        // The settings layout is built only when push returns true.
        if (NavigationHelper.push(activity, R.id.settings_view, 3,
                0, 10, true, new SettingsCloseCallback(activity))) {
            final FrameLayout parent = (FrameLayout) activity.findViewById(R.id.frameroot);

            final ViewGroup settingsLayout;
            // Android 4.4 (KITKAT) gets its own layout; every other version uses settingsview.
            if (android.os.Build.VERSION.SDK_INT ==
                Build.VERSION_CODES.KITKAT) {

                settingsLayout = (ViewGroup) Main.layoutInflater.inflate(R.layout.settingsview_a44, parent);
            } else {
                settingsLayout = (ViewGroup) Main.layoutInflater.inflate(R.layout.settingsview, parent);
            }

            // player's name
            final EditText nameText = (EditText) settingsLayout.findViewById(R.id.yourname);
            // lastLanguage is snapshotted here so that saveSettings can compare it and call
            // applyStoredLanguage(true) when it has changed.
            nameText.setText(GameState.playerName);

            // save the currently selected language
            lastLanguage = GameState.lastCountryCode;

            // highlight square and row and column
            final CheckBox highlightSquareRowColCheckBox = (CheckBox) settingsLayout.findViewById(R.id.highlightsquarerowcol);
            // Each checkbox is null-checked, so either layout may omit it without a crash.
            if (highlightSquareRowColCheckBox != null) {
                highlightSquareRowColCheckBox.setChecked(GameState.highlightSource);
                highlightSquareRowColCheckBox.setOnClickListener(
                    new CheckBoxToggleListener(highlightSquareRowColCheckBox)
                );
            }

            // highlight errors
            final CheckBox highlightErrorsCheckBox = (CheckBox) settingsLayout.findViewById(R.id.highlighterrors);
            if (highlightErrorsCheckBox != null) {
                highlightErrorsCheckBox.setChecked(GameState.highlightErrors);
                highlightErrorsCheckBox.setOnClickListener(
                    new BoardToggleListener(highlightErrorsCheckBox)
                );
            }

            // highlights entries that match the value entered
            final CheckBox highlightSameCheckBox = (CheckBox) settingsLayout.findViewById(R.id.highlightsamenumber);
            if (highlightSameCheckBox != null) {
                highlightSameCheckBox.setChecked(GameState.highlightSameValue);
                highlightSameCheckBox.setOnClickListener(
                    new HighlightSameToggleListener(highlightSameCheckBox)
                );
            }

            // Show squares where digit occurs fixed/unfixed/all
            final CheckBox showOccurrencesCheckBox = (CheckBox) settingsLayout.findViewById(R.id.numberoccurrences);
            if (showOccurrencesCheckBox != null) {
                showOccurrencesCheckBox.setChecked(GameState.showNoOccurrences);
                showOccurrencesCheckBox.setOnClickListener(
                    new CheckBoxRefreshListener(showOccurrencesCheckBox, activity)
                );
            }

            // show/hide the game play time indicator
            final CheckBox displayTimeCheckBox = (CheckBox) settingsLayout.findViewById(R.id.display_time);
            if (displayTimeCheckBox != null) {
                displayTimeCheckBox.setChecked(GameState.displayTime);
                displayTimeCheckBox.setOnClickListener(
                    new DisplayTimeToggleListener(displayTimeCheckBox)
                );
            }

            // show/hide the "percentage completed" indicator
            final CheckBox displayPerCompleteCheckBox = (CheckBox) settingsLayout.findViewById(R.id.display_percentage_complete);
            if (displayPerCompleteCheckBox != null) {
                displayPerCompleteCheckBox.setChecked(GameState.displayPerComplete);
                displayPerCompleteCheckBox.setOnClickListener(
                    new PerCompleteToggleListener(displayPerCompleteCheckBox, activity)
                );
            }

            // enable/disable pencil marks
            final CheckBox enablePencilMarksCheckBox = (CheckBox) settingsLayout.findViewById(R.id.enable_pencil_marks);
            if (enablePencilMarksCheckBox != null) {
                // pencilMarksEnabled is a char flag; only 'Y' shows as checked.
                enablePencilMarksCheckBox.setChecked(GameState.pencilMarksEnabled == 'Y');
                enablePencilMarksCheckBox.setOnClickListener(
                    new PencilMarksToggleListener()
                );
            }

            // initialise location value

            final ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(activity, R.layout.list_item, Countries.countryNames);
            // These three fields are used without null checks, so both layouts must define
            // country, region and town.
            final AutoCompleteTextView countryText = (AutoCompleteTextView) settingsLayout.findViewById(R.id.country);
            final EditText regionText = (EditText) settingsLayout.findViewById(R.id.region);
            final AutoCompleteTextView townText = (AutoCompleteTextView) settingsLayout.findViewById(R.id.town);

            // set up handler for country auto complete text
            countryText.setAdapter(listAdapter);

            // derive the country name if it has not been set
            if (TextChecks.isEmpty(GameState.country)) {
                // The locale country is used only when none is stored. It is written into
                // GameState, so a later save keeps it.
                GameState.country = LocaleUtils.getCountryName();
            }

            // show the current country name
            countryText.setText(GameState.country);
            countryText.setOnFocusChangeListener(new FocusLeaveListener(countryText, regionText, townText, activity, settingsLayout));

            // show the current region
            regionText.setText(GameState.region);

            // show the current town
            townText.setText(GameState.town);
            townText.setOnFocusChangeListener(new LocationFocusListener(countryText, regionText, townText, activity, settingsLayout));

            // Runs after the three fields hold their current values.
            LocationHelper.populateLocationLists(activity, settingsLayout);
            townText.setOnItemClickListener(new SuggestionItemClickListener(countryText, regionText, townText, activity, settingsLayout));

            // add the "back to game" handler
            final Button backToMainButton = (Button) settingsLayout.findViewById(R.id.Back);
            if (backToMainButton != null) {
                backToMainButton.setOnClickListener(
                        new ReturnToMainListener(activity)
                );
            }

            // handler for RESET button click to show the confirmation layout
            final LinearLayout confirmationLayout = (LinearLayout) settingsLayout.findViewById(R.id.sure);
            // The confirmation row starts hidden. The reset listener receives it even if the
            // layout lacks it.
            final Button resetButton = (Button) settingsLayout.findViewById(R.id.RESET);
            if (confirmationLayout != null) {
                confirmationLayout.setVisibility(LinearLayout.GONE);
            }
            if (resetButton != null) {
                resetButton.setOnClickListener(
                    new ShowLayoutListener(confirmationLayout)
                );
            }

            // handler for "yes" in the confirmation layout
            final Button yesButton = (Button) settingsLayout.findViewById(R.id.yes);
            // The "no" handler is wired only when the "yes" button exists.
            if (yesButton != null) {
                yesButton.setOnClickListener(
                    new ClearFieldsListener(activity, nameText, countryText, regionText, townText)
                );

                // handler for "no" in the confirmation layout
                final Button noButton = (Button) settingsLayout.findViewById(R.id.no);
                if (noButton != null) {
                    noButton.setOnClickListener(
                        new HideLayoutClickListener(confirmationLayout)
                    );
                }
            }

            // set up the language spinner
            setupLanguageSpinner(activity, settingsLayout);
        }
    }

    /**
     * Populate the contents of the language spinner
     */
    private static void setupLanguageSpinner(final Activity activity, final ViewGroup settingsLayout) {

        // Create a spinner for selecting the language
        Spinner spinner = (Spinner) settingsLayout.findViewById(R.id.languagespin);
        // Only the first LanguageTable.count codes are offered. They are copied into an ArrayList,
        // giving the adapter its own list.
        final List<String> list =
            new ArrayList<String>(Arrays.asList(LanguageTable.fullCodes).subList(0, LanguageTable.count));


        final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(activity, R.layout.spinner_item, list);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        // lastCountryCode is then used as the selection index, so it must be below
        // LanguageTable.count.
        spinner.setAdapter(dataAdapter);

        // set the initial spinner selection to match the current language
        spinner.setSelection(GameState.lastCountryCode);

        // register an event handler for selection of a language
        spinner.setOnItemSelectedListener(new LanguageSpinnerListener());
    }

    /**
     * update the player name
     */
    static void setPlayerName(final String newPlayerName) {
        // An empty name is stored as "" directly; a non-empty one goes through replaceChar with
        // '#'.
        if (newPlayerName.length() != 0) {
            GameState.playerName = StringHelper.replaceChar(newPlayerName, '#');
        }
        else {
            GameState.playerName = "";
        }
    }
}
