/*
 * Defines the command identifiers used in this package as String constants rather than a Java
 * enum, and provides a lookup that checks a raw string against them. Most values carry a GPCAMERA_
 * prefix, the aerial group uses GPAERIAL_, and the two LOCAL_ entries have no prefix. toEnum
 * switches over every declared constant and returns the matching constant, or the bare literal
 * "UNKNOWN" for anything else. Callers can therefore validate or normalise an incoming identifier
 * in one call. The nested Value annotation is kept only in source and does not exist at runtime.
 */
package com.torterex.wsdk.domain.camera.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds only static members and declares no constructor, so the default public one exists but has
 * no use. Every field is a compile-time String constant. Other classes that read one get its value
 * inlined when they compile, and each value can serve as a case label in a String switch, which is
 * how toEnum uses them.
 */
public class CameraCommandEnum {
    /**
     * Unlike the other values, the two LOCAL_ entries have no prefix, so the value equals the
     * field name. toEnum handles them like any other entry, so toEnum("LOCAL_WIFI") returns
     * LOCAL_WIFI.
     */
    public static final String LOCAL_WIFI = "LOCAL_WIFI";
    public static final String LOCAL_INIT_CAMERA = "LOCAL_INIT_CAMERA";
    /**
     * Here the field name and the value differ: the field is NETWORK_VERSION_ID but its value is
     * GPCAMERA_NETWORK_VERSION_ID. toEnum matches on values, so a caller must pass the prefixed
     * text; passing the field name alone yields "UNKNOWN".
     */
    public static final String NETWORK_VERSION_ID = "GPCAMERA_NETWORK_VERSION_ID";
    public static final String NETWORK_NAME_ID = "GPCAMERA_NETWORK_NAME_ID";

    // General commands
    public static final String  GENERIC = "GPCAMERA_GENERIC";
    /**
     * Every value must stay distinct, because toEnum uses each one as a case label and Java
     * rejects two equal case labels at compile time. If a new constant repeats an existing value
     * and gets its own case, the build breaks instead of one case silently shadowing the other.
     */
    public static final String  INFO_VERSION_ID = "GPCAMERA_INFO_VERSION_ID";
    public static final String  INFO_NAME_ID = "GPCAMERA_INFO_NAME_ID";
    public static final String  SET_DATE_AND_TIME_ID = "GPCAMERA_SET_DATE_AND_TIME_ID";
    /**
     * Each constant needs a matching case in toEnum. A constant declared here without one still
     * compiles, but looking up its value falls to the default branch and returns "UNKNOWN".
     */
    public static final String  POWER_ID = "GPCAMERA_POWER_ID";
    public static final String  BATTERY_LEVEL_ID = "GPCAMERA_BATTERY_LEVEL_ID";
    public static final String  WIFI_BACPAC_BATTERY_LEVEL_ID = "GPCAMERA_WIFI_BACPAC_BATTERY_LEVEL_ID";
    public static final String  SDCARD_CAPACITY_ID = "GPCAMERA_SDCARD_CAPACITY_ID";
    public static final String  LOCATE_ID = "GPCAMERA_LOCATE_ID";
    public static final String  DELETE_FILE_ID = "GPCAMERA_DELETE_FILE_ID";
    /**
     * Versioned variants such as this _V2 are separate strings, not aliases. toEnum maps
     * GPCAMERA_DELETE_FILE_ID_V2 only to itself and never folds it into DELETE_FILE_ID, so the
     * caller picks the variant explicitly.
     */
    public static final String  DELETE_FILE_ID_V2 = "GPCAMERA_DELETE_FILE_ID_V2";
    public static final String  DELETE_FILE_GROUP = "GPCAMERA_DELETE_FILE_GROUP";
    public static final String  DELETE_LAST_FILE_ID = "GPCAMERA_DELETE_LAST_FILE_ID";

    /**
     * The delete entries are five independent values; nothing in this class groups or orders them,
     * and toEnum treats each as a plain string match.
     */
    public static final String  DELETE_ALL_FILES_ID = "GPCAMERA_DELETE_ALL_FILES_ID";
    public static final String  FACTORY_RESET = "GPCAMERA_FACTORY_RESET";
    public static final String  PREVIEW = "GPCAMERA_PREVIEW";
    /**
     * PREVIEW, PREVIEW_LEGACY, PREVIEW_V2, PREVIEW_V3 and PREVIEW_ENABLED are five distinct
     * strings. A lookup of one never returns another, even though they share the GPCAMERA_PREVIEW
     * text at the start.
     */
    public static final String  PREVIEW_LEGACY = "GPCAMERA_PREVIEW_LEGACY";
    public static final String  PREVIEW_V2 = "GPCAMERA_PREVIEW_V2";
    public static final String  PREVIEW_V3 = "GPCAMERA_PREVIEW_V3";
    public static final String  PREVIEW_ENABLED = "GPCAMERA_PREVIEW_ENABLED";
    public static final String  CHANGE_SETTING = "GPCAMERA_CHANGE_SETTING";
    public static final String  SLEEP = "GPCAMERA_SLEEP";
    /**
     * GET_STATUS and INFO are ordinary entries with no special handling in toEnum; the switch
     * gives no constant priority over another.
     */
    public static final String  GET_STATUS = "GPCAMERA_GET_STATUS";
    public static final String  INFO = "GPCAMERA_INFO";
    public static final String  MODE = "GPCAMERA_MODE";
    public static final String  RC_PAIR = "GPCAMERA_RC_PAIR";
    /**
     * The value text uses HILIGHT exactly as written. toEnum compares with exact, case-sensitive
     * equality, so any other spelling or letter case of these four moment values returns
     * "UNKNOWN".
     */
    public static final String  HILIGHT_ADD_VIDEO_PLAYBACK_MOMENT = "GPCAMERA_HILIGHT_ADD_VIDEO_PLAYBACK_MOMENT";
    public static final String  HILIGHT_ADD_PHOTO_MOMENT = "GPCAMERA_HILIGHT_ADD_PHOTO_MOMENT";
    public static final String  HILIGHT_REMOVE_VIDEO_PLAYBACK_MOMENT = "GPCAMERA_HILIGHT_REMOVE_VIDEO_PLAYBACK_MOMENT";
    public static final String  HILIGHT_REMOVE_PHOTO_MOMENT = "GPCAMERA_HILIGHT_REMOVE_PHOTO_MOMENT";
    public static final String  TAG_MOMENT = "GPCAMERA_TAG_MOMENT";
    public static final String  SHUTTER = "GPCAMERA_SHUTTER";
    public static final String  SUBMODE = "GPCAMERA_SUBMODE";

    // SSID commands
    public static final String SSID_SELECT = "GPCAMERA_SSID_SELECT";
    /**
     * The SSID group follows the same rule as the rest: all five values have cases in toEnum, and
     * each maps back to itself.
     */
    public static final String SSID_LIST = "GPCAMERA_SSID_LIST";
    public static final String SSID_SAVE = "GPCAMERA_SSID_SAVE";
    public static final String SSID_DELETE = "GPCAMERA_SSID_DELETE";
    public static final String SSID_SCAN = "GPCAMERA_SSID_SCAN";

    // Sensor commands
    public static final String  SENSOR_SCAN = "GPCAMERA_SENSOR_SCAN";
    /**
     * All thirteen sensor values here have cases in toEnum. Paired names such as GET_AUTOCONNECT
     * and SET_AUTOCONNECT are separate entries, so a lookup returns exactly the one whose text was
     * passed.
     */
    public static final String  SENSOR_GET_SCAN_RESULTS = "GPCAMERA_SENSOR_GET_SCAN_RESULTS";
    public static final String  SENSOR_PAIR_START = "GPCAMERA_SENSOR_PAIR_START";
    public static final String  SENSOR_GET_PAIR_STATUS = "GPCAMERA_SENSOR_GET_PAIR_STATUS";
    public static final String  SENSOR_SET_PAIRING_PHASE = "GPCAMERA_SENSOR_SET_PAIRING_PHASE";
    public static final String  SENSOR_GET_AUTOCONNECT = "GPCAMERA_SENSOR_GET_AUTOCONNECT";
    public static final String  SENSOR_SET_AUTOCONNECT = "GPCAMERA_SENSOR_SET_AUTOCONNECT";
    /**
     * SENSOR_WHITELIST is a prefix of three longer values, but matching is on the whole string.
     * toEnum("GPCAMERA_SENSOR_WHITELIST_REMOVE") returns SENSOR_WHITELIST_REMOVE, never
     * SENSOR_WHITELIST.
     */
    public static final String  SENSOR_WHITELIST = "GPCAMERA_SENSOR_WHITELIST";
    public static final String  SENSOR_WHITELIST_DEVICE_INFO = "GPCAMERA_SENSOR_WHITELIST_DEVICE_INFO";
    public static final String  SENSOR_WHITELIST_REMOVE = "GPCAMERA_SENSOR_WHITELIST_REMOVE";
    public static final String  SENSOR_WHITELIST_CONFIGURE = "GPCAMERA_SENSOR_WHITELIST_CONFIGURE";
    public static final String  SENSOR_PAIR_STOP = "GPCAMERA_SENSOR_PAIR_STOP";
    public static final String  SENSOR_PAIRING_AVAILABLE = "GPCAMERA_SENSOR_PAIRING_AVAILABLE";

    // Video settings
    public static final String  VIDEO_PROTUNE_RESET_TO_DEFAULT = "GPCAMERA_VIDEO_PROTUNE_RESET_TO_DEFAULT";
    // Photo settings
    public static final String  MULTISHOT_PROTUNE_RESET_TO_DEFAULT = "GPCAMERA_MULTISHOT_PROTUNE_RESET_TO_DEFAULT";
    public static final String  PHOTO_PROTUNE_RESET_TO_DEFAULT = "GPCAMERA_PHOTO_PROTUNE_RESET_TO_DEFAULT";
    /**
     * EXPOSURE_SELECT_SET and EXPOSURE_SELECT_RESET differ only in their last word. As with every
     * pair, only an exact full-string match selects either one.
     */
    public static final String  EXPOSURE_SELECT_SET = "GPCAMERA_EXPOSURE_SELECT_SET";
    public static final String  EXPOSURE_SELECT_RESET = "GPCAMERA_EXPOSURE_SELECT_RESET";

    // Cross Client
    public static final String  CROSS_CLIENT_GET_CLIENT_ID = "GPCAMERA_CROSS_CLIENT_GET_CLIENT_ID";
    /**
     * The four cross-client values sit alongside the others with no separate lookup; toEnum is the
     * single place that recognises them.
     */
    public static final String  CROSS_CLIENT_SET_ASSOCIATION_STATE = "GPCAMERA_CROSS_CLIENT_SET_ASSOCIATION_STATE";
    public static final String  CROSS_CLIENT_GET_ASSOCIATION_STATE = "GPCAMERA_CROSS_CLIENT_GET_ASSOCIATION_STATE";
    public static final String  CROSS_CLIENT_SET_AUTH_CODE = "GPCAMERA_CROSS_CLIENT_SET_AUTH_CODE";

    // Analytics
    public static final String ANALYTICS_SET_CLIENT_INFO = "GPCAMERA_ANALYTICS_SET_CLIENT_INFO";
    /**
     * Each of the three analytics values has its own case in toEnum, so a lookup of any of them
     * returns that constant and not "UNKNOWN".
     */
    public static final String ANALYTICS_FILE_GET = "GPCAMERA_ANALYTICS_FILE_GET";
    public static final String ANALYTICS_FILE_CLEAR = "GPCAMERA_ANALYTICS_FILE_CLEAR";

    // Wireless pairing
    public static final String USE_CURRENT_WIRELESS_REMOTE_ID = "GPCAMERA_USE_CURRENT_WIRELESS_REMOTE_ID";
    /**
     * CANCEL_PAIR_WIRELESS_REMOTE_ID and CANCEL_PAIR_WIRELESS_ID are separate values; the shorter
     * text is not treated as a form of the longer.
     */
    public static final String USE_NEW_WIRELESS_REMOTE_ID = "GPCAMERA_USE_NEW_WIRELESS_REMOTE_ID";
    public static final String CANCEL_PAIR_WIRELESS_REMOTE_ID = "GPCAMERA_CANCEL_PAIR_WIRELESS_REMOTE_ID";
    public static final String CANCEL_PAIR_WIRELESS_ID = "GPCAMERA_CANCEL_PAIR_WIRELESS_ID";
    public static final String WIRELESS_PAIRING_COMPLETE = "GPCAMERA_WIRELESS_PAIRING_COMPLETE";
    public static final String WIRELESS_GET_POWER_POLICY = "GPCAMERA_WIRELESS_GET_POWER_POLICY";
    public static final String WIRELESS_SET_POWER_POLICY = "GPCAMERA_WIRELESS_SET_POWER_POLICY";

    // Network configuration and state
    public static final String NETWORK_START_AP_SCAN = "GPCAMERA_NETWORK_START_AP_SCAN";
    /**
     * These network entries, together with SESSION_LIST below, each map only to themselves. The
     * group comment above them has no effect on lookup.
     */
    public static final String NETWORK_GET_AP_LIST = "GPCAMERA_NETWORK_GET_AP_LIST";
    public static final String NETWORK_CONNECT_NEW_AP = "GPCAMERA_NETWORK_CONNECT_NEW_AP";
    public static final String NETWORK_CONNECT_EXISTING_AP = "GPCAMERA_NETWORK_CONNECT_EXISTING_AP";
    public static final String NETWORK_DELETE_AP = "GPCAMERA_NETWORK_DELETE_AP";
    public static final String NETWORK_GET_CAPABILITIES = "GPCAMERA_NETWORK_GET_CAPABILITIES";
    public static final String SESSION_LIST = "GPCAMERA_SESSION_LIST";

    // Media
    public static final String MEDIA_LIST = "GPCAMERA_MEDIA_LIST";
    /**
     * MEDIA_LIST has _V2 and _V4 forms but no _V3 here. A string ending in _V3 is therefore not
     * among the constants and falls to "UNKNOWN".
     */
    public static final String MEDIA_LIST_V2 = "GPCAMERA_MEDIA_LIST_V2";
    public static final String MEDIA_LIST_V4 = "GPCAMERA_MEDIA_LIST_V4";
    public static final String MEDIA_METADATA = "GPCAMERA_MEDIA_METADATA";
    public static final String MEDIA_METADATA_V4 = "GPCAMERA_MEDIA_METADATA_V4";
    /**
     * The offload enable and get-status entries are independent strings with no link between them
     * in this class.
     */
    public static final String MEDIA_OFFLOAD_ENABLE = "GPCAMERA_MEDIA_OFFLOAD_ENABLE";
    public static final String MEDIA_OFFLOAD_GET_STATUS = "GPCAMERA_MEDIA_OFFLOAD_GET_STATUS";

    // Network
    public static final String AP_CONTROL = "GPCAMERA_AP_CONTROL";
    /**
     * GET_WIFI_CONFIG, SET_WIFI_CONFIG and SET_WIFI_CONFIG_V2 are three distinct values. A lookup
     * returns the exact one passed, so a V2 request is never reported as the plain form.
     */
    public static final String GET_WIFI_CONFIG = "GPCAMERA_GET_WIFI_CONFIG";
    public static final String SET_WIFI_CONFIG = "GPCAMERA_SET_WIFI_CONFIG";
    public static final String SET_WIFI_CONFIG_V2 = "GPCAMERA_SET_WIFI_CONFIG_V2";
    public static final String WIFI_PUSH_NOTIFICATION_ENABLED = "GPCAMERA_WIFI_PUSH_NOTIFICATION_ENABLED";
    public static final String WIFI_RESET_MODULE = "GPCAMERA_WIFI_RESET_MODULE";

    // Aerial Command codes
    public static final String AERIAL_DETECT = "GPAERIAL_DETECT";
    /**
     * The aerial group uses the GPAERIAL_ prefix instead of GPCAMERA_. Any check that tests for
     * the GPCAMERA_ prefix would miss these six, but toEnum lists them explicitly and relies on no
     * prefix.
     */
    public static final String AERIAL_TRACK = "GPAERIAL_TRACK";
    public static final String AERIAL_IDLE_SHUTDOWN = "GPAERIAL_IDLE_SHUTDOWN";
    public static final String AERIAL_GET_CURRENT_STATUS = "GPAERIAL_GET_CURRENT_STATUS";
    public static final String AERIAL_SET_ROI = "GPAERIAL_SET_ROI";
    public static final String AERIAL_GET_ROI = "GPAERIAL_GET_ROI";

    // Firmware Update commands
    public static final String FWUPDATE_DOWNLOAD_START = "GPCAMERA_FWUPDATE_DOWNLOAD_START";
    /**
     * The four firmware-update values are separate entries. This class imposes no order among
     * them; any start, file, done or cancel sequence is enforced elsewhere, if at all.
     */
    public static final String FWUPDATE_DOWNLOAD_FILE = "GPCAMERA_FWUPDATE_DOWNLOAD_FILE";
    public static final String FWUPDATE_DOWNLOAD_DONE = "GPCAMERA_FWUPDATE_DOWNLOAD_DONE";
    public static final String FWUPDATE_DOWNLOAD_CANCEL = "GPCAMERA_FWUPDATE_DOWNLOAD_CANCEL";

    /**
     * Returns the constant whose value equals the argument. A String switch compares with equals,
     * so matching is exact and case-sensitive. For example, toEnum("GPCAMERA_SHUTTER") returns
     * SHUTTER, while toEnum("gpcamera_shutter") and toEnum("SHUTTER") both return "UNKNOWN",
     * because a field name is not its value. A null argument throws NullPointerException, as any
     * switch on a null String does, rather than returning "UNKNOWN". The result is a String, not
     * an enum instance.
     */
    public static String toEnum(String value) {
        // Assigned on every path, the default included, so Java's definite-assignment check passes
        // without an initial value.
        String cameraCommand;
        // Cases are sorted by constant name rather than by declaration order; the order cannot
        // change the result because every label is distinct. Each case returns the field itself,
        // so the returned reference is the constant's literal rather than the caller's argument.
        // As a result, a comparison such as result == SHUTTER holds even when the argument was
        // built at runtime.
        switch (value) {
            case AERIAL_DETECT:
                cameraCommand = AERIAL_DETECT;
                break;
            case AERIAL_GET_CURRENT_STATUS:
                cameraCommand = AERIAL_GET_CURRENT_STATUS;
                break;
            case AERIAL_GET_ROI:
                cameraCommand = AERIAL_GET_ROI;
                break;
            case AERIAL_IDLE_SHUTDOWN:
                cameraCommand = AERIAL_IDLE_SHUTDOWN;
                break;
            case AERIAL_SET_ROI:
                cameraCommand = AERIAL_SET_ROI;
                break;
            case AERIAL_TRACK:
                cameraCommand = AERIAL_TRACK;
                break;
            case ANALYTICS_FILE_CLEAR:
                cameraCommand = ANALYTICS_FILE_CLEAR;
                break;
            case ANALYTICS_FILE_GET:
                cameraCommand = ANALYTICS_FILE_GET;
                break;
            case ANALYTICS_SET_CLIENT_INFO:
                cameraCommand = ANALYTICS_SET_CLIENT_INFO;
                break;
            case AP_CONTROL:
                cameraCommand = AP_CONTROL;
                break;
            case BATTERY_LEVEL_ID:
                cameraCommand = BATTERY_LEVEL_ID;
                break;
            case CANCEL_PAIR_WIRELESS_ID:
                cameraCommand = CANCEL_PAIR_WIRELESS_ID;
                break;
            case CANCEL_PAIR_WIRELESS_REMOTE_ID:
                cameraCommand = CANCEL_PAIR_WIRELESS_REMOTE_ID;
                break;
            case CHANGE_SETTING:
                cameraCommand = CHANGE_SETTING;
                break;
            case CROSS_CLIENT_GET_ASSOCIATION_STATE:
                cameraCommand = CROSS_CLIENT_GET_ASSOCIATION_STATE;
                break;
            case CROSS_CLIENT_GET_CLIENT_ID:
                cameraCommand = CROSS_CLIENT_GET_CLIENT_ID;
                break;
            case CROSS_CLIENT_SET_ASSOCIATION_STATE:
                cameraCommand = CROSS_CLIENT_SET_ASSOCIATION_STATE;
                break;
            case CROSS_CLIENT_SET_AUTH_CODE:
                cameraCommand = CROSS_CLIENT_SET_AUTH_CODE;
                break;
            case DELETE_ALL_FILES_ID:
                cameraCommand = DELETE_ALL_FILES_ID;
                break;
            case DELETE_FILE_GROUP:
                cameraCommand = DELETE_FILE_GROUP;
                break;
            case DELETE_FILE_ID:
                cameraCommand = DELETE_FILE_ID;
                break;
            case DELETE_FILE_ID_V2:
                cameraCommand = DELETE_FILE_ID_V2;
                break;
            case DELETE_LAST_FILE_ID:
                cameraCommand = DELETE_LAST_FILE_ID;
                break;
            case EXPOSURE_SELECT_RESET:
                cameraCommand = EXPOSURE_SELECT_RESET;
                break;
            case EXPOSURE_SELECT_SET:
                cameraCommand = EXPOSURE_SELECT_SET;
                break;
            case FACTORY_RESET:
                cameraCommand = FACTORY_RESET;
                break;
            case FWUPDATE_DOWNLOAD_CANCEL:
                cameraCommand = FWUPDATE_DOWNLOAD_CANCEL;
                break;
            case FWUPDATE_DOWNLOAD_DONE:
                cameraCommand = FWUPDATE_DOWNLOAD_DONE;
                break;
            case FWUPDATE_DOWNLOAD_FILE:
                cameraCommand = FWUPDATE_DOWNLOAD_FILE;
                break;
            case FWUPDATE_DOWNLOAD_START:
                cameraCommand = FWUPDATE_DOWNLOAD_START;
                break;
            case GENERIC:
                cameraCommand = GENERIC;
                break;
            case GET_STATUS:
                cameraCommand = GET_STATUS;
                break;
            case GET_WIFI_CONFIG:
                cameraCommand = GET_WIFI_CONFIG;
                break;
            case HILIGHT_ADD_PHOTO_MOMENT:
                cameraCommand = HILIGHT_ADD_PHOTO_MOMENT;
                break;
            case HILIGHT_ADD_VIDEO_PLAYBACK_MOMENT:
                cameraCommand = HILIGHT_ADD_VIDEO_PLAYBACK_MOMENT;
                break;
            case HILIGHT_REMOVE_PHOTO_MOMENT:
                cameraCommand = HILIGHT_REMOVE_PHOTO_MOMENT;
                break;
            case HILIGHT_REMOVE_VIDEO_PLAYBACK_MOMENT:
                cameraCommand = HILIGHT_REMOVE_VIDEO_PLAYBACK_MOMENT;
                break;
            case INFO:
                cameraCommand = INFO;
                break;
            case INFO_NAME_ID:
                cameraCommand = INFO_NAME_ID;
                break;
            case INFO_VERSION_ID:
                cameraCommand = INFO_VERSION_ID;
                break;
            // The unprefixed LOCAL_ values are matched here exactly like the prefixed ones.
            case LOCAL_INIT_CAMERA:
                cameraCommand = LOCAL_INIT_CAMERA;
                break;
            case LOCAL_WIFI:
                cameraCommand = LOCAL_WIFI;
                break;
            case LOCATE_ID:
                cameraCommand = LOCATE_ID;
                break;
            case MEDIA_LIST:
                cameraCommand = MEDIA_LIST;
                break;
            case MEDIA_LIST_V2:
                cameraCommand = MEDIA_LIST_V2;
                break;
            case MEDIA_LIST_V4:
                cameraCommand = MEDIA_LIST_V4;
                break;
            case MEDIA_METADATA:
                cameraCommand = MEDIA_METADATA;
                break;
            case MEDIA_METADATA_V4:
                cameraCommand = MEDIA_METADATA_V4;
                break;
            case MEDIA_OFFLOAD_ENABLE:
                cameraCommand = MEDIA_OFFLOAD_ENABLE;
                break;
            case MEDIA_OFFLOAD_GET_STATUS:
                cameraCommand = MEDIA_OFFLOAD_GET_STATUS;
                break;
            case MODE:
                cameraCommand = MODE;
                break;
            case MULTISHOT_PROTUNE_RESET_TO_DEFAULT:
                cameraCommand = MULTISHOT_PROTUNE_RESET_TO_DEFAULT;
                break;
            case NETWORK_CONNECT_EXISTING_AP:
                cameraCommand = NETWORK_CONNECT_EXISTING_AP;
                break;
            case NETWORK_CONNECT_NEW_AP:
                cameraCommand = NETWORK_CONNECT_NEW_AP;
                break;
            case NETWORK_DELETE_AP:
                cameraCommand = NETWORK_DELETE_AP;
                break;
            case NETWORK_GET_AP_LIST:
                cameraCommand = NETWORK_GET_AP_LIST;
                break;
            case NETWORK_GET_CAPABILITIES:
                cameraCommand = NETWORK_GET_CAPABILITIES;
                break;
            case NETWORK_NAME_ID:
                cameraCommand = NETWORK_NAME_ID;
                break;
            case NETWORK_START_AP_SCAN:
                cameraCommand = NETWORK_START_AP_SCAN;
                break;
            case NETWORK_VERSION_ID:
                cameraCommand = NETWORK_VERSION_ID;
                break;
            case PHOTO_PROTUNE_RESET_TO_DEFAULT:
                cameraCommand = PHOTO_PROTUNE_RESET_TO_DEFAULT;
                break;
            case POWER_ID:
                cameraCommand = POWER_ID;
                break;
            case PREVIEW:
                cameraCommand = PREVIEW;
                break;
            case PREVIEW_ENABLED:
                cameraCommand = PREVIEW_ENABLED;
                break;
            case PREVIEW_LEGACY:
                cameraCommand = PREVIEW_LEGACY;
                break;
            case PREVIEW_V2:
                cameraCommand = PREVIEW_V2;
                break;
            case PREVIEW_V3:
                cameraCommand = PREVIEW_V3;
                break;
            case RC_PAIR:
                cameraCommand = RC_PAIR;
                break;
            case SDCARD_CAPACITY_ID:
                cameraCommand = SDCARD_CAPACITY_ID;
                break;
            case SENSOR_GET_AUTOCONNECT:
                cameraCommand = SENSOR_GET_AUTOCONNECT;
                break;
            case SENSOR_GET_PAIR_STATUS:
                cameraCommand = SENSOR_GET_PAIR_STATUS;
                break;
            case SENSOR_GET_SCAN_RESULTS:
                cameraCommand = SENSOR_GET_SCAN_RESULTS;
                break;
            case SENSOR_PAIRING_AVAILABLE:
                cameraCommand = SENSOR_PAIRING_AVAILABLE;
                break;
            case SENSOR_PAIR_START:
                cameraCommand = SENSOR_PAIR_START;
                break;
            case SENSOR_PAIR_STOP:
                cameraCommand = SENSOR_PAIR_STOP;
                break;
            case SENSOR_SCAN:
                cameraCommand = SENSOR_SCAN;
                break;
            case SENSOR_SET_AUTOCONNECT:
                cameraCommand = SENSOR_SET_AUTOCONNECT;
                break;
            case SENSOR_SET_PAIRING_PHASE:
                cameraCommand = SENSOR_SET_PAIRING_PHASE;
                break;
            case SENSOR_WHITELIST:
                cameraCommand = SENSOR_WHITELIST;
                break;
            case SENSOR_WHITELIST_CONFIGURE:
                cameraCommand = SENSOR_WHITELIST_CONFIGURE;
                break;
            case SENSOR_WHITELIST_DEVICE_INFO:
                cameraCommand = SENSOR_WHITELIST_DEVICE_INFO;
                break;
            case SENSOR_WHITELIST_REMOVE:
                cameraCommand = SENSOR_WHITELIST_REMOVE;
                break;
            case SESSION_LIST:
                cameraCommand = SESSION_LIST;
                break;
            case SET_DATE_AND_TIME_ID:
                cameraCommand = SET_DATE_AND_TIME_ID;
                break;
            case SET_WIFI_CONFIG:
                cameraCommand = SET_WIFI_CONFIG;
                break;
            case SET_WIFI_CONFIG_V2:
                cameraCommand = SET_WIFI_CONFIG_V2;
                break;
            case SHUTTER:
                cameraCommand = SHUTTER;
                break;
            case SLEEP:
                cameraCommand = SLEEP;
                break;
            case SSID_DELETE:
                cameraCommand = SSID_DELETE;
                break;
            case SSID_LIST:
                cameraCommand = SSID_LIST;
                break;
            case SSID_SAVE:
                cameraCommand = SSID_SAVE;
                break;
            case SSID_SCAN:
                cameraCommand = SSID_SCAN;
                break;
            case SSID_SELECT:
                cameraCommand = SSID_SELECT;
                break;
            case SUBMODE:
                cameraCommand = SUBMODE;
                break;
            case TAG_MOMENT:
                cameraCommand = TAG_MOMENT;
                break;
            case USE_CURRENT_WIRELESS_REMOTE_ID:
                cameraCommand = USE_CURRENT_WIRELESS_REMOTE_ID;
                break;
            case USE_NEW_WIRELESS_REMOTE_ID:
                cameraCommand = USE_NEW_WIRELESS_REMOTE_ID;
                break;
            case VIDEO_PROTUNE_RESET_TO_DEFAULT:
                cameraCommand = VIDEO_PROTUNE_RESET_TO_DEFAULT;
                break;
            case WIFI_BACPAC_BATTERY_LEVEL_ID:
                cameraCommand = WIFI_BACPAC_BATTERY_LEVEL_ID;
                break;
            case WIFI_PUSH_NOTIFICATION_ENABLED:
                cameraCommand = WIFI_PUSH_NOTIFICATION_ENABLED;
                break;
            case WIFI_RESET_MODULE:
                cameraCommand = WIFI_RESET_MODULE;
                break;
            case WIRELESS_GET_POWER_POLICY:
                cameraCommand = WIRELESS_GET_POWER_POLICY;
                break;
            case WIRELESS_PAIRING_COMPLETE:
                cameraCommand = WIRELESS_PAIRING_COMPLETE;
                break;
            case WIRELESS_SET_POWER_POLICY:
                cameraCommand = WIRELESS_SET_POWER_POLICY;
                break;
            // Any string that equals none of the constants ends here, including differently cased
            // text and text with extra spaces such as " GPCAMERA_SLEEP".
            default:
                // "UNKNOWN" is a bare literal with no constant of its own, and no constant in this
                // class has that value. A result of "UNKNOWN" therefore always means no match, and
                // callers must compare against the text itself.
                cameraCommand = "UNKNOWN";
        }
        // This is the single return point; every case, including the default, falls through to it
        // via break.
        return cameraCommand;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Value {
    }
}
