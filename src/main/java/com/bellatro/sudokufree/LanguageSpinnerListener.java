/*
 * Stores the selected spinner position directly as GameState.lastCountryCode; an emptied selection
 * leaves the last stored value in place.
 */
package com.bellatro.sudokufree;

import android.view.View;
import android.widget.AdapterView;

final class LanguageSpinnerListener implements AdapterView.OnItemSelectedListener {

    @Override
    public void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        GameState.lastCountryCode = position;
    }

    @Override
    public void onNothingSelected(AdapterView adapterView) {
    }

}
