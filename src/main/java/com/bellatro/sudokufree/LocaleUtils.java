/*
 * Reads the device locale from the configuration and maps the app's language code to an English
 * country name.
 */
package com.bellatro.sudokufree;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

final class LocaleUtils {

    /**
     * From API 24 the first entry of the locale list, the user's top preference, is used; older
     * versions read the single locale field.
     */
    static Locale getLocale(Context context) {
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        return locale;
    }

    /**
     * Returns "" for EN, ES, FR, HI, PT, zh-rTW and any code not listed, so an empty name means no
     * country is assigned.
     */
    static String getCountryName() {
        String countryName = "";
        // This is the same lan_code string resource that LanguageTable.detectLanguage reads; it is
        // compared exactly and case-sensitively.
        String code = LanguageTable.getLanguageCode();

        if (code.contentEquals("EN")) {
        } else if (code.contentEquals("CS")) {
            countryName = "Czech Republic";
        } else if (code.contentEquals("DA")) {
            countryName = "Denmark";
        } else if (code.contentEquals("DE")) {
            countryName = "Germany";
        } else if (code.contentEquals("ES")) {
        } else if (code.contentEquals("FI")) {
            countryName = "Finland";
        } else if (code.contentEquals("FR")) {
        } else if (code.contentEquals("HI")) {
        } else if (code.contentEquals("IN")) {
            countryName = "Indonesia";
        } else if (code.contentEquals("IT")) {
            countryName = "Italy";
        } else if (code.contentEquals("JA")) {
            countryName = "Japan";
        } else if (code.contentEquals("KO")) {
            countryName = "South Korea";
        } else if (code.contentEquals("NL")) {
            countryName = "Netherlands";
        } else if (code.contentEquals("NO")) {
            countryName = "Norway";
        } else if (code.contentEquals("PL")) {
            countryName = "Poland";
        } else if (code.contentEquals("PT")) {
        } else if (code.contentEquals("RU")) {
            countryName = "Russia";
        } else if (code.contentEquals("SV")) {
            countryName = "Sweden";
        } else if (code.contentEquals("TR")) {
            countryName = "Turkey";
        } else if (code.contentEquals("zh-rCN")) {
            // Region codes use the resource-style "-r" form, so "zh-rCN" matches but "zh-CN" would
            // not.
            countryName = "China";
        } else if (code.contentEquals("zh-rTW")) {
        }

        return countryName;
    }

}
