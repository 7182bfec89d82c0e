/*
 * Maps a camera setting id and an option value to a key string of the form "<id>_<value>", which
 * is the text every constant here holds. The constants are grouped by name prefix (VIDEO,
 * MULTI_SHOT, SETUP, PHOTO, BROADCAST, AUDIO) rather than by id. createKey rebuilds the key from
 * its two parts and looks it up in a string switch. A match returns the constant field itself, and
 * anything unlisted returns null. The nested Value annotation marks the int parameter at source
 * level only; no state is kept, and calls need no particular order.
 */
package com.torterex.wsdk.domain.camera.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Every member is static and no constructor is declared, so an instance would hold nothing; the
 * class is used only through its static members.
 */
@SuppressWarnings("unused")
public class CameraSettingOptionEnum {

    /**
     * The text before the underscore is a setting id and the text after it is an option value,
     * exactly what createKey builds: "1_0" is the result of createKey("1", 0). Setting 1 has
     * values 0 to 3. Setting 68 further down repeats those four suffixes with the same sub-mode
     * names, so a value must always be read together with its id.
     */
    public static final String VIDEO_DEFAULT_SUB_MODE_VIDEO = "1_0";
    public static final String VIDEO_DEFAULT_SUB_MODE_TIME_LAPSE_VIDEO = "1_1";
    public static final String VIDEO_DEFAULT_SUB_MODE_VIDEO_PLUS_PHOTO = "1_2";
    public static final String VIDEO_DEFAULT_SUB_MODE_LOOPING = "1_3";
    /**
     * Setting 2 skips values 0, 3 and 14 to 16, so createKey("2", 3) builds "2_3", finds no case
     * and returns null; a range check on the int alone cannot tell whether a key exists. Settings
     * 41 and 44 reuse this exact suffix set with the same resolution names: 2_9, 41_9 and 44_9 are
     * all 1080.
     */
    public static final String VIDEO_RESOLUTION_4K = "2_1";
    public static final String VIDEO_RESOLUTION_4K_SUPERVIEW = "2_2";
    public static final String VIDEO_RESOLUTION_2_7K = "2_4";
    public static final String VIDEO_RESOLUTION_2_7K_SUPERVIEW = "2_5";
    public static final String VIDEO_RESOLUTION_2_7K_4BY3 = "2_6";
    public static final String VIDEO_RESOLUTION_1440 = "2_7";
    public static final String VIDEO_RESOLUTION_1080_SUPERVIEW = "2_8";
    public static final String VIDEO_RESOLUTION_1080 = "2_9";
    public static final String VIDEO_RESOLUTION_960 = "2_10";
    public static final String VIDEO_RESOLUTION_720_SUPERVIEW = "2_11";
    public static final String VIDEO_RESOLUTION_720 = "2_12";
    public static final String VIDEO_RESOLUTION_WVGA = "2_13";
    public static final String VIDEO_RESOLUTION_480 = "2_17";
    /**
     * Setting 3 runs through consecutive values 0 to 12 while the rate in the names falls from 240
     * to 12.5. The value is therefore a position, not the rate: createKey("3", 8) gives
     * VIDEO_FPS_30, not a key containing 30. Settings 42 and 45 repeat values 0 to 12 with the
     * same rate names.
     */
    public static final String VIDEO_FPS_240 = "3_0";
    public static final String VIDEO_FPS_120 = "3_1";
    public static final String VIDEO_FPS_100 = "3_2";
    public static final String VIDEO_FPS_90 = "3_3";
    public static final String VIDEO_FPS_80 = "3_4";
    public static final String VIDEO_FPS_60 = "3_5";
    public static final String VIDEO_FPS_50 = "3_6";
    public static final String VIDEO_FPS_48 = "3_7";
    public static final String VIDEO_FPS_30 = "3_8";
    public static final String VIDEO_FPS_25 = "3_9";
    public static final String VIDEO_FPS_24 = "3_10";
    public static final String VIDEO_FPS_15 = "3_11";
    public static final String VIDEO_FPS_12_5 = "3_12";
    /**
     * Setting 4 has five field-of-view values, 0 to 4, while the broadcast counterparts 43 and 46
     * stop at 2. createKey("4", 3) returns VIDEO_FOV_SUPERVIEW, but createKey("43", 3) returns
     * null.
     */
    public static final String VIDEO_FOV_WIDE = "4_0";
    public static final String VIDEO_FOV_MEDIUM = "4_1";
    public static final String VIDEO_FOV_NARROW = "4_2";
    public static final String VIDEO_FOV_SUPERVIEW = "4_3";
    public static final String VIDEO_FOV_LINEAR = "4_4";
    /**
     * Setting 5 uses positions 0 to 6 rather than seconds. The suffix matches the seconds only at
     * 1 and 2: 5_3 is 5 seconds and 5_6 is 60 seconds. The multi-shot rate under setting 30
     * differs, because there the suffix is the number of seconds itself.
     */
    public static final String VIDEO_TIMELAPSE_RATE_0_5_SECONDS = "5_0";
    public static final String VIDEO_TIMELAPSE_RATE_1_SECOND = "5_1";
    public static final String VIDEO_TIMELAPSE_RATE_2_SECONDS = "5_2";
    public static final String VIDEO_TIMELAPSE_RATE_5_SECONDS = "5_3";
    public static final String VIDEO_TIMELAPSE_RATE_10_SECONDS = "5_4";
    public static final String VIDEO_TIMELAPSE_RATE_30_SECONDS = "5_5";
    public static final String VIDEO_TIMELAPSE_RATE_60_SECONDS = "5_6";
    /**
     * Setting 6 puts the MAX choice at 0 and the timed loop lengths at 1 to 4, so the suffix is
     * again an index: 6_4 is 120 minutes.
     */
    public static final String VIDEO_LOOPING_MAX = "6_0";
    public static final String VIDEO_LOOPING_5_MINUTES = "6_1";
    public static final String VIDEO_LOOPING_20_MINUTES = "6_2";
    public static final String VIDEO_LOOPING_60_MINUTES = "6_3";
    public static final String VIDEO_LOOPING_120_MINUTES = "6_4";
    /**
     * Setting 8 is declared ahead of setting 7. Declaration order follows neither the ids nor
     * anything createKey relies on, because the switch compares whole strings. Setting 7 starts at
     * 1, so createKey("7", 0) returns null.
     */
    public static final String VIDEO_LOW_LIGHT_OFF = "8_0";
    public static final String VIDEO_LOW_LIGHT_ON = "8_1";
    public static final String VIDEO_PIV_1_PHOTO_5_SECONDS = "7_1";
    public static final String VIDEO_PIV_1_PHOTO_10_SECONDS = "7_2";
    public static final String VIDEO_PIV_1_PHOTO_30_SECONDS = "7_3";
    public static final String VIDEO_PIV_1_PHOTO_60_SECONDS = "7_4";
    /**
     * Settings 9 and 10 use 0 for off and 1 for on, the same pairing as settings 20, 21, 33, 34,
     * 78, 82 and 83 further down.
     */
    public static final String VIDEO_SPOT_METER_OFF = "9_0";
    public static final String VIDEO_SPOT_METER_ON = "9_1";
    public static final String VIDEO_PROTUNE_OFF = "10_0";
    public static final String VIDEO_PROTUNE_ON = "10_1";
    /**
     * Setting 12, the color choice, is declared before setting 11. Under 11 the suffix does not
     * follow the temperature: 1 is 3000K, 2 is 5500K, 3 is 6500K, 4 is NATIVE, and only then do 5,
     * 6 and 7 fill in 4000K, 4800K and 6000K. Settings 35 and 22 use this same layout.
     */
    public static final String VIDEO_PROTUNE_COLOR_GOPRO_COLOR = "12_0";
    public static final String VIDEO_PROTUNE_COLOR_FLAT = "12_1";
    public static final String VIDEO_PROTUNE_WHITE_BALANCE_AUTO = "11_0";
    public static final String VIDEO_PROTUNE_WHITE_BALANCE_3000K = "11_1";
    public static final String VIDEO_PROTUNE_WHITE_BALANCE_5500K = "11_2";
    public static final String VIDEO_PROTUNE_WHITE_BALANCE_6500K = "11_3";
    public static final String VIDEO_PROTUNE_WHITE_BALANCE_NATIVE = "11_4";
    public static final String VIDEO_PROTUNE_WHITE_BALANCE_4000K = "11_5";
    public static final String VIDEO_PROTUNE_WHITE_BALANCE_4800K = "11_6";
    public static final String VIDEO_PROTUNE_WHITE_BALANCE_6000K = "11_7";
    /**
     * Setting 13 orders its ISO values neither up nor down, and value 6 has no constant, so
     * createKey("13", 6) returns null. Its mapping also differs from the photo and multi-shot ISO
     * settings 24 and 37, where 0 means 800 instead of 6400, so equal values under different ids
     * are unrelated.
     */
    public static final String VIDEO_PROTUNE_ISO_6400 = "13_0";
    public static final String VIDEO_PROTUNE_ISO_1600 = "13_1";
    public static final String VIDEO_PROTUNE_ISO_400 = "13_2";
    public static final String VIDEO_PROTUNE_ISO_3200 = "13_3";
    public static final String VIDEO_PROTUNE_ISO_800 = "13_4";
    public static final String VIDEO_PROTUNE_ISO_1200 = "13_5";
    public static final String VIDEO_PROTUNE_ISO_200 = "13_7";
    public static final String VIDEO_PROTUNE_ISO_100 = "13_8";
    /**
     * Setting 14 carries three sharpness levels at 0 to 2 plus separate OFF and ON values at 3 and
     * 4. Settings 38 and 25 keep only 0 to 2, so createKey("25", 3) returns null while
     * createKey("14", 3) returns VIDEO_PROTUNE_SHARPNESS_OFF.
     */
    public static final String VIDEO_PROTUNE_SHARPNESS_HIGH = "14_0";
    public static final String VIDEO_PROTUNE_SHARPNESS_MEDIUM = "14_1";
    public static final String VIDEO_PROTUNE_SHARPNESS_LOW = "14_2";
    public static final String VIDEO_PROTUNE_SHARPNESS_OFF = "14_3";
    public static final String VIDEO_PROTUNE_SHARPNESS_ON = "14_4";
    /**
     * For setting 15, the compensation in a name equals 2.0 minus 0.5 times the suffix. Suffix 0
     * gives +2.0, suffix 4 gives 0.0, suffix 6 gives -1.0 and suffix 8 gives -2.0. Settings 39 and
     * 26 follow the same rule over the same nine values.
     */
    public static final String VIDEO_PROTUNE_EV_2_0 = "15_0";
    public static final String VIDEO_PROTUNE_EV_1_5 = "15_1";
    public static final String VIDEO_PROTUNE_EV_1_0 = "15_2";
    public static final String VIDEO_PROTUNE_EV_0_5 = "15_3";
    public static final String VIDEO_PROTUNE_EV_0_0 = "15_4";
    public static final String VIDEO_PROTUNE_EV_MINUS0_5 = "15_5";
    public static final String VIDEO_PROTUNE_EV_MINUS1_0 = "15_6";
    public static final String VIDEO_PROTUNE_EV_MINUS1_5 = "15_7";
    public static final String VIDEO_PROTUNE_EV_MINUS2_0 = "15_8";
    /**
     * For setting 32 the suffix is the interval in seconds that the name states: 60 for 1 minute,
     * 300 for 5 minutes, 1800 for 30 minutes and 3600 for 60 minutes, with 0 for the continuous
     * choice. AUTO takes 3601, one past the largest interval, a number that differs from every
     * interval listed. The 5-second entry is declared ahead of the 4-second one, which has no
     * effect on lookup.
     */
    public static final String MULTI_SHOT_NIGHTLAPSE_RATE_CONTINUOUS = "32_0";
    public static final String MULTI_SHOT_NIGHTLAPSE_RATE_5_SECONDS = "32_5";
    public static final String MULTI_SHOT_NIGHTLAPSE_RATE_4_SECONDS = "32_4";
    public static final String MULTI_SHOT_NIGHTLAPSE_RATE_10_SECONDS = "32_10";
    public static final String MULTI_SHOT_NIGHTLAPSE_RATE_15_SECONDS = "32_15";
    public static final String MULTI_SHOT_NIGHTLAPSE_RATE_20_SECONDS = "32_20";
    public static final String MULTI_SHOT_NIGHTLAPSE_RATE_30_SECONDS = "32_30";
    public static final String MULTI_SHOT_NIGHTLAPSE_RATE_1_MINUTE = "32_60";
    public static final String MULTI_SHOT_NIGHTLAPSE_RATE_2_MINUTES = "32_120";
    public static final String MULTI_SHOT_NIGHTLAPSE_RATE_5_MINUTES = "32_300";
    public static final String MULTI_SHOT_NIGHTLAPSE_RATE_30_MINUTES = "32_1800";
    public static final String MULTI_SHOT_NIGHTLAPSE_RATE_60_MINUTES = "32_3600";
    public static final String MULTI_SHOT_NIGHTLAPSE_RATE_AUTO = "32_3601";
    /**
     * Settings 33 and 34 are the multi-shot off/on pairs, with 0 for off and 1 for on.
     */
    public static final String MULTI_SHOT_SPOT_METER_OFF = "33_0";
    public static final String MULTI_SHOT_SPOT_METER_ON = "33_1";
    public static final String MULTI_SHOT_PROTUNE_OFF = "34_0";
    public static final String MULTI_SHOT_PROTUNE_ON = "34_1";
    /**
     * As in the video group, the color setting 36 is declared ahead of the white balance setting
     * 35. Its eight suffixes map to the same temperatures as setting 11.
     */
    public static final String MULTI_SHOT_PROTUNE_COLOR_GOPRO_COLOR = "36_0";
    public static final String MULTI_SHOT_PROTUNE_COLOR_FLAT = "36_1";
    public static final String MULTI_SHOT_PROTUNE_WHITE_BALANCE_AUTO = "35_0";
    public static final String MULTI_SHOT_PROTUNE_WHITE_BALANCE_3000K = "35_1";
    public static final String MULTI_SHOT_PROTUNE_WHITE_BALANCE_5500K = "35_2";
    public static final String MULTI_SHOT_PROTUNE_WHITE_BALANCE_6500K = "35_3";
    public static final String MULTI_SHOT_PROTUNE_WHITE_BALANCE_NATIVE = "35_4";
    public static final String MULTI_SHOT_PROTUNE_WHITE_BALANCE_4000K = "35_5";
    public static final String MULTI_SHOT_PROTUNE_WHITE_BALANCE_4800K = "35_6";
    public static final String MULTI_SHOT_PROTUNE_WHITE_BALANCE_6000K = "35_7";
    /**
     * Setting 37 and the minimum ISO setting 76 share one suffix mapping: 0 is 800, 1 is 400, 2 is
     * 200, 3 is 100 and 4 is 1600. Setting 76 sits here by name prefix even though its id is far
     * above its neighbours. The photo group repeats this pairing with settings 24 and 75.
     */
    public static final String MULTI_SHOT_PROTUNE_ISO_800 = "37_0";
    public static final String MULTI_SHOT_PROTUNE_ISO_400 = "37_1";
    public static final String MULTI_SHOT_PROTUNE_ISO_200 = "37_2";
    public static final String MULTI_SHOT_PROTUNE_ISO_100 = "37_3";
    public static final String MULTI_SHOT_PROTUNE_ISO_1600 = "37_4";
    public static final String MULTI_SHOT_PROTUNE_ISO_MIN_800 = "76_0";
    public static final String MULTI_SHOT_PROTUNE_ISO_MIN_400 = "76_1";
    public static final String MULTI_SHOT_PROTUNE_ISO_MIN_200 = "76_2";
    public static final String MULTI_SHOT_PROTUNE_ISO_MIN_100 = "76_3";
    public static final String MULTI_SHOT_PROTUNE_ISO_MIN_1600 = "76_4";
    /**
     * Setting 38 has only three sharpness values, 0 to 2, unlike the five under video setting 14.
     */
    public static final String MULTI_SHOT_PROTUNE_SHARPNESS_HIGH = "38_0";
    public static final String MULTI_SHOT_PROTUNE_SHARPNESS_MEDIUM = "38_1";
    public static final String MULTI_SHOT_PROTUNE_SHARPNESS_LOW = "38_2";
    /**
     * Setting 39 uses the EV rule given at setting 15: createKey("39", 5) yields
     * MULTI_SHOT_PROTUNE_EV_MINUS0_5, since 2.0 - 0.5 x 5 = -0.5.
     */
    public static final String MULTI_SHOT_PROTUNE_EV_2_0 = "39_0";
    public static final String MULTI_SHOT_PROTUNE_EV_1_5 = "39_1";
    public static final String MULTI_SHOT_PROTUNE_EV_1_0 = "39_2";
    public static final String MULTI_SHOT_PROTUNE_EV_0_5 = "39_3";
    public static final String MULTI_SHOT_PROTUNE_EV_0_0 = "39_4";
    public static final String MULTI_SHOT_PROTUNE_EV_MINUS0_5 = "39_5";
    public static final String MULTI_SHOT_PROTUNE_EV_MINUS1_0 = "39_6";
    public static final String MULTI_SHOT_PROTUNE_EV_MINUS1_5 = "39_7";
    public static final String MULTI_SHOT_PROTUNE_EV_MINUS2_0 = "39_8";
    /**
     * Setting 27 lists the multi-shot default sub-modes at 0 to 2. Setting 70 near the end lists
     * the current sub-mode with the same three suffixes and names.
     */
    public static final String MULTI_SHOT_DEFAULT_SUB_MODE_BURST = "27_0";
    public static final String MULTI_SHOT_DEFAULT_SUB_MODE_TIME_LAPSE = "27_1";
    public static final String MULTI_SHOT_DEFAULT_SUB_MODE_NIGHT_LAPSE = "27_2";
    /**
     * Setting 28 has values 0 to 4, 6 and 8 to 11, leaving 5 and 7 without a constant, so
     * createKey("28", 7) returns null. Photo setting 17 uses exactly these ten suffixes with the
     * same names.
     */
    public static final String MULTI_SHOT_RESOLUTION_12MP_WIDE = "28_0";
    public static final String MULTI_SHOT_RESOLUTION_7MP_WIDE = "28_1";
    public static final String MULTI_SHOT_RESOLUTION_7MP_MED = "28_2";
    public static final String MULTI_SHOT_RESOLUTION_5MP_MED = "28_3";
    public static final String MULTI_SHOT_RESOLUTION_10MP_WIDE = "28_4";
    public static final String MULTI_SHOT_RESOLUTION_8MP_WIDE = "28_6";
    public static final String MULTI_SHOT_RESOLUTION_12MP_MEDIUM = "28_8";
    public static final String MULTI_SHOT_RESOLUTION_12MP_NARROW = "28_9";
    public static final String MULTI_SHOT_RESOLUTION_12MP_LINEAR = "28_10";
    public static final String MULTI_SHOT_RESOLUTION_10MP_LINEAR = "28_11";
    /**
     * Setting 29 numbers its nine burst choices 0 to 8 in declaration order. Neither the photo
     * count nor the duration appears in the suffix, so 29_8 is 30 photos over 6 seconds.
     */
    public static final String MULTI_SHOT_BURST_RATE_3_PHOTOS_1_SECOND = "29_0";
    public static final String MULTI_SHOT_BURST_RATE_5_PHOTOS_1_SECOND = "29_1";
    public static final String MULTI_SHOT_BURST_RATE_10_PHOTOS_1_SECOND = "29_2";
    public static final String MULTI_SHOT_BURST_RATE_10_PHOTOS_2_SECONDS = "29_3";
    public static final String MULTI_SHOT_BURST_RATE_10_PHOTOS_3_SECONDS = "29_4";
    public static final String MULTI_SHOT_BURST_RATE_30_PHOTOS_1_SECOND = "29_5";
    public static final String MULTI_SHOT_BURST_RATE_30_PHOTOS_2_SECONDS = "29_6";
    public static final String MULTI_SHOT_BURST_RATE_30_PHOTOS_3_SECONDS = "29_7";
    public static final String MULTI_SHOT_BURST_RATE_30_PHOTOS_6_SECONDS = "29_8";
    /**
     * Setting 30 uses the interval in seconds as the suffix wherever it is whole: 30_5 is 5
     * seconds and 30_60 is 60 seconds. The half-second choice cannot be written as an int, so it
     * takes 0 instead, while 30_1 and 30_2 are 1 and 2 seconds.
     */
    public static final String MULTI_SHOT_TIMELAPSE_RATE_1_PHOTO_0_5_SEC = "30_0";
    public static final String MULTI_SHOT_TIMELAPSE_RATE_1_PHOTO_1_SEC = "30_1";
    public static final String MULTI_SHOT_TIMELAPSE_RATE_1_PHOTO_2_SEC = "30_2";
    public static final String MULTI_SHOT_TIMELAPSE_RATE_1_PHOTO_5_SEC = "30_5";
    public static final String MULTI_SHOT_TIMELAPSE_RATE_1_PHOTO_10_SEC = "30_10";
    public static final String MULTI_SHOT_TIMELAPSE_RATE_1_PHOTO_30_SEC = "30_30";
    public static final String MULTI_SHOT_TIMELAPSE_RATE_1_PHOTO_60_SEC = "30_60";
    /**
     * Setting 31 lists exposure choices at 0 to 6, with 0 as AUTO. Photo setting 19 repeats these
     * suffixes with the same durations.
     */
    public static final String MULTI_SHOT_EXPOSURE_TIME_AUTO = "31_0";
    public static final String MULTI_SHOT_EXPOSURE_TIME_2_SECONDS = "31_1";
    public static final String MULTI_SHOT_EXPOSURE_TIME_5_SECONDS = "31_2";
    public static final String MULTI_SHOT_EXPOSURE_TIME_10_SECONDS = "31_3";
    public static final String MULTI_SHOT_EXPOSURE_TIME_15_SECONDS = "31_4";
    public static final String MULTI_SHOT_EXPOSURE_TIME_20_SECONDS = "31_5";
    public static final String MULTI_SHOT_EXPOSURE_TIME_30_SECONDS = "31_6";
    /**
     * The setup keys start here. Setting 57 has two values, 0 and 1.
     */
    public static final String SETUP_VIDEO_FORMAT_NTSC = "57_0";
    public static final String SETUP_VIDEO_FORMAT_PAL = "57_1";
    /**
     * Setting 56 gives lower volumes to higher suffixes: 0 is 100 percent, 1 is 70 percent and 2
     * is off. The later setting 87 instead uses the percentage itself as the suffix.
     */
    public static final String SETUP_BEEP_VOLUME_100P = "56_0";
    public static final String SETUP_BEEP_VOLUME_70P = "56_1";
    public static final String SETUP_BEEP_VOLUME_OFF = "56_2";
    /**
     * Setting 55 has four values, 0 to 3, with 0 as off and 3 as both.
     */
    public static final String SETUP_LED_OFF = "55_0";
    public static final String SETUP_LED_2 = "55_1";
    public static final String SETUP_LED_4 = "55_2";
    public static final String SETUP_LED_BOTH = "55_3";
    /**
     * Setting 59 matches the suffix to the minutes only for 1, 2 and 3. Suffix 4 is 5 minutes, 6
     * is 15 and 7 is 30, value 5 has no constant so createKey("59", 5) returns null, and 0 is
     * NEVER.
     */
    public static final String SETUP_AUTO_POWER_DOWN_NEVER = "59_0";
    public static final String SETUP_AUTO_POWER_DOWN_1_MIN = "59_1";
    public static final String SETUP_AUTO_POWER_DOWN_2_MIN = "59_2";
    public static final String SETUP_AUTO_POWER_DOWN_3_MIN = "59_3";
    public static final String SETUP_AUTO_POWER_DOWN_5_MIN = "59_4";
    public static final String SETUP_AUTO_POWER_DOWN_15_MIN = "59_6";
    public static final String SETUP_AUTO_POWER_DOWN_30_MIN = "59_7";
    /**
     * Setting 58 is a plain off/on pair at 0 and 1.
     */
    public static final String SETUP_OSD_OFF = "58_0";
    public static final String SETUP_OSD_ON = "58_1";
    /**
     * Setting 60 uses the group size itself as the suffix, with 0 for DEFAULT, so only 0, 3, 4, 8,
     * 15 and 30 resolve and createKey("60", 5) returns null. Broadcast setting 65 accepts the same
     * six values.
     */
    public static final String SETUP_STREAM_GOP_SIZE_DEFAULT = "60_0";
    public static final String SETUP_STREAM_GOP_SIZE_3 = "60_3";
    public static final String SETUP_STREAM_GOP_SIZE_4 = "60_4";
    public static final String SETUP_STREAM_GOP_SIZE_8 = "60_8";
    public static final String SETUP_STREAM_GOP_SIZE_15 = "60_15";
    public static final String SETUP_STREAM_GOP_SIZE_30 = "60_30";
    /**
     * Setting 61 likewise uses the interval itself (1, 2 or 4) plus 0 for DEFAULT. Broadcast
     * setting 66 accepts the same four values, and 3 has no key in either.
     */
    public static final String SETUP_STREAM_IDR_INTERVAL_DEFAULT = "61_0";
    public static final String SETUP_STREAM_IDR_INTERVAL_1 = "61_1";
    public static final String SETUP_STREAM_IDR_INTERVAL_2 = "61_2";
    public static final String SETUP_STREAM_IDR_INTERVAL_4 = "61_4";
    /**
     * Setting 62 uses the rate in bits per second as the suffix, so 1.2 Mbps is 62_1200000 and 250
     * kbps is 62_250000. The 1.2 Mbps entry comes first here but appears in rate order under
     * broadcast setting 67, which holds the same ten rates. The largest, 2400000, is far below the
     * int limit, so an int value reproduces each suffix exactly when createKey appends it.
     */
    public static final String SETUP_STREAM_BIT_RATE_1_2_MBPS = "62_1200000";
    public static final String SETUP_STREAM_BIT_RATE_250_KBPS = "62_250000";
    public static final String SETUP_STREAM_BIT_RATE_400_KBPS = "62_400000";
    public static final String SETUP_STREAM_BIT_RATE_600_KBPS = "62_600000";
    public static final String SETUP_STREAM_BIT_RATE_700_KBPS = "62_700000";
    public static final String SETUP_STREAM_BIT_RATE_800_KBPS = "62_800000";
    public static final String SETUP_STREAM_BIT_RATE_1_MBPS = "62_1000000";
    public static final String SETUP_STREAM_BIT_RATE_1_6_MBPS = "62_1600000";
    public static final String SETUP_STREAM_BIT_RATE_2_MBPS = "62_2000000";
    public static final String SETUP_STREAM_BIT_RATE_2_4_MBPS = "62_2400000";
    /**
     * Setting 63 has values 0, 1, 2 and 4, so createKey("63", 3) returns null.
     */
    public static final String SETUP_WIRELESS_MODE_OFF = "63_0";
    public static final String SETUP_WIRELESS_MODE_APP = "63_1";
    public static final String SETUP_WIRELESS_MODE_RC = "63_2";
    public static final String SETUP_WIRELESS_MODE_SMART = "63_4";
    /**
     * Setting 64 packs ten window choices into 0 to 9. 0 is DEFAULT, then the 240, 480 and 720
     * sizes each take three consecutive values for the plain, 3BY4 and 1BY2 forms; for 480 these
     * are 4 to 6. Broadcast setting 47 uses the same ten values.
     */
    public static final String SETUP_STREAM_WINDOW_SIZE_DEFAULT = "64_0";
    public static final String SETUP_STREAM_WINDOW_SIZE_240 = "64_1";
    public static final String SETUP_STREAM_WINDOW_SIZE_240_3BY4_SUBSAMPLE = "64_2";
    public static final String SETUP_STREAM_WINDOW_SIZE_240_1BY2_SUBSAMPLE = "64_3";
    public static final String SETUP_STREAM_WINDOW_SIZE_480 = "64_4";
    public static final String SETUP_STREAM_WINDOW_SIZE_480_3BY4_SUBSAMPLE = "64_5";
    public static final String SETUP_STREAM_WINDOW_SIZE_480_1BY2_SUBSAMPLE = "64_6";
    public static final String SETUP_STREAM_WINDOW_SIZE_720 = "64_7";
    public static final String SETUP_STREAM_WINDOW_SIZE_720_3BY4_SUBSAMPLE = "64_8";
    public static final String SETUP_STREAM_WINDOW_SIZE_720_1BY2_SUBSAMPLE = "64_9";
    /**
     * Setting 54 is an off/on pair at 0 and 1.
     */
    public static final String SETUP_QUICK_CAPTURE_OFF = "54_0";
    public static final String SETUP_QUICK_CAPTURE_ON = "54_1";
    /**
     * Setting 53 has values 0, 1, 2, 3 and 5, with 4 absent, so createKey("53", 4) returns null.
     * The flat mode settings 89 and 92 further down use a separate range starting at 12.
     */
    public static final String SETUP_DEFAULT_APP_MODE_VIDEO = "53_0";
    public static final String SETUP_DEFAULT_APP_MODE_PHOTO = "53_1";
    public static final String SETUP_DEFAULT_APP_MODE_MULTIMINUSSHOT = "53_2";
    public static final String SETUP_DEFAULT_APP_MODE_TIME_LAPSE = "53_3";
    public static final String SETUP_DEFAULT_APP_MODE_LOOPING_VIDEO = "53_5";
    /**
     * Setting 52 has three values, 0 to 2, with 0 as AUTO.
     */
    public static final String SETUP_ORIENTATION_AUTO = "52_0";
    public static final String SETUP_ORIENTATION_UP = "52_1";
    public static final String SETUP_ORIENTATION_DOWN = "52_2";
    /**
     * Setting 51 uses the minutes as the suffix for 1 to 3, and 0 for NEVER.
     */
    public static final String SETUP_LCD_SLEEP_NEVER = "51_0";
    public static final String SETUP_LCD_SLEEP_1_MIN = "51_1";
    public static final String SETUP_LCD_SLEEP_2_MIN = "51_2";
    public static final String SETUP_LCD_SLEEP_3_MIN = "51_3";
    /**
     * Setting 50 is an off/on pair at 0 and 1.
     */
    public static final String SETUP_LCD_LOCK_OFF = "50_0";
    public static final String SETUP_LCD_LOCK_ON = "50_1";
    /**
     * Setting 49 has HIGH, MEDIUM and LOW at 0, 1 and 2, then jumps to 100 for ON. Values 3 to 99
     * return null, so createKey("49", 100) matches but createKey("49", 3) does not.
     */
    public static final String SETUP_LCD_BRIGHTNESS_HIGH = "49_0";
    public static final String SETUP_LCD_BRIGHTNESS_MEDIUM = "49_1";
    public static final String SETUP_LCD_BRIGHTNESS_LOW = "49_2";
    public static final String SETUP_LCD_BRIGHTNESS_ON = "49_100";
    /**
     * Setting 72 is an off/on pair at 0 and 1, separate from the brightness setting 49 and the
     * sleep setting 51.
     */
    public static final String SETUP_LCD_OFF = "72_0";
    public static final String SETUP_LCD_ON = "72_1";
    /**
     * Setting 95 numbers six choices 0 to 5, with 0 as NONE.
     */
    public static final String SETUP_ACC_MIC_MODE_NONE = "95_0";
    public static final String SETUP_ACC_MIC_MODE_STANDARD_MIC = "95_1";
    public static final String SETUP_ACC_MIC_MODE_STANDARD_MICPLUS = "95_2";
    public static final String SETUP_ACC_MIC_MODE_POWERED_MIC = "95_3";
    public static final String SETUP_ACC_MIC_MODE_POWERED_MICPLUS = "95_4";
    public static final String SETUP_ACC_MIC_MODE_LINE_IN = "95_5";
    /**
     * Setting 84 numbers ten interface languages 0 to 9.
     */
    public static final String SETUP_LANGUAGE_ENGLISH = "84_0";
    public static final String SETUP_LANGUAGE_CHINESE = "84_1";
    public static final String SETUP_LANGUAGE_GERMAN = "84_2";
    public static final String SETUP_LANGUAGE_ITALIAN = "84_3";
    public static final String SETUP_LANGUAGE_SPANISH = "84_4";
    public static final String SETUP_LANGUAGE_JAPANESE = "84_5";
    public static final String SETUP_LANGUAGE_FRENCH = "84_6";
    public static final String SETUP_LANGUAGE_KOREAN = "84_7";
    public static final String SETUP_LANGUAGE_PORTUGUESE = "84_8";
    public static final String SETUP_LANGUAGE_RUSSIAN = "84_9";
    /**
     * Setting 85 numbers thirteen voice-control languages 0 to 12. Its order differs from setting
     * 84: French is 6 under 84 but 4 under 85, so a value from one id must not be looked up under
     * the other.
     */
    public static final String SETUP_VOICE_CONTROL_LANGUAGE_ENGLISH_MINUS_US = "85_0";
    public static final String SETUP_VOICE_CONTROL_LANGUAGE_ENGLISH_MINUS_UK = "85_1";
    public static final String SETUP_VOICE_CONTROL_LANGUAGE_ENGLISH_MINUS_AUS = "85_2";
    public static final String SETUP_VOICE_CONTROL_LANGUAGE_GERMAN = "85_3";
    public static final String SETUP_VOICE_CONTROL_LANGUAGE_FRENCH = "85_4";
    public static final String SETUP_VOICE_CONTROL_LANGUAGE_ITALIAN = "85_5";
    public static final String SETUP_VOICE_CONTROL_LANGUAGE_SPANISH = "85_6";
    public static final String SETUP_VOICE_CONTROL_LANGUAGE_SPANISH_MINUS_NA = "85_7";
    public static final String SETUP_VOICE_CONTROL_LANGUAGE_CHINESE = "85_8";
    public static final String SETUP_VOICE_CONTROL_LANGUAGE_JAPANESE = "85_9";
    public static final String SETUP_VOICE_CONTROL_LANGUAGE_KOREAN = "85_10";
    public static final String SETUP_VOICE_CONTROL_LANGUAGE_PORTUGUESE = "85_11";
    public static final String SETUP_VOICE_CONTROL_LANGUAGE_RUSSIAN = "85_12";
    /**
     * Setting 86 is an off/on pair at 0 and 1.
     */
    public static final String SETUP_LOCAL_VOICE_CONTROL_OFF = "86_0";
    public static final String SETUP_LOCAL_VOICE_CONTROL_ON = "86_1";
    /**
     * Setting 87 uses the volume percentage as the suffix: 0 mutes, then 40, 70 and 100.
     * createKey("87", 50) returns null because only these four values are listed.
     */
    public static final String SETUP_BEEP_VOLUME_V2_MUTE = "87_0";
    public static final String SETUP_BEEP_VOLUME_V2_LOW = "87_40";
    public static final String SETUP_BEEP_VOLUME_V2_MEDIUM = "87_70";
    public static final String SETUP_BEEP_VOLUME_V2_HIGH = "87_100";
    /**
     * Setting 88 accepts the ten percentages 10 to 100, in steps of 10, as suffixes. There is no
     * 0, and values between steps such as 55 return null, so an arbitrary percentage only yields a
     * key when it is one of these steps.
     */
    public static final String SETUP_LCD_BRIGHTNESS_V2_10P = "88_10";
    public static final String SETUP_LCD_BRIGHTNESS_V2_20P = "88_20";
    public static final String SETUP_LCD_BRIGHTNESS_V2_30P = "88_30";
    public static final String SETUP_LCD_BRIGHTNESS_V2_40P = "88_40";
    public static final String SETUP_LCD_BRIGHTNESS_V2_50P = "88_50";
    public static final String SETUP_LCD_BRIGHTNESS_V2_60P = "88_60";
    public static final String SETUP_LCD_BRIGHTNESS_V2_70P = "88_70";
    public static final String SETUP_LCD_BRIGHTNESS_V2_80P = "88_80";
    public static final String SETUP_LCD_BRIGHTNESS_V2_90P = "88_90";
    public static final String SETUP_LCD_BRIGHTNESS_V2_100P = "88_100";
    /**
     * Setting 89 uses values 12 to 21 for the ten flat modes; 0 to 11 have no constant and return
     * null. Setting 92 repeats these ten suffixes and names, so 89_17 and 92_17 both name the flat
     * photo mode.
     */
    public static final String SETUP_DEFAULT_APP_MODE_FLAT_VIDEO = "89_12";
    public static final String SETUP_DEFAULT_APP_MODE_FLAT_TIME_LAPSE_VIDEO = "89_13";
    public static final String SETUP_DEFAULT_APP_MODE_FLAT_VIDEO_PLUS_PHOTO = "89_14";
    public static final String SETUP_DEFAULT_APP_MODE_FLAT_LOOPING = "89_15";
    public static final String SETUP_DEFAULT_APP_MODE_FLAT_SINGLE_PHOTO = "89_16";
    public static final String SETUP_DEFAULT_APP_MODE_FLAT_PHOTO = "89_17";
    public static final String SETUP_DEFAULT_APP_MODE_FLAT_NIGHT_PHOTO = "89_18";
    public static final String SETUP_DEFAULT_APP_MODE_FLAT_BURST_PHOTO = "89_19";
    public static final String SETUP_DEFAULT_APP_MODE_FLAT_TIME_LAPSE_PHOTO = "89_20";
    public static final String SETUP_DEFAULT_APP_MODE_FLAT_NIGHT_LAPSE_PHOTO = "89_21";
    /**
     * Setting 91 has three values: 0 is off, 1 is FRONT_OFF and 2 is on.
     */
    public static final String SETUP_LED_V2_OFF = "91_0";
    public static final String SETUP_LED_V2_FRONT_OFF = "91_1";
    public static final String SETUP_LED_V2_ON = "91_2";
    /**
     * Setting 90 is an off/on pair at 0 and 1.
     */
    public static final String SETUP_DIVE_SENSITIVITY_OFF = "90_0";
    public static final String SETUP_DIVE_SENSITIVITY_ON = "90_1";
    /**
     * Setting 92 shares suffixes 12 to 21 with setting 89, so createKey("92", 12) returns
     * SETUP_CURRENT_FLAT_MODE_VIDEO.
     */
    public static final String SETUP_CURRENT_FLAT_MODE_VIDEO = "92_12";
    public static final String SETUP_CURRENT_FLAT_MODE_TIME_LAPSE_VIDEO = "92_13";
    public static final String SETUP_CURRENT_FLAT_MODE_VIDEO_PLUS_PHOTO = "92_14";
    public static final String SETUP_CURRENT_FLAT_MODE_LOOPING = "92_15";
    public static final String SETUP_CURRENT_FLAT_MODE_SINGLE_PHOTO = "92_16";
    public static final String SETUP_CURRENT_FLAT_MODE_PHOTO = "92_17";
    public static final String SETUP_CURRENT_FLAT_MODE_NIGHT_PHOTO = "92_18";
    public static final String SETUP_CURRENT_FLAT_MODE_BURST_PHOTO = "92_19";
    public static final String SETUP_CURRENT_FLAT_MODE_TIME_LAPSE_PHOTO = "92_20";
    public static final String SETUP_CURRENT_FLAT_MODE_NIGHT_LAPSE_PHOTO = "92_21";
    /**
     * Setting 83 is an off/on pair at 0 and 1.
     */
    public static final String SETUP_GPS_OFF = "83_0";
    public static final String SETUP_GPS_ON = "83_1";
    /**
     * The photo keys start here. Setting 16 lists three sub-modes at 0 to 2, mirrored by the
     * current sub-mode setting 69.
     */
    public static final String PHOTO_DEFAULT_SUB_MODE_SINGLE = "16_0";
    public static final String PHOTO_DEFAULT_SUB_MODE_CONTINUOUS = "16_1";
    public static final String PHOTO_DEFAULT_SUB_MODE_NIGHT = "16_2";
    /**
     * Setting 17 uses the ten suffixes of multi-shot setting 28, with 5 and 7 absent.
     * createKey("17", 6) gives PHOTO_RESOLUTION_8MP_WIDE and createKey("17", 5) gives null.
     */
    public static final String PHOTO_RESOLUTION_12MP_WIDE = "17_0";
    public static final String PHOTO_RESOLUTION_7MP_WIDE = "17_1";
    public static final String PHOTO_RESOLUTION_7MP_MED = "17_2";
    public static final String PHOTO_RESOLUTION_5MP_MED = "17_3";
    public static final String PHOTO_RESOLUTION_10MP_WIDE = "17_4";
    public static final String PHOTO_RESOLUTION_8MP_WIDE = "17_6";
    public static final String PHOTO_RESOLUTION_12MP_MEDIUM = "17_8";
    public static final String PHOTO_RESOLUTION_12MP_NARROW = "17_9";
    public static final String PHOTO_RESOLUTION_12MP_LINEAR = "17_10";
    public static final String PHOTO_RESOLUTION_10MP_LINEAR = "17_11";
    /**
     * Setting 18 has values 0, 1, 2 and 4. The 4 frames per second choice is listed last under
     * value 4, and value 3 has no key, so createKey("18", 3) returns null.
     */
    public static final String PHOTO_CONTINUOUS_RATE_3_FRAMES_SECOND = "18_0";
    public static final String PHOTO_CONTINUOUS_RATE_5_FRAMES_SECOND = "18_1";
    public static final String PHOTO_CONTINUOUS_RATE_10_FRAMES_SECOND = "18_2";
    public static final String PHOTO_CONTINUOUS_RATE_4_FRAMES_SECOND = "18_4";
    /**
     * Setting 19 holds the same seven exposure choices, 0 to 6, as multi-shot setting 31.
     */
    public static final String PHOTO_EXPOSURE_TIME_AUTO = "19_0";
    public static final String PHOTO_EXPOSURE_TIME_2_SECONDS = "19_1";
    public static final String PHOTO_EXPOSURE_TIME_5_SECONDS = "19_2";
    public static final String PHOTO_EXPOSURE_TIME_10_SECONDS = "19_3";
    public static final String PHOTO_EXPOSURE_TIME_15_SECONDS = "19_4";
    public static final String PHOTO_EXPOSURE_TIME_20_SECONDS = "19_5";
    public static final String PHOTO_EXPOSURE_TIME_30_SECONDS = "19_6";
    /**
     * Settings 20 and 21 are off/on pairs at 0 and 1.
     */
    public static final String PHOTO_SPOT_METER_OFF = "20_0";
    public static final String PHOTO_SPOT_METER_ON = "20_1";
    public static final String PHOTO_PROTUNE_OFF = "21_0";
    public static final String PHOTO_PROTUNE_ON = "21_1";
    /**
     * Setting 23 is declared before setting 22, whose eight white balance suffixes match those of
     * settings 11 and 35.
     */
    public static final String PHOTO_PROTUNE_COLOR_GOPRO_COLOR = "23_0";
    public static final String PHOTO_PROTUNE_COLOR_FLAT = "23_1";
    public static final String PHOTO_PROTUNE_WHITE_BALANCE_AUTO = "22_0";
    public static final String PHOTO_PROTUNE_WHITE_BALANCE_3000K = "22_1";
    public static final String PHOTO_PROTUNE_WHITE_BALANCE_5500K = "22_2";
    public static final String PHOTO_PROTUNE_WHITE_BALANCE_6500K = "22_3";
    public static final String PHOTO_PROTUNE_WHITE_BALANCE_NATIVE = "22_4";
    public static final String PHOTO_PROTUNE_WHITE_BALANCE_4000K = "22_5";
    public static final String PHOTO_PROTUNE_WHITE_BALANCE_4800K = "22_6";
    public static final String PHOTO_PROTUNE_WHITE_BALANCE_6000K = "22_7";
    /**
     * Setting 24 and minimum ISO setting 75 share the mapping of settings 37 and 76, so
     * createKey("75", 4) returns PHOTO_PROTUNE_ISO_MIN_1600.
     */
    public static final String PHOTO_PROTUNE_ISO_800 = "24_0";
    public static final String PHOTO_PROTUNE_ISO_400 = "24_1";
    public static final String PHOTO_PROTUNE_ISO_200 = "24_2";
    public static final String PHOTO_PROTUNE_ISO_100 = "24_3";
    public static final String PHOTO_PROTUNE_ISO_1600 = "24_4";
    public static final String PHOTO_PROTUNE_ISO_MIN_800 = "75_0";
    public static final String PHOTO_PROTUNE_ISO_MIN_400 = "75_1";
    public static final String PHOTO_PROTUNE_ISO_MIN_200 = "75_2";
    public static final String PHOTO_PROTUNE_ISO_MIN_100 = "75_3";
    public static final String PHOTO_PROTUNE_ISO_MIN_1600 = "75_4";
    /**
     * Setting 25 has three sharpness values, 0 to 2.
     */
    public static final String PHOTO_PROTUNE_SHARPNESS_HIGH = "25_0";
    public static final String PHOTO_PROTUNE_SHARPNESS_MEDIUM = "25_1";
    public static final String PHOTO_PROTUNE_SHARPNESS_LOW = "25_2";
    /**
     * Setting 26 follows the EV rule of setting 15: createKey("26", 2) gives PHOTO_PROTUNE_EV_1_0
     * because 2.0 - 0.5 x 2 = 1.0.
     */
    public static final String PHOTO_PROTUNE_EV_2_0 = "26_0";
    public static final String PHOTO_PROTUNE_EV_1_5 = "26_1";
    public static final String PHOTO_PROTUNE_EV_1_0 = "26_2";
    public static final String PHOTO_PROTUNE_EV_0_5 = "26_3";
    public static final String PHOTO_PROTUNE_EV_0_0 = "26_4";
    public static final String PHOTO_PROTUNE_EV_MINUS0_5 = "26_5";
    public static final String PHOTO_PROTUNE_EV_MINUS1_0 = "26_6";
    public static final String PHOTO_PROTUNE_EV_MINUS1_5 = "26_7";
    public static final String PHOTO_PROTUNE_EV_MINUS2_0 = "26_8";
    /**
     * Settings 82 and 77 are off/on pairs at 0 and 1, declared with the higher id first.
     */
    public static final String PHOTO_SINGLE_RAW_OFF = "82_0";
    public static final String PHOTO_SINGLE_RAW_ON = "82_1";
    public static final String PHOTO_SINGLE_WDR_OFF = "77_0";
    public static final String PHOTO_SINGLE_WDR_ON = "77_1";
    /**
     * Setting 97 puts AUTO at 0 and then five shutter speeds at 1 to 5. Each speed is twice as
     * fast as the one before, from 1/125 to 1/2000.
     */
    public static final String PHOTO_PROTUNE_EXPOSURE_TIME_AUTO = "97_0";
    public static final String PHOTO_PROTUNE_EXPOSURE_TIME_1_125 = "97_1";
    public static final String PHOTO_PROTUNE_EXPOSURE_TIME_1_250 = "97_2";
    public static final String PHOTO_PROTUNE_EXPOSURE_TIME_1_500 = "97_3";
    public static final String PHOTO_PROTUNE_EXPOSURE_TIME_1_1000 = "97_4";
    public static final String PHOTO_PROTUNE_EXPOSURE_TIME_1_2000 = "97_5";
    /**
     * Setting 98 is an off/on pair at 0 and 1.
     */
    public static final String PHOTO_NIGHT_RAW_OFF = "98_0";
    public static final String PHOTO_NIGHT_RAW_ON = "98_1";
    /**
     * The broadcast keys start here. Setting 40 has two sub-modes at 0 and 1, mirrored by the
     * current sub-mode setting 71.
     */
    public static final String BROADCAST_DEFAULT_SUB_MODE_RECORD_PLUS_BROADCAST = "40_0";
    public static final String BROADCAST_DEFAULT_SUB_MODE_BROADCAST = "40_1";
    /**
     * Setting 41 repeats the resolution suffixes of setting 2, including the gaps at 0, 3 and 14
     * to 16.
     */
    public static final String BROADCAST_RESOLUTION_4K = "41_1";
    public static final String BROADCAST_RESOLUTION_4K_SUPERVIEW = "41_2";
    public static final String BROADCAST_RESOLUTION_2_7K = "41_4";
    public static final String BROADCAST_RESOLUTION_2_7K_SUPERVIEW = "41_5";
    public static final String BROADCAST_RESOLUTION_2_7K_4BY3 = "41_6";
    public static final String BROADCAST_RESOLUTION_1440 = "41_7";
    public static final String BROADCAST_RESOLUTION_1080_SUPERVIEW = "41_8";
    public static final String BROADCAST_RESOLUTION_1080 = "41_9";
    public static final String BROADCAST_RESOLUTION_960 = "41_10";
    public static final String BROADCAST_RESOLUTION_720_SUPERVIEW = "41_11";
    public static final String BROADCAST_RESOLUTION_720 = "41_12";
    public static final String BROADCAST_RESOLUTION_WVGA = "41_13";
    public static final String BROADCAST_RESOLUTION_480 = "41_17";
    /**
     * Setting 42 repeats the frame-rate positions 0 to 12 of setting 3.
     */
    public static final String BROADCAST_FPS_240 = "42_0";
    public static final String BROADCAST_FPS_120 = "42_1";
    public static final String BROADCAST_FPS_100 = "42_2";
    public static final String BROADCAST_FPS_90 = "42_3";
    public static final String BROADCAST_FPS_80 = "42_4";
    public static final String BROADCAST_FPS_60 = "42_5";
    public static final String BROADCAST_FPS_50 = "42_6";
    public static final String BROADCAST_FPS_48 = "42_7";
    public static final String BROADCAST_FPS_30 = "42_8";
    public static final String BROADCAST_FPS_25 = "42_9";
    public static final String BROADCAST_FPS_24 = "42_10";
    public static final String BROADCAST_FPS_15 = "42_11";
    public static final String BROADCAST_FPS_12_5 = "42_12";
    /**
     * Setting 43 has only WIDE, MEDIUM and NARROW, at 0 to 2.
     */
    public static final String BROADCAST_FOV_WIDE = "43_0";
    public static final String BROADCAST_FOV_MEDIUM = "43_1";
    public static final String BROADCAST_FOV_NARROW = "43_2";
    /**
     * Setting 65 mirrors the group-size values of setting 60.
     */
    public static final String BROADCAST_GOP_SIZE_DEFAULT = "65_0";
    public static final String BROADCAST_GOP_SIZE_3 = "65_3";
    public static final String BROADCAST_GOP_SIZE_4 = "65_4";
    public static final String BROADCAST_GOP_SIZE_8 = "65_8";
    public static final String BROADCAST_GOP_SIZE_15 = "65_15";
    public static final String BROADCAST_GOP_SIZE_30 = "65_30";
    /**
     * Setting 66 mirrors the interval values of setting 61.
     */
    public static final String BROADCAST_IDR_INTERVAL_DEFAULT = "66_0";
    public static final String BROADCAST_IDR_INTERVAL_1 = "66_1";
    public static final String BROADCAST_IDR_INTERVAL_2 = "66_2";
    public static final String BROADCAST_IDR_INTERVAL_4 = "66_4";
    /**
     * Setting 67 holds the ten bit rates of setting 62 in ascending order, with the same
     * bits-per-second suffixes.
     */
    public static final String BROADCAST_BIT_RATE_250_KBPS = "67_250000";
    public static final String BROADCAST_BIT_RATE_400_KBPS = "67_400000";
    public static final String BROADCAST_BIT_RATE_600_KBPS = "67_600000";
    public static final String BROADCAST_BIT_RATE_700_KBPS = "67_700000";
    public static final String BROADCAST_BIT_RATE_800_KBPS = "67_800000";
    public static final String BROADCAST_BIT_RATE_1_MBPS = "67_1000000";
    public static final String BROADCAST_BIT_RATE_1_2_MBPS = "67_1200000";
    public static final String BROADCAST_BIT_RATE_1_6_MBPS = "67_1600000";
    public static final String BROADCAST_BIT_RATE_2_MBPS = "67_2000000";
    public static final String BROADCAST_BIT_RATE_2_4_MBPS = "67_2400000";
    /**
     * Setting 47 repeats the ten window values of setting 64, so 47_5 is 480 with 3BY4.
     */
    public static final String BROADCAST_WINDOW_SIZE_DEFAULT = "47_0";
    public static final String BROADCAST_WINDOW_SIZE_240 = "47_1";
    public static final String BROADCAST_WINDOW_SIZE_240_3BY4_SUBSAMPLE = "47_2";
    public static final String BROADCAST_WINDOW_SIZE_240_1BY2_SUBSAMPLE = "47_3";
    public static final String BROADCAST_WINDOW_SIZE_480 = "47_4";
    public static final String BROADCAST_WINDOW_SIZE_480_3BY4_SUBSAMPLE = "47_5";
    public static final String BROADCAST_WINDOW_SIZE_480_1BY2_SUBSAMPLE = "47_6";
    public static final String BROADCAST_WINDOW_SIZE_720 = "47_7";
    public static final String BROADCAST_WINDOW_SIZE_720_3BY4_SUBSAMPLE = "47_8";
    public static final String BROADCAST_WINDOW_SIZE_720_1BY2_SUBSAMPLE = "47_9";
    /**
     * Setting 48 has three privacy values, 0 to 2, with 0 as ASK.
     */
    public static final String BROADCAST_PRIVACY_ASK = "48_0";
    public static final String BROADCAST_PRIVACY_PUBLIC = "48_1";
    public static final String BROADCAST_PRIVACY_HIDDEN = "48_2";
    /**
     * Setting 44 is a third copy of the resolution suffixes from settings 2 and 41.
     */
    public static final String BROADCAST_RECORD_RESOLUTION_4K = "44_1";
    public static final String BROADCAST_RECORD_RESOLUTION_4K_SUPERVIEW = "44_2";
    public static final String BROADCAST_RECORD_RESOLUTION_2_7K = "44_4";
    public static final String BROADCAST_RECORD_RESOLUTION_2_7K_SUPERVIEW = "44_5";
    public static final String BROADCAST_RECORD_RESOLUTION_2_7K_4BY3 = "44_6";
    public static final String BROADCAST_RECORD_RESOLUTION_1440 = "44_7";
    public static final String BROADCAST_RECORD_RESOLUTION_1080_SUPERVIEW = "44_8";
    public static final String BROADCAST_RECORD_RESOLUTION_1080 = "44_9";
    public static final String BROADCAST_RECORD_RESOLUTION_960 = "44_10";
    public static final String BROADCAST_RECORD_RESOLUTION_720_SUPERVIEW = "44_11";
    public static final String BROADCAST_RECORD_RESOLUTION_720 = "44_12";
    public static final String BROADCAST_RECORD_RESOLUTION_WVGA = "44_13";
    public static final String BROADCAST_RECORD_RESOLUTION_480 = "44_17";
    /**
     * Setting 45 is a third copy of the frame-rate positions 0 to 12.
     */
    public static final String BROADCAST_RECORD_FPS_240 = "45_0";
    public static final String BROADCAST_RECORD_FPS_120 = "45_1";
    public static final String BROADCAST_RECORD_FPS_100 = "45_2";
    public static final String BROADCAST_RECORD_FPS_90 = "45_3";
    public static final String BROADCAST_RECORD_FPS_80 = "45_4";
    public static final String BROADCAST_RECORD_FPS_60 = "45_5";
    public static final String BROADCAST_RECORD_FPS_50 = "45_6";
    public static final String BROADCAST_RECORD_FPS_48 = "45_7";
    public static final String BROADCAST_RECORD_FPS_30 = "45_8";
    public static final String BROADCAST_RECORD_FPS_25 = "45_9";
    public static final String BROADCAST_RECORD_FPS_24 = "45_10";
    public static final String BROADCAST_RECORD_FPS_15 = "45_11";
    public static final String BROADCAST_RECORD_FPS_12_5 = "45_12";
    /**
     * Setting 46 matches setting 43: WIDE, MEDIUM and NARROW at 0 to 2.
     */
    public static final String BROADCAST_RECORD_FOV_WIDE = "46_0";
    public static final String BROADCAST_RECORD_FOV_MEDIUM = "46_1";
    public static final String BROADCAST_RECORD_FOV_NARROW = "46_2";
    /**
     * Settings 71, 68, 69 and 70 hold current sub-modes. They reuse the suffixes of the default
     * sub-mode settings 40, 1, 16 and 27 respectively, so 68_3 and 1_3 are both LOOPING.
     */
    public static final String BROADCAST_CURRENT_SUB_MODE_RECORD_PLUS_BROADCAST = "71_0";
    public static final String BROADCAST_CURRENT_SUB_MODE_BROADCAST = "71_1";
    public static final String VIDEO_CURRENT_SUB_MODE_VIDEO = "68_0";
    public static final String VIDEO_CURRENT_SUB_MODE_TIME_LAPSE_VIDEO = "68_1";
    public static final String VIDEO_CURRENT_SUB_MODE_VIDEO_PLUS_PHOTO = "68_2";
    public static final String VIDEO_CURRENT_SUB_MODE_LOOPING = "68_3";
    public static final String PHOTO_CURRENT_SUB_MODE_SINGLE = "69_0";
    public static final String PHOTO_CURRENT_SUB_MODE_CONTINUOUS = "69_1";
    public static final String PHOTO_CURRENT_SUB_MODE_NIGHT = "69_2";
    public static final String MULTI_SHOT_CURRENT_SUB_MODE_BURST = "70_0";
    public static final String MULTI_SHOT_CURRENT_SUB_MODE_TIME_LAPSE = "70_1";
    public static final String MULTI_SHOT_CURRENT_SUB_MODE_NIGHT_LAPSE = "70_2";
    /**
     * Setting 96 is an off/on pair at 0 and 1.
     */
    public static final String VIDEO_NO_AUDIO_OFF = "96_0";
    public static final String VIDEO_NO_AUDIO_ON = "96_1";
    /**
     * Setting 73 numbers 29 choices 0 to 28, with 0 as AUTO. Values 1 to 24 rise in shutter speed
     * from 1/12.5 to 1/1920, but 25 to 28 add 1/384, 1/640, 1/720 and 1/800 afterwards. A larger
     * suffix therefore does not always mean a faster shutter: 73_24 is faster than 73_28.
     */
    public static final String VIDEO_EXPOSURE_TIME_AUTO = "73_0";
    public static final String VIDEO_EXPOSURE_TIME_1_12_5 = "73_1";
    public static final String VIDEO_EXPOSURE_TIME_1_15 = "73_2";
    public static final String VIDEO_EXPOSURE_TIME_1_24 = "73_3";
    public static final String VIDEO_EXPOSURE_TIME_1_25 = "73_4";
    public static final String VIDEO_EXPOSURE_TIME_1_30 = "73_5";
    public static final String VIDEO_EXPOSURE_TIME_1_48 = "73_6";
    public static final String VIDEO_EXPOSURE_TIME_1_50 = "73_7";
    public static final String VIDEO_EXPOSURE_TIME_1_60 = "73_8";
    public static final String VIDEO_EXPOSURE_TIME_1_80 = "73_9";
    public static final String VIDEO_EXPOSURE_TIME_1_90 = "73_10";
    public static final String VIDEO_EXPOSURE_TIME_1_96 = "73_11";
    public static final String VIDEO_EXPOSURE_TIME_1_100 = "73_12";
    public static final String VIDEO_EXPOSURE_TIME_1_120 = "73_13";
    public static final String VIDEO_EXPOSURE_TIME_1_160 = "73_14";
    public static final String VIDEO_EXPOSURE_TIME_1_180 = "73_15";
    public static final String VIDEO_EXPOSURE_TIME_1_192 = "73_16";
    public static final String VIDEO_EXPOSURE_TIME_1_200 = "73_17";
    public static final String VIDEO_EXPOSURE_TIME_1_240 = "73_18";
    public static final String VIDEO_EXPOSURE_TIME_1_320 = "73_19";
    public static final String VIDEO_EXPOSURE_TIME_1_360 = "73_20";
    public static final String VIDEO_EXPOSURE_TIME_1_400 = "73_21";
    public static final String VIDEO_EXPOSURE_TIME_1_480 = "73_22";
    public static final String VIDEO_EXPOSURE_TIME_1_960 = "73_23";
    public static final String VIDEO_EXPOSURE_TIME_1_1920 = "73_24";
    public static final String VIDEO_EXPOSURE_TIME_1_384 = "73_25";
    public static final String VIDEO_EXPOSURE_TIME_1_640 = "73_26";
    public static final String VIDEO_EXPOSURE_TIME_1_720 = "73_27";
    public static final String VIDEO_EXPOSURE_TIME_1_800 = "73_28";
    /**
     * Setting 74 has two ISO modes, MAX at 0 and LOCK at 1.
     */
    public static final String VIDEO_PROTUNE_ISO_MODE_MAX = "74_0";
    public static final String VIDEO_PROTUNE_ISO_MODE_LOCK = "74_1";
    /**
     * Setting 78 is an off/on pair at 0 and 1.
     */
    public static final String VIDEO_EIS_OFF = "78_0";
    public static final String VIDEO_EIS_ON = "78_1";
    /**
     * Setting 80 numbers three audio choices 0 to 2, with AUTO last.
     */
    public static final String AUDIO_OPTION_STEREO_ONLY = "80_0";
    public static final String AUDIO_OPTION_WIND_ONLY = "80_1";
    public static final String AUDIO_OPTION_AUTO = "80_2";
    /**
     * Setting 81 puts LOW, MID and HIGH at 0 to 2 and OFF at 3, so here 0 does not mean off,
     * unlike the off/on pairs.
     */
    public static final String AUDIO_PROTUNE_OPTION_LOW = "81_0";
    public static final String AUDIO_PROTUNE_OPTION_MID = "81_1";
    public static final String AUDIO_PROTUNE_OPTION_HIGH = "81_2";
    public static final String AUDIO_PROTUNE_OPTION_OFF = "81_3";
    /**
     * The last three settings, 99, 94 and 93, are off/on pairs at 0 and 1, declared from the
     * highest id down.
     */
    public static final String MULTI_SHOT_NIGHTLAPSE_RAW_OFF = "99_0";
    public static final String MULTI_SHOT_NIGHTLAPSE_RAW_ON = "99_1";
    public static final String MULTI_SHOT_TIMELAPSE_RAW_OFF = "94_0";
    public static final String MULTI_SHOT_TIMELAPSE_RAW_ON = "94_1";
    public static final String MULTI_SHOT_TIMELAPSE_WDR_OFF = "93_0";
    public static final String MULTI_SHOT_TIMELAPSE_WDR_ON = "93_1";

    // Returns the known option key for a setting id and value, or null if the combination is unknown.
    public static String createKey(String settingEnum, @Value int value) {
        // The int is appended in decimal with no padding, so createKey("32", 3600) gives
        // "32_3600", and a negative value gives text like "5_-1", which no case matches. A null
        // setting id becomes the text "null" here rather than throwing, so the result is null too.
        // The id must be the exact digits with no spaces or leading zeros: "02" with 9 builds
        // "02_9" and misses VIDEO_RESOLUTION_1080.
        String key = settingEnum + "_" + value;
        // A switch on a String dispatches by hashCode and confirms with equals, so lookup does not
        // test each case in turn. Every case label must be a compile-time constant, which holds
        // because each label field is a static final String set from a literal. Giving such a
        // field a computed value, or adding a case whose text equals an existing one, stops the
        // class from compiling.
        switch (key) {
        // Each case returns the field rather than key, so the caller receives the literal's
        // interned instance and can compare the result with == against these constants. The
        // freshly built key serves only for matching: createKey("1", 0) builds a new "1_0" and
        // returns VIDEO_DEFAULT_SUB_MODE_VIDEO.
        case VIDEO_DEFAULT_SUB_MODE_VIDEO:
            return VIDEO_DEFAULT_SUB_MODE_VIDEO;
        case VIDEO_DEFAULT_SUB_MODE_TIME_LAPSE_VIDEO:
            return VIDEO_DEFAULT_SUB_MODE_TIME_LAPSE_VIDEO;
        case VIDEO_DEFAULT_SUB_MODE_VIDEO_PLUS_PHOTO:
            return VIDEO_DEFAULT_SUB_MODE_VIDEO_PLUS_PHOTO;
        case VIDEO_DEFAULT_SUB_MODE_LOOPING:
            return VIDEO_DEFAULT_SUB_MODE_LOOPING;
        // createKey("2", 9) builds "2_9" and lands here at VIDEO_RESOLUTION_1080. createKey("2",
        // 14) builds "2_14", which has no case in this run and falls through to the default null.
        case VIDEO_RESOLUTION_4K:
            return VIDEO_RESOLUTION_4K;
        case VIDEO_RESOLUTION_4K_SUPERVIEW:
            return VIDEO_RESOLUTION_4K_SUPERVIEW;
        case VIDEO_RESOLUTION_2_7K:
            return VIDEO_RESOLUTION_2_7K;
        case VIDEO_RESOLUTION_2_7K_SUPERVIEW:
            return VIDEO_RESOLUTION_2_7K_SUPERVIEW;
        case VIDEO_RESOLUTION_2_7K_4BY3:
            return VIDEO_RESOLUTION_2_7K_4BY3;
        case VIDEO_RESOLUTION_1440:
            return VIDEO_RESOLUTION_1440;
        case VIDEO_RESOLUTION_1080_SUPERVIEW:
            return VIDEO_RESOLUTION_1080_SUPERVIEW;
        case VIDEO_RESOLUTION_1080:
            return VIDEO_RESOLUTION_1080;
        case VIDEO_RESOLUTION_960:
            return VIDEO_RESOLUTION_960;
        case VIDEO_RESOLUTION_720_SUPERVIEW:
            return VIDEO_RESOLUTION_720_SUPERVIEW;
        case VIDEO_RESOLUTION_720:
            return VIDEO_RESOLUTION_720;
        case VIDEO_RESOLUTION_WVGA:
            return VIDEO_RESOLUTION_WVGA;
        case VIDEO_RESOLUTION_480:
            return VIDEO_RESOLUTION_480;
        // createKey("3", 5) builds "3_5" and returns VIDEO_FPS_60. The rate itself, as in
        // createKey("3", 60), has no case and yields null.
        case VIDEO_FPS_240:
            return VIDEO_FPS_240;
        case VIDEO_FPS_120:
            return VIDEO_FPS_120;
        case VIDEO_FPS_100:
            return VIDEO_FPS_100;
        case VIDEO_FPS_90:
            return VIDEO_FPS_90;
        case VIDEO_FPS_80:
            return VIDEO_FPS_80;
        case VIDEO_FPS_60:
            return VIDEO_FPS_60;
        case VIDEO_FPS_50:
            return VIDEO_FPS_50;
        case VIDEO_FPS_48:
            return VIDEO_FPS_48;
        case VIDEO_FPS_30:
            return VIDEO_FPS_30;
        case VIDEO_FPS_25:
            return VIDEO_FPS_25;
        case VIDEO_FPS_24:
            return VIDEO_FPS_24;
        case VIDEO_FPS_15:
            return VIDEO_FPS_15;
        case VIDEO_FPS_12_5:
            return VIDEO_FPS_12_5;
        // createKey("4", 4) returns VIDEO_FOV_LINEAR; 4 is the last field-of-view value for this
        // id.
        case VIDEO_FOV_WIDE:
            return VIDEO_FOV_WIDE;
        case VIDEO_FOV_MEDIUM:
            return VIDEO_FOV_MEDIUM;
        case VIDEO_FOV_NARROW:
            return VIDEO_FOV_NARROW;
        case VIDEO_FOV_SUPERVIEW:
            return VIDEO_FOV_SUPERVIEW;
        case VIDEO_FOV_LINEAR:
            return VIDEO_FOV_LINEAR;
        // createKey("5", 3) returns the 5-second key "5_3", while createKey("5", 5) finds no case
        // and returns null.
        case VIDEO_TIMELAPSE_RATE_0_5_SECONDS:
            return VIDEO_TIMELAPSE_RATE_0_5_SECONDS;
        case VIDEO_TIMELAPSE_RATE_1_SECOND:
            return VIDEO_TIMELAPSE_RATE_1_SECOND;
        case VIDEO_TIMELAPSE_RATE_2_SECONDS:
            return VIDEO_TIMELAPSE_RATE_2_SECONDS;
        case VIDEO_TIMELAPSE_RATE_5_SECONDS:
            return VIDEO_TIMELAPSE_RATE_5_SECONDS;
        case VIDEO_TIMELAPSE_RATE_10_SECONDS:
            return VIDEO_TIMELAPSE_RATE_10_SECONDS;
        case VIDEO_TIMELAPSE_RATE_30_SECONDS:
            return VIDEO_TIMELAPSE_RATE_30_SECONDS;
        case VIDEO_TIMELAPSE_RATE_60_SECONDS:
            return VIDEO_TIMELAPSE_RATE_60_SECONDS;
        // createKey("6", 0) returns VIDEO_LOOPING_MAX, the only looping key whose value is 0.
        case VIDEO_LOOPING_MAX:
            return VIDEO_LOOPING_MAX;
        case VIDEO_LOOPING_5_MINUTES:
            return VIDEO_LOOPING_5_MINUTES;
        case VIDEO_LOOPING_20_MINUTES:
            return VIDEO_LOOPING_20_MINUTES;
        case VIDEO_LOOPING_60_MINUTES:
            return VIDEO_LOOPING_60_MINUTES;
        case VIDEO_LOOPING_120_MINUTES:
            return VIDEO_LOOPING_120_MINUTES;
        // The cases follow field order, so setting 8 again comes before setting 7. Case order has
        // no effect on which case matches.
        case VIDEO_LOW_LIGHT_OFF:
            return VIDEO_LOW_LIGHT_OFF;
        case VIDEO_LOW_LIGHT_ON:
            return VIDEO_LOW_LIGHT_ON;
        // createKey("7", 4) returns VIDEO_PIV_1_PHOTO_60_SECONDS. For this id, 0 and values above
        // 4 return null.
        case VIDEO_PIV_1_PHOTO_5_SECONDS:
            return VIDEO_PIV_1_PHOTO_5_SECONDS;
        case VIDEO_PIV_1_PHOTO_10_SECONDS:
            return VIDEO_PIV_1_PHOTO_10_SECONDS;
        case VIDEO_PIV_1_PHOTO_30_SECONDS:
            return VIDEO_PIV_1_PHOTO_30_SECONDS;
        case VIDEO_PIV_1_PHOTO_60_SECONDS:
            return VIDEO_PIV_1_PHOTO_60_SECONDS;
        case VIDEO_SPOT_METER_OFF:
            return VIDEO_SPOT_METER_OFF;
        case VIDEO_SPOT_METER_ON:
            return VIDEO_SPOT_METER_ON;
        case VIDEO_PROTUNE_OFF:
            return VIDEO_PROTUNE_OFF;
        case VIDEO_PROTUNE_ON:
            return VIDEO_PROTUNE_ON;
        case VIDEO_PROTUNE_COLOR_GOPRO_COLOR:
            return VIDEO_PROTUNE_COLOR_GOPRO_COLOR;
        case VIDEO_PROTUNE_COLOR_FLAT:
            return VIDEO_PROTUNE_COLOR_FLAT;
        // createKey("11", 0) builds "11_0" and returns VIDEO_PROTUNE_WHITE_BALANCE_AUTO. The
        // underscore keeps this apart from createKey("1", 10), which builds "1_10" and finds no
        // case; plain concatenation would have turned both into "110".
        case VIDEO_PROTUNE_WHITE_BALANCE_AUTO:
            return VIDEO_PROTUNE_WHITE_BALANCE_AUTO;
        case VIDEO_PROTUNE_WHITE_BALANCE_3000K:
            return VIDEO_PROTUNE_WHITE_BALANCE_3000K;
        case VIDEO_PROTUNE_WHITE_BALANCE_5500K:
            return VIDEO_PROTUNE_WHITE_BALANCE_5500K;
        case VIDEO_PROTUNE_WHITE_BALANCE_6500K:
            return VIDEO_PROTUNE_WHITE_BALANCE_6500K;
        case VIDEO_PROTUNE_WHITE_BALANCE_NATIVE:
            return VIDEO_PROTUNE_WHITE_BALANCE_NATIVE;
        case VIDEO_PROTUNE_WHITE_BALANCE_4000K:
            return VIDEO_PROTUNE_WHITE_BALANCE_4000K;
        case VIDEO_PROTUNE_WHITE_BALANCE_4800K:
            return VIDEO_PROTUNE_WHITE_BALANCE_4800K;
        case VIDEO_PROTUNE_WHITE_BALANCE_6000K:
            return VIDEO_PROTUNE_WHITE_BALANCE_6000K;
        // The cases for setting 13 skip 6, so createKey("13", 6) reaches the default and returns
        // null, while 7 and 8 resolve to ISO 200 and 100.
        case VIDEO_PROTUNE_ISO_6400:
            return VIDEO_PROTUNE_ISO_6400;
        case VIDEO_PROTUNE_ISO_1600:
            return VIDEO_PROTUNE_ISO_1600;
        case VIDEO_PROTUNE_ISO_400:
            return VIDEO_PROTUNE_ISO_400;
        case VIDEO_PROTUNE_ISO_3200:
            return VIDEO_PROTUNE_ISO_3200;
        case VIDEO_PROTUNE_ISO_800:
            return VIDEO_PROTUNE_ISO_800;
        case VIDEO_PROTUNE_ISO_1200:
            return VIDEO_PROTUNE_ISO_1200;
        case VIDEO_PROTUNE_ISO_200:
            return VIDEO_PROTUNE_ISO_200;
        case VIDEO_PROTUNE_ISO_100:
            return VIDEO_PROTUNE_ISO_100;
        // createKey("14", 4) returns VIDEO_PROTUNE_SHARPNESS_ON, a value the photo and multi-shot
        // sharpness ids do not have.
        case VIDEO_PROTUNE_SHARPNESS_HIGH:
            return VIDEO_PROTUNE_SHARPNESS_HIGH;
        case VIDEO_PROTUNE_SHARPNESS_MEDIUM:
            return VIDEO_PROTUNE_SHARPNESS_MEDIUM;
        case VIDEO_PROTUNE_SHARPNESS_LOW:
            return VIDEO_PROTUNE_SHARPNESS_LOW;
        case VIDEO_PROTUNE_SHARPNESS_OFF:
            return VIDEO_PROTUNE_SHARPNESS_OFF;
        case VIDEO_PROTUNE_SHARPNESS_ON:
            return VIDEO_PROTUNE_SHARPNESS_ON;
        // createKey("15", 8) returns VIDEO_PROTUNE_EV_MINUS2_0, the last EV step; 9 and above
        // return null.
        case VIDEO_PROTUNE_EV_2_0:
            return VIDEO_PROTUNE_EV_2_0;
        case VIDEO_PROTUNE_EV_1_5:
            return VIDEO_PROTUNE_EV_1_5;
        case VIDEO_PROTUNE_EV_1_0:
            return VIDEO_PROTUNE_EV_1_0;
        case VIDEO_PROTUNE_EV_0_5:
            return VIDEO_PROTUNE_EV_0_5;
        case VIDEO_PROTUNE_EV_0_0:
            return VIDEO_PROTUNE_EV_0_0;
        case VIDEO_PROTUNE_EV_MINUS0_5:
            return VIDEO_PROTUNE_EV_MINUS0_5;
        case VIDEO_PROTUNE_EV_MINUS1_0:
            return VIDEO_PROTUNE_EV_MINUS1_0;
        case VIDEO_PROTUNE_EV_MINUS1_5:
            return VIDEO_PROTUNE_EV_MINUS1_5;
        case VIDEO_PROTUNE_EV_MINUS2_0:
            return VIDEO_PROTUNE_EV_MINUS2_0;
        // createKey("32", 300) builds "32_300" and returns the 5-minute key. createKey("32", 6)
        // returns null because only the listed second counts have cases.
        case MULTI_SHOT_NIGHTLAPSE_RATE_CONTINUOUS:
            return MULTI_SHOT_NIGHTLAPSE_RATE_CONTINUOUS;
        case MULTI_SHOT_NIGHTLAPSE_RATE_5_SECONDS:
            return MULTI_SHOT_NIGHTLAPSE_RATE_5_SECONDS;
        case MULTI_SHOT_NIGHTLAPSE_RATE_4_SECONDS:
            return MULTI_SHOT_NIGHTLAPSE_RATE_4_SECONDS;
        case MULTI_SHOT_NIGHTLAPSE_RATE_10_SECONDS:
            return MULTI_SHOT_NIGHTLAPSE_RATE_10_SECONDS;
        case MULTI_SHOT_NIGHTLAPSE_RATE_15_SECONDS:
            return MULTI_SHOT_NIGHTLAPSE_RATE_15_SECONDS;
        case MULTI_SHOT_NIGHTLAPSE_RATE_20_SECONDS:
            return MULTI_SHOT_NIGHTLAPSE_RATE_20_SECONDS;
        case MULTI_SHOT_NIGHTLAPSE_RATE_30_SECONDS:
            return MULTI_SHOT_NIGHTLAPSE_RATE_30_SECONDS;
        case MULTI_SHOT_NIGHTLAPSE_RATE_1_MINUTE:
            return MULTI_SHOT_NIGHTLAPSE_RATE_1_MINUTE;
        case MULTI_SHOT_NIGHTLAPSE_RATE_2_MINUTES:
            return MULTI_SHOT_NIGHTLAPSE_RATE_2_MINUTES;
        case MULTI_SHOT_NIGHTLAPSE_RATE_5_MINUTES:
            return MULTI_SHOT_NIGHTLAPSE_RATE_5_MINUTES;
        case MULTI_SHOT_NIGHTLAPSE_RATE_30_MINUTES:
            return MULTI_SHOT_NIGHTLAPSE_RATE_30_MINUTES;
        case MULTI_SHOT_NIGHTLAPSE_RATE_60_MINUTES:
            return MULTI_SHOT_NIGHTLAPSE_RATE_60_MINUTES;
        // createKey("32", 3601) returns MULTI_SHOT_NIGHTLAPSE_RATE_AUTO. 3602, or any value
        // between listed intervals such as 45, returns null.
        case MULTI_SHOT_NIGHTLAPSE_RATE_AUTO:
            return MULTI_SHOT_NIGHTLAPSE_RATE_AUTO;
        case MULTI_SHOT_SPOT_METER_OFF:
            return MULTI_SHOT_SPOT_METER_OFF;
        case MULTI_SHOT_SPOT_METER_ON:
            return MULTI_SHOT_SPOT_METER_ON;
        case MULTI_SHOT_PROTUNE_OFF:
            return MULTI_SHOT_PROTUNE_OFF;
        case MULTI_SHOT_PROTUNE_ON:
            return MULTI_SHOT_PROTUNE_ON;
        case MULTI_SHOT_PROTUNE_COLOR_GOPRO_COLOR:
            return MULTI_SHOT_PROTUNE_COLOR_GOPRO_COLOR;
        case MULTI_SHOT_PROTUNE_COLOR_FLAT:
            return MULTI_SHOT_PROTUNE_COLOR_FLAT;
        // createKey("35", 2) returns the 5500K multi-shot key, matching what value 2 means under
        // ids 11 and 22.
        case MULTI_SHOT_PROTUNE_WHITE_BALANCE_AUTO:
            return MULTI_SHOT_PROTUNE_WHITE_BALANCE_AUTO;
        case MULTI_SHOT_PROTUNE_WHITE_BALANCE_3000K:
            return MULTI_SHOT_PROTUNE_WHITE_BALANCE_3000K;
        case MULTI_SHOT_PROTUNE_WHITE_BALANCE_5500K:
            return MULTI_SHOT_PROTUNE_WHITE_BALANCE_5500K;
        case MULTI_SHOT_PROTUNE_WHITE_BALANCE_6500K:
            return MULTI_SHOT_PROTUNE_WHITE_BALANCE_6500K;
        case MULTI_SHOT_PROTUNE_WHITE_BALANCE_NATIVE:
            return MULTI_SHOT_PROTUNE_WHITE_BALANCE_NATIVE;
        case MULTI_SHOT_PROTUNE_WHITE_BALANCE_4000K:
            return MULTI_SHOT_PROTUNE_WHITE_BALANCE_4000K;
        case MULTI_SHOT_PROTUNE_WHITE_BALANCE_4800K:
            return MULTI_SHOT_PROTUNE_WHITE_BALANCE_4800K;
        case MULTI_SHOT_PROTUNE_WHITE_BALANCE_6000K:
            return MULTI_SHOT_PROTUNE_WHITE_BALANCE_6000K;
        case MULTI_SHOT_PROTUNE_ISO_800:
            return MULTI_SHOT_PROTUNE_ISO_800;
        case MULTI_SHOT_PROTUNE_ISO_400:
            return MULTI_SHOT_PROTUNE_ISO_400;
        case MULTI_SHOT_PROTUNE_ISO_200:
            return MULTI_SHOT_PROTUNE_ISO_200;
        case MULTI_SHOT_PROTUNE_ISO_100:
            return MULTI_SHOT_PROTUNE_ISO_100;
        case MULTI_SHOT_PROTUNE_ISO_1600:
            return MULTI_SHOT_PROTUNE_ISO_1600;
        // createKey("76", 0) returns MULTI_SHOT_PROTUNE_ISO_MIN_800; nothing in the lookup depends
        // on how close an id is to its neighbours.
        case MULTI_SHOT_PROTUNE_ISO_MIN_800:
            return MULTI_SHOT_PROTUNE_ISO_MIN_800;
        case MULTI_SHOT_PROTUNE_ISO_MIN_400:
            return MULTI_SHOT_PROTUNE_ISO_MIN_400;
        case MULTI_SHOT_PROTUNE_ISO_MIN_200:
            return MULTI_SHOT_PROTUNE_ISO_MIN_200;
        case MULTI_SHOT_PROTUNE_ISO_MIN_100:
            return MULTI_SHOT_PROTUNE_ISO_MIN_100;
        case MULTI_SHOT_PROTUNE_ISO_MIN_1600:
            return MULTI_SHOT_PROTUNE_ISO_MIN_1600;
        case MULTI_SHOT_PROTUNE_SHARPNESS_HIGH:
            return MULTI_SHOT_PROTUNE_SHARPNESS_HIGH;
        case MULTI_SHOT_PROTUNE_SHARPNESS_MEDIUM:
            return MULTI_SHOT_PROTUNE_SHARPNESS_MEDIUM;
        case MULTI_SHOT_PROTUNE_SHARPNESS_LOW:
            return MULTI_SHOT_PROTUNE_SHARPNESS_LOW;
        // createKey("39", 0) returns MULTI_SHOT_PROTUNE_EV_2_0, the +2.0 step.
        case MULTI_SHOT_PROTUNE_EV_2_0:
            return MULTI_SHOT_PROTUNE_EV_2_0;
        case MULTI_SHOT_PROTUNE_EV_1_5:
            return MULTI_SHOT_PROTUNE_EV_1_5;
        case MULTI_SHOT_PROTUNE_EV_1_0:
            return MULTI_SHOT_PROTUNE_EV_1_0;
        case MULTI_SHOT_PROTUNE_EV_0_5:
            return MULTI_SHOT_PROTUNE_EV_0_5;
        case MULTI_SHOT_PROTUNE_EV_0_0:
            return MULTI_SHOT_PROTUNE_EV_0_0;
        case MULTI_SHOT_PROTUNE_EV_MINUS0_5:
            return MULTI_SHOT_PROTUNE_EV_MINUS0_5;
        case MULTI_SHOT_PROTUNE_EV_MINUS1_0:
            return MULTI_SHOT_PROTUNE_EV_MINUS1_0;
        case MULTI_SHOT_PROTUNE_EV_MINUS1_5:
            return MULTI_SHOT_PROTUNE_EV_MINUS1_5;
        case MULTI_SHOT_PROTUNE_EV_MINUS2_0:
            return MULTI_SHOT_PROTUNE_EV_MINUS2_0;
        // createKey("27", 2) returns MULTI_SHOT_DEFAULT_SUB_MODE_NIGHT_LAPSE. The same value under
        // id 70 returns MULTI_SHOT_CURRENT_SUB_MODE_NIGHT_LAPSE instead.
        case MULTI_SHOT_DEFAULT_SUB_MODE_BURST:
            return MULTI_SHOT_DEFAULT_SUB_MODE_BURST;
        case MULTI_SHOT_DEFAULT_SUB_MODE_TIME_LAPSE:
            return MULTI_SHOT_DEFAULT_SUB_MODE_TIME_LAPSE;
        case MULTI_SHOT_DEFAULT_SUB_MODE_NIGHT_LAPSE:
            return MULTI_SHOT_DEFAULT_SUB_MODE_NIGHT_LAPSE;
        // createKey("28", 10) returns MULTI_SHOT_RESOLUTION_12MP_LINEAR, while 5 and 7 fall
        // through to null.
        case MULTI_SHOT_RESOLUTION_12MP_WIDE:
            return MULTI_SHOT_RESOLUTION_12MP_WIDE;
        case MULTI_SHOT_RESOLUTION_7MP_WIDE:
            return MULTI_SHOT_RESOLUTION_7MP_WIDE;
        case MULTI_SHOT_RESOLUTION_7MP_MED:
            return MULTI_SHOT_RESOLUTION_7MP_MED;
        case MULTI_SHOT_RESOLUTION_5MP_MED:
            return MULTI_SHOT_RESOLUTION_5MP_MED;
        case MULTI_SHOT_RESOLUTION_10MP_WIDE:
            return MULTI_SHOT_RESOLUTION_10MP_WIDE;
        case MULTI_SHOT_RESOLUTION_8MP_WIDE:
            return MULTI_SHOT_RESOLUTION_8MP_WIDE;
        case MULTI_SHOT_RESOLUTION_12MP_MEDIUM:
            return MULTI_SHOT_RESOLUTION_12MP_MEDIUM;
        case MULTI_SHOT_RESOLUTION_12MP_NARROW:
            return MULTI_SHOT_RESOLUTION_12MP_NARROW;
        case MULTI_SHOT_RESOLUTION_12MP_LINEAR:
            return MULTI_SHOT_RESOLUTION_12MP_LINEAR;
        case MULTI_SHOT_RESOLUTION_10MP_LINEAR:
            return MULTI_SHOT_RESOLUTION_10MP_LINEAR;
        // createKey("29", 2) returns the 10 photos in 1 second key, and createKey("29", 9) returns
        // null.
        case MULTI_SHOT_BURST_RATE_3_PHOTOS_1_SECOND:
            return MULTI_SHOT_BURST_RATE_3_PHOTOS_1_SECOND;
        case MULTI_SHOT_BURST_RATE_5_PHOTOS_1_SECOND:
            return MULTI_SHOT_BURST_RATE_5_PHOTOS_1_SECOND;
        case MULTI_SHOT_BURST_RATE_10_PHOTOS_1_SECOND:
            return MULTI_SHOT_BURST_RATE_10_PHOTOS_1_SECOND;
        case MULTI_SHOT_BURST_RATE_10_PHOTOS_2_SECONDS:
            return MULTI_SHOT_BURST_RATE_10_PHOTOS_2_SECONDS;
        case MULTI_SHOT_BURST_RATE_10_PHOTOS_3_SECONDS:
            return MULTI_SHOT_BURST_RATE_10_PHOTOS_3_SECONDS;
        case MULTI_SHOT_BURST_RATE_30_PHOTOS_1_SECOND:
            return MULTI_SHOT_BURST_RATE_30_PHOTOS_1_SECOND;
        case MULTI_SHOT_BURST_RATE_30_PHOTOS_2_SECONDS:
            return MULTI_SHOT_BURST_RATE_30_PHOTOS_2_SECONDS;
        case MULTI_SHOT_BURST_RATE_30_PHOTOS_3_SECONDS:
            return MULTI_SHOT_BURST_RATE_30_PHOTOS_3_SECONDS;
        case MULTI_SHOT_BURST_RATE_30_PHOTOS_6_SECONDS:
            return MULTI_SHOT_BURST_RATE_30_PHOTOS_6_SECONDS;
        // createKey("30", 0) returns the half-second key, so 0 here means an interval, not off.
        case MULTI_SHOT_TIMELAPSE_RATE_1_PHOTO_0_5_SEC:
            return MULTI_SHOT_TIMELAPSE_RATE_1_PHOTO_0_5_SEC;
        case MULTI_SHOT_TIMELAPSE_RATE_1_PHOTO_1_SEC:
            return MULTI_SHOT_TIMELAPSE_RATE_1_PHOTO_1_SEC;
        case MULTI_SHOT_TIMELAPSE_RATE_1_PHOTO_2_SEC:
            return MULTI_SHOT_TIMELAPSE_RATE_1_PHOTO_2_SEC;
        case MULTI_SHOT_TIMELAPSE_RATE_1_PHOTO_5_SEC:
            return MULTI_SHOT_TIMELAPSE_RATE_1_PHOTO_5_SEC;
        case MULTI_SHOT_TIMELAPSE_RATE_1_PHOTO_10_SEC:
            return MULTI_SHOT_TIMELAPSE_RATE_1_PHOTO_10_SEC;
        case MULTI_SHOT_TIMELAPSE_RATE_1_PHOTO_30_SEC:
            return MULTI_SHOT_TIMELAPSE_RATE_1_PHOTO_30_SEC;
        case MULTI_SHOT_TIMELAPSE_RATE_1_PHOTO_60_SEC:
            return MULTI_SHOT_TIMELAPSE_RATE_1_PHOTO_60_SEC;
        // createKey("31", 6) returns MULTI_SHOT_EXPOSURE_TIME_30_SECONDS, the longest listed
        // exposure.
        case MULTI_SHOT_EXPOSURE_TIME_AUTO:
            return MULTI_SHOT_EXPOSURE_TIME_AUTO;
        case MULTI_SHOT_EXPOSURE_TIME_2_SECONDS:
            return MULTI_SHOT_EXPOSURE_TIME_2_SECONDS;
        case MULTI_SHOT_EXPOSURE_TIME_5_SECONDS:
            return MULTI_SHOT_EXPOSURE_TIME_5_SECONDS;
        case MULTI_SHOT_EXPOSURE_TIME_10_SECONDS:
            return MULTI_SHOT_EXPOSURE_TIME_10_SECONDS;
        case MULTI_SHOT_EXPOSURE_TIME_15_SECONDS:
            return MULTI_SHOT_EXPOSURE_TIME_15_SECONDS;
        case MULTI_SHOT_EXPOSURE_TIME_20_SECONDS:
            return MULTI_SHOT_EXPOSURE_TIME_20_SECONDS;
        case MULTI_SHOT_EXPOSURE_TIME_30_SECONDS:
            return MULTI_SHOT_EXPOSURE_TIME_30_SECONDS;
        // The setup cases start here; createKey("57", 1) returns SETUP_VIDEO_FORMAT_PAL.
        case SETUP_VIDEO_FORMAT_NTSC:
            return SETUP_VIDEO_FORMAT_NTSC;
        case SETUP_VIDEO_FORMAT_PAL:
            return SETUP_VIDEO_FORMAT_PAL;
        // createKey("56", 2) returns SETUP_BEEP_VOLUME_OFF, whereas mute under id 87 is value 0.
        case SETUP_BEEP_VOLUME_100P:
            return SETUP_BEEP_VOLUME_100P;
        case SETUP_BEEP_VOLUME_70P:
            return SETUP_BEEP_VOLUME_70P;
        case SETUP_BEEP_VOLUME_OFF:
            return SETUP_BEEP_VOLUME_OFF;
        case SETUP_LED_OFF:
            return SETUP_LED_OFF;
        case SETUP_LED_2:
            return SETUP_LED_2;
        case SETUP_LED_4:
            return SETUP_LED_4;
        case SETUP_LED_BOTH:
            return SETUP_LED_BOTH;
        // createKey("59", 4) returns the 5-minute key, and createKey("59", 5) reaches the default.
        case SETUP_AUTO_POWER_DOWN_NEVER:
            return SETUP_AUTO_POWER_DOWN_NEVER;
        case SETUP_AUTO_POWER_DOWN_1_MIN:
            return SETUP_AUTO_POWER_DOWN_1_MIN;
        case SETUP_AUTO_POWER_DOWN_2_MIN:
            return SETUP_AUTO_POWER_DOWN_2_MIN;
        case SETUP_AUTO_POWER_DOWN_3_MIN:
            return SETUP_AUTO_POWER_DOWN_3_MIN;
        case SETUP_AUTO_POWER_DOWN_5_MIN:
            return SETUP_AUTO_POWER_DOWN_5_MIN;
        case SETUP_AUTO_POWER_DOWN_15_MIN:
            return SETUP_AUTO_POWER_DOWN_15_MIN;
        case SETUP_AUTO_POWER_DOWN_30_MIN:
            return SETUP_AUTO_POWER_DOWN_30_MIN;
        case SETUP_OSD_OFF:
            return SETUP_OSD_OFF;
        case SETUP_OSD_ON:
            return SETUP_OSD_ON;
        // createKey("60", 15) returns SETUP_STREAM_GOP_SIZE_15, because the value is the size
        // itself.
        case SETUP_STREAM_GOP_SIZE_DEFAULT:
            return SETUP_STREAM_GOP_SIZE_DEFAULT;
        case SETUP_STREAM_GOP_SIZE_3:
            return SETUP_STREAM_GOP_SIZE_3;
        case SETUP_STREAM_GOP_SIZE_4:
            return SETUP_STREAM_GOP_SIZE_4;
        case SETUP_STREAM_GOP_SIZE_8:
            return SETUP_STREAM_GOP_SIZE_8;
        case SETUP_STREAM_GOP_SIZE_15:
            return SETUP_STREAM_GOP_SIZE_15;
        case SETUP_STREAM_GOP_SIZE_30:
            return SETUP_STREAM_GOP_SIZE_30;
        case SETUP_STREAM_IDR_INTERVAL_DEFAULT:
            return SETUP_STREAM_IDR_INTERVAL_DEFAULT;
        case SETUP_STREAM_IDR_INTERVAL_1:
            return SETUP_STREAM_IDR_INTERVAL_1;
        case SETUP_STREAM_IDR_INTERVAL_2:
            return SETUP_STREAM_IDR_INTERVAL_2;
        case SETUP_STREAM_IDR_INTERVAL_4:
            return SETUP_STREAM_IDR_INTERVAL_4;
        // This case run begins with 1.2 Mbps because it follows field order. createKey("62",
        // 1200000) matches here, and createKey("62", 1200) returns null, since only the full digit
        // strings have cases.
        case SETUP_STREAM_BIT_RATE_1_2_MBPS:
            return SETUP_STREAM_BIT_RATE_1_2_MBPS;
        case SETUP_STREAM_BIT_RATE_250_KBPS:
            return SETUP_STREAM_BIT_RATE_250_KBPS;
        case SETUP_STREAM_BIT_RATE_400_KBPS:
            return SETUP_STREAM_BIT_RATE_400_KBPS;
        case SETUP_STREAM_BIT_RATE_600_KBPS:
            return SETUP_STREAM_BIT_RATE_600_KBPS;
        case SETUP_STREAM_BIT_RATE_700_KBPS:
            return SETUP_STREAM_BIT_RATE_700_KBPS;
        case SETUP_STREAM_BIT_RATE_800_KBPS:
            return SETUP_STREAM_BIT_RATE_800_KBPS;
        case SETUP_STREAM_BIT_RATE_1_MBPS:
            return SETUP_STREAM_BIT_RATE_1_MBPS;
        case SETUP_STREAM_BIT_RATE_1_6_MBPS:
            return SETUP_STREAM_BIT_RATE_1_6_MBPS;
        case SETUP_STREAM_BIT_RATE_2_MBPS:
            return SETUP_STREAM_BIT_RATE_2_MBPS;
        case SETUP_STREAM_BIT_RATE_2_4_MBPS:
            return SETUP_STREAM_BIT_RATE_2_4_MBPS;
        // createKey("63", 4) returns SETUP_WIRELESS_MODE_SMART; 3 has no case.
        case SETUP_WIRELESS_MODE_OFF:
            return SETUP_WIRELESS_MODE_OFF;
        case SETUP_WIRELESS_MODE_APP:
            return SETUP_WIRELESS_MODE_APP;
        case SETUP_WIRELESS_MODE_RC:
            return SETUP_WIRELESS_MODE_RC;
        case SETUP_WIRELESS_MODE_SMART:
            return SETUP_WIRELESS_MODE_SMART;
        // createKey("64", 9) returns the 720 1BY2 key, the highest window value.
        case SETUP_STREAM_WINDOW_SIZE_DEFAULT:
            return SETUP_STREAM_WINDOW_SIZE_DEFAULT;
        case SETUP_STREAM_WINDOW_SIZE_240:
            return SETUP_STREAM_WINDOW_SIZE_240;
        case SETUP_STREAM_WINDOW_SIZE_240_3BY4_SUBSAMPLE:
            return SETUP_STREAM_WINDOW_SIZE_240_3BY4_SUBSAMPLE;
        case SETUP_STREAM_WINDOW_SIZE_240_1BY2_SUBSAMPLE:
            return SETUP_STREAM_WINDOW_SIZE_240_1BY2_SUBSAMPLE;
        case SETUP_STREAM_WINDOW_SIZE_480:
            return SETUP_STREAM_WINDOW_SIZE_480;
        case SETUP_STREAM_WINDOW_SIZE_480_3BY4_SUBSAMPLE:
            return SETUP_STREAM_WINDOW_SIZE_480_3BY4_SUBSAMPLE;
        case SETUP_STREAM_WINDOW_SIZE_480_1BY2_SUBSAMPLE:
            return SETUP_STREAM_WINDOW_SIZE_480_1BY2_SUBSAMPLE;
        case SETUP_STREAM_WINDOW_SIZE_720:
            return SETUP_STREAM_WINDOW_SIZE_720;
        case SETUP_STREAM_WINDOW_SIZE_720_3BY4_SUBSAMPLE:
            return SETUP_STREAM_WINDOW_SIZE_720_3BY4_SUBSAMPLE;
        case SETUP_STREAM_WINDOW_SIZE_720_1BY2_SUBSAMPLE:
            return SETUP_STREAM_WINDOW_SIZE_720_1BY2_SUBSAMPLE;
        case SETUP_QUICK_CAPTURE_OFF:
            return SETUP_QUICK_CAPTURE_OFF;
        case SETUP_QUICK_CAPTURE_ON:
            return SETUP_QUICK_CAPTURE_ON;
        // createKey("53", 5) returns SETUP_DEFAULT_APP_MODE_LOOPING_VIDEO, while 4 reaches the
        // default.
        case SETUP_DEFAULT_APP_MODE_VIDEO:
            return SETUP_DEFAULT_APP_MODE_VIDEO;
        case SETUP_DEFAULT_APP_MODE_PHOTO:
            return SETUP_DEFAULT_APP_MODE_PHOTO;
        case SETUP_DEFAULT_APP_MODE_MULTIMINUSSHOT:
            return SETUP_DEFAULT_APP_MODE_MULTIMINUSSHOT;
        case SETUP_DEFAULT_APP_MODE_TIME_LAPSE:
            return SETUP_DEFAULT_APP_MODE_TIME_LAPSE;
        case SETUP_DEFAULT_APP_MODE_LOOPING_VIDEO:
            return SETUP_DEFAULT_APP_MODE_LOOPING_VIDEO;
        case SETUP_ORIENTATION_AUTO:
            return SETUP_ORIENTATION_AUTO;
        case SETUP_ORIENTATION_UP:
            return SETUP_ORIENTATION_UP;
        case SETUP_ORIENTATION_DOWN:
            return SETUP_ORIENTATION_DOWN;
        case SETUP_LCD_SLEEP_NEVER:
            return SETUP_LCD_SLEEP_NEVER;
        case SETUP_LCD_SLEEP_1_MIN:
            return SETUP_LCD_SLEEP_1_MIN;
        case SETUP_LCD_SLEEP_2_MIN:
            return SETUP_LCD_SLEEP_2_MIN;
        case SETUP_LCD_SLEEP_3_MIN:
            return SETUP_LCD_SLEEP_3_MIN;
        case SETUP_LCD_LOCK_OFF:
            return SETUP_LCD_LOCK_OFF;
        case SETUP_LCD_LOCK_ON:
            return SETUP_LCD_LOCK_ON;
        // createKey("49", 2) returns SETUP_LCD_BRIGHTNESS_LOW, the last of the three consecutive
        // brightness values.
        case SETUP_LCD_BRIGHTNESS_HIGH:
            return SETUP_LCD_BRIGHTNESS_HIGH;
        case SETUP_LCD_BRIGHTNESS_MEDIUM:
            return SETUP_LCD_BRIGHTNESS_MEDIUM;
        case SETUP_LCD_BRIGHTNESS_LOW:
            return SETUP_LCD_BRIGHTNESS_LOW;
        // createKey("49", 100) returns SETUP_LCD_BRIGHTNESS_ON. The same number under id 88
        // returns the 100 percent key instead.
        case SETUP_LCD_BRIGHTNESS_ON:
            return SETUP_LCD_BRIGHTNESS_ON;
        case SETUP_LCD_OFF:
            return SETUP_LCD_OFF;
        case SETUP_LCD_ON:
            return SETUP_LCD_ON;
        // createKey("95", 5) returns SETUP_ACC_MIC_MODE_LINE_IN, the highest microphone value.
        case SETUP_ACC_MIC_MODE_NONE:
            return SETUP_ACC_MIC_MODE_NONE;
        case SETUP_ACC_MIC_MODE_STANDARD_MIC:
            return SETUP_ACC_MIC_MODE_STANDARD_MIC;
        case SETUP_ACC_MIC_MODE_STANDARD_MICPLUS:
            return SETUP_ACC_MIC_MODE_STANDARD_MICPLUS;
        case SETUP_ACC_MIC_MODE_POWERED_MIC:
            return SETUP_ACC_MIC_MODE_POWERED_MIC;
        case SETUP_ACC_MIC_MODE_POWERED_MICPLUS:
            return SETUP_ACC_MIC_MODE_POWERED_MICPLUS;
        case SETUP_ACC_MIC_MODE_LINE_IN:
            return SETUP_ACC_MIC_MODE_LINE_IN;
        // createKey("84", 9) returns SETUP_LANGUAGE_RUSSIAN; under id 85 the same language is
        // value 12.
        case SETUP_LANGUAGE_ENGLISH:
            return SETUP_LANGUAGE_ENGLISH;
        case SETUP_LANGUAGE_CHINESE:
            return SETUP_LANGUAGE_CHINESE;
        case SETUP_LANGUAGE_GERMAN:
            return SETUP_LANGUAGE_GERMAN;
        case SETUP_LANGUAGE_ITALIAN:
            return SETUP_LANGUAGE_ITALIAN;
        case SETUP_LANGUAGE_SPANISH:
            return SETUP_LANGUAGE_SPANISH;
        case SETUP_LANGUAGE_JAPANESE:
            return SETUP_LANGUAGE_JAPANESE;
        case SETUP_LANGUAGE_FRENCH:
            return SETUP_LANGUAGE_FRENCH;
        case SETUP_LANGUAGE_KOREAN:
            return SETUP_LANGUAGE_KOREAN;
        case SETUP_LANGUAGE_PORTUGUESE:
            return SETUP_LANGUAGE_PORTUGUESE;
        case SETUP_LANGUAGE_RUSSIAN:
            return SETUP_LANGUAGE_RUSSIAN;
        // createKey("85", 12) returns SETUP_VOICE_CONTROL_LANGUAGE_RUSSIAN, the last voice-control
        // value.
        case SETUP_VOICE_CONTROL_LANGUAGE_ENGLISH_MINUS_US:
            return SETUP_VOICE_CONTROL_LANGUAGE_ENGLISH_MINUS_US;
        case SETUP_VOICE_CONTROL_LANGUAGE_ENGLISH_MINUS_UK:
            return SETUP_VOICE_CONTROL_LANGUAGE_ENGLISH_MINUS_UK;
        case SETUP_VOICE_CONTROL_LANGUAGE_ENGLISH_MINUS_AUS:
            return SETUP_VOICE_CONTROL_LANGUAGE_ENGLISH_MINUS_AUS;
        case SETUP_VOICE_CONTROL_LANGUAGE_GERMAN:
            return SETUP_VOICE_CONTROL_LANGUAGE_GERMAN;
        case SETUP_VOICE_CONTROL_LANGUAGE_FRENCH:
            return SETUP_VOICE_CONTROL_LANGUAGE_FRENCH;
        case SETUP_VOICE_CONTROL_LANGUAGE_ITALIAN:
            return SETUP_VOICE_CONTROL_LANGUAGE_ITALIAN;
        case SETUP_VOICE_CONTROL_LANGUAGE_SPANISH:
            return SETUP_VOICE_CONTROL_LANGUAGE_SPANISH;
        case SETUP_VOICE_CONTROL_LANGUAGE_SPANISH_MINUS_NA:
            return SETUP_VOICE_CONTROL_LANGUAGE_SPANISH_MINUS_NA;
        case SETUP_VOICE_CONTROL_LANGUAGE_CHINESE:
            return SETUP_VOICE_CONTROL_LANGUAGE_CHINESE;
        case SETUP_VOICE_CONTROL_LANGUAGE_JAPANESE:
            return SETUP_VOICE_CONTROL_LANGUAGE_JAPANESE;
        case SETUP_VOICE_CONTROL_LANGUAGE_KOREAN:
            return SETUP_VOICE_CONTROL_LANGUAGE_KOREAN;
        case SETUP_VOICE_CONTROL_LANGUAGE_PORTUGUESE:
            return SETUP_VOICE_CONTROL_LANGUAGE_PORTUGUESE;
        case SETUP_VOICE_CONTROL_LANGUAGE_RUSSIAN:
            return SETUP_VOICE_CONTROL_LANGUAGE_RUSSIAN;
        case SETUP_LOCAL_VOICE_CONTROL_OFF:
            return SETUP_LOCAL_VOICE_CONTROL_OFF;
        case SETUP_LOCAL_VOICE_CONTROL_ON:
            return SETUP_LOCAL_VOICE_CONTROL_ON;
        // createKey("87", 70) returns SETUP_BEEP_VOLUME_V2_MEDIUM.
        case SETUP_BEEP_VOLUME_V2_MUTE:
            return SETUP_BEEP_VOLUME_V2_MUTE;
        case SETUP_BEEP_VOLUME_V2_LOW:
            return SETUP_BEEP_VOLUME_V2_LOW;
        case SETUP_BEEP_VOLUME_V2_MEDIUM:
            return SETUP_BEEP_VOLUME_V2_MEDIUM;
        case SETUP_BEEP_VOLUME_V2_HIGH:
            return SETUP_BEEP_VOLUME_V2_HIGH;
        // createKey("88", 30) returns SETUP_LCD_BRIGHTNESS_V2_30P, and createKey("88", 35) returns
        // null.
        case SETUP_LCD_BRIGHTNESS_V2_10P:
            return SETUP_LCD_BRIGHTNESS_V2_10P;
        case SETUP_LCD_BRIGHTNESS_V2_20P:
            return SETUP_LCD_BRIGHTNESS_V2_20P;
        case SETUP_LCD_BRIGHTNESS_V2_30P:
            return SETUP_LCD_BRIGHTNESS_V2_30P;
        case SETUP_LCD_BRIGHTNESS_V2_40P:
            return SETUP_LCD_BRIGHTNESS_V2_40P;
        case SETUP_LCD_BRIGHTNESS_V2_50P:
            return SETUP_LCD_BRIGHTNESS_V2_50P;
        case SETUP_LCD_BRIGHTNESS_V2_60P:
            return SETUP_LCD_BRIGHTNESS_V2_60P;
        case SETUP_LCD_BRIGHTNESS_V2_70P:
            return SETUP_LCD_BRIGHTNESS_V2_70P;
        case SETUP_LCD_BRIGHTNESS_V2_80P:
            return SETUP_LCD_BRIGHTNESS_V2_80P;
        case SETUP_LCD_BRIGHTNESS_V2_90P:
            return SETUP_LCD_BRIGHTNESS_V2_90P;
        case SETUP_LCD_BRIGHTNESS_V2_100P:
            return SETUP_LCD_BRIGHTNESS_V2_100P;
        // createKey("89", 12) returns SETUP_DEFAULT_APP_MODE_FLAT_VIDEO. createKey("89", 0)
        // returns null because this id starts at 12.
        case SETUP_DEFAULT_APP_MODE_FLAT_VIDEO:
            return SETUP_DEFAULT_APP_MODE_FLAT_VIDEO;
        case SETUP_DEFAULT_APP_MODE_FLAT_TIME_LAPSE_VIDEO:
            return SETUP_DEFAULT_APP_MODE_FLAT_TIME_LAPSE_VIDEO;
        case SETUP_DEFAULT_APP_MODE_FLAT_VIDEO_PLUS_PHOTO:
            return SETUP_DEFAULT_APP_MODE_FLAT_VIDEO_PLUS_PHOTO;
        case SETUP_DEFAULT_APP_MODE_FLAT_LOOPING:
            return SETUP_DEFAULT_APP_MODE_FLAT_LOOPING;
        case SETUP_DEFAULT_APP_MODE_FLAT_SINGLE_PHOTO:
            return SETUP_DEFAULT_APP_MODE_FLAT_SINGLE_PHOTO;
        case SETUP_DEFAULT_APP_MODE_FLAT_PHOTO:
            return SETUP_DEFAULT_APP_MODE_FLAT_PHOTO;
        case SETUP_DEFAULT_APP_MODE_FLAT_NIGHT_PHOTO:
            return SETUP_DEFAULT_APP_MODE_FLAT_NIGHT_PHOTO;
        case SETUP_DEFAULT_APP_MODE_FLAT_BURST_PHOTO:
            return SETUP_DEFAULT_APP_MODE_FLAT_BURST_PHOTO;
        case SETUP_DEFAULT_APP_MODE_FLAT_TIME_LAPSE_PHOTO:
            return SETUP_DEFAULT_APP_MODE_FLAT_TIME_LAPSE_PHOTO;
        case SETUP_DEFAULT_APP_MODE_FLAT_NIGHT_LAPSE_PHOTO:
            return SETUP_DEFAULT_APP_MODE_FLAT_NIGHT_LAPSE_PHOTO;
        // createKey("91", 1) returns SETUP_LED_V2_FRONT_OFF.
        case SETUP_LED_V2_OFF:
            return SETUP_LED_V2_OFF;
        case SETUP_LED_V2_FRONT_OFF:
            return SETUP_LED_V2_FRONT_OFF;
        case SETUP_LED_V2_ON:
            return SETUP_LED_V2_ON;
        case SETUP_DIVE_SENSITIVITY_OFF:
            return SETUP_DIVE_SENSITIVITY_OFF;
        case SETUP_DIVE_SENSITIVITY_ON:
            return SETUP_DIVE_SENSITIVITY_ON;
        // createKey("92", 21) returns SETUP_CURRENT_FLAT_MODE_NIGHT_LAPSE_PHOTO, the top of the 12
        // to 21 range.
        case SETUP_CURRENT_FLAT_MODE_VIDEO:
            return SETUP_CURRENT_FLAT_MODE_VIDEO;
        case SETUP_CURRENT_FLAT_MODE_TIME_LAPSE_VIDEO:
            return SETUP_CURRENT_FLAT_MODE_TIME_LAPSE_VIDEO;
        case SETUP_CURRENT_FLAT_MODE_VIDEO_PLUS_PHOTO:
            return SETUP_CURRENT_FLAT_MODE_VIDEO_PLUS_PHOTO;
        case SETUP_CURRENT_FLAT_MODE_LOOPING:
            return SETUP_CURRENT_FLAT_MODE_LOOPING;
        case SETUP_CURRENT_FLAT_MODE_SINGLE_PHOTO:
            return SETUP_CURRENT_FLAT_MODE_SINGLE_PHOTO;
        case SETUP_CURRENT_FLAT_MODE_PHOTO:
            return SETUP_CURRENT_FLAT_MODE_PHOTO;
        case SETUP_CURRENT_FLAT_MODE_NIGHT_PHOTO:
            return SETUP_CURRENT_FLAT_MODE_NIGHT_PHOTO;
        case SETUP_CURRENT_FLAT_MODE_BURST_PHOTO:
            return SETUP_CURRENT_FLAT_MODE_BURST_PHOTO;
        case SETUP_CURRENT_FLAT_MODE_TIME_LAPSE_PHOTO:
            return SETUP_CURRENT_FLAT_MODE_TIME_LAPSE_PHOTO;
        case SETUP_CURRENT_FLAT_MODE_NIGHT_LAPSE_PHOTO:
            return SETUP_CURRENT_FLAT_MODE_NIGHT_LAPSE_PHOTO;
        case SETUP_GPS_OFF:
            return SETUP_GPS_OFF;
        case SETUP_GPS_ON:
            return SETUP_GPS_ON;
        // The photo cases start here; createKey("16", 1) returns
        // PHOTO_DEFAULT_SUB_MODE_CONTINUOUS.
        case PHOTO_DEFAULT_SUB_MODE_SINGLE:
            return PHOTO_DEFAULT_SUB_MODE_SINGLE;
        case PHOTO_DEFAULT_SUB_MODE_CONTINUOUS:
            return PHOTO_DEFAULT_SUB_MODE_CONTINUOUS;
        case PHOTO_DEFAULT_SUB_MODE_NIGHT:
            return PHOTO_DEFAULT_SUB_MODE_NIGHT;
        case PHOTO_RESOLUTION_12MP_WIDE:
            return PHOTO_RESOLUTION_12MP_WIDE;
        case PHOTO_RESOLUTION_7MP_WIDE:
            return PHOTO_RESOLUTION_7MP_WIDE;
        case PHOTO_RESOLUTION_7MP_MED:
            return PHOTO_RESOLUTION_7MP_MED;
        case PHOTO_RESOLUTION_5MP_MED:
            return PHOTO_RESOLUTION_5MP_MED;
        case PHOTO_RESOLUTION_10MP_WIDE:
            return PHOTO_RESOLUTION_10MP_WIDE;
        case PHOTO_RESOLUTION_8MP_WIDE:
            return PHOTO_RESOLUTION_8MP_WIDE;
        case PHOTO_RESOLUTION_12MP_MEDIUM:
            return PHOTO_RESOLUTION_12MP_MEDIUM;
        case PHOTO_RESOLUTION_12MP_NARROW:
            return PHOTO_RESOLUTION_12MP_NARROW;
        case PHOTO_RESOLUTION_12MP_LINEAR:
            return PHOTO_RESOLUTION_12MP_LINEAR;
        case PHOTO_RESOLUTION_10MP_LINEAR:
            return PHOTO_RESOLUTION_10MP_LINEAR;
        // createKey("18", 4) returns the 4 frames per second key, and createKey("18", 3) returns
        // null.
        case PHOTO_CONTINUOUS_RATE_3_FRAMES_SECOND:
            return PHOTO_CONTINUOUS_RATE_3_FRAMES_SECOND;
        case PHOTO_CONTINUOUS_RATE_5_FRAMES_SECOND:
            return PHOTO_CONTINUOUS_RATE_5_FRAMES_SECOND;
        case PHOTO_CONTINUOUS_RATE_10_FRAMES_SECOND:
            return PHOTO_CONTINUOUS_RATE_10_FRAMES_SECOND;
        case PHOTO_CONTINUOUS_RATE_4_FRAMES_SECOND:
            return PHOTO_CONTINUOUS_RATE_4_FRAMES_SECOND;
        // createKey("19", 0) returns PHOTO_EXPOSURE_TIME_AUTO.
        case PHOTO_EXPOSURE_TIME_AUTO:
            return PHOTO_EXPOSURE_TIME_AUTO;
        case PHOTO_EXPOSURE_TIME_2_SECONDS:
            return PHOTO_EXPOSURE_TIME_2_SECONDS;
        case PHOTO_EXPOSURE_TIME_5_SECONDS:
            return PHOTO_EXPOSURE_TIME_5_SECONDS;
        case PHOTO_EXPOSURE_TIME_10_SECONDS:
            return PHOTO_EXPOSURE_TIME_10_SECONDS;
        case PHOTO_EXPOSURE_TIME_15_SECONDS:
            return PHOTO_EXPOSURE_TIME_15_SECONDS;
        case PHOTO_EXPOSURE_TIME_20_SECONDS:
            return PHOTO_EXPOSURE_TIME_20_SECONDS;
        case PHOTO_EXPOSURE_TIME_30_SECONDS:
            return PHOTO_EXPOSURE_TIME_30_SECONDS;
        case PHOTO_SPOT_METER_OFF:
            return PHOTO_SPOT_METER_OFF;
        case PHOTO_SPOT_METER_ON:
            return PHOTO_SPOT_METER_ON;
        case PHOTO_PROTUNE_OFF:
            return PHOTO_PROTUNE_OFF;
        case PHOTO_PROTUNE_ON:
            return PHOTO_PROTUNE_ON;
        case PHOTO_PROTUNE_COLOR_GOPRO_COLOR:
            return PHOTO_PROTUNE_COLOR_GOPRO_COLOR;
        case PHOTO_PROTUNE_COLOR_FLAT:
            return PHOTO_PROTUNE_COLOR_FLAT;
        case PHOTO_PROTUNE_WHITE_BALANCE_AUTO:
            return PHOTO_PROTUNE_WHITE_BALANCE_AUTO;
        case PHOTO_PROTUNE_WHITE_BALANCE_3000K:
            return PHOTO_PROTUNE_WHITE_BALANCE_3000K;
        case PHOTO_PROTUNE_WHITE_BALANCE_5500K:
            return PHOTO_PROTUNE_WHITE_BALANCE_5500K;
        case PHOTO_PROTUNE_WHITE_BALANCE_6500K:
            return PHOTO_PROTUNE_WHITE_BALANCE_6500K;
        case PHOTO_PROTUNE_WHITE_BALANCE_NATIVE:
            return PHOTO_PROTUNE_WHITE_BALANCE_NATIVE;
        case PHOTO_PROTUNE_WHITE_BALANCE_4000K:
            return PHOTO_PROTUNE_WHITE_BALANCE_4000K;
        case PHOTO_PROTUNE_WHITE_BALANCE_4800K:
            return PHOTO_PROTUNE_WHITE_BALANCE_4800K;
        case PHOTO_PROTUNE_WHITE_BALANCE_6000K:
            return PHOTO_PROTUNE_WHITE_BALANCE_6000K;
        // createKey("24", 4) returns PHOTO_PROTUNE_ISO_1600, while the video ISO id 13 maps 4 to
        // ISO 800.
        case PHOTO_PROTUNE_ISO_800:
            return PHOTO_PROTUNE_ISO_800;
        case PHOTO_PROTUNE_ISO_400:
            return PHOTO_PROTUNE_ISO_400;
        case PHOTO_PROTUNE_ISO_200:
            return PHOTO_PROTUNE_ISO_200;
        case PHOTO_PROTUNE_ISO_100:
            return PHOTO_PROTUNE_ISO_100;
        case PHOTO_PROTUNE_ISO_1600:
            return PHOTO_PROTUNE_ISO_1600;
        case PHOTO_PROTUNE_ISO_MIN_800:
            return PHOTO_PROTUNE_ISO_MIN_800;
        case PHOTO_PROTUNE_ISO_MIN_400:
            return PHOTO_PROTUNE_ISO_MIN_400;
        case PHOTO_PROTUNE_ISO_MIN_200:
            return PHOTO_PROTUNE_ISO_MIN_200;
        case PHOTO_PROTUNE_ISO_MIN_100:
            return PHOTO_PROTUNE_ISO_MIN_100;
        case PHOTO_PROTUNE_ISO_MIN_1600:
            return PHOTO_PROTUNE_ISO_MIN_1600;
        case PHOTO_PROTUNE_SHARPNESS_HIGH:
            return PHOTO_PROTUNE_SHARPNESS_HIGH;
        case PHOTO_PROTUNE_SHARPNESS_MEDIUM:
            return PHOTO_PROTUNE_SHARPNESS_MEDIUM;
        case PHOTO_PROTUNE_SHARPNESS_LOW:
            return PHOTO_PROTUNE_SHARPNESS_LOW;
        // createKey("26", 8) returns PHOTO_PROTUNE_EV_MINUS2_0.
        case PHOTO_PROTUNE_EV_2_0:
            return PHOTO_PROTUNE_EV_2_0;
        case PHOTO_PROTUNE_EV_1_5:
            return PHOTO_PROTUNE_EV_1_5;
        case PHOTO_PROTUNE_EV_1_0:
            return PHOTO_PROTUNE_EV_1_0;
        case PHOTO_PROTUNE_EV_0_5:
            return PHOTO_PROTUNE_EV_0_5;
        case PHOTO_PROTUNE_EV_0_0:
            return PHOTO_PROTUNE_EV_0_0;
        case PHOTO_PROTUNE_EV_MINUS0_5:
            return PHOTO_PROTUNE_EV_MINUS0_5;
        case PHOTO_PROTUNE_EV_MINUS1_0:
            return PHOTO_PROTUNE_EV_MINUS1_0;
        case PHOTO_PROTUNE_EV_MINUS1_5:
            return PHOTO_PROTUNE_EV_MINUS1_5;
        case PHOTO_PROTUNE_EV_MINUS2_0:
            return PHOTO_PROTUNE_EV_MINUS2_0;
        // createKey("82", 1) returns PHOTO_SINGLE_RAW_ON.
        case PHOTO_SINGLE_RAW_OFF:
            return PHOTO_SINGLE_RAW_OFF;
        case PHOTO_SINGLE_RAW_ON:
            return PHOTO_SINGLE_RAW_ON;
        case PHOTO_SINGLE_WDR_OFF:
            return PHOTO_SINGLE_WDR_OFF;
        case PHOTO_SINGLE_WDR_ON:
            return PHOTO_SINGLE_WDR_ON;
        // createKey("97", 5) returns the 1/2000 key, and 6 reaches the default.
        case PHOTO_PROTUNE_EXPOSURE_TIME_AUTO:
            return PHOTO_PROTUNE_EXPOSURE_TIME_AUTO;
        case PHOTO_PROTUNE_EXPOSURE_TIME_1_125:
            return PHOTO_PROTUNE_EXPOSURE_TIME_1_125;
        case PHOTO_PROTUNE_EXPOSURE_TIME_1_250:
            return PHOTO_PROTUNE_EXPOSURE_TIME_1_250;
        case PHOTO_PROTUNE_EXPOSURE_TIME_1_500:
            return PHOTO_PROTUNE_EXPOSURE_TIME_1_500;
        case PHOTO_PROTUNE_EXPOSURE_TIME_1_1000:
            return PHOTO_PROTUNE_EXPOSURE_TIME_1_1000;
        case PHOTO_PROTUNE_EXPOSURE_TIME_1_2000:
            return PHOTO_PROTUNE_EXPOSURE_TIME_1_2000;
        case PHOTO_NIGHT_RAW_OFF:
            return PHOTO_NIGHT_RAW_OFF;
        case PHOTO_NIGHT_RAW_ON:
            return PHOTO_NIGHT_RAW_ON;
        // The broadcast cases start here; createKey("40", 0) returns
        // BROADCAST_DEFAULT_SUB_MODE_RECORD_PLUS_BROADCAST.
        case BROADCAST_DEFAULT_SUB_MODE_RECORD_PLUS_BROADCAST:
            return BROADCAST_DEFAULT_SUB_MODE_RECORD_PLUS_BROADCAST;
        case BROADCAST_DEFAULT_SUB_MODE_BROADCAST:
            return BROADCAST_DEFAULT_SUB_MODE_BROADCAST;
        // createKey("41", 17) returns BROADCAST_RESOLUTION_480, matching value 17 under id 2.
        case BROADCAST_RESOLUTION_4K:
            return BROADCAST_RESOLUTION_4K;
        case BROADCAST_RESOLUTION_4K_SUPERVIEW:
            return BROADCAST_RESOLUTION_4K_SUPERVIEW;
        case BROADCAST_RESOLUTION_2_7K:
            return BROADCAST_RESOLUTION_2_7K;
        case BROADCAST_RESOLUTION_2_7K_SUPERVIEW:
            return BROADCAST_RESOLUTION_2_7K_SUPERVIEW;
        case BROADCAST_RESOLUTION_2_7K_4BY3:
            return BROADCAST_RESOLUTION_2_7K_4BY3;
        case BROADCAST_RESOLUTION_1440:
            return BROADCAST_RESOLUTION_1440;
        case BROADCAST_RESOLUTION_1080_SUPERVIEW:
            return BROADCAST_RESOLUTION_1080_SUPERVIEW;
        case BROADCAST_RESOLUTION_1080:
            return BROADCAST_RESOLUTION_1080;
        case BROADCAST_RESOLUTION_960:
            return BROADCAST_RESOLUTION_960;
        case BROADCAST_RESOLUTION_720_SUPERVIEW:
            return BROADCAST_RESOLUTION_720_SUPERVIEW;
        case BROADCAST_RESOLUTION_720:
            return BROADCAST_RESOLUTION_720;
        case BROADCAST_RESOLUTION_WVGA:
            return BROADCAST_RESOLUTION_WVGA;
        case BROADCAST_RESOLUTION_480:
            return BROADCAST_RESOLUTION_480;
        // createKey("42", 12) returns BROADCAST_FPS_12_5, the last frame-rate position.
        case BROADCAST_FPS_240:
            return BROADCAST_FPS_240;
        case BROADCAST_FPS_120:
            return BROADCAST_FPS_120;
        case BROADCAST_FPS_100:
            return BROADCAST_FPS_100;
        case BROADCAST_FPS_90:
            return BROADCAST_FPS_90;
        case BROADCAST_FPS_80:
            return BROADCAST_FPS_80;
        case BROADCAST_FPS_60:
            return BROADCAST_FPS_60;
        case BROADCAST_FPS_50:
            return BROADCAST_FPS_50;
        case BROADCAST_FPS_48:
            return BROADCAST_FPS_48;
        case BROADCAST_FPS_30:
            return BROADCAST_FPS_30;
        case BROADCAST_FPS_25:
            return BROADCAST_FPS_25;
        case BROADCAST_FPS_24:
            return BROADCAST_FPS_24;
        case BROADCAST_FPS_15:
            return BROADCAST_FPS_15;
        case BROADCAST_FPS_12_5:
            return BROADCAST_FPS_12_5;
        // createKey("43", 2) returns BROADCAST_FOV_NARROW, the highest value for this id.
        case BROADCAST_FOV_WIDE:
            return BROADCAST_FOV_WIDE;
        case BROADCAST_FOV_MEDIUM:
            return BROADCAST_FOV_MEDIUM;
        case BROADCAST_FOV_NARROW:
            return BROADCAST_FOV_NARROW;
        // createKey("65", 30) returns BROADCAST_GOP_SIZE_30.
        case BROADCAST_GOP_SIZE_DEFAULT:
            return BROADCAST_GOP_SIZE_DEFAULT;
        case BROADCAST_GOP_SIZE_3:
            return BROADCAST_GOP_SIZE_3;
        case BROADCAST_GOP_SIZE_4:
            return BROADCAST_GOP_SIZE_4;
        case BROADCAST_GOP_SIZE_8:
            return BROADCAST_GOP_SIZE_8;
        case BROADCAST_GOP_SIZE_15:
            return BROADCAST_GOP_SIZE_15;
        case BROADCAST_GOP_SIZE_30:
            return BROADCAST_GOP_SIZE_30;
        case BROADCAST_IDR_INTERVAL_DEFAULT:
            return BROADCAST_IDR_INTERVAL_DEFAULT;
        case BROADCAST_IDR_INTERVAL_1:
            return BROADCAST_IDR_INTERVAL_1;
        case BROADCAST_IDR_INTERVAL_2:
            return BROADCAST_IDR_INTERVAL_2;
        case BROADCAST_IDR_INTERVAL_4:
            return BROADCAST_IDR_INTERVAL_4;
        // createKey("67", 2400000) returns BROADCAST_BIT_RATE_2_4_MBPS.
        case BROADCAST_BIT_RATE_250_KBPS:
            return BROADCAST_BIT_RATE_250_KBPS;
        case BROADCAST_BIT_RATE_400_KBPS:
            return BROADCAST_BIT_RATE_400_KBPS;
        case BROADCAST_BIT_RATE_600_KBPS:
            return BROADCAST_BIT_RATE_600_KBPS;
        case BROADCAST_BIT_RATE_700_KBPS:
            return BROADCAST_BIT_RATE_700_KBPS;
        case BROADCAST_BIT_RATE_800_KBPS:
            return BROADCAST_BIT_RATE_800_KBPS;
        case BROADCAST_BIT_RATE_1_MBPS:
            return BROADCAST_BIT_RATE_1_MBPS;
        case BROADCAST_BIT_RATE_1_2_MBPS:
            return BROADCAST_BIT_RATE_1_2_MBPS;
        case BROADCAST_BIT_RATE_1_6_MBPS:
            return BROADCAST_BIT_RATE_1_6_MBPS;
        case BROADCAST_BIT_RATE_2_MBPS:
            return BROADCAST_BIT_RATE_2_MBPS;
        case BROADCAST_BIT_RATE_2_4_MBPS:
            return BROADCAST_BIT_RATE_2_4_MBPS;
        // createKey("47", 0) returns BROADCAST_WINDOW_SIZE_DEFAULT.
        case BROADCAST_WINDOW_SIZE_DEFAULT:
            return BROADCAST_WINDOW_SIZE_DEFAULT;
        case BROADCAST_WINDOW_SIZE_240:
            return BROADCAST_WINDOW_SIZE_240;
        case BROADCAST_WINDOW_SIZE_240_3BY4_SUBSAMPLE:
            return BROADCAST_WINDOW_SIZE_240_3BY4_SUBSAMPLE;
        case BROADCAST_WINDOW_SIZE_240_1BY2_SUBSAMPLE:
            return BROADCAST_WINDOW_SIZE_240_1BY2_SUBSAMPLE;
        case BROADCAST_WINDOW_SIZE_480:
            return BROADCAST_WINDOW_SIZE_480;
        case BROADCAST_WINDOW_SIZE_480_3BY4_SUBSAMPLE:
            return BROADCAST_WINDOW_SIZE_480_3BY4_SUBSAMPLE;
        case BROADCAST_WINDOW_SIZE_480_1BY2_SUBSAMPLE:
            return BROADCAST_WINDOW_SIZE_480_1BY2_SUBSAMPLE;
        case BROADCAST_WINDOW_SIZE_720:
            return BROADCAST_WINDOW_SIZE_720;
        case BROADCAST_WINDOW_SIZE_720_3BY4_SUBSAMPLE:
            return BROADCAST_WINDOW_SIZE_720_3BY4_SUBSAMPLE;
        case BROADCAST_WINDOW_SIZE_720_1BY2_SUBSAMPLE:
            return BROADCAST_WINDOW_SIZE_720_1BY2_SUBSAMPLE;
        // createKey("48", 2) returns BROADCAST_PRIVACY_HIDDEN.
        case BROADCAST_PRIVACY_ASK:
            return BROADCAST_PRIVACY_ASK;
        case BROADCAST_PRIVACY_PUBLIC:
            return BROADCAST_PRIVACY_PUBLIC;
        case BROADCAST_PRIVACY_HIDDEN:
            return BROADCAST_PRIVACY_HIDDEN;
        // createKey("44", 1) returns BROADCAST_RECORD_RESOLUTION_4K. The record resolution, frame
        // rate and field-of-view cases for ids 44, 45 and 46 follow.
        case BROADCAST_RECORD_RESOLUTION_4K:
            return BROADCAST_RECORD_RESOLUTION_4K;
        case BROADCAST_RECORD_RESOLUTION_4K_SUPERVIEW:
            return BROADCAST_RECORD_RESOLUTION_4K_SUPERVIEW;
        case BROADCAST_RECORD_RESOLUTION_2_7K:
            return BROADCAST_RECORD_RESOLUTION_2_7K;
        case BROADCAST_RECORD_RESOLUTION_2_7K_SUPERVIEW:
            return BROADCAST_RECORD_RESOLUTION_2_7K_SUPERVIEW;
        case BROADCAST_RECORD_RESOLUTION_2_7K_4BY3:
            return BROADCAST_RECORD_RESOLUTION_2_7K_4BY3;
        case BROADCAST_RECORD_RESOLUTION_1440:
            return BROADCAST_RECORD_RESOLUTION_1440;
        case BROADCAST_RECORD_RESOLUTION_1080_SUPERVIEW:
            return BROADCAST_RECORD_RESOLUTION_1080_SUPERVIEW;
        case BROADCAST_RECORD_RESOLUTION_1080:
            return BROADCAST_RECORD_RESOLUTION_1080;
        case BROADCAST_RECORD_RESOLUTION_960:
            return BROADCAST_RECORD_RESOLUTION_960;
        case BROADCAST_RECORD_RESOLUTION_720_SUPERVIEW:
            return BROADCAST_RECORD_RESOLUTION_720_SUPERVIEW;
        case BROADCAST_RECORD_RESOLUTION_720:
            return BROADCAST_RECORD_RESOLUTION_720;
        case BROADCAST_RECORD_RESOLUTION_WVGA:
            return BROADCAST_RECORD_RESOLUTION_WVGA;
        case BROADCAST_RECORD_RESOLUTION_480:
            return BROADCAST_RECORD_RESOLUTION_480;
        case BROADCAST_RECORD_FPS_240:
            return BROADCAST_RECORD_FPS_240;
        case BROADCAST_RECORD_FPS_120:
            return BROADCAST_RECORD_FPS_120;
        case BROADCAST_RECORD_FPS_100:
            return BROADCAST_RECORD_FPS_100;
        case BROADCAST_RECORD_FPS_90:
            return BROADCAST_RECORD_FPS_90;
        case BROADCAST_RECORD_FPS_80:
            return BROADCAST_RECORD_FPS_80;
        case BROADCAST_RECORD_FPS_60:
            return BROADCAST_RECORD_FPS_60;
        case BROADCAST_RECORD_FPS_50:
            return BROADCAST_RECORD_FPS_50;
        case BROADCAST_RECORD_FPS_48:
            return BROADCAST_RECORD_FPS_48;
        case BROADCAST_RECORD_FPS_30:
            return BROADCAST_RECORD_FPS_30;
        case BROADCAST_RECORD_FPS_25:
            return BROADCAST_RECORD_FPS_25;
        case BROADCAST_RECORD_FPS_24:
            return BROADCAST_RECORD_FPS_24;
        case BROADCAST_RECORD_FPS_15:
            return BROADCAST_RECORD_FPS_15;
        case BROADCAST_RECORD_FPS_12_5:
            return BROADCAST_RECORD_FPS_12_5;
        case BROADCAST_RECORD_FOV_WIDE:
            return BROADCAST_RECORD_FOV_WIDE;
        case BROADCAST_RECORD_FOV_MEDIUM:
            return BROADCAST_RECORD_FOV_MEDIUM;
        case BROADCAST_RECORD_FOV_NARROW:
            return BROADCAST_RECORD_FOV_NARROW;
        // createKey("71", 1) returns BROADCAST_CURRENT_SUB_MODE_BROADCAST. The current sub-mode
        // cases for ids 68, 69 and 70 follow.
        case BROADCAST_CURRENT_SUB_MODE_RECORD_PLUS_BROADCAST:
            return BROADCAST_CURRENT_SUB_MODE_RECORD_PLUS_BROADCAST;
        case BROADCAST_CURRENT_SUB_MODE_BROADCAST:
            return BROADCAST_CURRENT_SUB_MODE_BROADCAST;
        case VIDEO_CURRENT_SUB_MODE_VIDEO:
            return VIDEO_CURRENT_SUB_MODE_VIDEO;
        case VIDEO_CURRENT_SUB_MODE_TIME_LAPSE_VIDEO:
            return VIDEO_CURRENT_SUB_MODE_TIME_LAPSE_VIDEO;
        case VIDEO_CURRENT_SUB_MODE_VIDEO_PLUS_PHOTO:
            return VIDEO_CURRENT_SUB_MODE_VIDEO_PLUS_PHOTO;
        case VIDEO_CURRENT_SUB_MODE_LOOPING:
            return VIDEO_CURRENT_SUB_MODE_LOOPING;
        case PHOTO_CURRENT_SUB_MODE_SINGLE:
            return PHOTO_CURRENT_SUB_MODE_SINGLE;
        case PHOTO_CURRENT_SUB_MODE_CONTINUOUS:
            return PHOTO_CURRENT_SUB_MODE_CONTINUOUS;
        case PHOTO_CURRENT_SUB_MODE_NIGHT:
            return PHOTO_CURRENT_SUB_MODE_NIGHT;
        case MULTI_SHOT_CURRENT_SUB_MODE_BURST:
            return MULTI_SHOT_CURRENT_SUB_MODE_BURST;
        case MULTI_SHOT_CURRENT_SUB_MODE_TIME_LAPSE:
            return MULTI_SHOT_CURRENT_SUB_MODE_TIME_LAPSE;
        case MULTI_SHOT_CURRENT_SUB_MODE_NIGHT_LAPSE:
            return MULTI_SHOT_CURRENT_SUB_MODE_NIGHT_LAPSE;
        // createKey("96", 1) returns VIDEO_NO_AUDIO_ON.
        case VIDEO_NO_AUDIO_OFF:
            return VIDEO_NO_AUDIO_OFF;
        case VIDEO_NO_AUDIO_ON:
            return VIDEO_NO_AUDIO_ON;
        // createKey("73", 8) returns VIDEO_EXPOSURE_TIME_1_60.
        case VIDEO_EXPOSURE_TIME_AUTO:
            return VIDEO_EXPOSURE_TIME_AUTO;
        case VIDEO_EXPOSURE_TIME_1_12_5:
            return VIDEO_EXPOSURE_TIME_1_12_5;
        case VIDEO_EXPOSURE_TIME_1_15:
            return VIDEO_EXPOSURE_TIME_1_15;
        case VIDEO_EXPOSURE_TIME_1_24:
            return VIDEO_EXPOSURE_TIME_1_24;
        case VIDEO_EXPOSURE_TIME_1_25:
            return VIDEO_EXPOSURE_TIME_1_25;
        case VIDEO_EXPOSURE_TIME_1_30:
            return VIDEO_EXPOSURE_TIME_1_30;
        case VIDEO_EXPOSURE_TIME_1_48:
            return VIDEO_EXPOSURE_TIME_1_48;
        case VIDEO_EXPOSURE_TIME_1_50:
            return VIDEO_EXPOSURE_TIME_1_50;
        case VIDEO_EXPOSURE_TIME_1_60:
            return VIDEO_EXPOSURE_TIME_1_60;
        case VIDEO_EXPOSURE_TIME_1_80:
            return VIDEO_EXPOSURE_TIME_1_80;
        case VIDEO_EXPOSURE_TIME_1_90:
            return VIDEO_EXPOSURE_TIME_1_90;
        case VIDEO_EXPOSURE_TIME_1_96:
            return VIDEO_EXPOSURE_TIME_1_96;
        case VIDEO_EXPOSURE_TIME_1_100:
            return VIDEO_EXPOSURE_TIME_1_100;
        case VIDEO_EXPOSURE_TIME_1_120:
            return VIDEO_EXPOSURE_TIME_1_120;
        case VIDEO_EXPOSURE_TIME_1_160:
            return VIDEO_EXPOSURE_TIME_1_160;
        case VIDEO_EXPOSURE_TIME_1_180:
            return VIDEO_EXPOSURE_TIME_1_180;
        case VIDEO_EXPOSURE_TIME_1_192:
            return VIDEO_EXPOSURE_TIME_1_192;
        case VIDEO_EXPOSURE_TIME_1_200:
            return VIDEO_EXPOSURE_TIME_1_200;
        case VIDEO_EXPOSURE_TIME_1_240:
            return VIDEO_EXPOSURE_TIME_1_240;
        case VIDEO_EXPOSURE_TIME_1_320:
            return VIDEO_EXPOSURE_TIME_1_320;
        case VIDEO_EXPOSURE_TIME_1_360:
            return VIDEO_EXPOSURE_TIME_1_360;
        case VIDEO_EXPOSURE_TIME_1_400:
            return VIDEO_EXPOSURE_TIME_1_400;
        case VIDEO_EXPOSURE_TIME_1_480:
            return VIDEO_EXPOSURE_TIME_1_480;
        // These cases reach 23 and 24, for 1/960 and 1/1920, before 25 to 28, following field
        // order. createKey("73", 28) returns VIDEO_EXPOSURE_TIME_1_800, and 29 returns null.
        case VIDEO_EXPOSURE_TIME_1_960:
            return VIDEO_EXPOSURE_TIME_1_960;
        case VIDEO_EXPOSURE_TIME_1_1920:
            return VIDEO_EXPOSURE_TIME_1_1920;
        case VIDEO_EXPOSURE_TIME_1_384:
            return VIDEO_EXPOSURE_TIME_1_384;
        case VIDEO_EXPOSURE_TIME_1_640:
            return VIDEO_EXPOSURE_TIME_1_640;
        case VIDEO_EXPOSURE_TIME_1_720:
            return VIDEO_EXPOSURE_TIME_1_720;
        case VIDEO_EXPOSURE_TIME_1_800:
            return VIDEO_EXPOSURE_TIME_1_800;
        // createKey("74", 1) returns VIDEO_PROTUNE_ISO_MODE_LOCK.
        case VIDEO_PROTUNE_ISO_MODE_MAX:
            return VIDEO_PROTUNE_ISO_MODE_MAX;
        case VIDEO_PROTUNE_ISO_MODE_LOCK:
            return VIDEO_PROTUNE_ISO_MODE_LOCK;
        case VIDEO_EIS_OFF:
            return VIDEO_EIS_OFF;
        case VIDEO_EIS_ON:
            return VIDEO_EIS_ON;
        // createKey("80", 2) returns AUDIO_OPTION_AUTO, and createKey("81", 3) returns
        // AUDIO_PROTUNE_OPTION_OFF.
        case AUDIO_OPTION_STEREO_ONLY:
            return AUDIO_OPTION_STEREO_ONLY;
        case AUDIO_OPTION_WIND_ONLY:
            return AUDIO_OPTION_WIND_ONLY;
        case AUDIO_OPTION_AUTO:
            return AUDIO_OPTION_AUTO;
        case AUDIO_PROTUNE_OPTION_LOW:
            return AUDIO_PROTUNE_OPTION_LOW;
        case AUDIO_PROTUNE_OPTION_MID:
            return AUDIO_PROTUNE_OPTION_MID;
        case AUDIO_PROTUNE_OPTION_HIGH:
            return AUDIO_PROTUNE_OPTION_HIGH;
        case AUDIO_PROTUNE_OPTION_OFF:
            return AUDIO_PROTUNE_OPTION_OFF;
        // createKey("99", 0) returns MULTI_SHOT_NIGHTLAPSE_RAW_OFF; these last three ids close the
        // case list. A constant is recognized only once a case for it exists here, so a new field
        // added above without a matching case makes createKey return null for its key.
        case MULTI_SHOT_NIGHTLAPSE_RAW_OFF:
            return MULTI_SHOT_NIGHTLAPSE_RAW_OFF;
        case MULTI_SHOT_NIGHTLAPSE_RAW_ON:
            return MULTI_SHOT_NIGHTLAPSE_RAW_ON;
        case MULTI_SHOT_TIMELAPSE_RAW_OFF:
            return MULTI_SHOT_TIMELAPSE_RAW_OFF;
        case MULTI_SHOT_TIMELAPSE_RAW_ON:
            return MULTI_SHOT_TIMELAPSE_RAW_ON;
        case MULTI_SHOT_TIMELAPSE_WDR_OFF:
            return MULTI_SHOT_TIMELAPSE_WDR_OFF;
        case MULTI_SHOT_TIMELAPSE_WDR_ON:
            return MULTI_SHOT_TIMELAPSE_WDR_ON;
        // Any text with no case ends here: an unlisted value, an unknown id, a negative number or
        // a null id all give null rather than an exception, so a caller has to treat null as an
        // unknown combination.
        default:
            return null;
        }
    }

    /**
     * SOURCE retention means the compiler drops this annotation. It never reaches the class file,
     * reflection cannot see it, and nothing checks the int at run time, so createKey still accepts
     * any int. It declares no elements and serves only as a marker on the value parameter.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Value {}

}
