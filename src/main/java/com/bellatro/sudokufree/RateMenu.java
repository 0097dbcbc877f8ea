/*
 * Shows the rate prompt with yes, no-thanks and remind-later buttons, each wired to its own
 * listener, and removes it again.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

final class RateMenu {

    static void showRateMenu(Activity activity) {
        // Push view onto navigation stack
        if (NavigationHelper.push(activity, R.id.rate_menu_view, 51, 0, 8, false, new RateMenuCloseCallback(activity))) {
            // Views are inflated only when push succeeds.
            FrameLayout frameLayoutRoot = (FrameLayout)activity.findViewById(R.id.frameroot);
            ViewGroup viewGroup = (ViewGroup)Main.layoutInflater.inflate(R.layout.ratemenu, frameLayoutRoot);

            // Unlike the Back lookups elsewhere these are not null-checked, so the ratemenu layout
            // must contain all three ids.
            Button buttonYes = (Button)viewGroup.findViewById(R.id.yes);
            buttonYes.setOnClickListener(new RateClickListener(activity));
            Button buttonNo = (Button)viewGroup.findViewById(R.id.nothanks);
            buttonNo.setOnClickListener(new RateNoThanksListener(activity));
            Button buttonRemindme = (Button)viewGroup.findViewById(R.id.remindme);
            buttonRemindme.setOnClickListener(new RemindLaterClickListener(activity));
        }
    }

    /**
     * Clears every child of the prompt's parent, not only the prompt; a null activity or an absent
     * view is ignored.
     */
    static void hideRateMenu(Activity activity) {
        if (activity != null) {
            View view = activity.findViewById(R.id.rate_menu_view);
            if (view != null) {
                ((ViewGroup) view.getParent()).removeAllViews();
            }
        }
    }

}
