/*
 * Defines numeric string IDs for camera settings, "1" through "99", plus the sentinel "UNKNOWN",
 * and turns an ID back into the name of its constant for readable output. The constants are the
 * single source of values. The Value annotation lists every one of them, including the sentinel,
 * so lint can flag other literals passed to annotated parameters. toEnum switches over the same
 * constants to return a name. IDs are compared as whole strings and never parsed as numbers, so
 * adding a setting means adding a constant, a list entry and a toEnum case, with a value no other
 * constant uses.
 */
package com.torterex.wsdk.domain.camera.constants;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Has only static members. Despite the name, it is a set of String constants rather than a Java
 * enum, so values are compared with equals or a switch, and there is no values() method to iterate
 * over them.
 */
public class CameraSettingEnum {
    /**
     * Values are decimal text, not ints, and lookup is by exact text: "1" matches this constant,
     * but "01" or " 1" match nothing. IDs 1–15 carry the VIDEO_ prefix. Like any compile-time
     * constant, each value is copied into callers and switch labels, so editing one requires
     * rebuilding every user.
     */
    public static final String VIDEO_DEFAULT_SUB_MODE = "1";
    public static final String VIDEO_RESOLUTION = "2";
    public static final String VIDEO_FPS = "3";
    public static final String VIDEO_FOV = "4";
    public static final String VIDEO_TIMELAPSE_RATE = "5";
    public static final String VIDEO_LOOPING = "6";
    public static final String VIDEO_PIV = "7";
    public static final String VIDEO_LOW_LIGHT = "8";
    public static final String VIDEO_SPOT_METER = "9";
    public static final String VIDEO_PROTUNE = "10";
    public static final String VIDEO_PROTUNE_WHITE_BALANCE = "11";
    public static final String VIDEO_PROTUNE_COLOR = "12";
    public static final String VIDEO_PROTUNE_ISO = "13";
    public static final String VIDEO_PROTUNE_SHARPNESS = "14";
    public static final String VIDEO_PROTUNE_EV = "15";
    /**
     * IDs 16–26 carry the PHOTO_ prefix; for example, toEnum("17") returns "PHOTO_RESOLUTION".
     */
    public static final String PHOTO_DEFAULT_SUB_MODE = "16";
    public static final String PHOTO_RESOLUTION = "17";
    public static final String PHOTO_CONTINUOUS_RATE = "18";
    public static final String PHOTO_EXPOSURE_TIME = "19";
    public static final String PHOTO_SPOT_METER = "20";
    public static final String PHOTO_PROTUNE = "21";
    public static final String PHOTO_PROTUNE_WHITE_BALANCE = "22";
    public static final String PHOTO_PROTUNE_COLOR = "23";
    public static final String PHOTO_PROTUNE_ISO = "24";
    public static final String PHOTO_PROTUNE_SHARPNESS = "25";
    public static final String PHOTO_PROTUNE_EV = "26";
    /**
     * IDs 27–39 carry the MULTI_SHOT_ prefix. Its PROTUNE_ settings have IDs separate from the
     * VIDEO_ and PHOTO_ ones, for example 37 versus 13 and 24 for ISO.
     */
    public static final String MULTI_SHOT_DEFAULT_SUB_MODE = "27";
    public static final String MULTI_SHOT_RESOLUTION = "28";
    public static final String MULTI_SHOT_BURST_RATE = "29";
    public static final String MULTI_SHOT_TIMELAPSE_RATE = "30";
    public static final String MULTI_SHOT_EXPOSURE_TIME = "31";
    public static final String MULTI_SHOT_NIGHTLAPSE_RATE = "32";
    public static final String MULTI_SHOT_SPOT_METER = "33";
    public static final String MULTI_SHOT_PROTUNE = "34";
    public static final String MULTI_SHOT_PROTUNE_WHITE_BALANCE = "35";
    public static final String MULTI_SHOT_PROTUNE_COLOR = "36";
    public static final String MULTI_SHOT_PROTUNE_ISO = "37";
    public static final String MULTI_SHOT_PROTUNE_SHARPNESS = "38";
    public static final String MULTI_SHOT_PROTUNE_EV = "39";
    /**
     * IDs 40–48 carry the BROADCAST_ prefix. The RECORD_ variants (44–46) are separate IDs from
     * the plain RESOLUTION, FPS and FOV ones (41–43).
     */
    public static final String BROADCAST_DEFAULT_SUB_MODE = "40";
    public static final String BROADCAST_RESOLUTION = "41";
    public static final String BROADCAST_FPS = "42";
    public static final String BROADCAST_FOV = "43";
    public static final String BROADCAST_RECORD_RESOLUTION = "44";
    public static final String BROADCAST_RECORD_FPS = "45";
    public static final String BROADCAST_RECORD_FOV = "46";
    public static final String BROADCAST_WINDOW_SIZE = "47";
    public static final String BROADCAST_PRIVACY = "48";
    /**
     * IDs 49–64 carry the SETUP_ prefix. This is the last range that runs in prefix order.
     */
    public static final String SETUP_LCD_BRIGHTNESS = "49";
    public static final String SETUP_LCD_LOCK = "50";
    public static final String SETUP_LCD_SLEEP = "51";
    public static final String SETUP_ORIENTATION = "52";
    public static final String SETUP_DEFAULT_APP_MODE = "53";
    public static final String SETUP_QUICK_CAPTURE = "54";
    public static final String SETUP_LED = "55";
    public static final String SETUP_BEEP_VOLUME = "56";
    public static final String SETUP_VIDEO_FORMAT = "57";
    public static final String SETUP_OSD = "58";
    public static final String SETUP_AUTO_POWER_DOWN = "59";
    public static final String SETUP_STREAM_GOP_SIZE = "60";
    public static final String SETUP_STREAM_IDR_INTERVAL = "61";
    public static final String SETUP_STREAM_BIT_RATE = "62";
    public static final String SETUP_WIRELESS_MODE = "63";
    public static final String SETUP_STREAM_WINDOW_SIZE = "64";
    /**
     * From 65 on, prefixes interleave: 65–67 are BROADCAST_ after the SETUP_ range, 79–81 are
     * AUDIO_, and 82 is PHOTO_ between AUDIO_ and SETUP_ IDs. The number alone does not tell which
     * group an ID belongs to; only the constant's name does.
     */
    public static final String BROADCAST_GOP_SIZE = "65";
    public static final String BROADCAST_IDR_INTERVAL = "66";
    public static final String BROADCAST_BIT_RATE = "67";
    /**
     * The CURRENT_SUB_MODE IDs 68–71 are distinct from the DEFAULT_SUB_MODE IDs 1, 16, 27 and 40,
     * so toEnum tells each pair apart.
     */
    public static final String VIDEO_CURRENT_SUB_MODE = "68";
    public static final String PHOTO_CURRENT_SUB_MODE = "69";
    public static final String MULTI_SHOT_CURRENT_SUB_MODE = "70";
    public static final String BROADCAST_CURRENT_SUB_MODE = "71";
    public static final String SETUP_LCD = "72";
    public static final String VIDEO_EXPOSURE_TIME = "73";
    /**
     * Has its own ID (74), distinct from VIDEO_PROTUNE_ISO (13). Likewise the ISO_MIN IDs 75 and
     * 76 differ from PHOTO_PROTUNE_ISO (24) and MULTI_SHOT_PROTUNE_ISO (37).
     */
    public static final String VIDEO_PROTUNE_ISO_MODE = "74";
    public static final String PHOTO_PROTUNE_ISO_MIN = "75";
    public static final String MULTI_SHOT_PROTUNE_ISO_MIN = "76";
    public static final String PHOTO_SINGLE_WDR = "77";
    public static final String VIDEO_EIS = "78";
    public static final String AUDIO_PROTUNE = "79";
    public static final String AUDIO_OPTION = "80";
    public static final String AUDIO_PROTUNE_OPTION = "81";
    public static final String PHOTO_SINGLE_RAW = "82";
    public static final String SETUP_GPS = "83";
    public static final String SETUP_LANGUAGE = "84";
    public static final String SETUP_VOICE_CONTROL_LANGUAGE = "85";
    public static final String SETUP_LOCAL_VOICE_CONTROL = "86";
    /**
     * The V2 constants (87, 88, 91) have their own IDs, distinct from SETUP_BEEP_VOLUME (56),
     * SETUP_LCD_BRIGHTNESS (49) and SETUP_LED (55). Nothing here links a V2 ID to its earlier
     * counterpart, so each is matched on its own.
     */
    public static final String SETUP_BEEP_VOLUME_V2 = "87";
    public static final String SETUP_LCD_BRIGHTNESS_V2 = "88";
    /**
     * Distinct from SETUP_DEFAULT_APP_MODE (53); toEnum returns a different name for each.
     */
    public static final String SETUP_DEFAULT_APP_MODE_FLAT = "89";
    public static final String SETUP_DIVE_SENSITIVITY = "90";
    public static final String SETUP_LED_V2 = "91";
    public static final String SETUP_CURRENT_FLAT_MODE = "92";
    public static final String MULTI_SHOT_TIMELAPSE_WDR = "93";
    public static final String MULTI_SHOT_TIMELAPSE_RAW = "94";

    public static final String SETUP_ACC_MIC_MODE = "95";
    public static final String VIDEO_NO_AUDIO = "96";

    public static final String PHOTO_PROTUNE_EXPOSURE_TIME = "97";
    public static final String PHOTO_NIGHT_RAW = "98";
    /**
     * With this constant, the numeric IDs run from "1" to "99" with no gap or repeat, so the next
     * unused number is "100".
     */
    public static final String MULTI_SHOT_NIGHTLAPSE_RAW = "99";

    /**
     * Not a numeric ID, and its value is the same text as its name. toEnum returns it for any
     * unmatched input, and toEnum("UNKNOWN") also gives "UNKNOWN" through that same fallback,
     * since no case lists it.
     */
    public static final String UNKNOWN = "UNKNOWN";

    /**
     * Lint-only, with SOURCE retention. The list holds every constant above, including UNKNOWN, so
     * the sentinel is an accepted value wherever Value is applied. The listing order is
     * irrelevant: PHOTO_SINGLE_RAW (82) appears among the PHOTO_ entries.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            VIDEO_DEFAULT_SUB_MODE,
            VIDEO_RESOLUTION,
            VIDEO_FOV,
            VIDEO_FPS,
            VIDEO_TIMELAPSE_RATE,
            VIDEO_LOW_LIGHT,
            VIDEO_PIV,
            VIDEO_LOOPING,
            VIDEO_SPOT_METER,
            VIDEO_PROTUNE,
            VIDEO_PROTUNE_WHITE_BALANCE,
            VIDEO_PROTUNE_COLOR,
            VIDEO_PROTUNE_ISO,
            VIDEO_PROTUNE_SHARPNESS,
            VIDEO_PROTUNE_EV,
            PHOTO_DEFAULT_SUB_MODE,
            PHOTO_RESOLUTION,
            PHOTO_SINGLE_RAW,
            PHOTO_CONTINUOUS_RATE,
            PHOTO_EXPOSURE_TIME,
            PHOTO_SPOT_METER,
            PHOTO_PROTUNE,
            PHOTO_PROTUNE_WHITE_BALANCE,
            PHOTO_PROTUNE_COLOR,
            PHOTO_PROTUNE_ISO,
            PHOTO_PROTUNE_SHARPNESS,
            PHOTO_PROTUNE_EV,
            MULTI_SHOT_DEFAULT_SUB_MODE,
            MULTI_SHOT_RESOLUTION,
            MULTI_SHOT_BURST_RATE,
            MULTI_SHOT_TIMELAPSE_RATE,
            MULTI_SHOT_EXPOSURE_TIME,
            MULTI_SHOT_NIGHTLAPSE_RATE,
            MULTI_SHOT_SPOT_METER,
            MULTI_SHOT_PROTUNE,
            MULTI_SHOT_PROTUNE_WHITE_BALANCE,
            MULTI_SHOT_PROTUNE_COLOR,
            MULTI_SHOT_PROTUNE_ISO,
            MULTI_SHOT_PROTUNE_SHARPNESS,
            MULTI_SHOT_PROTUNE_EV,
            BROADCAST_DEFAULT_SUB_MODE,
            BROADCAST_RESOLUTION,
            BROADCAST_FOV,
            BROADCAST_FPS,
            BROADCAST_RECORD_RESOLUTION,
            BROADCAST_RECORD_FPS,
            BROADCAST_RECORD_FOV,
            BROADCAST_PRIVACY,
            BROADCAST_WINDOW_SIZE,
            SETUP_LCD_BRIGHTNESS,
            SETUP_LCD_LOCK,
            SETUP_LCD_SLEEP,
            SETUP_ORIENTATION,
            SETUP_DEFAULT_APP_MODE,
            SETUP_QUICK_CAPTURE,
            SETUP_LED,
            SETUP_BEEP_VOLUME,
            SETUP_VIDEO_FORMAT,
            SETUP_OSD,
            SETUP_AUTO_POWER_DOWN,
            SETUP_STREAM_GOP_SIZE,
            SETUP_STREAM_IDR_INTERVAL,
            SETUP_STREAM_BIT_RATE,
            SETUP_WIRELESS_MODE,
            SETUP_STREAM_WINDOW_SIZE,
            BROADCAST_GOP_SIZE,
            BROADCAST_IDR_INTERVAL,
            BROADCAST_BIT_RATE,
            VIDEO_CURRENT_SUB_MODE,
            PHOTO_CURRENT_SUB_MODE,
            MULTI_SHOT_CURRENT_SUB_MODE,
            BROADCAST_CURRENT_SUB_MODE,
            SETUP_LCD,
            VIDEO_EXPOSURE_TIME,
            VIDEO_PROTUNE_ISO_MODE,
            PHOTO_PROTUNE_ISO_MIN,
            MULTI_SHOT_PROTUNE_ISO_MIN,
            PHOTO_SINGLE_WDR,
            VIDEO_EIS,
            AUDIO_PROTUNE,
            AUDIO_OPTION,
            AUDIO_PROTUNE_OPTION,
            SETUP_GPS,
            SETUP_LANGUAGE,
            SETUP_VOICE_CONTROL_LANGUAGE,
            SETUP_LOCAL_VOICE_CONTROL,
            SETUP_BEEP_VOLUME_V2,
            SETUP_LCD_BRIGHTNESS_V2,
            SETUP_DEFAULT_APP_MODE_FLAT,
            SETUP_DIVE_SENSITIVITY,
            SETUP_LED_V2,
            SETUP_CURRENT_FLAT_MODE,
            MULTI_SHOT_TIMELAPSE_WDR,
            MULTI_SHOT_TIMELAPSE_RAW,
            SETUP_ACC_MIC_MODE,
            VIDEO_NO_AUDIO,
            PHOTO_PROTUNE_EXPOSURE_TIME,
            PHOTO_NIGHT_RAW,
            MULTI_SHOT_NIGHTLAPSE_RAW,
            UNKNOWN
    })
    public @interface Value {}

    /**
     * Returns the identifier of the constant whose value equals propId: "17" gives
     * "PHOTO_RESOLUTION" and "96" gives "VIDEO_NO_AUDIO". Any other text, such as "100", "" or
     * "017", gives "UNKNOWN". The parameter has no Value annotation, so lint does not restrict
     * callers. A null propId throws NullPointerException from the String switch.
     */
    public static String toEnum(String propId) {
        // Starting from the sentinel lets every unmatched ID fall through with no default branch,
        // leaving "UNKNOWN" as the result.
        String result = UNKNOWN;
        // Case labels must be distinct constants, so two constants sharing a value would fail to
        // compile here. Every constant except UNKNOWN has a case, and the order of cases does not
        // affect which one matches.
        switch(propId){
            // Each literal is typed by hand to spell its constant's identifier, so renaming a
            // constant leaves its literal unchanged and the two must be edited together. Every
            // case ends in break. Without it, the next case would overwrite result; for example,
            // "1" would return "VIDEO_RESOLUTION".
            case VIDEO_DEFAULT_SUB_MODE:
                result = "VIDEO_DEFAULT_SUB_MODE";
                break;
            case VIDEO_RESOLUTION:
                result = "VIDEO_RESOLUTION";
                break;
            case VIDEO_FPS:
                result = "VIDEO_FPS";
                break;
            case VIDEO_FOV:
                result = "VIDEO_FOV";
                break;
            case VIDEO_TIMELAPSE_RATE:
                result = "VIDEO_TIMELAPSE_RATE";
                break;
            case VIDEO_LOOPING:
                result = "VIDEO_LOOPING";
                break;
            case VIDEO_PIV:
                result = "VIDEO_PIV";
                break;
            case VIDEO_LOW_LIGHT:
                result = "VIDEO_LOW_LIGHT";
                break;
            case VIDEO_SPOT_METER:
                result = "VIDEO_SPOT_METER";
                break;
            case VIDEO_PROTUNE:
                result = "VIDEO_PROTUNE";
                break;
            case VIDEO_PROTUNE_WHITE_BALANCE:
                result = "VIDEO_PROTUNE_WHITE_BALANCE";
                break;
            case VIDEO_PROTUNE_COLOR:
                result = "VIDEO_PROTUNE_COLOR";
                break;
            case VIDEO_PROTUNE_ISO:
                result = "VIDEO_PROTUNE_ISO";
                break;
            case VIDEO_PROTUNE_SHARPNESS:
                result = "VIDEO_PROTUNE_SHARPNESS";
                break;
            case VIDEO_PROTUNE_EV:
                result = "VIDEO_PROTUNE_EV";
                break;
            case PHOTO_DEFAULT_SUB_MODE:
                result = "PHOTO_DEFAULT_SUB_MODE";
                break;
            case PHOTO_RESOLUTION:
                result = "PHOTO_RESOLUTION";
                break;
            case PHOTO_CONTINUOUS_RATE:
                result = "PHOTO_CONTINUOUS_RATE";
                break;
            case PHOTO_EXPOSURE_TIME:
                result = "PHOTO_EXPOSURE_TIME";
                break;
            case PHOTO_SPOT_METER:
                result = "PHOTO_SPOT_METER";
                break;
            case PHOTO_PROTUNE:
                result = "PHOTO_PROTUNE";
                break;
            case PHOTO_PROTUNE_WHITE_BALANCE:
                result = "PHOTO_PROTUNE_WHITE_BALANCE";
                break;
            case PHOTO_PROTUNE_COLOR:
                result = "PHOTO_PROTUNE_COLOR";
                break;
            case PHOTO_PROTUNE_ISO:
                result = "PHOTO_PROTUNE_ISO";
                break;
            case PHOTO_PROTUNE_SHARPNESS:
                result = "PHOTO_PROTUNE_SHARPNESS";
                break;
            case PHOTO_PROTUNE_EV:
                result = "PHOTO_PROTUNE_EV";
                break;
            case MULTI_SHOT_DEFAULT_SUB_MODE:
                result = "MULTI_SHOT_DEFAULT_SUB_MODE";
                break;
            case MULTI_SHOT_RESOLUTION:
                result = "MULTI_SHOT_RESOLUTION";
                break;
            case MULTI_SHOT_BURST_RATE:
                result = "MULTI_SHOT_BURST_RATE";
                break;
            case MULTI_SHOT_TIMELAPSE_RATE:
                result = "MULTI_SHOT_TIMELAPSE_RATE";
                break;
            case MULTI_SHOT_EXPOSURE_TIME:
                result = "MULTI_SHOT_EXPOSURE_TIME";
                break;
            case MULTI_SHOT_NIGHTLAPSE_RATE:
                result = "MULTI_SHOT_NIGHTLAPSE_RATE";
                break;
            case MULTI_SHOT_SPOT_METER:
                result = "MULTI_SHOT_SPOT_METER";
                break;
            case MULTI_SHOT_PROTUNE:
                result = "MULTI_SHOT_PROTUNE";
                break;
            case MULTI_SHOT_PROTUNE_WHITE_BALANCE:
                result = "MULTI_SHOT_PROTUNE_WHITE_BALANCE";
                break;
            case MULTI_SHOT_PROTUNE_COLOR:
                result = "MULTI_SHOT_PROTUNE_COLOR";
                break;
            case MULTI_SHOT_PROTUNE_ISO:
                result = "MULTI_SHOT_PROTUNE_ISO";
                break;
            case MULTI_SHOT_PROTUNE_SHARPNESS:
                result = "MULTI_SHOT_PROTUNE_SHARPNESS";
                break;
            case MULTI_SHOT_PROTUNE_EV:
                result = "MULTI_SHOT_PROTUNE_EV";
                break;
            case BROADCAST_DEFAULT_SUB_MODE:
                result = "BROADCAST_DEFAULT_SUB_MODE";
                break;
            case BROADCAST_RESOLUTION:
                result = "BROADCAST_RESOLUTION";
                break;
            case BROADCAST_FPS:
                result = "BROADCAST_FPS";
                break;
            case BROADCAST_FOV:
                result = "BROADCAST_FOV";
                break;
            case BROADCAST_RECORD_RESOLUTION:
                result = "BROADCAST_RECORD_RESOLUTION";
                break;
            case BROADCAST_RECORD_FPS:
                result = "BROADCAST_RECORD_FPS";
                break;
            case BROADCAST_RECORD_FOV:
                result = "BROADCAST_RECORD_FOV";
                break;
            case BROADCAST_WINDOW_SIZE:
                result = "BROADCAST_WINDOW_SIZE";
                break;
            case BROADCAST_PRIVACY:
                result = "BROADCAST_PRIVACY";
                break;
            case SETUP_LCD_BRIGHTNESS:
                result = "SETUP_LCD_BRIGHTNESS";
                break;
            case SETUP_LCD_LOCK:
                result = "SETUP_LCD_LOCK";
                break;
            case SETUP_LCD_SLEEP:
                result = "SETUP_LCD_SLEEP";
                break;
            case SETUP_ORIENTATION:
                result = "SETUP_ORIENTATION";
                break;
            case SETUP_DEFAULT_APP_MODE:
                result = "SETUP_DEFAULT_APP_MODE";
                break;
            case SETUP_QUICK_CAPTURE:
                result = "SETUP_QUICK_CAPTURE";
                break;
            case SETUP_LED:
                result = "SETUP_LED";
                break;
            case SETUP_BEEP_VOLUME:
                result = "SETUP_BEEP_VOLUME";
                break;
            case SETUP_VIDEO_FORMAT:
                result = "SETUP_VIDEO_FORMAT";
                break;
            case SETUP_OSD:
                result = "SETUP_OSD";
                break;
            case SETUP_AUTO_POWER_DOWN:
                result = "SETUP_AUTO_POWER_DOWN";
                break;
            case SETUP_STREAM_GOP_SIZE:
                result = "SETUP_STREAM_GOP_SIZE";
                break;
            case SETUP_STREAM_IDR_INTERVAL:
                result = "SETUP_STREAM_IDR_INTERVAL";
                break;
            case SETUP_STREAM_BIT_RATE:
                result = "SETUP_STREAM_BIT_RATE";
                break;
            case SETUP_WIRELESS_MODE:
                result = "SETUP_WIRELESS_MODE";
                break;
            case SETUP_STREAM_WINDOW_SIZE:
                result = "SETUP_STREAM_WINDOW_SIZE";
                break;
            case BROADCAST_GOP_SIZE:
                result = "BROADCAST_GOP_SIZE";
                break;
            case BROADCAST_IDR_INTERVAL:
                result = "BROADCAST_IDR_INTERVAL";
                break;
            case BROADCAST_BIT_RATE:
                result = "BROADCAST_BIT_RATE";
                break;
            case VIDEO_CURRENT_SUB_MODE:
                result = "VIDEO_CURRENT_SUB_MODE";
                break;
            case PHOTO_CURRENT_SUB_MODE:
                result = "PHOTO_CURRENT_SUB_MODE";
                break;
            case MULTI_SHOT_CURRENT_SUB_MODE:
                result = "MULTI_SHOT_CURRENT_SUB_MODE";
                break;
            case BROADCAST_CURRENT_SUB_MODE:
                result = "BROADCAST_CURRENT_SUB_MODE";
                break;
            case SETUP_LCD:
                result = "SETUP_LCD";
                break;
            case VIDEO_EXPOSURE_TIME:
                result = "VIDEO_EXPOSURE_TIME";
                break;
            case VIDEO_PROTUNE_ISO_MODE:
                result = "VIDEO_PROTUNE_ISO_MODE";
                break;
            case PHOTO_PROTUNE_ISO_MIN:
                result = "PHOTO_PROTUNE_ISO_MIN";
                break;
            case MULTI_SHOT_PROTUNE_ISO_MIN:
                result = "MULTI_SHOT_PROTUNE_ISO_MIN";
                break;
            case PHOTO_SINGLE_WDR:
                result = "PHOTO_SINGLE_WDR";
                break;
            case VIDEO_EIS:
                result = "VIDEO_EIS";
                break;
            case AUDIO_PROTUNE:
                result = "AUDIO_PROTUNE";
                break;
            case AUDIO_OPTION:
                result = "AUDIO_OPTION";
                break;
            case AUDIO_PROTUNE_OPTION:
                result = "AUDIO_PROTUNE_OPTION";
                break;
            // "82" is matched here, after the AUDIO_ cases rather than with the other PHOTO_
            // cases, which works because switch matching is by value, not position.
            case PHOTO_SINGLE_RAW:
                result = "PHOTO_SINGLE_RAW";
                break;
            case SETUP_GPS:
                result = "SETUP_GPS";
                break;
            case SETUP_LANGUAGE:
                result = "SETUP_LANGUAGE";
                break;
            case SETUP_VOICE_CONTROL_LANGUAGE:
                result = "SETUP_VOICE_CONTROL_LANGUAGE";
                break;
            case SETUP_LOCAL_VOICE_CONTROL:
                result = "SETUP_LOCAL_VOICE_CONTROL";
                break;
            case SETUP_BEEP_VOLUME_V2:
                result = "SETUP_BEEP_VOLUME_V2";
                break;
            case SETUP_LCD_BRIGHTNESS_V2:
                result = "SETUP_LCD_BRIGHTNESS_V2";
                break;
            case SETUP_DEFAULT_APP_MODE_FLAT:
                result = "SETUP_DEFAULT_APP_MODE_FLAT";
                break;
            case SETUP_DIVE_SENSITIVITY:
                result = "SETUP_DIVE_SENSITIVITY";
                break;
            case SETUP_LED_V2:
                result = "SETUP_LED_V2";
                break;
            case SETUP_CURRENT_FLAT_MODE:
                result = "SETUP_CURRENT_FLAT_MODE";
                break;
            case MULTI_SHOT_TIMELAPSE_WDR:
                result = "MULTI_SHOT_TIMELAPSE_WDR";
                break;
            case MULTI_SHOT_TIMELAPSE_RAW:
                result = "MULTI_SHOT_TIMELAPSE_RAW";
                break;
            case SETUP_ACC_MIC_MODE:
                result = "SETUP_ACC_MIC_MODE";
                break;
        // An ordinary case of the same switch that assigns and breaks like the others, so "96"
        // returns "VIDEO_NO_AUDIO".
        case VIDEO_NO_AUDIO :
            result = "VIDEO_NO_AUDIO";
            break;

            case PHOTO_PROTUNE_EXPOSURE_TIME:
                result = "PHOTO_PROTUNE_EXPOSURE_TIME";
                break;
            case PHOTO_NIGHT_RAW:
                result = "PHOTO_NIGHT_RAW";
                break;
            // "99" is the highest ID and the last case; after its break, control leaves the
            // switch.
            case MULTI_SHOT_NIGHTLAPSE_RAW:
                result = "MULTI_SHOT_NIGHTLAPSE_RAW";
                break;
        }
        // The single exit, returning either the matched constant's name or the sentinel set before
        // the switch.
        return result;
    }
}
