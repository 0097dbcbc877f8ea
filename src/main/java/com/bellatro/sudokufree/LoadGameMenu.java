/*
 * Builds the load-game screen once NavigationHelper accepts it. The layout gets one row per file
 * in the private "games" directory, each with load and delete buttons. A toast appears when there
 * are no files. Each row's buttons are renamed with ids from a static counter, so later lookups
 * find only the newest row.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;

final class LoadGameMenu {

    /**
     * Never reset here, so ids grow across every opening of the menu and stay unique.
     */
    private static int nextButtonId;

    static void showLoadGameMenu(Activity activity) {
        // Push view onto navigation stack
        if (NavigationHelper.push(activity, R.id.load_game_view, 49, 0, 10, true, new LoadGameMenuCloseCallback(activity))) {
            FrameLayout frameLayoutRoot = (FrameLayout)activity.findViewById(R.id.frameroot);

            ViewGroup viewGroup;
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                viewGroup = (ViewGroup) Main.layoutInflater.inflate(R.layout.load_game_a44, frameLayoutRoot);
            } else {
                viewGroup = (ViewGroup) Main.layoutInflater.inflate(R.layout.load_game, frameLayoutRoot);
            }

            //Get all file
            File dir = activity.getDir("games", Context.MODE_PRIVATE);
            // Rows follow listFiles order, which is not sorted; the date shown is each file's
            // last-modified time in the default locale's date format.
            File[] listFiles = dir.listFiles();
            boolean fileFound = false;
            //loop through all files
            for(File file : listFiles) {
                String fileName = file.getName();
                long timeInMilliseconds = file.lastModified();
                Date date = new Date();
                date.setTime(timeInMilliseconds);
                addSavedGameRow(activity, viewGroup, fileName, DateFormat.getDateInstance().format(date));
                fileFound = true;
            }
            if (!fileFound) {
                ToastHelper.showToast(viewGroup.getContext(), StringHelper.getResourceString(R.string.nostoredgamesfound), Toast.LENGTH_LONG);
            }

            Button backButton = (Button)viewGroup.findViewById(R.id.Back);
            if (backButton != null) {
                backButton.setOnClickListener(new LoadGameBackListener(activity));
            }
        }
    }

    /**
     * Clears every child of the view's parent, not only this view; a null activity or an absent
     * view is ignored.
     */
    static void hideLoadGameMenu(Activity activity) {
        if (activity != null) {
            View view = activity.findViewById(R.id.load_game_view);
            if (view != null) {
                ViewParent parent = view.getParent();
                ((ViewGroup) parent).removeAllViews();
            }
        }
    }

    private static void addSavedGameRow(Activity activity, ViewGroup viewGroup, String fileName, String fileDate) {
        LinearLayout parent = (LinearLayout) viewGroup.findViewById(R.id.filelist);

        LinearLayout row;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            row = (LinearLayout) Main.layoutInflater.inflate(R.layout.file_item_a44, parent);
        } else {
            row = (LinearLayout) Main.layoutInflater.inflate(R.layout.file_item, parent);
        }

        // inflate with a parent attaches the row and returns the parent list, so this finds the
        // first button still carrying R.id.file.
        Button fileButton = (Button)row.findViewById(R.id.file);
        // Renaming the ids here is what lets the next row's lookup reach its own new buttons; the
        // third row ever added gets 100002 and 200002.
        fileButton.setId(nextButtonId + 100000);
        fileButton.setText(fileName + " - " + fileDate);
        fileButton.setOnClickListener(new LoadGameClickListener(activity, viewGroup));
        Button deleteButton = (Button)row.findViewById(R.id.delete);
        deleteButton.setId(nextButtonId + 200000);
        deleteButton.setOnClickListener(new DeleteGameClickListener(activity));
        nextButtonId++;
    }

}
