/*
 * Small string utilities: localized resource lookup through whichever tracked activity is alive,
 * URL encoding, digit grouping, display width, lenient parsing, truncation, SHA-1 hex hashing and
 * character replacement. Failures are swallowed and become an empty string or zero.
 */
package com.bellatro.sudokufree;

import android.app.Activity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

final class StringHelper {

	static String getResourceString(int id) {
		final Activity activity = ActivityRef.getCurrentActivity().get();
		if(activity != null)
			return activity.getResources().getString(id);

		final Activity secondaryActivity = ActivityRef.getSecondaryActivity().get();
		if(secondaryActivity != null)
			return secondaryActivity.getResources().getString(id);

		// With neither the current nor the secondary activity alive, the lookup yields an empty
		// string.
		return "";
	}

	// =============================================================
	static String urlEncode(String msg) {
		String result = "";
		try {
			result = URLEncoder.encode(msg, "UTF-8");
		}
		catch(UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Stays empty if the UTF-8 encoding is reported as unsupported.
		return result;
	}

	// =============================================================
	static String formatThousands(String s) {
		StringBuilder sb = new StringBuilder();
		int counter = 0;
		if(s.length() > 0) {
			// Walks leftward from the last character and inserts a comma before every fourth, so
			// 1234567 becomes 1,234,567; an empty input returns empty.
			for(int i = s.length() - 1; i >= 0; i--) {
				if(counter == 3) {
					sb.insert(0, ',');
					counter = 0;
				}
				sb.insert(0, s.charAt(i));
				counter++;
			}
		}
		return sb.toString();

	} // formatThousands

	// =============================================================
	// True width: a character with code above 256 (Asian mostly) is wide
	static int displayWidth(String s) {
		int count = 0;
		for(int i = 0; i < s.length(); i++) {
			// For example, ab followed by one character above code 256 measures 4.
			if(s.charAt(i) > 256)
				count += 2;
			else
				count += 1;
		}
		return count;
	}

	// =============================================================
	static int parseIntOrZero(String v) {
		try {
			// Any failure, including null, empty or non-numeric input such as 12a, yields 0.
			return Integer.parseInt(v);
		} catch(Exception x) {

		}
		return 0;
	}

	// =============================================================
	static String truncate(int maxLength, String in) {
		// Strings shorter than maxLength come back unchanged; longer ones are cut to exactly
		// maxLength characters.
		if(in.length() < maxLength)
			return in;
		return in.substring(0, maxLength);
	}

	// =============================================================
	static String sha1Hex(String toHash) {
		String hash = "";
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA-1");
			// ISO-8859-1 gives one byte per character. Characters outside Latin-1 become '?', one
			// for a character written as two chars.
			digest.update(toHash.getBytes("iso-8859-1"));
			hash = toHex(digest.digest());
		} catch (NoSuchAlgorithmException x) {
			x.printStackTrace();
		} catch (UnsupportedEncodingException uex) {
			uex.printStackTrace();
		}
		// Returns 40 lowercase hex digits, or an empty string if SHA-1 or the charset is
		// unavailable.
		return hash;
	}

	// =============================================================
	private static String toHex(byte[] buf) {
		final StringBuilder result = new StringBuilder();
		for(byte b: buf) {
			int halfbyte = (b >>> 4) & 0x0F;
			int two_halfs = 0;
			// The loop body runs twice per byte, first for the high nibble and then for the low
			// one, so byte 0x3F becomes 3f.
			do {
				if((0 <= halfbyte) && (halfbyte <= 9))
					result.append((char) ('0' + halfbyte));
				else
					result.append((char) ('a' + (halfbyte - 10)));
				halfbyte = b & 0x0F;
			} while(two_halfs++ < 1);
		}
		return result.toString();
	}

	// =============================================================
	static String replaceChar(String in, char ch) {
		final char[] charArr1 = new char[1];
		charArr1[0] = ch;
		// Returns the same string instance when ch is absent; otherwise every ch becomes an
		// underscore, so a,b with a comma gives a_b.
		if(!in.contains(new String(charArr1))) // Only replace if matching characters are found
			return in;
		final StringBuilder sb = new StringBuilder();
		for(int i = 0; i < in.length(); i++) {
			if(in.charAt(i) == ch)
				sb.append('_');
			else
				sb.append(in.charAt(i));
		}
		return sb.toString();

	} // replaceChar

}
