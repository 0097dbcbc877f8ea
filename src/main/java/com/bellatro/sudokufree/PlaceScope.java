/*
 * The same four names as PlaceLevel's first four, without UP and DOWN.
 */
package com.bellatro.sudokufree;

enum PlaceScope
    {
    WORLD,
    COUNTRY,
    REGION,
    CITY,
    };
