/*
 * Handles the load-data button. It hides the keyboard and looks up a stored record under the typed
 * name, then either merges the record into GameState or shows a failure toast. In both cases it
 * finishes with NavigationHelper.popTo and 24.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

final class LoadDataClickListener implements View.OnClickListener {
    final ViewGroup group;
    final TextView nameView;
    final Activity activity;

    @Override
    public void onClick(View view) {
        ScaleUtils.hideKeyboard(group);
        boolean found = ScoreRecordCodec.scanForRecord(nameView.getText().toString());
        if (found) {
            // The score only rises. With a current score of 900 and a recovered score of 500, the
            // score stays at 900.
            if (GameState.totalScore < ScoreRecordCodec.recoveredScore) {
                GameState.totalScore = ScoreRecordCodec.recoveredScore;
            }
            // A recovered id of 0 keeps the existing playerId, while the name is always replaced.
            if (ScoreRecordCodec.recoveredPlayerId != 0) {
                GameState.playerId = ScoreRecordCodec.recoveredPlayerId;
            }
            GameState.playerName = ScoreRecordCodec.recoveredName;
        } else {
            ToastHelper.showToast(view.getContext(), StringHelper.getResourceString(R.string.loadfailed), Toast.LENGTH_LONG);
        }
        NavigationHelper.popTo(activity, 24);
    }

    LoadDataClickListener(ViewGroup group, TextView nameView, Activity activity) {
        this.group = group;
        this.nameView = nameView;
        this.activity = activity;
    }
}
