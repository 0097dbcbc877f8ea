/*
 * Holds up to 20 locale codes in three parallel arrays, each split into a base and an optional
 * variant joined by "-r". It also keeps a separate language index taken from the lan_code string
 * resource. Entries are appended in order, and codes are looked up and rebuilt through the same
 * "-r" split.
 */
package com.bellatro.sudokufree;

final class LanguageTable {

    final static String[] fullCodes = new String[20];
    final static String[] baseCodes = new String[20];
    final static String[] variantCodes = new String[20];
    /**
     * Number of filled slots; slots at count and above are stale or null.
     */
    static int count = 0;
    /**
     * Starts at 0 and keeps its value when detectLanguage sees a code it doesn't list.
     */
    private static int languageIndex = 0;

    /**
     * Splits "zh-rTW" into base "zh" and variant "TW" and needs both to match; a code without "-r"
     * matches the first entry with that base, whatever its variant. No match returns 0, the same
     * as a match on the first entry.
     */
    static int indexOfCode(String code) {
        if (code.contains("-r")) {
            int i = code.indexOf("-r");
            String base = code.substring(0, i);
            String variant = code.substring(i + 2);
            for (i = 0; i < count; ++i) {
                if (baseCodes[i].equals(base) && variantCodes[i].equals(variant)) {
                    return i;
                }
            }
        } else {
            for (int i = 0; i < count; ++i) {
                if (baseCodes[i].equals(code)) {
                    return i;
                }
            }
        }
        return 0;
    }

    static int getLanguageIndex() {
        return languageIndex;
    }

    static String getLanguageCode() {
        return StringHelper.getResourceString(R.string.lan_code);
    }

    /**
     * Maps the lan_code resource to a number from 1 to 20 by exact, case-sensitive comparison.
     */
    static void detectLanguage() {
        String code = StringHelper.getResourceString(R.string.lan_code);
        if (code.contentEquals("EN")) {
            languageIndex = 1;
        } else if (code.contentEquals("CS")) {
            languageIndex = 2;
        } else if (code.contentEquals("DA")) {
            languageIndex = 3;
        } else if (code.contentEquals("DE")) {
            languageIndex = 4;
        } else if (code.contentEquals("ES")) {
            languageIndex = 5;
        } else if (code.contentEquals("FI")) {
            languageIndex = 6;
        } else if (code.contentEquals("FR")) {
            languageIndex = 7;
        } else if (code.contentEquals("IN")) {
            languageIndex = 8;
        } else if (code.contentEquals("IT")) {
            languageIndex = 9;
        } else if (code.contentEquals("JA")) {
            languageIndex = 10;
        } else if (code.contentEquals("KO")) {
            languageIndex = 11;
        } else if (code.contentEquals("NL")) {
            languageIndex = 12;
        } else if (code.contentEquals("NO")) {
            languageIndex = 13;
        } else if (code.contentEquals("PL")) {
            languageIndex = 14;
        } else if (code.contentEquals("PT")) {
            languageIndex = 15;
        } else if (code.contentEquals("RU")) {
            languageIndex = 16;
        } else if (code.contentEquals("SV")) {
            languageIndex = 17;
        } else if (code.contentEquals("TR")) {
            languageIndex = 18;
        } else if (code.contentEquals("zh-rCN")) {
            languageIndex = 19;
        } else if (code.contentEquals("zh-rTW")) {
            languageIndex = 20;
        }
    }

    /**
     * Inverse of the split in indexOfCode: ("zh", "CN") gives "zh-rCN", while an empty variant
     * gives the base alone; the variant must not be null.
     */
    static String buildLocaleCode(int index) {
        if (variantCodes[index].length() == 0) {
            return baseCodes[index];
        } else {
            return baseCodes[index] + "-r" + variantCodes[index];
        }
    }

    /**
     * Writes slot count and advances it; a 21st call without resetLanguages throws
     * ArrayIndexOutOfBoundsException.
     */
    static void addLanguage(String fullCode, String baseCode, String variantCode) {
        fullCodes[count] = fullCode;
        baseCodes[count] = baseCode;
        variantCodes[count] = variantCode;
        ++count;
    }

    /**
     * Only the counter is cleared; old entries stay until addLanguage overwrites them.
     */
    static void resetLanguages() {
        count = 0;
    }

}
