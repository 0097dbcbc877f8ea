/*
 * Builds the leaderboard-details form and fills its suggestion lists from CityLocator tables.
 * Within regionNames and majorCityNames rows, column 0 is a country index and column 1 a name.
 * cityCoordinates rows hold country, region and city names in columns 0 to 2. Field values flow
 * into GameState through saveLocationFields, and autofillLocation works the other way, filling
 * blank country or region fields back from a city name.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

final class LocationHelper {
    static void refreshLocationFields(Activity activity) {
        // Nothing is done unless a city update reports success. The field update is then posted to
        // the UI thread, so this method can be called off that thread.
        if (activity != null && CityLocator.updateCityFromCurrentActivity()) {
            final AutoCompleteTextView country = (AutoCompleteTextView) activity.findViewById(R.id.country);
            final EditText region = (EditText) activity.findViewById(R.id.region);
            final EditText town = (EditText) activity.findViewById(R.id.town);
            activity.runOnUiThread(new FieldRestoreRunnable(country, region, town));
        }
    }

    static void populateLocationLists(Activity activity, View root) {
        // With a known country, suggestions are filtered by that country's index. Otherwise the
        // full region and town tables are offered.
        if (TextChecks.isNotBlank(GameState.country)) {
            populateRegionListForCountry(activity, root, Countries.countryIndex(GameState.country));
            populateTownListForCountry(activity, root, Countries.countryIndex(GameState.country));
        } else {
            populateTownList(activity, root);
            populateRegionList(activity, root);
        }
    }

    static void showLeaderboardDetailsView(Activity activity, int viewId) {
        boolean inflated = NavigationHelper.push(activity, R.id.enter_leaderboard_details_view, 23, viewId, 10, false, new LeaderboardDetailsCloseCallback(activity));
        // If NavigationHelper.push reports the view was not pushed, nothing is inflated and no
        // listeners are attached.
        if (!inflated) {
            return;
        }

        FrameLayout frameRoot = (FrameLayout) activity.findViewById(R.id.frameroot);
        ViewGroup root = (ViewGroup) Main.layoutInflater.inflate(R.layout.leaderboard_detailsview, frameRoot);
        TextView title = (TextView) root.findViewById(R.id.title);
        title.setText(StringHelper.getResourceString(R.string.leaderboard));

        final EditText name = (EditText) root.findViewById(R.id.yourname);
        name.setText(GameState.playerName);

        ArrayAdapter<String> countryAdapter = new ArrayAdapter<String>(activity, R.layout.list_item, Countries.countryNames);
        final AutoCompleteTextView countryView = (AutoCompleteTextView) root.findViewById(R.id.country);
        final EditText regionView = (EditText) root.findViewById(R.id.region);
        final AutoCompleteTextView townView = (AutoCompleteTextView) root.findViewById(R.id.town);
        countryView.setAdapter(countryAdapter);
        // A blank country takes the device locale's country name, and that value is written into
        // GameState before the lists are built.
        if (TextChecks.isBlank(GameState.country)) {
            GameState.country = LocaleUtils.getCountryName();
        }
        countryView.setText(GameState.country);
        countryView.setOnFocusChangeListener(new FocusHideListener(countryView, regionView, townView, activity, root));
        regionView.setText(GameState.region);
        townView.setText(GameState.town);
        townView.setOnFocusChangeListener(new FocusLostSaver(countryView, regionView, townView, activity, root));
        // Called after the country default above, so the suggestion lists are filtered by the
        // country that is shown.
        populateLocationLists(activity, root);
        townView.setOnItemClickListener(new SuggestionItemClickListener(countryView, regionView, townView, activity, root));

        Button autofill = (Button) root.findViewById(R.id.autofill);
        autofill.setOnClickListener(new LocationPermissionClickListener(activity));

        Button done = (Button) root.findViewById(R.id.done);
        done.setOnClickListener(new SubmitClickListener(root, name, countryView, regionView, townView, activity));
    }

    static void removeLeaderboardDetailsView(Activity activity) {
        if (activity != null) {
            View page = activity.findViewById(R.id.enter_leaderboard_details_view);
            if (page != null) {
                ViewGroup parent = (ViewGroup) page.getParent();
                // Removes every child of the page's parent, not just the page itself.
                parent.removeAllViews();
            }
        }
    }

    /**
     * Offers every region name. The adapter is set only when the table has at least one row.
     */
    static void populateRegionList(Activity activity, View root) {
        if (activity != null) {
            ArrayList regionList = new ArrayList();
            int count = 0;

            for (int i = 0; i < CityLocator.regionNames.length; i++) {
                regionList.add((String) CityLocator.regionNames[i][1]);
                ++count;
            }

            if (count > 0) {
                // The raw ArrayList and ArrayAdapter are unchecked, but the casts above ensure
                // only Strings are added.
                ArrayAdapter listAdapter = new ArrayAdapter(activity, R.layout.list_item, regionList);
                AutoCompleteTextView region = (AutoCompleteTextView) root.findViewById(R.id.region);
                if (region != null) {
                    region.setAdapter(listAdapter);
                }
            }
        }
    }

    static void populateRegionListForCountry(Activity activity, View root, int countryIndex) {
        if (activity != null) {
            ArrayList regionList = new ArrayList();
            int count = 0;

            for (int i = 0; i < CityLocator.regionNames.length; i++) {
                // Keeps only rows whose column 0 equals countryIndex. For example, with index 5,
                // rows [5, A] and [3, B] yield just A.
                if (((Integer) CityLocator.regionNames[i][0]).intValue() == countryIndex) {
                    regionList.add((String) CityLocator.regionNames[i][1]);
                    ++count;
                }
            }

            // When no region matches, no adapter is set, so whatever adapter the field already had
            // stays in place.
            if (count > 0) {
                ArrayAdapter adapter = new ArrayAdapter(activity, R.layout.list_item, regionList);
                AutoCompleteTextView region = (AutoCompleteTextView) root.findViewById(R.id.region);
                if (region != null) {
                    region.setAdapter(adapter);
                }
            }
        }
    }

    static void saveLocationFields(EditText countryInput, EditText regionInput, EditText townInput) {
        // Each field passes through StringHelper.replaceChar with '#' and StringHelper.truncate
        // with 18. GameState therefore holds the processed text, not the raw input.
        GameState.country = StringHelper.truncate(18, StringHelper.replaceChar(countryInput.getText().toString(), '#'));
        GameState.region = StringHelper.truncate(18, StringHelper.replaceChar(regionInput.getText().toString(), '#'));
        GameState.town = StringHelper.truncate(18, StringHelper.replaceChar(townInput.getText().toString(), '#'));
    }

    static void autofillLocation(Activity activity, View root, String cityName) {
        // Returns at once when both country and region are already set, so user-entered values are
        // never replaced.
        if (activity != null && (TextChecks.isBlank(GameState.country) || TextChecks.isBlank(GameState.region))) {

            int i;
            for (i = 0; i < CityLocator.cityCoordinates.length; i++) {
                // contentEquals makes this an exact, case-sensitive match on the city name in
                // column 2.
                if (((String) CityLocator.cityCoordinates[i][2]).contentEquals(cityName)) {
                    // Each blank is filled from the first matching row only. Once filled it is no
                    // longer blank, so later rows with the same city leave it alone.
                    if (TextChecks.isBlank(GameState.country)) {
                        GameState.country = (String) CityLocator.cityCoordinates[i][0];
                        AutoCompleteTextView country = (AutoCompleteTextView) root.findViewById(R.id.country);
                        if (country != null) {
                            country.setText(GameState.country);
                        }
                    }
                    if (TextChecks.isBlank(GameState.region)) {
                        GameState.region = (String) CityLocator.cityCoordinates[i][1];
                        AutoCompleteTextView region = (AutoCompleteTextView) root.findViewById(R.id.region);
                        if (region != null) {
                            region.setText(GameState.region);
                        }
                    }
                }
            }

            // Second pass: a major city can still supply the country, looked up by index in
            // Countries.countryNames, when the first pass left it blank. The region is never set
            // here.
            for (i = 0; i < CityLocator.majorCityNames.length; i++) {
                if (((String) CityLocator.majorCityNames[i][1]).contentEquals(cityName) && TextChecks.isBlank(GameState.country)) {
                    GameState.country = Countries.countryNames[((Integer) CityLocator.majorCityNames[i][0]).intValue()];
                    AutoCompleteTextView country = (AutoCompleteTextView) root.findViewById(R.id.country);
                    if (country != null) {
                        country.setText(GameState.country);
                    }
                }
            }
        }
    }

    /**
     * Offers every major city name regardless of country, and sets an adapter only when the table
     * is non-empty.
     */
    static void populateTownList(Activity activity, View root) {
        if (activity != null) {
            ArrayList cityList = new ArrayList();
            int count = 0;

            for (int i = 0; i < CityLocator.majorCityNames.length; i++) {
                cityList.add((String) CityLocator.majorCityNames[i][1]);
                ++count;
            }

            if (count > 0) {
                ArrayAdapter listAdapter = new ArrayAdapter(activity, R.layout.list_item, cityList);
                AutoCompleteTextView town = (AutoCompleteTextView) root.findViewById(R.id.town);
                if (town != null) {
                    town.setAdapter(listAdapter);
                }
            }
        }
    }

    static void populateTownListForCountry(Activity activity, View root, int countryIndex) {
        if (activity != null) {
            ArrayList cityList = new ArrayList();
            int count = 0;

            for (int i = 0; i < CityLocator.majorCityNames.length; i++) {
                // Same filter as populateRegionListForCountry, applied to majorCityNames. As
                // there, an empty result leaves the town field's existing adapter unchanged.
                if (((Integer) CityLocator.majorCityNames[i][0]).intValue() == countryIndex) {
                    cityList.add((String) CityLocator.majorCityNames[i][1]);
                    ++count;
                }
            }

            if (count > 0) {
                ArrayAdapter adapter = new ArrayAdapter(activity, R.layout.list_item, cityList);
                AutoCompleteTextView town = (AutoCompleteTextView) root.findViewById(R.id.town);
                if (town != null) {
                    town.setAdapter(adapter);
                }
            }
        }
    }
}
