package com.bellatro.sudokufree;

//----------------------------------------------------------------------------------------------------------------------------

class ShareCompletionHandler implements ResultCallback
    {
    // Runs once the share content has been prepared: it rebuilds the share text and then sends the share activity's content
    // on according to the current share destination.
    
    final ShareClickListener clickListener;
    
    //------------------------------------------------------------------------------------------------------------------------

    ShareCompletionHandler(final ShareClickListener clickListener)
        {
        this.clickListener = clickListener;
        }
    
    //------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onComplete()
        {
        // The share text is rebuilt first, so everything after this line sees the fresh
        // ShareActivity.shareText with the new puzzleId.
        ShareActivity.shareText = ShareActivity.buildShareText(); 
        
        // Only destinations 0 and 3 act here. Any other value, 2 included, leaves this handler
        // doing nothing beyond the rebuilt share text.
        switch (GameState.shareDestination)
            {
            case 0:
                EmailHelper.openEmailChooser("", StringHelper.getResourceString(R.string.sudoku) + " " + StringHelper.getResourceString(R.string.grid), clickListener.shareActivity.getMessage());
                break;
                
            case 3:
                // The context is taken from the share activity that the click listener holds.
                ShareActivity.shareByIntent(clickListener.shareActivity.getMessage());
                break;
            }
        }
    
    //------------------------------------------------------------------------------------------------------------------------
    }
