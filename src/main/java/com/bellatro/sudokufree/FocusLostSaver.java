/*
 * Listens for focus changes on a location input. When the watched view loses focus, it passes the
 * country, region and town inputs to LocationHelper to be saved, then runs location autofill on
 * the container using GameState.town. Gaining focus does nothing.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

final class FocusLostSaver implements View.OnFocusChangeListener {
    final AutoCompleteTextView countryInput;
    final EditText regionInput;

    final AutoCompleteTextView townInput;
    final Activity activity;
    final ViewGroup container;

    FocusLostSaver(AutoCompleteTextView countryInput, EditText regionInput, AutoCompleteTextView townInput, Activity activity, ViewGroup container) {
        this.countryInput = countryInput;
        this.regionInput = regionInput;
        this.townInput = townInput;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            LocationHelper.saveLocationFields(this.countryInput, this.regionInput, this.townInput);
            // Runs after the save call, so autofill starts only once all three fields have been
            // handed to LocationHelper.
            LocationHelper.autofillLocation(this.activity, this.container, GameState.town);
        }
    }
}
