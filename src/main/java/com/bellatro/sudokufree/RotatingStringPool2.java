/*
 * Works like RotatingStringPool but on its own array of 100 strings, with an empty entry 0 and its
 * own selector GameState.nextHard, so advancing one pool never moves the other. advanceIndex2()
 * increments the shared static selector, wraps it, stores it back in GameState and returns it, so
 * the stored value and the returned index agree after every call.
 */
package com.bellatro.sudokufree;

//----------------------------------------------------------------------------------------------------------------------------

class RotatingStringPool2
    {
    // A second pool of string codes with a selector, kept in GameState, that cycles through them. Index 0 is an empty entry
    // and is never selected by advanceIndex2().

    static final String[] moreCodes = 
    {
    "", 
    "bcyVsHgM2bcOEEcicyVc2dyIRWIhcSE14",
    "BBdsl65MKO2QWB8Ui3aGJ8w0jhc9FpIA0",
    "4RBRsI4xcAaGNnFwAb29y8E35g0maSbN0",
    "BCok1fclRP4xglKhPw5x4ckM4lNlhe82w",
    "2Awh560nGa6gP4Abb64sTb8UaIysyqiU0",
    
    "I5M3e5P9ydkAhcaccN5Ml6oOkp0c4XBw",
    "bFwhOLcOm2xBlyBNszatP2gy1oKc1p9kM",
    "0ybI8Rk0nDheZwm069lEbIRim5pHC9F0O",
    "aSFsb0oBg2El2egonHwah9nCIEcSoy60K",
    "b9wCpMAONaGUzCpwm1ih86pbB4Qg09hFA",

    "AoKcG8wMI0Htab28pKGomiaw0PmAV9wNk",
    "GEb5wcTL5Cw4mhooG0i62X4B4p1kaTjmA",
    "AhkLwc55H6iE5NitMlAiGy2Yw2AitYI5g",
    "1f00ppDhycyGswAMG5Rw2lRkMyOFaBwGy",
    "bIaFySl2b9uS1lqomE0MlE96g06abl9jK",
    
    "0hODyU1p88VE2EnAj4xzahdsFf39n1ab8",
    "ny0EKOCJD2EK9m058ClFUlK6pOIi8wa0y",
    "CkAK0hOL6xx8MnlCA9wFePb389xsph9a0",
    "IB6wG00Plpme0C6iK54MiybjKolh38a0",
    "onyjIIOo1hx8jn2UpD4lC1f8Lkzoa90y0",
    
    "5RIB6iENuNA2d2iOg8T2jb99eZ4My5iVo",
    "jLmgE1kpbysQroK602Wyb34pV5mhgh91c",
    "Do9hEziOo02qCmb0Al4xCYr0DgH4nOkaw",
    "ip09aVm2YP2e9G3cRET5NkbbyJ5ci2U2M",
    "bo9nbGV3868yX4l8Uaxo1tBhlojcyYyr8",
   
    "0hli1BtCt4wohIFlonh6gOIhl8z9tdkM0",
    "mzj8p4OxcGi8AHjKkc1o6qBN9Bg2olb0",
    "Al4Xj141sGA2WQPcBj5q3cXAxhkIn0DCE",
    "JgKHyimgnc0cGH2h4b9G0aFQyMjMkG2dg",
    "08xduPaGdVjkG0cRh2WhAiCmhh59BwObw",
    
    "pjkbwpa0N6heiMJg5MoGDqF5AEA1wno0",
    "a1qdrP900hcbSDb0bxped62U4yH2VAjA0",
    "8P9kjKkAaiJk1baYMm02pwGAJtyOV7ag0",
    "Fs2S5xugb6cC5gKpm9yhA54NaqEIkGpCM",
    "piIEMmp4QS1CkGAS0byGcWw08wPluOd2o",
    
    "M6kUClVck2E8TNawm1A2UHxs4M5xhmlM",
    "Foi4RX02r9s59AkVoIOa6309Hpim8xyKg",
    "m51mooOo5RARklzd4WEwEMbih30Mph2AM",
    "0BAaT1r88BOANygcV9N4EGQNteMl9a1ps",
    "2VkIDwAzcBomGjiFB40L8m9U55w99Fbz0",
    
    "nbio5rEP2BgpG54wAJA3atg5biyn0CMO0",
    "2Sj6sa2Zr6091cmL4oO5gG9nPio0nPkMy",
    "pFs2oAhbpDwklh28mlKKp096iIgj54Uw",
    "Il54Nuz8KhCGcBwMFeUz8p05OtAHxt4AM",
    "C5yKa0KaVzgJtwp2BN4C2Mln02l5IG60",
    
    "b3cI2FgpmoKb2ZgopCbGmcCcFBRQwyIn0",
    "KcwO55xqGYyucwhc9w1mp6WlxqwMMAjh0",
    "8OInna0a2ozpw5MMjcTa54p5HOn9Ryc5g",
    "2p9iP4Chf9h6Fo6spyIn2UbOa0k5yOr0A",
    "mpyHwp1qpkOzkbC1yqw3aUGMBCWo0E4qw",
    
    "jnm5GlA0AFk29AGpDwypHsoimhKo0OK18",
    "1uqOxcMhl2gaOjawNir2kms04hhwPlqg0",
    "jAkOLmw4j0AaSc1t40l5FaAXcS1dip8zk",
    "N4029haS1cEG8TAbxpl4ByYM2EDBohM90",
    "Gby8ybF1lf1cE8I2Enpom9khO2QwmFdtk",
    
    "awDd4Jaz9dwhno2R5kkY1eVhtA9k0cp5g",
    "omOhh34Bpwo1ooh1hkkOi8Ayxyps9pNhc",
    "i4XcSEo4ypqe2RsyUO4l0ycwlKkK4Y1ky",
    "p198Jkjn8IH4kyug94P55hcMKAM1kBusg",
    "aHIwaQyA2qGKiP0C8yyK1ojI2m5bFyYgA",
    
    "h4H19eIsUac2h40PuF99p78y99GQ8C0C0",
    "nh06iliaNxholhp5OkBXaFU14I4Cac52o",
    "I4FQz4oHAO9Q1kI1gL4aIQo4wcjO5Rxt8",
    "m2!lMCml5EPa4IEIw2hi9lcOiozlo1gJw",
    "O2dS28l1r0kipMbRpij61uOG!9zchhw00",

    "1z9tylwkp4x41qu8ykB00G9yOts9OhMJA",
    "Hsk1czoEJ86lMyi0h2!sjl8CgNiRiMinE",
    "4RPaw5Hbygk6m2EKoiG2UkmBCb01p72E",
    "0nPe!51oJdmg0ibFQ2ELCO84wKB4mpM0",
    "pijaOn00m0J5yBg4N5aGRaIAwHcFp94bw",

    "3dMlAcPN419dshl5cAlVU3dN6Ow0EbaF0",
    "Hh41a!gCy5i8OI4FxqhsDkj2hoa9oFq8C",
    "EyK638bP6baV0o5Wi1c98GjM30yOCH8Lw",
    "cbGpcT8Fohm14Mi0OjI4FTl2p4mhHwn60",
    "Gjb18a0ziFb0pIKEc15r2YIBQhw396tAw",

    "oyAn1yMA2dyAOmgnyj5QWxkoi9GlcHz8E",
    "jyaIkiICcwahONgBoE2e28Lmpspl2m180",
    "0C2ELxusgEBuMpO2JxqUF4jib64lRlEIw",
    "G9pMJgLwlM39A9kn5kgjmKG4ANejdOME0",
    "Dvb00lp1pv55MNp4oa1sylFpAym09aFw",

    "i1k4lOANt5ckm19cPoK1v89bj2ZpkbEVI",
    "AEc6rz02i8Ij054rBOb4Xy9l5yypBdBlg",
    "OE8GHlyK09Bg9b16UyiJg8Sc0AOclj5Hw",
    "acP5SoyEDaxD0abiA4sw5QkXwPlw5xxB4",
    "1AFxsp4m19kibPiE4lMHobaFwO699EUcw",

    "bBl0zA6lBQAgcAFEU2Vpc4WFopNpsjG5w",
    "aoh2OKpkcibIFT2FB4bz9qqw6i8lj5Oz0",
    "bicwyjKiCEhJw0GnAya2o0ayulY4hmBw",
    "bGH8Nkc4FBxAc4lI4gk2qVxl6gybaxtB4", 
    "yOIADk0EcOJm8onc9x82IUwhbyQMLlaxc",
    
    "OHxckhaHBz86gh4P4wn5gb4yEMMEJueg",
    "oE9x85xCYOyaF9A8yZgLol2dwmBAbcRK0",
    "Ja8ncHOHo9Uy0n5gj5i8EcRcb2pj9oi8w",
    "a4yZAIAiVyGmj9s9x6EEcTM8xexyMaw0",
    "M1AphlKJsOMEy32w9GGUap8yS09QAyOn0",
    
    "1d5wzAI8yqhypqIpxBxub03d0l14bloOE",
    "2IwGOI4R0NaSiE1edIxAah1lcH9yb2ECE",
    "5h4CyOFuZhc5O8JwCOjcibyomi2wa5kV0",
    "oFeRPcAMGI014cHRkmMIO4z2sg1ykqcyo"
    };

    //------------------------------------------------------------------------------------------------------------------------

    static int advanceIndex2()
        {
        /* Moves the selector to the next code, wrapping back to 1 at the end of the pool. */

        GameState.nextHard++;

        // The test uses moreCodes.length rather than a fixed number, so adding or removing entries
        // moves the wrap point with no other edit. For example, with 100 entries a selector at 99
        // becomes 100 and resets to 1, while one at 50 simply becomes 51. Using >= rather than ==
        // means a selector stored above the end, say 250, also resets to 1 on the next call
        // instead of growing further. The wrap never produces the empty entry 0, since its reset
        // target is 1.
        if (GameState.nextHard >= moreCodes.length) 
            GameState.nextHard = 1;
        
        // Provided the selector was 0 or more before the call, the returned index is between 1 and
        // 99 and is a valid position in moreCodes other than 0. A selector of -1 would come back
        // as 0, because only the upper bound is checked.
        return GameState.nextHard;
        }

    //------------------------------------------------------------------------------------------------------------------------
    }
