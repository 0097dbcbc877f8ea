/*
 * Listens for focus changes on the country, region and town entry fields. Once focus leaves, it
 * stores the three fields and refreshes the location lists shown in the given container.
 */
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
    final AutoCompleteTextView countryField;
    final EditText regionField;
    final AutoCompleteTextView townField;
    final ViewGroup container;

    FocusHideListener(AutoCompleteTextView countryField, EditText regionField, AutoCompleteTextView townField, Activity activity, ViewGroup container) {
        this.countryField = countryField;
        this.regionField = regionField;
        this.townField = townField;
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus does nothing. Losing focus runs the save first and then the repopulation,
        // so both happen once per focus exit.
        if (!hasFocus) {
            LocationHelper.saveLocationFields(countryField, regionField, townField);
            LocationHelper.populateLocationLists(activity, container);
        }
    }
    
}
