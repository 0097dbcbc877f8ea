package com.bellatro.sudokufree;

class EnumOrdinalMap {
	static final int[] directionOrdinals;
	static final int[] rankingAreaOrdinals;

	static {
		directionOrdinals = new int[Direction.values().length];
		try {
			directionOrdinals[Direction.UP.ordinal()] = 1;
		} catch (NoSuchFieldError nosuchfielderror) {
		}
		try {
			directionOrdinals[Direction.DOWN.ordinal()] = 2;
		} catch (NoSuchFieldError nosuchfielderror1) {
		}

		rankingAreaOrdinals = new int[RankingArea.values().length];
		try {
			rankingAreaOrdinals[RankingArea.WORLD.ordinal()] = 1;
		} catch (NoSuchFieldError nosuchfielderror2) {
		}
		try {
			rankingAreaOrdinals[RankingArea.COUNTRY.ordinal()] = 2;
		} catch (NoSuchFieldError nosuchfielderror3) {
		}
		try {
			rankingAreaOrdinals[RankingArea.REGION.ordinal()] = 3;
		} catch (NoSuchFieldError nosuchfielderror4) {
		}
		try {
			rankingAreaOrdinals[RankingArea.CITY.ordinal()] = 4;
		} catch (NoSuchFieldError nosuchfielderror5) {
		}
	}
}
