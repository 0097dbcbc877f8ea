/*
 * Applies one of six preset themes by writing the board's highlight and display flags into
 * GameState, and builds or removes the theme-picker screen. showThemeSelector pushes the screen,
 * inflates a layout chosen by Android version and gives each of six radio buttons its own click
 * listener. hideThemeSelector tears those views down again. applyTheme ends by invalidating
 * Main.boardView so the board redraws with the new flags.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;

final class ThemeSelector {
   /**
    * Theme indices 0 to 5 each set theme and themeSet plus a fixed group of flags. Any other index
    * changes nothing but still forces a redraw. Themes 0 and 2 share their flags, as do 3 and 4.
    * Theme 1 alone turns off same-value highlighting, and theme 5 alone turns on displayTime and
    * displayPerComplete.
    */
   static void applyTheme(int themeIndex) {
      switch (themeIndex) {
         case 0:
            GameState.theme = 0;
            GameState.highlightSource = true;
            GameState.showNoOccurrences = false;
            GameState.highlightSameValue = true;
            GameState.highlightErrors = true;
            GameState.displayTime = false;
            GameState.displayPerComplete = false;
            GameState.themeSet = true;
            break;
         case 1:
            GameState.theme = 1;
            GameState.highlightSource = false;
            GameState.showNoOccurrences = false;
            GameState.highlightSameValue = false;
            GameState.highlightErrors = true;
            GameState.displayTime = false;
            GameState.displayPerComplete = false;
            GameState.themeSet = true;
            break;
         case 2:
            GameState.theme = 2;
            GameState.highlightSource = true;
            GameState.showNoOccurrences = false;
            GameState.highlightSameValue = true;
            GameState.highlightErrors = true;
            GameState.displayTime = false;
            GameState.displayPerComplete = false;
            GameState.themeSet = true;
            break;
         case 3:
            GameState.theme = 3;
            GameState.highlightSource = false;
            GameState.showNoOccurrences = false;
            GameState.highlightSameValue = true;
            GameState.highlightErrors = true;
            GameState.displayTime = false;
            GameState.displayPerComplete = false;
            GameState.themeSet = true;
            break;
         case 4:
            GameState.theme = 4;
            GameState.highlightSource = false;
            GameState.showNoOccurrences = false;
            GameState.highlightSameValue = true;
            GameState.highlightErrors = true;
            GameState.displayTime = false;
            GameState.displayPerComplete = false;
            GameState.themeSet = true;
            break;
         case 5:
            GameState.theme = 5;
            GameState.highlightSource = false;
            GameState.showNoOccurrences = false;
            GameState.highlightSameValue = true;
            GameState.highlightErrors = true;
            GameState.displayTime = true;
            GameState.displayPerComplete = true;
            GameState.themeSet = true;
            break;
      }

      // Requests a redraw so the board picks up the changed flags. This requires Main.boardView to
      // exist already.
      Main.boardView.invalidate();
   }

   static void showThemeSelector(Activity activity) {
      // Pushed with id 44, the id ThemeButtonListener opens; nothing is built if the push fails.
      if (NavigationHelper.push(activity, R.id.selectthemeview, 44, 0, 8, false, new ThemeSelectorCloseCallback(activity))) {
         FrameLayout rootFrame = (FrameLayout) activity.findViewById(R.id.frameroot);
         ViewGroup layoutView;

         // Devices on exactly API 19 get the selecttheme_a44 layout, and all others use
         // selecttheme.
         if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            layoutView = (ViewGroup) Main.layoutInflater.inflate(R.layout.selecttheme_a44, rootFrame);
         } else {
            layoutView = (ViewGroup) Main.layoutInflater.inflate(R.layout.selecttheme, rootFrame);
         }

         RadioButton radio1 = (RadioButton) layoutView.findViewById(R.id.radio_1);
         RadioButton radio2 = (RadioButton) layoutView.findViewById(R.id.radio_2);
         RadioButton radio3 = (RadioButton) layoutView.findViewById(R.id.radio_3);
         RadioButton radio4 = (RadioButton) layoutView.findViewById(R.id.radio_4);
         RadioButton radio5 = (RadioButton) layoutView.findViewById(R.id.radio_5);
         RadioButton radio6 = (RadioButton) layoutView.findViewById(R.id.radio_6);

         radio1.setOnClickListener(new Gallery0ClickListener());
         radio2.setOnClickListener(new Gallery1ClickListener());
         radio3.setOnClickListener(new Gallery2ClickListener());
         radio4.setOnClickListener(new Gallery3ClickListener());
         radio5.setOnClickListener(new Gallery4ClickListener());
         radio6.setOnClickListener(new Gallery5ClickListener());

         Button backBtn = (Button) layoutView.findViewById(R.id.BackTheme);
         // The null check lets a layout without R.id.BackTheme still open.
         if (backBtn != null) {
            backBtn.setOnClickListener(new ThemeSelectorBackListener(activity));
         }
      }
   }

   /**
    * Removes every child of the picker view's parent, siblings included. Unlike
    * Leaderboard.hideLeaderboard it resets no state. A null activity or a missing view is ignored.
    */
   static void hideThemeSelector(Activity activity) {
      ViewGroup parent = null;

      if (activity != null) {
         View view = activity.findViewById(R.id.selectthemeview);
         if (view != null) {
            parent = (ViewGroup) view.getParent();
            parent.removeAllViews();
         }
      }
   }
}
