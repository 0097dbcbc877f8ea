/*
 * Builds two lookup tables, indexed by enum ordinal, that give each PlaceLevel and PlaceScope
 * constant a fixed small number starting at 1. Both are filled once during static initialisation,
 * and any slot not set stays 0.
 */
package com.bellatro.sudokufree;

class EnumOrdinalMap {
	static final int[] directionOrdinals;
	static final int[] rankingAreaOrdinals;

	static {
		directionOrdinals = new int[PlaceLevel.values().length];
		// Each store sits in its own try, so a constant that is missing at runtime leaves its slot
		// at 0 without stopping the remaining entries or failing class initialisation.
		try {
			directionOrdinals[PlaceLevel.UP.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			directionOrdinals[PlaceLevel.DOWN.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) {
		}

		rankingAreaOrdinals = new int[PlaceScope.values().length];
		try {
			rankingAreaOrdinals[PlaceScope.WORLD.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			rankingAreaOrdinals[PlaceScope.COUNTRY.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			rankingAreaOrdinals[PlaceScope.REGION.ordinal()] = 3;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			rankingAreaOrdinals[PlaceScope.CITY.ordinal()] = 4;
		} catch (NoSuchFieldError ignored) {
		}
	}
}
