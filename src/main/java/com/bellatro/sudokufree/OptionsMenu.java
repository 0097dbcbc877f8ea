/*
 * Opens and closes the options screen and carries out some of its actions: a feedback email, the
 * website link and score submission.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

final class OptionsMenu {

    private static void sendFeedbackEmail() {
        // Device brand, model and Android release go into the body, so feedback arrives with
        // device details.
        String androidVersion = Build.BRAND + " " + Build.MODEL + " Android Release " + Build.VERSION.RELEASE;
        String sendTo = "contact@developer.example";
        String subject = Main.getAppName() + " v" + StoreLinks.versionName + " " + StringHelper.getResourceString(R.string.feedback);
        // Three leading newlines leave blank lines above the device line for the user's message.
        String body = "\n\n\n" + androidVersion + "\n\n";
        EmailHelper.openEmailChooser(sendTo, subject, body);
    }

    static void showOptionsMenu(Activity activity) {
        // Views are built only when NavigationHelper accepts the push; the list gets the adapter's
        // titles and a group click listener that runs the actions.
        if (NavigationHelper.push(activity, R.id.options_view, 15, 0, 10, true, new OptionsMenuCloseCallback(activity))) {
            FrameLayout frameLayoutRoot = (FrameLayout)activity.findViewById(R.id.frameroot);
            ViewGroup viewGroup = (ViewGroup)Main.layoutInflater.inflate(R.layout.optionsview, frameLayoutRoot);
            ExpandableListView expandableListView = (ExpandableListView)viewGroup.findViewById(R.id.ExpandableListView01);
            expandableListView.setAdapter(new OptionsListAdapter());
            expandableListView.setOnGroupClickListener(new MenuGroupClickListener(activity));
        }
    }

    static void hideOptionsMenu(Activity activity) {
        if (activity != null) {
            View view = activity.findViewById(R.id.options_view);
            if (view != null) {
                ViewParent parent = view.getParent();
                ((ViewGroup) parent).removeAllViews();
            }
        }
    }

    static void sendFeedback() {
        sendFeedbackEmail();
    }

    static void submitScoreAction() {
        submitScore();
    }

    static void openWebsite(Activity activity) {
        // The URL comes from a string resource; the BROWSABLE category limits handlers to apps
        // that can open web links.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(StringHelper.getResourceString(R.string.en_bellatro_url)));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);

        if ( activity != null ) {
            try {
                activity.startActivity(intent);
            } catch (Exception e) {
                Log.i("SU", "Unable to start activity for browser");
            }
        }
    }

    private static void submitScore() {
        // Hands the running total score and the player's id and name from GameState to
        // ScoreRecordCodec.
        ScoreRecordCodec.showScoreRecovery(GameState.totalScore, GameState.playerId, GameState.playerName);
    }

}
