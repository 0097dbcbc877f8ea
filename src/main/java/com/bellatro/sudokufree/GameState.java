/*
 * Holds static game and settings state that is read and written across the app, for instance by
 * the display-time and per-complete check boxes. loadSettings copies each key that saveSettings
 * writes from the private preferences file into these fields and restores a saved board.
 * saveSettings writes the same keys back and commits synchronously. resetSettings returns most
 * settings to their defaults in memory only and then starts a new game, so a later saveSettings
 * call is needed to persist the reset.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static app state. The settings fields are persisted in the "Bellatro_KL" preferences under short
 * keys.
 */
final class GameState {

	// ---------Serialized in Game State save/restore----------
	static final Board gameState = new Board();
	/**
	 * Stays true until loadSettings finds a non-empty saved game string and restores the board
	 * from it.
	 */
	static boolean newGame = true;
	// ---------Serialized in settings save/restore----------
	static int bestTime = Integer.MAX_VALUE;
	static int playerId = 0;
	static int gamesPlayed = 0;
	static int gamesCompleted = 0;
	static String country = "";
	static String region = "";
	static String town = "";
	static String playerName = "";
	static String remoteName = "";
	static String remoteCountry = "";
	static String remoteRegion = "";
	static String remoteTown = "";
	/**
	 * Starts at -1, but loadSettings falls back to 0 when the key is missing, and resetSettings
	 * also sets 0.
	 */
	static long remoteScore = -1L;
	static boolean adsPurchased = false;
	static int lastCountryCode = 0;
	static int backCount = 0;
	static long totalScore = 0L;
	static boolean undoUsed = false;
	/**
	 * Private like layoutStyle, so only the load, save and reset methods in this class touch it.
	 */
	private static String customBackground = "";
	static char pencilMarksEnabled = 0; // 0 = unset, Y = yes, N = no
	static int shareType = 0;
	static int shareFormat = 0;
	static int shareDestination = 0;
	static int nextEasy = 0;
	static int nextMedium = 0;
	static int nextHard = 0;
	static int nextExtreme = 0;
	static boolean highlightSource = true; // Highlight all occurrences of source value
	static boolean highlightErrors = true; // Highlight all errors
	static boolean showNoOccurrences = false;
	/**
	 * Persisted under euroconsmsg and left unchanged by resetSettings.
	 */
	static boolean euroConsentPending = true;
	static boolean themeSet = false;
	static boolean highlightSameValue = true;
	static int theme = 0;
	static boolean displayTime = false;
	static boolean displayPerComplete = false;
	static boolean ugcConsentPending = true;
	static boolean requestRate = true;
	private static int layoutStyle = 0;

	// =============================================================
	static void loadSettings(Context context) {
		// Settings
		final SharedPreferences settings = context.getSharedPreferences("Bellatro_KL", Context.MODE_PRIVATE);

		// Stored as a long and narrowed back to int; the Integer.MAX_VALUE default keeps the
		// no-best-time marker, which StatsView shows as the none text.
		bestTime = (int) settings.getLong("bt", Integer.MAX_VALUE);
		playerId = (int) settings.getLong("id", 0);
		gamesPlayed = settings.getInt("ga", 0);
		gamesCompleted = settings.getInt("gw", 0);
		country = settings.getString("co", "");
		region = settings.getString("re", "");
		town = settings.getString("to", "");
		playerName = settings.getString("na", "");
		remoteCountry = settings.getString("rco", "");
		remoteRegion = settings.getString("rre", "");
		remoteTown = settings.getString("rto", "");
		remoteName = settings.getString("rna", "");
		remoteScore = settings.getLong("rsc", 0L);
		adsPurchased = settings.getBoolean("aps", false);
		// The language is persisted as a locale code string and mapped back to a table index here;
		// saveSettings does the reverse with buildLocaleCode.
		lastCountryCode = LanguageTable.indexOfCode(settings.getString("laco", ""));
		backCount = settings.getInt("back", 0);
		totalScore = settings.getLong("totalscore", 0L);
		undoUsed = settings.getBoolean("undoused", false);
		// Elapsed play time lives in ElapsedTimer rather than in a field of this class.
		ElapsedTimer.setElapsed(settings.getLong("timetaken", 0L));
		layoutStyle = settings.getInt("layout", 0);
		customBackground = settings.getString("custom_bg", "");
		shareType = settings.getInt("share_type", 0);
		shareFormat = settings.getInt("share_format", 0);
		shareDestination = settings.getInt("share_destination", 0);
		nextEasy = settings.getInt("next_easy", 0);
		nextMedium = settings.getInt("next_medium", 0);
		nextHard = settings.getInt("next_hard", 0);
		nextExtreme = settings.getInt("next_extreme", 0);
		highlightSource = settings.getBoolean("highlight_src", true);
		highlightErrors = settings.getBoolean("high_errors", true);
		showNoOccurrences = settings.getBoolean("show_no_occ", false);
		displayTime = settings.getBoolean("display_time", false);
		displayPerComplete = settings.getBoolean("display_per_complete", false);
		String loadString = settings.getString("game_state", "");
		// An empty string means no saved game, which leaves both the board and newGame untouched.
		if(loadString.length() > 0) {
			gameState.restore(loadString);
			newGame = false;
		}
		euroConsentPending = settings.getBoolean("euroconsmsg", true);
		themeSet = settings.getBoolean("theme_set", false);
		highlightSameValue = settings.getBoolean("high_same_val", true);
		theme = settings.getInt("theme", 0);
		ugcConsentPending = settings.getBoolean("ugcconsmsg", true);
		requestRate = settings.getBoolean("requestRate", true);
		// The char is stored as its int code under PME, so 0, Y and N round-trip unchanged.
		pencilMarksEnabled = (char) settings.getInt("PME", 0);

	} // loadSettings

	// =============================================================
	static boolean saveSettings(Context context) {
		// Must open the same preferences file and use the same keys as loadSettings, or values
		// written here are never read back.
		final SharedPreferences settings = context.getSharedPreferences("Bellatro_KL", Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = settings.edit();

		editor.putLong("bt", bestTime);
		editor.putLong("id", playerId);
		editor.putInt("ga", gamesPlayed);
		editor.putInt("gw", gamesCompleted);
		editor.putString("co", country);
		editor.putString("re", region);
		editor.putString("to", town);
		editor.putString("na", playerName);
		editor.putString("rco", remoteCountry);
		editor.putString("rre", remoteRegion);
		editor.putString("rto", remoteTown);
		editor.putString("rna", remoteName);
		editor.putLong("rsc", remoteScore);
		editor.putBoolean("aps", adsPurchased);
		editor.putString("laco", LanguageTable.buildLocaleCode(lastCountryCode));
		editor.putInt("back", backCount);
		editor.putLong("totalscore", totalScore);
		editor.putBoolean("undoused", undoUsed);
		// The board is serialized on every save, so the game in progress survives a restart along
		// with its timetaken value.
		editor.putString("game_state", gameState.serialize(1, false));
		editor.putLong("timetaken", ElapsedTimer.getElapsed());
		editor.putInt("layout", layoutStyle);
		editor.putString("custom_bg", customBackground);
		editor.putInt("share_type", shareType);
		editor.putInt("share_format", shareFormat);
		editor.putInt("share_destination", shareDestination);
		editor.putInt("next_easy", nextEasy);
		editor.putInt("next_medium", nextMedium);
		editor.putInt("next_hard", nextHard);
		editor.putInt("next_extreme", nextExtreme);
		editor.putBoolean("highlight_src", highlightSource);
		editor.putBoolean("show_no_occ", showNoOccurrences);
		editor.putBoolean("euroconsmsg", euroConsentPending);
		editor.putBoolean("theme_set", themeSet);
		editor.putBoolean("high_same_val", highlightSameValue);
		editor.putBoolean("high_errors", highlightErrors);
		editor.putBoolean("display_time", displayTime);
		editor.putBoolean("display_per_complete", displayPerComplete);
		editor.putInt("theme", theme);
		editor.putBoolean("ugcconsmsg", ugcConsentPending);
		editor.putBoolean("requestRate", requestRate);
		editor.putInt("PME", pencilMarksEnabled);

		// commit writes synchronously and returns false if the write fails, and that result is
		// passed on to the caller.
		return editor.commit();

	} // saveSettings

	// =============================================================
	static void resetSettings(Activity activity) {
		// Fields not assigned below keep their values: bestTime, playerId, gamesPlayed,
		// gamesCompleted, totalScore, newGame and both consent flags. Nothing is written to
		// preferences here, and the activity must be a Main for the final startNewGame call.
		country = "";
		region = "";
		town = "";
		playerName = "";
		remoteCountry = "";
		remoteRegion = "";
		remoteTown = "";
		remoteName = "";
		// Set to 0, not to the -1 initializer.
		remoteScore = 0L;
		adsPurchased = false;
		lastCountryCode = 0;
		backCount = 0;
		undoUsed = false;
		ElapsedTimer.setElapsed(0L);
		layoutStyle = 0;
		customBackground = "";
		shareType = 0;
		shareFormat = 0;
		shareDestination = 0;
		nextEasy = 0;
		nextMedium = 0;
		nextHard = 0;
		nextExtreme = 0;
		highlightSource = true;
		highlightErrors = true;
		showNoOccurrences = false;
		displayTime = false;
		displayPerComplete = false;
		themeSet = false;
		highlightSameValue = true;
		theme = 0;
		requestRate = true;
		pencilMarksEnabled = 0;
		((Main)activity).startNewGame();
	}
}
