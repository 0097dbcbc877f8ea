package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

/**
 * Saves the three location fields when focus leaves, then runs autofill with GameState.town.
 */
final class FocusLostSaver implements View.OnFocusChangeListener {
    final AutoCompleteTextView firstInput;
    final EditText textInput;

    final AutoCompleteTextView secondInput;
    final Activity activity;
    final ViewGroup container;

    FocusLostSaver(AutoCompleteTextView firstInput, EditText textInput, AutoCompleteTextView secondInput, Activity activity, ViewGroup container) {
        this.firstInput = firstInput;
        this.textInput = textInput;
        this.secondInput = secondInput;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus does nothing. Only losing focus triggers the save and the autofill.
        if (!hasFocus) {
            LocationHelper.saveLocationFields(this.firstInput, this.textInput, this.secondInput);
            LocationHelper.autofillLocation(this.activity, this.container, GameState.town);
        }
    }
}
