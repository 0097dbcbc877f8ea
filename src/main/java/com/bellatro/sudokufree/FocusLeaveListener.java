/*
 * When the watched field loses focus, saves the country, region and town inputs through
 * LocationHelper and then refills the location lists for the stored activity and container.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

/**
 * Persists the location fields when the country field loses focus.
 */
final class FocusLeaveListener implements View.OnFocusChangeListener {

	private final AutoCompleteTextView countryInput;
	private final EditText regionInput;
	private final Activity activity;
	private final AutoCompleteTextView townInput;
	private final ViewGroup container;

	/**
	 * All five references are held for the listener's whole life and reused on every focus loss.
	 */
	FocusLeaveListener(AutoCompleteTextView countryInput, EditText regionInput, AutoCompleteTextView townInput,
							Activity activity, ViewGroup container) {
		this.countryInput = countryInput;
		this.regionInput = regionInput;
		this.townInput = townInput;
		this.activity = activity;
		this.container = container;
	}

	// =============================================================
	// FocusChangeListener ---------------------------------
	public void onFocusChange(View v, boolean hasFocus) {
		// Gaining focus does nothing; only losing it triggers the save followed by the list
		// refill.
		if(!hasFocus) {
			LocationHelper.saveLocationFields(countryInput, regionInput, townInput);
			LocationHelper.populateLocationLists(activity, container);
		}
	}
}
