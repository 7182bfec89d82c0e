/*
 * Maps short model-number strings to readable labels, and tests whether a model number is one of
 * two specific values. The public constants are the accepted inputs. toDisplayString picks one of
 * the private label constants through a single switch. isHero5Model compares against two of the
 * inputs by exact string equality. The Value annotation lists the same inputs for lint, so a new
 * model number needs a constant, a switch case and an entry in that list.
 */
package com.torterex.wsdk.domain.camera.constants;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CameraModelStrings {
    /**
     * Model numbers are compile-time constants, so the compiler copies them into calling classes
     * and switch labels, and changing one means rebuilding its users. Two constants with equal
     * values would make the switch below fail to compile.
     */
    public static final String HERO_2 = "HD2.01";
    public static final String HERO_2_PLUS_WIFI = "HD2.08";
    public static final String HERO_3_SHORES = "HD3.01";
    public static final String HERO_3_BLACKS = "HD3.02";
    public static final String HERO_3_TODOS = "HD3.03";
    public static final String HERO_3_SHORES_REISSUE = "HD3.09";
    public static final String HERO_3_PLUS_ULUWATU = "HD3.10";
    public static final String HERO_3_PLUS_BAWA = "HD3.11";
    public static final String HERO_4_HIMALAYAS = "HD3.22";
    public static final String HERO_4_HALEIWA = "HD3.21";
    public static final String HERO_4_BOLINAS = "HD3.20";
    public static final String HERO_4_BACKDOOR = "HD4.01";
    public static final String HERO_4_PIPE = "HD4.02";
    public static final String HERO_4_ROCKY_POINT = "HX1.01";
    public static final String HERO_5_MARGARET_RIVER = "HD5.03";
    public static final String HERO_5_STREAKY = "HD5.02";


    private static final String DISPLAY_HERO_2 = "Hero2";
    private static final String DISPLAY_HERO_2_PLUS_WIFI = "Hero2 Plus";
    private static final String DISPLAY_HERO_3_SHORES = "Hero3 White";
    private static final String DISPLAY_HERO_3_BLACKS = "Hero3 Silver";
    private static final String DISPLAY_HERO_3_TODOS = "Hero3 Black";
    /**
     * Reuses another label, so "HD3.01" and "HD3.09" both display as "Hero3 White". A label
     * therefore cannot be mapped back to a single model number.
     */
    private static final String DISPLAY_HERO_3_SHORES_REISSUE = DISPLAY_HERO_3_SHORES;
    private static final String DISPLAY_HERO_3_PLUS_ULUWATU = "Hero3+ Silver";
    private static final String DISPLAY_HERO_3_PLUS_BAWA = "Hero3+ Black";
    private static final String DISPLAY_HERO_4_BOLINAS = "Hero";
    private static final String DISPLAY_HERO_4_HIMALAYAS = "Hero+";
    private static final String DISPLAY_HERO_4_HALEIWA = "Hero+ LCD";
    private static final String DISPLAY_HERO_4_BACKDOOR = "Hero4 Silver";
    private static final String DISPLAY_HERO_4_PIPE = "Hero4 Black";
    private static final String DISPLAY_HERO_4_ROCKY_POINT = "Hero4 Session";
    private static final String DISPLAY_HERO_5_MARGARET_RIVER = "Hero5 Session";
    private static final String DISPLAY_HERO_5_STREAKY = "Hero5 Black";


    /**
     * Matches the whole string exactly and case-sensitively. "HD4.02" gives "Hero4 Black", while
     * "hd4.02" or any unlisted value reaches the default and gives "Unknown". A null argument
     * makes the String switch throw NullPointerException.
     */
    public static final String toDisplayString(@Value String modelNumber) {
        switch (modelNumber) {
            case HERO_2:
                return DISPLAY_HERO_2;
            case HERO_2_PLUS_WIFI:
                return DISPLAY_HERO_2_PLUS_WIFI;
            case HERO_3_SHORES:
                return DISPLAY_HERO_3_SHORES;
            case HERO_3_BLACKS:
                return DISPLAY_HERO_3_BLACKS;
            case HERO_3_TODOS:
                return DISPLAY_HERO_3_TODOS;
            case HERO_3_SHORES_REISSUE:
                return DISPLAY_HERO_3_SHORES_REISSUE;
            case HERO_3_PLUS_ULUWATU:
                return DISPLAY_HERO_3_PLUS_ULUWATU;
            case HERO_3_PLUS_BAWA:
                return DISPLAY_HERO_3_PLUS_BAWA;
            case HERO_4_BOLINAS:
                return DISPLAY_HERO_4_BOLINAS;
            case HERO_4_HIMALAYAS:
                return DISPLAY_HERO_4_HIMALAYAS;
            case HERO_4_HALEIWA:
                return DISPLAY_HERO_4_HALEIWA;
            case HERO_4_BACKDOOR:
                return DISPLAY_HERO_4_BACKDOOR;
            case HERO_4_PIPE:
                return DISPLAY_HERO_4_PIPE;
            case HERO_4_ROCKY_POINT:
                return DISPLAY_HERO_4_ROCKY_POINT;
            case HERO_5_MARGARET_RIVER:
                return DISPLAY_HERO_5_MARGARET_RIVER;
            case HERO_5_STREAKY:
                return DISPLAY_HERO_5_STREAKY;
            default:
                return "Unknown";
        }
    }

    /**
     * Only the exact strings "HD5.03" and "HD5.02" return true, so "HD5.01" returns false despite
     * the shared prefix. It calls equals on the argument, so null throws NullPointerException
     * instead of returning false.
     */
    public static boolean isHero5Model(@Value final String modelNumber){
        return modelNumber.equals(HERO_5_MARGARET_RIVER) || modelNumber.equals(HERO_5_STREAKY) ;
    }

    /**
     * SOURCE retention means lint checks this annotation at build time only and nothing remains at
     * runtime. Annotated parameters can still receive any string, which the default case above
     * absorbs.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef ({
            HERO_2,
            HERO_2_PLUS_WIFI,
            HERO_3_SHORES,
            HERO_3_BLACKS,
            HERO_3_TODOS,
            HERO_3_SHORES_REISSUE,
            HERO_3_PLUS_ULUWATU,
            HERO_3_PLUS_BAWA,
            HERO_4_BOLINAS,
            HERO_4_HALEIWA,
            HERO_4_HIMALAYAS,
            HERO_4_BACKDOOR,
            HERO_4_PIPE,
            HERO_4_ROCKY_POINT,
            HERO_5_STREAKY,
            HERO_5_MARGARET_RIVER
    })
    public @interface Value {}
}
