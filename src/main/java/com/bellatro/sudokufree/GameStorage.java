/*
 * Saves and loads games as text files in the app's private "games" directory, which getDir creates
 * when needed. A save is a tag holding the elapsed time and a SHA-1 hex digest of a fixed string
 * plus that time, then a colon, then the board's serialized state. Loading reads the file and
 * re-derives the digest from the stored time. It restores the timer and game state only when that
 * digest equals the stored one. A failure at any step gives false, or null from the raw read.
 */
package com.bellatro.sudokufree;

import android.app.Activity;
import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

class GameStorage {

    /**
     * Returns the file's contents, or null when opening or reading throws an IOException,
     * including a missing file.
     */
    private static String readGameFile(Activity activity, String fileName) {
        String gameString = null;
        try {
            File dir = activity.getDir("games", Context.MODE_PRIVATE);
            File file = new File(dir, fileName);
            FileInputStream fileInputStream = new FileInputStream(file);
            char[] chars = new char[(int) (fileInputStream.getChannel().size() + 10)];
            int i = 0;
            while (true) {
                int read = fileInputStream.read();
                if (read == -1) {
                    break;
                }
                // Each byte becomes one char of equal value 0 to 255, so the text is taken byte
                // for byte rather than decoded; the buffer is the file length plus ten spare
                // chars.
                chars[i] = (char) read;
                i++;
            }
            fileInputStream.close();
            gameString = String.valueOf(chars, 0, i);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return gameString;
    }

    /**
     * Builds "VX<time>,LJ<digest>,"; with an elapsed time of 1234 this is "VX1234,LJ", then the
     * hex digest of the fixed string plus "1234", then a comma.
     */
    private static String makeSaveTag() {
        long timeInHundredths = ElapsedTimer.getElapsed();
        String saveTag = "VX" + timeInHundredths + ",LJ";
        String touchString = "SAVE_SALT_PLACEHOLDER" + timeInHundredths;
        String touch = StringHelper.sha1Hex(touchString);
        saveTag = saveTag + touch + ",";
        return saveTag;
    }

    /**
     * loadFromSaveString takes everything after the first ':' as the board state, so the tag must
     * stay free of colons.
     */
    private static String buildSaveString(Board board) {
        String saveTag = makeSaveTag();
        String gameState = board.serialize(1, false);
        String gameString = saveTag + ":" + gameState;
        return gameString;
    }

    /**
     * Creates or overwrites the named file, with text encoded in the platform default charset;
     * true once written and closed, false on any IOException.
     */
    private static boolean writeGameFile(Activity activity, String gameString, String fileName) {
        try {
            File dir = activity.getDir("games", Context.MODE_PRIVATE);
            File file = new File(dir, fileName);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(gameString.getBytes());
            fileOutputStream.flush();
            fileOutputStream.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Stamps the save with the current elapsed time; the result is writeGameFile's success flag.
     */
    static boolean saveGame(Activity activity, Board board, String fileName) {
        String gameString = buildSaveString(board);
        return writeGameFile(activity, gameString, fileName);
    }

    /**
     * False when the file can't be read or its contents fail the checks in loadFromSaveString.
     */
    static boolean loadGame(Activity activity, String fileName) {
        boolean gameLoaded = false;
        String gameString = readGameFile(activity, fileName);
        if (gameString != null) {
            gameLoaded = loadFromSaveString(gameString);
        }
        return gameLoaded;
    }

    /**
     * Returns the text after the first occurrence of key up to the next comma, or "" if either is
     * missing; from "VX1234,LJab12,:..." the key "VX" gives "1234" and "LJ" gives "ab12".
     */
    private static String extractField(String source, String key) {
        int index = source.indexOf(key);
        if (index < 0) {
            return "";
        } else {
            String value = source.substring(index + key.length());
            int commaIndex = value.indexOf(",");
            if (commaIndex < 0) {
                return "";
            } else {
                return value.substring(0, commaIndex);
            }
        }
    }

    private static boolean loadFromSaveString(String gameString) {
        if (gameString.length() > 0) {
            // Counted before any check below, so it rises even when the load then returns false.
            GameState.gamesPlayed++;
            long timeInHundredths;
            try {
                String timeString = extractField(gameString, "VX");
                // An empty or non-numeric VX field makes Long.decode throw, which ends the load
                // with false.
                timeInHundredths = Long.decode(timeString);
            } catch (Exception e) {
                return false;
            }
            String touchString = "SAVE_SALT_PLACEHOLDER" + timeInHundredths;
            String touch = StringHelper.sha1Hex(touchString);
            String touchTag = extractField(gameString, "LJ");
            // The digest is recomputed from the stored time, so a changed time or digest fails
            // this exact match and nothing is restored.
            boolean touchIsValid = touchTag.contentEquals(touch);
            if (touchIsValid) {
                // The timer is set only after the digest matches, and before the board restore, so
                // it stays set even if restore returns false.
                ElapsedTimer.setElapsed(timeInHundredths);
                String serialString = gameString.substring(gameString.indexOf(':') + 1);
                return GameState.gameState.restore(serialString);
            } else {
                return false;
            }
        }
        return false;
    }

}
