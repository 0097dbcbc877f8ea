/*
 * On a pick from the suggestion list, saves the three location fields and then hands
 * GameState.town to LocationHelper.autofillLocation, together with the stored activity and
 * container. The autofill is called second, so it reads GameState.town as it stands after the
 * save.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

//----------------------------------------------------------------------------------------------------------------------------

final class SuggestionItemClickListener implements AdapterView.OnItemClickListener
    {
   
// This class should be supplied as the OnItemClickListener for a suggestion popup. When an item is picked it saves the
// location fields and then passes the activity, the container and the current town to LocationHelper.autofillLocation().
    
    final AutoCompleteTextView autoCompleteView;
    final EditText textField;
    /**
     * Passed third to saveLocationFields, the same place where SubmitClickListener passes its town
     * view, with textField second where that class passes its region field.
     */
    final AutoCompleteTextView secondAutoCompleteView;
    final Activity activity;
    /**
     * Only autofillLocation receives the container, while the save step works on the three fields
     * alone.
     */
    final ViewGroup container;
    
    //------------------------------------------------------------------------------------------------------------------------

    SuggestionItemClickListener(final AutoCompleteTextView autoCompleteView, final EditText textField, final AutoCompleteTextView secondAutoCompleteView, final Activity activity, final ViewGroup container)
        {
        this.autoCompleteView = autoCompleteView;
        this.textField = textField;
        this.secondAutoCompleteView = secondAutoCompleteView;
        this.activity = activity;
        this.container = container;
        }

    //------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onItemClick(final AdapterView<?> parent, final View itemView, final int itemIndex, final long itemId)
        {
        // When this listener is set on an AutoCompleteTextView, that view replaces its text with
        // the chosen suggestion before calling it, so the save picks up the chosen value.
        LocationHelper.saveLocationFields(autoCompleteView, textField, secondAutoCompleteView);
        LocationHelper.autofillLocation(activity, container, GameState.town); 
        }
    
    //------------------------------------------------------------------------------------------------------------------------
    }
