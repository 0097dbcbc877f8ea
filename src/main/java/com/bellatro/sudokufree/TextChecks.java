package com.bellatro.sudokufree;

/**
 * Checks on the player's text fields (name, country, region, town) used by the online screens.
 */
final class TextChecks {

    /** True when the string is null, empty or only white space. */
    static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** True when the string is null or empty. */
    static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** True when the string holds more than white space. */
    static boolean isNotBlank(String s) {
        return !isBlank(s);
    }

    /** True when the field has been given a value (not null and not empty). */
    static boolean isSet(String s) {
        return !isEmpty(s);
    }
}
