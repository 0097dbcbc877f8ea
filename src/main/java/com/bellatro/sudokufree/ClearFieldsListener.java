/*
 * Holds the activity and the four text fields given at construction, and on a click resets the
 * stored settings through GameState before blanking each field.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

/**
 * "Yes" under the settings reset: resets the settings (which starts a new game) and empties the
 * name and location fields.
 */
final class ClearFieldsListener implements View.OnClickListener {
    final Activity activity;
    final EditText nameText;
    final AutoCompleteTextView countryText;
    final EditText regionText;
    final AutoCompleteTextView townText;

    ClearFieldsListener(Activity activity, EditText nameText, AutoCompleteTextView countryText,
            EditText regionText, AutoCompleteTextView townText) {
        this.activity = activity;
        this.nameText = nameText;
        this.countryText = countryText;
        this.regionText = regionText;
        this.townText = townText;
    }

    @Override
    public void onClick(View view) {
        // The reset runs first and the fields are emptied after it, so they end up blank whatever
        // the reset leaves in them.
        GameState.resetSettings(activity);
        nameText.setText("");
        countryText.setText("");
        regionText.setText("");
        townText.setText("");
    }
}
