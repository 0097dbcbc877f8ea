/*
 * Reads the message field, then branches on GameState.shareType. Type 0 serializes the game and
 * passes it to ShareActivity.requestShrink with a ShareCompletionHandler that sends later. Type 1
 * shares the grid, first requesting write-storage permission on Android 6.0 and later when it is
 * missing. Type 2 sends the message by email, Twitter or a share intent according to
 * GameState.shareDestination, and type 3 uses only email or the intent. Values outside 0 to 3
 * match no case, and finish() still runs for them.
 */
package com.bellatro.sudokufree;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.view.View;

//----------------------------------------------------------------------------------------------------------------------------

class ShareClickListener implements View.OnClickListener
    {
    // sends the share according to the share type and share destination in GameState, then closes the share activity

    final ShareActivity shareActivity;
    
    //------------------------------------------------------------------------------------------------------------------------

    ShareClickListener(final ShareActivity shareActivity)
        {
        this.shareActivity = shareActivity;
        }

    //------------------------------------------------------------------------------------------------------------------------
    
    @Override
    public void onClick(final View v)
        {
        // Read once here but used only by case 1, since the Twitter branch reads the field again.
        String inputText = shareActivity.messageField.getText().toString();

        switch (GameState.shareType)
            {

            // serialize() gets true only when GameState.shareFormat is 0. The send happens
            // later, possibly after finish() below has run.
            case 0:

                // the completion handler sends the content once it has been prepared
                ShareActivity.requestShrink(shareActivity.previewText, GameState.gameState.serialize(0, GameState.shareFormat == 0), new ShareCompletionHandler(this));
                break;

            case 1:

                // If the current activity reference yields null, case 1 shares nothing, yet the
                // share activity is still finished below. A non-null activity must be a Main for
                // the cast that follows.
                Activity activity = ActivityRef.getCurrentActivity().get();

                if (activity != null)
                    {
                    if (!((Main)activity).hasWriteStoragePermission())
                        {
                        // Before Android 6.0 (API 23), permissions are granted at install time and
                        // cannot be requested at run time, so the grid is shared directly.
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            {
                            // the text is kept until the permission result arrives
                            ShareActivity.sharePrefix = inputText;
                            
                            // Main.onRequestPermissionsResult shares the grid once this is granted.
                            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, Main.REQUEST_WRITE_EXTERNAL_STORAGE);
                            }
                        else
                            shareActivity.shareGrid(inputText, false);
                        }
                    else
                        shareActivity.shareGrid(inputText, false);
                    }
                break;

            case 2:

                // Destination 1, and any value other than 0, 2 and 3, sends nothing for this type.
                switch (GameState.shareDestination)
                    {
                    case 0:
                        EmailHelper.openEmailChooser("", StringHelper.getResourceString(R.string.sudoku), shareActivity.getMessage());
                        break;
                        
                    case 2:
                        String truncatedInputText = shareActivity.messageField.getText().toString();
                        
                        // For example, a 100-character shareText and a 60-character message total
                        // 160, which is above 140, so the message is cut to its first 40
                        // characters. If shareText alone is 150, the allowance becomes -10, is
                        // clamped to 0, and the message becomes empty.
                        if (truncatedInputText.length() + ShareActivity.shareText.length() > 140)
                            {
                            int allowedTextLength = 140 - ShareActivity.shareText.length();
                            
                            if (allowedTextLength < 0)
                                allowedTextLength = 0;
                            
                            // The end index is always below the message length here, because the
                            // sum exceeded 140, so subSequence cannot run past the text.
                            truncatedInputText = shareActivity.messageField.getText().subSequence(0, allowedTextLength).toString();
                            }
                            
                        TwitterShare.shareToTwitter(truncatedInputText, ShareActivity.shareText);
                        break;

                    case 3:
                        ShareActivity.shareByIntent(shareActivity.getMessage());
                        break;
                    }
                break;

            case 3:

                // Only destinations 0 and 3 act for this type, and destination 2 sends nothing
                // here.
                if (GameState.shareDestination == 0)
                    EmailHelper.openEmailChooser("", StringHelper.getResourceString(R.string.sudoku), shareActivity.getMessage());
                else
                    if (GameState.shareDestination == 3)
                        ShareActivity.shareByIntent(shareActivity.getMessage());
                break;
            }

        // Runs for every type, even while the permission request is still pending, which is why
        // case 1 stores the text in sharePrefix.
        shareActivity.finish();
        }
    
    //------------------------------------------------------------------------------------------------------------------------
    }
