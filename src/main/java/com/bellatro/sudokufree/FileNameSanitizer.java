/*
 * Strips characters unsafe for file names from a string, one character at a time.
 */
package com.bellatro.sudokufree;

final class FileNameSanitizer {

    static String sanitizeFileName(String name) {
        String invalidChars = "|\\?*<\":>+[]/'";
        StringBuilder sanitizedName = new StringBuilder();
        int index = 0;
        while (index < name.length()) {
            // Drops any character listed in invalidChars; for example "my/game:1" becomes
            // "mygame1".
            if (!invalidChars.contains(name.substring(index, index + 1))) {
                sanitizedName.append(name.charAt(index));
            }
            index++;
        }
        return sanitizedName.toString();
    }

}
