package com.bellatro.sudokufree;

final class OrdinalSuffixes {
	static String getOrdinalSuffix(long l) {
		int i = LanguageTable.getLanguageIndex();
		switch (i) {
		default:
			return "";

		case 1:
			return englishOrdinalSuffix(l);

		case 4:
			return dotSuffix();

		case 9:
			return degreeSuffix();

		case 7:
			return frenchOrdinalSuffix(l);
		}
	}

	private static String englishOrdinalSuffix(long l) {
		long lastTwoDigits = l % 100L;
		int lastDigit = (int) l % 10;
		if (lastTwoDigits - (long) lastDigit == 10L)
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
		String dotSuffix = ".";
		return dotSuffix;
	}

	private static String degreeSuffix() {
		String degreeSuffix = " \u00b0";
		return degreeSuffix;
	}

	private static String frenchOrdinalSuffix(long l) {
		String frenchOrdinalSuffix;
		if (l == 1L)
			frenchOrdinalSuffix = "er";
		else
			frenchOrdinalSuffix = "\u00e8me";
		return frenchOrdinalSuffix;
	}
}
