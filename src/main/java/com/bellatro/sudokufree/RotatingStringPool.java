/*
 * Holds a fixed array of 40 strings whose entry 0 is empty, and one static method that steps the
 * selector GameState.nextExtreme forward and returns it. The position lives in GameState rather
 * than in this class, so every caller moves one shared position.
 */
package com.bellatro.sudokufree;

//----------------------------------------------------------------------------------------------------------------------------

class RotatingStringPool
    {
    // A pool of string codes with a selector, kept in GameState, that cycles through them. Index 0 is an empty entry and is
    // never selected by advanceIndex().

    static final String[] codes = 
    {
    "", 
    "kANr86oFb5MEyA06gkCiGO0o8Q5NBeM",
    "5m5xyq981mppgCMDsAi0Ozw1f8J40EO",
    "pI54Ibw2j3dNBm9k2wG4Mnb4lri2xcG",
    "bxB9xAjEbI2wKaCgzolMp8xkMGai2oM",
    "O4Hwc2xdsl0McSAhiCyawDoEh4V4waw",
    
    "iOlm0h0IKA2oMpHgmlbG2Oegn2eq18K",
    "oI5UR02b8kCIo1uEEHb9okoC4gLCo1g",
    "pGy1qwbAAM0JiJExwM2EaQ9pCN9ls9w",
    "pN9m8a5gh35X6g1zdx6R19mN5Bc2Uaw",
    "n92No9FR8Qnln6145byJ5wED8N4o500",
    
    "9awO5gDx8jMEGim6l0n5yU50nylJaw0",
    "m1aEE4ihCU0n8I6m5iZB3a8aHC1uwBk",
    "5g1xAh9jNhhxu8mzw1s2E2AV6hwJsj0",
    "195wbIO6aBQBGxeGq!4H02op1aUo1q8",
    "y6lxuJ0ojA0zwk8z99j8oL4cp0Hoj0G",
    
    "16YXj0Ah1AiaAO!gyoE2xcAN8cb1mVg",
    "O905bFxwJ8170l2WWoEI0NgcPJlz940",
    "2Qg54Qxkoy1yq9ck5W2hmgE4UU0ynp0",
    "2E8IyoA5RC04BsyR2qh5sBlADgh0m0",
    "bEwNeFscT4Xn1ywInlO3czcg9m0K0yG",
    
    "A014kKNhq8b9F0K6pxr05WPh6l2qwK0",
    "1wPAyn4B1c4waV2OZB0a2N4cGCpTkyM",
    "al2iYz0Inypcw2J2peAlhw5pa0y3dxs",
    "OjibG2!00y9p055im1pj4MhGmky0DkM",
    "00OoljM5HHnaB6abn4wEml9F6rAl01c",

    "j0JpwO8xj0LCx49BlIw52Yh82ZjciqU",
    "aFw0mhlnjonCykyAIbxtA2Ezlgibocw",
    "M2agE0LwbcOD4bcaQj0ozBh8Ip5wb2U",
    "yn02h6JV33aN6wEp9R5M4C4ra62Ogaw",
    "0PkIKOC2M9I2MjaFcpB4aBz1sP82ptA",

    "mi0M01D2BNwDCKrhK0004pOOccR8TmC",
    "2bdliN5hb0n1BcCy5GBiMInp1cocBgA",
    "AkK5I05lz6m2FiaJw1cIpKIOj5kM1sy",
    "Ng01dCEhE2o2mm8G2iP2Uc4YU08SNAA",
    "I0GCAon55N8ac2!aS5l2ocwhlnpC0ky",
    
    "oLpAp2aOEibCm4wj15h9kaBbwA1j2NA",
    "Pq99cn4w4Y8Cq1oBs9T2EG9T4xh5z00",
    "hCGc15kEIoi5p9xBwI0hn0KCJwpcxk0",
    "Bd4I0E0pjyy1oFdyhlywOFwjcw5VyYw"
    };

    //------------------------------------------------------------------------------------------------------------------------

    static int advanceIndex()
        {
        /* Moves the selector to the next code, wrapping back to 1 at the end of the pool. */

        GameState.nextExtreme++;

        // The >= test also resets a selector that is already past the end. For example, with
        // codes.length 40 a selector at 39 becomes 40 and resets to 1, and one at 0 becomes 1, so
        // a count starting at 0 first yields entry 1.
        if (GameState.nextExtreme >= codes.length) 
            GameState.nextExtreme = 1;
        
        // As long as the selector was not negative before the call, the result lies between 1 and
        // 39, so it can index codes directly without reaching the empty entry.
        return GameState.nextExtreme;
        }

    //------------------------------------------------------------------------------------------------------------------------
    }
