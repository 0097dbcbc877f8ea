/*
 * Packs a score, player id, name, mode and time into one delimited string and encrypts it with
 * AesCipher, and mails it so a player can recover it later. scanForRecord pulls candidate records
 * out of pasted text, and restoreRecord decrypts and parses them. A successful parse fills the
 * static recovered fields, which keep their -1 or null values until then.
 */
package com.bellatro.sudokufree;

import java.util.Date;

class ScoreRecordCodec {
	static long recoveredScore = -1L;
	static int recoveredPlayerId = -1;
	static String recoveredName;

	// Record layout: name,,,score::SU::key@@@playerId###mode&&&time
	static String encryptRecord(long score, int mode, int playerId, String name, long time) {
		try {
			String cstr = name + ",,," + score + "::SU::" + "RECOVERY_KEY" + "@@@"
					+ playerId + "###" + mode + "&&&" + time;
			// If encryption fails, the literal "Crypto Fail" is returned in place of the record.
			return AesCipher.encrypt("RECOVERY_KEY",cstr);
		} catch (Exception exception) {
			exception.printStackTrace();
			return "Crypto Fail";
		}
	}

	/**
	 * Keeps only 0-9, A-F and a-f, so whitespace, line breaks or other stray characters around the
	 * pasted record are dropped before it is decrypted.
	 */
	private static String keepHexDigits(String s) {
		StringBuilder stringbuilder = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c >= '0' && c <= '9')
				stringbuilder.append(c);
			if (c >= 'A' && c <= 'F')
				stringbuilder.append(c);
			if (c >= 'a' && c <= 'f')
				stringbuilder.append(c);
		}

		return stringbuilder.toString();
	}

	private static boolean restoreRecord(String s) {
		String decryptedString;
        try {
		  decryptedString = AesCipher.decrypt("RECOVERY_KEY",s);
        } catch (Exception e) {
		    e.printStackTrace();
		    return false;
        }
		// Each delimiter is found at its first occurrence and must come after the one before it,
		// so a name containing ",,," breaks the parse. Anything after "&&&" is ignored.
		int score_namedindex = decryptedString.indexOf(",,,");
		if (score_namedindex < 0)
			return false;
		String name = decryptedString.substring(0, score_namedindex);
		int score_startindex = decryptedString.indexOf("::SU::");
		if (score_startindex <= score_namedindex)
			return false;
		String score = decryptedString.substring(score_namedindex + 3,
				score_startindex);
		int score_endindex = decryptedString.indexOf("@@@");
		if (score_endindex <= score_startindex)
			return false;
		String key = decryptedString.substring(score_startindex + 6,
				score_endindex);
		int score_player_idindex = decryptedString.indexOf("###");
		if (score_player_idindex <= score_endindex)
			return false;
		String playerId = decryptedString.substring(score_endindex + 3,
				score_player_idindex);
		int score_game_modeindex = decryptedString.indexOf("&&&");
		if (score_game_modeindex <= score_player_idindex)
			return false;
		String gameMode = decryptedString.substring(score_player_idindex + 3,
				score_game_modeindex);
		// The fields are parsed only when the embedded key matches. A non-numeric id, score or
		// mode throws NumberFormatException to the caller after recoveredName has already been
		// set. The mode is parsed only as a check, and its value is discarded.
		if (key.contentEquals("RECOVERY_KEY")) {
			recoveredName = name;
			recoveredPlayerId = Integer.valueOf(playerId);
			recoveredScore = Long.valueOf(score);
			Integer.valueOf(gameMode);
			return true;
		}
		return false;
	}

	static void showScoreRecovery(long score, int playerId, String playerName) {
		Date date = new Date();
		// Opens an email chooser with no recipient. The record is wrapped in < > so that
		// scanForRecord can find it again in the pasted mail.
		EmailHelper.openEmailChooser(
				"",
				Main
						.getAppName()
						+ " "
						+ StringHelper
								.getResourceString(R.string.scorerecovery),
				StringHelper.getResourceString(R.string.savescoremsg) + "\n<"
						+ encryptRecord(score, 0, playerId, playerName, date.getTime()) + ">");
	}

	/**
	 * Tries each <...> segment in turn and stops at the first that restores. For "a<X>b<Y>" it
	 * tries X and then Y. Text with no '<' is tried once, from its start up to the first '>' or
	 * the end. A segment without a closing '>' runs to the end of the text.
	 */
	static boolean scanForRecord(String s) {
		int i = s.indexOf('<', 0);
		if (i < 0) {
			i = 0;
		} else {
			i = i + 1;
		}
		int j = s.indexOf('>', i);
		if (j < 0) {
			j = s.length();
		}
		while (i >= 0 && j >= i) {
			if (restoreRecord(keepHexDigits(s.substring(i, j))))
				return true;
			i = s.indexOf('<', i);
			if (i < 0) {
				break;
			}
			i = i + 1;
			j = s.indexOf('>', i);
			if (j < 0) {
				j = s.length();
			}
		}
		return false;
	}
}
