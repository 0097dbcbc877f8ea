package com.bellatro.sudokufree;

class EnumOrdinalMap {
	static final int[] directionOrdinals;
	static final int[] rankingAreaOrdinals;

	static {
		directionOrdinals = new int[PlaceLevel.values().length];
		try {
			directionOrdinals[PlaceLevel.UP.ordinal()] = 1;
		} catch (NoSuchFieldError nosuchfielderror) {
		}
		try {
			directionOrdinals[PlaceLevel.DOWN.ordinal()] = 2;
		} catch (NoSuchFieldError nosuchfielderror1) {
		}

		rankingAreaOrdinals = new int[PlaceScope.values().length];
		try {
			rankingAreaOrdinals[PlaceScope.WORLD.ordinal()] = 1;
		} catch (NoSuchFieldError nosuchfielderror2) {
		}
		try {
			rankingAreaOrdinals[PlaceScope.COUNTRY.ordinal()] = 2;
		} catch (NoSuchFieldError nosuchfielderror3) {
		}
		try {
			rankingAreaOrdinals[PlaceScope.REGION.ordinal()] = 3;
		} catch (NoSuchFieldError nosuchfielderror4) {
		}
		try {
			rankingAreaOrdinals[PlaceScope.CITY.ordinal()] = 4;
		} catch (NoSuchFieldError nosuchfielderror5) {
		}
	}
}
