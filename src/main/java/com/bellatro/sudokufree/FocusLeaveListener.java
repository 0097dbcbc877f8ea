package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

/**
 * Persists the name and location fields when a field loses focus.
 */
final class FocusLeaveListener implements View.OnFocusChangeListener {

	private final AutoCompleteTextView countryInput;
	private final EditText nameInput;
	private final Activity activity;
	private final AutoCompleteTextView regionInput;
	private final ViewGroup container;

	FocusLeaveListener(AutoCompleteTextView countryInput, EditText nameInput, AutoCompleteTextView regionInput,
							Activity activity, ViewGroup container) {
		this.countryInput = countryInput;
		this.nameInput = nameInput;
		this.regionInput = regionInput;
		this.activity = activity;
		this.container = container;
	}

	// =============================================================
	// FocusChangeListener ---------------------------------
	public void onFocusChange(View v, boolean hasFocus) {
		// Acts only on losing focus. Fields are saved before the location lists are repopulated.
		if(!hasFocus) {
			LocationHelper.saveLocationFields(countryInput, nameInput, regionInput);
			LocationHelper.populateLocationLists(activity, container);
		}
	}
}
