package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

/**
 * Saves the location fields and refreshes the location lists when the focus leaves the view.
 */
final class FocusHideListener implements View.OnFocusChangeListener {

    final Activity activity;
    final AutoCompleteTextView cityField;
    final EditText scoreField;
    final AutoCompleteTextView regionField;
    final ViewGroup container;

    FocusHideListener(AutoCompleteTextView cityField, EditText scoreField, AutoCompleteTextView regionField, Activity activity, ViewGroup container) {
        this.cityField = cityField;
        this.scoreField = scoreField;
        this.regionField = regionField;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Runs only when focus is lost; gaining focus does nothing. The fields are saved before
        // the lists are refreshed, so the refresh follows the stored values.
        if (!hasFocus) {
            LocationHelper.saveLocationFields(cityField, scoreField, regionField);
            LocationHelper.populateLocationLists(activity, container);
        }
    }
    
}
