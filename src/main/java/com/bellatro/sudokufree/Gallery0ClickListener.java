package com.bellatro.sudokufree;

import android.view.View;

/**
 * Handler that passes 0 to the theme selector
 */
final class Gallery0ClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        // Always passes 0; the clicked view is ignored.
        ThemeSelector.applyTheme(0);
    }
}
