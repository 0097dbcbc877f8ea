/*
 * Runs a fixed sequence on each click: hide the keyboard, store the name, save the three location
 * fields, pop navigation to 23, then act on RankManager.pendingAction. Because the saving and the
 * pop come before the switch, they happen even when pendingAction matches no case. Case 2 reads
 * GameState.country, region and town only after the fields have been saved.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

//----------------------------------------------------------------------------------------------------------------------------

final class SubmitClickListener implements View.OnClickListener
    {
   
// This class provides a View.OnClickListener that saves the player name and the location fields, leaves the current view and
// then carries out the pending ranking action.

    final ViewGroup container;
    final EditText nameField;
    final AutoCompleteTextView countryView;
    final EditText regionField;
    final AutoCompleteTextView townView;
    /**
     * This activity must stay valid for the whole click, because it is the context for the pop,
     * the rank and leaderboard views and the share Intent.
     */
    final Activity activity;
    
    //------------------------------------------------------------------------------------------------------------------------

    SubmitClickListener(final ViewGroup container, final EditText nameField, final AutoCompleteTextView countryView, final EditText regionField, final AutoCompleteTextView townView, final Activity activity)
        {
        this.container = container;
        this.nameField = nameField;
        this.countryView = countryView;
        this.regionField = regionField;
        this.townView = townView;
        this.activity = activity;
        }

    //------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onClick(final View v)
        {
        ScaleUtils.hideKeyboard(container);

        SettingsView.setPlayerName(StringHelper.truncate(18, nameField.getText().toString()));

        LocationHelper.saveLocationFields(countryView, regionField, townView);

        NavigationHelper.popTo(activity, 23);
        
        // pendingAction is read but not cleared here, so a second click repeats the same action.
        switch (RankManager.pendingAction)
            {
            case 1:
                RankManager.showRankView(activity);
                break;
                
            case 2:
                // Only the country passes through Countries.countryIndex(). Region and town go on as
                // stored.
                Leaderboard.showLeaderboardView(activity, Countries.countryIndex(GameState.country), GameState.region, GameState.town);
                break;
                
            case 3:
                try
                    {
                    activity.startActivity(new Intent(activity, ShareActivity.class));
                    }
                    catch (Exception e)
                        {
                        // A failure to start ShareActivity, such as ActivityNotFoundException, is
                        // logged at info level under the tag SU and otherwise ignored. By then the
                        // fields are already saved and the navigation already popped.
                        Log.i("SU", "Unable to start activity for share");
                        }
                break;
            }
        }
    
    //------------------------------------------------------------------------------------------------------------------------
    }
