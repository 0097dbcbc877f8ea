/*
 * Returns the suffix written after a rank number for the current language, chosen by
 * LanguageTable's language index, with an empty string for any index not handled. Only some
 * indices look at the rank value itself.
 */
package com.bellatro.sudokufree;

final class OrdinalSuffixes {
	static String getOrdinalSuffix(long rank) {
		switch (LanguageTable.getLanguageIndex()) {
		default:
			return "";

		case 1:
			return englishOrdinalSuffix(rank);

		case 4:
			return dotSuffix();

		case 9:
			return degreeSuffix();

		case 7:
			return frenchOrdinalSuffix(rank);
		}
	}

	private static String englishOrdinalSuffix(long rank) {
		// Ranks ending in 11, 12 or 13 leave a difference of exactly 10, so they take "th". For
		// example 112 gives 12 - 2 = 10, while 22 gives 20 and falls through to "nd".
		long lastTwoDigits = rank % 100L;
		int lastDigit = (int) rank % 10;
		if (lastTwoDigits - lastDigit == 10L)
			return "th";
		switch (lastDigit) {
		case 1:
			return "st";

		case 2:
			return "nd";

		case 3:
			return "rd";

		default:
			return "th";
		}
	}

	private static String dotSuffix() {
		return ".";
	}

	private static String degreeSuffix() {
		return " \u00b0";
	}

	private static String frenchOrdinalSuffix(long rank) {
		String frenchOrdinalSuffix;
		// Only rank 1 takes "er"; every other rank takes "ème".
		if (rank == 1L)
			frenchOrdinalSuffix = "er";
		else
			frenchOrdinalSuffix = "\u00e8me";
		return frenchOrdinalSuffix;
	}
}
