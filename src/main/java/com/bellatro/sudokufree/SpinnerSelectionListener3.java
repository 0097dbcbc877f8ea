package com.bellatro.sudokufree;

import android.view.View;
import android.widget.AdapterView;

final class SpinnerSelectionListener3 implements AdapterView.OnItemSelectedListener {

	// =============================================================
	public void onItemSelected(AdapterView arg0, View arg1, int arg2, long arg3) {
		// The spinner position becomes the selected difficulty index. If nothing is selected, the
		// last value is kept.
		if(arg2 != GameTypeView.selectedDifficulty)
			GameTypeView.selectedDifficulty = arg2;
	} // onItemSelected

	// =============================================================
	public void onNothingSelected(AdapterView arg0) {
	} // onNothingSelected
}
