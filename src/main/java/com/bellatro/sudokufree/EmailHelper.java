package com.bellatro.sudokufree;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/**
 * Composes an e-mail (feedback, stats, score recovery, shares) through the user's mail app.
 */
final class EmailHelper {

    /**
     * Opens a chooser for an ACTION_SEND e-mail to the given address (none when empty), with the
     * subject and body filled in.
     */
    static void openEmailChooser(String to, String subject, String body) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        if (to.length() > 0) {
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { to });
        }
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, body);

        Activity activity = ActivityRef.getCurrentActivity().get();

        if (activity != null) {
            try {
                activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            } catch (Exception e) {
                Log.i("SU", "Unable to start activity for email");
            }
        }
    }
}
