package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * Globals for getting the user content consent
 */
final class UgcConsentView {

    /**
     * pending action performed once consent is accepted
     */
    static int pendingAction;

    /**
     * Hide the user content consent view
     */
    static void hideUgcConsentView(final Activity activity) {
        // A null activity or a missing view makes this a no-op.
        if (activity != null) {
            final View ugcConsentView = activity.findViewById(R.id.ugc_consent_view);
            if (ugcConsentView != null) {
                final ViewGroup parent = (ViewGroup) ugcConsentView.getParent();
                // This removes every child of the consent view's parent, not only the consent
                // view.
                parent.removeAllViews();
            }
        }
    }

    /**
     * Show the view for obtaining consent for user content
     */
    static void showUgcConsentView(final Activity activity) {

        // show the user content consent page
        if (NavigationHelper.push(
                activity, R.id.ugc_consent_view, 47,
                0, 8,
                false, new UgcConsentCloseCallback(activity)
        )) {

            // set up the button to accept the user content consent
            final FrameLayout parent = (FrameLayout) activity.findViewById(R.id.frameroot);
            // Inflating with frameroot as root attaches the page and returns frameroot, so the
            // button lookup searches the whole root.
            final ViewGroup ugcConsentView = (ViewGroup) Main.layoutInflater.inflate(R.layout.ugcconsentview, parent);

            final Button acceptButton = (Button) ugcConsentView.findViewById(R.id.acceptbutton);
            // Accepting runs whatever pendingAction holds, so set it before showing this view.
            acceptButton.setOnClickListener(
                new AcceptConsentListener(activity)
            );
        }
    }
}
