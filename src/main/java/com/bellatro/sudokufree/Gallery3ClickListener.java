/*
 * Applies theme option 3 on each click, ignoring the clicked view.
 */
package com.bellatro.sudokufree;

import android.view.View;

final class Gallery3ClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        ThemeSelector.applyTheme(3);
    }
}
