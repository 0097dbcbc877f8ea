/*
 * Six constants: WORLD, COUNTRY, REGION and CITY, followed by UP and DOWN.
 */
package com.bellatro.sudokufree;

enum PlaceLevel
    {
    WORLD,
    COUNTRY,
    REGION,
    CITY,
    UP,
    DOWN
    }
