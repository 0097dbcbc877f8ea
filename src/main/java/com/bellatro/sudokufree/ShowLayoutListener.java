package com.bellatro.sudokufree;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Shows a layout when clicked, e.g. the settings reset confirmation; HideLayoutClickListener
 * hides it again.
 */
final class ShowLayoutListener implements View.OnClickListener {
    final LinearLayout layout;

    ShowLayoutListener(LinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
        }
    }
}
