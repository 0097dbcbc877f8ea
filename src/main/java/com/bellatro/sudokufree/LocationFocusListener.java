/*
 * When a location field loses focus, copies the country, region and town fields into GameState
 * through LocationHelper.saveLocationFields. LocationHelper.autofillLocation can then fill a blank
 * country or region from the town just saved.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

final class LocationFocusListener implements View.OnFocusChangeListener {
    final AutoCompleteTextView countryView;
    final EditText regionText;
    final AutoCompleteTextView townView;
    final Activity activity;
    final ViewGroup group;

    LocationFocusListener(AutoCompleteTextView countryView, EditText regionText, AutoCompleteTextView townView, Activity activity, ViewGroup group) {
        this.countryView = countryView;
        this.regionText = regionText;
        this.townView = townView;
        this.activity = activity;
        this.group = group;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            LocationHelper.saveLocationFields(countryView, regionText, townView);
            // Runs after the save, so GameState.town holds the field's processed text rather than
            // the value from before the edit.
            LocationHelper.autofillLocation(activity, group, GameState.town);
        }
    }
}
