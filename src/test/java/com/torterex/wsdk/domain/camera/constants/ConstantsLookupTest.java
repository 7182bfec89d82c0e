/*
 * Checks the camera constant lookups. Command and setting lookups match only whole values and fall
 * back to unknown. Option keys resolve to a declared constant or to null. Model checks and display
 * names are exact and case-sensitive.
 */
package com.torterex.wsdk.domain.camera.constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ConstantsLookupTest {

    @Test
    public void commandLookupMatchesWholeValues() {
        assertSame(CameraCommandEnum.NETWORK_NAME_ID, CameraCommandEnum.toEnum("GPCAMERA_NETWORK_NAME_ID"));
        // A value without its "GPCAMERA_" prefix does not match.
        assertEquals("UNKNOWN", CameraCommandEnum.toEnum("NETWORK_NAME_ID"));
    }

    @Test
    public void settingLookupFallsBackToUnknown() {
        assertEquals("VIDEO_FPS", CameraSettingEnum.toEnum(CameraSettingEnum.VIDEO_FPS));
        assertEquals(CameraSettingEnum.UNKNOWN, CameraSettingEnum.toEnum("03"));
    }

    @Test
    public void optionKeyIsDeclaredConstantOrNull() {
        assertSame(CameraSettingOptionEnum.VIDEO_RESOLUTION_4K, CameraSettingOptionEnum.createKey("2", 1));
        // Index 3 has no declared option, so the key is null.
        assertNull(CameraSettingOptionEnum.createKey("2", 3));
    }

    @Test
    public void modelStringsMatchExactly() {
        assertTrue(CameraModelStrings.isHero5Model("HD5.02"));
        assertFalse(CameraModelStrings.isHero5Model("HD4.02"));
        // Lower case does not match, so the display name falls back to "Unknown".
        assertEquals("Unknown", CameraModelStrings.toDisplayString("hd4.02"));
        assertFalse("Unknown".equals(CameraModelStrings.toDisplayString("HX1.01")));
    }
}
