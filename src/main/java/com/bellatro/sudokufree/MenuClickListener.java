package com.bellatro.sudokufree;

import android.view.View;

class MenuClickListener implements View.OnClickListener {
    final Main owner;

    MenuClickListener(Main owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Undo runs only when no modal is open.
        if (!NavigationHelper.hasModal()) {
            owner.undo();
        }
    }
}
